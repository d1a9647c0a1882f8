/*
 * Fills the postpaid bill confirmation screen from an AddBillModel and then plays its entry
 * animations. The observer stores the bill's access key on the fragment and fills the review
 * card's four fields. It sets the title and subtitle only when that key equals a string restored
 * by decode, then passes the heading, subheading, card and continue button to buildIn. decode
 * rebuilds that string by permuting a char array and passing each character through reflectively
 * resolved methods, and decodeName supplies the name for one of those lookups.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase

import app.reflect.CharPermuter
import cipher.MethodLookup

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * Holds only the fragment it updates, and writes to the screen through that fragment's binding and
 * helpers.
 */
class AddPostpaidBillConfirmObserver(private val fragment: AddPostpaidBillConfirmFragment) {

    /**
     * Because of the !!, a null model or a model with no bill throws before any view is filled.
     */
    suspend operator fun invoke(model: AddBillModel?) {
        fragment.apply {
            tcAccessKey = model?.bill!!.tcAccessKey ?: ""
            binding.includeComponentReview.apply {
                nameOfPayee.setText(model.nick)
                consumerNumber.setText(model.accountNo)
                payeeDetails.setText(model.bill.companyName?.toTitleCase())
                // The avatar letter comes from the initials of the same nick that is shown as the
                // payee name.
                nameLetter.setText(model.nick.initials())
            }
            // Kotlin == compares string content, so the title and subtitle are set only when the
            // stored key matches the restored string.
            if (tcAccessKey == decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, charArrayOf()).intern()) {
                showTitleSubtitle(
                    getString(R.string.confirm_details),
                    getString(R.string.mobile_postpaid_bill)
                )
            }
            // Runs after all text is set, so each animated view already shows its final content.
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.includeComponentReview.root, ComponentAnimation.CARD),
                AnimModel(binding.includeContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
            )
        }
    }

    companion object {
        private const val CIPHER_KEY: Long = -2468246120595437839L
        private val NAME_BYTES: ByteArray = byteArrayOf()

        /**
         * Restores an encoded string: the characters are permuted first, then every
         * character from index 4 on is mixed through reflectively resolved methods.
         */
        private fun decode(seed: Int, data: CharArray): String {
            val state = CharPermuter()
            val chars = CharPermuter.permute(CIPHER_KEY xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
            // The first four characters are never rewritten: they act as a repeating key through
            // index % 4 and are left out of the result.
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // For example, at index 6 character 6 is xored with character 2, and the offset is
                // 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                val decoded: Char
                try {
                    // MethodLookup.cached is checked first, and resolve is called only when it
                    // returns null.
                    var mixer = MethodLookup.cached(-212998403)
                    if (mixer == null) {
                        mixer = MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 106,
                            ViewConfiguration.getZoomControlsTimeout().sign + 5,
                            (Color.rgb(0, 0, 0) + 16831001).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // Static call with the mixed value, the offset and CIPHER_KEY, whose Char
                    // result replaces the character in place.
                    decoded = (mixer as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    // The loop depends on this call to move state.index forward, because nothing
                    // else in the loop changes it.
                    var advance = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionForGroup(0).sign + 60,
                            KeyEvent.getDeadChar(0, 0) + 6,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Builds the reflective method name from NAME_BYTES.
        private fun decodeName(first: Short, second: Int, third: Byte): String {
            // With the arguments (0, 0, 0) used above, index starts at 4, value at 67, out has
            // length 1 and last is 0.
            var index = 4 - first * 2
            var value = 67 - second * 2
            val source = NAME_BYTES
            val doubled = third * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = -1
            if (source == null) {
                value = index + -value
                index++
            }
            while (true) {
                i++
                out[i] = value.toByte()
                // With last at 0, the first pass returns after writing value as the only byte,
                // before source is read. Each later byte would be the previous value minus the
                // next source byte.
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -source[index]
                index++
            }
        }
    }
}
