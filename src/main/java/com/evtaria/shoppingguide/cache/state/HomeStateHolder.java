package com.evtaria.shoppingguide.cache.state;

/**
 * The state of the home tab that outlives its views: the id of the category page shown, "-1" when
 * none is.
 */
public class HomeStateHolder {

    /**
     * Static, so it lasts as long as the process does, across screens.
     */
    private static String currentId = "-1";

    private HomeStateHolder() {
    }

    public static void setCurrentId(String id) {
        currentId = id;
    }
}
