/*
 * Holds one RTPTable argument for a navigation destination and moves it into and out of a Bundle
 * or a SavedStateHandle. The writers pick the Parcelable or Serializable route from RTPTable's
 * class and throw UnsupportedOperationException if it is neither. The readers check that the key
 * is present, read the value and reject null. Every key and message string is built at runtime by
 * decodeString or decodeKeyString, which transform companion character arrays through methods
 * found via MethodLookup, whose names come from methodName and keyMethodName.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest.RTPTable
import app.reflect.CharPermuter
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Being a data class, its equality, hashing and copy depend only on rtpTable.
 */
data class P2MReviewPaymentFragmentArgs(
    val rtpTable: RTPTable
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on RTPTable's class, not on the instance, so the same branch runs on every
        // call; a type implementing both interfaces takes the Parcelable route.
        if (Parcelable::class.java.isAssignableFrom(RTPTable::class.java)) {
            result.putParcelable(decodeString(ViewConfiguration.getGlobalActionKeyTimeout().sign - 1, charArrayOf()), this.rtpTable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RTPTable::class.java)) {
            result.putSerializable(decodeString(View.resolveSizeAndState(0, 0, 0), charArrayOf()), this.rtpTable as Serializable)
        } else {
            // The exception message is RTPTable's class name followed by decoded text.
            throw UnsupportedOperationException(RTPTable::class.java.name + decodeString(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf()))
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RTPTable::class.java)) {
            // SavedStateHandle.set stores the object under the decoded key; the cast only fixes
            // the static type used for the call.
            result.set(decodeString(Process.myPid() shr 22, charArrayOf()), this.rtpTable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RTPTable::class.java)) {
            result.set(decodeString(TextUtils.getCapsMode("", 0, 0), charArrayOf()), this.rtpTable as Serializable)
        } else {
            throw UnsupportedOperationException(RTPTable::class.java.name + decodeString(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()))
        }
        return result
    }

    override fun toString(): String {
        // The result is rtpTable's own string form placed between two decoded strings.
        return decodeString(1 - ViewConfiguration.getGlobalActionKeyTimeout().sign, charArrayOf()) +
            rtpTable +
            decodeString(Color.green(0), charArrayOf())
    }

    companion object {
        /**
         * DECODE_KEY is used in two places: XORed with another constant as the seed for
         * CharPermuter.permute, and passed unchanged to the per-character method on every step.
         */
        private const val DECODE_KEY = 1561423060689038798L
        private val lookupTable = byteArrayOf()
        private val keyLookupTable = byteArrayOf()
        private val encodedChars = charArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): P2MReviewPaymentFragmentArgs {
            // The Bundle needs this class loader to rebuild an RTPTable defined in app code when
            // it unparcels; without it, reading can fail to find the class.
            bundle.classLoader = P2MReviewPaymentFragmentArgs::class.java.classLoader
            val textWebRedirectValue = decodeKeyString(intArrayOf(), byteArrayOf(), false)
            // A missing key ends in the outer else with an IllegalArgumentException whose message
            // is decoded with reverse set to true, so it differs from the null-value message.
            if (bundle.containsKey(textWebRedirectValue)) {
                @Suppress("DEPRECATION")
                val rtpTable = if (Parcelable::class.java.isAssignableFrom(RTPTable::class.java) || Serializable::class.java.isAssignableFrom(RTPTable::class.java)) {
                    // bundle.get returns an untyped value, and the cast is to a nullable RTPTable,
                    // so a stored null reaches the check below instead of failing in the cast.
                    bundle.get(decodeKeyString(intArrayOf(), byteArrayOf(), false)) as RTPTable?
                } else {
                    throw UnsupportedOperationException(RTPTable::class.java.name + decodeKeyString(intArrayOf(), byteArrayOf(), false))
                }
                // A key that is present but holds null is rejected, because the constructor takes
                // a non-null RTPTable.
                if (rtpTable == null) {
                    throw IllegalArgumentException(decodeKeyString(intArrayOf(), byteArrayOf(), false))
                }
                return P2MReviewPaymentFragmentArgs(rtpTable)
            } else {
                throw IllegalArgumentException(decodeKeyString(intArrayOf(), byteArrayOf(), true))
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): P2MReviewPaymentFragmentArgs {
            val value: String = decodeKeyString(intArrayOf(), byteArrayOf(), false)
            // Mirrors fromBundle step by step, but sets no class loader, since it reads values
            // that are already stored in the handle.
            if (savedStateHandle.contains(value)) {
                val rtpTable = if (Parcelable::class.java.isAssignableFrom(RTPTable::class.java) || Serializable::class.java.isAssignableFrom(RTPTable::class.java)) {
                    savedStateHandle.get<RTPTable?>(decodeKeyString(intArrayOf(), byteArrayOf(), false))
                } else {
                    throw UnsupportedOperationException(RTPTable::class.java.name + decodeKeyString(intArrayOf(), byteArrayOf(), false))
                }
                if (rtpTable == null) {
                    throw IllegalArgumentException(decodeKeyString(intArrayOf(), byteArrayOf(), false))
                }
                return P2MReviewPaymentFragmentArgs(rtpTable)
            } else {
                throw IllegalArgumentException(decodeKeyString(intArrayOf(), byteArrayOf(), true))
            }
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T {
            // Any throwable that has a cause is unwrapped exactly one level, even if it did not
            // come from reflection; one with no cause is rethrown as it is.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an encrypted string; each character step is done by reflectively resolved methods.
        private fun decodeString(offset: Int, chars: CharArray): String {
            val permuter = CharPermuter()
            // The first four entries of the permuted array act as a key prefix: the loop starts at
            // index 4, mixes each char with one of them, and the returned string leaves them out.
            val decoded = CharPermuter.permute(DECODE_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
            permuter.index = 4
            while (permuter.index < decoded.size) {
                // offset is the position in the output string, which is four less than the index
                // in the array, and it is passed to the per-character method as position.
                permuter.offset = permuter.index - 4
                val index = permuter.index
                // Each char is XORed with prefix entry index % 4; for example, index 9 pairs with
                // decoded[1], and the result is widened to Long for the call.
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val position = permuter.offset.toLong()
                decoded[index] = unwrapping {
                    // The cached entry for the id is tried first, and resolve runs only on a miss;
                    // the method is invoked with a null receiver and its result is cast to Char.
                    val method = (MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                        106 - TextUtils.getTrimmedLength(""),
                        6 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 53785).toChar(),
                        1294041955,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )) as Method
                    method.invoke(null, mixed, position, DECODE_KEY) as Char
                }
                // Advances the permuter to the next character.
                unwrapping {
                    val method = (MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        60 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        Color.red(0) + 6,
                        (43249 - View.resolveSize(0, 0)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The loop body never changes permuter.index itself, so moving past each
                    // character rests on this call, which receives permuter as both arguments.
                    method.invoke(null, permuter, permuter)
                }
            }
            // The result has decoded.size - 4 chars, and intern returns the canonical instance, so
            // equal keys share one object.
            return String(decoded, 4, decoded.size - 4).intern()
        }

        // Decodes an encrypted key string: layout holds start, length, shift and rotation.
        private fun decodeKeyString(layout: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // holder.index is the loop counter of the mask pass, and it changes only through the
            // call made with holder below.
            val holder = IntHolder2()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            val source = encodedChars
            val mapped = CharArray(source.size)
            // Every source char is passed through a one-Int method before the slice is taken, so
            // the whole array is mapped even when length is small.
            for (k in source.indices) {
                val c = source[k]
                mapped[k] = unwrapping {
                    val method = (MethodLookup.cached(848394456) ?: MethodLookup.resolve(
                        77 - KeyEvent.getModifierMetaStateMask().toByte(),
                        AndroidCharacter.getMirror('0').code - 42,
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10756).toChar(),
                        -1929568954,
                        false,
                        keyMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )) as Method
                    method.invoke(null, c.code) as Char
                }
            }
            var chars = CharArray(length)
            // The slice is length chars starting at start, so start + length must not exceed the
            // source size.
            System.arraycopy(mapped, start, chars, 0, length)
            // If the mask is null, the mixing pass is skipped; otherwise mask[i] == 1 picks the
            // first two-Int method and any other byte picks the second.
            if (mask != null) {
                val mixed = CharArray(length)
                holder.index = 0
                // The first character is mixed against char code 0.
                var previous = '\u0000'
                while (holder.index < length) {
                    if (mask[holder.index].toInt() == 1) {
                        val index = holder.index
                        val current = chars[holder.index]
                        mixed[index] = unwrapping {
                            val method = (MethodLookup.cached(-712647920) ?: MethodLookup.resolve(
                                KeyEvent.getDeadChar(0, 0) + 484,
                                6 - View.combineMeasuredStates(0, 0),
                                (33512 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                1810480782,
                                false,
                                keyMethodName(0, 2, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        val index = holder.index
                        val current = chars[holder.index]
                        mixed[index] = unwrapping {
                            val method = (MethodLookup.cached(2099920266) ?: MethodLookup.resolve(
                                View.MeasureSpec.getSize(0) + 72,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                                (TextUtils.indexOf("", "", 0, 0) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // previous takes the mixed output, not the input, so each character depends on
                    // the result for the one before it.
                    previous = mixed[holder.index]
                    // Advances the holder to the next character.
                    unwrapping {
                        val method = (MethodLookup.cached(541561906) ?: MethodLookup.resolve(
                            508 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            (View.MeasureSpec.getMode(0) + 54379).toChar(),
                            -1641287252,
                            false,
                            keyMethodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                        method.invoke(null, holder, holder)
                    }
                }
                chars = mixed
            }
            // This is a left rotation: with length 5, rotation 2 and chars abcde, split is 3, ab
            // moves to positions 3 and 4, cde moves to 0 through 2, and the result is cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal comes after rotation, so swapping these two steps would give a different
            // string.
            if (reverse) {
                val reversed = CharArray(length)
                for (k in 0 until length) {
                    reversed[k] = chars[length - k - 1]
                }
                chars = reversed
            }
            // Each char code is lowered by shift, so with shift 3 the char d becomes a.
            if (shift > 0) {
                for (k in 0 until length) {
                    chars[k] = chars[k] - shift
                }
            }
            return String(chars).intern()
        }

        // Builds the name of a reflectively resolved method from the lookup table.
        private fun methodName(s: Short, s1: Short, i: Int): String {
            val table = lookupTable
            // The first byte is 67 - 3*s, and each later byte adds the next table step, read
            // starting at index 3*i + 4.
            var value = 67 - s * 3
            var position = i * 3 + 4
            val scaled = s1 * 4
            val bytes = ByteArray(1 - scaled)
            // The last index is -4*s1, so the result has 1 - 4*s1 bytes; s1 must not be positive,
            // and with s1 = 0 the loop returns after one byte without reading the table.
            val last = 0 - scaled
            var k = -1
            while (true) {
                k++
                bytes[k] = value.toByte()
                if (k == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, one char
                    // per byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = table[position]
                position++
                value += step
            }
        }

        // Builds the name of a reflectively resolved method from the key lookup table.
        private fun keyMethodName(i: Int, b: Byte, b1: Byte): String {
            // Reading starts at table index 4*i + 4, and the first byte is 106 - 2*b, so the
            // callers' b values of 0, 1 and 2 give first bytes two apart.
            var position = i * 4 + 4
            val last = b1 * 2
            var value = 106 - b * 2
            val table = keyLookupTable
            // The result has 2*b1 + 1 bytes, so b1 must not be negative; with b1 = 0 only the
            // first byte is written and the table is never read.
            val bytes = ByteArray(last + 1)
            var k = -1
            while (true) {
                k++
                bytes[k] = value.toByte()
                if (k == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = table[position]
                position++
                value += step
            }
        }
    }
}
