/*
 * Robolectric tests of the goods detail screen, which open is asked to open through
 * GoodsDetailNavigator with an id and an origin, on a tall screen. Helpers find shown text
 * anywhere in a window, register installed packages, and reach a dialog fragment's window. The
 * tests check titles and prices per origin, the pictures tab, error views, and buy links to an app
 * or a web page. They also cover collecting with and without login, the comments overlay and back,
 * the share sheet, and the poster fragments with their QR codes and image sharing.
 */
package com.evtaria.shoppingguide.page.detail0715;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.prefs.PrefsHelper;
import com.evtaria.shoppingguide.TestBackend;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.evtaria.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.evtaria.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.evtaria.shoppingguide.page.detail0715.detailtb.GoodsDetailsTbFragment;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.ui.activity.WebViewActivity;
import com.evtaria.shoppingguide.util.navigate.GoodsDetailNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tall screen, so that the detail's list lays out all its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class GoodsDetailActivityTest {

    /**
     * Starts BackendServer for each test and runs RxJava io work on the test thread, so one idle
     * delivers an answer.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    /** Opens the detail the way the app does, through GoodsDetailNavigator. */
    private GoodsDetailActivity open(String id, String origin) {
        // The caller only receives the navigation; the intent it would start is read back from its
        // shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        bean.setOrigin(origin);
        GoodsDetailNavigator.startGoodsDetail(caller, bean);
        // The intent holds whatever GoodsDetailNavigator built from the bean, including for a null
        // id and origin.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Handles the detail's answer before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void install(Context context, String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // The package manager belongs to the application, so a package installed here is seen by
        // activities opened later in the same test.
        shadowOf(context.getPackageManager()).installPackage(app);
    }

    private static View dialogView(GoodsDetailActivity activity, String tag) {
        // DialogFragment.show commits its transaction asynchronously, so the looper is idled first
        // or findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .getWindow().getDecorView();
    }

    /**
     * Depth-first search for the first TextView whose text contains the string, matching part of a
     * text. Hidden views match too, as this search does not check isShown.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertShows(Activity activity, String text) {
        // Fails with the text in its message when no view in the window contains the text.
        assertNotNull("shows " + text, findText(activity.getWindow().getDecorView(), text));
    }

    @Test
    public void eachPlatformShowsItsTitleAndPrice() {
        // The three origins, dtk, jd and pdd, each use their own ids, and each shows its own title
        // and price line.
        GoodsDetailActivity tb = open("1001", "dtk");
        assertShows(tb, "加厚珊瑚绒毯子冬季保暖");
        assertShows(tb, "券后价 ¥39.90");
        assertShows(tb, "暖居家纺旗舰店");
        GoodsDetailActivity jd = open("2001", "jd");
        assertShows(jd, "京东自营 电动牙刷声波充电式");
        assertShows(jd, "券后价 ¥129.00");
        GoodsDetailActivity pdd = open("3001", "pdd");
        assertShows(pdd, "拼多多 百亿补贴 保温杯500ml");
        assertShows(pdd, "拼多多价 ¥45.80");
    }

    @Test
    public void noDetailPicturesHideTheirTab() {
        GoodsDetailActivity activity = open("1001", "dtk");
        GoodsDetailsTbFragment detail = (GoodsDetailsTbFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_goods_detail);
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.linear_detail_indicator3).getVisibility());
        // A null picture list is handled as no pictures, which hides the third indicator, the
        // pictures tab.
        detail.onPicsLoaded(null);
        assertEquals(View.GONE, detail.getView().findViewById(R.id.linear_detail_indicator3).getVisibility());
    }

    @Test
    public void anUnknownOrMissingGoodsShowsTheError() {
        // Three failures are expected: an unknown id, a known id under the wrong origin, and
        // neither id nor origin.
        assertEquals(View.VISIBLE, open("9999", "dtk").findViewById(R.id.load_status_view).getVisibility());
        assertShows(open("1001", "jd"), "加载失败");
        assertShows(open(null, null), "加载失败");
    }

    @Test
    public void buyHandsTheLinkToTheAppOrTheWebPage() {
        GoodsDetailActivity activity = open("1001", "dtk");
        activity.findViewById(R.id.tv_goods_detail_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No store app is installed, so buying opens WebViewActivity with the goods' link in the
        // intentBean's url.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://s.click.taobao.com/t?e=600000000001",
                ((IntentDataBean) web.getSerializableExtra("intentBean")).getUrl());

        PackageInfo jdApp = new PackageInfo();
        jdApp.packageName = "com.jingdong.app.mall";
        // Installing the store's package makes the next buy hand the item page to that app as an
        // ACTION_VIEW intent.
        shadowOf(activity.getPackageManager()).installPackage(jdApp);
        GoodsDetailActivity jd = open("2001", "jd");
        jd.findViewById(R.id.tv_goods_detail_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent app = shadowOf(jd).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("com.jingdong.app.mall", app.getPackage());
        assertEquals("https://item.jd.com/100012345678.html", app.getDataString());
    }

    @Test
    public void collectNeedsLoginThenTogglesForTheUser() {
        GoodsDetailActivity activity = open("1001", "dtk");
        TextView collect = activity.findViewById(R.id.tv_goods_detail_collect);
        // Before any token is stored, collecting sends the user to LoginActivity instead.
        collect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PrefsHelper.getInstance(activity).putString("token", "token-user-1");
        collect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已收藏", collect.getText().toString());
        // Reopening the same goods must show it as collected, so the state outlives the screen.
        // The first argument is the assertion's message.
        assertEquals("已收藏", collect.getText().toString(), open("1001", "dtk")
                .<TextView>findViewById(R.id.tv_goods_detail_collect).getText().toString());
        // A third click removes the goods from the collection again.
        collect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收藏", collect.getText().toString());
    }

    @Test
    public void theCommentsOverlayOpensAndBackClosesIt() {
        GoodsDetailActivity activity = open("1001", "dtk");
        View overlay = activity.findViewById(R.id.detail_fg_content);
        ((View) findText(activity.getWindow().getDecorView(), "评价(2)").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertShows(activity, "很暖和，摸起来很舒服");
        assertShows(activity, "质量好(96)");

        // The first back press closes only the overlay, and the second one finishes the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theShareSheetOffersTheInstalledAppsAndSendsOrCopiesTheText() {
        GoodsDetailActivity activity = open("1001", "dtk");
        // Installed before sharing, so the sheet's three entries include this app.
        install(activity, "com.tencent.mm");
        activity.findViewById(R.id.tv_goods_detail_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = dialogView(activity, "CommonShareDialogFragment").findViewById(R.id.grid_pop_share);
        assertEquals(3, grid.getAdapter().getCount());
        // Entry 0 sends an ACTION_SEND intent to the installed package with the share text.
        grid.performItemClick(null, 0, 0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The share text is the title, a line with the post-coupon price, and the coupon link,
        // separated by newlines.
        String text = "加厚珊瑚绒毯子冬季保暖\n【券后价】¥39.90\nhttps://uland.taobao.com/coupon/edetail?itemId=600000000001";
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));

        // Entry 2 copies the same text to the clipboard and shows a confirmation toast.
        grid.performItemClick(null, 2, 2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", TestBackend.lastToast());
    }

    private static Fragment poster(GoodsDetailActivity activity) {
        activity.findViewById(R.id.tv_goods_detail_poster).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The poster button shows one fragment type inside frame_goods_detail_poster; the tests
        // below check which type each goods gets.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_goods_detail_poster);
    }

    @Test
    public void aPosterFitsThePicturesAndShowsThePriceAndQrCode() {
        // The pdd goods gets PosterOneFragment, showing 25.80 as its price and a generated bitmap
        // as its QR code.
        Fragment one = poster(open("3001", "pdd"));
        assertTrue(one instanceof PosterOneFragment);
        assertEquals("25.80", ((TextView) one.getView().findViewById(R.id.tv_price)).getText().toString());
        assertTrue(((ImageView) one.getView().findViewById(R.id.img_qr_share1)).getDrawable() instanceof BitmapDrawable);

        GoodsDetailActivity activity = open("1001", "dtk");
        install(activity, "com.tencent.mm");
        // The dtk goods 1001 gets PosterThreeFragment instead, with its own price and QR bitmap.
        Fragment three = poster(activity);
        assertTrue(three instanceof PosterThreeFragment);
        assertEquals("39.90", ((TextView) three.getView().findViewById(R.id.tv_price)).getText().toString());
        assertTrue(((ImageView) three.getView().findViewById(R.id.img_qr_share1)).getDrawable() instanceof BitmapDrawable);

        RecyclerView channels = dialogView(activity, "ThingSharePosterDialogFragment").findViewById(R.id.recycler);
        // With one messaging package installed, the poster's share dialog offers two channels.
        assertEquals(2, channels.getAdapter().getItemCount());
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The channel dialog's image click sends the poster as a PNG stream to the installed
        // package.
        dialogView(activity, "ThingShareChanelDialogFragment").findViewById(R.id.img_share_channel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("image/png", sent.getType());
        assertNotNull(sent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aLinkWithoutQrCodeShowsTheErrorImage() {
        Fragment five = poster(open("1003", "dtk"));
        assertTrue(five instanceof PosterFiveFragment);
        ImageView qr = five.getView().findViewById(R.id.img_qr_share1);
        // When the goods' link gives no QR code, the view_error_qr drawable is shown in the QR
        // image instead.
        assertEquals(R.drawable.view_error_qr, shadowOf(qr.getDrawable()).getCreatedFromResId());
    }
}
