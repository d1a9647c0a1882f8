/*
 * Loads, deletes and sets as default one tap-and-pay card, reading the card from saved state and
 * sending each action down one of two SDK paths. Cards with isUnionPayCard go through
 * HceApiService and UPICardEnrollment; all others go through CardDigitization and the Welrotec
 * gateway and provisioning managers. Both paths wrap their work in showLoader and hideLoader, and
 * finish by calling sendSuccessEvent or sendErrorEvent, which put a message on baseEventsChannel.
 * The companion object rebuilds the preference key, the saved-state key, the message texts and the
 * UPI display strings at runtime. It does this from seeds and tables, one character at a time,
 * through methods that MethodRegistry resolves and that are called reflectively.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.tapandpay.digitization.welrotec.CardDigitization
import app.com.brd.tapandpay.digitization.upi.UPICardEnrollment
import app.com.brd.tapandpay.models.TransactionHistory
import app.com.brd.tapandpay.utils.TransactionUtils
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGError
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager
import com.welrotec.mfs.mwsdk.provisioning.model.GetAccessTokenMode
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.vmScopeLaunch
import com.valdenix.hcesdk.api.TokenState
import com.valdenix.hcesdk.api.Transaction
import com.valdenix.hcesdk.api.service.HceApiService
import com.valdenix.hcesdk.callback.StatusCallback
import decoder.CipherCursor
import decoder.MethodRegistry
import decoder.SeedCursor
import decoder.ShiftCursor
import decoder.StepCursor
import java.lang.reflect.Method
import java.util.Calendar

/**
 * Holds one card for the screen's lifetime. The card and its transaction history are exposed as
 * LiveData, and the delete and default actions report back only through base events.
 */
class ManageUBLPayViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    companion object {
        /**
         * Canonical class name of this view model, kept as the tag for this class.
         */
        internal val TAG = ManageUBLPayViewModel::class.java.canonicalName

        /**
         * Used twice in decodeStateKey: XORed with a fixed mask to seed the expansion, and passed
         * unchanged as the third argument of every per-character call.
         */
        private const val stateKeySeed = -3462394781835164505L
        private val stateKeyNameBytes = byteArrayOf()

        /**
         * The three preference seeds are each XORed with the same 64-bit mask inside
         * decodePreferenceKey and folded into every output character. Changing any one of them
         * changes the whole decoded key.
         */
        private const val preferenceSeedLong = 4970463725918451325L
        private const val preferenceSeedInt = -366223929
        private const val preferenceSeedChar = '\u767d'
        private val preferenceKeyNameBytes = byteArrayOf()

        /**
         * Passed as the second argument of the per-character method in decodeUpiText, so the same
         * value shapes every decoded character.
         */
        private const val upiSeed = -1215772570
        private val upiNameBytes = byteArrayOf()

        /**
         * Read as a slice from the start argument of decodeSuccessText for length characters, so
         * start plus length must stay within the table.
         */
        private val successTable = charArrayOf()
        private const val successSeed = -7211679832692933962L
        private val successNameBytes = byteArrayOf()

        /**
         * Read the same way by decodeErrorText, so start plus length must stay within this table.
         */
        private val errorTable = charArrayOf()
        private const val errorSeed = -6608849451470433516L
        /**
         * Only the low three bits are used. 202 and 7 is 2, which gives nameBase 2 and nameStart 0
         * in decodeErrorText.
         */
        private const val errorNameSeed = 202
        private val errorNameBytes = byteArrayOf()

