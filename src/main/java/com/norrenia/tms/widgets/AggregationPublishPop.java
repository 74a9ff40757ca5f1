/*
 * Shows a drop-down popup list of redirect menu items anchored below a given view, and tapping an
 * item closes the popup and routes to that item's redirection. The constructor stores the anchor,
 * right padding and menu data and then builds the content view and adapter straight away. showPop
 * only wraps that prebuilt view in a CustomPopWindow. The customPopWindow field is shared between
 * showPop, which sets it, and the item click handler, which dismisses and clears it.
 */
package com.norrenia.tms.widgets;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.core.widget.procamera.CustomPopWindow;
import com.norrenia.tms.R;
import com.norrenia.tms.model.redirection.PopoverMenuRedirect;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.header.AggregationPopAdapter;

import java.util.List;

public class AggregationPublishPop {
    private Context mContext;
    private View locationView;
    private PopoverMenuRedirect.Data data;

    private View view;
    private int xoff =0;
    private CustomPopWindow customPopWindow;

    private RelativeLayout aggragation_root_ll;
    private RecyclerView aggragation_recycler;

    private AggregationPopAdapter adapter;

    public AggregationPublishPop(Context mContext, View locationView, int xoff, PopoverMenuRedirect.Data data) {
        this.mContext = mContext;
        this.locationView = locationView;
        this.xoff = xoff;
        this.data = data;
        initPop();
    }

    public void initPop(){
        view = LayoutInflater.from(mContext).inflate(R.layout.tms_aggregation_publish_pop, null);
        aggragation_root_ll = view.findViewById(R.id.aggragation_root_ll);
        aggragation_recycler = view.findViewById(R.id.aggragation_recycler);
        // xoff becomes the root's right padding, so a larger value moves the list further in from
        // the popup's right edge.
        aggragation_root_ll.setPadding(0,0,xoff,0);
        aggragation_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AggregationPopAdapter();
        aggragation_recycler.setAdapter(adapter);
        aggragation_recycler.setNestedScrollingEnabled(false);
        // With no items the adapter stays empty and no click listener is attached, so the popup
        // shows nothing to tap.
        if (!data.getItems().isEmpty()){
            adapter.setNewData(data.getItems());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The window is dismissed before routing, and nulling the field means a later
                    // tap does not try to dismiss the same window again.
                    if (customPopWindow != null){
                        customPopWindow.dissmiss();
                        customPopWindow = null;
                    }
                    List<PopoverMenuRedirect.ItemsData> datas = adapter.getData();
                    if (!datas.isEmpty()){
                        TmsRouter.routeRedirect(mContext,"",datas.get(position).getRedirection());
                    }
                }
            });
        }
    }
    public void showPop(){
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .size(WRAP_CONTENT, WRAP_CONTENT) //显示大小
                .create().showAsDropDown(locationView, 0, 0);
    }
}
