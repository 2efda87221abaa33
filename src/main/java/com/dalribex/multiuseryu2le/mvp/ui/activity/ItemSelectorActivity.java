/*
 * Shows a server list in a RecyclerView and returns the tapped entry to the caller. initData reads
 * the list key, wires the adapter and asks the presenter for the list. The presenter answers
 * through showItems, which fills the adapter. A tap sets the result and closes the screen, so each
 * visit returns at most one entry.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.ItemSelectorContract;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerItemSelectorComponent;
import com.dalribex.multiuseryu2le.di.module.ItemSeletorModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ItemSeletorPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.ItemSelectorAdapter;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * Picks one value of a server list. The extra "dataFlay" is the list's key (keyType); a tap ends
 * the screen with the picked ItemSelectorEntity under "data" and the result code its caller
 * checks: 5 for the aerator type, 18 for the water colour, 17 for the weather.
 */
public class ItemSelectorActivity extends BaseActivity<ItemSeletorPresenter> implements ItemSelectorContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ItemSelectorAdapter adapter;
    /**
     * The list key; it also serves as the screen title and decides the result code.
     */
    private String dataFlay;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerItemSelectorComponent
                .builder()
                .appComponent(appComponent)
                .itemSeletorModule(new ItemSeletorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_item_selector;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dataFlay = getIntent().getStringExtra("dataFlay");
        mTopBar.C(dataFlay);
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter starts with no data; showItems later gives it the presenter's list.
        adapter = new ItemSelectorAdapter(null);
        // Reads the tapped entry by position from the adapter, so it is the entry shown at that
        // position at tap time.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            data.putExtra("data", adapter.getItem(position));
            // Calls setResult before finish so the caller receives this code and the data.
            setResult(resultCode(), data);
            finish();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the load starts, so showItems always finds it set.
        mRecyclerView.setAdapter(adapter);
        mPresenter.loadItemSelectors(this, dataFlay);
    }

    /** The result code the caller of this list checks. */
    private int resultCode() {
        // Matches on the resource text, so the caller must pass the same string resource as
        // dataFlay. For example, the water colour text gives 18, and a null or unknown key gives
        // RESULT_OK.
        if (getString(R.string.pond_oxy_type).equals(dataFlay)) {
            return 5;
        } else if (getString(R.string.log_water_color).equals(dataFlay)) {
            return 18;
        } else if (getString(R.string.log_day_weather).equals(dataFlay)) {
            return 17;
        }
        return RESULT_OK;
    }

    @Override
    public void showItems(List<ItemSelectorEntity> items) {
        // Replaces whatever the adapter held with the new list.
        adapter.setList(items);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
