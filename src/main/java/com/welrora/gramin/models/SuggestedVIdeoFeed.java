/*
 * Models the short video replies: a list of videos, each with a list of authors. SerializedName
 * maps the snake_case keys to camelCase fields, while id, title, content, video and share_url
 * carry no annotation and must match their keys as spelled. Only id and isLike have setters, so a
 * screen can flip the like state in place while the counts stay as sent. These beans are not
 * Serializable; SaveSuggestedList keeps a list of them in memory for the full-screen player.
 */
package com.welrora.gramin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the short video calls (get_samuday_video_feed_by_city.php, get_my_samuday_video.php,
 * get_samuday_feed_or_video_detail_by_id.php). {"status", "msg", "data": [DataBean]}
 */
public class SuggestedVIdeoFeed {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One short video; is_like is "1" when I liked it. */
    public static class DataBean {

        private String id;
        @SerializedName("user_id")
        private String userId;
        private String title;
        private String content;
        private String video;
        private String share_url;
        @SerializedName("created_date")
        private String createdDate;
        /**
         * The like flag and the counts are strings. A view_count such as "250" needs
         * Integer.parseInt, which throws NumberFormatException on null, before it is compared or
         * added to.
         */
        @SerializedName("is_like")
        private String isLike;
        @SerializedName("like_count")
        private String likeCount;
        @SerializedName("view_count")
        private String viewCount;
        @SerializedName("share_count")
        private String shareCount;
        /**
         * This is a list even though it holds one author; an empty or null list means there is no
         * author to show, so index 0 is read only after a check.
         */
        @SerializedName("user_details")
        private List<UserDetailsBean> userDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getVideo() {
            return video;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public List<UserDetailsBean> getUserDetails() {
            return userDetails;
        }

        /** The video's author. */
        public static class UserDetailsBean {

            @SerializedName("user_id")
            private String userId;
            private String name;
            private String image;
            private String designation;
            /**
             * The verified flag is a string compared by exact value, and it stays null when the
             * key is missing.
             */
            @SerializedName("is_verified")
            private String isVerified;

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getDesignation() {
                return designation;
            }

            public String getIsVerified() {
                return isVerified;
            }
        }
    }
}
