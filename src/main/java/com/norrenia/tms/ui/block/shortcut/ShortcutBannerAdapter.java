/*
 * Feeds a Banner in which each page holds a list of shortcut items. Every page view is a
 * RecyclerView, and binding a page gives it a layout manager and an ItemAdapter chosen from the
 * shortcut config. Pages arrive through setDatas from ShortcutBlockView, which has already split
 * them when paging is on. Tapping an item routes to its redirection, along with its title.
 */
package com.norrenia.tms.ui.block.shortcut;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.ShortcutBlockModel;
import com.norrenia.tms.router.TmsRouter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ShortcutBannerAdapter extends BannerAdapter<List<ShortcutBlockModel.Data>, BaseViewHolder> {
    Config.ShortcutConfig config;

    public ShortcutBannerAdapter(Config.ShortcutConfig config) {
        // Starts with no pages; ShortcutBlockView supplies them later through setDatas.
        super(null);
        this.config = config;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        // Nested scrolling is turned off so the page's inner list does not join nested scrolling
        // with its parents.
        recyclerView.setNestedScrollingEnabled(false);
        // MATCH_PARENT for both width and height, so each page list fills its banner page.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(recyclerView);
    }

    @Override
    public void onBindView(BaseViewHolder holder, List<ShortcutBlockModel.Data> data, int position, int size) {
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        Context context = recyclerView.getContext();
        // With no config the page stays empty, with no layout manager or adapter attached.
        if (config == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = null;
        ItemAdapter adapter = null;

        // A paged page is a grid of itemCount columns; its rows come from the slicing in
        // ShortcutBlockView.getListData.
        if (config.getSupportPaging()) {
            layoutManager = new GridLayoutManager(context, config.getItemCount());
        } else {
            if (config.getRowCount() == 1) {
                // With more items than columns in one row, the page becomes a list that scrolls
                // sideways, and ItemAdapter fixes item widths for this same case. Otherwise all
                // items fit in one grid row.
                if (data.size() > config.getItemCount()) {
                    layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                } else {
                    layoutManager = new GridLayoutManager(context, config.getItemCount());
                }
            } else {
                // several rows without paging: show only the first rowCount rows
                layoutManager = new GridLayoutManager(context, config.getItemCount());
                // For example, itemCount 4 and rowCount 3 keep at most 12 items; Math.min keeps
                // the end index inside shorter lists.
                data = data.subList(0, Math.min(config.getItemCount() * config.getRowCount(), data.size()));
                adapter = new ItemAdapter(config, data);
            }
        }
        // Every branch except the multi-row one leaves adapter unset, so it is built here over the
        // full page list.
        if (adapter == null) {
            adapter = new ItemAdapter(config, data);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            ShortcutBlockModel.Data item = (ShortcutBlockModel.Data) adapter1.getItem(position1);
            // Null items are ignored rather than routed.
            if (item != null) {
                TmsRouter.routeRedirect(view.getContext(), item.getTitle(), item.getRedirection());
            }
        });

    }
}
