/*
 * Shows a notice, a cms content read from the backend by its code (e.g. the daily tasks' intro
 * "huodongjieshao"): start opens it under a white top bar with the given title, and the body
 * (HTML) is shown as styled text once it arrives.
 */
package com.norrenia.core.common_components.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public class NoticeDetailFragment extends BaseFragment {
    /**
     * Key under which start stores the notice code. onCreateView reads it back with
     * requireArguments, so the fragment needs arguments, as start gives it, or that call throws.
     */
    private static final String ARG_CODE = "notice_code";

    public interface NoticeApi {
        static NoticeApi getInstance() {
            // A new API object is made on each call. It is built for the "cms" key of RxHttpUtils,
            // and getNotice puts the code into the path public/notices/{code}.
            return RxHttpUtils.createApi("cms", NoticeApi.class);
        }

        @GET("public/notices/{code}")
        Observable<ContentCmsInfoEntry> getNotice(@Path("code") String code);
    }

    public static void start(Context context, String code, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        // The fragment is not added here: the router is given its class name, the title and the
        // arguments. The code then reaches it through the bundle.
        WhiteTopBarActRouter.routeAct(context, NoticeDetailFragment.class.getName(), title, "", args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView body = new TextView(inflater.getContext());
        // Converts 16 dp to pixels once and uses that value as the padding on all four sides of
        // the text.
        int padding = PixelUtil.dp2px(inflater.getContext(), 16);
        body.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(body);
        // The request starts as soon as the view is built. The scroll view is returned at once
        // with empty text and is filled when the answer arrives, so each new view fetches the
        // notice again.
        NoticeApi.getInstance().getNotice(requireArguments().getString(ARG_CODE))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ContentCmsInfoEntry>() {
                    @Override
                    protected void onSuccess(ContentCmsInfoEntry entry) {
                        // A notice with no body leaves the text empty. Html.fromHtml turns the
                        // body's tags into styled spans.
                        if (entry.getBody() != null) {
                            body.setText(Html.fromHtml(entry.getBody()));
                        }
                    }
                });
        return scrollView;
    }
}
