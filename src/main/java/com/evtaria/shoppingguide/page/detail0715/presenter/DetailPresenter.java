package com.evtaria.shoppingguide.page.detail0715.presenter;

import com.dtk.lib_base.mvp.BasePresenter;
import com.evtaria.shoppingguide.page.detail0715.contract.DetailView;

/**
 * Presenter of the JD and PDD goods details, whose data comes with their arguments.
 */
public class DetailPresenter extends BasePresenter<DetailView.DetailViewCallback> {
}
