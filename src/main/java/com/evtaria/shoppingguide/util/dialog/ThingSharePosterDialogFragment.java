/*
 * Offers the channels for sharing a generated poster, showing only those that ShareAppChecker
 * reports as available. onCreateView rebuilds channelList from parallel label and icon arrays and
 * shows it in a four-column grid. A tap passes the chosen bean to the
 * OnPosterChannelSelectedListener. No arguments are read, so newInstance only attaches an empty
 * Bundle.
 */
package com.evtaria.shoppingguide.util.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.adapter.ShareChanelAdapter;
import com.evtaria.shoppingguide.share.ShareAppChecker;
import com.dtk.lib_base.entity.ShareChanelLocalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 生成海报的分享渠道
 */
public class ThingSharePosterDialogFragment extends DialogFragment {
    // recyclerview
    private RecyclerView recyclerView;
    // 渠道adapter
    private ShareChanelAdapter adapter;
    // 消失监听
    private DialogInterface.OnDismissListener dismissListener;
    // 选择监听
    private OnPosterChannelSelectedListener channelListener;
    // 渠道label
    private String[] channelLabels = {
            "微信好友", "微信朋友圈", "QQ", "微博"
    };
    // 渠道图标
    private int[] channelIcons = {
            R.drawable.view_things_share_wechat_ic,
            R.drawable.view_things_share_circle_ic,
            R.drawable.view_things_share_qq_ic,
            R.drawable.view_things_share_sina_ic
    };
    // 具体渠道数据
    private List<ShareChanelLocalBean> channelList = new ArrayList<>();

    private void clearState() {

    }

    /**
     * Only stored here. onDismiss calls it after the base class has handled the dismissal.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * The item-click lambda reads this field at tap time, so it may be set after the view is
     * built; when it is null, taps do nothing.
     */
    public void setOnChannelSelectedListener(OnPosterChannelSelectedListener listener) {
        channelListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * New instance things share dialog fragment.
     *
     * @return the things share dialog fragment
     */
    public static ThingSharePosterDialogFragment newInstance() {
        // The empty Bundle still makes getArguments() non-null, but readArguments ignores it.
        ThingSharePosterDialogFragment fragment = new ThingSharePosterDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.view_common_share_things_dialog1, container);

        recyclerView = rootView.findViewById(R.id.recycler);
        // 点击屏幕消失dialog
        rootView.findViewById(R.id.layout).setOnClickListener(v -> dismiss());

        // Cleared because the list is a field and onCreateView can run again on the same instance.
        channelList.clear();
        readArguments(getArguments());

        ShareAppChecker shareAppChecker = ShareAppChecker.getInstance();
        // The availability checks are tied to array order: indexes 0 and 1 need isWeChatAvailable,
        // 2 needs isQQAvailable, and 3 needs isWeiboAvailable. Reordering the arrays breaks this
        // mapping. Example: if only isQQAvailable is true, the list holds one bean labelled "QQ"
        // with type 2.
        for (int i = 0; i < channelLabels.length; i++) {
            if (
                    (shareAppChecker.isWeChatAvailable() && i < 2) ||
                            (shareAppChecker.isQQAvailable() && i == 2) ||
                            (shareAppChecker.isWeiboAvailable() && i == 3)
            ) {
                ShareChanelLocalBean bean = new ShareChanelLocalBean();
                bean.setLabel(channelLabels[i]);
                bean.setPid(channelIcons[i]);
                // Type keeps the array index, so the listener can tell channels apart even when
                // earlier ones were skipped.
                bean.setType(i);
                channelList.add(bean);
            }
        }

        // Four columns fit all four channels in one row; when fewer are available, the rest of the
        // row stays empty.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ShareChanelAdapter(channelList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (channelListener != null) {
                // The item at the tapped adapter position is cast back to ShareChanelLocalBean,
                // the type channelList holds.
                channelListener.onChannelSelected((ShareChanelLocalBean) adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    private void readArguments(Bundle args) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes outside touches cancel by default once the dialog exists.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Sets canceled on touch outside.
     *
     * @param cancel the cancel
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Does nothing until the dialog exists, and onViewCreated resets it to true.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the style and theme apply when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full width, wrapped height, docked at the bottom, with the background dimmed by 0.7.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The interface On share channel selected listener.
     */
    public interface OnPosterChannelSelectedListener {
        /**
         * On channel selected.
         *
         * @param shareBean the share bean
         */
        void onChannelSelected(ShareChanelLocalBean shareBean);
    }
}
