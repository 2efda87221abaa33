package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;

/**
 * The information of a device's host (argument "data", the device row). Only the title is shown so far;
 * the host's name / value list and the remote upgrade are still to be built.
 */
public class HostInfoFragment extends Fragment {

    public static HostInfoFragment newInstance() {
        return new HostInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(R.string.host_information_title);
        return title;
    }
}
