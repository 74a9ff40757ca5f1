/*
 * The TMS page models as the app's Gson reads them: the home page document that the backend
 * stand-in serves, and the choice of subclass for each redirect type, content source, attachment
 * type and block key, with the base class for a value that has none (and, for a content item,
 * without the record that only its source's class can hold).
 */
package com.norrenia.tms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ds.http.utils.GsonUtils;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.attachment.ImageAttachment;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.LiveBlockModel;
import com.norrenia.tms.model.block.NavigationMenuBlockModel;
import com.norrenia.tms.model.block.NotifyBlockModel;
import com.norrenia.tms.model.block.PictureBlockModel;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.block.TitleBlockModel;
import com.norrenia.tms.model.block.VerticalListBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.model.content.PaiKeContent;
import com.norrenia.tms.model.redirection.BlockGroupRedirect;
import com.norrenia.tms.model.redirection.CmsColumnRedirect;
import com.norrenia.tms.model.redirection.ContentRedirect;
import com.norrenia.tms.model.redirection.EmbedLinkRedirect;
import com.norrenia.tms.model.redirection.FunctionRedirect;
import com.norrenia.tms.model.redirection.PageRedirect;
import com.norrenia.tms.model.redirection.PopoverMenuRedirect;
import com.norrenia.tms.model.redirection.RedirectionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/**
 * Every test goes through parse, which hands a JSON string and a target class to the Gson instance
 * from GsonUtils.getGson(), so each check is of the choices that shared instance makes. The home
 * page test reads the served document from disk, walks header, body blocks and footer by index,
 * and casts each element to the subclass it expects, so either a cast or an assertSame shows a
 * wrong choice. The selector tests build tiny documents inline and compare simple class names, so
 * renaming a model class breaks them. The last test round-trips parsed models through
 * GsonUtils.objToObj.
 */
@RunWith(RobolectricTestRunner.class)
public class PageModelParseTest {

    /**
     * The static type is T, but the runtime class is whatever the registered adapters pick for the
     * JSON, which may be a subclass of type.
     */
    private static <T> T parse(String json, Class<T> type) {
        return GsonUtils.getGson().fromJson(json, type);
    }

