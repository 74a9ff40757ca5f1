/*
 * The "picture" block: one picture, sized from the image, with its redirection.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.attachment.ImageAttachment;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * It extends BaseDataModel directly, so getUiProps parses its config as Config.PictureConfig.
 */
public class PictureBlockModel extends BaseDataModel<PictureBlockModel.Data, Config.PictureConfig> {

    public static class Data implements Serializable {
        private String title;

        /**
         * The field is declared as ImageAttachment rather than AttachmentModel<?> as in the other
         * blocks, so callers get the image's url, width and height without a cast. It is read from
         * cover_image or coverImage.
         */
        @SerializedName(value = "cover_image", alternate = "coverImage")
        private ImageAttachment coverImage;

        /**
         * It is read from the key redirection only and is null when that key is absent.
         */
        private RedirectionModel<?> redirection;

        public String getTitle() {
            return title;
        }

        public ImageAttachment getCoverImage() {
            return coverImage;
        }

        public RedirectionModel<?> getRedirection() {
            return redirection;
        }
    }
}
