/*
 * Shows one goods' detail. It reads the goods from the launching intent, loads the detail from the
 * repository for its origin ("jd", "pdd", or any other value, null included), and puts the
 * matching detail fragment in the frame. The loaded detail is kept in a field that collect, share,
 * poster and buy all check first, so those taps do nothing until a load succeeds. Share taps fetch
 * share content and then open a share sheet, or build a poster that is drawn to a cached PNG and
 * sent to a channel. Every request runs on io, delivers on the main thread, and is held in one
 * CompositeDisposable.
 */
package com.evtaria.shoppingguide.page.detail0715;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsDetailTbLinkBean;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.ShareChanelLocalBean;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.evtaria.shoppingguide.account.UserManager;
import com.dtk.share.ShareManager;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.detail.bean.DetailShareBean;
import com.evtaria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.evtaria.shoppingguide.page.detail.fragment.GoodsPoster;
import com.evtaria.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.evtaria.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.evtaria.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.evtaria.shoppingguide.page.detail.fragment.PosterShareFragment;
import com.evtaria.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.evtaria.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.evtaria.shoppingguide.page.detail0715.detailjd.GoodsDetailsJdFragment;
import com.evtaria.shoppingguide.page.detail0715.detailpdd.GoodsDetailsPddFragment;
import com.evtaria.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbFragment;
import com.evtaria.shoppingguide.page.detail0715.net.DetailRepository;
import com.evtaria.shoppingguide.page.detail0715.net.PlatformDetailRepository;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.util.clipboard.ClipboardUtil;
import com.evtaria.shoppingguide.util.dialog.ThingShareChanelDialogFragment;
import com.evtaria.shoppingguide.util.dialog.ThingSharePosterDialogFragment;
import com.evtaria.shoppingguide.util.platform.AppChecker;
import com.evtaria.shoppingguide.util.route.launcher.RouteLauncher;
import com.evtaria.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.google.gson.JsonElement;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;

/**
 * 商品详情: loads the goods of the "intentBean" extra and shows the Taobao/Tmall, JD or PDD detail
 * by its origin, with collect, share (as text or as a poster) and buy at the bottom.
 */
public class GoodsDetailActivity extends AppCompatActivity {

    /**
     * Every request started here is added so that onDestroy can cancel them all together. clear()
     * leaves the container usable, unlike dispose().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set once in onCreate. Its id and origin drive every request.
     */
    private IntentGoodsDetailBean intentBean;
    /**
     * Null until the first successful load. Collect, share, poster and buy all return early while
     * it is null.
     */
    private GoodsDetailNewBean detail;
    /**
     * The fragment for the current origin. onBackPressed asks it whether it consumes Back before
     * the activity closes.
     */
    private Fragment detailFragment;
    private LoadStatusView loadStatusView;
    private TextView collectView;
    /**
     * The overlay holding the poster frame. It is visible from showPoster until a tap on it, Back,
     * or the channel dialog closing hides it.
     */
    private View posterLayer;

