/*
 * One router a module: each returns the service that the module registered with the module hub,
 * looked up by its interface type, or null when no module offers it.
 */
package com.norrenia.modulecommon;

import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.clue.IClueService;
import com.norrenia.modulecommon.cms.ICmsService;
import com.norrenia.modulecommon.flutter.IFlutterService;
import com.norrenia.modulecommon.home.IHomeService;
import com.norrenia.modulecommon.liveroom.ILiveRoomService;
import com.norrenia.modulecommon.messagecenter.IMessagecenterService;
import com.norrenia.modulecommon.procamera.IProcameraService;
import com.norrenia.modulecommon.search.ISearchService;
import com.norrenia.modulecommon.serviceaccount.IServiceAccountService;
import com.norrenia.modulecommon.shopping.IShoppingService;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulehub.ModuleContext;

public class RouteCenter {

    private static <T> T service(Class<T> type) {
        return ModuleContext.getInstance().getServiceInstanceByType(type);
    }

    public static ITmsService tmsRouter() {
        return service(ITmsService.class);
    }

    public static IHomeService homeRouter() {
        return service(IHomeService.class);
    }

    public static ICmsService cmsRouter() {
        return service(ICmsService.class);
    }

    public static IMessagecenterService messageCenterRouter() {
        return service(IMessagecenterService.class);
    }

    public static IUserCenterService userCenterRouter() {
        return service(IUserCenterService.class);
    }

    public static ISearchService searchRouter() {
        return service(ISearchService.class);
    }

    public static IShoppingService shoppingRouter() {
        return service(IShoppingService.class);
    }

    public static IProcameraService procameraRouter() {
        return service(IProcameraService.class);
    }

    public static IServiceAccountService serviceAccountRouter() {
        return service(IServiceAccountService.class);
    }

    public static IClueService clueRouter() {
        return service(IClueService.class);
    }

    public static ILiveRoomService liveRoomRouter() {
        return service(ILiveRoomService.class);
    }

    public static IAdService adRouter() {
        return service(IAdService.class);
    }

    public static IFlutterService flutterRouter() {
        return service(IFlutterService.class);
    }
}
