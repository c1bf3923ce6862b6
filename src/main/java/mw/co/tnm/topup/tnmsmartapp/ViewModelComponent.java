/*
 * One SwitchingProvider is held per view model, with ids 0 to 51, each built from the app-level
 * component and a reference back to this component. The constructor only creates the providers; no
 * view model exists until Hilt's factory looks one up in getHiltViewModelMap by class and calls
 * get() on it. That map pairs each view model's fully qualified class name with its provider, so a
 * provider's id, its case in SwitchingProvider.get() and its key string must all name the same
 * class. The assisted map is always empty.
 */
package mw.co.tnm.topup.tnmsmartapp;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * Implements Hilt's view-model component and its factories entry point, so Hilt's view model
 * factory can ask this object for the two maps below.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The app-level component handed to every provider; case 25 of SwitchingProvider reaches it
     * again through this field to build its camera controller.
     */
    public final AppComponent2 singletonC;

    /**
     * The provider fields below are each final and set once in the constructor. Each field's name
     * matches the view model class its id builds and the key it is registered under in the map.
     */
    public final SwitchingProvider accountActivationProvider;
    public final SwitchingProvider accountsProvider;
    public final SwitchingProvider addMemberProvider;
    public final SwitchingProvider addPhoneNumberProvider;
    /**
     * Id 4; its get() needs the remote client, an e-ticketing repository and the Application.
     */
    public final SwitchingProvider balancesProvider;
    public final SwitchingProvider beneficiariesProvider;
    public final SwitchingProvider bundleCategoryProvider;
    public final SwitchingProvider bundleSharingProvider;
    public final SwitchingProvider bundlesProvider;
    public final SwitchingProvider changePasswordProvider;
    public final SwitchingProvider comboBundlesProvider;
    public final SwitchingProvider confirmGroupInviteProvider;
    /**
     * Id 12, the only provider whose view model pulls the player from the app component.
     */
    public final SwitchingProvider currentStreamProvider;
    public final SwitchingProvider debitCardProvider;
    public final SwitchingProvider dynamicTabProvider;
    public final SwitchingProvider eTicketingProvider;
    public final SwitchingProvider faqsProvider;
    public final SwitchingProvider feesProvider;
    public final SwitchingProvider gsmServicesProvider;
    /**
     * Id 19; its view model takes repository, client and Application in that order.
     */
    public final SwitchingProvider groupDepositProvider;
    public final SwitchingProvider groupMembersProvider;
    public final SwitchingProvider keepMyNumberProvider;
    public final SwitchingProvider listGroupsProvider;
    /**
     * Id 23; its view model is built from the shared remote data source alone.
     */
    public final SwitchingProvider loginProvider;
    public final SwitchingProvider me2UProvider;
    /**
     * Id 25, the only provider whose get() reads this component, to assemble a CameraController.
     */
    public final SwitchingProvider merchantProvider;
    public final SwitchingProvider notificationsProvider;
    public final SwitchingProvider pasavuteTabProvider;
    public final SwitchingProvider pasavuteProvider;
    public final SwitchingProvider payBillsProvider;
    public final SwitchingProvider payMerchantProvider;
    public final SwitchingProvider pinProvider;
    public final SwitchingProvider ratePlansProvider;
    public final SwitchingProvider rateUsProvider;
    public final SwitchingProvider receiptsProvider;
    public final SwitchingProvider registerGroupProvider;
    public final SwitchingProvider registerMpambaProvider;
    public final SwitchingProvider reportIncidentProvider;
    public final SwitchingProvider sendMoneyProvider;
    public final SwitchingProvider sessionsProvider;
    /**
     * Id 40; its view model takes the shared data source before its own remote source.
     */
    public final SwitchingProvider brineLorProvider;
    public final SwitchingProvider smileMerchandiseProvider;
    public final SwitchingProvider smileRewardProvider;
    public final SwitchingProvider statementsProvider;
    public final SwitchingProvider streamingProvider;
    public final SwitchingProvider subscriptionsProvider;
    /**
     * Id 46; keyed by the TabViewModel class name under the commoncomponents.tabs package.
     */
    public final SwitchingProvider tabProvider;
    public final SwitchingProvider topUpProvider;
    public final SwitchingProvider transfersProvider;
    public final SwitchingProvider verifyDeviceProvider;
    public final SwitchingProvider viewGroupProvider;
    public final SwitchingProvider withdrawProvider;

    /**
     * Builds all 52 providers eagerly, which is cheap because each one only stores its arguments
     * until get() is called.
     */
    public ViewModelComponent(
            final AppComponent2 appComponent,
            final SessionComponent sessionComponent) {
        // Assigned before the providers are created. They receive this component and read
        // singletonC from it only inside get(), and nothing in the constructor calls get().
        this.singletonC = appComponent;
        // Each id must equal the case in SwitchingProvider.get() that builds the class this field
        // is named for. The ids run from 0 to 51 with no gaps or repeats.
        accountActivationProvider = new SwitchingProvider(appComponent, this, 0);
        accountsProvider = new SwitchingProvider(appComponent, this, 1);
        addMemberProvider = new SwitchingProvider(appComponent, this, 2);
        addPhoneNumberProvider = new SwitchingProvider(appComponent, this, 3);
        balancesProvider = new SwitchingProvider(appComponent, this, 4);
        beneficiariesProvider = new SwitchingProvider(appComponent, this, 5);
        bundleCategoryProvider = new SwitchingProvider(appComponent, this, 6);
        bundleSharingProvider = new SwitchingProvider(appComponent, this, 7);
        bundlesProvider = new SwitchingProvider(appComponent, this, 8);
        changePasswordProvider = new SwitchingProvider(appComponent, this, 9);
        comboBundlesProvider = new SwitchingProvider(appComponent, this, 10);
        confirmGroupInviteProvider = new SwitchingProvider(appComponent, this, 11);
        currentStreamProvider = new SwitchingProvider(appComponent, this, 12);
        debitCardProvider = new SwitchingProvider(appComponent, this, 13);
        dynamicTabProvider = new SwitchingProvider(appComponent, this, 14);
        eTicketingProvider = new SwitchingProvider(appComponent, this, 15);
        faqsProvider = new SwitchingProvider(appComponent, this, 16);
        feesProvider = new SwitchingProvider(appComponent, this, 17);
        gsmServicesProvider = new SwitchingProvider(appComponent, this, 18);
        groupDepositProvider = new SwitchingProvider(appComponent, this, 19);
        groupMembersProvider = new SwitchingProvider(appComponent, this, 20);
        keepMyNumberProvider = new SwitchingProvider(appComponent, this, 21);
        listGroupsProvider = new SwitchingProvider(appComponent, this, 22);
        loginProvider = new SwitchingProvider(appComponent, this, 23);
        me2UProvider = new SwitchingProvider(appComponent, this, 24);
        // Receives this component, which is the only way case 25 can reach the camera-related
        // providers.
        merchantProvider = new SwitchingProvider(appComponent, this, 25);
        notificationsProvider = new SwitchingProvider(appComponent, this, 26);
        pasavuteTabProvider = new SwitchingProvider(appComponent, this, 27);
        pasavuteProvider = new SwitchingProvider(appComponent, this, 28);
        payBillsProvider = new SwitchingProvider(appComponent, this, 29);
        payMerchantProvider = new SwitchingProvider(appComponent, this, 30);
        pinProvider = new SwitchingProvider(appComponent, this, 31);
        ratePlansProvider = new SwitchingProvider(appComponent, this, 32);
        rateUsProvider = new SwitchingProvider(appComponent, this, 33);
        receiptsProvider = new SwitchingProvider(appComponent, this, 34);
        registerGroupProvider = new SwitchingProvider(appComponent, this, 35);
        registerMpambaProvider = new SwitchingProvider(appComponent, this, 36);
        reportIncidentProvider = new SwitchingProvider(appComponent, this, 37);
        sendMoneyProvider = new SwitchingProvider(appComponent, this, 38);
        sessionsProvider = new SwitchingProvider(appComponent, this, 39);
        brineLorProvider = new SwitchingProvider(appComponent, this, 40);
        smileMerchandiseProvider = new SwitchingProvider(appComponent, this, 41);
        smileRewardProvider = new SwitchingProvider(appComponent, this, 42);
        statementsProvider = new SwitchingProvider(appComponent, this, 43);
        streamingProvider = new SwitchingProvider(appComponent, this, 44);
        subscriptionsProvider = new SwitchingProvider(appComponent, this, 45);
        tabProvider = new SwitchingProvider(appComponent, this, 46);
        topUpProvider = new SwitchingProvider(appComponent, this, 47);
        transfersProvider = new SwitchingProvider(appComponent, this, 48);
        verifyDeviceProvider = new SwitchingProvider(appComponent, this, 49);
        viewGroupProvider = new SwitchingProvider(appComponent, this, 50);
        // The last id, 51. A provider built with 52 here would compile but throw AssertionError on
        // its first get() until a matching case exists.
        withdrawProvider = new SwitchingProvider(appComponent, this, 51);
    }

    // Hilt's factory picks the provider of the requested view model class from this map
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Builds a fresh ImmutableMap on each call. Guava's builder throws
        // IllegalArgumentException at build() if two entries share a key, so each class name may
        // appear only once. LazyClassKeyMap lets callers look entries up by Class while the keys
        // stay as name strings, so a misspelt or outdated name leaves that view model without a
        // provider. The raw (Provider) casts, and the suppressed warnings, are needed because
        // SwitchingProvider is a Provider<Object> rather than a Provider<ViewModel>.
        return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builder()
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation.AccountActivationViewModel", (Provider) accountActivationProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsViewModel", (Provider) accountsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember.AddMemberViewModel", (Provider) addMemberProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AddPhoneNumberViewModel", (Provider) addPhoneNumberProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesViewModel", (Provider) balancesProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.BeneficiariesViewModel", (Provider) beneficiariesProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories.BundleCategoryViewModel", (Provider) bundleCategoryProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingVM", (Provider) bundleSharingProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel", (Provider) bundlesProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordVM", (Provider) changePasswordProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.ComboBundlesViewModel", (Provider) comboBundlesProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteViewModel", (Provider) confirmGroupInviteProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.streaming.CurrentStreamViewModel", (Provider) currentStreamProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardViewModel", (Provider) debitCardProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabViewModel", (Provider) dynamicTabProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingViewModel", (Provider) eTicketingProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsViewModel", (Provider) faqsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesViewModel", (Provider) feesProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services.GSMServicesViewModel", (Provider) gsmServicesProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositViewModel", (Provider) groupDepositProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members.GroupMembersViewModel", (Provider) groupMembersProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberVM", (Provider) keepMyNumberProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups.ListGroupsViewModel", (Provider) listGroupsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.auth.LoginViewModel", (Provider) loginProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.Me2UViewModel", (Provider) me2UProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantViewModel", (Provider) merchantProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationsViewModel", (Provider) notificationsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.compose.PasavuteTabViewModel", (Provider) pasavuteTabProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteViewModel", (Provider) pasavuteProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsViewModel", (Provider) payBillsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel", (Provider) payMerchantProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.auth.PinViewModel", (Provider) pinProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans.RatePlansViewModel", (Provider) ratePlansProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsViewModel", (Provider) rateUsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsViewModel", (Provider) receiptsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupViewModel", (Provider) registerGroupProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.register.RegisterMpambaViewModel", (Provider) registerMpambaProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentViewModel", (Provider) reportIncidentProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SendMoneyViewModel", (Provider) sendMoneyProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.SessionsViewModel", (Provider) sessionsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.BrineLorViewModel", (Provider) brineLorProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.SmileMerchandiseViewModel", (Provider) smileMerchandiseProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileRewardViewModel", (Provider) smileRewardProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.statements.StatementsViewModel", (Provider) statementsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.streaming.StreamingViewModel", (Provider) streamingProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionsViewModel", (Provider) subscriptionsProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.TabViewModel", (Provider) tabProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpViewModel", (Provider) topUpProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersViewModel", (Provider) transfersProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.auth.VerifyDeviceViewModel", (Provider) verifyDeviceProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.ViewGroupViewModel", (Provider) viewGroupProvider)
                .put("mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.WithdrawViewModel", (Provider) withdrawProvider)
                .build());
    }

    /**
     * Returns Java's shared immutable empty map, so this component registers no class for assisted
     * creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
