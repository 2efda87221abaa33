/*
 * Butter Knife binding for PlayBackListActivity. The constructor finds the four views by id in the
 * root and assigns them to the activity's fields, and unbind sets them back to null. There are no
 * click listeners to wire or detach.
 */
package com.dalribex.multiuseryu2le.videogo.remoteplayback.list;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PlayBackListActivity_ViewBinding implements Unbinder {
  private PlayBackListActivity target;

  @UiThread
  public PlayBackListActivity_ViewBinding(PlayBackListActivity target) {
    // Uses the activity's decor view as the root, so all four ids must be in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBackListActivity_ViewBinding(PlayBackListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given type, naming the
    // field in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_playback_date, "field 'mDateText'", TextView.class);
    target.mRecordList = Utils.findRequiredViewAsType(source, R.id.list_playback_records, "field 'mRecordList'", ListView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_playback_empty, "field 'mEmptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackListActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views after unbinding.
    target.mTopBar = null;
    target.mDateText = null;
    target.mRecordList = null;
    target.mEmptyText = null;
  }
}
