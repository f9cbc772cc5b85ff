package com.kf.universal.pay.sdk.method.model;

/** A goods item the cashier offers with the payment (a savings card): 1 in selected when chosen. */
public class GoodsInfo {
    public int selected;
    public String goodsId;
    public String title;
    public String priceTitle;
    public String goodsDesc;
    public String goodsName;
    public String price;
    public String originPrice;
    public String goodsUrl;
}
