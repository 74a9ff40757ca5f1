/*
 * The channel library's channel manager for a tab menu: keeps the order the user gave the
 * channels (by name, in the app's preferences) and shows a popup under the anchor that lists the
 * channels, moves a channel up a place ("上移"; fixed channels stay where they are) and picks one.
 * Picking a channel calls onChannelSeleted with whether the order changed; closing the popup after
 * a change without picking calls updateData with the new place of the current channel.
 */
package com.ds.channellib.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ds.channellib.ChannelEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChannelDataHelepr<T extends ChannelEntity.ChannelEntityCreater> {
    private static final String PREFS = "channel_lib";
    private static final String KEY_ORDER = "channel_order";
    private static final int SELECTED_COLOR = 0xFFC62828;
    private static final int TEXT_COLOR = 0xFF333333;

    public interface ChannelDataRefreshListenter {
        void updateData(int pos);

        void onChannelSeleted(boolean isChanged, int pos);

        void popDisMiss();
    }

    private final Context context;
    private final ChannelDataRefreshListenter listener;
    private final View anchor;
    private List<T> channels = new ArrayList<>();

    public ChannelDataHelepr(Context context, ChannelDataRefreshListenter listener, View anchor) {
        this.context = context;
        this.listener = listener;
        this.anchor = anchor;
    }

    /**
     * The channels in the saved order; channels the saved order does not name follow in their
     * given order. The result is the list that the popup shows.
     */
    public List<T> getShowChannels(List<T> source) {
        List<T> rest = new ArrayList<>(source);
        List<T> shown = new ArrayList<>();
        for (String name : readOrder()) {
            for (Iterator<T> iterator = rest.iterator(); iterator.hasNext(); ) {
                T channel = iterator.next();
                if (name.equals(channel.createChannelEntity().getName())) {
                    shown.add(channel);
                    iterator.remove();
                    break;
                }
            }
        }
        shown.addAll(rest);
        channels = shown;
        return shown;
    }

    public void showPop(int selected) {
        List<T> order = new ArrayList<>(channels);
        T current = selected >= 0 && selected < order.size() ? order.get(selected) : null;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.addView(list);
        PopupWindow popup = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        boolean[] picked = {false};
        fillRows(list, order, current, popup, picked);
        popup.setOnDismissListener(() -> {
            if (!picked[0] && saveIfChanged(order)) {
                listener.updateData(Math.max(0, order.indexOf(current)));
            }
            listener.popDisMiss();
        });
        popup.showAsDropDown(anchor);
    }

    private void fillRows(LinearLayout list, List<T> order, T current, PopupWindow popup, boolean[] picked) {
        list.removeAllViews();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < order.size(); i++) {
            int position = i;
            ChannelEntity entity = order.get(i).createChannelEntity();
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(context);
            name.setText(entity.getName());
            name.setTextColor(order.get(i) == current ? SELECTED_COLOR : TEXT_COLOR);
            name.setOnClickListener(v -> {
                picked[0] = true;
                boolean changed = saveIfChanged(order);
                popup.dismiss();
                listener.onChannelSeleted(changed, position);
            });
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (i > 0 && !entity.isFixed() && !order.get(i - 1).createChannelEntity().isFixed()) {
                TextView up = new TextView(context);
                up.setText("上移");
                up.setTextColor(SELECTED_COLOR);
                up.setOnClickListener(v -> {
                    Collections.swap(order, position, position - 1);
                    fillRows(list, order, current, popup, picked);
                });
                row.addView(up);
            }
            list.addView(row);
        }
    }

    /**
     * Saves the order when it differs from the shown channels, and says whether it did.
     */
    private boolean saveIfChanged(List<T> order) {
        if (order.equals(channels)) {
            return false;
        }
        List<String> names = new ArrayList<>();
        for (T channel : order) {
            names.add(channel.createChannelEntity().getName());
        }
        prefs().edit().putString(KEY_ORDER, TextUtils.join("\n", names)).apply();
        channels = new ArrayList<>(order);
        return true;
    }

    private List<String> readOrder() {
        String saved = prefs().getString(KEY_ORDER, "");
        return TextUtils.isEmpty(saved) ? Collections.emptyList() : Arrays.asList(saved.split("\n"));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
