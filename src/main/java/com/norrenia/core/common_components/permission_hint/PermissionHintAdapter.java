/*
 * The rows of the permission-hint screen (core_item_show_permission): icon, name, use.
 */
package com.norrenia.core.common_components.permission_hint;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.R;

public class PermissionHintAdapter extends BaseQuickAdapter<PermissionHint, BaseViewHolder> {

    public PermissionHintAdapter() {
        // Each row is inflated from core_item_show_permission, which must hold image_icon,
        // text_title and text_description.
        super(R.layout.core_item_show_permission);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionHint item) {
        ImageView icon = helper.getView(R.id.image_icon);
        // The icon is a drawable resource id, so it is set straight from resources; the title and
        // description are set as plain text.
        icon.setImageResource(item.getIcon());
        helper.setText(R.id.text_title, item.getTitle());
        helper.setText(R.id.text_description, item.getDescription());
    }
}
