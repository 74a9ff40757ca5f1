/*
 * Redirect payload that carries a block group id and its list of blocks, each a BaseDataModel with
 * unconstrained type arguments.
 */
package com.norrenia.tms.model.redirection;

import com.norrenia.tms.model.base.BaseDataModel;

import java.io.Serializable;
import java.util.List;

public class BlockGroupRedirect extends RedirectionModel<BlockGroupRedirect.Data> {

    public static class Data implements Serializable {

        private long id;
        private List<BaseDataModel<?, ?>> blocks;

        public long getId() {
            return id;
        }

        public List<BaseDataModel<?, ?>> getBlocks() {
            return blocks;
        }
    }
}
