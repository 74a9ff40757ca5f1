/*
 * Shows a vertical list of community posts and keeps each post's like, attitude and favourite
 * state current for the logged-in user. New data goes into the adapter, then the presenter is
 * asked for follows and for per-post user operations; its callbacks merge results into the
 * adapter's items, cache them and redraw. RxBus intents update like state from elsewhere in the
 * app. loadBlockView must run first, as it creates the presenter and adapter that every other
 * method uses.
 */
package com.norrenia.tms.ui.block.friends;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.common_components.serviceaccount.FriendsUserOperations;
import com.norrenia.core.common_components.serviceaccount.TmsUserOperationsCacheManager;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.UserFollowsBean;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CommunityContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.ds.http.utils.GsonUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsBlockView extends BaseBlockView<CommunityContent, Config.FriendsConfig> implements IFriendsContract.IFriendsView {

    TmsVerticalListBlockBinding binding;
    FriendAdapter friendAdapter;
    FriendsPresenter friendsPresenter;
    /**
     * The RxBus subscription of the latest load, released when the block loads again or is
     * destroyed.
     */
    Disposable refreshDisposable;

    public FriendsBlockView(BaseDataModel<CommunityContent, Config.FriendsConfig> model) {
        super(model);
    }

    @Override
    protected void loadBlockView(ViewGroup parentView, Config.FriendsConfig config) {
        // Created before the adapter so setProps and RxBus handlers can use it.
        friendsPresenter = new FriendsPresenter(this);
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), parentView, true);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        if (config != null) {
            binding.recyclerContent.setBackgroundColor(TmsExtensionMethods.getHexColor(config.getBackgroundColor()));
        }
        friendAdapter = new FriendAdapter(config);
        binding.recyclerContent.setAdapter(friendAdapter);
        // Opens the item at the tapped position in the adapter's current data, which includes
        // appended pages.
        friendAdapter.setOnItemClickListener((adapter, view, position) -> TmsRouter.routeContent(view.getContext(), friendAdapter.getData().get(position)));
        if (config != null) {
            // Spacing, radii and backgrounds apply only with a config; without one the layout's
            // defaults remain.
            TmsBlockUiConfigs uiConfigs = new TmsBlockUiConfigs(config.getBackgroundColor(), config.getBlockBackgroundColor(), config.getBorderBottomLeftRadius(), config.getBorderBottomRightRadius(), config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(), config.getMarginBottom(), config.getMarginLeft(), config.getMarginRight(), config.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.recyclerContent, uiConfigs);
        }
        checkRefresh();
    }

    @Override
    protected void setProps(List<CommunityContent> communityContents) {
        friendAdapter.setNewData(communityContents);
        // Unlike updateDataProps, follows are always asked for here, even when cached; the
        // presenter skips the request for a signed-out reader.
        friendsPresenter.getUserFollows();
        getUserOperationsRequest(communityContents);
    }

    @Override
    public void updateDataProps(List<CommunityContent> communityContents) {
        friendAdapter.setNewData(communityContents);
        // Follows are refetched only when none are cached and the user is logged in.
        if (!UserStateCacheManager.hasCacheFollows() && AppUserManager.getInstance().isLogin()) {
            friendsPresenter.getUserFollows();
        }
        getUserOperationsRequest(communityContents);
    }

    @Override
    public String getSortValue() {
        // The last item's sort value is returned, or null for an empty list.
        if (CollectionUtil.isValid(friendAdapter.getData()))
            return friendAdapter.getData().get(friendAdapter.getItemCount() - 1).getSortValue();
        return null;
    }

    @Override
    public void loadMoreData(JSONArray jarray) {
        List<CommunityContent> communityContents = GsonUtils.getArray(jarray.toString(), CommunityContent.class);
        friendAdapter.addData(communityContents);
        // Operations are requested only for the appended batch, not the whole list.
        getUserOperationsRequest(communityContents);
    }

    public void checkRefresh() {
        if (refreshDisposable != null)
            refreshDisposable.dispose();
        refreshDisposable = RxBus.getInstance().toObserverable(Intent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> {
                    // The first action only redraws; the second also updates like state on
                    // matching posts.
                    if (intent.getAction().equals(FriendsPresenter.ACTION_UPDATE_FOLLOW)) {
                        friendAdapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("com.ds.app.util.IntentConstants_UPDTA_USER_OPERATIONS")) {
                        long id = intent.getLongExtra("threadId", 0L);
                        int likeType = intent.getIntExtra("likeType", 0);
                        // A likeType of 0, also the default when absent, changes nothing; 1 sets
                        // liked and any other value unsets it, on every item whose id matches.
                        if (likeType != 0) {
                            List<CommunityContent> currentContents = friendAdapter.getData();
                            for (int i = 0; i < currentContents.size(); i++) {
                                if (currentContents.get(i).getRelatedData().getId() == id) {
                                    if (likeType == 1)
                                        currentContents.get(i).getRelatedData().setLikeCount(true);
                                    else
                                        currentContents.get(i).getRelatedData().setLikeCount(false);
                                }
                            }
                        }
                        friendAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void getUserFollows(UserFollowsBean userFollowsBean) {
        friendAdapter.notifyDataSetChanged();
    }

    public void getUserOperationsRequest(List<CommunityContent> communityContents) {
        // Nothing is requested when logged out.
        if (AppUserManager.getInstance().isLogin()) {
            // Ids are joined with commas, so posts 7, 9 and 12 give "7,9,12"; an empty list leaves
            // "" and skips the request.
            String ids = "";
            for (int i = 0; i < communityContents.size(); i++) {
                if (i == 0)
                    ids = ids + communityContents.get(i).getRelatedData().getId();
                else
                    ids = ids + "," + (communityContents.get(i).getRelatedData().getId());
            }
            if (!TextUtils.isEmpty(ids))
                friendsPresenter.getUserOperations(ids);
        }
    }


    @Override
    public void getUserOperations(String userOperations) {
        // Walks all current items, including earlier pages, but changes only those whose id
        // appears as a key in the response.
        List<CommunityContent> currentContents = friendAdapter.getData();
        if (!TextUtils.isEmpty(userOperations)) {
            try {
                // A JSONException can come only from parsing the whole string here, so malformed
                // input leaves items and the cache unchanged.
                JSONObject jsonObject = new JSONObject(userOperations);
                Map<String, FriendsUserOperations> map = new HashMap<>();
                for (int i = 0; i < currentContents.size(); i++) {
                    if (jsonObject.has("" + (currentContents.get(i).getRelatedData().getId()))) {
                        Object value = jsonObject.opt("" + (currentContents.get(i).getRelatedData().getId()));
                        FriendsUserOperations threadOperation = new Gson().fromJson(value.toString(), FriendsUserOperations.class);
                        currentContents.get(i).getRelatedData().setAttitude(threadOperation.getAttitude());
                        currentContents.get(i).getRelatedData().setCollect(threadOperation.isFavorited());
                        map.put("" + currentContents.get(i).getRelatedData().getId(), threadOperation);
                    }
                }
                // The map holds only the operations found in this response.
                TmsUserOperationsCacheManager.cacheOperations(map);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Redraws even when the response was empty or failed to parse.
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFollow() {

    }

    @Override
    public void notifyTopicLike() {

    }

    @Override
    public void notifyCommentLike() {

    }

    @Override
    public void notifyCollect() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshDisposable != null)
            refreshDisposable.dispose();
    }

    @Override
    public String getType() {
        return "friends";
    }
}
