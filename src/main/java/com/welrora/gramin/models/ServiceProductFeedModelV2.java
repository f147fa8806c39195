/*
 * Holds one marketplace service and its provider as Gson fills them by field name. It has the same
 * shape as the product model, with firm_name and uniqueness in place of the company and stock
 * fields, plus an ImageBean type for photos. The outer class has no fields of its own.
 */
package com.welrora.gramin.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reads one service of get_market_service_feed_details.php (the screens parse a DataBean from
 * the "data" array).
 */
public class ServiceProductFeedModelV2 {

    /**
     * One service. image is a URL string or a list of ImageBean; user_details holds the provider.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String service_name;
        private String firm_name;
        private String uniqueness;
        private String more_info;
        private String mobile_no;
        private String village_name;
        private String city_name;
        private String cat_name;
        private String image_or_video_type;
        /**
         * As an Object, this is a String when the JSON holds a string and a List when it holds an
         * array. That list's elements are Gson maps, not ImageBean objects, so the type is tested
         * and the elements converted before id and image are read.
         */
        private Object image;
        /**
         * Each seller entry is a Serializable bean, so the service bean can be serialized whole; a
         * non-serializable element here would make serialization throw NotSerializableException.
         */
        private List<UserDetailsBean> user_details;

        public String getId() {
            return id;
        }

        public String getService_name() {
            return service_name;
        }

        public String getFirm_name() {
            return firm_name;
        }

        public String getUniqueness() {
            return uniqueness;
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

        /** One photo of a service. */
        public static class ImageBean implements Serializable {

            /**
             * A photo holds only an id and an image string. It is Serializable so that a converted
             * photo list can be serialized along with the service.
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

        /** The provider; passed to the chat screen. */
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
