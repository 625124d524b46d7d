/*
 * Sends a claim for one order number, showing the loading state until the answer arrives and
 * calling onClaimSuccess when the claim succeeds.
 */
package com.evtaria.shoppingguide.page.order.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.order.contract.OrderSearchContract;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Claims the found order for the logged-in user; a refusal is told as a toast.
 */
public class OrderSearchPresenter extends BasePresenter<OrderSearchContract.View2> {

    public void claimOrder(Context context, String searchOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "order/claim");
        map.put("order_id", searchOrderId);
        getView().showLoading("");
        // The answer's body is not read; any JsonElement that arrives counts as a successful
        // claim.
        request(DtkApi.INSTANCE.claimOrder(ParamsUtil.buildParams(map, context)), new Consumer<JsonElement>() {
            @Override
            public void accept(JsonElement answer) {
                getView().hideLoading();
                getView().onClaimSuccess();
            }
        });
    }

    @Override
    protected void onFailure(Throwable throwable) {
        getView().hideLoading();
        // The loading state shown in claimOrder is hidden first; the toast text is the throwable's
        // message, which can be null.
        getView().showToast(throwable.getMessage());
    }
}
