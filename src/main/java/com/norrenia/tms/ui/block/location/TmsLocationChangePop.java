/*
 * The location list of the location screen, dropped below its switch text: one row a location,
 * the current one in the selected colour. Tapping a row closes the list and hands that location
 * to the listener.
 */
package com.norrenia.tms.ui.block.location;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.widget.procamera.CustomPopWindow;
import com.norrenia.tms.R;
import com.norrenia.tms.model.redirection.LocationGroupRedirect;

import java.util.List;

/**
 * Each call to show builds a new popup with new rows; between calls only the context and the
 * listener are kept.
 */
public class TmsLocationChangePop {

    public interface OnLocationChangeListener {
        void onChange(LocationGroupRedirect.Location location);
    }

    private final Context context;
    private final OnLocationChangeListener listener;

    public TmsLocationChangePop(Context context, OnLocationChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null or empty list shows nothing. The current location is matched by identity, so only the
     * same object from the list is highlighted; an equal copy is not.
     */
    public void show(View anchor, LocationGroupRedirect.Location current, List<LocationGroupRedirect.Location> locations) {
        if (locations == null || locations.isEmpty()) {
            return;
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The ScrollView wraps the list so a list taller than the screen can scroll.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // The window is built before the rows because each row's click handler captures it. Focus
        // and outside-touch dismissal let a tap outside close it with no choice made.
        CustomPopWindow pop = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(scroll)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        int padding = PixelUtil.dp2px(context, 12);
        for (LocationGroupRedirect.Location location : locations) {
            TextView row = new TextView(context);
            row.setText(location.getName());
            // Rows get 12 dp padding on top and bottom and 24 dp at the sides.
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setTextColor(ContextCompat.getColor(context, location == current
                    ? R.color.tms_location_selected : R.color.tms_location_unselected));
            row.setOnClickListener(v -> {
                // The list closes before the listener is told of the chosen location.
                pop.dissmiss();
                listener.onChange(location);
            });
            list.addView(row);
        }
        // The list drops down right under the anchor, with no offset.
        pop.showAsDropDown(anchor, 0, 0);
    }
}
