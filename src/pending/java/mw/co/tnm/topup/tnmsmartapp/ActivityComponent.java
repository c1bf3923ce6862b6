package mw.co.tnm.topup.tnmsmartapp;

import di.FragmentEntryPoint;
import generated.GeneratedComponent;

import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesFragmentComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.RechargesComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteFragmentCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteFragmentCallbacksAlt;
import mw.co.tnm.topup.tnmsmartapp.home.services.ServicesCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsDestination;

public final class ActivityComponent implements FragmentEntryPoint, GeneratedComponent, BalancesFragmentComponent,
        RechargesComponent, PasavuteFragmentCallbacks, PasavuteFragmentCallbacksAlt, ServicesCallbacks, SettingsDestination {
public final AppComponent component;

    public ActivityComponent(AppComponent appComponent) {
        // The only state is this AppComponent reference, shared rather than copied, so several
        // ActivityComponents may use one AppComponent.
        this.component = appComponent;
    }
}
