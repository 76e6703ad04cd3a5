/*
 * Connects the four display views of the event screen (title, time, image, content) to the
 * activity's fields, with no click handlers, and sets those fields back to null on unbind.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of EventDetailsActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; it holds only the activity, not the views.
   */
  private EventDetailsActivity target;

  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains these ids can serve as the search root.
   */
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    // A found view of the wrong type makes the cast throw, naming the field in the message.
    target.tv_eventTitle = Utils.findRequiredViewAsType(source, R.id.tv_eventTitle, "field 'tv_eventTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetailsActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any of these views.
    target.tv_eventTitle = null;
    target.tv_time = null;
    target.iv_image = null;
    target.tv_content = null;
  }
}
