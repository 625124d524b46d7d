package com.evtaria.shoppingguide.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * Goods in a list: picture, title, price, original price and sales.
 */
public class NormGoodsAdapter extends BaseQuickAdapter<NormGoodsBean, BaseViewHolder> {

    /** layoutResId: a row (item_norm_goods) or a column card (item_norm_goods_column), with the same views. */
    public NormGoodsAdapter(int layoutResId, List<NormGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBean item) {
        // Values are shown as given, so a null price reads "¥null". The sales text is prefixed "已售
        // " (sold).
        helper.setText(R.id.tv_norm_goods_title, item.getTitle())
                .setText(R.id.tv_norm_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_norm_goods_original_price, "¥" + item.getOriginal_price())
                .setText(R.id.tv_norm_goods_sell, "已售 " + item.getSell_num());
        // into() replaces any earlier load on this ImageView, so a recycled row gets the new
        // picture.
        Glide.with(helper.itemView.getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.img_norm_goods));
    }
}
