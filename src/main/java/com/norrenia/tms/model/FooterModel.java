/*
 * Describes one icon entry of the bottom navigation bar, parsed by Gson into BaseDataModel with
 * Data as the payload and Config.FooterConfig as its configuration. Data has only getters, so
 * after parsing it exposes a label, an operation string, a redirection target, a selected flag and
 * two icons: one for the selected state and one for the unselected state.
 */
package com.norrenia.tms.model;

import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 表示底部ICON导航
 */
public class FooterModel extends BaseDataModel<FooterModel.Data, Config.FooterConfig> {

    public static class Data implements Serializable{
        private String name;

        private String operation;

        private RedirectionModel<?> redirection;

        /**
         * Gson reads either "is_selected" or "isSelected"; the snake_case name is the one it
         * writes on serialization, and the icon fields below follow the same pattern.
         */
        @SerializedName(value = "is_selected",alternate = "isSelected")
        private boolean isSelected;

        @SerializedName(value = "select_icon",alternate = "selectIcon")
        private AttachmentModel<?> selectIcon;
        @SerializedName(value = "unselect_icon",alternate = "unselectIcon")
        private AttachmentModel<?> unselectIcon;

        public String getName() {
            return name;
        }

        public String getOperation() {
            return operation;
        }

        public RedirectionModel<?> getRedirection() {
            return redirection;
        }

        public boolean isSelected() {
            return isSelected;
        }


        public AttachmentModel<?> getSelectIcon() {
            return selectIcon;
        }

        public AttachmentModel<?> getUnselectIcon() {
            return unselectIcon;
        }
    }
}
