/*
 * Provides the StubContract.View2 passed to its constructor and binds IMessageModel as
 * StubContract.Model, both under ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.StubContract;
import com.dalribex.multiuseryu2le.mvp.model.IMessageModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class MessageModule {

    private StubContract.View2 presenter;

    public MessageModule(StubContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    StubContract.View2 provideMessageView() {
        // Returns the same stored object on each call.
        return presenter;
    }

    @ActivityScope
    @Provides
    StubContract.Model bindMessage(IMessageModel iMessageM) {
        // Returns the injected IMessageModel unchanged, typed as StubContract.Model.
        return iMessageM;
    }
}
