/*
 * Declares the data source for the sign-in screen: the sign-in info, the sign-in itself, a point
 * sign notice by type and a rushing ranking, each returned as an Observable.
 */
package com.evtaria.shoppingguide.page.user0719.page.user.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PointSignNotifyData;
import com.dtk.lib_base.entity.ResponseSignIn;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;

import io.reactivex.Observable;

/**
 * The daily sign-in.
 */
public interface SignContract {

    interface SignDataSource {

        Observable<ResponseSignInfo> getSignInfo(Context context);

        Observable<ResponseSignIn> signIn(Context context);

        Observable<BaseResult<PointSignNotifyData>> getPointSignNotify(Context context, int type);

        Observable<BaseResult<SnapUpListItemEntityPhp>> getRushingRanking(Context context);
    }
}
