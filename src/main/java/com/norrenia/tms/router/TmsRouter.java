/*
 * Turns tms content items and redirection models into navigation. routeContent and routeRedirect
 * start screens for a tapped item, while includeRedirect builds a Fragment to embed in a host
 * layout instead. The eshop helpers open shop, commodity, coupon or flash-sale web pages. Web
 * destinations append a path to the mobile web base url, wrap it with PageFactory.createLinkPage,
 * and pass that fragment's arguments to TmsShareCanGoBackFragment in a white-top-bar activity.
 * Payloads arrive either as typed model classes or as untyped Maps whose ids are read as Double
 * and narrowed with longValue().
 */
package com.norrenia.tms.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norrenia.core.common_components.web.TmsShareCanGoBackFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.thirdloginandshare.Constants;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.CommodityListContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.EshopCouponContent;
import com.norrenia.tms.model.content.FlashSaleActivityContent;
import com.norrenia.tms.model.content.ShopListContent;
import com.norrenia.tms.model.redirection.BlockGroupRedirect;
import com.norrenia.tms.model.redirection.CmsColumnRedirect;
import com.norrenia.tms.model.redirection.EmbedLinkRedirect;
import com.norrenia.tms.model.redirection.FunctionRedirect;
import com.norrenia.tms.model.redirection.LinkRedirect;
import com.norrenia.tms.model.redirection.LocationGroupRedirect;
import com.norrenia.tms.model.redirection.MiniProgramRedirect;
import com.norrenia.tms.model.redirection.PageRedirect;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.norrenia.tms.ui.block.BlockFactory;
import com.norrenia.tms.ui.block.location.TmsLocationFragment;
import com.norrenia.tms.ui.group.GroupViewFactory;
import com.norrenia.tms.ui.page.PageFactory;
import com.norrenia.tms.ui.page.PlaceholderPage;
import com.ds.http.utils.GsonUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

public class TmsRouter {
    /**
     * Commodities are checked before the relatedData guard, so a commodity opens its web page by
     * id even when it carries no related data. Every other item needs non-null related data and is
     * then dispatched on its source string.
     */
    public static void routeContent(Context context, Content<?> content) {

        // Once content and context are non-null, getType() must also be non-null, because equals
        // is called on it.
        if(content!=null&&context!=null&& content.getType().equals("commodity"))
        {
            // For example, id 15 gives the mobile web url followed by /eshop/commodities/15.
            Fragment fragment = PageFactory.createLinkPage(AppApiManager.getInstance().getMobileWebUrl() + "/eshop/commodities/"
                    + content.getId());

            WhiteTopBarActRouter.routeAct(context,
                    TmsShareCanGoBackFragment.class.getName(),
                    "",
                    "",
                    fragment.getArguments());
            return;
        }

        if (content == null || context == null || content.getRelatedData() == null) {
            return;
        }

        // getSource() must be non-null for the switch. A source other than the four listed opens
        // nothing.
        switch (content.getSource()) {
            case "cms": {
                // An ad hands the whole CmsContent.Data to the cms router. Plain content routes
                // either to the audio screen or by content id, and any other cms type opens
                // nothing.
                if (CmsContent.TYPE.ad.getType().equals(content.getType())) {
                    CmsContent.Data data = (CmsContent.Data) content.getRelatedData();
                    RouteCenter.cmsRouter().routeContentDetails(context, data);
                } else if (CmsContent.TYPE.content.getType().equals(content.getType())) {
                    CmsContent.Data data = (CmsContent.Data) content.getRelatedData();
                    // An item counts as audio only when its data type is "interaction" and its
                    // fields map holds mweb_template equal to "audio". getType() and
                    // getFieldsMap() must be non-null for these calls.
                    if (data != null && data.getType().equals("interaction") && !data.getFieldsMap().isEmpty() && data.getFieldsMap().containsKey("mweb_template") && data.getFieldsMap().get("mweb_template").equals("audio")) {
                        // Converts the data through GsonUtils into the cms module's
                        // ContentCmsEntry, the type the audio screen receives.
                        ContentCmsEntry contentCmsEntry = GsonUtils.objToObj(data, ContentCmsEntry.class);
                        // When no thumbnails came with the data, the content's own thumb is added
                        // as the only entry, and the list is created first if it is null.
                        if (contentCmsEntry.getThumbnail_urls() == null || contentCmsEntry.getThumbnail_urls().isEmpty()) {
                            String thumb = content.getThumb();
                            if (contentCmsEntry.getThumbnail_urls() == null) {
                                contentCmsEntry.setThumbnail_urls(new ArrayList<>());
                            }
                            contentCmsEntry.getThumbnail_urls().add(thumb);
                        }
                        RouteCenter.cmsRouter().routeAudioInfoFragment(context,contentCmsEntry);
                    } else {
                        RouteCenter.cmsRouter().routeContentDetails(context, content.getId());
                    }
                }
            }
                break;
            case "live":
                RouteCenter.liveRoomRouter().navigationLiveServiceRoomActivity(context, content.getId(), false);
                break;
            case "community":
                RouteCenter.serviceAccountRouter().navigationContentDetails(context, content.getId());
                break;
            case "paike":
                RouteCenter.procameraRouter().navigationPaikeDetailFrag(context, content.getId());
                break;
        }
    }

