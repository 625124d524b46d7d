/*
 * Shows a bottom-docked dialog for a single share channel. newInstance stores a
 * ShareChanelLocalBean in the arguments under "data", and onCreateView reads it back to fill the
 * image, label and instruction text. The bean's label picks the layout. The two save labels hide
 * the image and label, the two moments labels swap in a fixed icon and prompt, and any other label
 * is inserted into a template. Taps on the image or label go to the listener given by
 * setOnClickListener, and a tap on the root layout dismisses.
 */
package com.evtaria.shoppingguide.util.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.ShareChanelLocalBean;

/**
 * The type Things share chanel dialog fragment.
 */
public class ThingShareChanelDialogFragment extends DialogFragment {
    // 显示图片
    private AppCompatImageView shareImage;
    // 分享渠道说明
    private AppCompatTextView shareDescText;
    // 分享成功提示
    private AppCompatTextView shareSuccessText;
    // 渠道信息
    private ShareChanelLocalBean shareBean;
    // 消失监听
    private DialogInterface.OnDismissListener dismissListener;
    // 点击事件
    private View.OnClickListener clickListener;

    private void clearState() {

    }

    /**
     * Only stored here. onDismiss calls it after the base class has handled the dismissal.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Read only in onCreateView, so a listener set after the view exists is never attached to the
     * image or label.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class runs first, then the caller's listener receives the same dialog instance.
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * New instance things share chanel dialog fragment.
     *
     * @param bean the bean
     * @return the things share chanel dialog fragment
     */
    public static ThingShareChanelDialogFragment newInstance(ShareChanelLocalBean bean) {
        // The bean goes into the arguments Bundle rather than a field, so it is still there when
        // the system recreates the fragment.
        ThingShareChanelDialogFragment fragment = new ThingShareChanelDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.view_share_things_chanel_dialog, container);

        // 点击屏幕消失dialog
        rootView.findViewById(R.id.layout).setOnClickListener(v -> dismiss());

        // Must run before the fill step below, which reads shareBean.
        readArguments(getArguments());
        shareImage = rootView.findViewById(R.id.img_share_channel);
        shareDescText = rootView.findViewById(R.id.tv_share_cahnel_desc);
        shareSuccessText = rootView.findViewById(R.id.tv_share_sucess_desc);
        if (shareBean != null) {
            // getPid is used as a drawable resource id, and getLabel as the visible channel text.
            shareImage.setImageDrawable(getActivity().getResources().getDrawable(shareBean.getPid()));
            shareDescText.setText(shareBean.getLabel());
        }

        // For the two save labels only the success text stays visible; its wording is still set in
        // the else branch below.
        if (TextUtils.equals("保存视频", shareBean.getLabel()) || TextUtils.equals("保存图片", shareBean.getLabel())) {
            shareImage.setVisibility(View.GONE);
            shareDescText.setVisibility(View.GONE);
        }

        // Checked after the shared image and label are set, so it overrides them for the moments
        // label of either chooser.
        if (TextUtils.equals("微信朋友圈", shareBean.getLabel()) || TextUtils.equals("朋友圈", shareBean.getLabel())) {
            // Both moments labels get identical fixed text, so the bean's own label never appears
            // in the instruction.
            shareImage.setImageResource(R.drawable.view_things_share_wechat_ic);
            shareDescText.setText("点击打开微信");
            shareSuccessText.setText(
                    "请打开微信，粘贴文案，选择素材，发布朋友圈\n        最后记的复制评论回复刚发的朋友圈");
        } else {
            if(TextUtils.equals( "保存图片", shareBean.getLabel())){
                // Example: the label "保存图片" is inserted at %s, giving the picture variant of the
                // template.
                shareSuccessText.setText(String.format("请打开%s，粘贴文案，选择图片，发布内容\n        最后记的复制粘贴评论给用户", shareBean.getLabel()));
            }else if(TextUtils.equals("保存视频", shareBean.getLabel())){
                shareSuccessText.setText(String.format("请打开%s，粘贴文案，选择视频，发布内容\n        最后记的复制粘贴评论给用户", shareBean.getLabel()));
            }
            else{
                // Any other label, such as "QQ", is inserted at %s of the generic template.
                shareSuccessText.setText(String.format("请打开%s，粘贴文案，选择素材，发布内容\n        最后记的复制粘贴评论给用户", shareBean.getLabel()));
            }
        }

        // Only the image and label forward taps to the caller; the root layout's tap dismisses
        // instead.
        shareImage.setOnClickListener(clickListener);
        shareDescText.setOnClickListener(clickListener);

        return rootView;
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            shareBean = args.getParcelable("data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is non-null by this point, so outside touches cancel by default, and later
        // calls to setCanceledOnTouchOutside can change that.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Sets canceled on touch outside.
     *
     * @param cancel the cancel
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Ignored while no dialog exists, and onViewCreated later forces true, so calling this
        // before the view is built has no lasting effect.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, before the dialog is built, so the no-title style and full-screen
        // theme apply to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists by onStart. It is set to full width and wrapped height, docked at the
        // bottom, with the content behind dimmed by 0.7.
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
}
