/*
 * Fills the me tab in two steps. init wires the taps and requests the server's configuration, and
 * refreshData fills the user's part. Taps that need an account go through openForUser, which sends
 * a logged out user to the login screen instead. The configuration answer hides the skeleton and
 * shows the activity picture and up to three grids, each only when the server sent entries for it.
 * When logged out, refreshData resets the header to fixed defaults without a request. When logged
 * in, it sends the sign and user info requests independently, so either may arrive first.
 */
package com.evtaria.shoppingguide.page.index.personal.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalTkConfigData;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.dtk.lib_base.entity.UserInfoBean;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.evtaria.shoppingguide.account.UserManager;
import com.evtaria.shoppingguide.page.index.personal.PersonalCenterView;
import com.evtaria.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.evtaria.shoppingguide.page.order.OrderSearchActivity;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.page.point.constants.PointFaqTexts;
import com.evtaria.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;
import com.evtaria.shoppingguide.widget.dialog.NormalDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The me tab: the user's name and points (or the way to log in) with the points' rules, the sign-in
 * block, the orders entry, and the activity picture and grids that the server configures.
 */
public class PersonalCenterPresenterImpl extends BasePresenter<PersonalCenterView> implements PersonalCenterPresenter {

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        attachView(view);
    }

    /**
     * Every request here is built this way: the action goes in "r", then ParamsUtil builds the
     * final map from it and the host activity.
     */
    private Map<String, String> params(String action) {
        Map<String, String> map = new HashMap<>();
        map.put("r", action);
        return ParamsUtil.buildParams(map, getView().hostActivity());
    }

    /**
     * The login state is asked at each use rather than kept, so a login made elsewhere counts at
     * the next tap or refresh.
     */
    private boolean isLogin() {
        return UserManager.getInstance().isLogin(getView().hostActivity());
    }

    /** Opens a screen that needs a login, or the login screen when logged out. */
    private void openForUser(Intent intent) {
        getView().hostActivity().startActivity(isLogin() ? intent : LoginActivity.createIntent(getView().hostActivity()));
    }

    @Override
    public void init() {
        // One listener serves both the avatar and the login text, and it does nothing when the
        // user is already logged in.
        View.OnClickListener login = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    getView().hostActivity().startActivity(LoginActivity.createIntent(getView().hostActivity()));
                }
            }
        };
        getView().getUserLogo().setOnClickListener(login);
        getView().getLoginRegister().setOnClickListener(login);
        getView().getSignIn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForUser(SignInNewActivity.createIntent(getView().hostActivity()));
            }
        });
        // Both the rules entry and the withdrawal entry show fixed texts in the same one-button
        // dialog, which only dismisses itself.
        getView().getPointRules().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaq("积分规则", PointFaqTexts.pointFaq);
            }
        });
        getView().getPointWithdraw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaq("提现说明", PointFaqTexts.withdrawalFaq);
            }
        });
        getView().getMyOrder().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orders entry opens without a login check, unlike sign-in.
                getView().hostActivity().startActivity(new Intent(getView().hostActivity(), OrderSearchActivity.class));
            }
        });
        // The configuration is requested only here, not in refreshData, so the configured sections
        // are filled only when init runs.
        request(DtkApi.INSTANCE.getPersonalConfig(params("user/me-config")), new Consumer<PersonalTkConfigData>() {
            @Override
            public void accept(PersonalTkConfigData config) {
                // The skeleton is hidden as soon as the configuration arrives, before any section
                // is filled.
                getView().getSkeletonRoot().setVisibility(View.GONE);
                showActivity(config.getActivity());
                // Each section stays as the layout left it unless its list has entries; see
                // showGrid.
                showGrid(getView().getTkToolsBase(), config.getTkTools());
                showGrid(getView().getActivityBase(), config.getActivities());
                showGrid(getView().getToolsBase(), config.getTools());
            }
        });
    }

    private void showFaq(String title, String text) {
        new NormalDialog.Builder(getView().hostActivity())
                .setTitle(title)
                .setMessage(text)
                .setPositiveText("知道了")
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void showActivity(final PersonalTkConfigData.MeActivity activity) {
        // With no activity in the configuration, its block keeps the visibility the layout gave
        // it.
        if (activity == null) {
            return;
        }
        getView().getConfigActBase().setVisibility(View.VISIBLE);
        ImageLoader.getInstance(getView().hostActivity()).loadImage(activity.getImg(), getView().getConfigActImage());
        getView().getConfigActImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump is read from the captured activity when the picture is tapped.
                IntentNavigator.navigate(getView().hostActivity(), activity.getJumpBean(), "我的/活动");
            }
        });
    }

    /** A grid of entries in its section; a tap goes where the entry's jump names. */
    private void showGrid(LinearLayout base, List<PersonalTkConfigBean> entries) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // A new grid is built on each call and added to the given base, which is made visible only
        // after the grid is in place.
        final HotProxyAreaView grid = new HotProxyAreaView(getView().hostActivity());
        grid.setNewData(entries);
        grid.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is looked up by position in the grid when tapped. Its name goes into
                // the route after the tab's prefix, and again as the last argument.
                PersonalTkConfigBean entry = grid.getItemAt(position);
                IntentNavigator.navigate(getView().hostActivity(), entry.getJumpBean(), "我的/" + entry.getName(),
                        entry.getName());
            }
        });
        base.addView(grid);
        base.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshData() {
        // When logged out, the header falls back to fixed values: the login text, zero points and
        // 0.00 for both months. The not-signed reminder is hidden and nothing is requested.
        if (!isLogin()) {
            getView().getLoginRegister().setText("登录/注册");
            getView().getPointNum().setText("0");
            getView().getEstimateThisMonth().setText("0.00");
            getView().getEstimateLastMonth().setText("0.00");
            getView().getSignRemind().setText(R.string.sign_get_point);
            getView().getNotSignRemind().setVisibility(View.GONE);
            return;
        }
        // The identity map only retypes the stream as a base result of sign info; the consumer
        // receives the sign info itself.
        request(DtkApi.INSTANCE.getSignDetail(params("sign/sign-detail")).<BaseResult<ResponseSignInfo.SignInfo>>map(result -> result),
                new Consumer<ResponseSignInfo.SignInfo>() {
                    @Override
                    public void accept(ResponseSignInfo.SignInfo sign) {
                        // Signed shows the sign days through a format string; unsigned shows the
                        // same text that the logged out state uses.
                        getView().getSignRemind().setText(sign.isSigned()
                                ? getView().hostActivity().getString(R.string.sign_days, sign.getSignDays())
                                : getView().hostActivity().getString(R.string.sign_get_point));
                        getView().getNotSignRemindText().setText(sign.isSigned() ? R.string.sign_state_signed : R.string.sign_state_unsigned);
                        // The reminder appears only once a sign answer arrives, and only a logged
                        // out refresh hides it again.
                        getView().getNotSignRemind().setVisibility(View.VISIBLE);
                    }
                });
        // This request is independent of the sign request, and each fills its own views, so the
        // order of their answers does not matter.
        request(DtkApi.INSTANCE.getUserInfo(params("user/info")), new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean user) {
                getView().getLoginRegister().setText(user.getNickname());
                // Points are turned into text; the two estimates are set as the server sends them.
                getView().getPointNum().setText(String.valueOf(user.getPoint()));
                getView().getEstimateThisMonth().setText(user.getEstimate_this_month());
                getView().getEstimateLastMonth().setText(user.getEstimate_last_month());
            }
        });
    }
}
