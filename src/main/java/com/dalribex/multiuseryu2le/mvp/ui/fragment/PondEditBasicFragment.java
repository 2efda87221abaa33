/*
 * Lets the user enter or edit a pond's name, depth, size, density and fish varieties, then hands
 * the checked values to other code by posting a SixStringEvent on EventBus. initData reads the
 * "data" pond and the "isAdd" flag from the arguments and sets up the top bar. In edit mode it
 * also fills the fields and rebuilds fishList from the pond's comma-separated variety keys and
 * names. Tapping the variety text opens CommonAgentWebActivity with request code 1, and a result
 * with code 2 replaces fishList and the names shown. The top-bar action button posts the event
 * only when every text field and at least one fish are present.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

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

import app.contract.EmptyContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerPondEditBasicComponent;
import com.dalribex.multiuseryu2le.di.module.PondEditBasicModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.PondEditBasicPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.event.SixStringEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 鱼塘基础信息添加或者编辑
 */
public class PondEditBasicFragment extends BaseFragment<PondEditBasicPresenter> implements EmptyContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.edit_pond_name)
    EditText mEditPondName;
    @BindView(R.id.edit_pond_deep)
    EditText mEdPondDeep;
    @BindView(R.id.edit_pond_size)
    EditText mEdPondSize;
    @BindView(R.id.edit_pond_density)
    EditText mEdPondDensity;
    @BindView(R.id.tv_pond_breed)
    TextView mTvPondBreed;

    /**
     * Cached so initView inflates the layout only once; onDestroyView detaches it from its old
     * parent so the same view can be returned for a new container.
     */
    private View rootView = null;
    /**
     * Pond being edited; it is read only when isAdd is false.
     */
    private HomeDataEntity.PondDataEntity pondData;
    /**
     * Picks the action label (next or submit) and decides whether the form is filled from
     * pondData.
     */
    private boolean isAdd = false;
    /**
     * Selected varieties; stays null until edit-mode parsing or a selection result fills it, and
     * buildPondEvent rejects it while null or empty.
     */
    private ArrayList<Fish> fishList;

    /**
     * newInstance sets no arguments, so the caller must attach a Bundle with "data" and "isAdd"
     * before initData runs.
     */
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
        mTopBar.r(getString(R.string.pond_title_basic));
        // The label depends on isAdd, so loadArguments must run first; a null event means
        // validation failed and the hint was already shown.
        mTopBar.i(isAdd ? getString(R.string.common_next)
                : getString(R.string.common_submit), 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SixStringEvent pondEvent = buildPondEvent();
                if (pondEvent != null) {
                    EventBus.getDefault().post(pondEvent);
                }
            }
        });
    }

    public static PondEditBasicFragment newInstance() {
        PondEditBasicFragment fragment = new PondEditBasicFragment();
        return fragment;
    }

    /**
     * Pairs keys and names by index: keys "3,7" with names "Carp,Bass" give Fish(3, Carp) and
     * Fish(7, Bass). If the counts differ, such as "3,7" against "Carp", the list is left cleared,
     * so submit fails until varieties are picked again. If either string is empty, fishList is
     * left as it was.
     */
    private void fillFormFromPond() {
        if (!isAdd) {
            mEditPondName.setText(pondData.getPond_name());
            mEdPondDeep.setText(pondData.getDeep());
            mEdPondDensity.setText(pondData.getDensity());
            mEdPondSize.setText(pondData.getSize());
            // The raw names are shown even when the pairing below is skipped.
            mTvPondBreed.setText(pondData.getVarieties());
            String keys = pondData.getVarieties_key();
            String names = pondData.getVarieties();
            if (!TextUtils.isEmpty(keys) && !TextUtils.isEmpty(names)) {
                if (fishList == null) {
                    fishList = new ArrayList<>();
                } else {
                    fishList.clear();
                }
                String[] split = keys.split(",");
                String[] snames = names.split(",");
                if (split.length == snames.length) {
                    for (int i = 0; i < split.length; i++) {
                        Fish fish = new Fish();
                        fish.setFishId(split[i]);
                        fish.setFishName(snames[i]);
                        fishList.add(fish);
                    }
                }

            }
        }
    }


    /**
     * Returns null after a toast when any trimmed field is empty or no fish is selected. Otherwise
     * the event carries name, depth, density, size, the joined ids, then the joined names in that
     * order; note that density comes before size. Fish (3, Carp) and (7, Bass) give fifth "3,7"
     * and sixth "Carp,Bass".
     */
    private SixStringEvent buildPondEvent() {
        String name = mEditPondName.getText().toString().trim();
        String deep = mEdPondDeep.getText().toString().trim();
        String density = mEdPondDensity.getText().toString().trim();
        String size = mEdPondSize.getText().toString().trim();
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(deep)
                || TextUtils.isEmpty(density)
                || TextUtils.isEmpty(size)
                || fishList == null
                || fishList.size() <= 0
        ) {
            showMessage(getString(R.string.pond_error_hint));
            return null;
        } else {
            SixStringEvent event = new SixStringEvent();
            event.setFirst(name);
            event.setSecond(deep);
            event.setThird(density);
            event.setFourth(size);
            int length = fishList.size();
            StringBuffer varietiesKeys = new StringBuffer();
            StringBuffer varietiesNames = new StringBuffer();
            // A comma is added after each entry except the last, so the result has no trailing
            // comma.
            for (int i = 0; i < length; i++) {
                if (i != length - 1) {
                    varietiesKeys.append(fishList.get(i).getFishId() + ",");
                    varietiesNames.append(fishList.get(i).getFishName() + ",");
                } else {
                    varietiesKeys.append(fishList.get(i).getFishId());
                    varietiesNames.append(fishList.get(i).getFishName());
                }
            }
            event.setFifth(varietiesKeys.toString());
            event.setSixth(varietiesNames.toString());
            return event;
        }
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pond_edit_basic, container, false);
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
        // Order matters: the top bar label and fillFormFromPond both depend on the values loaded
        // here.
        loadArguments();
        setupTopBar();
        fillFormFromPond();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 (from seletorBreed) with result code 2 is handled; the returned list
        // replaces fishList wholesale, and its names are joined with commas for display.
        if (requestCode == 1 && resultCode == 2) {
            fishList = data.getParcelableArrayListExtra("data");
            StringBuffer fishName = new StringBuffer();
            for (int i = 0; i < fishList.size(); i++) {
                if (i != fishList.size() - 1) {
                    fishName.append(fishList.get(i).getFishName() + ",");
                } else {
                    fishName.append(fishList.get(i).getFishName());
                }
            }
            mTvPondBreed.setText(fishName.toString());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception, such as when the view has no parent, is caught and ignored.
        try {
            if (rootView != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } catch (Exception e) {
        }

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
        DaggerPondEditBasicComponent
                .newBuilder()
                .initialize(appComponent)
                .pondEditBasicModule(new PondEditBasicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }

    @OnClick(R.id.tv_pond_breed)
    void seletorBreed() {
        // Request code 1 and type_key 104 are what onActivityResult matches the returned variety
        // list against.
        startActivityForResult(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key", 104), 1);
    }

}
