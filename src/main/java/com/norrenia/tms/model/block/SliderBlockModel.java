/*
 * The "slider" block: a carousel of titled cover images, each with its redirection.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;

public class SliderBlockModel extends BaseDataModel<SliderBlockModel.Data, Config.SliderConfig> {

    /**
     * A slide: the grid cell's shape (title, cover image, redirection) and its thumb.
     */
    public static class Data extends GridListBlockModel.Data {
        /**
         * The cover's image url, or its video's cover url; "" without a cover.
         */
        public String getThumb() {
            return getCoverImage() != null ? getCoverImage().getImageThumb() : "";
        }
    }
}
