package com.welrora.gramin.backend;

/**
 * Endpoints of the backend stand-in for chat: chat lists, messages, users to chat with. Part of stubs/backend.
 */
public class Chat {

    private final Backend b;

    Chat(Backend b) {
        this.b = b;
    }

    void register() {
    }
}
