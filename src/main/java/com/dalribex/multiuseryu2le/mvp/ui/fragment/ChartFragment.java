/*
 * Shows the chart of a single sensor for one day, in a LazyViewPager that holds one
 * ChartItemFragment page created for the current time. initData converts the "data" argument with
 * toSensorData and puts the result into a bundle that both the page and the many-days screen
 * receive. The previous and next buttons send Message 0 or 1 to the current page, and LongHolder
 * events from the bus reset the date line and the next button. share captures the current page's
 * scroll view as a bitmap and passes it to the host SubMainActivity.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import app.contract.EmptyLogContract;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerChartComponent2;
import com.dalribex.multiuseryu2le.di.module.ChartModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ChartPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.ChartPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.LongHolder;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyViewPager;
import com.dalribex.multiuseryu2le.util.BitmapUtils;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The charts of one sensor (argument "data": a home sensor row, or a pond of the thrower and switch lists),
 * one day at a time: the day's page (ChartItemFragment) steps back and forth on a swipe or on the two
 * buttons, and its LongHolder posts retitle the date. The top bar opens the 3/5/7-day charts and shares
 * the shown day.
 */
public class ChartFragment extends BaseFragment<ChartPresenter> implements EmptyLogContract.View2 {

    @BindView(R.id.topbar) QMUITopBar mTopBar;

    @BindView(R.id.tv_chart_date) TextView mDateView;

    @BindView(R.id.btn_chart_prev) Button mPrevButton;

    @BindView(R.id.btn_chart_next) Button mNextButton;

    @BindView(R.id.viewpager) LazyViewPager mViewPager;

    /**
     * The converted argument; its device name becomes the bar title, and it is what every page and
     * the many-days screen receive.
     */
    private HomeDataEntity.SensorDataEntity sensorData;

    /**
     * The pages given to the adapter. step and share index it by the pager's current item, so it
     * must hold a page for every pager position; initData adds exactly one.
     */
    private final List<ChartItemFragment> fragments = new ArrayList<>();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chart, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The arguments must exist and hold "data", because getArguments() is used without a null
        // check.
        sensorData = toSensorData(getArguments().getParcelable("data"));
        final Bundle bundle = new Bundle();
        // The bundle holds the converted entity, so the pages and the many-days screen always
        // receive a SensorDataEntity, even when the argument was a pond.
        bundle.putParcelable("data", sensorData);

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().onBackPressed());
        mTopBar.setTitle(sensorData.getDeviceName());
        mTopBar.addRightTextButton(R.string.share_title, QMUIViewHelper.generateViewId()).setOnClickListener(v -> share());
        mTopBar.addRightTextButton(R.string.history_chart_days, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> SubMainActivity.start(getContext(), ManyDaysChartFragment.class, bundle));

        long today = System.currentTimeMillis();
        // The page gets its own Bundle object, but that bundle carries the same entity as the one
        // the many-days button reuses.
        fragments.add(ChartItemFragment.newInstance(new Bundle(bundle), today));
        mViewPager.setAdapter(new ChartPagerAdapter(getChildFragmentManager(), fragments));
        // 0 steps the shown day back and 1 steps it forward.
        mPrevButton.setOnClickListener(v -> step(0));
        mNextButton.setOnClickListener(v -> step(1));
        // The date line starts at today, so the next button starts disabled.
        showDate(today);
    }

    /** Message 0 steps the shown page one day back, 1 one day forward (never past today). */
    private void step(int what) {
        // Message.obtain takes a message from the platform pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = what;
        // The message goes only to the page currently on screen.
        fragments.get(mViewPager.getCurrentItem()).setData(msg);
    }

    private void share() {
        NestedScrollView view = fragments.get(mViewPager.getCurrentItem()).getScrollableView();
        // A page with no scroll view to capture shows the no-data hint and shares nothing.
        if (view == null) {
            showMessage(getString(R.string.chart_date_no_date_hint));
            return;
        }
        // Captures the scroll view's whole content. The host must be a SubMainActivity or the cast
        // fails, and false is passed on unchanged.
        Bitmap image = BitmapUtils.captureNestedScrollView(view);
        ((SubMainActivity) getActivity()).shareImage(image, false);
    }

    private void showDate(long dayMillis) {
        mDateView.setText(DateUtils2.format(dayMillis, DateUtils2.dateFormat));
        // Compares formatted dates, not millis. A day at 08:00 today and a now of 20:00 format the
        // same, so next is disabled; any time yesterday formats differently, so next is enabled.
        mNextButton.setEnabled(!DateUtils2.format(System.currentTimeMillis(), DateUtils2.dateFormat)
                .equals(DateUtils2.format(dayMillis, DateUtils2.dateFormat)));
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onDayChanged(LongHolder day) {
        // Events that arrive after the views are unbound find mDateView null and are ignored.
        if (mDateView != null) {
            showDate(day.getValue());
        }
    }

    /**
     * A pond of the thrower and switch lists carries its devices as JSON text; its chart is that of its
     * first sensor (device type 1), whose data keys are the chart types.
     */
    static HomeDataEntity.SensorDataEntity toSensorData(Parcelable data) {
        // Anything that is not a pond is cast as it is: null stays null, and any other Parcelable
        // type throws ClassCastException.
        if (!(data instanceof WirelessSwitchPParentEntity.WirelessSwitchPondEntity)) {
            return (HomeDataEntity.SensorDataEntity) data;
        }
        WirelessSwitchPParentEntity.WirelessSwitchPondEntity pond = (WirelessSwitchPParentEntity.WirelessSwitchPondEntity) data;
        HomeDataEntity.SensorDataEntity sensor = new HomeDataEntity.SensorDataEntity();
        // The numeric id becomes text by concatenation, for example 7 becomes "7".
        sensor.setPondId(pond.getId() + "");
        sensor.setPondName(pond.getPond_name());
        // The pond name is the device name unless a type "1" device is found below.
        sensor.setDeviceName(pond.getPond_name());
        try {
            JSONArray devices = new JSONArray(pond.getDeviceInfo());
            for (int i = 0; i < devices.length(); i++) {
                JSONObject device = devices.getJSONObject(i);
                // optString returns "" for a missing key, so a device without deviceType is
                // skipped.
                if ("1".equals(device.optString("deviceType"))) {
                    sensor.setDeviceId(device.optString("deviceInfoId"));
                    sensor.setDeviceName(device.optString("deviceInfoName"));
                    sensor.setDeviceModel(device.optString("deviceModel"));
                    StringBuilder types = new StringBuilder();
                    // A missing deviceDataState is read as "{}" and gives an empty type list "".
                    JSONObject state = new JSONObject(device.optString("deviceDataState", "{}"));
                    for (java.util.Iterator<String> keys = state.keys(); keys.hasNext(); ) {
                        // Joins the state's keys with commas in the order keys() gives them; a
                        // state with keys a and b gives "a,b".
                        types.append(types.length() == 0 ? "" : ",").append(keys.next());
                    }
                    sensor.setDeviceDataTypeList(types.toString());
                    // Only the first device of type "1" is used.
                    break;
                }
            }
        } catch (Exception e) {
            // a pond without a readable device list shows no chart
        }
        // After a parse failure the sensor keeps the pond id and names and whatever fields were
        // set before the exception.
        return sensor;
    }

    @Override
    public boolean useEventBus() {
        // Registers the fragment on the event bus so that onDayChanged receives LongHolder events.
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChartComponent2.builder()
                .appComponent(appComponent)
                .chartModule(new ChartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