    @Test
    public void homePageDocumentParsesIntoTypedHeaderBodyAndFooter() throws Exception {
        // Paths.get resolves against the JVM working directory, so the document is only found when
        // the test runs from the directory that holds stubs/server/data; decoding as UTF-8 keeps
        // the Chinese strings compared below intact.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/pages/1.json")), StandardCharsets.UTF_8);
        PageModel page = parse(json, PageModel.class);

        assertEquals("#F5F5F5", page.getUiProps().getConfig().getBgColor());

        HeaderModel header = page.getHeader();
        assertEquals("搜索新闻、视频", header.getUiProps().getConfig().getSearchTextPlaceholder());
        assertEquals("/files/logo.png", header.getUiProps().getImageUrl("logo"));
        assertTrue(header.getDataProps().get(0).getShowIcon() instanceof ImageAttachment);
        // The cast is part of the check: if the popover type were misread, this line throws
        // ClassCastException before any assert runs.
        PopoverMenuRedirect popover = (PopoverMenuRedirect) header.getDataProps().get(1).getRedirection();
        assertTrue(popover.getRelatedData().getItems().get(0).getRedirection() instanceof FunctionRedirect);

        List<BaseDataModel<?, ?>> blocks = page.getBody().getBlocks();
        // Blocks must come in document order with exactly these classes; assertSame on getClass
        // rejects a further subclass or the BaseDataModel fallback, which instanceof would let
        // through.
        Class<?>[] models = {SliderBlockModel.class, NotifyBlockModel.class, TitleBlockModel.class,
                LiveBlockModel.class, PictureBlockModel.class, NavigationMenuBlockModel.class};
        for (int i = 0; i < models.length; i++) {
            assertSame(models[i], blocks.get(i).getClass());
        }

        SliderBlockModel slider = (SliderBlockModel) blocks.get(0);
        // A delta of 0 requires the decimal ratio to come through exactly as 1.78.
        assertEquals(1.78, slider.getUiProps().getConfig().getImageRatio(), 0);
        ContentRedirect toContent = (ContentRedirect) slider.getDataProps().get(0).getRedirection();
        assertTrue(toContent.getRelatedData() instanceof CmsContent);
        // The second slider item's cover is a video attachment, so its related data is the nested
        // VideoAttachment.Video record; the thumb checked next is a separate field of the same
        // item.
        VideoAttachment.Video video = (VideoAttachment.Video) slider.getDataProps().get(1).getCoverImage().getRelatedData();
        assertEquals("/files/weather.mp4", video.getVideoUrl());
        assertEquals("/files/slider-2.png", slider.getDataProps().get(1).getThumb());

        NotifyBlockModel notify = (NotifyBlockModel) blocks.get(1);
        assertEquals("notice", notify.getUiProps().getConfig().getTitleIconId());
        // The attachment is looked up with the same id that the config names as title icon, so the
        // two lines together check that config and attachment list agree.
        assertTrue(notify.getUiProps().getAttachmentById("notice") instanceof ImageAttachment);
        assertTrue(notify.getMoreRedirection() instanceof CmsColumnRedirect);
        assertTrue(notify.getDataProps().get(0) instanceof CmsContent);

        Config.TitleConfig title = ((TitleBlockModel) blocks.get(2)).getUiProps().getConfig();
        // assertSame with the base class means the right link's type in the document maps to no
        // redirect subclass.
        assertSame(RedirectionModel.class, title.getRightLink().getClass());

        LiveContent live = ((LiveBlockModel) blocks.get(3)).getDataProps().get(0);
        assertEquals("直播中", live.getRelatedData().getStatusStr());

        PictureBlockModel picture = (PictureBlockModel) blocks.get(4);
        // The width of the picture item's cover record is read back as the number 1080.
        assertEquals(1080, picture.getDataProps().get(0).getCoverImage().getRelatedData().getWidth());
        assertTrue(picture.getDataProps().get(0).getRedirection() instanceof EmbedLinkRedirect);

        NavigationMenuBlockModel menu = (NavigationMenuBlockModel) blocks.get(5);
        BlockGroupRedirect group = (BlockGroupRedirect) menu.getDataProps().get(0).getRedirection();
        // The block-group redirect carries its own nested blocks, and the first one's key is
        // readable straight from the redirect.
        assertEquals("topnews", group.getRelatedData().getBlocks().get(0).getKey());
        assertTrue(menu.getDataProps().get(1).getRedirection() instanceof PageRedirect);

        FooterModel footer = page.getFooter();
        assertEquals("#C62828", footer.getUiProps().getConfig().getSelectTextColor());
        // Footer tab 0 points at page id 1 and tab 3 is a function redirect keyed "user"; tabs 1
        // and 2 are not checked here.
        assertEquals(1, ((PageRedirect) footer.getDataProps().get(0).getRedirection()).getRelatedData().getId());
        assertEquals("user", ((FunctionRedirect) footer.getDataProps().get(3).getRedirection()).getRelatedData().getKey());
    }

    @Test
    public void eachSelectorValueResolvesToItsClassAndAnUnknownOneToTheBase() {
        // Each pair is a type selector and the expected simple class name; communityColumn and
        // noSuchType both yield the base RedirectionModel, one a known type without a subclass and
        // one an unknown value.
        String[][] redirects = {{"page", "PageRedirect"}, {"link", "LinkRedirect"}, {"embedLink", "EmbedLinkRedirect"},
                {"function", "FunctionRedirect"}, {"cmsColumn", "CmsColumnRedirect"}, {"content", "ContentRedirect"},
                {"blockGroup", "BlockGroupRedirect"}, {"locationGroup", "LocationGroupRedirect"},
                {"miniProgram", "MiniProgramRedirect"}, {"popoverMenu", "PopoverMenuRedirect"},
                {"communityColumn", "RedirectionModel"}, {"noSuchType", "RedirectionModel"}};
        for (String[] r : redirects) {
            // related_data is an empty object so every subclass's typed payload parses without
            // fields, leaving the selector alone to decide the class.
            Object parsed = parse("{\"type\":\"" + r[0] + "\",\"related_data\":{}}", RedirectionModel.class);
            // The selector is the failure message, so a failure names the value that chose
            // wrongly.
            assertEquals(r[0], r[1], parsed.getClass().getSimpleName());
        }
        // Content is chosen by source: every document below has type content, so a class that
        // depended on type would fail; radio has no subclass and yields plain Content.
        String[][] contents = {{"cms", "CmsContent"}, {"live", "LiveContent"}, {"community", "CommunityContent"},
                {"paike", "PaiKeContent"}, {"commodity", "CommodityListContent"}, {"shop", "ShopListContent"},
                {"coupon", "EshopCouponContent"}, {"flashsale", "FlashSaleActivityContent"}, {"radio", "Content"}};
        for (String[] c : contents) {
            Object parsed = parse("{\"source\":\"" + c[0] + "\",\"type\":\"content\"}", Content.class);
            assertEquals(c[0], c[1], parsed.getClass().getSimpleName());
        }
        String[][] attachments = {{"picture", "ImageAttachment"}, {"video", "VideoAttachment"},
                {"audio", "AudioAttachment"}, {"file", "AttachmentModel"}};
        for (String[] a : attachments) {
            // file has no attachment subclass and yields the base AttachmentModel.
            Object parsed = parse("{\"type\":\"" + a[0] + "\",\"related_data\":{}}", AttachmentModel.class);
            assertEquals(a[0], a[1], parsed.getClass().getSimpleName());
        }

        // Coordinates are fractional; read as whole numbers they failed the whole document.
        PaiKeContent paike = (PaiKeContent) parse("{\"source\":\"paike\",\"type\":\"paike\","
                + "\"related_data\":{\"geo_longitude\":104.07,\"geo_latitude\":30.67}}", Content.class);
        // Only latitude is compared, exactly (delta 0); longitude 104.07 just has to parse without
        // error.
        assertEquals(30.67, paike.getRelatedData().getGeo_latitude(), 0);

        RedirectionModel<?> community = parse("{\"type\":\"communityColumn\",\"related_data\":{\"id\":301}}", RedirectionModel.class);
        // With no subclass the related data stays untyped, so Gson builds a Map whose numbers are
        // Doubles: 301 in the JSON comes back as 301.0.
        assertEquals(301.0, ((Map<?, ?>) community.getRelatedData()).get("id"));

        // "cachet" is a key of GenerateMap whose block model is not in the build.
        BaseDataModel<?, ?> cachet = parse("{\"key\":\"cachet\",\"ui_props\":{\"style_key\":\"1\",\"config\":\"{}\"}}", BaseDataModel.class);
        // The fallback still reads ui_props: the config given as the string "{}" leaves getConfig
        // null instead of failing the parse.
        assertSame(BaseDataModel.class, cachet.getClass());
        assertNull(cachet.getUiProps().getConfig());
        // A known key with no other fields still selects its subclass.
        assertSame(LiveBlockModel.class, parse("{\"key\":\"live\"}", BaseDataModel.class).getClass());
    }