    /**
     * Starts the screen for a redirection's type, and returns without doing anything when context,
     * the redirection or its related data is null. headerText titles only the page and
     * location-group screens; web links always open with an empty title.
     */
    public static void routeRedirect(Context context, String headerText, RedirectionModel<?> redirection) {
        if (context == null || redirection == null || redirection.getRelatedData() == null) {
            return;
        }

        switch (redirection.getType()) {
            case "page": {
                // The cast relies on every "page" redirection being a PageRedirect instance; any
                // other class throws a ClassCastException.
                PageRedirect pageRedirection = (PageRedirect) redirection;
                PageRedirect.Page page = pageRedirection.getRelatedData();
                // Uses the same PlaceholderPage bundle as TmsService.routeTmsPageActivity, but
                // opens it in a white-top-bar activity titled with headerText.
                WhiteTopBarActRouter.routeAct(context, PlaceholderPage.class.getName(), headerText, "", PlaceholderPage.getBundle(page.getId(), true));
            }
            break;
            // embedLink and blockGroup start nothing here; a fragment for them is produced only
            // through includeRedirect.
            case "embedLink": {
            }
            break;
            case "function": {
                FunctionRedirect.Function function = (FunctionRedirect.Function) redirection.getRelatedData();
                // Forwards key and config unchanged; the keys accepted are those
                // FunctionRedirectManager.route handles.
                FunctionRedirectManager.route(context, function.getKey(), function.getConfig());
            }
            break;
            case "link": {
                LinkRedirect.Link link = (LinkRedirect.Link) redirection.getRelatedData();
                // A missing link or an empty url opens nothing.
                if (link == null || TextUtils.isEmpty(link.getUrl())) {
                    break;
                }

                Fragment fragment = PageFactory.createLinkPage(link.getUrl());
                WhiteTopBarActRouter.routeAct(context,
                        TmsShareCanGoBackFragment.class.getName(),
                        "",
                        "",
                        fragment.getArguments());
            }
            break;
            case "blockGroup": {

            }
            break;
            case "locationGroup": {
                LocationGroupRedirect.Data data = (LocationGroupRedirect.Data) redirection.getRelatedData();
                // data is non-null here because related data was checked on entry. Its locations
                // go into TmsLocationFragment's bundle.
                WhiteTopBarActRouter.routeAct(context, TmsLocationFragment.class.getName(), headerText, "", TmsLocationFragment.getBundle(data.getLocations()));
            }
            break;
            case "cmsColumn": {
                CmsColumnRedirect.Data data = (CmsColumnRedirect.Data) redirection.getRelatedData();
                if (data != null)
                    RouteCenter.cmsRouter().routeColumn(context, data.getId());
            }
            break;
            case "content": {
                // Reuses routeContent, so the commodity-first rule and source dispatch there apply
                // to content redirections too.
                Content content = (Content) redirection.getRelatedData();
                routeContent(context, content);
            }
            break;
            case "communityColumn":
                // In the untyped map, an id of 37.0 opens content list 37. With no id, the
                // community main screen opens instead.
                Map relatedData = (Map)redirection.getRelatedData();
                if (relatedData != null && relatedData.containsKey("id")) {
                    Double id = (Double) relatedData.get("id");
                    RouteCenter.serviceAccountRouter().navigationContentListActivity(context, id.longValue());
                } else {
                    RouteCenter.serviceAccountRouter().routeServiceMain(context);
                }
                break;
            case "paikeActivity":
                Map map = (Map)redirection.getRelatedData();
                // Defaults to 0, so the paike info screen always opens, with id 0 when the map has
                // no id.
                Double docId = 0d;
                if (map != null && map.containsKey("id")) {
                    docId = (Double)map.get("id");
                }
                RouteCenter.procameraRouter().navigationPaiKeInfo(context, docId.longValue());
                break;
            case "eshopCommodity":
                String eshopCommodityUrl = "";
                Map eshopCommodityData = (Map)redirection.getRelatedData();
                // The url stays empty and nothing opens unless the map has a mode, and in mode
                // "normal" a commodity_id. mode must be a String for the cast.
                if(eshopCommodityData!=null && eshopCommodityData.containsKey("mode")) {
                    String mode = (String) eshopCommodityData.get("mode");
                    // Mode "normal" builds a plain commodity url from commodity_id. Any other mode
                    // adds the activity and resource ids as query parameters, each defaulting to
                    // 0. For example, commodity_id 5, activity_id 2 and resource_id 9 give
                    // /eshop/commodities/5?aid=2&rid=9.
                    if(mode.equals("normal")) {
                        if(eshopCommodityData.containsKey("commodity_id")) {
                            Double commodityId = (Double) eshopCommodityData.get("commodity_id"); //带数字id
                            eshopCommodityUrl = AppApiManager.getInstance().getMobileWebUrl() + "/eshop/commodities/"
                                    + commodityId.longValue();

                        }
                    } else {
                        Double commodityId = 0d;
                        if(eshopCommodityData.containsKey("commodity_id"))
                            commodityId = (Double) eshopCommodityData.get("commodity_id"); //带数字id
                        Double resourceId = 0d;
                        if(eshopCommodityData.containsKey("resource_id"))
                            resourceId = (Double) eshopCommodityData.get("resource_id"); //带数字id
                        Double activityId = 0d;
                        if(eshopCommodityData.containsKey("activity_id"))
                            activityId = (Double) eshopCommodityData.get("activity_id"); //带数字id
                        eshopCommodityUrl = AppApiManager.getInstance().getMobileWebUrl() + "/eshop/commodities/"
                                + commodityId.longValue() + "?aid=" + activityId.longValue() + "&rid=" + resourceId.longValue();
                    }
                    if (TextUtils.isEmpty(eshopCommodityUrl))
                        break;
                    Fragment fragment = PageFactory.createLinkPage(eshopCommodityUrl);
                    WhiteTopBarActRouter.routeAct(context,
                            TmsShareCanGoBackFragment.class.getName(),
                            "",
                            "",
                            fragment.getArguments());
                }
                break;
            case "miniProgram":
                MiniProgramRedirect.Data miniProgramData = (MiniProgramRedirect.Data) redirection.getRelatedData();
                if (miniProgramData==null)
                    break;
                // A new IWXAPI is created on each call, using the app id from Constants. The
                // boolean result of sendReq below is not checked.
                IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.getInstance(context).getWeChat_APP_ID());
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = miniProgramData.getUserName(); // 填小程序原始id
                String path = miniProgramData.getPath();//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                if (!TextUtils.isEmpty(path))
                    req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case "redPacket":
                // Red packets need a login. The grab starts only when the map's redirection_type
                // equals "redPacket" and the map also carries an id.
                if(!AppUserManager.getInstance().checkLogin(context))
                    break;
                Map redPacketData = (Map)redirection.getRelatedData();
                if(redPacketData!=null && redPacketData.containsKey("redirection_type")) {
                    Object type = redPacketData.get("redirection_type"); //抢红包type
                    if(type.equals("redPacket")) {
                        Double redPacketId = 0d;
                        if(redPacketData.containsKey("id")) {
                            redPacketId = (Double) redPacketData.get("id"); //红包id

                            // Casts context to Activity to find the window's content view, which
                            // is passed with the id to grapRedPacket. This type therefore needs an
                            // Activity context.
                            ViewGroup parent = ((Activity)context).getWindow().getDecorView().findViewById(android.R.id.content);
                            RouteCenter.userCenterRouter().grapRedPacket(redPacketId.longValue(),parent,context);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds an embeddable fragment for a redirection instead of starting an activity. A null
     * redirection, null related data, or a type with no dedicated case falls back to a plain new
     * Fragment(). The types without a case include "content" and "cmsColumn".
     */
    public static Fragment includeRedirect(RedirectionModel<?> redirection) {
        Fragment fragment;
        if(redirection == null || redirection.getRelatedData() == null){
            return new Fragment();
        }
        switch (redirection.getType()) {
            case "page": {
                PageRedirect pageRedirection = (PageRedirect) redirection;
                PageRedirect.Page page = pageRedirection.getRelatedData();
                // Unlike routeRedirect, which opens PlaceholderPage, this builds the page directly
                // through PageFactory from a PageModel that holds only the page id.
                fragment = PageFactory.createPage(new PageModel(page.getId()), false);
            }
            break;
            case "embedLink": {
                EmbedLinkRedirect redirect = (EmbedLinkRedirect) redirection;
                EmbedLinkRedirect.EmbedLink link = redirect.getRelatedData();
                fragment = PageFactory.createLinkPage(link.getUrl());
            }
            break;
            case "function": {
                FunctionRedirect functionRedirection = (FunctionRedirect) redirection;
                FunctionRedirect.Function function = functionRedirection.getRelatedData();
                // Only the function key is used here. The config that
                // FunctionRedirectManager.route reads is ignored.
                fragment = PageFactory.createFunctionPage(function.getKey());
            }
            break;
            case "link": {
                LinkRedirect.Link link = (LinkRedirect.Link) redirection.getRelatedData();
                fragment = PageFactory.createLinkPage(link.getUrl());
            }
            break;
            case "blockGroup": {
                BlockGroupRedirect.Data group = (BlockGroupRedirect.Data) redirection.getRelatedData();
                // The group's blocks are built first and then passed, together with the group id,
                // to GroupViewFactory.
                fragment = GroupViewFactory.createGroupView(group.getId(), true, BlockFactory.createBlocks(group.getBlocks()));
            }
            break;
            case "cmsColumn": {
                fragment = new Fragment();
            }
            break;
            case "embedCmsColumn":
                // Starts as an empty Fragment and is replaced only when the map has an id. For
                // example, an id of 8.0 embeds the header-less fragment for column 8.
                fragment = new Fragment();
                Map relatedData = (Map)redirection.getRelatedData();
                if(relatedData!=null&&relatedData.containsKey("id")) {
                    Double id = (Double)relatedData.get("id");
                    fragment = RouteCenter.cmsRouter().getColumnFragmentNoHeader(id.longValue());
                }
                break;
            case "locationGroup": {
                LocationGroupRedirect.Data data = (LocationGroupRedirect.Data) redirection.getRelatedData();
                fragment = TmsLocationFragment.newInstance(data.getLocations());
            }
            break;
            case "communityColumn": {
                Map communityRelatedData = (Map)redirection.getRelatedData();
                if(communityRelatedData!=null && communityRelatedData.containsKey("id")) {
                    Double id = (Double) communityRelatedData.get("id");
                    fragment = RouteCenter.serviceAccountRouter().getContentListFragment(id.longValue());
                } else {
                    fragment = RouteCenter.serviceAccountRouter().getServiceMainFragment();
                }

            }
            break;
            case "paikeActivity": {
                Map paikeActivityData = (Map)redirection.getRelatedData();
                Double id = 0d;
                // With an id, the info fragment for that activity is embedded. Without one, the
                // paike activity home fragment is used and the local default of 0 is never read.
                if(paikeActivityData!=null && paikeActivityData.containsKey("id")) {
                    id = (Double) paikeActivityData.get("id");
                    fragment = RouteCenter.procameraRouter().paikeInfoFragment(id.longValue(), false);
                }
                else
                    fragment = RouteCenter.procameraRouter().paikeActHomeFragment(true,true,false);
            }
            break;
            // Content redirections cannot be embedded, so they share the default empty fragment.
            case "content":
            default:{
                fragment = new Fragment();
                break;
            }

        }
        return fragment;
    }

    public static void routeUser(Context context, long userId) {
        RouteCenter.userCenterRouter().routePersonHomeFragment(context, userId);
    }

    /**
     * Maps an eshop item type to its web path and opens it. Types other than shop, commodity and
     * coupon leave the url empty and open nothing. content must be non-null, and its concrete
     * class must match its type for the casts to succeed.
     */
    public static void routeEshop(Context context, Content<?> content) {
        String url="";
        switch (content.getType()) {
            case "shop": {
                ShopListContent shopListContent = (ShopListContent)content;
                // For example, shop id 3 gives the mobile web url followed by /eshop/shops/3.
                url = AppApiManager.getInstance().getMobileWebUrl() + "/eshop/shops/"
                        + shopListContent.getRelatedData().getId();
            }
            break;
            case "commodity": {
                CommodityListContent commodityListContent = (CommodityListContent)content;
                url = AppApiManager.getInstance().getMobileWebUrl() + "/eshop/commodities/"
                        + commodityListContent.getRelatedData().getId();
            }
            break;
            case "coupon": {
                EshopCouponContent couponContent = (EshopCouponContent)content;
                url = AppApiManager.getInstance().getMobileWebUrl() + "/eshop/coupon/content/"
                        + couponContent.getRelatedData().getId();
            }
            break;
        }
        if(!TextUtils.isEmpty(url)) {
            Fragment fragment = PageFactory.createLinkPage(url);
            WhiteTopBarActRouter.routeAct(context,
                    TmsShareCanGoBackFragment.class.getName(),
                    "",
                    "",
                    fragment.getArguments());
        }


    }

    /**
     * Opens the flash-sale commodity page with the activity id as aid and the resource's own id as
     * rid. This matches the url format of the non-normal eshopCommodity mode in routeRedirect.
     * data must be non-null.
     */
    public static void routeFlashsale(Context context, FlashSaleActivityContent.ResourceData data) {
        Fragment fragment = PageFactory.createLinkPage(AppApiManager.getInstance().getMobileWebUrl() + "/eshop/commodities/"
                + data.getCommodity_id() + "?aid=" + data.getActivityId() + "&rid=" + data.getId());
        WhiteTopBarActRouter.routeAct(context,
                TmsShareCanGoBackFragment.class.getName(),
                "",
                "",
                fragment.getArguments());
    }
}
