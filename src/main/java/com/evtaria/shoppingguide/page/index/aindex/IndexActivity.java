/*
 * Hosts the main tabs. onCreate wires every bottom-bar button to onClick and shows home. showTab
 * creates each tab's fragment the first time it is needed and keeps it in tabs, so later switches
 * hide the old fragment and show or add the new one instead of recreating it. currentTab is the
 * shared state that onNewIntent and onKeyDown read to send pushes and the back key to the fragment
 * on screen.
 */
package com.evtaria.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.GuideApplication;
import com.evtaria.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.evtaria.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.evtaria.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.evtaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.evtaria.shoppingguide.ui.fragment.index.IndexShopCarFragment;

/**
 * The main screen: a bottom bar of five tabs (home, nine, today, cart, me), one shown at a time.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab indexes are also positions in TAB_IDS and tabs, so their order must match the layout ids
     * listed below.
     */
    private static final int TAB_HOME = 0;

    private static final int TAB_NINE = 1;

    private static final int TAB_TODAY = 2;

    private static final int TAB_SHOP_CAR = 3;

    private static final int TAB_PERSONAL = 4;

    /**
     * Bar button ids in tab order; index i here is tab i, which onClick and the selection loop in
     * showTab rely on.
     */
    private static final int[] TAB_IDS = {R.id.tab_index_home, R.id.tab_index_nine,
            R.id.tab_index_today, R.id.tab_index_shop_car, R.id.tab_index_personal};

    /**
     * Fragments made so far, null until a tab is first shown; kept so switching back reuses the
     * same instance and its state.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];

    /**
     * -1 means no tab is shown yet, which tells showTab there is nothing to hide on the first
     * switch.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(TAB_HOME);
    }

    /** A push goes to the nine tab while it is shown; otherwise it opens the home tab, which handles it. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this push instead of the intent that
        // started the activity.
        setIntent(intent);
        if (currentTab == TAB_NINE) {
            ((IndexNineNewFragment) tabs[TAB_NINE]).onNewIntent(intent);
            return;
        }
        // showTab creates the home fragment if needed, so the cast below never finds an empty
        // slot.
        showTab(TAB_HOME);
        ((IndexHomeNewFragment) tabs[TAB_HOME]).onNewIntent(intent);
    }

    /** The home tab was pulled to refresh: the app config is asked for again. */
    public void onHomeRefresh() {
        GuideApplication.loadAppConfig();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return IndexHomeNewFragment.newInstance("home");
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("nine");
            case TAB_TODAY:
                return IndexTodayNewsFragment.newInstance("today");
            case TAB_SHOP_CAR:
                return new IndexShopCarFragment();
            case TAB_PERSONAL:
                return IndexPersonalCenterFragment.newInstance("personal");
            default:
                return null;
        }
    }

    private void showTab(int index) {
        // Created only on first request; later calls find the stored instance.
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        }
        // Reselecting the shown tab does nothing, and a null from createTab, for an index outside
        // its switch, is also ignored.
        if (index == currentTab || tabs[index] == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when currentTab is still -1.
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        // A fragment already added was only hidden before, so it is shown again with its views; a
        // new one is added to the content frame.
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.frame_index_content, tabs[index]);
        }
        transaction.commit();
        // Marks exactly one bar button selected; for example, index 3 selects only the cart
        // button.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // Updated after the commit so that the hide step above used the tab that was shown before.
        currentTab = index;
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view's id back to its tab index; ids not in TAB_IDS are ignored.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * The back key goes first to the shown tab.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each shown tab gets the first chance at the key; a true from its handler consumes it,
        // otherwise the activity's default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentTab == TAB_HOME
                && ((IndexHomeNewFragment) tabs[TAB_HOME]).handleKeyDown(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && currentTab == TAB_TODAY
                && IndexTodayNewsFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        // Unlike the two checks above, this one passes every key to the cart handler, not only
        // back.
        if (currentTab == TAB_SHOP_CAR && IndexShopCarFragment.onBackKeyPressed(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
