/*
 * A share picker shown as a dialog at the bottom of the screen. onCreate sets a style with no
 * title. onCreateView builds one row of share targets: WeChat entries, QQ and Weibo appear only
 * when ShareAppChecker reports them available, and a copy entry appears unless the arguments turn
 * it off. onStart then stretches the window to full width, wraps its height and dims what is
 * behind it. A tap on an entry passes that entry's item type to the OnShareTypeListener. The
 * cancel row dismisses the dialog, and onDismiss relays to an optional dismiss listener. Both
 * listeners live only in fields set through the setters, not in the arguments.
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

public class CommonShareDialogFragment extends DialogFragment {

    private LinearLayout titleBaseLayout;
    private TextView titleView;
    private GridView shareGrid;
    private LinearLayout cancelLayout;
    /**
     * Receives the item type of a tapped entry. While it is null, taps on the grid do nothing.
     */
    CommonShareDialogFragment.OnShareTypeListener shareListener;


    private void setupViews() {

    }


    /**
     * Optional hook that runs after the fragment's own dismiss handling, whether the cancel row,
     * an outside tap or the back key closed the dialog.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass handles the dismissal first, and only then is the external listener told.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    /**
     * No arguments are set here, so getArguments() returns null and the copy entry is shown.
     */
    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    /**
     * The flag goes into the arguments Bundle under "showcopy", which is the key onCreateView
     * reads. The framework keeps arguments when it recreates the fragment.
     */
    public static CommonShareDialogFragment newInstance(boolean showcopy) {
        Bundle args = new Bundle();
        args.putBoolean("showcopy", showcopy);
        CommonShareDialogFragment fragment = new CommonShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnShareTypeListener(CommonShareDialogFragment.OnShareTypeListener listener) {
        this.shareListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up from the inflated layout. The title views are stored but not changed
        // in this method.
        View view = inflater.inflate(R.layout.layout_common_pop_share, container);
        titleBaseLayout = view.findViewById(R.id.linear_pop_share_title_base);
        titleView = view.findViewById(R.id.tv_pop_share_title);
        shareGrid = view.findViewById(R.id.grid_pop_share);
        cancelLayout = view.findViewById(R.id.linear_pop_share_cancel);
        cancelLayout.setOnClickListener((view1) -> dismiss());
        // Insertion order is display order: WeChat friends (type 2), Moments (7), QQ (1), Weibo
        // (3), copy (4). For example, with only QQ installed and copy enabled, the row holds QQ
        // and copy.
        List<PopShareBean> shareList = new ArrayList<>();
        PopShareBean popShareBean = new PopShareBean();

        ShareAppChecker shareAppChecker = ShareAppChecker.getInstance();
        // One WeChat check adds two entries, a friends share and a Moments share.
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

        // The copy entry shows when there are no arguments or when "showcopy" is true, and a
        // missing key counts as true. newInstance(false) hides it, while newInstance() and
        // newInstance(true) show it.
        if ((this.getArguments() == null || this.getArguments().getBoolean("showcopy", true))) {
            popShareBean = new PopShareBean();
            popShareBean.setItemName("复制文案");
            popShareBean.setItemType(4);
            popShareBean.setItemIcon(R.drawable.share_copy_link);
            shareList.add(popShareBean);
        }

        // The column count equals the entry count, so every entry sits in a single row. With
        // WeChat and Weibo available plus copy, that is 4 entries in 4 columns.
        shareGrid.setNumColumns(shareList.size());
        final PopShareAdapter shareAdapter = new PopShareAdapter(this.getActivity(), shareList);
        shareGrid.setAdapter(shareAdapter);
        // Position is mapped back through the adapter to its bean, so the listener gets the item
        // type, not the position. The dialog stays open after a tap unless the listener dismisses
        // it.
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
        // Touching outside the dialog window closes it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its layout can be changed here.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 0.7 darkens the content behind the dialog by 70 percent.
        params.dimAmount = 0.7f; // [0.0, 1.0]
        // Full width with wrapped height, plus bottom gravity, makes the dialog a sheet along the
        // bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * type is one of the item types set in onCreateView: 2, 7, 1, 3 or 4.
     */
    public interface OnShareTypeListener {
        void onShareTypeSelected(int type);
    }
}
