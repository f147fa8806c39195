/*
 * Reads the login or registration reply, whose data holds only the user id, mapped from user_id by
 * SerializedName; the id stays null if the key is absent.
 */
package com.welrora.gramin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of login.php and registration.php.
 * {"status", "msg", "data": {"user_id"}}
 */
public class UserDataModel {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** The user. */
    public static class DataBean {

        @SerializedName("user_id")
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
