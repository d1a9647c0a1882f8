/*
 * Shows a bottom-sheet confirmation for a completed payment and fills its views from a parcelable
 * Model passed in the fragment arguments. Callers go through the companion's display, which stores
 * the model under a bundle key and keeps the close and share callbacks in companion fields.
 * onViewCreated later reads the model back, sets view visibility from its flags, masks the source
 * account number on request, and wires the buttons to those callbacks. The bundle key, the
 * separator between currency and amount, and the default currency are rebuilt at runtime by
 * character-mapping helpers whose per-character methods are resolved through MethodCache and
 * invoked reflectively.
 */
package com.veldarex.shared.dialogs

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.databinding.FragmentSuccessDialogBinding
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.ubpMaskCardNumber
import com.veldarex.shared.extensions.visible

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.parcelize.Parcelize

import codec.CharCursor
import codec.MethodCache
import codec.TableCursor

class SuccessPaymentDialogFragment : BaseBottomSheetDialogFragment<FragmentSuccessDialogBinding>(FragmentSuccessDialogBinding::inflate) {

    companion object {
        /**
         * Passed as the second argument to the per-character method in decode, together with each
         * shifted character code.
         */
        private val decodeKey = -1215772583
        private val methodNameBytes = byteArrayOf()

        /**
         * Computed once when the companion initialises, so display (which writes the model) and
         * onViewCreated (which reads it) use the same key. View.combineMeasuredStates(0, 0) is 0,
         * which makes the rotation argument 1.
         */
        private val EXTRA_MODEL: String = decode(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 219,
            charArrayOf(),
            SystemClock.elapsedRealtime().sign + 4,
            1 - View.combineMeasuredStates(0, 0),
            false
        ).intern()

        /**
         * These callbacks live in the companion rather than in the arguments bundle, so every
         * instance shares them and each display call replaces the previous pair.
         */
        private var onClose: () -> Unit = {}
        private var onShareBtnClicked: (() -> Unit)? = null

        /**
         * Only builds and configures the fragment; the caller still has to show it. onShare may be
         * null, in which case the share button does nothing when tapped.
         */
        fun display(model: Model, onShare: (() -> Unit)? = null, onClose: () -> Unit): SuccessPaymentDialogFragment {
            return SuccessPaymentDialogFragment().apply {
                val arguments = Bundle()
                arguments.putParcelable(EXTRA_MODEL, model)
                // The qualifier is needed because the parameter named onClose shadows the
                // companion property of the same name.
                this@Companion.onClose = onClose
                this@Companion.onShareBtnClicked  = onShare
                this.arguments = arguments
            }


        }

        // Rebuilds a string kept encrypted in the binary: each character is shifted, passed through a
        // method resolved at runtime, then the result is optionally rotated and reversed
        private fun decode(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            // First pass: each output character is the data character plus offset, which is then
            // replaced by the result of the resolved method called with that code and decodeKey.
            while (cursor.index < length) {
                cursor.value = data[cursor.index].code
                chars[cursor.index] = (offset + cursor.value).toChar()
                val position = cursor.index
                try {
                    // The method is fetched by its numeric id, and MethodCache.load is called only
                    // when lookup returns null.
                    val method = MethodCache.lookup(590080652) ?: MethodCache.load(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 448,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                        (59491 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    // position is read before the call because advance is what moves cursor.index.
                    chars[position] = (method as Method).invoke(null, chars[position].code, decodeKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException, so rethrowing its cause surfaces the original
                    // error.
                    throw e.cause ?: e
                }
                // The loop body never changes cursor.index itself, so ending the loop depends on
                // advance moving it forward.
                advance(cursor)
            }
            // Left rotation by shift: with length 5 and shift 2, "abcde" has "ab" copied to the
            // end and "cde" to the front, giving "cdeab". A shift larger than length would give
            // negative copy bounds.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Builds a new array from back to front, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    advance(cursor)
                }
                chars = reversed
            }
            return String(chars)
        }

        // Applies the runtime-resolved step method to the cursor
        private fun advance(cursor: CharCursor) {
            try {
                val method = MethodCache.lookup(-490233314) ?: MethodCache.load(
                    Color.alpha(0) + 508,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3,
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 22442).toChar(),
                    1554761600,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a runtime-resolved method from a seed
        private fun methodName(start: Int, count: Int, seed: Int): String {
            // The name starts with the byte seed + 98, and each later byte adds the next delta
            // from methodNameBytes. With count 0 the length is 1, so the loop returns after the
            // first byte and never reads the delta array.
            var position = start * 4 + 4
            val length = count * 2 + 1
            var value = seed + 98
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    // Masking with 0xff reads each signed byte as 0 to 255 before it is turned
                    // into a char.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += methodNameBytes[position]
                position++
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An instance created without arguments, rather than through display, binds nothing.
        val arguments = arguments ?: return
        // The non-null assertion throws if the bundle has no model under EXTRA_MODEL.
        val model = arguments.getParcelable<Model>(EXTRA_MODEL)!!

        with(binding) {
            // Exactly one of the OK and share buttons is visible, chosen by showShareBtn.
            if (!model.showShareBtn) {
                btnOk.visible()
                shareButton.gone()
            } else {
                btnOk.gone()
                shareButton.visible()
            }

            // The paid-to and paid-from views are shown and filled only in this branch; otherwise
            // they keep the state they have in the layout.
            if (model.showOtherDetails) {
                labelPaidTo.visible()
                textPaidToName.visible()
                textPaidToAccountNumber.visible()
                labelPaidFrom.visible()
                textPaidFromName.visible()
                textPaidFromAccountNumber.visible()

                // The labels replace the layout text only when the model supplies a non-null
                // value.
                model.labelPaidTo?.let {
                    labelPaidTo.text = it
                }
                model.labelPaidFrom?.let {
                    labelPaidFrom.text = it
                }
                textPaidToName.text = model.paidToName
                textPaidToAccountNumber.text = model.paidToAccountNumber
                textPaidFromName.text = model.paidFromName


                // Credit-card accounts are masked in the centre with the extra flag set, other
                // accounts are masked from the left, and without isMasking the raw number is
                // shown.
                if (model.isMasking) {
                    if (model.isCCAccount) {
                        textPaidFromAccountNumber.text =
                            model.paidFromAccountNumber.ubpMaskCardNumber(
                                ATMCard.MaskType.CENTER,
                                true
                            )
                    } else {
                        textPaidFromAccountNumber.text =
                            model.paidFromAccountNumber.ubpMaskCardNumber(ATMCard.MaskType.LEFT)
                    }
                } else {
                    textPaidFromAccountNumber.text = model.paidFromAccountNumber

                }

            }
            if(model.showLblTransactionDetails){
                lblTransactionDetails.visible()
            }else lblTransactionDetails.gone()
            lblAmountSent.text = model.labelAmountSent
            if (model.showAmountPaidTitle) {
                lblAmountSent.visible()
            } else {
                lblAmountSent.gone()
            }
            // The separator is rebuilt on every view creation with reverse set, unlike
            // EXTRA_MODEL, which is built once.
            val decodeSeparator = decode(
                TextUtils.indexOf("", '0', 0, 0) + 147,
                charArrayOf('\u0000'),
                SystemClock.elapsedRealtime().sign,
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
                true
            ).intern()
            // trim removes leading or trailing whitespace, for example when the formatted currency
            // comes out empty.
            amount.text = "${model.currency.inCurrencyFormat()}$decodeSeparator${model.amount.formatAmount()}".trim()
            tvTitle.text = model.message
            lblTransactionDetails.text = model.transactionDetails
            transactionDetails.text = model.details

            // The close and OK buttons both run the stored onClose before dismissing. The share
            // button does not dismiss the sheet.
            btnClose.setSingleClickListener { onClose.invoke() ; dismiss() }
            btnOk.setSingleClickListener { onClose.invoke() ; dismiss() }
            shareButton.setSingleClickListener { onShareBtnClicked?.invoke() }
        }


    }

    /**
     * Parcelize generates the Parcelable code. amount is the only field without a default; details
     * defaults to currentDate() when the model is constructed, and message defaults to a shared
     * string resource.
     */
    @Parcelize
    data class Model(
        var paidFromName: String = "",
        var paidFromAccountNumber: String = "",
        var paidToName: String = "",
        var paidToAccountNumber: String = "",
        var currency: String = decodeBytes(byteArrayOf(), 126 - MotionEvent.axisFromString("")).intern(),
        var labelPaidTo: String? = null,
        var labelPaidFrom: String? = null,
        var labelAmountSent: String? = null,
        var amount: String,
        var details: String = currentDate(),
        var transactionDetails:String = "",
        var message: String = SharedAppBuilder.getString(R.string.payment_successful),
        var showAmountPaidTitle: Boolean = false,
        var showLblTransactionDetails: Boolean = true,
        var showShareBtn: Boolean = false,
        var showOtherDetails: Boolean = false,
        val isCCAccount: Boolean = false,
        val isMasking: Boolean = false
    ) : Parcelable {

        companion object {
            private val decodeTable = charArrayOf()
            private val decodeTableKey = 2083946400
            private val tableMethodNameBytes = byteArrayOf()

            // Rebuilds a string kept encrypted in the binary by looking its bytes up in a
            // runtime-transformed character table
            private fun decodeBytes(encoded: ByteArray, offset: Int): String {
                // Each call first maps every entry of decodeTable through a resolved single-int
                // method, then derives key from decodeTableKey through a second method. It then
                // reads the encoded bytes from last to first, uses each byte plus offset as an
                // index into the mapped table, and subtracts key.
                val cursor = TableCursor()
                var table = decodeTable
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    try {
                        val method = MethodCache.lookup(884647761) ?: MethodCache.load(
                            ViewConfiguration.getZoomControlsTimeout().sign + 47,
                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                        mapped[i] = (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The mapped table is rebuilt on every call and is not stored back into
                // decodeTable.
                table = mapped
                val key: Int
                try {
                    val method = MethodCache.lookup(-527748713) ?: MethodCache.load(
                        536 - ViewConfiguration.getZoomControlsTimeout().sign,
                        Process.getGidForName("") + 4,
                        (Process.getElapsedCpuTime().sign - 1).toChar(),
                        1592218633,
                        false,
                        tableMethodName(0, -1, 0xe),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    key = (method as Method).invoke(null, decodeTableKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cursor.length = encoded.size
                val chars = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The read is reversed: with three encoded bytes, output index 0 takes
                    // encoded[2]. The bytes are signed, so offset must bring every byte to a valid
                    // table index.
                    chars[cursor.index] = (table[encoded[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    // As in decode, only step advances cursor.index, so the loop depends on it to
                    // finish.
                    step(cursor)
                }
                return String(chars)
            }

            // Applies the runtime-resolved step method to the cursor
            private fun step(cursor: TableCursor) {
                try {
                    val method = MethodCache.lookup(-986271398) ?: MethodCache.load(
                        (Process.myPid() shr 22) + 296,
                        6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        2069550276,
                        false,
                        tableMethodName(0, -1, 0x12),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Builds the name of a runtime-resolved method from a seed
            private fun tableMethodName(start: Int, position: Int, seed: Int): String {
                // With start 0 the array holds one byte, seed + 98, and the loop returns on its
                // first pass without reading tableMethodNameBytes; both callers pass start 0.
                val offset = start * 4
                var value = seed + 98
                var index = position + 4
                val bytes = ByteArray(1 - offset)
                val last = 0 - offset
                var count = -1
                while (true) {
                    count++
                    bytes[count] = value.toByte()
                    index++
                    if (count == last) {
                        // Each byte is masked to its unsigned value before it becomes a character
                        // of the name.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    value += tableMethodNameBytes[index]
                }
            }
        }
    }
}
