/*
 * Robolectric tests follow the media banner of a goods detail page into the picture and video
 * browser, the full-screen player and picture saving. tapTheDetailBanner opens goods 1001 through
 * GoodsDetailNavigator, selects a banner page, taps a view in that page and returns the Intent the
 * tap started. open() builds the browser from such an Intent and idles the main looper. The banner
 * is expected to hold four pages, with the video at index 0 and pictures after it.
 */
package com.evtaria.shoppingguide.page.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.TestBackend;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.detail.adapter.GoodsTopPageAdapter;
import com.evtaria.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.evtaria.shoppingguide.util.navigate.GoodsDetailNavigator;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GoodsResourceBroswerActivityTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * Taps a page of the detail banner of goods 1001 (its video, then its pictures) and returns the
     * Intent that the tap starts.
     */
    private Intent tapTheDetailBanner(int page, int viewId) {
        // A bare Activity serves only as the caller, so that the Intent the navigator starts can
        // be read back from its shadow and used to build the detail screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("1001");
        GoodsDetailNavigator.startGoodsDetail(caller, bean);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = detail.findViewById(R.id.pager_detail_media);
        GoodsTopPageAdapter banner = (GoodsTopPageAdapter) pager.getAdapter();
        // The page indexes passed in by the tests depend on this count of four and on the video
        // coming first.
        assertEquals(4, banner.getCount());
        // The page is switched without animation, and then the looper is idled, so that the page
        // is in place before its view is tapped.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        banner.getItem(page).getView().findViewById(viewId).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    private GoodsResourceBroswerActivity open(Intent intent) {
        GoodsResourceBroswerActivity activity = Robolectric.buildActivity(GoodsResourceBroswerActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theBannerOpensTheBrowserAtThePictureThatPagesThroughPicturesAndVideo() {
        Intent intent = tapTheDetailBanner(2, R.id.imageView);
        // The tapped page arrives in the extra "index". Page 2 shows as "3/4" because the
        // indicator counts from one and the total is 4.
        assertEquals(2, intent.getIntExtra("index", -1));
        GoodsResourceBroswerActivity activity = open(intent);
        TextView indicator = activity.findViewById(R.id.tv_indicore);
        assertEquals("3/4", indicator.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_save_img).getVisibility());

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Moving to page 0, the video, hides the save button. The page there is expected to be a
        // VideoPlayerFragment2.
        pager.setCurrentItem(0);
        assertEquals("1/4", indicator.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_save_img).getVisibility());
        assertTrue(((GoodsTopPageAdapter) pager.getAdapter()).getItem(0) instanceof VideoPlayerFragment2);
    }

    @Test
    public void theBannersVideoOpensThePlayer() {
        Intent player = tapTheDetailBanner(0, R.id.img_video_play);
        assertEquals(VideoPlayFullActivity.class.getName(), player.getComponent().getClassName());
        // The url extra is expected to end with the video path built from goods id 1001.
        assertTrue(player.getStringExtra("url").endsWith("/video/1001.mp4"));

        VideoPlayFullActivity full = Robolectric.buildActivity(VideoPlayFullActivity.class, player).setup().get();
        VideoPlayerFragment2 playing = (VideoPlayerFragment2) full.getSupportFragmentManager().findFragmentById(R.id.content);
        // Tapping play inside the player fragment is expected to hide its cover image.
        playing.getView().findViewById(R.id.img_video_play).performClick();
        assertEquals(View.GONE, playing.getView().findViewById(R.id.img_video_cover).getVisibility());
    }

    @Test
    public void savingAPictureNeedsTheStoragePermission() throws Exception {
        Intent intent = tapTheDetailBanner(1, R.id.imageView);
        GoodsResourceBroswerActivity refused = open(intent);
        refused.findViewById(R.id.tv_save_img).performClick();
        // RxPermissions asks for permissions through a fragment tagged "RxPermissions". The test
        // feeds a denial straight into that fragment, in place of the system dialog, and expects
        // the storage toast.
        RxPermissions.RequestFragment request = (RxPermissions.RequestFragment)
                refused.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请授权存储权限", ShadowToast.getTextOfLatestToast());

        // With both storage permissions granted to the app, a freshly opened browser saves the
        // picture without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsResourceBroswerActivity granted = open(intent);
        granted.findViewById(R.id.tv_save_img).performClick();
        File pictures = granted.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file appears asynchronously. The loop waits at most 100 rounds of 50 ms, about five
        // seconds, and idles the main looper each round until the pictures directory holds a file.
        for (int i = 0; i < 100 && (pictures.list() == null || pictures.list().length == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, pictures.list().length);
        // Exactly one file is expected, and its name ends in "_1.jpg".
        assertTrue(pictures.list()[0].endsWith("_1.jpg"));
    }
}
