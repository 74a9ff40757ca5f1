/*
 * The body of a page: its blocks in the order they are shown.
 */
package com.norrenia.tms.model;

import com.norrenia.tms.model.base.BaseDataModel;

import java.io.Serializable;
import java.util.List;

public class BodyModel implements Serializable {
    private List<BaseDataModel<?, ?>> blocks;

    public List<BaseDataModel<?, ?>> getBlocks() {
        return blocks;
    }
}
