/*
 * Shows the detail page for one product as a single vertical RecyclerView, with a title bar whose
 * look follows the scroll position. initView sizes the status-bar spacer, builds the adapter from
 * placeholder models and then reads the arguments. The arguments bind the main detail
 * synchronously and ask GoodsDetailPresenter for comments, shop, detail pictures, sales and
 * "others bought" data. Each presenter callback replaces or fills one model and pushes it back
 * into the adapter. A single scroll listener converts the approximate scroll offset into title-bar
 * alpha, icon colour, tab clickability and the back-to-top button, and moves the four-tab
 * indicator by first visible adapter position. Tapping a tab jumps to a fixed position while that
 * listener is briefly detached.
 */
package com.evtaria.shoppingguide.page.detail0715.detailtb;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.evtaria.shoppingguide.page.detail.bean.RecommendHotBean;
import com.evtaria.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.evtaria.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.evtaria.shoppingguide.page.detail0715.contract.GoodsDetailContract;
import com.evtaria.shoppingguide.page.detail0715.model.DetailExtraInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailLabelInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailMediaInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPicList;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPriceInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailSpecInfo;
import com.evtaria.shoppingguide.page.detail0715.presenter.GoodsDetailPresenter;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.route.launcher.RouteLauncher;
import com.evtaria.shoppingguide.widget.popmore.PopMoreDialog;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.utinity.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝类型商品详情页
 */

public class GoodsDetailsTbFragment extends BaseMvpFragment implements GoodsDetailContract.View{

    /**
     * Set only when the host activity is a GoodsDetailActivity. Otherwise it stays null and the
     * adapter's back click does nothing.
     */
    private GoodsDetailActivity activity;

    /**
     * description : 显示评论详情
     */

    @Override
    public void onCommentsLoaded(CommentIntroResponse response) {
        // The response is kept even when empty, but the adapter receives null whenever it is null
        // or reports a total count of 0, so an empty comment section is not shown.
        commentIntro = response;
        if (commentIntro != null && commentIntro.getTotalCount() != 0) {
            adapter.setCommentIntro(commentIntro);
        } else {
            adapter.setCommentIntro(null);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    /**
     * description : 显示店铺信息
     */

    @Override
    public void onShopLoaded(ShopInfoResponse.Shop shop) {
        // A null shop leaves the placeholder DetailSpecInfo from initViews in the adapter. A
        // non-null shop gets a fresh wrapper each time.
        if (null != shop) {
            shopInfo = new DetailSpecInfo();
            shopInfo.setShop(shop);
            adapter.setShopInfo(shopInfo);
        }
    }

    /**
     * description : 显示详细图片
     */

    @Override
    public void onPicsLoaded(List<DetailPicBean> pics) {
        // Stored before anything else because selectIndicator reads picList.size() to decide
        // whether the third tab is visible. A null list is accepted here and replaced with an
        // empty one there.
        this.picList=pics;
        updatePicIndicator(picList);
        if (picList != null && !picList.isEmpty()) {
            // Reuses the DetailPicList instance created in initViews instead of creating a new
            // one, then hands it to the adapter again.
            picInfo.setPics(picList);
            adapter.setPicInfo(picInfo);
            // Resets the title bar to fully transparent. It stays that way until the next scroll
            // event recomputes the alpha from the offset.
            setTitleBarAlpha(0);
        }
    }

    /**
     * description : 详情页热销数据
     */

    @Override
    public void onRecommendLoaded(RecommendHotBean bean) {
        if (bean != null) {
            // A new DetailExtraInfo replaces the placeholder. Only the sales value is copied from
            // the response.
            salesInfo = new DetailExtraInfo();
            salesInfo.setSales(bean.getSales());
            adapter.setSalesInfo(salesInfo);
            setTitleBarAlpha(0);
        }
    }

    /**
     * description : 显示他们还买了
     */

    @Override
    public void onOthersBuyLoaded(List<DetailOthersBuyBean> othersBuy) {
        // headerInfo is the DetailMediaInfo that bindGoodsDetail built, so the list is attached to
        // the already-bound media and that same object is pushed to the adapter again. Null or
        // empty lists are ignored.
        if (othersBuy != null && !othersBuy.isEmpty() && headerInfo != null) {
            headerInfo.setOthersBuyList(othersBuy);
            adapter.setMediaInfo(headerInfo);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_tb;
    }

    @Override
    protected void initView(View view) {
        // The cast is guarded, so hosting this fragment in another activity leaves activity null
        // instead of throwing.
        if (getActivity() instanceof GoodsDetailActivity){
            activity=(GoodsDetailActivity)getActivity();
        }
        // The spacer view is set to the status bar height, so the title content sits below the
        // status bar and can fade with it in setTitleBarAlpha.
        int titleBarHeight = DensityUtil.getStatusBarHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        params.height = titleBarHeight;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(params);
        relative_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        relative_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the original intent bean and anchors on the "more" button.
                PopMoreDialog.show(getActivity(), intentBean, relative_title_more);
            }
        });
        // Order matters: initViews creates the adapter and models, which bindGoodsDetail and every
        // presenter callback write into, so it must run before loadIntentData.
        initViews();
        loadIntentData(getArguments());
    }

