/*
 * Fetches a page definition by its numeric id and adjusts the host's top bar or status-bar strip
 * to suit it. It then shows the fragment that PageFactory builds for that page inside
 * frame_container. The arguments are read in onCreate, and the fetch starts in lazyInit and again
 * on a LoadSir reload. The result comes back through getPageSucceed, show404 or showErrorView. A
 * LoadService wraps the fragment's layout so the loading, error, not-found and content states swap
 * in place, and the fetched PageModel is kept so a recreated view is rebuilt from it without
 * another fetch.
 */
package com.norrenia.tms.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.tms.R;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.ui.group.MenuGroupView;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.norrenia.tms.widgets.TmsErrorLayoutCallback;
import com.norrenia.tms.widgets.TmsLoadingLayoutCallback;
import com.norrenia.tms.widgets.TmsNotExistLayoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Objects;

/**
 * 按 pageId 加载页面数据并展示对应的页面
 */

public class PlaceholderPage extends BaseMvpFragment<PlaceholderPageContract.Presenter> implements PlaceholderPageContract.View {

    /**
     * Wraps the view returned by the base class; every state method below switches what it shows.
     */
    LoadService loadService;
    private long pageId;
    /**
     * Last fetched page. It is null until the first success, and onViewCreated checks it to
     * rebuild the content after the view is recreated.
     */
    PageModel pageModel;
    private boolean showFooter;
    private View viewStatusBar;

    /**
     * Builds the same arguments as newInstance, for callers that create the fragment another way;
     * the keys must match those read in onCreate.
     */
    public static Bundle getBundle(long pageId, boolean showFooter){
        Bundle bundle = new Bundle();
        bundle.putLong("pageId", pageId);
        bundle.putBoolean("showFooter", showFooter);
        return bundle;
    }

    public static PlaceholderPage newInstance(long pageId, boolean showFooter) {
        Bundle bundle = new Bundle();
        bundle.putLong("pageId", pageId);
        bundle.putBoolean("showFooter", showFooter);
        PlaceholderPage fragment = new PlaceholderPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pageId stays 0 and showFooter stays false, and 0 is then the id sent
        // to the presenter.
        if (getArguments() != null) {
            pageId = getArguments().getLong("pageId");
            showFooter = getArguments().getBoolean("showFooter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base view is registered with LoadSir and the returned load layout becomes the
        // fragment root, so onViewCreated receives the wrapper and finds views inside it by id.
        // Retrying from the error or not-found layout repeats the same fetch.
        loadService = LoadSir.getDefault().register(super.onCreateView(inflater, container, savedInstanceState), new Callback.OnReloadListener(){
            @Override
            public void onReload(View v) {
                mPresenter.getPage(pageId);
            }
        });
        return loadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before the cached model is replayed, because checkTopHeader returns early
        // while this is null.
        viewStatusBar = view.findViewById(R.id.view_status_bar);
        if (pageModel != null) {
            getPageSucceed(pageModel);
        }
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        mPresenter.getPage(pageId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tms_page_placeholder;
    }

    @Override
    protected PlaceholderPageContract.Presenter getPresenter() {
        return new PlaceholderPagePresenter();
    }

    @Override
    public void getPageSucceed(PageModel pageModel) {
        this.pageModel = pageModel;
        checkTopHeader();
        // A null result means no fragment fits the page, and it is shown as not found instead of
        // an empty container; so does another placeholder, which would only fetch this page again.
        Fragment fragment = PageFactory.createPage(pageModel, showFooter);
        if (fragment == null || fragment instanceof PlaceholderPage) {
            show404();
        } else {
            replaceContent(fragment);
        }
    }

    private void replaceContent(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Replacing rather than adding keeps a single child when the content is rebuilt after the
        // view is recreated. The commit runs later, so showSuccess below reveals the container
        // before the child is attached.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit();
        showNormalView();
    }

    private void checkTopHeader() {

        // Does nothing before the view exists; onViewCreated calls getPageSucceed again to apply
        // it then.
        if (pageModel == null || viewStatusBar == null) return;

        // In a WhiteTopBarActivity the activity's own bar is styled. Its background takes the
        // page's bgColor, its title is set to the page name only while still empty, and it is
        // hidden when the page brings its own header.
        if (getActivity() instanceof WhiteTopBarActivity) {
            if (pageModel.getUiProps() != null && pageModel.getUiProps().getConfig() != null && !TextUtils.isEmpty(pageModel.getUiProps().getConfig().getBgColor())) {
                ((WhiteTopBarActivity) getActivity()).setTopBarBackground(TmsExtensionMethods.getHexColor(pageModel.getUiProps().getConfig().getBgColor()));
            }
            if (TextUtils.isEmpty(((WhiteTopBarActivity) getActivity()).getTopBarTitleText().getText())){
                ((WhiteTopBarActivity) getActivity()).setTitleText(pageModel.getName());
            }
            if (pageModel.getHeader() != null) {
                ((WhiteTopBarActivity) getActivity()).setHeaderVisiable(false);
            } else {
                pageModel.setHeader(null);
            }

        } else {
            // Elsewhere the in-page strip stands in for the status bar. It is hidden when the page
            // has a header or sits inside a MenuGroupView, and shown otherwise.
            if (pageModel.getHeader() != null) {
                viewStatusBar.setVisibility(View.GONE);
            } else {
                if (getParentFragment() != null) {
                    if (getParentFragment() instanceof MenuGroupView) {
                        viewStatusBar.setVisibility(View.GONE);
                    } else {
                        showStatusBar();
                    }
                } else {
                    showStatusBar();
                }
            }
        }



    }

    private void showStatusBar() {
        viewStatusBar.setVisibility(View.VISIBLE);
        // Light mode is set first so it stays in force when the config has no bgColor or reading
        // it throws.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        try {
            if (!TextUtils.isEmpty(Objects.requireNonNull(pageModel.getUiProps().getConfig()).getBgColor())) {
                int color = TmsExtensionMethods.getHexColor(pageModel.getUiProps().getConfig().getBgColor());
                viewStatusBar.setBackgroundColor(color);
                // The strip colour decides the icon mode: light mode for a light background, dark
                // mode otherwise.
                if (TmsExtensionMethods.isLightColor(color)) {
                    QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
                } else {
                    QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void show404() {
        loadService.showCallback(TmsNotExistLayoutCallback.class);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        loadService.showCallback(TmsLoadingLayoutCallback.class);
    }

    @Override
    public void showNormalView() {
        super.showNormalView();
        loadService.showSuccess();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        loadService.showCallback(TmsErrorLayoutCallback.class);
    }
}
