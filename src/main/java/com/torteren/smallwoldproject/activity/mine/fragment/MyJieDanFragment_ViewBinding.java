package com.torteren.smallwoldproject.activity.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the three views that MyJieDanFragment annotates, and clears them again on unbind.
 */
public class MyJieDanFragment_ViewBinding implements Unbinder {
  private MyJieDanFragment target;

  @UiThread
  public MyJieDanFragment_ViewBinding(MyJieDanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if any of these ids is missing from the inflated layout or has
    // a different view type.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJieDanFragment target = this.target;
    // unbind can run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why its callbacks null-check them.
    target.smartrefreshlayout = null;
    target.state_layout = null;
    target.recy_hotView = null;
  }
}
