package com.dtk.lib_base.entity;

/**
 * EventBus event: the search history changed, so the search tabs reload it.
 */
public class SearchPreHistoryChangePoster {

    /**
     * Set once by the poster and read by listeners through isChange.
     */
    private final boolean change;

    public SearchPreHistoryChangePoster(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
