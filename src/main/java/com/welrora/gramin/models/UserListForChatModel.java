package com.welrora.gramin.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The users one can start a chat with: ChatListActivity reads the "data" array of
 * get_user_list_for_chat.php as a list of DataBean {"user_id", "name", "image", "is_verified"}.
 */
public class UserListForChatModel {

    /** One user; passed to the chat screen. */
    public static class DataBean implements Serializable {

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
