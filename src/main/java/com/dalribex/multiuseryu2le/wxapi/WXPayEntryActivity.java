/*
 * The activity WeChat's SDK opens after a payment. onCreate and onNewIntent pass the intent to
 * handleIntent, which calls back onResp. onResp relays pay results as a broadcast to this app's
 * own package, then closes the activity.
 */
package com.dalribex.multiuseryu2le.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity with the result of a PayReq. The result code (0 paid, -1 error,
 * -2 cancelled) is broadcast as "payCode" on "wxpay.result.action", which OrederDetailsFragment
 * listens for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String ACTION_PAY_RESULT = "wxpay.result.action";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // If the SDK does not take the intent, no callback will come, so the activity closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // setPackage keeps the broadcast to receivers inside this app.
            Intent result = new Intent(ACTION_PAY_RESULT).setPackage(getPackageName());
            result.putExtra("payCode", resp.errCode);
            sendBroadcast(result);
        }
        // Every response closes the screen, including non-pay types, which are not broadcast.
        finish();
    }
}
