/*
 * Declares a single no-argument, void callback named playVideo for implementers.
 */
package com.welrora.gramin.interfaces;

public interface PlayVideoInterface {
    void playVideo();
}
