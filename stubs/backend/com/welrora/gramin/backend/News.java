package com.welrora.gramin.backend;

/**
 * Endpoints of the backend stand-in for local news and farming news: local news posts, comments, counts, farmer categories, news feed, and the weather API. Part of stubs/backend.
 */
public class News {

    private final Backend b;

    News(Backend b) {
        this.b = b;
    }

    void register() {
    }
}
