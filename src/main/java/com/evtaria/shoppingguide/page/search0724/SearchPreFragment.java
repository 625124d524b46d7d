/*
 * Runs a goods search on one of three platform tabs and pages through the results. The tab index
 * ties the parts together: TAB_IDS, the pager pages, ORIGINS and the switch in loadPage all use
 * positions 0, 1 and 2 in the same order. A search trims the keyword, saves it, clears the old
 * results and loads page 1. Scrolling to the end loads page + 1, and page only advances when a
 * response arrives. Changing tab hides the result layer, and handleBackKey lets the host close it
 * before leaving.
 */
package com.evtaria.shoppingguide.page.search0724;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchBean;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.search0724.adapter.SearchResultAdapter;
import com.evtaria.shoppingguide.page.search0724.net.SearchApiRepository;
import com.evtaria.shoppingguide.page.search0724.net.SearchPlatformRepository;
import com.evtaria.shoppingguide.page.search0724.presenter.SearchPrePresenter;
import com.evtaria.shoppingguide.page.search0724.searchjd.SearchPreJdFragment;
import com.evtaria.shoppingguide.page.search0724.searchpdd.SearchPrePddFragment;
import com.evtaria.shoppingguide.page.search0724.searchtb.SearchPreTbFragment;
import com.evtaria.shoppingguide.util.navigate.GoodsDetailNavigator;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 搜索: the search field, the Taobao, JD and PDD tabs, and the results of a search on the chosen
 * platform, page by page.
 */
public class SearchPreFragment extends Fragment implements View.OnClickListener {

    /**
     * Sent as page_size and also used as the end test: a page with fewer items ends load-more. For
     * example, 45 hits come as pages of 20, 20 and 5, and the page of 5 ends the list.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Tab buttons in pager order. Position i here is page i, ORIGINS[i] and case i in loadPage, so
     * their orders must stay in step.
     */
    private static final int[] TAB_IDS = {R.id.tv_search_tab_tb, R.id.tv_search_tab_jd, R.id.tv_search_tab_pdd};

    /** The origin of a result on each tab, as the goods detail takes it. */
    private static final String[] ORIGINS = {"dtk", "jd", "pdd"};

