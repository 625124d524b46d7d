/*
 * Template for screens: onCreate runs the layout, view binding and a fixed series of hooks, each
 * with an empty default, so a subclass overrides only the steps it needs.
 */
package com.evtaria.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the column screens: shows getLayoutId(), binds its views, keeps the Intent, then calls
 * the hooks in order: initPresenter, initView, initData, initAdapter, onInitEvent, onInitToolbar.
 */
public abstract class BaseFgActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up the views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Stored before any hook runs, so initPresenter and the later hooks can read the extras.
        intent = getIntent();
        initPresenter();
        initView(savedInstanceState);
        initData();
        initAdapter();
        onInitEvent();
        onInitToolbar();
    }

    public void initPresenter() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initAdapter() {
    }

    protected void onInitEvent() {
    }

    protected void onInitToolbar() {
    }

    /**
     * Empty so that a subclass can pass this as a click listener and override only what it
     * handles.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
