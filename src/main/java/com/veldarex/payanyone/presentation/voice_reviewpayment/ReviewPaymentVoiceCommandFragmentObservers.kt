/*
 * Fills the payment review section of the voice-command payment screen from a PayAnyonePayModel,
 * then picks the secondary payee text and the charges note by transfer type: Raast, CNIC or other
 * bank. bindPayment writes the payer, payee, amount and currency fields, and for some labels, a
 * bank code and the charges link it calls decryptString. decryptString turns a char array into a
 * string through a character grid and helpers it looks up with MethodLookup, whose names buildName
 * produces. The top-level counters are shared by every call in this file: many branches rewrite
 * them modulo 128, and the parity of some of those steps picks which branch runs.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.launchBrowser
import com.veldarex.shared.extensions.removeHTML
import com.veldarex.shared.extensions.setClick
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.goneViews
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Read by buildName as a run of increments added to a running byte value, starting at index 4.
 */
private val encryptedBytes = byteArrayOf()
private val keySeed = 81
/**
 * Each step of decryptString writes sequenceIndex, but no step reads it back.
 */
private var sequenceIndex = 0
/**
 * Nothing in this file assigns sequenceBase after this, so each step derived from it in
 * decryptString has the same value on every call.
 */
private var sequenceBase = 1
/**
 * bindPayment and openChargesLink derive stepCounter and stepIndex from each other plus a
 * constant, modulo 128, so each value stays in 0..127.
 */
private var stepCounter = 0
private var stepIndex = 1
/**
 * Before any lookup, each character of this grid is passed through a reflected helper; the
 * converted copy is what gets indexed as row * width + column.
 */
private var charTable = charArrayOf()
/**
 * Passed through the same helper as the grid characters; the code of the result becomes the grid
 * width used in every index calculation.
 */
private var charSeed = '\u0cf0'

