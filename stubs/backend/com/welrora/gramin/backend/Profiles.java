package com.welrora.gramin.backend;

/**
 * Endpoints of the backend stand-in for profiles: a user's profile by id, followers and followings, blocks, account on/off, notifications. Part of stubs/backend.
 */
public class Profiles {

    private final Backend b;

    Profiles(Backend b) {
        this.b = b;
    }

    void register() {
    }
}
