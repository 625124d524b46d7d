/*
 * Drives the home tab through IndexHomeNewView. loadData fetches the category list, and showPages
 * turns it into one page fragment per category, chosen by type, then binds the pages to the view
 * pager and tab bar. categories and pages stay in pager order, so the category grid,
 * getPageFragment and the page-change listener all look up by pager position. HomeStateHolder is
 * told which category id is shown, or "-1" while the tab is hidden, and release clears the
 * disposables the requests are kept in.
 */
package com.evtaria.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.tablayout.TabEntity;
import com.evtaria.shoppingguide.account.UserManager;
import com.evtaria.shoppingguide.adapter.BaseFragmentAdapter1;
import com.evtaria.shoppingguide.cache.state.HomeStateHolder;
import com.evtaria.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.evtaria.shoppingguide.page.index.home.HomePickNewFragment;
import com.evtaria.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.evtaria.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.evtaria.shoppingguide.page.index.home.IndexHomeNewView;
import com.evtaria.shoppingguide.page.index.home.obj.HomeCategoryData;
import com.evtaria.shoppingguide.page.index.home.obj.MTopBannerData;
import com.evtaria.shoppingguide.ui.activity.GoodsSearchActivity;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The home tab: its top bar (the search word, sign-in and message state), its pages, one per
 * category the server lists, with their tabs and pop-up grid, and the float ad.
 */
public class IndexHomeNewPresenter extends BasePresenter<IndexHomeNewView> {

    /**
     * Filled by showPages; index i is the category of pager page i.
     */
    private final List<HomeCategoryData> categories = new ArrayList<>();

    /**
     * Same order as categories; getPageFragment returns from it, and onFailure checks whether any
     * pages were ever shown.
     */
    private final List<BaseFragment> pages = new ArrayList<>();

    public IndexHomeNewPresenter(IndexHomeNewView view) {
        attachView(view);
    }

    /**
     * Every request names its server action in "r" and gets the common params added by ParamsUtil.
     */
    private Map<String, String> params(String action) {
        Map<String, String> map = new HashMap<>();
        map.put("r", action);
        return ParamsUtil.buildParams(map, getView().getHostActivity());
    }

    /** The search bar shows the word the server recommends. */
    public void refreshPage() {
        request(DtkApi.INSTANCE.getSearchRecommendWord(params("search/recommend-word")), new Consumer<String>() {
            @Override
            public void accept(String word) {
                getView().getSearchRecommendView().setText(word);
            }
        });
    }

    public void initTopBar() {
        // The fourth title style and the strategy entry both start hidden.
        getView().getTitleStyle4Base().setVisibility(View.GONE);
        getView().getStrategyBase().setVisibility(View.GONE);
    }

    /** Loads the categories and makes a page of each. */
    public void loadData() {
        // The loading view stays until the categories arrive.
        getView().getLoadStatusView().showLoading();
        request(DtkApi.INSTANCE.getHomeCategories(params("home/categories")), new Consumer<List<HomeCategoryData>>() {
            @Override
            public void accept(List<HomeCategoryData> data) {
                showPages(data);
                getView().getLoadStatusView().showContent();
            }
        });
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // An error view replaces only an empty tab; once pages exist, a failed refresh leaves them
        // on screen.
        if (pages.isEmpty()) {
            getView().getLoadStatusView().showError();
        }
    }

