package com.welrora.gramin.models;

/**
 * A user's post list. Only its DataBean type is named by the code (an unused field).
 */
public class UserAllPost {

    /** One post. */
    public static class DataBean {
    }
}
