package com.evtaria.shoppingguide.util.stat.page.event;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.log.LogUtil;

import java.util.Properties;

/**
 * Event statistics: the analytics service is not rebuilt, so the events are logged with the
 * route ("from/label") that names where they happened.
 */
public class PageStatHelper {

    private PageStatHelper() {
    }

    /** The route of a label reached from a page: "from/label", or the label alone when fromIsRoot. */
    public static String buildStatTitle(boolean fromIsRoot, String from, String label) {
        // A null or empty from also gives the label alone: ("home", "banner") gives "home/banner",
        // while ("", "banner") gives "banner".
        return fromIsRoot || TextUtils.isEmpty(from) ? label : from + "/" + label;
    }

    public static void trackEvent(Context context, String eventType, String eventName, String pagePath,
                                  String clickType, Object extra) {
        // Events are only logged; a null extra adds nothing to the line.
        LogUtil.log("PageStatHelper", eventType + " " + pagePath + "/" + eventName + " " + clickType
                + (extra == null ? "" : " " + extra));
    }

    /** Adds where a tap leads (its jump type and value) to an event's properties. */
    public static Properties appendJumpProperties(Properties properties, JumpBean jumpBean) {
        // Properties rejects null values, which is why jump_value is put only when it is present.
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        if (jumpBean.getJump_value() != null) {
            properties.put("jump_value", jumpBean.getJump_value());
        }
        return properties;
    }
}
