/*
 * Builds the settings screen for one device, taken from the fragment arguments, and serves as the
 * view that SensorSetPresenter calls back with results. initData reads the device, fills the group
 * list with sections whose rows depend on the device's item type, model and data-type list, and
 * then shows any cached name. A row click either posts a FragmentLabelEvent on the EventBus to
 * open a child screen, or calls a presenter method whose answer comes back through one of the
 * show/on callbacks, which update the rows and the device object. The dataChanged flag, once set
 * by a pond move or a true agree state, makes onDestroy post a MarkerEvent and makes the pond
 * selector rebuild on every opening.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.di.component.SensorSetComponent;
import com.dalribex.multiuseryu2le.di.module.SensorSetModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.ExpireEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.SensorSetPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentLabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.LabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.MarkerEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.CustomEditBuilder;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import app.contract.AlarmAgreeContract;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @description 传感器设置界面
 */
public class SensorSetFragment extends BaseFragment<SensorSetPresenter> implements AlarmAgreeContract.View2 {

    /**
     * Every row and section built in initItems goes through this bound view, so initItems can only
     * run once the layout from initView has been inflated and bound.
     */
    @BindView(R.id.groupListView)
    QMUIGroupListView mGroupListView;

    /**
     * Stays false until onRefreshDone or onDeleteDone runs, and then stays true for the fragment's
     * life. While it is false, tapping the alarm-rule row asks the presenter for the rule status
     * instead of opening AlarmConfigFragment directly.
     */
    private boolean alarmRuleRequested = false;

    /**
     * Whatever its name says, this is the sensor-name row in the first section. loadSensorName,
     * showAgreeResult and its own click handler are the only writers of its detail text.
     */
    private QMUICommonListItemView alarmRuleItem; // 传感器名称
    /**
     * Built on first use by showPondSelector and reused on later taps. It is rebuilt whenever
     * dataChanged is true, so the preselected entry follows the pond the device was moved to.
     */
    private QMUIDialog pondSelectorDialog = null;
    /**
     * Kept as a field so that showRemoveResult can rewrite its title after the device is renamed.
     */
    private QMUICommonListItemView deleteItem;
    /**
     * Kept as a field because the expiry date arrives later, in showExpire, after the request made
     * by loadingClickListener.
     */
    private QMUICommonListItemView expireItem; // 过期时间

    /**
     * Set by showUpdateResult and setAgreeState and never reset. It forces the pond dialog to
     * rebuild and makes onDestroy post a MarkerEvent.
     */
    private boolean dataChanged = false;
    /**
     * Filled only by showPondData. While it is empty, showPondSelector fetches ponds from the
     * presenter instead of showing a dialog.
     */
    private List<HomeDataEntity.PondDataEntity> pondList = new ArrayList<>();

    /**
     * Assigned in readArguments and read by nearly every method, including onResume. Its item type
     * picks the concrete subtype used in casts: 1 is treated as SensorTitleEntity, 5 as
     * PLCDeviceEntity and 3 as SwitchEntity.
     */
    private HomeDataEntity deviceEntity; // 当前传感器信息对象
    /**
     * Attached only to the expiry row in the device-management section. A tap swaps in a loading
     * text and a QMUILoadingView, then requests the expiry info, whose answer replaces both in
     * showExpire.
     */
    private View.OnClickListener loadingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            QMUICommonListItemView item = (QMUICommonListItemView) v;
            // The loading text works as an in-flight flag. A second tap while it is shown does
            // nothing, and taps work again only after showExpire writes a date or an error.
            if (!item.getDetailText().equals(getString(R.string.sensor_msg_loading))) {
                item.setDetailText(getString(R.string.sensor_msg_loading));
                item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CUSTOM);

