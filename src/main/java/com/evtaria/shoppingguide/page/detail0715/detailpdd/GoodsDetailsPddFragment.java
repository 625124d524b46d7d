/*
 * Shows one product's detail page as a vertical list whose sections are drawn by
 * GoodDetailPddAdapter, under a title bar that fades in as the user scrolls. initView sizes the
 * title bar and wires its buttons. initAdapter then creates empty section models and the adapter,
 * and after that bindGoodsDetail reads the bundle written by newInstance and fills the sections.
 * Each scroll callback recomputes an estimated offset, which drives title alpha, icon colours, tab
 * clickability and the back-to-top button, and picks the highlighted tab from the first visible
 * item. A comments screen appears as a child fragment over the list, and handleBackPressed hides
 * it before back reaches the activity.
 */
package com.evtaria.shoppingguide.page.detail0715.detailpdd;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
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
import com.evtaria.shoppingguide.page.detail0715.contract.DetailView;
import com.evtaria.shoppingguide.page.detail0715.adapter.pddadapter.GoodDetailPddAdapter;
import com.evtaria.shoppingguide.page.detail0715.model.DetailExtraInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailLabelInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailMediaInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPicList;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPriceInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailSpecInfo;
import com.evtaria.shoppingguide.page.detail0715.presenter.DetailPresenter;
import com.evtaria.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbCommentsFragment;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.route.launcher.RouteLauncher;
import com.evtaria.shoppingguide.widget.popmore.PopMoreDialog;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.utinity.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 商品详情
 */
