package com.evtaria.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of a screen: sets the layout and binds its views, then reads the intent (initParams) and
 * runs initPresenter, initView, initData and lazyLoad. Its requests are cleared when it closes.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    /** The page's tag for the statistics. */
    protected String pageTag;

    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding so ButterKnife finds its views, and intent is set
        // before initParams reads it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        initParams();
        initPresenter();
        initView(savedInstanceState);
        initData();
        lazyLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the requests in disposables and leaves the container usable. Subclasses add
        // their requests there so they stop with the screen.
        disposables.clear();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    protected void initParams() {
    }

    public void initPresenter() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
    }
}
