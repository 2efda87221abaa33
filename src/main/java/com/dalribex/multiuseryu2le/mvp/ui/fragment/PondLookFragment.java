/*
 * Shows one pond's saved settings read-only. initData reads the pond passed under the "data"
 * argument, wires the top bar's back button, then fills the text views and builds the aeration
 * list for the RecyclerView. That list comes from three parallel comma-separated strings (type
 * keys, type names and power values) that are joined by position. If no pond was passed, the views
 * are left as the layout defines them.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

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

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OxyTypeEntity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.OxyTypeLookAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

public class PondLookFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.edit_pond_name)
    TextView mTvPondName;

    @BindView(R.id.edit_pond_deep)
    TextView mTvPondDeep;

    @BindView(R.id.edit_pond_size)
    TextView mTvPondSize;

    @BindView(R.id.edit_pond_density)
    TextView mTvPondDensity;

    @BindView(R.id.tv_pond_breed)
    TextView mTvPondBreed;

    @BindView(R.id.recyclerview_for_pond_look)
    RecyclerView mRecyclerView;

    /**
     * Stays null when the "data" argument holds no pond, and showPondData then does nothing.
     */
    private HomeDataEntity.PondDataEntity pondData = null;

    private void loadArguments() {
        // getArguments() must already hold a Bundle; newInstance sets none, so the caller has to
        // attach one, as PondManagerFragment.switchFragment does before adding this fragment.
        pondData = getArguments().getParcelable("data");
    }

    private void setupTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the back press to the host activity's own back handling.
                getActivity().onBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.pond_set_look));
    }

    public static PondLookFragment newInstance() {
        PondLookFragment fragment = new PondLookFragment();
        return fragment;
    }

    private void showPondData() {
        if (pondData != null) {
            mTvPondName.setText(pondData.getPond_name());
            mTvPondDeep.setText(pondData.getDeep());
            mTvPondBreed.setText(pondData.getVarieties());
            mTvPondDensity.setText(pondData.getDensity());
            mTvPondSize.setText(pondData.getSize());

            String oxy_type_keys = pondData.getOxy_type_keys();
            String oxy_type_names = pondData.getOxy_type_names();
            String oxy_kw_names = pondData.getOxy_kw_names();

            // Keys and names are both needed; if either is empty, the RecyclerView gets no adapter
            // and no list shows.
            if (!TextUtils.isEmpty(oxy_type_keys) && !TextUtils.isEmpty(oxy_type_names)) {
                String[] keys = oxy_type_keys.split(",");
                String[] values = oxy_type_names.split(",");
                String[] kwValues = null;
                if (!TextUtils.isEmpty(oxy_kw_names)) {
                    // The power list is optional and may be shorter than the key list; missing
                    // positions are filled with "" below.
                    kwValues = oxy_kw_names.split(",");
                }
                ArrayList<OxyTypeEntity> oxyTypeEntities = new ArrayList<>();

                // Keys and names are paired by index. If the counts differ (keys "1,2", names
                // "A"), the list stays empty, yet the adapter below is still set, so an empty list
                // shows.
                if (keys.length == values.length) {
                    for (int i = 0; i < keys.length; i++) {
                        OxyTypeEntity oxyTypeEntity = new OxyTypeEntity();
                        // The label gets a 1-based position, so the third entry shows the method
                        // label followed by "3".
                        oxyTypeEntity.setItemName(getString(R.string.pond_oxy_mehtod) + (i + 1));
                        // The first entry carries no delete flag and every later one does; the
                        // adapter reads this flag.
                        if (i == 0) {
                            oxyTypeEntity.setShowDelete(false);
                        } else {
                            oxyTypeEntity.setShowDelete(true);
                        }
                        ItemSelectorEntity selectorEntity = new ItemSelectorEntity();
                        selectorEntity.setKey1(keys[i]);
                        selectorEntity.setValue(values[i]);
                        oxyTypeEntity.setOxyTypeEntity(selectorEntity);
                        // With kw "3,5" and three keys, entries one and two get "3" and "5" and
                        // the third gets "".
                        if (kwValues != null && kwValues.length > i) {
                            oxyTypeEntity.setOxyKw(kwValues[i]);
                        } else {
                            oxyTypeEntity.setOxyKw("");
                        }
                        oxyTypeEntities.add(oxyTypeEntity);
                    }
                }
                OxyTypeLookAdapter lookAdapter = new OxyTypeLookAdapter(oxyTypeEntities);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(lookAdapter);
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pond_look, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadArguments();
        setupTopBar();
        showPondData();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object o) {

    }
}
