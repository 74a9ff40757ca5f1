/*
 * Models a PaiKe item as a Content wrapper around Data. Data's snake_case fields hold counts,
 * activity, location, like and favorite flags, tags and a video. Data implements ICommonData so
 * generic list code can show it: the author fields come from the Account.UserBean author, the
 * counts come straight from view_count, like_count and comment_count, and the thumbnail comes from
 * getShowCover.
 */
package com.norrenia.tms.model.content;

import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.tms.model.attachment.ImageAttachment;
import com.norrenia.tms.model.attachment.VideoAttachment;

import java.io.Serializable;
import java.util.List;

public class PaiKeContent extends Content<PaiKeContent.Data> {

    public static class Data implements Serializable, ICommonData {

        private int id;

        private ImageAttachment.Image cover;
        private Account.UserBean author;

        private int creation_time;
        private int view_count;
        private int share_count;
        private int like_count;
        private int favorite_count;
        private int comment_count;
        private int activity_id;
        private String activity_name;
        private double geo_longitude;
        private double geo_latitude;
        private String geo_address;
        private boolean has_like;
        private boolean has_favorite;
        private VideoAttachment.Video video;

        private List<String> tags;
        private String title;

        public int getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public long getAuthorId() {
            // Returns 0 when author is absent, while the avatar and name accessors return "" in
            // that case.
            if(author != null){
                return author.getId();
            }
            return 0;
        }

        @Override
        public String getAuthorUrl() {
            if(author != null){
                return author.getAvatar_url();
            }
            return "";
        }

        @Override
        public String getAuthorName() {
            if(author != null){
                return author.getNickname();
            }
            return "";
        }

        @Override
        public String getThumb() {
            // This can be null, unlike the empty-string fallbacks of the author accessors, because
            // getShowCover returns null when neither image exists.
            return getShowCover();
        }

        @Override
        public long getViewCount() {
            return view_count;
        }

        @Override
        public long getThumbsUpCount() {
            return like_count;
        }

        @Override
        public long getCommentCount() {
            return comment_count;
        }

        public ImageAttachment.Image getCover() {
            return cover;
        }

        public Account.UserBean getAuthor() {
            return author;
        }

        public int getCreation_time() {
            return creation_time;
        }

        public int getView_count() {
            return view_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public int getFavorite_count() {
            return favorite_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public double getGeo_longitude() {
            return geo_longitude;
        }

        public double getGeo_latitude() {
            return geo_latitude;
        }

        public String getGeo_address() {
            return geo_address;
        }

        public boolean isHas_like() {
            return has_like;
        }

        public boolean isHas_favorite() {
            return has_favorite;
        }

        public VideoAttachment.Video getVideo() {
            return video;
        }

        public List<String> getTags() {
            return tags;
        }

        /**
         * Prefers the explicit cover image and uses the video's cover URL only when cover is null,
         * returning null if both are missing. A non-null cover with an empty url is still returned
         * as-is, with no fallback to the video. Example: cover null and video present gives
         * video.getCoverUrl().
         */
        public String getShowCover() {
            if(cover != null){
                return cover.getUrl();
            }else if(video != null){
                return video.getCoverUrl();
            }
            return null;
        }


    }
}
