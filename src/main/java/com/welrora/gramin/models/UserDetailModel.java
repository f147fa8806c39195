/*
 * Models my profile reply. Data is a JSON array even for one profile, so readers take an element
 * by index after checking that the list is neither null nor empty. Every field except the two
 * place names is a String named exactly as its JSON key.
 */
package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of get_user_details.php: my own profile (token header only).
 * {"status", "msg", "data": [DataBean]}
 */
public class UserDetailModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** My profile. taluka_name and city_name may be null and are read through toString(). */
    public static class DataBean {

        private String name;
        private String email;
        private String image;
        private String designation;
        private String phone_no;
        private String address;
        private String state;
        /**
         * As an Object field, a JSON string arrives as a String but a JSON number arrives as a
         * Double, so a value of 5 reads back through toString() as "5.0"; a JSON null leaves the
         * field null.
         */
        private Object taluka_name;
        private Object city_name;
        private String native_place;
        private String taluka_id;
        private String city_id;
        /**
         * The coordinates are strings: Double.parseDouble("21.17") gives 21.17, while a null
         * throws NullPointerException and an empty string throws NumberFormatException.
         */
        private String hometown_latitude;
        private String hometown_longitude;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }

        public String getDesignation() {
            return designation;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getAddress() {
            return address;
        }

        public String getState() {
            return state;
        }

        public Object getTaluka_name() {
            return taluka_name;
        }

        public Object getCity_name() {
            return city_name;
        }

        public String getNative_place() {
            return native_place;
        }

        public String getTaluka_id() {
            return taluka_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getHometown_latitude() {
            return hometown_latitude;
        }

        public String getHometown_longitude() {
            return hometown_longitude;
        }
    }
}
