/*
 * Renders a page model passed as a serialized argument. Its header view goes into frame_header,
 * and its blocks, built in onCreate, go into a group fragment in frame_body. Popup blocks among
 * them are made visible one second after the content is placed. While the page exists it listens
 * for network changes to show or hide a no-network layout, and each time it becomes visible it
 * sets the status-bar icon mode from its header.
 */
package com.norrenia.tms.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsPageSubBinding;
import com.norrenia.tms.model.HeaderModel;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.block.BlockFactory;
import com.norrenia.tms.ui.group.GroupViewFactory;
import com.norrenia.tms.ui.header.BaseHeader;
import com.norrenia.tms.ui.header.HeaderFactory;
import com.norrenia.videoijkplayer.util.NetworkChangeManager;
import com.norrenia.videoijkplayer.util.NetworkChangeReceiver;
import com.norrenia.videoijkplayer.util.NetworkUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class SubPage extends BasePage implements NetworkChangeReceiver.OnNetworkChangeListener {

    TmsPageSubBinding binding;
    /**
     * Block views built once in onCreate and handed to the group view; they are also kept so popup
     * blocks can be reached later.
     */
    private List<BaseBlockView<?,?>> body;
    private long pageId;
    private HeaderModel headerModel;

    public static SubPage newInstance(PageModel pageModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable("page", pageModel);
        SubPage page = new SubPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tms_page_sub;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // page is read from BasePage. Without it, or without a body, body stays empty, and the
        // group view gets a null body.
        if (page != null){
            body = page.getBody() == null ? null : BlockFactory.createBlocks(page.getBody().getBlocks());
            pageId = page.getId();
            headerModel = page.getHeader();
        }

        // Registered in onCreate and removed in onDestroy, so the listener spans the whole
        // fragment lifetime, including times when there is no view.
        NetworkChangeManager.getInstance().addOnNetworkChangeListener(this);
    }

    @Override
    public void onDestroy() {
        NetworkChangeManager.getInstance().removeOnNetworkChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = TmsPageSubBinding.bind(view);
        bindHeader();
        replaceContent();
    }

    private void replaceContent() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_body, GroupViewFactory.createGroupView(pageId,false,body))
                .commit();
        if(body!=null&&!body.isEmpty()){
            for(int i=0;i<body.size();i++){
                Log.d("TAG", "replaceContent: "+ body.get(i).getClass());
                // 弹窗区块延迟显示
                if(body.get(i).getClass().getName().equals("com.norrenia.tms.ui.block.popup.PopupBlockView")){
                    int finalI = i;
                    binding.frameBody.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            body.get(finalI).setBlockVisible(true);
                        }
                    },1000);
                }
            }
        }
    }

    private void bindHeader() {
        if (headerModel != null) {
            // A null result means no header is shown, and onVisible then falls back to light mode.
            BaseHeader header = HeaderFactory.createHeader(getContext(), headerModel);
            if (header != null){
                binding.frameHeader.addView(header);
            }

        }
    }

    @Override
    public void onChange(int networkType) {
        // The no-network layout is shown only for TYPE_NOT_CONNECTED; any other type hides it.
        // A change that comes before the view exists has no layout to show.
        if (binding == null) {
            return;
        }
        View layoutNotNet = binding.getRoot().findViewById(R.id.layout_not_net);
        layoutNotNet.setVisibility(networkType == NetworkUtil.TYPE_NOT_CONNECTED ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The header at index 0 of frameHeader, added by bindHeader, decides the icon mode through
        // its isLightColor flag.
        if (binding.frameHeader.getChildAt(0) instanceof BaseHeader){
            if (((BaseHeader) binding.frameHeader.getChildAt(0)).isLightColor){
                QMUIStatusBarHelper.setStatusBarLightMode((Activity) getContext());
            }else {
                QMUIStatusBarHelper.setStatusBarDarkMode((Activity) getContext());
            }
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode((Activity) getContext());
        }


    }
}