public class GoodsDetailsPddFragment extends BaseMvpFragment
        implements DetailView.DetailViewCallback {

    /**
     * Both beans go into the arguments as Serializable under the keys that bindGoodsDetail reads
     * back, so the two places must use the same strings. The detail bean is later cast to
     * PddGoodsDetailBean, so callers must pass that subtype.
     */
    public static GoodsDetailsPddFragment newInstance(IntentGoodsDetailBean bean, GoodsDetailNewBean goodsDetailBean) {
        GoodsDetailsPddFragment fragment = new GoodsDetailsPddFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", bean);
        bundle.putSerializable("intent_data_goods_detail", goodsDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Set from the arguments in bindGoodsDetail and stays null when no detail was passed; the
     * comment click and setCommentsVisible both read its goods id, so both need it bound.
     */
    private GoodsDetailNewBean goodsDetailBean;
    /**
     * These section models start empty in initAdapter and are handed to the adapter. bindDetail
     * replaces mediaInfo, labelInfo and priceInfo with new objects and passes them through the
     * adapter setters, while specInfo, commentIntro, picList and extraInfo keep their initial
     * instances.
     */
    private DetailMediaInfo mediaInfo;
    private DetailLabelInfo labelInfo;
    private DetailPriceInfo priceInfo;
    private DetailSpecInfo specInfo;
    private CommentIntroResponse commentIntro;
    private DetailPicList picList;
    private List<DetailPicBean> detailPics;
    private DetailExtraInfo extraInfo;

    private GoodDetailPddAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    private GoodsDetailActivity activity;
    private IntentGoodsDetailBean intentBean;


    /**
     * True while the comments child fragment is shown; handleBackPressed uses it to decide whether
     * back should only close the comments.
     */
    private boolean commentsShown = false;
    private GoodsDetailsTbCommentsFragment commentsFragment;

    // 商品来源 标记
    private String sourceTag = "";
    // 商品来源 文字
    private String sourceText;
    private String extraText = "";
    // 平台名称
    private String platform = "dtk";

    // titlebar
    @Bind(R.id.view_title_bar_fix)
    View view_title_bar_fix;
    @Bind(R.id.relative_goods_detail_top_base)
    RelativeLayout relative_goods_detail_top_base;
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    // 商品详情、评论......指示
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
    // 返回、右上角更多 图标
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
    // recyclerView
    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    // 置顶
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.v_detail_indicator3_cut2)
    View v_detail_indicator3_cut2;
    @Bind(R.id.detail_fg_content)
    FrameLayout detailFgContent;
    /**
     * Height of the list's first item, recorded by computeScrollOffset whenever position 0 is the
     * first visible item. It stays 0 until then, and the offset estimate uses it as the height of
     * every item.
     */
    private int firstItemHeight = 0;

    /**
     * Returns true when it consumed the back press by hiding the comments, and false when the
     * caller should handle back itself.
     */
    public boolean handleBackPressed() {
        if (commentsShown) {
            setCommentsVisible(false);
            return true;
        } else {
            return false;
        }
    }

    private void initArgs(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_tb;
    }

    @Override
    protected void initView(View rootView) {
        // activity stays null when the host is another Activity type, and in that case the
        // adapter's back callback does nothing.
        if (getActivity() instanceof GoodsDetailActivity) {
            activity = (GoodsDetailActivity) getActivity();
        }

        // 修复titlebar高度
        int mTitleBarHeight = DensityUtil.getStatusBarHeight();
        // The cast requires view_title_bar_fix to sit in a RelativeLayout. Its height becomes the
        // status bar height so the title content starts below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        layoutParams.height = mTitleBarHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(layoutParams);

        relative_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        relative_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopMoreDialog.show(getActivity(), intentBean, relative_title_more);
            }
        });

        // initAdapter must run before bindGoodsDetail because binding pushes data into the adapter
        // that initAdapter creates.
        initAdapter();
        bindGoodsDetail(getArguments());
    }

    private void bindGoodsDetail(Bundle bundle) {
        // When the detail argument is absent, the adapter keeps its empty initial data.
        intentBean = (IntentGoodsDetailBean) bundle.getSerializable("intentBean");
        goodsDetailBean = (GoodsDetailNewBean) bundle.getSerializable("intent_data_goods_detail");
        if (goodsDetailBean != null) {
            // The cast throws if the argument is some other GoodsDetailNewBean subtype. The
            // adapter gets the whole bean, and bindDetail then splits it into the section models.
            adapter.setGoodsDetail((PddGoodsDetailBean) goodsDetailBean);
            bindDetail(goodsDetailBean);
        }
    }

    /**
     * Each time comments are shown, a new comments fragment for the current goods id replaces
     * whatever the container held, so reopening starts fresh. Hiding only sets the container to
     * GONE and does not remove the fragment.
     */
    public void setCommentsVisible(boolean commentsVisible) {
        commentsShown = commentsVisible;
        if (commentsVisible) {
            detailFgContent.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction().replace(R.id.detail_fg_content,
                    GoodsDetailsTbCommentsFragment.newInstance(goodsDetailBean.getGoods_id())).commit();
        } else {
            detailFgContent.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        mediaInfo = new DetailMediaInfo();
        labelInfo = new DetailLabelInfo();
        priceInfo = new DetailPriceInfo();
        specInfo = new DetailSpecInfo();
        commentIntro = new CommentIntroResponse();
        picList = new DetailPicList();
        detailPics = new ArrayList<>();
        picList.setPics(detailPics);
        extraInfo = new DetailExtraInfo();
        // The adapter receives these empty models at construction, so its sections exist before
        // any data is bound and stay empty if no detail argument arrives.
        adapter = new GoodDetailPddAdapter(getActivity(), mediaInfo, labelInfo, specInfo, commentIntro, picList, extraInfo);

        // -------------- 初始化评论段
        adapter.setOnCommentClickListener(() -> {
            // Comments open only for a non-empty goods id, and the check reads goodsDetailBean,
            // which must already be bound.
            if (!TextUtils.isEmpty(goodsDetailBean.getGoods_id())) {
                setCommentsVisible(true);
            }
        });

        adapter.setOnBackClickListener(new GoodDetailPddAdapter.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (activity != null) {
                    activity.handleBackClick();
                }
            }
        });

        adapter.setOnPrivilegeClickListener(new GoodDetailPddAdapter.OnPrivilegeClickListener() {
            @Override
            public void onPrivilegeClick() {
                // h5 跳转 权益
                IntentDataBean intentData = new IntentDataBean();
                intentData.setUrl(AppConfig.getInstance().getPrivilegeUrl());
                intentData.setTitle("权益特权");
                RouteLauncher.openWebPage(getActivity(), true, null, intentData);
            }
        });

        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip relaying out the RecyclerView itself.
        recycler_goods_detail.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), RecyclerView.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(layoutManager);

        recycler_goods_detail.setAdapter(adapter);

        // 监听事件
        scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both updates run on every scroll callback, with dy positive when the content
                // moves up.
                updateTitleBar(dy);
                updateIndicator(dy);
            }
        };
        // The helper removes the listener before adding it, so the same listener is never attached
        // twice.
        registerScrollListener();

        // indicator点击事件
        final int infoHeight = DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(48.0);
        linear_detail_indicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to item 0 with no offset, which is the top of the list. stopScroll first
                // ends any fling so it does not carry on after the jump.
                setIndicatorSelected(0);
                recycler_goods_detail.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        linear_detail_indicator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycler_goods_detail.stopScroll();
                // Position 3 is the target that setIndicatorSelected maps to the second tab. The
                // listener is removed during the jump so the scroll callbacks it causes do not
                // reset the tab from positions passed on the way. After 200 ms the listener is
                // added back, and updateTitleBar(1) refreshes the title bar for the new position
                // as a positive scroll.
                setIndicatorSelected(3);
                unregisterScrollListener();
                layoutManager.scrollToPositionWithOffset(3, infoHeight);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });

        // Tabs start unclickable because the title bar is transparent at the top; updateTitleBar
        // makes them clickable once ratio passes 0.3.
        linear_detail_indicator1.setClickable(false);
        linear_detail_indicator2.setClickable(false);
        tv_detail_indicator2.setText("详情");

        // 初始化隐藏视图
        linear_detail_indicator3.setVisibility(View.GONE);
        linear_detail_indicator4.setVisibility(View.GONE);
        v_detail_indicator3_cut.setVisibility(View.GONE);
        v_detail_indicator3_cut2.setVisibility(View.GONE);
    }

    private void registerScrollListener() {
        // Exceptions from removing or adding are caught and ignored, so registering never throws
        // to its caller.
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

    private void updateIndicator(int dy) {
        // The first completely visible position wins over the first visible one, unless it is -1
        // because no item is fully visible.
        int position = layoutManager.findFirstVisibleItemPosition();
        int completePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (completePosition != -1) {
            position = completePosition;
        }

        // All three branches pass the same position, so the highlighted tab depends only on
        // position, not on scroll direction.
        if (dy > 0) {
            //向上滑动
            setIndicatorSelected(position);
        } else if (dy < 0) {
            //向下滑动
            setIndicatorSelected(position);
        } else {
            // 或者不变
            setIndicatorSelected(position);
        }
    }

    private void updateTitleBar(int dy) {
        // 获取滚动距离
        int offset = computeScrollOffset();
        // 最大距离
        int maxOffset = 600;
        // titleBar 颜色渐变最大距离
        int maxBarOffset = 350;
        // Maps the estimated offset to a ratio from 0 to 1 over the first 600 px, with negative
        // offsets counted as 0. Offset 180 gives 0.3, the point where the title bar and tabs
        // become clickable, and offset 300 gives ratio and title alpha 0.5.
        float ratio = Math.min(Math.max(offset, 0), maxOffset) / (float) maxOffset;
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
        // Button backgrounds fade over the first 350 px but are capped at 0.3. Offset 0 gives
        // min(1, 0.3) = 0.3, offset 245 gives 0.3, offset 280 gives 0.2, and from 350 on they are
        // 0.
        float alphaBac = (float) Math.min(1 - Math.min(Math.max(offset, 0), maxBarOffset) / (float) maxBarOffset, 0.3);
        viewTitleLeftBac.setAlpha(alphaBac);
        viewTitleRightBac.setAlpha(alphaBac);
        // Ratio 0.40 to 0.60 corresponds to offsets 240 to 360.
        if (ratio >= 0.40 && ratio <= 0.60) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }
        // Ratio 0.55 is offset 330; from there the back and more icons use the dark images, and
        // below it the light ones.
        if (ratio >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }
        // The divider line shows only once the offset reaches 600, where the title is fully
        // opaque.
        if (ratio >= 1.0f) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }

        // 回到顶部
        if (offset > 5000) {
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycler_goods_detail.stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(View.GONE);
        }
    }

    /**
     * 设置title透明度
     */
    private void setTitleAlpha(@FloatRange(from = 0.0D, to = 1.0D) float alpha) {
        // The null check keeps alpha changes from failing once unbind has cleared the views.
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            view_title_bar_fix.setAlpha(alpha);
        }
    }

    /**
     * 获取滚动距离
     */
    private int computeScrollOffset() {
        // Estimates total scroll distance as position times firstItemHeight minus the first
        // visible item's top, which assumes all earlier items are as tall as the first. With
        // position 0 and top -120 the result is 120; with firstItemHeight 800, position 2 and top
        // -50 it is 1650. Until position 0 has been seen, firstItemHeight is 0 and only -top
        // counts. A laid-out first visible item is required because its view is read directly.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstItem = layoutManager.findViewByPosition(position);
        if (position == 0) {
            // 记录第一个item高度
            firstItemHeight = firstItem.getHeight();
        }
        return position * firstItemHeight - firstItem.getTop();
    }

    private void setIndicatorSelected(int position) {
        // Positions below 3 highlight the first tab and position 3 the second tab, using a darker
        // colour, size 15 against 14, and the underline view. Any position above 3 leaves the tabs
        // as they were; for example, scrolling to item 5 keeps whichever tab was last set.
        if (position < 3) {
            //选中第一个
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
        } else if (3 == position) {
            //选中第二个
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
        }
    }

    /**
     * 更新indicator
     */
    private void updateIndicatorVisibility(List<DetailPicBean> picList) {
        // A non-empty picture list reveals tab three and its separator, and an empty one hides
        // them. Tabs one, two and four are shown in either case.
        if (picList.size() > 0) {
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
     * 绑定数据
     */
    private void bindDetail(GoodsDetailNewBean detail) {

        // The local sourceText shadows the field of the same name. is_tmall equal to 1 picks the
        // first platform name and any other value picks the second, and an empty price type falls
        // back to the matching default label.
        int is_tmall = detail.getIs_tmall();
        String goodsPriceType = detail.getGoods_price_type();

        // 自定义商品来源 名称
        String sourceText;
        if (is_tmall == 1) {
            sourceText = "天猫";
        } else {
            sourceText = "淘宝";
        }
        if (TextUtils.isEmpty(goodsPriceType)) {
            if (is_tmall == 1) {
                goodsPriceType = "天猫价";
            } else {
                goodsPriceType = "淘宝价";
            }
        }

        // 主图
        mediaInfo = new DetailMediaInfo();
        // 视频Url
        String video_url = detail.getVideo_url();
        // 轮播图
        List<String> pic_list = detail.getPic_list();
        // 数据加入列表
        List<LocalGoodsResourceBean> mResList = new ArrayList<>();

        // 存在视频
        if (!TextUtils.isEmpty(video_url) && pic_list != null && !pic_list.isEmpty())
            mResList.add(new LocalGoodsResourceBean(3, pic_list.get(0), video_url));
        // With a video and pictures, the first resource is a type-3 entry that pairs the first
        // picture as cover with the video URL, followed by one type-1 entry per picture; a video
        // and 3 pictures give 4 resources. A video with no pictures adds nothing.
        if (pic_list != null && !pic_list.isEmpty()) {
            for (String picUrl : pic_list)
                mResList.add(new LocalGoodsResourceBean(1, picUrl));
        }
        mediaInfo.setResources(mResList);
        // 标题
        mediaInfo.setTitle(detail.getTitle());
        // 商品补贴
        mediaInfo.setAllowance(detail.getAllowance());
        adapter.setMediaInfo(mediaInfo);

        // 标签
        labelInfo = new DetailLabelInfo();
        // The id is read from the field goodsDetailBean, which bindGoodsDetail set to the same
        // object passed here as detail.
        labelInfo.setId(goodsDetailBean.getId());
        labelInfo.setLabel(detail.getLabel());
        adapter.setLabelInfo(labelInfo);

        // 价格
        priceInfo = new DetailPriceInfo();
        // 来源平台
        priceInfo.setSourcePage(sourceTag);
        // 来源平台
        priceInfo.setOrigin(platform);
        // Source page and origin come from the fields sourceTag and platform, and the tmall flag
        // and the derived platform name follow.
        priceInfo.setIsTmall(is_tmall);
        // 来源
        priceInfo.setPlatformName(sourceText);
        priceInfo.setTitle(detail.getTitle());
        // 券后文字描述
        priceInfo.setGoodsPriceText(detail.getGoods_price_text());
        // 券后价格
        priceInfo.setPrice(detail.getPrice());
        // 到手文字描述
        priceInfo.setGoodsSaleText(detail.getGoods_sale_text());
        // 销量
        priceInfo.setSellNum(detail.getSell_num());
        // 淘宝价类型
        priceInfo.setGoodsPriceType(goodsPriceType);
        // 淘宝价
        priceInfo.setOriginalPrice(detail.getOriginal_price());
        List<String> goods_tag = detail.getGoods_tag();
        priceInfo.setGoodsTag(goods_tag);
        // 优惠券金额
        priceInfo.setQuanPrice(detail.getQuan_price());
        // 有效期
        String quanRange = detail.getQuan_start_time() + "-" + detail.getQuan_time();
        // The validity text joins the coupon start and end times with a hyphen, so start A and end
        // B give "A-B".
        priceInfo.setQuanTime(quanRange);
        // 优惠券 url
        priceInfo.setUrl(detail.getUrl());

        // 标签状态和文案 start
        priceInfo.setStartTime(detail.getStart_time());
        priceInfo.setGoodsEndTime(detail.getGoods_end_time());
        priceInfo.setGoodsQuanText(detail.getGoods_quan_text());
        priceInfo.setRedPacket(detail.getRed_packet());
        priceInfo.setDetails(detail.getDetails());
        priceInfo.setShareCount(detail.getShare_count());
        // Rebate fields are set only when the rebate parses to more than 0. For example, "2.5"
        // becomes "¥2.5", while 0 leaves all three rebate fields at the defaults of the fresh
        // priceInfo.
        if (NumberUtil.toDouble(detail.getRebateStr()) > 0.0) {
            priceInfo.setRebateStr("¥" + detail.getRebateStr());
            priceInfo.setShowUltimateRebate(detail.getShow_ultimate_rebate());
            priceInfo.setUltimateRebate(detail.getUltimate_rebate());
        }
        priceInfo.setSpecialText(detail.getSpecial_text());
        // 标签状态 end
        adapter.setPriceInfo(priceInfo);
    }


    @Override
    public void onError(Throwable error) {
        // Error handling is left entirely to BaseMvpFragment.
        super.onError(error);
    }

    /**
     * Supplies the presenter that BaseMvpFragment uses for this view; a new one is made on each
     * call.
     */
    protected DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

}
