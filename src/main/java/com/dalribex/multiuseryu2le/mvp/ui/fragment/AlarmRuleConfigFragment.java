/*
 * Shows the alarm rules set up for one sensor alarm of one device, and lets the user add, edit or
 * delete them. initData reads the arguments, sets up the load-state view, pull-to-refresh and the
 * list, then asks the presenter for the rules. showAlarmRuleConfig turns each server record into
 * an AlarmRuleConfigEntity and passes the list to setRules, which fills the shared rules list and
 * picks the load state. A long press opens an edit/delete menu; a confirmed delete is sent to the
 * presenter, and onAlarmSaved removes the row at the position it receives once the result is
 * successful. Adding and editing post a FragmentLabelEvent carrying an AlarmRuleConfigAddFragment
 * on EventBus instead of opening the page directly.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.RecycleViewDivider;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerAlarmRuleConfigComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleConfigOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmRuleConfigPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.AlarmRuleConfigAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentLabelEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.contract.AlarmRuleConfigContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * @Description: 报警规则管理
 */
public class AlarmRuleConfigFragment extends BaseFragment<AlarmRuleConfigPresenter> implements AlarmRuleConfigContract.View2 {

    /**
     * Switches between the loading, empty, error and success states around the list; setRules and
     * onAlarmSaved choose the state.
     */
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    /**
     * Pull-to-refresh container; each refresh reloads the rules, and setRules ends the refresh as
     * a success or a failure.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_alarm_rule_config_hint) TextView tv_alarm_rule_config_hint;
    /**
     * Stays disabled until a load succeeds, so adding can only start once deviceConfigId has been
     * filled from the server response.
     */
    @BindView(R.id.btn_alarm_rule_config_add) Button btn_alarm_rule_config_add;

    // 来自上一页 【报警设置】里单个传感器报警值配置信息
    private AlarmConfigEntity alarmConfig;
    //设备规则配置id
    private int deviceConfigId;
    /**
     * Read from the "data" argument; it supplies the device id for every load.
     */
    private HomeDataEntity homeData;
    //数据适配器
    private AlarmRuleConfigAdapter adapter;
    // 规则数据list
    private List<AlarmRuleConfigEntity> rules = new ArrayList<>();


    /**
     * Passes the rule's sql config id, as a string, to the presenter together with the row
     * position; onAlarmSaved takes that same position when it removes the row.
     */
    private void deleteRule(int position) {
        AlarmRuleConfigEntity deviceBundBean = rules.get(position);
        mPresenter.fetchAlarmRuleState(getContext(), "" + deviceBundBean.getSqlConfigId(), position);
    }

    /**
     * Fetches the rules for this device and alarm code; it needs homeData and alarmConfig, so it
     * must not run before initViewsAndArguments.
     */
    private void loadRules() {
        mPresenter.fetchOriginalAlarmRule(getContext(), homeData.getDeviceId(), alarmConfig.getAlarm_code());
    }

