/*
 * Provides the base for a page block that binds a data model, holding items of type D and a UI
 * config of type C, to an Android view. The owning group calls setParent first, which supplies the
 * Context, and then loadBlock, which has the subclass build its view from the config and then fill
 * it with the model's initial items. Later lists arrive through updateData, which copies them into
 * a List<D> and hands them to updateDataProps. Visibility is tracked here, so subclasses react
 * only through onVisible and onInVisible.
 */
package com.norrenia.tms.ui.block;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.ui.group.basegroup.BaseGroupView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public  abstract class  BaseBlockView<D,C> {

    private static final String TAG = "BaseBlockView";
    protected BaseGroupView groupView;
    protected Context context;
    protected BaseDataModel<D,C> blockData;
    /**
     * Starts false, so an early setBlockVisible(false) fires no callback, while the first
     * setBlockVisible(true) fires onVisible.
     */
    private boolean visibleToUser;
    public BaseBlockView(BaseDataModel<D,C> blockData){
        this.blockData = blockData;
    }
    public BaseDataModel<D,C> getBlockData() {
        return blockData;
    }


    public void setBlockVisible(boolean visible){
        // Callbacks fire only on a real change, so repeating true, true calls onVisible once.
        if(visibleToUser != visible){
            if(visible){
                onVisible();
            }else {
                onInVisible();
            }
        }
        visibleToUser = visible;
    }
    public void onVisible(){
        Log.d(TAG, "onVisible: "+getClass().getName());
    }

    public void onInVisible(){
        Log.d(TAG, "onInVisible: "+getClass().getName());
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void onResume(){

    }
    public void onPause(){

    }
    public void onDestroy(){

    }

    public BaseGroupView getParent() {
        return groupView;
    }

    public void setParent(BaseGroupView groupView) {
        this.groupView = groupView;
        // Subclasses inflate with this context in loadBlockView, so setParent must run before
        // loadBlock.
        context = groupView.getContext();
    }

    public void updateData(List<?> object){
        // A null list is ignored, but an empty list still reaches updateDataProps and can clear
        // the block.
        if (object == null){
            return;
        }
        List<D> datas = covertData(object);
        updateDataProps(datas);
    }

    public void loadBlock(ViewGroup parent){
        // The view is built before setProps runs, because subclasses fill views or adapters that
        // loadBlockView creates.
        loadBlockView(parent,blockData.getUiProps().getConfig());
        setProps(blockData.getDataProps());


    }

    protected List<D> covertData(List<?> object){
        List<D> list = new ArrayList<>();
        for (Object data : object) {
            try {
                // Because D is erased at run time, this cast is not checked here; a mismatched
                // element only fails where a subclass reads it as D.
                D d = (D) data;
                list.add(d);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    protected  abstract void loadBlockView(ViewGroup parent,C config );

    protected abstract void setProps(List<D> datas);

    public abstract String getType();

    protected abstract void updateDataProps(List<D> datas);

    public abstract void loadMoreData(JSONArray datas);
    public abstract String getSortValue();

    /**
     * Default is a no-op; subclasses override it to react to scrolling of the enclosing layout.
     */
    public void setBlockScroll(ConsecutiveScrollerLayout consecutiveScrollerLayout,int l,int t,int oldl,int oldt){

    }
}
