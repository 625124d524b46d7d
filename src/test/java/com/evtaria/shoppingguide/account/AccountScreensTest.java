/*
 * Robolectric tests of the login, message list and daily sign-in screens, run against the local
 * BackendServer that the TestBackend rule starts for each test. Each test builds its screen, acts
 * through its views, and idles the main looper so the answers are handled. It then checks views,
 * the text of the latest toast, the login state in UserManager and, for login, the LoginPoster
 * events counted through EventBus. A user is put in session by writing a token into PrefsHelper
 * before the screen opens.
 */
package com.evtaria.shoppingguide.account;

import static com.evtaria.shoppingguide.TestBackend.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.prefs.PrefsHelper;
import com.evtaria.shoppingguide.TestBackend;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.page.personal.msg.MessageActivity;
import com.evtaria.shoppingguide.page.user0719.page.user.SignInNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Starts the server before each test and stops it after. It also routes RxJava io work onto
     * the test thread, which is why a single idle of the main looper is enough to deliver each
     * answer.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counted by onLogin, only while the test instance is registered on the default EventBus.
     */
    private int loginPosts;

    /**
     * EventBus calls this for every LoginPoster posted while the instance is registered.
     */
    @Subscribe
    public void onLogin(LoginPoster poster) {
        loginPosts++;
    }

    /**
     * Builds a fresh LoginActivity each time, types the number, and clicks login. A finishing
     * activity is the sign of a successful login.
     */
    private LoginActivity tryLogin(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(app)).setup().get();
        ((EditText) activity.findViewById(R.id.edit_login_phone)).setText(phone);
        activity.findViewById(R.id.btn_login).performClick();
        // Without this idle, the answer queued on the main looper would not run, and the activity
        // and toast would still show their state from before the request.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aKnownNumberLogsInAndPostsTheChange() {
        // Registered before the login so its post is seen. The finally block unregisters even when
        // an assert fails, so the test instance does not stay subscribed to the shared default
        // bus.
        EventBus.getDefault().register(this);
        try {
            LoginActivity activity = tryLogin("13800000001");
            assertTrue(activity.isFinishing());
            assertTrue(UserManager.getInstance().isLogin(app));
            // Exactly one post is expected, so a login that reported itself twice would fail here.
            assertEquals(1, loginPosts);
            assertEquals("小米粒，登录成功", lastToast());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void anEmptyOrUnknownNumberIsRefused() {
        // A lone space is expected to be refused like an empty field, with the toast asking for a
        // phone number and the screen left open.
        assertFalse(tryLogin(" ").isFinishing());
        assertEquals("请输入手机号", lastToast());

        assertFalse(tryLogin("13900000000").isFinishing());
        assertEquals("该手机号未注册", lastToast());
        // Checked after both refused attempts, so neither of them may have left a user logged in.
        assertFalse(UserManager.getInstance().isLogin(app));
    }

    @Test
    public void messagesOfTheUserAreListedNewestFirst() {
        // Writing token-user-1 under the key token puts that user in session before the screen
        // opens.
        PrefsHelper.getInstance(app).putString("token", "token-user-1");
        IntentDataBean intentBean = new IntentDataBean();
        intentBean.setEventRoute("home/message");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentBean);
        // The route goes in an IntentDataBean under the extra key intentBean, in a Bundle, as the
        // screen's intent expects.
        Intent intent = new Intent(app, MessageActivity.class).putExtras(bundle);

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();

        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.list_message);
        // Three messages are expected, with the newest at position 0. The adapter's items are Maps
        // read by their title key.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("订单到账", ((Map<?, ?>) list.getAdapter().getItem(0)).get("title"));
        assertEquals("欢迎加入", ((Map<?, ?>) list.getAdapter().getItem(2)).get("title"));
    }

    @Test
    public void signingInTwiceTheSameDayIsRefused() {
        // Sign-in sequence: before signing in, the state reads not signed in and the user has 120
        // points. The first click adds 10 points, giving 130, and a one-day streak. The second
        // click on the same day is refused and leaves 130.
        PrefsHelper.getInstance(app).putString("token", "token-user-1");
        SignInNewActivity activity = Robolectric.buildActivity(SignInNewActivity.class,
                SignInNewActivity.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = activity.findViewById(R.id.tv_sign_state);
        TextView point = activity.findViewById(R.id.tv_sign_point);
        assertEquals("今日未签到", state.getText().toString());
        assertEquals("我的积分：120", point.getText().toString());

        activity.findViewById(R.id.btn_sign_in).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("签到成功，积分+10", lastToast());
        assertEquals("今日已签到", state.getText().toString());
        assertEquals("我的积分：130", point.getText().toString());
        assertEquals("已连续签到1天", ((TextView) activity.findViewById(R.id.tv_sign_days)).getText().toString());

        // A second sign-in on the same day; the points must not change.
        activity.findViewById(R.id.btn_sign_in).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今天已经签到过了", lastToast());
        assertEquals("我的积分：130", point.getText().toString());
    }
}
