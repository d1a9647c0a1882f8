/*
 * Shows the review screen for a utility bill payment and fills it from the bill held by
 * ReviewPayUtilityBillViewModel. onViewReady selects the payments tab, hides the bottom bar,
 * animates the views in, wires the continue button and then calls addObservers. addObservers binds
 * each emitted bill to the card and total views and picks an icon and gradient by the bill's
 * company name. The account type to match and the company names are built at run time by the
 * companion's decodeSeeded and decodePairs, which get helper methods through MethodLookup and call
 * them with Java reflection. Leaving the screen runs buildOutAnimation first and then navigates
 * up.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.GEN_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.databinding.FragmentReviewPayUtilityBillBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.ubpMaskCardNumber
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.goneViews

import java.lang.reflect.Method

import org.koin.androidx.viewmodel.ext.android.viewModel

import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.ParsedFields

/**
 * The binding is inflated through FragmentReviewPayUtilityBillBinding::inflate, which is handed to
 * the base class along with the view model type.
 */
class ReviewPayUtilityBillFragment : BaseFragmentVBDIBP<FragmentReviewPayUtilityBillBinding, ReviewPayUtilityBillViewModel>(FragmentReviewPayUtilityBillBinding::inflate) {

    /**
     * Provided by Koin and scoped to this fragment, so it lives as long as the fragment does.
     */
    override val viewModel: ReviewPayUtilityBillViewModel by viewModel()
    /**
     * activityViewModels returns the instance owned by the host activity, so the bottom-nav
     * selection set here is the one the activity and its other fragments see.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        // The payments tab is marked as selected even though hideBottomNav hides the bar two lines
        // later, so the selection is already correct when another screen shows the bar again.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(title = getString(R.string.review_payment))
        hideBottomNav()

        with(binding) Block@{
            // These five views must match the list passed to buildOut in buildOutAnimation, so
            // that every view animated in is also animated out.
            buildIn(
                AnimModel(heading, HEADING),
                AnimModel(subHeading, SUB_HEADING),
                AnimModel(reviewPaymentLayout.root, CARD),
                AnimModel(componentContinue.root, CARD),
                AnimModel(genericButton, GEN_BUTTON),
            )

            // The button only tells the view model to proceed. The fragment does not navigate from
            // here itself.
            componentContinue.btnContinue.setSingleClickListener { viewModel.onProceedToPayClicked() }
        }

        addObservers()
    }

    private fun addObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // late emission therefore cannot write into a binding that no longer exists, and the
        // observer is registered again when the view is recreated.
        viewModel.bill.observe(viewLifecycleOwner) { payBillModel ->
            with(binding) {
                reviewPaymentLayout.payFromName.text =
                    payBillModel.account.accountName
                // takeIf keeps accountType only when it equals the decoded string, and yields null
                // otherwise. The let block ends with apply, which returns a non-null layout, so
                // the ?: run branch runs only on a mismatch and never after the card branch.
                payBillModel.account.accountType.takeIf {
                    it == decodePairs(
                        charArrayOf('\u360b', '\u360b'),
                        2 - Color.green(0),
                        (Color.green(0) + 50).toByte()
                    ).intern()
                }?.let {
                    reviewPaymentLayout.apply {
                        // Only the card branch changes the label and uses CENTER masking with the
                        // extra true argument. The other branch keeps the layout's default label.
                        accountNumberText.text = getString(R.string.credit_card_number)
                        accountNumber.text =
                            payBillModel.account.accountNo.ubpMaskCardNumber(
                                ATMCard.MaskType.CENTER,
                                true
                            )
                    }

                } ?: run {
                    // A non-card account gets LEFT masking and no label change.
                    reviewPaymentLayout.accountNumber.text =
                        payBillModel.account.accountNo.ubpMaskCardNumber(ATMCard.MaskType.LEFT)

                }

                with(payBillModel.bill) {

                    // These three lists are rebuilt on every emission of the bill. Each decoder
                    // argument is computed from platform calls at that moment.
                    val electricityCompanies = listOf(
                        decodeSeeded(63929 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern(),
                        decodePairs(
                            charArrayOf(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5,
                            (98 - TextUtils.getOffsetAfter("", 0)).toByte()
                        ).intern(),
                        decodeSeeded(15287 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern(),
                        decodeSeeded(View.MeasureSpec.getSize(0) + 38167, charArrayOf()).intern(),
                        decodeSeeded(ExpandableListView.getPackedPositionChild(0L) + 33852, charArrayOf()).intern(),
                        decodeSeeded(Drawable.resolveOpacity(0, 0) + 48647, charArrayOf()).intern(),
                        decodeSeeded(3187 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern(),
                        decodeSeeded(39719 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern(),
                        decodeSeeded(
                            907 - TypedValue.complexToFraction(0, 0f, 0f)
                                .let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                            charArrayOf()
                        ).intern(),
                        decodePairs(
                            charArrayOf(),
                            KeyEvent.normalizeMetaState(0) + 5,
                            (51 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
                        ).intern(),
                        decodePairs(
                            charArrayOf(),
                            Color.rgb(0, 0, 0) + 16777221,
                            (SystemClock.elapsedRealtime().compareTo(0L) + 71).toByte()
                        ).intern(),
                        decodeSeeded(Color.rgb(0, 0, 0) + 16797287, charArrayOf()).intern(),
                    )
                    val gasCompanies = listOf(
                        decodeSeeded(AndroidCharacter.getMirror('0').code + 21625, charArrayOf()).intern(),
                        decodeSeeded(12037 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern(),
                    )
                    val waterCompanies = listOf(
                        decodeSeeded(21313 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern(),
                        decodeSeeded(TextUtils.indexOf("", "", 0) + 15493, charArrayOf()).intern(),
                        decodePairs(
                            charArrayOf(),
                            KeyEvent.getDeadChar(0, 0) + 5,
                            (AndroidCharacter.getMirror('0').code - 19).toByte()
                        ).intern(),
                        decodeSeeded(ImageFormat.getBitsPerPixel(0) + 53454, charArrayOf()).intern(),
                        decodeSeeded(12374 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()).intern(),
                        decodeSeeded(TextUtils.indexOf("", '0', 0, 0) + 15972, charArrayOf()).intern(),
                    )

                    // The branches are tested in order: electricity, water, then gas. A name that
                    // appears in more than one list takes the first branch it matches. A name in
                    // no list falls to else, which shows the mobile postpaid icon with the same
                    // gradient as water.
                    when (companyName) {
                        in electricityCompanies -> reviewPaymentLayout.apply {
                            type.apply { setImageResource(R.drawable.ic_icon_electricity) }
                            gradientView.setBackgroundResource(R.drawable.gradient_rec_carnationpink_lightroyalblue)
                        }

                        in waterCompanies -> reviewPaymentLayout.apply {
                            type.apply { setImageResource(R.drawable.ic_icon_water) }
                            gradientView.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                        }

                        in gasCompanies -> reviewPaymentLayout.apply {
                            type.apply { setImageResource(R.drawable.ic_icon_sui_gas) }
                            gradientView.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                        }

                        else -> reviewPaymentLayout.apply {
                            type.apply { setImageResource(R.drawable.ic_icon_mobile_postpaid_bill) }
                            gradientView.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                        }
                    }

                    reviewPaymentLayout.apply {

                        payToName.apply {
                            // The !! throws NullPointerException when nick is null, which aborts
                            // the binding of this emission partway through.
                            text = nick!!.toTitleCase()
                        }
                        consumerNumberText.apply {
                            text =
                                "${getString(R.string.customer_id)}"
                        }
                        consumerNumberValue.apply {
                            text =
                                payBillModel.bill.consumerNo
                        }

                        secondText.apply {
                            text =
                                getString(R.string.company)
                        }
                        secondTextValue.apply {
                            text =
                                payBillModel.bill.companyName
                        }

                        // The date shown is the device date at binding time, not a date taken from
                        // the bill.
                        transactionDate.apply { text = currentDate() }
                    }


                    componentContinue.apply {

                        // These three views are hidden on every emission. Nothing in this file
                        // shows them again.
                        goneViews(viewBg, tvCharges, lblInfo)
                        totalAmount.apply {
                            // Only the amount is formatted here. The currency comes from the
                            // paying account and is shown in its own view.
                            text = payBillModel.amountComment.amount.formatAmount()
                        }
                        ccy.apply {
                            text = payBillModel.account.currency
                        }


                    }


                }
            }

        }



        // Each flow is collected in its own launchWhenStarted block. A slow handler for one flow
        // therefore does not hold back the others.
        launchWhenStarted { viewModel.canSchedule.collect { onCanSchedule(it) } }
        launchWhenStarted { viewModel.reviewPayBillEvents.collect { onReviewPayEvent(it) } }
        launchWhenStarted { viewModel.baseEvents.collect { onBaseEvent(it) } }
    }

    private fun onCanSchedule(value: Boolean) {

    }

    private fun onReviewPayEvent(value: ReviewPayUtilityBillViewModel.ReviewPayUtilityBillEvent) {

    }

    private fun onBaseEvent(event: BaseViewModel.BaseEvent) {

    }

    /**
     * The empty flag is passed on as animate, and action runs as buildOut's onFinished callback.
     */
    override fun buildOutAnimation(empty: Boolean, action: () -> Unit) {

        with(binding) Block@{
            buildOut(
                AnimModel(heading, HEADING),
                AnimModel(subHeading, SUB_HEADING),
                AnimModel(reviewPaymentLayout.root, CARD),
                AnimModel(componentContinue.root, CARD),
                AnimModel(genericButton, GEN_BUTTON),
                animate = empty,
                onFinished = action
            )

        }
    }

