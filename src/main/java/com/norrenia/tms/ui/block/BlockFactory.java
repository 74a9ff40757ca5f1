/*
 * Turns a block data model into a block view in two lookups: the model's key picks a style-factory
 * class name, and that factory builds a view for the model's style key. Factory instances are
 * created by reflection on first use and kept in a static cache, so every caller shares one
 * instance per factory class. createBlocks applies the same lookup to a list and keeps only the
 * views that were built. A new block type becomes available only after its key and factory class
 * are registered in the static table. Keys whose factory is not in this repo are registered by
 * the factory's class name as a string; createBlock skips them when the class cannot be loaded.
 */
package com.norrenia.tms.ui.block;

import android.text.TextUtils;

import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.ui.block.audiolist.AudiolistStyleFactory;
import com.norrenia.tms.ui.block.floating.FloatingStyleFactory;
import com.norrenia.tms.ui.block.friends.FriendsStyleFactory;
import com.norrenia.tms.ui.block.gridlist.GridListStyleFactory;
import com.norrenia.tms.ui.block.live.LiveStyleFactory;
import com.norrenia.tms.ui.block.menu.NavigationMenuStyleFactory;
import com.norrenia.tms.ui.block.notify.NotifyStyleFactory;
import com.norrenia.tms.ui.block.orderedList.OrderedListStyleFactory;
import com.norrenia.tms.ui.block.picture.PictureStyleFactory;
import com.norrenia.tms.ui.block.pluginWelfareLottery.PluginWelfareLotteryStyleFactory;
import com.norrenia.tms.ui.block.popup.PopupStyleFactory;
import com.norrenia.tms.ui.block.radio.RadioStyleFactory;
import com.norrenia.tms.ui.block.recommend.RecommendStyleFactory;
import com.norrenia.tms.ui.block.shoplist.ShopListStyleFactory;
import com.norrenia.tms.ui.block.shortcut.ShortcutStyleFactory;
import com.norrenia.tms.ui.block.shortvideo.ShortVideoStyleFactory;
import com.norrenia.tms.ui.block.sideslip.SideslipStyleFactory;
import com.norrenia.tms.ui.block.slider.SliderStyleFactory;
import com.norrenia.tms.ui.block.special.SpecialStyleFactory;
import com.norrenia.tms.ui.block.title.TitleStyleFactory;
import com.norrenia.tms.ui.block.topnews.TopnewsStyleFactory;
import com.norrenia.tms.ui.block.verticallist.VerticalListStyleFactory;
import com.norrenia.tms.ui.block.video.VideoStyleFactory;
import com.norrenia.tms.ui.block.videolist.VideoListStyleFactory;
import com.norrenia.tms.ui.block.welfarelottery.WelfareLotteryStyleFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlockFactory {
   /**
    * Cache of factory instances keyed by class name, filled lazily by createBlock; if two keys
    * ever mapped to the same class they would share one instance.
    */
   private static final HashMap<String, IStyleFactory> factoryMap = new HashMap<>();
   /**
    * Block key to fully qualified factory class name; keys are matched exactly and
    * case-sensitively, so "commonList" and "commonlist" are different entries.
    */
   private static final HashMap<String, String> classMap = new HashMap<>();
   static {
       classMap.put("navigationMenu", NavigationMenuStyleFactory.class.getName());
       classMap.put("slider", SliderStyleFactory.class.getName());
       classMap.put("cachet", "com.norrenia.tms.ui.block.cachet.CachetStyleFactory");
       classMap.put("card", "com.norrenia.tms.ui.block.card.CardStyleFactory");
       classMap.put("floating", FloatingStyleFactory.class.getName());
       classMap.put("sideslip", SideslipStyleFactory.class.getName());
       classMap.put("special", SpecialStyleFactory.class.getName());
       classMap.put("videolist", VideoListStyleFactory.class.getName());
       classMap.put("vertical", VerticalListStyleFactory.class.getName());
       classMap.put("shortcut", ShortcutStyleFactory.class.getName());
       classMap.put("convenient", "com.norrenia.tms.ui.block.convenient.ConvenientStyleFactory");
       classMap.put("shortvideo", ShortVideoStyleFactory.class.getName());
       classMap.put("friends", FriendsStyleFactory.class.getName());
       classMap.put("live", LiveStyleFactory.class.getName());
       classMap.put("notify", NotifyStyleFactory.class.getName());
       classMap.put("orderedList", OrderedListStyleFactory.class.getName());
       classMap.put("popup", PopupStyleFactory.class.getName());
       classMap.put("picture", PictureStyleFactory.class.getName());
       classMap.put("navigationCube", "com.norrenia.tms.ui.block.cube.NavigationCubeStyleFactory");
       classMap.put("topnews", TopnewsStyleFactory.class.getName());
       classMap.put("audiolist", AudiolistStyleFactory.class.getName());
       classMap.put("video", VideoStyleFactory.class.getName());
       classMap.put("radio", RadioStyleFactory.class.getName());
       classMap.put("tv", "com.norrenia.tms.ui.block.tv.TvStyleFactory");
       classMap.put("pluginCmsListQuxian", "com.norrenia.tms.ui.block.quxian.PluginCmsListQuxianStyleFactory");
       classMap.put("title", TitleStyleFactory.class.getName());
       classMap.put("commonList", "com.norrenia.tms.ui.block.commonlist.CommonListStyleFactory");
       classMap.put("gridList", GridListStyleFactory.class.getName());
       classMap.put("welfareLottery", WelfareLotteryStyleFactory.class.getName());
       classMap.put("pluginWelfareLottery", PluginWelfareLotteryStyleFactory.class.getName());
       classMap.put("pluginSOS", "com.norrenia.tms.ui.block.pluginSOS.PluginSOSStyleFactory");

       classMap.put("recommend", RecommendStyleFactory.class.getName());
       classMap.put("shopList", ShopListStyleFactory.class.getName());
       classMap.put("flashSaleActivity", "com.norrenia.tms.ui.block.flashsaleactivity.FlashSaleActivityFactory");
       classMap.put("commodityList", "com.norrenia.tms.ui.block.commoditylist.CommodityListStyleFactory");
       classMap.put("commoditySideslip", "com.norrenia.tms.ui.block.commoditysideslip.CommoditySideslipStyleFactory");
       classMap.put("eshopCoupon", "com.norrenia.tms.ui.block.eshopcoupon.EshopCouponStyleFactory");
   }
    /**
     * Returns null when the key is not registered, when reflection fails, or when the factory
     * itself returns null. For example, the first model keyed "slider" builds and caches a
     * SliderStyleFactory; later "slider" models reuse that instance. A null dataModel throws at
     * getKey.
     */
    public static BaseBlockView<?,?> createBlock(BaseDataModel<?,?> dataModel){
        BaseBlockView<?,?> blockView = null;
        String key = dataModel.getKey();
        String factoryName = classMap.get(key);
        // An unknown key makes classMap.get return null, which TextUtils.isEmpty treats as empty,
        // so the method returns null without logging.
        if(!TextUtils.isEmpty(factoryName)){
            try {
                IStyleFactory  styleFactory = factoryMap.get(factoryName);
                if (styleFactory == null) {
                    Class<?> aClass = Class.forName(factoryName);
                    // Requires a public no-argument constructor; without one NoSuchMethodException
                    // is caught, nothing is cached, and the next call for that key tries again.
                    Constructor<?> constructor = aClass.getConstructor();
                    // A class that does not implement IStyleFactory throws ClassCastException
                    // here, which the catch below does not cover.
                    styleFactory = (IStyleFactory) constructor.newInstance();
                    factoryMap.put(factoryName, styleFactory);
                }
                // The model's style key chooses the variant inside the factory, and the whole
                // model is passed so the view it returns is bound to this data.
                blockView = styleFactory.create(dataModel.getUiProps().getStyleKey(),dataModel);
            }catch (IllegalAccessException | InstantiationException
                    | ClassNotFoundException | NoSuchMethodException | InvocationTargetException e){
                // Only reflection failures are caught; runtime exceptions thrown by the factory's
                // create propagate to the caller.
                e.printStackTrace();
            }
        }
        return blockView;
    }
    public static List<BaseBlockView<?, ?>> createBlocks(List<BaseDataModel<?,?>> dataModels){
        // Null or empty input yields null rather than an empty list, so callers must null-check
        // the result.
        if (dataModels == null||dataModels.size() == 0){
            return null;
        }
        List<BaseBlockView<?, ?>> arrayList = new ArrayList<>();
        for (BaseDataModel<?,?> dataModel : dataModels) {
            BaseBlockView<?, ?> blockView = BlockFactory.createBlock(dataModel);
            // Failed or unknown models are skipped, so output order follows input order without
            // gaps; for three models where the second key is unknown, the result holds two views,
            // for the first and third models.
            if (blockView != null) arrayList.add(blockView);
        }
        return arrayList;
    }
}
