/*
 * The group of a block group that came without its blocks (a location's group, or a page with
 * an empty body): it loads the group by id from the backend and shows it through
 * GroupViewFactory in its frame. LoadSir shows loading, an error that retries on a tap, and the
 * empty state when the group holds no blocks.
 */
package com.norrenia.tms.ui.group.placeholdergroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.redirection.BlockGroupRedirect;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.block.BlockFactory;
import com.norrenia.tms.ui.group.GroupViewFactory;
import com.norrenia.tms.ui.group.IGroupView;
import com.norrenia.tms.widgets.TmsEmptyLayoutCallback;
import com.norrenia.tms.widgets.TmsErrorLayoutCallback;
import com.norrenia.tms.widgets.TmsLoadingLayoutCallback;

import java.util.List;

public class PlaceholderGroup extends BaseFragment implements IGroupView {
    private long groupId;
    private boolean cached;
    private boolean refreshEnable = true;
    private LoadService loadService;

    @Override
    public void setGroupData(long groupId, boolean cached, List<BaseBlockView<?, ?>> blocks) {
        this.groupId = groupId;
        this.cached = cached;
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
        if (isAdded() && getChildFragmentManager().findFragmentById(R.id.frame_layout) instanceof IGroupView) {
            ((IGroupView) getChildFragmentManager().findFragmentById(R.id.frame_layout)).setRefreshEnable(enable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tms_group_frame, container, false);
        loadService = LoadSir.getDefault().register(view, v -> loadGroup());
        return loadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            loadGroup();
        }
    }

    private void loadGroup() {
        loadService.showCallback(TmsLoadingLayoutCallback.class);
        TmsApi.getInstance().getBlockGroup(groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BlockGroupRedirect.Data>() {
                    @Override
                    protected void onSuccess(BlockGroupRedirect.Data group) {
                        if (getView() == null) {
                            return;
                        }
                        if (CommonExtensionMethods.isEmpty(group.getBlocks())) {
                            loadService.showCallback(TmsEmptyLayoutCallback.class);
                            return;
                        }
                        Fragment fragment = GroupViewFactory.createGroupView(groupId, cached, BlockFactory.createBlocks(group.getBlocks()));
                        if (fragment instanceof IGroupView) {
                            ((IGroupView) fragment).setRefreshEnable(refreshEnable);
                        }
                        getChildFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
                        loadService.showSuccess();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            loadService.showCallback(TmsErrorLayoutCallback.class);
                        }
                    }
                });
    }
}
