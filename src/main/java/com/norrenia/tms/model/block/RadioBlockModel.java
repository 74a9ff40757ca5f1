/*
 * The "radio" block: the radio column of the cms module, named by its column id.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RadioBlockModel extends BaseDataModel<RadioBlockModel.Data, Config.RadioConfig> {

    public static class Data implements Serializable {
        @SerializedName(value = "column_id", alternate = "columnId")
        private String columnId;

        public String getColumnId() {
            return columnId;
        }
    }
}
