/*
 * Shows the subscriber's home balances screen and routes the user to bundle, offer, Mpamba and
 * loyalty actions. Data enters in two ways. When the view is created, an already cached
 * MainActivity.subscriber is drawn at once; otherwise fetchBalances shows a loading dialog and
 * asks BalancesViewModel to refresh. Each view model LiveData observer stops the swipe spinner,
 * dismisses the shared loadingDialog and then reacts, with the balances observer calling
 * showBalances. showBalances fills every view, caches bundles, offers and usage on MainActivity,
 * and stores the account name and phone in preferences. The balancesShownOnCreate flag stops
 * onResume from drawing a second time right after onViewCreated has drawn.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.app.AlertDialog
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.MpambaWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersActivity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import mw.co.tnm.topup.tnmsmartapp.adapters.BundlesSessionsAdapter as BundlesAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.databinding.FragmentBalancesBinding
import androidx.compose.runtime.collectAsState
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventData
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingCard
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.UpdatesActivity
import mw.co.tnm.topup.tnmsmartapp.adapters.OffersAdapter
import mw.co.tnm.topup.tnmsmartapp.auth.LoginActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Offer
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.RedeemPoints
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileLoyaltyCard
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation.ActivateMpambaActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.register.RegisterMpambaActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.InternetBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.SmsBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.VoiceBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.SetMpambaPinActivity
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class BalancesFragment : BalancesFragmentBase() {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: FragmentBalancesBinding
    lateinit var viewModel: BalancesViewModel
    /**
     * Holds only the most recent dialog from showLoading, so a dismiss anywhere in this class
     * affects just that one instance.
     */
    var loadingDialog: AlertDialog? = null
    var defaultAdImages = intArrayOf(R.drawable.default_ad)
    /**
     * Set when onViewCreated draws cached balances, and consumed by the next onResume.
     */
    private var balancesShownOnCreate = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBalancesBinding.inflate(inflater, container, false)
        requireActivity().title = "Balances"

        // With balances already cached, no load is expected, so any leftover dialog is closed.
        if (MainActivity.subscriber != null) {
            loadingDialog?.dismiss()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (MainActivity.subscriber != null) {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            // On first creation onViewCreated runs before onResume, so the flag skips a duplicate
            // draw. When returning from another activity the flag is false, and the cached
            // subscriber is redrawn, which picks up any changes made there.
            if (balancesShownOnCreate) {
                balancesShownOnCreate = false
            } else {
                showBalances(MainActivity.subscriber)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[BalancesViewModel::class.java]
        // The e-ticketing entry card, with the events the view model loads
        binding.eTicketing.setContent { ETicketingCard(viewModel.eventsFlow.collectAsState().value.filterIsInstance<EventData>().flatMap { it.events }) }

        // A null cache means no balances are loaded yet, so a network refresh is started and the
        // balances observer draws the result later.
        if (MainActivity.subscriber == null) {
            fetchBalances()
        } else {
            loadingDialog?.dismiss()
            showBalances(MainActivity.subscriber)
            balancesShownOnCreate = true
        }

        // The label choice reads MainActivity.subscriber rather than the emitted value, so that
        // cache must be non-null here. Not registered gives the register text, registered but
        // inactive gives the activate text, and anything else gives view balance.
        viewModel.balances.observe(viewLifecycleOwner, { subscriber ->


            binding.swipeRefreshLayout.isRefreshing = false
            loadingDialog?.dismiss()
            showBalances(subscriber as Subscriber)


            if (isNotOnMpamba()) {
                binding.tvViewMpambaBalance.text = getString(R.string.register_mpamba)
            } else if (isMpambaInactive()) {
                binding.tvViewMpambaBalance.text = getString(R.string.activate_mpamba)
            } else {
                binding.tvViewMpambaBalance.text = getString(R.string.view_balance)
            }
        })

        // A purchase result triggers a fresh balance refresh so the new offer or bundle appears,
        // and the reply is shown to the user.
        viewModel.offer.observe(viewLifecycleOwner, {
            binding.swipeRefreshLayout.isRefreshing = false
            loadingDialog?.dismiss()
            viewModel.refresh()
            showMessage(it)

        })

        // The dialog cannot be dismissed by tapping outside it, so its one button is the only way
        // out, and that button always opens the PIN setup screen.
        viewModel.mpambaRegister.observe(viewLifecycleOwner, {
            binding.swipeRefreshLayout.isRefreshing = false
            loadingDialog?.dismiss()

            context?.let { context ->
                MaterialDialog(context).apply {
                    message(text = it)
                    cancelable(false)
                    negativeButton(text = "Okay") { dialog ->
                        dialog.cancel()
                        startActivity(Intent(context, SetMpambaPinActivity::class.java))
                    }
                }.show()
            }

        })

        // The label now shows the returned balance. The new listener replaces the one set in
        // showBalances, and tapping asks for the PIN again with showMpambaBalance as the callback.
        viewModel.mpambaBalance.observe(viewLifecycleOwner, {
            binding.swipeRefreshLayout.isRefreshing = false
            loadingDialog?.dismiss()

            binding.tvViewMpambaBalance.text = it as String
            binding.tvViewMpambaBalance.setOnClickListener { _ ->
                showPinDialogWithQuestion(it, "", ::showMpambaBalance)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            binding.swipeRefreshLayout.isRefreshing = false
            loadingDialog?.dismiss()

            showMessage(it)


        })

        // Clears every cached balance structure on MainActivity and the login flags and tokens
        // before opening the login screen, so a later session starts with a fetch instead of stale
        // data.
        viewModel.logout.observe(viewLifecycleOwner, {
            loadingDialog?.dismiss()
            MainActivity.subscriber = null
            MainActivity.bundles = null
            MainActivity.offers = null
            MainActivity.usage = null
            DateTimePhoneUtils.clearFlag("NEW_LOGIN")
            DateTimePhoneUtils.clearFlag("FRESH_LOGIN")
            DateTimePhoneUtils.clearPreference("DEVICE_GRANT_KEY")
            DateTimePhoneUtils.clearPreference("ACCESS_TOKEN")

            startActivity(Intent(activity, LoginActivity::class.java))
        })

        // Each menu view gets its own listener instance with a distinct integer code;
        // BalancesMenuClickListener decides what each code does.
        binding.tvMoreUsage.setOnClickListener(BalancesMenuClickListener(this, 1))

        binding.tvMoreOffers.setOnClickListener(BalancesMenuClickListener(this, 2))

        binding.tvMoreBalances.setOnClickListener(BalancesMenuClickListener(this, 3))

        binding.tvRecharge.setOnClickListener(BalancesMenuClickListener(this, 4))

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh reuses fetchBalances, so it also shows the loading dialog, and the
        // observers reset isRefreshing when a result or error arrives.
        binding.swipeRefreshLayout.setOnRefreshListener { fetchBalances() }

        binding.tvSwitchAccount.setOnClickListener(BalancesMenuClickListener(this, 5))

        binding.tvViewStatements.setOnClickListener(BalancesMenuClickListener(this, 6))

        binding.layoutWithdraw.setOnClickListener { startActivity(Intent(activity, MpambaWithdrawActivity::class.java)) }

        binding.layoutSendMoney.setOnClickListener { startActivity(Intent(activity, TransfersActivity::class.java)) }

        binding.layoutPayBills.setOnClickListener { startActivity(Intent(activity, PayBillsActivity::class.java)) }

        binding.rvBalances.addItemDecoration(
            DividerItemDecoration(
                binding.rvBalances.context,
                LinearLayoutManager(context).orientation
            )
        )

    }

    /**
     * Uses !! on the cached subscriber, so it throws if called before balances are cached.
     */
    fun isMpambaInactive(): Boolean {
        return !(MainActivity.subscriber!!.mpamba.isActiveOnMpamba)
    }

    fun isNotOnMpamba(): Boolean {
        return !(MainActivity.subscriber!!.mpamba.isOnMpamba)
    }

    fun fetchBalances() {
        showLoading("Getting balances...")
        viewModel.refresh()
    }

    /**
     * Builds a new dialog on every call and overwrites loadingDialog without dismissing the
     * previous one.
     */
    fun showLoading(message: String) {
        loadingDialog = SpotsDialog.Builder()
            .setContext(activity)
            .setMessage(message)
            .build()
        loadingDialog?.show()
    }

    /**
     * Draws one Subscriber into the views and refreshes the MainActivity caches that other screens
     * read. It runs for both cached and freshly fetched data.
     */
    fun showBalances(balances: Subscriber?) {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        val updates = balances?.updates
        var currentVersionCode = 0

        // If the package lookup fails, the version stays 0, which is below any positive minimum
        // and so leads to the update screen.
        try {
            val packageInfo = activity?.packageManager?.getPackageInfo(activity!!.packageName, 0)
            currentVersionCode = packageInfo?.versionCode ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Forces an update when the installed version is below the server minimum. For example,
        // installed 12 against min "15" opens UpdatesActivity. This needs updates.android.min to
        // be present and numeric, because !! and toInt throw otherwise.
        if (currentVersionCode < updates?.android?.min!!.toInt()) {
            //Some updates are there force users to update
            val intent = Intent(activity, UpdatesActivity::class.java)
            startActivity(intent)
        }


        // Before the Mpamba balance arrives, a tap only acts for unregistered users, where
        // isNotRegisteredOrActive shows the register dialog.
        binding.tvViewMpambaBalance.setOnClickListener {
            if (isNotOnMpamba()) {
                isNotRegisteredOrActive()
            }
        }

        // Creates the lazily initialised PIN setup message holder
        viewModel.mpambaRegister

        // The cast assumes the host activity is MainActivity. A zero count leaves the badge as it
        // was.
        if (balances != null) {
            val notificationCount = balances.notificationCounter
            val handler = (activity as MainActivity)

            if (notificationCount > 0) {
                handler.notificationBadge?.visibility = View.VISIBLE
                handler.notificationBadge?.text = notificationCount.toString()
            }
        }



        val offers = ArrayList<Offer>()

        //Image Loader
        if (balances?.ads?.images.isNullOrEmpty()) {
            binding.carouselView.setImageListener { _, imageView ->
                imageView.setImageResource(defaultAdImages[0])
            }
            binding.carouselView.pageCount = defaultAdImages.size
        } else {
            binding.carouselView.setImageListener { position, imageView ->
                Picasso.get().load(balances?.ads?.images?.get(position)).error(defaultAdImages[0]).into(imageView)
            }
            binding.carouselView.pageCount = balances?.ads?.images?.size!!
        }

        /*Handle Postpaid Balances*/
        if (balances?.accountType.toString() == "POSTPAID" && balances != null && balances.canViewAccountInfo) {
            binding.layoutPostpaidBalances.visibility = View.VISIBLE

            binding.tvOutstandingBalance.text = balances.balances.otherBalances.outstandingBalance
            binding.tvOpeningBalance.text = balances.balances.otherBalances.openingBalance
            binding.tvCurrentMonthBalance.text = balances.balances.otherBalances.currentMonthBalance
        }

        binding.tvAccountType.text = balances?.accountType.toString()
        binding.tvPhone.text = balances?.primaryAccount?.phone
        binding.tvAmount.text = balances?.balances?.balance?.value


        // The name and phone are saved for use elsewhere; each goes through its own editor and
        // apply.
        SmartApp.preferences?.edit()?.let { it.putString("ACCOUNT_NAME_KEY", balances?.primaryAccount?.name); it.apply() }
        SmartApp.preferences?.edit()?.let { it.putString("PHONE_NUMBER_KEY", balances?.primaryAccount?.phone); it.apply() }

        //Handle loading of offers for display on home
        balances?.offer?.let { offersList ->
            offersList.forEach {
                if (it.displayOnHome == 1) offers.add(it)
            }
        }

        // This method never makes the offers section visible again once it is hidden.
        if (balances?.offer.isNullOrEmpty() || offers.isEmpty()) {
            binding.tvOffersLbl.visibility = View.GONE
            binding.cvOffers.visibility = View.GONE
        }

        MainActivity.bundles = balances?.balances?.bundles

        // Buying shows a loading dialog. The result comes back through the offer observer, which
        // triggers a refresh.
        val onBundleSelected: (String) -> Unit = { code -> showLoading("Buying offer..."); viewModel.buyOffer(code) }

        val subsc = MainActivity.subscriber

        // The loyalty card reads MainActivity.subscriber rather than the balances argument, and it
        // is drawn only when a smile balance exists.
        subsc?.balances?.smileBalance?.let { smileRewards ->
            binding.smileLoyalty.setContent {
                SmileLoyaltyCard(balance = smileRewards) {
                    //Redeem Points
                    val intent = Intent(activity, RedeemPoints::class.java)
                    startActivity(intent)
                }
            }

        }


        //Initialize recyclerview adapter for offers
        binding.rvOffers.layoutManager = LinearLayoutManager(activity)
        binding.rvOffers.adapter = OffersAdapter(offers, onBundleSelected)

        binding.rvBalances.layoutManager = LinearLayoutManager(activity)


        //Initialize recyclerview adapter
        val onBundleUnsubscribe: (String, String) -> Unit = { code, name ->
            val message = getString(R.string.unsubscribe, name)
            val description = getString(R.string.do_you_want_to_unsubscribe)
            context?.let {
                MaterialDialog(it).apply {
                    title(text = message)
                    message(text = description)
                    positiveButton(text = "Yes") {
                        showLoading(getString(R.string.unsubscribing))
                        viewModel.unsubscribeBundle(code)
                    }
                    negativeButton(text = "No")
                }.show()
            }
        }

        // Categories are matched without regard to case ("DATA" opens the internet bundles). Any
        // other category does nothing.
        val onBundleBuy: (String) -> Unit = {
            val bundleCategory = it
            if (bundleCategory.equals("Data", true)) {
                activity?.startActivity(Intent(activity, InternetBundlesActivity::class.java))
            } else if (bundleCategory.equals("Voice", true)) {
                activity?.startActivity(Intent(activity, VoiceBundlesActivity::class.java))
            } else if (bundleCategory.equals("sms", true)) {
                activity?.startActivity(Intent(activity, SmsBundlesActivity::class.java))
            }
        }

        // An empty bundle list shows the default internet card with 0MB and a buy shortcut. A
        // non-empty list shows the list. A null list matches neither branch and leaves visibility
        // unchanged.
        if (balances?.balances?.bundles?.isEmpty() == true) {
            binding.rvBalances.visibility = View.GONE
            binding.tvMoreBalances.visibility = View.GONE
            binding.defaultBalanceCard.visibility = View.VISIBLE
            binding.defaultBalance.tvInternet.text = getString(R.string.internet)
            binding.defaultBalance.tvBuy.text = getString(R.string.buy)
            binding.defaultBalance.tvMb.text = getString(R.string._0mb)
            binding.defaultBalance.tvBuy.setOnClickListener {
                startActivity(Intent(activity, InternetBundlesActivity::class.java))
            }
        } else if (!balances?.balances?.bundles.isNullOrEmpty()) {
            binding.rvBalances.visibility = View.VISIBLE
            binding.tvMoreBalances.visibility = View.VISIBLE
            binding.defaultBalanceCard.visibility = View.GONE
        }

        binding.rvBalances.adapter = BundlesAdapter(balances?.balances?.bundles, onBundleUnsubscribe, onBundleBuy)

        /*Cache Usage*/
        MainActivity.usage = balances?.usage
        MainActivity.offers = balances?.offer

        /*Usage part*/
        val usage = balances?.usage
        // Postpaid accounts have no recharge option and instead show their plan limits and usage
        // bar.
        if (balances?.accountType.toString() == "POSTPAID") {
            binding.tvRecharge.visibility = View.GONE
            binding.layoutRecharge.visibility = View.GONE
            binding.layoutPostpaidLimits.visibility = View.VISIBLE

            /*Handle POSTPAID balances*/
            binding.lblPlan.visibility = View.VISIBLE
            // The percentage is truncated, not rounded: "73.6" becomes "73" and then 73. A null
            // value becomes the text null, which toInt rejects with NumberFormatException.
            binding.pbPercentage.setProgress(usage?.plan?.usagePercentage.toString().trim().substringBefore(".").toInt())
            // parseColor needs a colour string such as "#RRGGBB". A null or unknown string throws.
            binding.pbPercentage.indicatorColor[0] = Color.parseColor(usage?.plan?.color)

            binding.tvCreditLimit.text = usage?.plan?.creditLimit
            binding.tvYourCurrentUsage.text = usage?.plan?.currentUsage
            binding.tvYourBillLimit.text = usage?.plan?.billLimit
            binding.tvYourCurrentBalance.text = usage?.plan?.currentBalance
        }

        // The usage figures are drawn for every account type.
        binding.tvUsageData.textSize = 25f
        binding.tvUsageData.text = usage?.data?.total
        binding.tvVoiceUsage.text = usage?.voice?.value
        binding.tvSmsUsage.text = usage?.sMS?.value
    }

    /**
     * Returns true and shows a dialog when the user is unregistered or inactive on Mpamba, and
     * false with no dialog otherwise. The register branch passes a null positive text, while the
     * activate branch supplies its own.
     */
    fun isNotRegisteredOrActive(): Boolean {
        var title = ""
        var message = ""
        var positiveText: String? = null

        val positiveAction = if (isNotOnMpamba()) {
            title = getString(R.string.register_mpamba_title)
            message = getString(R.string.register_mpamba_message)

            fun() {
                startActivity(Intent(activity, RegisterMpambaActivity::class.java))
            }

        } else if (isMpambaInactive()) {
            title = getString(R.string.activate_mpamba_title)
            message = getString(R.string.activate_mpamba_message)
            positiveText = getString(R.string.activate)

            fun() {
                startActivity(Intent(activity, ActivateMpambaActivity::class.java))
            }
        } else {
            return false
        }

        showMpambaActionDialog(title, message, positiveText, positiveAction)
        return true
    }


    /**
     * Rejects PINs shorter than four characters, so "123" fails and "1234" proceeds. The balance
     * or an error arrives later through the mpambaBalance or errorMessage observer, not through
     * the empty callback.
     */
    private fun showMpambaBalance(pin: String) {
        if (pin.isEmpty() || pin.length < 4) {
            showValidationMessage("Please enter correct PIN")

            return
        }

        showLoading("Checking balance...")
        viewModel.getMpambaBalance(pin) {}

    }

    /**
     * Closes a showing dialog so its window does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The view can be destroyed without the fragment (for example, on the back stack), so the
     * dialog is also closed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
