/*
 * The "popup" block: an image shown once in a popup; a tap follows its redirection.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PopupBlockModel extends BaseDataModel<PopupBlockModel.Data, Config.PopupConfig> {

    public static class Data implements Serializable {
        private String title;

        @SerializedName(value = "cover_image", alternate = "coverImage")
        private AttachmentModel<?> coverImage;

        private RedirectionModel<?> redirection;

        public String getTitle() {
            return title;
        }

        public AttachmentModel<?> getCoverImage() {
            return coverImage;
        }

        public RedirectionModel<?> getRedirection() {
            return redirection;
        }
    }
}
