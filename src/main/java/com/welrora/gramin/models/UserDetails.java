/*
 * Reads my account state, image and unread chat count. Data is an array, so readers take an
 * element by index after checking that the list is not null or empty.
 */
package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of check_user_account_activate_or_deactivate_by_user_id.php.
 * {"status", "msg", "data": [{"image", "account_activate_or_deactivate", "unread_message_total_count"}]}
 */
public class UserDetails {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** My account state and unread chat count. */
    public static class DataBean {

        private String image;
        private String account_activate_or_deactivate;
        /**
         * The unread count is a string, so a badge needs Integer.parseInt: "3" gives 3, while null
         * or an empty string throws NumberFormatException.
         */
        private String unread_message_total_count;

        public String getImage() {
            return image;
        }

        public String getAccount_activate_or_deactivate() {
            return account_activate_or_deactivate;
        }

        public String getUnread_message_total_count() {
            return unread_message_total_count;
        }
    }
}
