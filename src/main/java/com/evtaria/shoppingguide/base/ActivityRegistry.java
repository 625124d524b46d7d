/*
 * Process-wide singleton holding open activities in a list in registration order. The list keeps a
 * strong reference to each activity until unregister is called for it.
 */
package com.evtaria.shoppingguide.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, so that they can be closed together.
 */
public class ActivityRegistry {

    private static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityRegistry() {
    }

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        activities.add(activity);
    }

    public void unregister(Activity activity) {
        // List.remove drops only the first match, so an activity registered twice needs two
        // unregister calls.
        activities.remove(activity);
    }
}
