package com.welrora.gramin.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.welrora.gramin.R;

/**
 * Shows the preview of a typed link (image, title, site, description) in a container. A link is
 * crawled with TextCrawler and {@link #callback}; initData says where the preview goes.
 */
public class ImagePreviewUtils {

    private static ImagePreviewUtils instance;

    private ViewGroup dropView;
    private Activity activity;

    /**
     * While a page is read a spinner fills the container; then the preview replaces it, or the
     * container is left empty when the page told nothing.
     */
    public final LinkPreviewCallback callback = new LinkPreviewCallback() {
        @Override
        public void onPre() {
            if (!isReady()) {
                return;
            }
            dropView.removeAllViews();
            dropView.addView(new ProgressBar(activity));
        }

        @Override
        public void onPos(SourceContent sourceContent, boolean isNull) {
            if (!isReady()) {
                return;
            }
            dropView.removeAllViews();
            if (isNull || sourceContent == null) {
                return;
            }
            View preview = LayoutInflater.from(activity).inflate(R.layout.layout_link_preview, dropView, false);
            ImageView image = preview.findViewById(R.id.preview_image);
            setText((TextView) preview.findViewById(R.id.preview_title), sourceContent.getTitle());
            setText((TextView) preview.findViewById(R.id.preview_url), sourceContent.getCannonicalUrl());
            setText((TextView) preview.findViewById(R.id.preview_description), sourceContent.getDescription());
            if (sourceContent.getImages() != null && !sourceContent.getImages().isEmpty()) {
                Glide.with(activity).load(sourceContent.getImages().get(0)).into(image);
            } else {
                image.setVisibility(View.GONE);
            }
            dropView.addView(preview);
        }
    };

    public static ImagePreviewUtils getInstance() {
        if (instance == null) {
            instance = new ImagePreviewUtils();
        }
        return instance;
    }

    /**
     * Sets the container the next previews are shown in and the screen that owns it.
     */
    public void initData(ViewGroup dropView, Activity activity) {
        this.dropView = dropView;
        this.activity = activity;
    }

    private boolean isReady() {
        return dropView != null && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }
}
