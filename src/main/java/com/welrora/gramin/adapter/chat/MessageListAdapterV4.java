/*
 * Renders a chat thread with three row kinds (text, image and video), chosen per item from its
 * message_type string. getItemViewType picks the kind, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder recomputes the kind to cast the holder and fill it.
 * Text rows also scan the message for web URLs and show a link preview for the first one found.
 * Each entry of the shared list is cast to MessageListModelV4.DataBean, and a GraminAppConstants
 * instance built from the Activity supplies dp conversion and the full-screen image and video
 * viewers.
 */
package com.welrora.gramin.adapter.chat;

import android.app.Activity;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomChatImageLayoutBinding;
import com.welrora.gramin.databinding.CustomChatVideoLayoutBinding;
import com.welrora.gramin.databinding.CustomMsgLayoutBinding;
import com.welrora.gramin.models.chat.MessageListModelV4;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;

import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class MessageListAdapterV4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view-type codes returned by getItemViewType; onCreateViewHolder repeats them
     * as literals, so the two must stay in step.
     */
    private final int VIEW_TYPE_TEXT = 0;
    private final int VIEW_TYPE_IMAGE = 1;
    private final int VIEW_TYPE_VIDEO = 2;
    private Activity context;
    private List<Object> messageList;
    GraminAppConstants graminAppConstants;

    public MessageListAdapterV4(Activity context, List<Object> list){
        this.context = context;
        this.messageList = list;
        this.graminAppConstants = new GraminAppConstants(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            // Any unrecognised view type falls through to the text layout, along with 0.
            case /*VIEW_TYPE_TEXT*/0:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.custom_msg_layout,parent,false);
                return new MessageListTextHolder(view);
            case /*VIEW_TYPE_IMAGE*/1:
                view = LayoutInflater.from(context).inflate(R.layout.custom_chat_image_layout,parent,false);
                return new MessageListImageHolder(view);
            case /*VIEW_TYPE_VIDEO*/2:
                view = LayoutInflater.from(context).inflate(R.layout.custom_chat_video_layout,parent,false);
                return new MessageListVideoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The kind is recomputed from the same position, so the cast in each case matches the
        // holder that onCreateViewHolder built for that type.
        MessageListModelV4.DataBean obj = (MessageListModelV4.DataBean)messageList.get(position);

        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case VIEW_TYPE_IMAGE:
                MessageListImageHolder messageListImageHolder = (MessageListImageHolder)holder;
                // Both branches set gravity and background so a recycled row never keeps the other
                // side's alignment. Own messages get the blue-cornered background.
                if (obj.getSender_id().equals(MyPref.getUserID())){
                    messageListImageHolder.binding.messageRootView.setGravity(Gravity.END);
                    messageListImageHolder.binding.imageParent.setBackground(context.getResources().getDrawable(R.drawable.msg_receive_image_view_corner_blue));
                } else {
                    messageListImageHolder.binding.messageRootView.setGravity(Gravity.START);
                    messageListImageHolder.binding.imageParent.setBackground(context.getResources().getDrawable(R.drawable.msg_receive_image_view_corner));
                }
                // For image rows the message field holds the image source. Glide loads it at 150
                // dp square, converted to pixels for the device density.
                Glide.with(context)
                        .load(obj.getMessage())
                        .override(
                                graminAppConstants.DpToPx(context, 150),
                                graminAppConstants.DpToPx(context, 150)
                        )
                        .into(messageListImageHolder.binding.receivedImageMsg);

                // The listener is replaced on every bind and captures this bind's obj, so a
                // recycled row opens its current image rather than an earlier one.
                messageListImageHolder.binding.imageParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graminAppConstants.setImageFullView(v, obj.getMessage());
                    }
                });
                break;

            case VIEW_TYPE_VIDEO:
                MessageListVideoHolder videoHolder = (MessageListVideoHolder)holder;

                if (obj.getSender_id().equals(MyPref.getUserID())){
                    videoHolder.binding.messageRootView.setGravity(Gravity.END);
                    videoHolder.binding.imageParent.setBackground(context.getResources().getDrawable(R.drawable.msg_receive_image_view_corner_blue));
                } else {
                    videoHolder.binding.messageRootView.setGravity(Gravity.START);
                    videoHolder.binding.imageParent.setBackground(context.getResources().getDrawable(R.drawable.msg_receive_image_view_corner));
                }
                // The video row shows a picture loaded from the message field, while a tap opens
                // the source from getVideo(); the two fields are read separately.
                Glide.with(context).load(obj.getMessage()).into(videoHolder.binding.receivedImageMsg);

                videoHolder.binding.imageParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graminAppConstants.setVideoFullView(v, obj.getVideo());
                    }
                });
                break;

            case VIEW_TYPE_TEXT:
                MessageListTextHolder msgHolder = (MessageListTextHolder) holder;

                // containsLink tests whole whitespace-separated tokens, while extractLinks
                // searches for URL matches anywhere in the text. links[0] is the first match in
                // text order.
                if (containsLink(obj.getMessage())) {
                    msgHolder.binding.linkPreview.setDrawingCacheEnabled(false);
                    msgHolder.binding.linkPreview.setVisibility(View.VISIBLE);
                    String[] links = extractLinks(obj.getMessage());
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA);
                    boolean dontAnimate = true;
                    requestOptions.skipMemoryCache(dontAnimate);
                    msgHolder.binding.linkPreview.setLink(links[0], new ViewListener() {
                        @Override
                        public void onSuccess(boolean status) {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                    msgHolder.binding.linkPreview.setDefaultClickListener(true);

                }
                else {
                    // Hiding the preview here clears one left visible by a link message previously
                    // bound to this recycled row.
                    msgHolder.binding.linkPreview.setVisibility(View.GONE);
                }

                // Own messages get the sent background on the text, the preview and the root, plus
                // white text; others get the received style. All of these are set in both branches
                // because rows are recycled.
                if (obj.getSender_id().equals(MyPref.getUserID())){
                    msgHolder.binding.messageRootView.setGravity(Gravity.END);
                    msgHolder.binding.receivedMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_send_view_bg));
                    msgHolder.binding.linkPreview.setBackground(context.getResources().getDrawable(R.drawable.msg_send_view_bg));
                    msgHolder.binding.messageRootView.setBackground(context.getResources().getDrawable(R.drawable.msg_send_view_bg));
                    msgHolder.binding.receivedMsg.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    msgHolder.binding.messageRootView.setGravity(Gravity.START);
                    msgHolder.binding.receivedMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_receive_view_bg));
                    msgHolder.binding.linkPreview.setBackground(context.getResources().getDrawable(R.drawable.msg_receive_view_bg));
                    msgHolder.binding.messageRootView.setBackground(context.getResources().getDrawable(R.drawable.msg_receive_view_bg));
                    msgHolder.binding.receivedMsg.setTextColor(context.getResources().getColor(R.color.light_black));
                }
                msgHolder.binding.receivedMsg.setText(obj.getMessage());
                break;
        }
    }

    /**
     * Collects every Patterns.WEB_URL match in the order found, and returns an empty array when
     * there is none.
     */
    public String[] extractLinks(String text) {
        List<String> links = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            links.add(url);
        }
        return links.toArray(new String[links.size()]);
    }

    /**
     * Splits on runs of whitespace and returns true as soon as one whole token matches
     * Patterns.WEB_URL. Input must be non-null, since split is called on it directly. Being
     * static, it needs no adapter instance.
     */
    public static boolean containsLink(String input) {
        boolean flag = false;
        String[] parts = input.split("\\s+");
        for( String item : parts ) {
            if( Patterns.WEB_URL.matcher(item).matches() ) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public int getItemViewType(int position) {
        MessageListModelV4.DataBean obj = (MessageListModelV4.DataBean)messageList.get(position);
        // Message type "0" gives text and "1" gives image; every other value, such as "2" or "",
        // is treated as video. A null message_type would throw on compareTo.
        if (obj.getMessage_type().compareTo("0") == 0) {
            return VIEW_TYPE_TEXT;
        } else if (obj.getMessage_type().compareTo("1") == 0) {
            return VIEW_TYPE_IMAGE;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Holder for text rows; its binding exposes the bubble, the root and the link preview views
     * used in onBindViewHolder.
     */
    public static class MessageListTextHolder extends RecyclerView.ViewHolder {

        CustomMsgLayoutBinding binding;

        public MessageListTextHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class MessageListImageHolder extends RecyclerView.ViewHolder {

        CustomChatImageLayoutBinding binding;

        public MessageListImageHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class MessageListVideoHolder extends RecyclerView.ViewHolder {

        CustomChatVideoLayoutBinding binding;

        public MessageListVideoHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
