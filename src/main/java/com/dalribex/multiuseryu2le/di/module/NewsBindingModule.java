/*
 * Tells Dagger to satisfy NewsContract.NewsModel2 with the NewsModel instance it supplies.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.NewsContract;
import com.dalribex.multiuseryu2le.mvp.model.NewsModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class NewsBindingModule {

    @Binds
    abstract NewsContract.NewsModel2 bindNews(NewsModel newsM);
}
