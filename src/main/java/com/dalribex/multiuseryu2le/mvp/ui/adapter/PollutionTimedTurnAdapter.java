/*
 * Binds timed entries, each showing its 1-based position, a clickable start time and an editable
 * work field. Typing is filtered on every change against a cap of 240, and the kept text is stored
 * into the entry's work value. Each field keeps its current watcher in its tag, so a recycled row
 * can detach the old watcher before it binds a new entry.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.PlcConfigEntity;

import java.util.List;

public class PollutionTimedTurnAdapter extends BaseQuickAdapter<PlcConfigEntity.PollutionEntity, BaseViewHolder> {


    private Context context;

    public PollutionTimedTurnAdapter(Context context, @Nullable List<PlcConfigEntity.PollutionEntity> data) {
        super(R.layout.adapter_timed_turn_pollution_item, data);
        this.context = context;
        addChildClickViewIds(R.id.item_tv_timed_buk);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlcConfigEntity.PollutionEntity item) {
        // getLayoutPosition is zero-based, so the first row reads "1.".
        helper.setText(R.id.item_tv_timed_num, (helper.getLayoutPosition() + 1) + ".");
        final int[] maxTime = {240};
        String work = item.getStart();
        // The start value needs at least two characters, because a colon is inserted after them;
        // for example "0830" becomes "08:30".
        StringBuffer sb = new StringBuffer(work);
        sb.insert(2, ":");
        helper.setText(R.id.item_tv_timed_buk, sb.toString());
        bindTimeInput(helper.getView(R.id.edit_pollution_start_time), maxTime[0], item);
    }

    private void bindTimeInput(EditText editText, int timeLong, PlcConfigEntity.PollutionEntity item) {
        int maxTime = timeLong;
        int timeOneDown;
        int timeTwoDown;
        int timeThreeDown;
        // The cap is split into its hundreds, tens and units digits, so it must have at least
        // three digits; 240 gives 2, 4 and 0.
        timeOneDown = Integer.valueOf(("" + maxTime).substring(0, 1));
        timeTwoDown = Integer.valueOf(("" + maxTime).substring(1, 2));
        timeThreeDown = Integer.valueOf(("" + maxTime).substring(2, 3));
        // Detach the watcher of the entry this view was bound to before, so the setText below does
        // not write this entry's value into that old entry.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(item.getWork());
        int finalTimeOneDown = timeOneDown;
        int finalTimeTwoDown = timeTwoDown;
        int finalTimeThreeDown = timeThreeDown;
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detached while the text is replaced below, so that setText does not fire this
                // method again; it is attached again at the end.
                editText.removeTextChangedListener(this);
                //str保存字符串 index索引位置
                String str = null;
                int index = 0;
                //条件：1.当字符串的位数 >= 3(也就是100以上) 2.当字符串的位数 = 0 3.正常输入字符串
                if (s.length() > 2) {
                    String edit = s.toString();
                    int timeOne = Integer.valueOf(edit.substring(0, 1));
                    if (timeOne > finalTimeOneDown) {
                        str = s.toString().substring(0, 2);
                        index = 2;
                    } else if (timeOne == finalTimeOneDown) {
                        int timeTwo = Integer.valueOf(edit.substring(1, 2));
                        if (timeTwo <= finalTimeTwoDown) {
                            int timeThree = Integer.valueOf(edit.substring(2, 3));
                            if (timeTwo > finalTimeTwoDown && timeThree > finalTimeThreeDown) {
                                str = s.toString().substring(0, 2);
                                index = 2;
                            } else if (timeTwo == finalTimeTwoDown && timeThree > finalTimeThreeDown) {
                                str = s.toString().substring(0, 2);
                                index = 2;
                            } else {
                                str = s.toString().substring(0, 3);
                                index = 3;
                            }
                        } else {
                            str = s.toString().substring(0, 2);
                            index = 2;
                        }
                    } else {
                        if (s.length() >= 3) {
                            str = s.toString().substring(0, 3);
                            index = 3;
                        }

                    }
                } else {
                    // One or two digits stay below a three-digit cap, so they are kept as typed;
                    // empty text stores an empty work value.
                    if (s.length() == 0) {
                        str = "";
                    } else {
                        str = s.toString();
                        index = s.length();
                    }
                }
                //当字符串不为空时重新赋值与设置光标位置
                if (!TextUtils.isEmpty(str)) {
                    editText.setText(str);
                    editText.setSelection(index);
                    item.setWork(str);
                } else {
                    editText.setText("");
                    item.setWork(str);
                }
                editText.addTextChangedListener(this);
                //使用tag保存一份TextWatcher对象
                editText.setTag(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }


}
