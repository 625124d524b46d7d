/*
 * Binds each question, held as a comment entry, into a row with its content and the asker's name
 * and date joined by two spaces. It also registers the answer view for child clicks.
 */
package com.evtaria.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * The questions asked about a goods, each with who asked when, and a way to its answers.
 */
public class GoodsQEListAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Comment, BaseViewHolder> {

    public GoodsQEListAdapter(List<GoodsDCommentsResponse.Comment> data) {
        super(R.layout.item_goods_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Comment item) {
        // The answer view only gets click registration here. A tap reaches the adapter's
        // item-child click listener, so its owner decides what opens.
        helper.setText(R.id.tv_question_content, item.getContent())
                .setText(R.id.tv_question_user, item.getUserName() + "  " + item.getDate())
                .addOnClickListener(R.id.tv_question_answer);
    }
}
