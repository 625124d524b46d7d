/*
 * Shows goods resources full screen in a pager with one fragment per item: items of type 3 get a
 * video fragment and all others get an image fragment. newIntent writes the list and start index
 * as extras, and parseIntent reads them back. onCreate must parse before initIndicator and
 * initPager, because both read resourceList. currentIndex is the shared cursor: the page listener
 * pauses the video at the old index, moves the cursor, plays the new page, then updateIndicator
 * refreshes the counter, the save button and the video/image tabs. Saving asks for storage
 * permission, loads the current item's bitmap with Glide and writes it as a JPEG.
 */
package com.evtaria.shoppingguide.page.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.detail.adapter.GoodsTopPageAdapter;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.image.BitmapSaveUtil;
import com.dtk.lib_base.utinity.UrlUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/*
商品顶部视图和图片浏览
 */
public class GoodsResourceBroswerActivity extends FragmentActivity {

    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewPager)
    ViewPager view_pager;
    @Bind(R.id.tv_indicore)
    AppCompatTextView tv_indicore;

    @Bind(R.id.tv_save_img)
    AppCompatTextView tv_save_img;

    @Bind(R.id.img_back)
    AppCompatImageView img_back;

    /**
     * Tab 0 stands for video and tab 1 for image; updateIndicator selects tab 0 for type 3 items
     * and tab 1 for all others.
     */
    private static final String[] TAB_TITLES = new String[]{"视频", "图片"};
    private List<String> tabTitles = Arrays.asList(TAB_TITLES);

    private ArrayList<LocalGoodsResourceBean> resourceList = new ArrayList<>();
    /**
     * Position in resourceList; it starts from the "index" extra and is changed by onPageSelected.
     * updateIndicator and saveImage read the list at this index, so it must stay within the list.
     */
    private int currentIndex;

    private GoodsTopPageAdapter pagerAdapter;

    /**
     * Created on the first addDisposable call and cleared in onDestroy.
     */
    private CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clearDisposables() {
        if (disposables != null && (disposables.isDisposed())) {
            disposables.clear();
        }
    }

    /**
     * The "data" and "index" keys must match the ones parseIntent reads.
     */
    public static Intent newIntent(Context context, ArrayList<LocalGoodsResourceBean> resourceList, int currentIndex) {
        Intent intent = new Intent(context, GoodsResourceBroswerActivity.class);
        intent.putParcelableArrayListExtra("data", resourceList);
        intent.putExtra("index", currentIndex);

        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.view_ac_image_broser1);
        // Fills the @Bind fields through the generated ViewBinder; it must run after
        // setContentView and before the init methods touch the views.
        ButterKnife.bind(this);

        // Fills resourceList and currentIndex first, because both init methods below depend on
        // them.
        parseIntent(getIntent());

        initIndicator();
        initPager();
    }

    private void initPager() {
        List<Fragment> fragments = new ArrayList<>();

        for (LocalGoodsResourceBean resourceBean : resourceList) {
            // Type 3 items get a video fragment that receives the bean under "bean"; all others
            // get an image fragment with clickable set to false, so tapping an image here opens no
            // second browser.
            if (resourceBean.getType() == 3) {
                VideoPlayerFragment2 videoFragment = new VideoPlayerFragment2();
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", resourceBean);
                videoFragment.setArguments(bundle);
                fragments.add(videoFragment);
            } else {
                fragments.add(ImageDetailFragment1.newInstance(resourceBean.getUrl(), resourceList, false));
            }
        }

        pagerAdapter = new GoodsTopPageAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the list size keeps every page's fragment alive, so the listener can
        // pause and play fragments that still exist; for an empty list ViewPager falls back to its
        // minimum of 1.
        view_pager.setOffscreenPageLimit(resourceList.size());
        view_pager.setAdapter(pagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // currentIndex still holds the previous page here, so this pauses the video
                    // being left; the empty catch lets the page change go on if the lookup or
                    // pause fails.
                    Fragment fragment = fragments.get(currentIndex);
                    if (fragment instanceof VideoPlayerFragment2) {
                        ((VideoPlayerFragment2) fragment).pauseVideo();
                    }
                } catch (Exception e) {

                }

                // The order matters: pause the old page, then move the cursor, then play the new
                // page.
                currentIndex = position;

                try {
                    Fragment fragment = fragments.get(currentIndex);
                    if (fragment instanceof VideoPlayerFragment2) {
                        ((VideoPlayerFragment2) fragment).playVideo();
                    }
                } catch (Exception e) {

                }

                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Jumps to the start page without animation; the updateIndicator call below refreshes the
        // counter even if no page-selected callback fires for that page.
        view_pager.setCurrentItem(currentIndex, false);

        updateIndicator();
    }

    private void initIndicator() {
        img_back.setOnClickListener(v -> onBackPressed());

        tv_save_img.setOnClickListener(v -> saveImageWithPermission());

        // The tab navigator is set up only when at least one item is a video; otherwise
        // magicIndicator gets no navigator.
        boolean hasVideo = false;
        for (LocalGoodsResourceBean resourceBean : resourceList) {
            if (resourceBean.getType() == 3) {
                hasVideo = true;
                break;
            }
        }


        if (hasVideo) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabTitles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                    commonPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                    commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                    commonPagerTitleView.setText(tabTitles.get(index));
                    commonPagerTitleView.setOnClickListener(v -> {
                        // The indicator is moved to the tapped tab before the pager; index 0 goes
                        // to page 0 and any other index to page 1.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        if (index == 0) {
                            view_pager.setCurrentItem(0);
                        } else {
                            view_pager.setCurrentItem(1);
                        }
                    });
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(1);
                    indicator.setColors(getResources().getColor(R.color.white));
                    // Line height of 2dp and corner radius of 1dp, converted to pixels.
                    indicator.setLineHeight(DensityUtil.dp2px(2D));
                    indicator.setRoundRadius(DensityUtil.dp2px(1D));

                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
        }
    }

    private void parseIntent(Intent intent) {
        if (intent.hasExtra("data")) {
            // Without a "data" extra the list stays empty, and updateIndicator and saveImage then
            // do nothing.
            resourceList.addAll(intent.getParcelableArrayListExtra("data"));
        }
        // Falls back to the first item when no "index" extra is present.
        currentIndex = intent.getIntExtra("index", 0);
    }

    private void updateIndicator() {
        if (resourceList != null && resourceList.size() > 0) {
            // The counter is 1-based: with currentIndex 2 and five items it shows "3/5".
            tv_indicore.setText(String.format(Locale.CHINESE, "%d/%d", currentIndex + 1, resourceList.size()));

            int currentType = resourceList.get(currentIndex).getType();
            // Videos cannot be saved, so the save button is hidden on type 3 items.
            tv_save_img.setVisibility(currentType == 3 ? View.GONE : View.VISIBLE);

            // Keeps the tabs in step with the page type: tab 0 on a video, tab 1 on an image.
            magicIndicator.onPageSelected(currentType == 3 ? 0 : 1);
            magicIndicator.onPageScrolled(currentType == 3 ? 0 : 1, 0, 0);
        }
    }

    private void saveImageWithPermission() {
        // The subscription is kept so that onDestroy can clear it if the activity goes away while
        // the permission dialog is open.
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(grant -> {
                    // RxPermissions emits a single true only when both storage permissions are
                    // granted.
                    if (grant) {
                        saveImage();
                    } else {
                        Toast.makeText(this, "请授权存储权限", Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void saveImage() {
        if (resourceList == null || resourceList.size() == 0) {
            return;
        }
        // The stored url goes through UrlUtil.getRealUrl before loading, just as the image
        // fragments do.
        String realUrl = UrlUtil.getRealUrl(resourceList.get(currentIndex).getUrl());

        Glide.with(this)
                .load(realUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        // currentIndex is read when the bitmap arrives, not when the button was
                        // tapped; with index 2 at time 1000 ms the file is named "dtk1000_2.jpg".
                        BitmapSaveUtil.saveBitmap(GoodsResourceBroswerActivity.this, bitmap, 85, "dtk" + System.currentTimeMillis() + "_" + currentIndex + ".jpg");
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // The toast uses the application context rather than the activity.
                        Toast.makeText(GoodsResourceBroswerActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Gives outside callers the same back handling as the img_back button.
     */
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing disposes every subscription added through addDisposable, including a pending
        // permission request.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
