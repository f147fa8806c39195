/*
 * Collapses a TextView's text to a limit and toggles it between a short form, which ends in "... "
 * and a clickable more label, and the full form, which ends in a clickable less label. Builder
 * fixes the options. addReadMoreTo sets the full text, then cuts it at once for a character limit,
 * or after layout via post for a line limit. Tapping more calls showFull, and tapping less calls
 * addReadMoreTo again, so the cycle repeats. Both forms set LinkMovementMethod so the spans
 * receive taps.
 */
package com.welrora.gramin.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Shortens a TextView's text to a number of lines (or characters) and appends a clickable "more"
 * label that shows the whole text, which then ends with a "less" label that shortens it again.
 * Built with {@link Builder}.
 */
public class ReadMoreOption {

    /**
     * Units for Builder.textLength; any value other than TYPE_LINE is treated as a character
     * limit.
     */
    private static final int TYPE_LINE = 1;
    private static final int TYPE_CHARACTER = 2;

    private final int textLength;
    private final int textLengthType;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;
    private final boolean expandAnimation;

    private ReadMoreOption(Builder builder) {
        this.textLength = builder.textLength;
        this.textLengthType = builder.textLengthType;
        this.moreLabel = builder.moreLabel;
        this.lessLabel = builder.lessLabel;
        this.moreLabelColor = builder.moreLabelColor;
        this.lessLabelColor = builder.lessLabelColor;
        this.labelUnderLine = builder.labelUnderLine;
        this.expandAnimation = builder.expandAnimation;
    }

    /**
     * Shows text in textView, shortened with the "more" label when it is longer than the limit.
     * Line limits are measured once the view is laid out.
     */
    public void addReadMoreTo(Context context, final TextView textView, final CharSequence text) {
        // The full text goes in first so a line limit is measured on it, and text within the limit
        // stays as set.
        textView.setText(text);
        if (textLengthType != TYPE_LINE) {
            // With a limit of 100, text of exactly 100 characters stays whole and 101 is
            // shortened.
            if (text.length() > textLength) {
                showShort(textView, text, textLength);
            }
            return;
        }
        // The line check runs later on the UI thread; if getLayout is still null by then, the text
        // stays whole.
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout == null || textView.getLineCount() <= textLength) {
                    return;
                }
                // getLineEnd of the last allowed line is the character offset just past it; a
                // 3-line limit uses the end of line index 2.
                showShort(textView, text, layout.getLineEnd(textLength - 1));
            }
        });
    }

    /**
     * Keeps the first `end` characters, less room for the label, and adds "... more".
     */
    private void showShort(final TextView textView, final CharSequence text, int end) {
        // Room is made for the label plus the four characters of "... ". For end 100 and "read
        // more" (9), cut is 100 - 13 = 87, so the result is 100 characters long; min clamps end to
        // the text, max keeps cut from going below 0.
        int cut = Math.max(0, Math.min(text.length(), end) - (moreLabel.length() + 4));
        SpannableStringBuilder builder = new SpannableStringBuilder(text, 0, cut);
        builder.append("... ");
        appendLabel(builder, moreLabel, moreLabelColor, new Runnable() {
            @Override
            public void run() {
                showFull(textView, text);
            }
        });
        // Beginning the transition before setText lets it capture the old bounds and animate to
        // the new ones.
        animate(textView);
        textView.setText(builder, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showFull(final TextView textView, final CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(" ");
        appendLabel(builder, lessLabel, lessLabelColor, new Runnable() {
            @Override
            public void run() {
                // Going back through addReadMoreTo re-applies the limit to the original text, so a
                // line limit is measured again.
                addReadMoreTo(textView.getContext(), textView, text);
            }
        });
        animate(textView);
        textView.setText(builder, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color, final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        // The span covers only the label characters from start to the current end.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look so colour and underline follow the builder's
                // settings.
                ds.setUnderlineText(labelUnderLine);
                ds.setColor(color);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void animate(TextView textView) {
        // beginDelayedTransition needs a ViewGroup parent; otherwise the text changes without
        // animation.
        if (expandAnimation && textView.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
        }
    }

    public static class Builder {
        private int textLength = 100;
        private int textLengthType = TYPE_CHARACTER;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor = Color.parseColor("#1b76d3");
        private int lessLabelColor = Color.parseColor("#1b76d3");
        private boolean labelUnderLine = false;
        private boolean expandAnimation = false;

        public Builder(Context context) {
        }

        /**
         * The limit and its unit: 1 for lines, 2 for characters.
         */
        public Builder textLength(int length, int textLengthType) {
            // Limits below 1 become 1, which also keeps getLineEnd(textLength - 1) from being
            // asked for line -1.
            this.textLength = Math.max(1, length);
            this.textLengthType = textLengthType;
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        public Builder expandAnimation(boolean expandAnimation) {
            this.expandAnimation = expandAnimation;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
