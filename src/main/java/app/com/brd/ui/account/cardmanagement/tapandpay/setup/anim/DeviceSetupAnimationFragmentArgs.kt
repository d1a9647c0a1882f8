/*
 * Holds the card passed as a navigation argument and moves it into and out of a Bundle or a
 * SavedStateHandle. Every key and message string is rebuilt at runtime by decodeBlocks or
 * decodeChars from packed tables and then interned. These decoders get their transforms by calling
 * static methods resolved through MethodLookup and invoked by invokeResolved. Equality and hashing
 * depend only on the card. Reading and writing both check at runtime whether ATMCard.Card is
 * Parcelable or Serializable, and choose the storage call from that.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup.anim

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.accountmodels.ATMCard
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * The only state is the card, so two instances that hold equal cards are interchangeable as
 * arguments.
 */
data class DeviceSetupAnimationFragmentArgs(
    val card: ATMCard.Card
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A fresh Bundle is built on each call, so changing the returned bundle never touches this
        // instance.
        val result = Bundle()
        // The Parcelable check runs first, so a Card type that is both Parcelable and Serializable
        // is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            result.putParcelable(
                decodeBlocks(
                    4 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                    intArrayOf(-351355588, 825005440)
                ).intern(),
                this.card as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            // This branch is reached only when Card is Serializable and not Parcelable; the key
            // comes from the same two-int block as the Parcelable branch.
            result.putSerializable(
                decodeBlocks(MotionEvent.axisFromString("") + 5, intArrayOf(-351355588, 825005440)).intern(),
                this.card as Serializable
            )
        } else {
            // Neither interface matched, so there is no Bundle call that can hold the card; the
            // message is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(ATMCard.Card::class.java.name +
                    decodeBlocks(62 - signOf(ExpandableListView.getPackedPositionForGroup(0)), intArrayOf()).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle, but uses SavedStateHandle.set, which takes either interface through
        // the same call; the branch only chooses the cast.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            result.set(
                decodeBlocks(TextUtils.lastIndexOf("", '0', 0, 0) + 5, intArrayOf(-351355588, 825005440)).intern(),
                this.card as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            result.set(
                decodeBlocks((KeyEvent.getMaxKeyCode() shr 16) + 4, intArrayOf(-351355588, 825005440)).intern(),
                this.card as Serializable
            )
        } else {
            // The suffix here comes from decodeBlocks with an empty block array, so the length
            // argument it gets must work with a zero-length output buffer.
            throw UnsupportedOperationException(ATMCard.Card::class.java.name +
                    decodeBlocks(KeyEvent.getModifierMetaStateMask().toByte() + 63, intArrayOf()).intern())
        }
        return result
    }

    /**
     * Joins a decoded prefix, the card's own toString and a decoded suffix; each part is decoded
     * again on every call.
     */
    override fun toString(): String =
        decodeBlocks(signOf(SystemClock.elapsedRealtime()) + 37, intArrayOf()).intern() + card +
                decodeBlocks(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 1,
                    intArrayOf(-137493220, 1540783171)
                ).intern()

    /**
     * Uses only the card, which matches equals and keeps the equals and hashCode contract.
     */
    override fun hashCode(): Int = card.hashCode()

    /**
     * Identity is checked first as a shortcut, then the type, then the card with Kotlin's
     * null-aware !=.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is DeviceSetupAnimationFragmentArgs -> false
        this.card != other.card -> false
        else -> true
    }

    companion object {
        /**
         * nameBytes is the byte table that methodName walks to build names of resolved methods for
         * decodeBlocks; keySchedule supplies the inputs for its round keys.
         */
        private val nameBytes = byteArrayOf()
        private val keySchedule = intArrayOf()

        /**
         * lookupBytes serves lookupName in the same way for decodeChars, and encodedChars holds
         * the encoded characters that decodeChars reads from an offset.
         */
        private val lookupBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged to the per-character transform in decodeChars with each position and
         * caller key, so the same inputs always decode to the same string.
         */
        private const val charKey = 721068041711251527L

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSetupAnimationFragmentArgs {
            // Setting the class loader before any read lets the Bundle find the app's Card class
            // when it unparcels the value.
            bundle.classLoader = DeviceSetupAnimationFragmentArgs::class.java.classLoader
            // The key is decoded once for the presence check; the later get decodes it again
            // through a separate decodeChars call.
            val key = decodeChars(
                signOf(ExpandableListView.getPackedPositionForGroup(0)),
                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 5
            ).intern()
            // A missing key and a stored null both end in IllegalArgumentException, each with its
            // own decoded message.
            return when {
                bundle.containsKey(key) -> {
                    // The key is present but Card implements neither interface, so the stored
                    // value cannot be read back the way toBundle wrote it.
                    if (!Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)
                    ) {
                        throw UnsupportedOperationException(ATMCard.Card::class.java.name + decodeChars(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            61 - Process.getGidForName("")
                        ).intern())
                    }
                    // The untyped Bundle.get covers both Parcelable and Serializable storage; the
                    // nullable cast lets a stored null reach the explicit check below.
                    val card = bundle.get(decodeChars(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 4
                    ).intern()) as
                            ATMCard.Card?
                    if (card == null) {
                        // A present key with a null value counts as an invalid argument, not as an
                        // absent one.
                        throw IllegalArgumentException(decodeChars(
                            (Process.myTid() shr 22) + 66,
                            (signOf(ViewConfiguration.getScrollFriction()) - 1).toChar(),
                            66 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ).intern())
                    } else {
                        DeviceSetupAnimationFragmentArgs(card)
                    }
                }
                else -> throw IllegalArgumentException(decodeChars(
                    132 - TextUtils.getTrimmedLength(""),
                    (20629 - KeyEvent.normalizeMetaState(0)).toChar(),
                    78 - signOf(Process.getElapsedCpuTime())
                ).intern())
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceSetupAnimationFragmentArgs {
            // Unlike fromBundle, no class loader is set here, because SavedStateHandle.get does
            // not unparcel through a Bundle.
            val key = decodeChars(
                TextUtils.lastIndexOf("", '0') + 1,
                (-1 - TextUtils.indexOf("", '0')).toChar(),
                4 - KeyEvent.normalizeMetaState(0)
            ).intern()
            // Same decision order as fromBundle: presence, then type support, then a non-null
            // value.
            return when {
                savedStateHandle.contains(key) -> {
                    if (!Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)
                    ) {
                        throw UnsupportedOperationException(ATMCard.Card::class.java.name + decodeChars(
                            4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.indexOf("", "", 0).toChar(),
                            TextUtils.indexOf("", "", 0) + 62
                        ).intern())
                    }
                    // The typed get does an unchecked cast, so a value of the wrong type would
                    // fail only where the card is later used as a Card.
                    val card = savedStateHandle.get<ATMCard.Card?>(decodeChars(
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 4
                    ).intern())
                    if (card == null) {
                        throw IllegalArgumentException(decodeChars(
                            209 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.MeasureSpec.getSize(0).toChar(),
                            64 - TextUtils.lastIndexOf("", '0')
                        ).intern())
                    } else {
                        DeviceSetupAnimationFragmentArgs(card)
                    }
                }
                else -> throw IllegalArgumentException(decodeChars(
                    TextUtils.getCapsMode("", 0, 0) + 132,
                    (20628 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    77 - Color.green(0)
                ).intern())
            }
        }

        /**
         * Maps a Long to -1, 0 or 1; for example signOf(-5L) is -1 and signOf(42L) is 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both tests and gives -1, so only positive floats give 1 and both zero signs
         * give 0.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Calls a method resolved at runtime, unwrapping the cause of any failure.
        private fun invokeResolved(id: Int, arguments: Array<out Any?>, resolve: () -> Any?): Any? {
            // Any failure, from lookup or from the invoked method, passes through the single catch
            // below.
            try {
                // A method already cached for this id skips the resolve lambda, so each lambda
                // runs only when the cache has no entry.
                val method = MethodLookup.cached(id) ?: resolve()
                // The receiver is null, so the resolved method must be static, and the arguments
                // must match the parameter types given in the lambda.
                return (method as Method).invoke(null, *arguments)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException; rethrowing the
                // cause lets callers see the original exception, and the Throwable itself is
                // rethrown when there is no cause.
                throw e.cause ?: e
            }
        }

        // Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel network.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each 32-bit input int yields two 16-bit chars, so a block array of n ints gives 2n
            // output chars, and length must not exceed that.
            val out = CharArray(data.size * 2)
            // Both passes feed each keySchedule entry to the same resolved method id and produce
            // one Int per entry.
            val firstPass = IntArray(keySchedule.size) { position ->
                invokeResolved(-642622809, arrayOf<Any?>(keySchedule[position])) {
                    val first = nameBytes[3]
                    val negated = (-first).toByte()
                    MethodLookup.load(
                        510 - TextUtils.indexOf("", '0'),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 3,
                        ((Process.myPid() shr 22) + 37198).toChar(),
                        1742618425,
                        false,
                        methodName(first, negated, (negated + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Int
            }
            // keys is sized from the first pass and filled from the second, so both passes must
            // produce the same count.
            val keys = IntArray(firstPass.size)
            val secondPass = IntArray(keySchedule.size) { position ->
                invokeResolved(-642622809, arrayOf<Any?>(keySchedule[position])) {
                    val first = nameBytes[3]
                    val negated = (-first).toByte()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    MethodLookup.load(
                        TextUtils.lastIndexOf("", '0', 0) + 512,
                        3 - Color.green(0),
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 37197).toChar(),
                        1742618425,
                        false,
                        methodName(first, negated, (negated + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Int
            }
            // The rounds use keys[0] to keys[15] and the final whitening uses keys[16] and
            // keys[17], so the schedule must give at least 18 entries.
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)
            state.index = 0
            // Each pass reads data[index] and data[index + 1], so the block array needs an even
            // number of ints.
            while (state.index < data.size) {
                // Splits the two ints into high and low 16-bit halves; for example 0x00010002
                // gives chars 0x0001 then 0x0002.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Rebuilding the halves gives back the original int values as the left and right
                // halves of the block.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverse runs on keys once before the rounds and once after them, so keys returns
                // to the same order at the start of every block.
                IntArrayUtils.reverse(keys)
                for (round in 0 until 16) {
                    // One round XORs the left half with its round key, mixes it, combines the
                    // result with the state through the resolved method, and then swaps the
                    // halves.
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val result = invokeResolved(1115630962, arrayOf<Any?>(state, mixed, state, state)) {
                        val first = nameBytes[3]
                        val negated = (-first).toByte()
                        MethodLookup.load(
                            ExpandableListView.getPackedPositionChild(0L) + 536,
                            2 - ImageFormat.getBitsPerPixel(0),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            -65845012,
                            false,
                            methodName((first - 1).toByte(), negated, (negated + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    } as Int
                    // The old right half becomes the new left, and the round result becomes the
                    // new right.
                    state.left = state.right
                    state.right = result
                }
                // Swapping back after sixteen rounds undoes the final round's swap before the last
                // two keys are applied.
                val previousLeft = state.left
                state.left = state.right
                state.right = previousLeft
                // The right half takes keys[16] and the left half takes keys[17], in the reverse
                // of the order the rounds used for the halves.
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high halves free of sign bits, so each output char is exactly 16
                // bits of the result.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reverse(keys)
                // The four chars go to positions 2×index through 2×index+3; for index 0 these are
                // 0 to 3, and for index 2 they are 4 to 7.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // The only change to state.index in the loop comes from this resolved call, so it
                // decides how the loop moves through data.
                invokeResolved(-286704317, arrayOf<Any?>(state, state)) {
                    MethodLookup.load(
                        24 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        6 - KeyEvent.getDeadChar(0, 0),
                        ((Process.myPid() shr 22) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Only the first length chars are kept, which drops any padding in the last block.
            return String(out, 0, length)
        }

        // Builds the name of a runtime-resolved method from the byte table of decodeBlocks.
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            // The first char comes straight from the start value, and each later char adds the
            // next table byte to the running value.
            var value = 101 - first
            // position is pre-incremented before each read, so the first byte read is at second +
            // 5.
            var position = second + 4
            val last = third * 4
            // The name always has third × 4 + 1 chars; for example third of 1 gives five chars.
            val result = CharArray(last + 1)
            var index = -1
            while (true) {
                index++
                result[index] = (value and 0xFF).toChar()
                // The length check comes before the table read, so building the last char reads no
                // byte past it.
                if (index == last) {
                    return String(result)
                }
                position++
                value += nameBytes[position]
            }
        }

        // Decodes a string from the character table, one runtime-resolved transform per character.
        private fun decodeChars(offset: Int, key: Char, length: Int): String {
            // The counter is an object so that the resolved increment method can update it in
            // place through reflection.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.value = 0
            // The first loop turns each encoded char into a Long in two resolved steps; the second
            // loop narrows those Longs to chars.
            while (counter.value < length) {
                val position = counter.value
                // Reads from offset onward, so offset + length must stay within encodedChars.
                val encoded = encodedChars[offset + position]
                // First step: the char code alone is expanded to a Long by a method with an int
                // parameter.
                val expanded = invokeResolved(-723015336, arrayOf<Any?>(encoded.code)) {
                    val first: Byte = 0
                    MethodLookup.load(
                        Color.alpha(0) + 112,
                        6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        1787546822,
                        false,
                        lookupName(first, first.toInt(), first.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Long
                // Second step: the expanded value is combined with the position, charKey and the
                // caller's key char, so the same encoded char can decode differently at each
                // position.
                values[position] = invokeResolved(
                    -1106379734,
                    arrayOf<Any?>(expanded, position.toLong(), charKey, key.code)
                ) {
                    MethodLookup.load(
                        signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 534,
                        2 - TextUtils.indexOf("", '0', 0, 0),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        6396340,
                        false,
                        lookupName(0, 1, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                } as Long
                // The counter only moves forward through this resolved call, which takes the
                // counter holder as both arguments.
                invokeResolved(-1087935850, arrayOf<Any?>(counter, counter)) {
                    val first = lookupBytes[0]
                    MethodLookup.load(
                        TextUtils.indexOf("", "", 0) + 414,
                        KeyEvent.getModifierMetaStateMask().toByte() + 11,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        21696264,
                        false,
                        lookupName(0, first.toInt(), (first - 2).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // The second pass starts the counter again at zero and writes one char for each stored
            // Long.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // Only the low 16 bits survive the Int-to-Char conversion, so any higher bits in
                // the transformed value are dropped.
                chars[counter.value] = values[counter.value].toInt().toChar()
                invokeResolved(-1087935850, arrayOf<Any?>(counter, counter)) {
                    val first = lookupBytes[0]
                    MethodLookup.load(
                        -16776802 - Color.rgb(0, 0, 0),
                        View.MeasureSpec.getMode(0) + 10,
                        Color.blue(0).toChar(),
                        21696264,
                        false,
                        lookupName(0, first.toInt(), (first - 2).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(chars)
        }

        // Builds the name of a runtime-resolved method from the byte table of decodeChars.
        private fun lookupName(first: Byte, second: Int, third: Short): String {
            // The name has third × 4 + 1 chars; for example third of 0 gives a one-character name
            // and reads no table bytes.
            val last = third * 4
            // Each step of first moves the start four bytes further into lookupBytes.
            var position = first * 4 + 4
            // The start value depends on second, so callers with the same first and third but a
            // different second get different names.
            var value = second * 2 + 105
            val result = CharArray(last + 1)
            var index = 0
            while (true) {
                // Only the low byte of the running sum is kept, so table bytes can add or subtract
                // with wraparound.
                result[index] = (value and 0xFF).toChar()
                if (index == last) {
                    return String(result)
                }
                // Unlike methodName, the byte is read before position moves on, so the first byte
                // read is at first × 4 + 4 itself.
                value += lookupBytes[position]
                position++
                index++
            }
        }
    }
}
