/*
 * Hosts the sensor-settings screen: a top bar above a child-fragment container whose content is
 * swapped in response to event-bus events. initData reads the "data" HomeDataEntity argument,
 * wires the back button, may add a host-information button, and then shows SensorSetFragment by
 * default. Child screens post FragmentLabelEvent to change the title and navigate. They also post
 * parameter, name and config events that patch homeData in place, and switchFragment hands that
 * same object to every screen it shows as its "data" argument. ViewLayoutEvent and ViewStateEvent
 * let child screens put their own views on the right side of the top bar.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentLabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.LabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.StringHolder;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewLayoutEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 传感器设置主界面
 */
public class SensorSetMainFragment extends BaseFragment {
    /**
     * Filled by SensorSetMainFragment_ViewBinding from R.id.topbar and nulled on unbind, which is
     * why switchFragment checks it for null.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mToolBar;
    /**
     * Set in showDefaultFragment; switchFragment dereferences it, so no switch can happen before
     * initData has run.
     */
    private FragmentManager childFragmentManager;
    /**
     * Compared by identity only, so posting a new instance of the class already on screen still
     * performs a full switch.
     */
    private Fragment currentFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * Kept across view re-creation so initView can return the same inflated tree instead of
     * inflating it again.
     */
    private View rootView;
    /**
     * Device record received as the "data" argument. The casts below treat item type 1 as
     * SensorTitleEntity, 3 as SwitchEntity and 5 as PLCDeviceEntity. The event handlers mutate
     * this object, and every child screen receives this same object.
     */
    private HomeDataEntity homeData;

