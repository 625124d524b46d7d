/*
 * Shows the pre-search panel for one tab of the parent SearchPreFragment: a collapsible flow of
 * past keywords, a flow of hot keywords and a banner area. Once the view is built and the tab is
 * visible, lazyLoad asks SearchPrePresenter once for history and hot words, and the presenter
 * answers through the SearchPreView callbacks, which rebuild the tag flows. Tapping a history tag,
 * or a hot tag whose act is 1, passes a SearchBean to the parent's startSearch, while a hot tag
 * with act 2 opens its target through IntentNavigator. A SearchPreHistoryChangePoster with
 * isChange true, arriving on the EventBus, reloads the history.
 */
package com.evtaria.shoppingguide.page.search0724.searchjd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.model.db.Goods_Search_History;
import com.evtaria.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evtaria.shoppingguide.page.search0724.SearchPreFragment;
import com.evtaria.shoppingguide.page.search0724.contract.SearchPreContract;
import com.evtaria.shoppingguide.page.search0724.presenter.SearchPrePresenter;
import com.evtaria.shoppingguide.util.ui.ColorUtils;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchBean;
import com.dtk.lib_base.entity.SearchPreHistoryChangePoster;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_view.flowview.FlowLayout;
import com.dtk.lib_view.flowview.TagAdapter;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The isPrepared and isVisible flags come from BaseMvpLazyFragment and gate lazyLoad; the
 * presenter comes from createPresenter and is reached through getPresenter with a cast.
 */
public class SearchPreJdFragment extends BaseMvpLazyFragment implements SearchPreContract.SearchPreView {

    @Bind(R.id.linear_search_history_base)
    LinearLayout linear_search_history_base;
    @Bind(R.id.linear_search_clear_history)
    LinearLayout linear_search_clear_history;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayout_search_history;

    @Bind(R.id.btn_search_history_expand)
    AppCompatImageButton btn_search_history_expand;
    /**
     * Starts at 0 and leaves it only inside the delayed line check: 2 means collapsed to two lines
     * with a down arrow, 3 means expanded to three lines with an up arrow. While it is 0,
     * toggleHistoryExpand ignores clicks.
     */
    private int expandState;

    @Bind(R.id.linear_search_new_hot_base)
    LinearLayout linear_search_new_hot_base;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayout_search_hot;

    @Bind(R.id.linear_search_banner_base)
    LinearLayout linear_search_banner_base;
    @Bind(R.id.img_search_banner)
    SuperDraweeView img_search_banner;

    /**
     * Read from getParentFragment in initView; if this fragment is not nested it is null, and then
     * taps on history and hot words are ignored.
     */
    private SearchPreFragment searchPreFragment;
    /**
     * Makes lazyLoad fetch only on its first full pass; after that, history refreshes come only
     * through the EventBus event.
     */
    private boolean needLoad = true;

    public static SearchPreJdFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchPreJdFragment fragment = new SearchPreJdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SearchPrePresenter createPresenter() {
        return new SearchPrePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_pre_tb;
    }

