/*
 * The "title" block: a title bar drawn from its config alone, with no items.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;

import java.io.Serializable;

public class TitleBlockModel extends BaseDataModel<TitleBlockModel.Data, Config.TitleConfig> {

    public static class Data implements Serializable {
    }
}