    /**
     * 添加主机信息按钮
     */
    private void addHostInfoButton() {
        // Only item type 1 with a device model other than "3" gets the button. For example, type 1
        // with model "2" gets it and type 1 with model "3" does not. getDeviceModel must be
        // non-null here because equals is called on it.
        if (homeData.getItemType() == 1
                && !homeData.getDeviceModel().equals("3")) {
            // n() is called on the top bar before the container is added, the same order the event
            // handlers use before they call k().
            mToolBar.n();
            /*设置右侧文字*/
            TextView view = new TextView(getContext());
            view.setText(getString(R.string.host_information_title));
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            view.setGravity(Gravity.CENTER);
            //文字大小
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // The click goes through lanuchFragment, the same path an event takes, so the title
            // becomes the host-information text and HostInfoFragment replaces the current child.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lanuchFragment(new FragmentLabelEvent(getString(R.string.host_information_title), HostInfoFragment.newInstance()));
                }
            });

            // -2 and -1 are ViewGroup.LayoutParams.WRAP_CONTENT and MATCH_PARENT, so the container
            // is as wide as its text and as tall as the bar.
            RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(- 2, - 1);
            RelativeLayout rlContainer = new RelativeLayout(getContext());
            rlContainer.setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, so this is 10 px on each side, not 10 dp.
            rlContainer.setPadding(10, 0, 10, 0);
            rlContainer.addView(view);
            mToolBar.k(rlContainer, R.id.main_right, rightLayoutParams);
        }
    }

    private void loadArguments() {
        // newInstance sets no arguments, so the caller must attach a Bundle holding "data".
        // Otherwise getArguments() returns null and this line throws.
        homeData = getArguments().getParcelable("data");
    }

    private void showDefaultFragment() {
        // This must come before switchFragment, because switchFragment uses childFragmentManager
        // without checking it.
        childFragmentManager = getChildFragmentManager();
        switchFragment(SensorSetFragment.newInstance());
    }

    private void initBackButton() {
        // The view returned by a() is given a click listener that forwards to the activity's back
        // handling.
        mToolBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    public static SensorSetMainFragment newInstance() {
        return new SensorSetMainFragment();
    }

    private void setTitle(String s) {
        // A null or empty label leaves the current title unchanged, so a FragmentLabelEvent with a
        // blank label can still navigate without retitling.
        if (s != null && ! "".equals(s)) {
            mToolBar.r(s);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //如果rootView null代表第一次初始化，否则直接使用之前的rootView
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sensor_set_main, container, false);
        } else {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    public void switchFragment(Fragment fragment) {
        // The check uses reference equality, so only the exact instance already shown is skipped.
        if (currentFragment == fragment) return;
        if (mToolBar != null){
            //通告右侧菜单初始状态为空
            mToolBar.n();
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // When a fragment of this class is already tagged, every back-stack entry named after the
        // class is popped inclusively. That also pops everything above it. For example, with the
        // stack [A, B, C], switching to B pops B and C before B is pushed again.
        if (childFragmentManager.findFragmentByTag(fragment.getClass().getName()) != null) {
            for (int i = 0; i < childFragmentManager.getBackStackEntryCount(); i++) {
                FragmentManager.BackStackEntry entry = childFragmentManager.getBackStackEntryAt(i);
                if (fragment.getClass().getName().equals(entry.getName())) {
                    childFragmentManager.popBackStack(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
        // setArguments replaces the fragment's Bundle, so a new one always carries homeData as
        // "data". For the classes listed below, chosen values are copied over from the caller's
        // arguments, which must then be non-null.
        Bundle b = new Bundle();
        b.putParcelable("data", homeData);
        String className = fragment.getClass().getName();
        if (className.equals(BoundSetFragment.class.getName()) || className.equals(PushOxyReserveTimedTurnFragment.class.getName())) {
            b.putInt("dataType", fragment.getArguments().getInt("dataType"));
        } else if (className.equals(AlarmConfigFragment.class.getName())) {
            // A missing "isSwitch" is copied as true.
            b.putBoolean("isSwitch", fragment.getArguments().getBoolean("isSwitch",true));
        } else if (className.equals(AlarmRuleConfigFragment.class.getName())) {
            b.putParcelable("alarmConfigEntity", fragment.getArguments().getParcelable("alarmConfigEntity"));
        } else if (className.equals(AlarmRuleConfigAddFragment.class.getName())) {
            // putAll runs after "data" is put, so a "data" key in the caller's own arguments
            // overrides homeData.
            b.putAll(fragment.getArguments());
        }
        fragment.setArguments(b);
        // The entry name and the tag are both the class name, and the pop loop above matches on
        // that name.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.replace(getFragmentContainerId(), fragment, fragment.getClass().getName()).commit();
        currentFragment = fragment;
    }

    private int getFragmentContainerId() {
        // This is the container in fragment_sensor_set_main that the child fragments replace.
        return R.id.frame_layout_set_main;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean useEventBus() {
          // Returning true opts this fragment into the event bus, and every @Subscriber method
          // below depends on that.
          return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters. homeData must be loaded before addHostInfoButton and showDefaultFragment
        // read it, and showDefaultFragment creates the child manager before the first switch.
        loadArguments();
        //初始化返回按钮
        initBackButton();
        //初始化主机信息按钮
        addHostInfoButton();
        //初始化fragment切换管理器和加载默认fragment
        showDefaultFragment();

    }

    /**
     * fragment跳转
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void lanuchFragment(FragmentLabelEvent e) {
        // The title is set before the null check, so an event with a null fragment only retitles.
        // SetKBFragment uses this on every resume.
        setTitle(e.getLabel());
        if (e.getFragment() == null) {
            return;
        }
        switchFragment(e.getFragment());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 更新跳转参数
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateIntentData(DeviceWorkParamsEntity e) {
        if (e == null) {
            return;
        }
        // This assumes homeData is a SensorTitleEntity; the item type is not checked here. A
        // params object is created on first use so the merges below have a target.
        if (((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity() == null) {
            ((HomeDataEntity.SensorTitleEntity) homeData).setDeviceWorkParamsEntity(new DeviceWorkParamsEntity());
        }
        //更新本地设备参数
        if (! TextUtils.isEmpty(e.getAlarmLevel())) {
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().setAlarmLevel(e.getAlarmLevel());
        }
        // The merge is partial. Empty strings and null sub-entities leave the stored values alone,
        // so an event carrying only KB values changes only K and B.
        if (! TextUtils.isEmpty(e.getSalt())) {
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().setSalt(e.getSalt());
        }
        // Values are copied into the existing nested entity rather than replacing it. The stored
        // params must therefore already hold that nested object.
        if (e.getWorkBoundEntity() != null) {
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getWorkBoundEntity().setLow2(e.getWorkBoundEntity().getLow2());
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getWorkBoundEntity().setLow(e.getWorkBoundEntity().getLow());
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getWorkBoundEntity().setCeiling(e.getWorkBoundEntity().getCeiling());
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getWorkBoundEntity().setHigh(e.getWorkBoundEntity().getHigh());
        }
        if (e.getNoonTimeEntity() != null) {
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getNoonTimeEntity().setStart(e.getNoonTimeEntity().getStart());
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getNoonTimeEntity().setEnd(e.getNoonTimeEntity().getEnd());
        }
        if (e.getNightTimeEntity() != null) {
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getNightTimeEntity().setStart(e.getNightTimeEntity().getStart());
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getNightTimeEntity().setEnd(e.getNightTimeEntity().getEnd());
        }
        if (e.getPhEntity() != null) {
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getPhEntity().setStart(e.getPhEntity().getStart());
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getPhEntity().setEnd(e.getPhEntity().getEnd());
        }
        if (e.getWaterTemBoundEntity() != null) {
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getWaterTemBoundEntity().setLowLimit(e.getWaterTemBoundEntity().getLowLimit());
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getWaterTemBoundEntity().setHighLimit(e.getWaterTemBoundEntity().getHighLimit());
        }
        // This is the K/B pair that SetKBFragment shows when its fields are first filled.
        if (e.getKbEntity() != null) {
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getKbEntity().setK(e.getKbEntity().getK());
            ((HomeDataEntity.SensorTitleEntity) homeData).getDeviceWorkParamsEntity().getKbEntity().setB(e.getKbEntity().getB());
        }
    }

    /**
     * 更新设备配置
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateDeviceConfig(StringHolder e) {
        // Item type 1 and any unlisted type are left unchanged; only switch (3) and PLC (5)
        // records keep a config string.
        switch (homeData.getItemType()) {
            case 1:
                break;
            case 3:
                ((HomeDataEntity.SwitchEntity) homeData).setDeviceConfig(e.getText());
                break;
            case 5:
                ((HomeDataEntity.PLCDeviceEntity) homeData).setDeviceConfig(e.getText());
                break;
        }
    }

    /**
     * 更新设备名称
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateSensorName(LabelEvent e) {
        // Each of the three known item types stores the new name on its own subclass. Any other
        // type ignores the event.
        switch (homeData.getItemType()) {
            case 1:
                ((HomeDataEntity.SensorTitleEntity) homeData).setDeviceName(e.getText());
                break;
            case 3:
                ((HomeDataEntity.SwitchEntity) homeData).setDeviceName(e.getText());
                break;
            case 5:
                ((HomeDataEntity.PLCDeviceEntity) homeData).setDeviceName(e.getText());
                break;
        }
    }

    /**
     * 通告设置操作历史标题右侧按钮可见状态
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateOperaHistoryRight(ViewLayoutEvent event) {
        if (event == null) {
            return;
        }
        // When isVisible() is true, only n() is called. When it is false, n() runs and then the
        // event's view is added with its own position and layout params.
        if (event.isVisible()) {
            mToolBar.n();
        } else {
            mToolBar.n();
            mToolBar.k(event.getView(), event.getPosition(), event.getLayoutParams());
        }
    }

    /**
     * 通告设置标题右侧按钮可见状态
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateTitleRight(ViewStateEvent event) {
        // Only item type 1 reacts, and this check runs before the null check on the event.
        if (homeData.getItemType() != 1) {
            return;
        }
        if (event == null) {
            return;
        }
        // When the event is visible, the host-information button is rebuilt under the same type
        // and model rule as in initData. SetKBFragment posts ViewStateEvent(true) from onDestroy
        // to trigger this.
        if (event.isVisible()) {
            //当前添加主机信息按钮
            addHostInfoButton();
        } else {
            mToolBar.n();
            mToolBar.k(event.getView(), event.getPosition(), event.getLayoutParams());
        }
    }
}
