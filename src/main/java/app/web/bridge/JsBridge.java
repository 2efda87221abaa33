package app.web.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;

/**
 * The page's "yu2le" object. Each method the page calls (on the WebView's JS thread) posts one
 * message to the fragment's Handler, which does the work on the main thread:
 * 0 close, 1 picked fish (ArrayList&lt;Fish&gt;), 2 error in the page, 3 error in the app,
 * 4 dialog (String[4]), 5 time picker (type), 7 share a link (String[3]), 8 / 9 show / hide
 * loading, 10 exchange goods for points (String[6]), 11 share an image (path).
 */
public class JsBridge {

    /**
     * Used only to run script in the page after a native dialog is cancelled.
     */
    private final AgentWeb agentWeb;
    /**
     * Every page call ends up here, so the fragment's Handler must handle each what code listed
     * above.
     */
    private final Handler handler;

    /** The fragments pass their context too; the bridge needs none. */
    public JsBridge(Context context, AgentWeb agentWeb, Handler handler) {
        this.agentWeb = agentWeb;
        this.handler = handler;
    }

    private void post(int what, Object obj) {
        // Queues the message and returns at once. The page's call does not wait for the work on
        // the main thread.
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    /** Closes the page. */
    @JavascriptInterface
    public void closePage() {
        post(0, null);
    }

    /** Returns the picked breeds, a JSON array of {fishId, fishName}, and closes the page. */
    @JavascriptInterface
    public void returnFishTypes(String fishJson) {
        try {
            ArrayList<Fish> fish = new Gson().fromJson(fishJson, new TypeToken<ArrayList<Fish>>() {
            }.getType());
            // Gson returns null for a null or empty string. That case is sent as 3, so what 1
            // always carries a list.
            post(fish == null ? 3 : 1, fish);
        } catch (RuntimeException e) {
            // Malformed JSON throws JsonSyntaxException, a RuntimeException. It is turned into
            // message 3 here instead of being thrown back on the JS thread.
            post(3, null);
        }
    }

    /** The page reports that one of its scripts failed. */
    @JavascriptInterface
    public void reportJsError(String message) {
        post(2, message);
    }

    /** A dialog with a title, a text and one or two buttons (no second button when cancel is empty). */
    @JavascriptInterface
    public void showDialog(String title, String text, String button, String cancelButton) {
        // The four strings go in this order, and the handler reads them by index.
        post(4, new String[]{title, text, button, cancelButton});
    }

    /** Opens the time picker; the picked time is written back by the page's time script for the type. */
    @JavascriptInterface
    public void selectTime(String type) {
        post(5, type);
    }

    /** Shares a link through the share board. */
    @JavascriptInterface
    public void share(String title, String description, String url) {
        post(7, new String[]{title, description, url});
    }

    @JavascriptInterface
    public void showLoading() {
        post(8, null);
    }

    @JavascriptInterface
    public void hideLoading() {
        post(9, null);
    }

    /**
     * Exchanges goods for points: name, unit price shown, points per item, cash per item (yuan),
     * number, postage (yuan). Any number that is not an integer is an app-side error (3).
     */
    @JavascriptInterface
    public void exchangeGoods(String goodsDetails, String payment, String points, String price,
                              String number, String postage) {
        String[] goods = {goodsDetails, payment, points, price, number, postage};
        try {
            // Starts at 1 because index 0 is the goods name, which is free text.
            for (int i = 1; i < goods.length; i++) {
                // Parsed only to check the value; the handler gets the original strings. A null, a
                // blank, "9.9" or "2147483648" throws, and nothing is sent as 10.
                Integer.parseInt(goods[i]);
            }
        } catch (NumberFormatException e) {
            post(3, null);
            return;
        }
        post(10, goods);
    }

    /** Shares an image (a file path or an image URL) through the share board. */
    @JavascriptInterface
    public void shareImage(String imagePath) {
        post(11, imagePath);
    }

    /** Tells the page that its dialog was cancelled (the page's chooseFishTypeDismiss()). */
    public void JS_ChooseFishTypeDismiss() {
        // The app calls this, not the page. WebView calls must run on the main thread, hence the
        // post.
        new Handler(Looper.getMainLooper()).post(() ->
                agentWeb.getLoader().loadUrl("javascript:chooseFishTypeDismiss()"));
    }
}
