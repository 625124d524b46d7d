/*
 * Hosts one goods' comment list and question list in a single frame, switched by two tabs, and can
 * push a question detail on top. The goods id from the launching intent is kept in tbId and handed
 * to each page fragment built here. The comments tab is shown first by calling the click handler
 * directly from onCreate.
 */
package com.evtaria.shoppingguide.page.comments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app405282.R;

/**
 * 评价和问大家: the comments and the questions of one goods (the "tbID" extra), and the question
 * detail when a question is opened.
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once in onCreate. It is null when the intent has no such extra, and it is passed
     * unchanged to every page fragment.
     */
    private String tbId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_comments);
        tbId = getIntent().getStringExtra("tbID");
        findViewById(R.id.tv_title_back).setOnClickListener(this);
        findViewById(R.id.tv_goods_comments_tab_comments).setOnClickListener(this);
        findViewById(R.id.tv_goods_comments_tab_questions).setOnClickListener(this);
        onClick(findViewById(R.id.tv_goods_comments_tab_comments));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_back) {
            finish();
            return;
        }
        // Any view other than back is treated as a tab. Only the comments tab id counts as
        // comments, so any other id opens the question list.
        boolean comments = v.getId() == R.id.tv_goods_comments_tab_comments;
        findViewById(R.id.tv_goods_comments_tab_comments).setSelected(comments);
        findViewById(R.id.tv_goods_comments_tab_questions).setSelected(!comments);
        Fragment page = comments ? FragmentComments.newInstance(tbId) : FragmentGoodsQuestionList.newInstance(tbId);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_comments, page).commit();
    }

    /**
     * Added to the back stack, so Back returns to the tab page that the detail replaced.
     */
    public void openQuestionDetail() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_goods_comments, FragmentGoodsQuestionDetail.newInstance(tbId))
                .addToBackStack(null)
                .commit();
    }
}
