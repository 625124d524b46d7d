/*
 * Robolectric tests of the goods comments screen, opened with a goods id under the tbID extra and
 * idled until its first load is handled. They check the comment list and the tag lists, the empty
 * and error status views, the retry after a failed load, and the questions tab with its detail
 * fragment. TestBackend serves the answers, and one test points RetrofitClient at a port where the
 * load fails.
 */
package com.evtaria.shoppingguide.page.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_net.RetrofitClient;
import com.evtaria.shoppingguide.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsCommentsActivityTest {

    /**
     * Starts BackendServer for each test and runs RxJava io work on the test thread, so one idle
     * delivers an answer.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    private GoodsDetailsCommentsActivity open(String tbId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsCommentsActivity.class)
                .putExtra("tbID", tbId);
        GoodsDetailsCommentsActivity activity = Robolectric.buildActivity(GoodsDetailsCommentsActivity.class, intent)
                .setup().get();
        // Handles the load's answer before the test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(RecyclerView list, int position, int id) {
        // The holder exists only for a position that is laid out; an off-screen position gives
        // null and a NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCommentsAndTheirTagsAreListed() {
        GoodsDetailsCommentsActivity activity = open("600000000001");
        RecyclerView comments = activity.findViewById(R.id.swipe_target);
        assertEquals(View.GONE, activity.findViewById(R.id.load_status_view).getVisibility());
        RecyclerView tags = activity.findViewById(R.id.rv_single_line_comments);
        assertEquals(3, tags.getAdapter().getItemCount());
        // Each tag reads its name followed by its count in parentheses.
        assertEquals("很暖和(128)", text(tags, 0, R.id.tv_comment_tag));
        assertEquals("很暖和，摸起来很舒服", text(comments, 1, R.id.tv_comment_content));

        assertTagsShownWhole(tags);

        // The arrow swaps the single-line tag row for the full tag list. The visibility changes at
        // once, but its rows appear only after the next idle.
        activity.findViewById(R.id.btn_arrow).performClick();
        RecyclerView expanded = activity.findViewById(R.id.rv_comments);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        assertEquals(View.GONE, tags.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // All three tags are expected as laid-out children of the expanded list.
        assertEquals(3, expanded.getChildCount());
        assertTagsShownWhole(expanded);
    }

    /** Each tag is as wide as its text needs and lies within its list. */
    private static void assertTagsShownWhole(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tag = (TextView) list.getChildAt(i);
            // The text's drawn width plus the horizontal padding is the least width at which the
            // tag text is not cut off.
            float needed = tag.getPaint().measureText(tag.getText().toString()) + tag.getPaddingLeft() + tag.getPaddingRight();
            assertTrue(tag.getText() + " is " + tag.getWidth() + " px wide", tag.getWidth() >= needed);
            // A bottom past the list's height would mean the tag is pushed below the list and
            // clipped.
            assertTrue(tag.getText() + " ends at " + tag.getBottom(), tag.getBottom() <= list.getHeight());
        }
    }

    @Test
    public void noCommentsShowTheEmptyView() {
        GoodsDetailsCommentsActivity activity = open("600000000002");
        // A goods with no comments leaves the status view visible, with its first child reading no
        // data.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_status_view).getVisibility());
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.load_status_view))
                .getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndItsRetryLoadsAgain() {
        // An id the server does not know makes the load fail, which shows the retry message.
        GoodsDetailsCommentsActivity unknown = open("999999999999");
        ViewGroup status = unknown.findViewById(R.id.load_status_view);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) status.getChildAt(0)).getText().toString());
        // Switching to the questions tab loads for the same unknown id and is expected to fail the
        // same way.
        unknown.findViewById(R.id.tv_goods_comments_tab_questions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        status = unknown.findViewById(R.id.load_status_view);
        assertEquals("加载失败，点击重试", ((TextView) status.getChildAt(0)).getText().toString());

        String server = System.getProperty(RetrofitClient.SERVER_PROPERTY);
        // Port 1 is used so that the first load fails. The property is set back right after the
        // screen opens, so that clicking the status view retries against the working server and
        // succeeds.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://localhost:1");
        GoodsDetailsCommentsActivity activity = open("600000000001");
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server);
        status = activity.findViewById(R.id.load_status_view);
        // Clicking the status view retries; success hides it and fills the three tags.
        status.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_single_line_comments)).getAdapter().getItemCount());
    }

    @Test
    public void theQuestionsAreListedAndOneOpens() {
        GoodsDetailsCommentsActivity activity = open("600000000001");
        activity.findViewById(R.id.tv_goods_comments_tab_questions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView questions = activity.findViewById(R.id.swipe_target);
        // Two questions are expected for this goods, with their texts at positions 0 and 1.
        assertEquals(2, questions.getAdapter().getItemCount());
        assertEquals("盖着会起静电吗？", text(questions, 0, R.id.tv_question_content));

        questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_question_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking an answer replaces the content of frame_goods_comments with
        // FragmentGoodsQuestionDetail.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_goods_comments)
                instanceof FragmentGoodsQuestionDetail);
    }
}
