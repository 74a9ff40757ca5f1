/*
 * Adapts CMS articles, and advertisements recast as articles, to the Content wrapper. Data extends
 * ContentCmsEntry with an author, thumbnails and a cover video, and overrides the parent getters
 * so that author fields, thumbnail, counts and source come from those objects, falling back to the
 * parent's values. adToCmsContent wraps Data.adToCmsData with source "cms" and type "ad", and
 * video ads are then handled as videos for thumbnail and duration.
 */
package com.norrenia.tms.model.content;

import android.text.TextUtils;

import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.model.attachment.ImageAttachment;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  cms(得到需要展示的内容区域)
 */
public class CmsContent extends Content<CmsContent.Data> {

    public static CmsContent adToCmsContent(AdsEntry adsEntry){
        CmsContent cmsContent = new CmsContent();
        cmsContent.setRelatedData(Data.adToCmsData(adsEntry));
        cmsContent.setSource("cms");
        cmsContent.setType(TYPE.ad.getType());
        return cmsContent;
    }

    public static class Data extends ContentCmsEntry implements ICommonData {
        private Account.UserBean author;

        private List<ImageAttachment.Image> thumbnails;

        @SerializedName(value = "cover_video",alternate = "coverVideo")
        private VideoAttachment.Video coverVideo;

        public List<ImageAttachment.Image> getThumbnails() {
            return thumbnails;
        }

        public VideoAttachment.Video getCoverVideo() {
            return coverVideo;
        }

        /**
         * Toggles the like state. Attitude 1 becomes 0 and the count drops by one, but never below
         * zero; any other attitude becomes 1 and the count rises by one. For example, attitude 1
         * with like_count 0 gives attitude 0 and like_count 0.
         */
        public void revertLike() {
            if (getAttitude() == 1) {
                setAttitude(0);
                setLike_count(Math.max(getLike_count() - 1L, 0L));
            }else{
                setAttitude(1);
                setLike_count(getLike_count() + 1L);
            }
        }

        @Override
        public long getAuthor_id() {
            // Both author id getters read the nested author and give 0 when it is absent, so the
            // parent's own author id is never used.
            if (author != null) {
                return author.getId();
            }
            return 0;
        }

        @Override
        public long getAuthorId() {
            if (author != null) {
                return author.getId();
            }
            return 0;
        }

        @Override
        public String getAuthorUrl() {
            if (author != null) {
                return author.getAvatar_url();
            }
            return "";
        }

        @Override
        public String getAuthorName() {
            if (author != null) {
                return author.getNickname();
            }
            return "";
        }

        @Override
        public String getThumb() {
            // Order of preference: the first thumbnail when the list holds entries, then the cover
            // video's cover URL for video content, then the parent's thumbnail.
            if (CommonExtensionMethods.isValid(thumbnails)) {
                return thumbnails.get(0).getUrl();
            }else if(isVideo()&&getCoverVideo()!=null&&!TextUtils.isEmpty(getCoverVideo().getCoverUrl())){
                return getCoverVideo().getCoverUrl();
            }
            return super.getThumb();
        }

        @Override
        public long getViewCount() {
            return getView_count();
        }

        @Override
        public long getThumbsUpCount() {
            return getLike_count();
        }

        public boolean isVideo() {
            // Counts as video when the type string is "video", or when this is an ad entry whose
            // ad has type 1.
            return "video".equals(getType())||isAdVideo();
        }

        @Override
        public boolean isSourceVisible() {
            return !TextUtils.isEmpty(getSource());
        }

        @Override
        public String getSource() {
            String source = super.getSource();
            // When the parent's source is empty, the author's nickname takes its place, so
            // isSourceVisible becomes true whenever that nickname is non-empty.
            if(TextUtils.isEmpty(source)){
                if(author!=null){
                    return author.getNickname();
                }
            }
            return source;
        }



        public int getListItemMode() {
            return getList_item_mode();
        }

        @Override
        public String getThumbByIndex(int i) {
            // Returns null, not an empty string, when the list is missing or has no more than i
            // entries.
            if (thumbnails != null && thumbnails.size() > i) {
                return thumbnails.get(i).getUrl();
            }
            return null;
        }

        @Override
        public boolean isSpecial() {
            String type = getType();
            // An interaction item may carry its real type under "type" in the fields map; that
            // value replaces the top-level type before the check. isOldSpecial applies the same
            // rule but accepts only "special".
            if("interaction".equals(type)&&getFieldsMap()!=null){
                String special_type = (String) getFieldsMap().get("type");
                if(special_type!=null){
                    type = special_type;
                }
            }
            return "special".equals(type)||
                    "special-new".equals(type);
        }
        public boolean isOldSpecial() {
            String type = getType();
            if("interaction".equals(type)&&getFieldsMap()!=null){
                String special_type = (String) getFieldsMap().get("type");
                if(special_type!=null){
                    type = special_type;
                }
            }
            return "special".equals(type);
        }


        public String getDuration() {
            // The cover video takes priority over ad data; with neither, the fixed text "00:00" is
            // returned.
            if(coverVideo!=null){
                return TmsExtensionMethods.getDurationStr(coverVideo.getDuration());
            }else if(isAdVideo()){
                return  TmsExtensionMethods.getDurationStr(getAdsEntry().getAd().getDuration());
            }

            return "00:00";
        }

        private boolean isAdVideo(){
            // Every link in the chain is null-checked, so the ad branch of getDuration runs only
            // when both the entry and its ad exist.
            return TYPE.ad.getType().equals(getType())&&getAdsEntry()!=null&&getAdsEntry().getAd()!=null&&getAdsEntry().getAd().getType()==1;
        }


        @Override
        public String getAuthor_avatar_url() {
            if (author != null) {
                return author.getAvatar_url();
            }
            return "";
        }

        @Override
        public String getAuthor_nickname() {
            if (author != null) {
                return author.getNickname();
            }
            // Unlike the avatar getter, a missing author falls back to the parent's nickname
            // instead of an empty string.
            return super.getAuthor_nickname();
        }

        public static Data adToCmsData(AdsEntry adsEntry){
            Data data = new Data();
            data.setType("ad");
            data.setId(adsEntry.getId());
            data.setTitle(adsEntry.getName());
            data.setThumbnail_urls(adsEntry.getShowpicturesList());
            int listMode = adsEntry.getList_mode();
            // Maps ad list modes to item modes: 0 stays 0, 1 becomes 3, 2 becomes 1 and 4 stays 4.
            // Any other mode, such as 3, leaves list_item_mode untouched.
            switch(listMode){
                case 0:
                    data.setList_item_mode(0);
                    break;
                case 1:
                    data.setList_item_mode(3);
                    break;
                case 2:
                    data.setList_item_mode(1);
                    break;
                case 4:
                    data.setList_item_mode(4);
                    break;
            }
            // The entry is kept so that isAdVideo and getDuration can later read the ad's type and
            // duration.
            data.setAdsEntry(adsEntry);
            return data;
        }
    }

    /**
     * Values for the content type string; ad is the value that adToCmsContent sets and isAdVideo
     * checks.
     */
    public enum TYPE {
        content("content"),
        ad("ad");

        String type;

        TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
