/*
 * Loads the nine channel and builds the tab from one answer: a horizontal navigation row plus the
 * tabs, each tab becoming a goods page in the view pager with a matching tab title. loadData is
 * the entry point and refresh reloads it without the loading state. onFailure, overridden from the
 * base presenter, stops the pull and shows the error. Nothing is built unless the channel has at
 * least one tab.
 */
package com.evtaria.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.tablayout.TabEntity;
import com.evtaria.shoppingguide.adapter.BaseFragmentAdapter1;
import com.evtaria.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.evtaria.shoppingguide.page.index.home.obj.HomeCategoryData;
import com.evtaria.shoppingguide.page.index.nine.IndexNineNewView;
import com.evtaria.shoppingguide.page.index.nine.bean.NineChannelBean;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The nine tab: its navigation row and a goods page for each of the channel's tabs.
 */
public class IndexNineNewPresenter extends BasePresenter<IndexNineNewView> {

    public IndexNineNewPresenter(IndexNineNewView view) {
        attachView(view);
    }

    /** Loads the channel; a first load or a retry shows the loading state. */
    public void loadData(int loadType) {
        // Only 70002 shows the loading state; refresh passes 70001, so a pull keeps the current
        // pages visible under its own spinner.
        if (loadType == 70002) {
            getView().showLoading("");
        }
        // The "r" entry names the server action; ParamsUtil builds the final parameters from this
        // map and the host activity.
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/channel");
        request(DtkApi.INSTANCE.getNineChannel(ParamsUtil.buildParams(map, getView().getHostActivity())),
                new Consumer<NineChannelBean>() {
                    @Override
                    public void accept(NineChannelBean channel) {
                        // The pull is stopped before the empty test, so it ends whether the
                        // channel turns out empty or full.
                        getView().getSwipeToLoadLayout().setRefreshing(false);
                        // A channel without tabs shows the empty view and skips the navigation
                        // too, even when navigation entries came back.
                        if (channel.getTabs() == null || channel.getTabs().isEmpty()) {
                            getView().showEmptyView();
                            return;
                        }
                        // Each answer builds new adapters for the row and the pager and sets them,
                        // so a refresh replaces the pages rather than adding to them.
                        showNavigation(channel.getNavigation());
                        showPages(channel.getTabs());
                        getView().hideLoading();
                    }
                });
    }

    @Override
    protected void onFailure(Throwable throwable) {
        getView().getSwipeToLoadLayout().setRefreshing(false);
        getView().onError(throwable);
    }

    public void refresh() {
        loadData(70001);
    }

    private void showNavigation(List<NineChannelBean.Navigation> navigation) {
        // Kept final so the click listener can read items back through this same adapter.
        final BaseQuickAdapter<NineChannelBean.Navigation, BaseViewHolder> adapter =
                new BaseQuickAdapter<NineChannelBean.Navigation, BaseViewHolder>(R.layout.item_nine_navigation, navigation) {
                    @Override
                    protected void convert(BaseViewHolder helper, NineChannelBean.Navigation item) {
                        helper.setText(R.id.tv_nine_navigation, item.getTitle());
                        ImageLoader.getInstance(getView().getHostActivity()).loadImage(item.getImage(),
                                helper.getView(R.id.img_nine_navigation));
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                // The entry is looked up by position when tapped, so it follows the adapter's
                // current list.
                NineChannelBean.Navigation item = adapter.getItem(position);
                // The title is passed as both of the navigator's last two arguments.
                IntentNavigator.navigate(getView().getHostActivity(), item.getJumpBean(), item.getTitle(), item.getTitle());
            }
        });
        // A horizontal manager puts the navigation entries in one sideways row.
        getView().getRecyclerNavigation().setLayoutManager(new LinearLayoutManager(getView().getHostActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        getView().getRecyclerNavigation().setAdapter(adapter);
    }

    private void showPages(List<HomeCategoryData> tabs) {
        // Three parallel lists, filled in one pass, so index i of each belongs to tab i.
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        List<TabEntity> entities = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // Each page gets the tab's name, its id, its position i and one fixed label shared by
            // every page of this channel.
            pages.add(HomeCategoryNewFragment.newInstance(tabs.get(i).getName(), tabs.get(i).getId(), i, "九块九"));
            titles.add(tabs.get(i).getName());
            TabEntity entity = new TabEntity();
            entity.setTitle(tabs.get(i).getName());
            entities.add(entity);
        }
        BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(getView().getFragmentManagerForView(), getView().getHostActivity());
        adapter.setData(titles, pages);
        getView().getViewPager().setAdapter(adapter);
        // Binds the tab layout to the pager with one entity per page in the pages' order, so tab i
        // selects page i.
        getView().getCustomTabLayout().setViewPager(getView().getViewPager(), entities);
    }

    /** A push's address opens as a web page. */
    public void loadUrl(String url) {
        // Only the type and the address are set; the navigator chooses the screen from the web
        // page type.
        IntentDataBean bean = new IntentDataBean();
        bean.setType(IntentNavigator.TYPE_WEB_PAGE);
        bean.setUrl(url);
        IntentNavigator.navigate(bean, getView().getHostActivity());
    }
}
