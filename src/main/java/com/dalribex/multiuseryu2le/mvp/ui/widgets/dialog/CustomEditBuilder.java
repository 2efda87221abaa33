package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * An edit dialog whose field takes at most maxLength characters: the title, the field (hint,
 * input type and starting text set on the builder) and the actions, which read the text through
 * {@link #getEditText()}.
 */
public class CustomEditBuilder extends QMUIDialog.Builder<CustomEditBuilder> {
    private final EditText editText;

    public CustomEditBuilder(Context context, int maxLength) {
        super(context);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The limit is fixed here. setInputType and setDefaultText leave it in place, and a longer
        // default text is cut to maxLength.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public CustomEditBuilder setPlaceholder(String placeholder) {
        editText.setHint(placeholder);
        return this;
    }

    public CustomEditBuilder setInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    public CustomEditBuilder setDefaultText(CharSequence text) {
        editText.setText(text);
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
        // A view can have only one parent. If the content is built again, the field leaves its old
        // dialog first, keeping its text.
        if (editText.getParent() != null) {
            ((ViewGroup) editText.getParent()).removeView(editText);
        }
        parent.addView(editText);
    }
}