    private void showPages(List<HomeCategoryData> data) {
        // Both lists are rebuilt from scratch, so a second load replaces the pages instead of
        // adding to them.
        categories.clear();
        categories.addAll(data);
        pages.clear();
        List<String> titles = new ArrayList<>();
        List<TabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            HomeCategoryData category = categories.get(i);
            // Type 0 makes the picked page, type 2 a web page with the category's url, and any
            // other type, including 1, a goods category page; each page gets its index i.
            if (category.getType() == HomeCategoryData.TYPE_PICK) {
                pages.add(HomePickNewFragment.newInstance(category.getName(), String.valueOf(category.getId()), i, "首页"));
            } else if (category.getType() == HomeCategoryData.TYPE_WEB) {
                pages.add(HomeWebColumnFragment.newInstance(category.getName(), category.getUrl(), i));
            } else {
                pages.add(HomeCategoryNewFragment.newInstance(category.getName(), category.getId(), i, "首页"));
            }
            titles.add(category.getName());
            TabEntity tab = new TabEntity();
            tab.setTitle(category.getName());
            tabs.add(tab);
        }
        // The child fragment manager ties the pages to the home fragment rather than to the
        // activity.
        BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(getView().getFragment().getChildFragmentManager(),
                getView().getHostActivity());
        adapter.setData(titles, new ArrayList<Fragment>(pages));
        // Keeps every page alive offscreen, so switching pages never rebuilds one; with 6
        // categories, all 6 stay in memory.
        getView().getViewPager().setOffscreenPageLimit(pages.size());
        getView().getViewPager().setAdapter(adapter);
        getView().getTabLayout().setViewPager(getView().getViewPager(), tabs);
        getView().getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On each swipe the new page's category id is recorded; page 2, for example,
                // records the id of categories.get(2).
                HomeStateHolder.setCurrentId(String.valueOf(categories.get(position).getId()));
            }
        });
        // Records the first page's id as well, since ViewPager fires no selection event for its
        // starting page.
        onPageShow();
    }

    /** The pop-up grid lists the categories; its items are the pages in their order. */
    public void setupCategoryGrid() {
        // Built from the current categories, so the grid is empty if this is called before
        // loadData's result arrives.
        List<String> names = new ArrayList<>();
        for (HomeCategoryData category : categories) {
            names.add(category.getName());
        }
        getView().getCategoryGridView().setAdapter(new ArrayAdapter<>(getView().getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    /** The float ad shows the server's picture, which leads where its jump names, until closed. */
    public void initFloatView() {
        getView().getFloatCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the draggable ad container held by IndexHomeNewFragment, not just
                // the image.
                IndexHomeNewFragment.getDragFloatViewIndexAd().setVisibility(View.GONE);
            }
        });
        request(DtkApi.INSTANCE.getFloatAd(params("home/float-ad")), new Consumer<MTopBannerData.BannerItem>() {
            @Override
            public void accept(final MTopBannerData.BannerItem ad) {
                ImageLoader.getInstance(getView().getHostActivity()).loadImage(ad.getBannerImgUrl(), getView().getFloatImageView());
                getView().getFloatImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentNavigator.navigate(getView().getHostActivity(), ad.getJumpBean(), "首页/悬浮广告");
                    }
                });
                // The ad is shown only after its data arrives and its tap target is set.
                IndexHomeNewFragment.getDragFloatViewIndexAd().setVisibility(View.VISIBLE);
            }
        });
    }

    /** The sign-in button shows whether the user can sign in. */
    public void refreshState() {
        // Checked on each call, so calling again after a login change swaps the two bases.
        boolean login = UserManager.getInstance().isLogin(getView().getHostActivity());
        getView().getNotSignBase().setVisibility(login ? View.GONE : View.VISIBLE);
        getView().getSignedBase().setVisibility(login ? View.VISIBLE : View.GONE);
    }

    public void onPageShow() {
        int position = getView().getViewPager().getCurrentItem();
        // Guards the time before categories load, when the pager's item 0 has no category.
        if (position < categories.size()) {
            HomeStateHolder.setCurrentId(String.valueOf(categories.get(position).getId()));
        }
    }

    public void onPageHide() {
        // "-1" marks that no home page is shown while the tab is hidden.
        HomeStateHolder.setCurrentId("-1");
    }

    public void openUrl(String url) {
        IntentDataBean bean = new IntentDataBean();
        // The address opens as an in-app web page through IntentNavigator.
        bean.setType(IntentNavigator.TYPE_WEB_PAGE);
        bean.setUrl(url);
        IntentNavigator.navigate(bean, getView().getHostActivity());
    }

    public void toSearch() {
        getView().getHostActivity().startActivity(new Intent(getView().getHostActivity(), GoodsSearchActivity.class));
    }

    public BaseFragment getPageFragment(int index) {
        // The index must be below the number of pages loaded, or get throws
        // IndexOutOfBoundsException.
        return pages.get(index);
    }

    /** Stops the requests still running. */
    public void release() {
        disposables.clear();
    }
}
