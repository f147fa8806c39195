/*
 * Carries the counts of one community post as Gson fills them. Unlike the feed replies, data here
 * is a single object rather than an array.
 */
package com.welrora.gramin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of samuday_edit_count_by_type.php and farmer_edit_count_by_type.php: a post's counts
 * after one was raised. {"status", "msg", "data": {"like_count", "dislike_count", "comment_count",
 * "whatsapp_count", "share_count"}}
 */
public class SamudayEditCountModel {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** The post's counts, as strings. */
    public static class DataBean {

        /**
         * SerializedName ties each camelCase field to its snake_case JSON key. A field can be
         * renamed freely, but the annotation text must match the key exactly or the count stays
         * null. Counts arrive as strings such as "7" and need Integer.parseInt before use.
         */
        @SerializedName("like_count")
        private String likeCount;
        @SerializedName("dislike_count")
        private String dislikeCount;
        @SerializedName("comment_count")
        private String commentCount;
        @SerializedName("whatsapp_count")
        private String whatsappCount;
        @SerializedName("share_count")
        private String shareCount;

        public String getLikeCount() {
            return likeCount;
        }

        public String getDislikeCount() {
            return dislikeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getWhatsappCount() {
            return whatsappCount;
        }

        public String getShareCount() {
            return shareCount;
        }
    }
}
