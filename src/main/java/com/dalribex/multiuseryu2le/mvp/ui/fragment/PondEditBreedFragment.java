/*
 * Lets the user build a list of oxy type entries for a pond, each holding an ItemSelectorEntity
 * type and an oxyKw value, then posts them as a FourStringEvent. In add mode the list starts with
 * one entry; in edit mode it is rebuilt from the pond's comma-separated oxy type keys, names and
 * kw values. Entries are labelled pond_oxy_mehtod plus a 1-based index. A footer appends entries,
 * and row clicks either open ItemSelectorActivity for that row or delete it. Submit posts only
 * when every entry has both a type and a kw value.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.NoopContract;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerPondEditBreedComponent;
import com.dalribex.multiuseryu2le.di.module.PondEditBreedModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OxyTypeEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.PondEditBreedPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.OxyTypeAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.FourStringEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 鱼塘品种信息添加或者编辑
 */
public class PondEditBreedFragment extends BaseFragment<PondEditBreedPresenter> implements NoopContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.pond_add_message)
    TextView mTvSubTitle;
    /**
     * Cached so initView inflates only once.
     */
    private View rootView = null;
    /**
     * Backs the adapter directly; every change here is followed by notifyDataSetChanged.
     */
    private List<OxyTypeEntity> oxyTypeList = new ArrayList<>();

    @BindView(R.id.recyclerview_for_pond_breed)
    RecyclerView mRecyclerView;
    private OxyTypeAdapter oxyTypeAdapter;
    private boolean isAdd = false;
    private HomeDataEntity.PondDataEntity pondData;
    /**
     * Set when a row's selector is opened and read in onActivityResult to decide which row
     * receives the selection.
     */
    private int selectedPosition = 0;//当前选择的增氧机下标


    private void addFooterView() {
        // Tapping the footer appends a new entry through addOxyType.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_pond_oxygen_type_footbar, null);
        footer.setOnClickListener(v -> addOxyType(v));
        oxyTypeAdapter.addFooterView(footer);
    }

    private void loadArguments() {
        pondData = getArguments().getParcelable("data");
        isAdd = getArguments().getBoolean("isAdd");
    }

    private void setupTopBar() {
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        mTvSubTitle.setText(getString(R.string.pond_title_breed));
        mTopBar.r(getString(R.string.pond_title_breed));
        // This screen always shows submit, unlike the basic screen's next/submit choice.
        mTopBar.i(getString(R.string.common_submit), 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FourStringEvent event = buildBreedEvent();
                if (event != null) {
                    EventBus.getDefault().post(event);
                }
            }
        });
    }


    public static PondEditBreedFragment newInstance() {
        PondEditBreedFragment fragment = new PondEditBreedFragment();
        return fragment;
    }

    private void setupItemListeners() {
        oxyTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the type text and the delete button are handled; clicks on other child views
            // are ignored.
            switch (view.getId()) {
                case R.id.tv_pond_oxy_type:
                    selectedPosition = position;
                    Intent intent = new Intent(getActivity(), ItemSelectorActivity.class);
                    intent.putExtra("dataFlay", getResources()
                            .getString(R.string.pond_oxy_type));
                    startActivityForResult(intent, 1);
                    break;
                case R.id.tv_pond_oxygen_del:
                    // After removal every remaining entry is renumbered so labels stay 1..n:
                    // deleting the second of three renames the third to number 2. Delete
                    // visibility flags are left unchanged.
                    oxyTypeList.remove(position);
                    int size = oxyTypeList.size();
                    for (int i = 0; i < size; i++) {
                        oxyTypeList.get(i).setItemName(getString(R.string.pond_oxy_mehtod)
                                + (i + 1));
                    }
                    oxyTypeAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    private void setupRecyclerView() {
        // Add mode starts with one entry whose delete button is hidden.
        if (isAdd) {
            OxyTypeEntity oxyTypeEntity = new OxyTypeEntity();
            oxyTypeEntity.setItemName(getString(R.string.pond_oxy_mehtod) + "1");
            oxyTypeEntity.setShowDelete(false);
            oxyTypeList.add(oxyTypeEntity);
        } else {
            // Entries are rebuilt only when key and name counts match; otherwise the list starts
            // empty. kw values may be fewer, and missing ones become "", which blocks submit. Keys
            // "a,b", names "X,Y" and kw "5" give (a, X, 5) and (b, Y, "").
            String keys = pondData.getOxy_type_keys();
            String names = pondData.getOxy_type_names();
            String oxyKw = pondData.getOxy_kw_names();
            if (!TextUtils.isEmpty(keys) && !TextUtils.isEmpty(names)) {
                String[] split = keys.split(",");
                String[] snames = names.split(",");
                String[] soxyKw = null;
                if (!TextUtils.isEmpty(oxyKw)) {
                    soxyKw = oxyKw.split(",");
                }
                if (split.length == snames.length) {
                    for (int i = 0; i < split.length; i++) {
                        OxyTypeEntity oxyTypeEntity = new OxyTypeEntity();
                        oxyTypeEntity.setItemName(getString(R.string.pond_oxy_mehtod) + (i + 1));
                        // Only the first entry is built without a delete button.
                        if (i == 0) {
                            oxyTypeEntity.setShowDelete(false);
                        } else {
                            oxyTypeEntity.setShowDelete(true);
                        }
                        ItemSelectorEntity itemSelectorEntity = new ItemSelectorEntity();
                        itemSelectorEntity.setKey1(split[i]);
                        itemSelectorEntity.setValue(snames[i]);
                        oxyTypeEntity.setOxyTypeEntity(itemSelectorEntity);
                        if (soxyKw != null && soxyKw.length > i) {
                            oxyTypeEntity.setOxyKw(soxyKw[i]);
                        } else {
                            oxyTypeEntity.setOxyKw("");
                        }
                        oxyTypeList.add(oxyTypeEntity);
                    }
                }
            }

        }

        // The adapter is created after the list is filled, and it must exist before addFooterView
        // and setupItemListeners run.
        oxyTypeAdapter = new OxyTypeAdapter(oxyTypeList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(oxyTypeAdapter);
        // The scale-in animation plays only the first time each row appears.
        oxyTypeAdapter.setAnimationFirstOnly(true);
        oxyTypeAdapter.setAdapterAnimation(new ScaleInAnimation());
        addFooterView();
    }

    private void addOxyType(View view) {
        OxyTypeEntity oxyTypeEntity = new OxyTypeEntity();
        // Numbered one past the current count, deletable, with no type or kw yet, so submit fails
        // until both are set.
        oxyTypeEntity.setItemName(getString(R.string.pond_oxy_mehtod) + (oxyTypeList.size() + 1));
        oxyTypeEntity.setShowDelete(true);
        oxyTypeList.add(oxyTypeEntity);
        oxyTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Stops at the first entry missing a kw value or a type, shows the hint and returns null.
     * Otherwise entries (key 3, kw 5.5) and (key 8, kw 2) give first "3,8", the joined names as
     * second, third "5.5,2", and fourth "[{3,5.5},{8,2}]".
     */
    private FourStringEvent buildBreedEvent() {
        if (oxyTypeList == null || oxyTypeList.size() <= 0) {
            showMessage(getString(R.string.pond_error_hint));
            return null;
        }
        StringBuffer oxyTypeKeys = new StringBuffer();
        StringBuffer oxyTypeNames = new StringBuffer();
        StringBuffer oxyTypeKw = new StringBuffer();
        StringBuffer oxyTypeMap = new StringBuffer();
        int size = oxyTypeList.size();
        for (int i = 0; i < size; i++) {
            OxyTypeEntity oxyTypeEntity = oxyTypeList.get(i);
            String itemKwValue = oxyTypeEntity.getOxyKw();
            if (TextUtils.isEmpty(itemKwValue)) {
                showMessage(getString(R.string.pond_error_hint));
                return null;
            }
            ItemSelectorEntity oxyTypeEntity1 = oxyTypeEntity.getOxyTypeEntity();
            if (oxyTypeEntity1 == null) {
                showMessage(getString(R.string.pond_error_hint));
                return null;
            }

            if (i != size - 1) {
                oxyTypeKeys.append(oxyTypeEntity1.getKey1() + ",");
                oxyTypeNames.append(oxyTypeEntity1.getValue() + ",");
                oxyTypeKw.append(itemKwValue + ",");
                String mapString = "{" + oxyTypeEntity1.getKey1() + "," + itemKwValue + "},";
                if (i == 0) {
                    // The first pair opens the bracket; the last pair closes it below.
                    mapString = "[" + mapString;
                }
                oxyTypeMap.append(mapString);
            } else {
                oxyTypeKeys.append(oxyTypeEntity1.getKey1());
                oxyTypeNames.append(oxyTypeEntity1.getValue());
                oxyTypeKw.append(itemKwValue);
                String mapString = "{" + oxyTypeEntity1.getKey1() + "," + itemKwValue + "}]";
                // a single entry both opens and closes the list
                if (i == 0) {
                    mapString = "[" + mapString;
                }
                oxyTypeMap.append(mapString);
            }
        }
        // Also rejects a result whose joined keys come out empty, as with one entry whose key is
        // an empty string.
        if (oxyTypeKeys.length() <= 0) {
            showMessage(getString(R.string.pond_error_hint));
            return null;
        }

        FourStringEvent event = new FourStringEvent();
        event.setFirst(oxyTypeKeys.toString());
        event.setSecond(oxyTypeNames.toString());
        event.setThird(oxyTypeKw.toString());
        event.setFourth(oxyTypeMap.toString());
        return event;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pond_edit_breed, container, false);
        }
        return rootView;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadArguments();
        setupTopBar();
        // Order matters: setupRecyclerView creates the adapter that setupItemListeners attaches
        // to.
        setupRecyclerView();
        setupItemListeners();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 5 is handled; the chosen ItemSelectorEntity is
        // stored on the row remembered in selectedPosition.
        if (requestCode == 1 && resultCode == 5) {
            OxyTypeEntity oxyTypeEntity = oxyTypeList.get(selectedPosition);
            ItemSelectorEntity itemSelectorEntity = data.getExtras().getParcelable("data");
            oxyTypeEntity.setOxyTypeEntity(itemSelectorEntity);
            oxyTypeAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module's view and injects the
        // presenter.
        DaggerPondEditBreedComponent
                .builder()
                .initialize(appComponent)
                .pondEditBreedModule(new PondEditBreedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }


}
