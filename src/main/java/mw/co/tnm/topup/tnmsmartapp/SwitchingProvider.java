/*
 * A single javax.inject.Provider stands in for any of 52 view model bindings, chosen by an integer
 * id fixed at construction. get() switches on that id and assembles the matching view model. It
 * builds the repositories or remote sources from the API service on the app-level component,
 * adding the Application, a remote client, a data source, a player or a camera controller where a
 * view model needs them. ViewModelComponent creates one instance per id and registers it under a
 * class name, so the ids here and there must stay in step. An id with no case makes get() throw
 * AssertionError.
 */
package mw.co.tnm.topup.tnmsmartapp;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import javax.inject.Provider;

import mw.co.tnm.topup.tnmsmartapp.auth.LoginViewModel;
import mw.co.tnm.topup.tnmsmartapp.auth.PinViewModel;
import mw.co.tnm.topup.tnmsmartapp.auth.VerifyDeviceViewModel;
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabViewModel;
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.TabViewModel;
import mw.co.tnm.topup.tnmsmartapp.data.remote.ReportIncidentRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SendMoneyRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SessionRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.BrineLorRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmileBundlesRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmileMerchandiseRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.StreamingRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.TopUpRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.TransfersRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.WithdrawRemoteSource;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteMe2URepository;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteMpambaActivationRepository;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteNotificationsRepository;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePasavuteRepository;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePayBillsRepository;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePayMerchantRepository;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePinRepository;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteRateUsRepository;
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteReceiptsRepository;
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups.ListGroupsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SendMoneyViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.ViewGroupViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members.GroupMembersViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember.AddMemberViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileRewardViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.SmileMerchandiseViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.BeneficiariesViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation.AccountActivationViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.register.RegisterMpambaViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.WithdrawViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories.BundleCategoryViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.ComboBundlesViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.Me2UViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.compose.PasavuteTabViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingVM;
import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services.GSMServicesViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberVM;
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans.RatePlansViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.BrineLorViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordVM;
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AddPhoneNumberViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.SessionsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.statements.StatementsViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.streaming.CurrentStreamViewModel;
import mw.co.tnm.topup.tnmsmartapp.home.streaming.StreamingViewModel;
import mw.co.tnm.topup.tnmsmartapp.helpers.CameraController;

/**
 * Typed as Provider<Object> rather than Provider<ViewModel>, so any holder that needs a view-model
 * provider has to cast an instance to a raw Provider.
 */
public final class SwitchingProvider implements Provider<Object> {
    /**
     * App-level component that every case reads for apiServiceProvider, and some cases for app,
     * playerProvider or as the argument to AppComponent2's static create helpers; set once and
     * never replaced.
     */
    public final AppComponent2 appComponent;
    /**
     * Owning view-model component; only case 25 reads it, to reach the four camera-related
     * providers on its singletonC.
     */
    public final ViewModelComponent viewModelComponent;
    /**
     * Branch selector for get(); only the values 0 to 51 have a case, and any other value fails on
     * the first get() call rather than at construction.
     */
    public final int id;

