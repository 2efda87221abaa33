/*
 * Binds the fragment's annotated view fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id and checks its type; ButterKnife's
 * findRequiredViewAsType throws if a view is missing or of another type, so layout ids and field
 * types must stay in step with the fragment. unbind nulls every field so the fragment holds no
 * references to the destroyed view tree.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LogFeedingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind to mark the binding as released.
     */
    private LogFeedingFragment target;

    /**
     * Kept from shrinking so ButterKnife can find this constructor by reflection when the fragment
     * binds its view.
     */
    @Keep
    public LogFeedingFragment_ViewBinding(LogFeedingFragment target, View source) {
        this.target = target;

        // The string argument names the field in the error thrown when the id is missing or the
        // view has another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mTvPond = Utils.findRequiredViewAsType(source, R.id.tv_pond_size_unit, "field 'mTvPond'", TextView.class);
        target.mTvAddPond = Utils.findRequiredViewAsType(source, R.id.tv_pond_add, "field 'mTvAddPond'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_log_time, "field 'mTvTime'", TextView.class);
        target.mTvWeahter = Utils.findRequiredViewAsType(source, R.id.tv_log_weather, "field 'mTvWeahter'", TextView.class);

        target.mEdWaterTem = Utils.findRequiredViewAsType(source, R.id.edit_log_water_tem, "field 'mEdWaterTem'", EditText.class);
        target.mEdOxy = Utils.findRequiredViewAsType(source, R.id.edit_log_oxy, "field 'mEdOxy'", EditText.class);
        target.mEdFood = Utils.findRequiredViewAsType(source, R.id.edit_log_food, "field 'mEdFood'", EditText.class);
        target.mEdIngredient = Utils.findRequiredViewAsType(source, R.id.edit_log_ingredient, "field 'mEdIngredient'", EditText.class);
        target.mEdPharmacy = Utils.findRequiredViewAsType(source, R.id.edit_log_pharmacy, "field 'mEdPharmacy'", EditText.class);
        target.mEdMedication = Utils.findRequiredViewAsType(source, R.id.edit_log_medication, "field 'mEdMedication'", EditText.class);
        target.mEdDeath = Utils.findRequiredViewAsType(source, R.id.edit_log_death, "field 'mEdDeath'", EditText.class);
        target.mEdRecorder = Utils.findRequiredViewAsType(source, R.id.edit_log_feed_recorder, "field 'mEdRecorder'", EditText.class);
        target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.edit_log_remark, "field 'mEdRemark'", EditText.class);

        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
        target.mBtnHistory = Utils.findRequiredViewAsType(source, R.id.btn_history, "field 'mBtnHistory'", Button.class);
        target.mBtnAddLog = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAddLog'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogFeedingFragment target = this.target;
        // A second unbind throws instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields are nulled, so any later call takes the exception path above.
        this.target = null;

        // Nulling each bound view drops the fragment's references to the old layout; the fragment
        // must not touch these fields after unbind.
        target.mTopBar = null;
        target.mTvPond = null;
        target.mTvAddPond = null;
        target.mTvTime = null;
        target.mTvWeahter = null;

        target.mEdWaterTem = null;
        target.mEdOxy = null;
        target.mEdFood = null;
        target.mEdIngredient = null;
        target.mEdPharmacy = null;
        target.mEdMedication = null;
        target.mEdDeath = null;
        target.mEdRecorder = null;
        target.mEdRemark = null;

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mBtnHistory = null;
        target.mBtnAddLog = null;
    }
}
