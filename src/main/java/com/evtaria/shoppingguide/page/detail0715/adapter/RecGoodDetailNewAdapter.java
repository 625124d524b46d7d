/*
 * Builds a RecyclerView list of a goods' detail from separate model objects, each replaced through
 * its setter, which calls notifyDataSetChanged. The row order is never stored: rows() rebuilds a
 * list of row types from picsAfterPrice and the picture count on every call. getItemCount,
 * getItemViewType and the picture binding all read that list, so they stay consistent.
 * onCreateViewHolder inflates the layout whose index equals the row type, and onBindViewHolder
 * sends each type to its bind code. Click listeners can be set at any time and are read at click
 * time; an unset one makes the click do nothing.
 */
package com.evtaria.shoppingguide.page.detail0715.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.evtaria.shoppingguide.page.detail.adapter.GoodsTopPageAdapter;
import com.evtaria.shoppingguide.page.detail.bean.DetailPicBean;
import com.evtaria.shoppingguide.page.detail.bean.RecommendHotBean;
import com.evtaria.shoppingguide.page.detail0715.model.DetailExtraInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailLabelInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailMediaInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPicList;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPriceInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailSpecInfo;
import com.evtaria.shoppingguide.page.video.ImageDetailFragment2;
import com.evtaria.shoppingguide.page.video.VideoPlayerFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a goods' detail: media, label, price, shop, comment intro, the detail pictures (a
 * title row, then one row a picture) and the hot goods.
 */
