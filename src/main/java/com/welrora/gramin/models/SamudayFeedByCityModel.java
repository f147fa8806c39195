/*
 * Models the community feed replies: a list of posts, each with its author, comments and likes,
 * and each of those carries its own author list. Gson fills fields by name, so the fields without
 * SerializedName must be spelled exactly as the JSON keys. Every nested bean implements
 * Serializable, so a post can be serialized together with its nested lists. Each counter and the
 * like flag has a setter, so a screen holding a post can change those values in place after a
 * like, view or share reply without reloading the feed.
 */
package com.welrora.gramin.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the community feed calls (get_samuday_feed_by_city.php, get_samuday_feed_by_user.php,
 * search_samuday_feed_by_text.php, get_samuday_feed_or_video_detail_by_id.php).
 * {"status", "msg", "data": [DataBean]}. Counts, sizes and flags are strings.
 */
public class SamudayFeedByCityModel {

    private String status;
    private String msg;
    /**
     * Gson leaves this null when the reply has no data key, so callers check it before iterating.
     */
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
     * One community post; feed_type tells its kind. image is a URL string or a list of ImageBean.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String user_id;
        private String feed_type;
        private String description;
        /**
         * When Gson fills an Object field from a JSON array, the list elements are Gson maps and
         * not ImageBean instances until converted, so the element type must be checked before any
         * cast.
         */
        private Object image;
        private String video;
        /**
         * Height and width are strings, so an aspect ratio needs both parsed and divided as
         * floats: "1080" and "1920" give 0.5625, while integer division would give 0.
         */
        private String height;
        private String width;
        private String created_date;
        private String share_url;
        /**
         * The counters are strings. A local +1 on like_count "9" is Integer.parseInt("9") + 1 =
         * 10, written back with String.valueOf; parseInt throws NumberFormatException on null or
         * an empty string.
         */
        private String view;
        private String like_count;
        private String dislike_count;
        private String comment_count;
        private String whatsapp_count;
        private String share_count;
        /**
         * This string flag has its own setter, so the like state can be flipped together with
         * like_count and dislike_count.
         */
        private String is_like_post;
        /**
         * This is a list even for the single author, so readers take index 0 after checking that
         * the list is neither null nor empty.
         */
        private List<UserDetailsBean> user_details;
        private List<Comments> comment_list;
        private List<LikeModel> like_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getFeed_type() {
            return feed_type;
        }

        public String getDescription() {
            return description;
        }

        public Object getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }

        public String getHeight() {
            return height;
        }

        public String getWidth() {
            return width;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getLike_count() {
            return like_count;
        }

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

        public String getIs_like_post() {
            return is_like_post;
        }

        public void setIs_like_post(String is_like_post) {
            this.is_like_post = is_like_post;
        }

        public List<UserDetailsBean> getUser_details() {
            return user_details;
        }

        public List<Comments> getComment_list() {
            return comment_list;
        }

        public List<LikeModel> getLike_list() {
            return like_list;
        }

        /** The author of a post, comment or like. */
        public static class UserDetailsBean implements Serializable {

            private String user_id;
            private String name;
            private String image;
            private String designation;
            /**
             * These flags and city_id are strings compared by exact value; null means the key was
             * absent from the reply.
             */
            private String is_verified;
            private String follow_stus;
            private String city_id;

            public String getUser_id() {
                return user_id;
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

            public String getIs_verified() {
                return is_verified;
            }

            public String getFollow_stus() {
                return follow_stus;
            }

            public String getCity_id() {
                return city_id;
            }
        }

        /** One photo or video of a post; view is its view count. */
        public static class ImageBean implements Serializable {

            private String id;
            private String image;
            private String video;
            private String file_type;
            /**
             * A photo's view count has its own setter, so one image's count can change apart from
             * the post's view field.
             */
            private String view;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getVideo() {
                return video;
            }

            public String getFile_type() {
                return file_type;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }
        }

        /** One comment on a post. */
        public static class Comments implements Serializable {

            /**
             * A comment carries both its own name and image and a user_details list, so its author
             * can be read from either source.
             */
            private String comment;
            private String comment_type;
            private String video;
            private String name;
            private String image;
            private String created_date;
            /**
             * Maps the JSON key user_details to the camelCase field; changing the annotation text
             * would leave the list null.
             */
            @SerializedName("user_details")
            private List<UserDetailsBean> userDetails;

            public String getComment() {
                return comment;
            }

            public String getComment_type() {
                return comment_type;
            }

            public String getVideo() {
                return video;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCreated_date() {
                return created_date;
            }

            public List<UserDetailsBean> getUserDetails() {
                return userDetails;
            }
        }

        /** One like on a post. */
        public static class LikeModel implements Serializable {

            private String name;
            private String image;
            private String created_date;
            /**
             * Same mapping as for comments: user_details fills userDetails, so a like's author is
             * available both here and in name and image.
             */
            @SerializedName("user_details")
            private List<UserDetailsBean> userDetails;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCreated_date() {
                return created_date;
            }

            public List<UserDetailsBean> getUserDetails() {
                return userDetails;
            }
        }
    }
}
