/*
 * Web fragment that adds a share action to the top bar's right text when it is hosted in a
 * WhiteTopBarActivity. The page can push share content through updateJSShareContent or drop it
 * through clearJSShareContent. On click, that content is shared if present. Otherwise a share is
 * built from the web view's current title and url plus a locally saved thumbnail. If there is
 * neither content nor a url, the click does nothing.
 */
package com.norrenia.core.common_components.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.uploadfile.FileUtil;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.ds.fragmentbackhandler.FragmentBackHandler;

public class TmsShareCanGoBackFragment extends CanGoBackWebFragment implements FragmentBackHandler {
    /**
     * Null means no page-provided content, so a click falls back to sharing the current url.
     */
    private ShareContent jsShareContent = null;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // The listener is attached only for this host type; any other host gets no share action
        // from this fragment.
        if(activity instanceof WhiteTopBarActivity){
            ((WhiteTopBarActivity) activity).getTopBarRightText().setOnClickListener(v -> {
                if(jsShareContent!=null){
                    // Both branches set up the popup the same way: share layout shown, delete
                    // option hidden, anchored to the clicked view.
                    BlackNumSharePopupWindow window = new BlackNumSharePopupWindow(getContext(),null,jsShareContent,null);
                    window.showShareLayout();
                    window.setDeleteVisible(false);
                    window.show(v);
                }else{
                    // no share content from the page: share the current url instead
                    if(!TextUtils.isEmpty(mAgentWeb.getWebCreator().get().getUrl())){
                        ShareContent shareContent = new ShareContent();
                        shareContent.title = mAgentWeb.getWebCreator().get().getTitle();
                        // A thumbnail is saved again on every fallback click, not cached between
                        // clicks.
                        shareContent.thumb = FileUtil.saveDrawableToLocal(getContext());
                        shareContent.url = mAgentWeb.getWebCreator().get().getUrl();
                        BlackNumSharePopupWindow window = new BlackNumSharePopupWindow(getContext(),null,shareContent,null);
                        window.showShareLayout();
                        window.setDeleteVisible(false);
                        window.show(v);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void updateJSShareContent(ShareContent shareContent) {
        this.jsShareContent = shareContent;
    }

    @Override
    public void clearJSShareContent() {
        this.jsShareContent = null;
    }
}
