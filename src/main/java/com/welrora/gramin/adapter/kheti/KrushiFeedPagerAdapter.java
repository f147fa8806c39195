/*
 * Shows feed items in a RecyclerView, each row with an image, a title, a description trimmed to a
 * few lines with an expand link, a localized author label, a date and five action buttons. Rows
 * come from an internal list that callers fill with addItems, extend with a placeholder through
 * addLoading and removeLading, or empty with clearData. Binding loads the image with Picasso and
 * passes every button tap back to the KrusiSmacharClickInterface with the row position, an action
 * key and the holder. Two static helpers do the trimming: they wait for layout, rewrite the text
 * and add a clickable span that switches between the collapsed and expanded forms.
 */
package com.welrora.gramin.adapter.kheti;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomKrushiFeedLayoutBinding;
import com.welrora.gramin.interfaces.KrusiSmacharClickInterface;
import com.welrora.gramin.models.kheti.NewsFeedModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MySpannable;
import com.google.android.youtube.player.YouTubePlayer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class KrushiFeedPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FeedSlidePagerAdapter";
    private List<NewsFeedModel.DataBean> newsFeedList;
    private boolean isLoaderVisible = false;
    private KrusiSmacharClickInterface clickInterface;
    private Context context;
    private YouTubePlayer mYouTubePlayer;
    private int maximumLine;
    /**
     * Read on every bind to pick the author label, so a language change shows up on rows bound
     * after it.
     */
    private GraminPref graminPref;

    /**
     * Starts with an empty list, so nothing shows until addItems is called. The context is kept
     * for inflating rows and for the preference store.
     */
    public KrushiFeedPagerAdapter(Context context, KrusiSmacharClickInterface krusiSmacharClick) {
        this.context = context;
        this.clickInterface = krusiSmacharClick;
        newsFeedList = new ArrayList<>();
        graminPref = new GraminPref(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the root layout parameters of the row are resolved against it.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_krushi_feed_layout, viewGroup, false);
        return new KrushiFeedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // There is a single view type, so every holder that reaches this method was built by
        // onCreateViewHolder and the cast holds.
        final KrushiFeedViewHolder holder = (KrushiFeedViewHolder) viewHolder;

        NewsFeedModel.DataBean newsFeedObj = newsFeedList.get(position);

        // The same drawable shows while the image loads and if loading fails, and setting it first
        // also replaces any image a recycled row still shows.
        Picasso.get()
                .load(newsFeedObj.getImage())
                .placeholder(R.drawable.ic_placeholder_v3)
                .error(R.drawable.ic_placeholder_v3)
                .into(holder.binding.articleImage);

            holder.binding.tvFeedTitle.setText(newsFeedObj.getTitle());
            holder.binding.tvDescription.setText(newsFeedObj.getDescription());
            holder.binding.tvDescription.setTag(newsFeedObj.getDescription());

        // Collapses the description to 8 lines with a "Read more" link. The trimming waits until
        // the TextView has been laid out. The tag is set to this item's full text first, since a
        // recycled view still holds the text of the item bound before.
        makeTextViewResizable(holder.binding.tvDescription, 8, "Read more", true);

        // compareTo returning 0 means an exact match, so only the code "mr" gets the Marathi
        // label; every other value, including an unknown code, gets the Gujarati one.
        if (graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo("mr") == 0) {
            holder.binding.txtUserName.setText("ग्रामीण");
        } else {
            holder.binding.txtUserName.setText("ગ્રામીણ");
        }

        // The raw createdDate is passed through GraminAppConstants.changeDateFormat before
        // display.
        holder.binding.txtDate.setText(GraminAppConstants.changeDateFormat(newsFeedObj.getCreatedDate()));

        // Each of the five listeners captures this bind's position and holder and sends its own
        // action key; the interface implementation decides what each key does.
        holder.binding.linLikeFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.onFeedCountClick(position, "like_count", holder);
            }
        });

        holder.binding.linDislikeFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.onFeedCountClick(position, "dislike_count", holder);
            }
        });

        holder.binding.linCommentsFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.onFeedCountClick(position, "FEED_COMMENT", holder);
            }
        });

        holder.binding.linShareFeedWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.onFeedCountClick(position, "whatsapp_count", holder);
            }
        });

        holder.binding.linShareFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.onFeedCountClick(position, "share_count", holder);
            }
        });



    }


    @Override
    public int getItemCount() {
        // Includes the loader placeholder while it is in the list.
        return newsFeedList.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        final KrushiFeedViewHolder holder = (KrushiFeedViewHolder) viewHolder;
        NewsFeedModel.DataBean newsFeedObj = viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION ? null : newsFeedList.get(viewHolder.getAdapterPosition());


    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }



    /**
     * Appends after existing items, so earlier pages stay; notifyDataSetChanged rebinds every
     * visible row instead of animating the insertion. If the placeholder is still at the tail it
     * ends up between old and new items, and removeLading, which checks only the tail, no longer
     * finds it.
     */
    public void addItems(List<NewsFeedModel.DataBean> feedList) {
        newsFeedList.addAll(feedList);
        notifyDataSetChanged();

    }

    /**
     * Appends a DataBean whose id is "Loader" and notifies only that insertion; with 10 items in
     * the list the placeholder lands at index 10.
     */
    public void addLoading() {
        isLoaderVisible = true;
        NewsFeedModel.DataBean newsFeedObj = new NewsFeedModel.DataBean();
        newsFeedObj.setId("Loader");
        newsFeedList.add(newsFeedObj);
        notifyItemInserted(newsFeedList.size() - 1);
    }

    public void removeLading() {
        isLoaderVisible = false;
        // On an empty list this is -1, so nothing is removed or notified. Otherwise only the tail
        // item is checked, and it is removed only if its id matches "Loader", ignoring case.
        int position = newsFeedList.size() - 1;
        if (newsFeedList.size() == 0) {
        } else {
            NewsFeedModel.DataBean item = getItem(position);
            if (item.getId().equalsIgnoreCase("Loader")) {
                newsFeedList.remove(position);
                notifyItemRemoved(position);
            }}

    }

    /**
     * Empties the list and redraws all rows, so the next addItems starts again at index 0.
     */
    public void clearData() {
        newsFeedList.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to getItemCount() - 1, as ArrayList.get does;
     * removeLading checks the size before calling it.
     */
    public NewsFeedModel.DataBean getItem(int position) {
        return newsFeedList.get(position);
    }

    /**
     * Rewrites the text once the view has been laid out. A maxLine above zero trims to that many
     * lines, 0 trims to the first line, and a negative value keeps every line; each case appends a
     * space and expandText and makes that text a link. The tag must hold the untrimmed text,
     * because the link restores the text from it.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        // Keep the full text so it can be restored when the text is expanded or collapsed
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());}

        // The line breaks are unknown until the view is measured, so the trimming runs in a global
        // layout callback.
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removed first so the callback runs only once; the setText calls below start
                // another layout pass that would otherwise trim the text again.
                obs.removeGlobalOnLayoutListener(this);
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // Html.fromHtml parses the plain string again, so markup or entities in a
                    // description become formatting before the span is placed on the link text.
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                } else {
                    // Reached for text shorter than maxLine lines and for the expanded state
                    // (maxLine -1): the whole laid-out text is kept and the link text is appended
                    // after it, so even a short description gets the link.
                    int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    /**
     * Copies the spanned text into a builder and, when the link text occurs, makes its first
     * occurrence clickable; otherwise the text comes back unchanged. If the description already
     * contains the link text earlier, the span goes on that earlier copy.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {

            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    // viewMore true means this link expands: the full text comes back from the tag
                    // and trimming runs again with -1 and "See Less". The collapse link runs again
                    // with 10 lines and ".. See More", so after the first expand the collapsed
                    // form has 10 lines, not the 8 used at bind time.
                    if (viewMore) {
                        // Setting the same layout params again requests a new layout, which fires
                        // the listener that the following makeTextViewResizable call registers.
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, -1, "See Less", false);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, 10, ".. See More", true);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    /**
     * Holds the row's data binding, so onBindViewHolder reaches each view as a binding field.
     */
    public static class KrushiFeedViewHolder extends RecyclerView.ViewHolder {
        public CustomKrushiFeedLayoutBinding binding;

        public KrushiFeedViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches a binding to a view that onCreateViewHolder has
            // already inflated.
            binding = DataBindingUtil.bind(itemView);
        }


    }


    private void setEllipsizetoText(final TextView textView) {
        final ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                int linesVisible = (textView.getHeight()
                        / textView.getLineHeight());
                textView.setMaxLines(linesVisible);
            }
        });

    }

    private void getMaxLines(TextView view, final int position) {
        final ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                maximumLine = (view.getHeight()
                        / view.getLineHeight());
                Log.d("CALCULATE_LINES", "Text Lines  : " + maximumLine + " POSITION : " + position);
            }
        });
    }
}