    /**
     * description : 读取传入参数并请求详情数据
     */

    private void loadIntentData(Bundle bundle) {
        // With no arguments nothing is loaded and the adapter keeps only the empty placeholders.
        if (bundle != null) {
            // intentBean supplies the route, id, relation id and origin. If it is absent, goodsId
            // stays "" and origin stays "dtk".
            intentBean = (IntentGoodsDetailBean) bundle.getSerializable("intentBean");
            if (intentBean!= null) {
                eventRoute = intentBean.getEventRoute();
                goodsId = intentBean.getId();
                relationId = intentBean.getRelationId();
                origin = intentBean.getOrigin();
            }
            // All presenter requests depend on this bean. Comments, shop and pictures are keyed by
            // its goods id, and recommendations take both goodsId from the intent bean and that
            // goods id.
            goodsDetailBean = (GoodsDetailNewBean) bundle.getSerializable("intent_data_goods_detail");
            if (goodsDetailBean != null) {
                ((GoodsDetailPresenter) getPresenter()).loadCommentIntro(getActivity().getApplicationContext(), goodsDetailBean.getGoods_id());
                ((GoodsDetailPresenter) getPresenter()).loadShopInfo(getActivity().getApplicationContext(), goodsDetailBean.getGoods_id());
                ((GoodsDetailPresenter) getPresenter()).loadDetailPics(getActivity().getApplicationContext(), goodsDetailBean.getGoods_id());
                ((GoodsDetailPresenter) getPresenter()).loadRecommend(getActivity().getApplicationContext(), goodsId, goodsDetailBean.getGoods_id(), origin);
                // Binding runs synchronously after the requests are issued, so the header, label
                // and price models are in place before their callbacks can use headerInfo.
                bindGoodsDetail(goodsDetailBean);
                // The "others bought" request is sent only for origin "dtk". A null origin from
                // the intent bean fails this check.
                if ("dtk".equals(origin)) {
                    ((GoodsDetailPresenter) getPresenter()).loadOthersBuy(getActivity().getApplicationContext(), goodsId);
                }
            }
        }
    }

