/*
 * Covers a page with one status at a time: a centred text for loading, empty or failed, or a
 * failure view the page supplies. Each show call makes the cover visible, hides the custom view
 * and sets the text and tap action, while showContent only hides the cover. Tapping the failure
 * text switches to loading before calling the retry listener.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Covers a page's content while it loads, failed (tap to retry) or is empty; showContent uncovers
 * it.
 */
public class LoadStatusView extends FrameLayout {

    private final TextView statusText;

    private View.OnClickListener retryListener;

    private View customFailedView;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Clickable so taps on the cover do not reach the content beneath it.
        setClickable(true);
        statusText = new TextView(context);
        statusText.setTextColor(Color.GRAY);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        show("加载中…", null);
    }

    public void showEmpty() {
        show("暂无数据", null);
    }

    /** A view of the page's own that shows a failure in place of the text. */
    public void setCustomFailedView(View failedView) {
        customFailedView = failedView;
        // Added after the text, so it draws on top of it.
        addView(failedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        failedView.setVisibility(GONE);
    }

    public void showError() {
        if (customFailedView != null) {
            // Clears the text and tap action, then shows the custom view instead.
            show("", null);
            customFailedView.setVisibility(VISIBLE);
            return;
        }
        show("加载失败，点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    // Without a retry listener the tap does nothing; with one, loading shows first
                    // so the listener's result can replace it.
                    showLoading();
                    retryListener.onClick(v);
                }
            }
        });
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(String text, View.OnClickListener onClick) {
        setVisibility(VISIBLE);
        if (customFailedView != null) {
            customFailedView.setVisibility(GONE);
        }
        statusText.setText(text);
        // Passing a null listener leaves clickable unchanged, so it is set again to keep the cover
        // taking taps.
        setOnClickListener(onClick);
        setClickable(true);
    }
}
