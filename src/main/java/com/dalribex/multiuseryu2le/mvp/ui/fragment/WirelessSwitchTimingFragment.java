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
 * The timed actions of one wireless switch (argument "data"). Only the title is shown so far; the timing
 * list, its switches and the add / edit links are still to be built.
 */
public class WirelessSwitchTimingFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(R.string.switch_timed_turn_title);
        return title;
    }
}
