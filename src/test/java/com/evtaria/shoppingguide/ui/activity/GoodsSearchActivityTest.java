/*
 * Robolectric tests of GoodsSearchActivity cover searching on the three platform tabs, blank
 * keywords, searches with no results, the search history, hot words, rank words, and hot words
 * that are all marked as assigned. Each test starts from a fresh activity built in openTheSearch.
 * The helpers find the tab page currently shown, type a keyword and tap search, and collect either
 * result titles or flow-layout tags into lists. The tests compare the toString form of those
 * lists. Native graphics mode gives real text measurement, so the wrapping of the history tags
 * depends on real text sizes.
 */
package com.evtaria.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.TestBackend;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evtaria.shoppingguide.page.search0724.contract.SearchPreContract;
import com.evtaria.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Real text sizes, so that the history tags wrap to more lines than are shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsSearchActivityTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private GoodsSearchActivity activity;

    @Before
    public void openTheSearch() {
        activity = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms and runs the tasks that fall due in that time,
        // so short delayed posts made by a search have run as well as the ones already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The tab page shown, whose views the three tabs share by id. */
    private View tabPage() {
        ViewGroup pager = activity.findViewById(R.id.viewpager_search_pre);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page shown is the pager child whose left edge equals the pager's scroll offset.
            // Children are checked in order and the first match wins.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.edit_search_keyword)).setText(keyword);
        activity.findViewById(R.id.tv_search_start).performClick();
        idle();
    }

    private List<String> results() {
        RecyclerView list = activity.findViewById(R.id.recycler_search_result);
        List<String> titles = new ArrayList<>();
        // Only the rows laid out as children are read, so the titles are the ones on screen. A
        // child without a title view is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_search_result_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private List<String> tags(int flowId) {
        ViewGroup flow = tabPage().findViewById(flowId);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // History tags and hot tags use different item layouts, so the id of the text view is
            // chosen from the flow layout's own id.
            tags.add(((TextView) flow.getChildAt(i).findViewById(flow.getId() == R.id.flowlayout_search_history
                    ? R.id.tv_item_search_new_history_name : R.id.tv_item_search_new_hot_name)).getText().toString());
        }
        return tags;
    }

    @Test
    public void eachTabSearchesItsPlatform() {
        search("保温");
        assertEquals("[儿童保温水壶带吸管]", results().toString());

        // Each tab switches the platform searched, so the same keyword gives a different result on
        // each tab.
        activity.findViewById(R.id.tv_search_tab_jd).performClick();
        idle();
        search("牙刷");
        assertEquals("[京东自营 电动牙刷声波充电式]", results().toString());

        activity.findViewById(R.id.tv_search_tab_pdd).performClick();
        idle();
        search("保温");
        assertEquals("[拼多多 百亿补贴 保温杯500ml]", results().toString());

        RecyclerView list = activity.findViewById(R.id.recycler_search_result);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries an IntentGoodsDetailBean under "intentBean". It holds the
        // goods id and the origin of the tab that was searched.
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) detail.getSerializableExtra("intentBean");
        assertEquals("3001", bean.getId());
        assertEquals("pdd", bean.getOrigin());

        activity.findViewById(R.id.tv_search_tab_tb).performClick();
        idle();
        // Back on the first tab, its hot words are listed, and a search gives the first tab's
        // result again.
        assertEquals("[保暖毯, 牛奶, 保温杯, 权益特权]", tags(R.id.flowlayout_search_hot).toString());
        search("保温");
        assertEquals("[儿童保温水壶带吸管]", results().toString());
    }

    @Test
    public void anEmptyKeywordIsNotSearchedAndNoGoodsShowsTheEmptyView() {
        // A keyword made only of spaces is refused with a toast, and the result layout stays GONE.
        search("  ");
        assertEquals("请输入搜索内容", TestBackend.lastToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_search_result).getVisibility());

        search("不存在的商品");
        View status = activity.findViewById(R.id.load_status_view_search_result);
        // For a keyword with no goods, the status view shows and its first child holds the no-data
        // text.
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("暂无数据", ((TextView) ((ViewGroup) status).getChildAt(0)).getText().toString());
    }

    @Test
    public void theHistoryIsRecordedNewestFirstExpandedAndClearedAfterAsking() {
        // Eleven searches make ten distinct words, with 毯子 searched twice. Newest first, the
        // expected history is 百亿补贴 … 保温杯, 毯子, 牛奶. 毯子 is second to last only if the repeat moved it
        // to its later position, after 牛奶.
        for (String keyword : new String[]{"毯子", "牛奶", "毯子", "保温杯", "电动牙刷", "纯牛奶", "珊瑚绒毯子",
                "儿童水壶", "天猫超市", "京东自营", "百亿补贴"}) {
            search(keyword);
        }
        // Back leaves the results and returns to the tab page, where the history shows.
        activity.onBackPressed();
        idle();
        List<String> history = tags(R.id.flowlayout_search_history);
        assertEquals("百亿补贴", history.get(0));
        assertEquals(10, history.size());
        assertEquals("毯子", history.get(history.size() - 2));

        ImageButton expand = tabPage().findViewById(R.id.btn_search_history_expand);
        // The tags wrap past the lines shown, so the expand button is visible with a down arrow,
        // and a tap turns it into an up arrow.
        assertEquals(View.VISIBLE, expand.getVisibility());
        assertEquals(R.drawable.view_arrow_gray_down, shadowOf(expand.getDrawable()).getCreatedFromResId());
        expand.performClick();
        assertEquals(R.drawable.view_arrow_gray_up, shadowOf(expand.getDrawable()).getCreatedFromResId());

        // Clearing asks first: the history block stays visible until the dialog's positive button
        // is tapped.
        tabPage().findViewById(R.id.linear_search_clear_history).performClick();
        assertEquals(View.VISIBLE, tabPage().findViewById(R.id.linear_search_history_base).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        idle();
        assertEquals(View.GONE, tabPage().findViewById(R.id.linear_search_history_base).getVisibility());
    }

    @Test
    public void aHotWordOrARankWordSearches() {
        assertEquals("[保暖毯, 牛奶, 保温杯, 权益特权]", tags(R.id.flowlayout_search_hot).toString());
        ((ViewGroup) tabPage().findViewById(R.id.flowlayout_search_hot)).getChildAt(2).performClick();
        idle();
        assertEquals("[儿童保温水壶带吸管]", results().toString());

        activity.onBackPressed();
        // The third row of the rank list puts its word, 纯牛奶, into the keyword box and searches for
        // it.
        RecyclerView rank = tabPage().findViewById(R.id.list_search_rank);
        rank.getChildAt(2).performClick();
        idle();
        assertEquals("纯牛奶", ((EditText) activity.findViewById(R.id.edit_search_keyword)).getText().toString());
        assertEquals("[天猫超市 纯牛奶250ml*24盒]", results().toString());
    }

    @Test
    public void hotWordsThatAreAllLeftOutHideTheirBlockAndAreNotAskedForAgain() {
        // A hot word with assign set to 1 is built from JSON. The IO scheduler handler counts each
        // use of Schedulers.io() and runs the work inline, so any reload request a page makes
        // would be counted.
        Goods_Search_Hot_New assigned = new Gson().fromJson("{\"name\":\"指定词\",\"assign\":1}",
                Goods_Search_Hot_New.class);
        final List<String> requests = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> {
            requests.add("request");
            return Schedulers.trampoline();
        });
        // The activity's first fragment hosts the tab pages as child fragments. Each page receives
        // a list holding only the assigned word, and none of them is expected to request IO or to
        // keep its hot block shown.
        Fragment search = activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : search.getChildFragmentManager().getFragments()) {
            ((SearchPreContract.SearchPreView) page).onHotSearchLoaded(Collections.singletonList(assigned));
            assertEquals(page.getClass().getSimpleName(), 0, requests.size());
            assertEquals(View.GONE, page.getView().findViewById(R.id.linear_search_new_hot_base).getVisibility());
        }
    }
}
