/*
 * Carries one recommended product's display data: identifiers, several prices, a sold-out flag,
 * picture and link URLs, commission rate, position, title and description. Every field is a plain
 * property with a getter and setter and no validation, so any value, including null, is accepted.
 */
package com.velnemex.easyshop.entity;

import java.io.Serializable;

/*
 *
 * 商品推荐 包括首页和宝贝推荐
 */
public class Recommand implements Serializable {
    /**
     * Kept at 1 so serialized instances stay readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = 1L;

    private String MallProductID;
    private String MallIdentifier;
    private String ProductType;
    /**
     * Prices are kept as strings exactly as set; nothing here parses or compares them, so callers
     * must convert them before any arithmetic.
     */
    private String OriginalPrice;
    private String PhonePrice;
    private String ReturnedPrice;
    /**
     * A string rather than a boolean, so its meaning depends on the text callers store.
     */
    private String IsSoldOut;
    private String AppPromotionUrl;
    private String PictureUrl;
    private String ActivityUrl;
    /**
     * The two int fields default to 0 when never set, while the String fields default to null.
     */
    private int EnterType;
    private String CommissionRate;
    private String PositionFlag;
    private int TodayTag;
    private String Description;
    private String Title;
    private String LastPrice;
    private String ImgUrl;

    public String getMallProductID() {
        return MallProductID;
    }

    public void setMallProductID(String value) {
        this.MallProductID = value;
    }

    public String getMallIdentifier() {
        return MallIdentifier;
    }

    public void setMallIdentifier(String value) {
        this.MallIdentifier = value;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String value) {
        this.ProductType = value;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String value) {
        this.OriginalPrice = value;
    }

    public String getPhonePrice() {
        return PhonePrice;
    }

    public void setPhonePrice(String value) {
        this.PhonePrice = value;
    }

    public String getReturnedPrice() {
        return ReturnedPrice;
    }

    public void setReturnedPrice(String value) {
        this.ReturnedPrice = value;
    }

    public String getIsSoldOut() {
        return IsSoldOut;
    }

    public void setIsSoldOut(String value) {
        this.IsSoldOut = value;
    }

    public String getAppPromotionUrl() {
        return AppPromotionUrl;
    }

    public void setAppPromotionUrl(String value) {
        this.AppPromotionUrl = value;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String value) {
        this.PictureUrl = value;
    }

    public String getActivityUrl() {
        return ActivityUrl;
    }

    public void setActivityUrl(String value) {
        this.ActivityUrl = value;
    }

    public int getEnterType() {
        return EnterType;
    }

    public void setEnterType(int value) {
        this.EnterType = value;
    }

    public String getCommissionRate() {
        return CommissionRate;
    }

    public void setCommissionRate(String value) {
        this.CommissionRate = value;
    }

    public String getPositionFlag() {
        return PositionFlag;
    }

    public void setPositionFlag(String value) {
        this.PositionFlag = value;
    }

    public int getTodayTag() {
        return TodayTag;
    }

    public void setTodayTag(int value) {
        this.TodayTag = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getLastPrice() {
        return LastPrice;
    }

    public void setLastPrice(String value) {
        this.LastPrice = value;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String value) {
        this.ImgUrl = value;
    }

    /**
     * Returns the constant word Recommand for every instance, so logs and
     * CategoryRecommand.toString show no field values; print fields explicitly when debugging.
     */
    @Override
    public String toString() {
        return "Recommand";
    }
}
