package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of search_user_near_by_me_and_text.php: users found near me or by name.
 * {"status", "msg", "data": [DataBean]}
 */
public class SearchUserModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One user; is_followed is "1" when I follow them. */
    public static class DataBean {

        private String user_id;
        private String name;
        private String image;
        private String is_followed;

        public String getUser_id() {
            return user_id;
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

        public void setIs_followed(String is_followed) {
            this.is_followed = is_followed;
        }
    }
}
