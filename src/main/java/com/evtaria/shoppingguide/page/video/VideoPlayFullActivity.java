/*
 * Plays one video full screen by putting a VideoPlayerFragment2 into R.id.content. The url comes
 * from the "url" extra set by newIntent. onCreate and onNewIntent both pass their intent to
 * loadVideo, so a new intent sent to a running instance replaces the fragment with one for the new
 * url.
 */
package com.evtaria.shoppingguide.page.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;

import java.util.ArrayList;

/*
视频全屏播放页
 */
public class VideoPlayFullActivity extends FragmentActivity {

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayFullActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_full);

        // The back button finishes the activity directly.
        findViewById(R.id.img_back)
                .setOnClickListener(v -> finish());

        loadVideo(getIntent());
    }

    private void loadVideo(Intent intent) {
        // An intent without a "url" extra leaves the current content as it is.
        if (intent != null && intent.hasExtra("url")) {
            String videoUrl = intent.getStringExtra("url");
            // replace swaps out any fragment already in R.id.content, so only one player is shown.
            // The bean is built with type 3, the value the browser treats as video, an empty list
            // and false as the last argument.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, VideoPlayerFragment2.newInstance(
                            new LocalGoodsResourceBean(3, "", videoUrl),
                            new ArrayList<LocalGoodsResourceBean>(), false))
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        loadVideo(intent);
    }
}
