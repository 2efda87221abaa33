/*
 * Collects the measure part of a medicine log: two text fields, the measure and its record. A
 * posted TmpMeasureFragment makes submitDisease copy both fields into a MeasureEntity and send it
 * out as a MeasureEvent. A posted MeasureEntity, or null, rewrites both fields through updateUI.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment.medicinelog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TmpMeasureFragment extends BaseFragment {

    /**
     * The ids are shared with the disease form's fields, but here they hold the measure and the
     * measure record.
     */
    @BindView(R.id.edit_log_disease)
    EditText mEdDisease;
    @BindView(R.id.edit_log_htf)
    EditText mEdHtf;

    public static TmpMeasureFragment newInstance() {
        Bundle bundle = new Bundle();
        TmpMeasureFragment fragment = new TmpMeasureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_medicine_measure_layout, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void submitDisease(TmpMeasureFragment soldFragment) {
        MeasureEvent event = new MeasureEvent();
        LogMedictonEntity.MeasureEntity entity = new LogMedictonEntity.MeasureEntity();
        entity.setMeasure(mEdDisease.getText().toString());
        entity.setMeasureRecord(mEdHtf.getText().toString());
        event.setEntity(entity);
        EventBus.getDefault().post(event);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUI(LogMedictonEntity.MeasureEntity measureEntity) {
        if (measureEntity == null) {
            mEdDisease.setText(null);
            mEdHtf.setText(null);
        } else {
            mEdDisease.setText(measureEntity.getMeasure() == null ? "" : measureEntity.getMeasure());
            mEdHtf.setText(measureEntity.getMeasureRecord() == null ? "" : measureEntity.getMeasureRecord());
        }
    }

    /**
     * Wrapper type that receivers subscribe to for the submitted measure; it holds a reference to
     * its creating fragment.
     */
    public class MeasureEvent {

        private LogMedictonEntity.MeasureEntity entity;

        public LogMedictonEntity.MeasureEntity getEntity() {
            return entity;
        }

        public void setEntity(LogMedictonEntity.MeasureEntity entity) {
            this.entity = entity;
        }
    }
}
