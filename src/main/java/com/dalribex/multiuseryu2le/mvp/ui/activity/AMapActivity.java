/*
 * Lets the user pick a location on a 2D AMap map and returns it as a GDAddressEntity. initData
 * forwards onCreate to the MapView, records privacy consent, then setupMap registers this activity
 * as the map's location source, which makes the map call activate to start a location client. The
 * first successful fix in onLocationChanged shows the blue dot, stops locating and places the
 * center marker. Each camera change shows the target coordinates and starts an asynchronous
 * reverse geocode, and onRegeocodeSearched fills addressEntity, which the confirm button returns
 * with RESULT_OK.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.GDAddressEntity;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 高德地图位置选择页面
 */
public class AMapActivity extends BaseActivity
        implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Obtained from mMapView in initData and null until then, so setupMap may only run after that
     * assignment.
     */
    private AMap aMap;
    /**
     * Callback the map hands over in activate; successful fixes are forwarded to it to draw the
     * location dot, and deactivate clears it.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and stopped, destroyed and nulled in deactivate, so a non-null
     * value means a client has been started and not yet torn down.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.view_parent)
    View mParentView;

    @BindView(R.id.view_map)
    MapView mMapView;

    @BindView(R.id.tv_result)
    TextView mTvResult;

    /**
     * Stays null until the first successful reverse geocode; the confirm button refuses to finish
     * while it is null.
     */
    private GDAddressEntity addressEntity;


    /**
     * Created on the first searchAddress call and reused for every later query.
     */
    private GeocodeSearch geocodeSearch;

    /**
     * Copies latitude and longitude from the map-side LatLng into the search-side LatLonPoint used
     * by RegeocodeQuery.
     */
    public static LatLonPoint toLatLonPoint(LatLng latlng) {
        return new LatLonPoint(latlng.latitude, latlng.longitude);
    }

    private void setupMap() {

        //定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location));
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        float pixel = aMap.getScalePerPixel();//获取当前缩放比例
        aMap.setMyLocationStyle(myLocationStyle);
        // Because setMyLocationEnabled(true) follows this call, enabling my-location makes the map
        // call activate on this activity, which starts locating.
        aMap.setLocationSource(this);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 显示默认的定位按钮
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        //地图改变监听事件
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The label first shows raw coordinates; onRegeocodeSearched replaces them with
                // the formatted address when the lookup succeeds.
                mTvResult.setText("经度：" + cameraPosition.target.longitude + "\n维度：" + cameraPosition.target.latitude);
                addOrMoveMarker(cameraPosition.target.latitude, cameraPosition.target.longitude);

                // A new reverse geocode starts on every camera change; each successful response
                // overwrites addressEntity, so the last one to arrive wins. The GeocodeSearch
                // constructor can throw AMapException, which is only printed here.
                try {
                    searchAddress(cameraPosition.target.latitude, cameraPosition.target.longitude);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }

        });
        //地图点击事件
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });

    }

    /**
     * 屏幕中心的Marker
     */
    private Marker marker = null;

    private void addOrMoveMarker(double lat, double lng) {

        // The first call creates the marker at the given coordinate, then positions it by screen
        // pixels at x = half the screen width, y = half of mParentView's height; a 1080-pixel-wide
        // screen with a 1800-pixel-tall parent gives (540, 900). The parent must already be laid
        // out, otherwise its height reads 0.
        if (marker == null) {
            //首次调用时创建Marker，并固定在屏幕中心
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.draggable(false);
            markerOption
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.ic_location_needle)));
            markerOption.position(new LatLng(lat, lng));

            marker = aMap.addMarker(markerOption);
            Log.i(TAG, "topbar高度为：" + mTopBar.getHeight());
            marker.setPositionByPixels(QMUIDisplayHelper.getScreenWidth(this) / 2, mParentView.getHeight() / 2);
        } else {
            Animation animation = new RotateAnimation(0, 180, 0, 0);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            // Once the marker exists, lat and lng are not applied to it; the call only asks the
            // map to redraw.
            aMap.invalidate();//刷新地图
        }
    }

    /**
     * 根据经纬度坐标，逆解析地址
     *
     * @param lat
     * @param lng
     * @throws AMapException 基础地图的异常
     */
    private void searchAddress(double lat, double lng) throws AMapException {
        // The listener is attached once here, so every asynchronous result, from this method or
        // regeocodeLatLng, arrives in onRegeocodeSearched.
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }

        // Query around the point with radius 200 and AMap coordinates; getFromLocationAsyn returns
        // at once and the answer comes back through the listener.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void initTitleBar() {
        // Going back finishes without setResult, so the caller gets the default cancelled result.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle(R.string.tem_location_seletor_title);


        mTopBar.addRightTextButton(R.string.common_sure, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked address travels as a Parcelable under the key "location"; with no
                // geocoded address yet, a toast is shown and the page stays open.
                if (addressEntity != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("location", addressEntity);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showMessage("请先移动选择位置");
                }

            }
        });

    }

    /**
     * 根据经纬度逆解析地址
     */
    public void regeocodeLatLng(LatLng latLng) {
        // Builds the same query as searchAddress from a LatLng; geocodeSearch must already exist,
        // which happens only after searchAddress has run once.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(toLatLonPoint(latLng), 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * 必须重写以下方法
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is stored even when a client already exists, so a repeated activate only
        // swaps the callback without restarting location.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // High-accuracy mode is set and the options are applied before startLocation so the
            // first request already uses them.
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing mListener makes onLocationChanged ignore late fixes; the client is stopped and
        // destroyed before being dropped so the next activate builds a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // MapView must receive onCreate before getMap is used; onResume, onPause,
        // onSaveInstanceState and onDestroy are forwarded to it the same way further down.
        mMapView.onCreate(savedInstanceState);
        //隐私合规声明，需在定位前调用
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // Consent is recorded before setupMap, because setupMap leads to activate constructing the
        // AMapLocationClient.
        AMapLocationClient.updatePrivacyAgree(this, true);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        setupMap();

        initTitleBar();
    }


    /**
     * Inverse of toLatLonPoint, copying latitude and longitude back into a LatLng.
     */
    public LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored when no listener is attached, that is before activate or after
        // deactivate, or when the location is null.
        if (mListener != null && amapLocation != null) {
            // Error code 0 is success; any other code is only logged under tag "AmapErr" together
            // with its info text.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点


                //初始化定位成功,则立即关闭定位服务
                deactivate();

                // deactivate above nulls mListener, which is why the fix is forwarded before it;
                // the same fix then seeds the center marker.
                addOrMoveMarker(amapLocation.getLatitude(), amapLocation.getLongitude());

            } else {
                //输出错误码和错误信息
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }

        // Stops any running location client whenever the page is paused.
        deactivate();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only result code 1000 is handled; other codes leave the label and addressEntity
        // unchanged.
        if (i == 1000) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            mTvResult.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());

            //将地址写入addressEntity
            if (addressEntity == null) {
                addressEntity = new GDAddressEntity();
            }
            RegeocodeQuery regeocodeQuery = regeocodeResult.getRegeocodeQuery();

            // Coordinates come from the query point, which is the camera target that was asked
            // about, not from the returned address.
            addressEntity.setLatitude(regeocodeQuery.getPoint().getLatitude());
            addressEntity.setLongitude(regeocodeQuery.getPoint().getLongitude());
            String adCode = regeocodeAddress.getAdCode();
            // Province and city ids are built from the leading digits of the area code: "320581"
            // gives province "320000" and city "320500". A null code or one shorter than four
            // characters sets both to empty strings.
            if (adCode != null && adCode.length() >= 4) {
                addressEntity.setProvinceId(adCode.substring(0, 2) + "0000");
                addressEntity.setCityId(adCode.substring(0, 4) + "00");
            } else {
                addressEntity.setProvinceId("");
                addressEntity.setCityId("");
            }
            // The area code is stored unchanged as the area id, so it can be null here.
            addressEntity.setAreaId(adCode);

            addressEntity.setProvinceName(regeocodeAddress.getProvince());
            addressEntity.setCityName(regeocodeAddress.getCity());
            addressEntity.setAreaName(regeocodeAddress.getDistrict());
            addressEntity.setAddress(regeocodeAddress.getFormatAddress());

        }
    }

    /**
     * Forward geocoding is not used; the method exists because the listener interface requires it.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }
    }


    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(this, message);
    }

    /**
     * No dependency injection is set up for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain topbar, view_parent, view_map and tv_result, which the view
        // binder looks up as required views.
        return R.layout.activity_amap;
    }
}
