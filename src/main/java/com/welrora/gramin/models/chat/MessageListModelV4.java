/*
 * Gson reads a reply into status, msg and a list of messages. Each message's fields are named
 * exactly like their JSON keys, so no @SerializedName is needed. The setters let code build a
 * message itself with the same shape as a parsed one.
 */
package com.welrora.gramin.models.chat;

import java.util.List;

/**
 * Reply of get_user_message_list.php: the messages between me and one user, oldest first.
 * {"status", "msg", "data": [DataBean]}
 */
public class MessageListModelV4 {

    private String status;
    private String msg;
    /**
     * Null when the reply has no data key, so a caller checks before iterating.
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

    /** One message; message_type tells text, image or video. */
    public static class DataBean {

        private String id;
        private String sender_id;
        private String receiver_id;
        private String message;
        /**
         * Compared as a string. The media link sits in video, apart from the message text.
         */
        private String message_type;
        private String video;

        public void setId(String id) {
            this.id = id;
        }

        public String getSender_id() {
            return sender_id;
        }

        public void setSender_id(String sender_id) {
            this.sender_id = sender_id;
        }

        public void setReceiver_id(String receiver_id) {
            this.receiver_id = receiver_id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
