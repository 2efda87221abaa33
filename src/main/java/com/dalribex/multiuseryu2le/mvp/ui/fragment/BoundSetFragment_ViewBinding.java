/*
 * Binds the views of the range-setting layout to BoundSetFragment's fields and routes both buttons
 * to its click method. The constructor looks up every required view and casts it, throwing if one
 * is missing. unbind clears the fields and listeners and may run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;

public class BoundSetFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value marks that the bindings were already cleared.
	 */
	private BoundSetFragment target;

	/**
	 * The two buttons are kept so that unbind can remove their listeners.
	 */
	private View viewSync;
	private View viewSave;

	@UiThread
	public BoundSetFragment_ViewBinding(BoundSetFragment target, View source) {
		this.target = target;

		View view;
		// The quoted description is used in the error ButterKnife raises when the id is missing or
		// has the wrong type.
		target.mEditBottom = Utils.findRequiredViewAsType(source, R.id.edit_tem_bottom, "field 'mEditBottom'", EditText.class);
		target.mEditTop = Utils.findRequiredViewAsType(source, R.id.edit_tem_top, "field 'mEditTop'", EditText.class);
		target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_bound_mainTitle, "field 'mTvMainTitle'", TextView.class);
		target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_bound_subTitle, "field 'mTvSubTitle'", TextView.class);
		target.mTvBottomHint = Utils.findRequiredViewAsType(source, R.id.tem_bottom_hint, "field 'mTvBottomHint'", TextView.class);
		target.mTvTopHint = Utils.findRequiredViewAsType(source, R.id.tem_top_hint, "field 'mTvTopHint'", TextView.class);
		target.mTvBottomUnitHint = Utils.findRequiredViewAsType(source, R.id.tem_bottom_unit_hint, "field 'mTvBottomUnitHint'", TextView.class);
		target.mTvTopUnitHint = Utils.findRequiredViewAsType(source, R.id.tem_top_unit_hint, "field 'mTvTopUnitHint'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_bound_sync, "field 'mBtnSync' and method 'click'");
		target.mBtnSync = Utils.castView(view, R.id.btn_bound_sync, "field 'mBtnSync'", Button.class);
		viewSync = view;
		// The debouncing listener ignores further clicks until the current one has been handled,
		// so a quick double tap reaches click only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_bound_save, "field 'mBtnSave' and method 'click'");
		target.mBtnSave = Utils.castView(view, R.id.btn_bound_save, "field 'mBtnSave'", Button.class);
		viewSave = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BoundSetFragment target = this.target;
		// Calling unbind a second time throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEditBottom = null;
		target.mEditTop = null;
		target.mTvMainTitle = null;
		target.mTvSubTitle = null;
		target.mTvBottomHint = null;
		target.mTvTopHint = null;
		target.mTvBottomUnitHint = null;
		target.mTvTopUnitHint = null;
		target.mBtnSync = null;
		target.mBtnSave = null;

		// Removing the listeners drops the buttons' references to the fragment through target.
		viewSync.setOnClickListener(null);
		viewSync = null;
		viewSave.setOnClickListener(null);
		viewSave = null;
	}
}
