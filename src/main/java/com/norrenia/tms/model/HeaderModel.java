/*
 * The header block of a page (key "header"): its config is Config.HeaderConfig and each Data item
 * is one header entry, an icon with the redirection a tap follows.
 */
package com.norrenia.tms.model;

import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeaderModel extends BaseDataModel<HeaderModel.Data, Config.HeaderConfig> {

    public static class Data implements Serializable {
        @SerializedName(value = "show_icon", alternate = "showIcon")
        private AttachmentModel<?> showIcon;

        private RedirectionModel<?> redirection;

        public AttachmentModel<?> getShowIcon() {
            return showIcon;
        }

        public RedirectionModel<?> getRedirection() {
            return redirection;
        }
    }
}
