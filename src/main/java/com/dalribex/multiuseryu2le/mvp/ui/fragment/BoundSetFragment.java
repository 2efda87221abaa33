/*
 * Shows and edits a lower and upper limit for one kind of sensor reading, chosen by the integer
 * dataType in the arguments. initData reads the arguments, then initRangeViews sets the titles,
 * hints, unit labels, the allowed bounds rangeMin and rangeMax, and any prefilled limits for that
 * type. The sync button asks the presenter to load the device's current limits, which come back
 * through showOxygenTime. The save button validates the input and sends it through the presenter;
 * onOxygenSaved re-enables the button and posts the saved values on the default EventBus.
 * onDestroy posts a ViewStateEvent(true).
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.OxygenTimeContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.BoundSetComponent;
import com.dalribex.multiuseryu2le.di.module.BoundSetModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.BoundSetPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.util.DecimalTextWatcher;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 各项量程设置
 */
public class BoundSetFragment extends BaseFragment<BoundSetPresenter> implements OxygenTimeContract.View2 {

	/**
	 * Assigned by BoundSetFragment_ViewBinding when the layout is bound, and set back to null when
	 * it is unbound.
	 */
	@BindView(R.id.edit_tem_bottom) EditText mEditBottom;
	@BindView(R.id.edit_tem_top) EditText mEditTop;
	@BindView(R.id.tv_bound_mainTitle) TextView mTvMainTitle;
	@BindView(R.id.tv_bound_subTitle) TextView mTvSubTitle;
	@BindView(R.id.tem_bottom_hint) TextView mTvBottomHint;
	@BindView(R.id.tem_top_hint) TextView mTvTopHint;
	@BindView(R.id.tem_bottom_unit_hint) TextView mTvBottomUnitHint;
	@BindView(R.id.tem_top_unit_hint) TextView mTvTopUnitHint;
	@BindView(R.id.btn_bound_sync) Button mBtnSync;
	@BindView(R.id.btn_bound_save) Button mBtnSave;

	/**
	 * Read from the "data" argument; its device model, work params and device id are used when
	 * setting up views, syncing and saving.
	 */
	private HomeDataEntity.SensorTitleEntity sensorTitle;
	/**
	 * Holds -1 until loadArguments runs; it is the switch key for initRangeViews, syncSensor and
	 * onOxygenSaved.
	 */
	private int dataType = -1;
	/**
	 * Set per type in initRangeViews and checked in saveRange; types without a range case keep 0.0
	 * for both, so saving then passes only when both limits are 0.
	 */
	private double rangeMin, rangeMax;

	@Override
	public void killMyself() {

	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// loadArguments must run first, because initRangeViews reads sensorTitle and dataType.
		loadArguments();
		initRangeViews();
	}

