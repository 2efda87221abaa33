/*
 * Shows a form for creating or editing an address with name, phone, a region line and a detail
 * line, and hands saving to AddOrEditAddressPresenter. The intent extra "isEdit" selects the mode:
 * edit mode pre-fills the form from the AddressEntity under "data", add mode asks the presenter
 * for permissions. The region line is filled either from AddressSelectorActivity's result or,
 * after onLoadFailed, from a location fix delivered through handler. Submitting checks that all
 * four fields are non-empty and calls the presenter's edit or add; onFinish then returns result
 * code 15 and closes.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.AddOrEditAddressComponentImpl;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AddOrEditAddressPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.LocationHelper;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import app.contract.DetailContract;

public class AddOrEditAddressActivity extends BaseActivity<AddOrEditAddressPresenter> implements DetailContract.View2 {


    @BindView(R.id.total_main_title_tv_left)
    TextView tvReturn;
    @BindView(R.id.total_main_title_tv_center)
    TextView tvTitle;
    @BindView(R.id.total_main_title_tv_right)
    TextView tvRight;
    @BindView(R.id.tv_address_main)
    TextView tv_address_main;
    @BindView(R.id.ed_address_name)
    TextView ed_address_name;
    @BindView(R.id.ed_address_phone)
    TextView ed_address_phone;
    @BindView(R.id.ed_address_details)
    TextView ed_address_details;
    @BindView(R.id.btn_submint)
    Button btn_submint;


    /**
     * Read from the intent in setupViews; decides the title, the prefill and whether submitting
     * edits or adds.
     */
    private boolean isEdit = false;
    /**
     * Set only in edit mode; its id identifies the record passed to editAddress.
     */
    private AddressEntity addressEntity;
    private QMUITipDialog dialog;




    private void setupViews() {
        //沉浸式标题
        QMUIStatusBarHelper.translucent(this);

        tvRight.setVisibility(View.INVISIBLE);

        Bundle bundle = getIntent().getExtras();
        // getExtras must be non-null here, so callers have to pass a bundle; a missing "isEdit"
        // key reads as false and selects add mode.
        isEdit = bundle.getBoolean("isEdit");
        if (isEdit) {
            tvTitle.setText("修改地址");
            addressEntity = (AddressEntity) bundle.getSerializable("data");
            if (addressEntity != null) {
                // Concatenating with an empty string turns a null field into the text "null"
                // instead of failing.
                ed_address_name.setText(addressEntity.getName() + "");
                ed_address_phone.setText(addressEntity.getPhone() + "");
                tv_address_main.setText(addressEntity.getAddress_one() + "");
                ed_address_details.setText(addressEntity.getAddress_second() + "");
            }
        } else {
            // Add mode leaves every field empty and has the presenter request permissions with
            // this activity as context.
            tvTitle.setText("添加地址");
            //请求相关的权限:
            mPresenter.requestAddressPermission(this);
        }

    }

    private void submitAddress() {
        // Values are trimmed, so input made only of spaces counts as empty.
        String name = ed_address_name.getText().toString().trim();
        String phone = ed_address_phone.getText().toString().trim();
        String addressFirst = tv_address_main.getText().toString().trim();
        String address_second = ed_address_details.getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(addressFirst)
                || TextUtils.isEmpty(address_second)) {
            // Any missing field shows a warning dialog and stops here; nothing reaches the
            // presenter.
            showQMUIWarningDialog("请补全信息");
            return;
        }
        if (isEdit) {
            // Edit mode relies on addressEntity loaded in setupViews; its id is sent as a string.
            mPresenter.editAddress(this, addressEntity.getId() + "", name, phone, addressFirst, address_second);
        } else {
            mPresenter.addAddress(this, name, phone, addressFirst, address_second);
        }

    }

    private void showQMUIWarningDialog(String tip) {
        Preconditions.checkNotNull(tip);
        final QMUITipDialog warningDialog = new QMUITipDialog.Builder(this)
                .setIconType(4).setTipWord(tip).create();

        warningDialog.show();
        Handler handler = new Handler();
        // The dialog stays 200 ms per character, capped at 5000 ms: "请补全信息" has 5 characters and
        // stays 1000 ms, while a 30-character tip would give 6000 and is cut to 5000.
        long delay = tip.length() * 200 > 5000 ? 5000 : tip.length() * 200;
        // The Handler uses the calling thread's looper, so the dismissal runs on the UI thread
        // after the delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (warningDialog != null)
                    warningDialog.dismiss();
            }
        }, delay);
    }

    @OnClick({R.id.total_main_title_tv_left, R.id.tv_address_main, R.id.btn_submint})
    void click(View v) {
        // One handler serves the three views wired up by the view binder and dispatches on view
        // id.
        switch (v.getId()) {
            case R.id.total_main_title_tv_left:
                finish();
                break;
            case R.id.tv_address_main:
                QMUIKeyboardHelper.hideKeyboard(findViewById(R.id.animation_view));
                // Request code 1001 is matched in onActivityResult to read the picked region.
                startActivityForResult(new Intent(this, AddressSelectorActivity.class), 1001);
                break;

            case R.id.btn_submint:
                submitAddress();
                break;


        }
    }

    @Override
    public void onFinish() {
        // The caller receives result code 15, not RESULT_OK, so it has to check for that value.
        setResult(15);
        finish();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the region line untouched.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1001:
                // Expects three CityEntity extras; their names are joined without separators, so
                // "A", "B" and "C" become "ABC".
                CityEntity province_data = (CityEntity) data.getSerializableExtra("province_data");
                CityEntity cityEntity = (CityEntity) data.getSerializableExtra("city_data");
                CityEntity areaEntity = (CityEntity) data.getSerializableExtra("area_data");
                String addressFirstItem = province_data.getName() + cityEntity.getName() + areaEntity.getName();
                tv_address_main.setText(addressFirstItem);
                break;

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection supplies the presenter used by setupViews and submitAddress.
        AddOrEditAddressComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void showLoading() {
        // Uses the shared LoadingDialogManager instance, which hideLoading dismisses.
        LoadingDialogManager.getInstance().showLoading(this, null);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void showQMUITipDialog(boolean success, final String msg) {
        Preconditions.checkNotNull(msg);
        // The icon type depends on success; the display time follows the same rule as the warning
        // dialog, 200 ms per character up to 5000 ms.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(success ? 2 : 3).setTipWord(msg).create();
        tipDialog.show();
        Handler handler = new Handler();
        long delay = msg.length() * 200 > 5000 ? 5000 : msg.length() * 200;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipDialog != null)
                    tipDialog.dismiss();
            }
        }, delay);
    }


    //获取当前位置信息
    @Override
    public void onLoadFailed() throws Exception {
        // Starts a location request whose result is posted to handler, where the region line is
        // filled in.
        LocationHelper.create(this).startLocation(handler);
    }


    /**
     * Created with the activity, so it exists before onLoadFailed can pass it on. Only messages
     * with what == 1 are handled, and their obj must be an AMapLocation; the region line becomes
     * province, city and district joined without separators.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                AMapLocation location = (AMapLocation) msg.obj;
                tv_address_main.setText(location.getProvince() + location.getCity() + location.getDistrict());
            }
        }
    };

}
