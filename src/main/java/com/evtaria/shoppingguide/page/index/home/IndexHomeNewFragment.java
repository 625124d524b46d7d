/*
 * Runs the app's home screen: a top bar with search, sign-in and message entries, a tab strip over
 * a pager of category pages, a category grid popup, floating buttons and a login tip.
 * initContentView inflates the layout and copies several views into static fields that other
 * classes read through static getters. onCreateView binds the annotated fields, registers for
 * EventBus login events, sets the float margin and installs the retry view. initView then wires
 * the listeners and asks the presenter to build the page. The presenter does the data work and
 * reaches the views back through the IndexHomeNewView getters. The popup's open state is kept in
 * popState and isCategoryPopOpen, and setCategoryPopVisible is where both are switched.
 */
package com.evtaria.shoppingguide.page.index.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.GuideApplication;
import com.evtaria.shoppingguide.account.UserManager;
import com.evtaria.shoppingguide.cache.state.HomeStateHolder;
import com.evtaria.shoppingguide.model.SystemDt;
import com.evtaria.shoppingguide.page.index.home.presenter.IndexHomeNewPresenter;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.page.personal.msg.MessageActivity;
import com.evtaria.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.picload.PicLoader;
import com.evtaria.shoppingguide.util.stat.track.AppStatTracker;
import com.evtaria.shoppingguide.util.stat.page.event.PageStatHelper;
import com.evtaria.shoppingguide.util.stat.page.event.StatEventBuilder;
import com.evtaria.shoppingguide.widget.HackyViewPager;
import com.evtaria.shoppingguide.widget.HomeLoginTipView;
import com.evtaria.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.config.AppConfigUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_base.prefs.PrefsHelper;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-新
 */

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeNewView {

    /**
     * Tells an outside listener about visibility changes: onVisible reports true after refreshing
     * the page, and onInvisible reports false before hiding it through the presenter.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    // 顶部定位线
    private static View indexHomeLineSnapTop;
    // 底部定位线
    private static View indexHomeLineSnapBottom;
    // 策略 base
    private static LinearLayout indexHomeStrategyBase;

    private static TextView textFloatBtnNumCurrent;
    private static TextView textFloatBtnNumTotal;

    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;

    // 板块是否在首页显示的标志
    public static boolean isHomeActive = false;
    // 分类页是否显示的标志
    public static boolean isCategoryPopOpen = false;

    // 分类 root
    @Bind(R.id.index_home_category_root)
    RelativeLayout index_home_category_root;
    // 搜索条
    @Bind(R.id.index_home_new_sub_base)
    LinearLayout index_home_new_sub_base;
    // 搜索栏2
    @Bind(R.id.layout_title_style4_base)
    View layoutTitleStyle4Base;
    // 顶部搜索
    @Bind(R.id.index_home_search_base)
    LinearLayout indexHomeNewTopBase;

    // 策略 - 隐藏
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    // 策略 - 点击
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    // 搜索搜索框
    @Bind(R.id.search_edit_border_layout)
    LinearLayout search_edit_border_layout;
    // 推荐关键字
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    // 搜索图标/输入框
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;

    // 签到按钮（带提示文字）
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    // 未签到按钮 base
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    // 未签到按钮
    @Bind(R.id.img_index_home_not_sign_pic)
    AppCompatButton img_index_home_not_sign_pic;
    // 未签到按钮
    @Bind(R.id.img_index_home_not_sign_pic2)
    AppCompatButton img_index_home_not_sign_pic2;
    // 提示文字
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    // 已签到按钮 base
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    // 已签到按钮
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    // 消息按钮
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    // 消息提示点
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    // 消息按钮-低样式2
    @Bind(R.id.linear_index_home_msg_base2)
    LinearLayout linear_index_home_msg_base2;

    // 分类 tab
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    /**
     * Not bound by annotation: it lives inside the indicator layout that initView inflates into
     * frame_index_home_tab_base, and is looked up there.
     */
    private CustomTabLayout tabLayout;

    // 状态栏高度
    private int statusBarHeight;
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;

    // 状态控制 - 分类
    private int popState;
    // 首页分类弹窗
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gidViewIndexHomePop;
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;
    // 动画
    private Animation popAnimation;
    // 分类打开提示
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;

    // 浮动按钮
    public static LinearLayout linearFloatBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;

    // 带图文案的浮动窗容器
    static LinearLayout dragFloatViewIndexAd;

    // 提示登录
    @Bind(R.id.login_tip_view)
    HomeLoginTipView homeLoginTipView;

    // 加载状态
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;

    private IndexHomeNewPresenter presenter;

    private VisibilityListener visibilityListener;

    /**
     * The tag is stored under the "tag" argument key; this class never reads it back.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static View getIndexHomeLineSnapTop() {
        return indexHomeLineSnapTop;
    }

    public static View getIndexHomeLineSnapBottom() {
        return indexHomeLineSnapBottom;
    }

    // 策略 base
    public static View getIndexHomeStrategyBase() {
        return indexHomeStrategyBase;
    }

    public static LinearLayout getDragFloatViewIndexAd() {
        return dragFloatViewIndexAd;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTextFloatBtnNumCurrent() {
        return textFloatBtnNumCurrent;
    }

    public static TextView getTextFloatBtnNumTotal() {
        return textFloatBtnNumTotal;
    }

    /**
     * 获取返回顶部按钮
     */
    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * 处理按键事件：返回键时若分类弹窗展开则收起
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returns true, meaning the key is consumed, when back closes an open popup and for every
        // key that is not back. Only back with no popup on screen returns false. If the lookup
        // throws, for example after the views were unbound, the exception is swallowed and the
        // method still returns true.
        boolean handle = true;
        switch (keyCode) {
            // 返回键
            case KeyEvent.KEYCODE_BACK: {
                try {
                    if (linearIndexHomePopBase.isShown()) {
                        setCategoryPopVisible(false);
                    } else {
                        handle = false;
                    }
                } catch (Exception ignored) {
                }
                break;
            }

            default:
                break;
        }
        return handle;
    }

    /**
     * 刷新界面
     */
    public void refreshContent() {
        // Does nothing until initPresenter has created the presenter; releaseContent below behaves
        // the same way.
        if (presenter != null) {
            presenter.refreshPage();
        }
    }

    /**
     * 暂停界面
     */
    public void releaseContent() {
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The annotated fields resolve against the view the base class returns, so binding must
        // come right after this call. Binding throws if that view lacks any required id.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // Registration enables the Event(LoginPoster) subscriber. onDestroyView undoes it, guarded
        // by isRegistered.
        EventBus.getDefault().register(this);

        linearFloatBase = view.findViewById(R.id.linear_float_base);
        // 这里描述一下，先取得悬浮窗linearLayout的LayoutParams的左右边距
        ViewGroup.LayoutParams layoutParams = linearFloatBase.getLayoutParams();
        // A view that has no layout params yet gets wrap-content params here, so the margin step
        // below always has something to start from.
        if (null == layoutParams) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Existing margin params keep their left, top and bottom margins and only the right margin
        // is set to 10 dp. Any other params type is wrapped in new margin params whose other three
        // margins are zero.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = (DensityUtil.dp2px(10));
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, DensityUtil.dp2px(10), 0);
        }
        // In the first branch this sets back the same params object, which is what makes the
        // changed margin take effect in layout.
        linearFloatBase.setLayoutParams(marginLayoutParams);

        updateLoginTip();

        // The view is inflated with no parent, so the attributes on its root layout params are
        // dropped. Its retry button reloads through the presenter, which must exist by the time it
        // is tapped.
        View errView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_network_error_view, null);
        errView.findViewById(R.id.button).setOnClickListener(view1 -> {
            presenter.loadData();
        });
        load_status_view.setCustomFailedView(errView);
        return view;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class field, and applyThemeColors reads it, so it has to be
        // assigned before that call at the end.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        indexHomeLineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        indexHomeLineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);

        // 策略 base
        indexHomeStrategyBase = rootView.findViewById(R.id.index_home_strategy_base);

        textFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        textFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);

        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);

        // 带图文案的浮动窗
        dragFloatViewIndexAd = rootView.findViewById(R.id.drag_float_view_index_ad);

        applyThemeColors();
    }

    /**
     * 更新返回顶部图标、标题及自定义主题色
     */
    @SuppressLint("RestrictedApi")
    private void applyThemeColors() {
        ImageView backTopImg = rootView.findViewById(R.id.backTopImg);
        // The stored value under "backTopImg" is treated as an image URL. TextUtils.isEmpty counts
        // both a missing (null) and an empty value as absent, and then the bundled to-top icon is
        // shown.
        String backTopImgUrl = PrefsHelper.getInstance(getContext()).getString("backTopImg");
        if (!TextUtils.isEmpty(backTopImgUrl)) {
            PicLoader.loadUrl(getContext(), backTopImgUrl, backTopImg);
        } else {
            PicLoader.loadResource(getContext(), R.drawable.icon_norm_to_top, backTopImg);
        }

        TextView indexHomeTopSearchAppTitle = rootView.findViewById(R.id.index_home_top_search_app_title);
        indexHomeTopSearchAppTitle.setText(AppConfigUtil.getAppName(GuideApplication.getAppContext()));

        // 更新自定义样式
        SystemDt.DataEntity.CustomColorEntity customColorEntity = GuideApplication.getAppConfig().getCustomColor();
        // Custom colors need at least three entries, and only the third one is used. An unparsable
        // color string makes Color.parseColor throw, and nothing here catches it.
        if (customColorEntity != null && customColorEntity.getColor() != null && customColorEntity.getColor().size() > 2) {
            // The same color is applied as a background tint list to the buttons and as a plain
            // int to the texts and the app title.
            ColorStateList msgImgColor = ColorStateList.valueOf(Color.parseColor(customColorEntity.getColor().get(2)));
            int msgImgTxtColor = Color.parseColor(customColorEntity.getColor().get(2));
            // 主按钮 1 - 消息
            AppCompatButton normalImg = rootView.findViewById(R.id.msgImg);
            normalImg.setSupportBackgroundTintList(msgImgColor);
            // 主按钮 1 - 消息 - 文字
            TextView normalText = rootView.findViewById(R.id.msgText);
            normalText.setTextColor(msgImgTxtColor);

            // 主按钮 2 - 签到
            AppCompatButton signImg = rootView.findViewById(R.id.img_index_home_not_sign_pic);
            signImg.setSupportBackgroundTintList(msgImgColor);
            // 主按钮 2 - 签到 - 文字
            TextView signText = rootView.findViewById(R.id.tv_index_home_not_sign_remind);
            signText.setTextColor(msgImgTxtColor);

            // 主按钮 3 - 签到
            AppCompatButton signImg2 = rootView.findViewById(R.id.img_index_home_not_sign_pic2);
            signImg2.setSupportBackgroundTintList(msgImgColor);

            // 样式4 - 消息
            AppCompatButton normalImg2 = rootView.findViewById(R.id.style4_msg_img);
            normalImg2.setSupportBackgroundTintList(msgImgColor);

            // 标题文字
            indexHomeTopSearchAppTitle.setTextColor(msgImgTxtColor);
        }

    }

    /**
     * Returns the label that PackageManager reports for this app. It returns null when the context
     * is null or when the lookup throws, after printing the stack trace.
     */
    public String getAppName(Context context) {
        String appName = null;
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                appName = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return appName;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view. Everything that calls presenter without a
        // null check depends on this method having run first.
        presenter = new IndexHomeNewPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A failing refresh is logged instead of crashing the resume. A presenter that is still
        // null ends up in the same catch.
        try {
            presenter.refreshState();
            presenter.onPageShow();
        } catch (Exception e) {
            LogUtil.error(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void initView() {
        statusBarHeight = DensityUtil.getStatusBarHeight();
        // Top padding equal to the status bar height pushes the top bar's content below the status
        // bar.
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);

        // TabLayout
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14, 14);
        int customTrackTransX = -DensityUtil.dp2px(28);
        // A scroll offset of minus 28 dp, converted by DensityUtil.dp2px.
        tabLayout.setScrollOffset(customTrackTransX);


        // These presenter steps run in this order on each initView, and they need both
        // initPresenter and the field binding to have happened already.
        presenter.refreshPage();
        presenter.initTopBar();
        presenter.loadData();
        presenter.initFloatView();

        linear_index_home_search_base.setOnClickListener(this);

        // 签到
        relative_index_home_sign_base.setOnClickListener(this);
        img_index_home_not_sign_pic2.setOnClickListener(this);

        // 消息
        linear_index_home_msg_base.setOnClickListener(this);
        linear_index_home_msg_base2.setOnClickListener(this);

        // 分类按钮
        imgIndexHomeDeploy.setImageResource(R.drawable.icon_index_home_category_btn);
        // The popup starts closed, matching the closed-state icon set just above.
        popState = 0;
        // 关闭按钮关闭分类
        viewIndexHomePopClose.setOnClickListener(v -> {
            setCategoryPopVisible(false);
        });
        // linearIndexHomePopBase 点击事件
        linearIndexHomePopBase.setOnClickListener(v -> {
            setCategoryPopVisible(false);
        });
        // 显示/隐藏
        imgIndexHomeDeploy.setOnClickListener(view -> {
            if (popState == 0) {
                setupCategoryPop();
                setCategoryPopVisible(true);
            } else if (popState == 1) {
                setCategoryPopVisible(false);
                indexHomeViewPager.setFocusable(false);
            }
        });

        // setOnPageChangeListener holds a single listener, so this empty one replaces any listener
        // set the same way before. Listeners added with addOnPageChangeListener are not affected.
        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The GIF belongs to the signed-in button variant.
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        // This repeats the onResume refresh and adds the login tip update. Failures here are
        // swallowed without logging, whereas onResume logs them.
        try {
            presenter.refreshState();
            presenter.onPageShow();
            updateLoginTip();
        } catch (Exception ignored) {

        }

    }

    /**
     * 分页点击回调
     *
     * @param selectPage 选中的分类页位置
     */
    private void selectCategoryPage(int selectPage) {
        // The popup is closed first and the pager then smooth-scrolls. The grid position is used
        // directly as the pager index, so grid items must follow the same order as the pages.
        setCategoryPopVisible(false);
        indexHomeViewPager.setCurrentItem(selectPage, true);
    }

    /**
     * 初始化 导航分类 点击
     */
    private void setupCategoryPop() {
        presenter.setupCategoryGrid();
        gidViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCategoryPage(position);
                // The float button is hidden after picking a page, and closing the popup does not
                // bring it back.
                relativeFloatBtn.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * @param visible 可见状态：true 可见，false 隐藏
     */
    private void setCategoryPopVisible(boolean visible) {
        // The flag is set before any check, so isCategoryPopOpen can read false even when the
        // close branch below does nothing.
        isCategoryPopOpen = visible;
        if (visible) { // 展开
            imgIndexHomeDeploy.setImageResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            // A fresh show animation is loaded on every opening; activity is the host reference
            // held by the base class.
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gidViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;

            // 隐藏分类悬浮按钮
            relativeFloatBtn.setVisibility(View.INVISIBLE);
            dragFloatViewIndexAd.setVisibility(View.GONE);

        } else { // 收起
            imgIndexHomeDeploy.setImageResource(R.drawable.icon_index_home_category_btn);
            // isShown is true only when this view and all of its ancestors are visible and
            // attached. A close request while the popup is off screen therefore leaves popState at
            // 1 and skips the animation.
            if (linearIndexHomePopBase.isShown()) {
                // 展示带图文案的浮动窗
                dragFloatViewIndexAd.setVisibility(View.VISIBLE);

                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gidViewIndexHomePop.startAnimation(popAnimation);
                // The listener is set right after startAnimation. The animation only begins on a
                // later drawn frame, so onAnimationStart still fires.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewIndexHomePopClose.setClickable(true);
                        // The base is hidden only when the dismiss animation ends, so the grid is
                        // seen sliding out before the backdrop disappears.
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                });
                // popState returns to 0 at once, before the animation finishes, so tapping the
                // deploy button during the dismiss animation opens the popup again.
                popState = 0;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        AppStatTracker.trackPage(activity.getApplicationContext(), "");
        try {
            // The page state is refreshed each time the fragment becomes visible, and any failure
            // is swallowed.
            presenter.refreshState();
            presenter.onPageShow();
            updateLoginTip();
        } catch (Exception ignored) {

        }

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // The listener is told first, and the presenter's hide step runs after it; a failure in
        // that hide step is swallowed.
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);

        try {
            presenter.onPageHide();
        } catch (Exception ignored) {
        }
    }

    /**
     * Only one listener is held: a new one replaces the old, and passing null stops notifications.
     */
    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Both the INTENT_FROM_TYPE extra and a serialized intentBean must be present; if either
        // is missing, the intent is ignored.
        LogUtil.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intent_dataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + fromType);
        if (fromType == null || intent_dataBean == null) {
            return;
        }
        int type = intent_dataBean.getType();
        // Type 6 closes the popup and passes the bean's URL to the presenter. Type 13 jumps to
        // page 0 without animation and forwards the whole intent to that page's fragment. Any
        // other type does nothing.
        if (type == 6) {
            String url = intent_dataBean.getUrl();
            setCategoryPopVisible(false);
            presenter.openUrl(url);
        } else if (type == 13) {
            indexHomeViewPager.setCurrentItem(0, false);
            presenter.getPageFragment(0).onNewIntent(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // After unbind all bound fields are null, so any call that still reaches them, such as
        // handleKeyDown or the view getters, sees null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The HomeStateHolder current id is reset to "-1" and the EventBus registration made in
        // onCreateView is dropped.
        HomeStateHolder.setCurrentId("-1");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isHomeActive = false;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 登录状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPoster) {
        updateLoginTip();
    }

    /**
     * 更新登录提示view
     */
    private void updateLoginTip() {
        // The tip is only managed when the login tip is enabled or the tip mode is 1; otherwise
        // its visibility is left as the layout set it. The click listener is reinstalled on every
        // call.
        if (AppConfigUtil.isLoginTipEnabled(getActivity()) || AppConfigUtil.getLoginTipMode(getActivity()) == 1) {
            boolean isLogin = UserManager.getInstance().isLogin(getActivity());
            if (isLogin) {
                homeLoginTipView.setVisibility(View.GONE);
            } else {
                homeLoginTipView.setVisibility(View.VISIBLE);
            }
            homeLoginTipView.setOnLoginClickListener(v -> {
                startActivity(LoginActivity.createIntent(getActivity()));
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, for the views given this listener in initView. The two
        // sign entries share one action, the two message entries share another, and unmatched ids
        // are ignored.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base: // 搜索框点击
                openSearch();
                break;
            case R.id.relative_index_home_sign_base: // 签到
            case R.id.img_index_home_not_sign_pic2:
                openSignIn();
                break;

            case R.id.linear_index_home_msg_base: // 消息
            case R.id.linear_index_home_msg_base2:
                openMessage();
                break;

        }
    }

    /**
     * 打开搜索
     */
    private void openSearch() {
        setCategoryPopVisible(false);
        presenter.toSearch();
    }

    /**
     * 打开消息页
     */
    private void openMessage() {
        // Each entry action closes the category popup first, so no new page opens behind an open
        // grid.
        setCategoryPopVisible(false);

        // A click stat event is recorded before the login check, so it counts logged-out taps too.
        StatEventBuilder builder = new StatEventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setPagePath("");
        builder.setClickType("normal");
        PageStatHelper.trackEvent(getActivity().getApplicationContext(), builder.getEventType(), builder.getEventName(), builder.getPagePath(), builder.getClickType(), builder.getProperties());

        // The route built from the stat fields travels to MessageActivity inside the intentBean
        // extra. A logged-out user is sent to login instead, and the route is dropped.
        String eventRoute = PageStatHelper.buildStatTitle(false, builder.getPagePath(), builder.getEventName());
        if (UserManager.getInstance().isLogin(getActivity().getApplicationContext())) {
            Intent i = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            i.putExtras(bundle);
            activity.startActivity(i);
        } else {
            activity.startActivity(LoginActivity.createIntent(activity));
        }
    }

    /**
     * 打开签到
     */
    private void openSignIn() {
        setCategoryPopVisible(false);

        StatEventBuilder builder = new StatEventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setPagePath("");
        builder.setClickType("normal");
        PageStatHelper.trackEvent(getActivity().getApplicationContext(), builder.getEventType(), builder.getEventName(), builder.getPagePath(), builder.getClickType(), builder.getProperties());

        // Here the built title is discarded; only openMessage passes it on.
        PageStatHelper.buildStatTitle(false, builder.getPagePath(), builder.getEventName());
        if (UserManager.getInstance().isLogin(getActivity().getApplicationContext())) {
            activity.startActivity(SignInNewActivity.createIntent(activity));
        } else {
            activity.startActivity(LoginActivity.createIntent(activity));
        }
    }

    //**************************************************
    //* 属性映射
    //**************************************************

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getTitleStyle4Base() {
        return layoutTitleStyle4Base;
    }

    @Override
    public View getNotSignButton2() {
        return img_index_home_not_sign_pic2;
    }

    @Override
    public LinearLayout getIndexHomeNewTopBase() {
        return indexHomeNewTopBase;
    }

    @Override
    public LinearLayout getSubBase() {
        return index_home_new_sub_base;
    }

    @Override
    public RelativeLayout getCategoryRoot() {
        return index_home_category_root;
    }

    @Override
    public LinearLayout getSearchEditBorder() {
        return search_edit_border_layout;
    }

    @Override
    public LinearLayout getMsgBase() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPoint() {
        return v_index_home_msg_point;
    }

    /**
     * This returns the static view looked up by id in initContentView, not the bound
     * index_home_strategy_base field, although both come from the same id.
     */
    @Override
    public LinearLayout getStrategyBase() {
        return indexHomeStrategyBase;
    }

    @Override
    public LinearLayout getStrategyButton() {
        return linear_index_home_strategy_btn;
    }


    //**************************************************
    //* 桥梁属性实现
    //**************************************************

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LinearLayout getTopLayout() {
        return indexHomeNewTopBase;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGridView() {
        return gidViewIndexHomePop;
    }

    /**
     * Returns the static float container assigned in onCreateView, which is shared by every
     * instance of this fragment.
     */
    @Override
    public LinearLayout getFloatBase() {
        return linearFloatBase;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public LoadStatusView getLoadStatusView() {
        return load_status_view;
    }

}
