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
 * The medication log form and its paging through saved logs. Only the title is shown so far; the disease,
 * measure and medicine sub-forms and their saving are still to be built.
 */
public class LogMedicitonManagerFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(R.string.log_pharmacy_name);
        return title;
    }
}
