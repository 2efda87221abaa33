/*
 * Shows an order screen for a goods purchase and pays for it with either Alipay or WeChat Pay.
 * Quantity, unit price, per-item cash and points cost are read from the fragment arguments. An
 * address is loaded or picked, postage and the total are derived from it, and submitting creates
 * an order through the presenter. The presenter answers through onAddressLoaded, onOrderCreated,
 * onWxOrderCreated and onOrderError, the last handing a string that is paid through Alipay. Alipay
 * results come back through the handler and WeChat results through a registered broadcast; both
 * end in jumpToResult, which posts an EventBus event carrying the result fragment.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.OrderContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alipay.sdk.app.PayTask;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerOrederDetailsComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WXOrderEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.OrederDetailsPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.UserAddressActivity;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentPositionEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class OrederDetailsFragment extends BaseFragment<OrederDetailsPresenter> implements OrderContract.OrderView {
    @BindView(R.id.tv_indent_details)
    TextView tv_indent_details;
    @BindView(R.id.tv_indent_payment)
    TextView tv_indent_payment;
    @BindView(R.id.tv_indent_total_money)
    TextView tv_indent_total_money;
    @BindView(R.id.tv_indent_pay_money)
    TextView tv_indent_pay_money;
    @BindView(R.id.tv_indent_express_money)
    TextView tv_indent_express_money;
    @BindView(R.id.tv_receiving_name)
    TextView tv_receiving_name;
    @BindView(R.id.tv_receiving_phone)
    TextView tv_receiving_phone;
    @BindView(R.id.tv_receiving_address)
    TextView tv_receiving_address;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.view_address_have)
    View view_address_have;
    @BindView(R.id.view_address_none)
    View view_address_none;
    @BindView(R.id.btn_submint)
    View btn_submint;
    @BindView(R.id.radio_pay_way)
    RadioGroup radio_pay_way;
    @BindView(R.id.radiobtn_apliy)
    RadioButton radiobtn_apliy;
    @BindView(R.id.radiobtn_wx)
    RadioButton radiobtn_wx;

    private int totalIntegral;// 每件商品所需积分
    private boolean needPostage = false; //是否需要邮费
    private int goodsNumber;// 商品数量
    private int payment;// 商品单价（元）
    private int payMoney; // 应付额外现金
    private int postage; // 邮费
    private boolean hasAddress = false;
    /**
     * Set by requestAlipay or requestWxPay and read by jumpToResult, so a result that arrives
     * before any order was created carries a null id.
     */
    private String orderId = null;
    /**
     * Captured from the Alipay radio button at submit time and read in onOrderCreated to pick the
     * payment path.
     */
    private boolean useAlipay = true;
    private String goodsName; //商品名称


    private QMUITipDialog tipDialog;

    // 支付结果广播
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The code is read from the intent extras under payCode; any value other than 0, -1 or
            // -2 takes the default branch and is passed on unchanged with an error text.
            int result = intent.getExtras().getInt("payCode");
            switch (result) {
                case -1:  // 支付出错
                    jumpToResult(result, "支付失败");
                    break;
                case 0:  // 支付成功
                    jumpToResult(result, null);
                    break;
                case -2:  // 用户取消
                    Toast.makeText(getActivity(), "用户取消！", Toast.LENGTH_LONG).show();
                    break;
                default:  // 支付出现异常
                    jumpToResult(result, "支付出现异常");
                    break;
            }
        }
    };
    private static final int RESULT_PAY_CODE_OK = 1;
    private static final int REQUEST_ADDRESS = 2;
    private static final int SDK_PAY_FLAG = 3;

    public static OrederDetailsFragment newInstance() {
        OrederDetailsFragment fragment = new OrederDetailsFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oreder_details, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrederDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initArguments runs first so that needPostage, goodsNumber and the prices are set before
        // loadAddress can call back into onAddressLoaded.
        initArguments();
        showNoAddress();
        setRadioListeners();
        registerPayReceiver();
    }
    // 注册微信支付回调广播接收器
    private void registerPayReceiver() {
        // Only intents with this action reach the receiver, which stays registered until
        // onDestroy.
        IntentFilter filter = new IntentFilter("wxpay.result.action");
        getActivity().registerReceiver(payResultReceiver, filter);
    }

    /**
     * Builds the WeChat SDK PayReq from the server-supplied order fields and hands it to the
     * WeChat app; the outcome does not return from sendReq but through the broadcast handled by
     * payResultReceiver.
     */
    private void sendWxPayRequest(String appId, String partnerId, String prepayId, String packageStr, String nonceStr,
                                  String timeStamp, String sign) {
        // 创建IWXAPI接口
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
        // 将应用的appId注册到微信
        api.registerApp(appId);

        // 配置支付请求:
        PayReq payReq = new PayReq();
        payReq.appId = appId;//应用的Id
        payReq.partnerId = partnerId;// 微信支付分配的商户号
        payReq.prepayId = prepayId;// 微信返回的支付交易会话ID
        payReq.packageValue = packageStr;
        payReq.nonceStr = nonceStr;// 随机字符串，防重发
        payReq.timeStamp = timeStamp;// 时间戳，防重发
        payReq.sign = sign;// 商家对数据做的签名

        api.sendReq(payReq); // 发起支付请求
    }

    @Override
    public void onWxOrderCreated(WXOrderEntity wxOrderEntity) {
        if (wxOrderEntity != null) {
            // Any exception thrown while building or sending the request becomes an error tip
            // instead of a crash.
            try {
                sendWxPayRequest(
                        wxOrderEntity.getAppid(),
                        wxOrderEntity.getPartnerid(),
                        wxOrderEntity.getPrepayid(),
                        wxOrderEntity.getPackageX(),
                        wxOrderEntity.getNoncestr(),
                        wxOrderEntity.getTimestamp(),
                        wxOrderEntity.getSign());
            } catch (Exception e) {
                showErrorTip("支付数据异常");
            }

        } else {
            showErrorTip("获取支付信息失败");
        }
    }

    private void showErrorTip(String msg) {
        Preconditions.checkNotNull(msg);
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(4)
                .setTipWord(msg)
                .create();

        tipDialog.show();
        // The tip is dismissed after 200 ms per character, capped at 5000 ms: a 6-character
        // message stays 1200 ms, and any message of 25 or more characters stays 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipDialog != null)
                    tipDialog.dismiss();
            }
        }, msg.length() * 200 > 5000 ? 5000 : msg.length() * 200);
    }

    // 显示尚未有地址样式
    private void showNoAddress() {
        // This layout stays until onAddressLoaded or onActivityResult supplies an address.
        view_address_have.setVisibility(View.GONE);
        view_address_none.setVisibility(View.VISIBLE);
        // 尝试请求一下地址
        mPresenter.loadAddress();
    }

    // 设置单选按钮的选中事件, 两个按钮互斥
    private void setRadioListeners() {
        // Each listener sets the other button to the opposite state, so checking one payment
        // method unchecks the other.
        radiobtn_apliy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                radiobtn_apliy.setChecked(isChecked);
                radiobtn_wx.setChecked(!isChecked);
            }
        });
        radiobtn_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                radiobtn_apliy.setChecked(!isChecked);
                radiobtn_wx.setChecked(isChecked);
            }
        });
    }


    // 显示QMUI提示
    @Override
    public void showQMUITipDialog(boolean isSuccess, String msg) {
        // Uses the same timed dismissal as showErrorTip; only the icon type changes with
        // isSuccess.
        Preconditions.checkNotNull(msg);
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(isSuccess ? 2 : 3)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipDialog != null)
                    tipDialog.dismiss();
            }
        }, msg.length() * 200 > 5000 ? 5000 : msg.length() * 200);
    }

    //生成待支付的订单
    private void submitOrder() {
        // Cash amounts are sent multiplied by 100 and every value is sent as a string, while
        // points are sent unscaled.
        Map goodsMap = new HashMap();
        goodsMap.put("goodsName", goodsName);// 商品名称
        goodsMap.put("goodsNumber", "" + goodsNumber);// 数量
        // This is the cash amount for one item: with payMoney 5 it is sent as 500.
        goodsMap.put("goodsPrice", "" + payMoney * 100); // 金额
        goodsMap.put("goodsIntegral", "" + totalIntegral); //花费的积分
        goodsMap.put("orderPostage", "" + postage * 100); // 邮费
        // With payMoney 5, goodsNumber 2 and postage 8 this is (5 × 2 + 8) × 100 = 1800.
        goodsMap.put("googsActualPrice", "" + (payMoney * goodsNumber + postage) * 100); // 支付的总额
        goodsMap.put("goodsActualIntegral", "" + totalIntegral * goodsNumber); // 消耗的总积分
        // The buyer fields are taken from the text views, so they hold whatever the last loaded or
        // picked address displayed.
        goodsMap.put("buyerName", tv_receiving_name.getText().toString().trim());
        goodsMap.put("buyerPhone", tv_receiving_phone.getText().toString().trim());
        goodsMap.put("buyerAddress", tv_receiving_address.getText().toString().trim());
        mPresenter.loadOrderDetail(goodsMap);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map is
     * sent to the handler as an SDK_PAY_FLAG message.
     */
    private void startPayInfoThread(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = new PayTask(getActivity()).payV2(orderInfo, true);
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built without a Looper argument binds to the thread that constructs the fragment,
     * so handleMessage runs there and can touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    String resultStatus = ((Map<String, String>) msg.obj).get("resultStatus");
                    if ("9000".equals(resultStatus)) {  // 支付成功
                        // The SDK status is mapped onto the codes the broadcast path uses: 0 for
                        // success and -1 with an error text for any status other than the two
                        // tested ones.
                        jumpToResult(0, null);
                    } else if ("6001".equals(resultStatus)) {  // 用户取消
                        Toast.makeText(getActivity(), "用户取消！", Toast.LENGTH_LONG).show();
                    } else {  // 支付失败
                        jumpToResult(-1, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 选择完地址后, 更新下面的总费用
    private void updateTotalMoney() {
        // postage_t holds the cash total including postage: payMoney 5, goodsNumber 2 and postage
        // 8 give 18, and totalIntegral 100 gives 200 points.
        int postage_t = payMoney * goodsNumber + postage;
        int totalIntegral_t = totalIntegral * goodsNumber;
        tv_total_money.setText("￥" + postage_t + "元 + " + totalIntegral_t + "积分");
        // Submitting becomes possible only here or in onAddressLoaded, after an address is known.
        btn_submint.setEnabled(true);
    }

    // 请求支付宝支付
    private void requestAlipay(String orderId) {
        // The id is kept so jumpToResult can pass it to the result page.
        this.orderId = orderId;
        // 向服务端获取订单信息
        mPresenter.loadPaymentInfo(orderId);
    }

    // 请求微信支付
    private void requestWxPay(String orderId) {
        // The id is kept so that jumpToResult can pass it on when the broadcast result arrives.
        this.orderId = orderId;
        // 向服务端获取订单信息
        mPresenter.loadWxOrder(orderId, "2"); // 2是微信
    }

    // 跳转支付结果页面
    private void jumpToResult(int resultCode, String errStr) {
        // 带上订单id跳转到结果
        EventBus eventBus = EventBus.getDefault();
        // The event carries an OrderResultFragment with the arguments id, resultCode and errorStr,
        // at position 2; onResume posts position 1 with no fragment.
        FragmentPositionEvent positionEvent = new FragmentPositionEvent();
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putInt("resultCode", resultCode);
        // errStr is null on success.
        bundle.putString("errorStr", errStr);
        OrderResultFragment resultFragment = new OrderResultFragment();
        resultFragment.setArguments(bundle);
        positionEvent.setFragment(resultFragment);
        positionEvent.setPosition(2);
        eventBus.post(positionEvent);
    }

    // 读取传入参数并初始化界面
    private void initArguments() {
        // The fragment must be created with arguments that hold numeric strings for these keys; a
        // missing bundle or a missing or non-numeric value throws.
        Bundle args = getArguments();
        // goodsNumber is parsed from the express_money key and totalIntegral from the total_money
        // key.
        goodsNumber = Integer.valueOf(args.getString("express_money"));
        payment = Integer.valueOf(args.getString("payment"));
        payMoney = Integer.valueOf(args.getString("pay_money"));
        totalIntegral = Integer.valueOf(args.getString("total_money"));
        // Any value other than "0" turns postage on; a missing key throws here.
        needPostage = !args.getString("needPostage").equals("0") ? true : false; //是否需邮费
        goodsName = args.getString("goods_details");
        tv_indent_details.setText(goodsName);//货品详情
        tv_indent_payment.setText("" + goodsNumber);  // 商品数量
        tv_indent_total_money.setText(payment + "元");// 商品单价（元）
        tv_indent_pay_money.setText(payMoney + "元+" + totalIntegral + "积分"); // 单个提货券价格
        // 12 is the postage used before any address is known; onAddressLoaded and onActivityResult
        // can lower it to 8.
        if (needPostage) {
            tv_indent_express_money.setText("12元");
            postage = 12;
        } else {//不需要邮费
            tv_indent_express_money.setText("0元");
            postage = 0;
        }
        tv_total_money.setText("加载中...");
        // The total shows a loading text and submit stays disabled until an address arrives.
        btn_submint.setEnabled(false);
    }

    @Override
    public void onAddressLoaded(AddressEntity addressEntity) {
        if (addressEntity != null) {
            tv_receiving_name.setText(addressEntity.getName());
            tv_receiving_phone.setText(addressEntity.getPhone());
            String address_one = addressEntity.getAddress_one();
            tv_receiving_address.setText(address_one + addressEntity.getAddress_second());
            view_address_have.setVisibility(View.VISIBLE);
            view_address_none.setVisibility(View.GONE);
            if (needPostage) {
                // The prefix check uses address_one: one starting with 上海 gives postage 8, while
                // one starting with any other province gives 12.
                if (address_one.startsWith("江苏")
                        || address_one.startsWith("浙江")
                        || address_one.startsWith("上海")) {
                    postage = 8;
                    tv_indent_express_money.setText("8元");
                } else {
                    postage = 12;
                    tv_indent_express_money.setText("12元");
                }
            } else {
                tv_indent_express_money.setText("0元");
                postage = 0;
            }
            // The total is recomputed after postage changes, so it always reflects the current
            // address.
            updateTotalMoney();
            hasAddress = true;
            btn_submint.setEnabled(true);
        } else {
            // A null address leaves the submit button as it was; on first load it is still
            // disabled from initArguments.
            view_address_have.setVisibility(View.GONE);
            view_address_none.setVisibility(View.VISIBLE);
            hasAddress = false;
        }
    }

    @OnClick({R.id.view_address_have, R.id.view_address_none, R.id.btn_submint})
    void click(View v) {
        switch (v.getId()) {
            case R.id.view_address_have:
            case R.id.view_address_none:
                // Both address views open the picker with request code 6, which onActivityResult
                // checks.
                Intent intent = new Intent(getActivity(), UserAddressActivity.class);
                startActivityForResult(intent, 6);
                break;
            case R.id.btn_submint:
                onSubmitClick();
                break;
        }
    }

    //点击提交按钮
    private void onSubmitClick() {
        // The choice is read before submitOrder, so onOrderCreated uses the method selected at
        // click time even if the buttons change later.
        useAlipay = radiobtn_apliy.isChecked();
        boolean useWX = radiobtn_wx.isChecked();
        submitOrder();
    }

    @Override
    public void onOrderCreated(OrderEntity orderEntity) {
        if (orderEntity != null) {
            // The entity id is turned into a string before it is stored in orderId.
            if (useAlipay)
                requestAlipay(orderEntity.getId() + "");
            else
                requestWxPay(orderEntity.getId() + "");
        } else {
            showErrorTip("订单生成出错，请稍后重试");
        }
    }

    @Override
    public void onOrderError(String errOrderStr) {
        // A non-null string is used as the Alipay order info for payV2; null only shows an error
        // tip.
        if (errOrderStr != null)
            startPayInfoThread(errOrderStr);
        else
            showErrorTip("获取支付信息失败");
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading((getContext()), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 地址页面回调要更新布局
        if (requestCode == 6 && resultCode == 14) {
            // Only request code 6 with result code 14 is handled; the address arrives as a
            // Serializable under data, and the postage rules are the same as in onAddressLoaded.
            Bundle b = data.getExtras();
            AddressEntity addressEntity = (AddressEntity) b.getSerializable("data");
            if (addressEntity != null) {
                tv_receiving_name.setText(addressEntity.getName());
                tv_receiving_phone.setText(addressEntity.getPhone());
                tv_receiving_address.setText(addressEntity.getAddress_one() + addressEntity.getAddress_second());
                if (needPostage) {
                    if (addressEntity.getAddress_one().startsWith("江苏")
                            || addressEntity.getAddress_one().startsWith("浙江")
                            || addressEntity.getAddress_one().startsWith("上海")) {
                        tv_indent_express_money.setText("8元");
                        postage = 8;
                    } else {
                        tv_indent_express_money.setText("12元");
                        postage = 12;
                    }
                } else {
                    tv_indent_express_money.setText("0元");
                    postage = 0;
                }
                view_address_have.setVisibility(View.VISIBLE);
                view_address_none.setVisibility(View.GONE);
                updateTotalMoney();
            }
        }
        // super runs for every request, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerPayReceiver in initData, so the receiver is not left registered after
        // the fragment is gone.
        if (payResultReceiver != null)
            getActivity().unregisterReceiver(payResultReceiver); //注销广播
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted each time the fragment resumes, including on return from the address picker.
        FragmentPositionEvent positionEvent = new FragmentPositionEvent();
        positionEvent.setPosition(1);
        EventBus.getDefault().post(positionEvent);
    }
}
