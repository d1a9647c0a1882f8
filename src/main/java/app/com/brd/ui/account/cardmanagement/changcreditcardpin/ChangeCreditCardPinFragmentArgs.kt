/*
 * Carries the single CreditCardModel navigation argument for the change-card-PIN screen and
 * converts it to and from a Bundle or a SavedStateHandle. The companion readers check that the
 * argument key is present and that CreditCardModel is Parcelable or Serializable. They throw
 * IllegalArgumentException when the key is missing or its value is null; the instance writers
 * store the model with putParcelable, putSerializable or set. Every key name and error text is
 * produced at run time: readers pass offset, key and length triples to decryptChars, writers pass
 * lengths and int data to decryptBlock, and both call helper methods found by reflection through
 * MethodLookup. Pairs of counters advance by fixed steps modulo 128 on each call, and their parity
 * picks which branch runs.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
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

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel

import java.io.Serializable
import java.lang.reflect.Method

import reflect.BlockState
import reflect.CharCursor
import reflect.MethodLookup

/**
 * Equality, hashing and the text form all rest on modelkey alone; the counters and decoders live
 * in the companion, so an instance holds no other state.
 */
data class ChangeCreditCardPinFragmentArgs(val modelkey: CreditCardModel) : NavArgs {
    /**
     * Everything here is shared by every instance and every call, so the counter updates of one
     * call decide the branch taken by the next.
     */
    companion object {
        // State of the block decryption used by the instance members
        private val blockNameBytes = byteArrayOf()
        /**
         * Every use computes blockNameSeed - 2, which is 0; that is the low byte passed to
         * blockMethodName.
         */
        private const val blockNameSeed = 2
        /**
         * blockFlowA is only set to (blockFlowB + 117) or (blockFlowB + 107) mod 128, and
         * blockFlowB only to (blockFlowA + 73) mod 128. Starting from 0 and 1, blockFlowA
         * therefore stays even and blockFlowB stays odd: for example 0 gives 73, then 73 + 107 =
         * 180, and 180 % 128 = 52.
         */
        private var blockFlowA = 0
        private var blockFlowB = 1
        /**
         * Across the instance methods argsFlowEven only ever receives an odd counter plus an odd
         * step and argsFlowOdd an even counter plus an odd step, so argsFlowEven stays even and
         * argsFlowOdd stays odd; every parity check below relies on this.
         */
        private var argsFlowEven = 0
        private var argsFlowOdd = 1
        /**
         * Read only by the initializer: 0 + 45 = 45, which is odd, so the throw in init is not
         * reached.
         */
        private var initFlowEven = 0
        private var initFlowOdd = 1
        /**
         * Set by initKeySchedule when the companion loads, before any decryptBlock call; the
         * keys!! in decryptBlock depends on that ordering.
         */
        private var keySchedule: IntArray? = null

        init {
            // Must run first, because the flow check below can throw and decryptBlock dereferences
            // keySchedule.
            initKeySchedule()
            val flow = initFlowEven + 45
            initFlowOdd = flow % 128
            // 45 % 2 is 1, so loading the companion completes normally.
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
        }

        // State of the character decryption used by the companion members
        private val charNameBytes = byteArrayOf()
        /**
         * Every use computes charNameSeed - 1, which is 0; charsMethodName receives it as both
         * start and count.
         */
        private const val charNameSeed = 1
        /**
         * charFlowA starts at 0 and is only set to (charFlowB + 31) % 128; charFlowB is only set
         * to (charFlowA + 23) % 128. So charFlowA stays even and charFlowB odd, for example 0, 23,
         * 54, 77. The branch test in decryptChars therefore always sees an odd value.
         */
        private var charFlowA = 0
        private var charFlowB = 1
        /**
         * companionFlowEven only receives an odd counter plus 113, 75 or 39, and companionFlowOdd
         * only an even counter plus 51, 79 or 115. Starting from 0 and 1, the first stays even and
         * the second stays odd.
         */
        private var companionFlowEven = 0
        private var companionFlowOdd = 1
        /**
         * decryptChars reads cipherChars[offset + position] for position 0 until length, so each
         * caller's offset plus length must stay within this array's size.
         */
        private val cipherChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-character combining method for every
         * character of every string.
         */
        private const val cipherKey = -7093050644680006201L

        /**
         * Rebuilds the args from a SavedStateHandle. It finds the key name, checks the key is
         * present and that the model type can be stored, then reads the value; a missing key or a
         * null value ends in IllegalArgumentException.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeCreditCardPinFragmentArgs {
            // companionFlowOdd is odd, so flow is even; for example 1 + 113 = 114. The else branch
            // at 78 is the one that runs.
            val flow = companionFlowOdd + 113
            companionFlowEven = flow % 128
            val hasKey: Boolean
            if (flow % 2 != 0) {
                val offset = AndroidCharacter.getMirror('u').code + 82
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val key = (13289 / elapsedRealtime.compareTo(0L)).toChar()
                val length = TextUtils.getCapsMode("", 0, 1) * 76
                val name = arrayOfNulls<Any>(1)
                decryptChars(offset, key, length, name)
                hasKey = savedStateHandle.contains((name[0] as String).intern())
            } else {
                // Traced: '0' has no mirror, so 48 - 48 = 0; elapsedRealtime is positive, so
                // compareTo gives 1 and the key is 10839; getCapsMode with no requested modes
                // gives 0, so the length is 8. The triple is (0, 10839, 8).
                val offset = AndroidCharacter.getMirror('0').code - 48
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val key = (elapsedRealtime.compareTo(0L) + 10838).toChar()
                val length = 8 - TextUtils.getCapsMode("", 0, 0)
                val name = arrayOfNulls<Any>(1)
                decryptChars(offset, key, length, name)
                hasKey = savedStateHandle.contains((name[0] as String).intern())
            }
            if (hasKey) {
                // companionFlowEven is even, so check is odd and the throw at 91 is not reached;
                // companionFlowOdd stays odd.
                val check = companionFlowEven + 51
                companionFlowOdd = check % 128
                if (check % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)
                    throw NullPointerException()
                }
                // Parcelable is tested first and Serializable second. Only when neither applies is
                // the type rejected, with a message made of the class name followed by decoded
                // text.
                if (!Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                    val serializableCheck = companionFlowOdd + 75
                    // companionFlowOdd is odd, so odd + 75 is even and the invariant on
                    // companionFlowEven holds.
                    companionFlowEven = serializableCheck % 128
                    if (!Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                        val className = CreditCardModel::class.java.name
                        val builder = StringBuilder().append(className)
                        val offset = KeyEvent.keyCodeFromString("") + 8
                        val key = (52692 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val length = packedPositionForGroup.compareTo(0L) + 62
                        val message = arrayOfNulls<Any>(1)
                        decryptChars(offset, key, length, message)
                        throw UnsupportedOperationException(builder.append((message[0] as String).intern()).toString())
                    }
                }
                // getDeadChar(0, 0) and argb(0, 0, 0, 0) are 0 and indexOf("", "") is 0, giving
                // the triple (0, 10839, 8). That matches the presence check, so get reads the same
                // key that contains tested.
                val offset = KeyEvent.getDeadChar(0, 0)
                val key = (Color.argb(0, 0, 0, 0) + 10839).toChar()
                val length = TextUtils.indexOf("", "") + 8
                val name = arrayOfNulls<Any>(1)
                decryptChars(offset, key, length, name)
                // The cast is to a nullable type: a stored null passes it and reaches the throw
                // below, while a value of another type fails with ClassCastException.
                val modelKey = savedStateHandle.get<Any>((name[0] as String).intern()) as CreditCardModel?
                if (modelKey != null) {
                    return ChangeCreditCardPinFragmentArgs(modelKey)
                }
                // Builds the null-value message; resolveSizeAndState(0, 0, 0) is 0, so the length
                // is 69, and the key is 48904 minus the sign of a zero fraction, which is 48904.
                val messageOffset = 221 - TextUtils.indexOf("", "", 0, 0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val messageKey = (48904 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                val messageLength = 69 - View.resolveSizeAndState(0, 0, 0)
                val message = arrayOfNulls<Any>(1)
                decryptChars(messageOffset, messageKey, messageLength, message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // Builds the missing-key message. getDefaultSize(0, 0) is 0, so the offset is 140.
            // getScrollDefaultDelay() is small, so shr 16 gives 0 and the key is 36250.
            // Color.rgb(0, 0, 0) is 0xFF000000 = -16777216, so the length is -16777135 + 16777216
            // = 81.
            val offset = 140 - View.getDefaultSize(0, 0)
            val key = (36250 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
            val length = -16777135 - Color.rgb(0, 0, 0)
            val message = arrayOfNulls<Any>(1)
            decryptChars(offset, key, length, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        /**
         * The Bundle counterpart of fromSavedStateHandle. It uses the same key triple and the same
         * order of checks, and throws IllegalArgumentException for a missing key or a null value.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeCreditCardPinFragmentArgs {
            // companionFlowEven is even, so companionFlowOdd becomes odd (0 + 79 = 79 on the first
            // call).
            val flow = companionFlowEven + 79
            companionFlowOdd = flow % 128
            // Setting the class loader before any read lets the Bundle load CreditCardModel when
            // it unparcels or deserializes the stored value.
            bundle.classLoader = ChangeCreditCardPinFragmentArgs::class.java.classLoader
            // getKeyRepeatTimeout() shr 16 is 0, getTrimmedLength("") is 0, so the key is 10839,
            // and getMaxVolume() is 1.0f, so 9 - 1 = 8. This is the same (0, 10839, 8) triple the
            // SavedStateHandle reader uses.
            val offset = ViewConfiguration.getKeyRepeatTimeout() shr 16
            val key = (TextUtils.getTrimmedLength("") + 10839).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 9 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val name = arrayOfNulls<Any>(1)
            decryptChars(offset, key, length, name)
            if (bundle.containsKey((name[0] as String).intern())) {
                // companionFlowEven is even, so check is odd and the branch at 152 stores the real
                // Parcelable test.
                val check = companionFlowEven + 115
                companionFlowOdd = check % 128
                val isParcelable: Boolean
                if (check % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)
                    throw ArithmeticException("/ by zero")
                } else {
                    isParcelable = Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)
                }
                if (!isParcelable) {
                    // companionFlowOdd is odd, so odd + 39 is even; the throw at 159 is not
                    // reached and companionFlowEven stays even.
                    val serializableCheck = companionFlowOdd + 39
                    companionFlowEven = serializableCheck % 128
                    if (serializableCheck % 2 != 0) {
                        Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)
                        throw NullPointerException()
                    }
                    // The message is the class name plus decoded text. With positive CPU time and
                    // zoom timeout the triple is (8, 52692, 62).
                    if (!Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                        val className = CreditCardModel::class.java.name
                        val builder = StringBuilder().append(className)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val messageOffset = 9 - elapsedCpuTime.compareTo(0L)
                        val messageKey = (KeyEvent.getDeadChar(0, 0) + 52692).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val messageLength = 63 - zoomControlsTimeout.compareTo(0L)
                        val message = arrayOfNulls<Any>(1)
                        decryptChars(messageOffset, messageKey, messageLength, message)
                        throw UnsupportedOperationException(builder.append((message[0] as String).intern()).toString())
                    }
                }
                // Thread priorities -20..19 plus 20 give 0..39, and shr 6 makes that 0.
                // convertQuartSecToDecDegrees(0) is 0.0, so the key is 10839. The default maximum
                // drawing cache size is below 2^24, so the length is 8. Again the triple is (0,
                // 10839, 8).
                val keyOffset = (Process.getThreadPriority(0) + 20) shr 6
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val keyChar = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10839).toChar()
                val keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8
                val keyName = arrayOfNulls<Any>(1)
                decryptChars(keyOffset, keyChar, keyLength, keyName)
                // The nullable cast behaves as in fromSavedStateHandle: a null value goes to the
                // throw below, and a foreign type fails the cast.
                val modelKey = bundle.get((keyName[0] as String).intern()) as CreditCardModel?
                if (modelKey != null) {
                    return ChangeCreditCardPinFragmentArgs(modelKey)
                }
                // The null-value message here uses (70, 0, 70): the tap timeout and touch slop
                // shifted right give 0, and complexToFloat(0) is 0.0, so the key char is 0.
                val messageOffset = (ViewConfiguration.getTapTimeout() shr 16) + 70
                val complexToFloat = TypedValue.complexToFloat(0)
                val messageKey = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                val messageLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 70
                val message = arrayOfNulls<Any>(1)
                decryptChars(messageOffset, messageKey, messageLength, message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // Positive CPU time gives 140, normalizeMetaState(0) is 0, so the key is 36250, and
            // positive uptime gives 81. That is the same missing-key triple as at 125.
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val messageOffset = 141 - elapsedCpuTime.compareTo(0L)
            val messageKey = (36250 - KeyEvent.normalizeMetaState(0)).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val messageLength = uptimeMillis.compareTo(0L) + 80
            val message = arrayOfNulls<Any>(1)
            decryptChars(messageOffset, messageKey, messageLength, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        /**
         * Runs once from the companion init; decryptBlock sizes its round-key array from this
         * schedule.
         */
        private fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        // Decrypts the block-encoded string in [data] and stores its first [length] chars in out[0]
        private fun decryptBlock(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries the left and right halves and the block index; the same object is
            // handed to the resolved methods, which can change these fields.
            val state = BlockState()
            val block = CharArray(4)
            // Each int of data yields two 16-bit chars, so a pair of ints fills result[index*2 ..
            // index*2+3]. The blocks fit side by side without overlap only if the index advances
            // by two per block.
            val result = CharArray(data.size * 2)
            // The first pass maps each schedule entry through the int-to-int method cached under
            // -642622809. Its result is used only for the size taken at 239.
            var keys: IntArray? = keySchedule
            if (keys != null) {
                val flow = blockFlowA + 73
                blockFlowB = flow % 128
                val size = keys.size
                val mixed = IntArray(size)
                for (index in 0 until size) {
                    val value = keys[index]
                    mixed[index] = try {
                        val args = arrayOf<Any?>(value)
                        // A null from the cache means the method is resolved now, with a name from
                        // blockMethodName and a single int parameter type.
                        var method: Any? = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val first = 511 - (Process.myTid() shr 22)
                            val second = ExpandableListView.getPackedPositionChild(0L) + 4
                            val tag = (TextUtils.getCapsMode("", 0, 0) + 37198).toChar()
                            val low = (blockNameSeed - 2).toByte()
                            val high = (low + 1).toByte()
                            method = MethodLookup.resolve(first, second, tag, 1742618425, false,
                                blockMethodName(low, high.toInt(), (high - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a callee's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception, and e itself is
                        // rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                }
                keys = mixed
            }
            // keys is non-null only because init set keySchedule; the length of the first mixed
            // copy sets the size of the round-key array.
            val size = keys!!.size
            val working = IntArray(size)
            // The second pass repeats the same mapping on the same entries, and these values are
            // the ones copied into working.
            var sourceKeys: IntArray? = keySchedule
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val mixed = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val value = sourceKeys[index]
                    mixed[index] = try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val first = 511 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val second = 3 - TextUtils.getOffsetAfter("", 0)
                            val tag = (37198 - Color.argb(0, 0, 0, 0)).toChar()
                            val low = (blockNameSeed - 2).toByte()
                            val high = (low + 1).toByte()
                            method = MethodLookup.resolve(first, second, tag, 1742618425, false,
                                blockMethodName(low, high.toInt(), (high - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = mixed
            }
            // Both passes mapped the same schedule, so size equals the length of sourceKeys and
            // the copy stays in bounds.
            System.arraycopy(sourceKeys, 0, working, 0, size)
            state.index = 0
            // Nothing in this method moves state.index after 268; only the method resolved under
            // -286704317, which receives state, can advance it and end the loop.
            while (state.index < data.size) {
                val flow = blockFlowB + 117
                blockFlowA = flow % 128
                // Each int is split into high and low 16-bit chars and then rebuilt. For example
                // 0x12345678 gives 0x1234 and 0x5678, and (0x1234 shl 16) + 0x5678 gives back
                // 0x12345678.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The round keys are mixed before and after every block, so each block sees a
                // different working array.
                BlockState.mixKeys(working)
                var round = 0
                // blockFlowB is odd, so roundFlow is even and the path at 312 runs. That path adds
                // one to round each time, giving 16 rounds that use working[0] through
                // working[15].
                while (round < 16) {
                    val roundFlow = blockFlowB + 107
                    blockFlowA = roundFlow % 128
                    if (roundFlow % 2 != 0) {
                        state.left = state.left xor working[round]
                        val mixedLeft = BlockState.round(state.left)
                        val next = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixedLeft
                            args[0] = state
                            var method: Any? = MethodLookup.cached(1115630962)
                            if (method == null) {
                                val first = 535 - TextUtils.getCapsMode("", 0, 0)
                                val second = View.MeasureSpec.getMode(0) + 3
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val tag = (1 - globalActionKeyTimeout.compareTo(0L)).toChar()
                                val low = (blockNameSeed - 2).toByte()
                                method = MethodLookup.resolve(first, second, tag, -65845012, false,
                                    blockMethodName(low, low.toInt(), low.toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        round += 122
                        continue
                    }
                    // Each round XORs the left half with its round key and passes it through
                    // BlockState.round. The resolved method combines that value with state to give
                    // the new right half, while the left half takes the old right half.
                    state.left = state.left xor working[round]
                    val mixedLeft = BlockState.round(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixedLeft
                        args[0] = state
                        var method: Any? = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val first = KeyEvent.getDeadChar(0, 0) + 535
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val second = 4 - zoomControlsTimeout.compareTo(0L)
                            val tag = Color.red(0).toChar()
                            val low = (blockNameSeed - 2).toByte()
                            method = MethodLookup.resolve(first, second, tag, -65845012, false,
                                blockMethodName(low, low.toInt(), low.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }
                // Swapping after the last round undoes the final exchange. XOR with working[16]
                // and working[17] then finishes the block, so working must hold at least 18
                // entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor working[16]
                state.left = state.left xor working[17]
                // ushr 16 takes the high half without sign fill, and toChar keeps the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.mixKeys(working)
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // The call receives state twice and returns nothing; it is the only step that can
                // move the loop forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve((ViewConfiguration.getPressedStateDuration() shr 16) + 24,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            (View.getDefaultSize(0, 0) + 10249).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length greater than result.size makes the
            // String constructor throw StringIndexOutOfBoundsException.
            out[0] = String(result, 0, length)
        }

        // Builds the name of a method resolved at runtime for the block decryption
        private fun blockMethodName(seed: Byte, offset: Int, size: Short): String {
            // count is 1 - 2 * size, and every caller passes size 0, so count is 1 and the name is
            // a single byte.
            var position = seed * 3 + 4
            val count = 1 - size * 2
            // With count 1 the loop writes bytes[0] = 101 - offset and returns at once, so
            // blockNameBytes is never indexed on these calls.
            var value = 101 - offset
            val source: ByteArray? = blockNameBytes
            val bytes = ByteArray(count)
            var index: Int
            // blockNameBytes is a non-null array, so the else branch runs and value is not
            // shifted.
            if (source == null) {
                value = position + value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == count) {
                    // ISO_8859_1 maps each byte to one char; negative bytes become chars 128 to
                    // 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source!![position]
                position++
                index = next
            }
        }

        // Decrypts [length] chars of the cipher text starting at [offset] with [key] into out[0]
        private fun decryptChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The cursor is handed to the method resolved under -1087935850, which is the only
            // code in the loops that can advance cursor.position.
            val cursor = CharCursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val flow = charFlowA + 23
                charFlowB = flow % 128
                // charFlowA is always even, so flow is odd and the else branch at 468 handles
                // every character.
                if (flow % 2 == 0) {
                    val position = cursor.position
                    val encoded = cipherChars[offset * position]
                    val expanded = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method: Any? = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val first = zoomControlsTimeout.compareTo(0L) + 111
                            val second = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val tag = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            val low = (charNameSeed - 1).toByte()
                            method = MethodLookup.resolve(first, second, tag, 1787546822, false,
                                charsMethodName(low.toInt(), low.toInt(), (low + 2).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val index = position.toLong()
                    val currentKey = cipherKey
                    val decoded = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = currentKey
                        args[1] = index
                        args[0] = expanded
                        var method: Any? = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val first = elapsedCpuTime.compareTo(0L) + 534
                            val second = (ViewConfiguration.getTapTimeout() shr 16) + 3
                            val tag = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val seed = charNameSeed
                            val low = (seed - 1).toByte()
                            method = MethodLookup.resolve(first, second, tag, 6396340, false,
                                charsMethodName(low.toInt(), low.toInt(), seed.toByte()),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val first = View.resolveSize(0, 0) + 414
                            val second = 10 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val tag = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val low = (charNameSeed - 1).toByte()
                            method = MethodLookup.resolve(first, second, tag, 21696264, false,
                                charsMethodName(low.toInt(), low.toInt(), low),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = cursor.position
                    // Characters are read one after another from offset. For example the
                    // missing-key triple (140, 36250, 81) reads indices 140 through 220.
                    val encoded = cipherChars[offset + position]
                    // The first method turns the char code into a long; the second, below,
                    // combines that long with the position, cipherKey and key.code.
                    val expanded = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method: Any? = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionType(0L) + 112
                            val second = ExpandableListView.getPackedPositionGroup(0L) + 6
                            val tag = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val low = (charNameSeed - 1).toByte()
                            method = MethodLookup.resolve(first, second, tag, 1787546822, false,
                                charsMethodName(low.toInt(), low.toInt(), (low + 2).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val index = position.toLong()
                    val currentKey = cipherKey
                    val decoded = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = currentKey
                        args[1] = index
                        args[0] = expanded
                        var method: Any? = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 535
                            val second = KeyEvent.getModifierMetaStateMask().toByte() + 4
                            val length2d = PointF.length(0.0f, 0.0f)
                            val tag = (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1).toChar()
                            val seed = charNameSeed
                            val low = (seed - 1).toByte()
                            method = MethodLookup.resolve(first, second, tag, 6396340, false,
                                charsMethodName(low.toInt(), low.toInt(), seed.toByte()),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each decoded long is kept in order by position so that the second loop can
                    // turn it into a char.
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val first = elapsedCpuTime.compareTo(0L) + 413
                            val second = View.MeasureSpec.getSize(0) + 10
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val tag = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                            val low = (charNameSeed - 1).toByte()
                            method = MethodLookup.resolve(first, second, tag, 21696264, false,
                                charsMethodName(low.toInt(), low.toInt(), low),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // A second pass turns the longs into chars, using the same cursor and the same
            // resolved advance method.
            val chars = CharArray(length)
            cursor.position = 0
            val flow = charFlowB + 31
            // charFlowB is odd, so odd + 31 is even and charFlowA stays even for the next call.
            charFlowA = flow % 128
            while (cursor.position < length) {
                // toInt and then toChar keep only the low 16 bits of each decoded long.
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = (KeyEvent.getMaxKeyCode() shr 16) + 414
                        val second = 10 - (ViewConfiguration.getTouchSlop() shr 8)
                        val tag = (Process.myPid() shr 22).toChar()
                        val low = (charNameSeed - 1).toByte()
                        method = MethodLookup.resolve(first, second, tag, 21696264, false,
                            charsMethodName(low.toInt(), low.toInt(), low),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The whole char array becomes the result string; callers read it from out[0].
            out[0] = String(chars)
        }

        // Builds the name of a method resolved at runtime for the character decryption
        private fun charsMethodName(start: Int, count: Int, seed: Byte): String {
            // last is count * 3, and every caller passes count 0, so a single byte 109 - seed * 2
            // is written and the method returns before charNameBytes is read.
            val source: ByteArray? = charNameBytes
            var value = 109 - seed * 2
            val last = count * 3
            var position = 3 - start * 3
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                index = 0
                value += -last
            } else {
                index = 0
            }
            while (true) {
                // position moves before each read, so a longer name would start reading the source
                // at 4 - start * 3.
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += -source!![position]
            }
        }
    }

    /**
     * Writes the model under its decoded key: as a Parcelable if CreditCardModel is Parcelable,
     * otherwise as a Serializable. Otherwise it throws UnsupportedOperationException starting with
     * the class name.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (!Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                // argsFlowEven is even, so after = argsFlowEven + 67 is odd and the throw at 598
                // is not reached.
                val flow = argsFlowEven + 89
                argsFlowOdd = flow % 128
                val length = PointF.length(0.0f, 0.0f)
                // PointF.length(0, 0) is 0, so the key length is 8, the same length the readers
                // use for their key.
                val keyLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 8
                val key = arrayOfNulls<Any>(1)
                decryptBlock(keyLength, intArrayOf(), key)
                result.putSerializable((key[0] as String).intern(), modelkey as Serializable)
                val after = argsFlowEven + 67
                argsFlowOdd = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }
            val className = CreditCardModel::class.java.name
            val builder = StringBuilder().append(className)
            // getJumpTapTimeout() shr 16 is 0, so the message length is 62.
            val messageLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 62
            val message = arrayOfNulls<Any>(1)
            decryptBlock(messageLength, intArrayOf(), message)
            throw UnsupportedOperationException(builder.append((message[0] as String).intern()).toString())
        }
        // argsFlowOdd is odd, so flow is even (for example 1 + 105 = 106); the branch at 615 runs
        // and argsFlowEven stays even.
        val flow = argsFlowOdd + 105
        argsFlowEven = flow % 128
        val key = arrayOfNulls<Any>(1)
        if (flow % 2 != 0) {
            decryptBlock(28 - (ViewConfiguration.getScrollDefaultDelay() shl 46), intArrayOf(), key)
        } else {
            // getScrollDefaultDelay() shr 16 is 0, so the key length is 8.
            decryptBlock(8 - (ViewConfiguration.getScrollDefaultDelay() shr 16), intArrayOf(), key)
        }
        // The cast holds because the Parcelable check above succeeded.
        result.putParcelable((key[0] as String).intern(), modelkey as Parcelable)
        return result
    }

    /**
     * Mirrors toBundle, but stores the model with SavedStateHandle.set and follows the same type
     * order.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (!Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                // getMaxKeyCode() shr 16 is 0, so the key length is 8.
                val keyLength = (KeyEvent.getMaxKeyCode() shr 16) + 8
                val key = arrayOfNulls<Any>(1)
                decryptBlock(keyLength, intArrayOf(), key)
                result.set((key[0] as String).intern(), modelkey as Serializable)
                // argsFlowOdd is odd, so after is even and the throw at 632 is not reached.
                val after = argsFlowOdd + 103
                argsFlowEven = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
            val className = CreditCardModel::class.java.name
            val builder = StringBuilder().append(className)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis is at least 0, so compareTo(-1) is 1 and the length is 62,
            // matching toBundle's message.
            val messageLength = currentThreadTimeMillis.compareTo(-1L) + 61
            val message = arrayOfNulls<Any>(1)
            decryptBlock(messageLength, intArrayOf(), message)
            throw UnsupportedOperationException(builder.append((message[0] as String).intern()).toString())
        }
        // argsFlowEven is even, so flow is odd and the branch at 650 runs; argsFlowOdd stays odd.
        val flow = argsFlowEven + 3
        argsFlowOdd = flow % 128
        val key = arrayOfNulls<Any>(1)
        if (flow % 2 == 0) {
            decryptBlock(TextUtils.indexOf("", 'O', 1) * 5, intArrayOf(), key)
        } else {
            // indexOf returns -1 because the empty string has no '0', so the key length is 7 + 1 =
            // 8.
            decryptBlock(7 - TextUtils.indexOf("", '0', 0), intArrayOf(), key)
        }
        result.set((key[0] as String).intern(), modelkey as Parcelable)
        return result
    }

    /**
     * The text is a decoded prefix, then the model, then a decoded suffix.
     * getPackedPositionForChild(0, 0) sets the sign bit, so compareTo is -1 and the prefix length
     * is 41; getMinimumFlingVelocity() shr 16 is 0, so the suffix length is 1.
     */
    override fun toString(): String {
        val model = modelkey
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefixLength = 40 - packedPositionForChild.compareTo(0L)
        val prefix = arrayOfNulls<Any>(1)
        decryptBlock(prefixLength, intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(model)
        val suffixLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1
        val suffix = arrayOfNulls<Any>(1)
        decryptBlock(suffixLength, intArrayOf(-184146497, -1999314991), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        // argsFlowEven is even, so flow is odd and the throw at 670 is not reached.
        val flow = argsFlowEven + 21
        argsFlowOdd = flow % 128
        if (flow % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The result is modelkey.hashCode(); the counter updates do not change it and keep argsFlowOdd
     * odd.
     */
    override fun hashCode(): Int {
        val flow = argsFlowEven + 7
        argsFlowOdd = flow % 128
        val hash = modelkey.hashCode()
        val after = argsFlowEven + 61
        argsFlowOdd = after % 128
        return hash
    }

    /**
     * Two args are equal when they are the same object, or when the other is the same class and
     * its modelkey is equal according to CreditCardModel.equals.
     */
    override fun equals(other: Any?): Boolean {
        val flowOdd = argsFlowOdd
        // argsFlowOdd is odd, so flow is even; the throw at 689 is not reached and argsFlowEven
        // stays even.
        val flow = flowOdd + 87
        argsFlowEven = flow % 128
        if (flow % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) return true
        if (other !is ChangeCreditCardPinFragmentArgs) {
            // odd + 29 is even, so the invariant on argsFlowEven also holds on the false path.
            argsFlowEven = (flowOdd + 29) % 128
            return false
        }
        if (modelkey != other.modelkey) return false
        return true
    }
}
