/*
 * Shows the search-prep screen inside a parent SearchPreFragment: a flow of past search keywords
 * with a clear button and a two-or-three-line expand toggle, plus a flow of hot search tags.
 * initView sets the listeners, registers with EventBus and marks the fragment prepared. lazyLoad
 * then asks SearchPrePresenter for history and hot searches once the fragment is both prepared and
 * visible. The presenter answers through onSearchHistoryLoaded and onHotSearchLoaded, which build
 * the tag adapters, and a history change event reloads history alone. Tapping a tag either hands a
 * SearchBean to the parent fragment or navigates through IntentNavigator, and onDestroy
 * unregisters from EventBus.
 */
package com.evtaria.shoppingguide.page.search0724.searchpdd;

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
import com.evtaria.shoppingguide.page.search0724.contract.SearchPreContract.SearchPreView;
import com.evtaria.shoppingguide.page.search0724.presenter.SearchPrePresenter;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;
import com.evtaria.shoppingguide.util.ui.ColorUtils;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchBean;
import com.dtk.lib_base.entity.SearchPreHistoryChangePoster;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.BasePresenter;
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

public class SearchPrePddFragment
        extends BaseMvpLazyFragment
        implements SearchPreView {

    @Bind(R.id.linear_search_history_base)
    LinearLayout linear_search_history_base;           //搜索历史

    @Bind(R.id.linear_search_clear_history)
    LinearLayout linear_search_clear_history;          //清除搜索历史按钮

    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayout_search_history;           //搜索历史流式布局

    @Bind(R.id.btn_search_history_expand)
    AppCompatImageButton btn_search_history_expand;    //历史展开/收起按钮

    @Bind(R.id.linear_search_new_hot_base)
    LinearLayout linear_search_new_hot_base;           //热搜词、热搜榜

    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayout_search_hot;               //热搜流式布局

    @Bind(R.id.linear_search_banner_base)
    LinearLayout linear_search_banner_base;            //搜索banner

    @Bind(R.id.img_search_banner)
    SuperDraweeView img_search_banner;                 //搜索banner图


    /**
     * Parent fragment that runs the actual search; it is null when this fragment is not nested,
     * and then tag taps that would search do nothing.
     */
    private SearchPreFragment searchPreFragment;

    /**
     * Replaced on every non-empty history load; toggleHistoryExpand uses it only in states 2 and
     * 3, which are set after an adapter exists.
     */
    private TagAdapter historyAdapter = null;
    /**
     * Starts at 0, where toggleHistoryExpand does nothing; the delayed line check in
     * showSearchHistory moves it to 2, and each toggle then flips it between 2 and 3.
     */
    private int historyExpandState;            // 2收起只显示两行 3展开显示三行
    /**
     * Turned off after the first lazyLoad that passes its checks, so later visibility changes do
     * not reload; later history reloads here come from the EventBus handler.
     */
    private boolean pendingLoad = true;        // 待加载数据的标志

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply its own SearchPrePresenter; the casts
        // in this class assume that type.
        return newPresenter();
    }

    public static SearchPrePddFragment newInstance() {
        // The arguments Bundle is empty, and nothing in this class reads it.
        Bundle args = new Bundle();
        SearchPrePddFragment fragment = new SearchPrePddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected SearchPrePresenter newPresenter() {
        return new SearchPrePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_pre_tb;
    }

    @Override
    protected void initView(View view) {
        // The cast throws ClassCastException if the parent is another fragment type, and it stores
        // null when there is no parent.
        searchPreFragment= (SearchPreFragment) getParentFragment();

        // EventBus监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Clearing goes through the presenter with the application context, which outlives the
        // activity.
        linear_search_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchPrePresenter) getPresenter()).clearSearchHistory(getActivity().getApplicationContext());
            }
        });

        btn_search_history_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHistoryExpand();
            }
        });

        initExtras();
        // isPrepared must be true before lazyLoad runs, and lazyLoad also needs the inherited
        // isVisible flag; if the fragment is not yet visible, the load is skipped here.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Switches the history flow between two and three lines and swaps the arrow, and
     * notifyDataChanged redraws the tags under the new limit. Example: state 2 gives max 3 lines,
     * the up arrow and state 3; any other state, such as the initial 0, changes nothing.
     */
    private void toggleHistoryExpand() {
        if (historyExpandState == 2) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_up);
            flowlayout_search_history.setMaxLine(3);
            historyAdapter.notifyDataChanged();
            historyExpandState = 3;
        } else if (historyExpandState == 3) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
            flowlayout_search_history.setMaxLine(2);
            historyAdapter.notifyDataChanged();
            historyExpandState = 2;
        }
    }

    /**
     * mode is -1 on every load from the presenter, which is the only case that runs the
     * delayed line-count check below.
     */
    private void showSearchHistory(final int mode, final List<Goods_Search_History> histories) {
        // A null or empty history hides the whole section and leaves the expand button, state and
        // old adapter as they were.
        if (histories == null || histories.isEmpty()) {
            // 隐藏搜索历史
            linear_search_history_base.setVisibility(View.GONE);
            return;
        }

        linear_search_history_base.setVisibility(View.VISIBLE);

        // Each load first resets the limit to three lines, so a reload starts expanded until the
        // delayed check below collapses it.
        flowlayout_search_history.setMaxLine(3);
        // A new adapter over the given list replaces the previous one; the click listener reads
        // the same list, so a position maps to the entry its tag shows.
        historyAdapter = new TagAdapter<Goods_Search_History>(histories) {
            @Override
            public View getView(FlowLayout parent, int position, Goods_Search_History history) {
                return createHistoryTag(history);
            }
        };
        flowlayout_search_history.setAdapter(historyAdapter);

        flowlayout_search_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Goods_Search_History history = histories.get(position);
                onHistoryTagClick(history);
                return true;
            }
        });

        flowlayout_search_history.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // do nothings
            }
        });

        if (mode == -1) {
            // 延迟后根据总行数决定是否显示展开按钮
            flowlayout_search_history.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mode == -1) {
                        // The 10 ms delay lets the flow layout place the new tags first, so
                        // getTotalLine counts them. Example: history filling 4 lines shows the
                        // down arrow, sets state 2 and cuts to 2 lines; history filling 2 lines
                        // hides the button and keeps the three-line limit.
                        if (flowlayout_search_history.getTotalLine() > 2) {
                            btn_search_history_expand.setPadding(DensityUtil.dp2px(16.0), DensityUtil.dp2px(2.0), DensityUtil.dp2px(16.0), DensityUtil.dp2px(15.0));
                            btn_search_history_expand.setVisibility(View.VISIBLE);
                            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
                            historyExpandState = 2;
                            flowlayout_search_history.setMaxLine(2);
                            historyAdapter.notifyDataChanged();
                        } else {
                            // An INVISIBLE view still takes up layout space, so its padding is
                            // zeroed to keep that space small.
                            btn_search_history_expand.setPadding(0, 0, 0, 0);
                            btn_search_history_expand.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }, 10);
        }
    }

    /**
     * Inflated against the history flow with attachToRoot false, so the tag gets that parent's
     * layout params but is returned unattached for the adapter to place.
     */
    private View createHistoryTag(Goods_Search_History history) {
        RelativeLayout itemBase = (RelativeLayout) LayoutInflater
                .from(getActivity().getApplicationContext())
                .inflate(R.layout
                                .search_layout_modules_init_item_history,
                        flowlayout_search_history, false);

        LinearLayout mFlowFlItemTextBac = itemBase.findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView mTextFlowItemName = itemBase.findViewById(R.id.tv_item_search_new_history_name);

        mFlowFlItemTextBac.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        mTextFlowItemName.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color
                .color_title));

        String tagName = history.getKeyword();
        LogUtil.debug("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tagName);
        mTextFlowItemName.setText(tagName);
        return itemBase;
    }

    private void onHistoryTagClick(Goods_Search_History history) {
        // Passes the keyword as both text values of the SearchBean, with 0 as the last value; with
        // no parent fragment the tap is ignored.
        if(searchPreFragment!=null){
            searchPreFragment.startSearch(new SearchBean(history.getKeyword(),history.getKeyword(),0));
        }
    }

    /**
     * When the filtered list is empty, the section is hidden; hot search is requested again only
     * when no list was given, so a list that filters down to nothing asks no more.
     */
    private void showHotSearch(final List<Goods_Search_Hot_New> hotList) {
        if (hotList == null || hotList.isEmpty()) {
            //隐藏热搜及排行榜
            linear_search_new_hot_base.setVisibility(View.GONE);
            if (hotList == null) {
                ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
            }
            return;
        }

        linear_search_new_hot_base.setVisibility(View.VISIBLE);

        // Unlike history, the hot flow gets no line limit or expand button.
        flowlayout_search_hot.setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, Goods_Search_Hot_New item) {
                return createHotTag(item);
            }
        });

        flowlayout_search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the filtered list passed in, the same list the adapter shows, so positions
                // line up.
                Goods_Search_Hot_New item = hotList.get(position);
                onHotTagClick(item);
                return true;
            }
        });

        flowlayout_search_hot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // do nothings
            }
        });
    }

    /**
     * Builds one hot tag. The text color and background tint take the item's colors only when
     * given, otherwise the layout's own remain, and a non-empty tag adds a tag label.
     */
    private View createHotTag(Goods_Search_Hot_New item) {
        RelativeLayout itemBase = (RelativeLayout) LayoutInflater
                .from(getActivity().getApplicationContext())
                .inflate(R.layout.layout_search_modules_init_item_hot,
                        flowlayout_search_hot, false);

        RelativeLayout mRelativeSearchItemHotBase = itemBase.findViewById(R.id.relative_item_search_new_hot_base);
        LinearLayout mLinearSearchItemHotTextBase = itemBase.findViewById(R.id.linear_item_search_new_hot_text_base);
        TextView mTextSearchItemHotName = itemBase.findViewById(R.id.tv_item_search_new_hot_name);

        // 热搜词名字
        mTextSearchItemHotName.setText(item.getName());
        String text_color = item.getText_color();
        if (!TextUtils.isEmpty(text_color)) {
            mTextSearchItemHotName.setTextColor(ColorUtils.parseColor(text_color));
        }

        // 热搜词背景色
        LinearLayout mLinearSearchItemHotTextBac = itemBase.findViewById(R.id.linear_item_search_new_hot_text_bac);
        String bg_color = item.getBg_color();
        if (!TextUtils.isEmpty(bg_color)) {
            ViewCompat.setBackgroundTintList(mLinearSearchItemHotTextBac, ColorUtils.toTintList(ColorUtils.parseColor(bg_color)));
        }

        //标签
        LinearLayout mLinearSearchItemHotTagBase = itemBase.findViewById(R.id.linear_item_search_new_hot_tag_base);
        mLinearSearchItemHotTagBase.setVisibility(View.GONE);

        TextView mTextSearchItemHotTag = itemBase.findViewById(R.id.tv_item_search_new_hot_tag_name);
        String tag =item.getTag();
        // With a tag, the base gets 10 dp and the text 16 dp of right padding; without one they
        // get 0 and 12 dp.
        if(!TextUtils.isEmpty(tag)){
            mRelativeSearchItemHotBase.setPadding(0,0, DensityUtil.dp2px(10.0),0);
            mLinearSearchItemHotTextBase.setPadding(0,0, DensityUtil.dp2px(16.0),0);
            mLinearSearchItemHotTagBase.setVisibility(View.VISIBLE);
            mTextSearchItemHotTag.setText(tag);

            String tag_color = item.getTag_color();
            if (!TextUtils.isEmpty(tag_color)) {
                mTextSearchItemHotTag.setTextColor(ColorUtils.parseColor(tag_color));
            }

            String tag_tint = item.getTag_tint();
            if (!TextUtils.isEmpty(tag_tint)) {
                ViewCompat.setBackgroundTintList(mLinearSearchItemHotTagBase, ColorUtils.toTintList(ColorUtils.parseColor(tag_tint)));
            }
        }else{
            mRelativeSearchItemHotBase.setPadding(0,0,0,0);
            mLinearSearchItemHotTextBase.setPadding(0,0, DensityUtil.dp2px(12.0),0);
            mLinearSearchItemHotTagBase.setVisibility(View.GONE);
        }
        return itemBase;
    }

    /**
     * act 1 searches the describe text and also overwrites the item's name with it. act 2 opens
     * the item's url through IntentNavigator, with its name as title and its type. Any other act
     * does nothing.
     */
    private void onHotTagClick(Goods_Search_Hot_New item) {
        if (item.getAct() == 1) {
            item.setName(item.getDescribe());
            if(searchPreFragment!=null){
                searchPreFragment.startSearch(new SearchBean(item.getDescribe(),item.getDescribe(),0));
            }
        } else if (item.getAct() == 2) {
            IntentDataBean mIntentDataBean = new IntentDataBean();
            mIntentDataBean.setTitle(item.getName());
            mIntentDataBean.setType(item.getType());
            mIntentDataBean.setUrl(item.getUrl());
            IntentNavigator.navigate(mIntentDataBean,getActivity());
        }
    }

    private void initExtras() {

    }

    @Nullable
    @Override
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
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void lazyLoad() {
        // All three flags must hold: isPrepared is set at the end of initView, and pendingLoad
        // turns false after the first run, so this path requests history and hot search only once.
        if (isVisible && isPrepared && pendingLoad) {
            // 搜索历史
            ((SearchPrePresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());

            // 热搜词、热搜榜
            ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());

            pendingLoad = false;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onVisible is called again when the fragment is shown; pendingLoad keeps lazyLoad to once.
        if (isVisibleToUser) {
            onVisible();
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
    public void onError(Throwable error) {
        super.onError(error);
    }

    @Override
    public void showToast(String msg) {
        // Shows the presenter's message as a short toast.
        ToastHelper.showShort(msg);
    }

    @Override
    public void onSearchHistoryLoaded(List<Goods_Search_History> list) {
        showSearchHistory(-1, list);
    }

    @Override
    public void onHotSearchLoaded(List<Goods_Search_Hot_New> list) {
        // A null or empty reply leaves the hot section as it was and does not request again.
        if (list != null && !list.isEmpty()) {
            // 过滤掉 assign 为 1 的热搜词
            List<Goods_Search_Hot_New> hotList = new ArrayList<>();
            for (Goods_Search_Hot_New item : list) {
                // Items with assign 1 are dropped and the rest keep their order. For example, five
                // items with one assign 1 show four tags.
                if (item.getAssign() != 1) {
                    hotList.add(item);
                }
            }
            showHotSearch(hotList);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchPreHistoryChangePoster poster) {
        // Only a poster marking a change reloads history, and hot search is left as is;
        // ThreadMode.MAIN delivers the event on the main thread whatever thread posted it.
        if (poster.isChange()) {
            ((SearchPrePresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView and ends event delivery to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
