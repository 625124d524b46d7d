package com.evtaria.shoppingguide.page.detail0715.net;

import com.evtaria.shoppingguide.util.RetrofitHolder;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.dtk.lib_base.entity.JdShareBean;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.dtk.lib_base.entity.PddShareBean;
import com.dtk.lib_base.entity.ProxySysSwitchBean;

import io.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Singleton for the JD, Pinduoduo and buy-history calls, built on RetrofitHolder's client instead
 * of RetrofitManager.
 */
public enum PlatformDetailRepository {

    INSTANCE;

    /**
     * Created once, when the enum is first used; RetrofitHolder must be able to give a Retrofit by
     * then.
     */
    private DetailExApi api = RetrofitHolder.getInstance().getRetrofit().create(DetailExApi.class);

    public l_2<BaseResult<List<DetailOthersBuyBean>>> getOthersBuy(Map<String, String> params) {
        return api.getOthersBuyData(params);
    }

    /**
     * Same endpoint as DetailRepository.getProxyShareSwitch, but sent through the RetrofitHolder
     * client.
     */
    public l_2<BaseResult<ProxySysSwitchBean>> getProxyShareSwitch(Map params) {
        return api.getProxyShareGoodsSysSwitch(params);
    }

    public l_2<BaseResult<JdGoodsDetailBean>> getJdGoodsDetails(Map params) {
        return api.getJdGoodsDetails(params);
    }

    public l_2<BaseResult<JdShareBean>> getJdShare(Map params) {
        return api.getJdGoodShareStr(params);
    }

    public l_2<BaseResult<PddGoodsDetailBean>> getPddGoodsDetail(Map params) {
        return api.getPddGoodsDetail(params);
    }

    public l_2<BaseResult<PddShareBean>> getPddShare(Map params) {
        return api.getPddShare(params);
    }
}
