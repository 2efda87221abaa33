/*
 * Per-fragment Dagger component that injects ManyDaysChartFragment from ManyDaysChartModule and
 * AppComponent. Its builder needs both the AppComponent and the fragment's view before build().
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.ChartExportContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalribex.multiuseryu2le.di.module.ManyDaysChartModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ManyDaysChartFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 多天图表Fragment
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = ManyDaysChartModule.class)
public interface ManyDaysChartComponent {
    void inject(ManyDaysChartFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view object itself becomes a binding, available to any provider in this graph.
         */
        @BindsInstance
        Builder view(ChartExportContract.View2 view);

        ManyDaysChartComponent build();
    }
}
