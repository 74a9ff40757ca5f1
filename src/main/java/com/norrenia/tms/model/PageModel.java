/*
 * Holds one page parsed from JSON: id, name, header, body, footer and UI properties, plus an
 * isHomePage flag that stays false unless set. getUiProps parses the raw UI config into a
 * BaseConfigModel when it is first needed.
 */
package com.norrenia.tms.model;

import com.norrenia.tms.model.base.BaseConfigModel;
import com.norrenia.tms.model.base.BaseUiProps;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageModel implements Serializable {
    private long id;
    private HeaderModel header;
    private String name;
    private BodyModel body;
    private FooterModel footer;

    /**
     * Gson accepts "ui_props" or "uiProps"; the config inside stays a raw string until getUiProps
     * parses it.
     */
    @SerializedName(alternate = "uiProps",value = "ui_props")
    private BaseUiProps<BaseConfigModel> uiProps;

    public PageModel() {
    }

    public PageModel(long id) {
        this.id = id;
    }

    private boolean isHomePage = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HeaderModel getHeader()
    {
        return header;
    }

    public String getName() { return name; }

    public void setBody(BodyModel body) {
        this.body = body;
    }

    public void setHeader(HeaderModel header) {
        this.header = header;
    }

    public BodyModel getBody() {
        return body;
    }

    public FooterModel getFooter() {
        return footer;
    }

    public void setFooter(FooterModel footer) {
        this.footer = footer;
    }

    public BaseUiProps<BaseConfigModel> getUiProps() {
        // Parsing runs only while no config object exists, so later calls reuse the first result,
        // and a null uiProps is returned unchanged. With an empty config string the config stays
        // null, and the parse is attempted again on every call.
        if(uiProps!=null&&uiProps.getConfig()==null){
            uiProps.initConfig(BaseConfigModel.class);
        }
        return uiProps;
    }

    public boolean isHomePage() {
        return isHomePage;
    }

    public void setHomePage(boolean homePage) {
        isHomePage = homePage;
    }
}
