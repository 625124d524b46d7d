/*
 * Adapts a caller-owned list of PopShareBean to a grid: each cell is the item_share_chanel layout,
 * showing the entry's icon resource and its name. Positions double as item ids, and getShareBean
 * hands a click handler the typed entry at a position.
 */
package com.evtaria.shoppingguide.widget.popshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.widget.popshare.bean.PopShareBean;

import java.util.List;

/**
 * The entries of the share sheet's grid, each an icon over its name.
 */
public class PopShareAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Stored as passed, not copied; a change to this list shows in the grid after
     * notifyDataSetChanged.
     */
    private final List<PopShareBean> shareList;

    public PopShareAdapter(Context context, List<PopShareBean> shareList) {
        this.context = context;
        this.shareList = shareList;
    }

    public PopShareBean getShareBean(int position) {
        return shareList.get(position);
    }

    @Override
    public int getCount() {
        return shareList.size();
    }

    @Override
    public Object getItem(int position) {
        return shareList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView still shows the previous entry, so both the icon and the name are
        // set on every call, whichever view is used.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_share_chanel, parent, false);
        ((ImageView) view.findViewById(R.id.img_share_chanel)).setImageResource(shareList.get(position).getItemIcon());
        ((TextView) view.findViewById(R.id.tv_share_chanel)).setText(shareList.get(position).getItemName());
        return view;
    }
}
