/*
 * Holds one ForgotPasswordModel as a navigation argument and moves it in and out of a Bundle or a
 * SavedStateHandle. The companion's fromBundle and fromSavedStateHandle read the model back, and
 * the instance's toBundle and toSavedStateHandle write it out. Neither side uses literal text for
 * its key or error message: those strings are built at run time. The companion builds them with
 * decryptChars and the instance with decryptString. Both routines fetch helper methods through
 * MethodLookup and call them by reflection. Every accessor also advances a shared set of companion
 * counters. The companion's init must run initMasks before decryptString reads the masks.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.forgotpassword.data.model.ForgotPasswordModel
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Immutable holder for one model; equality, hashing and copying all go through that model alone.
 */
class VerifyAccountFragmentArgs(
    forgotPasswordModel: ForgotPasswordModel,
) : NavArgs {
    /**
     * Set once by the constructor and never reassigned; every member reads the model from here.
     */
    private val model: ForgotPasswordModel = forgotPasswordModel

    val forgotPasswordModel: ForgotPasswordModel
        get() {
            // Counters advance modulo 128, so they stay in 0..127. For example, counterA 0 gives
            // count 51, counterB 51 and branch 1. The returned value does not depend on these
            // counters.
            val count = counterA + 51
            counterB = count % 128
            val branch = count % 2
            val result = this.model
            if (branch == 0) {
                58 / 0
            }
            return result
        }

    /**
     * State here is static, so every instance of the class reads and changes the same counters,
     * masks and tables.
     */
    companion object {
        /**
         * These three masks start at zero and are filled by initMasks. decryptString combines each
         * one with the same 64-bit constant.
         */
        private var maskInt: Int = 0
        private var maskChar: Char = '\u0000'
        private var maskLong: Long = 0L
        /**
         * Byte source for the instance decodeName, which subtracts its entries one after another.
         * A length of 0 makes that method return after one byte without reading this array.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 207
        private var stateIndexA: Int = 0
        private var stateIndexB: Int = 1
        /**
         * Each counter is recomputed as some other counter plus a constant, modulo 128. Every
         * counter therefore holds a value from 0 to 127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var counterC: Int = 0
        private var counterD: Int = 1

        /**
         * Byte source for the companion decodeName, which adds its entries one after another.
         */
        private val keyNameBytes: ByteArray? = byteArrayOf()
        private val keyNameSeed: Int = 92
        private var keyStateIndexA: Int = 0
        private var keyStateIndexB: Int = 1
        private var keyCounterA: Int = 0
        private var keyCounterB: Int = 1
        /**
         * Substitution table for decryptChars. When this is null, the per-character mapping step
         * is skipped and the table is used as it stands.
         */
        private var keyChars: CharArray? = charArrayOf()
        /**
         * Passed through the same reflected int-to-char helper as the table entries. The result is
         * used as the row width of the table.
         */
        private var keyChar: Char = '\u0cf0'

        /**
         * initMasks runs first, so the masks hold their fixed values before any instance exists to
         * call decryptString. With counterD starting at 1, count is 126, which is even, so the
         * throw below is not reached on first load.
         */
        init {
            initMasks()
            val count = counterD + 125
            counterC = count % 128
            if (count % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initMasks() {
            maskLong = 2736406264319247034L
            maskInt = -1873447299
            maskChar = '\u767d'
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyAccountFragmentArgs {
            val count = keyCounterA + 59
            keyCounterB = count % 128
            // The bundle's class loader is set to this class's loader before reading. Without it,
            // unparceling ForgotPasswordModel from the bundle can fail to find the app class.
            bundle.classLoader = VerifyAccountFragmentArgs::class.java.classLoader
            val keyOut = arrayOfNulls<Any>(1)
            // Builds the bundle key. decryptChars only writes into keyOut[0], so the result is
            // read from there afterwards.
            decryptChars(
                charArrayOf(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 21,
                (View.resolveSize(0, 0) + 54).toByte(),
                keyOut,
            )
            // Interning maps equal decoded keys to one shared String instance before lookup.
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // Parcelable is checked first. Serializable is required only when the model is not
                // Parcelable. If it is neither, an UnsupportedOperationException carries the
                // model's class name followed by a decoded suffix.
                if (!Parcelable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)) {
                    val check = keyCounterA + 27
                    keyCounterB = check % 128
                    val serializable: Boolean
                    if (check % 2 == 0) {
                        serializable = Serializable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)
                        2 / 0
                    } else {
                        serializable = Serializable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)
                    }
                    if (!serializable) {
                        val name = ForgotPasswordModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val messageOut = arrayOfNulls<Any>(1)
                        decryptChars(
                            charArrayOf(),
                            View.MeasureSpec.getMode(0) + 62,
                            (126 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
                            messageOut,
                        )
                        val message = builder.append((messageOut[0] as String).intern()).toString()
                        throw UnsupportedOperationException(message)
                    }
                }
                val nameOut = arrayOfNulls<Any>(1)
                decryptChars(
                    charArrayOf(),
                    TextUtils.indexOf("", '0') + 22,
                    (PointF.length(0.0F, 0.0F).compareTo(0.0F) + 54).toByte(),
                    nameOut,
                )
                // The cast is to a nullable type, so a key stored with a null value reaches the
                // null branch instead of failing the cast. A value of some other type makes this
                // cast throw ClassCastException.
                val forgotPasswordModel = bundle.get((nameOut[0] as String).intern()) as ForgotPasswordModel?
                if (forgotPasswordModel != null) {
                    val args = VerifyAccountFragmentArgs(forgotPasswordModel)
                    val next = keyCounterA + 39
                    keyCounterB = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                // The key exists but maps to null: an IllegalArgumentException is thrown with its
                // own decoded message.
                val nullOut = arrayOfNulls<Any>(1)
                decryptChars(
                    charArrayOf(),
                    83 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (69 - View.getDefaultSize(0, 0)).toByte(),
                    nullOut,
                )
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            // The key is absent altogether, which gets a separate decoded message from the null
            // case.
            val missingOut = arrayOfNulls<Any>(1)
            decryptChars(
                charArrayOf(),
                View.resolveSize(0, 0) + 94,
                ((ViewConfiguration.getLongPressTimeout() shr 16) + 10).toByte(),
                missingOut,
            )
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyAccountFragmentArgs {
            val count = keyCounterA + 47
            keyCounterB = count % 128
            val keyOut = arrayOfNulls<Any>(1)
            decryptChars(
                charArrayOf(),
                TextUtils.indexOf("", "") + 21,
                (54 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                keyOut,
            )
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)) {
                    val check = keyCounterB + 117
                    keyCounterA = check % 128
                    val serializable: Boolean
                    if (check % 2 != 0) {
                        serializable = Serializable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)
                        56 / 0
                    } else {
                        serializable = Serializable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)
                    }
                    if (!serializable) {
                        val name = ForgotPasswordModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val messageOut = arrayOfNulls<Any>(1)
                        decryptChars(
                            charArrayOf(),
                            Color.blue(0) + 62,
                            (SystemClock.uptimeMillis().compareTo(0L) + 124).toByte(),
                            messageOut,
                        )
                        val message = builder.append((messageOut[0] as String).intern()).toString()
                        throw UnsupportedOperationException(message)
                    }
                }
                val nameOut = arrayOfNulls<Any>(1)
                decryptChars(
                    charArrayOf(),
                    KeyEvent.keyCodeFromString("") + 21,
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 53).toByte(),
                    nameOut,
                )
                // A null result, whether stored or absent after the contains check, leads to the
                // IllegalArgumentException below.
                val forgotPasswordModel = savedStateHandle.get<ForgotPasswordModel>((nameOut[0] as String).intern())
                if (forgotPasswordModel != null) {
                    val args = VerifyAccountFragmentArgs(forgotPasswordModel)
                    val next = keyCounterB + 33
                    keyCounterA = next % 128
                    return args
                }
                val nullOut = arrayOfNulls<Any>(1)
                decryptChars(
                    charArrayOf(),
                    (android.os.Process.myPid() shr 22) + 82,
                    (KeyEvent.normalizeMetaState(0) + 81).toByte(),
                    nullOut,
                )
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            val missingOut = arrayOfNulls<Any>(1)
            decryptChars(
                charArrayOf(),
                94 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (11 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                missingOut,
            )
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        // Pair-wise table cipher; the table and its width are first decoded through reflected helpers.
        private fun decryptChars(
            data: CharArray,
            size: Int,
            seed: Byte,
            out: Array<Any?>,
        ) {
            // Only position, firstChar and secondChar are assigned on this holder in this method.
            // The rows and columns read below are not set here; they are read after state has been
            // passed to the reflected helpers.
            val state = ParsedFields()
            // Each table character is mapped one by one through a helper looked up by a cached id.
            // A null from getCached leads to MethodLookup.resolve with the same signature of one
            // int parameter.
            var table = keyChars
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val value: Char
                    try {
                        var method: Any? = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            val base: Byte = 0
                            val next = (base + 1).toByte()
                            method = MethodLookup.resolve(
                                Color.blue(0) + 320,
                                6 - (android.os.Process.myTid() shr 22),
                                (ExpandableListView.getPackedPositionType(0L) + 3213).toChar(),
                                -283978279,
                                false,
                                decodeName(base.toShort(), next.toShort(), next - 1),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        // The receiver is null, so the resolved method must be static. Its return
                        // value is unboxed as a Char.
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps any exception the helper throws. The cause is rethrown,
                        // so callers see the helper's own exception rather than the reflective
                        // wrapper.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                table = decoded
            }
            // tableWidth is the number of columns per row. Every index below is row * tableWidth +
            // column, in row-major order.
            val tableWidth: Char
            try {
                var method: Any? = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val base: Byte = 0
                    val next = (base + 1).toByte()
                    method = MethodLookup.resolve(
                        319 - ImageFormat.getBitsPerPixel(0),
                        6 - Color.green(0),
                        (3213 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        -283978279,
                        false,
                        decodeName(base.toShort(), next.toShort(), next - 1),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
                tableWidth = (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An odd size leaves a last character with no partner. That character is only shifted
            // down by seed, and pairLimit stops the pair loop before it. For example, size 5 gives
            // pairLimit 4 and result[4] = data[4] - seed.
            val result = CharArray(size)
            val pairLimit: Int
            if (size % 2 != 0) {
                pairLimit = size - 1
                result[pairLimit] = (data[pairLimit].code - seed).toChar()
            } else {
                pairLimit = size
            }
            // The pair loop runs only when at least one full pair exists.
            if (pairLimit > 1) {
                val entry = keyStateIndexB + 77
                keyStateIndexA = entry % 128
                state.position = 0
                val start = keyStateIndexA + 105
                keyStateIndexB = start % 128
                while (state.position < pairLimit) {
                    state.firstChar = data[state.position]
                    state.secondChar = data[state.position + 1]
                    // Two identical characters in a pair bypass the table: each is just shifted
                    // down by seed.
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - seed).toChar()
                        result[state.position + 1] = (state.secondChar.code - seed).toChar()
                    } else {
                        val column: Int
                        try {
                            var method: Any? = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val base: Byte = 0
                                val next = (base + 3).toByte()
                                method = MethodLookup.resolve(
                                    ExpandableListView.getPackedPositionType(0L) + 112,
                                    7 - SystemClock.uptimeMillis().compareTo(0L),
                                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                                    1269103991,
                                    false,
                                    decodeName(base.toShort(), next.toShort(), next - 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            // The helper receives the state and tableWidth several times and
                            // returns a column. Matching the second column selects the same-column
                            // case.
                            column = (method as Method).invoke(
                                null,
                                state, state, tableWidth.code, state, state, tableWidth.code,
                                state, state, tableWidth.code, state, state, tableWidth.code, state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first output index comes from a second reflected
                        // helper. The second index is computed directly from the second row and
                        // column.
                        if (column == state.secondColumn) {
                            val step = keyStateIndexA + 85
                            keyStateIndexB = step % 128
                            val firstIndex: Int
                            try {
                                var method: Any? = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val base: Byte = 0
                                    method = MethodLookup.resolve(
                                        302 - TextUtils.getTrimmedLength(""),
                                        6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                        (17107 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                                        1368916440,
                                        false,
                                        decodeName(base.toShort(), base.toShort(), base.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java,
                                        ),
                                    )
                                }
                                firstIndex = (method as Method).invoke(
                                    null,
                                    state, state, tableWidth.code, tableWidth.code, state, state,
                                    tableWidth.code, tableWidth.code, state, tableWidth.code, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index. For example, width 5, row 2 and column 3 give 13.
                            val secondIndex = state.secondRow * tableWidth.code + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val step = keyStateIndexB + 125
                            keyStateIndexA = step % 128
                            state.firstColumn = (state.firstColumn + tableWidth.code - 1) % tableWidth.code
                            state.secondColumn = (state.secondColumn + tableWidth.code - 1) % tableWidth.code
                            val firstIndex = state.firstRow * tableWidth.code + state.firstColumn
                            val secondIndex = state.secondRow * tableWidth.code + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * tableWidth.code + state.secondColumn
                            val secondIndex = state.secondRow * tableWidth.code + state.firstColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    // Moves two places each time, because each round consumes one pair.
                    state.position += 2
                }
            }
            // Every output character is XORed with the same constant, including an unpaired last
            // one. Applying the same XOR a second time would restore the original value.
            var i = 0
            while (i < size) {
                result[i] = (result[i].code xor 0x359a).toChar()
                i++
                val step = keyStateIndexB + 43
                keyStateIndexA = step % 128
            }
            // The result is returned through out[0] rather than as a return value; callers cast it
            // to String.
            out[0] = String(result)
        }

        /**
         * Produces count * 4 + 1 bytes read as ISO-8859-1. The first byte is 120 - offset, and
         * each later byte adds keyNameBytes at a running index that starts from 4 - start * 2.
         * Every call in this class passes count 0, so the length is 1 and the loop returns before
         * reading the array.
         */
        private fun decodeName(
            count: Short,
            offset: Short,
            start: Int,
        ): String {
            val length = count * 4 + 1
            val bytes = keyNameBytes
            var index = 3 - start * 2
            var value = 120 - offset
            val result = ByteArray(length)
            var position: Int
            // When the byte source is null, the first byte is taken from index + length instead of
            // from offset.
            if (bytes == null) {
                value = index + length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == length) {
                    // ISO-8859-1 turns each byte into exactly one character from 0 to 255, so the
                    // string length equals the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                position = next
            }
        }
    }

    /**
     * Stores the model as Parcelable if its class implements Parcelable, otherwise as
     * Serializable. If it is neither, an UnsupportedOperationException is thrown with the class
     * name plus a decoded message. The returned bundle is new and holds only this one entry.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)) {
            val count = counterB + 23
            counterA = count % 128
            val forgotPasswordModel: ForgotPasswordModel
            val keyOut = arrayOfNulls<Any>(1)
            // Both branches read the same model. They differ only in how the arguments to
            // decryptString are computed.
            if (count % 2 != 0) {
                forgotPasswordModel = this.model
                decryptString(
                    charArrayOf(),
                    charArrayOf(),
                    (1 shl ExpandableListView.getPackedPositionChild(1L)).toChar(),
                    -1281026499 shl Color.red(1),
                    charArrayOf(),
                    keyOut,
                )
            } else {
                forgotPasswordModel = this.model
                decryptString(
                    charArrayOf(),
                    charArrayOf(),
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                    -1281026499 - Color.red(0),
                    charArrayOf(),
                    keyOut,
                )
            }
            // The cast succeeds because the Parcelable check above already passed for this class.
            result.putParcelable((keyOut[0] as String).intern(), forgotPasswordModel as Parcelable)
            return result
        }
        if (Serializable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)) {
            val count = counterA + 69
            counterB = count % 128
            val forgotPasswordModel = this.model
            val keyOut = arrayOfNulls<Any>(1)
            decryptString(
                charArrayOf(),
                charArrayOf(),
                TextUtils.getCapsMode("", 0, 0).toChar(),
                ExpandableListView.getPackedPositionChild(0L) - 1281026498,
                charArrayOf(),
                keyOut,
            )
            // This is reached only when the model is not Parcelable, so a class implementing both
            // interfaces is always stored as Parcelable.
            result.putSerializable((keyOut[0] as String).intern(), forgotPasswordModel as Serializable)
            return result
        }
        val name = ForgotPasswordModel::class.java.name
        val builder = StringBuilder().append(name)
        val messageOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
            Color.argb(0, 0, 0, 0),
            charArrayOf(),
            messageOut,
        )
        throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
    }

    /**
     * Uses the same type order as toBundle: Parcelable first, then Serializable, otherwise
     * UnsupportedOperationException. It writes through the handle's set operator into a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)) {
            val count = counterB + 73
            counterA = count % 128
            val forgotPasswordModel = this.model
            val keyOut = arrayOfNulls<Any>(1)
            decryptString(
                charArrayOf(),
                charArrayOf(),
                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                -1281026499 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                charArrayOf(),
                keyOut,
            )
            result[(keyOut[0] as String).intern()] = forgotPasswordModel as Parcelable
            return result
        }
        if (Serializable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)) {
            val count = counterB + 17
            counterA = count % 128
            val forgotPasswordModel: ForgotPasswordModel
            val keyOut = arrayOfNulls<Any>(1)
            // The model and the resulting key come from the same decryptString routine in both
            // branches. Only the arithmetic feeding its arguments differs.
            if (count % 2 != 0) {
                forgotPasswordModel = this.model
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                decryptString(
                    charArrayOf(),
                    charArrayOf(),
                    (-1 % elapsedRealtimeNanos.compareTo(0L)).toChar(),
                    -1281026499 ushr TextUtils.getOffsetAfter("", 1),
                    charArrayOf(),
                    keyOut,
                )
            } else {
                forgotPasswordModel = this.model
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                decryptString(
                    charArrayOf(),
                    charArrayOf(),
                    (elapsedRealtimeNanos.compareTo(0L) - 1).toChar(),
                    -1281026499 - TextUtils.getOffsetAfter("", 0),
                    charArrayOf(),
                    keyOut,
                )
            }
            result[(keyOut[0] as String).intern()] = forgotPasswordModel as Serializable
            return result
        }
        val name = ForgotPasswordModel::class.java.name
        val builder = StringBuilder().append(name)
        val messageOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            PointF.length(0.0F, 0.0F).compareTo(0.0F).toChar(),
            -1 - MotionEvent.axisFromString(""),
            charArrayOf(),
            messageOut,
        )
        throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
    }

    /**
     * The text is a decoded prefix, then the model's own toString, then a decoded suffix.
     */
    override fun toString(): String {
        val forgotPasswordModel = this.model
        val prefixOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (-1 - TextUtils.indexOf("", '0')).toChar(),
            View.combineMeasuredStates(0, 0),
            charArrayOf(),
            prefixOut,
        )
        val prefix = (prefixOut[0] as String).intern()
        // Appending the model calls its toString, so the output changes whenever the model's
        // string form does.
        val builder = StringBuilder(prefix).append(forgotPasswordModel)
        val suffixOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf('\u5098'),
            (12966 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            -773555259 - Color.green(0),
            charArrayOf(),
            suffixOut,
        )
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val count = counterB + 57
        counterA = count % 128
        if (count % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Delegates to the model's hashCode. Two args holding equal models therefore hash the same,
     * which matches equals below.
     */
    override fun hashCode(): Int {
        val count = counterB + 89
        counterA = count % 128
        val branch = count % 2
        val hash = model.hashCode()
        if (branch != 0) {
            92 / 0
        }
        return hash
    }

    /**
     * Returns true for the same instance, false for null or any other type, and otherwise compares
     * the two models with ==, which calls the model's equals.
     */
    override fun equals(other: Any?): Boolean {
        val count = counterA + 31
        var next = count % 128
        counterB = next
        if (this === other) {
            next += 71
            counterA = next % 128
            return true
        }
        if (other is VerifyAccountFragmentArgs) {
            if (model != other.model) {
                val step = counterA + 23
                counterB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            val step = counterA + 17
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        return false
    }

    /**
     * Creates a new holder. With no argument it reuses the current model, so only the wrapper is
     * new and the model itself is shared.
     */
    fun copy(forgotPasswordModel: ForgotPasswordModel = this.model): VerifyAccountFragmentArgs {
        val args = VerifyAccountFragmentArgs(forgotPasswordModel)
        val count = counterA + 1
        counterB = count % 128
        if (count % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Enables destructuring, so val (model) = args yields the held model.
     */
    operator fun component1(): ForgotPasswordModel {
        val count = counterB + 105
        val next = count % 128
        counterA = next
        val forgotPasswordModel = this.model
        val step = next + 87
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return forgotPasswordModel
    }

    // Stream cipher over the data chars, mixed through reflected helpers and the static masks.
    private fun decryptString(
        key: CharArray,
        data: CharArray,
        keyMask: Char,
        seedOffset: Int,
        seed: CharArray,
        out: Array<Any?>,
    ) {
        // The holder carries the running index and a charValue. charValue is not assigned in this
        // method; it is read after the holder has been passed to the reflected helpers.
        val state = CharIntHolder()
        val keyLength = key.size
        // key and seed are copied before use because the loop overwrites entries. Working on
        // copies leaves the caller's arrays unchanged.
        val keyCopy = CharArray(keyLength)
        val seedLength = seed.size
        val seedCopy = CharArray(seedLength)
        System.arraycopy(key, 0, keyCopy, 0, keyLength)
        System.arraycopy(seed, 0, seedCopy, 0, seedLength)
        // Requires key to have at least one character and seed at least three; otherwise indexing
        // throws ArrayIndexOutOfBoundsException.
        keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
        seedCopy[2] = (seedCopy[2].code + seedOffset).toChar()
        val dataLength = data.size
        val result = CharArray(dataLength)
        state.index = 0
        val entry = stateIndexB + 115
        stateIndexA = entry % 128
        // One data character is produced per round. Each round overwrites one seed entry and one
        // key entry, so a character's result depends on all the rounds before it.
        while (state.index < dataLength) {
            val step = stateIndexB + 119
            stateIndexA = step % 128
            val seedIndex: Int
            val keyIndex: Int
            try {
                var method: Any? = MethodLookup.getCached(-616750766)
                if (method == null) {
                    val base: Byte = 0
                    method = MethodLookup.resolve(
                        Drawable.resolveOpacity(0, 0) + 362,
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 48927).toChar(),
                        1699824844,
                        false,
                        decodeName(base.toInt(), base.toInt(), base.toShort()),
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }
                // Two helpers take the state and return seedIndex and keyIndex. Both indexes must
                // fall inside the copied arrays.
                seedIndex = (method as Method).invoke(null, state) as Int
                var nextMethod: Any? = MethodLookup.getCached(-2127209001)
                if (nextMethod == null) {
                    nextMethod = MethodLookup.resolve(
                        60 - Color.green(0),
                        KeyEvent.getDeadChar(0, 0) + 6,
                        (43249 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }
                keyIndex = (nextMethod as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key is read at index % 4, so this step needs at least four key characters once
            // the data length exceeds the key length.
            val product = keyCopy[state.index % 4].code * 32718
            val seedChar = seedCopy[seedIndex]
            try {
                var method: Any? = MethodLookup.getCached(1900689338)
                if (method == null) {
                    val base: Byte = 0
                    method = MethodLookup.resolve(
                        373 - android.os.Process.getGidForName(""),
                        KeyEvent.keyCodeFromString("") + 6,
                        (ExpandableListView.getPackedPositionType(0L) + 58976).toChar(),
                        -819572188,
                        false,
                        decodeName(base.toInt(), base.toInt() or 0xe, base.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                    )
                }
                (method as Method).invoke(null, state, product, seedChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyProduct = keyCopy[keyIndex].code * 32718
            val nextSeedChar = seedCopy[seedIndex]
            val mixed: Char
            try {
                var method: Any? = MethodLookup.getCached(622277679)
                if (method == null) {
                    val base: Byte = 0
                    method = MethodLookup.resolve(
                        448 - TextUtils.getCapsMode("", 0, 0),
                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (59491 - Color.green(0)).toChar(),
                        -1686416975,
                        false,
                        decodeName(base.toInt(), base.toInt() or 0xd, base.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                // The mixed character replaces a seed entry at keyIndex, and state.charValue
                // replaces the key entry at the same index. The next round sees both changes.
                mixed = (method as Method).invoke(null, keyProduct, nextSeedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            seedCopy[keyIndex] = mixed
            keyCopy[keyIndex] = state.charValue
            // Each mask is XORed with the same 64-bit constant. The int mask is then cut to 32
            // bits and the char mask to 16 bits before widening, so only those low bits count. All
            // three mask terms are the same in every round.
            result[state.index] = ((data[state.index].code xor keyCopy[keyIndex].code).toLong()
                xor (maskLong xor 0x44faa26c9055767dL)
                xor (maskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                xor (maskChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                .toInt().toChar()
            // The index lives in the shared holder, so the reflected helpers see the same position
            // as this loop.
            state.index++
        }
        out[0] = String(result)
    }

    /**
     * Builds length * 2 + 1 bytes read as ISO-8859-1. The first byte is 122 - offset * 4, and each
     * later byte subtracts nameBytes at a running index that starts from 4 - count * 4. Every
     * caller here passes length 0, so exactly one byte is produced.
     */
    private fun decodeName(
        count: Int,
        offset: Int,
        length: Short,
    ): String {
        var index = 3 - count * 4
        val bytes = nameBytes
        val size = length * 2 + 1
        var value = 122 - offset * 4
        val result = ByteArray(size)
        var position: Int
        // When the byte source is null, the first byte becomes index minus the starting value
        // instead.
        if (bytes == null) {
            value = index + -value
            position = 0
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            index++
            if (next == size) {
                // The return happens as soon as the byte count is reached, so with size 1 the
                // array is never indexed.
                return String(result, Charsets.ISO_8859_1)
            }
            value += -bytes!![index]
            position = next
        }
    }
}
