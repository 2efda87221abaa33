/*
 * Exposes the SubmitFormContract.View2 given at construction and binds PersonMsgUpdateModel as
 * SubmitFormContract.Model, both marked ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.SubmitFormContract;
import com.dalribex.multiuseryu2le.mvp.model.PersonMsgUpdateModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class PersonMsgUpdateModule {

    private SubmitFormContract.View2 presenter;

    public PersonMsgUpdateModule(SubmitFormContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    SubmitFormContract.View2 providePersonMsgUpdateView() {
        // Returns the stored constructor argument unchanged, including null.
        return presenter;
    }

    @ActivityScope
    @Provides
    SubmitFormContract.Model bindPersonMsgUpdate(PersonMsgUpdateModel personMsgUpdateM) {
        // Passes the Dagger-supplied model through, typed as the contract interface.
        return personMsgUpdateM;
    }
}
