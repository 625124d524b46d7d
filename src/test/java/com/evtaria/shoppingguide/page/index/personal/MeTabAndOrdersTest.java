/*
 * Robolectric tests drive the Me tab of IndexActivity and the order search and claim screens by
 * tapping views, then check texts, started activities, dialogs and toasts. Each test builds its
 * own activities and calls idle() after any step whose effects are posted to the main looper. A
 * login is simulated by storing a token in PrefsHelper before any screen is built. A tap does not
 * launch the next screen by itself: the test reads the started Intent from the caller's shadow and
 * builds that activity from it. Around that second screen the test pauses the caller and later
 * resumes it, as a real return would.
 */
package com.evtaria.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.prefs.PrefsHelper;
import com.evtaria.shoppingguide.TestBackend;
import com.evtaria.shoppingguide.account.UserManager;
import com.evtaria.shoppingguide.page.brand.BrandActivity;
import com.evtaria.shoppingguide.page.index.aindex.IndexActivity;
import com.evtaria.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.evtaria.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.evtaria.shoppingguide.page.order.OrderListActivity;
import com.evtaria.shoppingguide.page.order.OrderSearchActivity;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.evtaria.shoppingguide.page.user0719.page.user.SignInNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeTabAndOrdersTest {

    /**
     * JUnit applies this rule around each test method, and TestBackend.lastToast() is read below
     * while the rule is in force.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Runs every task queued on the main looper so far, so that posted UI updates and callbacks
     * have happened before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each test that needs a user calls this before it builds any activity, so every screen in
     * that test starts with the token already stored.
     */
    private static void logIn() {
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("token", "token-user-1");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next Intent the activity started and returns its target class. If nothing was
     * started, the null Intent throws and fails the test. Consecutive calls see consecutive
     * starts.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static ActivityController<IndexActivity> startOnMeTab() {
        // setup() runs create, start and resume. The idle that follows lets the first loads settle
        // before the Me tab is tapped, and the second idle lets the tab's content appear.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        idle();
        controller.get().findViewById(R.id.tab_index_personal).performClick();
        idle();
        return controller;
    }

    @Test
    public void loggedOutTheMeTabLeadsToTheLogin() {
        IndexActivity activity = startOnMeTab().get();
        assertEquals("登录/注册", text(activity, R.id.tv_personal_login_register));
        assertEquals("0", text(activity, R.id.tv_personal_module_point_info_num));
        activity.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.linear_personal_sign_in).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void loggedInTheMeTabShowsTheUsersPointsAndTheConfiguredGrids() {
        logIn();
        IndexActivity activity = startOnMeTab().get();
        assertEquals("小米粒", text(activity, R.id.tv_personal_login_register));
        assertEquals("120", text(activity, R.id.tv_personal_module_point_info_num));
        assertEquals("12.50", text(activity, R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("30.00", text(activity, R.id.tv_personal_module_point_info_estimate_last_month));
        // The rules link opens a dialog, and ShadowDialog.getLatestDialog() returns the most
        // recent one shown.
        activity.findViewById(R.id.linear_personal_module_point_info_rules).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_norm_message2)).getText()
                .toString().startsWith("Q：什么是积分？"));

        ViewGroup tkTools = activity.findViewById(R.id.linear_personal_center_tk_tools_base);
        // The configured grid is taken as the last child of the tools container. Two items are
        // expected, and the first one opens BrandActivity.
        HotProxyAreaView grid = (HotProxyAreaView) tkTools.getChildAt(tkTools.getChildCount() - 1);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        assertEquals(BrandActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.img_personal_center_config_act).performClick();
        assertEquals(HalfFareNewActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.linear_to_my_order).performClick();
        assertEquals(OrderSearchActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void theSignInBlockFollowsASignIn() {
        logIn();
        ActivityController<IndexActivity> controller = startOnMeTab();
        IndexActivity activity = controller.get();
        assertEquals("签到领积分", text(activity, R.id.tv_sign_remind));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_not_sign_remind).getVisibility());
        assertEquals("今日未签到", text(activity, R.id.tv_not_sign_remind));

        activity.findViewById(R.id.linear_personal_sign_in).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInNewActivity.class.getName(), signIn.getComponent().getClassName());
        // The caller is paused while SignInNewActivity is in front and resumed afterwards. The
        // changed sign-in texts are only asserted after that resume and the idle that follows it.
        controller.pause();
        Robolectric.buildActivity(SignInNewActivity.class, signIn).setup().get().findViewById(R.id.btn_sign_in).performClick();
        idle();
        controller.resume();
        idle();
        assertEquals("已连续签到1天", text(activity, R.id.tv_sign_remind));
        assertEquals("今日已签到", text(activity, R.id.tv_not_sign_remind));
    }

    @Test
    public void loggingOutInTheSettingsLeavesTheMeTabLoggedOut() {
        logIn();
        ActivityController<IndexActivity> controller = startOnMeTab();
        controller.get().findViewById(R.id.linear_personal_to_setting).performClick();
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserSettingNewActivity.class.getName(), settings.getComponent().getClassName());

        controller.pause();
        UserSettingNewActivity setting = Robolectric.buildActivity(UserSettingNewActivity.class, settings).setup().get();
        setting.findViewById(R.id.btn_user_setting_logout).performClick();
        // Logging out is expected to finish the settings screen and clear the login state in
        // UserManager before the Me tab is resumed.
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.getInstance().isLogin(setting));
        controller.resume();
        idle();
        assertEquals("登录/注册", text(controller.get(), R.id.tv_personal_login_register));
    }

    /**
     * Each call builds a new OrderSearchActivity, so an earlier search leaves nothing on the
     * screen used by a later one.
     */
    private static OrderSearchActivity search(String orderId) {
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_order_search_id)).setText(orderId);
        activity.findViewById(R.id.btn_order_search).performClick();
        idle();
        return activity;
    }

    /**
     * Three result rows are expected, and the claim goes through the third row, at position 2.
     * findViewByPosition returns null for a row that is not laid out, which would fail here with a
     * NullPointerException. The claim is then confirmed with the positive button of the latest
     * dialog.
     */
    private static void claim(OrderSearchActivity activity) {
        RecyclerView results = activity.findViewById(R.id.rec_order_search_list);
        assertEquals(3, results.getAdapter().getItemCount());
        results.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_order_claim).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        idle();
    }

    @Test
    public void aFoundOrderIsClaimedAndListedForTheUser() {
        logIn();
        OrderSearchActivity activity = search("1234567890");
        claim(activity);
        // A successful claim finishes the search screen, shows the success toast and starts
        // OrderListActivity.
        assertTrue(activity.isFinishing());
        assertEquals("订单已领取成功~", TestBackend.lastToast());
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, list).setup().get();
        idle();
        // After the claim, the order list shows 70 points and three rows.
        assertEquals("70", text(orders, R.id.tv_order_list_point));
        RecyclerView rows = orders.findViewById(R.id.rec_order_list);
        assertEquals(3, rows.getAdapter().getItemCount());

        // Claimed now, the order can no longer be claimed.
        OrderSearchActivity again = search("1234567890");
        // Searching the same number again shows the third row with its claim button GONE.
        RecyclerView results = again.findViewById(R.id.rec_order_search_list);
        assertEquals(View.GONE, results.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_order_claim).getVisibility());
    }

    @Test
    public void claimingNeedsALogin() {
        // No token is stored in this test, so the claim ends at the login toast and the search
        // screen stays open.
        OrderSearchActivity activity = search("1234567890");
        claim(activity);
        assertFalse(activity.isFinishing());
        assertEquals("请先登录", TestBackend.lastToast());
    }

    @Test
    public void anUnknownNumberShowsNoResultAndAnEmptyOneIsRefused() {
        // The number 404 gives no result. The re-search link shows, and tapping it hides the
        // result frame.
        OrderSearchActivity activity = search("404");
        View reSearch = activity.findViewById(R.id.tv_order_re_search);
        assertTrue(reSearch.isShown());
        reSearch.performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.frame_order_search_result).getVisibility());

        // An empty number is refused with a toast asking for input.
        search("");
        assertEquals("请输入订单号", TestBackend.lastToast());
    }
}
