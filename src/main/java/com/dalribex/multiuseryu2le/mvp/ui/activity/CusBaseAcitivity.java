/*
 * Abstract activity base that runs the framework's IActivity contract on top of
 * UmengNotifyClickActivity. onCreate asks initView for a layout id; when the id is non-zero it
 * sets that layout and binds ButterKnife, and then it calls initData. onDestroy releases the
 * binding and the injected presenter. The per-activity cache is built on first request, and
 * lifecycle events are exposed through a BehaviorSubject.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ThirdViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.message.UmengNotifyClickActivity;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class CusBaseAcitivity<P extends IPresenter> extends UmengNotifyClickActivity implements IActivity, ActivityLifecycleable {
    protected final String tag=getClass().getSimpleName();

    @Inject
    @Nullable
    protected P presenter;

    private Unbinder unbinder;
    private Cache<String, Object> cache;
    /**
     * A BehaviorSubject hands each new subscriber the latest lifecycle event first, so late
     * subscribers still learn the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    //控制此Activity是否使用EventBus,true使用
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment(){ return true; }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception from initView, setContentView or binding is printed and swallowed, so
        // initData still runs even if the layout failed.
        try {
            int layoutResID = initView(savedInstanceState);
            //如果initView返回0,框架则不会调用setContentView(),当然也不会 Bind ButterKnife
            if (layoutResID != 0) {
                setContentView(layoutResID);
                unbinder= ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // convertAutoView returns a replacement view for the tag name or null; on null, default
        // inflation is used.
        View view= ThirdViewUtil.convertAutoView(name,context,attrs);
        return view==null?super.onCreateView(name, context, attrs):view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is the placeholder binding that holds nothing to release.
        if (unbinder!=null&&unbinder!= Unbinder.EMPTY){
            unbinder.unbind();
        }
        unbinder=null;
        if(this.presenter !=null){
            this.presenter.onDestroy();
        }
        // Clearing the reference lets the presenter be collected once the activity is gone.
        this.presenter = null;
    }

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if(cache==null){
            cache= ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return  cache;
    }

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }
}