        // Decodes a protected string; each step goes through reflectively resolved helpers.
        private fun decodeStateKey(length: Int, data: CharArray): String {
            val cursor = SeedCursor()
            // The expanded array holds four leading key characters ahead of the payload. The loop
            // only rewrites the payload, and the final String drops the first four characters.
            val chars = SeedCursor.expand(stateKeySeed xor 0xda446ec43d8e9a58UL.toLong(), data, length)
            // Starting at 4 skips the key prefix. offset restarts the count at zero for the first
            // payload character.
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val position = cursor.position
                // Each payload character is XORed with one of the four key characters, picked by
                // position mod 4. For example, position 9 uses chars[1] and position 12 uses
                // chars[0].
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val seed = stateKeySeed
                chars[position] = try {
                    // Looks the method up by id and falls back to define when lookup returns null.
                    // The defined method takes three long parameters and returns the decoded
                    // character, which is written back in place.
                    val method = MethodRegistry.lookup(-212998403) ?: MethodRegistry.define(
                        Color.green(0) + 106,
                        6 - TextUtils.indexOf("", ""),
                        (53785 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        1294041955,
                        false,
                        stateKeyMethodName(-1, 0, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!
                        )
                    )
                    (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing the cause lets the target's own
                    // exception reach the caller. Every reflective call in this file does the
                    // same.
                    throw e.cause ?: e
                }
                try {
                    // Nothing else in this loop changes cursor.position, so the loop ends only if
                    // this call moves the position forward.
                    val method = MethodRegistry.lookup(1863778244) ?: MethodRegistry.define(
                        61 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        6 - Color.alpha(0),
                        (43250 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key characters, so the result is four characters shorter than the
            // expanded array.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a name one byte at a time. The first byte is base times 3 plus 67, and each later
         * byte subtracts the next table byte from the previous value. It returns after size times
         * 4 plus one bytes. With size 0, as called, it returns the single byte 67 without reading
         * the table.
         */
        private fun stateKeyMethodName(offset: Int, base: Byte, size: Int): String {
            var index = offset + 4
            var value = base * 3 + 67
            val last = size * 4
            val bytes = stateKeyNameBytes
            val name = ByteArray(last + 1)
            var position = 0
            while (true) {
                name[position] = value.toByte()
                index++
                if (position == last) return String(name, Charsets.ISO_8859_1)
                position++
                value += -bytes[index]
            }
        }

        // Decodes a protected string with a keyed substitution table.
        private fun decodePreferenceKey(
            key: CharArray,
            data: CharArray,
            mask: Char,
            shift: Int,
            table: CharArray
        ): String {
            // Runs a keyed substitution over data. A mutable four-slot key and a state table are
            // updated as each character is produced, so every output character depends on all the
            // positions before it.
            val cursor = CipherCursor()
            val keys = CharArray(key.size)
            val states = CharArray(table.size)
            // Copies key and table before changing them, so the caller's arrays stay untouched and
            // repeated calls with the same arguments start from the same state.
            System.arraycopy(key, 0, keys, 0, key.size)
            System.arraycopy(table, 0, states, 0, table.size)
            // Mixes mask into the first key slot and shift into the third table entry before the
            // loop. Two calls that differ only in mask or shift therefore give different output.
            keys[0] = (keys[0].code xor mask.code).toChar()
            states[2] = (states[2].code + shift.toChar().code).toChar()
            val length = data.size
            val result = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // first and second are indexes worked out from the cursor. first picks the table
                // entry and second picks which key slot and table entry get updated.
                val first = try {
                    val method = MethodRegistry.lookup(-616750766) ?: MethodRegistry.define(
                        AndroidCharacter.getMirror('0').code + 314,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 48928).toChar(),
                        1699824844,
                        false,
                        preferenceKeyMethodName(0, 14, -1),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val method = MethodRegistry.lookup(-2127209001) ?: MethodRegistry.define(
                        60 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        Color.green(0) + 6,
                        (43249 - View.MeasureSpec.getMode(0)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The weight combines the key slot at position mod 4 with the multiplier 32718. It
                // is passed, with the chosen table entry, to a call that also receives the cursor.
                val weight = keys[cursor.position % 4].code * 32718
                val entry = states[first]
                try {
                    val method = MethodRegistry.lookup(1900689338) ?: MethodRegistry.define(
                        KeyEvent.normalizeMetaState(0) + 374,
                        6 - View.resolveSize(0, 0),
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 58976).toChar(),
                        -819572188,
                        false,
                        preferenceKeyMethodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, cursor, weight, entry.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondWeight = keys[second].code * 32718
                // As the code stands, the second entry reads states[first] again, not
                // states[second].
                val secondEntry = states[first]
                // Stores the value returned for secondWeight and secondEntry back into the table,
                // so later positions see this update.
                states[second] = try {
                    val method = MethodRegistry.lookup(622277679) ?: MethodRegistry.define(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 448,
                        TextUtils.indexOf("", '0') + 7,
                        (59490 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        -1686416975,
                        false,
                        preferenceKeyMethodName(0, 1, -1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, secondWeight, secondEntry.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Replaces the selected key slot with the cursor's carry. The next line XORs the
                // output with this updated slot, not with the value it held before.
                keys[second] = cursor.carry
                // The output is the data character XORed with the refreshed key slot and with the
                // three preference seeds, each unmasked. The result is narrowed to a Char through
                // toInt, so only the low 16 bits remain.
                result[cursor.position] = ((data[cursor.position].code xor keys[second].code).toLong()
                        xor (preferenceSeedLong xor 0x44faa26c9055767dL)
                        xor (preferenceSeedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (preferenceSeedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The position here is advanced directly, not through a resolved method as in the
                // other decoders.
                cursor.position++
            }
            return String(result)
        }

        /**
         * Returns 1 minus size times 3 bytes. The first byte is base times 4 plus 66, and each
         * later byte subtracts the next table byte from the previous value. The calls with size 0
         * return one byte, without reading the table: base 14 gives 122, base 0 gives 66 and base
         * 1 gives 70.
         */
        private fun preferenceKeyMethodName(size: Byte, base: Byte, offset: Int): String {
            val length = 1 - size * 3
            var index = offset + 4
            val bytes = preferenceKeyNameBytes
            var value = base * 4 + 66
            val name = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                name[position] = value.toByte()
                index++
                if (next == length) return String(name, Charsets.ISO_8859_1)
                value += -bytes[index]
                position = next
            }
        }

        // Decodes a protected string by shifting, rotating and optionally reversing it.
        private fun decodeUpiText(base: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // Decodes in three stages. First it shifts each character by base and passes it
            // through a method resolved by id together with upiSeed. It then rotates the result
            // left by rotation places, and finally reverses it when reverse is true.
            val cursor = ShiftCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = data[cursor.index]
                // Adds base to the character code. The sum is narrowed back to a Char, so it wraps
                // past 65535.
                chars[cursor.index] = (base + cursor.current.code).toChar()
                val index = cursor.index
                val symbol = chars[index]
                // The method resolved for id 590080652 returns the final character for this
                // position from the shifted code and upiSeed.
                chars[index] = try {
                    val method = MethodRegistry.lookup(590080652) ?: MethodRegistry.define(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 448,
                        AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 6,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 59491).toChar(),
                        -1656254702,
                        false,
                        upiMethodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, symbol.code, upiSeed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // cursor.index is not changed anywhere else in this loop, so the loop ends only if
                // this call moves it forward.
                try {
                    val method = MethodRegistry.lookup(-490233314) ?: MethodRegistry.define(
                        (ViewConfiguration.getTouchSlop() shr 8) + 508,
                        3 - TextUtils.indexOf("", "", 0, 0),
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22441).toChar(),
                        1554761600,
                        false,
                        upiMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation. With length 4, rotation 2 and "abcd", the tail copy writes "ab"
            // into slots 2 and 3 and the head copy writes "cd" into slots 0 and 1, which gives
            // "cdab".
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The rotation must not exceed length. A larger value gives a negative copy
                // length, and System.arraycopy then throws IndexOutOfBoundsException.
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            if (reverse) {
                // Reverses into a new array. After the rotation example above, "cdab" becomes
                // "badc".
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    // Reuses method id -490233314 to step the cursor, as in the first loop, so
                    // this loop also ends only through that call.
                    try {
                        val method = MethodRegistry.lookup(-490233314) ?: MethodRegistry.define(
                            KeyEvent.normalizeMetaState(0) + 508,
                            (ViewConfiguration.getTouchSlop() shr 8) + 3,
                            (22442 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            1554761600,
                            false,
                            upiMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Returns size times 2 plus one bytes. The first byte is base plus 98, and each later byte
         * adds the next table byte, read from index 4 minus start times 4. As called with size 0,
         * base 1 gives 99 and base 0 gives 98, and the table is not read.
         */
        private fun upiMethodName(size: Int, start: Int, base: Int): String {
            var index = 4 - start * 4
            val length = size * 2 + 1
            val bytes = upiNameBytes
            var value = base + 98
            val name = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                name[position] = value.toByte()
                if (next == length) return String(name, Charsets.ISO_8859_1)
                val step = bytes[index]
                index++
                position = next
                value = step + value
            }
        }

        // Decodes a protected success message from its table.
        private fun decodeSuccessText(start: Int, mask: Char, length: Int): String {
            // Decodes in two passes over successTable. The first pass turns each table character
            // into a Long through two resolved methods, one that expands the code and one that
            // mixes in the position, successSeed and mask. The second pass narrows each Long to a
            // character.
            val cursor = StepCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val symbol = successTable[start + index]
                // The method resolved for id -723015336 takes the table character's code as an Int
                // and returns a Long that the next call works on.
                val expanded = try {
                    val method = MethodRegistry.lookup(-723015336) ?: MethodRegistry.define(
                        112 - Color.green(0),
                        6 - (Process.myPid() shr 22),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        1787546822,
                        false,
                        successMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, symbol.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = successSeed
                // The position is passed as a Long, so the same table character decodes
                // differently at different indexes.
                values[index] = try {
                    val method = MethodRegistry.lookup(-1106379734) ?: MethodRegistry.define(
                        535 - Color.green(0),
                        2 - TextUtils.indexOf("", '0', 0),
                        Color.argb(0, 0, 0, 0).toChar(),
                        6396340,
                        false,
                        successMethodName(0, 0, 1),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                    (method as Method).invoke(null, expanded, position, seed, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Moves the cursor on. cursor.index changes nowhere else in the loop, so this call
                // must advance it for the loop to end.
                try {
                    val method = MethodRegistry.lookup(-1087935850) ?: MethodRegistry.define(
                        ImageFormat.getBitsPerPixel(0) + 415,
                        9 - Process.getGidForName(""),
                        (Process.getGidForName("") + 1).toChar(),
                        21696264,
                        false,
                        successMethodName(0, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A separate pass is needed because values holds Longs. Here the cursor is reset to 0
            // and stepped again by the same method id.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val method = MethodRegistry.lookup(-1087935850) ?: MethodRegistry.define(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 414,
                        ExpandableListView.getPackedPositionGroup(0L) + 10,
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        21696264,
                        false,
                        successMethodName(0, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /**
         * Returns size times 4 plus one bytes. The first byte is base times 2 plus 105, and each
         * later byte adds a table byte read from index 4 minus start times 3. As called with size
         * 0, base 0, 1 and 2 give 105, 107 and 109 in turn.
         */
        private fun successMethodName(size: Byte, start: Short, base: Byte): String {
            val length = size * 4 + 1
            val bytes = successNameBytes
            var index = 4 - start * 3
            var value = base * 2 + 105
            val name = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                name[position] = value.toByte()
                if (next == length) return String(name, Charsets.ISO_8859_1)
                value += bytes[index]
                index++
                position = next
            }
        }

        // Decodes a protected error message from its table.
        private fun decodeErrorText(start: Int, mask: Char, length: Int): String {
            // Works the same way as decodeSuccessText, but reads errorTable and uses errorSeed. It
            // resolves the same three method ids, so whichever decoder runs first defines the
            // methods through its own name builder.
            val cursor = StepCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val symbol = errorTable[start + index]
                val expanded = try {
                    val method = MethodRegistry.lookup(-723015336) ?: MethodRegistry.define(
                        ExpandableListView.getPackedPositionType(0L) + 112,
                        5 - TextUtils.indexOf("", '0'),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toChar(),
                        1787546822,
                        false,
                        errorMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, symbol.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = errorSeed
                values[index] = try {
                    val method = MethodRegistry.lookup(-1106379734) ?: MethodRegistry.define(
                        534 - TextUtils.indexOf("", '0', 0, 0),
                        View.combineMeasuredStates(0, 0) + 3,
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        6396340,
                        false,
                        errorMethodName(1, 0, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                    (method as Method).invoke(null, expanded, position, seed, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    // nameBase is 2 and nameStart is 0, which makes errorMethodName return byte
                    // 109. This matches successMethodName(0, 0, 2) for the same id -1087935850.
                    val method = MethodRegistry.lookup(-1087935850) ?: run {
                        val nameBase = (errorNameSeed and 7).toByte()
                        val nameStart = (nameBase - 2).toByte()
                        MethodRegistry.define(
                            Color.rgb(0, 0, 0) + 16777630,
                            (KeyEvent.getMaxKeyCode() shr 16) + 10,
                            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            21696264,
                            false,
                            errorMethodName(nameBase.toShort(), nameStart.toShort(), nameStart),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val method = MethodRegistry.lookup(-1087935850) ?: run {
                        val nameBase = (errorNameSeed and 7).toByte()
                        val nameStart = (nameBase - 2).toByte()
                        MethodRegistry.define(
                            414 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            Color.argb(0, 0, 0, 0) + 10,
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            21696264,
                            false,
                            errorMethodName(nameBase.toShort(), nameStart.toShort(), nameStart),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /**
         * Writes 1 minus size times 4 bytes. The first byte is base times 2 plus 105, and each
         * later byte subtracts a table byte. The index is moved on before each byte is written.
         * With size 0 it returns one byte: base 0 gives 105, base 1 gives 107 and base 2 gives
         * 109.
         */
        private fun errorMethodName(base: Short, start: Short, size: Byte): String {
            val last = size * 4
            var index = 3 - start * 4
            var value = base * 2 + 105
            val bytes = errorNameBytes
            val name = ByteArray(1 - last)
            val end = 0 - last
            var position = 0
            while (true) {
                index++
                name[position] = value.toByte()
                if (position == end) return String(name, Charsets.ISO_8859_1)
                position++
                value += -bytes[index]
            }
        }
    }

    /**
     * The card under management, read once from saved state. The delete, default and history paths
     * all act on this single object.
     */
    internal val _card: ATMCard.Card
    /**
     * Wraps _card when the view model is created. Later changes to _card's fields are not
     * re-emitted through it.
     */
    internal val card: LiveData<ATMCard.Card>
    /**
     * Written only with postValue by getUPITransactionHistory. It holds no value until a history
     * load posts one.
     */
    internal val _transactionHistory = MutableLiveData<List<TransactionHistory>>()
    /**
     * The read-only view of _transactionHistory, exposed through getTransactionHistory.
     */
    internal val transactionHistory: LiveData<List<TransactionHistory>>

    /**
     * _card must be assigned before either history loader starts, because both read its
     * isUnionPayCard or cardNo.
     */
    init {
        // The !! throws a NullPointerException when saved state has no card under the decoded key,
        // so the view model cannot be built without one.
        _card = savedStateHandle.get<ATMCard.Card>(
            decodeStateKey((ViewConfiguration.getTapTimeout() shr 16) + 1, charArrayOf()).intern()
        )!!
        card = MutableLiveData(_card)
        transactionHistory = _transactionHistory

        // UnionPay cards take their history from the HCE SDK, and every other card takes it from
        // the Welrotec provisioning path.
        if (_card.isUnionPayCard)
            getUPITransactionHistory()
        else
            getWelrotecTransactionHistoryInfo()
    }

    /**
     * Returns the same LiveData held in card.
     */
    fun getCard(): LiveData<ATMCard.Card> = card

    /**
     * Returns the same LiveData held in transactionHistory.
     */
    fun getTransactionHistory(): LiveData<List<TransactionHistory>> = transactionHistory

    /**
     * Deletes the card through whichever SDK owns it. Each callback hides the loader and sends a
     * success or error event.
     */
    fun onDeleteClicked() = vmScopeLaunch {
        showLoader()
        if (_card.isUnionPayCard) {
            val callback = object : StatusCallback<String, String> {
                override fun success(s: String?) {
                    hideLoader()
                    sendSuccessEvent()
                }

                override fun failure(s: String?) {
                    hideLoader()
                    sendErrorEvent()
                }
            }
            // Moves the card's token to TokenState.DELETED. The callback's success and failure
            // decide the event that is sent.
            HceApiService.getInstance().lifecycleManagement(
                _card.tokenId,
                TokenState.DELETED,
                callback
            )
        } else {
            // Finds the digitized card matching cardNo first, because deleteCard needs its cardId.
            // The !! throws if cardNo is null.
            CardDigitization.findDigitizedCard(_card.cardNo!!) {
                // Delete card
                MobileGatewayManager.INSTANCE.cardLifeCycleManager.deleteCard(it?.cardId,
                    object : MGCardLifecycleEventListener {
                        override fun cardDeleted(digitalCardId: String?, error: MGError?) {
                            hideLoader()
                            // A null error counts as success, and so does an error whose code is
                            // 40410. Any other code sends the error event.
                            if (error == null || error.code == 40410) {
                                sendSuccessEvent()
                            } else {
                                sendErrorEvent()
                            }
                        }

                        override fun cardDeleteFailed(digitalCardId: String?, error: MGError?) {
                            hideLoader()
                            sendErrorEvent()
                        }

                        override fun transactionUpdated(
                            digitalCardId: String?,
                            status: TransactionStatus?
                        ) {
                        }
                    }
                )
            }
        }
    }

    /**
     * Makes this card the default. The UnionPay path also saves the card to preferences, while the
     * other path only reports the outcome.
     */
    fun onDefaultClicked() = vmScopeLaunch {
        showLoader()
        if (_card.isUnionPayCard) {
            UPICardEnrollment.setDefaultToken(
                _card,
                cb = {
                    // Save card to local
                    App.getContext().getPreference()
                        .putAny(
                            decodePreferenceKey(
                                charArrayOf(),
                                charArrayOf(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                1927064742 - TextUtils.indexOf("", '0'),
                                charArrayOf()
                            ).intern(),
                            _card.apply {
                                // apply sets isDefault on _card itself, and then that same object
                                // is stored under the decoded preference key.
                                isDefault = true
                            })
                    hideLoader()
                    sendSuccessEvent()
                },
                errCb = {
                    sendErrorEvent()
                }
            )
        } else {
            // CardDigitization does the work here. Both outcomes hide the loader before sending
            // the matching event.
            CardDigitization.setDefault(
                _card,
                onSuccess = {
                    hideLoader()
                    sendSuccessEvent()
                },
                onFail = {
                    hideLoader()
                    sendErrorEvent()
                }
            )
        }
    }

    /**
     * Decodes the success text on each call and sends it as ShowSuccessMessage, inside a launched
     * coroutine because the channel send is a suspend call.
     */
    internal fun sendSuccessEvent() = vmScopeLaunch {
        baseEventsChannel.send(
            BaseViewModel.BaseEvent.ShowSuccessMessage(
                decodeSuccessText(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47,
                    View.combineMeasuredStates(0, 0).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 20
                ).intern()
            )
        )
    }

    /**
     * Works like sendSuccessEvent, but decodes from errorTable and sends ShowErrorMessage.
     */
    internal fun sendErrorEvent() = vmScopeLaunch {
        baseEventsChannel.send(
            BaseViewModel.BaseEvent.ShowErrorMessage(
                decodeErrorText(
                    -16777169 - Color.rgb(0, 0, 0),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 15
                ).intern()
            )
        )
    }

    /**
     * Loads the transaction history of one Welrotec card token.
     */
    internal fun getWelrotecTransactionHistory(cardId: String, tokenId: String) = vmScopeLaunch {
        // Delegates the whole request to GatewayNewAccessTokenListener. The 50 is passed through
        // unchanged.
        GatewayNewAccessTokenListener.getAccessTokenForTransactionHistory(50, cardId, tokenId)
    }

    /**
     * Loads the transactions of the first active UPI token.
     */
    private fun getUPITransactionHistory() = vmScopeLaunch {
        // hideLoader runs at the end of this block whether or not an active token was found.
        showLoader()
        val cardService = HceApiService.getInstance().cardService

        // Only the first of the active tokens is used. With none, nothing is posted and the
        // history keeps its previous value.
        val token = if (cardService.allActiveTokens.isEmpty()) null else cardService.allActiveTokens.first()
        if (token != null) {
            var transactionsList: ArrayList<Transaction>
            // Asks for 10 transactions. If that throws, it retries once with 3, and an exception
            // from the retry escapes the coroutine.
            try {
                transactionsList = HceApiService.getInstance().getAllTransactions(10)
            } catch (e: Exception) {
                transactionsList = HceApiService.getInstance().getAllTransactions(3)
            }

            // Counts every transaction in the list, including those whose token does not match.
            // With tokens A, B, A and token A active, the two rows shown are numbered 1 and 3.
            var transactionNumber = 0

            // The list is built fully before a single postValue, so observers receive the whole
            // history at once.
            _transactionHistory.postValue(ArrayList<TransactionHistory>().apply {
                transactionsList.forEach {
                    transactionNumber++
                    if (token.tokenID == it.tokenID) {
                        // Used as the String.format pattern for the amount in major units. For
                        // example, an amount of 12345 is formatted from 123.45f.
                        val amountFormat = decodeUpiText(
                            132 - Drawable.resolveOpacity(0, 0),
                            charArrayOf(),
                            4 - TextUtils.indexOf("", '0'),
                            4 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            true
                        ).intern()
                        val amountSeparator = decodeUpiText(
                            109 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            charArrayOf('\u0000'),
                            -TextUtils.indexOf("", '0', 0),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            false
                        ).intern()
                        val numberPrefix = decodeUpiText(
                            167 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            charArrayOf(),
                            14 - TextUtils.getOffsetBefore("", 0),
                            12 - (Process.myTid() shr 22),
                            false
                        ).intern()
                        // cardId is left empty for UPI rows. merchantName holds a decoded prefix
                        // followed by the running number.
                        add(
                            TransactionHistory(
                                cardId = "",
                                amount = "${TransactionUtils.currency(it.currencyCode.toInt())}$amountSeparator${
                                    String.format(
                                        amountFormat,
                                        it.amount / 100f
                                    ).formatAmount()
                                }",
                                merchantName = "$numberPrefix$transactionNumber",
                                status = if (it.isApproved) TransactionStatus.APPROVED else TransactionStatus.DECLINED,
                                date = it.dateTime.take(6).run {
                                    // Keeps the first two characters of the current year's digits,
                                    // which fill the century part of the rebuilt date.
                                    val currentYear =
                                        Calendar.getInstance().get(Calendar.YEAR).toString()
                                            .take(2)
                                    val daySeparator = decodeUpiText(
                                        TextUtils.getOffsetBefore("", 0) + 122,
                                        charArrayOf('\u0000'),
                                        49 - AndroidCharacter.getMirror('0').code,
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 1,
                                        false
                                    ).intern()
                                    // For first six characters "abcdef", the date becomes "ef",
                                    // the day separator, "cd", this separator, the two year
                                    // digits, then "ab".
                                    val monthSeparator = decodeUpiText(
                                        View.resolveSizeAndState(0, 0, 0) + 122,
                                        charArrayOf('\u0000'),
                                        1 - KeyEvent.getDeadChar(0, 0),
                                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1,
                                        false
                                    ).intern()
                                    "${takeLast(2)}$daySeparator${takeLast(4).take(2)}$monthSeparator${currentYear}${take(2)}"
                                }
                            )
                        )
                    }
                }
            })
        }
        // Runs after the list is posted, or straight away when no active token exists.
        hideLoader()
    }

    /**
     * Finds the digitized card for cardNo, then asks provisioning for an access token without
     * refreshing it. The result goes to a WelrotecTransactionHistoryCallback that holds this view
     * model.
     */
    private fun getWelrotecTransactionHistoryInfo() = vmScopeLaunch {
        CardDigitization.findDigitizedCard(_card.cardNo!!) {
            // Get access token using digitized card
            showLoader()
            // it?.cardId passes null on to getAccessToken when no digitized card is returned.
            ProvisioningServiceManager.getProvisioningBusinessService()
                .getAccessToken(
                    it?.cardId, GetAccessTokenMode.NO_REFRESH,
                    WelrotecTransactionHistoryCallback(this@ManageUBLPayViewModel)
                )
        }
    }
}
