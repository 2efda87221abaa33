/*
 * A centred popup whose content comes from pop_add_relation_layout. The constructor looks up its
 * views after super(context), so the setters and getEdit can be used straight after construction.
 * The field takes phone input and gets the keyboard automatically on show. Showing and dismissing
 * both fade.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred popup with a title, a hint line, a phone-number field and cancel / sure buttons.
 * Cancel dismisses it; sure runs the listener set by {@link #setClickSureListener}, which reads
 * {@link #getEdit()} and dismisses the popup itself.
 */
public class AddRelationPopWindow extends BasePopupWindow {
    private final TextView mTvTitle;
    private final TextView mTvSubTitle;
    private final EditText mEdit;
    private final TextView mTvSure;

    public AddRelationPopWindow(Context context) {
        super(context);
        mTvTitle = findViewById(R.id.title);
        mTvSubTitle = findViewById(R.id.subtitle);
        mEdit = findViewById(R.id.edit);
        // The phone input class brings up a digit keypad for the number.
        mEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        mTvSure = findViewById(R.id.btn_sure);
        // Only cancel is wired here; sure does nothing until setClickSureListener is called, and
        // that listener must dismiss the popup itself.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        setPopupGravity(Gravity.CENTER);
        // Focuses the field and opens the keyboard as soon as the popup shows.
        setAutoShowInputMethod(mEdit, true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_add_relation_layout);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        mTvSubTitle.setText(subTitle);
    }

    public void setEditHint(String hint) {
        mEdit.setHint(hint);
    }

    public void setClickSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public EditText getEdit() {
        return mEdit;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // True fades in on show; the dismiss animation passes false to fade out.
        return getDefaultAlphaAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultAlphaAnimation(false);
    }
}
