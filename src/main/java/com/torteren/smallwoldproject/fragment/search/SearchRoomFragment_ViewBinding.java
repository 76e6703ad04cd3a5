/*
 * Binds SearchRoomFragment's list, refresh layout and state layout from a given root view, and
 * clears them in unbind(). Because unbind() sets these fields to null, the fragment's network
 * callbacks test smartrefreshlayout_atten and stateLayout for null before using them.
 */
package com.torteren.smallwoldproject.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRoomFragment_ViewBinding implements Unbinder {
  private SearchRoomFragment target;

  public SearchRoomFragment_ViewBinding(SearchRoomFragment target, View source) {
    this.target = target;

    // Throws when R.id.recy_SearchView is absent from source or is not a RecyclerView, so a layout
    // without these ids fails at binding time.
    target.recy_SearchView = Utils.findRequiredViewAsType(source, R.id.recy_SearchView, "field 'recy_SearchView'", RecyclerView.class);
    target.smartrefreshlayout_atten = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout_atten'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    SearchRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_SearchView = null;
    target.smartrefreshlayout_atten = null;
    target.stateLayout = null;
  }
}
