/*
 * Like the other reply beans here, its fields carry the JSON key names, so Gson fills them by name
 * and a renamed field stays null unless it gets @SerializedName. A caller checks status, then
 * reads the first entry of getData, and from it the nested PostCount. Both DataBean and PostCount
 * implement Serializable, so a whole profile, counts included, can go through Java serialization.
 */
package com.welrora.gramin.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of get_user_details_by_id.php: one user's public profile.
 * {"status", "msg", "data": [DataBean]}
 */
public class UserDetailsByIdModel {

    private String status;
    /**
     * The reply is a list even for one user, so callers take an element. The field stays null when
     * the reply has no data key.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** The user; is_followed and is_prime are "1" or "0". */
    public static class DataBean implements Serializable {

        private String user_id;
        private String name;
        private String email;
        private String image;
        private String designation;
        private String phone_no;
        private String city_name;
        private String taluka_name;
        private String native_place;
        private String state;
        private String address;
        private String is_followed;
        private String is_prime;
        private String account_activate_or_deactivate;
        /**
         * PostCount must be Serializable too: serializing a DataBean whose post_count held a
         * non-serializable object would throw NotSerializableException.
         */
        private PostCount post_count;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }

        public String getDesignation() {
            return designation;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getTaluka_name() {
            return taluka_name;
        }

        public String getNative_place() {
            return native_place;
        }

        public String getState() {
            return state;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_followed() {
            return is_followed;
        }

        public String getIs_prime() {
            return is_prime;
        }

        public String getAccount_activate_or_deactivate() {
            return account_activate_or_deactivate;
        }

        public PostCount getPost_count() {
            return post_count;
        }

        /** The user's counts, as numeric strings. */
        public static class PostCount implements Serializable {

            /**
             * All counts are strings, so a caller parses them before any arithmetic. Each getter
             * returns null when the reply lacks that key.
             */
            private String follower_count;
            private String folllowing_count;
            private String community_post_count;
            private String community_short_video_count;
            private String local_news_approved_post_count;
            private String local_news_rejected_post_count;
            private String local_news_short_video_count;

            public String getFollower_count() {
                return follower_count;
            }

            public String getFolllowing_count() {
                return folllowing_count;
            }

            public String getCommunity_post_count() {
                return community_post_count;
            }

            public String getCommunity_short_video_count() {
                return community_short_video_count;
            }

            public String getLocal_news_approved_post_count() {
                return local_news_approved_post_count;
            }

            public String getLocal_news_rejected_post_count() {
                return local_news_rejected_post_count;
            }

            public String getLocal_news_short_video_count() {
                return local_news_short_video_count;
            }
        }
    }
}
