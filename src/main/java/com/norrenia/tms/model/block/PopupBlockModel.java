/*
 * The "popup" block: an image shown once in a popup; a tap follows its redirection.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;

public class PopupBlockModel extends BaseDataModel<PopupBlockModel.Data, Config.PopupConfig> {

    /**
     * The same item as a grid cell: title, cover image and redirection.
     */
    public static class Data extends GridListBlockModel.Data {
    }
}
