/*
 * Drives a medication-log form from two sides: the presenter does the network work, and three
 * child pages talk to it over EventBus. A submit clears the three part fields, posts the page
 * instances and waits for each page's answer event. Once all three are in, sendWhenComplete
 * assembles pendingLog and passes its fields to addMedicton, whose reply arrives in
 * showMedictonCount. Browsing runs through loadLogs and showMedictonLogs, which append pages to
 * logList and display logList[currentIndex] by posting entities back to the pages. pondData and
 * logTime, set by page events or by showLog, decide whether submit is enabled.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerLogMedicitonManagerComponent;
import com.dalribex.multiuseryu2le.di.module.LogMedicineManagerModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.LogMedicitonManagerPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.event.BlankEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.LongValueHolder;
import com.dalribex.multiuseryu2le.mvp.ui.event.PondDataListEvent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.medicinelog.DiseaseFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.medicinelog.MedicitionRecordFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.medicinelog.TmpMeasureFragment;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.contract.MedictonLogContract;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Screen for entering, editing and paging through medication logs. The form is split over the
 * disease, treatment and medicine record pages, which talk to this screen only through EventBus:
 * the disease page asks for the ponds with a BlankEvent and posts the chosen pond and the time
 * (epoch seconds); posting an instance of a page's class makes it answer with its entity; posting
 * an entity fills the page. logId == -1 means the form holds an unsaved entry, and
 * currentIndex == -1 means no cached log is being shown.
 */
