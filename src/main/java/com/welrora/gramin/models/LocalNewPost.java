/*
 * Data holder shared by several local news replies, so not every call fills every field. Two
 * fields are declared as Object because their JSON shape varies by post. Callers must test their
 * runtime type before casting them. The five engagement counts are strings and are the only fields
 * with setters, so a post can show a new count without being fetched again. DataBean and its
 * nested beans implement Serializable so a post can be passed between screens.
 */
package com.welrora.gramin.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the local news calls (get_local_news.php, get_local_news_details_by_post_id.php,
 * get_my_local_news.php, get_my_approved_rejected_local_news.php).
 * {"status", "msg", "data": [DataBean]}. Counts are strings.
 */
public class LocalNewPost {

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

    /**
     * One local news post. image is a URL string for some news types and a list of ImageBean for
     * others; location is the JSON the server keeps for the post's cities.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String news_type;
        private String cat_id;
        /**
         * Declared as Object because the location JSON's shape is not fixed; readers must check
         * its runtime type before casting.
         */
        private Object location;
        private String title;
        private String hyper_link;
        private String description;
        /**
         * This holds a URL string for some news types and a list for others. ImageBean describes
         * the list's elements, but the field is not declared with that type, so the value must be
         * checked before any cast.
         */
        private Object image;
        /**
         * The date is kept as the raw string from the server.
         */
        private String created_date;
        private String share_url;
        /**
         * Counts are strings, e.g. "12"; raising one means parsing it, adding, and storing it back
         * through the setter as a string.
         */
        private String like_count;
        private String dislike_count;
        private String comment_count;
        private String whatsapp_count;
        private String share_count;
        private List<UserDetailsBean> user_details;

        public String getId() {
            return id;
        }

        public String getNews_type() {
            return news_type;
        }

        public String getCat_id() {
            return cat_id;
        }

        public Object getLocation() {
            return location;
        }

        public String getTitle() {
            return title;
        }

        public String getHyper_link() {
            return hyper_link;
        }

        public String getDescription() {
            return description;
        }

        public Object getImage() {
            return image;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getLike_count() {
            return like_count;
        }

        /**
         * This setter and the four after it are the only mutators, so likes, dislikes, comments,
         * WhatsApp shares and shares can change locally while the rest of the post stays as
         * parsed.
         */
        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getDislike_count() {
            return dislike_count;
        }

        public void setDislike_count(String dislike_count) {
            this.dislike_count = dislike_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getWhatsapp_count() {
            return whatsapp_count;
        }

        public void setWhatsapp_count(String whatsapp_count) {
            this.whatsapp_count = whatsapp_count;
        }

        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        /**
         * Java serialization of a DataBean also writes the Object fields, so whatever they hold at
         * runtime must itself be Serializable.
         */
        public List<UserDetailsBean> getUser_details() {
            return user_details;
        }

        /** One photo or video of a post. */
        public static class ImageBean implements Serializable {

            private String image;
            private String video;

            public String getImage() {
                return image;
            }

            public String getVideo() {
                return video;
            }
        }

        /** The post's author. */
        public static class UserDetailsBean implements Serializable {

            private String user_id;
            private String name;
            /**
             * The verified flag is a string and is compared as text, not as a boolean.
             */
            private String is_verified;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getIs_verified() {
                return is_verified;
            }
        }
    }
}
