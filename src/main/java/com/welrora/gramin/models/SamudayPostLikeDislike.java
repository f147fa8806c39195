package com.welrora.gramin.models;

/**
 * Reply of post_samuday_like_and_dislike.php and samuday_video_feed_like_and_dislike.php.
 * {"status", "msg", "data": {"like_count", "dislike_count"}}; the screens tell like from dislike by msg.
 */
public class SamudayPostLikeDislike {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** The post's counts after the change. */
    public static class DataBean {

        private String like_count;
        private String dislike_count;

        public String getLike_count() {
            return like_count;
        }

        public String getDislike_count() {
            return dislike_count;
        }
    }
}
