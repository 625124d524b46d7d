/*
 * A one-row grid of entry cells, built on RecyclerView, where each cell shows an image (a remote
 * URL loaded with Glide, or a local resource) and a label. Data arrives through setNewData or
 * replaceData, and both set the span count to the number of items, so every item sits in a single
 * row. replaceData can set a lock; while it is set, setNewData is ignored until replaceData is
 * called again with the lock false. Item clicks go to the adapter's listener, and getItemAt reads
 * back the bound item by position.
 */
package com.evtaria.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utility.StringUtil;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心宫格入口列表控件
 */
public class HotProxyAreaView extends RecyclerView {
    /**
     * Adapter whose cells all use layout_cell_mine_proxy_area. convert hands each item to
     * bindItem, which is protected so a subclass can replace how a cell is bound.
     */
    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, final PersonalTkConfigBean cardGridItem) {
            final AppCompatImageView iv_img = helper.getView(R.id.imageView);

            // A non-empty image URL is loaded into the view, otherwise the local resource id is
            // used as the background, with no picture from an earlier binding over it. A recycled
            // cell can keep a background from an earlier binding when a URL is loaded.
            if (!StringUtil.isEmpty(cardGridItem.getImg())) {
                Glide.with(iv_img.getContext())
                        .load(cardGridItem.getImg())
                        .into(iv_img);
            } else {
                iv_img.setImageDrawable(null);
                iv_img.setBackgroundResource(cardGridItem.getImgResourceId());
            }

            // The label prefers the item's text and falls back to its name when the text is empty.
            if (StringUtil.isEmpty(cardGridItem.getText())) {
                helper.setText(R.id.tv_label, cardGridItem.getName());
            } else {
                helper.setText(R.id.tv_label, cardGridItem.getText());
            }
        }
    }

    /**
     * Created with no data when the field is initialised. That happens before the constructor body
     * calls initView, so the adapter already exists when it is attached.
     */
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    private ScrollerGridLayoutManager layoutManager;

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);

        SpacesItemDecoration divider = new SpacesItemDecoration(5, false);
        addItemDecoration(divider);

        // Starts with 3 spans, which setSpanCount replaces as soon as data arrives. Scrolling is
        // disabled both on the manager and for nested scrolling, so the grid does not scroll
        // inside its parent.
        layoutManager = new ScrollerGridLayoutManager(getContext(), 3, 1, false);
        layoutManager.setScrollEnabled(false);

        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public PersonalTkConfigBean getItemAt(int position) {
        return adapter.getItem(position);
    }

    /**
     * Skipped entirely while the lock from replaceData is set. The list must not be null because
     * its size becomes the span count: for example, 4 items give 4 spans in one row.
     */
    public void setNewData(List<PersonalTkConfigBean> list) {
        if (!newDataLocked) {
            adapter.setNewData(list);
            setSpanCount(list.size());
        }
    }

    /**
     * Set only by replaceData; it stays false until replaceData(list, true) is called.
     */
    private boolean newDataLocked = false;

    /**
     * Always applies the list, whatever the current lock, and then stores the new lock value for
     * later setNewData calls.
     */
    public void replaceData(List<PersonalTkConfigBean> list, boolean lock) {
        newDataLocked = lock;
        adapter.setNewData(list);
        setSpanCount(list.size());
    }

    /**
     * Delegates to the layout manager, which initView must already have created.
     */
    public void setSpanCount(int count) {
        layoutManager.setSpanCount(count);
    }

}
