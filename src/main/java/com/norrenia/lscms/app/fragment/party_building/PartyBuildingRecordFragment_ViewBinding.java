/*
 * Connects a PartyBuildingRecordFragment to the views of an already inflated layout. The
 * constructor finds each required view by id, casts it, and stores it in the matching fragment
 * field. The minus, text and add month controls also get a debounced click listener that calls the
 * fragment's onViewClicked. Those three views are kept here as well, so unbind can detach their
 * listeners after it has cleared the fragment's fields. Call unbind once after construction; a
 * second call throws IllegalStateException.
 */
package com.norrenia.lscms.app.fragment.party_building;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.lscms.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyBuildingRecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null here means the bindings are already cleared.
   */
  private PartyBuildingRecordFragment target;

  /**
   * Kept so unbind can remove this view's click listener, because by then the fragment's own field
   * has already been set to null.
   */
  private View view7f090688;

  private View view7f09068a;

  private View view7f090686;

  public PartyBuildingRecordFragment_ViewBinding(final PartyBuildingRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.party_month_log_minus, "field 'partyMonthLogMinus' and method 'onViewClicked'");
    target.partyMonthLogMinus = Utils.castView(view, R.id.party_month_log_minus, "field 'partyMonthLogMinus'", ImageView.class);
    view7f090688 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so quick double taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three month controls share this one handler, so the fragment tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_month_log_text, "field 'partyMonthLogText' and method 'onViewClicked'");
    target.partyMonthLogText = Utils.castView(view, R.id.party_month_log_text, "field 'partyMonthLogText'", TextView.class);
    view7f09068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_month_log_add, "field 'partyMonthLogAdd' and method 'onViewClicked'");
    target.partyMonthLogAdd = Utils.castView(view, R.id.party_month_log_add, "field 'partyMonthLogAdd'", ImageView.class);
    view7f090686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two lists and the refresh layout get no listener, so unbind only clears their fields.
    target.partyMonthLogMonth = Utils.findRequiredViewAsType(source, R.id.party_month_log_month, "field 'partyMonthLogMonth'", RecyclerView.class);
    target.partyMonthLogList = Utils.findRequiredViewAsType(source, R.id.party_month_log_list, "field 'partyMonthLogList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartyBuildingRecordFragment target = this.target;
    // The target field is cleared just below, so a later call to unbind fails here rather than
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partyMonthLogMinus = null;
    target.partyMonthLogText = null;
    target.partyMonthLogAdd = null;
    target.partyMonthLogMonth = null;
    target.partyMonthLogList = null;
    target.smartRefreshLayout = null;

    // Listeners are removed through the views kept in this object, since the fragment fields were
    // nulled above.
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
    view7f090686.setOnClickListener(null);
    view7f090686 = null;
  }
}
