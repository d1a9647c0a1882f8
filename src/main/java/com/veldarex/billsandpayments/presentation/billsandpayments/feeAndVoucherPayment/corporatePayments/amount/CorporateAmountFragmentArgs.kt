/*
 * Passes one required CorporatePaymentsNavModel between navigation destinations, either in a
 * Bundle or in a SavedStateHandle. Writing goes through toBundle or toSavedStateHandle, and
 * reading goes through fromBundle or fromSavedStateHandle. Both sides try Parcelable first and
 * Serializable second. The model is stored under a key string that is built at run time, not
 * written as a literal. The companion's decoders build every key and message from cipher fields
 * set in its initializer, running each step through helper methods that MethodCache supplies by
 * numeric id and that are called reflectively. A missing, null or unsupported model ends in an
 * exception rather than a default.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.amount

import android.graphics.Color
import android.graphics.drawable.Drawable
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
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import decoder.CipherState
import decoder.KeyState
import decoder.MethodCache
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * As a NavArgs data class, its equals and hashCode compare only model; toString is overridden
 * below.
 */
data class CorporateAmountFragmentArgs(
    val model: CorporatePaymentsNavModel
) : NavArgs {
    /**
     * Returns a new Bundle on every call. The branch depends on the declared model class, not on
     * the runtime type of the instance it holds.
     */
    fun toBundle(): Bundle {
        val result = Bundle()

        // Parcelable is tested before Serializable, so a model type implementing both is written
        // with putParcelable. fromBundle reads either form through the untyped get.
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            // fromBundle looks the model up under a key from decryptKey, so this key and that one
            // must be the same string for a round trip to succeed.
            result.putParcelable(
                decryptString(
                    charArrayOf(),
                    charArrayOf(),
                    ((Process.myTid() shr 22) + 11346).toChar(),
                    signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) - 1068789784,
                    charArrayOf()
                ).intern(),
                this.model as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            result.putSerializable(
                decryptString(
                    charArrayOf(),
                    charArrayOf(),
                    (11346 - Drawable.resolveOpacity(0, 0)).toChar(),
                    View.MeasureSpec.getMode(0) - 1068789784,
                    charArrayOf()
                ).intern(),
                this.model as Serializable
            )
        } else {
            // Reached only when the model type implements neither interface. The message is the
            // class name followed by a decoded suffix.
            throw UnsupportedOperationException(
                CorporatePaymentsNavModel::class.java.getName() +
                        decryptString(
                            charArrayOf(),
                            charArrayOf(),
                            TextUtils.getTrimmedLength("").toChar(),
                            ViewConfiguration.getPressedStateDuration() shr 16,
                            charArrayOf()
                        ).intern()
            )
        }
        return result
    }

    /**
     * Applies the same Parcelable-then-Serializable rule as toBundle, but stores the model through
     * SavedStateHandle's set operator.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()

        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            result[
                decryptString(
                    charArrayOf(),
                    charArrayOf(),
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 11346).toChar(),
                    -1068789784 - TextUtils.indexOf("", ""),
                    charArrayOf()
                ).intern()
            ] = this.model as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            result[
                decryptString(
                    charArrayOf(),
                    charArrayOf(),
                    (11346 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    Process.getElapsedCpuTime().compareTo(0L) - 1068789785,
                    charArrayOf()
                ).intern()
            ] = this.model as Serializable
        } else {
            // The same failure as in toBundle, with its suffix produced from a different argument
            // set.
            throw UnsupportedOperationException(
                CorporatePaymentsNavModel::class.java.getName() +
                        decryptString(
                            charArrayOf(),
                            charArrayOf(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            TextUtils.indexOf("", ""),
                            charArrayOf()
                        ).intern()
            )
        }
        return result
    }

    /**
     * Joins a decoded prefix, the model's own toString and a decoded suffix. The decoded parts are
     * interned, so each distinct text maps to one shared String instance.
     */
    override fun toString(): String {
        return decryptString(
            charArrayOf(),
            charArrayOf(),
            (AndroidCharacter.getMirror('0').code - 48).toChar(),
            TextUtils.indexOf("", "", 0),
            charArrayOf()
        ).intern() + this.model + decryptString(
            charArrayOf(),
            charArrayOf('\ud38a'),
            (14218 - Color.blue(0)).toChar(),
            -102892199 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            charArrayOf()
        ).intern()
    }

    /**
     * Its initializer runs once, on first access to the companion, before fromBundle,
     * fromSavedStateHandle or either decoder can read the keys.
     */
    companion object {
        /**
         * Starts at zero and is overwritten in initCipherKeys. decryptString XORs it with a fixed
         * constant, so only the pair of values matters, not this field alone.
         */
        private var cipherKeyLong: Long = 0L
        private var cipherKeyInt: Int = 0
        private var cipherKeyChar: Char = '\u0000'
        /**
         * The byte table that methodName reads; each byte is added to a running value to form the
         * next character.
         */
        private val METHOD_NAME_BYTES = byteArrayOf()
        /**
         * Passed as the seed argument to every methodName call in decryptString.
         */
        private const val METHOD_NAME_SEED = 0
        /**
         * Read only in decryptKey, where it is XORed with another constant to give the mask
         * applied to every decoded value.
         */
        private var lookupMask: Long = 542693513304064519L

        /**
         * The property initializers above run first, in declaration order, and then this block.
         * The three cipher fields therefore hold their final values before any decoder runs.
         */
        init {
            initCipherKeys()
        }

        private fun initCipherKeys() {
            cipherKeyLong = 13229478823940659L
            cipherKeyInt = -1873447299
            cipherKeyChar = '\u767d'
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): CorporateAmountFragmentArgs {
            // Uses this class's own loader so that unmarshalling a Parcelable or Serializable
            // model can resolve app classes, not only framework ones.
            bundle.setClassLoader(CorporateAmountFragmentArgs::class.java.getClassLoader())
            val result: CorporateAmountFragmentArgs
            // A missing key leads to the IllegalArgumentException at the end. That case is
            // separate from a key that is present but maps to null.
            if (bundle.containsKey(
                    decryptKey(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 19288, charArrayOf()).intern()
                )
            ) {
                val model: CorporatePaymentsNavModel?
                if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)
                ) {
                    // Reads with the untyped get and a nullable cast, so a stored Parcelable or
                    // Serializable value is both accepted. A value of any other type raises
                    // ClassCastException here.
                    model = bundle.get(
                        decryptKey(KeyEvent.getDeadChar(0, 0) + 19289, charArrayOf()).intern()
                    ) as CorporatePaymentsNavModel?
                    if (model == null) {
                        // The key was present but mapped to null. Because the argument is
                        // required, null is rejected instead of building args with no model.
                        throw IllegalArgumentException(
                            decryptKey(
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 45084,
                                charArrayOf()
                            ).intern()
                        )
                    }
                } else {
                    // Reached only when the model class implements neither interface, in which
                    // case toBundle could not have written it either.
                    throw UnsupportedOperationException(
                        CorporatePaymentsNavModel::class.java.getName() +
                                decryptKey(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 54497,
                                    charArrayOf()
                                ).intern()
                    )
                }
                result = CorporateAmountFragmentArgs(model)
                return result
            } else {
                throw IllegalArgumentException(
                    decryptKey((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 35809, charArrayOf()).intern()
                )
            }
        }

        /**
         * Applies the same presence, type and null checks as fromBundle, but to a
         * SavedStateHandle, which has no class loader to set.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CorporateAmountFragmentArgs {
            val result: CorporateAmountFragmentArgs
            if (savedStateHandle.contains(
                    decryptKey(19289 - TextUtils.indexOf("", ""), charArrayOf()).intern()
                )
            ) {
                val model: CorporatePaymentsNavModel?
                if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)
                ) {
                    model = savedStateHandle.get<CorporatePaymentsNavModel>(
                        decryptKey(
                            19289 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            charArrayOf()
                        ).intern()
                    )
                    if (model == null) {
                        throw IllegalArgumentException(
                            decryptKey(35507 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern()
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        CorporatePaymentsNavModel::class.java.getName() +
                                decryptKey(
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 54496,
                                    charArrayOf()
                                ).intern()
                    )
                }
                result = CorporateAmountFragmentArgs(model)
                return result
            } else {
                // The key is absent. As in fromBundle, this is an IllegalArgumentException with
                // its own decoded message.
                throw IllegalArgumentException(
                    decryptKey((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 35809, charArrayOf()).intern()
                )
            }
        }

        // Decodes an encrypted string; each step runs through reflectively resolved helpers.
        private fun decryptString(
            key: CharArray,
            data: CharArray,
            keyMask: Char,
            tableShift: Int,
            table: CharArray
        ): String {
            // state carries the loop index and a carry value that the helper calls update. It is
            // created per call, so separate calls share only the companion keys.
            val state = CipherState()
            // Works on copies so that the write-backs inside the loop never touch the caller's key
            // and table arrays.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Before the loop, the first key char is XORed with keyMask and the third table char
            // is shifted by tableShift. These writes require key to hold at least one char and
            // table at least three.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // Produces one output char per data char, in index order.
            while (state.index < data.size) {
                // first indexes the table copy and comes from a helper that takes only the state.
                // The helper is fetched from MethodCache by id, and resolve is called with
                // descriptor values only when lookup returns null.
                val first = unwrapping {
                    var method = MethodCache.lookup(-616750766)
                    if (method == null) {
                        val seed = METHOD_NAME_SEED.toByte()
                        method = MethodCache.resolve(
                            View.MeasureSpec.getSize(0) + 362,
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5,
                            (48928 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
                            1699824844,
                            false,
                            methodName(seed.toInt(), seed.toInt(), seed),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // second indexes both the key copy and the table copy. It comes from a second
                // helper with the same single-state signature.
                val second = unwrapping {
                    var method = MethodCache.lookup(-2127209001)
                    if (method == null) {
                        method = MethodCache.resolve(
                            60 - TextUtils.getCapsMode("", 0, 0),
                            7 - SystemClock.uptimeMillis().compareTo(0L),
                            (43248 - MotionEvent.axisFromString("")).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // Uses the key cyclically over its first four slots; for example, index 6 reads
                // keyCopy[2]. The largest product, 65535 × 32718 = 2144174130, still fits in an
                // Int.
                val scaled = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // This helper receives state plus the two values, and its return value is not
                // used. Its effect lands on state, whose carry is read below.
                unwrapping {
                    var method = MethodCache.lookup(1900689338)
                    if (method == null) {
                        val seed = METHOD_NAME_SEED.toByte()
                        method = MethodCache.resolve(
                            Color.blue(0) + 374,
                            (Process.myTid() shr 22) + 6,
                            (58976 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            -819572188,
                            false,
                            methodName(seed.toInt(), (seed.toInt() or 0xe).toByte().toInt(), METHOD_NAME_SEED.toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, scaled, tableChar.code)
                }
                // Scales keyCopy[second] by the same factor, so it has the same bound of
                // 2144174130.
                val mixed = keyCopy[second].code * 32718
                val nextTableChar = tableCopy[first]
                val decoded = unwrapping {
                    var method = MethodCache.lookup(622277679)
                    if (method == null) {
                        val seed = METHOD_NAME_SEED.toByte()
                        method = MethodCache.resolve(
                            448 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            5 - MotionEvent.axisFromString(""),
                            (SystemClock.elapsedRealtime().compareTo(0L) + 59490).toChar(),
                            -1686416975,
                            false,
                            methodName(seed.toInt(), (seed.toInt() or 0xd).toByte().toInt(), METHOD_NAME_SEED.toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, nextTableChar.code) as Char
                }
                // The table slot and key slot at second are overwritten before the output char is
                // formed, so later iterations read updated arrays and every later char depends on
                // these writes.
                tableCopy[second] = decoded
                keyCopy[second] = state.carry
                // Uses the key char just taken from state.carry. Each companion key is XORed with
                // the same constant, and the Int and Char terms are narrowed before widening back
                // to Long. The final toInt().toChar() keeps only the low 16 bits.
                result[state.index] = ((data[state.index].code xor keyCopy[second].code).toLong()
                        xor (cipherKeyLong xor 0x44faa26c9055767dL)
                        xor (cipherKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (cipherKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Moves to the next char only after all writes for the current index are done.
                state.index++
            }
            return String(result)
        }

        // Decodes an encrypted lookup key or message from its seed.
        private fun decryptKey(seed: Int, data: CharArray): String {
            // KeyState holds the seed and the loop index that both helpers read and update.
            val state = KeyState()
            state.seed = seed
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            // In the first pass, a helper turns every encoded char into a Long, receiving the char
            // code and the same state object twice.
            while (state.index < data.size) {
                // position is captured before the helper calls, so each value is stored at the
                // index it was computed for even if a helper moves state.index.
                val position = state.index
                val encoded = data[state.index]
                val value = unwrapping {
                    var method = MethodCache.lookup(-80743950)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 37,
                            (ViewConfiguration.getTapTimeout() shr 16) + 6,
                            (36910 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, state, state) as Long
                }
                // Every value gets the same mask, built from lookupMask and a constant, so
                // changing either one changes all output chars.
                values[position] = value xor (lookupMask xor 0x2513b1a0286094e7L)
                // No line in this loop changes state.index itself, so this helper has to advance
                // it for the loop to end.
                unwrapping {
                    var method = MethodCache.lookup(2115236661)
                    if (method == null) {
                        method = MethodCache.resolve(
                            SystemClock.elapsedRealtime().compareTo(0L) + 29,
                            6 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // The second pass keeps the low 16 bits of each Long; for example, 0x10041 becomes 'A'
            // (0x41).
            val chars = CharArray(length)
            // Resets the index and advances it with the same helper id as the first pass, so both
            // passes walk the data in the same order.
            state.index = 0
            while (state.index < data.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                unwrapping {
                    var method = MethodCache.lookup(2115236661)
                    if (method == null) {
                        method = MethodCache.resolve(
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 30,
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            signOf(AudioTrack.getMinVolume()).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(chars)
        }

        // Builds a helper method name from the name table; bytes map to chars with a zero high byte.
        private fun methodName(count: Int, start: Int, offset: Byte): String {
            // Reading starts at 4 - offset × 4 in METHOD_NAME_BYTES, so offset 0 starts at index 4
            // and offset 1 at index 0.
            var source = 4 - offset * 4
            val bytes = METHOD_NAME_BYTES
            // The name has count × 2 + 1 chars: the first is the starting value, and each later
            // char adds the next table byte to the running value.
            val last = count * 2
            // For example, count 2, start 1 and offset 0 give a 5-char name whose first value is
            // 118 and that reads bytes[4] through bytes[7].
            var value = 122 - start * 4
            val name = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                name[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extended values.
                    return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                }
                // Bytes are signed, so a table entry can lower the running value as well as raise
                // it.
                value += bytes[source]
                source++
            }
        }

        /**
         * Returns 0 for both 0.0 and -0.0, since -0.0 == 0.0. NaN fails both tests and returns -1.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Follows the Float rules of the Double version: -0.0f gives 0 and NaN gives -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Reflective calls report failures wrapped; rethrow the underlying cause.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Method.invoke reports an exception thrown by the called method wrapped in
                // InvocationTargetException.
                block()
            } catch (e: Throwable) {
                // Rethrows the wrapped cause so callers see the original exception. A Throwable
                // without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
    }
}
