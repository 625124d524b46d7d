package com.evtaria.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.brand.BrandActivity;
import com.evtaria.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.evtaria.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.evtaria.shoppingguide.page.rank.SnapUpActivity;
import com.evtaria.shoppingguide.util.navigate.GoodsDetailNavigator;
import com.evtaria.shoppingguide.util.route.launcher.RouteLauncher;

/**
 * Opens the screen that an IntentDataBean or a JumpBean names by its type: a goods' detail (its id
 * in url), a web page, the brand column, the rush ranking, the daily half price or a nine gather list
 * (its tag in url).
 */
public class IntentNavigator {

    public static final int TYPE_GOODS_DETAIL = 2;

    public static final int TYPE_WEB_PAGE = 6;

    public static final int TYPE_BRAND = 20001;

    public static final int TYPE_SNAP_UP = 20002;

    public static final int TYPE_HALF_FARE = 20003;

    public static final int TYPE_NINE_GATHER = 20004;

    private IntentNavigator() {
    }

    public static void navigate(IntentDataBean bean, Context context) {
        // Types not listed fall to default and open nothing.
        switch (bean.getType()) {
            case TYPE_GOODS_DETAIL:
                IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
                // For a goods' detail, the url field carries the goods id.
                goods.setId(bean.getUrl());
                goods.setOrigin("dtk");
                GoodsDetailNavigator.startGoodsDetail(context, goods);
                break;
            case TYPE_WEB_PAGE:
                // Web pages show the title bar and carry no extra arguments.
                RouteLauncher.openWebPage(context, true, null, bean);
                break;
            case TYPE_BRAND:
                // Brand gets the title as given, even null; half price and nine gather fall back
                // to a string resource.
                context.startActivity(new Intent(context, BrandActivity.class).putExtra("intent_title", bean.getTitle()));
                break;
            case TYPE_SNAP_UP:
                context.startActivity(SnapUpActivity.newIntent(context, bean));
                break;
            case TYPE_HALF_FARE:
                context.startActivity(new Intent(context, HalfFareNewActivity.class).putExtra("intent_title",
                        bean.getTitle() != null ? bean.getTitle() : context.getString(R.string.half_fare_title)));
                break;
            case TYPE_NINE_GATHER:
                // For nine gather, the url field carries the tag.
                context.startActivity(new Intent(context, NineGatherGoodsListActivity.class)
                        .putExtra("intent_tag", bean.getUrl()).putExtra("intent_title",
                                bean.getTitle() != null ? bean.getTitle() : context.getString(R.string.tab_index_nine)));
                break;
            default:
                break;
        }
    }

    /** statTitle is the statistics path of the tap; the screen shows its own title. */
    public static void navigate(Activity activity, JumpBean jump, String statTitle) {
        // With a null title each screen uses its own, and a web page shows the page's title.
        navigate(activity, jump, statTitle, null);
    }

    /** Opens the jump's screen under the name that the caller shows for it. */
    public static void navigate(Activity activity, JumpBean jump, String statTitle, String title) {
        IntentDataBean bean = new IntentDataBean();
        // The type must equal one of the TYPE_ constants for anything to open.
        bean.setType(jump.getJump_type());
        bean.setUrl(jump.getJump_value());
        bean.setTitle(title);
        navigate(bean, activity);
    }
}
