package com.welrora.gramin.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the short videos loaded in the community feed, so the full-screen player
 * (OpenSuggestedVideoFeedActivity) can page through the same list.
 */
public class SaveSuggestedList {

    private static SaveSuggestedList instance;

    private final List<SuggestedVIdeoFeed.DataBean> suggestedList = new ArrayList<>();

    private SaveSuggestedList() {
    }

    public static synchronized SaveSuggestedList getInstance() {
        if (instance == null) {
            instance = new SaveSuggestedList();
        }
        return instance;
    }

    /** Keeps a copy, so the feed clearing its own list later does not empty the player's. */
    public void saveSuggestedList(List<SuggestedVIdeoFeed.DataBean> list) {
        suggestedList.clear();
        if (list != null) {
            suggestedList.addAll(list);
        }
    }

    public List<SuggestedVIdeoFeed.DataBean> getSuggestedList() {
        return new ArrayList<>(suggestedList);
    }
}
