/*
 * Shows the packages of a chosen telco bundle, narrowed by validity, amount and bundle type, and
 * sends the user on to payees, a filter screen or a scheduled payment. onViewReady reads the
 * validity and amount filters from the view model; once the heading animation ends it sets up the
 * list, the validity tabs and the flow collectors. Each list emission or tab change goes through
 * updateFilters or updateAdapter, which pass the current list and all three filters to the
 * adapter. View-model events open dialogs or navigate, and each navigation plays the out-animation
 * first. The companion object builds string constants at runtime with decoders that call helper
 * methods found by reflection.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentBundlePackagesDetailBinding
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter.PackageDetailsAdapter
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.CharPermuter
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The binding inflater is passed to the base class, so `binding` comes from there and is valid
 * only while the view exists.
 */
class BundlePackagesDetailFragment :
    BaseFragmentVBDIBP<FragmentBundlePackagesDetailBinding, BundlePackagesDetailsVM>(
        FragmentBundlePackagesDetailBinding::inflate
    ) {

    /**
     * Scoped to the hosting activity, so the bottom-menu selection set here is shared with the
     * activity and other fragments.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Provided by Koin and scoped to this fragment. It owns the package list flow, the selected
     * validity and amount, and the event stream this fragment reacts to.
     */
    override val viewModel: BundlePackagesDetailsVM by viewModel()

    /**
     * setupTabs reads this list. Each title becomes one tab, and a tab's position is its index
     * here.
     */
    internal var tabTitles: List<String> = emptyList()

    /**
     * Both are lateinit, so onViewReady must assign them before anything calls updateAdapter.
     * Otherwise reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var validityFilter: String
    private lateinit var amountFilter: String
    /**
     * Stays null until a bundle-type tab or validity collection sets it. Null is passed to the
     * adapter as-is.
     */
    private var bundleTypeFilter: String? = null

    /**
     * Seven entries, each decoded once when the fragment is constructed. The numeric arguments
     * come from platform calls at runtime rather than literals.
     */
    val desiredOrder: List<String> = listOf(
        decoded { decodeBytes(byteArrayOf(), null, 127 - ExpandableListView.getPackedPositionForGroup(0).sign, null, it) },
        decoded { decodeBytes(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, it) },
        decoded { decodeChars(ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf(), it) },
        decoded { decodeBytes(byteArrayOf(), null, TextUtils.getCapsMode("", 0, 0) + 127, null, it) },
        decoded { decodeChars(TextUtils.getOffsetAfter("", 0), charArrayOf(), it) },
        decoded { decodeBytes(byteArrayOf(), null, SystemClock.elapsedRealtime().sign + 126, null, it) },
        decoded { decodeChars(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), it) }
    )

    /**
     * Entry point from the base fragment. It sets the title, bottom-nav selection and filters
     * right away, and defers the list and tab wiring until the heading has animated in.
     */
    override fun onViewReady() {
        showTitleSubtitle(
            MobileHelper.TelcoType.getTelcoTitle(viewModel.telcoName)
        )
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        // Filters are copied here, before buildIn, so the lateinit fields already hold values when
        // the deferred setup first calls updateAdapter.
        validityFilter = viewModel.selectedPackageValidity.value
        amountFilter = viewModel.selectedPackageAmount.toString()
        // onViewReadyFragment runs as the completion callback of the heading animation, not
        // inline.
        buildIn(AnimModel(heading, ComponentAnimation.HEADING)) {
            onViewReadyFragment()
        }

        // Whenever the adapter publishes a new list, the view jumps back to the top. A changed
        // filter then shows its results from the first item.
        packageDetailsAdapter.setOnListUpdated {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Order matters. The recycler needs its adapter before the collectors in eventObservers push
     * items. filterBundleType comes last so its collector starts after the rest is wired.
     */
    private fun onViewReadyFragment() {
        setupRecyclerView()
        setupFilters()
        eventObservers()
        // The argument is the current validityFilter value, captured at this call.
        filterBundleType(validityFilter)
    }

    /**
     * Starts a collector that reapplies the bundle-type filter on every list emission. The
     * parameter is captured when this method is called, so later changes to the field do not reach
     * an existing collector. handleEvent starts a new collector instead.
     */
    private fun filterBundleType(validityFilter: String) {
        // repeatWhenStarted restarts this block each time the lifecycle reaches STARTED.
        // collectLatest cancels the previous item's handling when a newer list arrives.
        repeatWhenStarted {
            viewModel.packagesDetailList.collectLatest {
                val validity = validityFilter
                updateBundleTypeFilter(validity)
            }
        }
    }

    /**
     * Sets up the package list. Each child the layout manager draws gets a stack-from-top entry
     * animation.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Item animations are turned off here, and the layout manager's per-child buildIn
            // animation is used instead.
            itemAnimator = null
            adapter = packageDetailsAdapter
            layoutManager = UBLLinearLayoutManager(
                requireContext(),
                onChildDrawn = {
                    buildIn(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it))
                }
            )
        }
    }

    /**
     * lazy means the adapter is built on first access, whether from onViewReady or
     * setupRecyclerView, and one instance is shared by both.
     */
    private val packageDetailsAdapter: PackageDetailsAdapter by lazy {
        PackageDetailsAdapter { packageSelected ->
            validityClickedOrRecycler(packageSelected)
        }
    }

    /**
     * Tapping a package only tells the view model. Any navigation that follows arrives back as an
     * event through handleEvent.
     */
    private fun validityClickedOrRecycler(packageSelected: MobilePackagesResponse) {
        viewModel.recyclerItemClicked(packageSelected)
    }

    /**
     * Builds the bundle-type tabs from tabTitles and selects one to start with. Index 0 is the
     * fallback position, so tabTitles must hold at least one title before this runs.
     */
    internal fun setupTabs() {
        binding.apply {
            tabTitles.forEachIndexed { index, title ->
                val tab = tabLayout.newTab().apply {
                    // Each tab uses a custom layout, so its text and style live in the tabText
                    // view and not in the tab's own title.
                    setCustomView(R.layout.bnp_fragment_custom_tab)
                    customView?.findViewById<TextView>(R.id.tabText)?.text = title
                }
                tabLayout.addTab(tab)
            }
            // Picks the starting tab by matching the remembered filter to a title, ignoring case.
            // For example, with titles ["All", "Daily"] and a saved filter "daily", indexOfFirst
            // gives 1. A filter matching no title gives -1, which takeIf turns into null, so 0 is
            // used.
            val selectedTabText = MobileHelper.TelcoBundles.getSelectedFilter().toString()
            // An empty filter string skips the search and goes straight to the first tab.
            val tabPositionToSelect = if (selectedTabText.isNotEmpty()) {
                tabTitles.indexOfFirst {
                    it.equals(
                        selectedTabText,
                        ignoreCase = true
                    )
                }.takeIf { it >= 0 }
                    ?: 0 // Default to 0 if not found
            } else {
                0
            }
            // The selected style and the bundle-type filter are applied by hand here. The
            // selection listener is added only further down, so this first select does not call
            // validityFilterClicked on the view model.
            tabLayout.getTabAt(tabPositionToSelect)?.select()
            updateSelectedTabUI(tabPositionToSelect)
            // Sets bundleTypeFilter to the chosen title and refreshes the list with it.
            updateBundleTypeFilter(tabTitles[tabPositionToSelect])
            // Posted so it runs after layout, when the tab views exist. TabLayout's first child is
            // its strip of tab views, and the last child of that strip gets an end margin of
            // _20sdp. The tab is then selected again after the margin change.
            tabLayout.post {
                with(
                    (tabLayout.getChildAt(0) as LinearLayout).let { layout ->
                        layout.getChildAt(layout.childCount - 1)
                    }
                ) {
                    (layoutParams as LinearLayout.LayoutParams).let {
                        it.marginEnd =
                            this@BundlePackagesDetailFragment.resources.getDimensionPixelSize(R.dimen._20sdp)
                        layoutParams = it
                    }
                }
                tabLayout.getTabAt(tabPositionToSelect)?.select()
            }

            // From here on, a user's tab choice restyles the tab, updates the bundle-type filter,
            // tells the view model about it and redraws the list.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val selectedTabIndex = tab.position
                    updateSelectedTabUI(selectedTabIndex)
                    updateBundleTypeFilter(tabTitles[selectedTabIndex])
                    viewModel.validityFilterClicked(tabTitles[selectedTabIndex])
                    updateFilters()
                }

                // Puts back the unselected background and grey text. context?.let skips the colour
                // change when the fragment is no longer attached.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val textView = tab.customView?.findViewById<TextView>(R.id.tabText)
                    textView?.setBackgroundResource(R.drawable.unselected_tab_background)
                    context?.let { textView?.setTextColor(ContextCompat.getColor(it, R.color.shuttle_grey)) }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Styles the tab at the given index as selected. A missing tab or custom view makes the whole
     * chain a no-op.
     */
    private fun updateSelectedTabUI(selectedTabIndex: Int) {
        binding.tabLayout.getTabAt(selectedTabIndex)?.customView?.findViewById<TextView>(R.id.tabText)
            ?.apply {
                setBackgroundResource(R.drawable.selected_tab_background) // Apply the background
                binding.root.context?.let {
                    setTextColor(ContextCompat.getColor(it, R.color.tab_text)) // Apply text color
                }
            }
    }

    /**
     * Sets up the validity tabs in both directions: user taps go to the view model, and the view
     * model's stored validity is reflected back into the selected tab. It also wires the filter
     * button.
     */
    private fun setupFilters() {
        binding.apply {
            packageFilterTabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Maps tab position to a validity value. For example, position 2 gives
                        // VALIDITY_WEEKLY, and any position past 3 falls back to VALIDITY_ALL.
                        val validityPreference = when (tab.position) {
                            0 -> {
                                MobileHelper.TelcoBundles.VALIDITY_ALL.value
                            }

                            1 -> {
                                MobileHelper.TelcoBundles.VALIDITY_MONTHLY.value
                            }

                            2 -> {
                                MobileHelper.TelcoBundles.VALIDITY_WEEKLY.value
                            }

                            3 -> {
                                MobileHelper.TelcoBundles.VALIDITY_DAILY.value
                            }

                            else -> {
                                MobileHelper.TelcoBundles.VALIDITY_ALL.value // Default to ALL
                            }
                        }
                        // The view model gets the choice first. The list is then refreshed with
                        // the filters held in this fragment.
                        viewModel.validityClicked(validityPreference)
                        updateFilters()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                }
            )

            // Runs on each start. It maps the stored validity back to a tab index: WEEKLY gives 2,
            // and an unknown value gives 0.
            repeatWhenStarted {
                val selectedPackageValidity = viewModel.selectedPackageValidity.value
                val selectedTabIndex = when (selectedPackageValidity) {
                    MobileHelper.TelcoBundles.VALIDITY_ALL.value -> {
                        0
                    }

                    MobileHelper.TelcoBundles.VALIDITY_MONTHLY.value -> {
                        1
                    }

                    MobileHelper.TelcoBundles.VALIDITY_WEEKLY.value -> {
                        2
                    }

                    MobileHelper.TelcoBundles.VALIDITY_DAILY.value -> {
                        3
                    }

                    else -> {
                        0 // Default to ALL
                    }
                }
                // Only selects when the index differs, so an index that already matches causes no
                // listener call or refresh. A select here does fire the listener above, which
                // sends the same validity back to the view model.
                if (packageFilterTabLayout.selectedTabPosition != selectedTabIndex) {
                    packageFilterTabLayout.getTabAt(selectedTabIndex)?.select()
                    updateFilters()
                }
            }

            // The click is handled inside launchWhenStarted, so it runs only while the fragment is
            // at least started.
            filterPackageBtn.setOnClickListener {
                launchWhenStarted {
                    navigateToFilter()
                }
            }
        }
    }

    /**
     * Two independent collectors. One redraws the adapter on every list emission, the other
     * dispatches one-off view-model events. Both restart on each start.
     */
    private fun eventObservers() {
        repeatWhenStarted {
            viewModel.packagesDetailList.collectLatest {
                updateAdapter(it)
            }
        }

        repeatWhenStarted {
            // collectLatest cancels the handling of a previous event if a new one arrives before
            // it finishes.
            viewModel.bundlePackagesDetailsEvent.collectLatest {
                handleEvent(it)
            }
        }
    }

    /**
     * Handles each kind of view-model event. Navigation cases run the out-animation before
     * navigating. The validity case changes local filter state and redraws.
     */
    private fun handleEvent(event: BundlePackagesDetailsVM.BundlePackagesDetailsEvent) {
        when (event) {
            is BundlePackagesDetailsVM.BundlePackagesDetailsEvent.ShowErrorMessage -> {
                // An OK-only dialog whose callback does nothing. It is shown on the child fragment
                // manager, so it belongs to this fragment.
                DialogBox.ok(event.errorMessage) {}
                    .show(childFragmentManager)
            }

            is BundlePackagesDetailsVM.BundlePackagesDetailsEvent.NavigateToDisplayBundlePayees -> {
                val action =
                    BundlePackagesDetailFragmentDirections.actionBundlePackagesDetailToDisplayPayeeFragment(
                        paymentMode = event.paymentMode
                    )
                // Navigation happens only in the animation's end callback, so the views animate
                // out before the destination replaces them.
                buildOutAnimation(true) { handleEventNavigate(action) }
            }

            is BundlePackagesDetailsVM.BundlePackagesDetailsEvent.NavigateToFilterPackages -> {
                val action = BundlePackagesDetailFragmentDirections
                    .actionBundlePackagesDetailToFilterPackages(
                        paymentMode = event.paymentMode
                    )
                buildOutAnimation(true) { handleEventNavigate(action) }
            }

            is BundlePackagesDetailsVM.BundlePackagesDetailsEvent.NavigateToScheduleNewPayments -> {
                // Builds the schedule arguments: the payment type is BILLS with the telco-packages
                // bill type, and the bundle name and outside amount come from the event.
                val scheduleContent = ScheduleContent(
                    SPType.BILLS,
                    BillType.TELCO_PACKAGES.value
                )
                val selectedRegisteredCompany = SelectedRegisteredCompany(
                    event.scheduleBill,
                    null,
                    scheduleContent,
                    event.outsideAmount,
                    event.telcoBundleName
                )
                // The nested schedule-payment graph is the target. The parcel goes in a Bundle
                // under a decoded key, not through generated directions.
                val paymentSchedulePaymentGraph = R.id.payment_schedule_payment_graph
                val bundle = Bundle().apply {
                    putParcelable(
                        decoded { decodeChars(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), it) },
                        selectedRegisteredCompany
                    )
                }

                // Runs the navigate call while the nested graph's start destination points at
                // paySchedulePaymentFragment, so the graph opens on that screen.
                this.temporarilyChangeNestedGraphStartDestination(
                    paymentSchedulePaymentGraph,
                    R.id.paySchedulePaymentFragment
                ) {
                    findNavController().navigate(paymentSchedulePaymentGraph, bundle)
                }
            }

            is BundlePackagesDetailsVM.BundlePackagesDetailsEvent.ValidityPreferenceChanged -> {
                // The field is updated before filterBundleType is called, because that method
                // captures its argument. A new collector therefore reapplies the bundle-type
                // filter along with the new validity.
                validityFilter = event.selectedValidityPref
                filterBundleType(validityFilter)
                updateFilters()
            }
        }
    }

    private fun handleEventNavigate(action: NavDirections) =
        findNavController().navigate(action)

    /**
     * Records the chosen bundle type and redraws at once with the current list, without waiting
     * for a new emission.
     */
    private fun updateBundleTypeFilter(selectedTabTitle: String) {
        bundleTypeFilter = selectedTabTitle
        updateFilters()
    }

    /**
     * Reapplies all filters to the list the view model holds now. Every tab and validity change
     * comes through here.
     */
    private fun updateFilters() {
        viewModel.packagesDetailList.value.let { list ->
            updateAdapter(list)
        }
    }

    /**
     * Passes the raw list and the three filter values to the adapter's setItems. A null list is
     * passed on as null.
     */
    private fun updateAdapter(it: List<MobilePackagesResponse>?) {
        packageDetailsAdapter.setItems(
            it,
            validityFilter,
            amountFilter,
            bundleTypeFilter
        )
    }

    /**
     * Animates out the heading, the shared button and the four content views. onAnimationEnd runs
     * once this finishes.
     */
    override fun buildOutAnimation(extendedBackPress: Boolean, onAnimationEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(
                    heading,
                    ComponentAnimation.HEADING
                ),
                AnimModel(
                    genericButton,
                    ComponentAnimation.GEN_BUTTON
                ),
                AnimModel(
                    binding.packageFilterTabLayout,
                    ComponentAnimation.CARD
                ),
                AnimModel(
                    binding.filterPackageBtn,
                    ComponentAnimation.CARD
                ),
                AnimModel(
                    binding.recyclerView,
                    ComponentAnimation.CARD
                ),
                AnimModel(
                    binding.tabLayout,
                    ComponentAnimation.CARD
                )
            ),
            extendedBackPress,
            onAnimationEnd
        )
    }

    /**
     * Back press plays the same out-animation and pops the back stack only when it finishes.
     */
    override fun onBackPress() {
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

    private fun navigateToFilter() = launchWhenStarted {
        findNavController()
    }

    companion object {
        // Tables and switches used by the string decoders below
        private val NAME_BYTES = byteArrayOf()
        /**
         * Remapped character by character in decodeBytes before use. When it is null, no remapping
         * happens and the decoders index it as it stands.
         */
        private val ALPHABET: CharArray? = charArrayOf()
        /**
         * Passed to a reflectively resolved helper whose Int result is subtracted from every
         * character decodeBytes produces.
         */
        private val TABLE_SEED = 2083946382
        private val USE_CHAR_TABLE = true
        private val USE_BYTE_TABLE = true
        /**
         * Used twice in decodeChars: XOR-ed with a second constant as the permutation key, and
         * passed unchanged to the per-character helper.
         */
        private val CHAR_KEY = 7780620161539550710L

        // Runs a decoder into a one-element output array and returns the interned result.
        private fun decoded(decode: (Array<Any?>) -> Unit): String {
            // The decoder must write a String into out[0]. Anything else there makes the cast
            // throw. intern() makes equal results share one instance.
            val out = arrayOfNulls<Any>(1)
            decode(out)
            return (out[0] as String).intern()
        }

        // Decodes a string from a permuted char array; each character is resolved through a reflectively loaded helper.
        private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The first four permuted characters are not output. Each later character is rebuilt
            // from itself XOR-ed with one of those four.
            val state = CharPermuter()
            val decoded = CharPermuter.permute(CHAR_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
            state.position = 4
            // This method never advances state.position itself. The second helper call receives
            // state and runs once per pass.
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                val position = state.position
                // The key character comes from position % 4. For example, position 6 is XOR-ed
                // with index 2, and offset is 6 − 4 = 2.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CHAR_KEY
                val value = try {
                    // A cached Method is used when present, otherwise it is resolved. invoke with
                    // a null receiver means a static method is called.
                    val method = MethodLookup.cached(-212998403)
                        ?: MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 58,
                            5 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            (Color.rgb(0, 0, 0) + 16831001).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0x31, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets the helper's own exception reach the caller.
                    throw e.cause ?: e
                }
                decoded[position] = value
                try {
                    val method = MethodLookup.cached(1863778244)
                        ?: MethodLookup.resolve(
                            View.MeasureSpec.getSize(0) + 60,
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (SystemClock.elapsedRealtimeNanos().sign + 43248).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Offset 4 drops the four key characters, so the result is size − 4 characters long.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes a string by indexing a remapped alphabet with bytes, ints or chars, read back to front.
        private fun decodeBytes(bytes: ByteArray?, ints: IntArray?, shift: Int, chars: CharArray?, out: Array<Any?>) {
            // state holds the current index and length, so the helper calls below can read and
            // change them.
            val state = IntPair()
            var alphabet = ALPHABET
            if (alphabet != null) {
                val length = alphabet.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = alphabet[i]
                    // Each alphabet character is replaced by the helper's result for its code,
                    // giving a mapped copy of the same length.
                    val value = try {
                        val method = MethodLookup.cached(884647761)
                            ?: MethodLookup.resolve(
                                47 - KeyEvent.getModifierMetaStateMask().toByte(),
                                KeyEvent.keyCodeFromString("") + 6,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                alphabet = mapped
            }
            val seed = TABLE_SEED
            // The subtrahend is computed once per call from TABLE_SEED and applied to every output
            // character.
            val subtrahend = try {
                val method = MethodLookup.cached(-527748713) ?: run {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val nameLength = NAME_BYTES.size.toByte()
                    MethodLookup.resolve(
                        535 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        3 - Color.argb(0, 0, 0, 0),
                        packedGroup.sign.toChar(),
                        1592218633,
                        false,
                        methodName(0, nameLength, (nameLength - 4).toByte().toShort()),
                        arrayOf<Class<*>>(java.lang.Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // USE_BYTE_TABLE is true, so each call decodes from bytes here and returns before the
            // other branches.
            if (USE_BYTE_TABLE) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Input is read back to front. With 3 bytes, index 0 reads bytes[2] and index
                    // 2 reads bytes[0]. Each byte plus shift selects an alphabet entry, and the
                    // subtrahend is taken from its code.
                    result[state.index] =
                        (alphabet!![bytes[state.length - 1 - state.index] + shift].code - subtrahend).toChar()
                    // state.index is not incremented in this loop's body. The helper call gets
                    // state on every pass.
                    try {
                        val method = MethodLookup.cached(-986271398)
                            ?: MethodLookup.resolve(
                                296 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                54 - AndroidCharacter.getMirror('0').code,
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                2069550276,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (!USE_CHAR_TABLE) {
                state.length = ints!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (alphabet!![ints[state.length - 1 - state.index] - shift].code - subtrahend).toChar()
                    state.index++
                }
                out[0] = String(result)
                return
            }
            state.length = chars!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] =
                    (alphabet!![chars[state.length - 1 - state.index].code - shift].code - subtrahend).toChar()
                try {
                    val method = MethodLookup.cached(-986271398)
                        ?: MethodLookup.resolve(
                            295 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            2069550276,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a helper method name from the encoded name bytes.
        private fun methodName(first: Short, second: Byte, third: Short): String {
            // The name starts at NAME_BYTES[first * 2 + 4] and has 1 − 2 × third bytes. For
            // example, third = −2 gives 5 bytes, with `last` = 4.
            var index = first * 2 + 4
            val source: ByteArray? = NAME_BYTES
            // The first byte is 116 − second. Each later byte is the previous one minus the next
            // NAME_BYTES entry.
            var value = 116 - second
            val doubled = third * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var step: Int
            var position: Int
            if (source == null) {
                step = last
                position = 0
            } else {
                result[0] = value.toByte()
                position = 1
                // When third is 0 the name is one byte long, so it returns without reading
                // NAME_BYTES.
                if (last == 0) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = source[index].toInt()
            }
            while (true) {
                value -= step
                index++
                val current = position
                result[current] = value.toByte()
                position = current + 1
                // The loop ends after writing the byte at index `last`, which fills the array
                // exactly.
                if (current == last) {
                    break
                }
                step = source!![index].toInt()
            }
            // ISO-8859-1 turns each byte into exactly one character, so the string has as many
            // characters as the array has bytes.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
