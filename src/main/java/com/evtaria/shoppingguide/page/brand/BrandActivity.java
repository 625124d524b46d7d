/*
 * Hosts the brand column screen: a title bar, a tab strip inflated into a frame, a view pager, a
 * load-status view and a share button. BrandActivityPresenter is created in initPresenter and
 * asked for data at the end of initView; it reaches the views back through the BrandActivityView
 * getters and drives the loading, content, error and empty states. onCreate also stores the pager
 * and five floating-button views in static fields, so other code can reach them through static
 * getters without holding the activity. Sharing asks ShareHelper for share content, shows a
 * dialog, and for most targets first downloads the cover image with Glide before handing it to
 * ShareManager.
 */
package com.evtaria.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.base.BaseFgActivity;
import com.evtaria.shoppingguide.helper.ShareHelper;
import com.evtaria.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.evtaria.shoppingguide.page.brand.presenter.BrandPresenter;
import com.evtaria.shoppingguide.util.clipboard.ClipboardUtil;
import com.evtaria.shoppingguide.util.display.DensityUtil;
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
 * Implements BrandActivityView, so the presenter gets at the tab layout, pager, title view and top
 * image only through the getters below.
 */
public class BrandActivity extends BaseFgActivity implements BrandActivityView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /**
     * Not a ButterKnife field: onCreate fills it with findViewById, and because it is static each
     * newly created BrandActivity replaces the value left by the one before.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;

    /*导航栏*/
    private CustomTabLayout tabLayout;
    /*标题*/
    private String title = "Title";

    /**
     * These five static views stay null until the first onCreate and are then overwritten by every
     * later BrandActivity, so the getters always return the views of the most recently created
     * one.
     */
    private static TextView floatNumCurrentText;
    private static TextView floatNumTotalText;
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatButtonLayout;
    /*
      数据引擎
     */
    private BrandPresenter presenter;

    /**
     * Wired to the share icon by the view binder; ShareHelper is called with fixed arguments and
     * hands the resulting content bean to showShareDialog through the lambda, so the dialog only
     * opens once content has arrived.
     */
    @OnClick(R.id.image_share)
    void share() {
        ShareHelper.getInstance().requestShareContent(getApplicationContext(), ShareHelper.SHARE_TYPE, ShareHelper.SHARE_SOURCE, "4", "BrandColumn", shareContentBean ->
                showShareDialog(shareContentBean));
    }

    /**
     * Returns null if no BrandActivity has gone through onCreate yet.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getFloatNumCurrentText() {
        return floatNumCurrentText;
    }

    public static TextView getFloatNumTotalText() {
        return floatNumTotalText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /*
        初始化
        1 引入布局
     */
    @Override
    public int getLayoutId() {
        // The layout must contain every id the view binder requires, plus the pager and
        // floating-button ids looked up in onCreate.
        return R.layout.activity_brand;
    }

    /*
       初始化
       2 presenter
    */
    @Override
    public void initPresenter() {
        // Must run before initView, which calls presenter.requestData, and before any retry tap;
        // otherwise presenter is still null.
        presenter = new BrandActivityPresenter(this);
    }

    /*
      退出
   */
    @Override
    public void exit() {
        // 结束了，这个页面
        finish();
    }

    /*
       3 初始化内容
       */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups below only find views once the content view is in place, so they must follow
        // super.onCreate; llTitleBar, linear_brand_top_base and img_top_bar are ButterKnife fields
        // and must already be bound here.
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.viewpager);

        floatNumCurrentText = findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalText = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = findViewById(R.id.relative_float_btn);

        /*半透明状态栏时适配状态栏*/
        StatusBarUtil.adaptStatusBar(this, llTitleBar, true);
        // From API 21 the top block and top image are each made taller by the status-bar height,
        // so their content clears the status bar; e.g. a 150px block with a 72px status bar
        // becomes 222px. Both parents must be RelativeLayouts or the casts fail, and the heights
        // must be fixed pixel values, since adding to wrap_content (-2) would give statusHeight -
        // 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = DensityUtil.getStatusBarHeight();
            RelativeLayout.LayoutParams linear_top = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            linear_top.height += statusHeight;
            linear_brand_top_base.setLayoutParams(linear_top);

            RelativeLayout.LayoutParams top_img = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            top_img.height += statusHeight;
            img_top_bar.setLayoutParams(top_img);
        }
    }

    /**
     * 4.  配置
     */
    @Override
    protected void initData() {

    }

    /**
     * 5. 初始化控件
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //接收传递值-标题
        title = intent.getStringExtra("intent_title");

        // 点击事件
        linear_left_back.setOnClickListener(this);
        // 重新加载监听
        initRetryListener();
        // 添加导航栏
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_brand, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15, 15);//字体大小
        // 请求数据
        presenter.requestData();
    }

    /**
     * 6.  设置/升级页面适配器
     */
    @Override
    protected void initAdapter() {

    }

    // 页面统计
    @Override
    protected void onResume() {
        super.onResume();
        // The page is reported to the tracker with an empty page name.
        AppStatTracker.onPageResume(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Only the back container is handled; any other id that reaches here does nothing.
        switch (view.getId()) {
            // 返回
            case R.id.linear_left_back:
                exit();

                break;

            default:
                break;
        }
    }

    @Override
    public BaseFgActivity getActivity() {
        // Hands the presenter this activity typed as BaseFgActivity.
        return BrandActivity.this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        // Null until initView has run.
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        // Returns the static pager, i.e. the one found by the most recently created BrandActivity.
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

    // 加载中状态

    @Override
    public void showLoading(String message) {
        // Each state method checks for null, because unbind clears loadStatusView; the message
        // argument is ignored.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    // 加载完成状态
    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    // 加载异常状态
    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    // 加载为空状态
    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * 添加重新加载
     */
    @Override
    public void initRetryListener() {
        // A retry repeats the same presenter.requestData call as the first load in initView.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.requestData();
                }
            });
        }
    }

    private void showShareDialog(ShareContentBean shareContent) {
        // show() only commits a fragment transaction, so setting the listener right after it still
        // comes before the user can pick a target.
        CommonShareDialogFragment dialog = CommonShareDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        dialog.setOnShareTypeListener(new CommonShareDialogFragment.OnShareTypeListener() {
            @Override
            public void onShareTypeSelected(int shareType) {
                // Share types 1, 2 and 7 send a web link with a thumbnail to SHARE_MEDIA.QQ,
                // WEIXIN and WEIXIN_CIRCLE; 3 shares text with an image; 4 copies the link; any
                // other value does nothing.
                switch (shareType) {
                    case 1:
                        // shareWeb needs the picture as a Bitmap, so the share itself starts only
                        // inside onResourceReady, after Glide has downloaded the image.
                        Glide.with(BrandActivity.this)
                                .load(shareContent.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                        //下载成功，直接调用我们的分享
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.QQ, shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs(), resource, new UMShareListener() {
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
                                        // If the download fails nothing is shared; the user only
                                        // sees a short toast.
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;

                    case 2:
                        Glide.with(BrandActivity.this)
                                .load(shareContent.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                        //下载成功，直接调用我们的分享
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN, shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs(), resource, new UMShareListener() {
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
                        Glide.with(BrandActivity.this)
                                .load(shareContent.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                        //下载成功，直接调用我们的分享
                                        ShareManager.getInstance().shareTextWithImage(BrandActivity.this, shareContent.getTitle() + shareContent.getShortUrl(), shareContent.getImg());
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 4:
                        // 复制文本到粘贴板
                        ClipboardUtil.copyText(shareContent.getShortUrl());
                        ToastHelper.showShort("复制成功");

                        break;
                    case 7:
                        Glide.with(BrandActivity.this)
                                .load(shareContent.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                        // Same flow as type 2, but aimed at
                                        // SHARE_MEDIA.WEIXIN_CIRCLE.
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs(), resource, new UMShareListener() {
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
            }
        });
    }
}
