/*
 * Robolectric tests of the home tab. Each test starts IndexActivity with the TestBackend rule,
 * runs the main looper and takes the IndexHomeNewFragment from the fragment manager. The tests
 * then check the category pager, the goods lists, the module grid, the floating ad, the
 * login-gated buttons, the category pop-up and push intents. Helpers reach pages through the
 * pager's FragmentPagerAdapter and read goods ids from each list adapter's data. Started screens
 * come from the activity shadow's queue of started intents, so each click is checked before the
 * next.
 */
package com.evtaria.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.prefs.PrefsHelper;
import com.evtaria.shoppingguide.TestBackend;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.brand.BrandActivity;
import com.evtaria.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.evtaria.shoppingguide.page.index.aindex.IndexActivity;
import com.evtaria.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.evtaria.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.evtaria.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.page.personal.msg.MessageActivity;
import com.evtaria.shoppingguide.page.rank.SnapUpActivity;
import com.evtaria.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.evtaria.shoppingguide.ui.activity.GoodsSearchActivity;
import com.evtaria.shoppingguide.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * JUnit requires rule fields to be public.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private ActivityController<IndexActivity> controller;

    private IndexActivity activity;

    private IndexHomeNewFragment home;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // Runs work posted during setup, so loads started by the fragments finish before the
        // fragments are searched.
        idle();
        // The loop keeps the last matching fragment; if none matches, home stays null and the
        // pager helpers fail with a NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexHomeNewFragment) {
                home = (IndexHomeNewFragment) fragment;
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewPager pager() {
        return home.getView().findViewById(R.id.index_home_view_pager);
    }

    private View page(int index) {
        // Relies on the fragment returned by getItem already having a view; tests bring a page up
        // with setCurrentItem and idle before reading it.
        return ((FragmentPagerAdapter) pager().getAdapter()).getItem(index).getView();
    }

    private RecyclerView pageList(int index) {
        // On goods pages swipe_target is the list, but on the web column page (index 3) the same
        // id is a WebView, so this helper only suits goods pages.
        return page(index).findViewById(R.id.swipe_target);
    }

    @SuppressWarnings("unchecked")
    private static List<String> goodsIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Unchecked cast to a BaseQuickAdapter of NormGoodsBean; getData holds all loaded items,
        // not only those on screen, so the ids show the loaded order.
        for (NormGoodsBean goods : ((BaseQuickAdapter<NormGoodsBean, ?>) list.getAdapter()).getData()) {
            ids.add(goods.getId());
        }
        return ids;
    }

    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next started screen. It gives null when nothing was started and the component's
        // class name otherwise.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startShowsTheHomeTabWithItsCategoriesAndPickedGoods() {
        assertTrue(activity.findViewById(R.id.tab_index_home).isSelected());
        assertEquals("保温杯", ((TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText().toString());
        assertEquals(4, pager().getAdapter().getCount());
        assertEquals("居家", pager().getAdapter().getPageTitle(1));
        RecyclerView pick = pageList(0);
        // Order is checked as well as membership: seven ids in load order.
        assertEquals(Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006", "1007"), goodsIds(pick));
        // Position 0 of the pick list holds the module header with three children, which is why
        // the first goods row is at position 1 further down.
        ViewGroup modules = (ViewGroup) pick.getLayoutManager().findViewByPosition(0);
        assertEquals(3, modules.getChildCount());

        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        assertEquals(GoodsSearchActivity.class.getName(), nextStarted());

        // A goods of the list opens its detail with the recommendations and who bought it.
        pick.scrollToPosition(1);
        // Idles after the scroll so position 1 is laid out and bound before findViewByPosition
        // reads it.
        idle();
        pick.getLayoutManager().findViewByPosition(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail intent carries an IntentGoodsDetailBean under "intentBean", whose id must
        // match the first goods id, 1001.
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
        // Builds the detail screen from the very intent the click produced, so its extras are read
        // the same way as after a real start.
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        idle();
        RecyclerView content = goods.findViewById(R.id.recycler_goods_detail);
        assertTrue(texts(content).stream().anyMatch(text -> text.contains("购买了此商品")));
        // Scrolls to the last adapter item so the recommendation block is attached, because texts
        // only walks views that are currently in the hierarchy.
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(texts(content).contains("热销推荐"));
    }

    /**
     * Collects the text of every TextView under view, depth first. A view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void aCategoryTabShowsItsGoodsInTheOrderOfTheSortBar() {
        pager().setCurrentItem(1);
        idle();
        RecyclerView list = pageList(1);
        // Load order of the first category page; the two sort clicks below reorder these same four
        // ids.
        assertEquals(Arrays.asList("1001", "1006", "1002", "1007"), goodsIds(list));

        ViewGroup sortBar = activity.findViewById(R.id.order_view_today_category);
        // Each sort click reloads the list, so the test idles before comparing. Child 2 and then
        // child 1 give two different orders, which shows that each click takes effect.
        sortBar.getChildAt(2).performClick();
        idle();
        assertEquals(Arrays.asList("1001", "1002", "1006", "1007"), goodsIds(list));
        sortBar.getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList("1002", "1001", "1006", "1007"), goodsIds(list));

        // The category's banner heads the list and leads to the brand column.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_home_category_header).performClick();
        assertEquals(BrandActivity.class.getName(), nextStarted());
    }

    @Test
    public void theWebColumnTabLoadsItsPageWithoutTheFloatAd() {
        pager().setCurrentItem(3);
        idle();
        // Only the end of the loaded URL's path is checked, so the host part may vary.
        WebView web = page(3).findViewById(R.id.swipe_target);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/privilege.html"));
        // The float ad must be hidden while the web column page is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void aModuleTapOpensTheScreenItsJumpNames() {
        ViewGroup modules = (ViewGroup) pageList(0).getLayoutManager().findViewByPosition(0);
        // Child 0 of the module header is a style-2 grid. Its first five cells are tapped in
        // order, and the started-intent queue is read once per tap.
        RecyclerView grid = ((JigsawPuzzleStyle2View) modules.getChildAt(0)).findViewById(R.id.recycerview);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            grid.getChildAt(i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            opened.add(intent.getComponent().getClassName());
            if (i == 0) {
                assertEquals("1001", ((IntentGoodsDetailBean) intent.getSerializableExtra("intentBean")).getId());
            }
            // Cell 3's intent is also used to build the half-price screen, checking the title that
            // screen shows when started from it.
            if (i == 3) {
                HalfFareNewActivity halfFare = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
                assertEquals("每日半价", ((TextView) halfFare.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        // The expected screens in tap order, one per cell, from cell 0 to cell 4.
        assertEquals(Arrays.asList(GoodsDetailActivity.class.getName(), BrandActivity.class.getName(),
                SnapUpActivity.class.getName(), HalfFareNewActivity.class.getName(), WebViewActivity.class.getName()), opened);

        ((JigsawPuzzleStyle4View) modules.getChildAt(2)).findViewById(R.id.img2).performClick();
        assertEquals(SnapUpActivity.class.getName(), nextStarted());
    }

    @Test
    public void theFloatAdDragsLeadsToItsJumpAndCloses() {
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The arguments are (downTime, eventTime, action, x, y, metaState). The finger goes down
        // at y 100 and moves to 40, then 30, so the expected translation is 30 − 100 = −70, the
        // total drag from the down point.
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 40, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 30, 0));
        assertEquals(-70f, ad.getTranslationY(), 0.01f);

        // Tapping the ad image starts its jump target; the close button then hides the whole ad
        // view, not just the image.
        activity.findViewById(R.id.image_float_index_ad).performClick();
        assertEquals(HalfFareNewActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void signInAndMessagesNeedALogin() {
        // With no stored token, both buttons send the user to the login screen.
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // Storing a "token" string in PrefsHelper is enough for these buttons to count as logged
        // in, so the same two clicks then open sign-in and messages.
        PrefsHelper.getInstance(activity).putString("token", "token-user-1");
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(SignInNewActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted());
    }

    @Test
    public void thePopUpGridOpensAPageAndBackClosesIt() {
        View popUp = activity.findViewById(R.id.index_home_category_pop_base);
        activity.findViewById(R.id.img_index_home_category_pick_pic).performClick();
        assertEquals(View.VISIBLE, popUp.getVisibility());
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        // performItemClick(view, position, id) with position 2 must move the pager to page 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(2, pager().getCurrentItem());

        // Reopens the pop-up so the back key has something to close.
        activity.findViewById(R.id.img_index_home_category_pick_pic).performClick();
        // Back must be consumed (true) without finishing the activity, and it must reset the
        // static isCategoryPopOpen flag.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        assertFalse(IndexHomeNewFragment.isCategoryPopOpen);
    }

    @Test
    public void pushesOpenTheirPageFromTheHomeTab() {
        IntentDataBean web = new IntentDataBean();
        // newIntent delivers the push to the running activity; a type 6 push with a URL opens the
        // web screen.
        web.setType(6);
        web.setUrl("http://localhost/page/privilege.html");
        controller.newIntent(new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", web));
        assertEquals(WebViewActivity.class.getName(), nextStarted());

        // Moves to page 2 first, so the check below shows that a type 13 push returns the pager to
        // page 0 before opening the web screen.
        pager().setCurrentItem(2);
        IntentDataBean pick = new IntentDataBean();
        pick.setType(13);
        pick.setUrl("http://localhost/page/privilege.html");
        controller.newIntent(new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", pick));
        assertEquals(0, pager().getCurrentItem());
        assertEquals(WebViewActivity.class.getName(), nextStarted());
    }
}
