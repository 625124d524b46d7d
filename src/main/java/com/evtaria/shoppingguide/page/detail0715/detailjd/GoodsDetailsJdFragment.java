/*
 * Shows a JD product's detail page as a vertical list built by GoodDetailJdAdapter, under a title
 * bar that fades in and changes icon colours as the list scrolls. A two-tab strip follows the
 * scroll position and can also drive it. initView sizes the status-bar spacer, wires the back and
 * more buttons, then calls initAdapter, which builds empty models and the adapter, and finally
 * loadGoodsDetail, which reads the Bundle written by newInstance and pushes freshly built models
 * to the adapter. That order matters because loadGoodsDetail calls adapter setters. A comments
 * fragment can be shown in detailFgContent on demand, and handleBackPressed hides it again.
 */
package com.evtaria.shoppingguide.page.detail0715.detailjd;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.config.AppConfig;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.detail.bean.DetailPicBean;
import com.evtaria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.evtaria.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.evtaria.shoppingguide.page.detail0715.adapter.jdadapter.GoodDetailJdAdapter;
import com.evtaria.shoppingguide.page.detail0715.contract.DetailView;
import com.evtaria.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbCommentsFragment;
import com.evtaria.shoppingguide.page.detail0715.model.DetailExtraInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailLabelInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailMediaInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPicList;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPriceInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailSpecInfo;
import com.evtaria.shoppingguide.page.detail0715.presenter.DetailPresenter;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.route.launcher.RouteLauncher;
import com.evtaria.shoppingguide.widget.popmore.PopMoreDialog;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东商品详情页面
 */
