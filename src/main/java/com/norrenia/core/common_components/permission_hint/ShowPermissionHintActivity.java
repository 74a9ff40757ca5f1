/*
 * Shows a screen explaining which permissions the app asks for and why. It fills three hint texts
 * with the app name and lists a fixed set of permission entries in a recycler view. Both buttons
 * return RESULT_OK and close the screen, so the result code alone does not tell confirm from skip.
 * Only the preference flags written under the storage and location permission names differ between
 * the two paths.
 */
package com.norrenia.core.common_components.permission_hint;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.R;
import com.norrenia.core.base.activity.BaseActivity;
import com.norrenia.core.utils.SpModelUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowPermissionHintActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.core_layout_show_permission);
        String appName = getString(R.string.app_name);
        TextView topHintView = findViewById(R.id.text_top_hint);
        TextView middleHintView = findViewById(R.id.text_middle_hint);
        TextView bottomHintView = findViewById(R.id.text_bottom_hint);
        // Each hint string is used as a format pattern with the app name as its single argument; a
        // pattern with no placeholder leaves the argument unused.
        topHintView.setText(String.format(Locale.getDefault(),getString(R.string.string_core_show_permission_top_hint),appName));
        middleHintView.setText(String.format(Locale.getDefault(),getString(R.string.string_core_show_permission_middle_hint),appName));
        bottomHintView.setText(String.format(Locale.getDefault(),getString(R.string.string_core_show_permission_bottom_hint),appName));
        initRecycler(findViewById(R.id.recycler_content));
        // Confirm writes false for both permission keys with no duration argument, unlike the skip
        // path below.
        findViewById(R.id.button_confirm).setOnClickListener(v ->{
            setResult(RESULT_OK);
            SpModelUtils.getInstance(this).setBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, false);
            SpModelUtils.getInstance(this).setBoolean(Manifest.permission.ACCESS_COARSE_LOCATION, false);
            finish();
        });
        // Skip writes true for the same two keys. It passes the extra duration argument, which
        // confirm never does.
        findViewById(R.id.text_skip).setOnClickListener(v-> {
            setResult(RESULT_OK);
            // skipping keeps the flags for 12 hours
            SpModelUtils.getInstance(this).setBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true,12*60*60*1000);
            SpModelUtils.getInstance(this).setBoolean(Manifest.permission.ACCESS_COARSE_LOCATION, true, 12*60*60*1000);
            finish();
        });
    }

    /**
     * The layout manager and adapter are set before the data goes in. setHasFixedSize tells the
     * recycler that changes to its items will not change its own size.
     */
    private void initRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PermissionHintAdapter adapter = new PermissionHintAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setNewData(initData());
    }


    /**
     * Builds four fixed entries, each an icon, a title and a description, in display order:
     * location, notification, camera, file. The texts are written inline rather than taken from
     * string resources.
     */
    private List<PermissionHint> initData(){
        List<PermissionHint> list = new ArrayList<>();
        list.add(new PermissionHint(R.drawable.core_icon_show_permission_location,"定位","定位爆料位置，拍客位置"));
        list.add(new PermissionHint(R.drawable.core_icon_show_permission_notify,"通知","及时获取新闻推送"));
        list.add(new PermissionHint(R.drawable.core_icon_show_permission_photo,"相机","上传你的拍客作品"));
        list.add(new PermissionHint(R.drawable.core_icon_show_permission_file,"文件","浏览相册、文件"));
        return list;
    }


}
