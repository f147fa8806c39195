/*
 * Declares one no-argument callback, onSuccess, for implementers to be notified.
 */
package com.welrora.gramin.interfaces;

public interface ApiResponseListener {
    public void onSuccess();
}
