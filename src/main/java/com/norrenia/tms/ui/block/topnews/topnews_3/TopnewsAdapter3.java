/*
 * Binds one "topnews" row: a title plus an optional flag line holding a sticky icon and a publish
 * source, styled from the block config when one is given. A block view may set a fixed title
 * height so each row is as tall as the container it sized for them.
 */
package com.norrenia.tms.ui.block.topnews.topnews_3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class TopnewsAdapter3 extends BaseQuickAdapter<CmsContent, BaseViewHolder> {
    /**
     * Zero keeps the title height from the item layout.
     */
    int textViewHeight;
    Config.TopnewsConfig uiConfigs;

    public TopnewsAdapter3(Config.TopnewsConfig uiConfigs) {
        super(R.layout.tms_item_topnews_3);
        this.uiConfigs = uiConfigs;
    }

    public void setTextViewHeight(int h) {
        this.textViewHeight = h;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        TextView textTitle = helper.getView(R.id.text_title);
        QMUIRoundButton textFlag = helper.getView(R.id.text_flag);
        TextView textPublishSource = helper.getView(R.id.text_publish_source);
        LinearLayoutCompat flagLl = helper.getView(R.id.flag_ll);
        // Without a config, the views keep their layout defaults.
        if (uiConfigs != null) {
            textTitle.setMaxLines(Math.max(1, uiConfigs.getRows()));
            textTitle.setTextSize(uiConfigs.getTitleFontSize());
            textTitle.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));
            textFlag.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconTextColor()));
            textFlag.setText(uiConfigs.getIconTitle());
            textFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconBgColor()));
            textFlag.setVisibility(uiConfigs.getShowStickyIcon() ? View.VISIBLE : View.GONE);
            textPublishSource.setVisibility(uiConfigs.getShowSource() ? View.VISIBLE : View.GONE);
            // The whole flag line is hidden when both of its parts are off, so it takes no space.
            if (!uiConfigs.getShowSource() && !uiConfigs.getShowStickyIcon()) {
                flagLl.setVisibility(View.GONE);
            } else {
                flagLl.setVisibility(View.VISIBLE);
            }
        }

        if (textViewHeight != 0) {
            // New layout params discard the layout's margins, so the 8dp left margin is set again
            // here.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textViewHeight);
            layoutParams.leftMargin = Util.dp2px(mContext,8);
            textTitle.setLayoutParams(layoutParams);
        }
        CmsContent.Data data = item.getRelatedData();
        // The title and source texts are set only when related data is present.
        if (data != null) {
            textTitle.setText(data.getTitle());
            helper.setText(R.id.text_publish_source, data.getTopNewsSource());
        }
    }
}
