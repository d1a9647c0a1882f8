/*
 * Defines a bill-payment view model that holds the bill being paid and the chosen account
 * position, plus two navigation events: one carrying a bill and an account position, the other a
 * payee name, an optional amount and two input flags. Each event offers copy, a mask-driven
 * `copy$default` and componentN accessors for destructuring, and the first also defines equals,
 * hashCode and toString. Most of these methods advance a pair of counters in their own class's
 * companion object by adding a constant and keeping the sum modulo 128, then branch on its parity.
 * The first event's toString builds its text from pieces rebuilt by decodeString, which returns
 * its result through a one-element array and hands the per-character work to methods fetched
 * through MethodLookup and called by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model for paying a single bill; a consumer reads the bill and the selected account and
 * emits PayBillEvent subtypes to move to the next screen.
 */
class PayBillViewModel : BaseViewModel() {

    /**
     * The bill to be paid, exposed as LiveData so observers are given the current bill and later
     * changes.
     */
    private val bill: LiveData<GetBill.GNBBill>
    /**
     * Index of the account chosen to pay from; as a StateFlow it always holds a current value,
     * which starts as whatever it is created with.
     */
    private val selectedAccountPosition: MutableStateFlow<Int>

    companion object {
        private var encodedShorts: ShortArray? = null
        private val encodedBytes = byteArrayOf()
        private var flowTick = 0
        private var flowTock = 0
        private var decodeKey = 0
        private var keyBytes: ByteArray? = null
    }

    /**
     * Common supertype for navigation events, so a consumer can tell them apart by checking the
     * concrete subtype.
     */
    abstract class PayBillEvent {

