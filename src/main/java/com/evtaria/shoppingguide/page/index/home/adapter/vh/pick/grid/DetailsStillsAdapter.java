/*
 * Feeds a grid of banner pictures. setPickData parses the module's JSON into MTopBannerData and
 * replaces the item list, onBindViewHolder loads each picture into its holder, and a tap reports
 * the item and its position to the listener set by setOnBannerClickListener. The item list is the
 * state that binding, clicks and getItemCount share.
 */
package com.evtaria.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.evtaria.shoppingguide.page.index.home.obj.HomePickData;
import com.evtaria.shoppingguide.page.index.home.obj.MTopBannerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a jigsaw module in a grid; a tap on one tells the listener its banner item.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ViewHolder> {

    public interface OnBannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem bannerItem, int position);
    }

    private final Context context;

    /**
     * Replaced as a whole by each setPickData call; empty until then, or when the data has no
     * banner list.
     */
    private final List<MTopBannerData.BannerItem> items = new ArrayList<>();

    /**
     * May stay null; taps are then ignored.
     */
    private OnBannerClickListener listener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    public void setPickData(HomePickData pickData, int spanCount) {
        // Cleared first so that a module with no usable data shows an empty grid rather than the
        // previous module's pictures.
        items.clear();
        // A null JSON string makes Gson return null, which the check below turns into an empty
        // list.
        MTopBannerData data = new Gson().fromJson(pickData.getModuleDataJsonStr(), MTopBannerData.class);
        if (data != null && data.getBannerItemList() != null) {
            items.addAll(data.getBannerItemList());
        }
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pick_jigsaw_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageLoader.getInstance(context).loadImage(items.get(position).getBannerImgUrl(), holder.image);
        // A new listener is set on each bind and reads the holder's current position at tap time,
        // so a recycled holder reports its new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                // NO_POSITION is returned while the item is being removed or the data is changing,
                // so such taps are dropped.
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onBannerClick(items.get(at), at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final SuperDraweeView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_jigsaw_grid);
        }
    }
}
