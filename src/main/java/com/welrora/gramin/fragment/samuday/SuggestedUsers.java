/*
 * Fields are only read through getters here, and setUser_id is the only setter, so the values are
 * expected to arrive from the JSON keys they share names with. The reply's "msg" has no field and
 * is dropped. is_followed is kept as a string, so callers compare its text rather than a boolean.
 */
package com.welrora.gramin.fragment.samuday;

import java.util.List;

/**
 * Reply of get_suggesteed_user.php (ApiConstant.GET_SAMUDAY_SUGGESTED_USER): users to follow.
 * {"status", "msg", "data": [{"user_id", "name", "image", "is_followed"}]}
 */
public class SuggestedUsers {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One suggested user. */
    public static class DataBean {

        private String user_id;
        private String name;
        private String image;
        private String is_followed;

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

        public String getIs_followed() {
            return is_followed;
        }
    }
}
