/*
 * The "recommend" block: recommended accounts of the kind its type names, e.g. "communityColumns".
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;

import java.io.Serializable;

public class RecommendBlockModel extends BaseDataModel<RecommendBlockModel.Data, Config.RecommendConfig> {

    public static class Data implements Serializable {
        private String type;

        public String getType() {
            return type;
        }
    }
}
