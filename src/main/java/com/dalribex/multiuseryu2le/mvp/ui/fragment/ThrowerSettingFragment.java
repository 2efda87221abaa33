/*
 * Shows and edits the settings of one feeder device. initData reads a parcelable entity from the
 * arguments and sets up the top bar, the timing list and the listeners. refreshDeviceState then
 * parses the entity's data-state and config JSON strings into the labels, the signal icon, the
 * mode views and four seek bars. The autoMode flag is shared state: refreshDeviceState sets it
 * from runmode, the two mode labels flip it, and updateModeVisibility and sumitData read it.
 * Submitting writes the seek bar values and timing rows back into the entity's config JSON for the
 * presenter, while tapping the run toggle instead asks the presenter for a single run state.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.VideoUploadContract;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.ThrowerSettingComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowerSensorEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerSettingPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.ThrowerTimingSettingAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.NoopEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ThrowerSensorEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ThrowerSettingFragment extends BaseFragment<ThrowerSettingPresenter> implements VideoUploadContract.VideoUploadView {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_bait_state)
    TextView mTvBaitState;
    @BindView(R.id.tv_online_state)
    TextView mTvOnlineState;
    @BindView(R.id.tv_switch_state)
    TextView mTvOnlineStateRight;
    @BindView(R.id.iv_signl)
    ImageView mIvSignl;
    /**
     * Visible only in hand mode. It is replaced by the progress bar while a run-state request is
     * pending, and onTabSelected puts it back.
     */
    @BindView(R.id.toggle_switch_state)
    ToggleButton mToggleButton;
    @BindView(R.id.progress_probar)
    ProgressBar mProgressLoadingView;

    @BindView(R.id.tv_mode_auto)
    TextView mTvModeAuto;
    @BindView(R.id.tv_mode_hand)
    TextView mTvModeHand;

    @BindView(R.id.seekbar_dw)
    BubbleSeekBar mSeekbarDW;
    @BindView(R.id.seekbar_work)
    BubbleSeekBar mSeekbarWork;
    @BindView(R.id.seekbar_inteval)
    BubbleSeekBar mSeekbarInteval;
    @BindView(R.id.seekbar_countdown)
    BubbleSeekBar mSeekbarCountDown;

    @BindView(R.id.tv_dw_result)
    TextView mTvDWResult;
    @BindView(R.id.tv_work_result)
    TextView mTvWorkResult;
    @BindView(R.id.tv_inteval_result)
    TextView mTvIntevalResult;
    @BindView(R.id.tv_countdown_result)
    TextView mTvCountDownResult;

    /**
     * Shown in hand mode only, because stopfeedcnt is written only in hand mode.
     */
    @BindView(R.id.group_countdown)
    View mGroupCountDownView;
    //定时喂料
    @BindView(R.id.view_timing)
    View mTimingView;
    /**
     * Lists only the timing rows that updateTimingList keeps.
     */
    @BindView(R.id.rvTiming)
    RecyclerView mRVTiming;
    @BindView(R.id.iv_timing_set)
    ImageView mIvTimingSet;

    /**
     * The device being edited. It is read from the "data" argument in initData and replaced by
     * onTimingChangeEvent. onTabSelected and sumitData rewrite its config string in place, and
     * nearly every method dereferences it, so the argument must be supplied.
     */
    private ThrowerSensorEntity sensorEntity;
    /**
     * True when the loaded config's runmode is nonzero. Starts false, which is hand mode.
     */
    private Boolean autoMode = false;

    /**
     * Holds JsonArray rows. It is created in setupTimingList, which has to run before anything
     * calls updateTimingList.
     */
    private ThrowerTimingSettingAdapter timingAdapter;

    /**
     * The disabled label marks the current mode and the enabled one is the tap target for
     * switching. In auto mode the run toggle and countdown group are hidden and the timing section
     * is shown; hand mode is the exact mirror.
     */
    private void updateModeVisibility()
    {
        if(autoMode)
        {
            mToggleButton.setVisibility(View.GONE);
            mTvModeAuto.setEnabled(false);
            mTvModeHand.setEnabled(true);
            mGroupCountDownView.setVisibility(View.GONE);
            mTimingView.setVisibility(View.VISIBLE);
        }else
        {
            mToggleButton.setVisibility(View.VISIBLE);
            mTvModeHand.setEnabled(false);
            mTvModeAuto.setEnabled(true);
            mGroupCountDownView.setVisibility(View.VISIBLE);
            mTimingView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects a parcelable under "data". newInstance sets no arguments, so the caller must call
     * setArguments first.
     */
    private void loadArguments()
    {
        Bundle bundle =  getArguments();
        sensorEntity = bundle.getParcelable("data");
    }

    private void setListeners()
    {
        // Routed through onToggleChecked, which filters out the setChecked calls made by
        // refreshDeviceState.
        mToggleButton.setOnCheckedChangeListener((v,b)->this.onToggleChecked(v,b));

        mTvModeAuto.setOnClickListener(v->this.onAutoModeClick(v));

        mTvModeHand.setOnClickListener(v->this.onHandModeClick(v));

        // Each seek bar listener only mirrors the integer progress into its result label with a
        // unit suffix. For example, progress 30 shows "30" followed by the unit string. The values
        // reach the config only when the user submits.
        mSeekbarDW.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {
                super.a(bubbleSeekBar, progress, progressFloat, b);
                mTvDWResult.setText(progress + getString(R.string.thrower_setting_dw_unit));
            }
        });

        mSeekbarWork.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {
                super.a(bubbleSeekBar, progress, progressFloat, b);
                mTvWorkResult.setText(progress + getString(R.string.code_unit));
            }
        });

        mSeekbarInteval.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {
                super.a(bubbleSeekBar, progress, progressFloat, b);
                mTvIntevalResult.setText(progress + getString(R.string.code_unit));
            }
        });

        mSeekbarCountDown.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {
                super.a(bubbleSeekBar, progress, progressFloat, b);
                mTvCountDownResult.setText(progress + getString(R.string.time_minute));
            }
        });

        mIvTimingSet.setOnClickListener((v)->this.openTimingPage(v));
    }

    private void setupTimingList()
    {
        // A row flex layout with wrapping lays the timing items out left to right and starts a new
        // line when a row is full.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        mRVTiming.setLayoutManager(layoutManager);
        timingAdapter = new ThrowerTimingSettingAdapter();
        mRVTiming.setAdapter(timingAdapter);
    }

    private void setupTopBar()
    {
        // The view from a() closes the page through onBackClick. r() receives the device name,
        // "--" and the set string joined with no spaces.
        mTopBar.a().setOnClickListener((v)->this.onBackClick(v));
        mTopBar.r(sensorEntity.getDeviceInfoName()+"--"+getString(R.string.set));
    }

    private void onToggleChecked(CompoundButton v, boolean b)
    {
        // isPressed is true only for a user touch. Without this check, setChecked in
        // refreshDeviceState would send a run-state request back to the device.
        if(v.isPressed())
        {
            toggleRunState();
        }
    }

    private void onAutoModeClick(View v)
    {
        // Changes only local views. The mode reaches the device only when the config is submitted.
        this.autoMode = true;
        updateModeVisibility();
    }

    private void onHandModeClick(View v)
    {
        this.autoMode = false;
        updateModeVisibility();
    }

    private void openTimingPage(View v)
    {
        Bundle bundle = new Bundle();
        // Uses the same "data" key that loadArguments reads, so the opened page gets this entity
        // the same way this one did.
        bundle.putParcelable("data",sensorEntity);
        SubMainActivity.start(getContext(), ThrowerTimingFragment.class,bundle);
    }

    private void onBackClick(View v)
    {
        killMyself();
    }

    /**
     * Creates the fragment with no arguments bundle.
     */
    public static ThrowerSettingFragment newInstance() {
        ThrowerSettingFragment fragment = new ThrowerSettingFragment();
        return fragment;
    }

    /**
     * An unreadable or missing data state is treated as empty so the config is still read. Any
     * other exception (unparseable config JSON, a missing online flag, a non-integer value) ends the
     * refresh at that point. Views already updated keep their new values and the rest keep their
     * old ones.
     */
    private void refreshDeviceState()
    {
        Gson gson = new Gson();
        try
        {
            JsonObject dataState = null;
            try
            {
                // Gson returns null for a null string, and the check below turns that into an
                // empty object so the later has calls work.
                dataState = gson.fromJson(sensorEntity.getDeviceDataState(), JsonObject.class);
            }
            catch (JsonParseException e)
            {
                // Unreadable data state: fall through with an empty one.
            }
            if(dataState == null)
            {
                dataState = new JsonObject();
            }
            //显示饵料状态
            if(dataState.has("fodderstate"))
            {
                // A value of 1 picks bait_state_1 and any other number picks bait_state_0. If the
                // key is absent, the label keeps its current text.
                if(dataState.get("fodderstate").getAsInt()==1)
                {
                    mTvBaitState.setText(getContext().getString(R.string.thrower_bait_state_1));
                }else
                {
                    mTvBaitState.setText(getContext().getString(R.string.thrower_bait_state_0));
                }
            }

            Boolean isOnline = false;
            // The device counts as online only when the flag equals "01". When online, data key
            // "14" sets the signal level, and the online label is left for the run-state text
            // below. When offline, level "-1" becomes 0 in updateSignalIcon and shows
            // signal_strength_0, and the label gets the offline text in the low-limit colour.
            if(sensorEntity.getDeviceOline().equals("01"))
            {
                isOnline = true;
                if(dataState.has("14"))
                {
                    updateSignalIcon(dataState.get("14").getAsInt() + "");
                }
            }else
            {
                updateSignalIcon("-1");
                mTvOnlineState.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_limit_low));
                mTvOnlineState.setText(R.string.common_offline);
            }

            // Unlike the data state, there is no fallback here. A null result makes the has call
            // throw into the outer catch, so nothing below is updated.
            JsonObject configState = gson.fromJson(sensorEntity.getDeviceConfig(), JsonObject.class);
            // Mode and state are applied only when both keys are present.
            if(configState.has("runmode")&&configState.has("runstate"))
            {
                // A runmode of 0 means hand mode; any other value means auto.
                int runMode = configState.get("runmode").getAsInt();
                int runState = configState.get("runstate").getAsInt();
                // Joins the mode text and the state text with no separator. For example, runmode 0
                // with runstate 2 gives the hand-mode string followed by thrower_state_2.
                StringBuffer stateString = new StringBuffer();

                //设置模式
                if(runMode==0)
                {
                    autoMode = false;
                    stateString.append(getContext().getString(R.string.thrower_mode_hand));
                }else
                {
                    autoMode = true;
                    stateString.append(getContext().getString(R.string.thrower_mode_auto));
                }

                //设置投喂器状态
                if(runState==0)
                {
                    // States 0 and 1 check the toggle and states 2 to 4 uncheck it. Any other
                    // value leaves the toggle alone and adds no state text, so the labels show
                    // only the mode name.
                    stateString.append(getContext().getString(R.string.thrower_state_0));
                    mToggleButton.setChecked(true);
                }else if(runState==1)
                {
                    stateString.append(getContext().getString(R.string.thrower_state_1));
                    mToggleButton.setChecked(true);
                }else if(runState==2)
                {
                    stateString.append(getContext().getString(R.string.thrower_state_2));
                    mToggleButton.setChecked(false);
                }else if(runState==3)
                {
                    stateString.append(getContext().getString(R.string.thrower_state_3));
                    mToggleButton.setChecked(false);
                }else if(runState ==4)
                {
                    stateString.append(getContext().getString(R.string.thrower_state_4));
                    mToggleButton.setChecked(false);
                }

                // Has to come after autoMode is assigned above so the visible views match the
                // loaded mode.
                updateModeVisibility();

                // When offline, the left label keeps the offline text set earlier. The right label
                // always receives the state text.
                if(isOnline)
                {
                    mTvOnlineState.setText(stateString.toString());
                }
                mTvOnlineStateRight.setText(stateString.toString());
            }
            // Each seek bar is set only if its key exists; otherwise it keeps its previous value.
            // A non-integer runmode or runstate throws before this point, so these bars then stay
            // unchanged.
            if(configState.has("worktime"))
            {
               mSeekbarWork.setProgress(configState.get("worktime").getAsInt());
            }
            if(configState.has("runspeed"))
            {
                mSeekbarDW.setProgress(configState.get("runspeed").getAsInt());
            }

            //间隔时间
            if(configState.has("interval"))
            {
                mSeekbarInteval.setProgress(configState.get("interval").getAsInt());
            }

            //倒计时 stopfeedcnt
            if(configState.has("stopfeedcnt"))
            {
                mSeekbarCountDown.setProgress(configState.get("stopfeedcnt").getAsInt());
            }

            // Key "21" holds an array of timing rows, which updateTimingList filters.
            if(configState.has("21"))
            {
                updateTimingList(configState.get("21").getAsJsonArray());
            }

        }
        catch (Exception e)
        {

        }
    }

    /**
     * Keeps each inner array whose element at index 4 is 1 and swaps the adapter's list for the
     * result. For example, two rows ending in 1 and 0 leave only the first. Every element must be
     * an array with at least five entries, otherwise get or getAsInt throws to the caller's catch.
     */
    private void updateTimingList(JsonArray jsonArray)
    {
        List<JsonArray> dataList = new ArrayList();
        for(int i =0;i<jsonArray.size();i++)
        {
            JsonArray array = jsonArray.get(i).getAsJsonArray();
            if(array.get(4).getAsInt()==1)
            {
                dataList.add(array);
            }
        }
        timingAdapter.setNewInstance(dataList);
    }

    /**
     * Runs after the toggle has already flipped. Checked sends state 1 and unchecked sends state
     * 3, which fits refreshDeviceState's mapping of 1 to checked and 3 to unchecked.
     */
    private void toggleRunState()
    {
        int state = 1;
        if(!mToggleButton.isChecked())
        {
            state = 3;
        }

        // The progress bar stands in for the toggle. onTabSelected is the only method here that
        // hides the progress bar again.
        mProgressLoadingView.setVisibility(View.VISIBLE);
        mToggleButton.setVisibility(View.INVISIBLE);
        mPresenter.setRunMode(sensorEntity.getDeviceInfoId(),state);
    }

    /**
     * Shifts the level up by one: "-1" becomes 0 and shows signal_strength_0, "0" becomes 1, and
     * "4" becomes 5. Levels above 5 are capped at signal_strength_5, and anything below 0 falls
     * back to the default. A non-numeric string throws NumberFormatException.
     */
    private void updateSignalIcon(String levelStr)
    {
        int level = Integer.valueOf(levelStr)+1;
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.mipmap.signal_strength_0);
        switch (level)
        {
            case 1:
                drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.mipmap.signal_strength_1);
                break;
            case 2:
                drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.mipmap.signal_strength_2);
                break;
            case 3:
                drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.mipmap.signal_strength_3);
                break;
            case 4:
                drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.mipmap.signal_strength_4);
                break;
            case 5:
                drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.mipmap.signal_strength_5);
                break;
        }
        if(level>5)
        {
            drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.mipmap.signal_strength_5);
        }
        mIvSignl.setImageDrawable(drawable);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thrower_setting, container, false);
    }

    /**
     * Treats position as the new run state. It forces hand mode (runmode 0), stores position as
     * runstate, writes the config back into the entity and redraws from it. For example, position
     * 3 leaves the toggle unchecked. The toggle is then shown again in place of the progress bar.
     */
    @Override
    public void onTabSelected(int position) {
        Gson gson = new Gson();

        JsonObject configState = gson.fromJson(sensorEntity.getDeviceConfig(), JsonObject.class);
        if(configState == null)
        {
            configState = new JsonObject();
        }
        configState.addProperty("runmode",0);
        configState.addProperty("runstate",position);

        sensorEntity.setDeviceConfig(gson.toJson(configState));
        refreshDeviceState();

        mProgressLoadingView.setVisibility(View.GONE);
        mToggleButton.setVisibility(View.VISIBLE);
    }

    /**
     * Always closes the loading dialog, and posts a NoopEvent only when val is true.
     */
    @Override
    public void setRefreshing(Boolean val) {
        hideLoading();
        if(val)
        {
            EventBus.getDefault().post(new NoopEvent());
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * Order matters. The top bar and refresh need sensorEntity from the arguments, and the adapter
     * must exist before refresh can fill the timing list. The listeners are attached before
     * refresh, which is why the toggle relies on its isPressed check.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //加载数据
        loadArguments();
        setupTopBar();
        setupTimingList();
        setListeners();

        refreshDeviceState();
    }

    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Replaces the whole entity with the event's, then redraws only the timing list. Labels, seek
     * bars and autoMode keep their values, and any parse failure leaves the list unchanged.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onTimingChangeEvent(ThrowerSensorEvent event)
    {
        try
        {
            sensorEntity = event.getSensor();
            JsonObject configState = new Gson().fromJson(sensorEntity.getDeviceConfig(), JsonObject.class);
            if(configState.has("21"))
            {
                updateTimingList(configState.getAsJsonArray("21"));
            }
        }catch (Exception ex)
        {

        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getActivity(),null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(),message);
    }

    /**
     * Builds the config from the on-screen values on top of the entity's existing config, so keys
     * this screen does not touch are kept.
     */
    @OnClick(R.id.btn_submit)
    void sumitData()
    {
        Boolean canSubmit = true;
        showLoading();
        try
        {
            JsonObject configState = new Gson().fromJson(sensorEntity.getDeviceConfig(), JsonObject.class);
            if(configState == null)
            {
                configState = new JsonObject();
            }

            // Writes 1 or 0 here, while refreshDeviceState reads any nonzero value as auto.
            if(autoMode)
            {
                configState.addProperty("runmode",1);
            }else
            {
                configState.addProperty("runmode",0);
            }

            // In auto mode, "21" becomes a copy of the adapter's rows, which are only the rows
            // updateTimingList kept. An empty list, or hand mode, removes the key entirely instead
            // of writing an empty array.
            if(autoMode)
            {
                int count = timingAdapter.getData().size();
                if(count<=0)
                {
                    if(configState.has("21"))
                    {
                        configState.remove("21");
                    }
                }else
                {
                    JsonArray allItems = new JsonArray();
                    for(int i = 0;i<count;i++)
                    {
                        allItems.add(timingAdapter.getData().get(i));
                    }
                    configState.add("21",allItems);
                }
            }else
            {
                if(configState.has("21"))
                {
                    configState.remove("21");
                }
            }

            // Speed, work time and interval are written in both modes.
            configState.addProperty("runspeed",mSeekbarDW.getProgress());
            configState.addProperty("worktime",mSeekbarWork.getProgress());
            //间隔时间
            configState.addProperty("interval",mSeekbarInteval.getProgress());
            // stopfeedcnt exists only in hand mode, which matches the countdown group being hidden
            // in auto mode.
            if(autoMode)
            {
                if(configState.has("stopfeedcnt"))
                {
                    configState.remove("stopfeedcnt");
                }
            }else
            {
                configState.addProperty("stopfeedcnt",mSeekbarCountDown.getProgress());
            }

            // The entity's config is replaced before the presenter call, so later reads such as
            // onTabSelected start from these values.
            sensorEntity.setDeviceConfig(configState.toString());
        }
        catch (Exception ex)
        {
            // Closes the dialog opened above, and nothing is sent to the presenter.
            canSubmit = false;
            showMessage("组装数据出错");
            hideLoading();
        }

        if(canSubmit)
        {
            mPresenter.submitConfig(sensorEntity.getDeviceInfoId(),sensorEntity);
        }
    }

    /**
     * The injection here supplies mPresenter, which toggleRunState and sumitData call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ThrowerSettingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Returning true lets the base fragment register with the bus, which onTimingChangeEvent needs
     * to receive ThrowerSensorEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
