/*
 * Models a live broadcast as a Content wrapper around the nested Data payload, which Gson fills
 * from JSON. Several fields carry @SerializedName with an alternate, so either the snake_case or
 * the camelCase key is accepted when reading. Data implements the ICommonData accessors (title,
 * author, thumbnail, counts) by reading the nested Creator and cover image, and falls back to 0 or
 * an empty string when those are absent. The forenotice video URL is found by walking Data, then
 * ForenoticeMedia, then RelatedData, then its Versions list, picking a URL by format name. Numeric
 * state and type codes are turned into display labels and status icons.
 */
package com.norrenia.tms.model.content;

import android.text.TextUtils;

import com.norrenia.tms.R;
import com.norrenia.tms.model.attachment.ImageAttachment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveContent extends Content<LiveContent.Data> {


    /**
     * Publisher of the broadcast. Data reads its id, avatar_url and nickname for the ICommonData
     * author accessors.
     */
    public static class Creator implements Serializable {
        private long id;
        private String username;
        private String nickname;
        private String avatar_url;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }
    }

    /**
     * One rendition of the forenotice video. RelatedData.getForenoticeVideoUrl compares name
     * against format labels and returns url.
     */
    public static class Versions implements Serializable {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class RelatedData implements Serializable {
        private String id;
        private List<Versions> versions;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Versions> getVersions() {
            return versions;
        }

        public void setVersions(List<Versions> versions) {
            this.versions = versions;
        }

        /**
         * 获取预告视频链接
         */
        public String getForenoticeVideoUrl(){
            // Picks a URL by format priority: MP4 first, then M3U8, then the URL of any other
            // entry. A null or empty list gives null rather than an empty string.
            if(null != versions && !versions.isEmpty()){
                String mp4 = "";
                String m3u8 = "";
                String other = "";
                // Each slot keeps the last matching entry, so later duplicates overwrite earlier
                // ones. Example: [M3U8 "a", FLV "b", M3U8 "c"] leaves m3u8 as "c" and other as
                // "b", and the method returns "c".
                for(int i = 0; i<versions.size(); i++){
                    // MP4 must match case exactly, while the name is upper-cased before the M3U8
                    // test, so "m3u8" counts as M3U8 but "mp4" lands in other.
                    if(versions.get(i).getName().equals("MP4")){
                        mp4 = versions.get(i).getUrl();
                    }else if(versions.get(i).getName().toUpperCase().equals("M3U8")){
                        m3u8 = versions.get(i).getUrl();
                    }else{
                        other = versions.get(i).getUrl();
                    }
                }
                // TextUtils.isEmpty treats null and "" alike, so an MP4 entry with an empty url
                // does not block the M3U8 fallback.
                if(!TextUtils.isEmpty(mp4)){
                    return mp4;
                }
                if(!TextUtils.isEmpty(m3u8)){
                    return m3u8;
                }
                // This can be "" when every entry was MP4 or M3U8 and all of their urls were
                // empty.
                return other;
            }
            return null;
        }
    }

    public static class ForenoticeMedia implements Serializable {
        private String id;
        private String type;
        /**
         * Gson reads either relatedData or related_data, and writes relatedData.
         */
        @SerializedName(value = "relatedData", alternate = {"related_data"})
        private RelatedData relatedData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public RelatedData getRelatedData() {
            return relatedData;
        }

        public void setRelatedData(RelatedData relatedData) {
            this.relatedData = relatedData;
        }
    }

    /**
     * One playable stream of the broadcast. Data.getViewStreamUrl uses only the first stream in
     * the list.
     */
    public static class ViewStream implements Serializable {
        private long id;
        private String name;
        @SerializedName(value = "playAddress", alternate = {"play_address"})
        private String playAddress;
        private ImageAttachment.Image cover;
        @SerializedName(value = "vrLive", alternate = {"vr_live"})
        private boolean vrLive;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlayAddress() {
            return playAddress;
        }

        /**
         * Flattens the cover image to its URL and returns "" instead of null when no cover was
         * sent.
         */
        public String getCover() {
            if(cover != null){
                return cover.getUrl();
            }
            return "";
        }

        public boolean isVrLive() {
            return vrLive;
        }
    }

    /**
     * Broadcast record. Implementing ICommonData lets generic list code show it like other content
     * kinds, with author fields taken from creator and the thumbnail taken from cover.
     */
    public static class Data implements Serializable, ICommonData {

        @SerializedName("title")
        private String title;
        private Creator creator;
        @SerializedName(value = "viewStreams", alternate = {"view_streams"})
        private List<ViewStream> viewStreams;
        /**
         * This is a boolean flag, not the password text, and getPassword exposes it.
         */
        @SerializedName("password")
        private boolean password;
        @SerializedName("price")
        private int price;
        private ImageAttachment.Image cover;
        @SerializedName("forenotice")
        private boolean forenotice;
        @SerializedName(value = "forenotice_media", alternate = {"forenoticeMedia"})
        private ForenoticeMedia forenoticeMedia; //预告视频
        @SerializedName(value = "like_count", alternate = {"likeCount"})
        private int likeCount;
        @SerializedName(value = "playback_state", alternate = {"playbackState"})
        private int playbackState;
        @SerializedName("introduction")
        private String introduction;
        @SerializedName(value = "current_visitor_count", alternate = {"currentVisitorCount"})
        private int currentVisitorCount;
        @SerializedName("id")
        private long id;
        @SerializedName("state")
        private int state; //直播状态 预告1,直播2,回放3
        @SerializedName("type")
        private int type; //  1 个人直播,2 活动直播,3 图文直播,4 带货直播

        public Creator getCreator() {
            return creator;
        }

        public void setCreator(Creator creator) {
            this.creator = creator;
        }

        public List<ViewStream> getViewStreams() {
            return viewStreams;
        }

        /**
         * Returns the play address of the first stream only, or "" when the list is null or empty.
         * Other streams are reachable only through getViewStreams.
         */
        public String getViewStreamUrl(){
            if(viewStreams != null && !viewStreams.isEmpty()){
                return viewStreams.get(0).getPlayAddress();
            }else{
                return "";
            }
        }

        public boolean getPassword() {
            return password;
        }

        public void setPassword(boolean password) {
            this.password = password;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }


        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public long getAuthorId() {
            // Returns 0 when creator is absent, so that case matches a creator whose id is 0.
            if(creator != null){
                return creator.getId();
            }
            return 0L;
        }

        @Override
        public String getAuthorUrl() {
            if(creator != null){
                return creator.getAvatar_url();
            }
            return "";
        }

        @Override
        public String getAuthorName() {
            if(creator != null){
                return creator.getNickname();
            }
            return "";
        }

        @Override
        public String getThumb() {
            // Same value as getCover, so it is "" when there is no cover image.
            return getCover();
        }

        @Override
        public long getViewCount() {
            // The view count reported through ICommonData is currentVisitorCount, widened from int
            // to long.
            return currentVisitorCount;
        }

        @Override
        public long getThumbsUpCount() {
            return likeCount;
        }

        @Override
        public long getCommentCount() {
            // Live content parses no comment count, so this is always 0.
            return 0;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean getForenotice() {
            return forenotice;
        }

        public void setForenotice(boolean forenotice) {
            this.forenotice = forenotice;
        }

        public ForenoticeMedia getForenoticeMedia() {
            return forenoticeMedia;
        }

        public void setForenoticeMedia(ForenoticeMedia forenoticeMedia) {
            this.forenoticeMedia = forenoticeMedia;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getCover() {
            if(cover != null){
                return cover.getUrl();
            }
            return "";
        }

        public int getPlaybackState() {
            return playbackState;
        }

        public void setPlaybackState(int playbackState) {
            this.playbackState = playbackState;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getCurrentVisitorCount() {
            return currentVisitorCount;
        }

        public void setCurrentVisitorCount(int currentVisitorCount) {
            this.currentVisitorCount = currentVisitorCount;
        }

        public long getId() {
            return id;
        }

        /**
         * Takes an int and widens it into the long id field.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Maps type codes 1 to 4 to their labels. Any other value, including 0 when the key was
         * missing from the JSON, keeps the generic default label.
         */
        public String getTypeStr() {
            String typeStr = "直播";
            switch (type){
                case 1:
                    typeStr = "个人直播";
                    break;
                case 2:
                    typeStr = "活动直播";
                    break;
                case 3:
                    typeStr = "图文直播";
                    break;
                case 4:
                    typeStr = "带货直播";
                    break;
            }
            return typeStr;
        }

        /**
         * Unlike getTypeStr, an unknown state (for example 0 when the key is missing) gives an
         * empty string rather than a default label.
         */
        public String getStatusStr(){
            String statusStr = "";
            switch (state){
                case 1:
                    statusStr = "预告";
                    break;
                case 2:
                    statusStr = "直播中";
                    break;
                case 3:
                    statusStr = "回看";
                    break;
            }
            return statusStr;
        }

        /**
         * Returns a drawable resource id for states 1 to 3 and 0 for any other state, so a caller
         * that shows an icon should check for 0 first.
         */
        public int getStatusDrawable(){
            int statusDrawable = 0;
            switch (state){
                case 1:
                    statusDrawable = R.drawable.tms_icon_live_forenotice;
                    break;
                case 2:
                    statusDrawable = R.drawable.tms_icon_live_liveing;
                    break;
                case 3:
                    statusDrawable = R.drawable.tms_icon_live_playback;
                    break;
            }
            return statusDrawable;
        }
    }
}
