/*
 * The "video" block: one content item shown as a video card, with its title, thumbnail and, for
 * a live broadcast, its state.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.LiveContent;

import java.io.Serializable;

public class VideoBlockModel extends BaseDataModel<VideoBlockModel.Data, Config.VideoConfig> {

    public static class Data implements Serializable {
        private Content<?> content;

        public Content<?> getContent() {
            return content;
        }

        public String getTitle() {
            return content != null ? content.getTitle() : null;
        }

        public String getThumb() {
            return content != null ? content.getThumb() : null;
        }

        /**
         * The live state ("预告", "直播中", "回看") of a live broadcast, else "".
         */
        public String getStateStr() {
            if (content instanceof LiveContent && ((LiveContent) content).getRelatedData() != null) {
                return ((LiveContent) content).getRelatedData().getStatusStr();
            }
            return "";
        }
    }
}