// Decodes an obfuscated string: character pairs are substituted through a table
// whose helpers are resolved by reflection, then every char is XOR-masked.
private fun decryptString(data: CharArray, length: Int, shift: Byte): String {
    // Holds the pair position, the current two characters and the row and column fields that the
    // reflected helpers read; this function's own code only assigns the column fields in the
    // same-row case.
    val state = ParsedFields()
    var table = charTable
    val decodedTable = CharArray(table.size)
    for (tableIndex in table.indices) {
        val tableChar = table[tableIndex]
        // MethodLookup.cached is tried first, and MethodLookup.load only runs when nothing is
        // cached under the id; each grid character is then mapped by invoking that static method.
        decodedTable[tableIndex] = try {
            var method = MethodLookup.cached(1367257159)
            if (method == null) {
                val nameSeed: Byte = 2
                val nameOffset = (nameSeed - 2).toByte()
                method = MethodLookup.load(
                    320 - View.resolveSizeAndState(0, 0, 0),
                    6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (3214 - SystemClock.elapsedRealtime().sign).toChar(),
                    -283978279,
                    false,
                    buildName(nameSeed, nameOffset, nameOffset.toInt()),
                    arrayOf(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, tableChar.code) as Char
        } catch (e: Throwable) {
            // A reflective invoke wraps failures, so the underlying cause is rethrown when there
            // is one, which keeps the helper's own exception type.
            throw e.cause ?: e
        }
    }
    table = decodedTable

    val seed = charSeed
    // Uses the same cached helper as the grid conversion, applied to charSeed, so the width and
    // the grid stay consistent with each other.
    val width: Int = try {
        var method = MethodLookup.cached(1367257159)
        if (method == null) {
            val nameSeed: Byte = 2
            val nameOffset = (nameSeed - 2).toByte()
            method = MethodLookup.load(
                320 - View.getDefaultSize(0, 0),
                (KeyEvent.getMaxKeyCode() shr 16) + 6,
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3213).toChar(),
                -283978279,
                false,
                buildName(nameSeed, nameOffset, nameOffset.toInt()),
                arrayOf(Int::class.javaPrimitiveType)
            )
        }
        ((method as Method).invoke(null, seed.code) as Char).code
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // An odd length leaves the last character without a partner, so that character is only
    // shifted; for length 5, pairs 0-1 and 2-3 go through the grid and index 4 is just shifted.
    val result = CharArray(length)
    val pairedLength: Int
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = (data[pairedLength].code - shift).toChar()
    } else {
        pairedLength = length
    }
    // Characters are taken two at a time, so the loop needs a pair and the index always moves by
    // 2.
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.first = data[state.index]
            state.second = data[state.index + 1].code
            // Two equal characters skip the grid entirely, and both are only reduced by shift.
            if (state.first.code == state.second) {
                result[state.index] = (state.first.code - shift).toChar()
                result[state.index + 1] = (state.second - shift).toChar()
            } else {
                // The helper gets the shared state and the width four times each; the column it
                // returns is compared with col2 to detect a same-column pair.
                val firstColumn: Int = try {
                    var method = MethodLookup.cached(-171403031)
                    if (method == null) {
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        method = MethodLookup.load(
                            113 - SystemClock.elapsedRealtime().sign,
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            1269103991,
                            false,
                            buildName(nameSeed, nameOffset, nameOffset.toInt()),
                            arrayOf(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null, state, state, width, state, state, width, state, state, width, state, state,
                        width, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same-column case: the first output character comes from the index a second
                // helper returns, and the second from row2 and col2 in the grid.
                if (firstColumn == state.col2) {
                    val step = sequenceBase + 39
                    sequenceIndex = step % 128
                    val sourceIndex: Int = try {
                        var method = MethodLookup.cached(-269196218)
                        if (method == null) {
                            val nameSeed: Byte = 3
                            val nameOffset = (nameSeed - 3).toByte()
                            method = MethodLookup.load(
                                ExpandableListView.getPackedPositionGroup(0L) + 302,
                                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getGlobalActionKeyTimeout().sign + 17105).toChar(),
                                1368916440,
                                false,
                                buildName(nameSeed, nameOffset, nameOffset.toInt()),
                                arrayOf(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null, state, state, width, width, state, state, width, width, state, width, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val pairIndex = state.row2 * width + state.col2
                    result[state.index] = table[sourceIndex]
                    result[state.index + 1] = table[pairIndex]
                } else if (state.row1 == state.row2) {
                    val step = sequenceBase + 69
                    sequenceIndex = step % 128
                    state.col1 = (state.col1 + width - 1) % width
                    state.col2 = (state.col2 + width - 1) % width
                    val firstIndex = state.row1 * width + state.col1
                    val secondIndex = state.row2 * width + state.col2
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                } else {
                    val firstIndex = state.row1 * width + state.col2
                    val secondIndex = state.row2 * width + state.col1
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                }
            }
            state.index += 2
        }
    }
    // The step does not change inside this loop; with sequenceBase at 1 it is 68, which is even,
    // so every position is XORed with 0x359a and the index moves by one.
    var position = 0
    while (position < length) {
        val step = sequenceBase + 67
        sequenceIndex = step % 128
        if (step % 2 != 0) {
            result[position] = (result[position].code xor 0x3dab).toChar()
            position += 15
            continue
        }
        result[position] = (result[position].code xor 0x359a).toChar()
        position++
    }
    return String(result)
}

// Builds the name of a reflectively resolved helper from the byte table.
private fun buildName(seed: Byte, offset: Byte, lengthSeed: Int): String {
    // The lengthSeed argument fixes the output size at 1 - 2 * lengthSeed; every caller here
    // passes 0, which gives a one-byte name.
    val source = encryptedBytes
    var value = seed + 117
    val size = 1 - lengthSeed * 2
    var position = 4 - offset * 4
    val bytes = ByteArray(size)
    var count = 0
    while (true) {
        val next = count + 1
        // The byte is stored before the size check, so for size 1 the function returns right after
        // the first byte, whose value is seed + 117, and never reads source.
        bytes[count] = value.toByte()
        if (next == size) {
            // ISO-8859-1 maps each byte to exactly one character, so the name length equals the
            // size.
            return String(bytes, Charsets.ISO_8859_1)
        }
        val step = source[position]
        position++
        count = next
        value += step
    }
}

/**
 * Fills the review and amount views from one payment model; any text or visibility that a branch
 * does not set keeps its previous state.
 */
internal fun ReviewPaymentVoiceCommandFragment.bindPayment(paymentData: PayAnyonePayModel) {
    val reviewPaymentBinding = binding.reviewPaymentLayout

    val fromAccount = paymentData.account
    reviewPaymentBinding.payFromName.text = fromAccount.accountName
    reviewPaymentBinding.accountNumber.text = fromAccount.accountNo

    val payee = paymentData.payee
    // Only the payee name is title-cased; the payer name and both account numbers are shown as
    // they are.
    reviewPaymentBinding.payToName.text = payee.accountName.toTitleCase()

    reviewPaymentBinding.consumerNumberText.text = getString(R.string.account_number_vc)
    reviewPaymentBinding.consumerNumberValue.text = payee.accountNo

    // A payee counts as Raast mobile only when Raast is flagged and the account number passes
    // isValidMobileNumber; the !! throws if the number is null on that path.
    val isRaastMobile = if (payee.isFundsToRaast) {
        val step = stepCounter + 71
        stepIndex = step % 128
        payee.accountNo!!.isValidMobileNumber()
    } else {
        false
    }

    // Priority order is Raast mobile, then Raast, then CNIC, then other bank; only the plain Raast
    // and other-bank cases show the bank code, and the Raast case adds a decoded suffix to it.
    reviewPaymentBinding.secondTextValue.text = if (isRaastMobile) {
        decryptString(
            charArrayOf(),
            5 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            (TextUtils.lastIndexOf("", '0') + 94).toByte()
        ).intern()
    } else if (payee.isFundsToRaast) {
        payee.bankCode + decryptString(
            charArrayOf(),
            Gravity.getAbsoluteGravity(0, 0) + 10,
            (ExpandableListView.getPackedPositionType(0L) + 110).toByte()
        ).intern()
    } else if (payee.isFundsToCnic) {
        val step = stepCounter + 123
        stepIndex = step % 128
        // The parity of the updated step picks which of two decryptString calls supplies the CNIC
        // label.
        if (step % 2 == 0) {
            decryptString(
                charArrayOf(),
                3 / KeyEvent.getModifierMetaStateMask().toByte(),
                ((ViewConfiguration.getKeyRepeatDelay() shl 26) * 48).toByte()
            ).intern()
        } else {
            decryptString(
                charArrayOf(),
                KeyEvent.getModifierMetaStateMask().toByte() + 5,
                (32 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
            ).intern()
        }
    } else {
        payee.bankCode
    }

    val payAmountBinding = binding.componentContinue

    payAmountBinding.totalAmount.text = paymentData.amount.formatAmount()
    payAmountBinding.ccy.text = DefaultAccount.baseCCYPayee.inCurrencyFormat()

    // For a CNIC transfer the charges field is hidden and the info label shows the transaction
    // message without HTML and with whitespace trimmed; when the message is null, the label keeps
    // whatever text it had.
    if (payee.isFundsToCnic) {
        val step = stepIndex + 15
        stepCounter = step % 128
        payAmountBinding.tvCharges.gone()
        payAmountBinding.lblInfo.visible()
        val message = paymentData.transactionMessage
        if (message != null) {
            val cleanMsg = message.removeHTML()
            payAmountBinding.lblInfo.text = cleanMsg.trim()
            val afterStep = stepCounter + 7
            stepIndex = afterStep % 128
        }
    } else if (payee.isFundsToRaast) {
        val step = stepIndex + 119
        stepCounter = step % 128
        if (step % 2 != 0) {
            payAmountBinding.lblInfo.text = getString(R.string.free_of_cost_via_raast)
            throw NullPointerException()
        }
        // Raast transfers only set the free-of-cost note; the charges and info visibility stay
        // unchanged.
        payAmountBinding.lblInfo.text = getString(R.string.free_of_cost_via_raast)
    } else {
        val bankCode = payee.bankCode
        // A decoded bank code is compared with the payee's, ignoring case; the schedule-of-charges
        // link only appears when the two differ and the payee is a direct deposit.
        val ownBankCode = decryptString(
            charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
            ((android.os.Process.myTid() shr 22) + 75).toByte()
        )
        if (!bankCode.equals(ownBankCode.intern(), true) && payee.isDirectDeposit) {
            val boldString = getString(R.string.as_per_bank_s_vc)
            val nonBoldString = getString(R.string.schedule_of_charges_vc)
            val finalString = boldString + nonBoldString
            // The clickable span covers just the appended non-bold text; with a 10-character bold
            // part and a 20-character tail, the span is 10 to 30.
            val richText = finalString.setClick(
                finalString.length - nonBoldString.length,
                finalString.length,
                color(R.color.lochmara)
            ) {
                val step = stepIndex + 93
                stepCounter = step % 128
                if (step % 2 != 0) {
                    openChargesLink()
                    throw NullPointerException()
                }
                openChargesLink()
            }
            // Without LinkMovementMethod, the clickable span in the label does not receive taps.
            payAmountBinding.lblInfo.movementMethod = LinkMovementMethod.getInstance()
            payAmountBinding.lblInfo.setText(richText, TextView.BufferType.SPANNABLE)
        } else {
            // Clears the charges text and hides the background, charges and info views when no
            // note applies.
            payAmountBinding.tvCharges.text = ""
            goneViews(payAmountBinding.viewBg, payAmountBinding.tvCharges, payAmountBinding.lblInfo)
        }
    }

    val finalStep = stepIndex + 99
    stepCounter = finalStep % 128
}

/**
 * Opens the charges page in a browser; the parity of the updated step picks which of two
 * decryptString calls supplies the URL.
 */
private fun ReviewPaymentVoiceCommandFragment.openChargesLink() {
    val step = stepCounter + 107
    stepIndex = step % 128
    val context: Context
    val url: String
    if (step % 2 == 0) {
        context = requireContext()
        url = decryptString(
            charArrayOf(),
            36 - (ViewConfiguration.getJumpTapTimeout() + 31),
            (41 % KeyEvent.keyCodeFromString("")).toByte()
        )
    } else {
        context = requireContext()
        url = decryptString(
            charArrayOf(),
            49 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (52 - KeyEvent.keyCodeFromString("")).toByte()
        )
    }
    context.launchBrowser(url.intern())
}
