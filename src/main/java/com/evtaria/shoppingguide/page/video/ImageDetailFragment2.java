/*
 * Shows one image in a plain ImageView, loaded by Glide from the url in its arguments after
 * UrlUtil.getRealUrl. newInstance stores the url, a resource list, a clickable flag and a
 * position. onCreateView inflates its own layout, reads those arguments and then builds the view.
 * When clickable, a tap opens GoodsResourceBroswerActivity on the stored list at the stored
 * position, so the browser starts on the image that was tapped. The host activity is asked to
 * start a postponed enter transition once, before the image is loaded.
 */
package com.evtaria.shoppingguide.page.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.config.ConfigUtil;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.UrlUtil;

import java.util.ArrayList;

public class ImageDetailFragment2 extends Fragment {


    private String imageUrl;

    private ImageView imageView;

    private View rootView;

    /**
     * Index handed to the browser when the image is tapped; it stays 0 if there are no arguments.
     */
    private int position;

    private ArrayList<LocalGoodsResourceBean> imageList = new ArrayList<>();

    boolean clickable;

    public static ImageDetailFragment2 newInstance(String imageUrl, ArrayList<LocalGoodsResourceBean> imageList, boolean clickable, int position) {
        final Bundle args = new Bundle();
        args.putString("imgUrl", imageUrl);
        args.putParcelableArrayList("list", imageList);
        // The key is spelled "clickble", and readArguments must use the same spelling.
        args.putBoolean("clickble", clickable);
        args.putInt("position", position);
        final ImageDetailFragment2 fragment = new ImageDetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not taken from a container.
        rootView = inflater.inflate(R.layout.view_fragment_image_detail2, null);
        readArguments();
        initView();
        return rootView;
    }

    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            // A missing url argument becomes an empty string before going through getRealUrl.
            imageUrl = UrlUtil.getRealUrl(b.getString("imgUrl", ""));
            imageList = getArguments().getParcelableArrayList("list");
            clickable = getArguments().getBoolean("clickble");
            position = getArguments().getInt("position");
        }
    }

    private void initView() {
        imageView = rootView.findViewById(R.id.imageView);

        if (getActivity() != null) {
            // This is the only place this fragment starts the host's postponed transition.
            getActivity().supportStartPostponedEnterTransition();
        }

        loadImage();

        imageView.setOnClickListener(v -> {
            if (clickable) {
                // Passing the position makes the browser open on this image; position 2 in a list
                // of five shows "3/5".
                startActivity(GoodsResourceBroswerActivity.newIntent(getActivity(), imageList, position));
            }
        });
    }

    private void loadImage() {
        // Skips loading when the fragment is detached, and unlike ImageDetailFragment1 it does not
        // call supportStartPostponedEnterTransition afterwards.
        if (!isDetached()) {
            Glide.with(this)
                    .load(imageUrl)
                    .dontAnimate()
                    .placeholder(ConfigUtil.isLjxhStyle(getActivity().getApplicationContext()) ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder)
                    .into(imageView);
        }
    }
}
