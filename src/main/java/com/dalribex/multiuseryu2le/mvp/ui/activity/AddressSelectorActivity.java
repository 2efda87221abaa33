/*
 * Lets the user pick a province, then a city, then an area on a three-tab selector, and returns
 * the three picks to the caller. initData asks the presenter for the province list. Each answer
 * comes back through showCities, which refills one of three lists held by this activity and hands
 * it to the selector. A click on tab 0 or 1 records the pick and its row, then requests the next
 * level. A click on tab 2 puts all three picks in the result intent and finishes, and switching
 * tabs shows that tab's stored list again at its remembered row.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import app.contract.CitySelectorContract;

import com.dalribex.multiuseryu2le.view.OnItemClickListener;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerAddressSelectorComponent;
import com.dalribex.multiuseryu2le.di.module.AddressSelectorModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseCityInterface;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AddressSelectorPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.AddressSelector;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorActivity extends BaseActivity<AddressSelectorPresenter> implements CitySelectorContract.View2 {

    public static final int REQUEST_CODE = 1001;
    /**
     * Result extra keys under which the chosen province, city and area entities are returned
     * together with RESULT_OK.
     */
    public static final String KEY_PROVINCE_DATA = "province_data";
    public static final String KEY_CITY_DATA = "city_data";
    public static final String KEY_AREA_DATA = "area_data";

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.address_selector)
    AddressSelector addressSelector;

    /**
     * Filled in tab order by the item click listener and read together when the third tab is
     * clicked.
     */
    private CityEntity selectedProvince;
    private CityEntity selectedCity;
    private CityEntity selectedArea;

    private ArrayList<CityEntity> cityEntities;
    /**
     * Per-level lists that showCities clears and refills in place rather than replacing, so the
     * same objects the tab listener hands back to the selector always hold the latest answer.
     */
    private ArrayList<CityEntity> provinces = new ArrayList<>();
    private ArrayList<CityEntity> cities = new ArrayList<>();
    private ArrayList<CityEntity> areas = new ArrayList<>();

    /**
     * Last clicked row in each tab, used to scroll back to it when that tab is selected again.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddressSelectorComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addressSelectorModule(new AddressSelectorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_address_selector;
    }

    private void initDefaults() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initDefaults();
        setupTopBar();

        // The top level is requested first with "0" as the parent id, and the answer arrives in
        // showCities tagged TYPE_PROVINCE.
        loadCities("0", CITY_TYPE.TYPE_PROVINCE);

        setupAddressSelector();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    private void loadCities(String cityId, CITY_TYPE cityType) {
        // The presenter replies through showCities with the same cityType, which decides which
        // list the answer lands in.
        mPresenter.loadCities(cityId, cityType);
    }

    private void setupAddressSelector() {
        // Three tabs match the three cases in each switch below; any other tab position matches no
        // case and does nothing.
        addressSelector.setTabAmount(3);
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AddressSelector selector, BaseCityInterface city, int tabPosition, int position) {
                switch (tabPosition) {
                    case 0:
                        selectedProvince = (CityEntity) city;
                        // Asks for the children of this province, and the answer replaces the city
                        // list through showCities with TYPE_CITY.
                        loadCities(selectedProvince.getId(), CITY_TYPE.TYPE_CITY);
                        provinceIndex = position;
                        break;

                    case 1:
                        selectedCity = (CityEntity) city;
                        loadCities(selectedCity.getId(), CITY_TYPE.TYPE_AREA);
                        cityIndex = position;
                        break;

                    case 2:
                        areaIndex = position;
                        selectedArea = (CityEntity) city;
                        // The last level ends the flow: the three entities go back under the KEY_
                        // extras with RESULT_OK and the activity closes.
                        Intent intent = new Intent();
                        intent.putExtra(KEY_PROVINCE_DATA, selectedProvince);
                        intent.putExtra(KEY_CITY_DATA, selectedCity);
                        intent.putExtra(KEY_AREA_DATA, selectedArea);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Shows the list already kept for that level instead of reloading it, so going
                // back to an earlier tab sends no request.
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(provinces);
                        selector.setRecyclerViewPosition(provinceIndex);

                        break;

                    case 1:
                        selector.setCities(cities);
                        selector.setRecyclerViewPosition(cityIndex);
                        break;

                    case 2:
                        selector.setCities(areas);
                        selector.setRecyclerViewPosition(areaIndex);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
            }
        });
    }

    private void setupTopBar() {
        mTopBar.B(R.string.user_address_hint);
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void showCities(List<CityEntity> cities, CITY_TYPE cityType) {
        // A null answer is ignored and leaves the selector as it was.
        if (cities != null) {
            switch (cityType) {
                case TYPE_PROVINCE:
                    provinces.clear();
                    provinces.addAll(cities);
                    addressSelector.setCities(provinces);
                    break;

                case TYPE_CITY:
                    // The parameter named cities shadows the field, so the field must be written
                    // as this.cities.
                    this.cities.clear();
                    this.cities.addAll(cities);
                    addressSelector.setCities(this.cities);
                    break;

                case TYPE_AREA:
                    this.areas.clear();
                    // An empty area answer makes the chosen city the only row, so the third tab
                    // can still be clicked and the flow can finish; the result then carries that
                    // city both as city and as area.
                    if (cities.size() > 0)
                        this.areas.addAll(cities);
                    else
                        this.areas.add(selectedCity);
                    addressSelector.setCities(this.areas);
                    break;
            }

        }
    }

    /**
     * Levels of the hierarchy; each request and its answer carry one, so showCities knows which
     * list to refill.
     */
    public enum CITY_TYPE {
        TYPE_PROVINCE,
        TYPE_CITY,
        TYPE_AREA
    }
}
