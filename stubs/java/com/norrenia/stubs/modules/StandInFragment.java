/*
 * Stand-in fragment for a module that is not in this repo: it shows the name of the router call
 * that returned it and the call's arguments. Screens of absent modules that the app names only by
 * class extend it; such a screen shows its own class name and its arguments.
 */
package com.norrenia.stubs.modules;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

public class StandInFragment extends Fragment {

    static StandInFragment newInstance(String route, Object... args) {
        StandInFragment fragment = new StandInFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StandInActivity.EXTRA_ROUTE, route);
        bundle.putString(StandInActivity.EXTRA_ARGS, Arrays.toString(args));
        fragment.setArguments(bundle);
        return fragment;
    }

    static TextView label(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.DKGRAY);
        textView.setPadding(24, 24, 24, 24);
        return textView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (args.containsKey(StandInActivity.EXTRA_ROUTE)) {
            return label(requireContext(), args.getString(StandInActivity.EXTRA_ROUTE) + " " + args.getString(StandInActivity.EXTRA_ARGS));
        }
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        for (String key : args.keySet()) {
            text.append(' ').append(key).append('=').append(args.get(key));
        }
        return label(requireContext(), text.toString());
    }
}
