/*
 * Stand-in for the app's modules that this repo only routes to: cms, search, shopping, procamera,
 * service accounts, news clues, live room, ad and flutter. Each route opens StandInActivity, which
 * names the route and its arguments; each router call that returns a fragment or a view returns
 * one that does the same; the ad router answers with no ads.
 */
package com.norrenia.stubs.modules;

import android.content.Context;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.modulecommon.clue.IClueService;
import com.norrenia.modulecommon.cms.ICmsService;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.flutter.IFlutterService;
import com.norrenia.modulecommon.liveroom.ILiveRoomService;
import com.norrenia.modulecommon.procamera.IProcameraService;
import com.norrenia.modulecommon.procamera.model.ContentModel;
import com.norrenia.modulecommon.search.ISearchService;
import com.norrenia.modulecommon.serviceaccount.IServiceAccountService;
import com.norrenia.modulecommon.shopping.IShoppingService;
import com.norrenia.modulehub.ModuleContext;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class StandInModules implements ICmsService, ISearchService, IShoppingService, IProcameraService,
        IServiceAccountService, IClueService, ILiveRoomService, IAdService, IFlutterService {

    /** The module this instance stands in for, for the calls that several modules declare. */
    private final String module;

    private StandInModules(String module) {
        this.module = module;
    }

    public static void register(ModuleContext hub) {
        hub.registerService(ICmsService.class, new StandInModules("cms"));
        hub.registerService(ISearchService.class, new StandInModules("search"));
        hub.registerService(IShoppingService.class, new StandInModules("shopping"));
        hub.registerService(IProcameraService.class, new StandInModules("procamera"));
        hub.registerService(IServiceAccountService.class, new StandInModules("serviceAccount"));
        hub.registerService(IClueService.class, new StandInModules("clue"));
        hub.registerService(ILiveRoomService.class, new StandInModules("liveRoom"));
        hub.registerService(IAdService.class, new StandInModules("ad"));
        hub.registerService(IFlutterService.class, new StandInModules("flutter"));
    }

    private static void open(Context context, String route, Object... args) {
        StandInActivity.start(context, route, args);
    }

    private static Fragment fragment(String route, Object... args) {
        return StandInFragment.newInstance(route, args);
    }

    @Override
    public void getContentsShowMode(Context context) {
    }

    @Override
    public void routeContentDetails(Context context, ContentCmsEntry content) {
        open(context, "cms.routeContentDetails", content == null ? null : content.getId());
    }

    @Override
    public void routeContentDetails(Context context, long contentId) {
        open(context, "cms.routeContentDetails", contentId);
    }

    @Override
    public void routeAudioInfoFragment(Context context, ContentCmsEntry content) {
        open(context, "cms.routeAudioInfoFragment", content == null ? null : content.getId());
    }

    @Override
    public void routeColumn(Context context, long columnId) {
        open(context, "cms.routeColumn", columnId);
    }

    @Override
    public void routeBaoLiao(Context context) {
        open(context, "cms.routeBaoLiao");
    }

    @Override
    public void routeHotNewsFragment(Context context, long columnId) {
        open(context, "cms.routeHotNewsFragment", columnId);
    }

    @Override
    public Fragment getColumnFragmentNoHeader(long columnId) {
        return fragment("cms.getColumnFragmentNoHeader", columnId);
    }

    @Override
    public Fragment getRadioFragment(long columnId) {
        return fragment("cms.getRadioFragment", columnId);
    }

    @Override
    public View getCaiPiaoView(Context context) {
        return StandInFragment.label(context, "cms.getCaiPiaoView");
    }

    @Override
    public void getWeatherData(Context context, ViewFlipper viewFlipper, boolean isLightColor) {
        viewFlipper.addView(StandInFragment.label(context, "cms.getWeatherData"));
    }

    @Override
    public void goSearchActivity(Context context) {
        open(context, "search.goSearchActivity");
    }

    @Override
    public void routeEshop(Context context, String title) {
        open(context, "shopping.routeEshop", title);
    }

    @Override
    public void routePublish(Context context, long id) {
        open(context, module + ".routePublish", id);
    }

    @Override
    public void navigationPaiKeInfo(Context context, long activityId) {
        open(context, "procamera.navigationPaiKeInfo", activityId);
    }

    @Override
    public void navigationPaikeDetailFrag(Context context, long contentId) {
        open(context, "procamera.navigationPaikeDetailFrag", contentId);
    }

    @Override
    public Fragment paikeInfoFragment(long activityId, boolean showHeader) {
        return fragment("procamera.paikeInfoFragment", activityId, showHeader);
    }

    @Override
    public Fragment paikeActHomeFragment(boolean showHeader, boolean showPublish, boolean showBack) {
        return fragment("procamera.paikeActHomeFragment", showHeader, showPublish, showBack);
    }

    @Override
    public void routeContentList(Context context, int type, long id, String title, int position, List<ContentModel> contents, int page) {
        open(context, "procamera.routeContentList", type, id, title, position, contents == null ? 0 : contents.size(), page);
    }

    @Override
    public void routeDaZhouWenzhengFragment(Context context, String title) {
        open(context, "serviceAccount.routeDaZhouWenzhengFragment", title);
    }

    @Override
    public void navigationContentDetails(Context context, long contentId) {
        open(context, "serviceAccount.navigationContentDetails", contentId);
    }

    @Override
    public void navigationContentListActivity(Context context, long columnId) {
        open(context, "serviceAccount.navigationContentListActivity", columnId);
    }

    @Override
    public void routeServiceMain(Context context) {
        open(context, "serviceAccount.routeServiceMain");
    }

    @Override
    public Fragment getContentListFragment(long columnId) {
        return fragment("serviceAccount.getContentListFragment", columnId);
    }

    @Override
    public Fragment getServiceMainFragment() {
        return fragment("serviceAccount.getServiceMainFragment");
    }

    @Override
    public Fragment getServiceMainFragment(boolean showBack) {
        return fragment("serviceAccount.getServiceMainFragment", showBack);
    }

    @Override
    public Fragment getDaZhouWenzhengFragment() {
        return fragment("serviceAccount.getDaZhouWenzhengFragment");
    }

    @Override
    public void routeClueMainFragment(Context context, String title) {
        open(context, "clue.routeClueMainFragment", title);
    }

    @Override
    public Fragment getClueMainFragment() {
        return fragment("clue.getClueMainFragment");
    }

    @Override
    public void navigationLiveServiceRoomActivity(Context context, long liveId, boolean isFullScreen) {
        open(context, "liveRoom.navigationLiveServiceRoomActivity", liveId, isFullScreen);
    }

    @Override
    public Observable<Map<Integer, AdsEntry>> getTmsVerticalAds(long blockId, int start, int end) {
        return Observable.just(Collections.emptyMap());
    }

    @Override
    public void routeMessageCenter(Context context) {
        open(context, "flutter.routeMessageCenter");
    }
}
