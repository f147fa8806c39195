/*
 * Data holder for follower and following lists. Only status and data have fields here, and each
 * entry carries just an id, a name and an image URL.
 */
package com.welrora.gramin.fragment.samuday.userprofile.models;

import java.util.List;

/**
 * Reply of get_user_followers_list.php and get_user_folllowing_list.php.
 * {"status", "msg", "data": [{"user_id", "name", "image"}]}
 */
public class FollowersUserModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One follower or followed user. */
    public static class DataBean {

        /**
         * This id identifies the listed user, not the signed-in owner of the list.
         */
        private String user_id;
        private String name;
        private String image;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