	private void initRangeViews() {
		// For the device model string "6_P" the sync button is hidden, so only saving is offered.
		if (sensorTitle.getDeviceModel().equals("6_P")) {
			mBtnSync.setVisibility(View.GONE);
		}
		// Each limit field accepts at most two digits after the decimal point.
		DecimalTextWatcher.limitDecimalPlaces(mEditBottom, 2);
		DecimalTextWatcher.limitDecimalPlaces(mEditTop, 2);

		// Both stay null for the types that have no case of their own, which leaves the two title
		// views empty.
		String mainTitle = null, rangeStr = null;

		// dataType=0温度,8pH,......
		switch (dataType) {
			case 0:// 温度
				if (sensorTitle.getDeviceModel().equals("6_W")
						|| sensorTitle.getDeviceModel().equals("6_WP")) {
					// Temperature allows -99 to 99 for models "6_W" and "6_WP", and 0 to 40 for
					// every other model.
					rangeMax = 99;
					rangeMin = -99;
				} else {
					rangeMax = 40;
					rangeMin = 0;
				}
				mainTitle = getString(R.string.tem_bound_subhead_title);
				// Concatenating a double prints a decimal point, so the range text gets "-99.0"
				// and "99.0" for the two wider models.
				rangeStr = String.format(getString(R.string.tem_bound_set_range), rangeMin + "", rangeMax + "");
				mTvBottomHint.setText(R.string.tem_bound_bottom_hint);
				mTvTopHint.setText(R.string.tem_bound_top_hint);
				mTvBottomUnitHint.setVisibility(View.VISIBLE);
				mTvTopUnitHint.setVisibility(View.VISIBLE);
				// Limits are prefilled only when the whole chain down to the water temperature
				// bounds is present; otherwise the fields keep their layout text.
				if (sensorTitle != null && sensorTitle.getDeviceWorkParamsEntity() != null
						&& sensorTitle.getDeviceWorkParamsEntity().getWaterTemBoundEntity() != null) {
					mEditBottom.setText(sensorTitle.getDeviceWorkParamsEntity().getWaterTemBoundEntity().getLowLimit() + "");
					mEditTop.setText(sensorTitle.getDeviceWorkParamsEntity().getWaterTemBoundEntity().getHighLimit() + "");
				}
				break;
			case 8:// pH
				rangeMax = 14;
				rangeMin = 0;
				mainTitle = getString(R.string.ph_bound_subhead_title);
				// pH takes its range text from a fixed string resource instead of building it from
				// rangeMin and rangeMax.
				rangeStr = getString(R.string.ph_bound_set_range);
				mTvBottomHint.setText(getString(R.string.ph_bound_bottom_hint));
				mTvTopHint.setText(getString(R.string.ph_bound_top_hint));
				mTvBottomUnitHint.setVisibility(View.GONE);
				mTvTopUnitHint.setVisibility(View.GONE);
				if (sensorTitle != null && sensorTitle.getDeviceWorkParamsEntity() != null
						&& sensorTitle.getDeviceWorkParamsEntity().getPhEntity() != null) {
					mEditBottom.setText(sensorTitle.getDeviceWorkParamsEntity().getPhEntity().getStart() + "");
					mEditTop.setText(sensorTitle.getDeviceWorkParamsEntity().getPhEntity().getEnd() + "");
				}
				break;
			case 42:// 盐度
				rangeMax = 70;
				rangeMin = 0;
				mainTitle = getString(R.string.salt_bound_subhead_title);
				rangeStr = getString(R.string.salt_bound_set_range);
				mTvBottomHint.setText(getString(R.string.salt_bound_bottom_hint));
				mTvTopHint.setText(getString(R.string.salt_bound_top_hint));
				mTvBottomUnitHint.setText("‰");
				mTvTopUnitHint.setText("‰");
				mTvBottomUnitHint.setVisibility(View.VISIBLE);
				mTvTopUnitHint.setVisibility(View.VISIBLE);
				break;
			case 105:// 浊度
				rangeMax = 1000;
				rangeMin = 0;
				mainTitle = getString(R.string.chart_type_thrbidity) + getString(R.string.sensor_alarm_tem_set);
				// For example, this builds the turbidity name, the range label, then "0.0~1000.0".
				rangeStr = getString(R.string.chart_type_thrbidity) + getString(R.string.bound_set_range) + rangeMin + "~" + rangeMax;
				mTvBottomHint.setText(getString(R.string.chart_type_thrbidity) + getString(R.string.bound_bottom_hint));
				mTvTopHint.setText(getString(R.string.chart_type_thrbidity) + getString(R.string.bound_top_hint));
				mTvBottomUnitHint.setText("NTU");
				mTvTopUnitHint.setText("NTU");
				mTvBottomUnitHint.setVisibility(View.VISIBLE);
				mTvTopUnitHint.setVisibility(View.VISIBLE);
				if (sensorTitle != null && sensorTitle.getDeviceWorkParamsEntity() != null
						&& sensorTitle.getDeviceWorkParamsEntity().getPhEntity() != null) {
					mEditBottom.setText(sensorTitle.getDeviceWorkParamsEntity().getPhEntity().getStart() + "");
					mEditTop.setText(sensorTitle.getDeviceWorkParamsEntity().getPhEntity().getEnd() + "");
				}
				break;
			case 15: //COD
				rangeMax = 100;
				rangeMin = 0;
				mainTitle = "COD" + getString(R.string.bound_subhead_title);
				rangeStr = "COD" + getString(R.string.bound_set_range) + rangeMin + "~" + rangeMax;
				mTvBottomHint.setText("COD" + getString(R.string.bound_bottom_hint));
				mTvTopHint.setText("COD" + getString(R.string.bound_top_hint));
				mTvBottomUnitHint.setText("mg/L");
				mTvTopUnitHint.setText("mg/L");
				mTvBottomUnitHint.setVisibility(View.VISIBLE);
				mTvTopUnitHint.setVisibility(View.VISIBLE);
				break;
			case 10:// 藻密
				rangeMax = 300;
				rangeMin = 0;
				mainTitle = getString(R.string.chart_type_algae) + getString(R.string.sensor_alarm_tem_set);
				rangeStr = getString(R.string.chart_type_algae) + getString(R.string.bound_set_range) + rangeMin + "~" + rangeMax;
				mTvBottomHint.setText(getString(R.string.chart_type_algae) + getString(R.string.bound_bottom_hint));
				mTvTopHint.setText(getString(R.string.chart_type_algae) + getString(R.string.bound_top_hint));
				mTvBottomUnitHint.setText("Kcells/ml");
				mTvTopUnitHint.setText("Kcells/ml");
				mTvBottomUnitHint.setVisibility(View.VISIBLE);
				mTvTopUnitHint.setVisibility(View.VISIBLE);
				if (sensorTitle != null && sensorTitle.getDeviceWorkParamsEntity() != null
						&& sensorTitle.getDeviceWorkParamsEntity().getPhEntity() != null) {
					mEditBottom.setText(sensorTitle.getDeviceWorkParamsEntity().getPhEntity().getStart() + "");
					mEditTop.setText(sensorTitle.getDeviceWorkParamsEntity().getPhEntity().getEnd() + "");
				}
				break;
			case 56:// 电导
				rangeMax = 5000;
				rangeMin = 0;
				mainTitle = getString(R.string.ec_title) + getString(R.string.bound_subhead_title);
				rangeStr = getString(R.string.ec_title) + getString(R.string.bound_set_range) + rangeMin + "~" + rangeMax;
				mTvBottomHint.setText(getString(R.string.ec_title) + getString(R.string.bound_bottom_hint));
				mTvTopHint.setText(getString(R.string.ec_title) + getString(R.string.bound_top_hint));
				mTvBottomUnitHint.setText("μS/cm");
				mTvTopUnitHint.setText("μS/cm");
				// The µS/cm unit text is set but then hidden.
				mTvBottomUnitHint.setVisibility(View.GONE);
				mTvTopUnitHint.setVisibility(View.GONE);
				if (sensorTitle != null && sensorTitle.getDeviceWorkParamsEntity() != null
						&& sensorTitle.getDeviceWorkParamsEntity().getPhEntity() != null) {
					mEditBottom.setText(sensorTitle.getDeviceWorkParamsEntity().getPhEntity().getStart() + "");
					mEditTop.setText(sensorTitle.getDeviceWorkParamsEntity().getPhEntity().getEnd() + "");
				}
				break;
			// These types get no range, titles, hints or message.
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 11:
			case 12:
			case 13:
			case 14:
			case 16:
				// 这些类型不做处理，也不提示
				break;
			// Any other value, including -1 when no argument was given, shows a version error
			// toast; setup still goes on and sets null titles.
			default:
				showMessage(getString(R.string.bound_version_error));
				break;
		}
		mTvMainTitle.setText(mainTitle);
		mTvSubTitle.setText(rangeStr);
	}

