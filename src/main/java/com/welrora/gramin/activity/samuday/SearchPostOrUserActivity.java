/*
 * Shows the activity_search_post_or_user layout; onCreate only calls the parent and sets that
 * content view, with no further behaviour.
 */
package com.welrora.gramin.activity.samuday;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welrora.gramin.R;

public class SearchPostOrUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_post_or_user);
    }
}
