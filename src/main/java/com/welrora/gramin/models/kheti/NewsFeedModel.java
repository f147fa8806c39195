/*
 * Gson reads the reply into status and a list of news items whose fields carry the JSON key names.
 * created_date is the one exception, mapped onto a camel-case field. Apart from id, which has a
 * setter, the items are read-only after parsing.
 */
package com.welrora.gramin.models.kheti;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_news_feed.php: the krushi smachar (farming news) feed.
 * {"status", "msg", "data": [DataBean]}
 */
public class NewsFeedModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One news item; link is the full story. */
    public static class DataBean {

        private String id;
        private String title;
        private String description;
        private String image;
        private String link;
        /**
         * Kept as the raw string; no date parsing is done here.
         */
        @SerializedName("created_date")
        private String createdDate;

        public String getId() {
            return id;
        }

        /**
         * id is the only field that can be changed after parsing.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
