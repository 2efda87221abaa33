package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;

/**
 * The charts of one sensor (argument "data", the tapped sensor row). Only the sensor's name is
 * shown so far; the day-by-day chart pager is still to be built.
 */
public class ChartFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        Parcelable data = getArguments() == null ? null : getArguments().getParcelable("data");
        if (data instanceof HomeDataEntity) {
            title.setText(((HomeDataEntity) data).getDeviceName());
        }
        return title;
    }
}