public class GoodsDetailsJdFragment
        extends BaseMvpFragment implements
        DetailView.DetailViewCallback {

    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.view_title_bar_fix)
    View view_title_bar_fix;
    @Bind(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @Bind(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    @Bind(R.id.linear_detail_indicator1)
    LinearLayout linear_detail_indicator1;
    @Bind(R.id.tv_detail_indicator1)
    TextView tv_detail_indicator1;
    @Bind(R.id.view_detail_indicator1)
    View view_detail_indicator1;
    @Bind(R.id.linear_detail_indicator2)
    LinearLayout linear_detail_indicator2;
    @Bind(R.id.tv_detail_indicator2)
    TextView tv_detail_indicator2;
    @Bind(R.id.view_detail_indicator2)
    View view_detail_indicator2;
    @Bind(R.id.linear_detail_indicator3)
    LinearLayout linear_detail_indicator3;
    @Bind(R.id.tv_detail_indicator3)
    TextView tv_detail_indicator3;
    @Bind(R.id.view_detail_indicator3)
    View view_detail_indicator3;
    @Bind(R.id.v_detail_indicator3_cut)
    View v_detail_indicator3_cut;
    @Bind(R.id.v_detail_indicator3_cut2)
    View v_detail_indicator3_cut2;
    @Bind(R.id.linear_detail_indicator4)
    LinearLayout linear_detail_indicator4;
    @Bind(R.id.tv_detail_indicator4)
    TextView tv_detail_indicator4;
    @Bind(R.id.view_detail_indicator4)
    View view_detail_indicator4;
    @Bind(R.id.relative_goods_detail_top_base)
    RelativeLayout relative_goods_detail_top_base;
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.detail_fg_content)
    FrameLayout detailFgContent;


    /**
     * Left empty in this class; its only use is being copied into the price model as its source
     * page.
     */
    private String sourcePage = "";
    private String sourceExtra = "";
    private String title;
    /**
     * Passed to the price model as its origin.
     */
    private String channel = "dtk";

    /**
     * Read from the arguments in loadGoodsDetail. The comment click, setCommentsVisible and
     * bindGoodsDetail all dereference it, so they rely on the argument having been present.
     */
    private GoodsDetailNewBean goodsDetailBean;
    private IntentGoodsDetailBean intentBean;
    /**
     * Holds the host only when the host is a GoodsDetailActivity; otherwise it stays null, and
     * coupon clicks do nothing.
     */
    private GoodsDetailActivity activity;

    // Adapter
    private GoodDetailJdAdapter adapter;
    /**
     * Shared by the scroll listener, the tab clicks, the to-top button and computeScrollOffset.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Kept in a field so the same instance can be removed and added again around a programmatic
     * jump.
     */
    private RecyclerView.OnScrollListener scrollListener;

    // 第一个条目的高度
    private int firstItemHeight = 0;

    /**
     * initAdapter gives the adapter an empty instance. bindGoodsDetail then replaces this field
     * with a filled one and hands that to the adapter.
     */
    private DetailMediaInfo picModel;
    // 标签
    private DetailLabelInfo labelModel;
    // 价格，名称，销量
    private DetailPriceInfo attrModel;

    /**
     * Given to the adapter only at construction; nothing here fills or replaces it afterwards.
     */
    private DetailSpecInfo extraModel;
    // 评价
    private CommentIntroResponse commentIntro;
    // 详情
    private DetailPicList detailPicModel;
    /**
     * This is the same list object that detailPicModel holds, so adding to it changes the
     * adapter's detail pictures.
     */
    private List<DetailPicBean> detailPics;
    private DetailExtraInfo recommendModel;

    // 评论
    private GoodsDetailsTbCommentsFragment tbCommentsFragment;
    /**
     * Tracks whether the comments container is showing; handleBackPressed reads it to decide
     * whether to consume a back press.
     */
    private boolean commentsShown = false;

    /**
     * Stores both beans as Serializable under "intentBean" and "intent_data_goods_detail".
     * loadGoodsDetail reads them back under the same keys, so the two places must stay in step.
     */
    public static GoodsDetailsJdFragment newInstance(IntentGoodsDetailBean bean,
            GoodsDetailNewBean goodsDetailBean) {
        GoodsDetailsJdFragment fragment = new GoodsDetailsJdFragment();
        Bundle args = new Bundle();
        args.putSerializable("intentBean", bean);
        args.putSerializable("intent_data_goods_detail", goodsDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates to newPresenter, so a subclass can supply a different DetailPresenter without
     * overriding this method.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns true after hiding the comments when they are showing. Otherwise it returns false and
     * changes nothing, leaving the caller to handle back as usual.
     */
    public boolean handleBackPressed() {
        boolean handled = false;
        if (commentsShown) {
            this.setCommentsVisible(false);
            handled = true;
        }
        return handled;
    }

    private void restoreState(Bundle b) {

    }

    protected DetailPresenter newPresenter() {
        return new DetailPresenter();
    }

    /**
     * Inflates the fragment_goods_detail_tb layout, which must contain every id bound in the
     * fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_tb;
    }

    @Override
    protected void initView(View view) {

        // Stays null when hosted by another activity type; the coupon listener checks for this.
        if (getActivity() instanceof GoodsDetailActivity) {
            activity = (GoodsDetailActivity) getActivity();
        }

        // 标题栏占位高度
        int realHight = DensityUtil.getStatusBarHeight();
        // Sets the spacer's height to the status-bar height so that the title bar content sits
        // below the status bar. The cast requires the spacer's parent in the layout to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        layoutParams.height = realHight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(layoutParams);

        // 返回按钮
        relative_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                GoodsDetailsJdFragment.this.getActivity().finish();
            }
        });
        // 更多
        relative_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentBean is assigned by loadGoodsDetail, which runs at the end of initView, so
                // it is set before any click can arrive.
                PopMoreDialog.show(getActivity(), intentBean, relative_title_more);
            }
        });
        // Must come before loadGoodsDetail, which calls setters on the adapter created here.
        initAdapter();
        loadGoodsDetail(getArguments());

    }

    /**
     * The JD detail is only pushed to the adapter when the detail argument is present. A missing
     * argument leaves the adapter with its empty models.
     */
    private void loadGoodsDetail(Bundle b) {
        intentBean = (IntentGoodsDetailBean) b.getSerializable("intentBean");
        goodsDetailBean = (GoodsDetailNewBean) b.getSerializable("intent_data_goods_detail");
        if (goodsDetailBean != null) {
            // The cast requires the argument's runtime class to be JdGoodsDetailBean; any other
            // GoodsDetailNewBean throws ClassCastException here.
            adapter.setJdGoodsDetail((JdGoodsDetailBean) goodsDetailBean);
            bindGoodsDetail(goodsDetailBean);
        }
    }

    /**
     * 动态添加评论Fragment
     */
    public void setCommentsVisible(boolean vis) {
        // The flag is updated before the view changes, so handleBackPressed sees the new state at
        // once.
        commentsShown = vis;
        if (vis) {
            detailFgContent.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            // Every call with true replaces the container's content with a new comments fragment
            // for the current goods id. A call with false only hides the container and leaves the
            // last fragment attached.
            fragmentTransaction.replace(R.id.detail_fg_content,
                    GoodsDetailsTbCommentsFragment.newInstance(goodsDetailBean.getGoods_id()));
            fragmentTransaction.commit();

        } else {
            detailFgContent.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // Empty models let the adapter be constructed and attached before any detail data exists.
        picModel = new DetailMediaInfo();
        labelModel = new DetailLabelInfo();
        attrModel = new DetailPriceInfo();
        extraModel = new DetailSpecInfo();
        //评论部分
        commentIntro = new CommentIntroResponse();
        //详情部分
        detailPicModel = new DetailPicList();
        detailPics = new ArrayList<>();
        detailPicModel.setPics(detailPics);
        recommendModel = new DetailExtraInfo();

        // The price model is not passed here; it reaches the adapter only through setPriceInfo in
        // bindGoodsDetail.
        adapter = new GoodDetailJdAdapter(
                getActivity(),
                picModel,
                labelModel,
                extraModel,
                commentIntro,
                detailPicModel,
                recommendModel
        );
        //评价逻辑点击事件
        adapter.setOnCommentClickListener(new GoodDetailJdAdapter.OnCommentClickListener() {
            @Override
            public void onClick() {
                // Comments open only when the goods id is non-empty, since the comments fragment
                // is created from that id.
                if (!TextUtils.isEmpty(goodsDetailBean.getGoods_id())) {
                    setCommentsVisible(true);
                }
            }
        });

        adapter.setOnCouponClickListener(new GoodDetailJdAdapter.OnCouponClickListener() {
            @Override
            public void onClick() {
                // Coupon handling belongs to the host activity, and this does nothing when
                // activity is null.
                if (activity != null) {
                    activity.handleCouponClick();
                }
            }
        });

        adapter.setOnPrivilegeClickListener(new GoodDetailJdAdapter.OnPrivilegeClickListener() {
            @Override
            public void onPrivilegeClick() {
                // Opens the privilege web page, with the URL from AppConfig and the title "权益特权",
                // through RouteLauncher.
                IntentDataBean intentDataBean = new IntentDataBean();
                intentDataBean.setUrl(AppConfig.getInstance().getPrivilegeUrl());
                intentDataBean.setTitle("权益特权");
                RouteLauncher.openWebPage(GoodsDetailsJdFragment.this.getActivity(), true, null, intentDataBean);

            }
        });

        recycler_goods_detail.setHasFixedSize(true);

        // Uses the application context, so the layout manager does not hold a reference to the
        // activity.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(layoutManager);
        recycler_goods_detail.setAdapter(adapter);

        // Each onScrolled event first updates the title bar, which depends only on the computed
        // offset and dy, and then updates the tab highlight. onScrollStateChanged adds nothing
        // beyond the superclass call.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 根据滚动调节Indicator
                updateTitleBar(dy);

                updateIndicatorForScroll(dy);
            }
        };
        registerScrollListener();

        // Offset in pixels below the list top at which the 详情 item is placed: the status-bar
        // height plus 48dp of title bar. For example, a status bar of 72 px on a 3x screen gives
        // 72 + 144 = 216 px.
        final int indicatorOffset =
                DensityUtil.getStatusBarHeight()
                        + DensityUtil.dp2px(48.0);

        // 滚动到顶部
        linear_detail_indicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 selects the first tab through the "selected < 3" branch of
                // highlightIndicator; the list then jumps to the very top.
                highlightIndicator(0);
                recycler_goods_detail.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        // 滚动到详情
        linear_detail_indicator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_goods_detail.stopScroll();
                highlightIndicator(3);
                // The listener is removed during the jump so the scroll events it produces cannot
                // re-highlight the tabs against the choice just made.
                unregisterScrollListener();

                layoutManager.scrollToPositionWithOffset(3, indicatorOffset);

                // After 200 ms the listener is restored, and updateTitleBar runs once with a
                // positive dy so the title bar matches the new position.
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });

        // The tabs start non-clickable; updateTitleBar makes them clickable once the fade ratio
        // passes 0.3.
        linear_detail_indicator1.setClickable(false);
        linear_detail_indicator2.setClickable(false);

        // This page shows only two tabs, so the third and fourth tabs and both dividers start
        // hidden.
        tv_detail_indicator2.setText("详情");
        linear_detail_indicator3.setVisibility(View.GONE);
        linear_detail_indicator4.setVisibility(View.GONE);
        v_detail_indicator3_cut.setVisibility(View.GONE);
        v_detail_indicator3_cut2.setVisibility(View.GONE);
    }

    /**
     * Removing before adding keeps the listener from being registered twice when this runs again
     * after a jump. Any exception is swallowed.
     */
    private void registerScrollListener() {
        try {
            recycler_goods_detail.removeOnScrollListener(scrollListener);
            recycler_goods_detail.addOnScrollListener(scrollListener);
        } catch (Exception e) {

        }
    }

    private void unregisterScrollListener() {
        try {
            recycler_goods_detail.removeOnScrollListener(scrollListener);
        } catch (Exception e) {

        }
    }

    /**
     * Every scroll direction highlights the first completely visible position. A value of -1 (no
     * item fully visible) falls back to the first visible position.
     */
    private void updateIndicatorForScroll(int dy) {

        //更新Indicator
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int completePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        completePosition = completePosition == -1 ? firstPosition : completePosition;
        // All three branches make the same call, so the highlight depends only on the position,
        // not on the scroll direction.
        if (dy > 0) {
            highlightIndicator(completePosition);

        } else if (dy < 0) {
            highlightIndicator(completePosition);

        } else {
            highlightIndicator(completePosition);

        }
    }

    /**
     * 顶部Indicator渐变和切换
     */
    private void updateTitleBar(int dy) {

        // scrollY is an estimate from computeScrollOffset. It is clamped to 0..600 and scaled to a
        // ratio: for example, 240 gives 0.4, 700 gives 1.0 and a negative value gives 0.
        int scrollY = computeScrollOffset();
        int maxOffset = 600;
        float ratio = Math.min(Math.max(scrollY, 0), maxOffset) / (float) maxOffset;

        // Above a ratio of 0.3, that is a scrollY over 180 px, the title bar and all four tabs
        // become clickable; below it they ignore touches.
        if (ratio > 0.3) {
            linearTitleBac.setEnabled(true);
            linearTitleBac.setClickable(true);
            linear_detail_indicator1.setClickable(true);
            linear_detail_indicator2.setClickable(true);
            linear_detail_indicator3.setClickable(true);
            linear_detail_indicator4.setClickable(true);
        } else {
            linearTitleBac.setEnabled(false);
            linearTitleBac.setClickable(false);
            linear_detail_indicator1.setClickable(false);
            linear_detail_indicator2.setClickable(false);
            linear_detail_indicator3.setClickable(false);
            linear_detail_indicator4.setClickable(false);
        }

        setTitleAlpha(ratio);
        float maxBarOffset = 350;
        double maxBackdropAlpha = 0.3;
        // Equals 1 minus the scrollY clamped to 0..350 and divided by 350, capped at 0.3. For
        // scrollY 0 this is min(1, 0.3) = 0.3; at 280 it is 0.2; from 350 on it is 0. The value
        // holds at 0.3 until scrollY reaches 245 and then fades out.
        float backdropAlpha = (float) (Math.min(1 - Math.min(Math.max(scrollY, 0), maxBarOffset) / maxBarOffset, maxBackdropAlpha));
        viewTitleLeftBac.setAlpha(backdropAlpha);
        viewTitleRightBac.setAlpha(backdropAlpha);

        //渐变40% ~ 60%的时候切换黑色和白色
        if (ratio >= 0.4 && ratio <= 0.6) {
            // Within ratio 0.4–0.6 (scrollY 240–360), downward scrolling picks black icons, and
            // upward scrolling or dy of 0 picks white ones.
            if (dy > 0) {

                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);

            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }

        // This runs on every call after the direction check. The icons left showing are therefore
        // black from ratio 0.55 (scrollY 330) upward and white below that.
        if (ratio >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);

        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }

        // The divider under the title bar appears only at full opacity, that is, at scrollY of 600
        // or more.
        if (ratio >= 1) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }

        // The to-top button shows once the estimated offset exceeds 5000 px. Its click listener is
        // set again on every such scroll event.
        if (scrollY > 5000) {
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycler_goods_detail.stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);

                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(View.GONE);
        }
    }

    /**
     * The title background and the status-bar spacer fade together so they look like one bar. The
     * null check skips both when the title view is not bound.
     */
    private void setTitleAlpha(
            @FloatRange(from = 0.0, to = 1.0) final float alpha) {
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            view_title_bar_fix.setAlpha(alpha);
        }
    }

    /**
     * Estimates the scroll distance as the first visible position times the cached height of item
     * 0, minus the top of the first visible child. For example, with item 0 at 900 px tall and
     * position 2 first visible at top -100, the result is 2 × 900 + 100 = 1900. The height is
     * recorded only while item 0 is visible, so it stays 0 until then.
     */
    private int computeScrollOffset() {
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChild = layoutManager.findViewByPosition(firstPos);
        if (firstPos == 0) {
            firstItemHeight = firstVisibleChild.getHeight();
        }
        return (firstPos) * firstItemHeight - firstVisibleChild.getTop();
    }

    /**
     * Positions 0–2 select the first tab and position 3 selects 详情. Any larger position matches
     * neither branch, so the tabs keep their last state.
     */
    private void highlightIndicator(int selected) {

        if (selected < 3) {
            // 第一个Indicator选中
            tv_detail_indicator1.setTextColor(
                    getActivity().getApplicationContext().getResources()
                            .getColor(R.color.color_big_title));
            tv_detail_indicator2.setTextColor(
                    getActivity().getApplicationContext().getResources()
                            .getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(
                    getActivity().getApplicationContext().getResources()
                            .getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(
                    getActivity().getApplicationContext().getResources()
                            .getColor(R.color.color_goods_name));

            tv_detail_indicator1.setTextSize(15);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);

            tv_detail_indicator1.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
            tv_detail_indicator4.setVisibility(View.VISIBLE);

            view_detail_indicator1.setVisibility(View.VISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        } else if (selected == 3) {

            // 第二个Indicator（详情）选中
            tv_detail_indicator1.setTextColor(
                    getActivity().getApplicationContext().getResources()
                            .getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(
                    getActivity().getApplicationContext().getResources()
                            .getColor(R.color.color_big_title));
            tv_detail_indicator3.setTextColor(
                    getActivity().getApplicationContext().getResources()
                            .getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(
                    getActivity().getApplicationContext().getResources()
                            .getColor(R.color.color_goods_name));

            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(15);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);

            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.VISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A non-empty picture list shows the third tab and its divider, and an empty one hides them.
     * Tabs 1, 2 and 4 are always made visible here.
     */
    private void updateIndicatorVisibility(List<DetailPicBean> details) {
        if (details.size() > 0) {
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
        } else {
            linear_detail_indicator3.setVisibility(View.GONE);

            v_detail_indicator3_cut.setVisibility(View.GONE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            tv_detail_indicator3.setVisibility(View.INVISIBLE);
        }

        linear_detail_indicator1.setVisibility(View.VISIBLE);
        linear_detail_indicator2.setVisibility(View.VISIBLE);
        linear_detail_indicator4.setVisibility(View.VISIBLE);

    }


    /**
     * Builds new media, label and price models from the detail bean, replaces the fields created
     * in initAdapter, and pushes each model to the adapter through its setter.
     */
    private void bindGoodsDetail(GoodsDetailNewBean goodsDetail) {
        int tmall = goodsDetail.getIs_tmall();
        String priceType = goodsDetail.getGoods_price_type();
        // An is_tmall value of 1 gives "天猫" and any other value gives "淘宝". The platform price
        // label is used only when the bean supplies no price type.
        String tmallTxt = tmall == 1 ? "天猫" : "淘宝";
        if (TextUtils.isEmpty(priceType)) {
            priceType = tmall == 1 ? "天猫价" : "淘宝价";
        }
        //header
        // title, allowance, roll pic
        picModel = new DetailMediaInfo();
        String videoUrl = goodsDetail.getVideo_url();
        List<String> pics = goodsDetail.getPic_list();
        List<LocalGoodsResourceBean> resList = new ArrayList<>();
        // The video entry needs at least one picture and is paired with the first one. It goes
        // ahead of the pictures, which are added one entry each; for example, a video and 3
        // pictures give 4 resources.
        if (!TextUtils.isEmpty(videoUrl) && (pics != null && !pics.isEmpty())) {
            resList.add(new LocalGoodsResourceBean(3, pics.get(0), videoUrl));
        }
        if (pics != null && !pics.isEmpty()) {
            for (String pic : pics) {
                resList.add(new LocalGoodsResourceBean(1, pic));
            }
        }
        picModel.setResources(resList);
        picModel.setTitle(goodsDetail.getTitle());
        picModel.setAllowance(goodsDetail.getAllowance());
        adapter.setMediaInfo(picModel);

        // label
        labelModel = new DetailLabelInfo();
        // The id comes from the field rather than the parameter. loadGoodsDetail passes in that
        // same object, so both refer to one bean.
        labelModel.setId(this.goodsDetailBean.getId());
        labelModel.setLabel(goodsDetail.getLabel());
        adapter.setLabelInfo(labelModel);

        // Name, price, sale
        attrModel = new DetailPriceInfo();
        attrModel.setSourcePage(sourcePage);
        attrModel.setOrigin(channel);
        attrModel.setIsTmall(tmall);
        attrModel.setPlatformName(tmallTxt);
        attrModel.setTitle(goodsDetail.getTitle());
        attrModel.setGoodsPriceText(goodsDetail.getGoods_price_text());
        attrModel.setPrice(goodsDetail.getPrice());
        attrModel.setGoodsSaleText(goodsDetail.getGoods_sale_text());
        attrModel.setSellNum(goodsDetail.getSell_num());
        attrModel.setGoodsPriceType(priceType);
        attrModel.setOriginalPrice(goodsDetail.getOriginal_price());

        List<String> goods_tag = goodsDetail.getGoods_tag();

        attrModel.setGoodsTag(goods_tag);

        attrModel.setQuanPrice(goodsDetail.getQuan_price());
        // Joins the coupon start and end times with "-". Java string concatenation writes a null
        // part as "null".
        String couponInfo = goodsDetail.getQuan_start_time() + "-" + goodsDetail.getQuan_time();
        attrModel.setQuanTime(couponInfo);
        attrModel.setUrl(goodsDetail.getUrl());
        attrModel.setStartTime(goodsDetail.getStart_time());
        attrModel.setGoodsEndTime(goodsDetail.getGoods_end_time());
        attrModel.setGoodsQuanText(goodsDetail.getGoods_quan_text());
        attrModel.setRedPacket(goodsDetail.getRed_packet());
        attrModel.setDetails(goodsDetail.getDetails());
        attrModel.setShareCount(goodsDetail.getShare_count());
        //终极返
        if (NumberUtil.toDouble(goodsDetail.getRebateStr()) > 0) {
            attrModel.setRebateStr("¥" + goodsDetail.getRebateStr());
            attrModel.setShowUltimateRebate(goodsDetail.getShow_ultimate_rebate());
            attrModel.setUltimateRebate(goodsDetail.getUltimate_rebate());
        }
        //特殊商品的优惠券文案
        attrModel.setSpecialText(goodsDetail.getSpecial_text());
        adapter.setPriceInfo(attrModel);
    }

    /**
     * Adds nothing beyond the base fragment's error handling.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
