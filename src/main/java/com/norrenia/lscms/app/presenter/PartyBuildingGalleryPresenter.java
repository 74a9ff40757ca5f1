/*
 * Loads party gallery data for the attached view: details by id, block pages for a banner and a
 * list, and CMS content that is merged into a block page. Each request goes through
 * Transformer.switchSchedulers into a CommonObserver. A success is sent to the view method that
 * matches the call. A failure runs the base onError and then the view's onError.
 * getContentListMulit expects a blocks bean obtained earlier and fills it with video, publisher
 * and count data from the CMS before giving it back to the view.
 */
package com.norrenia.lscms.app.presenter;

import com.norrenia.core.mvp.presenter.BaseMvpPresenter;
import com.norrenia.liveshop.core.http.exception.ApiException;
import com.norrenia.liveshop.core.http.interceptor.Transformer;
import com.norrenia.liveshop.core.http.observer.CommonObserver;
import com.norrenia.lscms.api.CmsApi;
import com.norrenia.lscms.api.DangZhengApiHelper;
import com.norrenia.lscms.app.contract.PartyBuildingGalleryContract;
import com.norrenia.lscms.app.model.ContentCmsEntry;
import com.norrenia.lscms.app.model.PartyGalleryBlocksBean;
import com.norrenia.lscms.app.model.PartyGalleryDetailsBean;

import java.util.List;
import java.util.Map;

public class PartyBuildingGalleryPresenter extends BaseMvpPresenter<PartyBuildingGalleryContract.View> implements PartyBuildingGalleryContract.Presenter{

    @Override
    public void getPartyGalleryDetails(long id) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyGalleryDetails(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyGalleryDetailsBean>() {
                    @Override
                    protected void onSuccess(PartyGalleryDetailsBean partyGalleryDetailsBean) {
                        mView.getPartyGalleryDetails(partyGalleryDetailsBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }

    /**
     * Calls the same blocks endpoint as getPartyGalleryBlocksList; only the view callback differs,
     * so the caller's map decides what comes back for the banner.
     */
    @Override
    public void getPartyGalleryBlocksBanner(long id, Map<String, Object> map) {
        DangZhengApiHelper.getDangZhengApi()
        .getPartygalleryBlocks(id,map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyGalleryBlocksBean>() {
                    @Override
                    protected void onSuccess(PartyGalleryBlocksBean partyGalleryBlocksBean) {
                        mView.getPartyGalleryBlocksBanner(partyGalleryBlocksBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }

    /**
     * Same request as the banner call, but the result goes to getPartyGalleryBlocksList so the
     * view can handle it apart from the banner.
     */
    @Override
    public void getPartyGalleryBlocksList(long id, Map<String, Object> map) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartygalleryBlocks(id,map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyGalleryBlocksBean>() {
                    @Override
                    protected void onSuccess(PartyGalleryBlocksBean partyGalleryBlocksBean) {
                        mView.getPartyGalleryBlocksList(partyGalleryBlocksBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }


    /**
     * Fills partyGalleryBlocksBean in place from the CMS entries named by ids, then hands the same
     * bean to the view.
     */
    @Override
    public void getContentListMulit(String ids, PartyGalleryBlocksBean partyGalleryBlocksBean) {
        CmsApi.getInstance().getContentListMulti(ids)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<ContentCmsEntry>>() {
                    @Override
                    protected void onSuccess(List<ContentCmsEntry> list) {
                        // A null or empty CMS list skips the merge, and the blocks bean still
                        // reaches the view unchanged.
                        if (list != null && !list.isEmpty()) {
                            // For each CMS entry, the blocks are scanned in order until one has a
                            // matching cms_content_id.
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < partyGalleryBlocksBean.getData().size(); j++) {
                                    ContentCmsEntry content = list.get(i);
                                    PartyGalleryBlocksBean.DataBean dataBean = partyGalleryBlocksBean.getData().get(j);
                                    if (content.getId() == dataBean.getCms_content_id()) {
                                        Object video_id_obj = content.getFieldsMap().get("video_id");
                                        // Stays -1 when the entry has no video_id field and no
                                        // body videos.
                                        long video_id = -1;
                                        if (video_id_obj != null) {
                                            // The field is parsed through its string form and
                                            // rounded, so a value stored as 123.0 gives 123, and
                                            // 12.6 gives 13.
                                            video_id = Math.round(Double.parseDouble(video_id_obj.toString()));
                                        } else {
                                            // When the fields map has no video_id, the first id in
                                            // the body's video list is used.
                                            ContentCmsEntry.BodyComponents body = content.getBody_components();
                                            if (body != null && body.getVideos() != null && body.getVideos().size() > 0) {
                                                video_id = body.getVideos().get(0);
                                            }
                                        }
                                        dataBean.setVideoId(video_id);
                                        dataBean.setPublisher_id(content.getPublisher_id());
                                        dataBean.setPublisher_avatar_url(content.getPublisher_avatar_url());
                                        dataBean.setPublisher_nickname(content.getPublisher_nickname());
                                        dataBean.setView_count(content.getView_count());
                                        dataBean.setLike_count(content.getLike_count());
                                        // Stops at the first matching block, so if another block
                                        // has the same cms_content_id, this entry does not fill
                                        // it.
                                        break;
                                    }
                                }

                            }
                        }
                        // Called whether or not any block matched.
                        mView.getContentListMulit(partyGalleryBlocksBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }
}
