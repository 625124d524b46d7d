/*
 * Binds search rank words to rows that show a place counting from 1 and the word, and reports row
 * taps to an optional listener. The list is held as given and swapped by setData, which redraws
 * every row.
 */
package com.evtaria.shoppingguide.page.search0724.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.SearchRankBean;

import java.util.List;

/**
 * The search rank list: each word with its place.
 */
public class SearchRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRankItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * Must not be null, because getItemCount and getItem read it directly.
     */
    private List<SearchRankBean> data;
    private OnRankItemClickListener onItemClickListener;

    public SearchRankListAdapter(Context context, List<SearchRankBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnRankItemClickListener listener) {
        onItemClickListener = listener;
    }

    public SearchRankBean getItem(int position) {
        return data.get(position);
    }

    public void setData(List<SearchRankBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_rank, parent, false)) {
        };
    }

    /**
     * Shows position + 1 as the place, so the word at position 0 shows as 1.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_search_rank_place)).setText(String.valueOf(position + 1));
        ((TextView) holder.itemView.findViewById(R.id.tv_search_rank_word)).setText(data.get(position).getWord());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored. The position is read from the holder
                // at tap time rather than taken from binding, so it stays correct after rows move.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
