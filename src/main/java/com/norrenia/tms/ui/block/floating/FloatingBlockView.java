/*
 * Shows a single floating image whose size and corner radius come from the block config, and opens
 * the first data item's redirection when tapped. loadBlockView inflates the layout into the parent
 * and must run before setProps, which needs the binding. Data updates just repeat setProps.
 */
package com.norrenia.tms.ui.block.floating;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.databinding.TmsBlockFloatingBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.FloatingBlockModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsExtensionMethods;

import java.util.List;

import org.json.JSONArray;

public class FloatingBlockView extends BaseBlockView<FloatingBlockModel.Data, Config.FloatingConfig> {

    TmsBlockFloatingBinding binding;

    public FloatingBlockView(BaseDataModel<FloatingBlockModel.Data, Config.FloatingConfig> model) {
        super(model);
    }

    @Override
    protected void loadBlockView(ViewGroup parentView, Config.FloatingConfig config) {
        binding = TmsBlockFloatingBinding.inflate(LayoutInflater.from(context),parentView,true);
        // Both dimensions must be nonzero to resize; otherwise the layout's own size is kept.
        if (config!=null&&config.getFloatingHeight() != 0 && config.getFloatingWidth() != 0) {
            ViewGroup.LayoutParams params = binding.imageThumb.getLayoutParams();
            if (params != null) {
                params.height = Util.dp2px(context, config.getFloatingHeight());
                params.width = Util.dp2px(context, config.getFloatingWidth());
                binding.imageThumb.setLayoutParams(params);
            }
        }
        if (config!=null) {
            // Radius is converted from dp like the width and height above.
            binding.imageThumb.setRadius(Util.dp2px(context, config.getFloatingRadius()));
        }
    }

    @Override
    protected void setProps(List<FloatingBlockModel.Data> data) {
        // Only the first element is shown; an empty or invalid list leaves the image and click
        // listener unchanged.
        if (CommonExtensionMethods.isValid(data)) {
            TmsExtensionMethods.loadImage(binding.imageThumb, data.get(0).getCoverImage());
            // Each call replaces the previous listener, and the lambda reads from the list passed
            // to this call.
            binding.imageThumb.setOnClickListener(v -> {
                TmsRouter.routeRedirect(context,"",data.get(0).getRedirection());
            });
        }
    }

    @Override
    protected void updateDataProps(List<FloatingBlockModel.Data> data) {
        setProps(data);
    }

    @Override
    public String getSortValue() {
        // Always null: the block keeps no list whose last item could supply a sort value.
        return null;
    }

    @Override
    public String getType() {
        return "floating";
    }

    @Override
    public void loadMoreData(JSONArray jarray) {
    }
}
