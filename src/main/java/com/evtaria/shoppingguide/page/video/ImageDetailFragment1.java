/*
 * Shows one image in a zoomable PhotoView, loaded by Glide from the url in its arguments after
 * UrlUtil.getRealUrl. newInstance stores the url, a resource list and a clickable flag.
 * onCreateView inflates the layout, reads the arguments and then builds the view, in that order.
 * When clickable, a tap opens GoodsResourceBroswerActivity on the stored list, always starting at
 * index 0. The host activity is asked to start any postponed enter transition.
 */
package com.evtaria.shoppingguide.page.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.config.ConfigUtil;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.UrlUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class ImageDetailFragment1 extends Fragment {


    private String imageUrl;

    private PhotoView photoView;

    private View rootView;

    /**
     * Starts empty but is replaced by the "list" argument when arguments exist.
     */
    private ArrayList<LocalGoodsResourceBean> imageList = new ArrayList<>();

    boolean clickable;

    public static ImageDetailFragment1 newInstance(String imageUrl, ArrayList<LocalGoodsResourceBean> imageList, boolean clickable) {
        final Bundle args = new Bundle();
        args.putString("imgUrl", imageUrl);
        args.putParcelableArrayList("list", imageList);
        // The key is spelled "clickble", and readArguments must use the same spelling.
        args.putBoolean("clickble", clickable);
        final ImageDetailFragment1 fragment = new ImageDetailFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not taken from a container.
        rootView = inflater.inflate(R.layout.view_fragment_image_detail, null);
        readArguments();
        initView();
        return rootView;
    }

    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            imageList = getArguments().getParcelableArrayList("list");
            clickable = getArguments().getBoolean("clickble");
            // A missing url argument becomes an empty string before going through getRealUrl.
            imageUrl = UrlUtil.getRealUrl(b.getString("imgUrl", ""));
        }
    }

    private void initView() {
        photoView = rootView.findViewById(R.id.imageView);

        if (getActivity() != null) {
            // The postponed transition is started both here and again after loadImage starts the
            // Glide request.
            getActivity().supportStartPostponedEnterTransition();
        }

        loadImage();

        photoView.setOnClickListener(v -> {
            if (clickable) {
                // Always starts the browser at index 0, whichever image was tapped.
                startActivity(GoodsResourceBroswerActivity.newIntent(getActivity(), imageList, 0));
            }
        });
    }

    private void loadImage() {
        // Skips loading when the fragment is detached.
        if (!isDetached()) {
            Glide.with(this)
                    .load(imageUrl)
                    .dontAnimate()
                    .placeholder(ConfigUtil.isLjxhStyle(getActivity().getApplicationContext()) ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder)
                    .into(photoView);

            if (getActivity() != null) {
                getActivity().supportStartPostponedEnterTransition();
            }
        }
    }

    /**
     * Returns null until onCreateView has run.
     */
    public View getPhotoView() {
        return photoView;
    }
}
