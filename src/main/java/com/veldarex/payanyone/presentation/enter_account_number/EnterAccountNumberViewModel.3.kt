/*
 * Routes the account-entry actions and checks entered numbers. Three actions pick an add-payee or
 * loader call from the current payee type. Two validators check a number for UBL and Raast payees.
 * The companion object holds shared integer counters, which every method steps forward modulo 128.
 * It also holds a string builder that the UBL validator calls to get the prefix it compares
 * against. The builder writes into a one-slot array instead of returning, so the caller reads
 * os[0] after the call and casts it to String.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.payanyone.presentation.utils.extensions.isPMFundsDonationNumber
import com.veldarex.payanyone.presentation.utils.extensions.isValidUBLIBAN
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isValidIBAN
import com.veldarex.shared.extensions.isValidMobileNumber
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.StateFlow
import app.reflect.CharIntHolder
import reflect.MethodLookup

class EnterAccountNumberViewModel : BaseViewModel() {
    /**
     * Every action reads it through .value, and lateinit has no default, so reading it before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var payeeType: StateFlow<PayeeType>

    /**
     * Every branch passes false, while payOnce passes true for OtherBank and the fallback. Any
     * PayeeType other than Raast or OtherBank goes to addPKRAccount.
     */
    fun saveAndPay() {
        val counter = frameCounter + 27
        // Taking the remainder modulo 128 keeps the counter between 0 and 127 while it starts
        // non-negative; for example, frameCounter 110 gives 137, which is stored as 9.
        boundaryCounter = counter % 128
        when (payeeType.value) {
            PayeeType.Raast -> {
                addRaastPayee(false)
            }
            PayeeType.OtherBank -> {
                val otherBankCounter = boundaryCounter + 21
                frameCounter = otherBankCounter % 128
                addIBFTPKRAccount(false)
            }
            else -> {
                addPKRAccount(false)
            }
        }

    }

    /**
     * For Raast the flag comes from the parity of the stepped counter: boundaryCounter 0 gives 61,
     * which is odd, so addRaastPayee(true) runs; boundaryCounter 3 gives 64, which is even, so
     * addRaastPayee(false) runs.
     */
    fun payOnce() {
        when (payeeType.value) {
            PayeeType.Raast -> {
                val counter = boundaryCounter + 61
                frameCounter = counter % 128
                if (counter % 2 == 0) {
                    addRaastPayee(false)
                } else {
                    addRaastPayee(true)
                }
            }
            PayeeType.OtherBank -> {
                addIBFTPKRAccount(true)
            }
            else -> {
                addPKRAccount(true)
                val counter = frameCounter + 81
                boundaryCounter = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

    }

    /**
     * The loader is shown before payees are requested, so the indicator is already visible while
     * the fetch runs.
     */
    fun payNow() {
        val counter = boundaryCounter + 93
        frameCounter = counter % 128
        if (counter % 2 == 0) {
            showLoader()
            getPayees()
            throw NullPointerException()
        }
        showLoader()
        getPayees()
        val endCounter = boundaryCounter + 3
        frameCounter = endCounter % 128
    }

    /**
     * Validates the account number entered by the user, either as a UBL IBAN or as an account of some other bank.
     *
     * @param accountNumber the entered account number
     * @return true if it is a valid UBL IBAN or, for other numbers, has at least 9 characters
     */
    internal fun validateUBLAccount(accountNumber: String): Boolean {
        // The array has one slot because decryptString puts its result in os[0] instead of
        // returning it.
        val os = arrayOfNulls<Any>(1)
        // The char and int arguments come from framework calls made with zero inputs. cs1 holds
        // one character, so the string built here is one character long.
        decryptString(
            charArrayOf(),
            charArrayOf('\u4cac'),
            (Gravity.getAbsoluteGravity(0, 0) + 55194).toChar(),
            -1807069636 - Drawable.resolveOpacity(0, 0),
            charArrayOf(),
            os
        )
        return when {
            // intern() returns the pooled instance, and startsWith compares contents, so the
            // outcome is the same as with the uninterned string. Only numbers that begin with this
            // prefix go through full UBL IBAN validation.
            accountNumber.startsWith((os[0] as String).intern()) -> {
                val counter = boundaryCounter + 29
                frameCounter = counter % 128
                accountNumber.isValidUBLIBAN()
            }
            // Numbers without the prefix pass on length alone: a 9-character string returns true
            // and an 8-character one returns false, whatever characters they hold.
            accountNumber.length >= 9 -> {
                val counter = frameCounter + 107
                boundaryCounter = counter % 128
                true
            }
            else -> false
        }
    }

    /**
     * A valid mobile number is accepted at once. Otherwise the number must be a PM funds donation
     * number or a valid IBAN, so false comes back only when all three checks fail.
     */
    internal fun validateRaastAccount(accountNumber: String): Boolean {
        if (!accountNumber.isValidMobileNumber()) {
            val counter = boundaryCounter + 45
            frameCounter = counter % 128
            if (counter % 2 == 0) {
                accountNumber.isPMFundsDonationNumber()
                throw NullPointerException()
            }
            // The checks short-circuit from left to right, so isValidIBAN runs only for numbers
            // that are neither mobile nor donation numbers.
            if (!accountNumber.isPMFundsDonationNumber() && !accountNumber.isValidIBAN()) {
                val falseCounter = frameCounter + 85
                boundaryCounter = falseCounter % 128
                return false
            }
        }
        return true
    }

    internal companion object {

        /**
         * Decodes an obfuscated string into os[0], using helper methods that are resolved reflectively.
         */
        @JvmStatic
        private fun decryptString(
            cs: CharArray,
            cs1: CharArray,
            c: Char,
            i: Int,
            cs2: CharArray,
            os: Array<Any?>
        ) {
            // Holds the loop position in index and a char in value. The reflected helpers read and
            // update this one instance, so their changes carry over from step to step.
            val cursor = CharIntHolder()
            val length = cs.size
            val cs3 = CharArray(length)
            val length1 = cs2.size
            val cs4 = CharArray(length1)
            // The loop rewrites cs3 and cs4, so working copies leave the caller's arrays
            // untouched.
            cs.copyInto(cs3, 0, 0, length)
            cs2.copyInto(cs4, 0, 0, length1)
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i.toChar().code).toChar()
            val length2 = cs1.size
            val cs5 = CharArray(length2)
            cursor.index = 0
            // Each pass writes one character of cs5, so the result has exactly as many characters
            // as cs1.
            while (cursor.index < length2) {
                val loopCounter = flagIndex + 9
                currentIndex = loopCounter % 128

                val intValue: Int
                val intValue1: Int
                try {
                    // Each method is first looked up in a cache by its integer key. findMethod
                    // runs only when the key is missing, so the costlier lookup is done at most
                    // once per key.
                    var method: Any? = MethodLookup.getCachedMethod(-616750766)
                    if (method == null) {
                        val b = (emptyBytes[2] + 1).toByte()
                        method = MethodLookup.findMethod(
                            362 - (android.os.Process.myTid() shr 22),
                            KeyEvent.getModifierMetaStateMask().toByte() + 7,
                            (TextUtils.getOffsetBefore("", 0) + 48927).toChar(),
                            1699824844, false,
                            decodeString(14.toShort(), b, b.toShort()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    // intValue and intValue1 are positions taken from the cursor. They index cs4
                    // and cs3 below, so they must lie inside those arrays.
                    intValue = (method as Method).invoke(null, cursor) as Int

                    var method1: Any? = MethodLookup.getCachedMethod(-2127209001)
                    if (method1 == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method1 = MethodLookup.findMethod(
                            elapsedRealtimeNanos.sign + 59,
                            uptimeMillis.sign + 5,
                            (43249 - View.getDefaultSize(0, 0)).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    intValue1 = (method1 as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause passes the original exception on to the caller.
                    throw e.cause ?: e
                }

                // The index is cursor.index modulo 4, so cs3 needs at least four elements for this
                // read.
                val i4 = cs3[cursor.index % 4].code * 32718
                val c1 = cs4[intValue]
                // This helper takes the cursor and two ints and returns nothing. Its effect is on
                // the cursor, whose value field is written into cs3 a few steps later.
                try {
                    var method: Any? = MethodLookup.getCachedMethod(1900689338)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b = (emptyBytes[2] + 1).toByte()
                        method = MethodLookup.findMethod(
                            View.resolveSize(0, 0) + 374,
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (packedPositionForChild.sign + 58977).toChar(),
                            -819572188, false,
                            decodeString(b.toShort(), b, b.toShort()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, cursor, i4, c1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val i5 = cs3[intValue1].code * 32718
                val c2 = cs4[intValue]
                val charValue: Char
                try {
                    var method: Any? = MethodLookup.getCachedMethod(622277679)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1
                        val b = (-emptyBytes[2]).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.findMethod(
                            degreesSign + 448,
                            (android.os.Process.myPid() shr 22) + 6,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59491).toChar(),
                            -1686416975, false,
                            decodeString(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // The returned char replaces the cs4 entry at intValue1, so later passes see
                    // the updated table.
                    charValue = (method as Method).invoke(null, i5, c2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                cs4[intValue1] = charValue
                cs3[intValue1] = cursor.value
                // The output character is cs1's character XORed with the fresh cs3 entry and the
                // three companion keys. Each key is first XORed with the same 64-bit constant, and
                // stackKey and debugKey are then narrowed to Int or Char, so only their low bits
                // take part.
                cs5[cursor.index] = (cs1[cursor.index].code.toLong()
                        xor cs3[intValue1].code.toLong()
                        xor (creationKey xor 0x44faa26c9055767dL)
                        xor (stackKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (debugKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()

                cursor.index++
            }
            val result = String(cs5)
            val endCounter = currentIndex + 37
            flagIndex = endCounter % 128
            // The result leaves only through os[0], which the caller must read and cast after the
            // call.
            os[0] = result
        }

        /**
         * creationKey, stackKey and debugKey are read only in the XOR that forms each output
         * character.
         */
        private var creationKey: Long = 0

        private var stackKey: Int = 0

        private var debugKey: Char = '\u0000'

        // Counters advanced along the control flow.
        private var flagIndex: Int = 0

        private var currentIndex: Int = 0

        /**
         * Internal rather than private so the instance methods can step it. It sits in the
         * companion object, so every instance of the view model shares one value.
         */
        internal var boundaryCounter: Int = 0

        internal var frameCounter: Int = 0

        private val emptyBytes = byteArrayOf()
    }
}
