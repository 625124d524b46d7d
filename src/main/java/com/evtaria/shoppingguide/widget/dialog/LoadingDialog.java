/*
 * A centered progress dialog with a round progress bar and a message line. createDialog sets the
 * layout and looks up both views, so setProgress and setMessage only work on a dialog made through
 * it. A dialog built through a constructor alone leaves those fields null. An optional back-key
 * listener finishes the host activity when back is pressed twice within two seconds. dismiss
 * swallows any exception.
 */
package com.evtaria.shoppingguide.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.widget.RoundProgressBarWidthNumber;

/**
 * Progress dialog that keeps the most recently created instance in a static field; each dialog's
 * own methods act on itself.
 */
public class LoadingDialog extends Dialog {

    /**
     * Replaced on every createDialog call. onWindowFocusChanged only checks that it is non-null,
     * not that it refers to the dialog receiving focus.
     */
    private static LoadingDialog instance = null;

    private RoundProgressBarWidthNumber progressBar;

    private TextView messageView;

    /**
     * Starts at 0, so the first press is always far outside the two-second window and only records
     * its time.
     */
    private long lastBackPressTime;


    /**
     * Neither constructor sets content or looks up views.
     */
    public LoadingDialog(Context context) {
        super(context);
    }


    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static LoadingDialog createDialog(Context context) {
        // Each call creates a new dialog and makes it the static instance.
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);

        instance.setContentView(R.layout.layout_wg_dialog_custom_round_bar);

        // Changes the gravity on the window's attributes object directly, centering the dialog.
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;

        instance.initProgressBar();

        instance.initMessageView();

        return instance;
    }


    public void enableDoubleBackExit(final Activity activity) {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // Only the key-down of a press counts, so one press is not seen as two.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                    // Example: presses at t=10000 and t=11500 give 1500 ≤ 2000, so the activity
                    // finishes and the key is consumed. A second press at t=12500 gives 2500,
                    // which only records a new time.
                    if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                        activity.finish();

                        return true;
                    } else {
                        lastBackPressTime = System.currentTimeMillis();
                    }
                }

                // Returning false leaves the key to the dialog's default back handling.
                return false;
            }
        });
    }


    /**
     * The views are looked up when the dialog is created, and again on focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance != null) {
            initProgressBar();

            initMessageView();
        }
    }


    @Override
    public void cancel() {
        // Goes through the overriding dismiss first, so a failure there is swallowed before
        // super.cancel runs.
        dismiss();

        super.cancel();
    }


    @Override
    public void dismiss() {
        try {
            // Any exception thrown while dismissing is caught and ignored, so callers can dismiss
            // without checking state.
            super.dismiss();
        } catch (final Exception ignored) {
        }
    }


    private void initProgressBar() {
        progressBar = findViewById(R.id.progress_dialog_progress);
    }


    public void setProgress(int progress) {
        // Every call makes the bar visible before updating it.
        progressBar.setVisibility(View.VISIBLE);

        progressBar.setProgress(progress);
    }


    private void initMessageView() {
        messageView = findViewById(R.id.progress_dialog_message);
    }


    public void setMessage(String message) {
        messageView.setText(message);
    }

}
