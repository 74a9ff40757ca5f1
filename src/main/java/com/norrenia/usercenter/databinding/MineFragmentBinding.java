/*
 * Declares the binding for the mine_fragment layout, with one final field for each view that has
 * an id and two bindable variables, userInfo and R. Instances come from the static inflate and
 * bind methods. These pass the mine_fragment layout id to the data-binding runtime, which creates
 * the concrete subclass through the module's mapper. The subclass implements the two abstract
 * setters, while the getters here only return the stored fields.
 */
package com.norrenia.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.R;

/**
 * Abstract because the view wiring and the variable setters live in the implementation that the
 * mapper creates for the mine_fragment_0 tag.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImgV;

  @NonNull
  public final View baiyuBgView;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final LinearLayout mineCenterEnter;

  @NonNull
  public final ImageView mineCenterInvatation;

  @NonNull
  public final TextView mineCenterTextV;

  @NonNull
  public final LinearLayout mineGuangzhu;

  @NonNull
  public final LinearLayout mineInfoNum;

  @NonNull
  public final TextView mineJiLv;

  @NonNull
  public final LinearLayout mineLevel;

  @NonNull
  public final TextView mineLoginNo;

  @NonNull
  public final LinearLayout mineLoginYes;

  @NonNull
  public final TextView mineMessageIcon;

  @NonNull
  public final NestedScrollView mineNestScrollView;

  @NonNull
  public final TextView mineRengWu;

  @NonNull
  public final ImageView mineSetImgV;

  @NonNull
  public final LinearLayout mineShoucang;

  @NonNull
  public final ImageView mineTopBg;

  @NonNull
  public final ImageView mineTopBottomBg;

  @NonNull
  public final TextView mineXiaoXi;

  @NonNull
  public final TextView mineYaoQing;

  @NonNull
  public final LinearLayout mineZan;

  @NonNull
  public final LinearLayout minefengsi;

  @NonNull
  public final RecyclerView recyclerMineEnter;

  /**
   * Holds the last value given to setUserInfo. It stays null until that setter has run, so
   * getUserInfo can return null.
   */
  @Bindable
  protected Account.UserBean mUserInfo;

  /**
   * Holds the value given to setR. It is null until that setter has run.
   */
  @Bindable
  protected R mR;

  /**
   * The subclass passes every view found in the inflated layout. The constructor only stores them
   * in the final fields, in the same order as the parameter list.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImgV, View baiyuBgView, CircleImageView imageUser, LinearLayout mineCenterEnter,
      ImageView mineCenterInvatation, TextView mineCenterTextV, LinearLayout mineGuangzhu,
      LinearLayout mineInfoNum, TextView mineJiLv, LinearLayout mineLevel, TextView mineLoginNo,
      LinearLayout mineLoginYes, TextView mineMessageIcon, NestedScrollView mineNestScrollView,
      TextView mineRengWu, ImageView mineSetImgV, LinearLayout mineShoucang, ImageView mineTopBg,
      ImageView mineTopBottomBg, TextView mineXiaoXi, TextView mineYaoQing, LinearLayout mineZan,
      LinearLayout minefengsi, RecyclerView recyclerMineEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImgV = backImgV;
    this.baiyuBgView = baiyuBgView;
    this.imageUser = imageUser;
    this.mineCenterEnter = mineCenterEnter;
    this.mineCenterInvatation = mineCenterInvatation;
    this.mineCenterTextV = mineCenterTextV;
    this.mineGuangzhu = mineGuangzhu;
    this.mineInfoNum = mineInfoNum;
    this.mineJiLv = mineJiLv;
    this.mineLevel = mineLevel;
    this.mineLoginNo = mineLoginNo;
    this.mineLoginYes = mineLoginYes;
    this.mineMessageIcon = mineMessageIcon;
    this.mineNestScrollView = mineNestScrollView;
    this.mineRengWu = mineRengWu;
    this.mineSetImgV = mineSetImgV;
    this.mineShoucang = mineShoucang;
    this.mineTopBg = mineTopBg;
    this.mineTopBottomBg = mineTopBottomBg;
    this.mineXiaoXi = mineXiaoXi;
    this.mineYaoQing = mineYaoQing;
    this.mineZan = mineZan;
    this.minefengsi = minefengsi;
    this.recyclerMineEnter = recyclerMineEnter;
  }

  /**
   * Implemented by the subclass, which stores the value in mUserInfo. A null is allowed.
   */
  public abstract void setUserInfo(@Nullable Account.UserBean userInfo);

  @Nullable
  public Account.UserBean getUserInfo() {
    return mUserInfo;
  }

  /**
   * Implemented by the subclass, which stores the value in mR. A null is allowed.
   */
  public abstract void setR(@Nullable R R);

  @Nullable
  public R getR() {
    return mR;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mine_fragment into root, and attaches it only when attachToRoot is true.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the root view itself.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View view) {
    // Binds an existing view that was already inflated from mine_fragment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the mine_fragment layout id to the runtime. For a view with the wrong tag, the module
    // mapper throws IllegalArgumentException.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
