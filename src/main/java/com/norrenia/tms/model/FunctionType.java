/*
 * Holds public string constants that name app functions and operations; the class has no state and
 * no behaviour. Most values spell out their own field name, but reDianZiXun, baiXingWenZheng,
 * xinWenXianSuo, weather and todayBuyBuy hold Chinese labels, so any comparison with them depends
 * on that exact text.
 */
package com.norrenia.tms.model;

public class FunctionType {
    public static final String message = "message";
    public static final String qrcode = "qrcode";
    public static final String navigateBack = "navigateBack";
    public static final String publish = "publish";
    public static final String publishCms = "publishCms";
    public static final String publishLive = "publishLive";
    public static final String publishBaoliao = "publishBaoliao";
    public static final String publishCommunity = "publishCommunity";
    public static final String reDianZiXun = "热点资讯";
    public static final String baiXingWenZheng = "百姓问政";
    public static final String xinWenXianSuo = "新闻线索";
    public static final String weather = "天气";
    public static final String todayBuyBuy = "今天买买";
    public static final String credits = "credits";
    public static final String user = "user";
    public static final String eshopUserHome = "eshopUserHome";//用户主页
    public static final String eshopSearch ="eshopSearch";  //商城搜索
    public static final String search ="search";
    public static final String publishPaike = "publishPaike";
}
