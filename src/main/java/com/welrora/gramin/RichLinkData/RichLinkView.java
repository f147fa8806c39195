package com.welrora.gramin.RichLinkData;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's link-preview view: the rich-link-preview library's view (it reads the page's title,
 * description and image), under the app's own name.
 */
public class RichLinkView extends io.github.ponnamkarthik.richlinkpreview.RichLinkView {

    public RichLinkView(Context context) {
        super(context);
    }

    public RichLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