    /**
     * 初始化view和参数
     */
    private void initViewsAndArguments() {
        // hint 字体颜色
        String language = Locale.getDefault().getLanguage();
        String hintStr = getString(R.string.alarm_rule_config_hint);;
        // Only Chinese locales get the two red-colored phrases; other languages show the hint as
        // plain text.
        if (language.contains("zh")) {
            int firstIndex = hintStr.indexOf("保险");
            int secondIndex = hintStr.indexOf("损失。");
            int thirdIndex = hintStr.indexOf("长按");
            int fourthIndex = hintStr.indexOf("删除");
            SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(hintStr);
            ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.RED);
            // Each end offset adds the length of the closing phrase so that the phrase is inside
            // the span: "损失。" is 3 characters and "删除" is 2.
            spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.red)), firstIndex,secondIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStringBuilder.setSpan(redForegroundColorSpan, thirdIndex,fourthIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_alarm_rule_config_hint.setText(spanStringBuilder);
        } else {
            tv_alarm_rule_config_hint.setText(hintStr);
        }
        // The add button stays off until setRules reports a successful load.
        btn_alarm_rule_config_add.setEnabled(false);

        // loadRules depends on both of these values.
        homeData = getArguments().getParcelable("data");
        alarmConfig = getArguments().getParcelable("alarmConfigEntity");

    }

    /**
     * 初始化列表view
     */
    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 7, R.color.color_F8));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //adapter
        adapter = new AlarmRuleConfigAdapter(getActivity(), rules);
        mRecyclerView.setAdapter(adapter);
        // With first-only turned off, the scale-in animation plays each time a row scrolls into
        // view, not just the first time.
        adapter.setAnimationFirstOnly(false);
        // 动画
        adapter.setAdapterAnimation(new ScaleInAnimation());
        // 长按删除或编辑
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }


    /**
     * 加载视图
     */
    private void initLoadView() {
        // 10: 加载中
        mLoadView.setStatus(LoadDataLayout.LOADING);
        // A retry from the error or empty state shows loading again and repeats the fetch.
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadRules();
            }
        });
    }

    /**
     * 设置刷新控件
     */
    private void initSwipeRefresh() {
        // Only pull-down refresh is used; loadRules fetches the whole list in one request, so
        // load-more is off.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRules();
            }
        });
    }


    /**
     * 长按删除或编辑
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the edit/delete menu for the pressed row.
        showItemActionDialog(position);
        return false;
    }


    /**
     * Stores the alarm config under the "alarmConfigEntity" key, which initViewsAndArguments reads
     * back.
     */
    public static AlarmRuleConfigFragment newInstance(AlarmConfigEntity alarmConfigEntity) {
        AlarmRuleConfigFragment fragment = new AlarmRuleConfigFragment();
        Bundle args = new Bundle();
        args.putParcelable("alarmConfigEntity", alarmConfigEntity);
        fragment.setArguments(args);
        return fragment;
    }

    private void showDeleteDialog(int position) {

        // A rule whose key contains "first" cannot be removed while other rules exist. With 3
        // rules, the error message is shown and no dialog opens; with only that 1 rule, the
        // confirmation dialog appears.
        if (rules.get(position).getConfigKey().contains("first")) {
            if (rules.size() >= 2) {
                showMessage(getString(R.string.alarm_rule_config_del_one_error));
                return;
            }
        }

        QMUIDialog.h_2 builder = new QMUIDialog.h_2(getActivity());
        builder
                .setTitle(R.string.common_title_hint)
                .d(getString(R.string.alarm_rule_config_dialog_content))
                .addAction(R.string.common_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, getString(R.string.alarm_rule_config_dialog_del_sure), 2,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The dialog closes first, then the delete request goes out for
                                // the position captured when the dialog was built.
                                dialog.dismiss();
                                deleteRule(position);
                            }
                        })
                .show();
    }


    /**
     * Offers two actions for the long-pressed row: index 0 opens the add/edit page for that rule,
     * and index 1 leads to the delete confirmation.
     */
    private void showItemActionDialog(int position) {
        AlarmRuleConfigEntity rule = rules.get(position);
        String[] items = new String[]{getString(R.string.alarm_rule_config_dialog_edit),
                getString(R.string.alarm_rule_config_dialog_del)};
        new QMUIDialog.g_2(getActivity())
                .setTitle(getString(R.string.alarm_rule_config_dialog_contenxt))
                .f(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        if (index == 0) {
                            // 编辑 push 到添加修改页
                            AlarmRuleConfigEntity ruleConfigEntity = new AlarmRuleConfigEntity();
                            ruleConfigEntity.setConfigId(deviceConfigId);
                            // Sends the existing rule with false, where the add button sends true,
                            // plus the current rule count; whoever receives FragmentLabelEvent
                            // shows the page under the given title.
                            EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.alarm_rule_config_add_title),
                                    AlarmRuleConfigAddFragment.newInstance(rule, false, rules.size())));
                        } else if (index == 1) {
                            // 删除
                            showDeleteDialog(position);
                        }
                        // The menu is dismissed whichever item was picked.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void setRules(List<AlarmRuleConfigEntity> deviceBundBeanList) {
        // A null list is the failure case. A non-null list is copied into the same rules list the
        // adapter holds, so notifyDataSetChanged shows the new content.
        if (deviceBundBeanList != null) {
            rules.clear();
            rules.addAll(deviceBundBeanList);
            adapter.notifyDataSetChanged();
            // An empty list shows the empty state but still counts as a successful load, so adding
            // stays allowed.
            if (deviceBundBeanList.size() <= 0) {
                // 12: 无数据
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                // 11: 加载成功
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            mSwipeRefresh.finishRefresh(true);
            btn_alarm_rule_config_add.setEnabled(true);
        } else {
            // 13: 加载失败
            mLoadView.setStatus(LoadDataLayout.ERROR);
            // On failure, the refresh ends as failed and adding is blocked.
            mSwipeRefresh.finishRefresh(false);
            btn_alarm_rule_config_add.setEnabled(false);
        }
    }

    //=============== 实现 View =================


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alarm_rule_config, container, false);
    }

    @Override
    public void showAlarmRuleConfig(AlarmRuleConfigOriginalEntity alarmRuleConfigOriginalEntity) {
        // A null response goes to setRules(null), the failure path.
        if (alarmRuleConfigOriginalEntity != null) {
            List<AlarmRuleConfigEntity> list = new ArrayList<>();
            int size = alarmRuleConfigOriginalEntity.getDeviceAlarmSqlConfigList().size();
            for (int i = 0; i < size; i++) {
                AlarmRuleConfigOriginalEntity.DeviceAlarmSqlConfigListBean deviceSqlConfig = alarmRuleConfigOriginalEntity.getDeviceAlarmSqlConfigList().get(i);
                AlarmRuleConfigEntity alarmRuleConfigEntity = new AlarmRuleConfigEntity();
                alarmRuleConfigEntity.setConfigId(deviceSqlConfig.getDevice_config_id());
                alarmRuleConfigEntity.setSqlConfigId(deviceSqlConfig.getDevice_sql_config_id());
                alarmRuleConfigEntity.setConfigKey(deviceSqlConfig.getSql_config_key());
                alarmRuleConfigEntity.setConfigView(deviceSqlConfig.getSql_config_view());
                try {
                    // sql_config_value holds a JSON object. The last three characters are dropped
                    // from its start and end times, so "08:30:00" becomes "08:30". If parsing
                    // fails, the error is printed and the rule is still added without times.
                    JSONObject onceRepeat = new JSONObject(deviceSqlConfig.getSql_config_value());
                    String startTime = onceRepeat.optString("start_every_time");
                    String endTime = onceRepeat.optString("end_every_time");
                    alarmRuleConfigEntity.setStartTime(startTime.substring(0, startTime.length() -3 ));
                    alarmRuleConfigEntity.setEndTime(endTime.substring(0, endTime.length() -3 ));
                } catch (JSONException e) {
                    System.out.print("" + e.getMessage());
                }
                list.add(alarmRuleConfigEntity);
            }
            // Taken from the response and given to each new rule that the add button creates.
            deviceConfigId = alarmRuleConfigOriginalEntity.getDeviceAlarmConfig().getId();
            setRules(list);
        } else {
            setRules(null);
        }
    }

    @Override
    public void onAlarmSaved(boolean success, int position) {
        // Only a successful delete changes the list; the empty state appears when the last rule is
        // removed.
        if (success) {
            rules.remove(position);
            adapter.notifyDataSetChanged();
            if (rules.size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            }
        }
    }

    @Override
    public void showLoading() {
        // Uses the shared loading dialog, which hideLoading closes.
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
        // Leaves the page through the activity's back handling.
        getActivity().onBackPressed();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the arguments must be read before loadRules runs, and the adapter must
        // exist before setRules can notify it.
        initViewsAndArguments();
        initLoadView();
        initSwipeRefresh();
        initRecyclerView();
        loadRules();
    }

    @OnClick({R.id.btn_alarm_rule_config_add})
    void click(View view) {
        int id = view.getId();
        if (id == R.id.btn_alarm_rule_config_add) {
            // 添加规则
            AlarmRuleConfigEntity alarmRuleConfigEntity = new AlarmRuleConfigEntity();
            alarmRuleConfigEntity.setConfigId(deviceConfigId);
            // Opens the add page with a new rule carrying deviceConfigId, true for the add case,
            // and the current rule count.
            EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.alarm_rule_config_add_title),
                    AlarmRuleConfigAddFragment.newInstance(alarmRuleConfigEntity, true, rules.size())));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 返回当前页修改 title
        EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.sensor_alarmrule_title) + getString(R.string.sensor_alarm_title), null));

    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // fragment's dependencies.
        DaggerAlarmRuleConfigComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