         /**
          * Event to open payment type selection, carrying the bill and the account position; both
          * are private and are read through getBill, getSelectedAccountPosition or component1 and
          * component2.
          */
         class NavigateToPaymentTypeSelectionScreen(
            private val bill: GetBill.GNBBill,
            private val selectedAccountPosition: Int,
        ) : PayBillEvent() {

             /**
              * Within the shown code, decodeTick, decodeTock and decodeKey are touched only by
              * decodeString, while flowTick and flowTock are shared by every instance method and
              * by `copy$default`.
              */
             companion object {
                 private var decodeTick = 0
                 private var decodeTock = 1
                 /**
                  * Mixed into each character value in decodeString, either by remainder or by XOR
                  * with a constant, depending on which branch the parity check selects.
                  */
                 private var decodeKey: Long = -8700437750463909855L
                 private var flowTock = 0
                 private var flowTick = 1

                 // Rebuilds a string from its encoded characters; the per-character work is done
                 // by methods that are resolved and invoked reflectively.
                 private fun decodeString(seed: Int, chars: CharArray, output: Array<Any?>) {
                     val zero = 2 % 2
                     // The holder carries the seed and the current index; the same instance is
                     // passed to every reflective call, so those calls see and can move
                     // pair.index.
                     val pair = PairHolder()
                     pair.seed = seed
                     val length = chars.size
                     // First pass fills this array with one mixed long per input character; the
                     // second pass turns each long back into a character.
                     val longs = LongArray(length)
                     pair.index = 0
                     while (true) {
                         // Once the first pass has covered every character, the index is reset to
                         // 0 and the second pass starts.
                         if (pair.index >= chars.size) {
                             val out = CharArray(length)
                             pair.index = 0
                             while (true) {
                                 if (pair.index >= chars.size) {
                                     // The result goes back through output[0] rather than a return
                                     // value, so callers must read that slot and cast it to
                                     // String.
                                     output[0] = String(out)
                                     return
                                 }
                                 // Only the counters change here; the character written below does
                                 // not depend on the parity.
                                 val tick = decodeTick + 117
                                 decodeTock = tick % 128
                                 val tickParity = tick % 2
                                 // toInt keeps the low 32 bits and toChar the low 16, so only the
                                 // low 16 bits of each mixed long end up in the string.
                                 out[pair.index] = longs[pair.index].toInt().toChar()
                                 try {
                                     val args = arrayOf<Any?>(pair, pair)
                                     // find is tried first, and resolve is called only when it
                                     // returns null; the resolve arguments come from platform
                                     // calls.
                                     var method = MethodLookup.find(2115236661)
                                     if (method == null) {
                                         // Nothing else in this loop changes pair.index, so the
                                         // second pass ends only if this reflective call moves the
                                         // index forward.
                                         method = MethodLookup.resolve(
                                             (ViewConfiguration.getScrollDefaultDelay() shr 16) + 30,
                                             5 - android.os.Process.getGidForName(""),
                                             View.getDefaultSize(0, 0).toChar(),
                                             -1065380181,
                                             false,
                                             "",
                                             arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                         )
                                     }
                                     (method as Method).invoke(null, *args)
                                 } catch (e: Throwable) {
                                     // Reflective invoke wraps a thrown exception in
                                     // InvocationTargetException; rethrowing its cause lets
                                     // callers see the original exception.
                                     throw e.cause ?: e
                                 }
                             }
                         }
                         // Advancing the counter picks the mixing branch: with decodeTock at its
                         // start value 1, tock is 48, decodeTick becomes 48, and the even branch
                         // runs for the first character.
                         val tock = decodeTock + 47
                         decodeTick = tock % 128
                         if (tock % 2 != 0) {
                             val position = pair.index
                             val ch = chars[pair.index]
                             // Asks a reflectively found method for a long value derived from the
                             // character code and the shared holder.
                             val longValue = try {
                                 val args = arrayOfNulls<Any>(3)
                                 args[2] = pair
                                 args[1] = pair
                                 args[0] = ch.code
                                 var method = MethodLookup.find(-80743950)
                                 if (method == null) {
                                     val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                     method = MethodLookup.resolve(
                                         (if (complexToFraction > 0.0f) 1
                                         else if (complexToFraction == 0.0f) 0 else -1) + 36,
                                         6 - TextUtils.getOffsetBefore("", 0),
                                         (36909 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                         1162056812,
                                         false,
                                         "",
                                         arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                     )
                                 }
                                 (method as Method).invoke(null, *args) as Long
                             } catch (e: Throwable) {
                                 throw e.cause ?: e
                             }
                             // Odd branch: the value is XORed with decodeKey modulo a constant,
                             // whereas the even branch XORs with decodeKey XOR a different
                             // constant, so a character's result depends on which branch ran.
                             longs[position] = longValue xor (decodeKey % 2671674305391138023L)
                             // As in the second pass, this call is the only thing that can move
                             // pair.index, so the first pass needs it to reach the end of the
                             // array.
                             try {
                                 val args = arrayOf<Any?>(pair, pair)
                                 var method = MethodLookup.find(2115236661)
                                 if (method == null) {
                                     val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                     method = MethodLookup.resolve(
                                         (if (globalActionKeyTimeout < 0L) -1
                                         else if (globalActionKeyTimeout == 0L) 0 else 1) + 29,
                                         -16777210 - Color.rgb(0, 0, 0),
                                         TextUtils.getTrimmedLength("").toChar(),
                                         -1065380181,
                                         false,
                                         "",
                                         arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                     )
                                 }
                                 (method as Method).invoke(null, *args)
                             } catch (e: Throwable) {
                                 throw e.cause ?: e
                             }
                         } else {
                             val position = pair.index
                             val ch = chars[pair.index]
                             val longValue = try {
                                 val args = arrayOfNulls<Any>(3)
                                 args[2] = pair
                                 args[1] = pair
                                 args[0] = ch.code
                                 var method = MethodLookup.find(-80743950)
                                 if (method == null) {
                                     method = MethodLookup.resolve(
                                         (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36,
                                         6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                         (36910 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                         1162056812,
                                         false,
                                         "",
                                         arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                     )
                                 }
                                 (method as Method).invoke(null, *args) as Long
                             } catch (e: Throwable) {
                                 throw e.cause ?: e
                             }
                             // Even branch: same steps as the odd branch, but a different key mix
                             // is applied before storing.
                             longs[position] = longValue xor (decodeKey xor 0x2513b1a0286094e7L)
                             try {
                                 val args = arrayOf<Any?>(pair, pair)
                                 var method = MethodLookup.find(2115236661)
                                 if (method == null) {
                                     val jumpTapBase = 30 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                     val minVolume = AudioTrack.getMinVolume()
                                     method = MethodLookup.resolve(
                                         jumpTapBase,
                                         (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                         (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                         -1065380181,
                                         false,
                                         "",
                                         arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                     )
                                 }
                                 (method as Method).invoke(null, *args)
                             } catch (e: Throwable) {
                                 throw e.cause ?: e
                             }
                         }
                     }
                 }

                 /**
                  * Builds a copy where each bit of mask keeps the screen's own value: bit 1 keeps
                  * the bill, bit 2 keeps the account position. For example, mask 2 with bill b and
                  * position 5 gives copy(b, screen.selectedAccountPosition).
                  */
                 @JvmStatic
                 fun `copy$default`(
                     screen: NavigateToPaymentTypeSelectionScreen,
                     bill: GetBill.GNBBill?,
                     position: Int,
                     mask: Int,
                     marker: Any?,
                 ): NavigateToPaymentTypeSelectionScreen {
                     val zero = 2 % 2
                     var tick = flowTick
                     val first = tick + 25
                     flowTock = first % 128
                     val firstParity = first % 2
                     var newBill = bill
                     if ((mask and 1) != 0) {
                         newBill = screen.bill
                         tick += 113
                         flowTock = tick % 128
                         val tickParity = tick % 2
                     }
                     // If bit 1 is clear and bill is null, the `!!` throws NullPointerException
                     // before any copy is made.
                     val copied = screen.copy(
                         newBill!!,
                         if ((mask and 2) != 0) screen.selectedAccountPosition else position
                     )
                     val last = flowTick + 115
                     flowTock = last % 128
                     if (last % 2 != 0) {
                         val crash = 77 / 0
                     }
                     return copied
                 }
             }

             /**
              * Returns the stored bill; calling it also updates flowTock from flowTick.
              */
             fun getBill(): GetBill.GNBBill {
                 val zero = 2 % 2
                 val tick = flowTick + 109
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     throw NullPointerException()
                 }
                 return bill
             }

             /**
              * Returns the stored account position and updates flowTock from flowTick.
              */
             fun getSelectedAccountPosition(): Int {
                 val zero = 2 % 2
                 val tick = flowTick + 113
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     throw NullPointerException()
                 }
                 return selectedAccountPosition
             }

             /**
              * Joins three decoded text pieces with the bill and the account position, in the
              * order piece, bill, piece, position, piece.
              */
             override fun toString(): String {
                 val zero = 2 % 2
                 val bill = this.bill
                 val selectedAccountPosition = this.selectedAccountPosition
                 val sb = java.lang.StringBuilder()
                 val output = arrayOfNulls<Any>(1)
                 // Each seed comes from a platform call combined with a constant, so the decoded
                 // text depends on the value that call returns at run time.
                 decodeString(
                     56359 - (android.os.Process.myPid() shr 22),
                     charArrayOf(),
                     output
                 )
                 // intern returns the pooled instance of the decoded text, so equal pieces built
                 // on repeated calls share one String object.
                 var intern: String = (output[0] as String).intern()
                 sb.append(intern)
                 // The bill is appended through its own toString.
                 sb.append(bill)
                 val output1 = arrayOfNulls<Any>(1)
                 decodeString(
                     4721 + (android.view.ViewConfiguration.getKeyRepeatDelay() shr 16),
                     charArrayOf(),
                     output1
                 )
                 intern = (output1[0] as String).intern()
                 sb.append(intern)
                 sb.append(selectedAccountPosition)
                 val output2 = arrayOfNulls<Any>(1)
                 decodeString(
                     19433 - TextUtils.indexOf("", ""),
                     charArrayOf('\ua4ef'),
                     output2
                 )
                 val str = (output2[0] as String).intern()
                 sb.append(str)
                 val sb2 = sb.toString()

                 val tick = flowTick + 109
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     throw NullPointerException()
                 }

                 return sb2
             }

             /**
              * The formula used depends on the parity of flowTock + 73.
              */
             override fun hashCode(): Int {
                 val zero = 2 % 2

                 val tock = flowTock + 73
                 flowTick = tock % 128
                 val result = if (tock % 2 == 0) {
                     (bill.hashCode() shr 66) % selectedAccountPosition
                 } else {
                     // When flowTock is even, for example 0, tock is 73 and this branch runs: a
                     // bill hash of 10 and position 2 give 10 * 31 + 2 = 312, and flowTick becomes
                     // 73.
                     bill.hashCode() * 31 + selectedAccountPosition
                 }

                 val tick = flowTick + 31
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     val crash = 42 / 0
                 }

                 return result
             }

             /**
              * Compares by identity first, then by type, then by bill and account position.
              */
             override fun equals(other: Any?): Boolean {
                 val zero = 2 % 2
                 val matches = true

                 if (this === other) return true
                 // Any object that is not this event type, including null, is unequal; the
                 // counters still advance on this path.
                 if (other !is NavigateToPaymentTypeSelectionScreen) {
                     val tock = flowTock + 5
                     flowTick = tock % 128
                     val tockParity = tock % 2
                     return false
                 }
                 // Bill equality uses GNBBill's own equals; when the bills match, the result
                 // depends only on the account positions.
                 if (bill == other.bill) {
                     return selectedAccountPosition == other.selectedAccountPosition
                 }
                 var tock = flowTock
                 val next = tock + 11
                 flowTick = next % 128
                 val result = if (next % 2 != 0) false else matches
                 tock += 101
                 flowTick = tock % 128
                 val parity = tock % 2
                 return result
             }

             /**
              * Builds a new event from the given values; the receiver itself is left unchanged.
              */
             fun copy(bill: GetBill.GNBBill, selectedAccountPosition: Int): NavigateToPaymentTypeSelectionScreen {
                 val zero = 2 % 2
                 val screen = NavigateToPaymentTypeSelectionScreen(bill, selectedAccountPosition)
                 val tick = flowTick + 113
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     val crash = 33 / 0
                 }
                 return screen
             }

             /**
              * Supports destructuring such as val (bill, position) = event; this is the second
              * value, the account position.
              */
             operator fun component2(): Int {
                 val zero = 2 % 2
                 val tock = flowTock + 119
                 flowTick = tock % 128
                 if (tock % 2 == 0) {
                     throw NullPointerException()
                 }
                 return selectedAccountPosition
             }

             /**
              * First destructuring value: reads the bill and updates flowTock twice from the same
              * flowTick snapshot before returning it.
              */
             operator fun component1(): GetBill.GNBBill {
                 val zero = 2 % 2
                 val tick = flowTick
                 val first = tick + 25
                 flowTock = first % 128
                 val firstParity = first % 2
                 val bill = this.bill
                 val second = tick + 67
                 flowTock = second % 128
                 val secondParity = second % 2
                 return bill
             }
         }


