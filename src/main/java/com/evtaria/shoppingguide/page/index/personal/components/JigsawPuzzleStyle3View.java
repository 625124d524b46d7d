/*
 * A FrameLayout with three fixed image slots that shows the first three banners of a module. The
 * constructor inflates the layout and binds the slots; bindData parses the module JSON and fills
 * each slot in order, loading its image and attaching a click listener. A click records a stat
 * event and then navigates to the banner's jump target. setBackgroundColor paints the inner root
 * layout.
 */
package com.evtaria.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.index.home.obj.HomePickData;
import com.evtaria.shoppingguide.page.index.home.obj.MTopBannerData;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;
import com.evtaria.shoppingguide.util.stat.page.event.PageStatHelper;
import com.evtaria.shoppingguide.util.stat.page.event.StatEventBuilder;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 小编推荐模块的拼图样式控件
 * <p>
 * 模块化标题以下的控件、图片加载和点击统计都在当前控件中
 */
public class JigsawPuzzleStyle3View extends FrameLayout {

    private Context context;

    @Bind(R.id.img1)
    SuperDraweeView img1;

    @Bind(R.id.img2)
    SuperDraweeView img2;

    @Bind(R.id.img3)
    SuperDraweeView img3;

    private HomePickData pickData;
    private String moduleDataJson;
    private MTopBannerData bannerData;

    //标题
    private String moduleTitle;
    @Bind(R.id.root)
    LinearLayout root;
    private Activity activity;

    public JigsawPuzzleStyle3View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style3, this, true);
        ButterKnife.bind(this);

        this.context = getContext().getApplicationContext();
        // The cast requires this view to be inflated with an Activity context; any other context
        // throws during construction.
        this.activity = (Activity) getContext();
    }

    private int position;

    public void bindData(HomePickData homePickData, int position) {
        this.position = position;

        pickData = homePickData;
        // Any parse failure, including a null homePickData, is swallowed, and bannerData keeps the
        // value from an earlier call, which is null on the first call.
        try {
            this.moduleTitle = pickData.getModuleTitle();
            moduleDataJson = pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {

        }

        if (bannerData == null || bannerData.getBannerItemList() == null || bannerData.getBannerItemList().isEmpty())
            return;

        // The list order fixes the mapping: banner item i goes into the i-th image view.
        List<SuperDraweeView> imageViews = new ArrayList<>();
        imageViews.add(img1);
        imageViews.add(img2);
        imageViews.add(img3);

        //适配imageView 与 list 的数据个数
        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
            if (i >= imageViews.size())
                break;

            MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);
            ImageLoader.getInstance(context).loadImage(item.getBannerImgUrl(), imageViews.get(i), 0.0F);

            // A copy of i is made because the lambda can capture only an effectively final
            // variable, and i changes on each pass.
            int finalI = i;
            imageViews.get(i).setOnClickListener(v -> {
                JumpBean jumpBean = item.getJumpBean();
                // A banner with no jump data does nothing on click: no stat event is sent and no
                // navigation happens.
                if (jumpBean == null)
                    return;

                int jumpType = jumpBean.getJump_type();

                StatEventBuilder statEventBuilder = new StatEventBuilder();
                statEventBuilder.setEventType("click");
                // The event name uses the slot's 1-based index, so a click on img2 is logged as
                // 首页轮播banner2.
                statEventBuilder.setEventName("首页轮播banner" + (finalI + 1));
                statEventBuilder.setPagePath("首页/首页顶部分类1");
                Properties properties = new Properties();

                // Jump type 1 is logged as a goods click with its jump value under "gid". Every
                // other type is logged as normal, using the properties object that
                // appendJumpProperties returns.
                if (jumpType == 1) {
                    statEventBuilder.setClickType("goods");

                    properties.put("gid", jumpBean.getJump_value());
                } else {
                    statEventBuilder.setClickType("normal");

                    properties = PageStatHelper.appendJumpProperties(properties, jumpBean);
                }
                statEventBuilder.setProperties(properties);

                PageStatHelper.trackEvent(context, statEventBuilder.getEventType(), statEventBuilder.getEventName(), statEventBuilder.getPagePath(), statEventBuilder.getClickType(), statEventBuilder.getProperties());

                //跳转路由
                String stat_title = PageStatHelper.buildStatTitle(false, statEventBuilder.getPagePath(), statEventBuilder.getEventName());
                IntentNavigator.navigate(activity, jumpBean, stat_title);

            });
        }

    }

    /**
     * Redirected to the inflated root layout, so callers color the content rather than this frame.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
