/*
 * A FrameLayout that shows a module's banner list as a staggered grid through
 * DetailsStillsAdapter. The constructor inflates the layout and binds the views; bindData then
 * parses the module JSON, returns early when there are no banner items, and otherwise installs the
 * layout manager, adapter and spacing. The click listener it sets records a stat event and then
 * navigates to the banner's jump target. setBackgroundColor paints the inner root layout rather
 * than this frame.
 */
package com.evtaria.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.evtaria.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.evtaria.shoppingguide.page.index.home.obj.HomePickData;
import com.evtaria.shoppingguide.page.index.home.obj.MTopBannerData;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;
import com.evtaria.shoppingguide.util.stat.page.event.PageStatHelper;
import com.evtaria.shoppingguide.util.stat.page.event.StatEventBuilder;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/**
 * 小编推荐模块的拼图样式控件
 * <p>
 * 模块化标题以下的控件、图片加载和点击统计都在当前控件中
 */
public class JigsawPuzzleStyle2View extends FrameLayout {

    /**
     * The application context, used to build the adapter and to send stat events; navigation uses
     * the activity field instead.
     */
    private Context context;


    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    /**
     * Kept so that repeated bindData calls add the spacing decoration only once.
     */
    private GridSpacingItemDecoration spacingDecoration;
    private HomePickData pickData;
    private int spanCount;

    private String moduleDataJson;
    private MTopBannerData bannerData;

    //标题
    private String moduleTitle;
    @Bind(R.id.root)
    LinearLayout root;
    private Activity activity;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);

    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);

        this.context = getContext().getApplicationContext();
        // The cast requires this view to be inflated with an Activity context; any other context
        // throws during construction.
        this.activity = (Activity) getContext();
    }

    public void bindData(HomePickData homePickData, int spanCount) {
        this.spanCount = spanCount;
        pickData = homePickData;
        // Any exception, including a null pickData, is swallowed. bannerData then keeps whatever
        // an earlier call left, which is null on the first call, so the check below decides what
        // happens.
        try {
            this.moduleTitle = pickData.getModuleTitle();
            moduleDataJson = pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {

        }

        // With no items, nothing is set up, and whatever an earlier call installed stays on
        // screen.
        if (bannerData == null || bannerData.getBannerItemList() == null || bannerData.getBannerItemList().isEmpty())
            return;

        // Each call builds a fresh layout manager and adapter using the span count passed in.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DetailsStillsAdapter adapter = new DetailsStillsAdapter(context);
        recyclerView.setAdapter(adapter);

        // Only the first call creates the decoration, so a later bindData with a different
        // spanCount keeps the first call's count for spacing.
        if (spacingDecoration == null) {
            spacingDecoration = new GridSpacingItemDecoration(spanCount, 0, true);
            recyclerView.addItemDecoration(spacingDecoration);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        adapter.setPickData(homePickData, spanCount);
        adapter.setOnBannerClickListener(new DetailsStillsAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(MTopBannerData.BannerItem bannerItem, int position) {
                // A banner with no jump data is ignored: no stat event is sent and no navigation
                // happens.
                JumpBean jumpBean = bannerItem.getJumpBean();
                if (jumpBean == null)
                    return;

                int jumpType = jumpBean.getJump_type();

                StatEventBuilder statEventBuilder = new StatEventBuilder();
                statEventBuilder.setEventType("click");
                // The event name carries a 1-based index: the banner at position 0 is logged as
                // 首页轮播banner1.
                statEventBuilder.setEventName("首页轮播banner" + (position + 1));
                statEventBuilder.setPagePath("首页/首页顶部分类1");
                Properties properties = new Properties();

                // Jump type 1 is logged as a goods click carrying its jump value under "gid".
                // Every other type is logged as normal, using the properties object that
                // appendJumpProperties returns.
                if (jumpType == 1) {
                    statEventBuilder.setClickType("goods");

                    properties.put("gid", jumpBean.getJump_value());
                } else {
                    statEventBuilder.setClickType("normal");

                    properties = PageStatHelper.appendJumpProperties(properties, jumpBean);
                }
                statEventBuilder.setProperties(properties);

                // The stat event is sent before navigation, and its page path and event name are
                // reused below to build the title passed to the navigator.
                PageStatHelper.trackEvent(JigsawPuzzleStyle2View.this.context, statEventBuilder.getEventType(), statEventBuilder.getEventName(), statEventBuilder.getPagePath(), statEventBuilder.getClickType(), statEventBuilder.getProperties());

                //跳转路由
                String stat_title = PageStatHelper.buildStatTitle(false, statEventBuilder.getPagePath(), statEventBuilder.getEventName());
                IntentNavigator.navigate(activity, jumpBean, stat_title);
            }
        });
    }

    /**
     * Redirected to the inflated root layout, so callers color the content rather than this frame.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
