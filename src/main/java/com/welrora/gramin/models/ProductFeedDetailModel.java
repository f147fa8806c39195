/*
 * Holds one marketplace product and its seller as Gson fills them from JSON, matching each field
 * to the key of the same spelling, so renaming a field stops that key from being read and leaves
 * the field null. The outer class has no fields of its own and only groups the nested types.
 */
package com.welrora.gramin.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reads one product of get_market_product_feed_details.php (the screens parse a DataBean from
 * the "data" array). Also the bean EditProductDetailsActivity receives as "product".
 */
public class ProductFeedDetailModel {

    /** One product. image is a URL string or a list of images; user_details holds the seller. */
    public static class DataBean implements Serializable {

        /**
         * Every field except image and user_details is a String kept as sent, so price must be
         * parsed before any arithmetic: Double.parseDouble("120.50") gives 120.5, but a null price
         * throws NullPointerException.
         */
        private String id;
        private String product_name;
        private String company_name;
        private String price;
        private String more_info;
        private String mobile_no;
        private String village_name;
        private String stock_availability;
        private String city_name;
        private String cat_name;
        private String image_or_video_type;
        /**
         * Declared as Object so that either shape fits: Gson stores a JSON string here as a String
         * and a JSON array as a List, so readers test the type with instanceof before casting.
         */
        private Object image;
        /**
         * This is a list even though it holds one seller. The nested type implements Serializable
         * so that the whole bean can still be serialized; without it, serialization would throw
         * NotSerializableException.
         */
        private List<UserDetailsBean> user_details;

        public String getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPrice() {
            return price;
        }

        public String getMore_info() {
            return more_info;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getVillage_name() {
            return village_name;
        }

        public String getStock_availability() {
            return stock_availability;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getImage_or_video_type() {
            return image_or_video_type;
        }

        public Object getImage() {
            return image;
        }

        public List<UserDetailsBean> getUser_details() {
            return user_details;
        }

        /** The seller; passed to the chat screen. */
        public static class UserDetailsBean implements Serializable {

            private String user_id;
            private String name;
            private String image;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
