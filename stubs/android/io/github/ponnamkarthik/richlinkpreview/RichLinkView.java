// Stand-in for the RichLinkPreview library (package io.github.ponnamkarthik.richlinkpreview), which no
// registry serves: only the members the app calls.
package io.github.ponnamkarthik.richlinkpreview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A card previewing a link: setLink fetches the page off the main thread, then shows its title,
 * description and site, and tells the ViewListener on the main thread.
 */
public class RichLinkView extends LinearLayout {

    private static final ExecutorService FETCHER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RichLinkView");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView titleView;
    private TextView descriptionView;
    private TextView siteView;
    private MetaData metaData;
    private String link;
    private boolean defaultClick = true;

    public RichLinkView(Context context) {
        super(context);
        init(context);
    }

    public RichLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RichLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The card is built from three text views only, and the stub never displays the page's image,
     * although MetaData carries its imageurl. The library's RichLinkView also shows that image.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        descriptionView = new TextView(context);
        descriptionView.setMaxLines(3);
        siteView = new TextView(context);
        addView(titleView);
        addView(descriptionView);
        addView(siteView);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink();
            }
        });
    }

    public void setLink(final String url, final ViewListener listener) {
        this.link = url;
        FETCHER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final MetaData data = PageReader.read(url);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(link)) {
                                show(data);
                            }
                            if (listener != null) {
                                listener.onSuccess(true);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    /** The details of the page shown, once setLink has succeeded for it; otherwise null. */
    public MetaData getMetaData() {
        return metaData;
    }

    /** Whether a tap on the card opens the link in a browser. */
    public void setDefaultClickListener(boolean isDefault) {
        this.defaultClick = isDefault;
    }

    private void show(MetaData data) {
        metaData = data;
        titleView.setText(data.getTitle());
        descriptionView.setText(data.getDescription());
        siteView.setText(data.getSitename());
    }

    private void openLink() {
        String target = metaData != null && !metaData.getUrl().isEmpty() ? metaData.getUrl() : link;
        if (!defaultClick || target == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no browser: nothing to open the link with
        }
    }
}