    /**
     * Only stores its arguments, so creating a provider builds no view model or repository; all
     * that work waits until get() runs.
     */
    public SwitchingProvider(AppComponent2 appComponent, ViewModelComponent viewModelComponent, int i) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = i;
    }

    // Builds the view model that belongs to this provider's id.
    @Override
    public Object get() {
        // Nothing is cached between calls: every case returns a newly constructed view model, and
        // the repositories and sources passed in are newly constructed with new each time.
        // Arguments are evaluated left to right, so where a case calls apiServiceProvider.get()
        // more than once it does so in argument order.
        switch (this.id) {
            case 0:
                // Its repository class is also built, as a separate instance, for case 36.
                return new AccountActivationViewModel(
                        new RemoteMpambaActivationRepository(appComponent.apiServiceProvider.get())
                );
            case 1:
                // The plain shape most cases follow: one repository built around the API service
                // and nothing else.
                return new AccountsViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAccountsRepository(appComponent.apiServiceProvider.get())
                );
            case 2:
                // Also receives the Application, which provideApplication takes from
                // appComponent.app; cases 4, 19, 20, 22, 35, 38 and 50 obtain it the same way.
                return new AddMemberViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteAddMemberRepository(appComponent.apiServiceProvider.get()), ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.app)
                );
            case 3:
                // Built like case 1, but with the phone-number repository class instead of the
                // accounts one.
                return new AddPhoneNumberViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAddPhoneNumberRepository(appComponent.apiServiceProvider.get())
                );
            case 4:
                // Takes three arguments in this order: the remote client from AppComponent2's
                // static helper, an e-ticketing repository (the same class case 15 uses alone),
                // and the Application.
                return new BalancesViewModel(
                        AppComponent2.createRemoteClient(appComponent), new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteETicketingRepository(appComponent.apiServiceProvider.get()), ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.app)
                );
            case 5:
                // Single repository around the API service; no shared helpers.
                return new BeneficiariesViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBeneficiariesRepository(appComponent.apiServiceProvider.get())
                );
            case 6:
                // Single repository around the API service; no shared helpers.
                return new BundleCategoryViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundleCategoryRepository(appComponent.apiServiceProvider.get())
                );
            case 7:
                // Pairs the shared createRemoteClient helper with its own repository; cases 4, 19,
                // 24 and 43 call the same helper.
                return new BundleSharingVM(
                        AppComponent2.createRemoteClient(appComponent),
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundleSharingRepository(appComponent.apiServiceProvider.get())
                );
            case 8:
                // The same repository class is built again for case 42, where it sits beside a
                // second source.
                return new BundlesViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundlesRepository(appComponent.apiServiceProvider.get())
                );
            case 9:
                return new ChangePasswordVM(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteChangePasswordRepository(appComponent.apiServiceProvider.get())
                );
            case 10:
                // Uses the same repository class as case 14, so the two branches differ only in
                // the view model they return.
                return new ComboBundlesViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteGetBundlesRepository(appComponent.apiServiceProvider.get())
                );
            case 11:
                return new ConfirmGroupInviteViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteConfirmGroupInviteRepository(appComponent.apiServiceProvider.get())
                );
            case 12:
                // The only case that takes playerProvider; the same streaming source class backs
                // case 44 without the player.
                return new CurrentStreamViewModel(
                        appComponent.playerProvider.get(),
                        new StreamingRemoteSource(appComponent.apiServiceProvider.get())
                );
            case 13:
                // Single repository around the API service; no shared helpers.
                return new DebitCardViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteDebitCardRepository(appComponent.apiServiceProvider.get())
                );
            case 14:
                // Mirrors case 10's dependencies exactly; a change to that repository's
                // constructor touches both branches.
                return new DynamicTabViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteGetBundlesRepository(appComponent.apiServiceProvider.get())
                );
            case 15:
                // Its repository class also appears as the second argument of case 4.
                return new ETicketingViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteETicketingRepository(appComponent.apiServiceProvider.get())
                );
            case 16:
                return new FAQsViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteFAQRepository(appComponent.apiServiceProvider.get())
                );
            case 17:
                return new FeesViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteFeesRepository(appComponent.apiServiceProvider.get())
                );
            case 18:
                return new GSMServicesViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteGSMServicesRepository(appComponent.apiServiceProvider.get())
                );
            case 19:
                // The argument order is repository, remote client, Application, unlike case 4,
                // where the client comes first.
                return new GroupDepositViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteSendMoneyToGroupRepository(appComponent.apiServiceProvider.get()),
                        AppComponent2.createRemoteClient(appComponent),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.app)
                );
            case 20:
                // Gets no repository of its own; its data access comes from
                // createMudziwathuRemoteSource, which cases 22, 35 and 38 also call.
                return new GroupMembersViewModel(
                        AppComponent2.createMudziwathuRemoteSource(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.app)
                );
            case 21:
                // Single repository around the API service; no shared helpers.
                return new KeepMyNumberVM(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteKeepMyNumberRepository(appComponent.apiServiceProvider.get())
                );
            case 22:
                // Takes both a group-list repository and the shared source from
                // createMudziwathuRemoteSource, followed by the Application.
                return new ListGroupsViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupListRepository(appComponent.apiServiceProvider.get()), AppComponent2.createMudziwathuRemoteSource(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.app)
                );
            case 23:
                // Needs only createRemoteDataSource; cases 24, 39, 40 and 49 call the same helper.
                return new LoginViewModel(
                        AppComponent2.createRemoteDataSource(appComponent)
                );
            case 24:
                // The one case that uses both createRemoteClient and createRemoteDataSource, so a
                // change to either helper's signature reaches this branch.
                return new Me2UViewModel(
                        AppComponent2.createRemoteClient(appComponent), AppComponent2.createRemoteDataSource(appComponent), new RemoteMe2URepository(appComponent.apiServiceProvider.get())
                );
            case 25:
                // The only case that reads viewModelComponent. Its CameraController is assembled
                // from four providers on viewModelComponent.singletonC, which ViewModelComponent
                // sets to the same AppComponent2 it passes in here as appComponent. The first two
                // arguments match case 48.
                return new MerchantViewModel(
                        new TransfersRemoteSource(appComponent.apiServiceProvider.get()), new RemotePayMerchantRepository(appComponent.apiServiceProvider.get()),
                        new CameraController(viewModelComponent.singletonC.cameraProvider.get(), viewModelComponent.singletonC.imageLoaderProvider.get(), viewModelComponent.singletonC.cameraConfigProvider.get(), viewModelComponent.singletonC.cameraXProvider.get())
                );
            case 26:
                // Single repository around the API service; no shared helpers.
                return new NotificationsViewModel(
                        new RemoteNotificationsRepository(appComponent.apiServiceProvider.get())
                );
            case 27:
                // Shares its repository class with case 28; the two branches differ only in the
                // view model returned.
                return new PasavuteTabViewModel(
                        new RemotePasavuteRepository(appComponent.apiServiceProvider.get())
                );
            case 28:
                return new PasavuteViewModel(
                        new RemotePasavuteRepository(appComponent.apiServiceProvider.get())
                );
            case 29:
                // Shares its repository class with case 45.
                return new PayBillsViewModel(
                        new RemotePayBillsRepository(appComponent.apiServiceProvider.get())
                );
            case 30:
                // The same merchant repository class is also passed to cases 25 and 48.
                return new PayMerchantViewModel(
                        new RemotePayMerchantRepository(appComponent.apiServiceProvider.get())
                );
            case 31:
                // Single repository around the API service; no shared helpers.
                return new PinViewModel(
                        new RemotePinRepository(appComponent.apiServiceProvider.get())
                );
            case 32:
                // Single repository around the API service; no shared helpers.
                return new RatePlansViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteRatePlansRepository(appComponent.apiServiceProvider.get())
                );
            case 33:
                return new RateUsViewModel(
                        new RemoteRateUsRepository(appComponent.apiServiceProvider.get())
                );
            case 34:
                return new ReceiptsViewModel(
                        new RemoteReceiptsRepository(appComponent.apiServiceProvider.get())
                );
            case 35:
                // Follows the group-screen pattern: its own repository, then the shared
                // createMudziwathuRemoteSource result, then the Application.
                return new RegisterGroupViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteRegisterGroupRepository(appComponent.apiServiceProvider.get()), AppComponent2.createMudziwathuRemoteSource(appComponent),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.app)
                );
            case 36:
                // Built exactly like case 0, down to the repository class; only the returned view
                // model differs.
                return new RegisterMpambaViewModel(
                        new RemoteMpambaActivationRepository(appComponent.apiServiceProvider.get())
                );
            case 37:
                return new ReportIncidentViewModel(
                        new ReportIncidentRemoteSource(appComponent.apiServiceProvider.get())
                );
            case 38:
                // Like case 35 in shape, with a send-money source in the first position.
                return new SendMoneyViewModel(
                        new SendMoneyRemoteSource(appComponent.apiServiceProvider.get()), AppComponent2.createMudziwathuRemoteSource(appComponent),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.app)
                );
            case 39:
                // Combines a session source with the shared createRemoteDataSource result, in that
                // order.
                return new SessionsViewModel(
                        new SessionRemoteSource(appComponent.apiServiceProvider.get()), AppComponent2.createRemoteDataSource(appComponent)
                );
            case 40:
                // The shared data source comes first here, before its own remote source, which is
                // the reverse of case 39's order.
                return new BrineLorViewModel(
                        AppComponent2.createRemoteDataSource(appComponent), new BrineLorRemoteSource(appComponent.apiServiceProvider.get())
                );
            case 41:
                return new SmileMerchandiseViewModel(
                        new SmileMerchandiseRemoteSource(appComponent.apiServiceProvider.get())
                );
            case 42:
                // Reuses case 8's repository class and adds a second source that case 46 also
                // uses.
                return new SmileRewardViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundlesRepository(appComponent.apiServiceProvider.get()),
                        new SmileBundlesRemoteSource(appComponent.apiServiceProvider.get())
                );
            case 43:
                // The remote client comes first, then the statements repository, as in case 7.
                return new StatementsViewModel(
                        AppComponent2.createRemoteClient(appComponent),
                        new mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteStatementsRepository(appComponent.apiServiceProvider.get())
                );
            case 44:
                // Same source class as case 12, without the player.
                return new StreamingViewModel(
                        new StreamingRemoteSource(appComponent.apiServiceProvider.get())
                );
            case 45:
                // Reuses case 29's repository class for a different view model.
                return new SubscriptionsViewModel(
                        new RemotePayBillsRepository(appComponent.apiServiceProvider.get())
                );
            case 46:
                // Needs only the source class that case 42 takes as its second argument.
                return new TabViewModel(
                        new SmileBundlesRemoteSource(appComponent.apiServiceProvider.get())
                );
            case 47:
                return new TopUpViewModel(
                        new TopUpRemoteSource(appComponent.apiServiceProvider.get())
                );
            case 48:
                // Same two sources as the first two arguments of case 25, without the camera
                // controller.
                return new TransfersViewModel(
                        new TransfersRemoteSource(appComponent.apiServiceProvider.get()),
                        new RemotePayMerchantRepository(appComponent.apiServiceProvider.get())
                );
            case 49:
                // Dependencies identical to case 23: only the shared remote data source.
                return new VerifyDeviceViewModel(
                        AppComponent2.createRemoteDataSource(appComponent)
                );
            case 50:
                // Its own repository plus the Application, with no shared helper source, unlike
                // the other group screens.
                return new ViewGroupViewModel(
                        new mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteViewGroupRepository(appComponent.apiServiceProvider.get()),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.app)
                );
            case 51:
                // Reuses the transfers source class, as cases 25 and 48 do, next to its own
                // withdraw source.
                return new WithdrawViewModel(
                        new TransfersRemoteSource(appComponent.apiServiceProvider.get()), new WithdrawRemoteSource(appComponent.apiServiceProvider.get())
                );

            default:
                // Reached only for an id outside 0 to 51; the AssertionError carries the id, so
                // the bad value appears in its message.
                throw new AssertionError(this.id);
        }
    }
}
