/*
 * Base fragment for TMS pages. It reads a PageModel from the "page" argument, inflates a shared
 * base layout and puts the subclass content layout inside it. Once the view exists it applies the
 * page background from the page config.
 */
package com.norrenia.tms.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.tms.databinding.TmsPageBaseBinding;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.model.base.BaseConfigModel;
import com.norrenia.tms.util.TmsExtensionMethods;

public abstract class BasePage extends BaseFragment {
    protected PageModel page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // page stays null when no arguments were set, and onViewCreated then skips background
        // styling.
        if (getArguments() != null) {
            page = (PageModel) getArguments().getSerializable("page");
        }
    }

    TmsPageBaseBinding baseBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseBinding = TmsPageBaseBinding.inflate(inflater, container, false);
        // attachToRoot is true, so the subclass layout becomes a child of the base root.
        // getContentLayoutId must return a valid layout by the time onCreateView runs.
        inflater.inflate(getContentLayoutId(), baseBinding.getRoot(), true);
        return baseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (page != null && page.getUiProps() != null && page.getUiProps().getConfig() != null) {
            BaseConfigModel baseConfigModel = page.getUiProps().getConfig();
            // A background image id wins over a color. When both are empty, the layout's default
            // background stays.
            if (!TextUtils.isEmpty(baseConfigModel.getBgImgId())) {
                baseBinding.getRoot().setBgUrl(page.getUiProps().getImageUrl(baseConfigModel.getBgImgId()));
            } else if (!TextUtils.isEmpty(baseConfigModel.getBgColor())) {
                baseBinding.getRoot().setBackgroundColor(TmsExtensionMethods.getHexColor(baseConfigModel.getBgColor()));
            }
        }
    }

    protected abstract int getContentLayoutId();

}
