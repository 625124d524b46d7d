package com.evtaria.shoppingguide.page.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.l;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.config.ConfigUtil;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.UrlUtil;

import java.util.ArrayList;

/**
 * Plain image page that, when clickable, opens the browser at its own position.
 */
public class ImageDetailFragment2 extends Fragment {


    private String imageUrl;

    private ImageView imageView;

    private View rootView;

    private int position;

    private ArrayList<LocalGoodsResourceBean> imageList = new ArrayList<>();

    boolean clickable;

    /**
     * The position is the index in imageList that the browser opens at when this page is tapped.
     */
    public static ImageDetailFragment2 newInstance(String imageUrl, ArrayList<LocalGoodsResourceBean> imageList, boolean clickable, int position) {
        final Bundle args = new Bundle();
        args.putString("imgUrl", imageUrl);
        args.putParcelableArrayList("list", imageList);
        args.putBoolean("clickble", clickable);
        // readArguments reads this back; with no arguments position stays 0.
        args.putInt("position", position);
        final ImageDetailFragment2 fragment = new ImageDetailFragment2();
        fragment.g(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_fragment_image_detail2, null);
        readArguments();
        initView();
        return rootView;
    }

    private void readArguments() {
        Bundle b = r();
        if (b != null) {
            // The URL goes through UrlUtil first; a missing one becomes "".
            imageUrl = UrlUtil.getRealUrl(b.getString("imgUrl", ""));
            imageList = r().getParcelableArrayList("list");
            clickable = r().getBoolean("clickble");
            position = r().getInt("position");
        }
    }

    private void initView() {
        imageView = rootView.findViewById(R.id.imageView);

        if (x() != null) {
            x().D_();
        }

        loadImage();

        imageView.setOnClickListener(v -> {
            if (clickable) {
                // Opens at this page's own index, unlike ImageDetailFragment1, which always opens
                // at 0.
                a(GoodsResourceBroswerActivity.newIntent(x(), imageList, position));
            }
        });
    }

    private void loadImage() {
        // Skips loading when T_() is true, and unlike ImageDetailFragment1 it does not call D_()
        // afterwards.
        if (!T_()) {
            l.a(this)
                    .a(imageUrl)
                    .f()
                    .d(ConfigUtil.isLjxhStyle(x().getApplicationContext()) ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder)
                    .a(imageView);
        }
    }
}
