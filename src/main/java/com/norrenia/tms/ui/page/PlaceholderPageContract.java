/*
 * The contract of PlaceholderPage: the presenter fetches a page by id; the view gets the page,
 * the not-exist state for an id the backend does not know, or its loading and error states.
 */
package com.norrenia.tms.ui.page;

import com.norrenia.tms.model.PageModel;

public interface PlaceholderPageContract {

    interface Presenter {
        void getPage(long pageId);
    }

    interface View {
        void getPageSucceed(PageModel pageModel);

        void show404();

        void showLoading();

        void showNormalView();

        void showErrorView();
    }
}
