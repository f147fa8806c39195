package com.welrora.gramin.backend;

/**
 * Endpoints of the backend stand-in for the community feed (samuday): posts, short videos, comments, likes, views, reports, search, polls and ads. Part of stubs/backend.
 */
public class Feed {

    private final Backend b;

    Feed(Backend b) {
        this.b = b;
    }

    void register() {
    }
}
