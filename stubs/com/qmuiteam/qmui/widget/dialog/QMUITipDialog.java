// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dark box with an icon and a message. Icon types: 1 loading, 2 success, 3 fail, 4 info. */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        private int iconType;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder c(int iconType) {
            return setIconType(iconType);
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public Builder d(CharSequence tipWord) {
            return setTipWord(tipWord);
        }

        public g_2 create() {
            g_2 dialog = new g_2(context);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(12 * density);
            box.setBackground(background);
            View icon = null;
            if (iconType == 1) {
                icon = new ProgressBar(context);
            } else if (iconType >= 2 && iconType <= 4) {
                ImageView image = new ImageView(context);
                // Icons come from platform drawables; QMUITipDialog draws its own success, fail
                // and info icons.
                image.setImageResource(iconType == 2 ? android.R.drawable.checkbox_on_background
                        : iconType == 3 ? android.R.drawable.ic_delete : android.R.drawable.ic_dialog_info);
                icon = image;
            }
            if (icon != null) {
                box.addView(icon);
            }
            if (tipWord != null) {
                TextView text = new TextView(context);
                text.setText(tipWord);
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, icon != null ? pad / 2 : 0, 0, 0);
                box.addView(text);
            }
            dialog.setContentView(box);
            return dialog;
        }

        public g_2 a() {
            return create();
        }
    }

    /** Builder under its obfuscated name: c = setIconType, d = setTipWord, a = create. */
    public static class a_2 extends Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
