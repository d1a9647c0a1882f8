/*
 * Holds the one navigation argument of the cheque status details screen, a nullable
 * ChequeLeaveStatus.DsChqLeaves, and moves it into and out of a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it
 * back, each picking the Parcelable or Serializable path by checking the class at runtime. No key
 * or error message is a literal; each is rebuilt on every call, by unscramble in the instance
 * methods and by decipher in the companion readers. Both routines call static helpers found
 * through MethodLookup, trying its cache by numeric id first and calling resolve only on a miss.
 */
package app.com.brd.ui.account.chequemanagement.chequestatus

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.accountsmodels.ChequeLeaveStatus
import app.reflect.CharIntHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * A data class with a single nullable property, so the argument is optional in value but, on the
 * read side, its key must still be present.
 */
data class ChequeStatusDetailsFragmentArgs(
    val dsChequeLeave: ChequeLeaveStatus.DsChqLeaves?
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, so callers never share state; a null dsChequeLeave is
     * stored as a null entry under the key rather than skipped.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs at runtime on the class object, so the Parcelable branch wins
        // whenever DsChqLeaves implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ChequeLeaveStatus.DsChqLeaves::class.java)) {
            val key = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1), true, key)
            // The nullable cast lets a null argument pass without a cast failure; intern() yields
            // the canonical instance of the rebuilt key string.
            result.putParcelable((key[0] as String).intern(), dsChequeLeave as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChequeLeaveStatus.DsChqLeaves::class.java)) {
            val key = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1), true, key)
            result.putSerializable((key[0] as String).intern(), dsChequeLeave as Serializable?)
        } else {
            val message = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(), true, message)
            // Reached only when DsChqLeaves is neither Parcelable nor Serializable; the message is
            // the class name followed by the rebuilt suffix.
            throw UnsupportedOperationException(ChequeLeaveStatus.DsChqLeaves::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle through set, using the same
     * unscramble arguments for the key in both typed branches.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChequeLeaveStatus.DsChqLeaves::class.java)) {
            val key = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1), true, key)
            result.set((key[0] as String).intern(), dsChequeLeave as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChequeLeaveStatus.DsChqLeaves::class.java)) {
            val key = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1), true, key)
            result.set((key[0] as String).intern(), dsChequeLeave as Serializable?)
        } else {
            val message = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(), true, message)
            throw UnsupportedOperationException(ChequeLeaveStatus.DsChqLeaves::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Joins a rebuilt prefix, the argument and a rebuilt suffix; a null argument is appended as
     * the text null by StringBuilder.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        unscramble(intArrayOf(), byteArrayOf(), false, prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(dsChequeLeave)
        val suffix = arrayOfNulls<Any>(1)
        unscramble(intArrayOf(), byteArrayOf(1), true, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an instance of any other class, subclasses included, is
        // never equal even with an equal argument.
        if (other == null || this::class != other::class) return false

        other as ChequeStatusDetailsFragmentArgs

        if (dsChequeLeave != other.dsChequeLeave) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver gives 0 for null, so two null-argument
        // instances hash alike, matching equals.
        return dsChequeLeave.hashCode()
    }

    companion object {
        /**
         * Byte table read by buildMethodName; every call in this class passes third as 0, so the
         * name has one byte and this table is never read.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 78
        /**
         * Character table that unscramble copies its slice from; it is null until the companion's
         * init runs initCipherChars.
         */
        private var cipherChars: CharArray? = null

        private val cipherNameBytes: ByteArray? = byteArrayOf()
        /**
         * These three constants are folded into every output character of decipher, each XORed
         * with the same 64-bit mask first.
         */
        private val keyLong = 4970463725918451325L
        private val keyInt = -1873447299
        private val keyChar = '\u5af3'

        /**
         * Runs once when the companion is first touched, which happens before unscramble can read
         * cipherChars.
         */
        init {
            initCipherChars()
        }

        private fun initCipherChars() {
            cipherChars = charArrayOf()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChequeStatusDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader so a parcelled DsChqLeaves can
            // be rebuilt when read.
            bundle.classLoader = ChequeStatusDetailsFragmentArgs::class.java.classLoader
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val key = arrayOfNulls<Any>(1)
            // The seed and offset come from platform calls on empty or zero input; for example
            // TextUtils.getTrimmedLength("") is 0, so the seed is 25267.
            decipher(
                charArrayOf(),
                charArrayOf(),
                (25267 - TextUtils.getTrimmedLength("")).toChar(),
                1215606401 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                charArrayOf(),
                key
            )
            // A missing key is an error, not a null argument: only a present key, even one holding
            // null, reaches the typed read.
            val dsChequeLeave: ChequeLeaveStatus.DsChqLeaves? = if (bundle.containsKey((key[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(ChequeLeaveStatus.DsChqLeaves::class.java) || Serializable::class.java.isAssignableFrom(
                        ChequeLeaveStatus.DsChqLeaves::class.java
                    )
                ) {
                    val valueKey = arrayOfNulls<Any>(1)
                    decipher(
                        charArrayOf(),
                        charArrayOf(),
                        (MotionEvent.axisFromString("") + 25268).toChar(),
                        1215606400 - TextUtils.getOffsetBefore("", 0),
                        charArrayOf(),
                        valueKey
                    )
                    // Reads through the untyped Bundle.get and casts, so one line serves both the
                    // Parcelable and the Serializable case; a stored null stays null.
                    bundle.get((valueKey[0] as String).intern()) as ChequeLeaveStatus.DsChqLeaves?
                } else {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val message = arrayOfNulls<Any>(1)
                    decipher(
                        charArrayOf(),
                        charArrayOf(),
                        Color.argb(0, 0, 0, 0).toChar(),
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1,
                        charArrayOf(),
                        message
                    )
                    // Thrown when the class supports neither interface, even though the key was
                    // present.
                    throw UnsupportedOperationException(ChequeLeaveStatus.DsChqLeaves::class.java.name + (message[0] as String).intern())
                }
            } else {
                val message = arrayOfNulls<Any>(1)
                decipher(
                    charArrayOf(),
                    charArrayOf(),
                    Color.alpha(0).toChar(),
                    ViewConfiguration.getWindowTouchSlop() shr 8,
                    charArrayOf(),
                    message
                )
                // Thrown when the bundle lacks the key, so callers must always supply the
                // argument.
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return ChequeStatusDetailsFragmentArgs(dsChequeLeave)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChequeStatusDetailsFragmentArgs {
            val key = arrayOfNulls<Any>(1)
            decipher(
                charArrayOf(),
                charArrayOf(),
                (25267 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                1215606400 + (ViewConfiguration.getEdgeSlop() shr 16),
                charArrayOf(),
                key
            )
            // Same presence rule as fromBundle, checked with SavedStateHandle.contains; no class
            // loader step is needed here.
            val dsChequeLeave: ChequeLeaveStatus.DsChqLeaves? = if (savedStateHandle.contains((key[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(ChequeLeaveStatus.DsChqLeaves::class.java) || Serializable::class.java.isAssignableFrom(
                        ChequeLeaveStatus.DsChqLeaves::class.java
                    )
                ) {
                    val valueKey = arrayOfNulls<Any>(1)
                    // AndroidCharacter.getMirror returns '0' unchanged because it has no mirror,
                    // so the seed is 48 plus 25219, or 25267.
                    decipher(
                        charArrayOf(),
                        charArrayOf(),
                        AndroidCharacter.getMirror('0') + 25219,
                        1215606400 - Color.red(0),
                        charArrayOf(),
                        valueKey
                    )
                    // The typed get returns null both for a stored null and for a value of the
                    // wrong type under an unchecked cast, so no exception comes from this line.
                    savedStateHandle.get<ChequeLeaveStatus.DsChqLeaves>((valueKey[0] as String).intern())
                } else {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val message = arrayOfNulls<Any>(1)
                    decipher(
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                        charArrayOf(),
                        message
                    )
                    throw UnsupportedOperationException(ChequeLeaveStatus.DsChqLeaves::class.java.name + (message[0] as String).intern())
                }
            } else {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val message = arrayOfNulls<Any>(1)
                decipher(
                    charArrayOf(),
                    charArrayOf(),
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1,
                    charArrayOf(),
                    message
                )
                // Missing key in the handle raises IllegalArgumentException, the same contract as
                // fromBundle.
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return ChequeStatusDetailsFragmentArgs(dsChequeLeave)
        }

        // Rebuilds a string from the scrambled character table: maps each character through
        // reflectively resolved helpers, then rotates, optionally reverses and shifts the result.
        private fun unscramble(codes: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val position = IntHolder2()
            // codes is read by position: index 0 is the start in the table, 1 the length, 2 the
            // shift and 3 the rotation.
            val offset = codes[0]
            val length = codes[1]
            val shift = codes[2]
            val rotation = codes[3]
            // When the table is set, each of its characters is first passed through a one-argument
            // helper, and the slice is taken from that mapped copy.
            var table = cipherChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in 0 until table.size) {
                    val code = table[index]
                    val value: Char = try {
                        val args = arrayOf<Any?>(code.code)
                        // The id is tried in MethodLookup's cache first; the resolve arguments are
                        // evaluated only on a miss.
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodLookup.resolve(
                                77 - TextUtils.indexOf("", '0', 0),
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                (10756 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                -1929568954,
                                false,
                                buildMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset; the table must hold at least offset
            // plus length entries.
            System.arraycopy(table, offset, chars, 0, length)
            // When flags is given it needs at least length entries, since it is indexed by every
            // position in the slice.
            if (flags != null) {
                val mixed = CharArray(length)
                position.index = 0
                var previous = '\u0000'
                while (position.index < length) {
                    val at = position.index
                    val current = chars[position.index]
                    // A flag of 1 selects one two-argument helper and any other value selects the
                    // other; both receive the current and previous character codes.
                    if (flags[position.index] == 1.toByte()) {
                        mixed[at] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val first = (nameSeed and 3).toByte()
                                val second = (first - 2).toByte()
                                method = MethodLookup.resolve(
                                    485 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (KeyEvent.keyCodeFromString("") + 33512).toChar(),
                                    1810480782,
                                    false,
                                    buildMethodName(first.toInt(), second.toInt(), second.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        mixed[at] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodLookup.resolve(
                                    72 - ExpandableListView.getPackedPositionType(0L),
                                    7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    (18000 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous is set from the output, not the input, which is what makes later
                    // characters depend on earlier results.
                    previous = mixed[position.index]
                    // Advances the position held by the shared counter.
                    try {
                        // The loop body changes position.index only through this call, which is
                        // passed the same holder as both arguments.
                        val args = arrayOf<Any?>(position, position)
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                460 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                6 - ExpandableListView.getPackedPositionType(0L),
                                (View.MeasureSpec.getMode(0) + 54379).toChar(),
                                -1641287252,
                                false,
                                buildMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation places; for length 5 and rotation 2, abcde becomes cdeab,
            // since copy[0..1] lands at 3..4 and copy[2..4] at 0..2.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses after rotating, so the order of these steps matters: for cdeab the result
            // is baedc.
            if (reverse) {
                val reversed = CharArray(length)
                position.index = 0
                while (position.index < length) {
                    reversed[position.index] = chars[length - position.index - 1]
                    position.index = position.index + 1
                }
                chars = reversed
            }
            // Subtracts codes[2] from each character's code; with shift 2, e becomes c. A shift of
            // 0 or less leaves the text as it is.
            if (shift > 0) {
                position.index = 0
                while (position.index < length) {
                    chars[position.index] = chars[position.index] - codes[2]
                    position.index = position.index + 1
                }
            }
            // The result is handed back through slot 0 of out, which callers then cast to String.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper from the name byte table.
        private fun buildMethodName(first: Int, second: Int, third: Int): String {
            // index starts at 3 minus four times second and moves one step ahead of each byte read
            // from the table.
            var index = 3 - second * 4
            var value = 106 - first * 2
            val bytes = nameBytes
            // size is 1 minus four times third, so third must be 0 or less for a positive size;
            // with 0 the name is one byte long.
            val size = 1 - third * 4
            val result = ByteArray(size)
            var written: Int
            if (bytes == null) {
                value = size + value
                written = 0
            } else {
                written = 0
            }
            // Writes the current value, returns as soon as size bytes are written, and otherwise
            // adds the next table byte to value.
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                index++
                if (next == size) {
                    // Bytes are decoded as ISO-8859-1, so each byte maps to exactly one character.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                written = next
            }
        }

        // Deciphers a string with a keyed stream: the key and table are mixed by reflectively
        // resolved helpers, then each input character is XORed with the key and fixed masks.
        private fun decipher(key: CharArray, input: CharArray, seed: Char, offset: Int, table: CharArray, out: Array<Any?>) {
            // Works on copies of key and table, so the caller's arrays are left unchanged across
            // calls.
            val state = CharIntHolder()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The seed is folded into the first key character only.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            // The offset is added to the third table character, so table must have at least three
            // entries.
            tableCopy[2] = tableCopy[2] + offset.toChar().code
            val output = CharArray(input.size)
            state.index = 0
            // One output character is produced per input character; state carries the loop index
            // and a value that the helpers share.
            while (state.index < input.size) {
                // Both indices come from helpers that read the shared state; keyIndex and
                // tableIndex must stay inside keyCopy and tableCopy.
                val tableIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.resolve(
                            TextUtils.getOffsetAfter("", 0) + 362,
                            7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (48927 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            1699824844,
                            false,
                            buildCipherMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.getDefaultSize(0, 0) + 60,
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character for this step is picked by the index modulo 4 and scaled by
                // 32718 before going to the three-argument helper.
                val product = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    // This helper gets state itself, which lets it update state.value, read a few
                    // lines below.
                    val args = arrayOf<Any?>(state, product, tableChar.code)
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val base = 0
                        method = MethodLookup.resolve(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 374,
                            6 - (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 58976).toChar(),
                            -819572188,
                            false,
                            buildCipherMethodName(base, base, base or 0xe),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second product uses the key entry at keyIndex, while the first used the
                // entry at index modulo 4.
                val nextProduct = keyCopy[keyIndex].code * 32718
                val nextChar = tableCopy[tableIndex]
                val mixed: Char = try {
                    val args = arrayOf<Any?>(nextProduct, nextChar.code)
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val base = 0
                        method = MethodLookup.resolve(
                            Color.argb(0, 0, 0, 0) + 448,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            (MotionEvent.axisFromString("") + 59492).toChar(),
                            -1686416975,
                            false,
                            buildCipherMethodName(base, base, base or 0xd),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both copies makes each step depend on all earlier ones, so
                // characters cannot be deciphered out of order.
                tableCopy[keyIndex] = mixed
                // keyIndex receives state.value as left by the helpers, and that updated entry is
                // the one XORed into the output.
                keyCopy[keyIndex] = state.value
                // XORs the input code with the key entry and the three masked constants in 64-bit
                // arithmetic, then keeps the low 16 bits as a character.
                output[state.index] = (input[state.index].code.toLong() xor
                        keyCopy[keyIndex].code.toLong() xor
                        (keyLong xor 0x44faa26c9055767dL) xor
                        (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // Like unscramble, the text goes back through out[0]; an empty input gives an empty
            // string.
            out[0] = String(output)
        }

        // Builds the name of a reflectively resolved helper from the cipher name byte table.
        private fun buildCipherMethodName(first: Int, second: Int, third: Int): String {
            // The starting byte is 122 minus four times third, so third picks the first character
            // and a larger third gives a smaller byte.
            var value = 122 - third * 4
            // size is three times first plus one; every call here passes first as 0, so the name
            // is a single byte.
            val size = first * 3 + 1
            var index = 4 - second * 4
            val bytes = cipherNameBytes
            val result = ByteArray(size)
            var written: Int
            if (bytes == null) {
                var next = index
                next++
                written = 0
                value = -index + value
                index = next
            } else {
                written = 0
            }
            // Each later byte is found by subtracting the next table byte from the running value,
            // the reverse of buildMethodName's adding.
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val current = bytes!![index]
                index++
                written = next
                value = -current + value
            }
        }
    }
}
