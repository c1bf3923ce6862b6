/*
 * Activity-level Hilt component that builds view-model factories and fragment components for one
 * activity. It holds the application component (AppComponent2) and the retained SessionComponent
 * that created it, and passes both to each ViewModelCBuilder it makes.
 * getHiltInternalFactoryFactory joins the class-name map from getViewModelKeys with such a builder
 * into Hilt's internal factory. fragmentComponentBuilder yields ActivityComponent wrappers around
 * this instance, so fragment-level requests come back to these same methods. Nothing is cached:
 * every call creates new builders, maps and factories.
 */
package mw.co.tnm.topup.tnmsmartapp;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import mw.co.tnm.topup.tnmsmartapp.auth.AuthCallback;
import mw.co.tnm.topup.tnmsmartapp.auth.AuthNavigator;
import mw.co.tnm.topup.tnmsmartapp.auth.AuthRequestHandler;
import mw.co.tnm.topup.tnmsmartapp.auth.AuthStateListener;
import mw.co.tnm.topup.tnmsmartapp.home.balances.BundleCategoryActivityComponent;
import mw.co.tnm.topup.tnmsmartapp.home.balances.OffersActivityComponent;
import mw.co.tnm.topup.tnmsmartapp.home.balances.SingleBundleSharingActivityComponent;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.MudziwathuItem;
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileLoyaltyAction;
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.MerchandiseAction;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.GetBeneficiariesComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.SaveAccountComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation.ActivateMpambaComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillCategory;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillItemAction;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillListener;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillPaymentOption;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillSelection;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantNavigation;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionAction;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionListener;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionOption;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionState;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingListener;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsCallback;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.register.RegisterMpambaComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.ConfirmTransferComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.ConfirmWalletComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransferToMerchantComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.WalletTransferComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.WithdrawActivityComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.WithdrawConfirmComponent;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.WithdrawScreenComponent;
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationComponent;
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationsComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BuyBundleComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.InternetBundlesComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.SmsBundlesComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.VoiceBundlesComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.ComboBundleOwner;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.ConfirmBundleMe2uCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.ConfirmMe2uCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.Me2uBundleCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.Me2uCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.MpambaHostComponent;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.MpambaRechargeCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.NewPasavuteCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteLoansCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopupCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga.YangaCallbacks;
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.AddBeneficiaryComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.ConfirmBeneficiaryComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FaqsComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services.GsmServicesActivityComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.ValidityCheckComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.ManageSavedAccountsComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.MpambaStatementsComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans.RatePlansActivityComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.RemoveBrineLorOtpComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.BrineLorComponent;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsEvents;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsNavigation;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsSection;
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsDestination;
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsEvents;
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AddPhoneNumberEvents;
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.ConfirmAccountEvents;
import mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.ConfirmSessionLogoutEvents;
import mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.SessionsDestination;
import mw.co.tnm.topup.tnmsmartapp.home.statements.StatementsEvents;
import mw.co.tnm.topup.tnmsmartapp.home.streaming.StreamingEvents;
import mw.co.tnm.topup.tnmsmartapp.home.streaming.StreamsDestination;

/**
 * As a concrete class it must implement every abstract method of the interfaces listed here, and
 * its body defines only four methods. Those four plus any default methods are therefore all that
 * these interfaces require. Adding an interface with a new abstract method needs a matching method
 * here, or the class will not compile.
 */
