/*
 * Holds one required navigation argument, a PrepaidServices.GnbBillList, and moves it between a
 * Bundle or SavedStateHandle and this data class. fromBundle and fromSavedStateHandle check, in
 * order, that the key is present, that the type is Parcelable or Serializable, and that the stored
 * value is non-null, then build the args. toBundle and toSavedStateHandle write the value back
 * using the same Parcelable-first type check. Every key and message string is built at run time:
 * the readers use decodeKey, while the writers and toString use decode. Both helpers reach their
 * own helper methods through MethodLookup, reusing a cached Method when one is returned and
 * resolving it otherwise.
 */
package app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode and copy depend on gnbBillList alone; toString is overridden
 * below.
 */
data class PayWizTopUpCMFragmentArgs(
    val gnbBillList: PrepaidServices.GnbBillList
) : NavArgs {

    companion object {
        /**
         * Source grid for decode; before use, each entry is passed through a resolved one-argument
         * method, and the mapped copy is read as rows of span chars.
         */
        private val cipherTable = charArrayOf()
        /**
         * Goes through the same mapping as the table entries, and the code of the mapped char
         * becomes span, the row width of the grid.
         */
        private const val TABLE_WIDTH = '\u0cf0'
        /**
         * Deltas that tableMethodName subtracts in turn to produce each next char of a name.
         */
        private val TABLE_NAME_BYTES = byteArrayOf()
        /**
         * Deltas that keyMethodName adds in turn to produce each next char of a name.
         */
        private val KEY_NAME_BYTES = byteArrayOf()
        /**
         * Used as seed, start and count in the single keyMethodName call; a count of 0 gives a
         * name of 0 * 3 + 1 = 1 char.
         */
        private const val KEY_NAME_SEED = 0
        /**
         * Passed unchanged as the third argument of every char-decoding call in decodeKey, and
         * XORed with another constant to form the key given to ParsedFields.expand.
         */
        private const val DECODE_KEY = -3914921954003885312L

        @JvmStatic
        fun fromBundle(bundle: Bundle): PayWizTopUpCMFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel GnbBillList with
            // this app's classes.
            bundle.classLoader = PayWizTopUpCMFragmentArgs::class.java.classLoader
            // The argument is required, so a missing key goes to the else branch and throws
            // IllegalArgumentException instead of falling back to a default.
            return if (bundle.containsKey(
                    decodeKey(View.combineMeasuredStates(0, 0), charArrayOf()).intern()
                )
            ) {
                // Either interface is enough. The test runs on the class, not the value, so if
                // neither holds every call throws here.
                if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PrepaidServices.GnbBillList::class.java.name +
                            decodeKey(TextUtils.indexOf("", '0', 0) + 1, charArrayOf()).intern()
                    )
                }
                // bundle.get returns null for a missing or null value, and the elvis turns that
                // into IllegalArgumentException because the field is non-nullable. A stored value
                // of another type fails the cast with ClassCastException instead.
                val gnbBillList = bundle.get(
                    decodeKey(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern()
                ) as PrepaidServices.GnbBillList? ?: run {
                    // Only the sign of this length is used, and it picks the seed passed to
                    // decodeKey for the message.
                    val length = PointF.length(0.0f, 0.0f)
                    throw IllegalArgumentException(
                        decodeKey(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, charArrayOf()).intern()
                    )
                }
                PayWizTopUpCMFragmentArgs(gnbBillList)
            } else {
                throw IllegalArgumentException(decodeKey(View.combineMeasuredStates(0, 0), charArrayOf()).intern())
            }
        }

        /**
         * Same checks in the same order as fromBundle, but reads through SavedStateHandle, which
         * has no class loader to set.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayWizTopUpCMFragmentArgs {
            if (savedStateHandle.contains(
                    decodeKey(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern()
                )
            ) {
                if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PrepaidServices.GnbBillList::class.java.name +
                            decodeKey(AndroidCharacter.getMirror('0').code - 48, charArrayOf()).intern()
                    )
                }
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val gnbBillList = savedStateHandle.get<PrepaidServices.GnbBillList>(
                    decodeKey(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1, charArrayOf()).intern()
                ) ?: run {
                    val friction = ViewConfiguration.getScrollFriction()
                    throw IllegalArgumentException(
                        decodeKey(
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1,
                            charArrayOf()
                        ).intern()
                    )
                }
                return PayWizTopUpCMFragmentArgs(gnbBillList)
            } else {
                throw IllegalArgumentException(decodeKey(Color.blue(0), charArrayOf()).intern())
            }
        }

        // Decodes an obfuscated string by pair substitution over the character table.
        private fun decode(data: CharArray, length: Int, shift: Byte): String {
            // Holds the position and the two current chars for the pair loop, plus the row and
            // column fields used to index the grid.
            val state = CharPermuter()
            var table = cipherTable
            // The grid is rebuilt on every call: each table char is replaced by the result of a
            // resolved static method that takes the char's code as an Int.
            val mappedTable = CharArray(table.size)
            for (i in table.indices) {
                val mapped = try {
                    var method = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(
                            320 - Color.red(0),
                            6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (3212 - packedPosition.compareTo(0L)).toChar(),
                            -283978279, false, tableMethodName(2, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause passes the helper's own exception to the caller. The
                    // later catch blocks work the same way.
                    throw e.cause ?: e
                }
                mappedTable[i] = mapped
            }
            table = mappedTable

            // Each grid index below is computed as row * span + column, so span must match the
            // width used to lay out the table.
            val width = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 320,
                        5 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 3214).toChar(),
                        -283978279, false, tableMethodName(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, TABLE_WIDTH.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val span = width.code

            val decoded = CharArray(length)
            val pairLength: Int
            // An odd length leaves a last char with no partner, and that char is only shifted. For
            // example, length 7 gives pairLength 6: positions 0 to 5 go through the pair loop, and
            // position 6 becomes data[6] minus shift.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (data[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // Pairs are read at position and position + 1, so the loop needs an even pairLength to
            // stay inside data.
            if (pairLength > 1) {
                state.position = 0
                while (state.position < pairLength) {
                    state.firstChar = data[state.position]
                    state.secondChar = data[state.position + 1]
                    // A doubled pair has no two distinct cells to substitute, so both chars are
                    // only shifted down by shift.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.position] = (state.firstChar.code - shift).toChar()
                        decoded[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The resolved method is given state and span and returns a column value.
                        // Comparing that value with state.secondColumn chooses which of the three
                        // substitution cases applies.
                        val column = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodLookup.resolve(
                                    112 - Color.alpha(0),
                                    6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    1269103991, false, tableMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, span, state, state, span, state, state, span,
                                state, state, span, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the first index comes from another resolved call, while the
                        // second index is built from the second char's own row and column.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    method = MethodLookup.resolve(
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 302,
                                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                                        (17106 - Color.red(0)).toChar(),
                                        1368916440, false, tableMethodName(3, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, span, span, state, state, span, span, state, span, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * span + state.secondColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left and wraps around. With
                            // span 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2;
                            // adding span first keeps the value from going negative.
                            state.firstColumn = (state.firstColumn + span - 1) % span
                            state.secondColumn = (state.secondColumn + span - 1) % span
                            val firstIndex = state.firstRow * span + state.firstColumn
                            val secondIndex = state.secondRow * span + state.secondColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each char keeps its own row and takes the
                            // other char's column, which picks the opposite corners of the
                            // rectangle the pair spans.
                            val firstIndex = state.firstRow * span + state.secondColumn
                            val secondIndex = state.secondRow * span + state.firstColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        }
                    }
                    // The position advances by two because each step of the loop consumes one
                    // pair.
                    state.position += 2
                }
            }
            for (i in 0 until length) {
                // After substitution, every char, including a lone shifted last char, is XORed
                // with the same fixed mask.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds the name of a reflectively resolved method used by decode.
        private fun tableMethodName(seed: Short, count: Short, start: Byte): String {
            // The name is count * 2 + 1 chars long; for example, count 2 gives 5 chars. The first
            // char is seed + 117, and each next char subtracts the next byte of TABLE_NAME_BYTES,
            // starting at index start * 4 + 4.
            val length = count * 2 + 1
            val source = TABLE_NAME_BYTES
            var index = start * 4 + 4
            var value = seed + 117
            val out = ByteArray(length)
            var written = 0
            while (true) {
                // toByte keeps the low 8 bits, and the and 0xff below maps each byte back to 0 to
                // 255 so that no char is sign-extended.
                out[written] = value.toByte()
                if (++written == length) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value -= source[index]
                index++
            }
        }

        // Decodes an obfuscated string from a key-derived character stream.
        private fun decodeKey(seed: Int, data: CharArray): String {
            // ParsedFields.expand produces the working char array. Its first four chars act as a
            // repeating key block and are left out of the result.
            val state = ParsedFields()
            val chars = ParsedFields.expand(DECODE_KEY xor -0x25bb913bc27165a8L, data, seed)
            // Decoding starts after the four-char key block, and state.offset is the position
            // counted from the start of the payload.
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val target = state.position
                // Each payload char is XORed with key char position % 4; for example, position 9
                // uses chars[1], so the key block repeats every four chars.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = DECODE_KEY
                val decodedChar = try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            105 - MotionEvent.axisFromString(""),
                            6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (53785 - TextUtils.getTrimmedLength("")).toChar(),
                            1294041955, false, keyMethodName(KEY_NAME_SEED, KEY_NAME_SEED, KEY_NAME_SEED),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the result back in place does not disturb later steps, because they read
                // only indices 0 to 3 and their own position.
                chars[target] = decodedChar
                // The loop never changes state.position itself. This call, which receives state
                // twice after each char is written, is the only step in the loop that gets state.
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            60 - KeyEvent.getDeadChar(0, 0),
                            6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 43249).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result starts at index 4, which drops the key block from the returned text.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved method used by decodeKey.
        private fun keyMethodName(seed: Int, start: Int, count: Int): String {
            // Works like tableMethodName but adds deltas. The length is count * 3 + 1 and the
            // first char is seed * 2 + 67; because index is raised before each read, the first
            // delta used is at 4 - start * 4.
            var index = 3 - start * 4
            val length = count * 3 + 1
            val source = KEY_NAME_BYTES
            var value = seed * 2 + 67
            val out = ByteArray(length)
            var written = 0
            while (true) {
                out[written] = value.toByte()
                written++
                index++
                if (written == length) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
            }
        }
    }

    /**
     * Parcelable is tried first, so a type implementing both interfaces is stored with
     * putParcelable; fromBundle reads either form with bundle.get.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) -> {
                bundle.putParcelable(
                    decode(
                        charArrayOf(),
                        SystemClock.uptimeMillis().compareTo(0L) + 10,
                        (107 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
                    ).intern(),
                    gnbBillList as Parcelable
                )
            }

            Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) -> {
                bundle.putSerializable(
                    decode(
                        charArrayOf(),
                        ImageFormat.getBitsPerPixel(0) + 12,
                        (108 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte()
                    ).intern(),
                    gnbBillList as Serializable
                )
            }

            else -> {
                // Reached only when GnbBillList implements neither interface, which is the same
                // condition that makes the readers throw.
                throw UnsupportedOperationException(
                    PrepaidServices.GnbBillList::class.java.name + decode(
                        charArrayOf(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 63,
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 60).toByte()
                    ).intern()
                )
            }
        }
        return bundle
    }

    /**
     * Uses the same Parcelable-first order as toBundle; SavedStateHandle.set takes both forms
     * through one method, so only the key and cast differ between branches.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        when {
            Parcelable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) -> {
                savedStateHandle.set(
                    decode(
                        charArrayOf(),
                        Color.argb(0, 0, 0, 0) + 11,
                        ((KeyEvent.getMaxKeyCode() shr 16) + 107).toByte()
                    ).intern(),
                    gnbBillList as Parcelable
                )
            }

            Serializable::class.java.isAssignableFrom(PrepaidServices.GnbBillList::class.java) -> {
                savedStateHandle.set(
                    decode(
                        charArrayOf(),
                        12 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 106).toByte()
                    ).intern(),
                    gnbBillList as Serializable
                )
            }

            else -> {
                // Only the sign of this volume is used, and it shifts the length passed to decode
                // for the message.
                val minVolume = AudioTrack.getMinVolume()
                throw UnsupportedOperationException(
                    PrepaidServices.GnbBillList::class.java.name + decode(
                        charArrayOf(),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62,
                        (61 - SystemClock.elapsedRealtime().compareTo(0L)).toByte()
                    ).intern()
                )
            }
        }
        return savedStateHandle
    }

    /**
     * Builds the text from a decoded prefix, then the bill list's own toString through append,
     * then a decoded suffix, so the field's text sits between the two.
     */
    override fun toString(): String {
        val gnbBillList = this.gnbBillList
        val prefix = decode(
            charArrayOf(),
            39 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (103 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte()
        ).intern()
        val builder = StringBuilder(prefix).append(gnbBillList)
        // When the length passed is 1, the single char skips the pair loop and goes through only
        // the odd-length shift and the final mask.
        val suffix = decode(
            charArrayOf('\u3618'),
            1 - (ViewConfiguration.getEdgeSlop() shr 16),
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 102).toByte()
        ).intern()
        return builder.append(suffix).toString()
    }
}
