/*
 * Binds the found orders and one footer. Each order row shows its title, its amount and whether it
 * can be claimed; the footer shows either the claim button or a claimed notice.
 */
package com.evtaria.shoppingguide.page.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.order.entity.OrderSearchItem;

import java.util.List;

/**
 * The found orders, then a footer that offers to claim them while one can be claimed.
 */
public class OrderSearchListMultiAdapter extends BaseMultiItemQuickAdapter<OrderSearchItem, BaseViewHolder> {

    public OrderSearchListMultiAdapter(List<OrderSearchItem> data) {
        super(data);
        addItemType(OrderSearchItem.TYPE_ITEM, R.layout.item_order_search);
        addItemType(OrderSearchItem.TYPE_FOOTER, R.layout.item_order_search_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchItem item) {
        if (item.getItemType() == OrderSearchItem.TYPE_ITEM) {
            helper.setText(R.id.tv_order_search_title, item.getSearchOrder().getTitle());
            helper.setText(R.id.tv_order_search_amount, "¥" + item.getSearchOrder().getAmount());
            // A claim value of 1 reads as claimable; any other value reads as already claimed.
            helper.setText(R.id.tv_order_search_state, item.getSearchOrder().getClaim() == 1 ? "可领取" : "已被领取");
        } else {
            // The button and the notice exclude each other. When something can be claimed the
            // button shows and the notice is empty; otherwise the button is gone and the notice
            // shows.
            helper.getView(R.id.tv_order_claim).setVisibility(item.isHasClaimable() ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_order_claim_state, item.isHasClaimable() ? "" : "订单已被领取");
            // A tap on the claim button reaches the adapter's child click listener.
            helper.addOnClickListener(R.id.tv_order_claim);
        }
    }
}
