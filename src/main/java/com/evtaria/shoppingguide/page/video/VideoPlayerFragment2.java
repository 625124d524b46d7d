/*
 * Shows a goods video as a cover image with a play button, and either plays it in an embedded
 * VideoView or opens it in the full-screen player. newInstance packs the bean, a list and the flag
 * into the arguments, and onCreateView reads them back and wires the views. playVideo and
 * pauseVideo are public so a host can drive playback, and both do nothing while the view does not
 * exist.
 */
package com.evtaria.shoppingguide.page.video;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;

import java.util.ArrayList;

/**
 * A goods' video ("bean", type 3) over its cover. The play button plays it in place, or, when
 * "clickble", opens it in the full-screen player.
 */
public class VideoPlayerFragment2 extends Fragment {

    /**
     * Read from the arguments in onCreateView; it supplies both the cover url and the video url.
     */
    private LocalGoodsResourceBean bean;
    private boolean clickable;
    private VideoView videoView;
    private View coverView;
    private View playView;

    public static VideoPlayerFragment2 newInstance(LocalGoodsResourceBean bean, ArrayList<LocalGoodsResourceBean> list,
                                                   boolean clickable) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putParcelableArrayList("list", list);
        // The flag is stored under the key clickble, and onCreateView reads the same key, so the
        // two must stay identical.
        args.putBoolean("clickble", clickable);
        VideoPlayerFragment2 fragment = new VideoPlayerFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_player, container, false);
        bean = getArguments().getParcelable("bean");
        clickable = getArguments().getBoolean("clickble");
        videoView = rootView.findViewById(R.id.video_view);
        coverView = rootView.findViewById(R.id.img_video_cover);
        playView = rootView.findViewById(R.id.img_video_play);
        // The cover is loaded from the bean's url, which is separate from its video url.
        Glide.with(this).load(bean.getUrl()).into((ImageView) coverView);
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag set, the video opens full screen and the cover stays in place;
                // otherwise the video plays here.
                if (clickable) {
                    startActivity(VideoPlayFullActivity.newIntent(getActivity(), bean.getVideoUrl()));
                } else {
                    playVideo();
                }
            }
        });
        return rootView;
    }

    public void playVideo() {
        // videoView is null until onCreateView has run, so a call made earlier has no effect.
        if (videoView == null) {
            return;
        }
        // The cover and the play button are hidden so that the video itself is visible.
        coverView.setVisibility(View.GONE);
        playView.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(bean.getVideoUrl()));
        videoView.start();
    }

    public void pauseVideo() {
        // Only a playing video is paused. The play button then returns, and tapping it runs
        // playVideo, which sets the video uri again before starting.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            playView.setVisibility(View.VISIBLE);
        }
    }
}
