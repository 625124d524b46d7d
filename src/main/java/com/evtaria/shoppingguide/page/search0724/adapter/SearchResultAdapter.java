/*
 * Binds each found goods item to a result row: the title as it is, the price after a yuan sign and
 * the sales count after a sold label.
 */
package com.evtaria.shoppingguide.page.search0724.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.SearchResultData;

import java.util.List;

/**
 * The goods a search found: title, price and sales.
 */
public class SearchResultAdapter extends BaseQuickAdapter<SearchResultData.Goods, BaseViewHolder> {

    public SearchResultAdapter(List<SearchResultData.Goods> data) {
        super(R.layout.item_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultData.Goods item) {
        // Price and sales count are joined to their labels as they come, with no number
        // formatting.
        helper.setText(R.id.tv_search_result_title, item.getTitle())
                .setText(R.id.tv_search_result_price, "¥" + item.getPrice())
                .setText(R.id.tv_search_result_sell, "已售 " + item.getSell_num());
    }
}
