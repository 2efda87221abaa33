/*
 * Lets the user create or edit one timed action for a wireless switch: which keys it affects,
 * whether it runs once or repeats on chosen weekdays, the time, and whether it turns the keys on
 * or off. initData reads the arguments and fills the key list from the switch's JSON device info.
 * When a "data" argument is present, it switches to edit mode and preloads every field from that
 * timing. The dialogs and the picker write into shared fields (isSingleTime, date, repeatDays,
 * state), and submit validates them and passes them to the presenter's saveTiming. The presenter
 * reports the outcome through setSaveEnabled, which closes the screen on success.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.SaveSettingsContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerWirelessSwitchAddTimingComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchTimingEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchAddTimingPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.WirelessSwitchOneKeyAdapter;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements SaveSettingsContract.View2 so the presenter can show and hide loading, post messages
 * and report the save result.
 */
public class WirelessSwitchAddTimingFragment extends BaseFragment<WirelessSwitchAddTimingPresenter> implements SaveSettingsContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewRepeat)
    View viewRepeat;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRepeat)
    TextView tvRepeat;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Both choice dialogs are built on first open and reused afterwards, so their initially
     * checked item comes from the fields as they were at that first opening.
     */
    private QMUIDialog typeDialog;
    private QMUIDialog stateDialog;
    private WirelessSwitchOneKeyAdapter adapter;

    /**
     * Command values sent as the action's state; state starts at stateOn, and submit sends
     * whichever of the two is current.
     */
    private final int stateOn = 0xA1; // 开
    private final int stateOff = 0xA2; // 关

    public static WirelessSwitchAddTimingFragment newInstance() {
        return new WirelessSwitchAddTimingFragment();
    }

    /**
     * Slot number read from the "index" argument and sent to the presenter as a string on save.
     */
    private int index = 0;

    /**
     * Stays true unless loadTimingData finds a "data" argument, in which case the screen edits
     * that timing instead of creating one.
     */
    private boolean isAdding = true;
    //单次任务:0；循环任务:1
    private boolean isSingleTime = true;
    /**
     * Moment chosen in the picker or loaded from an existing timing; submit refuses to save while
     * it is null, and it is sent as Unix seconds.
     */
    private Date date = null;
    /**
     * Checked weekday indices, 0 = Sunday to 6 = Saturday, matching the repeat dialog's item
     * order; submit packs them into a bit mask.
     */
    private int[] repeatDays = null;
    /**
     * Repeat mask of the timing being edited, 0 when adding; it is only used to preselect once or
     * loop in the type dialog.
     */
    private int repeatMask = 0;
    private int state = 0xA1;
    private WirelessSwitchTimingEntity timingEntity;
    private WirelessSwitchParentEntity.WirelessSwitchEntiy switchInfo;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wireless_switch_add_timing, container, false);
    }

    /**
     * Order matters: the adapter must hold the key list before loadTimingData runs, because it
     * preselects keys by walking adapter.getData().
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        readArguments();
        setupTopBar();
        initAdapter();
        loadTimingData();
    }

    private void readArguments() {
        // The "deviceInfo" argument must be present, since initAdapter dereferences switchInfo
        // straight away.
        index = getArguments().getInt("index");
        switchInfo = getArguments().getParcelable("deviceInfo");
    }

    /**
     * Maps a bit position of the repeat mask to a localized weekday name, 0 = Sunday through 6 =
     * Saturday; any other index gives an empty string.
     */
    private String getWeekDayName(int index) {
        String name = "";
        switch (index) {
            case 0:
                name = mContext.getString(R.string.week_sun);
                break;
            case 1:
                name = mContext.getString(R.string.week_mon);
                break;
            case 2:
                name = mContext.getString(R.string.week_tue);
                break;
            case 3:
                name = mContext.getString(R.string.week_wed);
                break;
            case 4:
                name = mContext.getString(R.string.week_thurs);
                break;
            case 5:
                name = mContext.getString(R.string.week_fri);
                break;
            case 6:
                name = mContext.getString(R.string.week_sat);
                break;
        }

        return name;
    }

    private void initAdapter() {
        String deviceInfoString = switchInfo.getDeviceInfo();

        adapter = new WirelessSwitchOneKeyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // deviceInfo holds a JSON array of key entries; the TypeToken keeps the generic List
        // element type, which erasure would otherwise lose.
        final List<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity> datas =
                new Gson().fromJson(deviceInfoString,
                        new TypeToken<List<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity>>() {
                        }.getType());
        adapter.setNewData(datas);
        // Tapping a row flips its selection; submit later reads isSelector() from each entry.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void loadTimingData() {
        // A "data" argument means edit mode; without it, isAdding stays true and the method only
        // sets the add title.
        if (getArguments().containsKey("data")) {
            timingEntity = getArguments().getParcelable("data");
            isAdding = false;
        }

        if (isAdding) {
            mTopBar.q(R.string.wireless_switch_timing_add);
            return;
        }

        mTopBar.q(R.string.wireless_switch_timing_edit);
        if (date == null) {
            date = new Date();
        }
        // Stored time is in seconds; the long literal keeps the multiplication in long arithmetic
        // so millisecond values do not wrap.
        date.setTime(timingEntity.getTime() * 1000l);
        repeatMask = timingEntity.getRept();
        state = timingEntity.getCmd();

        // Selects each key whose number appears in the timing; the number is the third
        // "_"-separated part of getDeviceInfoId(), so "a_b_3" yields 3.
        for (int i = 0; i < adapter.getData().size(); i++) {
            WirelessSwitchParentEntity.WirelessSwitchDeviceEntity entity = adapter.getData().get(i);
            String[] keyArray = entity.getDeviceInfoId().split("_");
            if (timingEntity.getNumbers().contains(Integer.valueOf(keyArray[2]))) {
                adapter.toggleSelector(i);
            }
        }

        // A non-zero repeat mask marks a weekly timing, shown as a time of day; zero marks a
        // one-off timing, shown in the default date format.
        if (timingEntity.getRept() != 0) {
            tvType.setText(getString(R.string.wireless_switch_timing_type_loop));
            tvTime.setText(DateUtils2.formatMillis(timingEntity.getTime() * 1000l, DateUtils2.PATTERN_TIME));
            viewRepeat.setVisibility(View.VISIBLE);
            isSingleTime = false;
        } else {
            tvType.setText(getString(R.string.wireless_switch_timing_type_once));
            tvTime.setText(DateUtils2.formatMillisDefault(timingEntity.getTime() * 1000l));
            viewRepeat.setVisibility(View.GONE);
            isSingleTime = true;
        }

        if (timingEntity.getCmd() == stateOn) {
            tvStatus.setText(getString(R.string.wireless_switch_status_on));
        } else {
            tvStatus.setText(getString(R.string.wireless_switch_status_off));
        }

        // Decodes the mask into repeatDays and a label: rept 42 (binary 101010) sets bits 1, 3 and
        // 5, giving repeatDays {1, 3, 5} and the Monday, Wednesday and Friday names.
        if (timingEntity.getRept() != 0) {
            List<Integer> repeatArray = new ArrayList<>();
            String repeatText = "";

            for (int i = 0; i < 8; i++) {
                boolean state = (timingEntity.getRept() >> i & 0x01) == 1;
                if (state) {
                    repeatArray.add(i);
                    repeatText += getWeekDayName(i);
                    if (i < 7) {
                        repeatText += " ";
                    }
                }
            }

            // Copied into a plain int[] so it can be given to the repeat dialog as its preselected
            // items.
            int[] array = new int[repeatArray.size()];
            for (int i = 0; i < repeatArray.size(); i++) {
                array[i] = repeatArray.get(i);
            }

            repeatDays = array;
            tvRepeat.setText(repeatText);
        }
    }

    private void setupTopBar() {
        // The back button closes the screen without saving.
        mTopBar.a().setOnClickListener(this::onBackClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.toggleSelector(position);
    }

    private void onBackClick(View v) {
        killMyself();
    }

    /**
     * All four rows share one handler and are told apart by view id.
     */
    @OnClick({R.id.viewType, R.id.viewTime, R.id.viewState, R.id.viewRepeat})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.viewType:
                showTypeDialog();
                break;
            case R.id.viewTime:
                showTimePicker();
                break;
            case R.id.viewState:
                showStateDialog();
                break;
            case R.id.viewRepeat:
                showRepeatDialog();
                break;
        }
    }

    @OnClick(R.id.btnSure)
    void submit() {
        // Collects the key numbers of the selected rows as a comma-terminated list such as "2,5,";
        // the trailing comma is cut before sending, leaving "2,5".
        StringBuffer keyArrayString = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            WirelessSwitchParentEntity.WirelessSwitchDeviceEntity entity = adapter.getData().get(i);

            if (entity.isSelector()) {
                String[] keyArray = entity.getDeviceInfoId().split("_");

                keyArrayString.append(keyArray[2]);
                keyArrayString.append(",");
            }
        }

        // Checks run in order (keys, then time, then repeat days); the first failure shows a toast
        // and returns without calling the presenter.
        if (keyArrayString.toString().equals("")) {
            showMessage(getString(R.string.wireless_switch_no_selector_hint));
            return;
        }

        if (date == null || tvTime.getText().toString().equals("")) {
            showMessage(getString(R.string.wireless_switch_timing_time_slect));
            return;
        }

        if (!isSingleTime) {
            if (repeatDays == null || tvRepeat.getText().toString().equals("") || repeatDays.length <= 0) {
                showMessage(getString(R.string.wireless_switch_timing_repeat_slect));
                return;
            }

            //循环计划
            int count = 0;
            // Each weekday index sets its own bit: {1, 3, 5} gives 2 | 8 | 32 = 42, the same
            // layout that loadTimingData decodes.
            for (int day : repeatDays) {
                count |= 1 << day;
            }

            // The time goes out as Unix seconds and the mask as a decimal string; the one-off
            // branch sends mask "0", which loadTimingData reads back as a single timing.
            mPresenter.saveTiming(getContext(), switchInfo.getId(), keyArrayString.substring(0, keyArrayString.length() - 1), index + "", state + "", date.getTime() / 1000l + "", count + "", "1", 0);
        } else {
            mPresenter.saveTiming(getContext(), switchInfo.getId(), keyArrayString.substring(0, keyArrayString.length() - 1), index + "", state + "", date.getTime() / 1000l + "", "0", "1", 0);
        }

    }

    /**
     * The checked item is 0 (once) when repeatMask is zero, otherwise 1 (loop).
     */
    private void showTypeDialog() {
        if (typeDialog == null) {
            int select = 1;

            if (repeatMask == 0) {
                select = 0;
            } else {
                select = 1;
            }

            String[] items = new String[]{getString(R.string.wireless_switch_timing_type_once),
                    getString(R.string.wireless_switch_timing_type_loop)};
            typeDialog = new QMUIDialog.CheckableDialogBuilder(getContext())
                    .setTitle(getString(R.string.wireless_switch_timing_type_selct))
                    .g(select)
                    .e(items, (dialog, which) -> onTypeSelected(items, dialog, which))
                    .create();
        }
        typeDialog.show();
    }

    /**
     * which 0 means once and 1 means loop; choosing once hides the repeat row, and submit then
     * ignores repeatDays.
     */
    private void onTypeSelected(String[] items, DialogInterface dialog, int which) {
        tvType.setText(items[which]);
        if (which == 0) {
            viewRepeat.setVisibility(View.GONE);
            isSingleTime = true;
        } else if (which == 1) {
            viewRepeat.setVisibility(View.VISIBLE);
            isSingleTime = false;
        }
        dialog.dismiss();
    }

    private void showTimePicker() {
        // A new picker is built on every open with the current isSingleTime passed in; its result
        // arrives in onTimeSelected.
        new v0.b_2(getContext(), (date, v) -> onTimeSelected(date, v))
                .x(Calendar.getInstance(), null)
                .J(new boolean[]{isSingleTime, isSingleTime, isSingleTime, true, true, false})
                .k(16)
                .H(15)
                .I(getString(R.string.wireless_switch_timing_time_slect))
                .e(true)
                .G(Color.BLACK)
                .z(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .i(ContextCompat.getColor(getContext(), R.color.color_gray))
                .F(Color.WHITE)
                .h(Color.WHITE)
                .r(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day),
                        getString(R.string.time_hour), getString(R.string.time_minute), getString(R.string.time_sec))
                .d(false)
                .f(false)
                .n(-3355444)
                .t(2.5F)
                .q(9)
                .b()
                .x();
    }

    /**
     * A one-off timing shows date and time, a weekly one shows the time only; the full Date is
     * kept either way, and its seconds value is what submit sends.
     */
    private void onTimeSelected(Date d, View v) {
        if (isSingleTime) {
            tvTime.setText(DateUtils2.formatDate(d, DateUtils2.PATTERN_DATE_TIME));
        } else {
            tvTime.setText(DateUtils2.formatDate(d, DateUtils2.PATTERN_TIME));
        }
        date = d;
    }

    /**
     * Preselects item 0 (on) when state equals stateOn, otherwise item 1 (off).
     */
    private void showStateDialog() {
        if (stateDialog == null) {
            int select = 0;
            if (state == stateOn) {
                select = 0;
            } else {
                select = 1;
            }
            String[] items = new String[]{getString(R.string.wireless_switch_status_on),
                    getString(R.string.wireless_switch_status_off)};
            stateDialog = new QMUIDialog.CheckableDialogBuilder(getContext())
                    .setTitle(getString(R.string.wireless_switch_timing_state_selct))
                    .g(select)
                    .e(items, (dialog, which) -> onStateSelected(items, dialog, which))
                    .create();
        }

        stateDialog.show();
    }

    /**
     * Item 0 maps to the on command and any other item to off, mirroring the item order in
     * showStateDialog.
     */
    private void onStateSelected(String[] items, DialogInterface dialog, int which) {
        tvStatus.setText(items[which]);
        if (which == 0) {
            state = 0xA1;
        } else {
            state = 0xA2;
        }
        dialog.dismiss();
    }

    /**
     * Unlike the other dialogs, this one is rebuilt on every open so the current repeatDays are
     * preselected; listing Sunday first keeps each checked index equal to its bit in the mask.
     */
    private void showRepeatDialog() {
        String[] items = new String[]{getString(R.string.week_sun), getString(R.string.week_mon)
                , getString(R.string.week_tue), getString(R.string.week_wed), getString(R.string.week_thurs)
                , getString(R.string.week_fri), getString(R.string.week_sat)};

        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(getActivity())
                .setTitle(getString(R.string.wireless_switch_timing_repeat_slect))
                .g(items, null);

        if (repeatDays != null) {
            builder.l(repeatDays);
        }

        // Cancel leaves repeatDays unchanged.
        builder.addAction(getString(R.string.common_cancel), (dialog, index) -> dismissDialog(dialog, index));
        builder.addAction(getString(R.string.common_sure), (dialog, index) -> onRepeatSelected(builder, items, dialog, index));
        builder.create().show();
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * Stores the checked indices as repeatDays and shows their names separated by spaces; submit
     * later packs them into the mask.
     */
    private void onRepeatSelected(QMUIDialog.MultiCheckableDialogBuilder builder, String[] items, QMUIDialog dialog, int index) {
        repeatDays = builder.i();
        String repeat = "";
        for (int i = 0; i < builder.i().length; i++) {
            repeat += items[builder.i()[i]];
            if (i < repeatDays.length) {
                repeat += " ";
            }
        }
        tvRepeat.setText(repeat);
        dialog.dismiss();
    }

    /**
     * Does nothing; all of this screen's inputs arrive through the fragment arguments.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Builds the Dagger component with this view and injects mPresenter, which must happen before
     * any presenter call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWirelessSwitchAddTimingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getActivity(), null);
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
        getActivity().onBackPressed();
    }

    /**
     * Called by the presenter with the save outcome; only success shows a confirmation and closes
     * the screen, while false leaves the form open.
     */
    @Override
    public void setSaveEnabled(boolean success) {
        if (success) {
            showMessage(getString(R.string.alarm_rule_config_add_success));
            killMyself();
        }
    }
}