    /**
     * Stores both beans under the keys loadIntentData reads back. Either may be null, in which
     * case the matching part of loading is skipped.
     */
    public static GoodsDetailsTbFragment newInstance(IntentGoodsDetailBean intentGoodsDetailBean,
                                                     GoodsDetailNewBean goodsDetailBean) {
        GoodsDetailsTbFragment fragment = new GoodsDetailsTbFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentGoodsDetailBean);
        bundle.putSerializable("intent_data_goods_detail", goodsDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initBundle(Bundle bundle) {
    }

    /**
     * getPresenter() is cast to GoodsDetailPresenter in loadIntentData, so that code relies on
     * this factory returning that class.
     */
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    /**
     * Models shown by the adapter. initViews creates empty instances, and bindGoodsDetail or a
     * presenter callback may replace each one, after which it must be set on the adapter again.
     */
    private GoodsDetailNewBean goodsDetailBean;
    private DetailMediaInfo headerInfo;
    private DetailSpecInfo shopInfo;
    private DetailExtraInfo salesInfo;
    private CommentIntroResponse commentIntro;
    private DetailPicList picInfo;
    private List<DetailPicBean> picList;
    private DetailLabelInfo labelInfo;
    private DetailPriceInfo priceInfo;

    private IntentGoodsDetailBean intentBean;

    /**
     * The adapter also reports the picture count that selectIndicator and the fourth tab use to
     * place item boundaries.
     */
    private RecGoodDetailNewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * description : GoodsDetailsTbFragment标记从哪里进入
     */
    private String eventRoute;
    /**
     * description : 商品ID
     */
    private String goodsId = "";
    /**
     * description : 关联ID
     */
    private String relationId = "";
    /**
     * description : 商品来源
     */
    private String origin = "dtk";

    @Bind(R.id.relative_goods_detail_top_base)
    RelativeLayout relative_goods_detail_top_base;
    /**
     * description : 标题栏背景
     */
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    /**
     * description : 标题栏背景分割线
     */
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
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
    @Bind(R.id.linear_detail_indicator4)
    LinearLayout linear_detail_indicator4;
    @Bind(R.id.tv_detail_indicator4)
    TextView tv_detail_indicator4;
    @Bind(R.id.view_detail_indicator4)
    View view_detail_indicator4;
    @Bind(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;
    @Bind(R.id.view_title_bar_fix)
    View view_title_bar_fix;
    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    /**
     * description : 一键回顶部
     */
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    /**
     * Kept in one field so attach and detach add and remove the same instance.
     */
    private RecyclerView.OnScrollListener scrollListener;

    private void initViews() {
        // Placeholder models let the adapter be built before any data arrives. Each later setter
        // replaces one of them.
        headerInfo = new DetailMediaInfo();
        labelInfo = new DetailLabelInfo();
        priceInfo = new DetailPriceInfo();
        shopInfo = new DetailSpecInfo();
        commentIntro = new CommentIntroResponse();

        picInfo = new DetailPicList();
        picList = new ArrayList<>();
        picInfo.setPics(picList);
        salesInfo = new DetailExtraInfo();
        adapter = new RecGoodDetailNewAdapter(getActivity(), headerInfo, labelInfo,
                priceInfo, shopInfo, commentIntro, picInfo, salesInfo);

        // goodsDetailBean is read at click time. The panel opens only when its goods id is
        // non-empty.
        adapter.setOnCommentClickListener(() -> {
            if (!TextUtils.isEmpty(goodsDetailBean.getGoods_id())) {
                showComments(true);
            }
        });
        adapter.setOnBackClickListener(new RecGoodDetailNewAdapter.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (activity != null) {
                    activity.handleBackClick();
                }
            }
        });

        adapter.setOnPrivilegeClickListener(new RecGoodDetailNewAdapter.OnPrivilegeClickListener() {
            @Override
            public void onPrivilegeClick() {
                IntentDataBean bean = new IntentDataBean();
                bean.setUrl(AppConfig.getInstance().getPrivilegeUrl());
                bean.setTitle("权益特权");
                RouteLauncher.openWebPage(getActivity(), true, null, bean);
            }
        });
        // The adapter is backed by a LinearLayoutManager held in a field because scroll offset,
        // tab highlighting and tab jumps all query it directly.
        recycler_goods_detail.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                OrientationHelper.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(layoutManager);
        recycler_goods_detail.setAdapter(adapter);


        // Each scroll event first updates the title bar from the offset, then re-highlights the
        // tab for the first visible position.
        scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateTitleBarOnScroll(dy);
                updateIndicatorOnScroll(dy);
            }
        };

        attachScrollListener();


        // Offset passed to scrollToPositionWithOffset so the target item lands just below the
        // status bar plus the 48dp tab strip, not underneath them.
        int indicatorTotalHeight = DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(48.0d/*指示标的高度*/);/*指示标与标题的总高度,指示标高度为48dp*/
        linear_detail_indicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tab jumps to the top with the listener still attached. The scroll
                // events that follow then recompute the title bar, which returns to transparent.
                selectIndicator(0);
                recycler_goods_detail.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });

        linear_detail_indicator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycler_goods_detail.stopScroll();
                selectIndicator(4);
                // The listener is removed before the jump so scroll events during the move cannot
                // overwrite the tab chosen by selectIndicator(4).
                detachScrollListener();
                layoutManager.scrollToPositionWithOffset(4, indicatorTotalHeight);
                // After 200 ms the listener is re-attached and the title bar refreshed once. Only
                // the sign of the argument matters in updateTitleBarOnScroll, and 1 counts as a
                // downward scroll.
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        updateTitleBarOnScroll(1);
                    }
                }, 200);

            }
        });

        linear_detail_indicator3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_goods_detail.stopScroll();
                // Position 5 is the first item treated as the picture section by selectIndicator.
                selectIndicator(5);
                detachScrollListener();
                layoutManager.scrollToPositionWithOffset(5, indicatorTotalHeight);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        updateTitleBarOnScroll(1);
                    }
                }, 200);

            }
        });

        linear_detail_indicator4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_goods_detail.stopScroll();
                // The last section starts after the pictures. For example, with 3 pictures
                // positionItem4 = 9, which selectIndicator maps to the fourth tab because 9 >= 3 +
                // 6.
                int positionItem4 = adapter.getPicList().size() + 6;
                selectIndicator(positionItem4);
                detachScrollListener();
                layoutManager.scrollToPositionWithOffset(positionItem4, indicatorTotalHeight);
                // Only the sign of dy is used inside updateTitleBarOnScroll, so this acts as one
                // more downward-scroll refresh made right after the jump.
                updateTitleBarOnScroll(610);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        updateTitleBarOnScroll(1);
                    }
                }, 200);

            }
        });
        // The tabs start unclickable. updateTitleBarOnScroll enables them only once the title bar
        // alpha passes 0.3.
        linear_detail_indicator1.setClickable(false);
        linear_detail_indicator2.setClickable(false);
        linear_detail_indicator3.setClickable(false);
        linear_detail_indicator4.setClickable(false);
    }

    /**
     * description :  attach监听事件
     */

    private void attachScrollListener() {
        try {
            // Removing first makes attach idempotent, so repeated calls from the tab handlers
            // never register the listener twice.
            recycler_goods_detail.removeOnScrollListener(scrollListener);
            recycler_goods_detail.addOnScrollListener(scrollListener);
        } catch (Exception e) {
        }

    }

    /**
     * description : detach监听事件
     */

    private void detachScrollListener() {
        try {
            recycler_goods_detail.removeOnScrollListener(scrollListener);
        } catch (Exception e) {
        }

    }

    /**
     * description : 滑动过程指示标的动态刷新
     */

    private void updateIndicatorOnScroll(int dy) {
        // Prefers the first fully visible item and falls back to the first partially visible one
        // when none is fully visible (-1). The highlighted tab is chosen the same way whatever the
        // direction of dy.
        int currentPosition = layoutManager.findFirstVisibleItemPosition();
        int completeVisiblePositon = layoutManager.findFirstCompletelyVisibleItemPosition();
        int showPosition = completeVisiblePositon != -1 ? completeVisiblePositon : currentPosition;
        if (dy > 0) {
            selectIndicator(showPosition);
        } else if (dy < 0) {
            selectIndicator(showPosition);
        } else {
            selectIndicator(showPosition);
        }

    }

    /**
     * description : 滚动过程标题状态动态变更
     */

    private void updateTitleBarOnScroll(int dy) {
        // The offset is an estimate from getScrollOffset, and every threshold below is in pixels
        // of that estimate.
        int scrollY = getScrollOffset();
        // Clamped to 0..600 and scaled to 0..1. For example, scrollY 300 gives 0.5 and any scrollY
        // of 600 or more gives 1.
        float integratedAlpha = Math.min(Math.max(scrollY, 0), 600) / 600f;

        // Above 0.3 (scrollY over 180) the title background and the four tabs accept clicks. Below
        // that they are disabled, so taps reach the content under the transparent bar.
        if (integratedAlpha > 0.3) {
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
        setTitleBarAlpha(integratedAlpha);
        // Circle backdrops behind the back and more icons are capped at 0.3 and fade out late.
        // scrollY 0 gives min(1, 0.3) = 0.3, scrollY 280 gives 1 - 0.8 = 0.2, and 350 or more
        // gives 0.
        float backdropAlpha = (float) Math.min(1 - Math.min(Math.max(scrollY, 0), 350) / 350f, 0.3);
        viewTitleLeftBac.setAlpha(backdropAlpha);
        viewTitleRightBac.setAlpha(backdropAlpha);
        if (integratedAlpha >= 0.4 && integratedAlpha <= 0.6) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }
        // Final icon colour: black icons once the bar is at least 0.55 opaque (scrollY 330 or
        // more), white icons below that.
        if (integratedAlpha >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }
        // The divider under the title bar appears only when the bar is fully opaque, at scrollY
        // 600 or more.
        if (integratedAlpha >= 1) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }

        // The back-to-top button is shown past an estimated offset of 5000. Its listener is
        // reassigned on each such scroll event and jumps to position 0 after stopping any fling.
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
     * description :  设置标题栏的透明度
     */

    private void setTitleBarAlpha(@FloatRange(from = 0, to = 1) float alpha) {
        // The guard skips the update when the views are null, as they are after the ViewBinder's
        // unbind.
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            view_title_bar_fix.setAlpha(alpha);
        }

    }

    /**
     * 标记item0的高度
     */
    private int itemHeight = 0;

    /**
     * 相对滚动偏移获取
     */
    private int getScrollOffset() {
        // Estimates the total scroll as position * itemHeight - top of the first visible view.
        // itemHeight is remembered only while item 0 is visible, and every item above the current
        // one is counted at that height. Example: position 2, itemHeight 800 and top -100 give
        // 1700.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstItem = layoutManager.findViewByPosition(position);
        if (position == 0) {
            itemHeight = firstItem.getHeight();
        }
        int firstItemTop = firstItem.getTop();
        return position * itemHeight - firstItemTop;
    }

    /**
     * description : 根据position切换指示标的选中状态
     */
    private void selectIndicator(int position) {
        // A null list from onPicsLoaded is turned into an empty one here, so the size check below
        // cannot fail.
        if (null == picList) {
            picList = new ArrayList<>();
        }
        // With no pictures the third tab and its separator are hidden, and the remaining tabs
        // close up around them.
        if (picList.size() > 0) {
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
        } else {
            linear_detail_indicator3.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
        }
        // Positions 0 to 3 highlight the first tab: darker title colour, 15sp text and a visible
        // underline, while the others use 14sp with a hidden underline.
        if (position >= 0 && position < 4) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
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
        } else if (4 == position) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(15);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.VISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        } else if (5 <= position && position < adapter.getPicList().size() + 6) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(15);
            tv_detail_indicator4.setTextSize(14);
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.VISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        } else if (position >= adapter.getPicList().size() + 6) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(15);
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.VISIBLE);
        }
    }


    /**
     * description : 动态加载详细图列表更新指示标
     */

    private void updatePicIndicator(List<DetailPicBean> list) {
        /**
         * description : 先要确定是否需要绑定详细图
         */
        if (list != null && list.size() > 0) {
            // The third tab and its separator appear only when detail pictures exist. Otherwise
            // both are removed from layout and its text and underline are hidden.
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
        } else {
            linear_detail_indicator3.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            tv_detail_indicator3.setVisibility(View.INVISIBLE);
        }
        // Tabs one, two and four are made visible on every call, whatever the picture list holds.
        linear_detail_indicator1.setVisibility(View.VISIBLE);
        linear_detail_indicator2.setVisibility(View.VISIBLE);
        linear_detail_indicator4.setVisibility(View.VISIBLE);

    }

    private void bindGoodsDetail(GoodsDetailNewBean recentDetail) {
        // isTmall == 1 selects the first of the two platform-name and price-type strings. Any
        // other value selects the second.
        int isTmall = recentDetail.getIs_tmall();
        String priceType = recentDetail.getGoods_price_type();
        String typeName = isTmall == 1 ? "天猫" : "淘宝";
        // The fallback price label is used only when the server sends an empty or null price type.
        if (TextUtils.isEmpty(priceType)) {
            priceType = isTmall == 1 ? "天猫价" : "淘宝价";
        }
        // A new DetailMediaInfo replaces the placeholder, and onOthersBuyLoaded later adds its
        // list to this same object.
        headerInfo = new DetailMediaInfo();
        String video = recentDetail.getVideo_url();
        List<String> bannerList = recentDetail.getPic_list();
        List<LocalGoodsResourceBean> resources = new ArrayList<>();
        // A video entry is added only when both a video URL and at least one banner exist, and it
        // reuses the first banner image. For example, a video with 3 banners yields 4 resources,
        // the video entry first.
        if (!TextUtils.isEmpty(video) && bannerList != null && !bannerList.isEmpty()) {
            resources.add(new LocalGoodsResourceBean(3, bannerList.get(0), video));
        }
        if (bannerList != null && !bannerList.isEmpty()) {
            for (String url : bannerList) {
                resources.add(new LocalGoodsResourceBean(1, url));
            }
        }
        headerInfo.setResources(resources);
        headerInfo.setTitle(recentDetail.getTitle());
        headerInfo.setAllowance(recentDetail.getAllowance());
        adapter.setMediaInfo(headerInfo);
        /**
         * description : 商品标签
         */

        labelInfo = new DetailLabelInfo();
        // The label id comes from the goodsDetailBean field, not from the recentDetail parameter.
        // The two are the same object when called from loadIntentData.
        labelInfo.setId(goodsDetailBean.getId());
        labelInfo.setLabel(recentDetail.getLabel());
        adapter.setLabelInfo(labelInfo);

        

        priceInfo = new DetailPriceInfo();
        // goodsId and origin come from the intent bean, while the other price fields come from the
        // detail bean.
        priceInfo.setGoodsId(goodsId);
        priceInfo.setOrigin(origin);
        priceInfo.setIsTmall(isTmall);
        priceInfo.setPlatformName(typeName);
        priceInfo.setTitle(recentDetail.getTitle());
        priceInfo.setGoodsPriceText(recentDetail.getGoods_price_text());
        priceInfo.setPrice(recentDetail.getPrice());
        priceInfo.setGoodsSaleText(recentDetail.getGoods_sale_text());
        priceInfo.setSellNum(recentDetail.getSell_num());
        priceInfo.setGoodsPriceType(priceType);
        priceInfo.setOriginalPrice(recentDetail.getOriginal_price());
        List<String> goodsTags = recentDetail.getGoods_tag();
        priceInfo.setGoodsTag(goodsTags);
        priceInfo.setQuanPrice(recentDetail.getQuan_price());
        // Start and end of the coupon period joined with "-". A null part appears as the text
        // "null".
        String quanTime = recentDetail.getQuan_start_time()+"-"+recentDetail.getQuan_time();
        priceInfo.setQuanTime(quanTime);
        priceInfo.setUrl(recentDetail.getUrl());
        priceInfo.setStartTime(recentDetail.getStart_time());
        priceInfo.setGoodsEndTime(recentDetail.getGoods_end_time());
        priceInfo.setGoodsQuanText(recentDetail.getGoods_quan_text());
        priceInfo.setRedPacket(recentDetail.getRed_packet());
        priceInfo.setDetails(recentDetail.getDetails());
        priceInfo.setShareCount(recentDetail.getShare_count());
        // The rebate text and the ultimate-rebate fields are set only when the parsed amount is
        // above 0. Otherwise they keep the defaults of the new DetailPriceInfo.
        double rebate = NumberUtil.toDouble(recentDetail.getRebateStr());/*返利金额转换为数值*/
        if (rebate > 0) {
            priceInfo.setRebateStr("¥" + recentDetail.getRebateStr());
            priceInfo.setShowUltimateRebate(recentDetail.getShow_ultimate_rebate());
            priceInfo.setUltimateRebate(recentDetail.getUltimate_rebate());
        }
        priceInfo.setSpecialText(recentDetail.getSpecial_text());
        adapter.setPriceInfo(priceInfo);

    }

    /**
     * description : 评论
     */
    @Bind(R.id.detail_fg_content)
    FrameLayout detailFgContent;
    private GoodsDetailsTbCommentsFragment commentsFragment;
    private boolean commentsShown=false;

    /**
     * Showing replaces whatever is in the container with a new comments fragment built from the
     * current goods id. Hiding only makes the container GONE and leaves the child fragment in
     * place.
     */
    public void showComments(boolean show){
        commentsShown=show;
        if (show){
            detailFgContent.setVisibility(View.VISIBLE);
            // commit() is asynchronous, so the child fragment is attached on a later pass of the
            // fragment manager, not before this method returns.
            getChildFragmentManager().beginTransaction().replace(R.id.detail_fg_content,
                    GoodsDetailsTbCommentsFragment.newInstance(goodsDetailBean.getGoods_id())).commit();
        }else {
            detailFgContent.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when it hid an open comments panel, and false without side effects
     * otherwise.
     */
    public boolean hideCommentsIfShown(){
        if (commentsShown){
            showComments(false);
            return true;
        }
        return false;
    }
}
