package com.evtaria.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Context;

import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.util.navigate.GoodsDetailNavigator;
import com.evtaria.shoppingguide.util.route.launcher.RouteLauncher;

/**
 * Opens the screen that an IntentDataBean or a JumpBean names by its type: a goods' detail (its id
 * in url) or a web page.
 */
public class IntentNavigator {

    public static final int TYPE_GOODS_DETAIL = 2;

    public static final int TYPE_WEB_PAGE = 6;

    private IntentNavigator() {
    }

    public static void navigate(IntentDataBean bean, Context context) {
        switch (bean.getType()) {
            case TYPE_GOODS_DETAIL:
                IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
                goods.setId(bean.getUrl());
                GoodsDetailNavigator.startGoodsDetail(context, goods);
                break;
            case TYPE_WEB_PAGE:
                RouteLauncher.openWebPage(context, true, null, bean);
                break;
            default:
                break;
        }
    }

    public static void navigate(Activity activity, JumpBean jump, String statTitle) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(jump.getJump_type());
        bean.setUrl(jump.getJump_value());
        bean.setTitle(statTitle);
        navigate(bean, activity);
    }
}