public final class AppComponent implements DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.components.ActivityComponent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent, ComponentMarker, AuthCallback, AuthNavigator, AuthStateListener, AuthRequestHandler,
        BundleCategoryActivityComponent, OffersActivityComponent, SingleBundleSharingActivityComponent,
        MudziwathuItem, SmileLoyaltyAction, MerchandiseAction, GetBeneficiariesComponent, SaveAccountComponent,
        ActivateMpambaComponent, BillPaymentOption, BillSelection, BillCategory, BillItemAction, BillListener,
        MerchantNavigation, SubscriptionAction, SubscriptionOption, SubscriptionListener, SubscriptionState,
        ETicketingListener, ReceiptsCallback, RegisterMpambaComponent, ConfirmTransferComponent, ConfirmWalletComponent,
        TransferToMerchantComponent, TransfersComponent, WalletTransferComponent,WithdrawActivityComponent, WithdrawConfirmComponent,
        WithdrawScreenComponent, NotificationComponent, NotificationsComponent, BuyBundleComponent, InternetBundlesComponent, SmsBundlesComponent,
        VoiceBundlesComponent, ComboBundleOwner, Me2uBundleCallbacks, ConfirmBundleMe2uCallbacks, ConfirmMe2uCallbacks, Me2uCallbacks,
        MpambaRechargeCallbacks, MpambaHostComponent, NewPasavuteCallbacks, PasavuteCallbacks, PasavuteLoansCallbacks, TopupCallbacks,
        YangaCallbacks, AddBeneficiaryComponent, BundleSharingComponent, ConfirmBeneficiaryComponent, FaqsComponent,
        GsmServicesActivityComponent, ReportIncidentComponent, KeepMyNumberComponent, ValidityCheckComponent, FeesComponent,
        ManageSavedAccountsComponent, MpambaStatementsComponent, DebitCardComponent, RatePlansActivityComponent, RateUsComponent, RemoveBrineLorOtpComponent,
        BrineLorComponent, SettingsNavigation, SettingsEvents, SettingsSection, AccountsEvents, AccountsDestination, AddPhoneNumberEvents,
        ConfirmAccountEvents, ConfirmSessionLogoutEvents, SessionsDestination, StatementsEvents, StreamingEvents, StreamsDestination {

    // Application-wide component, given unchanged to every ViewModelCBuilder this activity
    // creates. When this component is built through SessionComponent, it is the same object as
    // that component's parent, so the activity and its retained component share one root.
    public final AppComponent2 rootComponent;

    // The retained component that built this one, held by reference rather than copied. It is also
    // handed to every ViewModelCBuilder, so each builder sees the same retained component for as
    // long as this activity component lives.
    public final SessionComponent sessionComponent;

    // Self-reference read by the anonymous builder in fragmentComponentBuilder. It holds this
    // exact instance, so every ActivityComponent built from one AppComponent points at the same
    // object.
    public final AppComponent component = this;
    // Called by SessionComponent's activity builder with that component's parent and the component
    // itself.
    public AppComponent(AppComponent2 rootComponent, SessionComponent sessionComponent)
    {
        // Both references are stored exactly as passed and are not validated here. Because they
        // are final, this component stays tied to one root and one session for its whole lifetime.
        this.rootComponent = rootComponent;
        this.sessionComponent = sessionComponent;
    }

    // The activity-level view-model factory, which Hilt requests through the activity entry point.
    // Fragments reach it indirectly because ActivityComponent forwards to this method.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh key map and a fresh ViewModelCBuilder and wraps them in a new
        // factory. Maps.asMap yields a view in which every listed class name maps to true, and
        // LazyClassKeyMap.of lets that string-keyed map be looked up by Class. For example, a
        // lookup for LoginViewModel finds its name in the set and returns true, while a class
        // whose name is absent from the list has no entry in the map.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    // Each Hilt fragment's component is built from this activity's component
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder is returned on every call. It keeps no state, so reusing one gives the
        // same result as making another.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment argument is ignored and the builder is returned for chaining. The
                // resulting component is the same whichever fragment is passed, including null.
                return this;
            }

            // build uses nothing from the fragment call, so the order fragment-then-build is only
            // a convention. Calling build directly produces the same kind of component.
            @Override
            public FragmentComponent build() {
                // Each build wraps this AppComponent in a new ActivityComponent. Two builds give
                // two distinct objects that both forward to this instance.
                return new ActivityComponent(component);
            }
        };
    }

    // Hilt uses this builder to create view-model components, and its result pairs with the key
    // map from getViewModelKeys inside the factory built above.
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder is created on every call, always over the same root and session
        // components, so the view models built for this activity share those two parents.
        return new ViewModelCBuilder(rootComponent, sessionComponent);
    }

    // The 52 view models that Hilt's factory builds through ViewModelComponent, keyed by class.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The names are plain strings, so renaming or moving a class breaks its entry without a
        // compile error. Entries are sorted by simple class name in
        // character order, e.g. GSMServicesViewModel comes before GroupDepositViewModel because
        // uppercase sorts first.
        return LazyClassKeyMap.of(Maps.asMap(ImmutableSet.of("mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation.AccountActivationViewModel", "mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember.AddMemberViewModel", "mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AddPhoneNumberViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.BeneficiariesViewModel", "mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories.BundleCategoryViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingVM", "mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel", "mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordVM", "mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.ComboBundlesViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteViewModel", "mw.co.tnm.topup.tnmsmartapp.home.streaming.CurrentStreamViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardViewModel", "mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services.GSMServicesViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members.GroupMembersViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberVM", "mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups.ListGroupsViewModel", "mw.co.tnm.topup.tnmsmartapp.auth.LoginViewModel", "mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.Me2UViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantViewModel", "mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationsViewModel", "mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.compose.PasavuteTabViewModel", "mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel", "mw.co.tnm.topup.tnmsmartapp.auth.PinViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans.RatePlansViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.register.RegisterMpambaViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SendMoneyViewModel", "mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.SessionsViewModel", "mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.BrineLorViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.SmileMerchandiseViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileRewardViewModel", "mw.co.tnm.topup.tnmsmartapp.home.statements.StatementsViewModel", "mw.co.tnm.topup.tnmsmartapp.home.streaming.StreamingViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionsViewModel", "mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.TabViewModel", "mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersViewModel", "mw.co.tnm.topup.tnmsmartapp.auth.VerifyDeviceViewModel", "mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.ViewGroupViewModel", "mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.WithdrawViewModel"), name -> true));
    }
}
