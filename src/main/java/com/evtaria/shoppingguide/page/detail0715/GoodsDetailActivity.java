package com.evtaria.shoppingguide.page.detail0715;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsDetailTbLinkBean;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.evtaria.shoppingguide.account.UserManager;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.evtaria.shoppingguide.page.detail0715.detailjd.GoodsDetailsJdFragment;
import com.evtaria.shoppingguide.page.detail0715.detailpdd.GoodsDetailsPddFragment;
import com.evtaria.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbFragment;
import com.evtaria.shoppingguide.page.detail0715.net.DetailRepository;
import com.evtaria.shoppingguide.page.detail0715.net.PlatformDetailRepository;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.util.platform.AppChecker;
import com.evtaria.shoppingguide.util.route.launcher.RouteLauncher;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.google.gson.JsonElement;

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
 * by its origin, with collect and buy at the bottom.
 */
public class GoodsDetailActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private IntentGoodsDetailBean intentBean;
    private GoodsDetailNewBean detail;
    private Fragment detailFragment;
    private LoadStatusView loadStatusView;
    private TextView collectView;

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
        intentBean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        loadStatusView = (LoadStatusView) findViewById(R.id.load_status_view);
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
        collectView = (TextView) findViewById(R.id.tv_goods_detail_collect);
        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        findViewById(R.id.tv_goods_detail_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCouponClick();
            }
        });
        loadDetail();
    }

    private String origin() {
        return intentBean.getOrigin() == null ? "dtk" : intentBean.getOrigin();
    }

    private void loadDetail() {
        if (intentBean == null || TextUtils.isEmpty(intentBean.getId())) {
            loadStatusView.showError();
            return;
        }
        loadStatusView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", intentBean.getId());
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

    private <T extends GoodsDetailNewBean> void load(Observable<BaseResult<T>> request) {
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<T>>() {
                    @Override
                    public void accept(BaseResult<T> result) {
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
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_detail, detailFragment).commit();
        showCollected();
    }

    private void showCollected() {
        collectView.setText(detail.getIs_collect() == 1 ? R.string.detail_collected : R.string.detail_collect);
        collectView.setSelected(detail.getIs_collect() == 1);
    }

    /**
     * The back button of the detail's header.
     */
    public void handleBackClick() {
        onBackPressed();
    }

    /**
     * Buys the goods: its link goes to the platform's app when installed, else to the in-app web
     * page.
     */
    public void handleCouponClick() {
        if (detail == null) {
            return;
        }
        switch (origin()) {
            case "jd":
                openLink(detail.getUrl(), "com.jingdong.app.mall");
                break;
            case "pdd":
                openLink(detail.getUrl(), "com.xunmeng.pinduoduo");
                break;
            default:
                Map<String, String> map = new HashMap<>();
                map.put("r", "goods/tb-link");
                map.put("id", intentBean.getId());
                disposables.add(DetailRepository.INSTANCE.getTbLink(ParamsUtil.buildParams(map, this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult<GoodsDetailTbLinkBean>>() {
                            @Override
                            public void accept(BaseResult<GoodsDetailTbLinkBean> result) {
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
        if (!UserManager.getInstance().isLogin(this)) {
            startActivity(LoginActivity.createIntent(this));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "goods/collect");
        map.put("id", intentBean.getId());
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
                        detail.setIs_collect(result.getData().getAsJsonObject().get("is_collect").getAsInt());
                        showCollected();
                        ToastHelper.showShort(getString(detail.getIs_collect() == 1
                                ? R.string.detail_collected : R.string.detail_collect_cancelled));
                    }
                }, onError));
    }

    @Override
    public void onBackPressed() {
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
        disposables.clear();
        super.onDestroy();
    }
}
