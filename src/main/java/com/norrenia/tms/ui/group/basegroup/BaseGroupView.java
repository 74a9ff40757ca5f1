/*
 * Base of the group fragments. It puts the subclass layout (rootView) inside a pull-to-refresh
 * container, gives each block its parent (and so its context) and has the subclass load them,
 * then lets the subclass set the refresh state. A pull reloads the group by id from the backend
 * and hands each block the new items of the block with its id. Scrolling the content to its end
 * asks the backend for the contents after the last block's sort value and appends them to that
 * block; an empty answer ends loading more. Visibility (resume, pause, hidden) arrives through
 * BaseFragment's onVisible and onInvisible, which the subclasses pass to their blocks.
 */
package com.norrenia.tms.ui.group.basegroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.redirection.BlockGroupRedirect;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.group.IGroupView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseGroupView extends BaseFragment implements IGroupView, SwipeRefreshLayout.OnRefreshListener {
    private static final int PAGE_SIZE = 10;

    protected long groupId;
    protected List<BaseBlockView<?, ?>> blocks;
    protected View rootView;
    protected final RefreshLoader refreshLoader = new RefreshLoader();
    private SwipeRefreshLayout refreshLayout;
    private boolean loadingMore;

    /**
     * Pull-to-refresh and load-more switches; kept before the view exists and applied to it then.
     */
    public class RefreshLoader {
        private boolean refresh = true;
        private boolean loadMore;

        public void enableRefresh(boolean enable) {
            refresh = enable;
            if (refreshLayout != null) {
                refreshLayout.setEnabled(enable);
            }
        }

        public void enableLoadMore(boolean enable) {
            loadMore = enable;
        }
    }

    @Override
    public void setGroupData(long groupId, boolean cached, List<BaseBlockView<?, ?>> blocks) {
        this.groupId = groupId;
        this.blocks = blocks;
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        refreshLoader.enableRefresh(enable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        rootView = inflater.inflate(getContentLayoutId(), refreshLayout, false);
        refreshLayout.addView(rootView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(refreshLoader.refresh);
        rootView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (y > oldY && !v.canScrollVertically(1)) {
                loadMore();
            }
        });
        return refreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        if (blocks != null) {
            for (BaseBlockView<?, ?> block : blocks) {
                block.setParent(this);
            }
        }
        loadBlocks(blocks);
        setRefreshState();
    }

    protected void initView() {
    }

    /**
     * Load-more is on when the last block has a sort value to page from.
     */
    protected void checkEnableLoadMore() {
        BaseBlockView<?, ?> last = lastBlock();
        refreshLoader.enableLoadMore(last != null && last.getSortValue() != null);
    }

    private BaseBlockView<?, ?> lastBlock() {
        return blocks == null || blocks.isEmpty() ? null : blocks.get(blocks.size() - 1);
    }

    @Override
    public void onRefresh() {
        TmsApi.getInstance().getBlockGroup(groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BlockGroupRedirect.Data>() {
                    @Override
                    protected void onSuccess(BlockGroupRedirect.Data group) {
                        refreshLayout.setRefreshing(false);
                        if (blocks == null || group.getBlocks() == null) {
                            return;
                        }
                        for (BaseBlockView<?, ?> block : blocks) {
                            for (BaseDataModel<?, ?> model : group.getBlocks()) {
                                if (model.getId() == block.getBlockData().getId()) {
                                    block.updateData(model.getDataProps());
                                }
                            }
                        }
                        setRefreshState();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    private void loadMore() {
        BaseBlockView<?, ?> last = lastBlock();
        if (!refreshLoader.loadMore || loadingMore || last == null || last.getSortValue() == null) {
            return;
        }
        loadingMore = true;
        TmsApi.getInstance().getBlockContents(last.getBlockData().getId(), last.getSortValue(), PAGE_SIZE)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String answer) {
                        loadingMore = false;
                        try {
                            JSONArray page = new JSONArray(answer);
                            if (page.length() == 0) {
                                refreshLoader.enableLoadMore(false);
                            } else {
                                last.loadMoreData(page);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        loadingMore = false;
                    }
                });
    }

    protected abstract int getContentLayoutId();

    protected abstract void setRefreshState();

    protected abstract void loadBlocks(List<BaseBlockView<?, ?>> blocks);
}
