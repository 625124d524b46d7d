/*
 * Shows a tabbed page of snap-up categories with one list fragment per category. initViews reads
 * optional preselection values from the launch Intent, sets up retry and tab-size handling, and
 * asks SnapUpPresenter to load the categories. The presenter answers through the SnapUpListView
 * callbacks. showCategories builds the tabs and fragments, gives them to a pager adapter and
 * selects the requested category only once. The share button fetches content from ShareHelper and
 * then opens a dialog, and the code the user picks there decides how the content is shared.
 */
package com.evtaria.shoppingguide.page.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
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
import com.evtaria.shoppingguide.adapter.BaseFragmentAdapter1;
import com.evtaria.shoppingguide.base.ActivityRegistry;
import com.evtaria.shoppingguide.helper.ShareHelper;
import com.evtaria.shoppingguide.page.rank.contract.SnapUpContract;
import com.evtaria.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.evtaria.shoppingguide.util.clipboard.ClipboardUtil;
import com.evtaria.shoppingguide.widget.HackyViewPager;
import com.evtaria.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.lib_view.tablayout.TabEntity;
import com.dtk.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/*疯抢*/
public class SnapUpActivity extends BaseMvpActivity implements SnapUpContract.SnapUpListView
{
    //顶部布局
    @Bind(R.id.linear_snap_up_top)
    LinearLayout linearSnapUpTop;
    @Bind(R.id.image_left_back)
    AppCompatImageView imgLeftBack;
    @Bind(R.id.image_share)
    AppCompatImageView image_share; // 分享
    @Bind(R.id.img_snap_up_title)
    AppCompatImageView imgSnapUpTitle;//标题
    @Bind(R.id.tab_snap_up_category)
    CustomTabLayout tabSnapUpCategory; // 分类tab
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.viewpager_snap_up_category_content)
    HackyViewPager viewpagerSnapUpCategoryContent;  //viewpager
    /*悬浮按钮*/
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;  //当前页
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;  //总页数
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;// 返回顶部

    //适配器
    private BaseFragmentAdapter1 pagerAdapter;
    /**
     * Kept parallel to tabItems and fragments: index i in each list describes the same category,
     * and all three lists are rebuilt on every showCategories call.
     */
    private List<String> categoryTitles; // 分类标题
    private FragmentManager fragmentManager;
    private Intent intent;
    /**
     * After a non-empty load this is the list the presenter passed in, not a copy.
     */
    private List<SnapUpCategoryEntityPhp> categories; //分类
    private List<TabEntity> tabItems;
    private List<Fragment> fragments;
    private IntentDataBean intentBean;
    /**
     * Compared as text with each category's cid to choose the first tab. It stays "0" when no
     * IntentDataBean arrives, and if the bean's value is null or empty the lookup is skipped.
     */
    private String subColumn = "0"; // 默认选中的分类cid
    /**
     * Passed only to the fragment of the category whose cid is -2. Every other fragment gets an
     * empty string.
     */
    private String subColumn1 = ""; // cid为-2的分类使用的参数
    /**
     * 0 until showCategories first applies the preselection, then 1. A later reload, such as after
     * a retry, therefore selects position 0 instead of applying the argument again.
     */
    private int loadState = 0; // 如果是传递参数，判断只执行一次

    /**
     * Goes through newPresenter so a subclass can supply its own presenter. Callers cast
     * getPresenter() to SnapUpPresenter, so the result must be one.
     */
    @Override
    protected BasePresenter createPresenter()
    {
        return newPresenter();
    }

    // 分享
    @OnClick(R.id.image_share)
    void share()
    {
        // Requests share content with this page's fixed arguments, and opens the dialog from the
        // callback only once the content has arrived.
        ShareHelper.getInstance().requestShareContent(getApplicationContext(), ShareHelper.SHARE_TYPE, ShareHelper.SHARE_SOURCE, "4", "SnapUpList", shareContentBean -> showShareDialog(shareContentBean));
    }

    /**
     * 创建跳转到本页面的Intent
     *
     * @param context 上下文对象
     * @param bean    传递参数
     * @return 返回
     */
    public static Intent newIntent(Context context, IntentDataBean bean)
    {
        // Type, title and tag extras are fixed. The bean travels as a Serializable under the key
        // that initViews reads back. A null bean leaves intentBean null there, and the defaults
        // are then used.
        Intent intent = new Intent(context, SnapUpActivity.class);
        intent.putExtra("intent_type", 20002);
        intent.putExtra("intent_title", "");
        intent.putExtra("intent_tag", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", bean);
        intent.putExtras(bundle);
        return intent;
    }

    // 返回
    @OnClick(R.id.image_left_back)
    void exitPage()
    {
        finish();
    }


    //悬浮按钮
    public RelativeLayout getRelativeFloatBtn()
    {
        // These getters return the bound floating-button views. They are null before bind runs and
        // after unbind runs.
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum()
    {
        return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent()
    {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal()
    {
        return tvFloatBtnNumTotal;
    }


    public LinearLayout getLinearFloatBtnToTop()
    {
        return linearFloatBtnToTop;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The registry holds this instance until onDestroy unregisters it.
        ActivityRegistry.getInstance().register(this);
        StatusBarUtil.adaptStatusBar(this, linearSnapUpTop, true);
    }


    @Override
    protected boolean isTitleBarHidden()
    {
        return false;
    }


    protected SnapUpPresenter newPresenter()
    {
        return new SnapUpPresenter();
    }

    @Override
    protected void initViews()
    {
        // Reads the bean that newIntent stored. An Intent without it leaves intentBean null and
        // keeps subColumn at "0" and subColumn1 empty.
        intent = getIntent();
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean"); // 接收其他界面的传递参数
        // 参数不为空，则接收
        if (intentBean != null)
        {
            subColumn = intentBean.getSub_column(); // 传递参数
            subColumn1 = intentBean.getSub_column1(); // 传递子专用
        }
        // Reset so that the first successful showCategories after this setup applies the
        // preselected category.
        loadState = 0;

        // 加载状态
        loadStatusView.setRetryClickListener(new View.OnClickListener()
        {
            // Retry sends the same category request as startup. A successful answer rebuilds every
            // tab and fragment through showCategories.
            @Override
            public void onClick(View v)
            {
                ((SnapUpPresenter) getPresenter()).loadCategories(getApplicationContext());
            }
        });
        // 标签页-属性
        tabSnapUpCategory.setTabTextSize(15, 16);
        // Keeps the sizes given to setTabTextSize(15, 16): on each page change every tab's text
        // goes to 15, and then the selected tab's text goes to 16.
        viewpagerSnapUpCategoryContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Does nothing until showCategories has built tabItems. Tabs that have no view are
                // skipped.
                if (tabItems != null && tabItems.size() > 0)
                {
                    for (int j = 0; j < tabItems.size(); j++)
                    {
                        View tab = tabSnapUpCategory.getTabView(j);
                        if (tab != null)
                        {
                            TextView customItem = tab.findViewById(R.id.custom_text);
                            customItem.setTextSize(15);
                        }
                    }
                    // Example: with three tabs and position 2, tabs 0 to 2 are first set to 15,
                    // and then tab 2 is set back to 16.
                    View tab = tabSnapUpCategory.getTabView(position); //被选中的
                    if (tab != null)
                    {
                        TextView customItem = tab.findViewById(R.id.custom_text);
                        customItem.setTextSize(16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        ((SnapUpPresenter) getPresenter()).loadCategories(getApplicationContext()); // 获取接口，填充fragment
        // 获取fragment管理器
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_snap_up;
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ActivityRegistry.getInstance().unregister(this);
    }


    @Override
    public void showCategories(List<SnapUpCategoryEntityPhp> categoryEntities)
    {
        // 调接口将获取的分类标题传递到Fragment中
        categories = new ArrayList<>();
        // All lists are recreated before the empty check. A null or empty result therefore clears
        // these fields, while the pager keeps whatever adapter it already had.
        tabItems = new ArrayList<>();
        fragments = new ArrayList<>();

        categoryTitles = new ArrayList<>();
        SnapUpCategoryEntityPhp snapUpCategoryEntityPhp = new SnapUpCategoryEntityPhp();
        TabEntity customTabEntity = new TabEntity();
        // Nothing below runs for a null or empty list, so no adapter is set and loadState keeps
        // its value.
        if (categoryEntities != null && categoryEntities.size() > 0)
        {
            categories = categoryEntities;

            // Category i adds title i, tab i and fragment i. The fragment receives the cid, the
            // title and the index i.
            for (int i = 0; i < categories.size(); i++)
            {
                snapUpCategoryEntityPhp = categories.get(i);
                categoryTitles.add(snapUpCategoryEntityPhp.getTitle()); // 标题显示
                // 标签
                customTabEntity = new TabEntity();
                customTabEntity.setTitle(snapUpCategoryEntityPhp.getTitle());
                tabItems.add(customTabEntity);
                String subColumn2 = "";
                // cid为-2时传递subColumn1
                if (snapUpCategoryEntityPhp.getCid() == -2)
                {
                    subColumn2 = subColumn1;
                }
                // fragment传值
                fragments.add(SnapUpListFragment.newInstance(snapUpCategoryEntityPhp.getCid(), snapUpCategoryEntityPhp.getTitle(), i, "", subColumn2));

            }
            // 传递标题和内容
            pagerAdapter = new BaseFragmentAdapter1(fragmentManager, this);
            // Titles and fragments are set together, so adapter position i lines up with tab i
            // once setViewPager links the tabs to the pager.
            pagerAdapter.setData(categoryTitles, fragments);
            viewpagerSnapUpCategoryContent.setAdapter(pagerAdapter);

            tabSnapUpCategory.setViewPager(viewpagerSnapUpCategoryContent, tabItems);
            // The limit is never below the number of categories, so swiping destroys no page. With
            // 4 categories the limit is 10, and with 12 it is 12.
            viewpagerSnapUpCategoryContent.setOffscreenPageLimit(Math.max(tabItems.size(), 10));

            int currentPosition = 0;
            // The preselection applies only on the first successful load after initViews, and only
            // when the launch Intent carried a bean.
            if (intentBean != null && loadState == 0)
            {
                // 判断是否有传递参数
                if (categories != null && categories.size() > 0 && !TextUtils.isEmpty(subColumn))
                {
                    for (int i = 0; i < categories.size(); i++)
                    {
                        // 设置默认，选中该query
                        long cid = categories.get(i).getCid();
                        // cid is a long, so it is turned into decimal text before the comparison.
                        // With subColumn "3" and cids [0, 3, 5] the match is index 1. If several
                        // cids matched, the last one would win, and with no match the position
                        // stays 0.
                        String cidText = cid + "";
                        if (cidText.equals(subColumn))
                        {
                            currentPosition = i; // 赋值
                        }
                    }
                }

            }
            // Runs on every successful load. Once loadState is 1, a reload always returns to the
            // first tab.
            viewpagerSnapUpCategoryContent.setCurrentItem(currentPosition);
            loadState = 1;
        }


    }

    @Override
    public void showError(String errorMsg)
    {
        // errorMsg is not displayed. Only the error state is shown, and its retry listener from
        // initViews reloads the categories.
        loadStatusView.showError();
    }

    @Override
    public void showContent()
    {
        loadStatusView.showContent();
    }

    /**
     * 加载失败
     */
    @Override
    public void onLoadError(Throwable e)
    {
        // The base class handles the throwable first. Then the page shows the same error state as
        // showError.
        super.onLoadError(e);
        loadStatusView.showError();
    }


    /**
     * 分享dialog
     */
    private void showShareDialog(ShareContentBean shareContent)
    {

        // A new dialog is created on every share tap and shown before its listener is attached.
        CommonShareDialogFragment commonShareDialogFragment = CommonShareDialogFragment.newInstance();
        // 将分享组件显示
        commonShareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        // Codes 1, 2, 3 and 7 first load shareContent's image as a bitmap through Glide and share
        // only once it is ready. Code 4 copies the short URL without loading anything, and any
        // other code does nothing.
        commonShareDialogFragment.setOnShareTypeListener(sharetype -> {

            switch (sharetype)
            {
                case 1: // QQ
                    // Once the image has loaded, shares the short URL, title and abstract to
                    // SHARE_MEDIA.QQ with null as the image argument. The listener callbacks are
                    // empty, so no result is reported.
                    Glide.with(this).load(shareContent.getImg()).asBitmap().into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                        {
                            ShareManager.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.QQ, shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs(), null, new UMShareListener()
                            {
                                @Override
                                public void onStart(SHARE_MEDIA share_media)
                                {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media)
                                {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable)
                                {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media)
                                {

                                }
                            });
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable)
                        {
                            // When the image fails to load, the toast is the only feedback, and no
                            // share is attempted.
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                    break;
                case 2: // 微信
                    Glide.with(this).load(shareContent.getImg()).asBitmap().into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                        {
                            // Unlike the QQ and WEIXIN_CIRCLE routes, this one hands the loaded
                            // bitmap to shareWeb as its image argument.
                            ShareManager.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.WEIXIN, shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs(), resource, new UMShareListener()
                            {
                                @Override
                                public void onStart(SHARE_MEDIA share_media)
                                {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media)
                                {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable)
                                {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media)
                                {

                                }
                            });
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable)
                        {
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;

                case 3: // 文字加图片
                    Glide.with(this).load(shareContent.getImg()).asBitmap().into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                        {
                            // The text is the title followed directly by the short URL with no
                            // separator. The image is passed as its URL string, so the loaded
                            // bitmap goes unused here.
                            ShareManager.getInstance().shareTextWithImage(SnapUpActivity.this, shareContent.getTitle() + shareContent.getShortUrl(), shareContent.getImg());
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable)
                        {
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                case 4: // 复制链接
                    // Copies the short URL and then shows the success toast straight away, with no
                    // image load first.
                    ClipboardUtil.copyText(shareContent.getShortUrl());
                    ToastHelper.showShort("复制成功");
                    break;
                case 7: // 朋友圈
                    Glide.with(this).load(shareContent.getImg()).asBitmap().into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                        {
                            // Same as the QQ route, including the null image argument, but the
                            // target is SHARE_MEDIA.WEIXIN_CIRCLE.
                            ShareManager.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs(), null, new UMShareListener()
                            {
                                @Override
                                public void onStart(SHARE_MEDIA share_media)
                                {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media)
                                {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable)
                                {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media)
                                {

                                }
                            });
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable)
                        {
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }

        });
    }

}
