/*
 * Robolectric tests of the nine tab, the today tab and the gather list screen, started from
 * IndexActivity with the TestBackend rule. The server address is the system property named by
 * RetrofitClient.SERVER_PROPERTY. Setup saves it, and serverDown and serverBack swap it out and
 * restore it, so error and retry paths run within one test. Lists are found by matching each
 * fragment's pager to the pager under test and then taking the page fragment by the tag that
 * FragmentPagerAdapter assigns.
 */
package com.evtaria.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_net.RetrofitClient;
import com.evtaria.shoppingguide.TestBackend;
import com.evtaria.shoppingguide.page.index.aindex.IndexActivity;
import com.evtaria.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.evtaria.shoppingguide.ui.activity.GoodsSearchActivity;
import com.evtaria.shoppingguide.ui.activity.WebViewActivity;
import com.evtaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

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
public class NineAndTodayTabsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private ActivityController<IndexActivity> controller;

    private IndexActivity activity;

    /**
     * The address saved in setup so serverBack can put it back.
     */
    private String server;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        idle();
        server = System.getProperty(RetrofitClient.SERVER_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests fail until the server is back. */
    private void serverDown() {
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://localhost:1");
    }

    private void serverBack() {
        // System.setProperty rejects a null value, so restoring assumes the property was set when
        // setup read it.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server);
    }

    private void openTab(int tabId) {
        activity.findViewById(tabId).performClick();
        idle();
    }

    private ViewPager ninePager() {
        // Both tabs use the id viewpager, so each lookup is scoped: under coordinatorLayout for
        // the nine tab, and under the error block's parent for the today tab.
        return activity.findViewById(R.id.coordinatorLayout).findViewById(R.id.viewpager);
    }

    private ViewPager todayPager() {
        return ((View) activity.findViewById(R.id.linear_error_reload).getParent()).findViewById(R.id.viewpager);
    }

    @SuppressWarnings("unchecked")
    private static List<String> goodsIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (NormGoodsBean goods : ((BaseQuickAdapter<NormGoodsBean, ?>) list.getAdapter()).getData()) {
            ids.add(goods.getId());
        }
        return ids;
    }

    /** The page that the pager shows at index, found under the tag that FragmentPagerAdapter gives it. */
    private RecyclerView pageList(ViewPager pager, int index) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // Identity comparison picks the tab fragment that holds exactly this pager.
            if (tab.getView() != null && tab.getView().findViewById(R.id.viewpager) == pager) {
                // The tag follows the pattern "android:switcher:" + pager id + ":" + index. The
                // page fragment must already exist, otherwise findFragmentByTag returns null and
                // the chained getView fails.
                return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index)
                        .getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no tab holds the pager");
    }

    /** A page's scroll counts its pages on its own tab's float button, hidden while the goods are few. */
    private static void assertScrollCountsOn(RecyclerView list, View floatButton, TextView total) {
        // Clears both totals first, so the check sees only what one scroll writes. The home tab's
        // static total must stay empty, which shows the scroll updates only its own tab's text.
        TextView homeTotal = IndexHomeNewFragment.getTextFloatBtnNumTotal();
        homeTotal.setText("");
        total.setText("");
        // A one-pixel scroll fires the scroll listener; with so few goods the page count reads
        // "1".
        list.scrollBy(0, 1);
        assertEquals("1", total.getText().toString());
        assertEquals(View.GONE, floatButton.getVisibility());
        assertEquals("", homeTotal.getText().toString());
    }

    @Test
    public void theNineTabShowsItsNavigationTabsAndGoodsAndSwitchingLoadsAPage() {
        openTab(R.id.tab_index_nine);
        RecyclerView navigation = activity.findViewById(R.id.recycler_nine_new_top_navigation);
        assertEquals(4, navigation.getAdapter().getItemCount());
        ViewPager pager = ninePager();
        assertEquals("居家", pager.getAdapter().getPageTitle(1));
        // The first nine page expects three ids in this order and the second page two.
        assertEquals(Arrays.asList("1003", "1001", "1007"), goodsIds(pageList(pager, 0)));
        assertScrollCountsOn(pageList(pager, 0), IndexNineNewFragment.getRelativeFloatBtn(),
                IndexNineNewFragment.getTvFloatBtnNumTotal());

        pager.setCurrentItem(1);
        idle();
        assertEquals(Arrays.asList("1006", "1002"), goodsIds(pageList(pager, 1)));

        // swipeToLoadLayout is static on the fragment. Setting it refreshing must reload the tab,
        // leaving four navigation items and the same first-page ids.
        IndexNineNewFragment.swipeToLoadLayout.setRefreshing(true);
        idle();
        assertEquals(4, navigation.getAdapter().getItemCount());
        // Looks the pager up again rather than reusing the reference taken before the refresh.
        assertEquals(Arrays.asList("1003", "1001", "1007"), goodsIds(pageList(ninePager(), 0)));

        // The first navigation item opens the gather list, passing its tag and title as string
        // extras.
        navigation.getChildAt(0).performClick();
        Intent gather = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), gather.getComponent().getClassName());
        assertEquals("nine99", gather.getStringExtra("intent_tag"));
        assertEquals("9.9包邮", gather.getStringExtra("intent_title"));
    }

    @Test
    public void aPushWhileTheNineTabIsShownOpensItsUrl() {
        openTab(R.id.tab_index_nine);
        // This push sets only a URL, with no type. It must still open the web screen and leave the
        // nine tab selected.
        IntentDataBean push = new IntentDataBean();
        push.setUrl("http://localhost/page/privilege.html");
        controller.newIntent(new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", push));
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.tab_index_nine).isSelected());
    }

    @Test
    public void theNineTabLoadsOnRetryAfterAnError() {
        serverDown();
        openTab(R.id.tab_index_nine);
        RecyclerView navigation = activity.findViewById(R.id.recycler_nine_new_top_navigation);
        // With the server unreachable, the navigation list never gets an adapter.
        assertEquals(null, navigation.getAdapter());

        serverBack();
        // The nine tab's load-status view stands beside the pull-to-refresh around its coordinator layout.
        View loadStatus = ((View) activity.findViewById(R.id.coordinatorLayout).getParent().getParent().getParent())
                .findViewById(R.id.load_status_view);
        // The status view stays visible after the failed load. Clicking it retries, and with the
        // server restored it hides and the navigation fills with four items.
        assertEquals(View.VISIBLE, loadStatus.getVisibility());
        loadStatus.performClick();
        idle();
        assertEquals(View.GONE, loadStatus.getVisibility());
        assertEquals(4, navigation.getAdapter().getItemCount());
    }

    @Test
    public void aGatherListShowsItsTitleAndGoodsAndRefreshes() {
        // The gather screen reads its tag and title from these extras and shows the title as
        // given.
        Intent intent = new Intent(activity, NineGatherGoodsListActivity.class)
                .putExtra("intent_tag", "nine199").putExtra("intent_title", "19.9特惠");
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        idle();
        assertEquals("19.9特惠", ((TextView) gather.findViewById(R.id.tv_goods_list_title)).getText().toString());
        RecyclerView list = gather.findViewById(R.id.swipe_target);
        assertEquals(Arrays.asList("1004", "1006"), goodsIds(list));

        SwipeToLoadLayout swipe = gather.findViewById(R.id.swipeToLoadLayout);
        // Sets the refreshing state by hand and calls onRefresh directly, as a pull would. After
        // the reload the layout must have left the refreshing state and the list must hold the
        // same two ids.
        swipe.setRefreshing(true);
        gather.onRefresh();
        idle();
        assertFalse(swipe.isRefreshing());
        assertEquals(Arrays.asList("1004", "1006"), goodsIds(list));

        // The back button finishes the screen.
        gather.findViewById(R.id.linear_left_back).performClick();
        assertTrue(gather.isFinishing());
    }

    @Test
    public void theTodayTabShowsItsHotWordTabsAndGoods() {
        openTab(R.id.tab_index_today);
        assertEquals("保温杯", ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
        // The today pager expects two hot-word pages.
        assertEquals(2, todayPager().getAdapter().getCount());
        assertScrollCountsOn(pageList(todayPager(), 0), IndexTodayNewsFragment.getFloatBtnLayout(),
                IndexTodayNewsFragment.getTotalNumText());

        activity.findViewById(R.id.linear_title_today_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTodayPopUpGridSelectsAPageAndBackClosesIt() {
        openTab(R.id.tab_index_today);
        View popUp = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, popUp.getVisibility());
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        // Position 1 must select the second page.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1, todayPager().getCurrentItem());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        // Back is consumed while the pop-up is open. The pop-up hides only later, so the looper is
        // advanced one second before checking that it is gone.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, popUp.getVisibility());
    }

    @Test
    public void theTodayErrorBlockReloadsThePages() {
        serverDown();
        openTab(R.id.tab_index_today);
        View error = activity.findViewById(R.id.linear_error_reload);
        // With the server down, opening the today tab shows the error block instead of the pages.
        assertEquals(View.VISIBLE, error.getVisibility());

        serverBack();
        // The retry button, clicked after the server is restored, hides the block and loads both
        // pages.
        activity.findViewById(R.id.btn_error_reload).performClick();
        idle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(2, todayPager().getAdapter().getCount());
    }
}
