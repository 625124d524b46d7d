/*
 * Binds a ranking list with two kinds of row. One top row holds up to three goods in fixed slots,
 * along with a reload button, and single-goods rows follow it. Both kinds fill the same child
 * views through bindGoods, each slot or row showing its place, title, price and image. Taps on
 * goods reach the host through the adapter's child click listeners, and reload taps reach it
 * through OnReloadListener.
 */
package com.evtaria.shoppingguide.page.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.evtaria.shoppingguide.model.SnapUpListMultiItemPhp;

import java.util.List;

/**
 * The rush ranking of a category: the top three in one row, then one row a goods with its place.
 */
public class SnapUpListMultiAdapter extends BaseMultiItemQuickAdapter<SnapUpListMultiItemPhp, BaseViewHolder> {

    public interface OnReloadListener {
        void onReload();
    }

    /**
     * The slot views for places 1, 2 and 3, in that order; each must contain the child ids that
     * bindGoods looks up.
     */
    private static final int[] TOP_IDS = {R.id.relative_rank_1_base, R.id.relative_rank_2_base, R.id.relative_rank_3_base};

    private OnReloadListener onReloadListener;

    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data, int pageId) {
        super(data);
        addItemType(SnapUpListMultiItemPhp.TYPE_TOP, R.layout.item_snap_up_top);
        addItemType(SnapUpListMultiItemPhp.TYPE_ROW, R.layout.item_snap_up_row);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpListMultiItemPhp item) {
        if (item.getItemType() == SnapUpListMultiItemPhp.TYPE_TOP) {
            List<NormGoodsBean> top = item.getRankTopSnap().getData();
            for (int i = 0; i < TOP_IDS.length; i++) {
                // Empty slots become INVISIBLE rather than GONE, so the filled slots keep their
                // positions; for example, two goods leave the third slot blank.
                helper.getView(TOP_IDS[i]).setVisibility(i < top.size() ? View.VISIBLE : View.INVISIBLE);
                if (i < top.size()) {
                    bindGoods(helper.getView(TOP_IDS[i]), top.get(i), i + 1);
                    helper.addOnClickListener(TOP_IDS[i]);
                }
            }
            // A new click listener is set on each bind; a tap does nothing until
            // setOnReloadListener supplies a listener.
            helper.getView(R.id.tv_snap_up_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) {
                        onReloadListener.onReload();
                    }
                }
            });
        } else {
            // This takes the top row to be data item 0. The first goods row is data item 1, so its
            // place is 1 + 3 = 4, following the three top places however many of them are filled.
            bindGoods(helper.getView(R.id.linear_snap_up_item_base), item.getRankListSnap(),
                    helper.getAdapterPosition() - getHeaderLayoutCount() + 3);
            helper.addOnClickListener(R.id.linear_snap_up_item_base);
        }
    }

    private static void bindGoods(View view, NormGoodsBean goods, int place) {
        ((TextView) view.findViewById(R.id.tv_snap_up_place)).setText(String.valueOf(place));
        ((TextView) view.findViewById(R.id.tv_snap_up_title)).setText(goods.getTitle());
        ((TextView) view.findViewById(R.id.tv_snap_up_price)).setText("¥" + goods.getPrice());
        Glide.with(view.getContext()).load(goods.getImage()).into((ImageView) view.findViewById(R.id.img_snap_up_goods));
    }
}
