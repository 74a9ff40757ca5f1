/*
 * Models community posts parsed from JSON, together with their replies, column and topics. Data
 * implements ICommonData by using the post text as the title, the reply count as the comment count
 * and the first attachment's thumbnail as the thumb, with the view count fixed at 0. Like, follow
 * and favourite state can be changed locally: the like state is held as an attitude of 1, and
 * counts are adjusted by separate calls. getTypeFlagResource picks a status drawable from the
 * audit, template and assign state.
 */
package com.norrenia.tms.model.content;

import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.tms.R;
import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.attachment.ImageAttachment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommunityContent extends Content<CommunityContent.Data> {


    public static class Data implements Serializable,ICommonData{
        private long id;

        private String content;

        @SerializedName(value = "post_time",alternate = "postTime")
        private long postTime;

        /**
         * Only the first entry feeds getThumb, through its image or video thumbnail.
         */
        @SerializedName(value = "attachment_list",alternate = "attachmentList")
        private List<AttachmentModel<?>> attachmentList;

        @SerializedName(value = "like_count",alternate = "likeCount")
        private long likeCount;
        @SerializedName(value = "reply_count",alternate = "replyCount")
        private long replyCount;
        @SerializedName(value = "template_type",alternate = "templateType")
        private int templateType;
        @SerializedName(value = "audit_state",alternate = "auditState")
        private int auditState;

        @SerializedName(value = "assign_state",alternate = "assignState")
        private int assignState;

        @SerializedName(value="recent_replies",alternate = "recentReplies")
        private List<Reply> recentReplies;

        /**
         * Only the snake_case key is read for this field; no camelCase alternate is declared.
         */
        @SerializedName(value="author_visible_only")
        private boolean authorVisibleOnly;

        private List<CommunityContent.Topic> topics;

        private Account.UserBean author;

        private CommunityContent.Column column;

        /**
         * Named collect in code, but read from and written to JSON as "favorited".
         */
        @SerializedName(value = "favorited")
        private boolean collect;

        private int attitude;

        private boolean follow;

        private boolean accept;

        private int flags;

        @SerializedName(value = "author_identify_tag_name")
        private String authorIdentifyTagName;

        /**
         * Checks run in order. auditState 1 and 3 map straight to the audit and refused drawables.
         * With auditState 0 or 2, templateType 1 picks resolved when assignState is 3 and
         * processing otherwise, and templateType 2 picks accept only when accept is true. Every
         * other case returns 0, which is not a drawable. For example, auditState 2, templateType 1
         * and assignState 1 give tms_icon_community_processing.
         */
        public int getTypeFlagResource(){
            if(auditState==1){
                return R.drawable.tms_icon_community_audit;
            }
            if(auditState==3){
                return R.drawable.tms_icon_community_refused;
            }
            if(auditState==2||auditState==0) {
                if (templateType == 1) {
                    if(assignState==3){
                        return R.drawable.tms_icon_community_resolved;
                    }
                    return R.drawable.tms_icon_community_processing;
                }
                if (templateType == 2&&accept) {
                    return R.drawable.tms_icon_community_accept;
                }
            }

            return 0;
        }

        public int getFlags() {
            return flags;
        }

        public String getAuthorIdentifyTagName() {
            return authorIdentifyTagName;
        }

        public CommunityContent.Column getColumn() {
            return column;
        }

        public int getTemplateType() {
            return templateType;
        }

        public List<CommunityContent.Reply> getRecentReplies() {
            return recentReplies;
        }

        public Account.UserBean getAuthor() {
            return author;
        }

        public boolean isAuthorVisibleOnly() {
            return authorVisibleOnly;
        }

        public void setTopics(List<CommunityContent.Topic> topics) {
            this.topics = topics;
        }

        public List<CommunityContent.Topic> getTopics() {
            return topics;
        }


        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }



        /**
         * Sets only attitude; the like count has to be changed separately through setLikeCount,
         * whereas Reply.setLike does both.
         */
        public void setLike(boolean like) {
            if(like){
                attitude = 1;
            }else{
                attitude = 0;
            }
        }
        public boolean isLike(){
            return attitude==1;
        }

        public long getReplyCount() {
            return replyCount;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public long getId() {
            return id;
        }

        /**
         * Returns null without an author, whereas getAuthorName returns an empty string in the
         * same case.
         */
        public String getAuthorNickname() {
            if (author != null) {
                return author.getNickname();
            }
            return null;
        }
        @Override
        public long getAuthorId(){
            if (author != null) {
                return author.getId();
            }
            return 0;
        }


        public String getContent() {
            return content;
        }

        public long getLikeCount() {
            return likeCount;
        }

        /**
         * Takes the new like state, not a count: true adds one, and false removes one but never
         * goes below zero, so 0 stays 0. The current attitude is not consulted, so each true call
         * adds one.
         */
        public void setLikeCount(boolean like) {
            if(like){
                likeCount++;
            }else if(likeCount>0){
                likeCount--;
            }
        }

        /**
         * null without an author, while getAuthorUrl gives an empty string in the same case.
         */
        public String getAuthorAvatarUrl() {
            if(author!=null){
                return author.getAvatar_url();
            }
            return null;
        }

        public int getAttitude(){
            return attitude;
        }

        public void setAttitude(int attitude){
            this.attitude = attitude;
        }

        public List<AttachmentModel<?>> getAttachmentList() {
            return attachmentList;
        }

        public long getPostTime() {
            return postTime;
        }

        /**
         * The model has no separate title field, so the post text serves as the title.
         */
        @Override
        public String getTitle() {
            return content;
        }

        @Override
        public String getAuthorUrl() {
            if(author!=null){
                return author.getAvatar_url();
            }
            return "";
        }

        @Override
        public String getAuthorName() {
            if(author!=null){
                return author.getNickname();
            }
            return "";
        }

        @Override
        public String getThumb() {
            // Only the first attachment is consulted; its getImageThumb already returns an empty
            // string for payloads that are neither image nor video.
            if (CollectionUtil.isValid(attachmentList)) {
                return attachmentList.get(0).getImageThumb();
            }
            return "";
        }

        @Override
        public long getCommentCount() {
            return replyCount;
        }

        @Override
        public long getThumbsUpCount() {
            return likeCount;
        }

        @Override
        public long getViewCount() {
            return 0;
        }
    }

    public static class Reply implements Serializable{
        private String content;
        @SerializedName(value = "like_count",alternate = "likeCount")
        private long likeCount;
        private boolean top;
        private long id;
        private int attitude;
        @SerializedName(value = "author_nickname",alternate = "authorNickname")
        private String authorNickname;

        public boolean isLike() {
            return attitude == 1;
        }

        /**
         * Sets attitude and adjusts likeCount together, with the count floored at zero on unlike.
         * The current state is not checked, so each call with true adds one.
         */
        public void setLike(boolean like) {
            if(like){
                attitude = 1;
                likeCount++;
            }else {
                attitude = 0;
                if(likeCount>0) {
                    likeCount--;
                }
            }
        }

        public String getContent() {
            return content;
        }

        public long getId() {
            return id;
        }

        public boolean isTop() {
            return top;
        }

        public String getAuthorNickname() {
            return authorNickname;
        }

        public long getLikeCount() {
            return likeCount;
        }

        /**
         * Changes only the flag and leaves likeCount as it is.
         */
        public void setAttitude(int attitude) {
            this.attitude = attitude;
        }

        public int getAttitude() {
            return attitude;
        }
    }

    /**
     * The column a post belongs to, with an id, a name and an image icon.
     */
    public static class Column implements Serializable{

        private long id;

        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ImageAttachment.Image getIcon() {
            return icon;
        }

        private ImageAttachment.Image icon;


    }

    /**
     * A topic tag on a post; setTopics on Data replaces the whole list at once.
     */
    public static class Topic implements Serializable{

        private long id;

        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
