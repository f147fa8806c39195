package com.welrora.gramin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the view and count calls (post_samuday_feed_view_by_id.php,
 * post_samuday_feed_video_view_by_id.php, samuday_video_edit_count_by_type.php).
 * {"status", "msg", "data": {"view", "view_count", "share_count"}}
 */
public class SuggestedViewCount {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /** The new count. */
    public static class DataBean {

        private String view;
        private String view_count;
        @SerializedName("share_count")
        private String shareCount;

        public String getView() {
            return view;
        }

        public String getView_count() {
            return view_count;
        }

        public String getShareCount() {
            return shareCount;
        }
    }
}
