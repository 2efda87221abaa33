/*
 * Collects the medicine-record part of a medicine log in eight text fields. It keeps no other
 * state. A posted MedicitionRecordFragment makes submitDisease copy the fields into a
 * MedicineRecordEntity, which it sends out wrapped in a MedicineRecordEvent. A posted
 * MedicineRecordEntity (or null) rewrites every field through updateUI. Both handlers run on the
 * main thread because they read or write views.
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

public class MedicitionRecordFragment extends BaseFragment {
    @BindView(R.id.edit_log_record_drug)
    EditText mEdDrugName;
    @BindView(R.id.edit_log_record_explain)
    EditText mEdExplain;
    @BindView(R.id.edit_log_medicine_record_effect)
    EditText mEdEffect;
    @BindView(R.id.edit_log_medicine_record_usage)
    EditText mEdUsage;
    @BindView(R.id.edit_log_medicine_record_source)
    EditText mEdSource;
    @BindView(R.id.edit_log_medicine_record_number)
    EditText mEdNumber;
    @BindView(R.id.edit_log_medicine_record_person)
    EditText mEdPerson;
    @BindView(R.id.edit_log_remark)
    EditText mEdRemark;

    public static MedicitionRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        MedicitionRecordFragment fragment = new MedicitionRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_medicine_record_layout, container, false);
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


    @Subscriber(mode = ThreadMode.MAIN)
    public void submitDisease(MedicitionRecordFragment soldFragment) {
        MedicineRecordEvent event = new MedicineRecordEvent();
        LogMedictonEntity.MedicineRecordEntity entity = new LogMedictonEntity.MedicineRecordEntity();

        // Drug name, source, number and person are trimmed. Explain, effect, usage and remark keep
        // their whitespace as typed.
        entity.setDrugName(mEdDrugName.getText().toString().trim());
        entity.setExplain(mEdExplain.getText().toString());
        entity.setEffect(mEdEffect.getText().toString());
        entity.setUsage(mEdUsage.getText().toString());
        entity.setSource(mEdSource.getText().toString().trim());
        entity.setNumber(mEdNumber.getText().toString().trim());
        entity.setPerson(mEdPerson.getText().toString().trim());
        entity.setRemark(mEdRemark.getText().toString());
        event.setEntity(entity);
        EventBus.getDefault().post(event);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUI(LogMedictonEntity.MedicineRecordEntity MedicineRecordEntity) {

        if (MedicineRecordEntity == null) {
            mEdDrugName.setText(null);
            mEdExplain.setText(null);
            mEdEffect.setText(null);
            mEdUsage.setText(null);
            mEdSource.setText(null);
            mEdNumber.setText(null);
            mEdPerson.setText(null);
            mEdRemark.setText(null);

        } else {
            mEdDrugName.setText(MedicineRecordEntity.getDrugName() == null ? "" : MedicineRecordEntity.getDrugName());
            mEdExplain.setText(MedicineRecordEntity.getExplain() == null ? "" : MedicineRecordEntity.getExplain());
            mEdEffect.setText(MedicineRecordEntity.getEffect() == null ? "" : MedicineRecordEntity.getEffect());
            mEdUsage.setText(MedicineRecordEntity.getUsage() == null ? "" : MedicineRecordEntity.getUsage());
            mEdSource.setText(MedicineRecordEntity.getSource() == null ? "" : MedicineRecordEntity.getSource());
            mEdNumber.setText(MedicineRecordEntity.getNumber() == null ? "" : MedicineRecordEntity.getNumber());
            mEdPerson.setText(MedicineRecordEntity.getPerson() == null ? "" : MedicineRecordEntity.getPerson());
            mEdRemark.setText(MedicineRecordEntity.getRemark() == null ? "" : MedicineRecordEntity.getRemark());
        }
    }

    /**
     * Receivers listen for this wrapper type to get the submitted record; as an inner class it
     * holds its creating fragment.
     */
    public class MedicineRecordEvent {

        private LogMedictonEntity.MedicineRecordEntity entity;

        public LogMedictonEntity.MedicineRecordEntity getEntity() {
            return entity;
        }

        public void setEntity(LogMedictonEntity.MedicineRecordEntity entity) {
            this.entity = entity;
        }
    }
}
