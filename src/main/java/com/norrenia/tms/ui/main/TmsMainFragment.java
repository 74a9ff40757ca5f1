/*
 * The main screen's content: the home page that the main settings name, with its footer tabs.
 * It is a PlaceholderPage whose fetch asks for the home page id, after fetching the main
 * settings first when they are not loaded yet (the app started before its API url was set, or
 * the first fetch failed); the page is marked as the home page before PageFactory builds it.
 */
package com.norrenia.tms.ui.main;

import com.norrenia.tms.model.MainSettingsModel;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.repo.MainSettingsManager;
import com.norrenia.tms.ui.page.PlaceholderPage;
import com.norrenia.tms.ui.page.PlaceholderPageContract;
import com.norrenia.tms.ui.page.PlaceholderPagePresenter;

public class TmsMainFragment extends PlaceholderPage {

    public TmsMainFragment() {
        setArguments(PlaceholderPage.getBundle(0, true));
    }

    @Override
    protected PlaceholderPageContract.Presenter getPresenter() {
        return new PlaceholderPagePresenter() {
            @Override
            public void getPage(long pageId) {
                MainSettingsModel settings = MainSettingsManager.getInstance().getMainSettings();
                if (settings != null) {
                    super.getPage(settings.getHomePageId());
                    return;
                }
                showLoading();
                MainSettingsManager.getInstance().getNetMainSettingsObservable().subscribe(
                        loaded -> super.getPage(loaded.getHomePageId()),
                        e -> {
                            if (mView != null) {
                                mView.showErrorView();
                            }
                        });
            }
        };
    }

    @Override
    public void getPageSucceed(PageModel pageModel) {
        pageModel.setHomePage(true);
        super.getPageSucceed(pageModel);
    }
}
