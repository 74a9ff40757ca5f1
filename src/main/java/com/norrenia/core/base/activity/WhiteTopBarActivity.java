/*
 * Hosts one fragment, named by its class, under a white top bar with a back button, a title and
 * a right text. The hosted fragment may restyle the bar, hide it, or use the right text as its
 * action (e.g. share).
 */
package com.norrenia.core.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ds.fragmentbackhandler.FragmentBackHandler;
import com.norrenia.core.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class WhiteTopBarActivity extends BaseActivity {
    public static final String EXTRA_FRAGMENT = "fragment_class";
    public static final String EXTRA_ARGS = "fragment_args";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_RIGHT_TEXT = "right_text";

    private View topBar;
    private TextView titleText;
    private TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_white_top_bar);
        topBar = findViewById(R.id.core_top_bar);
        titleText = findViewById(R.id.core_text_title);
        rightText = findViewById(R.id.core_text_right);
        findViewById(R.id.core_text_back).setOnClickListener(v -> onBackPressed());
        getWindow().setStatusBarColor(Color.WHITE);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        titleText.setText(getIntent().getStringExtra(EXTRA_TITLE));
        rightText.setText(getIntent().getStringExtra(EXTRA_RIGHT_TEXT));
        if (savedInstanceState == null) {
            addFragment(R.id.core_frame_content, getIntent().getStringExtra(EXTRA_FRAGMENT), getIntent().getBundleExtra(EXTRA_ARGS));
        }
    }

    /**
     * A hosted fragment that is a FragmentBackHandler handles the press first (e.g. web history).
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.core_frame_content);
        if (!(fragment instanceof FragmentBackHandler) || !((FragmentBackHandler) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Colours the bar and the status bar above it.
     */
    public void setTopBarBackground(int color) {
        topBar.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
    }

    public TextView getTopBarTitleText() {
        return titleText;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setHeaderVisiable(boolean visible) {
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TextView getTopBarRightText() {
        return rightText;
    }

    /**
     * True when the right text shows a text or an image.
     */
    public boolean rightTextHasContent() {
        return !TextUtils.isEmpty(rightText.getText()) || rightText.getCompoundDrawablesRelative()[0] != null;
    }

    /**
     * Shows the default share button on the right.
     */
    public void setDefaultImageRightText() {
        rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.core_icon_share, 0, 0, 0);
        rightText.setText(R.string.core_share);
    }
}