    /**
     * Holds every search request so that onDestroyView can drop them before the views they update
     * go away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private View rootView;
    private EditText keywordEdit;
    private ViewPager pager;
    private View resultLayer;
    private LoadStatusView resultStatus;
    private SearchResultAdapter resultAdapter;
    /**
     * The trimmed word of the last accepted search. loadPage sends it for every page, including
     * retries and load-more.
     */
    private String keyword;
    /**
     * The last page whose response arrived. A failed load-more leaves it unchanged, so the next
     * attempt asks for the same page again.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_pre, container, false);
        keywordEdit = rootView.findViewById(R.id.edit_search_keyword);
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on every editor action, but reports the event as handled only for the
                // search action.
                searchTyped();
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });
        rootView.findViewById(R.id.tv_search_start).setOnClickListener(this);
        rootView.findViewById(R.id.tv_search_back).setOnClickListener(this);
        for (int id : TAB_IDS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        pager = rootView.findViewById(R.id.viewpager_search_pre);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? SearchPreTbFragment.newInstance()
                        : position == 1 ? SearchPreJdFragment.newInstance() : SearchPrePddFragment.newInstance();
            }

            @Override
            public int getCount() {
                return TAB_IDS.length;
            }
        });
        // Each tab page loads once, so all of them are kept, as in the app's other pagers.
        pager.setOffscreenPageLimit(TAB_IDS.length - 1);
        // Swipes and tab clicks both end here, so highlighting the tab and hiding the results
        // happen in one place.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        resultLayer = rootView.findViewById(R.id.layout_search_result);
        // Must run after resultLayer is found, because selectTab hides it. The page listener is
        // not called for the start page, so this call highlights the first tab.
        selectTab(0);
        resultStatus = rootView.findViewById(R.id.load_status_view_search_result);
        resultStatus.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts again from page 1 with the current keyword, on the tab shown now.
                loadPage(1);
            }
        });
        RecyclerView resultList = rootView.findViewById(R.id.recycler_search_result);
        resultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultAdapter = new SearchResultAdapter(null);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(resultAdapter.getItem(position).getId());
                // The origin comes from the tab shown at tap time. That is the tab the results
                // were loaded on, because changing tab hides the result list.
                bean.setOrigin(ORIGINS[pager.getCurrentItem()]);
                GoodsDetailNavigator.startGoodsDetail(getActivity(), bean);
            }
        });
        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one that arrived.
                loadPage(page + 1);
            }
        }, resultList);
        resultList.setAdapter(resultAdapter);
        return rootView;
    }

    /**
     * Highlights only the chosen tab and hides the results, so results found on one tab are not
     * left showing under another.
     */
    private void selectTab(int position) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            rootView.findViewById(TAB_IDS[i]).setSelected(i == position);
        }
        resultLayer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search_start) {
            searchTyped();
        } else if (v.getId() == R.id.tv_search_back) {
            getActivity().onBackPressed();
        } else {
            // A tab button becomes a page change, and the highlight then follows through the page
            // listener.
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == v.getId()) {
                    pager.setCurrentItem(i);
                }
            }
        }
    }

    private void searchTyped() {
        String typed = keywordEdit.getText().toString();
        startSearch(new SearchBean(typed, typed, 0));
    }

    /** Searches the keyword on the shown tab's platform and keeps it in the history. */
    public void startSearch(SearchBean bean) {
        // A null keyword counts as empty. A word that is empty after trimming only shows a toast
        // and leaves the current keyword and results as they were.
        String word = bean.getKeyword() == null ? "" : bean.getKeyword().trim();
        if (word.isEmpty()) {
            ToastHelper.showShort(getString(R.string.search_empty_keyword));
            return;
        }
        keyword = word;
        // The edit box shows the bean's show word, while the trimmed word is what gets searched
        // and saved. For a typed search both come from the same raw text.
        keywordEdit.setText(bean.getShowWord());
        SearchPrePresenter.saveSearchHistory(getActivity(), word);
        resultLayer.setVisibility(View.VISIBLE);
        // Old results are dropped before page 1 loads, so they are not shown while the new search
        // runs.
        resultAdapter.setNewData(null);
        loadPage(1);
    }

    private void loadPage(final int pageToLoad) {
        // Only the first page uses the full loading state; later pages load under the list's
        // load-more footer.
        if (pageToLoad == 1) {
            resultStatus.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", String.valueOf(pageToLoad));
        map.put("page_size", String.valueOf(PAGE_SIZE));
        Observable<? extends BaseResult<? extends SearchResultData>> request;
        // The platform is the tab shown when the request is made. Only the Taobao search goes
        // through SearchApiRepository and adds the route r. JD and PDD use the platform repository
        // without it.
        switch (pager.getCurrentItem()) {
            case 1:
                request = SearchPlatformRepository.INSTANCE.searchJd(ParamsUtil.buildParams(map, getActivity()));
                break;
            case 2:
                request = SearchPlatformRepository.INSTANCE.searchPdd(ParamsUtil.buildParams(map, getActivity()));
                break;
            default:
                map.put("r", "search/goods");
                request = SearchApiRepository.INSTANCE.searchTb(ParamsUtil.buildParams(map, getActivity()));
                break;
        }
        // The request runs on the io scheduler and its answer is handled on the main thread, where
        // the views are updated.
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<? extends SearchResultData>>() {
                    @Override
                    public void accept(BaseResult<? extends SearchResultData> result) {
                        // A non-zero code is treated like an empty result, and its data is not
                        // read.
                        List<SearchResultData.Goods> goods = result.getCode() == 0 ? result.getData().getList() : null;
                        // Set before the empty check, so an empty first page still counts as page
                        // 1.
                        page = pageToLoad;
                        // Only an empty first page shows the empty state. A keyword with no hits
                        // shows it at once, while an empty list on a later page adds nothing and
                        // ends load-more.
                        if (pageToLoad == 1 && (goods == null || goods.isEmpty())) {
                            resultStatus.showEmpty();
                            return;
                        }
                        resultStatus.showContent();
                        // Page 1 replaces the list; later pages are appended to it.
                        if (pageToLoad == 1) {
                            resultAdapter.setNewData(goods);
                        } else {
                            resultAdapter.addData(goods);
                        }
                        if (goods.size() < PAGE_SIZE) {
                            resultAdapter.loadMoreEnd(getString(R.string.search_no_more));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any failure, on the first page or a later one, puts the whole status
                        // view into its error state, whose retry reloads page 1.
                        resultStatus.showError();
                    }
                }));
    }

    /** Back first leaves the results. */
    public boolean handleBackKey() {
        // Returns true when it used the back press to close the results, and false when the host
        // should handle it.
        if (resultLayer.getVisibility() == View.VISIBLE) {
            resultLayer.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Drops pending requests so that no response updates views that no longer exist.
        disposables.clear();
        super.onDestroyView();
    }
}
