package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of get_city.php: the cities (jillo) of the selected state.
 * {"status", "msg", "data": [{"id", "name"}]}
 */
public class CityListModel {

    private String status;
    private String msg;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    /** One city. */
    public static class Data {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
