/*
 * Holds one chat message. @SerializedName maps the snake_case sender and receiver keys onto
 * camel-case fields. The setters let code fill a message as well as Gson.
 */
package com.welrora.gramin.models.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The older chat message bean (single layout). Only its DataBean is used.
 */
public class MessageListModel {

    /** One message. */
    public static class DataBean {

        private String id;
        private String message;
        /**
         * Without this annotation Gson would look for a receiverId key and leave the field null.
         */
        @SerializedName("receiver_id")
        private String receiverId;
        @SerializedName("sender_id")
        private String senderId;

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }
    }
}
