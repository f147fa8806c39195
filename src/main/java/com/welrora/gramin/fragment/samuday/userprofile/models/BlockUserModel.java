/*
 * Data holder for a block-list reply, filled from JSON field names. Each DataBean pairs the owner
 * in user_id with the blocked user in block_user_id. The blocked user's display data sits in a
 * nested user_details list.
 */
package com.welrora.gramin.fragment.samuday.userprofile.models;

import java.util.List;

/**
 * Reply of get_user_block_list.php and get_user_message_block_list.php.
 * {"status", "msg", "data": [{"user_id", "block_user_id", "user_details": [{"name", "image"}]}]}
 */
public class BlockUserModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One block: block_user_id is the blocked user. */
    public static class DataBean {

        private String user_id;
        private String block_user_id;
        /**
         * This is a list in the JSON even though it describes one user, so it should be checked
         * for null and emptiness before a name is read.
         */
        private List<UserDetailsBean> user_details;

        public String getUser_id() {
            return user_id;
        }

        /**
         * This is the only setter, so user_id is the only field a caller can change after parsing.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getBlock_user_id() {
            return block_user_id;
        }

        public List<UserDetailsBean> getUser_details() {
            return user_details;
        }

        /** The blocked user. */
        public static class UserDetailsBean {

            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
