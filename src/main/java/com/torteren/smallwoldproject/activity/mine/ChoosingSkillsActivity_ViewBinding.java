/*
 * Finds the category grid under a root view, assigns it to the activity and clears it again on
 * unbind. The one-argument constructor searches the window decor view.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of ChoosingSkillsActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class ChoosingSkillsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind(), which nulls the activity's field
   * through the local copy.
   */
  private ChoosingSkillsActivity target;

  public ChoosingSkillsActivity_ViewBinding(ChoosingSkillsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosingSkillsActivity_ViewBinding(final ChoosingSkillsActivity target, View source) {
    this.target = target;

    // Fails if no RecyclerView with this id exists under source; the message names the field.
    target.recy_jineng = Utils.findRequiredViewAsType(source, R.id.recy_jineng, "field 'recy_jineng'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosingSkillsActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_jineng = null;
  }
}
