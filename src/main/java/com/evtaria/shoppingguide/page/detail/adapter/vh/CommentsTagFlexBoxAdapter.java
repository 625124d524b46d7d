/*
 * Binds each comment keyword into a tag view as the word followed by its count in parentheses.
 */
package com.evtaria.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * The keyword tags of a goods' comments, each with how often it is said.
 */
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Keyword, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<GoodsDCommentsResponse.Keyword> data) {
        super(R.layout.item_comment_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Keyword item) {
        // For example, a keyword "fit" with count 12 shows as fit(12). The count is concatenated
        // as is, with no formatting.
        helper.setText(R.id.tv_comment_tag, item.getWord() + "(" + item.getCount() + ")");
    }
}
