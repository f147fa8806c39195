package com.welrora.gramin;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens. The subclasses use only what AppCompatActivity provides.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
