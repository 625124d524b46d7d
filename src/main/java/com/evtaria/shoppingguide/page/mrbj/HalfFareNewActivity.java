/*
 * Hosts the daily half-price screen: a title bar, a custom tab strip, a view pager and a
 * load-status view, filled by an ActivityPresenter that reads the screen through the HalfFareView
 * getters. initPresenter creates the presenter. initView then needs both the presenter and the
 * bound views to inflate the tab strip, set the title from the intent and start loading. The
 * floating button views are kept in static fields so the list fragments can reach them through
 * static getters. The share icon fetches share content and opens a dialog, and the choice made
 * there decides which share, clipboard or image path runs.
 */
package com.evtaria.shoppingguide.page.mrbj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.base.BaseFgActivity;
import com.evtaria.shoppingguide.helper.ShareHelper;
import com.evtaria.shoppingguide.page.mrbj.presenter.ActivityPresenter;
import com.evtaria.shoppingguide.page.mrbj.presenter.ActivityPresenterImpl;
import com.evtaria.shoppingguide.util.clipboard.ClipboardUtil;
import com.evtaria.shoppingguide.util.stat.track.AppStatTracker;
import com.evtaria.shoppingguide.widget.HackyViewPager;
import com.evtaria.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 每日半价
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_top_bac)
    LinearLayout linear_top_bac;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    /**
     * Not bound by ButterKnife; initView takes it from the inflated indicator layout, so it stays
     * null until then.
     */
    private CustomTabLayout tabLayout;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * Set by initPresenter; initView and the retry click both call it, so it must exist before
     * either runs.
     */
    private ActivityPresenter presenter;

    /**
     * Static so fragments can fetch them without a reference to this activity; they hold the views
     * of whichever instance ran initView most recently.
     */
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;

    /**
     * The default shows only until initView overwrites it with the intent extra, which is null
     * when that extra is absent.
     */
    private String title = "Title";//页面标题

    /**
     * Bound to the share image's click. The ShareHelper request takes type and source constants
     * plus a fixed id and tag, and its callback hands the returned content to showShareDialog.
     */
    @OnClick(R.id.image_share)
    void share() {
        ShareHelper.getInstance().requestShareContent(getApplicationContext(), ShareHelper.SHARE_TYPE, ShareHelper.SHARE_SOURCE, "4", "HalfPrice", shareContent -> showShareDialog(shareContent));
    }

    /**
     * Returns null until an activity instance has run initView; the other static getters behave
     * the same way.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    protected void onInitEvent() {

    }

    /**
     * This layout must contain every id bound by the view binder and every id looked up in
     * initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Found with findViewById because ButterKnife cannot bind static fields.
        floatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);

        // intent is the inherited field; getStringExtra returns null when intent_title is missing.
        title = intent.getStringExtra("intent_title");

        // Inflates the tab strip with attachToRoot false and then adds it by hand, so the tab
        // layout can only be looked up inside indicatorBase after this line.
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTabTextSize(17, 20);
        tabLayout.setScrollOffset(35);

        tvTitle.setText(title);

        // The activity itself is the click listener; onClick dispatches by view id.
        linearLeftBack.setOnClickListener(this);
        // The retry hook is installed before the first load, so an error from that load can
        // already be retried.
        setRetryListener();

        // Needs the presenter from initPresenter; the load-status methods below report this load's
        // progress.
        presenter.loadData();
        setupStatusBar();

    }

    private void setupStatusBar() {
        // Passes the top bar so StatusBarUtil can adjust it for the status bar.
        StatusBarUtil.adaptStatusBar(this, linear_top_bac, true);
    }

    @Override
    public void initPresenter() {
        // Passes this view so the presenter can call back into the getters and load-status
        // methods.
        presenter = new ActivityPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the annotated fields are still null during
        // anything super.onCreate itself runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view with an empty page name on every resume.
        AppStatTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInitToolbar() {

    }


    /**
     * Only the back layout is handled; any other id routed here is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public BaseFgActivity getActivity() {
        return this;
    }

    /**
     * Returns the inherited intent, the same one initView reads the title from.
     */
    @Override
    public Intent getIntentData() {
        return intent;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    /**
     * The message is ignored. Each status method is a no-op while the status view is not bound.
     */
    @Override
    public void showLoading(String message) {
        if (loadStatusView != null)
            loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null)
            loadStatusView.showContent();
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null)
            loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null)
            loadStatusView.showEmpty();
    }

    /**
     * Each retry tap calls loadData again on the same presenter.
     */
    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(v -> presenter.loadData());
        }
    }

    /**
     * Shows the dialog first and then attaches the listener, which reacts to the type the user
     * picks; types other than 1, 2, 3, 4 and 7 do nothing.
     */
    private void showShareDialog(final ShareContentBean content) {
        CommonShareDialogFragment shareDialogFragment = CommonShareDialogFragment.newInstance();
        shareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        shareDialogFragment.setOnShareTypeListener(type -> {
            switch (type) {
                case 1://QQ
                    // The image-based choices first load content.getImg() as a Bitmap with Glide.
                    // Sharing starts only once the image is ready, and a failed load shows a short
                    // toast instead.
                    Glide.with(this)
                            .load(content.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Shares a web link made of the short URL, title, abstract and
                                    // loaded bitmap; every result callback is empty, so the
                                    // outcome is not reported back.
                                    ShareManager.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.QQ, content.getShortUrl(), content.getTitle(), content.getAbs(), resource, new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    // A failed image load ends this share choice without sending
                                    // anything.
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 2://微信好友
                    Glide.with(this)
                            .load(content.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Same web share as the QQ case, sent to SHARE_MEDIA.WEIXIN.
                                    ShareManager.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN, content.getShortUrl(), content.getTitle(), content.getAbs(), resource, new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    });
                                }


                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 3:
                    // Waits for the image to load, but the share call below receives the image
                    // URL, not the loaded bitmap.
                    Glide.with(this)
                            .load(content.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The text is the title followed directly by the short URL
                                    // with no separator; for example, title "A" and URL "b" give
                                    // "Ab".
                                    ShareManager.getInstance().shareTextWithImage(HalfFareNewActivity.this, content.getTitle() + content.getShortUrl(), content.getImg());
                                }


                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 4://复制链接
                    // Copies the short URL without loading any image, then confirms with a toast.
                    ClipboardUtil.copyText(content.getShortUrl());
                    ToastHelper.showShort("复制成功");
                    break;
                case 7://微信朋友圈
                    Glide.with(this)
                            .load(content.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Same web share as the QQ case, sent to
                                    // SHARE_MEDIA.WEIXIN_CIRCLE.
                                    ShareManager.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, content.getShortUrl(), content.getTitle(), content.getAbs(), resource, new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    });
                                }


                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
            }
        });

    }
}
