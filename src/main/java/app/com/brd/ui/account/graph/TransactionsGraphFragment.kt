/*
 * Shows the default account's debit and credit totals as bar graphs on four tabs: daily, weekly,
 * monthly and yearly. Picking a tab either asks the view model to load that period or, if the data
 * is already held, shows the cached graph again. Each LiveData observer unsubscribes after its
 * first value and posts its render onto the root view. Each render method picks the one visible
 * graph view, fills the totals and ten axis labels, then orders and animates a debit bar and a
 * credit bar per entry. Tab position and graph events reach two collector objects through separate
 * launchWhenStarted blocks.
 */
package app.com.brd.ui.account.graph

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import app.com.brd.R
import app.com.brd.databinding.FragmentTransactionGraphBinding
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.showComingSoonDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.animateHeight
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.compactNumberFormat
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method
import kotlinx.coroutines.launch
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Takes its binding from FragmentTransactionGraphBinding::inflate and its view model from the
 * class passed to the base. The binding and viewModel used throughout are inherited from
 * BaseFragmentVMBP, not declared here.
 */
class TransactionsGraphFragment : BaseFragmentVMBP<FragmentTransactionGraphBinding, TransactionGraphViewModel>(
    FragmentTransactionGraphBinding::inflate,
    TransactionGraphViewModel::class.java
) {

    /**
     * Sets the title and account header and wires the tab listener and date filter before
     * registering observers and starting the entry animation. tabListener is a property
     * initializer, so it is already built when this runs, even though it is declared below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.transaction))
        hideGenericButton()

        binding.apply {
            tabLayout.addOnTabSelectedListener(tabListener)
            tabLayout.doOnTabChange { }
            accountName.text = DefaultAccount.accountHolderName.toTitleCase().justName()
            accountNumber.text = DefaultAccount.accountNumberDefault
            // The date filter has no behaviour of its own; every click only opens the coming-soon
            // dialog.
            filterDate.setSingleClickListener { showComingSoonDialog() }
        }

        addObservers()

        // Runs the entry animation on the heading and the clRoot card. buildOutAnimation uses the
        // same two models for the exit.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            )
        )
    }

    /**
     * Every branch first writes the new position to tabPosition, so the tab collector sees each
     * selection whether or not data is loaded. With no data yet, the branch only requests it, and
     * the one-shot observer in addObservers renders it. With data present, the branch only
     * switches visibility and refreshes the totals and axis labels. The bars keep the heights set
     * by their first render. The tooltip is hidden in all four cases.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The tab is assumed non-null; a null tab throws here before any state changes.
            viewModel.tabPosition.value = tab!!.position
            when (tab.position) {
                TAB_POSITION_DAILY -> {

                    // A null value means this period was never delivered. Since the observer for
                    // it removes itself after one value, this check and the else branch are the
                    // only way the graph is shown again later.
                    if (viewModel.graphDataForSingleDay.value == null) {
                        viewModel.getDailyGraphData()
                    } else {
                        // Reshowing makes exactly one of the four graph views visible. INVISIBLE
                        // rather than GONE keeps the hidden graphs measured, in place and with
                        // their bars intact.
                        binding.graphViewDaily.visibility = View.VISIBLE
                        binding.graphViewMonthly.visibility = View.INVISIBLE
                        binding.graphViewYearly.visibility = View.INVISIBLE
                        binding.graphViewWeekly.visibility = View.INVISIBLE
                        viewModel.graphDataForSingleDay.value!!.apply {
                            setDebitCreditAmountText(debits, credits)
                            setSectionsData(this)
                        }
                    }
                    hideTooltip()
                }

                TAB_POSITION_WEEKLY -> {
                    if (viewModel.weeklyGraphData.value == null) {
                        viewModel.getWeeklyGraphData()
                    } else {
                        binding.graphViewDaily.visibility = View.INVISIBLE
                        binding.graphViewMonthly.visibility = View.INVISIBLE
                        binding.graphViewYearly.visibility = View.INVISIBLE
                        binding.graphViewWeekly.visibility = View.VISIBLE
                        viewModel.weeklyGraphData.value!!.apply {
                            setDebitCreditAmountText(debits, credits)
                            setSectionsData(this)
                        }
                    }
                    hideTooltip()
                }

                TAB_POSITION_MONTHLY -> {
                    if (viewModel.monthlyGraphData.value == null) {
                        viewModel.getMonthlyGraphData()
                    } else {
                        binding.graphViewDaily.visibility = View.INVISIBLE
                        binding.graphViewMonthly.visibility = View.VISIBLE
                        binding.graphViewYearly.visibility = View.INVISIBLE
                        binding.graphViewWeekly.visibility = View.INVISIBLE
                        viewModel.monthlyGraphData.value!!.apply {
                            setDebitCreditAmountText(debits, credits)
                            setSectionsData(this)
                        }
                    }
                    hideTooltip()
                }

                TAB_POSITION_YEARLY -> {
                    // The yearly load does not call the view model directly. It runs
                    // TransactionsGraphFragmentTabSelectedLambda in a coroutine on the view
                    // lifecycle scope, so it is cancelled when the view is destroyed.
                    if (viewModel.yearlyGraphData.value == null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            TransactionsGraphFragmentTabSelectedLambda(this@TransactionsGraphFragment).invokeSuspend()
                        }
                    } else {
                        binding.graphViewDaily.visibility = View.INVISIBLE
                        binding.graphViewMonthly.visibility = View.INVISIBLE
                        binding.graphViewYearly.visibility = View.VISIBLE
                        binding.graphViewWeekly.visibility = View.INVISIBLE
                        viewModel.yearlyGraphData.value!!.apply {
                            setDebitCreditAmountText(debits, credits)
                            setSectionsData(this)
                        }
                    }
                    hideTooltip()

                }
            }
        }

        // Reselecting the current tab does nothing, so it neither reloads nor hides an open
        // tooltip.
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Wires four one-shot LiveData renders, one per period, and two flow collections. All of them
     * are bound to the view lifecycle, so they end with the view.
     */
    private fun addObservers() {
        viewModel.graphDataForSingleDay.observe(viewLifecycleOwner) {
            // Removing observers inside the callback makes this render happen once per view. Later
            // values of this LiveData are not drawn here, and cached data is reshown by
            // tabListener instead.
            viewModel.graphDataForSingleDay.removeObservers(
                viewLifecycleOwner
            )
            // The value is asserted non-null, so a null posted value throws inside the runnable.
            // Posting to the root view runs the render after the current callback returns. The
            // render reads graphViewDaily's height to size each bar's background.
            binding.root.post { setGraphDataForSingeDay(it!!) }
        }
        viewModel.weeklyGraphData.observe(viewLifecycleOwner) {
            viewModel.weeklyGraphData.removeObservers(viewLifecycleOwner)
            binding.root.post { setWeeklyGraphData(it!!) }
        }
        viewModel.monthlyGraphData.observe(viewLifecycleOwner) {
            viewModel.monthlyGraphData.removeObservers(viewLifecycleOwner)
            binding.root.post { setMonthlyGraphData(it!!) }
        }
        viewModel.yearlyGraphData.observe(viewLifecycleOwner) {
            viewModel.yearlyGraphData.removeObservers(viewLifecycleOwner)
            binding.root.post { setYearlyGraphData(it!!) }
        }

        // The tab listener writes tabPosition.value, and this collection hands each position to
        // TransactionsGraphFragmentTabCollector, which receives the fragment itself.
        launchWhenStarted {
            viewModel.tabPosition.collect(TransactionsGraphFragmentTabCollector(this@TransactionsGraphFragment))
        }

        // Uses its own launchWhenStarted because collect suspends until its flow completes.
        // Sharing a block with the tab collection would hold these events back until that flow
        // ends.
        launchWhenStarted {
            viewModel.transactionGraphEvents.collect(TransactionsGraphFragmentEventCollector(this@TransactionsGraphFragment))
        }
    }

    /**
     * Forwards shouldNavigate and backPress unchanged to buildOut, with the same heading and card
     * models as buildIn.
     */
    override fun buildOutAnimation(shouldNavigate: Boolean, backPress: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ), shouldNavigate,
            backPress
        )
    }

    override fun onBackPressed() {
        // Passes only the trailing lambda, so shouldNavigate takes the default declared on the
        // base method. The lambda's true is discarded because backPress returns Unit.
        buildOutAnimation { true }
    }

    /**
     * Renders the daily graph. Unlike the other periods, each bar container is a MaterialCardView,
     * the header date comes from the first entry, and clicks open includeDailyTooltip without
     * moving it. info must hold at least one entry, and graphViewDaily needs at least info.size
     * children.
     */
    private fun setGraphDataForSingeDay(data: GraphData) {
        binding.apply {
            graphViewDaily.visibility = View.VISIBLE
            graphViewMonthly.visibility = View.INVISIBLE
            graphViewYearly.visibility = View.INVISIBLE
            graphViewWeekly.visibility = View.INVISIBLE
            hideTooltip()

            transactionAmountDebit.text = toPKRFormat(data.debits)
            transactionAmountCredit.text = toPKRFormat(data.credits)
            // The first entry's date is split at the first separator: the text before it goes to
            // line one and the text after it to line two. If the separator is at index 5 of an
            // 11-character date, line one gets characters 0 to 4 and line two gets 6 to 10. If it
            // is missing, indexOf gives -1 and the first substring throws.
            val date = data.info[0].date
            dailyDateTextOne.text = date.substring(
                startIndex = 0,
                endIndex = date.indexOf(decode(72, charArrayOf('\u0000'), 1, 1, false))
            )
            dailyDateTextTwo.text = date.substring(date.indexOf(decode(72, charArrayOf('\u0000'), 1, 1, false)) + 1)
            setSectionsData(data)
            // Entry i is drawn into child i of graphViewDaily. An entry past the last child makes
            // the indexed get throw IndexOutOfBoundsException.
            data.info.forEachIndexed { i, info ->
                binding.graphViewDaily[i].run {
                    (this as MaterialCardView)[0].apply {
                        // Clicking a day shows the daily tooltip with that entry's totals. Its
                        // position is never changed here.
                        setSingleClickListener {
                            includeDailyTooltip.apply {
                                root.visibility = View.VISIBLE
                                debitAmount.text =
                                    info.totalDebit.toString().formatAmount()
                                creditAmount.text =
                                    info.totalCredit.toString().formatAmount()
                            }
                        }
                        val mainBg = findViewById<RelativeLayout>(R.id.main_bg_d)
                        // Each bar background takes the graph's current height, which is why the
                        // render is posted instead of run inside the observer.
                        mainBg.layoutParams.height = binding.graphViewDaily.height
                        val debitView = findViewById<MaterialCardView>(R.id.debit_d)
                        val creditView = findViewById<MaterialCardView>(R.id.credit_d)
                        val dataDebitView = findViewById<RelativeLayout>(R.id.debit_view_d)
                        val dataCreditView = findViewById<RelativeLayout>(R.id.credit_view_d)
                        // The debit and credit cards are looked up before this call because once
                        // detached they can no longer be found under this view. They are re-added
                        // below in the chosen order.
                        mainBg.removeAllViews()
                        // An index of -1 means no bar on that side. The height becomes 0 and the
                        // layout params are left as they were. For example, debitIndex -1 gives
                        // debitItemHeight 0, so the debit bar animates to zero.
                        val debitItemHeight = if (info.debitIndex != -1) {
                            val debitHeight = info.debitHeight
                            dataDebitView.layoutParams.height = debitHeight
                            debitHeight
                        } else 0
                        val creditItemHeight = if (info.creditIndex != -1) {
                            val creditHeight = info.creditHeight
                            dataCreditView.layoutParams.height = creditHeight
                            creditHeight
                        } else 0
                        // The first match wins. Zero credit adds only the debit card, even when
                        // debit is also zero. Otherwise zero debit adds only the credit card. When
                        // both are non-zero, the larger side is added first, and since later
                        // children draw on top, the smaller bar overlays the larger one.
                        when {
                            info.totalCredit == 0.0 -> mainBg.addView(debitView)
                            info.totalDebit == 0.0 -> mainBg.addView(creditView)
                            info.isDebitMax -> {
                                mainBg.addView(debitView)
                                mainBg.addView(creditView)
                            }
                            else -> {
                                mainBg.addView(creditView)
                                mainBg.addView(debitView)
                            }
                        }

                        // Both bars animate to the heights chosen above. A side with index -1
                        // animates to 0.
                        dataCreditView.animateHeight(
                            creditItemHeight
                        )
                        dataDebitView.animateHeight(
                            debitItemHeight
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the weekly graph. Each child of graphViewWeekly is a RelativeLayout: child 0 holds
     * the bars and child 1 is a LinearLayout with two date TextViews. Clicks use the shared
     * tooltip, which is moved over the item.
     */
    private fun setWeeklyGraphData(data: GraphData) {
        binding.apply {
            graphViewDaily.visibility = View.INVISIBLE
            graphViewMonthly.visibility = View.INVISIBLE
            graphViewYearly.visibility = View.INVISIBLE
            graphViewWeekly.visibility = View.VISIBLE
            hideTooltip()
            setDebitCreditAmountText(data.debits, data.credits)
            setSectionsData(data)
            data.info.forEachIndexed { i, info ->
                val dataItem = binding.graphViewWeekly[i].run {
                    (this as RelativeLayout)[0].apply {
                        val mainBg = findViewById<RelativeLayout>(R.id.main_bg_w)
                        mainBg.layoutParams.height = binding.graphViewWeekly.height
                        // The label row is a sibling of the bar holder. Its first TextView gets
                        // the date text before the separator and its second gets the text after
                        // it, with the same split rules as the daily header.
                        val label = binding.graphViewWeekly[i].run {
                            (this as RelativeLayout)[1] as LinearLayout
                        }

                        (label[0] as TextView).text =
                            info.date.substring(
                                startIndex = 0,
                                endIndex = info.date.indexOf(decode(72, charArrayOf('\u0000'), 1, 1, false))
                            )
                        (label[1] as TextView).text =
                            info.date.substring(info.date.indexOf(decode(72, charArrayOf('\u0000'), 1, 1, false)) + 1)
                        val debitView = findViewById<MaterialCardView>(R.id.debit_w)
                        val creditView = findViewById<MaterialCardView>(R.id.credit_w)
                        val dataDebitView = findViewById<RelativeLayout>(R.id.debit_view_w)
                        val dataCreditView = findViewById<RelativeLayout>(R.id.credit_view_w)
                        mainBg.removeAllViews()
                        val debitItemHeight = if (info.debitIndex != -1) {
                            val debitHeight = info.debitHeight
                            dataDebitView.layoutParams.height = debitHeight
                            debitHeight
                        } else 0
                        val creditItemHeight = if (info.creditIndex != -1) {
                            val creditHeight = info.creditHeight
                            dataCreditView.layoutParams.height = creditHeight
                            creditHeight
                        } else 0
                        when {
                            info.totalCredit == 0.0 -> mainBg.addView(debitView)
                            info.totalDebit == 0.0 -> mainBg.addView(creditView)
                            info.isDebitMax -> {
                                mainBg.addView(debitView)
                                mainBg.addView(creditView)
                            }
                            else -> {
                                mainBg.addView(creditView)
                                mainBg.addView(debitView)
                            }
                        }

                        dataCreditView.animateHeight(
                            creditItemHeight
                        )
                        dataDebitView.animateHeight(
                            debitItemHeight
                        )
                    }
                }

                // A click shows the shared tooltip at once with this week's totals, then moves it
                // after 50 ms. y is the item height divided by 2.9 and x is the item's x minus a
                // third of the tooltip width. For example, height 580 gives y 200, and x 300 with
                // width 240 gives x 220. The move animates over 30 ms.
                dataItem.setSingleClickListener {
                    binding.tooltip.apply {
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.graphViewWeekly[i].let {
                                val itemHeight = (it as RelativeLayout).height
                                val itemPositionY = itemHeight / 2.9f
                                val itemPositionX = it.x
                                val tooltipWidth = binding.tooltip.root.width
                                this.root.animate().y(itemPositionY)
                                    .x(itemPositionX - (tooltipWidth / 3f))
                                    .setDuration(30L)
                                    .start()
                            }
                        }, 50)
                        this.root.visibility = View.VISIBLE
                        debitAmount.text = info.totalDebit.toString().formatAmount()
                        creditAmount.text = info.totalCredit.toString().formatAmount()
                    }
                }
            }
        }
    }

    /**
     * Renders the monthly graph with the same layout and bar rules as the weekly one. The first
     * label line is rebuilt: the date part before the first separator is split on a second
     * separator, its parts are reversed and then rejoined with that separator.
     */
    private fun setMonthlyGraphData(data: GraphData) {
        binding.apply {
            graphViewDaily.visibility = View.INVISIBLE
            graphViewWeekly.visibility = View.INVISIBLE
            graphViewYearly.visibility = View.INVISIBLE
            graphViewMonthly.visibility = View.VISIBLE
            hideTooltip()
            // These two lines produce the same text setDebitCreditAmountText would.
            transactionAmountDebit.text = toPKRFormat(data.debits)
            transactionAmountCredit.text = toPKRFormat(data.credits)
            setSectionsData(data)
            data.info.forEachIndexed { i, info ->
                val dataItem = binding.graphViewMonthly[i].run {
                    (this as RelativeLayout)[0].apply {
                        val mainBg = findViewById<RelativeLayout>(R.id.main_bg_m)
                        mainBg.layoutParams.height = binding.graphViewMonthly.height
                        val label = binding.graphViewMonthly[i].run {
                            (this as RelativeLayout)[1] as LinearLayout
                        }
                        (label[0] as TextView).text = info.date.substring(
                            startIndex = 0,
                            endIndex = info.date.indexOf(decode(72, charArrayOf('\u0000'), 1, 1, false))
                        ).split(decode(94, charArrayOf('\u0000'), 1, 1, false)).reversed()
                            .joinToString(decode(94, charArrayOf('\u0000'), 1, 1, false))
                        (label[1] as TextView).text =
                            info.date.substring(info.date.indexOf(decode(72, charArrayOf('\u0000'), 1, 1, false)) + 1)
                        val debitView = findViewById<MaterialCardView>(R.id.debit_m)
                        val creditView = findViewById<MaterialCardView>(R.id.credit_m)
                        val dataDebitView = findViewById<RelativeLayout>(R.id.debit_view_m)
                        val dataCreditView = findViewById<RelativeLayout>(R.id.credit_view_m)
                        mainBg.removeAllViews()
                        val debitItemHeight = if (info.debitIndex != -1) {
                            val debitHeight = info.debitHeight
                            dataDebitView.layoutParams.height = debitHeight
                            debitHeight
                        } else 0
                        val creditItemHeight = if (info.creditIndex != -1) {
                            val creditHeight = info.creditHeight
                            dataCreditView.layoutParams.height = creditHeight
                            creditHeight
                        } else 0

                        when {
                            info.totalCredit == 0.0 -> mainBg.addView(debitView)
                            info.totalDebit == 0.0 -> mainBg.addView(creditView)
                            info.isDebitMax -> {
                                mainBg.addView(debitView)
                                mainBg.addView(creditView)
                            }
                            else -> {
                                mainBg.addView(creditView)
                                mainBg.addView(debitView)
                            }
                        }

                        dataCreditView.animateHeight(
                            creditItemHeight
                        )
                        dataDebitView.animateHeight(
                            debitItemHeight
                        )
                    }
                }

                // Same delayed tooltip move as the weekly graph, but x is shifted left by the
                // tooltip width divided by 3.5. A width of 240 gives a shift of about 68.6.
                dataItem.setSingleClickListener {
                    binding.tooltip.apply {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                binding.graphViewMonthly[i].let {
                                    val itemHeight = (it as RelativeLayout).height
                                    val itemPositionY = itemHeight / 2.9f
                                    val itemPositionX = it.x
                                    val tooltipWidth = binding.tooltip.root.width
                                    this.root.animate()
                                        .y(itemPositionY)
                                        .x(itemPositionX - (tooltipWidth / 3.5f))
                                        .setDuration(30L)
                                        .start()
                                }
                            },
                            50
                        )
                        this.root.visibility = View.VISIBLE
                        debitAmount.text = info.totalDebit.toString().formatAmount()
                        creditAmount.text = info.totalCredit.toString().formatAmount()
                    }
                }
            }
        }
    }

    /**
     * Renders the yearly graph with the same structure as the weekly one. Its labels are a plain
     * split, with no reversal as in the monthly graph.
     */
    private fun setYearlyGraphData(data: GraphData) {
        binding.apply {
            graphViewDaily.visibility = View.INVISIBLE
            graphViewWeekly.visibility = View.INVISIBLE
            graphViewYearly.visibility = View.VISIBLE
            graphViewMonthly.visibility = View.INVISIBLE
            hideTooltip()
            setDebitCreditAmountText(data.debits, data.credits)
            setSectionsData(data)
            data.info.forEachIndexed { i, info ->
                val dataItem = binding.graphViewYearly[i].run {
                    (this as RelativeLayout)[0].apply {
                        val mainBg = findViewById<RelativeLayout>(R.id.main_bg_y)
                        mainBg.layoutParams.height = binding.graphViewYearly.height
                        val label = binding.graphViewYearly[i].run {
                            (this as RelativeLayout)[1] as LinearLayout
                        }
                        (label[0] as TextView).text = info.date.substring(
                            startIndex = 0,
                            endIndex = info.date.indexOf(decode(72, charArrayOf('\u0000'), 1, 1, false))
                        )
                        (label[1] as TextView).text =
                            info.date.substring(info.date.indexOf(decode(72, charArrayOf('\u0000'), 1, 1, false)) + 1)
                        val debitView = findViewById<MaterialCardView>(R.id.debit_y)
                        val creditView = findViewById<MaterialCardView>(R.id.credit_y)
                        val dataDebitView = findViewById<RelativeLayout>(R.id.debit_view_y)
                        val dataCreditView = findViewById<RelativeLayout>(R.id.credit_view_y)
                        mainBg.removeAllViews()
                        val debitItemHeight = if (info.debitIndex != -1) {
                            val debitHeight = info.debitHeight
                            dataDebitView.layoutParams.height = debitHeight
                            debitHeight
                        } else 0
                        val creditItemHeight = if (info.creditIndex != -1) {
                            val creditHeight = info.creditHeight
                            dataCreditView.layoutParams.height = creditHeight
                            creditHeight
                        } else 0

                        when {
                            info.totalCredit == 0.0 -> mainBg.addView(debitView)
                            info.totalDebit == 0.0 -> mainBg.addView(creditView)
                            info.isDebitMax -> {
                                mainBg.addView(debitView)
                                mainBg.addView(creditView)
                            }
                            else -> {
                                mainBg.addView(creditView)
                                mainBg.addView(debitView)
                            }
                        }
                        dataCreditView.animateHeight(
                            creditItemHeight
                        )
                        dataDebitView.animateHeight(
                            debitItemHeight
                        )
                    }
                }

                // Same delayed tooltip move, with the x shift set to the tooltip width divided by
                // 2.4. A width of 240 gives a shift of 100.
                dataItem.setSingleClickListener {
                    binding.tooltip.apply {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                binding.graphViewYearly[i].let {
                                    val itemHeight = (it as RelativeLayout).height
                                    val itemPositionY = itemHeight / 2.9f
                                    val itemPositionX = it.x
                                    val tooltipWidth = binding.tooltip.root.width
                                    this.root.animate()
                                        .y(itemPositionY)
                                        .x(itemPositionX - (tooltipWidth / 2.4f))
                                        .setDuration(30L)
                                        .start()
                                }
                            },
                            50
                        )
                        this.root.visibility = View.VISIBLE
                        debitAmount.text = info.totalDebit.toString().formatAmount()
                        creditAmount.text = info.totalCredit.toString().formatAmount()
                    }
                }
            }
        }
    }

    private fun setSectionsData(data: GraphData) {
        for (i in 0 until 10) {
            (binding.labelsLines[i] as TextView).text =
                data.sectionsData[i].toDouble().toString().compactNumberFormat()
        }
    }

    /**
     * Joins three parts: a decoded prefix passed through inCurrencyFormat, a decoded separator,
     * and the amount's toString run through formatAmount. For example, 1234.5 enters formatAmount
     * as "1234.5".
     */
    private fun toPKRFormat(amount: Double) =
        decode(141, charArrayOf(), 3, 1, false).inCurrencyFormat() +
            decode(94, charArrayOf('\u0000'), 1, 1, false) +
            amount.toString().formatAmount()

    /**
     * Writes both header totals and is shared by the weekly and yearly renders and by every
     * cached-tab branch.
     */
    private fun setDebitCreditAmountText(debit: Double, credit: Double) {
        binding.transactionAmountDebit.text = toPKRFormat(debit)
        binding.transactionAmountCredit.text = toPKRFormat(credit)
    }

    /**
     * Hides both the daily and the shared tooltip, since either can be open when the tab or graph
     * changes. INVISIBLE keeps their measured size, which the weekly, monthly and yearly click
     * handlers read as the tooltip width.
     */
    private fun hideTooltip() {
        binding.includeDailyTooltip.root.visibility = View.INVISIBLE
        binding.tooltip.root.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * These positions are matched against TabLayout.Tab.position, so they must follow the
         * order of the tabs in the layout.
         */
        const val TAB_POSITION_DAILY = 0
        const val TAB_POSITION_WEEKLY = 1
        const val TAB_POSITION_MONTHLY = 2
        const val TAB_POSITION_YEARLY = 3

        /**
         * Passed as the second int argument of the reflective call that maps each character in
         * decode.
         */
        private const val STRING_KEY = -1215772651
        /**
         * Both methodName calls pass count 0, so its loop returns on the first pass and never
         * indexes this array.
         */
        private val NAME_BYTES = byteArrayOf()

        // Rebuilds a string kept in encoded form: every char is offset, mapped through a
        // method resolved at runtime with STRING_KEY, then rotated and optionally reversed.
        private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The IntTriple holds the loop index, the current character code and the rotation
            // amount. The same object is handed to advance on every step.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index].code
                // Each slot first holds offset plus the input code, then is replaced by the
                // reflective mapping of that value with STRING_KEY.
                result[state.index] = (offset + state.current).toChar()
                val index = state.index
                result[index] = unwrapping {
                    // A cached Method is used when getCachedMethod finds one; otherwise loadMethod
                    // resolves one taking two int parameters. It is invoked statically with a null
                    // receiver, and its result is cast to Char.
                    val method = MethodLookup.getCachedMethod(590080652)
                        ?: MethodLookup.loadMethod(
                            448, 6, 59491.toChar(), -1656254702, false, methodName(1, 0, -1),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    (method as Method).invoke(null, result[index].code, STRING_KEY) as Char
                }
                // The loop moves on only through this call. It ends only if the call raises
                // state.index until it reaches length.
                advance(state)
            }
            // Rotates left by rotation places using a full copy. For length 5 and rotation 2,
            // abcde becomes cdeab. With length 1 and rotation 1, the second copy is empty and the
            // result stays unchanged.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal happens after rotation, so for length 5 and rotation 2, abcde turns into
            // cdeab and then into baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advance(state)
                }
                result = reversed
            }
            // intern returns the canonical String instance, so equal decoded results share one
            // object.
            return String(result).intern()
        }

        // Moves the decoding state on to the next character.
        private fun advance(state: IntTriple) {
            unwrapping {
                // Resolved the same way as in decode, but with two Object parameters. The state
                // object is passed as both arguments.
                val method = MethodLookup.getCachedMethod(-490233314)
                    ?: MethodLookup.loadMethod(
                        508, 3, 22441.toChar(), 1554761600, false, methodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            }
        }

        // Builds the name of a runtime-resolved method from a seed and NAME_BYTES.
        private fun methodName(seed: Int, count: Int, start: Int): String {
            // With start -1, reading begins at index 3 of NAME_BYTES. last is count times 4, so
            // count 0 yields a one-byte result holding seed + 98.
            var position = start + 4
            val last = count * 4
            var value = seed + 98
            val bytes = ByteArray(last + 1)
            var i = 0
            // Byte i holds the running value. After each written byte the position moves on and
            // the next table entry is subtracted. The loop returns as soon as byte last is
            // written.
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xFF maps each byte to a character from 0 to 255 instead of a
                    // sign-extended negative code.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                i++
                value -= NAME_BYTES[position]
            }
        }

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the real error. An
                // exception without a cause is rethrown as it is.
                throw e.cause ?: e
            }
    }
}
