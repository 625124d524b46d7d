/*
 * Shows one web page in a full-screen WebView, reading the IntentDataBean under the "intentBean"
 * extra for both the url and the title text. The back control in the title bar finishes the
 * activity. The WebView gets its clients and JavaScript before the url is loaded, so the first
 * page already runs under them.
 */
package com.evtaria.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * A web page in the app: the url of the "intentBean" extra, under its title when "show_title".
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Precondition: the caller must put an IntentDataBean under "intentBean", since bean is
        // read below without a check.
        final IntentDataBean bean = (IntentDataBean) getIntent().getSerializableExtra("intentBean");
        // The extra defaults to true, so the bar shows unless the caller passes false.
        findViewById(R.id.layout_title_bar).setVisibility(
                getIntent().getBooleanExtra("show_title", true) ? View.VISIBLE : View.GONE);
        final TextView title = findViewById(R.id.tv_title);
        title.setText(bean.getTitle());
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // Setting a plain WebViewClient keeps link taps loading inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // Without a name from the caller, the page's own title shows.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The bean's title is checked on every call, so a page titled later still only
                // fills the view when the caller gave no title.
                if (bean.getTitle() == null) {
                    title.setText(pageTitle);
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads last, after both clients and JavaScript are set up.
        webView.loadUrl(bean.getUrl());
    }
}