    /** The apps of the poster channels, by their index. */
    private static final SHARE_MEDIA[] POSTER_MEDIA = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};

    /**
     * Only errors are reported, as a short toast. Start, result and cancel are silent.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            ToastHelper.showShort(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
        }
    };

    /**
     * The shared failure handler for the collect, share and link requests. Any failure shows the
     * same network-error toast and nothing is retried.
     */
    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            ToastHelper.showShort(getString(R.string.net_error));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // A missing extra leaves intentBean null, which loadDetail turns into the error view.
        intentBean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        loadStatusView = findViewById(R.id.load_status_view);
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole load, including the origin switch.
                loadDetail();
            }
        });
        collectView = findViewById(R.id.tv_goods_detail_collect);
        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        findViewById(R.id.tv_goods_detail_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share and poster use the same fetch path and differ only in what they do with
                // the result.
                loadShare(new Consumer<DetailShareBean>() {
                    @Override
                    public void accept(DetailShareBean share) {
                        showShareSheet(share);
                    }
                });
            }
        });
        findViewById(R.id.tv_goods_detail_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadShare(new Consumer<DetailShareBean>() {
                    @Override
                    public void accept(DetailShareBean share) {
                        showPoster(share);
                    }
                });
            }
        });
        posterLayer = findViewById(R.id.scroll_goods_detail_poster);
        posterLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the overlay closes the poster without sharing.
                posterLayer.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_goods_detail_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCouponClick();
            }
        });
        // Called last, after every view field is set, because its callbacks use loadStatusView and
        // collectView.
        loadDetail();
    }

    private String origin() {
        // A null origin becomes "dtk", which falls to the default branch of every origin switch,
        // as does any value other than "jd" or "pdd".
        return intentBean.getOrigin() == null ? "dtk" : intentBean.getOrigin();
    }

    private void loadDetail() {
        // A missing bean or an empty id shows the error view with no request sent. A retry hits
        // this same check again.
        if (intentBean == null || TextUtils.isEmpty(intentBean.getId())) {
            loadStatusView.showError();
            return;
        }
        loadStatusView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", intentBean.getId());
        // Only the default branch adds the route parameter "r", while the jd and pdd repositories
        // get the id alone.
        switch (origin()) {
            case "jd":
                load(PlatformDetailRepository.INSTANCE.getJdGoodsDetails(ParamsUtil.buildParams(map, this)));
                break;
            case "pdd":
                load(PlatformDetailRepository.INSTANCE.getPddGoodsDetail(ParamsUtil.buildParams(map, this)));
                break;
            default:
                map.put("r", "goods/detail");
                load(DetailRepository.INSTANCE.getBasicDetails(ParamsUtil.buildParams(map, this)));
                break;
        }
    }

    /**
     * Generic, so each repository can return its own subclass of the detail bean, and every
     * subclass is shown as a GoodsDetailNewBean.
     */
    private <T extends GoodsDetailNewBean> void load(Observable<BaseResult<T>> request) {
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<T>>() {
                    @Override
                    public void accept(BaseResult<T> result) {
                        // Success needs both code 0 and non-null data. For example, code 0 with
                        // null data, or code 1 with data, both show the error view with its retry.
                        if (result.getCode() == 0 && result.getData() != null) {
                            showDetail(result.getData());
                        } else {
                            loadStatusView.showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadStatusView.showError();
                    }
                }));
    }

    private void showDetail(GoodsDetailNewBean goodsDetail) {
        // Stored before the fragment is built, so the bottom actions work as soon as the content
        // shows.
        detail = goodsDetail;
        loadStatusView.showContent();
        switch (origin()) {
            case "jd":
                detailFragment = GoodsDetailsJdFragment.newInstance(intentBean, goodsDetail);
                break;
            case "pdd":
                detailFragment = GoodsDetailsPddFragment.newInstance(intentBean, goodsDetail);
                break;
            default:
                detailFragment = GoodsDetailsTbFragment.newInstance(intentBean, goodsDetail);
                break;
        }
        // replace() swaps out the fragment from an earlier load instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_detail, detailFragment).commit();
        showCollected();
    }

    private void showCollected() {
        // Only the value 1 counts as collected. For example, 0 or 2 shows the plain collect text
        // and leaves the view unselected.
        collectView.setText(detail.getIs_collect() == 1 ? R.string.detail_collected : R.string.detail_collect);
        collectView.setSelected(detail.getIs_collect() == 1);
    }

    /**
     * The back button of the detail's header.
     */
    public void handleBackClick() {
        // Goes through onBackPressed, so the poster overlay and the fragment's own Back handling
        // are applied first.
        onBackPressed();
    }

    /**
     * Buys the goods: its link goes to the platform's app when installed, else to the in-app web
     * page.
     */
    public void handleCouponClick() {
        // Ignored before the detail loads, since the link or its source depends on the detail.
        if (detail == null) {
            return;
        }
        switch (origin()) {
            case "jd":
                // The "jd" and "pdd" origins open the url already in the detail, each in its own
                // app package.
                openLink(detail.getUrl(), "com.jingdong.app.mall");
                break;
            case "pdd":
                openLink(detail.getUrl(), "com.xunmeng.pinduoduo");
                break;
            default:
                // The default origin asks the server for a fresh link using route "goods/tb-link"
                // and the goods id.
                Map<String, String> map = new HashMap<>();
                map.put("r", "goods/tb-link");
                map.put("id", intentBean.getId());
                disposables.add(DetailRepository.INSTANCE.getTbLink(ParamsUtil.buildParams(map, this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult<GoodsDetailTbLinkBean>>() {
                            @Override
                            public void accept(BaseResult<GoodsDetailTbLinkBean> result) {
                                // A non-zero code shows the server's message. Code 0 opens the
                                // returned link in the app package chosen by whether is_tmall
                                // equals 1.
                                if (result.getCode() != 0) {
                                    ToastHelper.showShort(result.getMsg());
                                } else {
                                    openLink(result.getData().getUrl(),
                                            detail.getIs_tmall() == 1 ? "com.tmall.wireless" : "com.taobao.taobao");
                                }
                            }
                        }, onError));
                break;
        }
    }

    private void openLink(String url, String appPackage) {
        // If the app is installed, the link opens in it through an ACTION_VIEW intent limited to
        // that package. Otherwise an in-app web page opens with the goods title.
        if (AppChecker.isInstalled(appPackage)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(appPackage));
        } else {
            IntentDataBean bean = new IntentDataBean();
            bean.setUrl(url);
            bean.setTitle(detail.getTitle());
            RouteLauncher.openWebPage(this, true, null, bean);
        }
    }

    private void collect() {
        if (detail == null) {
            return;
        }
        // A user who is not logged in is sent to login and nothing is requested, so they must tap
        // again after logging in.
        if (!UserManager.getInstance().isLogin(this)) {
            startActivity(LoginActivity.createIntent(this));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "goods/collect");
        map.put("id", intentBean.getId());
        // Unlike the other requests, this one posts the built parameters as a form body, one field
        // per map entry.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : ParamsUtil.buildParams(map, this).entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        disposables.add(DetailRepository.INSTANCE.collectOrCancelGoods(body.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<JsonElement>>() {
                    @Override
                    public void accept(BaseResult<JsonElement> result) {
                        if (result.getCode() != 0) {
                            ToastHelper.showShort(result.getMsg());
                            return;
                        }
                        // The new state comes from the server rather than being flipped locally.
                        // For example, is_collect 1 shows collected and toasts collected, while 0
                        // shows the collect text and toasts cancelled.
                        detail.setIs_collect(result.getData().getAsJsonObject().get("is_collect").getAsInt());
                        showCollected();
                        ToastHelper.showShort(getString(detail.getIs_collect() == 1
                                ? R.string.detail_collected : R.string.detail_collect_cancelled));
                    }
                }, onError));
    }

    /** Loads the share content of the goods: its text, link, pictures and poster goods. */
    private void loadShare(final Consumer<DetailShareBean> onShare) {
        // Taps before the detail loads are dropped, so neither share nor poster opens.
        if (detail == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", intentBean.getId());
        // The wildcard type lets the three repositories return different subclasses of the share
        // bean through one variable.
        Observable<? extends BaseResult<? extends DetailShareBean>> request;
        switch (origin()) {
            case "jd":
                request = PlatformDetailRepository.INSTANCE.getJdShare(ParamsUtil.buildParams(map, this));
                break;
            case "pdd":
                request = PlatformDetailRepository.INSTANCE.getPddShare(ParamsUtil.buildParams(map, this));
                break;
            default:
                map.put("r", "goods/share");
                request = DetailRepository.INSTANCE.getShareBean(ParamsUtil.buildParams(map, this));
                break;
        }
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<? extends DetailShareBean>>() {
                    @Override
                    public void accept(BaseResult<? extends DetailShareBean> result) throws Exception {
                        // Only code 0 reaches the caller's consumer, and any other code shows the
                        // server's message.
                        if (result.getCode() == 0) {
                            onShare.accept(result.getData());
                        } else {
                            ToastHelper.showShort(result.getMsg());
                        }
                    }
                }, onError));
    }

    /** Shares the goods' text and link to the app the user picks, or copies them. */
    private void showShareSheet(final DetailShareBean share) {
        CommonShareDialogFragment dialog = CommonShareDialogFragment.newInstance();
        dialog.setOnShareTypeListener(new CommonShareDialogFragment.OnShareTypeListener() {
            @Override
            public void onShareTypeSelected(int type) {
                // Types 1, 2 and 7 share a web link to the SHARE_MEDIA named in each case. Type 3
                // shares the text with the first picture, or with an empty address when there are
                // no pictures. Every other type copies the text.
                switch (type) {
                    case 1:
                        shareWeb(SHARE_MEDIA.QQ, share);
                        break;
                    case 2:
                        shareWeb(SHARE_MEDIA.WEIXIN, share);
                        break;
                    case 7:
                        shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, share);
                        break;
                    case 3:
                        ShareManager.getInstance().shareTextWithImage(GoodsDetailActivity.this, share.getText(),
                                share.getPics() == null || share.getPics().isEmpty() ? "" : share.getPics().get(0));
                        break;
                    default:
                        ClipboardUtil.copyText(share.getText());
                        ToastHelper.showShort(getString(R.string.share_copied));
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonShareDialogFragment");
    }

    private void shareWeb(SHARE_MEDIA media, DetailShareBean share) {
        // The link card takes the detail's title as its title and the share text as its
        // description. The fifth argument is passed as null.
        ShareManager.getInstance().shareWeb(this, media, share.getUrl(), detail.getTitle(), share.getText(),
                null, shareListener);
    }

    /**
     * Shows the poster that fits the number of pictures (or the one for a ready QR address) with
     * the QR code of the link, then lets the user pick where to send it.
     */
    private void showPoster(final DetailShareBean share) {
        // A null picture list is treated as empty, so it leads to the one-picture poster.
        ArrayList<String> pics = share.getPics() == null ? new ArrayList<String>() : share.getPics();
        // The poster type is 1 for "jd", 2 for "pdd" and 0 otherwise. It goes to every poster
        // except the ready-QR one.
        int type = "jd".equals(origin()) ? 1 : "pdd".equals(origin()) ? 2 : 0;
        Fragment poster;
        // A non-empty qr_url wins over the picture count. Otherwise 5 or more pictures pick the
        // five-picture poster, and 0 or 1 pick the one-picture poster. For example, 7 pictures
        // give the five-picture layout and 2 give the two-picture one.
        if (!TextUtils.isEmpty(share.getQr_url())) {
            poster = PosterShareFragment.newInstance(share.getGoods(), pics, share.getQr_url());
        } else if (pics.size() >= 5) {
            poster = PosterFiveFragment.newInstance(share.getGoods(), pics, true, type);
        } else if (pics.size() == 4) {
            poster = PosterFourFragment.newInstance(share.getGoods(), pics, true, type);
        } else if (pics.size() == 3) {
            poster = PosterThreeFragment.newInstance(share.getGoods(), pics, true, type);
        } else if (pics.size() == 2) {
            poster = PosterTwoFragment.newInstance(share.getGoods(), pics, true, type);
        } else {
            poster = PosterOneFragment.newInstance(share.getGoods(), pics, true, type);
        }
        posterLayer.setVisibility(View.VISIBLE);
        // commitNow attaches the fragment synchronously, so its views exist for the QR calls just
        // below.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_detail_poster, poster).commitNow();
        // Every poster chosen above must implement GoodsPoster, or this cast throws.
        GoodsPoster goodsPoster = (GoodsPoster) poster;
        // A poster built with a ready QR address is not asked to draw a code from the share url.
        if (TextUtils.isEmpty(share.getQr_url())) {
            goodsPoster.loadQrCode(share.getUrl(), true);
        }
        // If the QR image still has no drawable, the error picture is shown in that spot instead.
        if (goodsPoster.getQrImage().getDrawable() == null) {
            goodsPoster.showQrError();
        }
        final ThingSharePosterDialogFragment dialog = ThingSharePosterDialogFragment.newInstance();
        dialog.setOnChannelSelectedListener(new ThingSharePosterDialogFragment.OnPosterChannelSelectedListener() {
            @Override
            public void onChannelSelected(ShareChanelLocalBean channel) {
                // The picker closes first, and then the poster is drawn and the channel dialog
                // takes over.
                dialog.dismiss();
                sendPoster(channel, share);
            }
        });
        dialog.show(getSupportFragmentManager(), "ThingSharePosterDialogFragment");
    }

    /**
     * Draws the poster into a picture and tells how to post it on the channel: the text is copied,
     * and a tap hands the picture to the channel's app.
     */
    private void sendPoster(final ShareChanelLocalBean channel, DetailShareBean share) {
        // The first child of the poster frame is drawn at its current on-screen size. Its width
        // and height must be above zero, or createBitmap throws.
        View posterView = ((ViewGroup) findViewById(R.id.frame_goods_detail_poster)).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(posterView.getWidth(), posterView.getHeight(), Bitmap.Config.ARGB_8888);
        posterView.draw(new Canvas(bitmap));
        // One fixed cache file is overwritten for every poster, so only the latest poster exists
        // on disk.
        File file = new File(getCacheDir(), "posters/poster.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastHelper.showShort(getString(R.string.share_failed));
            return;
        }
        // The authority is the package name plus ".fileprovider". It must match a provider
        // declared in the manifest whose paths include the posters folder in the cache.
        final Uri image = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        // The text is copied before the dialog shows, so the user can paste it next to the
        // picture.
        ClipboardUtil.copyText(share.getText());
        final ThingShareChanelDialogFragment dialog = ThingShareChanelDialogFragment.newInstance(channel);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The channel's type indexes POSTER_MEDIA, so it must be 0 to 3.
                ShareManager.getInstance().shareImage(GoodsDetailActivity.this, POSTER_MEDIA[channel.getType()],
                        image, shareListener);
            }
        });
        // Closing the channel dialog by any path, whether a tap or a cancel, also hides the poster
        // overlay.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                posterLayer.setVisibility(View.GONE);
            }
        });
        dialog.show(getSupportFragmentManager(), "ThingShareChanelDialogFragment");
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in this order: the open poster overlay, then the tb fragment's
        // comments, then the jd or pdd fragment's own handling. Only after all of these does the
        // activity close.
        if (posterLayer.getVisibility() == View.VISIBLE) {
            posterLayer.setVisibility(View.GONE);
            return;
        }
        if (detailFragment instanceof GoodsDetailsTbFragment
                && ((GoodsDetailsTbFragment) detailFragment).hideCommentsIfShown()) {
            return;
        }
        if (detailFragment instanceof GoodsDetailsJdFragment
                && ((GoodsDetailsJdFragment) detailFragment).handleBackPressed()) {
            return;
        }
        if (detailFragment instanceof GoodsDetailsPddFragment
                && ((GoodsDetailsPddFragment) detailFragment).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests, so no callback touches views after the activity is gone.
        disposables.clear();
        super.onDestroy();
    }
}
