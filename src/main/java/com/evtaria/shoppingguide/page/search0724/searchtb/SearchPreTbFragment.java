/*
 * Fills a search-start page with four sections before a search is run: past searches, hot words,
 * one banner and a ranked word list, each hidden until it has content. initView wires the views,
 * registers for history-change events, marks the fragment prepared and calls lazyLoad. lazyLoad
 * asks the presenter for all four data sets only once, and only when the page is both visible and
 * prepared. Results come back through the onXLoaded callbacks, which filter the data and hand it
 * to the matching show method. Taps either run a search through the parent SearchPreFragment or
 * open a target through IntentNavigator.
 */
package com.evtaria.shoppingguide.page.search0724.searchtb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evtaria.shoppingguide.page.search0724.adapter.SearchRankListAdapter;
import com.evtaria.shoppingguide.page.search0724.contract.SearchPreContract;
import com.evtaria.shoppingguide.page.search0724.presenter.SearchPrePresenter;
import com.evtaria.shoppingguide.page.search0724.util.NoAutoSlideScrollView;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;
import com.evtaria.shoppingguide.util.ui.ColorUtils;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchBean;
import com.dtk.lib_base.entity.SearchPreHistoryChangePoster;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_view.flowview.FlowLayout;
import com.dtk.lib_view.flowview.TagAdapter;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter calls back the on...Loaded methods below. isVisible
 * and isPrepared are flags inherited from the lazy base class, and together they gate lazyLoad.
 */
public class SearchPreTbFragment extends BaseMvpLazyFragment implements SearchPreContract.SearchPreView {


    /**
     * Bound views are set by the generated ViewBinder when the layout is inflated and are set to
     * null again when it unbinds.
     */
    @Bind(R.id.scroll_search_hot_history_rank)
    NoAutoSlideScrollView scroll_search_hot_history_rank;

    @Bind(R.id.linear_search_pre_tb_example)
    LinearLayout linear_search_pre_tb_example;

    @Bind(R.id.linear_search_history_base)
    LinearLayout linear_search_history_base;

    @Bind(R.id.linear_search_clear_history)
    LinearLayout linear_search_clear_history;

    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayout_search_history;

    @Bind(R.id.btn_search_history_expand)
    AppCompatImageButton btn_search_history_expand;

    @Bind(R.id.linear_search_new_hot_base)
    LinearLayout linear_search_new_hot_base;

    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayout_search_hot;

    @Bind(R.id.linear_search_banner_base)
    LinearLayout linear_search_banner_base;

    @Bind(R.id.img_search_banner)
    SuperDraweeView img_search_banner;

    @Bind(R.id.linear_search_rank_base)
    LinearLayout linear_search_rank_base;

    @Bind(R.id.list_search_rank)
    RecyclerView list_search_rank;


    /**
     * 是否还需要加载接口数据
     */
    boolean pendingLoad = true;


    /**
     * 历史记录
     */
    private int historyExpandState;
    /**
     * Rebuilt each time a non-empty history list is shown. toggleHistoryExpand only dereferences
     * it once historyExpandState is 2 or 3, and those states are set only after this adapter
     * exists.
     */
    private TagAdapter historyTagAdapter = null;

    /**
     * 榜单
     */
    private SearchRankListAdapter rankListAdapter;

    /**
     * Parent fragment that runs the searches. Each use checks it for null first.
     */
    private SearchPreFragment searchPreFragment;

