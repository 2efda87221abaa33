/*
 * Attaches TextWatchers that rewrite an EditText's content as it changes, so it holds a decimal
 * number. Each change goes through three checks in order. First, digits past the allowed number of
 * decimal places are cut. Second, a lone "." becomes "0.". Third, a leading zero followed by
 * anything but a dot is cut back to "0". Each rewrite calls setText from inside onTextChanged,
 * which fires the same watcher again with the new text, and the cursor is then moved explicitly.
 */
package com.dalribex.multiuseryu2le.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 文本输入框数字小数点限制
 */
public class DecimalTextWatcher {


    /**
     * Works like limitDecimalPlaces with places fixed at 1. For example, "3.45" gives 4 - 1 - 1 =
     * 2 > 1, so it is cut at index 1 + 2 = 3 to "3.4".
     */
    public static void limitToOneDecimal(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否包含小数点。
                if (s.toString().contains(".")) {
                    //用 . 的索引值判断是否到达小数点指定位数
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        // Keeps the dot and exactly one digit after it, then puts the cursor at
                        // the end because setText would otherwise reset it.
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // trim() is applied, so " ." also matches, but the rewrite prefixes "0" to the
                // untrimmed text. For plain ".", the result is "0." with the cursor after the dot
                // at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // After a leading zero, a typed digit is dropped rather than kept. For example,
                // "07" becomes "0", while "0.5" and "0" are left alone.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The count of digits after the first dot is length - 1 - indexOf("."). With places 2, "1.234"
     * gives 5 - 1 - 1 = 3 > 2, so it is cut.
     */
    public static void limitDecimalPlaces(EditText editText, final int places) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否包含小数点。
                if (s.toString().contains(".")) {
                    //用 . 的索引值判断是否到达小数点指定位数
                    if (s.length() - 1 - s.toString().indexOf(".") > places) {
                        // The end index is dot index + places + 1. For "1.234" with places 2 this
                        // is 1 + 2 + 1 = 4, which gives "1.23".
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + places + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // This is the same leading-zero rule as in limitToOneDecimal. It sees the
                // shortened s from the earlier checks, because s was reassigned there.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
