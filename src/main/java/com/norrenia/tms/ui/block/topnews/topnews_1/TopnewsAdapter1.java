/*
 * Binds one "topnews" style-1 row: a text tag (iconTitle in its colours, shown when
 * showStickyTag is set) before the title. A block view may fix the title height so that each row
 * is as tall as the rotating list reserved for it.
 */
package com.norrenia.tms.ui.block.topnews.topnews_1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;

public class TopnewsAdapter1 extends BaseQuickAdapter<CmsContent, BaseViewHolder> {
    /**
     * Zero keeps the title height from the item layout.
     */
    int textViewHeight;
    Config.TopnewsConfig uiConfigs;

    public TopnewsAdapter1(Config.TopnewsConfig uiConfigs) {
        super(R.layout.tms_item_topnews_1);
        this.uiConfigs = uiConfigs;
    }

    public void setTextViewHeight(int h) {
        this.textViewHeight = h;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        TextView textTitle = helper.getView(R.id.text_title);
        TextView buttonFlag = helper.getView(R.id.button_flag);
        if (uiConfigs != null) {
            buttonFlag.setText(uiConfigs.getIconTitle());
            buttonFlag.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconTextColor()));
            buttonFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconBgColor()));
            buttonFlag.setVisibility(uiConfigs.getShowStickyTag() ? View.VISIBLE : View.GONE);
            textTitle.setMaxLines(Math.max(1, uiConfigs.getRows()));
            textTitle.setTextSize(uiConfigs.getTitleFontSize());
            textTitle.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));
        }
        if (textViewHeight != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textViewHeight);
            layoutParams.leftMargin = Util.dp2px(mContext, 8);
            textTitle.setLayoutParams(layoutParams);
        }
        if (item.getRelatedData() != null) {
            textTitle.setText(item.getRelatedData().getTitle());
        }
    }
}
