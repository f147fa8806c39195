package com.welrora.gramin.fragment.samuday.location.model;

import java.util.List;

/**
 * Reply of get_taluka_list_by_city.php: the talukas of one city.
 * {"status", "msg", "data": [{"id", "name", "city_id"}]}
 */
public class TalukaModel {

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

    /** One taluka. */
    public static class DataBean {

        private String id;
        private String name;
        private String city_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCity_id() {
            return city_id;
        }
    }
}
