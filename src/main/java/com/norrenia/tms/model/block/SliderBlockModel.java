/*
 * The "slider" block: a carousel of titled cover images, each with its redirection.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SliderBlockModel extends BaseDataModel<SliderBlockModel.Data, Config.SliderConfig> {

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

        /**
         * The cover's image url, or its video's cover url; "" without a cover.
         */
        public String getThumb() {
            return coverImage != null ? coverImage.getImageThumb() : "";
        }

        public RedirectionModel<?> getRedirection() {
            return redirection;
        }
    }
}
