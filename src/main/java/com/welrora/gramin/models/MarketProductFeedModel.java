/*
 * Data holder for product listings from both the public market feed and the user's own feed. The
 * image field's type varies with the listing, so it is an Object. The view count is the only
 * numeric field. No setters are provided, so entries are read-only after parsing.
 */
package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of get_market_product_feed.php and get_my_market_product_feed.php: product listings.
 * {"status", "msg", "data": [DataBean]}
 */
public class MarketProductFeedModel {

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

    /** One product. image is a URL string or a list of ImageBean; view is the view count. */
    public static class DataBean {

        private String id;
        /**
         * This holds a URL string or a list of ImageBean, so readers must check its runtime type
         * before casting.
         */
        private Object image;
        /**
         * This tells whether the listing's media is an image or a video, and decides how the image
         * field is shown.
         */
        private String image_or_video_type;
        private String product_name;
        private String village_name;
        private String city_name;
        /**
         * Price is text, so any formatting or comparison needs parsing first.
         */
        private String price;
        /**
         * Unlike the string counts in other replies, the view count is an int and stays 0 when the
         * JSON leaves it out.
         */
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

        public String getProduct_name() {
            return product_name;
        }

        public String getVillage_name() {
            return village_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getPrice() {
            return price;
        }

        public int getView() {
            return view;
        }

        /** One photo of a product. */
        public static class ImageBean {

            /**
             * Each photo carries its own id next to the URL.
             */
            private String id;
            private String image;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
