/*
 * Runs an investment screen where the user picks a source account, may pick a destination
 * investment account, sees the chosen scheme name and a terms link, and then continues through
 * InvestViewModel. onViewCreated binds the layout, makes the to-account card, fund card and shadow
 * transparent, sets up the from-account chooser and the continue button, and plays the entry
 * animation. View-model observers and the amount/comment result listener are registered only after
 * that animation finishes. Every navigation away plays the exit animation first and navigates in
 * its callback. The companion object rebuilds, at runtime, the short text placed between the two
 * terms strings, using methods resolved by reflection.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.databinding.FragmentInvestBinding
import app.com.brd.ui.activities.TermsAndConditionActivity
import app.com.brd.ui.activities.startForWealthManagement
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import guard.DecodeState
import guard.MethodCache
import java.lang.reflect.Method

class InvestFragment  : BaseFragmentWithVm<InvestViewModel>(R.layout.fragment_invest, InvestViewModel::class.java) {

    private var _binding : FragmentInvestBinding? = null

    /**
     * Non-null accessor for _binding, which is set in onViewCreated and cleared in onDestroyView.
     * Reading it outside that window throws NullPointerException.
     */
    internal val binding : FragmentInvestBinding
    get() =  _binding!!

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.invest))
        _binding = FragmentInvestBinding.bind(view)
        binding.root.setKeyboardHideOnClickListener()
        binding.apply {
            // These three views start fully transparent and appear only when a later buildIn fades
            // them in: the to-account card in addObserversToAccounts, and the fund card and its
            // shadow in onStringSelected.
            selectPayToAccountLayout.root.alpha = 0f
            clFund.alpha = 0f
            ivTypeShadow.alpha = 0f
            // The chooser's callback gets a removeView flag and a position, which may be null. The
            // selection stored in the view model is restored here, so the chosen account survives
            // the view being recreated.
            AccountChooserComponent(
                binding = selectPayFromAccount,
                accounts = UserSession.pkrAccounts,
            ) { removeView, position -> onViewCreatedFromAccountSelected(this, this@InvestFragment, removeView, position) }
                .setSelectedValue(getViewModel.selectedFromAccountPosition.value)

            termAndConditionTextView(tvTermsAndCondition)

            compContinue.btnContinue.setSingleClickListener(action = ViewClickListener(this@InvestFragment))

            // The completion callback of this entry animation is the only path to addObservers. As
            // a result, LiveData and flow updates reach the views only after the screen has
            // animated in.
            buildIn(
                AnimModel(view = this@InvestFragment.heading, animType = HEADING),
                AnimModel(view = payFrom.root, animType = SUB_HEADING),
                AnimModel(view = selectPayFromAccount.root, animType = CARD),

                AnimModel(view = payTo.root, animType = SUB_HEADING),
                AnimModel(view = llText, animType = SUB_HEADING),

                AnimModel(view = compContinue.root, animType = BOTTOM_BUTTON)
            ) { onViewCreatedBuildInDone() }

            // Back press plays the same exit animation as forward navigation and pops only when
            // that animation finishes.
            registerBackPress { buildOutAnimation { navigateBack() } }
        }
    }

    /**
     * A null position leaves the stored selection unchanged. groupAccountOne always gets
     * visibility(!removeView). groupAccountTwoCondition is changed only while
     * shouldShowPayToAccount() is true, so a hidden pay-to section is not brought back. For
     * example, with removeView = true and the pay-to section shown, both groups receive
     * visibility(false).
     */
    internal fun onViewCreatedFromAccountSelected(binding: FragmentInvestBinding, fragment: InvestFragment,removeView: Boolean, integer: Int?) {
        integer?.let { fragment.getViewModel.selectedFromAccountPosition.value = integer }
        binding.apply {
            groupAccountOne.visibility(!removeView)
            if(fragment.getViewModel.shouldShowPayToAccount()) {
                groupAccountTwoCondition.visibility(!removeView)
            }
        }
    }

    /**
     * Runs once per view creation, after the entry animation. Registering here keeps late results
     * from animating views that are still invisible.
     */
    private fun onViewCreatedBuildInDone() {

        addObservers()

        // Whatever the amount/comment screen returns is passed straight to the view model.
        setAmountCommentFragmentResultListener { amountComment ->
            getViewModel.onAmountComment(amountComment)
        }
    }

    // The continue button's action (ViewClickListener).
    internal fun onClick(view: View) {
        getViewModel.onContinueClick()
    }

    // The scheme name's action (StringSelectionListener).
    internal fun onStringSelected(it: String) {
        // Every emission of a scheme name rewrites the label and replays the CARD fade-in of the
        // fund card and its shadow, which start at alpha 0.
        binding.tvSchemeName.text = it

        buildIn(AnimModel(binding.clFund, CARD), AnimModel(binding.ivTypeShadow, CARD))
    }

    // The accounts list's action (ListLoadListener).
    @Suppress("UNCHECKED_CAST")
    internal fun onListLoaded(it: List<*>) {
        // The cast is unchecked. A list holding other element types fails only when its elements
        // are read as AccountInfo.
        addObserversToAccounts(it as List<AccountInfo>)
    }

    private fun addObservers() {
        val onSchemeName = StringSelectionListener(this)
        // A null scheme name reaches onStringSelected as "", so the label is cleared rather than
        // left stale.
        getViewModel.schemeName.observe(viewLifecycleOwner, {
            onSchemeName(it.orEmpty())
        })

       getViewModel.toAccountsLive.observe(viewLifecycleOwner, ListLoadListener(this))

        // Each flow is collected inside launchWhenStarted, which ties collection to the fragment's
        // started state.
        launchWhenStarted {
            getViewModel.btnStatus.collect(ContinueEnabler(this@InvestFragment))
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect(BaseEventCollector(this@InvestFragment))
        }

        launchWhenStarted {
            // Both event kinds go through openDirections, so the exit animation always runs before
            // the destination opens. The amount/comment destination receives the current scheme
            // name (or "" when it is null), the event's minimum amount, and true.
            getViewModel.channel.collect {
                when (it) {
                    is InvestViewModel.Events.NavigateToReviewPayment ->
                        openDirections(InvestFragmentDirections.actionInvestFragmentToInvestmentReviewPaymentFragment(it.data))
                    is InvestViewModel.Events.NavigateToAmountComment -> openDirections(
                        MainActivityNavigationDirections.actionGlobalAmountCommentFragment(getViewModel.schemeName.value.orEmpty(), it.minAmount, true))
                }
            }
        }
    }

    /**
     * Navigation is held back until buildOutAnimation invokes its callback, so the destination
     * replaces the screen only after the views have animated out.
     */
    internal fun openDirections(directions: NavDirections) = buildOutAnimation(callBack = ReplaceDirectionsAction(this, directions))

    // The build-out's navigation (ReplaceDirectionsAction).
    internal fun replaceWithDirections(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /**
     * When the pay-to section applies, it!! throws if the view model emits a null list. Otherwise
     * the list is ignored and the whole pay-to group is set gone.
     */
    private fun addObserversToAccounts(it: List<AccountInfo>?) {
        binding.apply {
            if (getViewModel.shouldShowPayToAccount()) {

                groupAccountTwoCondition.visible()

                // A new chooser is created on every emission of toAccountsLive, with the stored
                // to-account position restored before the card fades in.
                AccountChooserComponent(
                    binding = selectPayToAccountLayout,
                    accounts = it!!,
                    selectionNameTxt = getString(R.string.investment_account),
                ) { removeView, integer -> addObserversToAccountSelected(this@InvestFragment, removeView, integer) }
                    .setSelectedValue(getViewModel.selectedToAccountPosition.value)

                buildIn(
                    AnimModel(view = selectPayToAccountLayout.root, animType = CARD)
                )
            } else {
                groupAccountTwoCondition.gone()
            }
        }
    }

    /**
     * Mirrors the from-account callback for the pay-to chooser. It stores a non-null position in
     * selectedToAccountPosition and passes !b to groupAccountTwo's visibility.
     */
    internal fun addObserversToAccountSelected(fragment: InvestFragment, b:Boolean,integer: Int?) {
        integer?.let { fragment.getViewModel.selectedToAccountPosition.value = integer }
        fragment.binding.groupAccountTwo.visibility(b.not())
    }

    /**
     * The exit animation includes the to-account card, fund card and shadow even if they never
     * faded in. The continue button leaves with the CARD animation, although it entered with
     * BOTTOM_BUTTON.
     */
    override fun buildOutAnimation(isPush: Boolean, callBack: () -> Unit) {
        buildOut(
             arrayOf(
                 AnimModel(view = heading, animType = HEADING),
                 AnimModel(binding.payFrom.root, animType = SUB_HEADING),
                 AnimModel(binding.payTo.root, animType = SUB_HEADING),

                 AnimModel(binding.selectPayFromAccount.root, animType = CARD),
                 AnimModel(binding.selectPayToAccountLayout.root,animType = CARD),
                 AnimModel(binding.ivTypeShadow, animType = CARD),
                 AnimModel(binding.clFund, animType = CARD),

                 AnimModel(binding.llText, animType = SUB_HEADING),

                 AnimModel(binding.compContinue.root, animType = CARD),
            ),
            isPush,
            callBack
        )
    }

    /**
     * Builds the continue-button sentence, a joining text decoded at runtime, and the terms label.
     * Only the trailing terms label is made clickable.
     */
    private fun termAndConditionTextView(view:TextView) {
        val termsAndCondition = getString(R.string.term_and_conditions)
        val s = getString(R.string.the_continue_button)
        val spannableString = SpannableStringBuilder(s)
        val toBytes = byteArrayOf(-127)

        // The offset passed to decodeString is Color.green(0) + 127, which is 0 + 127 = 127,
        // because the green channel of 0 is 0. The decoded text is interned before being appended.
        spannableString.append(StringBuilder().append(decodeString(toBytes, null, Color.green(0) + 127, null).intern()).append(termsAndCondition).toString())
        // The span runs from total length minus the terms length to the total length, covering
        // exactly the appended terms label. For example, with 40 characters in total and a
        // 12-character label, the span covers 28 to 40.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(it: View) {
                    TermsAndConditionActivity.startForWealthManagement(requireActivity())
                }
                // Keeps the paint's link colour but removes the underline, so the link looks like
                // coloured text.
                override fun updateDrawState(ds: TextPaint) {
                    ds.let {
                        it.color = it.linkColor
                        it.isUnderlineText = false
                    }
                }
            },
            spannableString.length - termsAndCondition.length,
            spannableString.length,
            0
        )
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released when the view is destroyed, because the fragment can outlive its
        // view.
        _binding = null
    }

    companion object {
        /**
         * These values feed decodeString and methodName: keyChars becomes the lookup key, keySeed
         * yields the subtracted shift, and nameBytes supplies deltas to methodName.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val keyChars: CharArray? = charArrayOf('\u7fd6')
        private val keySeed = 2083946422
        private val useCharInput = true
        private val useByteInput = true

        // Rethrows the cause of a failed reflective call instead of its wrapper
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes a string stored in encoded form, using methods resolved at runtime
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            val state = DecodeState()
            val key: CharArray? = keyChars?.let { source ->
                CharArray(source.size) { index ->
                    unwrapping {
                        // A null from MethodCache.lookup means nothing is cached yet, so resolve
                        // is called with arguments built from platform calls. The resolved Method
                        // is then invoked statically, with null as the receiver.
                        var method = MethodCache.lookup(884647761)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodCache.resolve(
                                48 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                TextUtils.indexOf("", "", 0).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, source[index].code) as Char
                    }
                }
            }
            val keyShift = unwrapping {
                var method = MethodCache.lookup(-527748713)
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    method = MethodCache.resolve(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 534,
                        3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        1592218633, false, methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, keySeed) as Int
            }
            // Because useByteInput is true, the function returns from this branch, and bytes must
            // be non-null.
            if (useByteInput) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // The key index is the input byte plus offset. With the single byte −127 and
                    // offset 127, the index is 0, which must be below key's length (1 here) or the
                    // access throws.
                    decoded[state.index] = (key!![bytes[state.length - 1 - state.index] + offset].code - keyShift).toChar()
                    // This loop does not increment state.index itself. It ends only if the
                    // reflectively invoked method, which receives state twice, advances
                    // state.index.
                    unwrapping {
                        var method = MethodCache.lookup(-986271398)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodCache.resolve(
                                296 - Gravity.getAbsoluteGravity(0, 0),
                                6 - Gravity.getAbsoluteGravity(0, 0),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                2069550276, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(decoded)
            }
            // The char branch subtracts offset from each char code instead of adding it, and like
            // the byte branch relies on the invoked method to advance state.index.
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = (key!![chars[state.length - 1 - state.index].code - offset].code - keyShift).toChar()
                    unwrapping {
                        var method = MethodCache.lookup(-986271398)
                        if (method == null) {
                            method = MethodCache.resolve(
                                295 - TextUtils.indexOf("", '0'),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                2069550276, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(decoded)
            }
            // This last branch reads ints in reverse, subtracts offset to index the key, and
            // advances state.index itself.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (key!![ints[state.length - 1 - state.index] - offset].code - keyShift).toChar()
                state.index++
            }
            return String(decoded)
        }

        // Builds the name of a runtime-resolved method
        private fun methodName(s: Short, i: Int, b: Byte): String {
            val source = nameBytes
            var value = s * 4 + 4
            val length = i * 2 + 1
            var delta = b * 4 + 112
            val result = ByteArray(length)
            var count: Int
            var position: Int
            // With a null source, writing starts from s*4+4 and subtracts the initial delta. The
            // loop then reads source!!, so any length above 1 throws here.
            if (source == null) {
                count = 0
                position = value
            } else {
                position = value
                value = delta
                result[0] = value.toByte()
                count = 1
                if (count == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                delta = source[position].toInt()
            }
            while (true) {
                value -= delta
                position++
                result[count++] = value.toByte()
                if (count == length) {
                    break
                }
                delta = source!![position].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