public class LogMedicitonManagerFragment extends BaseFragment<LogMedicitonManagerPresenter> implements MedictonLogContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.btn_left)
    Button mBtnLeft;

    @BindView(R.id.btn_right)
    Button mBtnRight;

    @BindView(R.id.btn_history)
    Button mBtnHistory;

    @BindView(R.id.btn_add)
    Button mBtnAddLog;

    /**
     * Created by initTopBar, so updateSubmitState must not run before initTopBar has.
     */
    private Button submitButton;

    private HomeDataEntity.PondDataEntity pondData;
    /**
     * Zero means no time has been chosen yet, and it keeps submit disabled.
     */
    private long logTime = 0;
    private List<LogMedictonEntity> logList;

    private int page = 1;
    private int pageSize = 10;
    /**
     * Total reported by the server on the last successful load; while it is -1, the left button
     * loads instead of browsing.
     */
    private int totalCount = -1;
    private int currentIndex = -1;
    private int logId = -1;
    /**
     * Stays true until a load returns at least one log; while it is true, loads start at page 1
     * and replace logList instead of appending to it.
     */
    private boolean firstLoad = true;

    /** The pages' answers to a submit; the log is sent once all three are in. */
    private LogMedictonEntity.DiseaseEntity disease;
    private LogMedictonEntity.MeasureEntity measure;
    private LogMedictonEntity.MedicineRecordEntity record;
    /**
     * The log most recently sent by sendWhenComplete, kept so showMedictonCount can give it its
     * new id or put it into the cache.
     */
    private LogMedictonEntity pendingLog;

    public static LogMedicitonManagerFragment newInstance() {
        return new LogMedicitonManagerFragment();
    }

    private void updateSubmitState() {
        // Only the pond and the time are required here; the text on the pages is not checked.
        boolean enabled = pondData != null && logTime != 0;
        // Shown half-transparent and made unclickable when disabled, for example after the add
        // button clears pondData.
        submitButton.setAlpha(enabled ? 1.0f : 0.5f);
        submitButton.setClickable(enabled);
    }

    /** Page 1 of 10 on the first load and after a save, else the next page. */
    private void loadLogs() {
        // Trace: the first call requests page 1; the next call, with firstLoad now false, requests
        // page 2. A failed later load undoes the increment in showMedictonLogs.
        if (firstLoad) {
            page = 1;
            pageSize = 10;
        } else {
            page++;
        }
        // Page number and size are sent to the presenter as decimal strings.
        mPresenter.loadMedicationLogs(getContext(), page + "", pageSize + "");
    }

    private void initTopBar() {
        mTopBar.a().setOnClickListener(v -> killMyself());
        mTopBar.q(R.string.log_pharmacy_name);
        submitButton = mTopBar.h(R.string.common_submit, 0);
        submitButton.setOnClickListener(v -> submitLog());
    }

    private void initListeners() {
        mBtnLeft.setOnClickListener(v -> {
            // No successful load yet, so the first page is fetched.
            if (logList == null || totalCount == -1) {
                loadLogs();
            } else if (currentIndex < logList.size() - 1) {
                currentIndex++;
                showLog(logList.get(currentIndex));
            } else if (logList.size() >= totalCount) {
                showMessage(getString(R.string.log_main_no_more));
            } else {
                loadLogs();
            }
        });
        mBtnRight.setOnClickListener(v -> {
            // Browsing back is refused while the form holds an unsaved entry or no cached log is
            // shown.
            if (logId == -1 || currentIndex == -1) {
                showMessage(getString(R.string.log_main_please_complete_current));
            } else if (currentIndex > 0) {
                currentIndex--;
                showLog(logList.get(currentIndex));
            } else {
                showMessage(getString(R.string.log_main_no_more_show_add));
            }
        });
        mBtnHistory.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("logType", 2);
            SubMainActivity.start(getContext(), LogHistoryFragment.class, bundle);
        });
        // A disease entity without a pond resets the disease page to now; empty entities clear the
        // other two.
        mBtnAddLog.setOnClickListener(v -> {
            // Resetting both markers puts the form into the unsaved state: the right button
            // refuses to move, and the next save creates a new log.
            currentIndex = -1;
            logId = -1;
            pondData = null;
            EventBus.getDefault().post(new LogMedictonEntity.DiseaseEntity());
            EventBus.getDefault().post(new LogMedictonEntity.MeasureEntity());
            EventBus.getDefault().post(new LogMedictonEntity.MedicineRecordEntity());
            updateSubmitState();
        });
    }

    /** Asks each page for its part of the log. */
    private void submitLog() {
        // Cleared first so that answers left over from an earlier submit cannot count toward this
        // one.
        disease = null;
        measure = null;
        record = null;
        // Each page responds to an instance of its own class by posting its entity event back to
        // this screen.
        EventBus.getDefault().post(new DiseaseFragment());
        EventBus.getDefault().post(new TmpMeasureFragment());
        EventBus.getDefault().post(new MedicitionRecordFragment());
    }

    private void sendWhenComplete() {
        // Runs after each page's answer; only the third answer, whatever the order, gets past this
        // check.
        if (disease == null || measure == null || record == null) {
            return;
        }
        pendingLog = new LogMedictonEntity();
        // Set to -1 for an unsaved entry; showMedictonCount replaces it with the value returned by
        // the server.
        pendingLog.setId(logId);
        pendingLog.setPondModel(pondData);
        // The entity takes an int date, while the request below sends the full long as text.
        pendingLog.setDate((int) logTime);
        pendingLog.setDiseaseSymptoms(disease.getDisease());
        pendingLog.setPreventionMethods(disease.getHtf());
        pendingLog.setTreatmentProcess(measure.getMeasure());
        pendingLog.setMedicineRecord(measure.getMeasureRecord());
        pendingLog.setMedicineNames(record.getDrugName());
        pendingLog.setMedicineIntroduce(record.getExplain());
        pendingLog.setMedicineEffect(record.getEffect());
        pendingLog.setMedicineUsed(record.getUsage());
        pendingLog.setMedicineSource(record.getSource());
        pendingLog.setPurchaseNumber(record.getNumber());
        pendingLog.setProcurement(record.getPerson());
        pendingLog.setRemark(record.getRemark());
        // Cleared so that a lone repeated answer from one page cannot resend the log without a
        // fresh submit.
        disease = null;
        measure = null;
        record = null;
        // For a new log the id is sent as an empty string, and for an edit as its number. pondData
        // must be non-null here, which submit's enabled state requires.
        mPresenter.addMedicton(getContext(),
                logId == -1 ? "" : logId + "",
                pondData.getId() + "",
                pondData.getPond_name() + "",
                logTime + "",
                pendingLog.getDiseaseSymptoms(),
                pendingLog.getPreventionMethods(),
                pendingLog.getTreatmentProcess(),
                pendingLog.getMedicineRecord(),
                pendingLog.getMedicineNames(),
                pendingLog.getMedicineIntroduce(),
                pendingLog.getMedicineEffect(),
                pendingLog.getMedicineUsed(),
                pendingLog.getMedicineSource(),
                pendingLog.getPurchaseNumber(),
                pendingLog.getProcurement(),
                pendingLog.getRemark());
    }

    /** Fills the three pages from a saved log. */
    private void showLog(LogMedictonEntity log) {
        // Makes this log the form's current entry, so the next submit edits it instead of creating
        // a new one.
        logId = log.getId();
        pondData = log.getPondModel();
        logTime = log.getDate();
        // The pond and date travel in the disease entity so the disease page can show them; the
        // other two entities carry only their text fields.
        LogMedictonEntity.DiseaseEntity diseaseEntity = new LogMedictonEntity.DiseaseEntity();
        diseaseEntity.setPondModel(pondData);
        diseaseEntity.setDate(logTime);
        diseaseEntity.setDisease(log.getDiseaseSymptoms());
        diseaseEntity.setHtf(log.getPreventionMethods());
        EventBus.getDefault().post(diseaseEntity);
        LogMedictonEntity.MeasureEntity measureEntity = new LogMedictonEntity.MeasureEntity();
        measureEntity.setMeasure(log.getTreatmentProcess());
        measureEntity.setMeasureRecord(log.getMedicineRecord());
        EventBus.getDefault().post(measureEntity);
        LogMedictonEntity.MedicineRecordEntity recordEntity = new LogMedictonEntity.MedicineRecordEntity();
        recordEntity.setDrugName(log.getMedicineNames());
        recordEntity.setExplain(log.getMedicineIntroduce());
        recordEntity.setEffect(log.getMedicineEffect());
        recordEntity.setUsage(log.getMedicineUsed());
        recordEntity.setSource(log.getMedicineSource());
        recordEntity.setNumber(log.getPurchaseNumber());
        recordEntity.setPerson(log.getProcurement());
        recordEntity.setRemark(log.getRemark());
        EventBus.getDefault().post(recordEntity);
        // Checked again because a saved log may lack a pond or have a zero date.
        updateSubmitState();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onPondsAsked(BlankEvent event) {
        // The answer comes back through showPondData, which forwards the list to the pages.
        mPresenter.loadPonds(getContext());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onPondChosen(HomeDataEntity.PondDataEntity pond) {
        pondData = pond;
        updateSubmitState();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onTimeChosen(LongValueHolder time) {
        // Epoch seconds, as posted by the disease page; zero keeps submit disabled.
        logTime = time.getValue();
        updateSubmitState();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onDisease(DiseaseFragment.DiseaseEntityEvent event) {
        disease = event.getEntity();
        sendWhenComplete();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onMeasure(TmpMeasureFragment.MeasureEvent event) {
        measure = event.getEntity();
        sendWhenComplete();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onRecord(MedicitionRecordFragment.MedicineRecordEvent event) {
        record = event.getEntity();
        sendWhenComplete();
    }

    @Override
    public void showMedictonLogs(List<LogMedictonEntity> list, int totalSize) {
        // A null list means the request failed. The page counter is stepped back so the next tap
        // asks for the same page again.
        if (list == null) {
            if (!firstLoad) {
                page--;
            }
            showMessage(getString(R.string.log_main_get_fail));
            return;
        }
        totalCount = totalSize;
        if (logList == null) {
            logList = new ArrayList<>();
        }
        if (firstLoad) {
            // firstLoad still being true means page 1 is loading again, for example after a save,
            // so the cache is rebuilt from scratch.
            logList.clear();
        }
        logList.addAll(list);
        if (logList.size() > 0) {
            if (firstLoad) {
                // Only the first successful load picks index 0. Example: after page 2's ten logs
                // are appended to the first ten, logList[currentIndex] is shown again with the
                // index unchanged.
                currentIndex = 0;
                firstLoad = false;
            }
            showLog(logList.get(currentIndex));
        }
    }

    @Override
    public void showPondData(boolean isActive, List<HomeDataEntity.PondDataEntity> pondEntityList) {
        // Forwarded to the pages as a PondDataListEvent; an inactive or null result is dropped
        // without a message.
        if (isActive && pondEntityList != null) {
            PondDataListEvent event = new PondDataListEvent();
            event.setPondDataList(pondEntityList);
            EventBus.getDefault().post(event);
        }
    }

    /** After a save: a new log gets its id and page 1 is reloaded; an edited one is replaced in the cache. */
    @Override
    public void showMedictonCount(int position) {
        // position becomes the new log's id. A new log triggers a reload from page 1, which
        // rebuilds logList and shows index 0. An edited log's cached entry at currentIndex is
        // replaced by pendingLog without a reload.
        if (logId == -1) {
            pendingLog.setId(position);
            logId = position;
            firstLoad = true;
            loadLogs();
        } else {
            logList.set(currentIndex, pendingLog);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_medicine_manager, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initListeners();
        // Runs after initTopBar so that submitButton exists; submit starts disabled because no
        // pond or time is set yet.
        updateSubmitState();
        // On recreation the child fragment manager restores the three pages itself, so adding them
        // again would duplicate them; commitNow attaches them before initData returns.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.log_medicine_disease_page, DiseaseFragment.newInstance())
                    .add(R.id.log_medicine_measure_page, TmpMeasureFragment.newInstance())
                    .add(R.id.log_medicine_record_page, MedicitionRecordFragment.newInstance())
                    .commitNow();
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Leaves through the activity's back handling instead of finishing the activity directly.
        getActivity().onBackPressed();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLogMedicitonManagerComponent.builder()
                .appComponent(appComponent)
                .logMedicitonManagerModule(new LogMedicineManagerModule(this))
                .build()
                .inject(this);
    }
}
