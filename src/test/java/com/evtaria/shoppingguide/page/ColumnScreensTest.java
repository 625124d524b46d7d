/*
 * Robolectric tests of the column screens that IntentNavigator opens: brand, half-price rounds and
 * rush ranking. open performs a jump from a bare caller activity, reads the intent it started,
 * then builds and idles that screen. texts collects the shown text of views with one id, in tree
 * order, and page finds the fragment that a pager is currently showing. Tests read titles, tabs
 * and lists through these helpers, drive refresh, tab and scroll actions, and check the goods
 * detail intents that clicks start.
 */
package com.evtaria.shoppingguide.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.evtaria.shoppingguide.TestBackend;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColumnScreensTest {

    /**
     * Starts BackendServer for each test and puts RxJava io work on the test thread; answers
     * arrive on the main looper.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    /** Opens the screen that a jump of the type names, the way the home tab does. */
    @SuppressWarnings("unchecked")
    private <T extends FragmentActivity> T open(int type, String subColumn, String subColumn1) {
        // The caller exists only to receive the navigation. Its started intent is taken back from
        // its shadow, not launched by Robolectric.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setTitle("栏目");
        bean.setSub_column(subColumn);
        bean.setSub_column1(subColumn1);
        IntentNavigator.navigate(bean, caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Class<T> screen;
        try {
            // Unchecked: the T the test asks for must match the screen the navigator chose, or the
            // cast at the call site fails.
            screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The first load is handled here, so every test begins with the screen's data shown.
        idle();
        return activity;
    }

    private static void idle() {
        // idleFor also runs tasks delayed up to 300 ms, which a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // Only views that are shown count, so pages and rows that are hidden add nothing.
        // View.NO_ID gathers the TextViews that have no id at all.
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /** The shown page of a screen's pager. */
    private static View page(FragmentActivity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        // Looks the page up by the tag FragmentPagerAdapter gives its fragments: the pager id and
        // the current position. The lookup goes through the fragment manager of the screen's first
        // fragment, so it throws if the screen has no fragment.
        return activity.getSupportFragmentManager().getFragments().get(0).getFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + pager.getCurrentItem()).getView();
    }

    /**
     * The 1000dp height lets the first page lay out all three goods, so texts sees each title.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void theBrandColumnListsItsCategoriesAndTheirGoods() {
        FragmentActivity brand = open(IntentNavigator.TYPE_BRAND, null, null);
        assertEquals("品牌精选", ((TextView) brand.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("[家居, 数码]", texts(brand.findViewById(R.id.custom_smart_text_tab), R.id.custom_text).toString());
        View page = page(brand, R.id.viewpager);
        assertEquals("[加厚珊瑚绒毯子冬季保暖, 不粘锅炒锅家用, 天猫超市 纯牛奶250ml*24盒]",
                texts(page, R.id.tv_norm_goods_title).toString());

        SwipeToLoadLayout refresh = page.findViewById(R.id.swipeToLoadLayout);
        // A pull-to-refresh started by hand must finish within one idle, which shows that the
        // reload completed.
        refresh.setRefreshing(true);
        idle();
        assertFalse(refresh.isRefreshing());

        ((RecyclerView) page.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        // The first row was clicked; its detail intent carries an IntentGoodsDetailBean under
        // intentBean with id 1001.
        Intent detail = shadowOf(brand).getNextStartedActivity();
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());

        ((ViewGroup) ((ViewGroup) brand.findViewById(R.id.custom_smart_text_tab)).getChildAt(0)).getChildAt(1).performClick();
        // The tab strip's first child holds the tabs, and its child 1, the second tab, was
        // clicked. After the idle, the pager's current page lists that category's single goods.
        idle();
        assertEquals("[无线蓝牙耳机降噪]", texts(page(brand, R.id.viewpager), R.id.tv_norm_goods_title).toString());
    }

    @Test
    public void theShareButtonSharesThePage() {
        // Opens the half-price column; its share button opens the CommonShareDialogFragment sheet.
        FragmentActivity halfFare = open(IntentNavigator.TYPE_HALF_FARE, null, null);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers this package as installed before sharing, so the sheet's list of entries
        // includes it.
        shadowOf(halfFare.getPackageManager()).installPackage(weChat);
        halfFare.findViewById(R.id.image_share).performClick();
        idle();
        GridView grid = ((DialogFragment) halfFare.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment"))
                .getDialog().findViewById(R.id.grid_pop_share);
        // Clicks the entry at position 2, the copy action, whose result is checked on the
        // clipboard and in the toast.
        grid.performItemClick(null, 2, 2);
        ClipboardManager clipboard = (ClipboardManager) halfFare.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.tb.cn/s/halfprice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", TestBackend.lastToast());
    }

    @Test
    public void theHalfPriceRoundsListTheirGoods() {
        FragmentActivity halfFare = open(IntentNavigator.TYPE_HALF_FARE, null, null);
        // Three rounds are expected as tabs, and the first round's page lists two goods.
        assertEquals("[10:00, 15:00, 20:00]",
                texts(halfFare.findViewById(R.id.custom_smart_text_tab_half_fare), R.id.custom_text).toString());
        assertEquals("[加绒连帽卫衣男女同款, 坚果大礼包零食1.2kg]",
                texts(page(halfFare, R.id.viewpager), R.id.tv_norm_goods_title).toString());

        ((ViewPager) halfFare.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Switched to the third round, which is expected to have no goods.
        idle();
        View empty = page(halfFare, R.id.viewpager).findViewById(R.id.load_status_view);
        // The empty page shows only its status view, whose unlabelled TextView reads no data.
        assertEquals("[暂无数据]", texts(empty, View.NO_ID).toString());
    }

    @Test
    public void theRushRankingShowsTheTopThreeAndScrollsToTheGoodsAskedFor() {
        // The two sub column values are passed unchanged to the navigator; 1003 is the goods the
        // list should scroll to.
        FragmentActivity snapUp = open(IntentNavigator.TYPE_SNAP_UP, "-2", "1003");
        assertEquals("[全部, 食品, 家居]", texts(snapUp.findViewById(R.id.tab_snap_up_category), R.id.custom_text).toString());
        View page = page(snapUp, R.id.viewpager_snap_up_category_content);
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // Scrolled away from the top, as the goods asked for lies below the first row.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertTrue(texts(page, R.id.tv_snap_up_title).contains("儿童保温水壶带吸管"));

        // The float button counts the rows by screens of ten and takes the list back to the top.
        list.scrollBy(0, -1);
        // Scrolling by one pixel upward triggers the list's scroll listener, which sets the float
        // button's count. One is expected here, the first screen of ten.
        assertEquals("1", ((TextView) snapUp.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        snapUp.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Row 0 holds the top three goods together, so its three titles come from one item view.
        assertEquals("[坚果大礼包零食1.2kg, 加厚珊瑚绒毯子冬季保暖, 无线蓝牙耳机降噪]",
                texts(list.getChildAt(0), R.id.tv_snap_up_title).toString());
        // The second-ranked card in row 0 opens goods 1001.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relative_rank_2_base).performClick();
        Intent detail = shadowOf(snapUp).getNextStartedActivity();
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());

        // Adapter position 1, after the top-three row, is the fourth goods in the ranking; a click
        // on the whole row opens 1004.
        View fourth = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("[加绒连帽卫衣男女同款]", texts(fourth, R.id.tv_snap_up_title).toString());
        fourth.performClick();
        detail = shadowOf(snapUp).getNextStartedActivity();
        assertEquals("1004", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }
}
