/*
 * One block of a page as the page JSON sends it: its key (which kind of block), id, UI properties,
 * the list of items it shows and an optional "more" redirection. Gson picks the block model class
 * from the key through TmsRuntimeTypeAdapterFactory; a key with no model parses as this class.
 * getUiProps parses the config string into C, the config class the block model names.
 */
package com.norrenia.tms.model.base;

import com.ds.tms.TmsRuntimeTypeAdapterFactory;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

@JsonAdapter(TmsRuntimeTypeAdapterFactory.class)
public class BaseDataModel<D, C> implements Serializable {
    private String key;

    private long id;

    @SerializedName(value = "ui_props", alternate = "uiProps")
    private BaseUiProps<C> uiProps;

    @SerializedName(value = "data_props", alternate = "dataProps")
    private List<D> dataProps;

    @SerializedName(value = "more_redirection", alternate = "moreRedirection")
    private RedirectionModel<?> moreRedirection;

    public String getKey() {
        return key;
    }

    public long getId() {
        return id;
    }

    /**
     * The config is parsed on the first call that finds none, as PageModel does for the page.
     */
    public BaseUiProps<C> getUiProps() {
        if (uiProps != null && uiProps.getConfig() == null) {
            Class<C> configClass = getConfigClass();
            if (configClass != null) {
                uiProps.initConfig(configClass);
            }
        }
        return uiProps;
    }

    public List<D> getDataProps() {
        return dataProps;
    }

    public void setDataProps(List<D> dataProps) {
        this.dataProps = dataProps;
    }

    public RedirectionModel<?> getMoreRedirection() {
        return moreRedirection;
    }

    /**
     * C as the class that extends BaseDataModel names it, e.g. Config.FooterConfig for
     * FooterModel; null for this class itself, whose config stays unparsed.
     */
    @SuppressWarnings("unchecked")
    private Class<C> getConfigClass() {
        for (Class<?> cls = getClass(); cls != BaseDataModel.class; cls = cls.getSuperclass()) {
            Type superType = cls.getGenericSuperclass();
            if (cls.getSuperclass() == BaseDataModel.class && superType instanceof ParameterizedType) {
                Type config = ((ParameterizedType) superType).getActualTypeArguments()[1];
                return config instanceof Class ? (Class<C>) config : null;
            }
        }
        return null;
    }
}