    public static SearchPreTbFragment newInstance() {
        Bundle args = new Bundle();
        SearchPreTbFragment fragment = new SearchPreTbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every presenter call in this class casts getPresenter() to SearchPrePresenter, so it depends
     * on this factory returning that type.
     */
    protected SearchPrePresenter createPresenter() {
        return new SearchPrePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_pre_tb;
    }

    /**
     * The order matters: the parent, the listeners, the rank list and its adapter are all set up
     * before isPrepared becomes true. Otherwise lazyLoad could start loads whose callbacks reach
     * rankListAdapter while it is still null.
     */
    @Override
    protected void initView(View view) {
        // The cast fails if the parent is another fragment type. If there is no parent the field
        // stays null and taps do nothing.
        searchPreFragment = (SearchPreFragment) getParentFragment();

        // Registers with EventBus only once, because registering the same subscriber twice throws.
        // onDestroy unregisters it with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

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

        linear_search_pre_tb_example.setVisibility(View.VISIBLE);


        // Nested scrolling is off and the layout manager below returns false from
        // canScrollVertically(), so the rank list is carried by the outer scroll view instead of
        // scrolling on its own.
        list_search_rank.setNestedScrollingEnabled(false);
        // Item changes do not resize the RecyclerView itself, so it can skip a full relayout when
        // the rank data is replaced.
        list_search_rank.setHasFixedSize(true);

        initRankView();
        list_search_rank.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Starts empty; showRank fills it with the loaded ranks later.
        rankListAdapter = new SearchRankListAdapter(getActivity().getApplicationContext(), new ArrayList<SearchRankBean>());
        list_search_rank.setAdapter(rankListAdapter);
        rankListAdapter.setOnItemClickListener(new SearchRankListAdapter.OnRankItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Maps the tapped position back to its bean in the adapter's current data.
                onRankClicked(rankListAdapter.getItem(position));
            }
        });


