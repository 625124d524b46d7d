/*
 * Holds one goods' detail as plain fields read through getters, and is_collect is the only field
 * that can change after creation. It is Serializable, so it can go into a Bundle.
 * GoodsDetailActivity passes it, with the intent bean, to the detail fragment for the goods'
 * origin. The activity itself reads title, url, is_tmall and is_collect.
 */
package com.evtaria.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods' detail: its texts, prices, coupon, pictures and whether the user collected it.
 */
public class GoodsDetailNewBean implements Serializable {

    private String id;

    private String goods_id;

    private String title;

    private String allowance;

    private String label;

    /**
     * An int flag. When the buy link comes from the default origin, the value 1 selects one app
     * package and every other value selects the other.
     */
    private int is_tmall;

    private String goods_price_type;

    private String video_url;

    private List<String> pic_list;

    private List<String> goods_tag;

    private String rebateStr;

    private String goods_price_text;

    /**
     * Prices, sales counts and times are all kept as text, so any arithmetic on them needs parsing
     * first.
     */
    private String price;

    private String goods_sale_text;

    private String sell_num;

    private String original_price;

    private String quan_price;

    private String quan_start_time;

    private String quan_time;

    /**
     * For the "jd" and "pdd" origins this is the buy link, opened as is. The default origin
     * fetches a separate link instead.
     */
    private String url;

    private String start_time;

    private String goods_end_time;

    private String goods_quan_text;

    private String red_packet;

    private String details;

    private String share_count;

    private String show_ultimate_rebate;

    private String ultimate_rebate;

    private String special_text;

    /**
     * Only 1 shows as collected, and every other value shows as not collected. After each collect
     * request it is replaced with the server's value through the setter below, and showCollected
     * must run afterwards for the button to match.
     */
    private int is_collect;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * Also used as the title of a shared web link, and of the in-app page opened when the platform
     * app is not installed.
     */
    public String getTitle() {
        return title;
    }

    public String getAllowance() {
        return allowance;
    }

    public String getLabel() {
        return label;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public List<String> getGoods_tag() {
        return goods_tag;
    }

    public String getRebateStr() {
        return rebateStr;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getPrice() {
        return price;
    }

    public String getGoods_sale_text() {
        return goods_sale_text;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getQuan_start_time() {
        return quan_start_time;
    }

    public String getQuan_time() {
        return quan_time;
    }

    public String getUrl() {
        return url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getGoods_end_time() {
        return goods_end_time;
    }

    public String getGoods_quan_text() {
        return goods_quan_text;
    }

    public String getRed_packet() {
        return red_packet;
    }

    public String getDetails() {
        return details;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getShow_ultimate_rebate() {
        return show_ultimate_rebate;
    }

    public String getUltimate_rebate() {
        return ultimate_rebate;
    }

    public String getSpecial_text() {
        return special_text;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
