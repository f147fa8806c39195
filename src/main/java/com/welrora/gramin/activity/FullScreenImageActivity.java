/*
 * Shows a single image full screen: the string in the "image" extra is loaded by Glide into the
 * zoomable view, and the back icon closes the screen.
 */
package com.welrora.gramin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;

public class FullScreenImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        initIds();
    }

    private void initIds() {
        ImageView ivZoomable = findViewById(R.id.iv_zoomable);
        ImageView ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Loaded as a bitmap, so an animated source shows one still frame.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("image")).into(ivZoomable);
    }
}
