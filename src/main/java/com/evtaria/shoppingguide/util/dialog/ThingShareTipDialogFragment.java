/*
 * Presents four actions for sharing a goods item: poster, multiple pictures, save picture and save
 * video. Each action is forwarded to an OnShareTipActionListener. newInstance stores a
 * GoodsThingsBean.Data under Constants.KEY_DATA, and onCreateView wires the rows and reads that
 * data. onViewCreated then picks which rows show from the video URL, the share type and
 * ShareAppChecker. Unlike the other three share dialogs, this one is centred rather than docked at
 * the bottom.
 */
package com.evtaria.shoppingguide.util.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.share.ShareAppChecker;
import com.dtk.lib_base.Constants;
import com.dtk.lib_base.entity.GoodsThingsBean;

/**
 * 描述：商品分享提示：
 */
public class ThingShareTipDialogFragment extends DialogFragment {

    private LinearLayout layoutSharePoster;
    private LinearLayout layoutShareMulPic;
    private LinearLayout layoutSaveePic;
    private LinearLayout layoutSaveVideo;
    /**
     * Label of the multiple-picture row; onViewCreated switches its text by share type.
     */
    private AppCompatTextView shareMulText;
    /**
     * Set from the arguments in onCreateView and read in onViewCreated, which needs it non-null.
     */
    private GoodsThingsBean.Data shareData;

    /**
     * Each row's click reads this field at tap time, so it may be set after the view is built;
     * when it is null, taps do nothing.
     */
    private OnShareTipActionListener actionListener;

    private void clearState() {

    }

    /**
     * Finds the four action rows and the multiple-picture label. The rows must exist in the
     * inflated layout, since click listeners are set on them directly.
     */
    private void initViews(View view) {
        layoutSharePoster = view.findViewById(R.id.layout_share_poster);
        layoutSharePoster.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSharePoster();
            }
        });
        layoutShareMulPic = view.findViewById(R.id.layout_share_mul_pic);
        layoutShareMulPic.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onShareMultiplePics();
            }
        });
        layoutSaveePic = view.findViewById(R.id.layout_share_save_pic);
        layoutSaveePic.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSavePic();
            }
        });
        layoutSaveVideo = view.findViewById(R.id.layout_share_save_video);
        layoutSaveVideo.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSaveVideo();
            }
        });
        shareMulText = view.findViewById(R.id.tv_share_mul);
    }

    public void setOnActionListener(OnShareTipActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the base dismissal runs, since this dialog keeps no dismiss listener of its own.
        super.onDismiss(dialog);
    }

    /**
     * New instance things share tip dialog fragment.
     *
     * @param data the data
     * @return the things share tip dialog fragment
     */
    public static ThingShareTipDialogFragment newInstance(GoodsThingsBean.Data data) {
        ThingShareTipDialogFragment fragment = new ThingShareTipDialogFragment();
        Bundle args = new Bundle();
        // Stored under Constants.KEY_DATA, the key readArguments reads back, so the data survives
        // recreation.
        args.putParcelable(Constants.KEY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.view_share_things_tips_dialog, container);

        // Both views and data are ready before onViewCreated, which uses them together.
        initViews(rootView);

        readArguments(getArguments());

        return rootView;
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            shareData = args.getParcelable(Constants.KEY_DATA);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);

        // 没有视频地址时不显示保存视频
        if (TextUtils.isEmpty(shareData.getVideo_url())) {
            layoutSaveVideo.setVisibility(View.GONE);
        }

        // 根据分享类型调整海报入口和文案
        String shareType = shareData.getShare_type();
        // When the share type is empty, the poster row and the label keep their layout defaults.
        if (!TextUtils.isEmpty(shareType)) {
            // Example: type "1" with goods present shows the poster row and the label "分享多图". Type
            // "2", or "1" without goods, hides the poster row and shows "分享图片".
            if (TextUtils.equals(shareType, "1") && shareData.getGoods() != null) {
                // 类型为1且有商品信息时显示海报入口
                layoutSharePoster.setVisibility(View.VISIBLE);
                shareMulText.setText("分享多图");
            } else {
                layoutSharePoster.setVisibility(View.GONE);
                shareMulText.setText("分享图片");
            }
        }

        // Runs last, so it overrides the share-type choice for the poster row. When image sharing
        // is enabled, the poster row shows even for a type other than "1". When it is disabled,
        // both the poster and multiple-picture rows are hidden whatever the type.
        if (ShareAppChecker.getInstance().isImageShareEnabled()) {
            layoutSharePoster.setVisibility(View.VISIBLE);
            layoutShareMulPic.setVisibility(View.VISIBLE);
        } else {
            layoutSharePoster.setVisibility(View.GONE);
            layoutShareMulPic.setVisibility(View.GONE);
        }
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

        // Set in onCreate so the no-title style and full-screen theme apply when the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full width and wrapped height as in the other share dialogs, but centred, with the
        // background dimmed by 0.7.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface OnShareTipActionListener {

        void onSharePoster();

        void onShareMultiplePics();

        void onSaveVideo();

        void onSavePic();

    }
}
