/*
 * The "shortcut" block: rows of icon shortcuts, each with a title and a redirection.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;

public class ShortcutBlockModel extends BaseDataModel<ShortcutBlockModel.Data, Config.ShortcutConfig> {

    /**
     * The same item as a grid cell: title, cover image and redirection.
     */
    public static class Data extends GridListBlockModel.Data {
    }
}
