package com.dalribex.multiuseryu2le.di.module;

import app.contract.NewsContract;
import com.dalribex.multiuseryu2le.mvp.model.NewsModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that NewsModel stands in for
 * NewsContract.NewsModel2.
 */
@DaggerModule
public abstract class NewsBindingModule {

    @BindsAnnotation
    abstract NewsContract.NewsModel2 bindNews(NewsModel newsM);
}