                QMUILoadingView loadingView = new QMUILoadingView(getActivity());
                item.a(loadingView);
                startLoadingAlarmRule();
            }
        }
    };

    /**
     * Returns a fragment with no arguments. The caller must attach a Bundle holding the device as
     * a parcelable under "data", because readArguments reads that key.
     */
    public static SensorSetFragment newInstance() {
        return new SensorSetFragment();
    }

    /**
     * 获取设备ID前缀
     */
    private String getDeviceIdPrefix() {
        // For an id "ab_12_3" the result is "ab", an id with no underscore comes back whole, and a
        // null or empty id gives null. The cached name key and the expiry request both use this
        // prefix rather than the full id.
        String deviceId = deviceEntity.getDeviceId();
        if (deviceId == null || "".equals(deviceId))
            return null;
        // 设备ID含下划线则取下划线前的部分
        return deviceId.contains("_") ? deviceId.substring(0, deviceId.indexOf("_")) : deviceId;
    }

    /**
     * 加载传感器名称
     */
    private void startLoadingSensorName() {
        // Skips the request when there is no prefix. Otherwise the presenter's answer is expected
        // through showAgreeResult, which fills the name row.
        String deviceId = getDeviceIdPrefix();
        if (deviceId != null)
            mPresenter.queryDeviceInfo(getContext(), deviceId);
    }

    /**
     * 获取过期时间
     */
    private void startLoadingAlarmRule() {
        // Despite the method name, this requests the expiry info for the id prefix. Its result
        // comes back through showExpire.
        mPresenter.fetchExpireInfo(getContext(), getDeviceIdPrefix());
    }

    /**
     * 读取传递的参数
     */
    private void readArguments() {
        // Must run first in initData, because initItems, loadSensorName and onResume all
        // dereference deviceEntity.
        deviceEntity = getArguments().getParcelable("data");
    }

    /**
     * 获取报警规则状态
     */
    private void showAlarmRuleHint() {
        // Uses the full device id, not the prefix. Both onRefreshDone and onDeleteDone set
        // alarmRuleRequested and open the rule screen, so later taps skip this request.
        mPresenter.fetchAlarmRuleStatus(getContext(), deviceEntity.getDeviceId());
    }

    /**
     * 初始化列表项
     */
    private void initItems() {
        // 添加传感器名项
        alarmRuleItem = mGroupListView.g(getString(R.string.sensor_msg));
        // Placeholder text until loadSensorName shows a cached name or a tap loads it.
        alarmRuleItem.setDetailText(getString(R.string.sensor_msg_default));
        // 分组展示风格
        QMUIGroupListView.i(getActivity())
                .m(getString(R.string.sensor_set_title))
                .c(alarmRuleItem, new View.OnClickListener() {
                    // Same loading pattern as loadingClickListener, but it fetches the sensor name
                    // instead of the expiry date.
                    @Override
                    public void onClick(View v) {
                        QMUICommonListItemView item = (QMUICommonListItemView) v;
                        // While the loading text is shown, repeat taps do nothing, so only one
                        // name request is pending at a time.
                        if (!item.getDetailText().equals(getString(R.string.sensor_msg_loading))) {
                            item.setDetailText(getString(R.string.sensor_msg_loading));
                            item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CUSTOM);
                            QMUILoadingView loadingView = new QMUILoadingView(getActivity());
                            item.a(loadingView);
                            startLoadingSensorName();
                        }
                    }
                })
                .e(mGroupListView);

        // Collects the type-specific rows, then the sensitivity, alarm-switch and alarm-rule rows,
        // in that order. Each collected row later gets a section of its own.
        List<QMUICommonListItemView> alarmItem = new ArrayList<>();
        // Only item types 1, 5 and 3 add rows here. Any other type goes straight to the shared
        // rows below.
        int btype = deviceEntity.getItemType();
        switch (btype) {
            // 传感器类型设置
            case 1: {
                // 工作参数标志位
                boolean workParam = false;
                // 配置参数分项
                String configData = ((HomeDataEntity.SensorTitleEntity) deviceEntity).getDeviceDataTypeList();
                // For a list "1,0,,8" the parts are "1", "0", "" and "8". The empty part is
                // skipped, "1" adds the work-parameter row, and 0 and 8 each add a bound-setting
                // row in list order.
                String[] configArrays = configData.split(",");
                for (int i = 0; i < configArrays.length; i++) {
                    if (TextUtils.isEmpty(configArrays[i]))
                        continue;
                    // From here on, each code is handled as a number, so the codes in the list are
                    // taken to be decimal integers.
                    int type = Integer.valueOf(configArrays[i]);
                    // Code 1 also sets workParam, which adds the calibration row after the loop,
                    // once, however many times 1 appears.
                    if (type == 1) {
                        // 工作参数
                        workParam = true;

                        QMUICommonListItemView paramItem = mGroupListView.g(getString(R.string.sensor_work_param));
                        paramItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
                        paramItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.sensor_work_param), DeviceWorkParamsFragment.newInstance()));
                            }
                        });
                        alarmItem.add(paramItem);
                    } else {
                        // Declared final so that the click listener below can capture it as the
                        // label of the screen it opens.
                        final String title;
                        switch (type) {
                            case 0:
                                title = getString(R.string.sensor_title_type_water_tem);
                                break;
                            case 4:
                                title = getString(R.string.sensor_title_type_air_tem);
                                break;
                            case 5:
                                title = getString(R.string.sensor_title_type_air_press);
                                break;
                            case 6:
                                title = getString(R.string.sensor_title_type_control);
                                break;
                            case 7:
                                title = getString(R.string.sensor_title_type_an);
                                break;
                            case 8:
                                title = getString(R.string.sensor_title_type_ph);
                                break;
                            case 9:
                                title = getString(R.string.sensor_title_type_nir);
                                break;
                            case 10:
                                title = getString(R.string.sensor_title_type_algae);
                                break;
                            case 11:
                                title = getString(R.string.sensor_title_type_pp);
                                break;
                            case 12:
                                title = getString(R.string.sensor_title_type_fr);
                                break;
                            case 13:
                                title = getString(R.string.sensor_title_type_wl);
                                break;
                            case 14:
                                title = getString(R.string.sensor_title_type_st);
                                break;
                            case 15:
                                title = getString(R.string.sensor_title_type_cod);
                                break;
                            case 16:
                                title = getString(R.string.sensor_title_type_dev);
                                break;
                            case 56:
                                title = getString(R.string.sensor_title_type_ec);
                                break;
                            case 42:
                            default:
                                // Codes with no mapping, 42 among them, get an empty title and are
                                // dropped by the check below.
                                title = "";
                                break;
                        }

                        // Skips the row entirely, so an unknown code leaves no trace in the list.
                        if (title == null || "".equals(title))
                            continue;

                        // 型号为3时不显示水温设置项
                        if (deviceEntity.getDeviceModel().equals("3")) {
                            // The match is done on text, so for model "3" any title that contains
                            // the water-temperature string is skipped, not just code 0.
                            boolean requestSkip = false;
                            if (title.contains(getString(R.string.sensor_title_type_water_tem))) {
                                requestSkip = true;
                            }

                            if (requestSkip)
                                continue;
                        }

                        // The captured type is passed to BoundSetFragment.newInstance when the row
                        // is tapped, so each row opens bound settings for its own code.
                        QMUICommonListItemView textItem = mGroupListView.g(title);
                        textItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
                        textItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 启动临界值设置界面
                                EventBus.getDefault().post(new FragmentLabelEvent(title, BoundSetFragment.newInstance(type)));
                            }
                        });
                        alarmItem.add(textItem);
                    }
                }
                // 工作参数
                if (workParam) {
                    // Added after every bound row and before the time-sync row, and only when code
                    // 1 was in the list.
                    QMUICommonListItemView paramItem = mGroupListView.g(getString(R.string.sensor_calibration));
                    paramItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
                    paramItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 设备型号5、6_P、6_W、6_WP为设置K/B， 其它型号为设置校准值
                            String deviceModel = ((HomeDataEntity.SensorTitleEntity) deviceEntity).getDeviceModel();
                            // A null model falls through to SensorCalibrationFragment. Only the
                            // four listed model strings open SetKBFragment.
                            if (deviceModel != null && (deviceModel.equals("5") || deviceModel.equals("6_P") ||
                                    deviceModel.equals("6_W") || deviceModel.equals("6_WP"))) {
                                EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.sensor_calibration501_title), SetKBFragment.newInstance()));
                            } else {
                                EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.sensor_calibration_title), SensorCalibrationFragment.newInstance()));
                            }
                        }
                    });
                    alarmItem.add(paramItem);
                }
                // 对时
                QMUICommonListItemView timeItem = mGroupListView.g(getString(R.string.sensor_time_sync));
                // Added for every type-1 device, whatever its data-type list holds, as the last
                // type-specific row.
                timeItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
                timeItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.sensor_timesync_title), DeviceTimeSyncFragment.newInstance()));
                    }
                });
                alarmItem.add(timeItem);
                break;
            }

            // PLC设置
            case 5:
                // 定时开关设置
                QMUICommonListItemView periodicTimer = mGroupListView.g(getString(R.string.switch_timed_turn_title));
                // The only type-specific row for a type-5 device. What it opens is decided at tap
                // time from the device id.
                periodicTimer.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
                periodicTimer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 根据设备ID的第三段决定展示类型
                        String deviceId = deviceEntity.getDeviceId();
                        if (TextUtils.isEmpty(deviceId))
                            return;
                        // For an id "a_b_3", part 2 is "3", which opens
                        // PushOxyReserveTimedTurnFragment with 26. An id with fewer than three
                        // parts leaves type at -1, and any value outside 1 to 5 posts nothing, so
                        // the tap then has no effect.
                        String[] id = deviceId.split("_");
                        int type = -1;
                        if (id.length > 2)
                            type = Integer.valueOf(id[2]);

                        // 定时控制
                        if (type == 1) {
                            EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.switch_timed_turn_title), PushOxyReserveTimedTurnFragment.newInstance(24)));
                        } else if (type == 2) {
                            // 污染物处理设置类型
                            EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.switch_timed_turn_title), PollutionTimedTurnFragment.newInstance()));
                        } else if (type == 3) {
                            EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.switch_timed_turn_title), PushOxyReserveTimedTurnFragment.newInstance(26)));
                        } else if (type == 4) {
                            // 投饵机设置类型
                            EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.switch_timed_turn_title), FeedingTimedTurnFragment.newInstance()));
                        } else if (type == 5) {
                            EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.switch_timed_turn_title), PushOxyReserveTimedTurnFragment.newInstance(28)));
                        }
                    }
                });
                alarmItem.add(periodicTimer);
                break;

            case 3:
                // A type-3 device gets a timed-switch row, passing 21, only when its model is
                // "6_W" or "6_WP" and its switch type is "3". All other switches add nothing here.
                if (deviceEntity.getDeviceModel().equals("6_W") || deviceEntity.getDeviceModel().equals("6_WP")) {
                    String switchType = ((HomeDataEntity.SwitchEntity) deviceEntity).getSwitchType();
                    if (switchType.equals("3")) {
                        // 开关类型为3时增加定时开关设置
                        QMUICommonListItemView timeTrurn = mGroupListView.g(getString(R.string.switch_timed_turn_title));
                        timeTrurn.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
                        timeTrurn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.switch_timed_turn_title), PushOxyReserveTimedTurnFragment.newInstance(21)));
                            }
                        });
                        alarmItem.add(timeTrurn);
                    }
                }
                break;
        }

        // 展示报警历史项
        final String title;
        // True for item type 3. It picks the history title here and later decides whether the
        // delete row may be hidden.
        final boolean switchType = btype == 3;
        if (switchType) {
            title = getString(R.string.switch_recode_title);
        } else {
            title = getString(R.string.sensor_recode_title);
        }
        // This row is not added to alarmItem. It gets its own titled section after the alarm rows.
        QMUICommonListItemView alarmSwitchSet = mGroupListView.g(title);
        alarmSwitchSet.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // Built once, outside the listener, so every tap posts the same event and the same
        // OperaHistoryFragment instance.
        final FragmentLabelEvent label = new FragmentLabelEvent(title, OperaHistoryFragment.newInstance());
        alarmSwitchSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(label);
            }
        });

        // 型号为3的传感器需要有灵敏度设置
        if (deviceEntity.getDeviceModel().equals("3")) {
            // Model "3" gets a sensitivity row, placed after any type-specific rows and before the
            // two alarm rows.
            final QMUICommonListItemView sensitivityTitle = mGroupListView.g(getString(R.string.sensor_sensivity_title));
            sensitivityTitle.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
            // Like the history event, this one is built once and reposted on every tap.
            final FragmentLabelEvent sensivity = new FragmentLabelEvent(getString(R.string.sensor_sensivity_title), SensitivityChartFragment.newInstance());
            sensitivityTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(sensivity);
                }
            });
            alarmItem.add(sensitivityTitle);
        }

        // 展示报警开关设置
        final QMUICommonListItemView alarmSwitchSetItem = mGroupListView.g(getString(R.string.sensor_alarm_switch_set));
        alarmSwitchSetItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        alarmSwitchSetItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event and fragment are made on each tap, and the title reads the device
                // name at tap time, so a rename is reflected.
                EventBus.getDefault().post(new FragmentLabelEvent(deviceEntity.getDeviceName() + "--" + getString(R.string.sensor_alarmswitch_title), AlarmConfigFragment.newInstance(true)));
            }
        });

        // 展示报警规则设置
        final QMUICommonListItemView alarmRuleSet = mGroupListView.g(getString(R.string.sensor_alarm_rule_set));
        alarmRuleSet.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        alarmRuleSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap sends the status request through showAlarmRuleHint. Only after a
                // callback sets the flag does a tap open the rule screen straight away.
                if (alarmRuleRequested) {
                    EventBus.getDefault().post(new FragmentLabelEvent(deviceEntity.getDeviceName() + "--" + getString(R.string.sensor_alarmrule_title), AlarmConfigFragment.newInstance(false)));
                } else {
                    showAlarmRuleHint();
                }
            }
        });

        // These two rows are always present and always last among the alarm rows, whatever the
        // device type.
        alarmItem.add(alarmSwitchSetItem);
        alarmItem.add(alarmRuleSet);

        int size = alarmItem.size();
        // Each collected row is passed to its own untitled section, so every row in alarmItem is
        // rendered as a separate group.
        for (int i = 0; i < size; i++) {
            QMUIGroupListView.i(getContext())
                    .c(alarmItem.get(i), null)
                    .n(false)
                    .o(false)
                    .e(mGroupListView);
        }

        // The history row goes in a section of its own, titled with the operation-history string,
        // after all the alarm rows.
        QMUIGroupListView.i(getContext())
                .m(getString(R.string.device_opera_history))
                .c(alarmSwitchSet, null)
                .e(mGroupListView);

        // 添加设备管理项
        // 塘口切换
        QMUICommonListItemView shiftTang = mGroupListView.g(getString(R.string.move_pond_title));
        // Moving the device to another pond starts here. If the pond list has not been loaded yet,
        // the first tap only fetches it, and showPondData opens the selector afterwards.
        shiftTang.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        shiftTang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPondSelector();
            }
        });

        // 修改传感器名称
        QMUICommonListItemView editItem = mGroupListView.g(getString(R.string.edit_sensor_name));
        editItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        editItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditNameDialog();
            }
        });

        // The title joins the delete prefix with the current device name. showRemoveResult
        // rebuilds it the same way after a rename.
        deleteItem = mGroupListView.g(getString(R.string.alarm_rule_config_dialog_del) + deviceEntity.getDeviceName());
        // 不显示右侧附加视图
        deleteItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        // 标题上下布局
        deleteItem.setOrientation(QMUICommonListItemView.VERTICAL);
        // Hint text shown under the title, since the row uses the vertical layout with no
        // accessory.
        deleteItem.setDetailText(getString(R.string.del_sensor_hint));
        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        // 过期时间
        expireItem = mGroupListView.g(getString(R.string.sensor_set_expire));
        // Shows the default text until the user taps. The expiry date is fetched only on a tap,
        // never at start-up.
        expireItem.setDetailText(getString(R.string.sensor_msg_default));

        // Becomes true only for a type-3 device whose model is "3" or "5", or whose id is reported
        // by LiuYuLeApplication.containsPendingTag. In that case the delete row is left out of the
        // management section.
        boolean virtualSensor = false;
        String model = deviceEntity.getDeviceModel();
        // 判断是否隐藏删除项
        if (switchType == true) {
            if (model.equals("3") || model.equals("5") ||
                    LiuYuLeApplication.containsPendingTag(deviceEntity.getDeviceId())) {
                virtualSensor = true;
            }
        }

        // The two branches differ only in whether deleteItem is added. The expiry row is last in
        // both and is the only one given a click listener here.
        if (virtualSensor) {
            QMUIGroupListView.i(getContext())
                    .m(getString(R.string.device_manager_title))
                    .c(shiftTang, null)
                    .c(editItem, null)
                    .c(expireItem, loadingClickListener)
                    .e(mGroupListView);
        } else {
            QMUIGroupListView.i(getContext())
                    .m(getString(R.string.device_manager_title))
                    .c(shiftTang, null)
                    .c(editItem, null)
                    .c(deleteItem, null)
                    .c(expireItem, loadingClickListener)
                    .e(mGroupListView);
        }
    }

    /**
     * 展示缓存的传感器名称
     */
    private void loadSensorName() {
        // Reads the name cached under the id prefix, the same key that showAgreeResult writes on
        // success.
        String name = PreferenceStore.getDefault(getContext()).get(getDeviceIdPrefix());
        if (name != null && !name.equals("")) {
            // A 21-character name shows its first 20 characters plus "...", while a 20-character
            // name is shown whole.
            if (name.length() >= 21)
                alarmRuleItem.setDetailText(name.substring(0, 20) + "...");
            else
                alarmRuleItem.setDetailText(name);
            // Both branches clear the accessory, so the row never shows the custom loading view at
            // start-up.
            alarmRuleItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        } else {
            alarmRuleItem.setDetailText(getString(R.string.sensor_msg_default));
            alarmRuleItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sensor_set, container, false);
    }

    /**
     * 展示过期时间
     *
     * @param expire 过期信息
     */
    @Override
    public void showExpire(ExpireEntity expire) {
        // Cleared first in every case, which removes the loading view set by loadingClickListener.
        expireItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        // A missing entity, an empty end date or the literal text "null" all show the data-error
        // text instead of a date.
        if (expire == null || expire.getOrder_sim_enddate() == null || "".equals(expire.getOrder_sim_enddate())
                || "null".equals(expire.getOrder_sim_enddate()))
            expireItem.setDetailText(getString(R.string.data_error));
        else {
            // The end date is taken as a string of seconds and multiplied by 1000 to get the
            // milliseconds that formatTimestamp expects.
            expireItem.setDetailText(DateUtils2.formatTimestamp(Long.parseLong(expire.getOrder_sim_enddate()) * 1000, DateUtils2.DATE_PATTERN));
        }
    }

    @Override
    public void onSaveSuccess() {
        // Starts a chain: the confirm dialog, then requestImpower, then submitSensorUpdate with
        // "1".
        showImpowerDialog();
    }

    @Override
    public void showAgreeResult(boolean success, String name) {
        // Clears the loading view set by the name row's click handler before writing the result.
        alarmRuleItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        // As in showExpire, an empty name or the literal "null" is treated as an error.
        if (name == null || "".equals(name) || "null".equals(name)) {
            alarmRuleItem.setDetailText(getString(R.string.data_error));
        } else {
            if (name.length() >= 21)
                alarmRuleItem.setDetailText(name.substring(0, 20) + "...");
            else
                alarmRuleItem.setDetailText(name);

            // The name is displayed even when success is false, but it is cached only on success,
            // so loadSensorName shows it on later visits only then.
            if (success)
                PreferenceStore.getDefault(getContext()).put(getDeviceIdPrefix(), name);
        }

    }

    @Override
    public void showPondData(boolean success, List<HomeDataEntity.PondDataEntity> pond_list) {
        if (success) {
            // The list is replaced only on success. An empty result opens no dialog, so there is
            // no loop back into fetchPondList.
            pondList.clear();
            pondList.addAll(pond_list);
            // 获取塘口列表成功，展示信息
            if (!pondList.isEmpty())
                showPondSelector();
        }
    }

    @Override
    public void onRefreshDone() {
        // Marks the rule status as known, so later taps on the rule row open the screen without
        // another request.
        alarmRuleRequested = true;
        EventBus.getDefault().post(new FragmentLabelEvent(deviceEntity.getDeviceName() + "--" + getString(R.string.sensor_alarmrule_title), AlarmConfigFragment.newInstance(false)));
    }

    @Override
    public void showRemoveResult(boolean success, String name) {
        // Despite its name, this applies a rename. It writes the new name into the entity for item
        // types 1, 5 and 3 only, and then rebuilds the delete row's title from the entity.
        if (success) {
            // 更新设备名称
            int type = deviceEntity.getItemType();
            if (type == 1) {
                ((HomeDataEntity.SensorTitleEntity) deviceEntity).setDeviceName(name);
            } else if (type == 5) {
                ((HomeDataEntity.PLCDeviceEntity) deviceEntity).setDeviceName(name);
            } else if (type == 3) {
                ((HomeDataEntity.SwitchEntity) deviceEntity).setDeviceName(name);
            }

            deleteItem.setText(getString(R.string.alarm_rule_config_dialog_del) + deviceEntity.getDeviceName());

            // 更新传感器名称
            // 设置title
            EventBus.getDefault().post(new LabelEvent(name));
            // A null fragment in the event carries only the new title, matching what onResume
            // posts.
            EventBus.getDefault().post(new FragmentLabelEvent(name + "--" + getString(R.string.sensor_title), null));
        }
    }

    @Override
    public void showUpdateResult(boolean success, String pondId, String pondName) {
        // On success the local entity takes the new pond id and name, and dataChanged makes the
        // selector rebuild with the new preselection.
        if (success) {
            // 更新修改成功，更新界面显示
            this.dataChanged = true;
            int type = deviceEntity.getItemType();
            if (type == 1) {
                ((HomeDataEntity.SensorTitleEntity) deviceEntity).setPondId(pondId);
                ((HomeDataEntity.SensorTitleEntity) deviceEntity).setPondName(pondName);
            } else if (type == 5) {
                ((HomeDataEntity.PLCDeviceEntity) deviceEntity).setPondId(pondId);
                ((HomeDataEntity.PLCDeviceEntity) deviceEntity).setPondName(pondName);
            } else if (type == 3) {
                ((HomeDataEntity.SwitchEntity) deviceEntity).setPondId(pondId);
                ((HomeDataEntity.SwitchEntity) deviceEntity).setPondName(pondName);
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void hideLoading() {
        // Closes the shared loading dialog opened by showLoading.
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: the device must be read before initItems builds rows from it, and
        // alarmRuleItem must exist before loadSensorName writes into it.
        readArguments();
        //展示配置参数
        initItems();
        loadSensorName();
    }

    @Override
    public void killMyself() {
        // Leaves the screen through the activity's back handling. setAgreeState uses this after a
        // successful change.
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {

        // The MarkerEvent is posted only if a pond move or agree state changed the data during
        // this screen's life.
        if (dataChanged) {
            EventBus.getDefault().post(new MarkerEvent());
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-posted on every resume, which restores this screen's title when the user returns from
        // a child screen that posted its own.
        EventBus.getDefault().post(new FragmentLabelEvent(deviceEntity.getDeviceName() + "--" + getString(R.string.sensor_title), null));
        // Posted on every resume, right after the title event.
        EventBus.getDefault().post(new ViewStateEvent(true));
    }

    @Override
    public void onDeleteDone() {
        // Has the same effect as onRefreshDone: it sets the flag and opens the alarm-rule screen.
        alarmRuleRequested = true;
        EventBus.getDefault().post(new FragmentLabelEvent(deviceEntity.getDeviceName() + "--" + getString(R.string.sensor_alarmrule_title), AlarmConfigFragment.newInstance(false)));
    }

    @Override
    public void showLoading() {
        // Uses the shared LoadingDialogManager instance, so hideLoading can close it from any
        // callback.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setAgreeState(boolean state) {
        // A false state does nothing. A true one sets dataChanged before leaving, so onDestroy
        // posts a MarkerEvent.
        if (state) {
            // 成功后退出界面
            this.dataChanged = true;
            killMyself();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component with this fragment as the view and injects mPresenter,
        // which every request in this class relies on.
        SensorSetComponent.builder().initialize(appComponent)
                .sensorSetModule(new SensorSetModule(this))
                .build()
                .inject(this);
    }

    /**
     * 展示塘口选择项
     */
    private void showPondSelector() {
        // With no ponds loaded, this fetches them and returns. showPondData calls back here once
        // the list is non-empty.
        if (pondList.size() <= 0) {
            // 尝试读取塘口数据
            mPresenter.fetchPondList(getContext());
            return;
        }

        // Reuses the cached dialog unless it was never built or dataChanged is set, in which case
        // names and preselection are recomputed.
        if (pondSelectorDialog == null || dataChanged) {
            int size = pondList.size();
            String[] data = new String[size];
            int select = -1;
            // select ends as the index of the last pond whose name equals the device's pond name,
            // or -1 when none matches. With duplicate names, the later entry wins.
            for (int i = 0; i < size; i++) {
                HomeDataEntity.PondDataEntity pondDataEntity = pondList.get(i);
                data[i] = pondDataEntity.getPond_name();

                // 对比是否为当前塘口
                if (pondDataEntity.getPond_name().equals(deviceEntity.getPondName()))
                    select = i;
            }
            // The names array and the select index are passed to the builder together, so the
            // order of entries in pondList is also the order shown in the dialog.
            pondSelectorDialog = new QMUIDialog.c_2(getActivity())
                    .setTitle(getString(R.string.log_pond_selector_hint))
                    .g(select)
                    .e(data, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 尝试移塘
                            mPresenter.submitSensorParams(getContext(), deviceEntity.getDeviceId(), pondList.get(which).getId() + "", pondList.get(which).getPond_name());
                            // Closes right after submitting. The list row stays unchanged until
                            // showUpdateResult reports success.
                            dialog.dismiss();
                        }
                    }).create();
        }
        pondSelectorDialog.show();
    }

    /**
     * 提示用户授权
     */
    private void showImpowerDialog() {
        // The cancel action only closes the dialog. Only the second action sends the request.
        new QMUIDialog.h_2(getActivity())
                .setTitle(R.string.common_title_hint)
                .c(R.string.alarm_rule_config_hint)
                .addAction(R.string.common_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, getString(R.string.sensor_impower), 2, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The dialog is closed before the request, so a slow presenter call does not leave
                // it on screen.
                dialog.dismiss();
                // 提交授权请求
                requestImpower();
            }
        }).show();
    }

    /**
     * 请求授权
     */
    private void requestImpower() {
        // 提交配置
        mPresenter.submitSensorUpdate(getContext(), deviceEntity.getDeviceId(), "1");
    }

    /**
     * 展示删除对话框， 给个弹窗提醒
     */
    private void showDeleteDialog() {
        // The first of two confirmations. Its confirm action only opens the second dialog, and
        // nothing is deleted here.
        new QMUIDialog.h_2(getActivity())
                .setTitle(getString(R.string.alarm_rule_config_dialog_del))
                .d(getString(R.string.del_device_severity_message))
                .addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, getString(R.string.del_sure_hint), 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The second dialog is shown before this one is dismissed.
                        showDeleteSureDialog();
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 展示最后一次删除对话框
     */
    private void showDeleteSureDialog() {
        new QMUIDialog.h_2(getActivity())
                .setTitle(getString(R.string.alarm_rule_config_dialog_del))
                .d(getString(R.string.del_device_severity_sure_message))
                .addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, getString(R.string.del_device_severity_sure_text), 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only this second confirmation calls deleteSensor, with the full device
                        // id rather than the prefix.
                        mPresenter.deleteSensor(getContext(), deviceEntity.getDeviceId());
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 展示编辑名称对话框
     */
    private void showEditNameDialog() {
        // The builder is final so that the confirm action can read its edit text when tapped.
        final CustomEditBuilder builder = new CustomEditBuilder(getActivity(), 10);
        builder.setTitle(getString(R.string.edit_sensor_name))
                .setPlaceholder(getString(R.string.edit_sensor_name_hint))
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setDefaultText(deviceEntity.getDeviceName() + "")
                .addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.common_sure), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // Empty input leaves the dialog open and sends nothing. Any non-empty text
                        // is sent as typed, and showRemoveResult applies it on success.
                        if (text != null && text.length() > 0) {
                            mPresenter.submitSensorConfig(getContext(), deviceEntity.getDeviceId(), text.toString());
                            dialog.dismiss();
                        }
                    }
                });
        // The dialog is created before being shown, and getEditText in the confirm action reads
        // from it.
        builder.create();
        builder.show();
    }
}