    override fun onBackPress() {

        // navigateUp is passed as the completion action, so the screen goes back only after
        // buildOut reaches that callback, not immediately.
        buildOutAnimation { findNavController().navigateUp() }

    }

    private companion object {
        // Source bytes for the names of the reflectively loaded decoding methods.
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * decodePairs derives name seeds from this value: 13 and 3 gives 1 with offset 0, and 13
         * ushr 2 gives 3 with offset 0.
         */
        private const val nameKey = 13

        // Character table used by the pair decoder.
        private val pairTable: CharArray? = charArrayOf()
        /**
         * This is not used as the width directly. decodePairs passes its code through the same
         * method as the table characters, and the Char it gets back becomes the grid width.
         */
        private const val tableWidth = '\u0cf5'
        /**
         * decodeSeeded XORs this value with a second constant, and each reflected result is then
         * XORed with that combined mask.
         */
        private const val seedMask = -4906864391902184104L

        // Decodes an obfuscated string from a seed, one character at a time.
        private fun decodeSeeded(seed: Int, data: CharArray): String {
            // One PairHolder carries both seed and index, and it is passed as both object
            // arguments to each reflected method, so those methods see and can change the loop
            // state.
            val cursor = PairHolder()
            cursor.seed = seed
            // Both result arrays are sized from data. Zero-length data skips both loops and
            // returns a zero-length string.
            val length = data.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                val position = cursor.index
                val value = try {
                    // The Method comes from MethodLookup.getCached, or from MethodLookup.resolve
                    // with parameter types int, Object and Object when getCached returns null.
                    val method = (MethodLookup.getCached(-80743950)
                        ?: MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 36,
                            7 - SystemClock.uptimeMillis().compareTo(0L),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 36911).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )) as Method
                    // The null receiver means a static method is invoked. Its boxed result is cast
                    // to Long, so any other return type throws ClassCastException.
                    method.invoke(null, data[cursor.index].code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown inside the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
                // The value is stored at position, the index captured before the calls. This
                // matters because the call below may change cursor.index.
                values[position] = value xor (seedMask xor 0x2513b1a0286094e7L)
                try {
                    val method = (MethodLookup.getCached(2115236661)
                        ?: MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0) + 30,
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    // No other statement in this loop changes cursor.index, so the loop ends only
                    // if this call advances it.
                    method.invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // toInt keeps the low 32 bits, and toChar then keeps the low 16. For example, 0x10041
            // becomes 65601 and then char code 0x0041.
            val chars = CharArray(length)
            // The index is reset because the first loop left it at the end of data. The second
            // pass advances it with the same method id as the first.
            cursor.index = 0
            while (cursor.index < data.size) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val method = (MethodLookup.getCached(2115236661)
                        ?: MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 30,
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    method.invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decodes an obfuscated string by substituting character pairs through the table.
        private fun decodePairs(data: CharArray, length: Int, key: Byte): String {
            // ParsedFields holds the pair position, both characters and the row and column fields
            // read by the branches below.
            val cursor = ParsedFields()
            var table = pairTable
            // When pairTable is null, the table is used undecoded as null. Any pair that reaches a
            // table!! lookup then throws NullPointerException.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = try {
                        val method = (MethodLookup.getCached(1367257159) ?: run {
                            val nameSeed = (nameKey and 3).toByte()
                            val nameOffset = (nameSeed - 1).toByte()
                            MethodLookup.resolve(
                                ImageFormat.getBitsPerPixel(0) + 321,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3212).toChar(),
                                -283978279, false, buildName(nameSeed, nameOffset.toShort(), nameOffset),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }) as Method
                        // Each table character's code is passed to the method, and the returned
                        // Char replaces it in a new array, so pairTable itself is not modified.
                        method.invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            val width = try {
                val method = (MethodLookup.getCached(1367257159) ?: run {
                    val nameSeed = (nameKey and 3).toByte()
                    val nameOffset = (nameSeed - 1).toByte()
                    MethodLookup.resolve(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 319,
                        6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (3213 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        -283978279, false, buildName(nameSeed, nameOffset.toShort(), nameOffset),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }) as Method
                // The same method id, 1367257159, converts tableWidth. The resulting Char's code
                // is the number of columns used in every row*width+column index below.
                method.invoke(null, tableWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one trailing character outside the pairs, and it is shifted by
            // key alone. For length 5, pairedLength is 4 and decoded[4] = data[4] - key.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = data[pairedLength] - key.toInt()
            } else {
                pairedLength = length
            }
            // Pairs are processed only when at least two characters are left for pairing.
            if (pairedLength > 1) {
                cursor.position = 0
                while (cursor.position < pairedLength) {
                    cursor.first = data[cursor.position]
                    cursor.second = data[cursor.position + 1].code
                    // Two identical characters bypass the table: each is just shifted down by key.
                    if (cursor.first.code == cursor.second) {
                        decoded[cursor.position] = cursor.first - key.toInt()
                        decoded[cursor.position + 1] = cursor.second.toChar() - key.toInt()
                    } else {
                        val located = try {
                            val method = (MethodLookup.getCached(-171403031) ?: run {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameSeed = (nameKey ushr 2).toByte()
                                val nameOffset = (nameSeed - 3).toByte()
                                MethodLookup.resolve(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 112,
                                    6 - TextUtils.getOffsetAfter("", 0),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    1269103991, false, buildName(nameSeed, nameOffset.toShort(), nameOffset),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }) as Method
                            // The holder is passed many times alongside the width. The Int this
                            // returns is compared with cursor.secondColumn, and the branches then
                            // read the row and column fields of the holder.
                            method.invoke(
                                null, cursor, cursor, width.code, cursor, cursor, width.code, cursor,
                                cursor, width.code, cursor, cursor, width.code, cursor
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, the first index comes from another reflected method, while
                        // the second is computed directly as row times width plus column.
                        if (located == cursor.secondColumn) {
                            val firstIndex = try {
                                val method = (MethodLookup.getCached(-269196218)
                                    ?: MethodLookup.resolve(
                                        TextUtils.getCapsMode("", 0, 0) + 302,
                                        KeyEvent.keyCodeFromString("") + 6,
                                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 17106).toChar(),
                                        1368916440, false, buildName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                    )) as Method
                                method.invoke(
                                    null, cursor, cursor, width.code, width.code, cursor, cursor,
                                    width.code, width.code, cursor, width.code, cursor
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = cursor.secondRow * width.code + cursor.secondColumn
                            decoded[cursor.position] = table!![firstIndex]
                            decoded[cursor.position + 1] = table[secondIndex]
                        } else if (cursor.firstRow == cursor.secondRow) {
                            // Same row: shift both columns back by one.
                            cursor.firstColumn = (cursor.firstColumn + width.code - 1) % width.code
                            // Adding width before subtracting one keeps the modulus non-negative.
                            // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, wrapping to the
                            // last column.
                            cursor.secondColumn = (cursor.secondColumn + width.code - 1) % width.code
                            val firstIndex = cursor.firstRow * width.code + cursor.firstColumn
                            val secondIndex = cursor.secondRow * width.code + cursor.secondColumn
                            decoded[cursor.position] = table!![firstIndex]
                            decoded[cursor.position + 1] = table[secondIndex]
                        } else {
                            // Different rows: swap the columns.
                            val firstIndex = cursor.firstRow * width.code + cursor.secondColumn
                            // Each character keeps its own row and takes the other's column,
                            // giving the opposite corners of their rectangle.
                            val secondIndex = cursor.secondRow * width.code + cursor.firstColumn
                            decoded[cursor.position] = table!![firstIndex]
                            decoded[cursor.position + 1] = table[secondIndex]
                        }
                    }
                    // The cursor moves by two because each step writes both positions of a pair.
                    cursor.position += 2
                }
            }
            for (index in 0 until length) {
                // The XOR with 0x359a is applied to every output character, including the odd tail
                // and the key-shifted identical pairs, after all pair work is done.
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds a method name for the reflective lookup from the name bytes.
        private fun buildName(seed: Byte, offset: Short, size: Byte): String {
            // The output holds 1 - 2 * size bytes, so size 0 yields one byte and negative sizes
            // yield more.
            val doubled = size * 2
            val source = nameBytes
            var value = 120 - seed
            var position = 4 - offset * 2
            // last equals the final index of bytes, so the loop below writes exactly bytes.size
            // entries before returning.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            // With no source, value and position are adjusted once. The source!! below then throws
            // if more than one byte is needed.
            if (source == null) {
                val next = position + 1
                value = position + last
                position = next
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value plus the delta read at position, which
                // moves forward by one per byte.
                value += source!![position]
                position++
            }
        }
    }
}
