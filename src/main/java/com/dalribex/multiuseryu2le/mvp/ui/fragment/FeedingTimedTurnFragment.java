/*
 * Edits the three timing values of a feeding device's timed-turn setting and submits them through
 * the presenter. initData first attaches digit-based limits to the three inputs. It then fills
 * them from the device config JSON, read from the "data" argument under key "27", so loaded values
 * also pass through the limits. submit sends the trimmed texts under the same key together with
 * the device ID. The presenter reports success through setUploadEnabled, which shows a
 * confirmation dialog, while loading and message callbacks use a shared loading dialog and short
 * toasts.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.UploadContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.TimedTurnComponent;
import com.dalribex.multiuseryu2le.di.module.TimedTurnModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PlcConfigEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import org.json.JSONObject;

public class FeedingTimedTurnFragment extends BaseFragment<TimedTurnPresenter> implements UploadContract.View2 {

    @BindView(R.id.edit_feeding_timed_turn)
    EditText mEdTurn;
    @BindView(R.id.edit_feeding_timed_stop)
    EditText mEdStop;
    @BindView(R.id.edit_feeding_timed_round)
    EditText mEdRound;

    /**
     * Set from the arguments in loadFeedingConfig and read by submit for the device ID, so submit
     * relies on initData having run first.
     */
    private HomeDataEntity.PLCDeviceEntity deviceEntity;

    public static FeedingTimedTurnFragment newInstance() {
        return new FeedingTimedTurnFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feeding_timed_turn,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupInputLimits();
        loadFeedingConfig();
    }

    private void loadFeedingConfig() {
        // Requires an arguments bundle holding a parcelable under "data". A missing bundle or
        // entry throws here, outside the try block.
        HomeDataEntity.PLCDeviceEntity deviceEntity = getArguments().getParcelable("data");
        this.deviceEntity = deviceEntity;
        String config = deviceEntity.getDeviceConfig();
        PlcConfigEntity.FeedingEntity feedingEntity = null;
        // Any failure in this block ends in the catch and leaves the inputs untouched. That covers
        // a config that is not valid JSON, and a config with no "27" object, which leaves result
        // null. optInt gives 0 for a missing key, so a "27" object without "end" shows "0" in the
        // stop field.
        try {
            JSONObject jsonObject = new JSONObject(config);
            JSONObject result = jsonObject.optJSONObject("27");
            feedingEntity = new PlcConfigEntity.FeedingEntity();
            feedingEntity.setStart(result.optInt("start") + "");
            feedingEntity.setEnd(result.optInt("end") + "");
            feedingEntity.setCycleTimes(result.optInt("cycleTimes") + "");
        } catch (Exception e) {
            feedingEntity = null;
        }
        if(feedingEntity != null) {
            mEdTurn.setText(feedingEntity.getStart());
            mEdStop.setText(feedingEntity.getEnd());
            mEdRound.setText(feedingEntity.getCycleTimes());
        }
    }

    private void setupInputLimits() {
        // The turn and stop fields are checked digit by digit against 240, the round field against
        // 255.
        addInputLimit(mEdTurn, 240);
        addInputLimit(mEdStop, 240);
        addInputLimit(mEdRound, 255);
    }

    //按 limit 的各位数字限制输入，超出时截断
    private void addInputLimit(EditText editText, int limit){
        // one, two and three are the hundreds, tens and units digits of limit; 240 gives 2, 4 and
        // 0. limit must have at least three digits, or these substring calls throw.
        int one = Integer.valueOf(("" + limit).substring(0,1));
        int two = Integer.valueOf(("" + limit).substring(1,2));
        int three = Integer.valueOf(("" + limit).substring(2,3));
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // The watcher detaches itself before calling setText and reattaches at the end.
                // Otherwise setText would re-enter onTextChanged for its own change.
                editText.removeTextChangedListener(this);
                //如果字符数大于2个
                if (s.length() > 2) {
                    //取第一个字符
                    int firstc = Integer.valueOf(s.toString().substring(0, 1));//第一个字符
                    // Worked examples with limit 240. "250" has tens 5 > 4 and becomes "25". "241"
                    // has equal tens and units 1 > 0, so it becomes "24". "240" is kept. "300"
                    // starts above 2 and becomes "30". "1999" starts below 2 and is cut to "199".
                    // The first three characters are parsed as digits, so any other character
                    // there makes Integer.valueOf throw.
                    if (firstc >= one) {
                        if(firstc == one){
                            int secondc = Integer.valueOf(s.toString().substring(1, 2));//第二个字符
                            if(secondc > two){
                                editText.setText(s.toString().substring(0, 2));
                                editText.setSelection(2);
                            }else {
                                int thirdc = Integer.valueOf(s.toString().substring(2, 3));//第三个字符
                                if(secondc > two && thirdc > three){
                                    editText.setText(s.toString().substring(0, 2));
                                    editText.setSelection(2);
                                }else if(secondc == two && thirdc > three){
                                    editText.setText(s.toString().substring(0, 2));
                                    editText.setSelection(2);
                                }else{
                                    // Rewriting the text as its first three characters also drops
                                    // any fourth one, e.g. "2301" becomes "230". Setting the
                                    // selection to 3 moves the cursor to the end.
                                    editText.setText(s.toString().substring(0, 3));
                                    editText.setSelection(3);
                                }
                            }
                        }else{
                            editText.setText(s.toString().substring(0, 2));
                            editText.setSelection(2);
                        }
                    } else {
                        // With a smaller first digit every three-digit value is below the limit,
                        // so only characters past the third are removed.
                        if (s.length() > 3) {
                            editText.setText(s.toString().substring(0, 3));
                            editText.setSelection(3);
                        }
                    }
                }
                editText.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the timed-turn component with this fragment as the view and injects mPresenter,
        // which submit uses.
        TimedTurnComponent.builder().initialize(appComponent).timedTurnModule(new TimedTurnModule(this)).build().inject(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(),message);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(),null);
    }

    @OnClick(R.id.btn_set_params)
    void submit(View view) {

        // Values are sent as trimmed text. Only emptiness is checked here; the digit limits were
        // applied by the watchers as the user typed.
        String turn = mEdTurn.getText().toString().trim();
        String stop = mEdStop.getText().toString().trim();
        String round = mEdRound.getText().toString().trim();
        if(TextUtils.isEmpty(turn) || TextUtils.isEmpty(stop) || TextUtils.isEmpty(round)) {
            showMessage(getString(R.string.common_error_msg));
            return;
        }

        PlcConfigEntity.FeedingEntity feedingEntity = new PlcConfigEntity.FeedingEntity();
        feedingEntity.setStart(turn);
        feedingEntity.setEnd(stop);
        feedingEntity.setCycleTimes(round);
        // "27" is the same config key that loadFeedingConfig reads, so a successful submit targets
        // the values shown on load.
        mPresenter.submitTurnConfig(getContext(), "27" , deviceEntity.getDeviceId(), feedingEntity);
    }

    @Override
    public void setUploadEnabled(boolean enabled) {
        // Only true is handled, by showing a dismiss-only confirmation dialog; false leaves the
        // screen unchanged.
        if(enabled) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle(getString(R.string.common_title_hint))
                    .setMessage(getString(R.string.plc_time_set_success_hint))
                    .addAction(getString(R.string.common_know), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();


        }
    }
}
