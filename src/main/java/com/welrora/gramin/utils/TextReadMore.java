package com.welrora.gramin.utils;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.welrora.gramin.models.SamudayFeedByCityModel;

/**
 * Collapses a post's description to a few lines with a clickable "read more" link, and expands
 * it again with a "Read Less" link. The full text always comes from the post itself.
 */
public class TextReadMore {

    private static final String READ_MORE = "...Read More";
    private static final String READ_LESS = " Read Less";

    /**
     * With viewMore true the text is cut to maxLine lines ending in expandText, which expands it.
     * With viewMore false the whole text is shown followed by expandText, which collapses it back
     * to maxLine lines.
     */
    public static void makeTextViewResizable(final SamudayFeedByCityModel.DataBean dataBean, final TextView tv,
                                             final int maxLine, final String expandText, final boolean viewMore) {
        final String fullText = dataBean.getDescription() == null ? "" : dataBean.getDescription();
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        if (!viewMore) {
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
            addLink(builder, expandText, new Runnable() {
                @Override
                public void run() {
                    makeTextViewResizable(dataBean, tv, maxLine, READ_MORE, true);
                }
            });
            tv.setText(builder, TextView.BufferType.SPANNABLE);
            return;
        }

        tv.setText(fullText);
        tv.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tv.getLayout();
                if (layout == null || maxLine <= 0 || tv.getLineCount() <= maxLine) {
                    return;
                }
                int lineEnd = layout.getLineEnd(maxLine - 1);
                int cut = Math.max(0, Math.min(fullText.length(), lineEnd) - expandText.length() - 1);
                SpannableStringBuilder builder = new SpannableStringBuilder(fullText.substring(0, cut));
                builder.append(" ");
                addLink(builder, expandText, new Runnable() {
                    @Override
                    public void run() {
                        makeTextViewResizable(dataBean, tv, maxLine, READ_LESS, false);
                    }
                });
                tv.setText(builder, TextView.BufferType.SPANNABLE);
            }
        });
    }

    private static void addLink(SpannableStringBuilder builder, String label, final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new MySpannable(false) {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
