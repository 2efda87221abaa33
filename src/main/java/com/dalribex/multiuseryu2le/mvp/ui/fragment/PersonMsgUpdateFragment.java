/*
 * Lets the user edit a display name and a province/city/county address, pre-filled from values
 * kept in PreferenceStore. initData sets up the top bar, then start() loads the stored name, ids
 * and names into the edit field, the address text and the three CityEntity fields. Tapping the
 * address opens AddressSelectorActivity, and its result replaces all three entities; submit
 * validates the form and hands everything to the presenter. When the presenter reports back
 * through setSubmitEnabled(true), the same preference keys that start() reads are rewritten, two
 * events are posted and the screen closes.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.SubmitFormContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.PersonMsgUpdateComponent2;
import com.dalribex.multiuseryu2le.di.module.PersonMsgUpdateModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.PersonMsgUpdatePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.event.SignalEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.StringEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class PersonMsgUpdateFragment extends BaseFragment<PersonMsgUpdatePresenter> implements SubmitFormContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.et_name)
    EditText mEdName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Holds the current selection at each address level; start() creates any that are null, and a
     * selector result replaces all three with the entities it returns.
     */
    private CityEntity province;
    private CityEntity city;
    private CityEntity county;
    private String mType  = null;


    //检索本地存储信息
    private void start(){

        //显示姓名
        String nickName = PreferenceStore.getDefault(getContext()).getString("nickName");
        // Puts the cursor after the last character, so editing continues at the end of the
        // restored name.
        if(!TextUtils.isEmpty(nickName)){
            mEdName.setText(nickName);
            mEdName.setSelection(nickName.length());
        }

        //显示地址
        String proId = PreferenceStore.getDefault(getContext()).getString("proId");
        String cityId = PreferenceStore.getDefault(getContext()).getString("cityId");
        String countyId = PreferenceStore.getDefault(getContext()).getString("countyId");
        String proName = PreferenceStore.getDefault(getContext()).getString("proName");
        String cityName = PreferenceStore.getDefault(getContext()).getString("cityName");
        String countyName = PreferenceStore.getDefault(getContext()).getString("countyName");

        // Shows the address line only when both province and city names are stored; the county
        // name is appended without that check.
        if(!TextUtils.isEmpty(proName)&&!TextUtils.isEmpty(cityName)){
             mTvAddress.setText(proName+cityName+countyName);
        }
        // Reuses existing entities and creates only the missing ones; either way the stored ids
        // and names are written into them, so submit sees the saved address until the selector
        // returns a new one.
        if(province==null)
            province = new CityEntity();
        if(city == null)
            city = new CityEntity();
        if(county == null)
            county = new CityEntity();

        province.setId(proId);
        province.setName(proName);

        city.setId(cityId);
        city.setName(cityName);

        county.setId(countyId);
        county.setName(countyName);
    }



    private void initTopBar(){

        // The top bar's back action closes the screen through killMyself, the same way a
        // successful submit does.
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });

        mTopBar.q(R.string.more_change_person_msg);

    }

    public static PersonMsgUpdateFragment newInstance() {
        PersonMsgUpdateFragment fragment = new PersonMsgUpdateFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_person_msg_update, container, false);
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        // A false value is ignored, so the form stays open and the preferences stay unchanged.
        if(isEnabled){
            // The keys mirror those read in start(), so the next visit shows what was just saved;
            // the name is read again from the field here.
            Map<String, String> prefs = new HashMap<>();
            prefs.put("nickName",mEdName.getText().toString().trim());
            prefs.put("proName",province.getCityName());
            prefs.put("cityName",city.getCityName());
            prefs.put("countyName",county.getCityName());
            prefs.put("proId",province.getId());
            prefs.put("cityId",city.getId());
            prefs.put("countyId",county.getId());

            PreferenceStore.getDefault(getContext()).putAll(prefs);
            // Posts a SignalEvent and a message string (the title text followed by load_success)
            // on the default EventBus, and closes the screen only after both are posted.
            EventBus.getDefault().post(new SignalEvent());
            EventBus.getDefault().post(new StringEvent(getString(R.string.more_change_person_msg)+getString(R.string.load_success)));

            killMyself();
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        //显示存储的信息
        start();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(),null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(),message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

        // Closes the screen by going through the host activity's back handling rather than
        // removing the fragment directly.
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the previous address untouched.
        if(resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1001:
                // Replaces all three levels together from province_data, city_data and area_data,
                // and joins their names without separators, so names A, B and C show as "ABC".
                province = (CityEntity)data.getSerializableExtra("province_data");
                city = (CityEntity)data.getSerializableExtra("city_data");
                county = (CityEntity)data.getSerializableExtra("area_data");
                StringBuffer sb = new StringBuffer();
                sb.append(province.getCityName());
                sb.append(city.getCityName());
                sb.append(county.getCityName());
                mTvAddress.setText(sb.toString());
                break;
        }
    }

    @OnClick(R.id.tv_address)
    void opeAddressDialog(){
        startActivityForResult(new Intent(getContext(), AddressSelectorActivity.class), 1001);
    }


    /**
     *
     * 校验输入后提交修改信息
     *
     */

    @OnClick(R.id.btn_complete)
    void submit(){
        String name = mEdName.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces counts as empty and shows the
        // name hint.
        if(TextUtils.isEmpty(name)){
            showMessage(getString(R.string.user_name_hint));
            return;
        }

        // All three ids must be non-empty, so an address without a county id stops here with the
        // address hint.
        if(TextUtils.isEmpty(province.getId())||TextUtils.isEmpty(city.getId())||TextUtils.isEmpty(county.getId())){
            showMessage(getString(R.string.user_address_hint));
            return;
        }

        // Passes the user id from preferences, the three ids, the three names, the trimmed name,
        // and finally the three names joined together as the full address.
        mPresenter.updatePersonMsg(getContext(), PreferenceStore.getDefault(getContext()).getString("userId"),
                province.getId(),city.getId(),county.getId(),
                province.getCityName(),city.getCityName(),county.getCityName(),
                name,province.getCityName()+city.getCityName()+county.getCityName());

    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component around a module that holds this fragment as the view, then injects
        // into this fragment, which supplies the presenter that submit calls.
        PersonMsgUpdateComponent2
                .newBuilder()
                .initialize(appComponent)
                .personMsgUpdateModule(new PersonMsgUpdateModule(this))
                .build()
                .inject(this);
    }


}
