package com.evtaria.shoppingguide.page.detail0715.net;

import com.dtk.lib_net.RetrofitClient;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.dtk.lib_base.entity.JdShareBean;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.dtk.lib_base.entity.PddShareBean;
import com.dtk.lib_base.entity.ProxySysSwitchBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Singleton for the JD, Pinduoduo and buy-history calls, built on RetrofitClient's client.
 */
public enum PlatformDetailRepository {

    INSTANCE;

    /**
     * Created once, when the enum is first used; RetrofitClient must be able to give a Retrofit by
     * then.
     */
    private DetailExApi api = RetrofitClient.getInstance().getRetrofit().create(DetailExApi.class);

    public Observable<BaseResult<List<DetailOthersBuyBean>>> getOthersBuy(Map<String, String> params) {
        return api.getOthersBuyData(params);
    }

    /**
     * Same endpoint as DetailRepository.getProxyShareSwitch.
     */
    public Observable<BaseResult<ProxySysSwitchBean>> getProxyShareSwitch(Map params) {
        return api.getProxyShareGoodsSysSwitch(params);
    }

    public Observable<BaseResult<JdGoodsDetailBean>> getJdGoodsDetails(Map params) {
        return api.getJdGoodsDetails(params);
    }

    public Observable<BaseResult<JdShareBean>> getJdShare(Map params) {
        return api.getJdGoodShareStr(params);
    }

    public Observable<BaseResult<PddGoodsDetailBean>> getPddGoodsDetail(Map params) {
        return api.getPddGoodsDetail(params);
    }

    public Observable<BaseResult<PddShareBean>> getPddShare(Map params) {
        return api.getPddShare(params);
    }
}
