/*
 * Builds request parameters for sign-in details, signing in, point sign notifications and the
 * rush-ranking goods list, and hands them to DtkApi.INSTANCE. Each method fills a map, turns it
 * into request parameters with ParamsUtil.buildParams and a context, and returns the Observable
 * from the matching DtkApi call. Each Observable is set to subscribe on the io scheduler and
 * deliver results on the Android main thread. The class keeps no state between calls.
 */
package com.evtaria.shoppingguide.page.user0719.page.user.repository;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PointSignNotifyData;
import com.dtk.lib_base.entity.ResponseSignIn;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import com.evtaria.shoppingguide.page.user0719.page.user.contract.SignContract.SignDataSource;

/*
签到信息仓库，获取签到信息、 签到成功等
 */
public class SignInfoRepository implements SignDataSource {

    /*
  获取签到详情
   */
    @Override
    public Observable<ResponseSignInfo> getSignInfo(Context context) {
        Map<String, String> map = new HashMap<>();
        // The "r" entry picks the server route; signIn and getRushingRanking set their own value
        // for the same key.
        map.put("r", "sign/sign-detail");

        // Only this method passes the application context to buildParams; the others pass the
        // context they are given.
        return DtkApi.INSTANCE.getSignDetail(ParamsUtil.buildParams(map, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
    签到
     */
    @Override
    public Observable<ResponseSignIn> signIn(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "sign/sign");

        return DtkApi.INSTANCE.signIn(ParamsUtil.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other three methods, this one puts no "r" route entry into its parameters.
     */
    @Override
    public Observable<BaseResult<PointSignNotifyData>> getPointSignNotify(Context context, int type) {
        // The raw map is filled with a string value, so the type goes over as text, for example
        // 7 becomes "7".
        Map map = new HashMap<>();
        map.put("type", "" + type);
        return DtkApi.INSTANCE.getPointSignNotify(ParamsUtil.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /*
获取抢购排行榜商品列表
 */
    @Override
    public Observable<BaseResult<SnapUpListItemEntityPhp>> getRushingRanking(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/rushing-ranking");
        // The "cid" entry is sent as a fixed text value, not taken from any argument.
        map.put("cid", "-2");

        return DtkApi.INSTANCE.getRushingRanking(ParamsUtil.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
