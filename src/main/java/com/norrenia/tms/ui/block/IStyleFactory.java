/*
 * A block kind's style factory, as BlockFactory finds it by the block key: builds the block view
 * for a style key. A view class that cannot be loaded or built surfaces as the reflection
 * exception, which BlockFactory catches to skip the block.
 */
package com.norrenia.tms.ui.block;

import com.norrenia.tms.model.base.BaseDataModel;

import java.lang.reflect.InvocationTargetException;

public interface IStyleFactory {
    BaseBlockView<?, ?> create(String styleKey, BaseDataModel<?, ?> model)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InstantiationException, InvocationTargetException;
}
