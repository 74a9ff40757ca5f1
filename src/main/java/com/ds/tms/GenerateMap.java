/*
 * Holds two static lookup tables, filled once when the class loads, for choosing a concrete model
 * class by name. fieldMap gives, for each base model class name, the field whose value selects the
 * subtype. subFiledMap gives, for the same base name, a table from that field's value to the full
 * name of the subtype class. A caller first asks getFieldName for the selector field, reads that
 * field's value, then looks the value up in the table from getSubTypeClass.
 */
package com.ds.tms;

import java.util.HashMap;
import java.util.Map;

/**
 * Package-private and holding only static members, so it is reached from within com.ds.tms without
 * creating an instance.
 */
class GenerateMap {
    /**
     * Keys are base class names and values are selector field names; a key here must also be a key
     * in subFiledMap for the lookup to reach a subtype.
     */
    public static Map<String, String> fieldMap = new HashMap();
    /**
     * Keyed by the same base class names as fieldMap; each inner map goes from a selector value to
     * a subtype class name.
     */
    public static Map<String, Map<String, String>> subFiledMap = new HashMap<>();

    static {
        // Redirection and attachment models are told apart by their type field, content by source,
        // and data blocks by key.
        fieldMap.put("com.norrenia.tms.model.redirection.RedirectionModel", "type");
        fieldMap.put("com.norrenia.tms.model.attachment.AttachmentModel", "type");
        fieldMap.put("com.norrenia.tms.model.content.Content", "source");
        fieldMap.put("com.norrenia.tms.model.base.BaseDataModel","key");

        // For example, a redirection whose type is "page" resolves to PageRedirect, and one whose
        // type is "link" resolves to LinkRedirect.
        Map<String,String> RedirectionModelObject = new HashMap<>();
        RedirectionModelObject.put("embedLink","com.norrenia.tms.model.redirection.EmbedLinkRedirect");
        RedirectionModelObject.put("miniProgram","com.norrenia.tms.model.redirection.MiniProgramRedirect");
        RedirectionModelObject.put("function","com.norrenia.tms.model.redirection.FunctionRedirect");
        RedirectionModelObject.put("cmsColumn","com.norrenia.tms.model.redirection.CmsColumnRedirect");
        RedirectionModelObject.put("link","com.norrenia.tms.model.redirection.LinkRedirect");
        RedirectionModelObject.put("popoverMenu","com.norrenia.tms.model.redirection.PopoverMenuRedirect");
        RedirectionModelObject.put("page","com.norrenia.tms.model.redirection.PageRedirect");
        RedirectionModelObject.put("locationGroup","com.norrenia.tms.model.redirection.LocationGroupRedirect");
        RedirectionModelObject.put("content","com.norrenia.tms.model.redirection.ContentRedirect");
        RedirectionModelObject.put("blockGroup","com.norrenia.tms.model.redirection.BlockGroupRedirect");
        subFiledMap.put("com.norrenia.tms.model.redirection.RedirectionModel",RedirectionModelObject);

        // Selector values are unique only within one inner map: "video" and "picture" also appear
        // under BaseDataModel, but there they map to block models.
        Map<String,String> AttachmentModelObject = new HashMap<>();
        AttachmentModelObject.put("audio","com.norrenia.tms.model.attachment.AudioAttachment");
        AttachmentModelObject.put("video","com.norrenia.tms.model.attachment.VideoAttachment");
        AttachmentModelObject.put("picture","com.norrenia.tms.model.attachment.ImageAttachment");
        subFiledMap.put("com.norrenia.tms.model.attachment.AttachmentModel",AttachmentModelObject);

        // For content, the value of source picks the class; "live" gives LiveContent here, while
        // the same word under BaseDataModel gives LiveBlockModel.
        Map<String, String> ContentObject = new HashMap<>();
        ContentObject.put("commodity","com.norrenia.tms.model.content.CommodityListContent");
        ContentObject.put("shop","com.norrenia.tms.model.content.ShopListContent");
        ContentObject.put("coupon","com.norrenia.tms.model.content.EshopCouponContent");
        ContentObject.put("paike","com.norrenia.tms.model.content.PaiKeContent");
        ContentObject.put("cms","com.norrenia.tms.model.content.CmsContent");
        ContentObject.put("flashsale","com.norrenia.tms.model.content.FlashSaleActivityContent");
        ContentObject.put("community","com.norrenia.tms.model.content.CommunityContent");
        ContentObject.put("live","com.norrenia.tms.model.content.LiveContent");
        subFiledMap.put("com.norrenia.tms.model.content.Content",ContentObject);

        // The largest table, keyed by the block key; "header" and "footer" map to classes outside
        // the block package, while every other entry resolves to a block model.
        Map<String,String> DataModelObject = new HashMap<>();
        DataModelObject.put("slider","com.norrenia.tms.model.block.SliderBlockModel");
        DataModelObject.put("pluginWelfareLottery","com.norrenia.tms.model.block.PluginWelfareLotteryBlockModel");
        DataModelObject.put("pluginSOS","com.norrenia.tms.model.block.PluginSOSBlockModel");
        DataModelObject.put("navigationCube","com.norrenia.tms.model.block.NavigationCubeBlockModel");
        DataModelObject.put("tv","com.norrenia.tms.model.block.TvBlockModel");
        DataModelObject.put("footer","com.norrenia.tms.model.FooterModel");
        DataModelObject.put("welfareLottery","com.norrenia.tms.model.block.WelfareLotteryBlockModel");
        DataModelObject.put("cachet","com.norrenia.tms.model.block.CachetBlockModel");
        DataModelObject.put("vertical","com.norrenia.tms.model.block.VerticalListBlockModel");
        DataModelObject.put("recommend","com.norrenia.tms.model.block.RecommendBlockModel");
        DataModelObject.put("video","com.norrenia.tms.model.block.VideoBlockModel");
        DataModelObject.put("title","com.norrenia.tms.model.block.TitleBlockModel");
        DataModelObject.put("commodityList","com.norrenia.tms.model.block.CommodityListBlockModel");
        DataModelObject.put("notify","com.norrenia.tms.model.block.NotifyBlockModel");
        DataModelObject.put("radio","com.norrenia.tms.model.block.RadioBlockModel");
        DataModelObject.put("shortcut","com.norrenia.tms.model.block.ShortcutBlockModel");
        DataModelObject.put("shopList","com.norrenia.tms.model.block.ShopListBlockModel");
        DataModelObject.put("floating","com.norrenia.tms.model.block.FloatingBlockModel");
        DataModelObject.put("orderedList","com.norrenia.tms.model.block.OrderedListBlockModel");
        DataModelObject.put("live","com.norrenia.tms.model.block.LiveBlockModel");
        DataModelObject.put("flashSaleActivity","com.norrenia.tms.model.block.FlashSaleActivityBlockModel");
        DataModelObject.put("commoditySideslip","com.norrenia.tms.model.block.CommoditySideslipBlockModel");
        DataModelObject.put("videolist","com.norrenia.tms.model.block.VideoListBlockModel");
        DataModelObject.put("sideslip","com.norrenia.tms.model.block.SideslipBlockModel");
        DataModelObject.put("eshopCoupon","com.norrenia.tms.model.block.EshopCouponBlockModel");
        DataModelObject.put("shortvideo","com.norrenia.tms.model.block.ShortVideoBlockModel");
        DataModelObject.put("friends","com.norrenia.tms.model.block.FriendsBlockModel");
        DataModelObject.put("picture","com.norrenia.tms.model.block.PictureBlockModel");
        DataModelObject.put("pluginCmsListQuxian","com.norrenia.tms.model.block.PluginCmsListQuxianBlockModel");
        DataModelObject.put("special","com.norrenia.tms.model.block.SpecialBlockModel");
        DataModelObject.put("topnews","com.norrenia.tms.model.block.TopnewsBlockModel");
        DataModelObject.put("popup","com.norrenia.tms.model.block.PopupBlockModel");
        DataModelObject.put("convenient","com.norrenia.tms.model.block.ConvenientBlockModel");
        DataModelObject.put("gridList","com.norrenia.tms.model.block.GridListBlockModel");
        DataModelObject.put("audiolist","com.norrenia.tms.model.block.AudiolistBlockModel");
        DataModelObject.put("header","com.norrenia.tms.model.HeaderModel");
        DataModelObject.put("navigationMenu","com.norrenia.tms.model.block.NavigationMenuBlockModel");
        DataModelObject.put("card","com.norrenia.tms.model.block.CardBlockModel");
        DataModelObject.put("commonList","com.norrenia.tms.model.block.CommonListBlockModel");
        subFiledMap.put("com.norrenia.tms.model.base.BaseDataModel",DataModelObject);

    }

    /**
     * Returns the selector field for a base class name, or null for any name not registered above,
     * since HashMap.get returns null for a missing key.
     */
    public static String getFieldName(String className) {
        return fieldMap.get(className);
    }

    /**
     * Returns the whole value-to-class table for a base class name, or null if the name is
     * unregistered. Callers then look up the selector value in it, which again yields null for an
     * unknown value such as an unlisted block key.
     */
    public static Map<String, String> getSubTypeClass(String className) {
        return subFiledMap.get(className);
    }
}
