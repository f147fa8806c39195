/*
 * Data holder for a post's comment list, used for both community and local news comments. Gson's
 * SerializedName annotations map the reply's snake_case keys onto the camelCase fields. Each
 * comment carries its author in a nested user_details list.
 */
package com.welrora.gramin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_samuday_feed_comment.php (and get_local_news_comment.php): the comments of one post.
 * {"status", "msg", "data": [{"user_id", "comment", "comment_type", "video", "created_date", "user_details": [..]}]}
 */
public class FeedCommentsModel {

    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One comment; comment_type tells text, image, audio or video. */
    public static class DataBean {

        /**
         * The annotation maps JSON key user_id onto this camelCase field; renaming the field is
         * safe, but changing the annotation breaks parsing.
         */
        @SerializedName("user_id")
        private String userId;
        private String comment;
        /**
         * This field has no annotation, so its Java name must stay identical to the JSON key.
         */
        private String comment_type;
        /**
         * Only a video comment needs this URL; the comment field carries the content of the other
         * types.
         */
        private String video;
        @SerializedName("created_date")
        private String createdDate;
        @SerializedName("user_details")
        private List<UserDetailsBean> userDetails;

        public String getUserId() {
            return userId;
        }

        public String getComment() {
            return comment;
        }

        public String getComment_type() {
            return comment_type;
        }

        public String getVideo() {
            return video;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public List<UserDetailsBean> getUserDetails() {
            return userDetails;
        }

        /** The comment's author. */
        public static class UserDetailsBean {

            /**
             * The same snake_case mapping is used for the author's id.
             */
            @SerializedName("user_id")
            private String userId;
            private String name;
            private String image;

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
