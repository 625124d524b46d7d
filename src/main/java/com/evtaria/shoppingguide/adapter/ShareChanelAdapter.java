/*
 * Binds each ShareChanelLocalBean into the item_share_chanel layout, setting the label text and
 * using getPid as the drawable resource id of the icon.
 */
package com.evtaria.shoppingguide.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.ShareChanelLocalBean;

import java.util.List;

/**
 * The channels a share can go to, each an icon over its label.
 */
public class ShareChanelAdapter extends BaseQuickAdapter<ShareChanelLocalBean, BaseViewHolder> {

    public ShareChanelAdapter(List<ShareChanelLocalBean> data) {
        super(R.layout.item_share_chanel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareChanelLocalBean item) {
        // getPid must be a drawable resource id, because setImageResource loads it as one.
        helper.setText(R.id.tv_share_chanel, item.getLabel());
        ((ImageView) helper.getView(R.id.img_share_chanel)).setImageResource(item.getPid());
    }
}
