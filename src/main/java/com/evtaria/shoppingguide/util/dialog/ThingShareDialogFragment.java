/*
 * Lists share channels in a horizontal row at the bottom of the screen and reports the one tapped.
 * newInstance stores whether video is shown. onCreateView rebuilds channelList from two parallel
 * arrays, skipping the save-video entry unless that flag is set, and hands the list to a
 * ShareChanelAdapter. A tapped item's bean is passed to the OnShareChannelSelectedListener, and a
 * tap on the root layout dismisses.
 */
package com.evtaria.shoppingguide.util.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.adapter.ShareChanelAdapter;
import com.dtk.lib_base.entity.ShareChanelLocalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Things share dialog fragment.
 */
public class ThingShareDialogFragment extends DialogFragment {
    // recyclerview
    private RecyclerView recyclerView;
    // 渠道adapter
    private ShareChanelAdapter adapter;
    // 消失监听
    private DialogInterface.OnDismissListener dismissListener;
    // 选择监听
    private OnShareChannelSelectedListener channelListener;
    // 渠道label
    private String[] channelLabels = {
            "保存视频", "保存图片",
            "微信", "朋友圈", "微博", "QQ"
    };
    // 渠道图标
    private int[] channelIcons = {
            R.drawable.ic_share_download,
            R.drawable.share_pic,
            R.drawable.share_weixin,
            R.drawable.share_weixin,
            R.drawable.share_weibo,
            R.drawable.share_qq
    };
    // 具体渠道数据
    private List<ShareChanelLocalBean> channelList = new ArrayList<>();
    // 是否是视频
    private boolean showVideo;

    private void clearState() {

    }

    /**
     * Only stored here. onDismiss calls it after the base class has handled the dismissal.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * The item-click lambda reads this field at tap time, so it may be set or replaced after the
     * view is built; when it is null, taps do nothing.
     */
    public void setOnChannelSelectedListener(OnShareChannelSelectedListener listener) {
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
     * @param isVideo the is video
     * @return the things share dialog fragment
     */
    public static ThingShareDialogFragment newInstance(boolean isVideo) {
        // Only the flag is stored. The channel list is built from it in onCreateView, so it is
        // rebuilt the same way after recreation.
        ThingShareDialogFragment fragment = new ThingShareDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("showVideo", isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater                .inflate(R.layout.view_common_share_things_dialog, container);

        recyclerView = rootView.findViewById(R.id.recycler);
        // 点击屏幕消失dialog
        rootView.findViewById(R.id.layout).setOnClickListener(v -> dismiss());

        // channelList is a field, so clearing it keeps a second onCreateView on the same instance
        // from appending every channel twice.
        channelList.clear();
        // Must come before the loop, which reads showVideo.
        readArguments(getArguments());
        // channelLabels and channelIcons are parallel, and index i picks from both, so they must
        // keep the same length and order. Example: with showVideo false, "保存视频" at index 0 is
        // skipped and the list holds five beans, starting with "保存图片" of type 1.
        for (int i = 0; i < channelLabels.length; i++) {
            ShareChanelLocalBean bean = new ShareChanelLocalBean();
            // 保存视频只在showVideo时显示
            if (TextUtils.equals("保存视频", channelLabels[i])) {
                if (showVideo) {
                    bean.setLabel(channelLabels[i]);
                    bean.setPid(channelIcons[i]);
                    // Type is the array index, not the list position, so it stays the same whether
                    // or not the first entry is skipped.
                    bean.setType(i);
                    channelList.add(bean);
                }
            } else {
                bean.setLabel(channelLabels[i]);
                bean.setPid(channelIcons[i]);
                bean.setType(i);
                channelList.add(bean);
            }
        }

        // A horizontal, non-reversed linear layout puts the channels in one scrolling row, in
        // array order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ShareChanelAdapter(channelList);
        // The tapped item is cast back to ShareChanelLocalBean, the type channelList holds, and
        // its type field still carries the array index.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (channelListener != null) {
                channelListener.onChannelSelected((ShareChanelLocalBean) adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            // Bundle.getBoolean returns false for a missing key, and showVideo stays false when
            // there are no arguments, so in both cases the save-video entry stays hidden.
            showVideo = args.getBoolean("showVideo");
        }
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

        // Set in onCreate so the no-title style and full-screen theme are in place when the dialog
        // is created.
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
    public interface OnShareChannelSelectedListener {
        /**
         * On channel selected.
         *
         * @param shareBean the share bean
         */
        void onChannelSelected(ShareChanelLocalBean shareBean);
    }
}
