/*
 * Maps layout resource ids and view tags to the generated binding classes for three layouts in
 * this module. getDataBinder turns a layout id into a small local constant, checks the root view's
 * tag, and creates the matching binding. Any id not found here returns null. collectDependencies
 * lists the mappers of other modules, which are consulted for layouts this one does not know. The
 * two inner lookup tables translate tags to layout ids and variable ids to names.
 */
package com.norrenia.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrenia.usercenter.databinding.BaiyuMineFragmentBindingImpl;
import com.norrenia.usercenter.databinding.MineFragmentBindingImpl;
import com.norrenia.usercenter.databinding.MyinfoDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. The
   * check "> 0" below uses that 0 to mean the layout is unknown.
   */
  private static final int LAYOUT_BAIYUMINEFRAGMENT = 1;

  private static final int LAYOUT_MINEFRAGMENT = 2;

  private static final int LAYOUT_MYINFODETAIL = 3;

  /**
   * Keyed by the layout resource id, with the local constant as the value. It is filled once, when
   * the class is loaded.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baiyu_mine_fragment, LAYOUT_BAIYUMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myinfo_detail, LAYOUT_MYINFODETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant that produced the view. Without it, no
      // binding can be chosen, so the call fails instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BAIYUMINEFRAGMENT: {
          // The only accepted tag is the _0 form. Any other tag for a known layout throws
          // IllegalArgumentException rather than returning null.
          if ("layout/baiyu_mine_fragment_0".equals(tag)) {
            return new BaiyuMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baiyu_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINFODETAIL: {
          if ("layout/myinfo_detail_0".equals(tag)) {
            return new MyinfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myinfo_detail is invalid. Received: " + tag);
        }
      }
    }
    // Layouts not in the lookup fall through to null, so another mapper can handle them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A missing or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of these layouts is handled here, so after the tag check this overload always returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned mappers handle layouts from the base adapters and the core and fasttransfer
    // modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrenia.core.DataBinderMapperImpl());
    result.add(new com.norrenia.fasttransfer.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all". Ids 1 and 2 name the bindable variables R and userInfo.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "R");
      sKeys.put(2, "userInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: each accepted tag maps to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/baiyu_mine_fragment_0", com.norrenia.usercenter.R.layout.baiyu_mine_fragment);
      sKeys.put("layout/mine_fragment_0", com.norrenia.usercenter.R.layout.mine_fragment);
      sKeys.put("layout/myinfo_detail_0", com.norrenia.usercenter.R.layout.myinfo_detail);
    }
  }
}
