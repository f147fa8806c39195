/*
 * Data holder for one category's farming feed, filled from JSON field names. Every count arrives
 * as a string and must be parsed before any arithmetic. An entry's content field is read according
 * to its type field.
 */
package com.welrora.gramin.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of get_farmer_feed_by_cat.php: farming articles and videos of one category.
 * {"status", "msg", "data": [DataBean]}. Counts are strings.
 */
public class FarmerFeedByCatModel {

    private String status;
    private String msg;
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

    /**
     * One article or YouTube video; youtube_video_or_article holds the link or the article text.
     */
    public static class DataBean implements Serializable {

        /**
         * The id is kept as a string, as the server sends it.
         */
        private String id;
        private String image;
        private String title;
        /**
         * The five counts are strings and have no setters, so they cannot be changed after
         * parsing.
         */
        private String like_count;
        private String dislike_count;
        private String comment_count;
        private String whatsapp_count;
        private String share_count;
        /**
         * This type tells whether the next field holds a YouTube link or article text, and readers
         * branch on it.
         */
        private String youtube_video_or_article_type;
        private String youtube_video_or_article;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getDislike_count() {
            return dislike_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getWhatsapp_count() {
            return whatsapp_count;
        }

        public String getShare_count() {
            return share_count;
        }

        public String getYoutube_video_or_article_type() {
            return youtube_video_or_article_type;
        }

        /**
         * The bean implements Serializable, so a whole DataBean can be passed as a Serializable
         * extra between screens.
         */
        public String getYoutube_video_or_article() {
            return youtube_video_or_article;
        }
    }
}
