/*
 * initData reads the camera and the day from the intent and builds a range from midnight to
 * 23:59:59 on a copy of that day. It then runs the SDK search on an io thread. The result lands on
 * the main thread in showRecords, which turns each record into one row. The subscription is tied
 * to the activity lifecycle. No presenter is used; the screen calls the SDK directly.
 */
package com.dalribex.multiuseryu2le.videogo.remoteplayback.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.videogo.EZOpenSDKManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Recorded video of one camera on one day (extras "com.videogo.EXTRA_CAMERA_INFO" and the Calendar
 * "queryDate"): the EZVIZ SDK's record search on the camera's device for that day, listed by start
 * and stop time, or "No recordings". The search blocks, so it runs off the main thread.
 */
public class PlayBackListActivity extends BaseActivity<IPresenter> {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_playback_date)
    TextView mDateText;
    @BindView(R.id.list_playback_records)
    ListView mRecordList;
    @BindView(R.id.tv_playback_empty)
    TextView mEmptyText;

    /**
     * Nothing is injected; the screen uses the SDK manager directly.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_playback_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        // The extra must hold a Calendar; the cast reads it back as one.
        Calendar day = (Calendar) getIntent().getSerializableExtra("queryDate");
        mTopBar.a().setOnClickListener(v -> finish());
        mTopBar.r(camera.getCameraName());
        mDateText.setText(getString(R.string.camera_playback_date,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime())));
        // Cloned so the intent's Calendar stays untouched; a day at 14:37 gives a start of
        // 00:00:00.000 on the same date.
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // end copies start's date and then moves to 23:59:59, so the range covers the whole
        // calendar day from 00:00:00 to 23:59:59.
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        // fromCallable runs the blocking search only when subscribed, here on Schedulers.io(); an
        // exception it throws goes to the error handler below.
        Observable.fromCallable(() -> EZOpenSDKManager.getOpenSDK()
                        .searchRecordFileFromDevice(camera.getDeviceSerial(), camera.getCameraNo(), start, end))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindActivity(provideLifecycleSubject()))
                .subscribe(this::showRecords, e -> {
                    // On failure, the empty-state text is reused to show the server error message.
                    mEmptyText.setText(R.string.loading_server_error);
                    mEmptyText.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Runs on the main thread with the search result and builds one row per record, in the order
     * given.
     */
    private void showRecords(List<EZDeviceRecordFile> records) {
        // One formatter serves every row; a record from 08:05:00 to 08:20:30 passes those two
        // strings as the arguments of camera_record_time.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        List<String> rows = new ArrayList<>();
        for (EZDeviceRecordFile record : records) {
            rows.add(getString(R.string.camera_record_time,
                    time.format(record.getStartTime().getTime()), time.format(record.getStopTime().getTime())));
        }
        mRecordList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // With no records, the empty text shows beneath an empty list; otherwise it is hidden.
        mEmptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
