/*
 * Personal-center page of the home index, built as a child fragment that acts as the view half of
 * a presenter pair. initContentView inflates the layout and sizes two top placeholder views to the
 * status bar height. onCreateView then binds the annotated widgets through the generated
 * ViewBinder, and initView wires the settings click and scroll handling and calls presenter.init.
 * The presenter, created with this fragment as its view, reaches every widget through the getters
 * below and is asked to refresh whenever the page becomes visible or resumes. A scroll listener
 * passes each vertical offset to TopBarUtil so the top areas follow the scroll position.
 */
package com.evtaria.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.evtaria.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.evtaria.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.TopBarUtil;
import com.evtaria.shoppingguide.widget.MyGridView;
import com.evtaria.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页-个人中心
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;
    /**
     * These two views are looked up with findViewById in initContentView rather than by
     * ButterKnife, so ButterKnife.unbind does not clear them.
     */
    View topBase;
    View topBaseSecond;
    /**
     * Holds the presenter created in initPresenter with this fragment as its view; it stays null
     * until then.
     */
    private PersonalCenterPresenter presenter;

    /**
     * Stores the tag in the arguments under the key "tag"; nothing in this class reads that key
     * back.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return true;
        }
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the caller adds
        // rootView to the hierarchy.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        // 重新设置透明通知栏的高度
        int status_bar_height = DensityUtil.getStatusBarHeight();
        // Both placeholders must be found before setTopBaseHeight runs, because that method
        // dereferences both fields.
        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseSecond = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(status_bar_height);
    }

    /**
     * Builds one full-width RelativeLayout.LayoutParams with the given height and applies that
     * same object to both placeholders. For example, a 72 px status bar makes both views 72 px
     * tall.
     */
    private void setTopBaseHeight(int height) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = height;
        topBase.setLayoutParams(lp);
        topBaseSecond.setLayoutParams(lp);
    }

    @Override
    protected void initView() {
        // Only the settings row is wired to onClick here; onClick handles no other id.
        linear_personal_to_setting.setOnClickListener(this);
        // presenter is dereferenced without a null check here. initPresenter must therefore have
        // run before initView.
        presenter.init();
        setScrollListener();
        // isPrepared must be set before lazyLoad, because lazyLoad does nothing unless both
        // isVisibleToUser and isPrepared are true.
        isPrepared = true;
        lazyLoad();  // 第一次主动发起的尝试加载
    }

    /**
     * On each scroll change, passes the new and old vertical offsets to TopBarUtil twice: once for
     * topBase and once for the title bar, so both react to the same offset. topBaseSecond is not
     * updated on scroll.
     */
    private void setScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                TopBarUtil.updateOnScroll(getContext(), y, oldY, topBase);
                TopBarUtil.updateOnScroll(getContext(), y, oldY, linear_personal_title_base);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Passing this makes the fragment the presenter's view, which is how the presenter reaches
        // the widgets through the getters below.
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The null check covers onVisible firing before initPresenter has assigned the
        // presenter. In that case the refresh is simply skipped.
        if (presenter != null) {
            presenter.refreshData();
        }

    }

    @Override
    public void onResume() {
        // Refreshes on every resume, independently of onVisible, so either callback can trigger
        // presenter.refreshData.
        super.onResume();
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    public void onPresenterReady() {

    }

    @Override
    protected void lazyLoad() {
        // Only the two flags are tested here, and no presenter call is made; the presenter calls
        // happen in initView, onVisible and onResume.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view that super returns, so the @Bind fields are set only after the
        // base class has produced the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every @Bind field through the ViewBinder's
        // unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id other than the settings row falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openSetting();
                break; // 打开设置
            default:
                break;
        }
    }

    /**
     * 打开设置页面
     **/
    private void openSetting() {
        // Builds the intent from getActivity() and starts it on the host activity.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public Activity hostActivity() {
        // Returns the activity field as held by the base class. It may be null when the fragment
        // is not attached.
        return activity;
    }

    @Override
    public Fragment getFragment() {
        // Returns this fragment itself so the presenter can use Fragment APIs through the view
        // interface.
        return this;
    }

    /**
     * This and the following getters hand the presenter one bound widget each. They return the raw
     * fields, so any call made before onCreateView binds or after onDestroyView unbinds yields
     * null.
     */
    @Override
    public NotifyingScrollView getScrollPersonal() {
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemind() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignIn() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemind() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfo() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRules() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNum() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdraw() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStore() {
        return linear_personal_module_point_info_store;
    }

    /**
     * The last-month and this-month estimate texts are separate fields, bound under separate ids,
     * so swapping them in the layout would swap what the presenter writes.
     */
    @Override
    public TextView getEstimateLastMonth() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonth() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatus() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrder() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollect() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprint() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBase() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRoot() {
        return skeleton_root;
    }

    /**
     * The base layout and its grid are exposed separately, so the presenter can hide the whole
     * section through the base while filling the grid.
     */
    @Override
    public LinearLayout getTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBase() {
        return linear_personal_center_tools_base;
    }

    /**
     * Last of the widget getters; like the others it returns null once the view has been unbound.
     */
    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
}
