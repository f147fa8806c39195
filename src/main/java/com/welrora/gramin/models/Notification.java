package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of get_notification.php: my notifications, newest first.
 * {"status", "msg", "data": [DataBean]}
 */
public class Notification {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One notification: who (name, image), what (message) and the post it opens (postid, posttype, as
     * in a push).
     */
    public static class DataBean {

        private String id;
        private String name;
        private String image;
        private String message;
        private String postid;
        private String posttype;
        private String created_date;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getMessage() {
            return message;
        }

        public String getPostid() {
            return postid;
        }

        public String getPosttype() {
            return posttype;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
