/*
 * The contract of the recommended-accounts block: the presenter loads the recommended accounts and
 * follows or unfollows one; the view shows the list and flips one account's button once the
 * backend agreed.
 */
package com.norrenia.tms.ui.block.recommend;

import java.util.List;

public interface IContract {

    interface View {
        void getRecommendDataSucceed(List<RecommendData> list);

        void focusSucceed(long id);
    }

    interface Presenter {
        void getRecommendData();

        /** follow true follows the account, false unfollows it. */
        void focus(long id, boolean follow);
    }
}
