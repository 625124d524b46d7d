/*
 * A bottom-sheet share picker built as a DialogFragment. Its row of entries comes from
 * ShareAppChecker: WeChat, QQ and Weibo entries appear only when available, and a copy-link entry
 * is always last. onCreate picks a no-title style, onCreateView builds the grid and wires the
 * clicks, and onStart places the window full width at the bottom with a dimmed background. A
 * tapped entry's item type goes to the OnShareTypeListener. The cancel row dismisses, and
 * onDismiss forwards to an optional dismiss listener. Both listeners are kept only in fields.
 */
package com.evtaria.shoppingguide.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.share.ShareAppChecker;
import com.evtaria.shoppingguide.widget.popshare.PopShareAdapter;
import com.evtaria.shoppingguide.widget.popshare.bean.PopShareBean;

import java.util.ArrayList;
import java.util.List;

public class CommonShareDialogFragment1 extends DialogFragment {

    private LinearLayout titleBaseLayout;
    private TextView titleView;
    private GridView shareGrid;
    private LinearLayout cancelLayout;
    /**
     * Gets the item type of a tapped grid entry. While it is null, taps are ignored.
     */
    CommonShareDialogFragment1.OnShareTypeListener shareListener;


    private void setupViews() {

    }


    /**
     * Optional callback, invoked after the fragment's own dismiss handling.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The framework's dismissal runs before the external listener is notified.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    public static CommonShareDialogFragment1 newInstance() {
        return new CommonShareDialogFragment1();
    }

    /**
     * Stores the flag in the arguments Bundle under "showcopy", which survives recreation of the
     * fragment.
     */
    public static CommonShareDialogFragment1 newInstance(boolean showcopy) {
        Bundle args = new Bundle();
        args.putBoolean("showcopy", showcopy);
        CommonShareDialogFragment1 fragment = new CommonShareDialogFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnShareTypeListener(CommonShareDialogFragment1.OnShareTypeListener listener) {
        this.shareListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the share layout and keeps references to its views. The title views are not
        // changed in this method.
        View view = inflater.inflate(R.layout.layout_common_pop_share, container);
        titleBaseLayout = view.findViewById(R.id.linear_pop_share_title_base);
        titleView = view.findViewById(R.id.tv_pop_share_title);
        shareGrid = view.findViewById(R.id.grid_pop_share);
        cancelLayout = view.findViewById(R.id.linear_pop_share_cancel);
        cancelLayout.setOnClickListener((view1) -> dismiss());
        // Display order follows insertion: WeChat friends (2), Moments (7), QQ (1), Weibo (3),
        // copy link (4).
        List<PopShareBean> shareList = new ArrayList<>();
        PopShareBean popShareBean = new PopShareBean();

        ShareAppChecker shareAppChecker = ShareAppChecker.getInstance();
        // A single WeChat availability check contributes two entries.
        if (shareAppChecker.isWeChatAvailable()) {
            popShareBean = new PopShareBean();
            popShareBean.setItemName("微信好友");
            popShareBean.setItemType(2);
            popShareBean.setItemIcon(R.drawable.share_weixin);
            shareList.add(popShareBean);

            popShareBean = new PopShareBean();
            popShareBean.setItemName("朋友圈");
            popShareBean.setItemType(7);
            popShareBean.setItemIcon(R.drawable.share_circle);
            shareList.add(popShareBean);
        }
        if (shareAppChecker.isQQAvailable()) {
            popShareBean = new PopShareBean();
            popShareBean.setItemName("QQ");
            popShareBean.setIsVisible(1);
            popShareBean.setItemType(1);
            popShareBean.setItemIcon(R.drawable.share_qq);
            shareList.add(popShareBean);
        }
        if (shareAppChecker.isWeiboAvailable()) {
            popShareBean = new PopShareBean();
            popShareBean.setItemName("微博");
            popShareBean.setItemType(3);
            popShareBean.setItemIcon(R.drawable.share_weibo);
            shareList.add(popShareBean);
        }

        // The copy-link entry is added unconditionally, so the row is never empty. With no share
        // apps available it holds just this one entry.
        popShareBean = new PopShareBean();
        popShareBean.setItemName("复制链接");
        popShareBean.setItemType(4);
        popShareBean.setItemIcon(R.drawable.share_copy_link);
        shareList.add(popShareBean);

        // One column per entry keeps every entry in a single row. Three available apps plus copy
        // link give 4 columns.
        shareGrid.setNumColumns(shareList.size());
        final PopShareAdapter shareAdapter = new PopShareAdapter(this.getActivity(), shareList);
        shareGrid.setAdapter(shareAdapter);
        // The position is resolved through the adapter to its bean's item type. The dialog stays
        // open after a tap unless the listener closes it.
        shareGrid.setOnItemClickListener((parent, itemView, position, id) -> {
            if (shareListener != null) {
                shareListener.onShareTypeSelected(shareAdapter.getShareBean(position).getItemType());
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A touch outside the window closes the dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is built, which is why it is set in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made in onStart, by which point the dialog window exists.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f; // [0.0, 1.0]
        // Full width, content height and bottom gravity together place the dialog as a sheet along
        // the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Receives the item type of the tapped entry: 2, 7, 1, 3 or 4.
     */
    public interface OnShareTypeListener {
        void onShareTypeSelected(int type);
    }
}