        isPrepared = true;
        lazyLoad();
    }

    /**
     * historyExpandState holds 2 while collapsed (two lines, down arrow) and 3 while expanded
     * (three lines, up arrow). Its initial 0, and any other value, makes a tap do nothing.
     * Example: history that wraps to 5 lines is set to 2 after loading; one tap shows 3 lines, and
     * a second tap goes back to 2.
     */
    private void toggleHistoryExpand() {
        if (historyExpandState == 2) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_up);
            flowlayout_search_history.setMaxLine(3);
            // Re-adds the tags so the new line limit takes effect.
            historyTagAdapter.notifyDataChanged();
            historyExpandState = 3;
        } else if (historyExpandState == 3) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
            flowlayout_search_history.setMaxLine(2);
            historyTagAdapter.notifyDataChanged();
            historyExpandState = 2;
        }
    }


    /**
     * A null or empty list hides the whole history section. Otherwise a fresh adapter is built
     * over this list, starting at three lines. mode -1, the value used by onSearchHistoryLoaded,
     * also schedules the line-count check that can collapse it to two.
     */
    private void showSearchHistory(final int mode, final List<Goods_Search_History> histories) {
        if (histories != null && !histories.isEmpty()) {
            linear_search_history_base.setVisibility(View.VISIBLE);
            flowlayout_search_history.setMaxLine(3);
            historyTagAdapter = new TagAdapter<Goods_Search_History>(histories) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_History myTag) {
                    return createHistoryItemView(myTag);
                }
            };
            flowlayout_search_history.setAdapter(historyTagAdapter);
            flowlayout_search_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tapped position indexes the same list the adapter was built from.
                    onHistoryClicked(histories.get(position));
                    return true;
                }
            });
            flowlayout_search_history.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });

            // The line count is read 10 ms later, after the newly set tags have had a chance to be
            // laid out. Read at once, getTotalLine could reflect the earlier layout.
            if (mode == -1) {
                flowlayout_search_history.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mode == -1) {
                            // Example: tags that wrap to 4 lines show the expand button, set state
                            // 2 and limit the view to 2 lines. With 2 lines or fewer the button is
                            // hidden with zero padding and historyExpandState keeps its old value.
                            if (flowlayout_search_history.getTotalLine() > 2) {
                                btn_search_history_expand.setPadding(DensityUtil.dp2px(16.0), DensityUtil.dp2px(2.0),
                                        DensityUtil.dp2px(16.0), DensityUtil.dp2px(15.0));
                                btn_search_history_expand.setVisibility(View.VISIBLE);
                                btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
                                historyExpandState = 2;
                                flowlayout_search_history.setMaxLine(2);
                                historyTagAdapter.notifyDataChanged();
                            } else {
                                btn_search_history_expand.setPadding(0, 0, 0, 0);
                                btn_search_history_expand.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }, 10);
            }
        } else {
            linear_search_history_base.setVisibility(View.GONE);
        }
    }

    private View createHistoryItemView(Goods_Search_History history) {
        LinearLayout linear_item_search_new_history_text_bac;
        TextView tv_item_search_new_history_name;

        // Inflating against the flow layout without attaching gives the item that parent's layout
        // params, and the TagFlowLayout adds the item itself. The cast requires the item layout's
        // root to be a RelativeLayout.
        RelativeLayout historyItemView = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.search_layout_modules_init_item_history, flowlayout_search_history, false);
        linear_item_search_new_history_text_bac = historyItemView.findViewById(R.id.linear_item_search_new_history_text_bac);
        tv_item_search_new_history_name = historyItemView.findViewById(R.id.tv_item_search_new_history_name);

        linear_item_search_new_history_text_bac.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        tv_item_search_new_history_name.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_title));

        String tagName = history.getKeyword();
        LogUtil.log("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tagName);
        tv_item_search_new_history_name.setText(tagName);

        return historyItemView;
    }

    private void onHistoryClicked(Goods_Search_History history) {
        if (searchPreFragment != null) {
            // The keyword is used for both text fields of the search, with 0 as the last argument.
            searchPreFragment.startSearch(new SearchBean(history.getKeyword(), history.getKeyword(), 0));
        }
    }


    /**
     * An empty or null list hides the section; only a null list asks the presenter for hot words
     * again, so a list that filters down to nothing asks no more.
     */
    private void showHotWords(final List<Goods_Search_Hot_New> hotWords) {
        if (hotWords != null && !hotWords.isEmpty()) {
            linear_search_new_hot_base.setVisibility(View.VISIBLE);
            // A new adapter on each call replaces all hot tags shown before.
            flowlayout_search_hot.setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotWords) {
                @Override
                public View getView(FlowLayout parent, final int position, Goods_Search_Hot_New hotWord) {
                    return createHotItemView(hotWord);
                }
            });
            flowlayout_search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Indexes the filtered list captured for this adapter.
                    onHotClicked(hotWords.get(position));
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
            if (hotWords == null) {
                ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
            }
        }
    }

    /**
     * Each colour field is optional: an empty or null string keeps the colour the layout defines.
     * A tag adds a badge and widens the right padding: 10 dp on the outer item and 16 dp on the
     * text. Without a tag the paddings are 0 and 12 dp and the badge is hidden.
     */
    private View createHotItemView(Goods_Search_Hot_New hotWord) {
        RelativeLayout relative_item_search_new_hot_base;
        LinearLayout linear_item_search_new_hot_text_base;
        TextView tv_item_search_new_hot_name;
        LinearLayout linear_item_search_new_hot_text_bac;
        LinearLayout linear_item_search_new_hot_tag_base;
        TextView tv_item_search_new_hot_tag_name;

        RelativeLayout hotItemView = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_search_modules_init_item_hot, flowlayout_search_hot, false);
        relative_item_search_new_hot_base = hotItemView.findViewById(R.id.relative_item_search_new_hot_base);
        linear_item_search_new_hot_text_base = hotItemView.findViewById(R.id.linear_item_search_new_hot_text_base);
        tv_item_search_new_hot_name = hotItemView.findViewById(R.id.tv_item_search_new_hot_name);
        linear_item_search_new_hot_text_bac = hotItemView.findViewById(R.id.linear_item_search_new_hot_text_bac);
        linear_item_search_new_hot_tag_base = hotItemView.findViewById(R.id.linear_item_search_new_hot_tag_base);
        tv_item_search_new_hot_tag_name = hotItemView.findViewById(R.id.tv_item_search_new_hot_tag_name);

        tv_item_search_new_hot_name.setText(hotWord.getName());
        String text_color = hotWord.getText_color();
        if (!TextUtils.isEmpty(text_color)) {
            tv_item_search_new_hot_name.setTextColor(ColorUtils.parseColor(text_color));
        }
        String bg_color = hotWord.getBg_color();
        if (!TextUtils.isEmpty(bg_color)) {
            // A tint recolours the existing background drawable and keeps its shape, instead of
            // replacing it with a flat colour.
            ViewCompat.setBackgroundTintList(linear_item_search_new_hot_text_bac, ColorUtils.toTintList(ColorUtils.parseColor(bg_color)));
        }

        // Hidden first, so the badge shows only if the tag branch below turns it on.
        linear_item_search_new_hot_tag_base.setVisibility(View.GONE);
        String tag = hotWord.getTag();
        if (!TextUtils.isEmpty(tag)) {
            relative_item_search_new_hot_base.setPadding(0, 0, DensityUtil.dp2px(10.0), 0);
            linear_item_search_new_hot_text_base.setPadding(0, 0, DensityUtil.dp2px(16.0), 0);
            linear_item_search_new_hot_tag_base.setVisibility(View.VISIBLE);
            tv_item_search_new_hot_tag_name.setText(tag);
            String tag_color = hotWord.getTag_color();
            if (!TextUtils.isEmpty(tag_color)) {
                tv_item_search_new_hot_tag_name.setTextColor(ColorUtils.parseColor(tag_color));
            }
            String tag_tint = hotWord.getTag_tint();
            if (!TextUtils.isEmpty(tag_tint)) {
                ViewCompat.setBackgroundTintList(linear_item_search_new_hot_tag_base, ColorUtils.toTintList(ColorUtils.parseColor(tag_tint)));
            }
        } else {
            relative_item_search_new_hot_base.setPadding(0, 0, 0, 0);
            linear_item_search_new_hot_text_base.setPadding(0, 0, DensityUtil.dp2px(12.0), 0);
            linear_item_search_new_hot_tag_base.setVisibility(View.GONE);
        }
        return hotItemView;
    }

    /**
     * act 1 runs a search for the describe text; act 2 opens the item's url with its name as title
     * and its type. Any other act value does nothing.
     */
    private void onHotClicked(Goods_Search_Hot_New hotWord) {
        if (hotWord.getAct() == 1) {
            // This changes the shared bean in the captured list, so any later rendering of the
            // same list shows the describe text as the name.
            hotWord.setName(hotWord.getDescribe());
            if (searchPreFragment != null) {
                searchPreFragment.startSearch(new SearchBean(hotWord.getDescribe(), hotWord.getDescribe(), 0));
            }
        } else if (hotWord.getAct() == 2) {
            IntentDataBean bean = new IntentDataBean();
            bean.setTitle(hotWord.getName());
            bean.setType(hotWord.getType());
            bean.setUrl(hotWord.getUrl());
            IntentNavigator.navigate(bean, getActivity());
        }
    }


    /**
     * A null banner hides the section and asks the presenter for the banner again. A banner with
     * no picture only hides the section. Otherwise the image is sized to the screen width and the
     * picture's aspect ratio, loaded, and made clickable.
     */
    private void showBanner(final SearchBannerBean banner) {
        if (banner != null) {
            String pic = banner.getPic();
            if (!TextUtils.isEmpty(pic)) {
                int width = banner.getWidth();
                int height = banner.getHeight();
                // Multiplying by 1.0 forces floating-point division. Example: width 750 and height
                // 200 give 3.75 instead of 3.
                double div = width * 1.0 / height * 1.0;
                int viewWidth = DensityUtil.getScreenWidth();
                // Example: on a 1080 px screen, 1080 / 3.75 = 288, plus 0.5 is 288.5, which rounds
                // to 289.
                int viewHeight = (int) Math.round(viewWidth / div + 0.5);
                setBannerSize(viewWidth, viewHeight);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pic, img_search_banner);
                linear_search_banner_base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The jump is read at tap time; a banner without one ignores taps.
                        JumpBean jump = banner.getJump();
                        if (jump != null) {
                            IntentNavigator.navigate(SearchPreTbFragment.this.getActivity(), jump, "");
                        }
                    }
                });
                linear_search_banner_base.setVisibility(View.VISIBLE);
            } else {
                linear_search_banner_base.setVisibility(View.GONE);
            }
        } else {
            linear_search_banner_base.setVisibility(View.GONE);
            ((SearchPrePresenter) getPresenter()).loadBanner(getActivity().getApplicationContext());
        }
    }

    private void setBannerSize(final int width, final int height) {
        // The cast assumes the banner image sits directly in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_search_banner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        img_search_banner.setLayoutParams(layoutParams);
    }


    /**
     * Shows the section and replaces the adapter's data with the new ranks. A null or empty list
     * hides the section.
     */
    private void showRank(List<SearchRankBean> ranks) {
        if (ranks != null && !ranks.isEmpty()) {
            linear_search_rank_base.setVisibility(View.VISIBLE);
            rankListAdapter.setData(ranks);
        } else {
            linear_search_rank_base.setVisibility(View.GONE);
        }
    }


    private void onRankClicked(final SearchRankBean bean) {
        if (searchPreFragment != null) {
            // Unlike the history and hot-word taps, this also passes the rank word's id and its
            // rank word type.
            searchPreFragment.startSearch(new SearchBean(bean.getWord(), bean.getWord(), bean.getId(), bean.getRankWordType(), 0));
        }
    }

    private void initRankView() {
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

    /**
     * Returns the scroll view to the top whenever the page stops being visible, so it opens at the
     * top next time.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        scroll_search_hot_history_rank.scrollTo(0, 0);
    }

    /**
     * Starts the four presenter loads once, the first time it runs with both flags true. Results
     * arrive through the onXLoaded callbacks in whatever order the presenter delivers them.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            if (pendingLoad) {
                scroll_search_hot_history_rank.scrollTo(0, 0);
                ((SearchPrePresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
                ((SearchPrePresenter) getPresenter()).loadHotSearch(getActivity().getApplicationContext());
                ((SearchPrePresenter) getPresenter()).loadBanner(getActivity().getApplicationContext());
                ((SearchPrePresenter) getPresenter()).loadRankList(getActivity().getApplicationContext());
                // Cleared after the first load, so later calls do not reload anything. After that,
                // only history-change events reload the history.
                pendingLoad = false;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case is forwarded here; hiding is left to the base class.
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
    public void onError(Throwable message) {
        super.onError(message);
    }

    @Override
    public void showToast(String message) {
        ToastHelper.showShort(message);
    }

    /**
     * -1 turns on the delayed line-count check in showSearchHistory.
     */
    @Override
    public void onSearchHistoryLoaded(List<Goods_Search_History> searchHistories) {
        showSearchHistory(-1, searchHistories);
    }

    /**
     * A null or empty result is ignored and leaves the hot-word section as it was, so
     * showHotWords' request for more data is not reached from here.
     */
    @Override
    public void onHotSearchLoaded(List<Goods_Search_Hot_New> hotWords) {
        // Hot words with assign equal to 1 are filtered out. If all of them are filtered out,
        // showHotWords gets an empty list and hides the section.
        if (hotWords != null && !hotWords.isEmpty()) {
            final List<Goods_Search_Hot_New> list = new ArrayList<>();
            for (final Goods_Search_Hot_New hotWord : hotWords) {
                if (hotWord.getAssign() != 1) {
                    list.add(hotWord);
                }
            }
            showHotWords(list);
        }
    }


    @Override
    public void onBannerLoaded(List<SearchBannerBean> banners) {
        // Only the first banner is shown. A null or empty result leaves the banner section
        // unchanged.
        if (banners != null && !banners.isEmpty()) {
            showBanner(banners.get(0));
        }
    }


    @Override
    public void onRankListLoaded(List<SearchRankBean> rankBeans) {
        // A null or empty result leaves the rank section as it was instead of hiding it.
        if (rankBeans != null && !rankBeans.isEmpty()) {
            showRank(rankBeans);
        }
    }


    /**
     * Delivered on the main thread, so the reload can touch views. A change reloads the history,
     * which comes back through onSearchHistoryLoaded and rebuilds the history tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchPreHistoryChangePoster poster) {
        if (poster.isChange()) {
            ((SearchPrePresenter) getPresenter()).loadSearchHistory(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        // The check mirrors the guarded register in initView and avoids unregistering a subscriber
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
