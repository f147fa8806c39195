package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of get_poll_list.php: the poll banner of the community feed.
 * {"status", "msg", "data": [{"language", "is_show", "image", "link"}]}
 */
public class SamudayPoll {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One poll banner for one language. */
    public static class DataBean {

        private String language;
        private String is_show;
        private String image;
        private String link;

        public String getLanguage() {
            return language;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
