/*
 * The "floating" block: one image floating over the page; a tap follows its redirection.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * It extends BaseDataModel directly, so getConfigClass resolves C to Config.FloatingConfig and
 * getUiProps parses the config into it.
 */
public class FloatingBlockModel extends BaseDataModel<FloatingBlockModel.Data, Config.FloatingConfig> {

    public static class Data implements Serializable {
        /**
         * Gson reads either cover_image or coverImage. The field stays null when neither is sent,
         * and so does redirection when its key is absent.
         */
        @SerializedName(value = "cover_image", alternate = "coverImage")
        private AttachmentModel<?> coverImage;

        private RedirectionModel<?> redirection;

        public AttachmentModel<?> getCoverImage() {
            return coverImage;
        }

        public RedirectionModel<?> getRedirection() {
            return redirection;
        }
    }
}