	private void loadArguments() {
		// getArguments() is dereferenced directly, so the fragment has to be created with an
		// arguments bundle.
		sensorTitle = getArguments().getParcelable("data");
		dataType = getArguments().getInt("dataType");
	}

	/**
	 * The given position is stored as "dataType", and that is the only entry this method puts in
	 * the bundle.
	 */
	public static BoundSetFragment newInstance(int position) {
		BoundSetFragment fragment = new BoundSetFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("dataType", position);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setData(@Nullable Object result) {

	}

	@Override
	public void hideLoading() {
		LoadingDialogManager.getInstance().dismissLoadingDialog();
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void showMessage(@NonNull String message) {
		Preconditions.checkNotNull(message);
		ToastUtil.showShortToast(getContext(), message);
	}

	@Override
	public void showLoading() {
		LoadingDialogManager.getInstance().showLoading(getContext(), null);
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		// Builds the component around a module that wraps this view and injects mPresenter, which
		// syncSensor and saveRange call.
		BoundSetComponent.newBuilder()
				.initialize(appComponent)
				.boundSetModule(new BoundSetModule(this))
				.build()
				.inject(this);
	}

	@OnClick({R.id.btn_bound_sync, R.id.btn_bound_save})
	void click(View v) {
		// Both buttons are routed here by the binding class through a debouncing listener.
		switch (v.getId()) {
			case R.id.btn_bound_sync:// 同步
				syncSensor();
				break;
			case R.id.btn_bound_save:// 保存
				saveRange();
				break;
			default:
				break;
		}
	}

	/**
	 * 同步量程设置
	 */
	private void syncSensor() {
		// Maps dataType to the sensor type string passed to the presenter; pH and conductivity
		// both send "15", while turbidity and unlisted types leave it null.
		String sensorType = null;
		switch (dataType) {
			case 0:// 温度
				sensorType = "11";
				break;
			case 42:// 盐度
				sensorType = "2";
				break;
			case 8:// pH
				sensorType = "15";
				break;
			case 56:// 电导
				sensorType = "15";
				break;
			case 10:// 藻密
				sensorType = "17";
				break;
			case 15: //COD
				sensorType = "13";
				break;
			case 105:// 浊度
				break;
		}
		// The fields are filled once showOxygenTime is called with the loaded entity.
		mPresenter.loadOxygenTime(getContext(), sensorTitle.getDeviceId(), sensorType);
	}

	/**
	 * 保存当前量程
	 */
	private void saveRange() {
		// The button stays disabled until a validation branch below fails, or until onOxygenSaved
		// runs after a send.
		mBtnSave.setEnabled(false);
		String tempBottom = mEditBottom.getText().toString().trim();
		String tempTop = mEditTop.getText().toString().trim();
		// Checks run in this order: both fields filled, both parse, bottom not above top, both
		// inside rangeMin..rangeMax. For temperature on a model other than "6_W" or "6_WP", bottom
		// "5" and top "45" pass the first three checks and fail the last one, because 45 > 40.
		if (!TextUtils.isEmpty(tempBottom) && !TextUtils.isEmpty(tempTop)) {
			double tempBottomDouble, tempTopDouble;
			try {
				tempBottomDouble = Double.parseDouble(tempBottom);
				tempTopDouble = Double.parseDouble(tempTop);
			} catch (NumberFormatException e) {
				showMessage(getString(R.string.bound_set_total_error));
				mBtnSave.setEnabled(true);
				return;
			}
			// Equal limits are accepted; only a bottom strictly above the top is rejected.
			if (tempBottomDouble > tempTopDouble) {
				showMessage(mTvBottomHint.getText().toString() + getString(R.string.bound_set_total_bottom_error));
				mBtnSave.setEnabled(true);
				return;
			}
			if (tempBottomDouble < rangeMin || tempTopDouble > rangeMax) {
				showMessage(getString(R.string.bound_set_total_error));
				mBtnSave.setEnabled(true);
				return;
			}
			DeviceWorkParamsEntity.OxygenTimeEntity oxygen = new DeviceWorkParamsEntity.OxygenTimeEntity();
			// The trimmed strings are sent rather than the parsed doubles, so text such as "05" is
			// sent as typed.
			oxygen.setStart(tempBottom);
			oxygen.setEnd(tempTop);
			mPresenter.sendDeviceConfig(getContext(), dataType, sensorTitle.getDeviceId(), oxygen);
		} else {
			showMessage(getString(R.string.bound_set_total_null_error));
			mBtnSave.setEnabled(true);
		}
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_bound_set, container, false);
	}

	@Override
	public void showOxygenTime(DeviceWorkParamsEntity.OxygenTimeEntity entity) {
		// A null entity leaves the fields untouched.
		if (null != entity) {
			mEditBottom.setText(entity.getStart() + "");
			mEditTop.setText(entity.getEnd() + "");
			// Puts focus on the lower limit field with the cursor after its last character.
			mEditBottom.setFocusable(true);
			mEditBottom.setFocusableInTouchMode(true);
			mEditBottom.requestFocus();
			String strEdit = mEditBottom.getText().toString();
			if (!TextUtils.isEmpty(strEdit))
				mEditBottom.setSelection(strEdit.length());
		}
	}

	@Override
	public void onOxygenSaved(boolean isOk) {
		// Re-enabled whether or not the save succeeded, since saveRange left it disabled.
		mBtnSave.setEnabled(true);
		if (isOk) {
			// Only the part for the current type is set on the new entity; for salinity,
			// turbidity, COD and unlisted types the posted entity carries nothing set here.
			DeviceWorkParamsEntity entity = new DeviceWorkParamsEntity();
			switch (dataType) {
				case 0:// 温度
					DeviceWorkParamsEntity.WaterTemBoundEntity waterTem = new DeviceWorkParamsEntity.WaterTemBoundEntity();
					waterTem.setLowLimit(Double.parseDouble(mEditBottom.getText().toString()));
					waterTem.setHighLimit(Double.parseDouble(mEditTop.getText().toString()));
					entity.setWaterTemBoundEntity(waterTem);
					break;
				case 8:// pH
					DeviceWorkParamsEntity.OxygenTimeEntity ph = new DeviceWorkParamsEntity.OxygenTimeEntity();
					ph.setStart(mEditBottom.getText().toString());
					ph.setEnd(mEditTop.getText().toString());
					entity.setPhEntity(ph);
					break;
				case 42:// 盐度
					break;
				case 105:// 浊度
					break;
				case 15: //COD
					DeviceWorkParamsEntity.OxygenTimeEntity cod = new DeviceWorkParamsEntity.OxygenTimeEntity();
					cod.setStart(mEditBottom.getText().toString());
					cod.setEnd(mEditTop.getText().toString());
					break;
				case 10:// 藻密
					DeviceWorkParamsEntity.OxygenTimeEntity algae = new DeviceWorkParamsEntity.OxygenTimeEntity();
					algae.setStart(mEditBottom.getText().toString());
					algae.setEnd(mEditTop.getText().toString());
					entity.setPhEntity(algae);
					break;
				case 56:// 电导
					DeviceWorkParamsEntity.OxygenTimeEntity ec = new DeviceWorkParamsEntity.OxygenTimeEntity();
					ec.setStart(mEditBottom.getText().toString());
					ec.setEnd(mEditTop.getText().toString());
					entity.setPhEntity(ec);
					break;
				default:
					break;
			}
			// Subscribers to DeviceWorkParamsEntity on the default bus receive the limits that
			// were just saved.
			EventBus.getDefault().post(entity);
		}
	}

	@Override
	public void onDestroy() {
		// Posted before super.onDestroy so subscribers learn the view is closing while the
		// fragment still exists.
		EventBus.getDefault().post(new ViewStateEvent(true));
		super.onDestroy();
	}
}
