package com.dalribex.multiuseryu2le.mvp.ui.widgets;

import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * An edit dialog: the title, an optional hint line above the field ({@link #setSubStr}), the
 * field, and the actions. The actions read the typed text through {@link #getEditText()}.
 */
public class CustomQMUIDialogBuilder extends QMUIDialog.Builder<CustomQMUIDialogBuilder> {
    private final EditText editText;
    private String subStr;

    public CustomQMUIDialogBuilder(Context context) {
        super(context);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public CustomQMUIDialogBuilder setSubStr(String subStr) {
        this.subStr = subStr;
        return this;
    }

    public CustomQMUIDialogBuilder setPlaceholder(String placeholder) {
        editText.setHint(placeholder);
        return this;
    }

    public CustomQMUIDialogBuilder setInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    public CustomQMUIDialogBuilder setDefaultText(CharSequence text) {
        editText.setText(text);
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
        if (subStr != null) {
            TextView sub = new TextView(mContext);
            sub.setText(subStr);
            parent.addView(sub);
        }
        if (editText.getParent() != null) {
            ((ViewGroup) editText.getParent()).removeView(editText);
        }
        parent.addView(editText);
    }
}
