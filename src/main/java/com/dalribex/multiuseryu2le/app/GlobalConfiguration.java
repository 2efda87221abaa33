package com.dalribex.multiuseryu2le.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.integration.ConfigModule;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;

/**
 * Global network settings: the server's base URL (the base_url string), the session token added
 * to every call, and the toast shown when a call fails.
 */
public class GlobalConfiguration implements ConfigModule {

    /** The prefs key holding the token for each appState. */
    static final String[] TOKEN_KEYS = {"loginToken", "junior_token", "tem_junior_token", "tem_junior_dealer_token"};

    @Override
    public void applyOptions(final Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(context.getString(R.string.base_url))
                .globalHttpHandler(new GlobalHttpHandler() {
                    @Override
                    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
                        // Responses pass through unchanged; only requests are rewritten.
                        return response;
                    }

                    @Override
                    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                        // Runs before every request and reads the token fresh each time, so a
                        // token saved after login applies to the next call.
                        return addToken(context, request);
                    }
                })
                .okhttpConfiguration((ctx, okhttp) -> okhttp.connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS))
                .responseErrorListener((ctx, t) -> {
                    // HttpException means the server answered with an error status. Anything else,
                    // such as a timeout or a parse error, gets the generic failure text.
                    final int msg = t instanceof HttpException ? R.string.loading_server_error : R.string.loading_fail;
                    // Shown on the main thread, with the application running when the toast is shown.
                    new Handler(Looper.getMainLooper()).post(
                            () -> ToastUtil.showShortToast(LiuYuLeApplication.getInstance(), msg));
                });
    }

    /**
     * Adds login_token, read from the prefs key of the current appState, and drops the
     * Domain-Name header: every domain is served by the one base URL.
     */
    static Request addToken(Context context, Request request) {
        // Falls back to state 0 while there is no application instance. The state indexes
        // TOKEN_KEYS, so it must be 0 to 3 or this throws ArrayIndexOutOfBoundsException.
        int state = LiuYuLeApplication.getInstance() == null ? 0 : LiuYuLeApplication.getInstance().getAppState();
        String token = PreferenceStore.getDefault(context).getString(TOKEN_KEYS[state]);
        // Domain-Name is removed from every request, with or without a token.
        Request.Builder builder = request.newBuilder().removeHeader("Domain-Name");
        // With no token stored, the request goes out without login_token.
        if (!TextUtils.isEmpty(token)) {
            // setQueryParameter replaces any login_token already in the URL rather than adding a
            // second one.
            HttpUrl url = request.url().newBuilder().setQueryParameter("login_token", token).build();
            builder.url(url);
        }
        return builder.build();
    }
}
