/*
 * Loads the fee and voucher bills for one payment category and exposes them to observers as
 * LiveData. Construction reads an AddFeePaymentModel from the SavedStateHandle, then at once
 * requests bills with a key string. The repository result is either filtered by category and
 * posted, or sent as an error event. Every key and category literal is built at runtime by the
 * companion helpers, which call methods looked up through MethodLookup. Many arguments are
 * platform calls on empty or zero input that yield fixed numbers; for example,
 * TextUtils.indexOf("", "") is 0, so the saved-state key length is 18.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBills
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import reflect.BlockCipher
import reflect.DecodeState
import reflect.MethodLookup

class FeeAndVoucherListViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Written only from getFCPBills through postValue, so it can be set from whatever thread the
     * coroutine runs on.
     */
    private val _fcpBills = MutableLiveData<List<GetFCPBills.DtFCPBill>>()
    /**
     * The cast exposes the same object without copying, so observers receive every value posted to
     * the mutable backing field.
     */
    val fcpBills = _fcpBills as LiveData<List<GetFCPBills.DtFCPBill>>

    /**
     * Created on first access, which happens during init through getFCPBills.
     */
    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    /**
     * Throws NullPointerException during construction if the saved state has no model under the
     * decoded key. Because property initializers run before the init block, the request below is
     * never made in that case.
     */
    val model: AddFeePaymentModel = savedStateHandle.get<AddFeePaymentModel>(
        decodeString(TextUtils.indexOf("", "") + 18, intArrayOf()).intern()
    )!!

    /**
     * Runs after model is assigned, which the filter in getFCPBills needs. elapsedRealtimeNanos is
     * positive on a running device, so its sign is 1 and the length argument is 3. The two ints
     * give at most four characters.
     */
    init {
        getFCPBills(
            decodeString(
                SystemClock.elapsedRealtimeNanos().sign + 2,
                intArrayOf(-359039801, 117439756)
            ).intern()
        )
    }

    /**
     * Shows the loader, then launches a coroutine that handles both Result branches. A successful
     * response posts the filtered list, and any failure goes to sendErrorEvent.
     */
    fun getFCPBills(accessKey: String) {
        showLoader()
        vmScopeLaunch {
            when (val result = repoPay.getFCPBills(accessKey)) {
                is Result.Success -> {
                    hideLoader()
                    // A transport-level Success can still carry a failed status. That case goes to
                    // the else branch with the server message.
                    if (result.data.response.isSuccessful()) {
                        // When dtFCPBills is null, the safe call posts null rather than an empty
                        // list. The predicate compares the model's category with one decoded
                        // literal. On a match it keeps bills equal to a second literal; otherwise
                        // it keeps bills equal to a third.
                        _fcpBills.postValue(result.data.dtFCPBills?.filter {
                            // uptimeMillis is positive, so the length seed is -69 - 1 = -70.
                            // getThreadPriority returns -20..19, so adding 20 and shifting right
                            // by 6 gives 0, and the offset stays 65079999.
                            if (model.categoryName == decodeLambdaString(
                                    -69 - SystemClock.uptimeMillis().sign,
                                    65079999 + ((Process.getThreadPriority(0) + 20) shr 6),
                                    (-8 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
                                    (signum(ViewConfiguration.getScrollFriction()) + 5).toByte(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1083198800
                                ).intern()
                            ) {
                                // The three calls use offsets 65079999, 65080008 and 65080017,
                                // nine apart, and share length seed -70. Here
                                // getPressedStateDuration shr 16 is 0 for any duration below
                                // 65536, and Color.blue(0) is 0.
                                it.categoryName == decodeLambdaString(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) - 70,
                                    65080008 + (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (signum(AudioTrack.getMinVolume()) + 96).toShort(),
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 39).toByte(),
                                    1083198800 - Color.blue(0)
                                ).intern()
                            } else {
                                // lastIndexOf on an empty string returns -1, so -71 - (-1) = -70.
                                // normalizeMetaState(0), getDefaultSize(0, 0), getCapsMode and
                                // combineMeasuredStates(0, 0) are all 0. That makes delta 54, mask
                                // 32 and textSeed 1083198813.
                                it.categoryName == decodeLambdaString(
                                    -71 - TextUtils.lastIndexOf("", '0'),
                                    65080017 - KeyEvent.normalizeMetaState(0),
                                    (54 - View.getDefaultSize(0, 0)).toShort(),
                                    (TextUtils.getCapsMode("", 0, 0) + 32).toByte(),
                                    1083198813 - View.combineMeasuredStates(0, 0)
                                ).intern()
                            }
                        })
                    } else {
                        // orEmpty turns a null server message into an empty string, so the error
                        // event always receives a String.
                        sendErrorEvent(result.data.strReturnMessage.orEmpty())
                    }
                }
                is Result.Error -> {
                    // A Result.Error passes its error straight through. No list is posted, so
                    // observers keep the previous value.
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * Holds the tables and keys shared by every instance. All three string builders read them and
     * never write them.
     */
    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * 189 and 3 is 1. At the round step this gives methodName the arguments 1, 0 and -1.
         */
        private const val NAME_SEED = 189
        /**
         * decodeString takes its key size and its round keys from this array. It reads
         * roundKeys[16] and roundKeys[17], so the array needs at least 18 entries.
         */
        private val cipherKey: IntArray? = intArrayOf()

        private val lambdaNameBytes: ByteArray? = byteArrayOf()
        /**
         * Read only when byteTable is null, as the alternative source for lengths and character
         * offsets.
         */
        private val shortTable: ShortArray? = null
        private val byteTable: ByteArray? = byteArrayOf()
        /**
         * Each of these three ints is xored with 0x2b0eaabdaf2d6d33L and truncated before use.
         * After truncation to Int, only the low 32 bits of that constant, 0xaf2d6d33, take effect.
         */
        private val offsetMask = 1395890243
        private val lengthKey = -1355977354
        private val textKey = 272818118

        /**
         * NaN fails both comparisons, so it maps to -1, the same as a negative value.
         */
        private fun signum(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Decrypts [data] block by block with the key table and returns the first [length] characters.
         */
        internal fun decodeString(length: Int, data: IntArray): String {
            // The cipher object carries index, left and right, and is handed to the resolved
            // methods so they can read and update that state.
            val cipher = BlockCipher()
            val block = CharArray(4)
            // Each int yields two 16-bit chars. Every step also reads data[index + 1], so data is
            // expected to hold an even number of ints.
            val output = CharArray(data.size * 2)
            // After this loop only key.size is used, to size roundKeys. The transformed values
            // themselves come from the second pass below.
            var key = cipherKey
            if (key != null) {
                val transformed = IntArray(key.size)
                for (index in key.indices) {
                    transformed[index] = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                SystemClock.uptimeMillis().sign + 510,
                                2 - TextUtils.indexOf("", '0', 0, 0),
                                (37197 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                1742618425,
                                false,
                                methodName(0, 0, -1),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, key[index]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so the cause is rethrown to let
                        // callers see the original failure. If there is no cause, e itself is
                        // thrown.
                        throw e.cause ?: e
                    }
                }
                key = transformed
            }
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)
            // Repeats the element-wise transform on cipherKey. These results are the values
            // actually copied into roundKeys.
            var source = cipherKey
            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    transformed[index] = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                510 - TextUtils.lastIndexOf("", '0', 0),
                                View.resolveSize(0, 0) + 3,
                                (37197 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                1742618425,
                                false,
                                methodName(0, 0, -1),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            System.arraycopy(source, 0, roundKeys, 0, keyLength)
            cipher.index = 0
            // cipher.index changes in this loop only through the calls that receive cipher, so one
            // of those calls moves it to the next pair.
            while (cipher.index < data.size) {
                // Splitting each int into high and low chars and then recombining reproduces the
                // int exactly. For 0x00010002, the chars are 1 and 2, and left becomes 0x00010002
                // again.
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // permuteKey runs once before the rounds and once after each block, so every block
                // starts from a different key order.
                BlockCipher.permuteKey(roundKeys)
                // The 16 rounds use roundKeys[0] to roundKeys[15]. In each round, left is xored
                // with a key and mixed, the resolved call returns the new value, and the halves
                // rotate.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor roundKeys[round]
                    val mixed = BlockCipher.roundFunction(cipher.left)
                    val next = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val first = (NAME_SEED and 3).toByte()
                            val second = (first - 1).toByte()
                            method = MethodLookup.resolve(
                                535 - TextUtils.getTrimmedLength(""),
                                MotionEvent.axisFromString("") + 4,
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                -65845012,
                                false,
                                methodName(first.toInt(), second.toShort(), (second - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right half becomes the next left half, and the computed value
                    // becomes the new right half.
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // Swaps the halves once more so the final xors with roundKeys[16] and
                // roundKeys[17] apply to the right and left halves respectively.
                val swapped = cipher.left
                cipher.left = cipher.right
                cipher.right = swapped
                cipher.right = cipher.right xor roundKeys[16]
                cipher.left = cipher.left xor roundKeys[17]
                // ushr avoids sign extension, although toChar keeps only the low 16 bits either
                // way.
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.permuteKey(roundKeys)
                // If index advances by two ints per block, these four writes at index * 2 fill
                // output without gaps.
                output[cipher.index * 2] = block[0]
                output[cipher.index * 2 + 1] = block[1]
                output[cipher.index * 2 + 2] = block[2]
                output[cipher.index * 2 + 3] = block[3]
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            23 - TextUtils.lastIndexOf("", '0', 0, 0),
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            (ExpandableListView.getPackedPositionGroup(0L) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops chars past length, so the caller's length must not exceed data.size * 2.
            return String(output, 0, length)
        }

        /**
         * Rebuilds a string character by character from the byte or short table,
         * each character being an offset from the previous one.
         */
        private fun decodeLambdaString(lengthSeed: Int, offset: Int, delta: Short, mask: Byte, textSeed: Int): String {
            // state carries the read position, the character counter, and the current and previous
            // characters across the resolved call and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            // The resolved method combines lengthSeed with lengthKey to give the character count.
            // A result of -1 means the count must be read from a table instead.
            var count = try {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 184,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        436898351,
                        false,
                        lambdaMethodName(1, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // adjust is 1 only in the table-read case. It also moves the starting read position
            // one entry further along.
            val adjust = if (count == -1) 1 else 0
            if (adjust != 0) {
                var table = byteTable
                if (table != null) {
                    val transformed = ByteArray(table.size)
                    for (index in table.indices) {
                        transformed[index] = try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    344 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    TextUtils.getCapsMode("", 0, 0) + 6,
                                    Color.alpha(0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = transformed
                }
                // Prefers byteTable and falls back to shortTable. The position comes from offset
                // combined with offsetMask.
                count = if (table != null) {
                    val bytes = byteTable
                    val position = try {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                184 - ExpandableListView.getPackedPositionType(0L),
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                436898351,
                                false,
                                lambdaMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, offset, offsetMask) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Truncation to Byte keeps only the constant's low byte, 0x33. A stored 0x30
                    // therefore becomes 0x03 before lengthKey's decoded value is added.
                    val value = (bytes!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    val key = lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L
                    (value + key.toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (offsetMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all decoding and returns an empty string.
            if (count > 0) {
                // Starting from offset plus count minus 2, the loop reads entries backwards
                // through index--. Characters are therefore stored in reverse.
                state.index = offset + count - 2 + (offsetMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + adjust
                // The resolved method produces the first character into state.current, using
                // textSeed and textKey, and returns the builder that then receives it.
                val appended = try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.rgb(0, 0, 0) + 16777358,
                            6 - signum(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 28755).toChar(),
                            -802000467,
                            false,
                            lambdaMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, textSeed, textKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // The transformed copy is only tested for null. The loop below reads byteTable
                // directly and applies the xor to each entry.
                var table = byteTable
                if (table != null) {
                    val transformed = ByteArray(table.size)
                    for (index in table.indices) {
                        transformed[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = transformed
                }
                val useBytes = if (table != null) 1 else 0
                state.count = 1
                // Each further character is the previous code plus ((entry + delta) truncated, xor
                // mask). For example, previous 97 with entry 5, delta 3 and mask 0 gives 105. In
                // byte mode both the sum and the mask are truncated to 8 bits; in short mode, to
                // 16 bits.
                while (state.count < count) {
                    if (useBytes != 0) {
                        val value = (byteTable!![state.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /** Builds a reflective method name from [nameBytes]. */
        private fun methodName(seed: Int, size: Short, start: Short): String {
            val last = size * 3
            var value = seed + 100
            var position = start + 4
            val source = nameBytes
            val result = ByteArray(last + 1)
            // With a null source only size 0 can finish, because any further byte dereferences
            // source with !!.
            if (source == null) {
                value += -position
            }
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255, so the string
                    // length equals the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source!![position]
                index++
                value += -next
            }
        }

        /** Builds a reflective method name from [lambdaNameBytes]. */
        private fun lambdaMethodName(seed: Int, size: Byte, start: Byte): String {
            // The first byte is 110 - 2 * seed, reading starts at 4 - 3 * start, and the result
            // holds size * 2 + 1 bytes. For example, seed 1 and size 0 give a single byte of value
            // 108.
            var value = 110 - seed * 2
            var position = 4 - start * 3
            val last = size * 2
            val source = lambdaNameBytes
            val result = ByteArray(last + 1)
            if (source == null) {
                // A null source negates the starting value and shifts the position. With size 0,
                // the method still returns before reading the source.
                value = -value + last
                position++
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                val following = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each following byte is the running value minus the next lambdaNameBytes entry,
                // read forward from position.
                value = -source!![position] + value
                position++
                index = following
            }
        }
    }
}
