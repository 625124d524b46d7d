/*
 * Holds the price row's data as plain strings, which the adapter places into string-resource
 * formats, printing null as empty text. A newly built instance has every field null and isTmall 0.
 * The JD and PDD adapters start from such an instance, which gives an empty price row with the
 * coupon hidden.
 */
package com.evtaria.shoppingguide.page.detail0715.model;

import java.util.List;

/**
 * The price row of a goods' detail: platform, title, prices, sales, coupon and rebate.
 */
public class DetailPriceInfo {

    private String goodsId;

    private String origin;

    private String sourcePage;

    private int isTmall;

    private String platformName;

    private String title;

    /**
     * First argument of the detail_price format; price is the second.
     */
    private String goodsPriceText;

    /**
     * Kept as a String, so the adapter does no arithmetic or number formatting on it.
     */
    private String price;

    /**
     * First argument of the detail_sell_num format; sellNum, also text, is the second.
     */
    private String goodsSaleText;

    private String sellNum;

    /**
     * First argument of the detail_original_price format; originalPrice is the second.
     */
    private String goodsPriceType;

    private String originalPrice;

    /**
     * Joined with two spaces into the tags text; null shows nothing.
     */
    private List<String> goodsTag;

    /**
     * A null or empty value hides the coupon text; otherwise it is the first argument of
     * detail_coupon.
     */
    private String quanPrice;

    /**
     * Third argument of detail_coupon.
     */
    private String quanTime;

    private String url;

    private String startTime;

    private String goodsEndTime;

    /**
     * Second argument of detail_coupon, after quanPrice.
     */
    private String goodsQuanText;

    private String redPacket;

    private String details;

    private String shareCount;

    /**
     * Shown as it is in the rebate text.
     */
    private String rebateStr;

    private String showUltimateRebate;

    private String ultimateRebate;

    /**
     * Fourth and last argument of detail_coupon.
     */
    private String specialText;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsPriceText() {
        return goodsPriceText;
    }

    public void setGoodsPriceText(String goodsPriceText) {
        this.goodsPriceText = goodsPriceText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsSaleText() {
        return goodsSaleText;
    }

    public void setGoodsSaleText(String goodsSaleText) {
        this.goodsSaleText = goodsSaleText;
    }

    public String getSellNum() {
        return sellNum;
    }

    public void setSellNum(String sellNum) {
        this.sellNum = sellNum;
    }

    public String getGoodsPriceType() {
        return goodsPriceType;
    }

    public void setGoodsPriceType(String goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public List<String> getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(List<String> goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getQuanPrice() {
        return quanPrice;
    }

    public void setQuanPrice(String quanPrice) {
        this.quanPrice = quanPrice;
    }

    public String getQuanTime() {
        return quanTime;
    }

    public void setQuanTime(String quanTime) {
        this.quanTime = quanTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getGoodsEndTime() {
        return goodsEndTime;
    }

    public void setGoodsEndTime(String goodsEndTime) {
        this.goodsEndTime = goodsEndTime;
    }

    public String getGoodsQuanText() {
        return goodsQuanText;
    }

    public void setGoodsQuanText(String goodsQuanText) {
        this.goodsQuanText = goodsQuanText;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getRebateStr() {
        return rebateStr;
    }

    public void setRebateStr(String rebateStr) {
        this.rebateStr = rebateStr;
    }

    public void setShowUltimateRebate(String showUltimateRebate) {
        this.showUltimateRebate = showUltimateRebate;
    }

    public void setUltimateRebate(String ultimateRebate) {
        this.ultimateRebate = ultimateRebate;
    }

    public String getSpecialText() {
        return specialText;
    }

    public void setSpecialText(String specialText) {
        this.specialText = specialText;
    }
}
