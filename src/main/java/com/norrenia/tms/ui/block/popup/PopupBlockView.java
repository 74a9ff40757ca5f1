/*
 * Shows a popup block as a floating window over the page, at most once per view instance, and only
 * while the block is visible. loadBlockView prepares the PopupBlockWindow and remembers the
 * parent, while onVisible and onResume show the window if it has not been shown yet. setProps
 * fills it with the first data item, or dismisses it when the list is empty. The hasShow and
 * isVisiable flags are shared by these callbacks and decide when the single showing happens.
 */
package com.norrenia.tms.ui.block.popup;

import android.view.ViewGroup;

import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.PopupBlockModel;
import com.norrenia.tms.ui.block.BaseBlockView;

import java.util.List;

import org.json.JSONArray;

public class PopupBlockView extends BaseBlockView<PopupBlockModel.Data, Config.PopupConfig> {

    PopupBlockWindow popupBlockWindow;
    /**
     * Parent saved by loadBlockView so that later visibility callbacks can show the window against
     * it.
     */
    ViewGroup parent;

    public PopupBlockView(BaseDataModel<PopupBlockModel.Data, Config.PopupConfig> baseDataModel) {
        super(baseDataModel);
    }

    /**
     * Becomes true after the first show and is never reset here, so later callbacks do not show
     * the window again.
     */
    boolean hasShow = false;
    boolean isVisiable = false;

    @Override
    protected void setProps(List<PopupBlockModel.Data> dataList) {

        // Only the first item is shown; an empty or invalid list dismisses the window instead.
        if (CommonExtensionMethods.isValid(dataList)) {
            popupBlockWindow.bindData(dataList.get(0));
        } else {
            popupBlockWindow.dismiss();
        }
    }

    @Override
    protected void updateDataProps(List<PopupBlockModel.Data> dataList) {

    }

    @Override
    protected void loadBlockView(ViewGroup parentViewGroup, Config.PopupConfig uiConfigs) {

        // An existing window is dismissed and then reused, because the null check below skips
        // creating a new one.
        if (popupBlockWindow != null) {
            popupBlockWindow.dismiss();
        }

        if (popupBlockWindow == null) {
            popupBlockWindow = new PopupBlockWindow(context, uiConfigs);
        }

        this.parent = parentViewGroup;
        //只在卡片可见时弹出，且只弹出一次
        if (!hasShow && isVisiable) {
            popupBlockWindow.show(parentViewGroup);
            hasShow = true;
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();
        isVisiable = true;
        // Covers the case where the window was built while the block was not visible; parent is
        // the one stored by loadBlockView.
        if (popupBlockWindow != null && !hasShow) {
            popupBlockWindow.show(parent);
            hasShow = true;
        }
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        isVisiable = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisiable = true;
        if (popupBlockWindow != null && !hasShow) {
            popupBlockWindow.show(parent);
            hasShow = true;
            // After a show triggered by resume, the visibility flag is cleared again.
            isVisiable = false;
        }
    }

    @Override
    public void loadMoreData(JSONArray data) {

    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        return "popup";
    }
}
