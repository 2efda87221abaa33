/*
 * Shows a centred dialog-style popup with a title, an optional message, an optional text field and
 * up to two buttons, all set through the nested Builder. Builder setters only record values.
 * build() passes the Builder to the constructor, which copies its fields, binds the layout views
 * with ButterKnife and then calls apply() to push every setting onto those views. Each button
 * click goes to a plain listener, to an input listener that also gets the current field text, or,
 * with neither, just dismisses the popup. Dismissing unbinds the views, which leaves the bound
 * view fields null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalribex.multiuseryu2le.R;

import razerdp.basepopup.BasePopupWindow;

public class DefaultInputPopWindow extends BasePopupWindow {
    private Context context;

    /**
     * Default title. The constructor overwrites it with the Builder's value, which starts from the
     * same default.
     */
    private String title = "提示";
    private String message;
    private boolean isShowEdit = false;
    private String editDefaultText;
    private String editHint;
    /**
     * The default of zero means apply() keeps the layout's own input type. Likewise, an
     * editMaxLength of zero or below adds no length limit.
     */
    private int editInputType;
    private int editMaxLength;

    private boolean isShowLeft = false;
    private boolean isShowRight = true;

    private String leftBtnText;
    private String rightBtnText;

    private OnClickListener leftBtnClickListener;
    private OnClickListener rightBtnClickListener;

    private InputOnClickListener inputLeftBtnClickListener;
    private InputOnClickListener inputRightBtnClickListener;

    private Unbinder unbinder;

    private Builder builder;

    @BindView(R.id.title)
    TextView mTvTitle;

    @BindView(R.id.subtitle)
    TextView mTvSubTitle;

    @BindView(R.id.edit)
    EditText mEdit;

    @BindView(R.id.btn_cancel)
    TextView mTvCancel;

    @BindView(R.id.btn_sure)
    TextView mTvSure;

    private Context mContext;

    public DefaultInputPopWindow(Builder builder) {
        super(builder.context);
        this.builder = builder;

        // Binding must come before apply(), which writes to mTvTitle, mEdit and the button fields.
        // getContentView() supplies the layout returned by onCreateContentView().
        unbinder = ButterKnife.bind(this, getContentView());
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.isShowEdit = builder.isShowEdit;
        this.editDefaultText = builder.editDefaultText;
        this.editHint = builder.editHint;
        this.editMaxLength = builder.editMaxLength;
        this.editInputType = builder.editInputType;
        this.isShowLeft = builder.isShowLeft;
        this.isShowRight = builder.isShowRight;
        this.leftBtnText = builder.leftBtnText;
        this.rightBtnText = builder.rightBtnText;
        this.leftBtnClickListener = builder.leftBtnClickListener;
        this.rightBtnClickListener = builder.rightBtnClickListener;

        this.inputLeftBtnClickListener = builder.inputLeftBtnClickListener;
        this.inputRightBtnClickListener = builder.inputRightBtnClickListener;
        apply();
    }

    /**
     * Pushes the stored settings onto the bound views. It needs those views bound, so it only
     * works before the popup is dismissed, because onDismiss clears them.
     */
    public void apply() {
        setClipChildren(false);
        setPopupGravity(Gravity.CENTER);

        // An empty or null title keeps the text the layout already holds rather than blanking it.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // With no message the subtitle is set to GONE, so no empty row takes up space.
        if (!TextUtils.isEmpty(message)) {
            mTvSubTitle.setText(message);
            mTvSubTitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubTitle.setVisibility(View.GONE);
        }

        if (isShowEdit) {
            if (!TextUtils.isEmpty(editDefaultText)) {
                mEdit.setText(editDefaultText);
                // Moves the cursor past the prefilled text so typing appends: a default of "abc"
                // puts the cursor at index 3.
                mEdit.setSelection(editDefaultText.length());
            }
            if (!TextUtils.isEmpty(editHint)) {
                mEdit.setHint(editHint);
            }
            // LengthFilter caps the character count: with a max of 6, a seventh typed character is
            // rejected and pasted text is cut to 6. setMaxEms limits the field's width to that
            // many ems, which is separate from the character cap.
            if (editMaxLength > 0) {
                mEdit.setMaxEms(editMaxLength);
                mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editMaxLength)});
            }
            if (editInputType > 0) {
                mEdit.setInputType(editInputType);
            }
            // Asks the popup to raise the soft keyboard for the field when it shows.
            setAutoShowInputMethod(mEdit, true);
        } else {
            mEdit.setVisibility(View.GONE);
        }

        // The left button stays hidden unless isShowLeft is set, which both setLeftButton
        // overloads do.
        if (isShowLeft) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }

        if (isShowRight) {
            mTvSure.setVisibility(View.VISIBLE);
        } else {
            mTvSure.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(leftBtnText)) {
            mTvCancel.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            mTvSure.setText(rightBtnText);
        }

        // Listeners are wired in two passes. This pass sets the plain listener or a dismiss
        // fallback, and the later pass replaces that fallback with an input listener when one
        // exists. So a plain listener wins over an input listener on the same button. Neither kind
        // dismisses the popup by itself; the caller must call dismiss() on the popup it receives.
        if (leftBtnClickListener != null) {
            mTvCancel.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    leftBtnClickListener.onClick(DefaultInputPopWindow.this);
                }
            });
        } else {
            mTvCancel.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    dismiss();
                }
            });
        }

        if (rightBtnClickListener != null) {
            mTvSure.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    rightBtnClickListener.onClick(DefaultInputPopWindow.this);
                }
            });
        } else {
            mTvSure.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    dismiss();
                }
            });
        }

        // Reached only when no plain listener was given, and replaces the dismiss handler set
        // above. The text is read at click time, so it holds what the user typed.
        if (leftBtnClickListener == null) {
            if (inputLeftBtnClickListener != null) {
                mTvCancel.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        inputLeftBtnClickListener.onClick(DefaultInputPopWindow.this, mEdit.getText().toString());
                    }
                });
            } else {
                mTvCancel.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        dismiss();
                    }
                });
            }
        }

        if (rightBtnClickListener == null) {
            if (inputRightBtnClickListener != null) {
                mTvSure.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        inputRightBtnClickListener.onClick(DefaultInputPopWindow.this, mEdit.getText().toString());
                    }
                });
            } else {
                mTvSure.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        dismiss();
                    }
                });
            }
        }

    }

    /**
     * Gives callers direct access to the field, for example to read or change its text. Returns
     * null once the popup is dismissed and unbound.
     */
    public EditText getEdit() {
        return mEdit;
    }

    @Override
    public android.view.View onCreateContentView() {
        return createPopupById(R.layout.popup_default_input_layout);
    }

    /**
     * Fades in on show but scales out on dismiss, so the two animations differ in kind.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }


    public interface OnClickListener {
        void onClick(BasePopupWindow popupWindow);
    }

    public interface InputOnClickListener {
        void onClick(BasePopupWindow popupWindow, String inputStr);
    }

    /**
     * Releases the ButterKnife bindings before the base dismissal runs, which nulls all five view
     * fields.
     */
    @Override
    public void onDismiss() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDismiss();
    }

    /**
     * Holds every setting with its default: the title and both button captions preset, the right
     * button shown, the left button hidden and no field. Setters return the Builder for chaining,
     * and no view is touched until build().
     */
    public static class Builder {
        private Context context;
        private String title = "提示";
        private String message;
        private String rightBtnText = "确定";
        private String leftBtnText = "取消";

        private boolean isShowEdit = false;
        private String editDefaultText;
        private String editHint;
        private int editInputType;
        private int editMaxLength;

        private boolean isShowLeft = false;
        private boolean isShowRight = true;

        private OnClickListener leftBtnClickListener;
        private OnClickListener rightBtnClickListener;

        private InputOnClickListener inputLeftBtnClickListener;
        private InputOnClickListener inputRightBtnClickListener;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Must be true for any of the edit settings below to take effect. Otherwise apply() hides
         * the field and ignores them.
         */
        public Builder isShowEdit(boolean isShow) {
            this.isShowEdit = isShow;
            return this;
        }

        public Builder setEditDefaultText(String text) {
            this.editDefaultText = text;
            return this;
        }

        public Builder setEditHint(String text) {
            this.editHint = text;
            return this;
        }

        public Builder setEditInputType(int inputType) {
            this.editInputType = inputType;
            return this;
        }

        public Builder setEditMaxLength(int maxLength) {
            this.editMaxLength = maxLength;
            return this;
        }


        public Builder isShowLeftButton(boolean isShow) {
            this.isShowLeft = isShow;
            return this;
        }

        public Builder isShowRightButton(boolean isShow) {
            this.isShowRight = isShow;
            return this;
        }

        /**
         * Both setLeftButton overloads also force the button visible. They differ only by listener
         * type, so passing a bare null as the listener is ambiguous to the compiler and needs a
         * cast.
         */
        public Builder setLeftButton(String text, OnClickListener listener) {
            this.leftBtnText = text;
            this.isShowLeft = true;
            this.leftBtnClickListener = listener;
            return this;
        }

        public Builder setRightButton(String text, OnClickListener listener) {
            this.rightBtnText = text;
            this.isShowRight = true;
            this.rightBtnClickListener = listener;
            return this;
        }

        /**
         * If this and the OnClickListener overload are both set for the same side, both listeners
         * are kept, but apply() uses this one only when the plain listener is null.
         */
        public Builder setLeftButton(String text, InputOnClickListener listener) {
            this.leftBtnText = text;
            this.isShowLeft = true;
            this.inputLeftBtnClickListener = listener;
            return this;
        }

        public Builder setRightButton(String text, InputOnClickListener listener) {
            this.rightBtnText = text;
            this.isShowRight = true;
            this.inputRightBtnClickListener = listener;
            return this;
        }

        /**
         * Each call creates a new popup from the Builder's current values, and that popup keeps a
         * reference to this Builder.
         */
        public DefaultInputPopWindow build() {
            return new DefaultInputPopWindow(this);
        }
    }


}
