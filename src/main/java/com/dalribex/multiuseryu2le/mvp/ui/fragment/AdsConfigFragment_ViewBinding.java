/*
 * Looks up the six views of the ads config layout by id and assigns them to the fragment's fields,
 * each checked for presence and type. unbind clears those fields again and can run only once per
 * binding.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AdsConfigFragment_ViewBinding implements Unbinder {
  private AdsConfigFragment target;

  @UiThread
  public AdsConfigFragment_ViewBinding(AdsConfigFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mImgModelBg = Utils.findRequiredViewAsType(source, R.id.iv_model_bg, "field 'mImgModelBg'", ImageView.class);
    target.mRecyclerModelView = Utils.findRequiredViewAsType(source, R.id.recyclerview_model, "field 'mRecyclerModelView'", RecyclerView.class);
    target.mRecyclerItemView = Utils.findRequiredViewAsType(source, R.id.recyclerview_item, "field 'mRecyclerItemView'", RecyclerView.class);
    target.mRecyclerContentView = Utils.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'mRecyclerContentView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsConfigFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the fragment stops holding onto the layout after unbinding.
    target.mTopBar = null;
    target.mLoadView = null;
    target.mImgModelBg = null;
    target.mRecyclerModelView = null;
    target.mRecyclerItemView = null;
    target.mRecyclerContentView = null;
  }
}
