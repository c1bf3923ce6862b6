/*
 * Retained-scope Hilt component that sits between AppComponent2 and each per-activity
 * AppComponent. It keeps one retained-lifecycle object, made on the first request and then reused.
 * It also hands out builders whose components receive both its parent and itself.
 */
package mw.co.tnm.topup.tnmsmartapp;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SessionComponent implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponent2 parent;
    public final Provider<Object> factory;
    /**
     * Self-reference so that the anonymous builder can pass this instance to each AppComponent.
     */
    public final SessionComponent self = this;

    public SessionComponent(AppComponent2 appComponent) {
        this.parent = appComponent;
        // factory holds the wrapper returned by DoubleCheck.provider, not the LazyProvider itself.
        this.factory = DoubleCheck.provider(new LazyProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The first call makes the RetainedLifecycleImpl, and later calls return that same object.
        // The cast depends on LazyProvider producing an ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) factory.get();
    }

    // Each activity's component is built from this retained component and the application's
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored, so build gives the same kind of component for any
                // activity.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Every build creates a new AppComponent.
                return new AppComponent(parent, self);
            }
        };
    }
}
