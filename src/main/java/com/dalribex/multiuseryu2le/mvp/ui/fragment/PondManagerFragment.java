/*
 * Hosts the pond add/edit flow in a single container, swapping child fragments and turning their
 * EventBus events into presenter calls. initData uses the "data" argument to decide the mode: with
 * no pond it is a new pond (isAdd) and starts at PondEditBasicFragment; otherwise it starts at
 * PondSetFragment. Each child switched in receives the current pondData and isAdd as its
 * arguments. Basic and breed events fill pondData step by step. In add mode the basic step leads
 * to the breed step and the breed step submits; in edit mode each step submits at once. A
 * successful result posts a MarkerEvent.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.PondManagerContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.PondManagerComponent2;
import com.dalribex.multiuseryu2le.di.module.PondManagerModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.PondManagerPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.FourStringEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.MarkerEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.SixStringEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.TextEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PondManagerFragment extends BaseFragment<PondManagerPresenter> implements PondManagerContract.View {

    /**
     * Shared by every event handler. In add mode it stays null until the first basic or breed
     * event creates it.
     */
    private HomeDataEntity.PondDataEntity pondData = null;

    private FragmentManager childFragmentManager;
    private Fragment currentFragment;

    private View rootView;

    @BindView(R.id.frame_pond_layout)
    FrameLayout mFrameLayout;

    /**
     * Fixed once in loadPondData. It chooses the first child and whether each step moves on or
     * submits.
     */
    private boolean isAdd = false;

    private int getContainerId() {
        return R.id.frame_pond_layout;
    }

    private void loadPondData() {
        // getArguments() must hold a Bundle; a missing "data" value means a new pond.
        pondData = getArguments().getParcelable("data");
        if (pondData == null) {
            this.isAdd = true;
        } else {
            this.isAdd = false;
        }
    }

    private void initChildFragmentManager() {
        childFragmentManager = getChildFragmentManager();
    }

    public static PondManagerFragment newInstance() {
        PondManagerFragment fragment = new PondManagerFragment();
        return fragment;
    }

    private void showInitialFragment() {
        if (isAdd) {
            switchFragment(PondEditBasicFragment.newInstance());
        } else {
            switchFragment(PondSetFragment.newInstance());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused when the view is recreated. It is first detached
        // from its old parent, because a View may have only one parent and adding it again would
        // throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pond_manager, container, false);
        } else {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadPondData();
        initChildFragmentManager();
        // Must run after initChildFragmentManager, since switchFragment uses childFragmentManager.
        showInitialFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PondManagerComponent2
                .builder()
                .initialize(appComponent)
                .pondManagerModule(new PondManagerModule(this))
                .build()
                .inject(this);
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
        getActivity().finish();
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    /**
     * Does nothing if the same instance is already current. Fragments are tagged and back-stack
     * named by class name; if one of the same class is already present, its back-stack entries are
     * popped first. The new fragment then gets the arguments, is added and shown, and the previous
     * one is hidden.
     */
    public void switchFragment(Fragment currentFragment) {
        if (this.currentFragment != currentFragment) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            if (childFragmentManager.findFragmentByTag(currentFragment.getClass().getName()) != null) {
                //already add
                //pop out the target fragment
                for (int i = 0; i < childFragmentManager.getBackStackEntryCount(); i++) {
                    FragmentManager.BackStackEntry backStackEntry = childFragmentManager.getBackStackEntryAt(i);
                    if (currentFragment.getClass().getName().equals(backStackEntry.getName())) {
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the matching
                        // entry and every entry above it are popped.
                        childFragmentManager.popBackStack(backStackEntry.getName(), 1);
                    }
                }
            }
            Bundle bundle = new Bundle();
            // Passes pondData as it stands now; in add mode before any event it is null.
            bundle.putParcelable("data", pondData);
            bundle.putBoolean("isAdd", isAdd);
            currentFragment.setArguments(bundle);

            // The entry name matches the tag, which the lookup above depends on.
            transaction.addToBackStack(currentFragment.getClass().getName());

            if (this.currentFragment != null) {
                // The previous child is hidden rather than removed, so it keeps its state under
                // the new one.
                transaction.hide(this.currentFragment);
            }

            transaction.add(getContainerId(), currentFragment, currentFragment.getClass().getName());
            transaction.show(currentFragment).commit();
            this.currentFragment = currentFragment;
        }

    }

    @Override
    public void onAddPondResult(boolean isSucc) {
        if (isSucc) {
            // MarkerEvent is posted before the activity finishes so that subscribers can refresh.
            EventBus.getDefault().post(new MarkerEvent());
            killMyself();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void basicEvent(SixStringEvent event) {
        // The event fields map to pondData as follows: first is the name, second the depth, third
        // the density, fourth the size, fifth the variety key and sixth the variety name.
        if (pondData == null) {
            pondData = new HomeDataEntity.PondDataEntity();
        }

        pondData.setPond_name(event.getFirst());
        pondData.setSize(event.getFourth());
        pondData.setDeep(event.getSecond());
        pondData.setDensity(event.getThird());
        pondData.setVarieties_key(event.getFifth());
        pondData.setVarieties(event.getSixth());
        // In add mode the basic step only collects data and moves on to the breed step; in edit
        // mode it saves at once.
        if (isAdd) {
            switchFragment(PondEditBreedFragment.newInstance());
        } else {
            //update
            updatePond();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void breedEvent(FourStringEvent event) {
        if (pondData == null) {
            pondData = new HomeDataEntity.PondDataEntity();
        }
        // The event fields map as follows: first is the type keys, second the type names, third
        // the power names and fourth the power value.
        pondData.setOxy_type_keys(event.getFirst());
        pondData.setOxy_type_names(event.getSecond());
        pondData.setOxy_kw_names(event.getThird());
        pondData.setOxy_kw(event.getFourth());

        // The breed step submits in both modes: as a new pond in add mode, as an update otherwise.
        if (isAdd) {
            addPond();
        } else {
            updatePond();
        }

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void toNewFragment(FragmentEvent fragmentEvent) {
        // Null events and events without a fragment are ignored.
        if (fragmentEvent != null) {
            if (fragmentEvent.getFragment() != null) {
                switchFragment(fragmentEvent.getFragment());
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void delPond(TextEvent event) {
        if (event == null) {
            return;
        }
        // Any non-empty text triggers deletion; the text itself is unused and the id comes from
        // pondData.
        if (TextUtils.isEmpty(event.getText())) {
            return;
        }
        deletePond();
    }

    private void deletePond() {
        // Needs a non-null pondData, which holds only in edit mode or after an event has created
        // it.
        mPresenter.removePond(""+pondData.getId());
    }

    private void updatePond() {
        // This path sends the pond id first, turned into a string by concatenation.
        mPresenter.addPond("" + pondData.getId(),
                pondData.getPond_name(),
                pondData.getDeep(),
                pondData.getSize(),
                pondData.getVarieties_key(),
                pondData.getVarieties(),
                pondData.getDensity(),
                pondData.getOxy_type_keys(),
                pondData.getOxy_type_names(),
                pondData.getOxy_kw_names(),
                pondData.getOxy_kw());
    }

    private void addPond() {
        // This path sends no id, only the collected fields.
        mPresenter.updatePond(pondData.getPond_name(),
                pondData.getDeep(),
                pondData.getSize(),
                pondData.getVarieties_key(),
                pondData.getVarieties(),
                pondData.getDensity(),
                pondData.getOxy_type_keys(),
                pondData.getOxy_type_names(),
                pondData.getOxy_kw_names(),
                pondData.getOxy_kw());
    }

    @Override
    public void onUpdatePondResult(boolean isSucc) {
        if (isSucc) {
            EventBus.getDefault().post(new MarkerEvent());
            killMyself();
        }
    }

    @Override
    public void onRemovePondResult(boolean isSucc) {
        if (isSucc) {
            EventBus.getDefault().post(new MarkerEvent());
            // Removal goes back instead of finishing the activity like add and update do.
            getActivity().onBackPressed();
        }
    }
}
