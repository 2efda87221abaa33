/*
 * Collects the disease part of a medicine log: a pond, a time kept to the hour, and two free-text
 * fields. Time and pond choices are posted on the shared EventBus as they change. Times go out as
 * a LongValueHolder of whole-hour seconds, and ponds go out as the PondDataEntity itself. Tapping
 * the pond label posts a BlankEvent and waits for a PondDataListEvent before offering a chooser. A
 * posted DiseaseFragment triggers submitDisease, which copies the form into a DiseaseEntityEvent.
 * A posted DiseaseEntity refills the form through updateUI. selectedPond and selectedTime are the
 * state these paths share.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment.medicinelog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.event.LongValueHolder;
import com.dalribex.multiuseryu2le.mvp.ui.event.PondDataListEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.BlankEvent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondManagerFragment;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.g_2;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DiseaseFragment extends BaseFragment {

    @BindView(R.id.tv_pond_size_unit)
    TextView mTvPond;
    @BindView(R.id.tv_pond_add)
    TextView mTvAddPond;
    @BindView(R.id.tv_log_time)
    TextView mTvTime;
    @BindView(R.id.edit_log_disease)
    EditText mEdDisease;
    @BindView(R.id.edit_log_htf)
    EditText mEdHtf;
    private g_2 pondDialog;
    private HomeDataEntity.PondDataEntity selectedPond;
    /**
     * Milliseconds since the epoch; stays 0 until initData runs postCurrentTime.
     */
    private long selectedTime = 0l;

    /**
     * Seeds the form with "now": it shows the formatted time and posts it so listeners start from
     * the same hour as the label.
     */
    private void postCurrentTime() {
        selectedTime = System.currentTimeMillis();
        mTvTime.setText(DateUtils2.formatTime(selectedTime, DateUtils2.DEFAULT_FORMAT));
        LongValueHolder event = new LongValueHolder();
        // seconds, rounded down to the whole hour
        int time = (int) (selectedTime / 1000l);
        // Drops the seconds past the last full hour, e.g. time 7385 gives 7385 % 3600 = 185, so
        // 7200 is posted.
        event.setValue(time - time % 3600);
        EventBus.getDefault().post(event);
    }

    public static DiseaseFragment newInstance() {
        Bundle bundle = new Bundle();
        DiseaseFragment fragment = new DiseaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    private void initListeners() {

        mTvPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the pond list; the answer is expected back as a PondDataListEvent
                // handled by getPondListResult, which opens the chooser.
                EventBus.getDefault().post(new BlankEvent());
            }
        });

        mTvAddPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", null);
                // Opens PondManagerFragment inside SubMainActivity with an explicit null under the
                // "data" key.
                SubMainActivity.start(getContext(), PondManagerFragment.class, bundle);
            }
        });


        mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

    }

    /**
     * Builds a fresh picker on each tap; the chosen millisecond value replaces selectedTime and is
     * posted rounded down to the hour, as in postCurrentTime.
     */
    private void showTimePicker() {
        // Wheels run from year to hour and do not wrap. The range goes from a fixed lower
        // millisecond bound up to the moment the dialog is built, so a future time cannot be
        // picked.
        TimePickerDialog dialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY_HOUR)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(androidx.fragment.app.DialogFragment timePickerView, long millseconds) {
                        mTvTime.setText(DateUtils2.formatTime(millseconds, DateUtils2.DEFAULT_FORMAT));
                        selectedTime = millseconds;
                        LongValueHolder event = new LongValueHolder();
                        int time = (int) (selectedTime / 1000l);
                        event.setValue(time - time % 3600);
                        EventBus.getDefault().post(event);
                    }
                })
                .setCancelStringId(getResources().getString(R.string.common_cancel))
                .setSureStringId(getResources().getString(R.string.common_sure))
                .setTitleStringId(getResources().getString(R.string.work_seletor_time_title))
                .setYearText(getResources().getString(R.string.date_year))
                .setMonthText(getResources().getString(R.string.date_month))
                .setDayText(getResources().getString(R.string.date_day))
                .setHourText(getResources().getString(R.string.time_hour))
                .setMinuteText(getResources().getString(R.string.time_minute))
                .setCyclic(false)
                .setMinMillseconds(1199116800000L)
                .setMaxMillseconds(System.currentTimeMillis())

                .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextSize(16)
                .build();

        // The tag names the dialog in the fragment manager; each call shows a new instance.
        dialogYearMonthDay.show(getFragmentManager(), "year_month_day");
    }

    /**
     * Offers the pond names in list order, so a click index maps straight back into the same list.
     */
    private void showPondSelector(final List<HomeDataEntity.PondDataEntity> ponds) {
        // A null or empty list shows nothing and leaves the current pond unchanged.
        if (ponds == null || ponds.size() <= 0) {
            return;
        }
        String[] items = new String[ponds.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = ponds.get(i).getPond_name();
        }
        b_2.c_2 listBuilder = new b_2.c_2(getActivity());
        listBuilder.setTitle(getString(R.string.log_pond_selector_hint))
                .e(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // `which` is the clicked row, which lines up with items[] built from the
                        // same list.
                        selectedPond = ponds.get(which);
                        mTvPond.setText(selectedPond.getPond_name());
                        // The pond object itself is the event, so subscribers listen for
                        // PondDataEntity directly.
                        EventBus.getDefault().post(selectedPond);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_medicine_disease_layout, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Runs on the main thread because it opens a dialog; a null event is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getPondListResult(PondDataListEvent event) {
        if (event != null) {
            showPondSelector(event.getPondDataList());
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts into the base class's event-bus handling, which the @Subscriber methods rely on.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets and posts the default time before the click listeners are attached.
        postCurrentTime();
        initListeners();
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void submitDisease(DiseaseFragment soldFragment) {
        DiseaseEntityEvent event = new DiseaseEntityEvent();
        LogMedictonEntity.DiseaseEntity entity = new LogMedictonEntity.DiseaseEntity();
        // selectedPond is still null when no pond was picked; both text fields go out untrimmed.
        entity.setPondModel(selectedPond);
        entity.setDate(selectedTime);
        entity.setDisease(mEdDisease.getText().toString());
        entity.setHtf(mEdHtf.getText().toString());
        event.setEntity(entity);
        EventBus.getDefault().post(event);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUI(LogMedictonEntity.DiseaseEntity diseaseEntity) {
        selectedPond = diseaseEntity.getPondModel();
        if (selectedPond == null) {
            selectedPond = null;
            selectedTime = System.currentTimeMillis();
            mTvPond.setText(null);
            mTvTime.setText(DateUtils2.formatTime(selectedTime, DateUtils2.DEFAULT_FORMAT));
            mEdDisease.setText(null);
            mEdHtf.setText(null);
            LongValueHolder event = new LongValueHolder();
            event.setValue(selectedTime / 1000l);
            EventBus.getDefault().post(event);
        } else {
            mTvPond.setText(selectedPond.getPond_name());
            // getDate() is read as seconds and scaled to milliseconds, e.g. 1600000000 becomes
            // 1600000000000 ms for formatting.
            selectedTime = diseaseEntity.getDate() * 1000l;
            mTvTime.setText(DateUtils2.formatTime(selectedTime, DateUtils2.DEFAULT_FORMAT));
            mEdDisease.setText(diseaseEntity.getDisease() + "");
            mEdHtf.setText(diseaseEntity.getHtf() + "");
        }
    }

    /**
     * Wrapper posted by submitDisease so receivers can subscribe by this type. It is an inner
     * class, so each instance holds its creating fragment.
     */
    public class DiseaseEntityEvent {

        private LogMedictonEntity.DiseaseEntity entity;

        public LogMedictonEntity.DiseaseEntity getEntity() {
            return entity;
        }

        public void setEntity(LogMedictonEntity.DiseaseEntity entity) {
            this.entity = entity;
        }
    }
}
