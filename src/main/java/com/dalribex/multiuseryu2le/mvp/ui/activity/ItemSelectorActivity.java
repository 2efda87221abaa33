package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Picks one value of a server list (extra "dataFlay", the list's key) and returns it to the
 * caller. Only the screen opens so far; the list and the returned choice are still to be built,
 * so the caller gets no result.
 */
public class ItemSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(getIntent().getStringExtra("dataFlay"));
        setContentView(title);
    }
}
