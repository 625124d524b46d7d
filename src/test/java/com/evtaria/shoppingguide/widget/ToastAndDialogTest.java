/*
 * Robolectric tests of ToastHelper, NormalDialog and LoadingDialog, each built on a bare Activity
 * and driven by clicks and key events. They check that empty toast text shows no toast, and that
 * dialog buttons reach their listeners or close the dialog. They also check that one back press
 * does not finish the activity and that two loading dialogs keep separate views.
 */
package com.evtaria.shoppingguide.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.widget.dialog.LoadingDialog;
import com.evtaria.shoppingguide.widget.dialog.NormalDialog;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToastAndDialogTest {

    @Test
    public void toastShowsItsTextAndSkipsEmptyText() {
        // Empty text should show no toast. Idling first means that a posted show would already
        // have run.
        ToastHelper.showShort("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        ToastHelper.showLong("已复制");
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the custom toast view, and showLong is expected to give
        // LENGTH_LONG.
        assertEquals("已复制", ((TextView) toast.getView().findViewById(R.id.tv_toast_custom)).getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }

    @Test
    public void normalDialogButtonsReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        // The one-element array lets the anonymous listener hand back the DialogInterface it
        // received, and that is expected to be the dialog itself.
        final NormalDialog[] seen = new NormalDialog[1];
        NormalDialog dialog = new NormalDialog.Builder(activity)
                .setTitle("提示")
                .setPositiveText("确定")
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        clicks.add("positive");
                        seen[0] = (NormalDialog) d;
                    }
                })
                .setNegativeText("取消")
                .setNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        clicks.add("negative");
                    }
                })
                .create();
        dialog.show();

        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_dialog_norm_message1)).getText().toString());
        // The title goes into the first message view, and the top close button stays GONE because
        // the builder never set one.
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_dialog_norm_close_btn_top).getVisibility());
        dialog.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        dialog.findViewById(R.id.linear_dialog_norm_neg_btn).performClick();
        // Both listeners fire, in the order their buttons were clicked.
        assertEquals("[positive, negative]", clicks.toString());
        assertSame(dialog, seen[0]);
    }

    @Test
    public void aButtonWithNoListenerClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a negative text but no listener, that button dismisses the dialog.
        NormalDialog dialog = new NormalDialog.Builder(activity).setNegativeText("取消").create();
        dialog.show();
        dialog.findViewById(R.id.linear_dialog_norm_neg_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachLoadingDialogShowsItsOwnProgressAndOneBackPressStaysOnTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog older = LoadingDialog.createDialog(activity);
        older.show();
        // With double-back exit turned on, a single back press, key down and then key up, leaves
        // the activity running.
        older.enableDoubleBackExit(activity);
        older.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        older.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());

        // The older dialog is shown again and a newer one is shown after it, then the older one
        // regains focus and takes a message and progress. The newer dialog's message stays empty,
        // so each dialog owns its own views.
        older.show();
        LoadingDialog newer = LoadingDialog.createDialog(activity);
        newer.show();
        older.onWindowFocusChanged(true);
        older.setMessage("加载中");
        older.setProgress(40);
        assertEquals("加载中", ((TextView) older.findViewById(R.id.progress_dialog_message)).getText().toString());
        assertEquals(View.VISIBLE, older.findViewById(R.id.progress_dialog_progress).getVisibility());
        assertEquals("", ((TextView) newer.findViewById(R.id.progress_dialog_message)).getText().toString());
    }
}
