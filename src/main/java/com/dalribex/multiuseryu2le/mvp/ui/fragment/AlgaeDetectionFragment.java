/*
 * Runs an algae detection screen: initData reads the "data" argument, starts the radar sweep and
 * asks the presenter to detect algae. The response text comes back through onDownloadFinished. It
 * is parsed into per-category results, chart data and a summary, and then a Timer fires every
 * interval. Each timer run posts the current tick to the handler, which reveals one category
 * keyword per tick, draws the chart on tick 5, and on message 100 stops the scan and shows the
 * summary. Tapping a keyword opens a popup with that category's text, and the share button
 * captures the scroll view once the chart is drawn. Failure paths post message 100 at once and
 * skip the reveal.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.FileDownloadContract;

import com.highsoft.highcharts.core.HIChartView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerAlgaeDetectionComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlgaeResultEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AlgaeDetectionPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan.RadarScanView;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan.RandomTextView;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan.RippleView;
import com.dalribex.multiuseryu2le.util.BitmapUtils;
import com.dalribex.multiuseryu2le.util.ChartsManager;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.util.e_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.c_2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The presenter type parameter ties mPresenter, injected in setupFragmentComponent, to
 * AlgaeDetectionPresenter.
 */
public class AlgaeDetectionFragment extends BaseFragment<AlgaeDetectionPresenter>
        implements FileDownloadContract.View2 {

    /**
     * String handed to the presenter's detectAlgae; it stays null when the bundle has no "data"
     * entry.
     */
    private String mArgData = null;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.algae_scrollview)
    ScrollView algae_scrollview;



    @BindView(R.id.radar_scan)
    RadarScanView mRadarScanView;
    @BindView(R.id.random_textview)
    RandomTextView mRandomTextView;

    @BindView(R.id.tv_algae_sum_result)
    TextView tv_algae_sum_result;

    @BindView(R.id.view_algae_chart)
    View mViewForChart;

    @BindView(R.id.bg_img)
    ImageView mImgBg;

    @BindView(R.id.hi_chart)
    HIChartView mChartView;

    /**
     * Not bound from the layout; setupTopBar creates it as the top bar's right text button.
     */
    private Button mBtnShare;

    /**
     * Must be built in initListeners before onDownloadFinished schedules it, and a TimerTask can
     * be scheduled only once.
     */
    private TimerTask timerTask ;
    /**
     * Milliseconds used as both the initial delay and the period, so runs come 5, 10, 15, 20 and
     * 25 s after the result, and message 100 is posted on the sixth run at 30 s.
     */
    private final long interval = 5000;

    /**
     * One timer thread for the fragment; once it is cancelled by message 100 or onDestroyView, it
     * accepts no new tasks.
     */
    private final Timer timer = new Timer();

    /**
     * Parsed result for one category, null until onDownloadFinished finds its key; null makes the
     * handler and the popups fall back to the generic success text.
     */
    private AlgaeResultEntity temperatureResult ;

    /**
     * Set only by showChart after it draws; while it is false, the share button does nothing.
     */
    private boolean chartShown = false ;

    private AlgaeResultEntity oxygenResult ;

    private AlgaeResultEntity weatherResult ;

    private AlgaeResultEntity sensitivityResult ;

    private AlgaeResultEntity chartResult ;

    /**
     * Chart series built from dataList; null when the response has none, which makes showChart
     * skip drawing.
     */
    private ChartDataDtoEntity chartData ;

    /**
     * Next step to reveal; the timer thread reads it to pick the message, and the handler advances
     * it after each message.
     */
    private int tick = 1 ;

    /**
     * Appended after the forecast label when message 100 arrives; every path that posts 100
     * assigns it first.
     */
    private String  summaryText  = null ;

    private void logData() {
        Log.d("AlgaeDetection", "" + mArgData);
    }

    private void readArguments() {
        // getString returns null when the key is missing, leaving mArgData null for the detection
        // request.
        mArgData = getArguments().getString("data");
    }

    private void initListeners() {

        mRandomTextView.setOnRippleViewClickListener(new RandomTextView.OnRippleViewClickListener() {
            @Override
            public void onRippleViewClicked(View view) {
                RippleView rippleView = (RippleView) view;
                String showMsg = rippleView.getText().toString();

                // The category is found by testing whether the label contains each type string in
                // turn, and the first match wins; a category with no parsed result shows the
                // generic success text, the same as the placeholder the handler added.
                if (showMsg.contains(getString(R.string.algae_type_tem))) {
                    showPopup(rippleView,temperatureResult == null ? getString(R.string.algae_result_success): "" + temperatureResult.getResultStr());
                } else if (showMsg.contains(getString(R.string.algae_type_oxy))) {
                    showPopup(rippleView, oxygenResult == null ? getString(R.string.algae_result_success): "" + oxygenResult.getResultStr());
                } else if (showMsg.contains(getString(R.string.algae_type_senvity))) {
                    showPopup(rippleView, sensitivityResult == null ? getString(R.string.algae_result_success): "" + sensitivityResult.getResultStr());
                } else if (showMsg.contains(getString(R.string.algae_type_weather))) {
                    // The weather popup puts a title line above the newline-joined times built in
                    // onDownloadFinished.
                    showPopup(rippleView, weatherResult == null ? getString(R.string.algae_result_success): getString(R.string.algae_type_weather_title)+"\n"+ weatherResult.getResultStr());
                } else if (showMsg.contains(getString(R.string.algae_type_chart))){
                    showPopup(rippleView, chartResult == null ? getString(R.string.algae_result_success): "" + chartResult.getResultStr());
                }
            }
        });

        // Runs on the timer thread, so it only posts a message; the view work happens in the
        // handler on the looper of the thread that created the fragment.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // Example: runs one to five post 1 to 5; by the sixth run tick is 6, so 100 is
                // posted to finish the reveal.
                if(tick > 5){
                    message.what = 100;
                }else {
                    message.what = tick;
                }

                handler.sendMessage(message);
            }
        };
    }

    // Each tick reveals one result keyword; message 100 ends the scan and shows the summary
    private android.os.Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each case builds a placeholder that carries the success text and the category name,
            // and it is used only when that category's parsed result is null.
            AlgaeResultEntity temp ;
            switch (msg.what){
                case 1:
                    temp = new AlgaeResultEntity();
                    temp.setResultStr(getString(R.string.algae_result_success));
                    temp.setName(getString(R.string.algae_type_tem));
                    mRandomTextView.addKeyWord(temperatureResult == null ? temp : temperatureResult);

                    mRandomTextView.show();
                    break;
                case 2:
                    temp = new AlgaeResultEntity();
                    temp.setResultStr(getString(R.string.algae_result_success));
                    temp.setName(getString(R.string.algae_type_oxy));
                    mRandomTextView.addKeyWord(oxygenResult == null ? temp : oxygenResult);
                    mRandomTextView.show();
                    break;
                case 3:
                    temp = new AlgaeResultEntity();
                    temp.setResultStr(getString(R.string.algae_result_success));
                    temp.setName(getString(R.string.algae_type_senvity));
                    mRandomTextView.addKeyWord(sensitivityResult == null ? temp : sensitivityResult);
                    mRandomTextView.show();
                    break;
                case 4:
                    temp = new AlgaeResultEntity();
                    temp.setResultStr(getString(R.string.algae_result_success));
                    temp.setName(getString(R.string.algae_type_weather));
                    mRandomTextView.addKeyWord(weatherResult == null ? temp : weatherResult);
                    mRandomTextView.show();
                    break;
                case 5:
                    temp = new AlgaeResultEntity();
                    temp.setResultStr(getString(R.string.algae_result_success));
                    temp.setName(getString(R.string.algae_type_chart));
                    mRandomTextView.addKeyWord(chartResult == null ? temp : chartResult);

                    // Called on the fifth tick alongside the chart keyword; showChart itself
                    // decides from the weather text and chart data whether anything is drawn.
                    showChart();

                    mRandomTextView.show();

                    break;
                case 100:
                    mRadarScanView.stopScan();
                    // Cancelling here stops further runs; after this, the timer cannot be
                    // restarted.
                    timer.cancel();

                    // Example: with no algaeState in the data, the label shows the forecast string
                    // followed by the server's message.
                    tv_algae_sum_result.setText(getString(R.string.algae_forecast_result)+summaryText);

                    break;
            }
            // Advancing the tick here rather than in the timer task means the next run picks the
            // following step only after this message has been handled.
            tick++;
        }
    };


    private void setupTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow delegates to the host activity's back handling.
                getActivity().onBackPressed();
            }
        });

        mTopBar.setTitle(R.string.algae_title);

        mBtnShare = mTopBar.addRightTextButton(R.string.share_title, 0);
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the drawn chart; before showChart succeeds, a tap has no effect.
                if(chartShown == true){
                    if(algae_scrollview != null){
                        // Captures the whole scroll view content as one bitmap and passes it to
                        // SubMainActivity, so the host must be that activity or the cast fails.
                        Bitmap bitmap = BitmapUtils.captureScrollView(algae_scrollview);

                        ((SubMainActivity) getActivity()).shareImage(bitmap,false);
                    }else {
                        showMessage(getString(R.string.chart_load_fail));
                    }

                }
            }
        });
        mBtnShare.setVisibility(View.VISIBLE);

        // 重置背景图
        mImgBg.setMinimumHeight(e_2.s(algae_scrollview));
    }

    /**
     * Creates the fragment with no arguments; readArguments reads a bundle holding "data", so the
     * caller has to attach one before the fragment is shown.
     */
    public static AlgaeDetectionFragment newInstance() {
        return new AlgaeDetectionFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the framework adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_algae_detection, container, false);
    }



    /**
     * Receives the raw response text; null is treated as an interrupted request.
     */
    @Override
    public void onDownloadFinished(String result) {
        if(result != null){
            try {
                JSONObject root = new JSONObject(result);

                // optInt returns 0 when code is missing or not numeric, so such responses take the
                // failure branch and show the server message.
                if(root.optInt("code") == 1) {
                    // Every category key below is optional; a missing key leaves its field null,
                    // and the UI shows the generic success text for it.
                    JSONObject jsonData = root.optJSONObject("data");

                    JSONObject temperatureWave;
                    if (jsonData.has("temperatureWave")) {
                        temperatureWave = jsonData.optJSONObject("temperatureWave");

                        AlgaeResultEntity temp = new AlgaeResultEntity();
                        temp.setName(getString(R.string.algae_type_tem));
                        // Each wave object is read for mi, ma, reStr and sensitivityAccuracy;
                        // optDouble yields NaN and optBoolean false when a key is absent.
                        temp.setMin(temperatureWave.optDouble("mi"));
                        temp.setMax(temperatureWave.optDouble("ma"));
                        temp.setResultStr(temperatureWave.optString("reStr"));
                        temp.setNext(temperatureWave.optBoolean("sensitivityAccuracy"));
                        temperatureResult = temp;
                    }

                    JSONObject oxygenWave;
                    if (jsonData.has("oxygenWave")) {

                        oxygenWave = jsonData.optJSONObject("oxygenWave");
                        AlgaeResultEntity temp = new AlgaeResultEntity();
                        temp.setName(getString(R.string.algae_type_oxy));

                        temp.setMin(oxygenWave.optDouble("mi"));
                        temp.setMax(oxygenWave.optDouble("ma"));
                        temp.setResultStr(oxygenWave.optString("reStr"));
                        temp.setNext(oxygenWave.optBoolean("sensitivityAccuracy"));
                        oxygenResult = temp;
                    }

                    JSONObject sensitivityWave;
                    if (jsonData.has("sensitivityWave")) {
                        sensitivityWave = jsonData.optJSONObject("sensitivityWave");
                        AlgaeResultEntity temp = new AlgaeResultEntity();
                        temp.setName(getString(R.string.algae_type_senvity));
                        temp.setMin(sensitivityWave.optDouble("mi"));
                        temp.setMax(sensitivityWave.optDouble("ma"));
                        temp.setResultStr("" + sensitivityWave.optString("reStr"));
                        temp.setNext(sensitivityWave.optBoolean("sensitivityAccuracy"));
                        sensitivityResult = temp;
                    }

                    // The weather text is each entry's time value followed by a newline; two
                    // entries "a" and "b" give "a\nb\n".
                    JSONArray wearherArray;
                    if (jsonData.has("threeDayData")) {
                        wearherArray = jsonData.optJSONArray("threeDayData");
                        StringBuffer sensitivityWaveStrBuffer = new StringBuffer();

                        for (int i = 0; i < wearherArray.length(); i++) {
                            JSONObject jsonObject = wearherArray.optJSONObject(i);
                            sensitivityWaveStrBuffer.append(jsonObject.optString("time") + "\n");
                        }

                        AlgaeResultEntity temp = new AlgaeResultEntity();
                        temp.setName(getString(R.string.algae_type_weather));
                        temp.setResultStr("" + sensitivityWaveStrBuffer.toString());
                        weatherResult = temp;
                    }

                    if (jsonData.has("dataList")) {
                        chartData = new ChartDataDtoEntity();
                        JSONArray dataArray = jsonData.optJSONArray("dataList");
                        int count = dataArray.length();

                        double min = -1;
                        double max = 1;


                        List<ChartDataEntity> dataList = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            ChartDataEntity dto = new ChartDataEntity();
                            // Each dataList entry is a two-element array: index 0 holds a numeric
                            // timestamp, stored as its decimal string, and index 1 holds the
                            // value.
                            JSONArray obj = dataArray.optJSONArray(i);


                            dto.setCreateTime("" + obj.optLong(0));

                            double temp = obj.optDouble(1);

                            // A missing or non-numeric value comes back as NaN and is stored as
                            // -1.
                            if (Double.isNaN(temp)) {
                                dto.setValue(-1);
                            } else {

                                if(Double.isNaN(temp)){
                                    temp = 0;
                                }

                                // BigDecimal takes the double's exact binary value, then rounds
                                // HALF_UP to one decimal; 2.25 becomes 2.3 and 3.14 becomes 3.1.
                                BigDecimal b = new BigDecimal(temp);
                                dto.setValue(b.setScale(1,RoundingMode.HALF_UP).doubleValue());



                                if (min == -1 || temp < min) {
                                    min = temp;
                                }

                                if (temp > max) {
                                    max = temp;
                                }

                            }
                            dataList.add(dto);
                        }


                        chartData.setDataList(dataList);

                        AlgaeResultEntity temp = new AlgaeResultEntity();
                        temp.setName(getString(R.string.algae_type_chart));
                        temp.setResultStr(getString(R.string.algae_chart_result_success));
                        chartResult = temp;
                    }

                    // The summary prefers algaeState.reStr and falls back to the top-level
                    // message.
                    if(jsonData.has("algaeState")){
                        summaryText = jsonData.optJSONObject("algaeState").optString("reStr");
                    }else {
                        summaryText = root.optString("message");
                    }


                    // The reveal starts only after every field above is stored, and the first run
                    // comes one interval later.
                    timer.schedule(timerTask,interval,interval);
                }else {
                    // A non-success code skips the reveal and posts 100 at once, which stops the
                    // scan and shows summaryText straight away.
                    summaryText = root.optString("message");


                    Message message = new Message();
                    message.what = 100;

                    handler.sendMessage(message);

                }
            }catch (Exception e){
                // Any exception while parsing, a non-JSON body included, ends with the failure
                // text; fields parsed before the error keep their values.
                summaryText = getString(R.string.algae_reuslt_fail);

                Message message = new Message();
                message.what = 100;

                handler.sendMessage(message);
            }
        }else {
            summaryText = getString(R.string.algae_reuslt_interrupt);

            Message message = new Message();
            message.what = 100;

            handler.sendMessage(message);
        }
    }

    private void showChart(){
        // Drawing needs both the weather text and the chart data; without either, the chart stays
        // hidden and chartShown stays false.
        if(weatherResult == null || TextUtils.isEmpty(weatherResult.getResultStr()) || chartData == null){
            return ;
        }else {
            final String summaryString = weatherResult.getResultStr();

            chartData.setDataType(101);
            ChartsManager.renderChart(getContext(),mChartView,chartData, 1);

            mChartView.I();
            // The chart and its container become visible only after rendering.
            mChartView.setVisibility(View.VISIBLE);
            mViewForChart.setVisibility(View.VISIBLE);

            // 重置背景图
            mImgBg.setMinimumHeight(e_2.s(algae_scrollview));

            chartShown = true ;
        }
    }




    @Override
    public void showLoading() {
        // Uses the shared loading dialog manager, so hideLoading dismisses whichever dialog it
        // currently holds.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the toast.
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

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the argument must be read before detectAlgae sends it, and initListeners
        // must create timerTask before a result can arrive and schedule it.
        readArguments();
        setupTopBar();
        logData();
        initListeners();
        // The radar sweep runs until message 100 or onDestroyView stops it.
        mRadarScanView.startScan();
        mPresenter.detectAlgae(mArgData);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which
        // supplies the mPresenter that initData uses.
        DaggerAlgaeDetectionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    private void showPopup(View v, final String content) {
        // Every caller passes a non-null string, because each ternary yields either a resource
        // string or a concatenation.
        Preconditions.checkNotNull(content);

        c_2 popup = new c_2(getContext(), 2);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(popup.x(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setLineSpacing(e_2.d(getContext(), 4), 1.0f);
        int padding = e_2.d(getContext(), 20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(content);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        popup.r(textView);
        popup.A(3);
        popup.H(2);
        popup.u(v);
    }


    @Override
    public void onDestroyView() {
        // The null check covers views that are already unbound; stopping the scan and the timer
        // here keeps ticks from reaching handler code that uses these views.
        if (mRadarScanView != null) {
            mRadarScanView.stopScan();
        }

        if(timer != null)timer.cancel();

        super.onDestroyView();
    }
}
