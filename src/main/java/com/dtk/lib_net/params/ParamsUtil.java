package com.dtk.lib_net.params;

import android.content.Context;

import com.dtk.lib_base.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the common parameters to a request's own: the logged-in user's token.
 */
public class ParamsUtil {

    private ParamsUtil() {
    }

    public static Map<String, String> buildParams(Map<String, String> map, Context context) {
        // Copies the map, so the caller's stays as it was; a null map throws.
        Map<String, String> params = new HashMap<>(map);
        // Replaces any token the caller gave.
        params.put("token", PrefsHelper.getInstance(context).getString("token"));
        return params;
    }
}
