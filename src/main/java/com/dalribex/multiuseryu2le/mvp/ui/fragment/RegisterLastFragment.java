/*
 * Final registration step: collects a display name and a province/city/county triple, then hands
 * both to RegisterActivity along with the user token. initData asks for location permissions, and
 * once they are granted, location results arrive on locationHandler. The handler stores the
 * location, passes its longitude and latitude to the activity and shows the place names. The
 * activity's reverse-geocoding reply reaches setData, which fills in any address level still
 * missing from the adcode, and the address picker activity can replace all three levels. The
 * fragment must be hosted by RegisterActivity, because these paths cast getActivity() to it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.UserInfo;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;
import com.dalribex.multiuseryu2le.util.CityDataLoader;
import com.dalribex.multiuseryu2le.util.LocationHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterLastFragment extends BaseFragment {
    @BindView(R.id.et_name)
    EditText mEdName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;


    /**
     * The latest result from locationHandler; setData reads its names, so it must be set before a
     * what-4 message arrives.
     */
    private AMapLocation location;
    /**
     * All three levels start as null, and completeRegister refuses to submit until each is set,
     * either by setData or by the picker result.
     */
    private CityEntity province;
    private CityEntity city;
    private CityEntity county;
    private String userToken = null;

    /**
     * what -1 reports a failed location with a message; what 1 carries the AMapLocation in obj.
     * Any other code is ignored.
     */
    private Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    ((RegisterActivity) getActivity()).showMessage("无法定位，部分功能将无法正常使用");
                    break;
                case 1:
                    System.out.println("定位成功");
                    AMapLocation aMapLocation = (AMapLocation) msg.obj;
                    location = aMapLocation;
                    ((RegisterActivity) getActivity()).checkPhone(aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                    mTvAddress.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                    break;
            }
        }
    };

    private void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean, which is true only if both permissions were
        // granted.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> onPermissionResult(granted));
    }


    private void matchCityFromLocation(AMapLocation location) {
        if (location != null) {
            String json = CityDataLoader.readAssetText(getContext(), "province_data.json");
            ArrayList<CityEntity> provices = CityDataLoader.parseCities(json);
            for (int i = 0; i < provices.size(); i++) {
                CityEntity levelEntity = provices.get(i);
                if (location.getProvince().equals(levelEntity.getCityName())) {
                    province = levelEntity;
                    for (int j = 0; j < province.getCityList().size(); j++) {
                        CityEntity subLevelEntity = (CityEntity) province.getCityList().get(j);
                        if (location.getCity().equals(subLevelEntity.getCityName())) {
                            city = subLevelEntity;
                            for (int k = 0; k < city.getCityList().size(); k++) {
                                CityEntity area3Entity = (CityEntity) city.getCityList().get(k);
                                if (location.getDistrict().equals(area3Entity.getCityName())) {
                                    county = area3Entity;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_last, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestLocationPermission();
        readUserToken();
    }

    /**
     * Without arguments the token stays null and is passed to submitUserInfo as null.
     */
    private void readUserToken() {
        if (getArguments() != null) {
            userToken = getArguments().getString("userToken");
        }
    }

    /**
     * Messages from RegisterActivity (4 = the reverse-geocoding answer), handled by setData.
     */
    public void handleMessage(Message msg) {
        setData(msg);
    }

    /**
     * Only what 4 is handled: obj is the reverse-geocoding JSON text, and its
     * regeocode.addressComponent.adcode drives the ids built below. A JSON error is swallowed and
     * leaves the levels unchanged.
     */
    @Override
    public void setData(Object data) {
        Message msg = (Message) data;
        if (msg.what == 4) {
            String locationStr = (String) msg.obj;
            if (TextUtils.isEmpty(locationStr)) {//没有返回数据
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(locationStr);
                if (jsonObject.has("regeocode")
                        && jsonObject.optJSONObject("regeocode").has("addressComponent")) {
                    String data1 = jsonObject.optJSONObject("regeocode")
                            .optJSONObject("addressComponent")
                            .optString("adcode");
                    // The city and province ids take the first four and first two characters, so
                    // shorter codes are skipped.
                    if (data1.length() < 4) {
                        return;
                    }
                    // Only missing levels are filled, so a choice already made through the picker
                    // is kept. For adcode "123456" the ids become "123456000000" for the county,
                    // "123400000000" for the city and "120000000000" for the province.
                    if (county == null) {
                        county = new CityEntity();
                        county.setId(data1 + "000000");
                        county.setName(location.getDistrict());
                    }
                    if (city == null) {
                        city = new CityEntity();
                        city.setId(data1.substring(0, 4) + "00000000");
                        city.setName(location.getCity());
                    }
                    if (province == null) {
                        province = new CityEntity();
                        province.setId(data1.substring(0, 2) + "0000000000");
                        province.setName(location.getProvince());
                    }
                    Log.i(TAG, "location信息为：" + province.getId() + "/" + city.getId() + "/" + county.getId());
                }
            } catch (JSONException e) {
            }
        }

    }

    @OnClick(R.id.iv_name_delete)
    void clearName() {
        mEdName.setText("");
    }

    @OnClick(R.id.btn_register_complete)
    void completeRegister() {
        // trim() removes surrounding whitespace, so a name made only of spaces counts as empty.
        String name = mEdName.getText().toString().trim();
        if (name == null || name.equals("")) {
            ((RegisterActivity) getActivity()).showMessage(getString(R.string.user_name_hint));
            return;
        }
        // All three levels must be present; a partial address shows the address hint instead.
        if (province == null || city == null || county == null) {
            ((RegisterActivity) getActivity()).showMessage(getString(R.string.user_address_hint));
            return;
        }
        UserInfo info = new UserInfo();
        info.setName(name);
        info.setProvinceId(province.getCityId());
        info.setProvinceName(province.getCityName());
        info.setCityId(city.getCityId());
        info.setCityName(city.getCityName());
        info.setCountyId(county.getCityId());
        info.setCountyName(county.getCityName());
        // The address is the three names joined with no separator.
        info.setAddress(province.getCityName() + city.getCityName() + county.getCityName());
        ((RegisterActivity) getActivity()).submitUserInfo(userToken, info);
    }

    private void handleLocation(AMapLocation aMapLocation) {

    }

    /**
     * Location starts only when permission was granted; if it is refused, nothing happens and the
     * address must be picked by hand.
     */
    private void onPermissionResult(Boolean result) throws Exception {
        if (result) {
            LocationHelper helper = LocationHelper.create(getContext());
            helper.startLocation(locationHandler);
        }
    }

    public static RegisterLastFragment newInstance(String userToken) {
        RegisterLastFragment fragment = new RegisterLastFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userToken", userToken);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_address)
    void opeAddressDialog() {
        Intent intent = new Intent(getContext(), AddressSelectorActivity.class);
        // 1001 is the request code that onActivityResult matches.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current address untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            // All three levels are replaced together from the picker's extras, overriding any
            // values derived from the location.
            province = (CityEntity) data.getSerializableExtra("province_data");
            city = (CityEntity) data.getSerializableExtra("city_data");
            county = (CityEntity) data.getSerializableExtra("area_data");
            StringBuffer sb = new StringBuffer();
            sb.append(province.getCityName()).append(city.getCityName()).append(county.getCityName());
            mTvAddress.setText(sb.toString());
        }

    }
}
