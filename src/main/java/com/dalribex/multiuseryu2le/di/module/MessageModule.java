package com.dalribex.multiuseryu2le.di.module;

import app.contract.StubContract;
import com.dalribex.multiuseryu2le.mvp.model.IMessageModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

/**
 * Holds the view given to the constructor and returns that same object each time it is asked.
 */
@DaggerModule
public class MessageModule {

    private StubContract.View2 presenter;

    public MessageModule(StubContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @DaggerProvides
    StubContract.View2 provideMessageView() {
        return presenter;
    }

    @ActivityScope
    @DaggerProvides
    StubContract.Model bindMessage(IMessageModel iMessageM) {
        return iMessageM;
    }
}
