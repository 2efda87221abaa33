// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.LruCache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the app-wide objects (no annotation processing) from a GlobalConfigModule. */
public class DefaultAppComponent implements AppComponent {
    private final Application application;
    private final AppManager appManager;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader = new ImageLoader();
    private final Cache.Factory cacheFactory = new Cache.Factory() {
        @Override
        public <K, V> Cache<K, V> build(CacheType type) {
            return new LruCache<>(type.maxSize());
        }
    };

    public DefaultAppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.appManager = new AppManager(application);

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, gsonBuilder);
        }
        this.gson = gsonBuilder.create();

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        final GlobalHttpHandler handler = config.globalHttpHandler;
        if (handler != null) {
            okBuilder.addInterceptor(chain -> {
                Request request = handler.onHttpRequestBefore(chain, chain.request());
                Response response = chain.proceed(request != null ? request : chain.request());
                String body = null;
                if (response.body() != null && isText(response.body().contentType())) {
                    body = response.peekBody(Long.MAX_VALUE).string();
                }
                Response handled = handler.onHttpResultResponse(body, chain, response);
                return handled != null ? handled : response;
            });
        }
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, okBuilder);
        }
        OkHttpClient okHttpClient = okBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.configRetrofit(application, retrofitBuilder);
        }
        this.repositoryManager = new RepositoryManager(retrofitBuilder.build());

        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.responseErrorListener)
                .build();
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public Cache.Factory cacheFactory() {
        return cacheFactory;
    }
}