    @Test
    public void listItemOfAnUnknownSourceWithItsRecordParsesBetweenTypedItems() {
        // The middle item's source tvchannel has no subclass but still carries a related_data
        // object; the list must parse and keep the items around it typed.
        VerticalListBlockModel list = (VerticalListBlockModel) parse("{\"key\":\"vertical\",\"data_props\":["
                + "{\"id\":1,\"source\":\"cms\",\"related_data\":{\"title\":\"a\"}},"
                + "{\"id\":2,\"source\":\"tvchannel\",\"sort_value\":\"2\",\"related_data\":{\"title\":\"b\"}},"
                + "{\"id\":3,\"source\":\"live\",\"related_data\":{\"title\":\"c\"}}]}", BaseDataModel.class);
        List<Content<?>> items = list.getDataProps();
        assertSame(CmsContent.class, items.get(0).getClass());
        // The fallback item keeps plain fields such as source and sort_value but drops the record,
        // so getRelatedData is null.
        assertSame(Content.class, items.get(1).getClass());
        assertEquals("tvchannel", items.get(1).getSource());
        assertEquals("2", items.get(1).getSortValue());
        assertNull(items.get(1).getRelatedData());
        assertSame(LiveContent.class, items.get(2).getClass());
    }

    @Test
    public void modelsTurnedIntoOtherTypesKeepTheirSubclassesAndFields() {
        // A content redirect nesting a cms content item, which in turn nests an entry record with
        // fields and thumbnail_urls.
        RedirectionModel<?> redirect = parse("{\"type\":\"content\",\"related_data\":{\"source\":\"cms\",\"type\":\"content\",\"id\":7,"
                + "\"related_data\":{\"id\":7,\"title\":\"t\",\"fields\":{\"mweb_template\":\"audio\"},\"thumbnail_urls\":[\"/a.png\"]}}}",
                RedirectionModel.class);
        // objToObj turns the parsed model into a RedirectionModel again; the casts below show the
        // subclass choices hold at both nesting levels after conversion.
        RedirectionModel<?> copy = GsonUtils.objToObj(redirect, RedirectionModel.class);
        CmsContent content = (CmsContent) ((ContentRedirect) copy).getRelatedData();
        assertEquals(7, content.getId());

        // Converting the record into ContentCmsEntry must expose fields as a map and return the
        // single thumbnail url from getThumb.
        ContentCmsEntry entry = GsonUtils.objToObj(content.getRelatedData(), ContentCmsEntry.class);
        assertEquals("t", entry.getTitle());
        assertEquals("audio", entry.getFieldsMap().get("mweb_template"));
        assertEquals("/a.png", entry.getThumb());
    }
}
