/*
 * Fills a review screen for booking a term deposit from a TDRDataModel supplied by the view model,
 * and sends the user on to payment success, error or terms screens. The fragment binds views in
 * onViewCreated, fills them from the view model's data LiveData, and collects the view model's
 * base events through a private FlowCollector that opens dialogs and navigates. Fixed display
 * strings and comparison values are produced at run time by the companion decoders rather than
 * held as literals. Each decoder writes its result into slot 0 of a one-element array, which the
 * caller then casts to String.
 */
package app.com.brd.ui.account.termdeposit.booktdr.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewTermDepositBinding
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import app.com.brd.ui.activities.TermsAndConditionActivity
import app.com.brd.ui.activities.startForTDR
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatWithComma
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import decoder.MethodLookup
import app.reflect.PairHolder
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Method

/**
 * Depends on the base class for getViewModel, the heading view and back-press handling; the layout
 * id and view model class given here tell the base what to inflate and create.
 */
class ReviewTermDepositFragment :
    BaseFragmentWithVm<ReviewTermDepositViewModel>(
        R.layout.fragment_review_term_deposit,
        ReviewTermDepositViewModel::class.java
    ) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; outside that window it is
     * null.
     */
    private var _binding: FragmentReviewTermDepositBinding? = null
    /**
     * Throws a NullPointerException if read before bind or after onDestroyView, so every use must
     * fall inside the view's lifetime.
     */
    private val binding: FragmentReviewTermDepositBinding get() = _binding!!

    /**
     * Order matters here: the binding must exist before setupViews and termAndConditionTextView
     * touch views, and the event observer is attached only from the build-in animation callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_term_deposit))
        // Binds to the already inflated view rather than inflating a second copy.
        _binding = FragmentReviewTermDepositBinding.bind(view)
        setupViews()

        // Animates the heading and the whole card in; addObserver is passed as the callback, so
        // base events are collected from that callback and not at once.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.root, ComponentAnimation.CARD)
        ) {
            addObserver()
        }

        // Shadows the property with a local so the non-null getter is read once for the rest of
        // the method.
        val binding = binding

        val tvTermsAndCondition = binding.tvTermsAndCondition
        // Turns the terms line into text with a clickable tail that opens the terms activity.
        termAndConditionTextView(tvTermsAndCondition)

        val btnContinue = binding.componentContinue.btnContinue
        btnContinue.text = getString(R.string.book_now)
        // Tells the view model to go ahead with booking and then logs the click; the listener name
        // suggests repeated taps are filtered.
        btnContinue.setSingleClickListener {
            getViewModel.onContinueBtnClicked()
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Account.ETDR_CLICKED_BOOK_NOW)
        }

        // Back press plays the exit animation first and navigates back only from its end callback.
        // It relies on a default value for the animate parameter of buildOutAnimation.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * Observes with viewLifecycleOwner, so the observer is removed when the view is destroyed and
     * never touches a null binding.
     */
    private fun setupViews() {
        getViewModel.data.observe(viewLifecycleOwner) { mainData: TDRDataModel ->
            val binding = binding

            // The decoder fills depositType[0]; normalizeMetaState(0) is 0 here, so the key passed
            // is 1.
            val depositType = arrayOfNulls<Any>(1)
            decodeWithKey(KeyEvent.normalizeMetaState(0) + 1, charArrayOf(), depositType)
            // Kotlin == on strings compares content, so intern() only returns the canonical
            // instance and does not change the result.
            val isCod = mainData.termDepositType == (depositType[0] as String).intern()

            // A match shows the certificate label with profit on maturity; any other deposit type
            // gets the monthly label and monthly profit.
            if (isCod) {
                binding.labelTdrType.text = getString(R.string.certificate_of_deposit_review)
                binding.profit.text = getString(R.string.on_maturity)
            } else {
                binding.labelTdrType.text = getString(R.string.mahana_amdani)
                binding.profit.text = getString(R.string.monthly)
            }

            binding.componentAccount.accountTitle.text = mainData.userWithId.accountName
            binding.componentAccount.accountNumber.text = mainData.userWithId.accountNo

            binding.rollOver.text = mainData.rollOver

            val separator = arrayOfNulls<Any>(1)
            // 31541 minus 0 gives seed 31541. The same seed and single char are used in
            // termAndConditionTextView, so both places insert the same separator.
            decodeWithSeed(31541 - KeyEvent.normalizeMetaState(0), charArrayOf('\u4322'), separator)
            // Builds the tenure text as tenure, then separator, then tenureType, for example 12 +
            // separator + tenureType.
            binding.tenure.text =
                (mainData.tenure.toString() + (separator[0] as String).intern()) + mainData.tenureType

            // For any window touch slop below 256 the shift gives 0, so the seed is 36833.
            val zakatFlag = arrayOfNulls<Any>(1)
            decodeWithSeed(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 36833,
                charArrayOf('\u434c'),
                zakatFlag
            )
            val zakatText = arrayOfNulls<Any>(1)
            // Zakat text depends on whether custZkt differs from the decoded flag; each branch
            // decodes its own string into zakatText before it is shown.
            binding.zakat.text = if (mainData.userWithId.custZkt != (zakatFlag[0] as String).intern()) {
                decodeWithKey((ViewConfiguration.getTouchSlop() shr 8) + 1, charArrayOf(), zakatText)
                (zakatText[0] as String).intern()
            } else {
                decodeWithSeed(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 11587,
                    charArrayOf('\u434c', '\u6e2e'),
                    zakatText
                )
                (zakatText[0] as String).intern()
            }

            // Renders the amount through toString, then inserts thousands separators with
            // formatWithComma.
            binding.componentContinue.totalAmount.text = mainData.amount.toString().formatWithComma()

            // Scroll friction is positive on usual configurations, so the seed works out to 2684 -
            // 1 = 2683; zero friction would give 2684.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val currency = arrayOfNulls<Any>(1)
            decodeWithSeed(
                2684 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                charArrayOf(),
                currency
            )
            binding.componentContinue.ccy.text = (currency[0] as String).intern()
        }
    }

    /**
     * Collection runs under launchWhenStarted and is therefore suspended while the fragment is
     * below STARTED.
     */
    private fun addObserver() {
        launchWhenStarted {
            getViewModel.baseEvents.collect(ReviewTermDepositFragmentCollector(this@ReviewTermDepositFragment))
        }
    }

    /**
     * Builds prefix, separator and terms in one spannable and makes only the terms part clickable.
     */
    private fun termAndConditionTextView(view: TextView) {
        val prefix = getString(R.string.tdr_term_suffix)
        val terms = getString(R.string.term_and_conditions)

        val sb = SpannableStringBuilder(prefix)
        val separator = arrayOfNulls<Any>(1)
        decodeWithSeed(31541 - View.resolveSizeAndState(0, 0, 0), charArrayOf('\u4322'), separator)
        // The separator comes from the same seed 31541 decoding used for the tenure text.
        sb.append((separator[0] as String).intern() + terms)

        // Opens the term-deposit terms screen from the hosting activity. requireActivity throws if
        // the fragment is detached at click time.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                TermsAndConditionActivity.startForTDR(requireActivity())
            }

            // Paints the link in the theme link colour without an underline, so it looks different
            // from plain text while staying unadorned.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }

        // The span covers the last terms.length characters. For example, a prefix of 10, a
        // separator of 1 and terms of 20 give a span from 11 to 31; flag 0 sets no special span
        // flags.
        sb.setSpan(clickableSpan, sb.length - terms.length, sb.length, 0)

        // Without LinkMovementMethod, touches on the TextView would not reach the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(sb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Animates out the heading, the account card and the root, and calls onEnd when finished; back
     * navigation waits for that call.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.componentAccount.root, ComponentAnimation.CARD),
                AnimModel(binding.root, ComponentAnimation.CARD)
            ),
            animate,
            onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets views be garbage collected once the fragment's view is
        // gone.
        _binding = null
    }

    /**
     * Keeps a reference to the fragment for strings, navigation and the child fragment manager; it
     * is collected only while the launchWhenStarted block runs.
     */
    private class ReviewTermDepositFragmentCollector(
        private val fragment: ReviewTermDepositFragment
    ) : FlowCollector<BaseViewModel.BaseEvent> {

        /**
         * Only the error and payment-success events produce UI; any other BaseEvent is ignored.
         */
        override suspend fun emit(value: BaseEvent) {
            when (value) {
                is BaseEvent.ShowErrorMessage -> {
                    val title = arrayOfNulls<Any>(1)
                    // The decoded title is passed as the second argument of DialogBox.ok, with an
                    // empty third argument and the done string for the button.
                    decodePairs((ViewConfiguration.getScrollDefaultDelay() shr 16) + 6, charArrayOf(), title)
                    DialogBox.ok(
                        value.msg,
                        (title[0] as String).intern(),
                        "",
                        fragment.getString(R.string.done),
                        {
                            // Both dialog callbacks go to the same dashboard destination, so
                            // dismissing or confirming ends the flow the same way.
                            fragment.navigate(R.id.dashboardFragmentContainer)
                        },
                        {
                            fragment.navigate(R.id.dashboardFragmentContainer)
                        }
                    ).show(fragment.childFragmentManager)
                }
                is BaseEvent.ShowPaymentSuccessMessage -> {
                    // Marks the payee state as changed before the success dialog is shown; closing
                    // the dialog returns to the term deposit graph.
                    fragment.setPayeeChanged()
                    PaymentSuccessDialogFragment.display(value.model) {
                        fragment.navigate(R.id.account_term_deposit_graph)
                    }.show(fragment.childFragmentManager)
                }
                else -> {}
            }
        }

        /**
         * Holds the collector's pair decoder, its constant keys and the byte table used to build
         * method names.
         */
        companion object {
            private val LOOKUP_BYTES = byteArrayOf()
            /**
             * Each MASK is XORed with a long constant and cut to 16 bits through toInt().toChar()
             * before use as an additive term.
             */
            private const val FIRST_MASK = '\ua0d3'
            private const val FIRST_KEY = '\uf5dc'
            private const val SECOND_MASK = '\u089b'
            private const val SECOND_KEY = '\uc49d'

            // Decodes an obfuscated string two characters at a time in 16 rounds,
            // each round resolved through a reflectively loaded helper method.
            private fun decodePairs(length: Int, chars: CharArray, out: Array<Any?>) {
                // pair.index walks the input two characters at a time; the loop reads chars[index
                // + 1], so input of odd length would run past the end.
                val pair = PairHolder()
                val result = CharArray(chars.size)
                pair.index = 0
                val block = CharArray(2)
                while (pair.index < chars.size) {
                    block[0] = chars[pair.index]
                    block[1] = chars[pair.index + 1]
                    // The running sum starts at 58224 and drops by 40503 after each of 16 rounds:
                    // 58224, 17721, -22782, and so on.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = block[1]
                        val left = block[0]
                        // The left half is mixed with the sum and with its own value shifted left
                        // by 4; the right shift by 5 is passed separately, and the reflective
                        // method combines these with the right half and FIRST_KEY.
                        val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (FIRST_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val newRight = try {
                            // Reuses a cached Method when present; otherwise it loads one with id
                            // 742145991 that takes four ints, and the name comes from lookupName.
                            var method = MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.load(
                                    TextUtils.indexOf("", '0', 0, 0) + 393,
                                    11 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                    (View.getDefaultSize(0, 0) + 52783).toChar(),
                                    742145991,
                                    false,
                                    lookupName(b.toShort(), b1, (b1 + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!
                                    )
                                )
                            }
                            (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_KEY.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions from the target in an
                            // InvocationTargetException; rethrowing the cause lets the original
                            // exception surface.
                            throw e.cause ?: e
                        }
                        // The right half is stored before the left half is recomputed, because the
                        // second step mixes newRight, not the old right value.
                        block[1] = newRight
                        val currentLeft = block[0]
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (SECOND_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        // The second step mirrors the first with SECOND_MASK and SECOND_KEY and
                        // updates the left half from the new right half.
                        val newLeft = try {
                            var method = MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.load(
                                    KeyEvent.getDeadChar(0, 0) + 392,
                                    10 - TextUtils.getTrimmedLength(""),
                                    (52783 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                    742145991,
                                    false,
                                    lookupName(b.toShort(), b1, (b1 + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!
                                    )
                                )
                            }
                            (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, SECOND_KEY.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // After all 16 rounds the block is written back into the same two positions of
                    // the result.
                    result[pair.index] = block[0]
                    result[pair.index + 1] = block[1]
                    // The loop body never assigns pair.index itself; it moves on only through the
                    // reflective call given pair twice.
                    try {
                        var method = MethodLookup.getCached(874239138)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.load(
                                ImageFormat.getBitsPerPixel(0) + 409,
                                TextUtils.getOffsetAfter("", 0) + 6,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                -1971867332,
                                false,
                                lookupName(b.toShort(), b1, b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The output is cut to length characters, which must not exceed the number of
                // characters processed.
                out[0] = String(result, 0, length)
            }

            // Builds the name of a reflectively loaded helper method.
            private fun lookupName(start: Short, sizeFactor: Byte, valueFactor: Short): String {
                // Starts at start + 4 and produces size = 1 - sizeFactor * 3 bytes. The calls here
                // pass sizeFactor 0, so size is 1 and the method returns after writing one byte,
                // without reading the table.
                var index = start + 4
                val size = 1 - sizeFactor * 3
                var current = 121 - valueFactor * 3
                val bytes = LOOKUP_BYTES
                val result = ByteArray(size)
                var position = 0
                // Each later byte is the previous byte minus the next table entry, read as
                // ISO-8859-1 so each byte maps to one char.
                while (true) {
                    index++
                    val next = position + 1
                    result[position] = current.toByte()
                    if (next == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val delta = bytes[index]
                    position = next
                    current = -delta + current
                }
            }
        }
    }

    /**
     * Holds the fragment's two string decoders, their long keys and the byte table for method
     * names.
     */
    companion object {
        private const val SHIFT_KEY = 3959116618551337L
        private const val SEED_KEY = 5666757675033876453L
        private val NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string whose first four characters act as a rolling key.
        private fun decodeWithKey(key: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            // Permutes the input first; the first four characters of the permuted array then act
            // as the key for the rest.
            val decoded = CharPermuter.permute(SHIFT_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, key)
            // Decoding starts at index 4, and offset index - 4 counts positions in the output.
            permuter.index = 4
            while (permuter.index < decoded.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // Each character is XORed with key character index % 4, so the four key characters
                // repeat, for example index 9 uses key slot 1.
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val charValue = try {
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            106 - (KeyEvent.getMaxKeyCode() shr 16),
                            AndroidCharacter.getMirror('0').code - 42,
                            (53785 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            1294041955,
                            false,
                            methodName(b, b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, SHIFT_KEY) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective exception so the helper's own error propagates.
                    throw e.cause ?: e
                }
                // The decoded character replaces the input in place, so the same array later
                // supplies the output.
                decoded[position] = charValue
                // Nothing in this loop assigns permuter.index; progress depends on this reflective
                // call made with permuter.
                try {
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.load(
                            60 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            7 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (Color.blue(0) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters; input that permutes to fewer than four characters
            // would give a negative count.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes an obfuscated string character by character from a numeric seed.
        private fun decodeWithSeed(seed: Int, chars: CharArray, out: Array<Any?>) {
            // CounterHolder carries both the seed and the loop index, and the reflective methods
            // receive it as their state.
            val counter = CounterHolder()
            counter.seed = seed
            val length = chars.size
            val values = LongArray(length)
            counter.index = 0
            // The first pass turns each input char into a long using the char code and the counter
            // state.
            while (counter.index < chars.size) {
                val position = counter.index
                val c = chars[counter.index]
                val value = try {
                    var method = MethodLookup.getCached(-80743950)
                    if (method == null) {
                        method = MethodLookup.load(
                            View.resolveSizeAndState(0, 0, 0) + 36,
                            6 - Color.red(0),
                            (36910 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, counter, counter) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each value is XORed with a fixed mask derived from SEED_KEY before it is stored.
                values[position] = value xor (SEED_KEY xor 0x2513b1a0286094e7L)
                // The index advances through the reflective method with id -1065380181; the second
                // loop uses the same id, so both passes step the counter the same way.
                try {
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.load(
                            30 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and keeps the low 16 bits of each long as a char.
            val result = CharArray(length)
            counter.index = 0
            while (counter.index < chars.size) {
                result[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.load(
                            30 - View.combineMeasuredStates(0, 0),
                            6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Output length always equals input length.
            out[0] = String(result)
        }

        // Builds the name of a reflectively loaded helper method.
        private fun methodName(start: Byte, valueFactor: Short, sizeFactor: Int): String {
            // Size is sizeFactor * 4 + 1; the only call passes 0, so it returns a single byte
            // before the table is read.
            val size = sizeFactor * 4 + 1
            var index = start + 4
            val bytes = NAME_BYTES
            var current = valueFactor * 4 + 67
            val result = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current += bytes[index]
                position = next
            }
        }
    }
}
