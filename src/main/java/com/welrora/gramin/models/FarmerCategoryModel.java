package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of get_farmer_category.php: the local news categories.
 * {"status", "msg", "data": [{"id", "name", "image"}]}
 */
public class FarmerCategoryModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One category. */
    public static class DataBean {

        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
