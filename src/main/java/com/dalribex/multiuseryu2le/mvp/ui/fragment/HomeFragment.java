/*
 * Drives the home screen: a pull-to-refresh page with weather, a system notice, usage statistics
 * and a two-column grid of ponds and devices, filled through the HomeContract.View2 callbacks. A
 * refresh, started automatically on setup, by pulling or by the load view's retry, asks the
 * presenter for the notice and weather (only when the locale language is not en), then statistics
 * and the pond list. The results reach showNotice, showWeather, showStatistics and showHomeData,
 * which fills dataList, the list HomeAdapter renders. Row buttons either send device commands,
 * whose replies come back through showStatus with the same list position, or open settings
 * screens, remembering that position in selectedPosition so the @Subscriber methods can patch the
 * row. Region names and ids, the last weather time, the dismissed notice id and the account are
 * shared with other screens through PreferenceStore.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerHomeComponent;
import com.dalribex.multiuseryu2le.di.module.HomeModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeStatisticsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SysNoticeEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WeatherEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.HomePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.IMessageActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.LoginActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.HomeAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.LabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.MarkerEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.SignalEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.StringHolder;
import com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao.IMessageEntityDao;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.BadgeView;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.weatherview.WeatherView;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.StatusBarUtils;
import com.dalribex.multiuseryu2le.util.StringPadUtil;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.util.LanguageUtils;
import com.dalribex.multiuseryu2le.videogo.EZOpenSDKManager;
import com.dalribex.multiuseryu2le.videogo.activity.EZVideoListActivity;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.contract.HomeContract;

import db.DaoManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The host activity is cast to MainActivity in showEmpty and updateBadge, so this fragment has to
 * live inside a MainActivity.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View2 {

    /**
     * Header picture: showWeather chooses its image, and both the refresh header listener and the
     * scroll listener move it vertically for the parallax effect.
     */
    @BindView(R.id.parallax)
    ImageView mImgView;

    @BindView(R.id.root_view)
    CoordinatorLayout mRootView;
    @BindView(R.id.panel)
    View mWeatherView;

    @BindView(R.id.panel_lyt)
    View mTopBarBottomView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefresh;

    @BindView(R.id.scrollView)
    NestedScrollView mNestedScrollView;

    /**
     * Made visible only by the English layout in initLanguageLayout, which hides the weather
     * header instead.
     */
    @BindView(R.id.home_other)
    View mSharedView;

    /**
     * Statistics panel; it is also a click target for toFeedHistory and gets a locale-dependent,
     * alpha 200 background in showStatistics.
     */
    @BindView(R.id.shared_integral)
    View mStaticsView;

    @BindView(R.id.collapse)
    QMUICollapsingTopBarLayout mCollapsLayoutView;

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.tv_home_annunciate)
    TextView mTvNotice;

    @BindView(R.id.tv_integral_num)
    TextView mTvIntegralNum;

    @BindView(R.id.tv_day_inventory)
    TextView mTvDayInventory;

    @BindView(R.id.tv_year_inventory)
    TextView mTvYearInventory;

    @BindView(R.id.tv_yesday_boottime)
    TextView mTvYesdayBoottime;
    @BindView(R.id.weather_chart)
    WeatherView mWeatherChartView;


    @BindView(R.id.tvYuerle)
    TextView mTvYuerle;

    @BindView(R.id.tvWirelessSensor)
    TextView mTvWirelessSensor;
    @BindView(R.id.tvWirelessSwitch)
    TextView getmTvWirelessSwitch;

    protected boolean autoRefreshEnabled = true;
    protected boolean topBarVisible = true;

    /**
     * Created in initRecyclerView and null before it, so initFooterView and initAdapterListener
     * have to run after that method.
     */
    private HomeAdapter adapter = null;
    /**
     * This same list instance is given to HomeAdapter, so showHomeData clears and refills it in
     * place rather than replacing it; its indexes are the positions used by showStatus,
     * getSpanSize2 and the event subscribers.
     */
    private List<HomeDataEntity> dataList = new ArrayList<>();
    /**
     * Set from AddressSelectorActivity's result in onActivityResult; setRefreshing(true)
     * dereferences all three, so they must be set before that call.
     */
    private CityEntity selectedProvince, selectedCity, selectedCounty;//选择的区域
    /**
     * Assigned only in the Chinese branch of initTopBar and null in the English layout, which is
     * why onHiddenChanged checks it before use.
     */
    private Button locationButton;

    /**
     * Row whose settings button was pressed last, or -1 for none; onResume puts it back to -1, and
     * the subscribers ignore events while it is -1.
     */
    private int selectedPosition = -1;

    /**
     * Half of the refresh header's pull offset, stored by onHeaderMoving and combined with
     * scrollOffset when the scroll listener moves the header image.
     */
    private int parallaxOffset = 0;
    /**
     * Header scroll amount, capped at maxScrollOffset by the scroll listener and subtracted from
     * the pull offset in onHeaderMoving.
     */
    private int scrollOffset = 0;
    /**
     * Raised by one in showWeather each time a reply has no daily forecast, so requestWeather
     * retries with the next broader region; updateHomeWeatherData resets it to 0.
     */
    private int regionLevel = 0;//请求天气的区域级别,0表示最小区县，1表示市,2表示省
    /**
     * True once a forecast is on screen; while false, requestWeather always sends a request and
     * onHiddenChanged asks for weather again.
     */
    private boolean weatherLoaded = false;

    /**
     * Id and link of the notice on display; toWeb stores noticeId as sys_notice so that showNotice
     * keeps the same notice hidden afterwards.
     */
    private int noticeId = -1;
    private String noticeUrl = null;

    /**
     * Created lazily by updateBadge and attached to messageView, the icon made in initTopBar.
     */
    private BadgeView badgeView;
    private View messageView;
    /**
     * Unread message total shown on the badge and also passed to MainActivity.
     */
    private int unreadCount = 0;

    /**
     * Becomes false when the locale language is en; initLanguageLayout decides it first, and the
     * top bar, refresh, scroll and retry code all branch on it.
     */
    private boolean isChineseLayout = true;
    /*首页数据是否尚未加载*/
    private boolean dataPending = true;
    /**
     * Time of the last successful showHomeData; with refreshInterval it limits the automatic
     * reloads in onResume and onHiddenChanged.
     */
    private long lastDataTime = 0;
    /**
     * 60 * 1000 * 2 = 120000 ms, so data older than two minutes is reloaded when the fragment
     * comes back into view.
     */
    private int refreshInterval = 60 * 1000 * 2;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public boolean useEventBus() {
        // Returning true turns on event bus registration, without which the @Subscriber methods at
        // the end of the class would get no events.
        return true;
    }

    /**
     * Only true does anything: it saves the selected region's names and ids to PreferenceStore,
     * where requestWeather and the top bar read them, relabels the location button and starts a
     * refresh that requests weather again.
     */
    @Override
    public void setRefreshing(boolean refreshing){
        if (refreshing){
            String cityName = selectedCounty.getCityName();

            Map<String, String> cityMap = new HashMap<>();
            cityMap.put("proName", selectedProvince.getCityName());
            cityMap.put("cityName", selectedCity.getCityName());
            cityMap.put("countyName", selectedCounty.getCityName());
            // Ids longer than six characters are cut to their first six; a nine-character id keeps
            // characters 0 to 5, while a six-character id is stored as it is.
            cityMap.put("proId", selectedProvince.getCityId().length() > 6 ? selectedProvince.getCityId().substring(0, 6) : selectedProvince.getCityId());
            cityMap.put("cityId", selectedCity.getCityId().length() > 6 ? selectedCity.getCityId().substring(0, 6) : selectedCity.getCityId());
            cityMap.put("countyId", selectedCounty.getCityId().length() > 6 ? selectedCounty.getCityId().substring(0, 6) : selectedCounty.getCityId());
            PreferenceStore.getDefault(getContext()).putAll(cityMap);

            // When the county name contains the home_city_hint text, the city name is shown on the
            // button instead.
            if (cityName.contains(getString(R.string.home_city_hint))) cityName = selectedCity.getCityName();
            // Names over five characters are shortened: a seven-character name becomes its first
            // five characters followed by "...".
            if (cityName.length() > 5)
                cityName = (cityName.substring(0, 5) + "...");
            locationButton.setText(cityName + "▼");
            // Cleared so the refresh's call to requestWeather sends a request for the new region
            // instead of skipping because a forecast is already shown.
            weatherLoaded = false;

            // Triggers the onRefresh handler set in initRefreshLayout, which reloads notice,
            // weather, statistics and home data.
            mSwipeRefresh.autoRefresh();
        }
    }

    @Override
    public void showWeather(WeatherEntity weatherEntity) {
        // A reply counts only if it holds at least one daily entry; otherwise the else branch
        // widens the region and asks again.
        if (weatherEntity != null && weatherEntity.getDaily().size() > 0) {
            List<WeatherEntity.DailyForecastBean> weatherList = weatherEntity.getDaily();
            mWeatherChartView.setList(weatherList);
            mWeatherChartView.fullScroll(View.FOCUS_LEFT);

            if (weatherList != null && weatherList.size() > 0) {
                // The first day's icon code is parsed as an integer and mapped by range to a
                // header image: 305 falls in 300–318 and shows the rain picture, and a code in no
                // range, such as 150, falls back to cloudy. A non-numeric code throws
                // NumberFormatException.
                int id = Integer.parseInt(weatherList.get(0).getIconDay());
                if (id == 100)
                    mImgView.setImageResource(R.mipmap.clear);
                else if (id >= 101 && id <= 104)
                    mImgView.setImageResource(R.mipmap.cloudy);
                else if (id >= 207 && id <= 213)
                    mImgView.setImageResource(R.mipmap.typhoon);
                else if (id >= 300 && id <= 318)
                    mImgView.setImageResource(R.mipmap.rain);
                else if (id >= 400 && id <= 499)
                    mImgView.setImageResource(R.mipmap.snow);
                else if (id >= 500 && id <= 515)
                    mImgView.setImageResource(R.mipmap.haze);
                else
                    mImgView.setImageResource(R.mipmap.cloudy);
            }
            weatherLoaded = true;
            // The stored time lets requestWeather skip further requests on the same calendar day
            // while a forecast is shown.
            PreferenceStore.getDefault(getContext()).put("lastWeatherTime", System.currentTimeMillis());

            mWeatherChartView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
            // Alpha 200 of 255 leaves the black chart background slightly translucent over the
            // header image.
            mWeatherChartView.getBackground().setAlpha(200);
        } else {
            // Each empty reply moves from county (0) to city (1) to province (2); at level 3
            // requestWeather finds no id and sends nothing until updateHomeWeatherData resets the
            // level.
            regionLevel++;
            requestWeather();
        }
    }

    @Override
    public void showStatus(String result, int position) {
        if (dataList.get(position).getItemType() == 3) {
            ((HomeDataEntity.SwitchEntity) dataList.get(position)).setLoading(false);

            // A reply shorter than two characters cannot be split into mode and state, so only the
            // loading indicator is cleared and the row redrawn.
            if (result == null || "".equals(result) || result.length() <= 1) {
                ((HomeDataEntity.SwitchEntity) dataList.get(position)).setLoading(false);
                adapter.notifyItemChanged(position);
            } else {
                // First character is the mode, second the on/off state: "01" sets work mode true
                // and switch state true, "10" sets both false.
                String modle = result.substring(0, 1);
                String workState = result.substring(1, 2);
                if (modle.equals("0")) {
                    ((HomeDataEntity.SwitchEntity) dataList.get(position)).setWorkModle(true);
                } else {
                    ((HomeDataEntity.SwitchEntity) dataList.get(position)).setWorkModle(false);
                }

                if (workState.equals("0")) {
                    ((HomeDataEntity.SwitchEntity) dataList.get(position)).setSwitchState(false);
                } else {
                    ((HomeDataEntity.SwitchEntity) dataList.get(position)).setSwitchState(true);
                }
                adapter.notifyItemChanged(position);
            }

        } else if (dataList.get(position).getItemType() == 5) {

            ((HomeDataEntity.PLCDeviceEntity) dataList.get(position)).setLoading(false);
            // PLC rows keep the whole reply as their value, which the toggle in onItemChildClick
            // compares later; an empty reply keeps the old value.
            if (!TextUtils.isEmpty(result))
                ((HomeDataEntity.PLCDeviceEntity) dataList.get(position)).setValue(result);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showEmpty() {
        ((MainActivity) getActivity()).disablePush();
        LoginActivity.start(getContext(), LoginFragment.class, null);
        getActivity().finish();
    }

    @Override
    public void showStatistics(HomeStatisticsEntity statisticsEntity) {
        // A null entity puts "--" in all four fields; otherwise each number is formatted
        // separately, and a NaN value leaves its field's previous text.
        if (statisticsEntity != null) {
            // The integral goes through its string form so trimTrailingZeros can strip a trailing
            // zero fraction before display.
            mTvIntegralNum.setText(StringPadUtil.trimTrailingZeros("" + statisticsEntity.getUserIntegral()));
            double lastFood = statisticsEntity.getLastFood();
            if (!Double.isNaN(lastFood) && !(lastFood + "").equals("null") && !(lastFood + "").equals("NaN")) {
                // Zero and negative amounts all show "0kg"; positive ones keep two decimals, so
                // 3.456 becomes "3.46kg", using the device locale's decimal separator.
                if (lastFood <= 0)
                    mTvDayInventory.setText("0kg");
                else
                    mTvDayInventory.setText((new DecimalFormat("#.00").format(lastFood)) + "kg");
            }
            double yeaFood = statisticsEntity.getYeaFood();
            if (!Double.isNaN(yeaFood)&& !(yeaFood + "").equals("null") && !(yeaFood + "").equals("NaN")) {
                if (yeaFood <= 0)
                    mTvYearInventory.setText("0kg");
                else
                    mTvYearInventory.setText(new DecimalFormat("#.0").format(yeaFood) + "kg");
            }
            double controllerOpenTime = statisticsEntity.getControllerOpenTime();
            if (!Double.isNaN(controllerOpenTime)&&!(controllerOpenTime + "").equals("null")&& !(controllerOpenTime + "").equals("NaN")) {
                if (controllerOpenTime <= 0)
                    mTvYesdayBoottime.setText("0"+getString(R.string.time_hour));
                else
                    mTvYesdayBoottime.setText(Double.valueOf(new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US)).format(controllerOpenTime))+getString(R.string.time_hour));
            }
            // The panel colour depends on the locale language and is then drawn at alpha 200 of
            // 255.
            if (LanguageUtils.getLocale().getLanguage().equals("en")) {
                mStaticsView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_10));
            } else {
                mStaticsView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_66));
            }
            mStaticsView.getBackground().setAlpha(200);
        } else {
            mTvIntegralNum.setText("--");
            mTvDayInventory.setText("--");
            mTvYearInventory.setText("--");
            mTvYesdayBoottime.setText("--");
        }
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
        // A null message throws here before any toast is shown.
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

    /**
     * Order matters: initLanguageLayout sets isChineseLayout before the others read it, initTopBar
     * creates locationButton, initRecyclerView creates the adapter the footer and item listener
     * attach to, and initRefreshLayout ends with autoRefresh, which starts the first load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initLanguageLayout();
        initTopBar();
        initLoadView();
        initRecyclerView();
        initFooterView();
        initRefreshLayout();
        initScrollListener();
        initAdapterListener();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view inside HomeModule and injects
        // the fields, including mPresenter, which every load call uses.
        DaggerHomeComponent.newBuilder()
                .initialize(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showNotice(SysNoticeEntity.ListBean listBean) {
        // A notice whose id equals the stored sys_notice id was dismissed earlier in toWeb and
        // stays hidden; a new one with a non-empty remark is shown and remembered for toWeb. A
        // null notice, or one with an empty remark, leaves the pane as it was.
        if (listBean != null) {
            if (PreferenceStore.getDefault(getContext()).getInt("sys_notice") == listBean.getId()) {
                getView().findViewById(R.id.pane2).setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(listBean.getRemark())) {
                noticeId = listBean.getId();
                noticeUrl = listBean.getUrl();
                mTvNotice.setText("" + listBean.getRemark());
                getView().findViewById(R.id.pane2).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 1001, the code used by onLocationClick, are handled;
        // the three regions come back as serializable extras and are saved through the presenter
        // with the stored userId.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1001:
                this.selectedProvince = (CityEntity) data.getSerializableExtra("province_data");
                this.selectedCity = (CityEntity) data.getSerializableExtra("city_data");
                this.selectedCounty = (CityEntity) data.getSerializableExtra("area_data");
                mPresenter.saveDeviceSettings(getContext(), PreferenceStore.getDefault(getContext()).getString("userId"), selectedProvince.getId(), selectedCity.getId(), selectedCounty.getId(),
                        selectedProvince.getName(), selectedCity.getName(), selectedCounty.getName());
                break;
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, data reloads only after a first successful load and
        // when it is older than refreshInterval: shown 90 s after the last load nothing happens,
        // after 150 s loadHomeData runs.
        if (!hidden) {
            if (!dataPending && System.currentTimeMillis() - this.lastDataTime > refreshInterval) {
                loadHomeData();
            }

            // With no forecast on screen yet, weather is requested again and the location button
            // text is rebuilt from the stored names, using the city name when the county name ends
            // with the hint and cutting it to five characters plus "...".
            if (!weatherLoaded) {
                requestWeather();
                String cityName = PreferenceStore.getDefault(getContext()).getString("countyName");
                if (cityName.endsWith(getString(R.string.home_city_hint))) cityName = PreferenceStore.getDefault(getContext()).getString("cityName");
                if (cityName.length() > 5) cityName = (cityName.substring(0, 5) + "...");
                if (locationButton != null) locationButton.setText(cityName + "▼");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the row remembered for settings events every time the fragment resumes.
        selectedPosition = -1;
        // Same timed reload rule as in onHiddenChanged: nothing before the first successful load,
        // then a reload once the data is more than two minutes old.
        if (!dataPending && System.currentTimeMillis() - this.lastDataTime > refreshInterval) {
            loadHomeData();
        }
    }

    @Override
    public void showHomeData(List<HomeDataEntity> dataList) {
        // A non-null list replaces the rows in place, marks the load view successful, ends the
        // refresh as a success and records the load time; the first success also clears
        // dataPending, which enables the timed reloads. A null list shows an error and ends the
        // refresh as failed, keeping the old rows.
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();
            mLoadView.setStatus(LoadDataLayout.SUCCESS);
            mSwipeRefresh.finishRefresh(true);
            lastDataTime = System.currentTimeMillis();
            dataPending = false;
        } else {
            showMessage(getString(R.string.data_error));
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // The root view is shown or hidden together with the menu visibility; before the view
        // exists only the superclass call runs.
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 发送工作模式命令
     */
    private void sendModeToggle(int position, String deviceId) {
        // The row position is passed to the presenter together with the device id so the reply can
        // be matched to that row.
        mPresenter.loadDeviceInfo(position, deviceId);
    }

    /**
     * 关闭命令
     */
    private void turnOff(int position, String deviceId) {
        mPresenter.loadDeviceDetail(position, deviceId);
    }


    /**
     * 打开命令
     */
    private void turnOn(int position, String deviceId) {
        mPresenter.loadDeviceState(position, deviceId);
    }

    /**
     * For an en locale the collapsing bar, header image, weather panel and notice pane are hidden
     * and the alternative panel shown; the statistics panel and the bar under the top bar get new
     * margins of 10 and 17 pixels.
     */
    private void initLanguageLayout() {
        if (LanguageUtils.getLocale().getLanguage().equals("en")) {
            isChineseLayout = false;
        }
        if (!isChineseLayout) {
            mCollapsLayoutView.setVisibility(View.GONE);
            mImgView.setVisibility(View.GONE);
            mWeatherView.setVisibility(View.GONE);
            getView().findViewById(R.id.pane2).setVisibility(View.GONE);
            mSharedView.setVisibility(View.VISIBLE);

            mTopBarBottomView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_10));
            mTopBarBottomView.setAlpha(0.6f);

            com.qmuiteam.qmui.util.e_2.e(5);
            // New params are built from the current ones, so width and height are kept while only
            // the margins change.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mStaticsView.getLayoutParams());
            layoutParams.setMargins(0, 10, 0, 10);
            mStaticsView.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(mTopBarBottomView.getLayoutParams());
            flp.setMargins(0, 17, 0, 0);
            mTopBarBottomView.setLayoutParams(flp);
        }
    }

    private void initFooterView() {
        // The footer is inflated without a parent and added below the grid, which needs the
        // adapter from initRecyclerView.
        View footberView = LayoutInflater.from(getContext()).inflate(R.layout.footber_home_view, null);
        Button btnAddPond = footberView.findViewById(R.id.btn_home_add_pond);
        Button btnAddDevice = footberView.findViewById(R.id.btn_home_add_device);
        btnAddPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // A null "data" entry opens the pond screen with no pond, unlike
                // item_home_pond_set, which passes the clicked pond.
                bundle.putParcelable("data", null);
                SubMainActivity.start(getContext(), PondManagerFragment.class, bundle);
            }
        });
        btnAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row of type 0 is cast to PondDataEntity and sent as a parcelable list to
                // the device-add screen; with no pond rows the list is empty.
                int size = dataList.size();
                List<HomeDataEntity.PondDataEntity> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    if (dataList.get(i).getItemType() == 0) {
                        list.add((HomeDataEntity.PondDataEntity) dataList.get(i));
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list);
                SubMainActivity.start(getContext(), DeviceAddFragment.class, bundle);
            }
        });
        adapter.addFooterView(footberView);
    }

    /**
     * 天气未加载或上次请求不是今天时请求天气信息，请求天气的区域级别是从小区县级别到地级市到直辖市或者省
     */
    private void requestWeather() {
        // A request is sent when no forecast is shown, or when lastWeatherTime, formatted with the
        // same date pattern, falls on a different day than now.
        long timeStamp = PreferenceStore.getDefault(getContext()).getLong("lastWeatherTime");
        long currentTimeMillis = System.currentTimeMillis();
        String lastDay = DateUtils2.formatDate(currentTimeMillis, DateUtils2.dateFormat);
        String lastRequestDay = DateUtils2.formatDate(timeStamp, DateUtils2.dateFormat);

        if (!weatherLoaded || !lastDay.equals(lastRequestDay)) {
            String id = null;
            // regionLevel picks the stored county, city or province id; any other level leaves id
            // null so no request is sent.
            switch (regionLevel) {
                case 0:
                    id = PreferenceStore.getDefault(getContext()).getString("countyId");
                    break;
                case 1:
                    id = PreferenceStore.getDefault(getContext()).getString("cityId");
                    break;
                case 2:
                    id = PreferenceStore.getDefault(getContext()).getString("proId");
                    break;
            }
            if (id != null) {
                // Stored ids are cut to six characters again, in case a longer one was saved
                // elsewhere.
                mPresenter.loadWeather(id.length() > 6 ? id.substring(0, 6) : id);
            }
        }
    }

    /**
     * 加载首页数据
     */
    private void loadHomeData() {
        // Called by pull-to-refresh, the load view's retry, the timed reloads and MarkerEvent.
        mPresenter.loadPondList();
    }

    private IMessageEntityDao getMessageDao() {
        // Fetches the DAO through the DaoManager singleton on every call rather than keeping it in
        // a field.
        return DaoManager.getInstance(getContext()).getDaoSession().getIMessageEntityDao();
    }

    /**
     * 加载统计信息
     */
    private void loadStatistics() {
        mPresenter.loadStatistics();
    }

    /**
     * 查询系统通知
     */
    private void refreshEnvironmentData() {
        mPresenter.loadSysNotice();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Nested scrolling is off so the surrounding NestedScrollView scrolls the whole page, grid
        // included.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Two columns; the span lookup lets each row decide through getSpanSize how many columns
        // it takes.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HomeAdapter(getContext(), dataList);
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> getSpanSize2(gridLayoutManager, viewType, position));
        mRecyclerView.setAdapter(adapter);
        // Rows animate every time they are bound, not only the first time they appear.
        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());
    }

    /**
     * 初始化加载状态view
     */
    private void initLoadView() {
        // LOADING is set only while the retry listener is attached and is followed right away by
        // SUCCESS, so the first state shown is the content.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener((view, status) -> onLoadRetry(view, status));
        mLoadView.setStatus(LoadDataLayout.SUCCESS);
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    private void initRefreshLayout() {
        // In the English layout the refresh layout gets new full-size params with a top margin
        // computed from the context, so its content starts below the top bar.
        if (!isChineseLayout) {
            int statusBarHeight = com.qmuiteam.qmui.util.e_2.p(getContext());
            CoordinatorLayout.LayoutParams lp1 = new CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.MATCH_PARENT);
            lp1.topMargin = statusBarHeight + com.qmuiteam.qmui.util.e_2.d(getContext(), 48);
            mSwipeRefresh.setLayoutParams(lp1);
        }

        mSwipeRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off below; this handler only finishes any load-more after
                // 3000 ms.
                refreshLayout.finishLoadMore(3 * 1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Notice and weather are loaded only in the Chinese layout, where their views are
                // visible; statistics and home data are loaded in both layouts.
                if (isChineseLayout) {
                    refreshEnvironmentData();
                    requestWeather();
                }
                loadStatistics();
                loadHomeData();
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                if (isChineseLayout) {
                    // Pulling moves the header image by the offset minus the current scroll and
                    // fades the top bar: at percent 0.4 its alpha is 0.6, and from 1 upward it is
                    // fully transparent. Half the offset is kept for the scroll listener.
                    parallaxOffset = offset / 2;
                    if (mImgView != null)
                        mImgView.setTranslationY(offset - scrollOffset);

                    if (topBar != null)
                        topBar.setAlpha(1 - Math.min(percent, 1));
                }
            }
        });

        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        // Starts the first load as soon as setup finishes.
        mSwipeRefresh.autoRefresh();
    }

    private void initScrollListener() {
        if (isChineseLayout) {
            mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                // Previous scroll position; once it reaches maxScrollOffset, later scrolls stop
                // updating the bar and image.
                private int lastScrollY = 0;
                private int maxScrollOffset = com.qmuiteam.qmui.util.e_2.d(getContext(), 240);
                // Primary colour with its alpha byte cleared, so the scroll listener can OR in its
                // own alpha.
                private int topBarColor = ContextCompat.getColor(getContext(), R.color.colorPrimary) & 0x00ffffff;

                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scroll is capped at maxScrollOffset and turned into an alpha of 0 to 255 in
                    // the top byte: with maxScrollOffset 600 and scrollY 300 the alpha is 300 *
                    // 255 / 600 = 127. The header image moves up by the same capped amount.
                    if (lastScrollY < maxScrollOffset) {
                        scrollY = Math.min(maxScrollOffset, scrollY);
                        scrollOffset = scrollY <= maxScrollOffset ? scrollY : maxScrollOffset;
                        topBar.setBackgroundColor(topBarColor | ((scrollOffset * 255 / maxScrollOffset) << 24));
                        mImgView.setTranslationY(parallaxOffset - scrollOffset);
                    }
                    lastScrollY = scrollY;
                }
            });
        }

        // Transparent top bar for the Chinese layout, where the scroll listener fades it in; the
        // English layout gets the solid primary colour instead.
        topBar.setBackgroundColor(0);
        if (!isChineseLayout)
            topBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

    }

    private void initTopBar() {
        // The Chinese layout passes the stored nickName to the top bar, builds the location button
        // from the stored region names and adds the message icon; the English layout uses app_name
        // and a gray root background, so locationButton and messageView are assigned only in the
        // Chinese branch.
        StatusBarUtils.setStatusBar(getContext(), topBar);
        if (!isChineseLayout) {
            topBar.B(R.string.app_name);
            topBar.setTitleGravity(android.view.Gravity.CENTER);
            mRootView.setBackground(ContextCompat.getDrawable(getContext(), R.color.color_gray));
        } else {
            topBar.C(PreferenceStore.getDefault(getContext()).getString("nickName"));
            topBar.setTitleGravity(android.view.Gravity.CENTER);

            String cityName = PreferenceStore.getDefault(getContext()).getString("countyName");
            // A county name containing the hint text is replaced by the stored city name, then cut
            // to five characters plus "...".
            if (cityName.contains(getString(R.string.home_city_hint))){
                cityName = PreferenceStore.getDefault(getContext()).getString("cityName");
            }
            if (cityName.length() > 5)
                cityName = (cityName.substring(0, 5) + "...");
            locationButton = topBar.d(cityName + "▼", R.id.main_left);
            locationButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            locationButton.setOnClickListener(view -> onLocationClick(view));
            messageView = topBar.g(R.mipmap.message_title, R.id.main_right);
            messageView.setOnClickListener(v -> onMessageClick(v));
        }
    }

    /**
     * 返回列表Item占用的列数
     */
    private int getSpanSize2(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // Only the row's own span size is used; the layout manager and view type arguments are
        // ignored.
        return dataList.get(position).getSpanSize();
    }

    private void onLoadRetry(View view, int status) {
        // Runs the same loads as pull-to-refresh while the load view shows LOADING; showHomeData
        // sets it back to SUCCESS.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        if (isChineseLayout) {
            refreshEnvironmentData();
            requestWeather();
        }
        loadStatistics();
        loadHomeData();
    }

    private void onLocationClick(View v) {
        // Request code 1001 is the one onActivityResult checks for the chosen region.
        startActivityForResult(new Intent(getContext(), AddressSelectorActivity.class), 1001);
    }

    private void onMessageClick(View v) {
        // Opening the chat list zeroes the unread total and the badge and leaves any current
        // conversation before the new screen starts.
        unreadCount = 0;
        updateBadge(0);
        JMessageClient.exitConversation();
        Intent intent = new Intent(getContext(), IMessageActivity.class);
        launchActivity(intent);
    }

    /**
     * 饲料投放记录
     */
    @OnClick({R.id.tv_day_inventory, R.id.shared_integral})
    void toFeedHistory() {
        // Both the day inventory text and the statistics panel open LogHistoryFragment with
        // logType 1.
        Bundle bundle = new Bundle();
        bundle.putInt("logType", 1);
        SubMainActivity.start(getContext(), LogHistoryFragment.class, bundle);
    }

    /**
     * 积分商店
     */
    @OnClick(R.id.tv_integral_num)
    void toIntegralStore() {
        // type_key is an extra passed to CommonAgentWebActivity; the integral text sends 10 and
        // the boot time text sends 12.
        startActivity(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 10));
    }

    /**
     * 开机时长
     */
    @OnClick(R.id.tv_yesday_boottime)
    void toBootTime() {
        startActivity(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 12));
    }

    /**
     * 系统公告
     */
    @OnClick(R.id.img_up_arrow)
    void toWeb() {
        Intent intent = new Intent(getContext(), CommonAgentWebActivity.class);
        // A notice with its own link opens it with type_key -1; otherwise type_key 3 is sent. In
        // both cases the notice id is stored as sys_notice and the pane hidden; with no notice
        // shown, -1 is stored.
        if (!TextUtils.isEmpty(noticeUrl)) {
            intent.putExtra("type_key", -1);
            intent.putExtra("url", noticeUrl);
            startActivity(intent);
        } else {
            intent.putExtra("type_key", 3);
            startActivity(intent);
        }
        PreferenceStore.getDefault(getContext()).put("sys_notice", noticeId);
        getView().findViewById(R.id.pane2).setVisibility(View.GONE);
    }

    /**
     * 无线传感
     */
    @OnClick(R.id.tvWirelessSensor)
    void toWirelessSensor() {
        SubMainActivity.start(getContext(), WirelessSwitchFragment.class, null);
    }

    /**
     * 无线开关
     */
    @OnClick(R.id.tvWirelessSwitch)
    void toWirelessSwitch() {
        SubMainActivity.start(getContext(), ThrowerFragment.class, null);
    }

    private void initAdapterListener() {
        // Child-view clicks from every row go to onItemChildClick; the adapter must already exist.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the three settings buttons remember the row, so the subscribers can patch it when
        // the settings screen posts changes; the pond settings button does not.
        if (view.getId() == R.id.item_home_set || view.getId() == R.id.item_switch_set || view.getId() == R.id.item_plc_set)
            selectedPosition = position;
        switch (view.getId()) {
            // Switch row toggle: the row shows loading first, then a switch that is on gets
            // turnOff and one that is off gets turnOn; showStatus later clears the loading flag.
            case R.id.item_tagstate_tBtn:
                ((HomeDataEntity.SwitchEntity) dataList.get(position)).setLoading(true);
                this.adapter.notifyItemChanged(position);
                HomeDataEntity.SwitchEntity sdata = (HomeDataEntity.SwitchEntity) dataList.get(position);
                if (sdata.isSwitchState()) {
                    turnOff(position, sdata.getDeviceId());
                } else {
                    turnOn(position, sdata.getDeviceId());
                }
                break;
            case R.id.item_tagstate_plc_tBtn:
                ((HomeDataEntity.PLCDeviceEntity) dataList.get(position)).setLoading(true);
                this.adapter.notifyItemChanged(position);
                HomeDataEntity.PLCDeviceEntity plcdata = (HomeDataEntity.PLCDeviceEntity) dataList.get(position);
                // PLC values "00" and "10" send turnOn; every other value sends turnOff.
                String value = plcdata.getValue();
                if (value.equals("00") || value.equals("10"))
                    turnOn(position, plcdata.getDeviceId());
                else
                    turnOff(position, plcdata.getDeviceId());
                break;
            case R.id.item_tagmodle_tBtn:
                ((HomeDataEntity.SwitchEntity) dataList.get(position)).setLoading(true);
                this.adapter.notifyItemChanged(position);
                HomeDataEntity.SwitchEntity switchEntity = (HomeDataEntity.SwitchEntity) dataList.get(position);
                // In work mode the command repeats the current switch state (on sends turnOn, off
                // sends turnOff); otherwise sendModeToggle is called.
                if (switchEntity.isWorkModle()) {
                    if (switchEntity.isSwitchState()) {
                        turnOn(position, switchEntity.getDeviceId());
                    } else {
                        turnOff(position, switchEntity.getDeviceId());
                    }
                } else {
                    sendModeToggle(position, switchEntity.getDeviceId());
                }
                break;
            case R.id.item_home_set:
                Bundle titleBundle = new Bundle();
                titleBundle.putParcelable("data", (HomeDataEntity.SensorTitleEntity) dataList.get(position));
                SubMainActivity.start(getContext(), SensorSetMainFragment.class, titleBundle);
                break;
            case R.id.item_home_pond_set:
                Bundle pondBundle = new Bundle();
                pondBundle.putParcelable("data", (HomeDataEntity.PondDataEntity) dataList.get(position));
                SubMainActivity.start(getContext(), PondManagerFragment.class, pondBundle);
                break;
            case R.id.item_home_wave:
                Bundle sensorDataBundle = new Bundle();
                sensorDataBundle.putParcelable("data", (HomeDataEntity.SensorDataEntity) dataList.get(position));
                SubMainActivity.start(getContext(), ChartFragment.class, sensorDataBundle);
                break;
            case R.id.item_switch_set:
                Bundle switchBundle = new Bundle();
                switchBundle.putParcelable("data", (HomeDataEntity.SwitchEntity) dataList.get(position));
                SubMainActivity.start(getContext(), SensorSetMainFragment.class, switchBundle);
                break;
            case R.id.item_plc_set:
                Bundle plcBundle = new Bundle();
                plcBundle.putParcelable("data", (HomeDataEntity.PLCDeviceEntity) dataList.get(position));
                SubMainActivity.start(getContext(), SensorSetMainFragment.class, plcBundle);
                break;
            case R.id.item_home_pond_camera:
                // The video SDK is initialised each time before the camera list opens.
                EZOpenSDKManager.initYsySDK();
                openVideoList();
                break;
            case R.id.item_home_alarm://报警记录
                // Both alarm buttons open the alarm log with the row's device id and name.
                Intent intent = new Intent(getContext(), AlarmLogActivity.class);
                intent.putExtra("deviceId", dataList.get(position).getDeviceId());
                intent.putExtra("deviceName", dataList.get(position).getDeviceName());
                startActivity(intent);
                break;
            case R.id.item_alarm_switch://报警记录
                Intent intent2 = new Intent(getContext(), AlarmLogActivity.class);
                intent2.putExtra("deviceId", dataList.get(position).getDeviceId());
                intent2.putExtra("deviceName", dataList.get(position).getDeviceName());
                startActivity(intent2);
                break;
        }
    }

    private void openVideoList() {
        Intent intent = new Intent(getActivity(), EZVideoListActivity.class);
        intent.putExtra("video_flag", 0);
        startActivity(intent);
    }

    /**
     * Works only when the locale language is not en, where messageView exists. A count of -1
     * recounts unread messages from the database; any other count is added to the total, so 3 then
     * 2 gives 5, and 0 just redraws. The badge is created on first use and the total is also sent
     * to MainActivity.
     */
    public void updateBadge(int count) {
        if (!LanguageUtils.getLocale().getLanguage().equals("en")) {
            if (badgeView == null) {
                badgeView = new BadgeView(getActivity());
                badgeView.setTargetView(messageView);
            }
            if (count == -1) {
                unreadCount = getUnreadCount();
            } else {
                unreadCount += count;
            }
            badgeView.setBadgeCount(unreadCount);
            ((MainActivity) getActivity()).setUnreadBadge(unreadCount);
        }
    }

    public int getUnreadCount() {
        unreadCount = 0;
        // Counts the logged-in account's messages whose read flag is false. The field reset above is
        // overwritten by the caller with this result.
        return getMessageDao().queryBuilder().where(IMessageEntityDao.Properties.isReadProperty.eq(false),
                IMessageEntityDao.Properties.userLoginIdProperty.eq(PreferenceStore.getDefault(getContext()).getString("account"))).build().list().size();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateDeviceConfig(StringHolder event) {
        if (selectedPosition != -1) {
            int itemType = dataList.get(selectedPosition).getItemType();
            if (itemType == 5) {
                ((HomeDataEntity.PLCDeviceEntity) dataList.get(selectedPosition)).setDeviceConfig(event.getText());
            }
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * 更新传感器设置参数
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAdapterData(DeviceWorkParamsEntity event) {
        // Copies changed settings into the remembered row, which is cast to SensorTitleEntity. If
        // the row has no params yet, the event object itself becomes them; after that only
        // non-empty strings and non-null sub-objects are copied field by field.
        if (selectedPosition == -1) return;
        if (event != null) {
            if (((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity() == null)
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).setDeviceWorkParamsEntity(event);

            if (!TextUtils.isEmpty(event.getAlarmLevel()))
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().setAlarmLevel(event.getAlarmLevel());

            if (!TextUtils.isEmpty(event.getSalt()))
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().setSalt(event.getSalt());

            if (event.getWorkBoundEntity() != null) {
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getWorkBoundEntity().setLow2(event.getWorkBoundEntity().getLow2());
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getWorkBoundEntity().setLow(event.getWorkBoundEntity().getLow());
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getWorkBoundEntity().setCeiling(event.getWorkBoundEntity().getCeiling());
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getWorkBoundEntity().setHigh(event.getWorkBoundEntity().getHigh());
            }
            if (event.getNoonTimeEntity() != null) {
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getNoonTimeEntity().setStart(event.getNoonTimeEntity().getStart());
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getNoonTimeEntity().setEnd(event.getNoonTimeEntity().getEnd());
            }
            if (event.getNightTimeEntity() != null) {
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getNightTimeEntity().setStart(event.getNightTimeEntity().getStart());
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getNightTimeEntity().setEnd(event.getNightTimeEntity().getEnd());
            }
            if (event.getPhEntity() != null) {
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getPhEntity().setStart(event.getPhEntity().getStart());
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getPhEntity().setEnd(event.getPhEntity().getEnd());
            }
            if (event.getWaterTemBoundEntity() != null) {
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getWaterTemBoundEntity().setLowLimit(event.getWaterTemBoundEntity().getLowLimit());
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getWaterTemBoundEntity().setHighLimit(event.getWaterTemBoundEntity().getHighLimit());
            }
            if (event.getKbEntity() != null) {
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getKbEntity().setK(event.getKbEntity().getK());
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).getDeviceWorkParamsEntity().getKbEntity().setB(event.getKbEntity().getB());
            }
        }

        adapter.notifyItemChanged(selectedPosition);
        // Rows of type 2 right after the remembered row get the new bounds, stopping at the first
        // row of another type: with the title at 4 and data rows at 5 and 6, rows 5 and 6 update
        // and the loop stops at 7. Any exception in this loop is ignored.
        try {
            // 同步更新紧随其后的传感器数据项
            for (int pos = selectedPosition + 1; pos < dataList.size(); pos++) {
                if (dataList.get(pos).getItemType() == 2) {
                    ((HomeDataEntity.SensorDataEntity) dataList.get(pos)).setWorkBoundEntity(event.getWorkBoundEntity());
                    ((HomeDataEntity.SensorDataEntity) dataList.get(pos)).setWaterTemBoundEntity(event.getWaterTemBoundEntity());
                    adapter.notifyItemChanged(pos);
                } else {
                    break;
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新传感器名称
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateSensorName(LabelEvent event) {
        // Renames the remembered row if it is a sensor title (1), switch (3) or PLC (5) row; other
        // types are only redrawn.
        if (selectedPosition != -1) {
            int itemType = dataList.get(selectedPosition).getItemType();
            if (itemType == 1) {
                ((HomeDataEntity.SensorTitleEntity) dataList.get(selectedPosition)).setDeviceName(event.getText());
            } else if (itemType == 3) {
                ((HomeDataEntity.SwitchEntity) dataList.get(selectedPosition)).setDeviceName(event.getText());
            } else if (itemType == 5) {
                ((HomeDataEntity.PLCDeviceEntity) dataList.get(selectedPosition)).setDeviceName(event.getText());
            }
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * 重置首页天气信息的请求状态
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateHomeWeatherData(SignalEvent event) {
        // After this reset the next requestWeather call always sends a request and starts again
        // from county level.
        weatherLoaded = false;
        regionLevel = 0;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateHomeData(MarkerEvent event) {
        // Any MarkerEvent reloads home data at once, without the refreshInterval check.
        loadHomeData();
    }
}
