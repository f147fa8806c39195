package com.welrora.gramin.backend;

/**
 * Endpoints of the backend stand-in for the market: product and service categories, products, services, their details, search, views. Part of stubs/backend.
 */
public class Market {

    private final Backend b;

    Market(Backend b) {
        this.b = b;
    }

    void register() {
    }
}
