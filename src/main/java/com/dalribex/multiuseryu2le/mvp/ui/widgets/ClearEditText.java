/*
 * EditText that shows a clear icon in the right-hand compound drawable slot while it has focus and
 * holds text, and empties the text when a touch is released over that icon. Focus changes and text
 * changes, both delivered to this same object, decide whether the slot holds the icon or null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalribex.multiuseryu2le.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    // 删除按钮的引用
    private Drawable mClearDrawable;
    // 控件是否有焦点
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the default EditText look when the view is inflated from
        // XML.
        super(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The right-hand drawable (index 2) set in XML becomes the icon; otherwise the default
     * resource is used.
     */
    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.edit_delete);
        }
        // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws with the bounds already set.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 用抬起时的按下位置来模拟点击清除图标
     * 当抬起的位置在图标的水平与垂直范围内时清空文本
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A null right drawable means the icon is hidden, so taps in that area do nothing.
            if (getCompoundDrawables()[2] != null) {
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                // 获取删除图标的高度
                int height = getCompoundDrawables()[2].getBounds().height();
                int y = (getHeight() - height) / 2;
                // The hit zone is the drawable column between the total right padding and the
                // plain padding: width 300, total 60 and padding 12 give x from 241 to 287. The
                // icon is centred vertically: height 100 and icon 40 give y from 31 to 69.
                boolean isInnerWidth = touchX > (getWidth() - getTotalPaddingRight()) && touchX < (getWidth() - getPaddingRight());
                boolean isInnerHeight = touchY > y && touchY < y + height;

                if (isInnerWidth && isInnerHeight) {
                    this.setText("");
                }
            }
        }

        // The event is always passed on, so normal touch handling still runs.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Kept for onTextChanged, which also fires on a programmatic setText while the view is
        // unfocused.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏  调用setCompoundDrawables为EditText绘制上去
     */

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing through setText("") also lands here and hides the icon while the view has
        // focus.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
