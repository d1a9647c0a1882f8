/*
 * Shows a bottom sheet that confirms a currency-conversion payment, built from a parcelable Model
 * carried in the fragment arguments, and lets the user close it or share a screenshot of it.
 * display() puts the Model into a Bundle under one decoded key and stores the close callback in a
 * companion field. onViewCreated reads the Model back under a key decoded by a different routine,
 * fills the bound views, and wires the close and share buttons. Keys and some Model defaults are
 * built at run time from char arrays. Each step of that work is done by static helper methods that
 * are looked up by name and fetched by numeric id through invokeCached.
 */
package com.veldarex.shared.dialogs

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.databinding.FragmentCurrencyConversionPaymentSuccessDialogBinding
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.saveShareScreenShotMultipleBills
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setTopMargin
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.Utils
import reflect.CounterHolder
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.sign
import kotlinx.parcelize.Parcelize

/**
 * Looks up (or resolves and caches) a reflective helper method by [id] and invokes it statically,
 * rethrowing the cause of any failure when there is one.
 */
private inline fun invokeCached(id: Int, vararg args: Any?, resolve: () -> Any?): Any? {
    // The try covers both the lookup and the call, so a failure inside resolve is unwrapped the
    // same way as a failure inside the helper.
    try {
        // resolve runs only when MethodLookup.cached returns null for this id; being inline, the
        // lambda body costs nothing on a cache hit.
        val method = MethodLookup.cached(id) ?: resolve()
        // The receiver is null, so the resolved method must be static; a non-Method result fails
        // here with a ClassCastException.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps whatever the helper throws in InvocationTargetException, so taking
        // the cause surfaces the helper's own exception; an exception with no cause, such as that
        // ClassCastException, is rethrown unchanged.
        throw e.cause ?: e
    }
}

/**
 * NaN fails both comparisons and so yields -1; -0.0f equals 0.0f and yields 0, e.g. signOf(0.5f) =
 * 1, signOf(-0.0f) = 0.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Same three-way rule as the Float overload, including -1 for NaN.
 */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

/**
 * The binding is inflated by the base class through the supplied inflate reference and exposed as
 * binding.
 */
