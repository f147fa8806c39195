package com.welrora.gramin.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of get_market_product_category.php and get_market_service_category.php.
 * {"status", "msg", "data": [{"id", "name", "image"}]}
 */
public class ProductCategoryModel {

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
     * One category. add_product_img is set only on the local "add" tile the screens append (a drawable
     * id).
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String image;
        private int add_product_img;

        public DataBean() {
        }

        public DataBean(String id, String name, String image, int add_product_img) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.add_product_img = add_product_img;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getAdd_product_img() {
            return add_product_img;
        }
    }
}
