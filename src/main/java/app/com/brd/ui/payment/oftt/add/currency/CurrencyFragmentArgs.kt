/*
 * Carries a single AddOFTTModel as a navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. When writing, the code checks at runtime whether the model class implements
 * Parcelable or Serializable, and Parcelable wins. The companion's factories read the value back
 * and throw if the key is missing, the value is null or the type fits neither interface. Every
 * key, message and toString fragment is built at call time by one of two private decoders in the
 * companion. Each decoder maps char pairs through a lookup table using helper methods fetched from
 * MethodCache by numeric id and invoked reflectively, with helper names assembled by
 * argsMethodName or methodName.
 */
package app.com.brd.ui.payment.oftt.add.currency

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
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
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import runtime.DecodeState
import runtime.MethodCache
import java.io.Serializable
import java.lang.reflect.Method

data class CurrencyFragmentArgs(val model: AddOFTTModel) : NavArgs {
    /**
     * Puts the model's own toString between a decoded prefix and a decoded suffix. The length and
     * offset arguments are computed from framework calls each time. intern() returns the pooled
     * instance of each decoded piece.
     */
    override fun toString(): String = decodeArgs(charArrayOf(), 27 - View.combineMeasuredStates(0, 0), (124 - TextUtils.getOffsetAfter("", 0)).toByte()).intern() + model + decodeArgs(charArrayOf('\u35e9'), View.MeasureSpec.getMode(0) + 1, (54 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()).intern()
    /**
     * Hashes only the model, which keeps it consistent with equals, since equals also compares
     * only the model.
     */
    override fun hashCode(): Int = model.hashCode()
    /**
     * Checks identity first, then type, then delegates to the model's equals. Two args objects are
     * equal exactly when their models are equal.
     */
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is CurrencyFragmentArgs) return false; if (model != other.model) return false; return true }
    /**
     * Parcelable is tested before Serializable, so a model implementing both is stored with
     * putParcelable. Each cast is guarded by the isAssignableFrom check just before it. If the
     * model class implements neither interface, the call throws UnsupportedOperationException, and
     * the message starts with the model class's fully qualified name.
     */
    fun toBundle(): Bundle { val result = Bundle(); if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java)) { result.putParcelable(decodeArgs(charArrayOf(), 5 - Color.green(0), (View.combineMeasuredStates(0, 0) + 124).toByte()).intern(), this.model as Parcelable) } else if (Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) { result.putSerializable(decodeArgs(charArrayOf(), 5 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), (124 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()).intern(), this.model as Serializable) } else { throw UnsupportedOperationException(AddOFTTModel::class.java.name + decodeArgs(charArrayOf(), KeyEvent.keyCodeFromString("") + 62, (AndroidCharacter.getMirror('0').code - 21).toByte()).intern()) }; return result }
    /**
     * Uses the same interface order and failure as toBundle, but stores through
     * SavedStateHandle.set instead of typed Bundle puts.
     */
    fun toSavedStateHandle(): SavedStateHandle { val result = SavedStateHandle(); if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java)) { result.set(decodeArgs(charArrayOf(), -16777211 - Color.rgb(0, 0, 0), (124 - View.MeasureSpec.getSize(0)).toByte()).intern(), this.model as Parcelable) } else if (Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) { result.set(decodeArgs(charArrayOf(), 5 - TypedValue.complexToFloat(0).compareTo(0.0f), (123 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()).intern(), this.model as Serializable) } else { throw UnsupportedOperationException(AddOFTTModel::class.java.name + decodeArgs(charArrayOf(), TextUtils.getOffsetBefore("", 0) + 62, (27 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()).intern()) }; return result }
    /**
     * fromBundle sets this class's loader on the bundle before reading, so an app-defined
     * Parcelable can be unmarshalled. Both factories throw IllegalArgumentException when the key
     * is absent or when the stored value is null. They throw UnsupportedOperationException when
     * the model type fits neither interface. The cast to AddOFTTModel? throws ClassCastException
     * if a different type sits under the key. Keys here come from decode, not from decodeArgs.
     */
    companion object { @JvmStatic fun fromBundle(bundle: Bundle): CurrencyFragmentArgs { bundle.setClassLoader(CurrencyFragmentArgs::class.java.classLoader); val __model : AddOFTTModel?; if (bundle.containsKey(decode(charArrayOf(), 5 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), ((ViewConfiguration.getScrollBarSize() shr 8) + 53).toByte()).intern())) { if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java) || Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) { __model = bundle.get(decode(charArrayOf(), 5 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), (54 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toByte()).intern()) as AddOFTTModel? } else { throw UnsupportedOperationException(AddOFTTModel::class.java.name + decode(charArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62, (57 - Color.argb(0, 0, 0, 0)).toByte()).intern()) }; if (__model == null) { throw IllegalArgumentException(decode(charArrayOf(), View.resolveSizeAndState(0, 0, 0) + 67, (62 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte()).intern()) } } else { throw IllegalArgumentException(decode(charArrayOf(), TextUtils.lastIndexOf("", '0') + 79, (ImageFormat.getBitsPerPixel(0) + 1).toByte()).intern()) }; return CurrencyFragmentArgs(__model) }; @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CurrencyFragmentArgs { val __model : AddOFTTModel?; if (savedStateHandle.contains(decode(charArrayOf(), PointF.length(0.0f, 0.0f).compareTo(0.0f) + 5, (Drawable.resolveOpacity(0, 0) + 53).toByte()).intern())) { if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java) || Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) { __model = savedStateHandle.get(decode(charArrayOf(), 5 - PointF.length(0.0f, 0.0f).compareTo(0.0f), (53 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()).intern()) as AddOFTTModel? } else { throw UnsupportedOperationException(AddOFTTModel::class.java.name + decode(charArrayOf(), 62 - TextUtils.getTrimmedLength(""), (View.MeasureSpec.getSize(0) + 57).toByte()).intern()) }; if (__model == null) { throw IllegalArgumentException(decode(charArrayOf(), 66 - Drawable.resolveOpacity(0, 0), (76 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte()).intern()) } } else { throw IllegalArgumentException(decode(charArrayOf(), 78 - (android.os.Process.myTid() shr 22), Color.blue(0).toByte()).intern()) }; return CurrencyFragmentArgs(__model) }

        // Lookup tables for the string decoder used by the instance members.
        private val argsNameBytes: ByteArray? = byteArrayOf()
        /**
         * Masked to derive helper-name arguments in decodeArgs: 147 and 5 gives 1, and 147 and 0xf
         * gives 3. Subtracting 1 and 3 respectively makes both name offsets 0.
         */
        private const val argsNameSeed = 147
        /**
         * When non-null, each char is sent through a reflective helper to build the table that the
         * pair branches index into. When null, the table stays null.
         */
        private val argsAlphabet: CharArray? = charArrayOf()
        /**
         * Goes through the same helper as the alphabet chars. The code of the result is the row
         * width (columns) used in every row * columns + column index.
         */
        private val argsKey: Char = '\u0cf0'

        // Lookup tables for the string decoder used by the companion members.
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Plays the same role for decode that argsAlphabet plays for decodeArgs.
         */
        private val alphabet: CharArray? = charArrayOf()
        /**
         * Gives decode its column count, in the same way argsKey does for decodeArgs.
         */
        private val key: Char = '\u0cf0'

        // Decodes an obfuscated string literal: the alphabet and key are mapped through
        // reflectively resolved helpers, then the text is decoded pairwise and XOR-masked.
        private fun decodeArgs(encoded: CharArray, length: Int, offset: Byte): String {
            // A new state object per call holds the pair index, the two input chars and the row
            // and column fields that the branches below read. This method assigns none of those
            // row or column fields except in the same-row shift.
            val state = DecodeState()
            var table = argsAlphabet
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    // Looks the helper up by id, and only if lookup returns null calls resolve
                    // with the built name and a single Int parameter. The method is invoked with a
                    // null receiver, so it must be static, and its result is cast to Char.
                    val mappedChar = try {
                        var method = MethodCache.lookup(1367257159)
                        if (method == null) {
                            val nameStart = (argsNameSeed and 5).toByte()
                            val nameOffset = (nameStart - 1).toByte()
                            method = MethodCache.resolve(
                                320 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                TextUtils.getTrimmedLength("") + 6,
                                (3213 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                -283978279, false,
                                argsMethodName(nameStart.toShort(), nameOffset.toShort(), nameOffset.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside the helper. Rethrowing the
                        // cause surfaces the helper's own exception, while a throwable without a
                        // cause, such as a failed cast, is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                // Only the local reference changes, because argsAlphabet itself is never replaced.
                // The mapping is therefore repeated on every call.
                table = mapped
            }
            // Uses the same helper id as the alphabet mapping, applied once to argsKey to obtain
            // the column count.
            val columns = try {
                var method = MethodCache.lookup(1367257159)
                if (method == null) {
                    val nameStart = (argsNameSeed and 5).toByte()
                    val nameOffset = (nameStart - 1).toByte()
                    method = MethodCache.resolve(
                        320 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 3213).toChar(),
                        -283978279, false,
                        argsMethodName(nameStart.toShort(), nameOffset.toShort(), nameOffset.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, argsKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The result has exactly length chars. The encoded array must hold at least length
            // entries or indexing below throws.
            val result = CharArray(length)
            val pairLength: Int
            // An odd final char has no partner. It gets only the offset shift, so length 7
            // processes pairs at 0, 2 and 4 here and index 6 separately.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (encoded[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            // Lengths 0 and 1 skip the pair loop entirely. For length 1, only the single odd char
            // above is produced.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // An equal pair bypasses the table and is shifted by the offset. Because
                    // offset is a signed Byte, a negative value raises the char codes instead of
                    // lowering them.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The helper receives the shared state object in several argument slots
                        // along with the column count. Its Int result is compared with
                        // state.secondColumn to choose one of three branches.
                        val column = try {
                            var method = MethodCache.lookup(-171403031)
                            if (method == null) {
                                // 147 and 0xf is 3, so nameOffset is 0, and both arguments match
                                // the ones used for the alphabet helper's name.
                                val nameStart = (argsNameSeed and 0xf).toByte()
                                val nameOffset = (nameStart - 3).toByte()
                                method = MethodCache.resolve(
                                    TextUtils.indexOf("", "", 0, 0) + 112,
                                    6 - KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    1269103991, false,
                                    argsMethodName(nameStart.toShort(), nameOffset.toShort(), nameOffset.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state, columns.code, state, state, columns.code,
                                state, state, columns.code, state, state, columns.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this branch, the first char's table index comes from a second helper.
                        // The second char's index is computed directly from its row and column.
                        if (column == state.secondColumn) {
                            val shifted = try {
                                var method = MethodCache.lookup(-269196218)
                                if (method == null) {
                                    // This lookup fixes the name arguments at 0 instead of
                                    // deriving them from argsNameSeed.
                                    val nameStart: Byte = 0
                                    val nameOffset: Byte = nameStart
                                    method = MethodCache.resolve(
                                        302 - View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                        ((KeyEvent.getMaxKeyCode() shr 16) + 17106).toChar(),
                                        1368916440, false,
                                        argsMethodName(nameStart.toShort(), nameOffset.toShort(), nameOffset.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state, columns.code, columns.code, state, state,
                                    columns.code, columns.code, state, columns.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * columns.code + state.secondColumn
                            result[state.index] = table!![shifted]
                            result[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row pairs move each column one step left with wraparound.
                            // Adding columns before subtracting 1 keeps the operand non-negative,
                            // so with 5 columns, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                            state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                            val firstIndex = state.firstRow * columns.code + state.firstColumn
                            val secondIndex = state.secondRow * columns.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else {
                            // Pairs in different rows swap columns and keep their rows. With 5
                            // columns, rows 1 and 3 and columns 2 and 4 give indices 1*5+4 = 9 and
                            // 3*5+2 = 17.
                            val firstIndex = state.firstRow * columns.code + state.secondColumn
                            val secondIndex = state.secondRow * columns.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // Steps to the next pair. Since pairLength is always even, the loop stops
                    // exactly at pairLength without reading past it.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // Masks every position, including equal pairs and the odd tail. The values
                // produced by each branch above are therefore pre-mask.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // Builds a new String from the char array. Callers then intern it.
            return String(result)
        }

        // Same decoding scheme as decodeArgs, with its own tables and helper lookups.
        private fun decode(encoded: CharArray, length: Int, offset: Byte): String {
            // Reads alphabet, key and nameBytes instead of the args tables and names its helpers
            // through methodName. It passes the same MethodCache ids as decodeArgs.
            val state = DecodeState()
            var table = alphabet
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    val mappedChar = try {
                        var method = MethodCache.lookup(1367257159)
                        if (method == null) {
                            val nameStart: Byte = 0
                            val nameOffset: Byte = nameStart
                            // Every methodName call in this function passes start 0, which sets
                            // the name size to 1. The loop therefore writes only the initial value
                            // and never reads nameBytes.
                            method = MethodCache.resolve(
                                320 - Color.green(0),
                                6 - TextUtils.getTrimmedLength(""),
                                (3213 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                -283978279, false,
                                methodName(nameStart, nameOffset, (nameOffset + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            val columns = try {
                var method = MethodCache.lookup(1367257159)
                if (method == null) {
                    val nameStart: Byte = 0
                    val nameOffset: Byte = nameStart
                    method = MethodCache.resolve(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 320,
                        5 - TextUtils.indexOf("", '0'),
                        (TextUtils.lastIndexOf("", '0') + 3214).toChar(),
                        -283978279, false,
                        methodName(nameStart, nameOffset, (nameOffset + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (encoded[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        val column = try {
                            var method = MethodCache.lookup(-171403031)
                            if (method == null) {
                                val nameStart: Byte = 0
                                val nameOffset: Byte = nameStart
                                // The count of 3 only changes the starting value, 120 minus 3. The
                                // size is still 1 because start is 0.
                                method = MethodCache.resolve(
                                    113 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    1269103991, false,
                                    methodName(nameStart, nameOffset, (nameOffset + 3).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state, columns.code, state, state, columns.code,
                                state, state, columns.code, state, state, columns.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            val shifted = try {
                                var method = MethodCache.lookup(-269196218)
                                if (method == null) {
                                    val nameStart: Byte = 0
                                    val nameOffset: Byte = nameStart
                                    method = MethodCache.resolve(
                                        303 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                        Color.argb(0, 0, 0, 0) + 6,
                                        (17106 - Color.argb(0, 0, 0, 0)).toChar(),
                                        1368916440, false,
                                        methodName(nameStart, nameOffset, nameOffset.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state, columns.code, columns.code, state, state,
                                    columns.code, columns.code, state, columns.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * columns.code + state.secondColumn
                            result[state.index] = table!![shifted]
                            result[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                            state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                            val firstIndex = state.firstRow * columns.code + state.firstColumn
                            val secondIndex = state.secondRow * columns.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else {
                            val firstIndex = state.firstRow * columns.code + state.secondColumn
                            val secondIndex = state.secondRow * columns.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun argsMethodName(start: Short, offset: Short, count: Int): String {
            // position is the first index read from argsNameBytes, and value is the first output
            // byte. Each later byte is the running sum plus the next table entry. The output holds
            // count * 2 + 1 bytes, so count 2 yields 5 bytes that read positions offset*4+4
            // through offset*4+7.
            var position = offset * 4 + 4
            var value = 120 - start
            val bytes = argsNameBytes
            val last = count * 2
            val out = ByteArray(last + 1)
            var index: Int
            // With a null table, the start value and position are adjusted. The loop still reads
            // through bytes!!, so any name longer than one byte throws NullPointerException, while
            // count 0 breaks before any read.
            if (bytes == null) {
                value += position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running sum, so a sum of 300 is stored
                // as 44.
                out[index] = value.toByte()
                if (index == last) break
                value += bytes!![position]
                position++
                index++
            }
            // Masking with 0xff turns negative bytes into chars 128 to 255 instead of
            // sign-extending them into large code points.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(start: Byte, offset: Byte, count: Int): String {
            // The output length grows in steps of four with start: start 0 gives 1 byte and start
            // 2 gives 9.
            val size = start * 4 + 1
            var value = 120 - count
            // position is incremented before each read, so the first index read is 4 - offset*2.
            // With offset 0, reading starts at index 4.
            var position = 3 - offset * 2
            val bytes = nameBytes
            val out = ByteArray(size)
            var index: Int
            // With a null table, value becomes position minus value. Any name longer than one byte
            // still reaches bytes!! and throws.
            if (bytes == null) {
                index = 0
                value = position + -value
            } else {
                index = 0
            }
            while (true) {
                position++
                val next = index + 1
                out[index] = value.toByte()
                if (next == size) break
                val current = bytes!![position]
                index = next
                // Subtracts each table entry from the running value, the opposite direction from
                // argsMethodName's additions.
                value += -current
            }
            // Uses the same unsigned byte-to-char conversion as argsMethodName.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
