/*
 * Binds one "topnews" style-2 row: a square mark of iconSize dp in iconBgColor (shown when
 * showStickyIcon is set) before the title. A block view may fix the title height so that each
 * row is as tall as the rotating list reserved for it.
 */
package com.norrenia.tms.ui.block.topnews.topnews_2;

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

public class TopnewsAdapter2 extends BaseQuickAdapter<CmsContent, BaseViewHolder> {
    /**
     * Zero keeps the title height from the item layout.
     */
    int textViewHeight;
    Config.TopnewsConfig uiConfigs;

    public TopnewsAdapter2(Config.TopnewsConfig uiConfigs) {
        super(R.layout.tms_item_topnews_2);
        this.uiConfigs = uiConfigs;
    }

    public void setTextViewHeight(int h) {
        this.textViewHeight = h;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        TextView textTitle = helper.getView(R.id.text_title);
        View buttonFlag = helper.getView(R.id.button_flag);
        if (uiConfigs != null) {
            buttonFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconBgColor()));
            int size = Util.dp2px(mContext, uiConfigs.getIconSize());
            buttonFlag.getLayoutParams().height = size;
            buttonFlag.getLayoutParams().width = size;
            buttonFlag.setVisibility(uiConfigs.getShowStickyIcon() ? View.VISIBLE : View.GONE);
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
