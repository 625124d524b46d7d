/*
 * Hosts SearchPreFragment in its frame and lets it handle back first, so open results close before
 * the screen finishes.
 */
package com.evtaria.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.search0724.SearchPreFragment;

/**
 * The search screen: hosts the search page.
 */
public class GoodsSearchActivity extends AppCompatActivity {

    private SearchPreFragment searchPreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        searchPreFragment = new SearchPreFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_search, searchPreFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Falls back to the normal back behaviour only when the fragment had no results open to
        // close.
        if (!searchPreFragment.handleBackKey()) {
            super.onBackPressed();
        }
    }
}
