package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of get_market_service_feed.php, get_my_market_service_feed.php and
 * search_market_service_feed.php: service listings.
 * {"status", "msg", "data": [DataBean]}
 */
public class MarketServiceFeedDetailsV2 {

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

    /** One service. image is a URL string or a list of images; view is the view count. */
    public static class DataBean {

        private String id;
        private Object image;
        private String image_or_video_type;
        private String service_name;
        private String village_name;
        private String city_name;
        private int view;

        public String getId() {
            return id;
        }

        public Object getImage() {
            return image;
        }

        public String getImage_or_video_type() {
            return image_or_video_type;
        }

        public String getService_name() {
            return service_name;
        }

        public String getVillage_name() {
            return village_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getView() {
            return view;
        }
    }
}
