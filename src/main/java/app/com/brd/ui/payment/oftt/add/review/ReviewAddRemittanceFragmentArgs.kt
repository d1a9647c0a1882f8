/*
 * Carries the single AddOFTTModel argument of the review fragment between a Bundle or
 * SavedStateHandle and a typed object, in the way Navigation NavArgs classes do. toBundle and
 * toSavedStateHandle write the model under a key built at run time. The companion's fromBundle and
 * fromSavedStateHandle read the model back and reject a missing or null value. decodeArg builds
 * the key and message texts for the instance methods, and decodeText builds them for the
 * companion. Both remap their character tables through methods that MethodCache supplies and that
 * are invoked reflectively, and argMethodName and textMethodName produce the name strings passed
 * to MethodCache.load.
 */
package app.com.brd.ui.payment.oftt.add.review

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import java.io.Serializable
import java.lang.reflect.Method
import guard.IndexHolder
import app.reflect.IntPair
import guard.MethodCache
import kotlin.math.sign

/**
 * Holds the one required argument. As a data class, its equality and hashCode follow model, while
 * toString is overridden below.
 */
data class ReviewAddRemittanceFragmentArgs(
    val model: AddOFTTModel
) : NavArgs {
    /**
     * Stores model with the Bundle method that matches what AddOFTTModel implements. Parcelable is
     * tested first, so a model that is both Parcelable and Serializable is stored as Parcelable. A
     * model that is neither makes the method throw UnsupportedOperationException, with the class
     * name at the start of the message.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
            // The key text is rebuilt on every call, and intern() returns the pooled String
            // instance for equal text.
            result.putParcelable(decodeArg(intArrayOf(), byteArrayOf(), false).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
            result.putSerializable(decodeArg(intArrayOf(), byteArrayOf(), false).intern(), this.model as Serializable)
        } else {
            throw UnsupportedOperationException(AddOFTTModel::class.java.name +
                    decodeArg(intArrayOf(), byteArrayOf(), false).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same Parcelable-first order and the same
     * exception when neither interface applies.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
            result.set(decodeArg(intArrayOf(), byteArrayOf(), false).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
            result.set(decodeArg(intArrayOf(), byteArrayOf(), false).intern(), this.model as Serializable)
        } else {
            throw UnsupportedOperationException(AddOFTTModel::class.java.name +
                    decodeArg(intArrayOf(), byteArrayOf(), false).intern())
        }
        return result
    }

    /**
     * Wraps model's own toString between a decoded prefix and suffix. The suffix is decoded with
     * null flags, so decodeArg skips its per-character pass for it.
     */
    override fun toString(): String {
        val prefix = decodeArg(intArrayOf(), byteArrayOf(), true).intern()
        val builder = StringBuilder(prefix).append(model)
        return builder.append(decodeArg(intArrayOf(), null, true).intern()).toString()
    }

    companion object {
        // Encoded character table and method-name seed bytes for argument keys
        private var argChars: CharArray? = charArrayOf()
        private val argNameBytes = byteArrayOf()

        // Encoded character table, key and method-name seed bytes for the companion's texts
        private var textChars: CharArray? = charArrayOf()
        /**
         * Passed through a reflectively invoked method in decodeText, which yields the key
         * subtracted from every decoded character.
         */
        private val textKey = 2083946343
        /**
         * Both flags are fixed to true, so decodeText returns from its byte-index branch.
         */
        private val useByteIndices = true
        private val useCharIndices = true
        private val textNameBytes = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewAddRemittanceFragmentArgs {
            // The class loader must be set before reading so that the Bundle can unmarshal
            // AddOFTTModel, an app class, instead of relying on the default loader.
            bundle.setClassLoader(ReviewAddRemittanceFragmentArgs::class.java.classLoader)
            val __model : AddOFTTModel?
            if (bundle.containsKey(decodeText(byteArrayOf(), null, Color.argb(0, 0, 0, 0) + 127, null).intern())) {
                if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
                    // Bundle.get returns the stored value untyped. The cast is to the nullable
                    // type so that a stored null reaches the check below instead of failing the
                    // cast.
                    __model = bundle.get(decodeText(byteArrayOf(), null,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, null).intern()) as AddOFTTModel?
                } else {
                    throw UnsupportedOperationException(AddOFTTModel::class.java.name +
                            decodeText(byteArrayOf(), null, 127 - View.resolveSizeAndState(0, 0, 0), null).intern())
                }
                if (__model == null) {
                    throw IllegalArgumentException(decodeText(byteArrayOf(), null,
                            127 - (ViewConfiguration.getScrollBarSize() shr 8), null).intern())
                }
            } else {
                throw IllegalArgumentException(decodeText(byteArrayOf(), null,
                        127 - (ViewConfiguration.getEdgeSlop() shr 16), null).intern())
            }
            return ReviewAddRemittanceFragmentArgs(__model)
        }

        /**
         * Applies the same checks as fromBundle. A SavedStateHandle needs no class loader, and its
         * indexed get takes AddOFTTModel? from the declared type of __model.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewAddRemittanceFragmentArgs {
            val __model : AddOFTTModel?
            if (savedStateHandle.contains(decodeText(byteArrayOf(), null,
                            127 - View.MeasureSpec.makeMeasureSpec(0, 0), null).intern())) {
                if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
                    __model = savedStateHandle[decodeText(byteArrayOf(), null,
                            128 - SystemClock.uptimeMillis().sign, null).intern()]
                } else {
                    throw UnsupportedOperationException(AddOFTTModel::class.java.name +
                            decodeText(byteArrayOf(), null,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 127, null).intern())
                }
                if (__model == null) {
                    throw IllegalArgumentException(decodeText(byteArrayOf(), null,
                            127 - (android.os.Process.myPid() shr 22), null).intern())
                }
            } else {
                throw IllegalArgumentException(decodeText(byteArrayOf(), null,
                        127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), null).intern())
            }
            return ReviewAddRemittanceFragmentArgs(__model)
        }

        // Rebuilds an argument string from the encoded table: maps the table, slices it,
        // optionally transforms per flag, rotates, reverses and shifts the characters.
        private fun decodeArg(indices: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // IndexHolder carries the loop position so that the reflective advance call further
            // down can change it.
            val state = IndexHolder()
            // The four entries of indices are offset, length, shift and rotation, in that order.
            // Offset and length select the slice of the remapped table that is copied out.
            val offset = indices[0]
            val length = indices[1]
            val shift = indices[2]
            val rotation = indices[3]
            var table = argChars
            if (table != null) {
                // Each table character is replaced by the result of a one-int method invoked
                // reflectively, so the whole table is remapped on every call before slicing.
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        var method: Any? = MethodCache.get(848394456)
                        if (method == null) {
                            method = MethodCache.load(
                                    ExpandableListView.getPackedPositionForChild(0, 0).sign + 79,
                                    AndroidCharacter.getMirror('0').code - 42,
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 10756).toChar(),
                                    -1929568954, false, argMethodName(0, 0, 2),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException.
                        // Rethrowing its cause lets callers see the invoked method's own
                        // exception.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = chars[state.index]
                    if (flags[state.index].toInt() == 1) {
                        decoded[position] = try {
                            var method: Any? = MethodCache.get(-712647920)
                            if (method == null) {
                                method = MethodCache.load(
                                        ExpandableListView.getPackedPositionChild(0L) + 485,
                                        6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        ((KeyEvent.getMaxKeyCode() shr 16) + 33512).toChar(),
                                        1810480782, false, argMethodName(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method: Any? = MethodCache.get(2099920266)
                            if (method == null) {
                                method = MethodCache.load(
                                        73 - android.os.Process.getElapsedCpuTime().sign,
                                        TextUtils.lastIndexOf("", '0') + 7,
                                        (18001 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the decoded character, not the raw one, which carries each
                    // result forward into the next step.
                    previous = decoded[state.index]
                    // Advances state.index
                    try {
                        // The loop has no increment of its own, so it ends only through this call
                        // changing state.index.
                        var method: Any? = MethodCache.get(541561906)
                        if (method == null) {
                            method = MethodCache.load(
                                    460 - Color.argb(0, 0, 0, 0),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                    (KeyEvent.getDeadChar(0, 0) + 54379).toChar(),
                                    -1641287252, false, argMethodName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. For "abcde" with rotation 2, split is 3: copy[0..1]
            // moves to the end and copy[2..4] moves to the front, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the slice into a new array, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // Subtracts shift, which is indices[2], from every character code. A shift of 3 turns
            // 'd' (100) into 'a' (97).
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - indices[2]).toChar()
                    state.index++
                }
            }
            return String(chars)
        }

        /**
         * Builds a string of count*3+1 characters. The first code is seed*2+102, and each later
         * code subtracts the next argNameBytes byte, read from index 4-start*2 onward. Every call
         * here passes count 0, so the loop returns after one character and never reads
         * argNameBytes.
         */
        private fun argMethodName(start: Int, count: Int, seed: Int): String {
            var index = 3 - start * 2
            val source: ByteArray? = argNameBytes
            var value = seed * 2 + 102
            val last = count * 3
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = -index + last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte into 0..255, so a negative byte becomes a
                    // char from 128 to 255 instead of a sign-extended code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value = -source!![index] + value
            }
        }

        // Rebuilds a text from the encoded table using the given index array and offset.
        private fun decodeText(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // IntPair holds both the position and the length, and it is handed to the reflective
            // advance call that moves the position.
            val state = IntPair()
            var table = textChars
            // As in decodeArg, the table is remapped character by character through a one-int
            // reflective method before any lookup.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        var method: Any? = MethodCache.get(884647761)
                        if (method == null) {
                            method = MethodCache.load(
                                    48 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The key is obtained by passing textKey through a reflective method, and it is
            // subtracted from every table character picked below.
            val key = try {
                var method: Any? = MethodCache.get(-527748713)
                if (method == null) {
                    method = MethodCache.load(
                            535 - (android.os.Process.myTid() shr 22),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                            TextUtils.indexOf("", "", 0).toChar(),
                            1592218633, false, textMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, textKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Walks bytes from last to first. result[i] is table[bytes[size-1-i] + offset] minus
            // key, so for bytes [2, 5] and offset 127 the first character uses table index 132 and
            // the second uses 129.
            if (useByteIndices) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                            (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // Advances state.index
                    try {
                        // This loop also has no increment of its own and relies on this call to
                        // bring state.index up to state.length.
                        var method: Any? = MethodCache.get(-986271398)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MethodCache.load(
                                    View.resolveSizeAndState(0, 0, 0) + 296,
                                    6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                    2069550276, false, textMethodName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            // Uses the same reversed walk, but the table index is each character's code minus
            // offset. For example, char code 130 with offset 127 selects table index 3.
            if (useCharIndices) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    // Advances state.index
                    try {
                        var method: Any? = MethodCache.get(-986271398)
                        if (method == null) {
                            method = MethodCache.load(
                                    297 - android.os.Process.getElapsedCpuTime().sign,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    2069550276, false, textMethodName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            // This last path reads ints with the offset subtracted, and it increments the position
            // directly rather than through a reflective call.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] =
                        (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            return String(result)
        }

        /**
         * Follows argMethodName with the roles moved. The result has start*3+1 characters, the
         * first code is count*4+112, and later codes subtract textNameBytes bytes starting at
         * index 4-seed*2. Every call here passes start 0, so one character is produced and
         * textNameBytes is not read.
         */
        private fun textMethodName(start: Int, count: Int, seed: Int): String {
            val last = start * 3
            var value = count * 4 + 112
            val source: ByteArray? = textNameBytes
            var index = 4 - seed * 2
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = last - index
                index++
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // As in argMethodName, masking with 0xff keeps each character code within
                    // 0..255.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -source!![index]
                index++
                position = next
            }
        }
    }
}
