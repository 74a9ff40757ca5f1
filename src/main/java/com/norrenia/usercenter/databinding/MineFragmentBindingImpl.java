/*
 * Shows an Account.UserBean on the mine-fragment layout. The constructor takes all 31 views from
 * the inflated hierarchy once. setUserInfo stores the bean, sets a dirty bit and requests a
 * rebind, and executeBindings runs later as the binding's pass. That pass takes and clears the
 * dirty bits under the object's lock, then writes the nickname, level icon, level name and four
 * counts into seven views. The views listed in sViewsWithIds are only handed to the superclass,
 * with no binding logic here.
 */
package com.norrenia.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.core.utils.StringUtil;
import com.norrenia.usercenter.BR;
import com.norrenia.usercenter.R;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array, covering slots 8 to 30; slots 1 to 7
     * are absent here and are the views the constructor keeps in the mboundView fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baiyu_bg_view, 8);
        sViewsWithIds.put(R.id.mine_top_bottom_bg, 9);
        sViewsWithIds.put(R.id.mine_top_bg, 10);
        sViewsWithIds.put(R.id.mine_login_yes, 11);
        sViewsWithIds.put(R.id.backImgV, 12);
        sViewsWithIds.put(R.id.mineSetImgV, 13);
        sViewsWithIds.put(R.id.image_user, 14);
        sViewsWithIds.put(R.id.mineLevel, 15);
        sViewsWithIds.put(R.id.mineCenterTextV, 16);
        sViewsWithIds.put(R.id.mine_login_no, 17);
        sViewsWithIds.put(R.id.mine_info_num, 18);
        sViewsWithIds.put(R.id.mineZan, 19);
        sViewsWithIds.put(R.id.mineShoucang, 20);
        sViewsWithIds.put(R.id.mineGuangzhu, 21);
        sViewsWithIds.put(R.id.minefengsi, 22);
        sViewsWithIds.put(R.id.mine_center_enter, 23);
        sViewsWithIds.put(R.id.mineXiaoXi, 24);
        sViewsWithIds.put(R.id.mineMessageIcon, 25);
        sViewsWithIds.put(R.id.mineYaoQing, 26);
        sViewsWithIds.put(R.id.mineRengWu, 27);
        sViewsWithIds.put(R.id.mineJiLv, 28);
        sViewsWithIds.put(R.id.mine_center_invatation, 29);
        sViewsWithIds.put(R.id.recycler_mine_enter, 30);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the root hierarchy and fills a 31-slot array, indices 0 to 30, so the size
     * must stay one above the highest slot used in sViewsWithIds.
     */
    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order exactly; slot 0 is the
     * root NestedScrollView, and the 0 means no observable fields are tracked.
     */
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[8]
            , (com.norrenia.core.widget.CircleImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            );
        // mboundView1 to mboundView7 are the targets of executeBindings; each tag is cleared once
        // the view has been taken from the array.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mineNestScrollView.setTag(null);
        // invalidateAll runs last so the first binding pass writes every view even if setUserInfo
        // is never called, which with a null bean shows empty text and zero counts.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x4; executeBindings tests mask 0x5 (userInfo bit
     * 0x1 plus this bit), so after construction 0x4 & 0x5 = 0x4 and a full refresh happens.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than userInfo and R, telling the caller the variable was not
     * taken by this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((com.norrenia.modulecommon.usercenter.model.Account.UserBean) variable);
        }
        else if (BR.R == variableId) {
            setR((com.norrenia.usercenter.R) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is set, so the rebind it requests reads the new
     * bean; notifyPropertyChanged also tells this binding's own observers.
     */
    public void setUserInfo(@Nullable com.norrenia.modulecommon.usercenter.model.Account.UserBean UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    /**
     * Only stores the value; it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mR.
     */
    public void setR(@Nullable com.norrenia.usercenter.R R) {
        this.mR = R;
    }

    /**
     * Always false, consistent with zero observable fields being passed to the superclass, so no
     * field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setUserInfo arriving during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoLevelname = null;
        long userInfoReceiveAgreeableCount = 0;
        java.lang.String userInfoReceiveAgreeableCountV = null;
        long userInfoFanCount = 0;
        long userInfoFollowCount = 0;
        java.lang.String userInfoLevel_icon_url = null;
        java.lang.String userInfoFanCountV = null;
        boolean userInfoLevelnameNull = false;
        long userInfoFavoriteCount = 0;
        java.lang.String userInfoFollowCountV = null;
        java.lang.String userInfoLevelnameNullUserInfoLevelname = null;
        java.lang.String userInfoFavoriteCountV = null;
        // The bean is read into a local once so every view in this pass is filled from the same
        // object.
        com.norrenia.modulecommon.usercenter.model.Account.UserBean userInfo = mUserInfo;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the strings stay null and all counts stay 0, yet getNumWString
                // is still called on those zeros below.
                if (userInfo != null) {
                    // read userInfo.fan_count
                    userInfoFanCount = userInfo.getFan_count();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.follow_count
                    userInfoFollowCount = userInfo.getFollow_count();
                    // read userInfo.favorite_count
                    userInfoFavoriteCount = userInfo.getFavorite_count();
                    // read userInfo.receive_agreeable_count
                    userInfoReceiveAgreeableCount = userInfo.getReceive_agreeable_count();
                    // read userInfo.user_level_icon_url
                    userInfoLevel_icon_url = userInfo.getUser_level_icon_url();
                    // read userInfo.user_level_name
                    userInfoLevelname = userInfo.getUser_level_name();
                }


                // read StringUtil.getNumWString(userInfoFanCount)
                userInfoFanCountV = StringUtil.getNumWString(userInfoFanCount);
                // read StringUtil.getNumWString(userInfoFollowCount)
                userInfoFollowCountV = StringUtil.getNumWString(userInfoFollowCount);
                // read StringUtil.getNumWString(userInfoFavoriteCount)
                userInfoFavoriteCountV = StringUtil.getNumWString(userInfoFavoriteCount);
                // read StringUtil.getNumWString(userInfoReceiveAgreeableCount)
                userInfoReceiveAgreeableCountV = StringUtil.getNumWString(userInfoReceiveAgreeableCount);
                // read userInfo.user_level_name == null
                userInfoLevelnameNull = (userInfoLevelname) == (null);
            // Records which branch of the level-name ternary was taken in bits 0x10 and 0x8;
            // nothing later in this method reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoLevelnameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read userInfo.user_level_name == null ? "" : userInfo.user_level_name
                userInfoLevelnameNullUserInfoLevelname = ((userInfoLevelnameNull) ? ("") : ((userInfoLevelname)));
        }

        // All seven views are written together whenever bit 0x1 or 0x4 is set;
        // receive_agreeable_count ends up in mboundView4 and fan_count in mboundView7.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setText(userInfoNickname);
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.mboundView2, userInfoLevel_icon_url, 0, 0, false);
            this.mboundView3.setText(userInfoLevelnameNullUserInfoLevelname);
            this.mboundView4.setText(userInfoReceiveAgreeableCountV);
            this.mboundView5.setText(userInfoFavoriteCountV);
            this.mboundView6.setText(userInfoFollowCountV);
            this.mboundView7.setText(userInfoFanCountV);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): R
        flag 2 (0x4L): null
        flag 3 (0x8L): userInfo.user_level_name == null ? "" : userInfo.user_level_name
        flag 4 (0x10L): userInfo.user_level_name == null ? "" : userInfo.user_level_name
    flag mapping end*/
}