public class RecGoodDetailNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for taps on the comment row, the media back button, the coupon text and the
     * privilege text; each one is null-checked when the tap happens.
     */
    public interface OnCommentClickListener {
        void onClick();
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnPrivilegeClickListener {
        void onPrivilegeClick();
    }

    public interface OnCouponClickListener {
        void onClick();
    }

    /**
     * Row types double as indexes into ROW_LAYOUTS, so they must stay 0 to 7 in the same order as
     * that array.
     */
    private static final int ROW_MEDIA = 0;
    private static final int ROW_LABEL = 1;
    private static final int ROW_PRICE = 2;
    private static final int ROW_SHOP = 3;
    private static final int ROW_COMMENT = 4;
    private static final int ROW_PIC_TITLE = 5;
    private static final int ROW_PIC = 6;
    private static final int ROW_HOT = 7;

    /**
     * Layout for each row type. The label and shop layouts must have a TextView as root, the
     * picture layout an ImageView and the hot layout a LinearLayout, because onBindViewHolder
     * casts the row view to these types.
     */
    private static final int[] ROW_LAYOUTS = {R.layout.item_detail_media, R.layout.item_detail_label,
            R.layout.item_detail_price, R.layout.item_detail_shop, R.layout.item_detail_comment,
            R.layout.item_detail_pic_title, R.layout.item_detail_pic, R.layout.item_detail_hot};

    private final Context context;
    /** The JD and PDD details show their pictures right after the price. */
    private final boolean picsAfterPrice;
    private DetailMediaInfo mediaInfo;
    private DetailLabelInfo labelInfo;
    private DetailPriceInfo priceInfo;
    private CommentIntroResponse commentIntro;
    private DetailPicList picInfo;
    private DetailExtraInfo salesInfo;
    /**
     * Protected so the JD and PDD subclasses can set it from their own detail beans; a null value
     * shows as an empty name.
     */
    protected String shopName;

    private OnCommentClickListener onCommentClickListener;
    private OnBackClickListener onBackClickListener;
    private OnPrivilegeClickListener onPrivilegeClickListener;
    private OnCouponClickListener onCouponClickListener;

    /**
     * Keeps the default order, with shop and comment before the pictures and hot goods last, and
     * takes the shop name from shopInfo, which must not be null.
     */
    public RecGoodDetailNewAdapter(Context context, DetailMediaInfo mediaInfo, DetailLabelInfo labelInfo,
                                   DetailPriceInfo priceInfo, DetailSpecInfo shopInfo,
                                   CommentIntroResponse commentIntro, DetailPicList picInfo,
                                   DetailExtraInfo salesInfo) {
        this(context, mediaInfo, labelInfo, priceInfo, commentIntro, picInfo, salesInfo, false);
        setShopInfo(shopInfo);
    }

    /**
     * With picsAfterPrice true, shop and comment move after the pictures and the hot row is
     * dropped.
     */
    protected RecGoodDetailNewAdapter(Context context, DetailMediaInfo mediaInfo, DetailLabelInfo labelInfo,
                                      DetailPriceInfo priceInfo, CommentIntroResponse commentIntro,
                                      DetailPicList picInfo, DetailExtraInfo salesInfo, boolean picsAfterPrice) {
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.labelInfo = labelInfo;
        this.priceInfo = priceInfo;
        this.commentIntro = commentIntro;
        this.picInfo = picInfo;
        this.salesInfo = salesInfo;
        this.picsAfterPrice = picsAfterPrice;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        onCommentClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
    }

    public void setOnPrivilegeClickListener(OnPrivilegeClickListener listener) {
        onPrivilegeClickListener = listener;
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        onCouponClickListener = listener;
    }

    public void setMediaInfo(DetailMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        notifyDataSetChanged();
    }

    public void setLabelInfo(DetailLabelInfo labelInfo) {
        this.labelInfo = labelInfo;
        notifyDataSetChanged();
    }

    public void setPriceInfo(DetailPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
        notifyDataSetChanged();
    }

    public void setShopInfo(DetailSpecInfo shopInfo) {
        // A null getShop() leaves shopName null. shopInfo itself is dereferenced, so it must not
        // be null.
        shopName = shopInfo.getShop() == null ? null : shopInfo.getShop().getShopName();
        notifyDataSetChanged();
    }

    /** Null means the goods has no comments. */
    public void setCommentIntro(CommentIntroResponse commentIntro) {
        this.commentIntro = commentIntro;
        notifyDataSetChanged();
    }

    public void setPicInfo(DetailPicList picInfo) {
        this.picInfo = picInfo;
        notifyDataSetChanged();
    }

    public void setSalesInfo(DetailExtraInfo salesInfo) {
        this.salesInfo = salesInfo;
        notifyDataSetChanged();
    }

    /**
     * A null pics list counts as empty and gives no picture rows; picInfo itself must be set.
     */
    public List<DetailPicBean> getPicList() {
        return picInfo.getPics() == null ? new ArrayList<DetailPicBean>() : picInfo.getPics();
    }

    /**
     * Example with three pictures: the default order gives media, label, price, shop, comment,
     * title, pic, pic, pic, hot (10 rows). With picsAfterPrice it gives media, label, price,
     * title, pic, pic, pic, shop, comment (9 rows).
     */
    private List<Integer> rows() {
        List<Integer> rows = new ArrayList<>();
        rows.add(ROW_MEDIA);
        rows.add(ROW_LABEL);
        rows.add(ROW_PRICE);
        if (!picsAfterPrice) {
            rows.add(ROW_SHOP);
            rows.add(ROW_COMMENT);
        }
        rows.add(ROW_PIC_TITLE);
        for (int i = 0; i < getPicList().size(); i++) {
            rows.add(ROW_PIC);
        }
        if (picsAfterPrice) {
            rows.add(ROW_SHOP);
            rows.add(ROW_COMMENT);
        } else {
            rows.add(ROW_HOT);
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a row type and is used directly as the ROW_LAYOUTS index.
        View view = LayoutInflater.from(context).inflate(ROW_LAYOUTS[viewType], parent, false);
        // An empty anonymous holder is enough because each bind step looks its views up by id on
        // itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        switch (holder.getItemViewType()) {
            case ROW_MEDIA:
                bindMedia(row);
                break;
            case ROW_LABEL:
                ((TextView) row).setText(labelInfo.getLabel());
                // A null or empty label hides the row.
                row.setVisibility(TextUtils.isEmpty(labelInfo.getLabel()) ? View.GONE : View.VISIBLE);
                break;
            case ROW_PRICE:
                bindPrice(row);
                break;
            case ROW_SHOP:
                ((TextView) row).setText(context.getString(R.string.detail_shop, shopName == null ? "" : shopName));
                break;
            case ROW_COMMENT:
                bindComment(row);
                break;
            case ROW_PIC:
                // Picture rows follow the title row directly, so the picture index is the distance
                // past the title. The default order puts the title at 5, so position 6 gives index
                // 0; with picsAfterPrice the title is at 3, so position 4 gives index 0.
                int index = position - rows().indexOf(ROW_PIC_TITLE) - 1;
                Glide.with(context).load(getPicList().get(index).getImg()).into((ImageView) row);
                break;
            case ROW_HOT:
                bindHot((LinearLayout) row);
                break;
            default:
                break;
        }
    }

    private void bindMedia(View row) {
        // A null resource list is treated as empty and gives a pager with no pages.
        final List<LocalGoodsResourceBean> resources = mediaInfo.getResources() == null
                ? new ArrayList<LocalGoodsResourceBean>() : mediaInfo.getResources();
        final ViewPager pager = row.findViewById(R.id.pager_detail_media);
        // The pager's tag holds the list instance the pages were built from. Rebinding with the
        // same instance skips the rebuild; any other instance, even one with equal items, triggers
        // it.
        if (pager.getTag() != resources) {
            pager.setTag(resources);
            // The pages are fragments: they are added once the row is in the window.
            pager.post(new Runnable() {
                @Override
                public void run() {
                    // Each page gets the whole copied list, and picture pages also get their
                    // position i. Video resources become player pages, and every other type
                    // becomes a picture page.
                    ArrayList<LocalGoodsResourceBean> list = new ArrayList<>(resources);
                    List<Fragment> pages = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalGoodsResourceBean resource = list.get(i);
                        pages.add(resource.getType() == LocalGoodsResourceBean.TYPE_VIDEO
                                ? VideoPlayerFragment2.newInstance(resource, list, true)
                                : ImageDetailFragment2.newInstance(resource.getUrl(), list, true, i));
                    }
                    // Casts context to FragmentActivity, so the adapter must be created with one.
                    pager.setAdapter(new GoodsTopPageAdapter(((FragmentActivity) context).getSupportFragmentManager(), pages));
                }
            });
        }
        // The listener is set again on every bind and reads the field at click time, so
        // setOnBackClickListener still works when called after binding.
        row.findViewById(R.id.img_detail_media_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick();
                }
            }
        });
        ((TextView) row.findViewById(R.id.tv_detail_title)).setText(mediaInfo.getTitle());
        TextView othersBuy = row.findViewById(R.id.tv_detail_others_buy);
        List<DetailOthersBuyBean> buyers = mediaInfo.getOthersBuyList();
        // Hidden when the buyer list is null or empty; otherwise only the first buyer's nick and
        // time are shown.
        othersBuy.setVisibility(buyers == null || buyers.isEmpty() ? View.GONE : View.VISIBLE);
        if (buyers != null && !buyers.isEmpty()) {
            othersBuy.setText(context.getString(R.string.detail_others_buy, buyers.get(0).getNick(),
                    buyers.get(0).getTime()));
        }
    }

    /**
     * Every string goes through nonNull, so a missing field prints as empty text inside its format
     * rather than as "null".
     */
    private void bindPrice(View row) {
        ((TextView) row.findViewById(R.id.tv_detail_price)).setText(context.getString(R.string.detail_price,
                nonNull(priceInfo.getGoodsPriceText()), nonNull(priceInfo.getPrice())));
        ((TextView) row.findViewById(R.id.tv_detail_original_price)).setText(context.getString(
                R.string.detail_original_price, nonNull(priceInfo.getGoodsPriceType()), nonNull(priceInfo.getOriginalPrice())));
        ((TextView) row.findViewById(R.id.tv_detail_sell_num)).setText(context.getString(R.string.detail_sell_num,
                nonNull(priceInfo.getGoodsSaleText()), nonNull(priceInfo.getSellNum())));
        // Tags are joined with two spaces, so [a, b] gives "a  b"; a null list gives empty text.
        List<String> tags = priceInfo.getGoodsTag();
        ((TextView) row.findViewById(R.id.tv_detail_tags)).setText(tags == null ? "" : TextUtils.join("  ", tags));
        ((TextView) row.findViewById(R.id.tv_detail_rebate)).setText(nonNull(priceInfo.getRebateStr()));
        TextView coupon = row.findViewById(R.id.tv_detail_coupon);
        // A null or empty coupon price hides the coupon, though its text is still set.
        coupon.setVisibility(TextUtils.isEmpty(priceInfo.getQuanPrice()) ? View.GONE : View.VISIBLE);
        coupon.setText(context.getString(R.string.detail_coupon, nonNull(priceInfo.getQuanPrice()),
                nonNull(priceInfo.getGoodsQuanText()), nonNull(priceInfo.getQuanTime()), nonNull(priceInfo.getSpecialText())));
        coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCouponClickListener != null) {
                    onCouponClickListener.onClick();
                }
            }
        });
        row.findViewById(R.id.tv_detail_privilege).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPrivilegeClickListener != null) {
                    onPrivilegeClickListener.onPrivilegeClick();
                }
            }
        });
    }

    private void bindComment(View row) {
        // A null intro counts as zero comments and shows the no-comment text.
        int count = commentIntro == null ? 0 : commentIntro.getTotalCount();
        ((TextView) row.findViewById(R.id.tv_detail_comment_count)).setText(context.getString(R.string.detail_comment_count, count));
        ((TextView) row.findViewById(R.id.tv_detail_comment_content)).setText(count == 0 ? context.getString(R.string.detail_no_comment)
                : commentIntro.getUserName() + "：" + commentIntro.getContent());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentClickListener != null) {
                    onCommentClickListener.onClick();
                }
            }
        });
    }

    private void bindHot(LinearLayout row) {
        // Keeps the first child and removes all the others, so rebinding a recycled row does not
        // stack lines from an earlier bind.
        while (row.getChildCount() > 1) {
            row.removeViewAt(1);
        }
        List<RecommendHotBean.Goods> sales = salesInfo.getSales();
        // Hidden for a null or empty list.
        row.setVisibility(sales == null || sales.isEmpty() ? View.GONE : View.VISIBLE);
        if (sales != null) {
            for (RecommendHotBean.Goods goods : sales) {
                // Each goods line is inflated from the label layout, whose root is a TextView.
                TextView line = (TextView) LayoutInflater.from(context).inflate(R.layout.item_detail_label, row, false);
                line.setText(context.getString(R.string.detail_hot_goods, goods.getTitle(), goods.getPrice()));
                row.addView(line);
            }
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
