/*
 * Base of the style factories: getClassMap maps style keys to block view class names, and create
 * builds the mapped class through its (BaseDataModel) constructor. A style key with no entry takes
 * the one under style_default; with neither, no view is built.
 */
package com.norrenia.tms.ui.block;

import com.norrenia.tms.model.base.BaseDataModel;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public abstract class BaseStyleFactory implements IStyleFactory {
    public static final String style_default = "default";

    protected abstract Map<String, String> getClassMap();

    @Override
    public BaseBlockView<?, ?> create(String styleKey, BaseDataModel<?, ?> model)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InstantiationException, InvocationTargetException {
        Map<String, String> classMap = getClassMap();
        String className = classMap.get(styleKey);
        if (className == null) {
            className = classMap.get(style_default);
        }
        if (className == null) {
            return null;
        }
        return (BaseBlockView<?, ?>) Class.forName(className).getConstructor(BaseDataModel.class).newInstance(model);
    }
}
