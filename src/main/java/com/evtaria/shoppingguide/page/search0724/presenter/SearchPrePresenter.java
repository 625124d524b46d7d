package com.evtaria.shoppingguide.page.search0724.presenter;

import android.content.Context;
import android.content.DialogInterface;

import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchPreHistoryChangePoster;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.prefs.PrefsHelper;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.model.db.Goods_Search_History;
import com.evtaria.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evtaria.shoppingguide.page.search0724.contract.SearchPreContract;
import com.evtaria.shoppingguide.page.search0724.net.SearchApiRepository;
import com.evtaria.shoppingguide.widget.dialog.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Loads a search tab: the history kept on the device, the hot words, the banner and the rank list.
 */
public class SearchPrePresenter extends BasePresenter<SearchPreContract.SearchPreView> {

    /**
     * Preferences key of the history. The history is stored as a JSON array of keywords, newest
     * first.
     */
    private static final String KEY_HISTORY = "search_history";

    /**
     * At most this many keywords are kept. Saving a 21st drops the oldest.
     */
    private static final int MAX_HISTORY = 20;

    /** The keywords searched, newest first. */
    private static List<String> keywords(Context context) {
        List<String> keywords = new Gson().fromJson(PrefsHelper.getInstance(context).getString(KEY_HISTORY),
                new TypeToken<List<String>>() {
                }.getType());
        // A stored value that Gson reads as null gives an empty list, which callers may modify.
        return keywords == null ? new ArrayList<String>() : keywords;
    }

    /** Keeps a searched keyword first in the history, once, and tells the tabs. */
    public static void saveSearchHistory(Context context, String keyword) {
        List<String> keywords = keywords(context);
        // Each keyword appears only once, so removing it and adding it at 0 moves it to the front.
        // For example, saving "b" to [a, b, c] gives [b, a, c].
        keywords.remove(keyword);
        keywords.add(0, keyword);
        // For example, 20 stored keywords plus a new one make 21, and the last one is cut off.
        PrefsHelper.getInstance(context).putString(KEY_HISTORY,
                new Gson().toJson(keywords.subList(0, Math.min(keywords.size(), MAX_HISTORY))));
        // The event tells every tab to reload its history.
        EventBus.getDefault().post(new SearchPreHistoryChangePoster(true));
    }

    public void loadSearchHistory(Context context) {
        List<Goods_Search_History> histories = new ArrayList<>();
        for (String keyword : keywords(context)) {
            histories.add(new Goods_Search_History(keyword));
        }
        // The history is read from preferences, with no request, and it is passed on only while a
        // view is attached.
        if (isViewAttached()) {
            getView().onSearchHistoryLoaded(histories);
        }
    }

    /** Asks first, then clears the history. */
    public void clearSearchHistory(final Context context) {
        // The dialog needs an attached view for its activity.
        new NormalDialog.Builder(getView().getHostActivity())
                .setMessage("确定要清空搜索历史吗？")
                .setNegativeText("取消")
                .setNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveText("清空")
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // An empty string stands for no history, so keywords() then returns an
                        // empty list.
                        PrefsHelper.getInstance(context).putString(KEY_HISTORY, "");
                        EventBus.getDefault().post(new SearchPreHistoryChangePoster(true));
                    }
                })
                .create()
                .show();
    }

    public void loadHotSearch(Context context) {
        request(SearchApiRepository.INSTANCE.getHotSearch(params(context, "search/hot-words")),
                new Consumer<List<Goods_Search_Hot_New>>() {
                    @Override
                    public void accept(List<Goods_Search_Hot_New> data) {
                        getView().onHotSearchLoaded(data);
                    }
                });
    }

    public void loadBanner(Context context) {
        request(SearchApiRepository.INSTANCE.getSearchBanner(params(context, "search/banner")),
                new Consumer<List<SearchBannerBean>>() {
                    @Override
                    public void accept(List<SearchBannerBean> data) {
                        getView().onBannerLoaded(data);
                    }
                });
    }

    public void loadRankList(Context context) {
        // The rank list is requested with no route entry.
        request(SearchApiRepository.INSTANCE.getSearchRank(params(context, null)),
                new Consumer<List<SearchRankBean>>() {
                    @Override
                    public void accept(List<SearchRankBean> data) {
                        getView().onRankListLoaded(data);
                    }
                });
    }

    /**
     * The "r" entry is added only for a non-null route.
     */
    private static Map<String, String> params(Context context, String route) {
        Map<String, String> map = new HashMap<>();
        if (route != null) {
            map.put("r", route);
        }
        return ParamsUtil.buildParams(map, context);
    }

    /**
     * Every failed request of this presenter ends here and is passed to the view's onError.
     */
    @Override
    protected void onFailure(Throwable throwable) {
        getView().onError(throwable);
    }
}