    @Override
    protected void initView(View view) {
        // Set before the listeners and lazyLoad, since searches started from tags go through this
        // reference; the cast throws ClassCastException if the parent is some other kind of
        // fragment.
        searchPreFragment = (SearchPreFragment)getParentFragment();

        // The check avoids double registration if initView runs again, for example after the view
        // is rebuilt. The matching unregister is in onDestroy().
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //清除搜索历史
        linear_search_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchPrePresenter)getPresenter()).clearSearchHistory(getActivity().getApplicationContext());
            }
        });

        //展开收起
        btn_search_history_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHistoryExpand();
            }
        });

        initExtra();

        // isPrepared must be set before lazyLoad, because that method does nothing until both
        // isPrepared and isVisible are true.
        isPrepared = true;
        lazyLoad();
    }

    //切换历史搜索的展开收起
    private void toggleHistoryExpand() {
        //收缩->展开
        if (expandState == 2) {
            // notifyDataChanged after setMaxLine makes the flow lay out its tags again under the
            // new cap. For example, history that wraps onto five lines shows 2 lines when
            // collapsed and 3 after one tap, then 2 again after the next tap.
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_up);
            flowlayout_search_history.setMaxLine(3);
            historyAdapter.notifyDataChanged();
            expandState = 3;
        }
        //展开->收缩
        else if (expandState == 3) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
            flowlayout_search_history.setMaxLine(2);
            historyAdapter.notifyDataChanged();
            expandState = 2;
        }
    }

    /**
     * Holds the adapter from the latest showSearchHistory call; toggleHistoryExpand and the
     * delayed check both notify it, and both can only reach it after it is set, because
     * expandState leaves 0 only after an adapter exists.
     */
    private TagAdapter<Goods_Search_History> historyAdapter = null;
    //展示搜索历史
    private void showSearchHistory(final int expandFlag, final List<Goods_Search_History> historyList) {
        // A null or empty list hides the whole history block; the previous adapter and expandState
        // are left as they were.
        if (historyList != null && !historyList.isEmpty()) {
            linear_search_history_base.setVisibility(View.VISIBLE);
            // Each rebuild starts with a cap of three lines; the delayed check below may then
            // lower it to two.
            flowlayout_search_history.setMaxLine(3);
            // A new adapter is made for every load over the given list, so the positions passed to
            // the tap listener index historyList directly.
            historyAdapter = new TagAdapter<Goods_Search_History>(historyList) {
                @Override
                public View getView(FlowLayout flowLayout, int position, Goods_Search_History goods_search_history) {
                    return createHistoryTagView(goods_search_history);
                }
            };

            flowlayout_search_history.setAdapter(historyAdapter);
            flowlayout_search_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
                    searchByHistory(historyList.get(position));
                    return true;
                }
            });

            flowlayout_search_history.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });
            // onSearchHistoryLoaded, the only caller shown, passes -1, so every history load runs
            // the line check again.
            if (expandFlag == -1) {
                // The check runs about 10 ms later on the view's message queue, after
                // setMaxLine(3) and setAdapter above have been applied, so getTotalLine is read
                // for the new tags.
                flowlayout_search_history.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (expandFlag == -1) {
                            // Example: tags that wrap onto 4 lines give 4 > 2, so the button gets
                            // its padding and down arrow, expandState becomes 2 and the flow is
                            // cut to 2 lines. With 1 or 2 lines the button is INVISIBLE with no
                            // padding, so it keeps its place in the layout but adds no space of
                            // its own.
                            if (flowlayout_search_history.getTotalLine() > 2) {
                                btn_search_history_expand.setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(2), DensityUtil.dp2px(16), DensityUtil.dp2px(15));
                                btn_search_history_expand.setVisibility(View.VISIBLE);
                                btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
                                expandState = 2;
                                flowlayout_search_history.setMaxLine(2);
                                historyAdapter.notifyDataChanged();
                            } else {
                                btn_search_history_expand.setPadding(0, 0, 0, 0);
                                btn_search_history_expand.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                },10);
            }
        } else {
            linear_search_history_base.setVisibility(View.GONE);
        }
    }

    //创建单个历史记录的样式
    private View createHistoryTagView(Goods_Search_History history) {
        // Inflated against the flow with attachToRoot false, so the item gets layout params that
        // suit the flow but is not added to it here; the flow adds the returned view itself.
        RelativeLayout layout_each_item = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.search_layout_modules_init_item_history, flowlayout_search_history, false);
        LinearLayout linear_item_search_new_history_text_bac = layout_each_item.findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView tv_item_search_new_history_name = layout_each_item.findViewById(R.id.tv_item_search_new_history_name);
        linear_item_search_new_history_text_bac.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        tv_item_search_new_history_name.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_title));

        String keyword = history.getKeyword();
        LogUtil.debug("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + keyword);
        tv_item_search_new_history_name.setText(keyword);

        return layout_each_item;
    }

    /**
     * Uses the history keyword for both text fields of the SearchBean; does nothing when there is
     * no parent fragment.
     */
    private void searchByHistory(Goods_Search_History history) {
        if(searchPreFragment != null){
            searchPreFragment.startSearch(new SearchBean(
                    history.getKeyword(),
                    history.getKeyword(),
                    0
            ));
        }

    }

    //展示热门搜索
    private void showHotSearch(final List<Goods_Search_Hot_New> hotList) {
        // On an empty list the block is hidden; loadHotSearch is called again only when no list was
        // given, so a list that filters down to nothing asks no more.
        if (hotList != null && !hotList.isEmpty()) {
            // Shown again here because an earlier empty list may have hidden the block.
            linear_search_new_hot_base.setVisibility(View.VISIBLE);

            // As with history, each call sets a new adapter over hotList, and tap positions index
            // that same list.
            flowlayout_search_hot.setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                @Override
                public View getView(FlowLayout flowLayout, int position, Goods_Search_Hot_New goods_search_hot_new) {
                    return createHotTagView(goods_search_hot_new);
                }
            });
            flowlayout_search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
                    onHotTagClick(hotList.get(position));
                    return true;
                }
            });

            flowlayout_search_hot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });
        } else {
            linear_search_new_hot_base.setVisibility(View.GONE);

            //默认搜索热词
            if (hotList == null) {
                ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
            }
        }
    }

    //创建单个热门搜索的样式
    private View createHotTagView(Goods_Search_Hot_New hotBean) {
        // Each color string from the bean is applied only when it is non-empty; otherwise the
        // layout's own color or background stays.
        RelativeLayout layout_each_item = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_search_modules_init_item_hot, flowlayout_search_hot, false);
        RelativeLayout relative_item_search_new_hot_base = layout_each_item.findViewById(R.id.relative_item_search_new_hot_base);

        LinearLayout linear_item_search_new_hot_text_base = layout_each_item.findViewById(R.id.linear_item_search_new_hot_text_base);
        TextView tv_item_search_new_hot_name = layout_each_item.findViewById(R.id.tv_item_search_new_hot_name);
        tv_item_search_new_hot_name.setText(hotBean.getName());

        String text_color = hotBean.getText_color();
        if (!TextUtils.isEmpty(text_color)) {
            tv_item_search_new_hot_name.setTextColor(ColorUtils.parseColor(text_color));
        }
        LinearLayout linear_item_search_new_hot_text_bac = layout_each_item.findViewById(R.id.linear_item_search_new_hot_text_bac);

        String bg_color = hotBean.getBg_color();
        if (!TextUtils.isEmpty(bg_color)) {
            ViewCompat.setBackgroundTintList(linear_item_search_new_hot_text_bac, ColorUtils.toTintList(ColorUtils.parseColor(bg_color)));
        }

        // Hidden first and made visible again only when the bean has tag text.
        LinearLayout linear_item_search_new_hot_tag_base = layout_each_item.findViewById(R.id.linear_item_search_new_hot_tag_base);
        linear_item_search_new_hot_tag_base.setVisibility(View.GONE);

        TextView tv_item_search_new_hot_tag_name = layout_each_item.findViewById(R.id.tv_item_search_new_hot_tag_name);
        String tag = hotBean.getTag();
        if (!TextUtils.isEmpty(tag)) {
            // With a tag, the outer item gets 10dp of right padding and the text part 16dp, which
            // leaves room for the tag badge; without a tag they get 0dp and 12dp.
            relative_item_search_new_hot_base.setPadding(0, 0, DensityUtil.dp2px(10), 0);
            linear_item_search_new_hot_text_base.setPadding(0, 0, DensityUtil.dp2px(16), 0);
            linear_item_search_new_hot_tag_base.setVisibility(View.VISIBLE);
            tv_item_search_new_hot_tag_name.setText(tag);

            String tag_color = hotBean.getTag_color();
            if (!TextUtils.isEmpty(tag_color)) {
                tv_item_search_new_hot_tag_name.setTextColor(ColorUtils.parseColor(tag_color));
            }

            String tag_tint = hotBean.getTag_tint();
            if (!TextUtils.isEmpty(tag_tint)) {
                ViewCompat.setBackgroundTintList(linear_item_search_new_hot_tag_base, ColorUtils.toTintList(ColorUtils.parseColor(tag_tint)));
            }
        } else {
            relative_item_search_new_hot_base.setPadding(0, 0, 0, 0);
            linear_item_search_new_hot_text_base.setPadding(0, 0, DensityUtil.dp2px(12), 0);

            linear_item_search_new_hot_tag_base.setVisibility(View.GONE);
        }

        return layout_each_item;
    }

    /**
     * act picks the action: 1 starts a search for describe, 2 opens a target built from name, type
     * and url, and any other value does nothing.
     */
    private void onHotTagClick(Goods_Search_Hot_New hotBean) {
        if (hotBean.getAct() == 1) {
            // Writes describe into the bean's name, which is the value createHotTagView reads
            // whenever it builds this tag's view.
            hotBean.setName(hotBean.getDescribe());
            if(searchPreFragment != null){
                searchPreFragment.startSearch(new SearchBean(
                        hotBean.getDescribe(),
                        hotBean.getDescribe(),
                        0
                ));
            }

        } else if (hotBean.getAct() == 2) {
            // Only title, type and url are passed on; IntentNavigator decides from type what kind
            // of screen to open.
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setTitle(hotBean.getName());
            intentDataBean.setType(hotBean.getType());
            intentDataBean.setUrl(hotBean.getUrl());
            IntentNavigator.navigate(intentDataBean, getActivity());
        }
    }

    private void initExtra() {

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true and needLoad must still be set. For example, if initView runs
        // while the tab is hidden, nothing loads until lazyLoad is called again with isVisible
        // true.
        if (isVisible && isPrepared) {
            if (needLoad) {
                //获取搜索历史
                ((SearchPrePresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
                //默认搜索热词
                ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
                // Cleared right after both requests are sent, whatever their outcome, so a failed
                // load is not retried from here.
                needLoad = false;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // onInvisible is called when the tab becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            onInvisible();
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void showToast(String msg) {
        // Shows msg as a short toast through ToastHelper rather than through the base class.
        ToastHelper.showShort(msg);
    }

    @Override
    public void onSearchHistoryLoaded(List<Goods_Search_History> historyBeans) {
        // Passing -1 makes showSearchHistory run the delayed line check, which decides whether the
        // list is collapsed and the expand button shown.
        showSearchHistory(-1, historyBeans);
    }

    @Override
    public void onHotSearchLoaded(List<Goods_Search_Hot_New> hotBeans) {
        // A null or empty answer changes nothing: the hot block keeps whatever it showed before,
        // and no reload is requested.
        if (hotBeans != null && !hotBeans.isEmpty()) {

            // A new list is used, so the beans the presenter passed are not removed from its list.
            List<Goods_Search_Hot_New> list = new ArrayList<>();
            for (Goods_Search_Hot_New goods_search_hot_new : hotBeans) {
                // Items with assign == 1 are left out of this tab. If all items are excluded,
                // showHotSearch receives an empty list and hides the block.
                if (goods_search_hot_new.getAssign() != 1) {
                    list.add(goods_search_hot_new);
                }
            }

            showHotSearch(list);
        }
    }

    @Override
    public void onBannerLoaded(List<SearchBannerBean> list) {

        if (list != null && !list.isEmpty()) {
        }
    }

    @Override
    public void onRankListLoaded(List<SearchRankBean> list) {
        if (list != null && !list.isEmpty()) {
        }
    }

    /**
     * Delivered on the main thread because the reload ends in showSearchHistory rebuilding views.
     * Only a poster with isChange true triggers it, and the new list comes back through
     * onSearchHistoryLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchPreHistoryChangePoster poster) {
        if (poster.isChange()) {
            ((SearchPrePresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy() stops the bus from delivering to this fragment after
        // it is torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

}
