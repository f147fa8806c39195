/*
 * Gson reads each conversation into a DataBean holding the last message, its creation time, the
 * unread count and a nested list with the other user's details. @SerializedName maps the
 * snake_case keys onto camel-case fields, while unread_msg_count keeps its key name as the field
 * name. Both classes implement Serializable, so a conversation with its user can pass through Java
 * serialization.
 */
package com.welrora.gramin.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * My conversations: ChatListActivity reads the "data" array of user_chat_list.php as a list of
 * DataBean.
 */
public class UserChatListModel {

    /** One conversation: its last message and the other user. */
    public static class DataBean implements Serializable {

        private String message;
        /**
         * Kept as the raw string from the reply; nothing here parses it.
         */
        @SerializedName("created_date")
        private String createdDate;
        /**
         * A numeric string; parse it before comparing it with zero.
         */
        private String unread_msg_count;
        /**
         * This is a list although it holds one other user. Callers take an element after checking
         * that the list is neither null nor empty.
         */
        @SerializedName("user_details")
        private List<UserDetailsBean> userDetails;

        public String getMessage() {
            return message;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getUnread_msg_count() {
            return unread_msg_count;
        }

        public List<UserDetailsBean> getUserDetails() {
            return userDetails;
        }

        /** The other user. */
        public static class UserDetailsBean implements Serializable {

            @SerializedName("user_id")
            private String userId;
            private String name;
            private String image;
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

            public String getIsVerified() {
                return isVerified;
            }
        }
    }
}
