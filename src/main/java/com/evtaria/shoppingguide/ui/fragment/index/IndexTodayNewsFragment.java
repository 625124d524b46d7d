/*
 * Runs a home page with a title bar (logo and hot-search text), a custom tab strip over a
 * HackyViewPager, a drop-down grid menu for jumping to a page, an error reload area and a
 * draggable floating ad. The fragment builds the views, and TodayNewsPresenter, created in
 * initPresenter, fills them through the TodayNewsView getters. initViews inflates the layout and
 * stores the pop and float-button views. ButterKnife fills the @Bind fields in onCreateView, and
 * initView then wires the clicks and asks the presenter to set up the title, hot search, tabs and
 * float ad. The pop menu's state is kept in deployState, 0 closed and 1 open; setDeployPopVisible
 * changes it, and initView resets it to 0.
 */
package com.evtaria.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.evtaria.shoppingguide.ui.activity.GoodsSearchActivity;
import com.evtaria.shoppingguide.ui.fragment.view.TodayNewsView;
import com.evtaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.evtaria.shoppingguide.ui.widget.DragFloatView;
import com.evtaria.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.lib_base.log.LogUtil;

/**
 * The fragment's pop menu, float button views, deploy state and presenter are held in static
 * fields, so the static getters, loadData and handleBackKey reach whichever instance last ran
 * initViews and initPresenter.
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayNewsView {

    //布局
    private static LinearLayout popLayout, toTopLayout, floatNumLayout;
    private static ImageView deployImage;
    private static GridView deployGrid;
    private static Animation deployRotateAnim, popGridAnim, layoutDismissAnim;
    /**
     * Written when a show or hide animation starts, not when it ends, so it can read 0 while the
     * pop is still fading out.
     */
    private static int deployState;
    private static TextView chosenTypeText, currentNumText, totalNumText;
    private static View popCloseView, cutLine;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout titleNewLayout;
    //Tab
    private CustomTabLayout tabLayout;
    //P
    private static TodayNewsPresenter presenter;

    /**
     * 获取回顶部浮动按钮及相关View
     */
    public static RelativeLayout getFloatBtnLayout() {
        // Returns null until some instance has run initViews.
        return floatBtnLayout;
    }

    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * 加载数据
     */
    public static void loadData() {
        // presenter is read without a check, so initPresenter must have run first. This repeats
        // the title and hot-search setup and refreshes the pages, but it does not rebuild the tabs
        // or the float ad as initView does.
        presenter.initTitle();
        presenter.initHotSearch();
        presenter.refreshPages();
    }

    /**
     * 选择Tab
     */
    private void selectPage(int position) {
        // The pop is closed before the pager moves; the true argument makes the scroll smooth.
        setDeployPopVisible(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * 拦截Back键，非Back键返回true
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts as true, so any key other than Back is reported as handled; for example,
        // KEYCODE_MENU skips the if and returns true.
        boolean handled = true;
        // isShown() is true only when popLayout and all its ancestors are visible, and the switch
        // compares its text form, "true" or "false".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断Deploy状态，分别处理返回事件
            switch (popLayout.isShown() + "") {
                // Back while the pop is on screen closes it and consumes the key.
                case "true":
                    setDeployPopVisible(false);
                    break;
                // Back with the pop hidden returns false, so the caller runs its normal back
                // handling.
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    /**
     * 初始化Deploy展开Grid选项菜单
     */
    private void initDeployGrid() {
        // Grid data is reloaded every time the menu is about to open, because the deploy click
        // calls this method before each show.
        presenter.loadDeployGridData();
        // A new listener replaces the old one on each call, so repeated opens leave a single
        // handler. The grid position is used directly as the pager index, so the third cell
        // selects page 2.
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开搜索界面
     */
    private void openSearch() {
        // The pop is closed before the search screen opens; if the pop is already closed, this
        // call does nothing.
        setDeployPopVisible(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);//页面跳转信息封装
        activity.startActivity(intent);
    }

    //界面层
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;//Title，新的Logo图
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;//Title，跳转搜索入口
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;//Title，Logo新的布局
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;//Title，今日热搜文案
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;//Deploy部分，点击展开选项
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * 构造新的对象
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        // The tag goes into the fragment arguments, which Android keeps when it recreates the
        // fragment, unlike constructor parameters.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 改变选项按钮状态
     */
    private static void setDeployPopVisible(boolean visible) {
        // Opening rotates the deploy arrow from 0 to 180, shows popLayout, plays the grid's show
        // animation, reveals the chosen-type text and marks the state as open.
        if (visible) {
            // reset needs deployRotateAnim already loaded; the deploy click loads it before each
            // call here.
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);//加载动画
            deployImage.startAnimation(deployRotateAnim);//开始动画

            popLayout.setVisibility(View.VISIBLE);
            popGridAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popGridAnim);

            chosenTypeText.setVisibility(View.VISIBLE);

            deployState = 1;
        } else if (popLayout.isShown()) {
            // The hide branch runs only while the pop is on screen. Closing a menu that is already
            // closed, as openSearch may do, changes nothing, not even deployState.
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);//加载动画
            deployImage.startAnimation(deployRotateAnim);//开始动画

            popGridAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
            deployGrid.startAnimation(popGridAnim);
            layoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);

            // popLayout is hidden only when the grid's dismiss animation ends, so the grid stays
            // visible while it plays; the chosen-type text goes as soon as the animation starts.
            popGridAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    chosenTypeText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    popCloseView.setClickable(true);
                    popLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // deployState becomes 0 at once while popLayout stays visible until the animation
            // ends, so a deploy click in that window takes the open branch again.
            deployState = 0;
        }
    }

    /**
     * Left empty; the first data comes from the presenter calls in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The tab view is inflated against the frame without attaching it, so it gets the frame's
        // layout params, and then it is added explicitly.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        // The lookup runs after addView, so custom_smart_text_tab must be inside
        // layout_indicator_custom_tab_new, or tabLayout stays null.
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // All these presenter calls need the views bound in initViews and by ButterKnife,
        // because initView uses them.
        presenter.initTitle();
        presenter.initHotSearch();
        presenter.initTabs();
        presenter.initFloatAd();
        // Only the search entry uses the fragment's own onClick; the other click handlers here are
        // anonymous.
        linearTitleTodaySearch.setOnClickListener(this);
        //Pop展开收起
        deployState = 0;
        // deployState was reset to 0 just above because the static field may still hold 1 from an
        // earlier instance whose pop was open. The close area behind the pop hides the pop.
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeployPopVisible(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each deploy click loads a fresh 0-to-180 rotation and sets it on the arrow
                // without starting it, so deployRotateAnim is loaded before setDeployPopVisible
                // resets it.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);//加载动画
                deployImage.setAnimation(deployRotateAnim);
                // State 0 opens the menu and state 1 closes it; any other value leaves the click
                // with no effect. Closing from here also makes the pager unfocusable.
                if (deployState == 0) {
                    initDeployGrid();//显示之前，初始化选项Grid
                    setDeployPopVisible(true);
                } else if (deployState == 1) {
                    setDeployPopVisible(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    /**
     * Must run before initView, whose first lines call this presenter; each call replaces the
     * static presenter with one tied to this instance.
     */
    @Override
    public void initPresenter() {
        //presenter
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle savedInstanceState) {
        View view = super.onCreateView(paramLayoutInflater, paramViewGroup, savedInstanceState);
        // Binds the @Bind fields to the view returned by super; onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        //日志
        LogUtil.debug("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The inflated layout goes into rootView, and the static views are taken from it. Each id must
     * be in fragment_index_today, or its field is null and the matching static getter returns
     * null.
     */
    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //fragment有关界面
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        //给控件赋值
        popLayout = rootView.findViewById(R.id.layout_today_pop);
        deployImage = rootView.findViewById(R.id.img_today_deploy);
        deployGrid = rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets only the @Bind fields to null. The static views from initViews keep
        // their values.
        ButterKnife.unbind(this);
        //日志
        LogUtil.debug("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public TextView getHotSearchDescView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }

    /**
     * Returns the static grid from the latest initViews, which is the grid the presenter fills in
     * loadDeployGridData.
     */
    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Only the search entry is registered with this listener, so any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                //打开搜索
                openSearch();
                break;
        }
    }

    /**
     * Logs the lifecycle event only; data loads through initView or loadData, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        //日志
        LogUtil.debug("Frag_status------->", "onResume");
    }
}