class PaymentSuccessDialogConversionFragment :
    BaseBottomSheetDialogFragment<FragmentCurrencyConversionPaymentSuccessDialogBinding>(FragmentCurrencyConversionPaymentSuccessDialogBinding::inflate) {

    companion object {
        /**
         * Table of signed byte steps shared by methodName and displayMethodName; each output byte
         * after the first is the previous one plus the next table entry.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Only its low three bits are used: 186 and 7 = 2, which becomes the first argument of
         * methodName in decodeKey.
         */
        private const val methodNameSeed = 186
        /**
         * Source chars for decodeKey, read from the given start for the given length.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged with every char position to the second per-char helper in decodeKey.
         */
        private const val charKey = -2106578148072061129L
        /**
         * The two mix keys are XORed with a 64-bit constant and cut to their low 16 bits before
         * use; the two round keys go to the helper as raw char codes.
         */
        private const val displayFirstMixKey = '\ucd12'
        private const val displayFirstRoundKey = '\u40e3'
        private const val displaySecondMixKey = '\u4268'
        private const val displaySecondRoundKey = '\ucb7b'
        /**
         * Evaluated once, when the companion is first initialized, so any exception from decodeKey
         * is raised at that point.
         */
        private val EXTRA_MODEL: String = decodeKey(
            signOf(TypedValue.complexToFloat(0)),
            (48613 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
            ViewConfiguration.getGlobalActionKeyTimeout().sign + 4
        ).intern()
        /**
         * Lives in the companion, so all instances share it. Each display call replaces it, and a
         * fragment recreated by the system without display still calls the last one stored. The
         * default is a no-op.
         */
        private var onClose: () -> Unit = {}

        /**
         * Builds the fragment without showing it; the caller is expected to show it.
         */
        fun display(
            model: Model,
            onCloseCallback: () -> Unit
        ): PaymentSuccessDialogConversionFragment {
            val args = Bundle()
            // This key must decode to the same string as the key onViewCreated reads with, or the
            // Model is not found there.
            args.putParcelable(
                decodeDisplayKey(5 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern(),
                model
            )
            // Stored before the fragment exists, so the close button of any fragment shown later
            // uses this callback.
            onClose = onCloseCallback
            val fragment = PaymentSuccessDialogConversionFragment()
            fragment.arguments = args
            return fragment
        }

        /** Decodes an obfuscated string literal of [length] chars starting at [start] in [encodedChars]. */
        private fun decodeKey(start: Int, key: Char, length: Int): String {
            // The loop index lives in a holder object so that the reflective step helper can
            // receive it and update it.
            val state = CounterHolder()
            val values = LongArray(length)
            state.counter = 0
            // First pass: turns each encoded char into a Long through two helper calls; the second
            // pass narrows those values to chars.
            while (state.counter < length) {
                val index = state.counter
                val encoded = encodedChars[start + index]
                // The first helper takes only the char code and returns a Long that is fed into
                // the second helper.
                val scrambled = invokeCached(-723015336, encoded.code) {
                    // With the seed masked to 2, b1 is 0 and the third argument is -1, so the call
                    // is methodName(2, 0, -1).
                    val b = (methodNameSeed and 7).toByte()
                    val b1 = (b - 2).toByte()
                    MethodLookup.resolve(
                        111 - ExpandableListView.getPackedPositionChild(0L),
                        6 - TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        1787546822,
                        false,
                        methodName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Long
                // Mixes the first result with the position, charKey and the caller's key, so equal
                // encoded chars at different positions can give different values.
                values[index] = invokeCached(-1106379734, scrambled, index.toLong(), charKey, key.code) {
                    MethodLookup.resolve(
                        View.combineMeasuredStates(0, 0) + 535,
                        3 - signOf(AudioTrack.getMinVolume()),
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        6396340,
                        false,
                        methodName(1, 0, -1),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                } as Long
                // Advances the loop index held by the state
                invokeCached(-1087935850, state, state) {
                    MethodLookup.resolve(
                        414 - View.resolveSize(0, 0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10,
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        21696264,
                        false,
                        methodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Second pass: Long to Int to Char keeps only the low 16 bits, e.g. 0x10041L becomes
            // char code 0x0041.
            val chars = CharArray(length)
            // Reset is needed because the first pass left the counter at length.
            state.counter = 0
            while (state.counter < length) {
                chars[state.counter] = values[state.counter].toInt().toChar()
                invokeCached(-1087935850, state, state) {
                    MethodLookup.resolve(
                        414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        10 - signOf(PointF.length(0.0f, 0.0f)),
                        (SystemClock.uptimeMillis().sign - 1).toChar(),
                        21696264,
                        false,
                        methodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(chars)
        }

        /** Decodes an obfuscated string literal stored as pairs of chars, keeping the first [length] chars. */
        private fun decodeDisplayKey(length: Int, encoded: CharArray): String {
            // Holder for the pair index, passed to the step helper in the same way as in
            // decodeKey.
            val state = IntHolder()
            // Each step reads index and index + 1, so encoded must have an even size, and length
            // must not exceed that size.
            val decoded = CharArray(encoded.size)
            state.value = 0
            val pair = CharArray(2)
            while (state.value < encoded.size) {
                pair[0] = encoded[state.value]
                pair[1] = encoded[state.value + 1]
                // sum starts at 58224 and drops by 40503 per round; after the 16 rounds it reaches
                // 58224 - 16 × 40503 = -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left half is mixed as (left + sum) xor ((left shl 4) + masked key); the
                    // helper also receives left ushr 5 and the first round key to produce the new
                    // right half.
                    val mixLeft = (left.code + sum) xor
                        ((left.code shl 4) + ((displayFirstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                    val shiftLeft = left.code ushr 5
                    val newRight = invokeCached(-1840227751, right.code, mixLeft, shiftLeft, displayFirstRoundKey.code) {
                        MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 392,
                            10 - (ViewConfiguration.getTouchSlop() shr 8),
                            (signOf(AudioTrack.getMinVolume()) + 52783).toChar(),
                            742145991,
                            false,
                            displayMethodName(-1, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    } as Char
                    // The right half is replaced first, and the left half is then derived from the
                    // new right half. Swapping these steps changes every result.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val mixRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((displaySecondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                    val shiftRight = newRight.code ushr 5
                    val newLeft = invokeCached(-1840227751, currentLeft.code, mixRight, shiftRight, displaySecondRoundKey.code) {
                        MethodLookup.resolve(
                            391 - ImageFormat.getBitsPerPixel(0),
                            10 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (52782 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            742145991,
                            false,
                            displayMethodName(-1, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    } as Char
                    pair[0] = newLeft
                    // The same sum is shared by both half-updates of a round and changes only once
                    // the round has finished.
                    sum -= 40503
                    round++
                }
                // Both halves of the pair are written back at the positions they were read from.
                decoded[state.value] = pair[0]
                decoded[state.value + 1] = pair[1]
                // Advances the loop index held by the state
                invokeCached(874239138, state, state) {
                    MethodLookup.resolve(
                        408 - ExpandableListView.getPackedPositionForGroup(0).sign,
                        ExpandableListView.getPackedPositionChild(0L) + 7,
                        Color.alpha(0).toChar(),
                        -1971867332,
                        false,
                        displayMethodName(-1, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Only the first length chars are kept, which drops the trailing filler of the last
            // pair, e.g. 5 chars taken from 6 decoded.
            return String(decoded, 0, length)
        }

        /** Builds the name of a reflective helper method. */
        private fun methodName(first: Int, second: Int, third: Int): String {
            val bytes = methodNameBytes
            var value = 109 - first * 2
            val last = second * 3
            var position = third + 4
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The position is advanced before it is read, so the first table entry used is
                // third + 5, not third + 4.
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return out.toString(Charsets.ISO_8859_1)
                }
                // The step is added only after the last check, so a one-byte name needs no table
                // entries.
                value += bytes[position]
                index++
            }
        }

        /** Builds the name of a reflective helper method used by [decodeDisplayKey]. */
        private fun displayMethodName(first: Int, second: Int, third: Int): String {
            val bytes = methodNameBytes
            var value = second * 3 + 118
            val last = -(third * 3)
            var position = first + 4
            val out = ByteArray(1 - third * 3)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return out.toString(Charsets.ISO_8859_1)
                }
                // The position is advanced before it is read, matching methodName, so first = -1
                // would start the table at index 4.
                position++
                index++
                value += bytes[position]
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the method returns before any view is filled or any button is wired,
        // so the sheet shows only its layout defaults.
        val bundle = arguments ?: return
        with(binding) {
            // The key must match the one written in display; a missing Model makes !! throw a
            // NullPointerException.
            val model =
                bundle.getParcelable<Model>(
                    decodeKey(
                        -1 - Process.getGidForName(""),
                        (Color.argb(0, 0, 0, 0) + 48612).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 6
                    ).intern()
                )!!
            // The amounts are kept as strings in the Model and formatted only for display.
            textAmount.text = model.amountSent.formatAmount()
            textAmountExchanged.text = model.amountExchanged.formatAmount()
            // For a bill matched by is1Bill, the payee name is replaced with a fixed string
            // resource.
            if (!model.is1Bill()) {
                textPaidToName.text = model.paidToName.toTitleCase()
            } else {
                textPaidToName.text = getString(R.string._1bill)
            }

            textPaidToAccountNumber.text = model.paidToAccountNumber
            textPaidFromName.text = model.paidFromName.toTitleCase()
            textPaidFromAccountNumber.text = model.paidFromAccountNumber
            textDate.text = model.date

            // Each optional text below replaces the layout default only when it is non-null.
            model.returnMessage?.let {
                labelPaymentStatusDesc.text = it
            }

            model.title?.let {
                labelPaymentProcessed.text = it
            }

            model.labelAmountSent?.let {
                labelAmountSent.text = it
            }

            model.labelPaidto?.let {
                labelPaidTo.text = it
            }

            model.labelPaidFrom?.let {
                labelPaidFrom.text = it
            }

            // This must run after the account number is set above, because it overwrites that same
            // view and pushes it down by a dimension resource.
            model.labelProfitPayment?.let {
                textPaidToAccountNumber.setTopMargin(R.dimen._15sdp)
                textPaidToAccountNumber.text = it
            }
            // The profit view is made visible only when a value exists; otherwise it keeps its
            // layout visibility.
            model.profitPayment?.let {
                textProfitPayment.visible()
                textProfitPayment.text = it
            }

            // The callback runs before dismiss, while the fragment is still attached.
            btnClose.setSingleClickListener {
                onClose()
                dismiss()
            }

            btnShare.setSingleClickListener {
                // The button stays disabled until the share call reports back through
                // callbackOnShared, which blocks repeated taps while a share is running.
                btnShare.enable(false)
                // A profit payment is shared through a separate Model filled positionally from
                // this one, with the amounts already formatted, the current date instead of
                // model.date, and a fixed title from resources.
                if (model.labelProfitPayment != null) {
                    saveShareScreenShot(
                        Utils.getPaymentSuccessScreenShotViewCurrencyConversion(
                            Model(
                                model.paidFromName,
                                model.paidFromAccountNumber,
                                model.paidFromName,
                                model.paidToName,
                                model.amountSent.formatAmount(),
                                model.amountExchanged.formatAmount(),
                                model.currency,
                                currentDate(),
                                model.bankName,
                                title = SharedAppBuilder.applicationContext
                                    .getString(R.string.tdr_booked_successfully)
                            ),
                            this@PaymentSuccessDialogConversionFragment
                        ),
                        callbackOnShared = {
                            btnShare.enable(true)
                        }
                    )
                } else {
                    if (model.billsList != null) {
                        val list = model.billsList!!
                        // Above two bills, the count beyond the first two is passed on, e.g. 5
                        // bills gives 3. A null list, or one of up to two bills, uses a single
                        // screenshot.
                        if (list.size > 2) {
                            saveShareScreenShotMultipleBills(
                                model.billsList!!.size - 2,
                                Utils.getPaymentSuccessScreenShotViewCurrencyConversion(model, this@PaymentSuccessDialogConversionFragment),
                                callbackOnShared = {
                                    btnShare.enable(true)
                                }
                            )
                        } else {
                            saveShareScreenShot(
                                Utils.getPaymentSuccessScreenShotViewCurrencyConversion(model, this@PaymentSuccessDialogConversionFragment),
                                callbackOnShared = {
                                    btnShare.enable(true)
                                }
                            )
                        }
                    } else {
                        saveShareScreenShot(
                            Utils.getPaymentSuccessScreenShotViewCurrencyConversion(model, this@PaymentSuccessDialogConversionFragment),
                            callbackOnShared = {
                                btnShare.enable(true)
                            }
                        )
                    }
                }
            }
        }
    }


    @Parcelize
    data class Model(
        var paidFromName: String,
        var paidFromAccountNumber: String,
        var paidToName: String,
        var paidToAccountNumber: String,
        var amountSent: String,
        var amountExchanged: String,
        var currency: String = decodeText(4 - Process.getElapsedCpuTime().sign, charArrayOf()).intern(),
        var date: String = currentDate(),
        var bankName: String? = null,
        var transactionId: String? = null,
        var returnMessage: String? = null,
        var title: String? = null,
        var debit: String? = null,
        var credit: String? = null,
        var labelAmountSent: String? = null,
        var labelPaidto: String? = null,
        var labelPaidFrom: String? = null,
        var labelProfitPayment: String? = null,
        var profitPayment: String? = null,
        var billsList: List<GetBill.GNBBill>? = null,
        var status: String = decodeText(ExpandableListView.getPackedPositionForGroup(0).sign + 4, charArrayOf()).intern(),
    ) : Parcelable {
        /**
         * Uses Locale.US so the lowercase comparison does not depend on the device locale, where
         * case mappings such as the Turkish dotted and dotless i would differ.
         */
        fun is1Bill(): Boolean {
            return this.paidToName.lowercase(Locale.US) ==
                decodeText(ExpandableListView.getPackedPositionForChild(0, 0).sign + 6, charArrayOf()).intern()
        }

        companion object {
            /**
             * The Model keeps its own step table and keys, separate from the fragment companion's.
             */
            private val methodNameBytes = byteArrayOf()
            /**
             * As in the fragment, the mix keys are XORed with the 64-bit constant and masked to 16
             * bits, while the round keys go to the helper as they are.
             */
            private const val firstMixKey = '\u0808'
            private const val firstRoundKey = '\uba68'
            private const val secondMixKey = '\u0658'
            private const val secondRoundKey = '\ud1f7'

            /** Decodes an obfuscated string literal stored as pairs of chars, keeping the first [length] chars. */
            private fun decodeText(length: Int, encoded: CharArray): String {
                val state = IntHolder()
                val decoded = CharArray(encoded.size)
                state.value = 0
                val pair = CharArray(2)
                while (state.value < encoded.size) {
                    pair[0] = encoded[state.value]
                    pair[1] = encoded[state.value + 1]
                    var sum = 58224
                    var round = 0
                    // sum goes through the same schedule as in decodeDisplayKey, starting at 58224
                    // and dropping by 40503 after each round.
                    while (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        val mixLeft = (left.code + sum) xor
                            ((left.code shl 4) + ((firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                        val shiftLeft = left.code ushr 5
                        val newRight = invokeCached(-1840227751, right.code, mixLeft, shiftLeft, firstRoundKey.code) {
                            MethodLookup.resolve(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 392,
                                10 - KeyEvent.normalizeMetaState(0),
                                (52783 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                                742145991,
                                false,
                                methodName(3, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        } as Char
                        // The right half is replaced before the left, and the new left half is
                        // built from the new right half.
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        val mixRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + ((secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                        val shiftRight = newRight.code ushr 5
                        val newLeft = invokeCached(-1840227751, currentLeft.code, mixRight, shiftRight, secondRoundKey.code) {
                            MethodLookup.resolve(
                                signOf(AudioTrack.getMinVolume()) + 392,
                                signOf(AudioTrack.getMinVolume()) + 10,
                                (52783 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                742145991,
                                false,
                                methodName(3, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        } as Char
                        pair[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    decoded[state.value] = pair[0]
                    decoded[state.value + 1] = pair[1]
                    // Advances the loop index held by the state
                    invokeCached(874239138, state, state) {
                        MethodLookup.resolve(
                            408 - View.resolveSize(0, 0),
                            signOf(PointF.length(0.0f, 0.0f)) + 6,
                            (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                            -1971867332,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                // Trailing chars beyond length in the last pair are discarded.
                return String(decoded, 0, length)
            }

            /** Builds the name of a reflective helper method. */
            private fun methodName(first: Int, second: Int, third: Int): String {
                val bytes = methodNameBytes
                var value = 121 - first
                var position = second * 4 + 4
                val size = 1 - third * 2
                val out = ByteArray(size)
                var written = 0
                out[written++] = value.toByte()
                // The table is read only when more than one byte is needed; otherwise the
                // single-byte result is returned directly.
                if (written != size) {
                    var delta = bytes[position].toInt()
                    while (true) {
                        value -= delta
                        position++
                        out[written++] = value.toByte()
                        if (written == size) {
                            break
                        }
                        // The next step is fetched only after the size check, so no entry past the
                        // last one needed is read.
                        delta = bytes[position].toInt()
                    }
                }
                return out.toString(Charsets.ISO_8859_1)
            }
        }
    }


}
