package mw.co.tnm.topup.tnmsmartapp;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesFragmentComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.RechargesComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteFragmentCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteFragmentCallbacksAlt;
import mw.co.tnm.topup.tnmsmartapp.home.services.ServicesCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsDestination;

public final class ActivityComponent implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent, BalancesFragmentComponent,
        RechargesComponent, PasavuteFragmentCallbacks, PasavuteFragmentCallbacksAlt, ServicesCallbacks, SettingsDestination {
public final AppComponent component;

    public ActivityComponent(AppComponent appComponent) {
        // The only state is this AppComponent reference, shared rather than copied, so several
        // ActivityComponents may use one AppComponent.
        this.component = appComponent;
    }

    // Fragments get their activity's view-model factory
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return component.getHiltInternalFactoryFactory();
    }
}