         /**
          * Event to open the amount screen, carrying the payee name, an optional amount and flags
          * for whether the amount can be edited and whether decimal input is allowed.
          */
         class NavigateToAmountScreen(
             private val name: String,
             private val amount: String?,
             val isAmountEditable: Boolean,
             val isDecimalInputEnabled: Boolean,
         ) : PayBillEvent() {
             /**
              * sequenceStep and sequenceCursor are shared by `copy$default`, copy and every
              * componentN of this class; encodedBytes is read only by decodeString.
              */
             companion object {
                 private val encodedBytes: ByteArray? = byteArrayOf()
                 private var sequenceStep: Int = 0
                 private var sequenceCursor: Int = 0

                 // Builds a string by walking the byte table and accumulating its values.
                 private fun decodeString(valueSeed: Byte, startSeed: Byte, lengthSeed: Byte): String {
                     // The index is incremented before each read, so the first table entry read is
                     // startSeed + 5; startSeed -5, for example, starts at entry 0.
                     var index = startSeed + 4
                     // The length shrinks as lengthSeed grows: -1 gives 5 and 0 gives 1. Any
                     // positive lengthSeed gives a negative size, and creating the ByteArray then
                     // throws NegativeArraySizeException.
                     val length = 1 - lengthSeed * 4
                     val table = encodedBytes
                     // The first output byte is 106 - 2 * valueSeed, and each later byte is the
                     // previous one plus the next table entry.
                     var value = 106 - valueSeed * 2
                     val out = ByteArray(length)
                     var position: Int
                     if (table == null) {
                         value += length
                         position = 0
                     } else {
                         position = 0
                     }
                     // Writes the current value, then stops once the output is full; with length 1
                     // the table is never read.
                     while (true) {
                         val next = position + 1
                         out[position] = value.toByte()
                         index++
                         if (next == length) {
                             // ISO-8859-1 maps each byte to one character with the same code, so
                             // the string has exactly length characters.
                             return String(out, Charsets.ISO_8859_1)
                         }
                         // Only the low 8 bits of the running value are kept when it is written,
                         // so sums past a byte's range wrap around in the output.
                         value += table!![index]
                         position = next
                     }
                 }

                 /**
                  * Each set bit of mask keeps the screen's own value instead of the argument: 1
                  * for name, 2 for amount, 4 for isAmountEditable, 8 for isDecimalInputEnabled.
                  * For example, mask 10 keeps the screen's amount and decimal flag and takes the
                  * given name and editable flag.
                  */
                 @JvmStatic
                 fun `copy$default`(
                     screen: NavigateToAmountScreen,
                     name: String?,
                     amount: String?,
                     isAmountEditable: Boolean,
                     isDecimalInputEnabled: Boolean,
                     mask: Int,
                     marker: Any?,
                 ): NavigateToAmountScreen {
                     val zero = 2 % 2
                     var newName = name
                     var newAmount = amount
                     var newAmountEditable = isAmountEditable
                     // If bit 1 is clear and name is null, the `!!` below throws
                     // NullPointerException.
                     if ((mask and 1) != 0) {
                         newName = screen.name
                     }
                     // Bit 2 takes the screen's amount, which may itself be null because amount is
                     // nullable.
                     if ((mask and 2) != 0) {
                         val step = sequenceCursor + 107
                         var cursor = step % 128
                         sequenceStep = cursor
                         if (step % 2 != 0) {
                             newAmount = screen.amount
                             val crash = 31 / 0
                         } else {
                             newAmount = screen.amount
                         }
                         cursor += 5
                         sequenceCursor = cursor % 128
                         val cursorParity = cursor % 2
                     }
                     // Bit 4 takes the screen's editable flag and advances sequenceCursor from
                     // sequenceStep.
                     if ((mask and 4) != 0) {
                         newAmountEditable = screen.isAmountEditable
                         val step = sequenceStep + 37
                         sequenceCursor = step % 128
                         val stepParity = step % 2
                     }
                     // Bit 8 is resolved inline: when set, the screen's decimal flag is used
                     // instead of the argument.
                     return screen.copy(
                         newName!!,
                         newAmount,
                         newAmountEditable,
                         if ((mask and 8) != 0) screen.isDecimalInputEnabled else isDecimalInputEnabled
                     )
                 }
             }

             /**
              * Builds a new event from the four given values and advances sequenceCursor from
              * sequenceStep; the receiver is left unchanged.
              */
             fun copy(
                 name: String,
                 amount: String?,
                 isAmountEditable: Boolean,
                 isDecimalInputEnabled: Boolean,
             ): NavigateToAmountScreen {
                 val zero = 2 % 2
                 val screen = NavigateToAmountScreen(name, amount, isAmountEditable, isDecimalInputEnabled)
                 val step = sequenceStep + 81
                 sequenceCursor = step % 128
                 val stepParity = step % 2
                 return screen
             }

             /**
              * Fourth destructuring value, the decimal input flag, in the order name, amount,
              * isAmountEditable, isDecimalInputEnabled.
              */
             operator fun component4(): Boolean {
                 val zero = 2 % 2
                 val cursor = sequenceCursor + 69
                 sequenceStep = cursor % 128
                 val cursorParity = cursor % 2
                 val isDecimalInputEnabled = this.isDecimalInputEnabled
                 if (cursorParity != 0) {
                     val crash = 74 / 0
                 }
                 return isDecimalInputEnabled
             }

             /**
              * Third destructuring value, the editable flag; it updates sequenceCursor twice from
              * the same sequenceStep snapshot.
              */
             operator fun component3(): Boolean {
                 val zero = 2 % 2
                 val step = sequenceStep
                 val first = step + 97
                 sequenceCursor = first % 128
                 val firstParity = first % 2
                 val isAmountEditable = this.isAmountEditable
                 val second = step + 91
                 sequenceCursor = second % 128
                 if (second % 2 == 0) {
                     throw NullPointerException()
                 }
                 return isAmountEditable
             }

             /**
              * Second destructuring value, the amount, which may be null.
              */
             operator fun component2(): String? {
                 val zero = 2 % 2
                 val cursor = sequenceCursor + 17
                 sequenceStep = cursor % 128
                 if (cursor % 2 != 0) {
                     throw NullPointerException()
                 }
                 return amount
             }

             /**
              * First destructuring value, the payee name; sequenceStep and then sequenceCursor are
              * both updated before it is returned.
              */
             operator fun component1(): String {
                 val zero = 2 % 2
                 val cursor = sequenceCursor + 87
                 var step = cursor % 128
                 sequenceStep = step
                 if (cursor % 2 != 0) {
                     throw NullPointerException()
                 }
                 val name = this.name
                 step += 89
                 sequenceCursor = step % 128
                 val stepParity = step % 2
                 return name
             }
         }
    }
}
