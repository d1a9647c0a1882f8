/*
 * Holds one GetFundsAccInfoResponse as navigation arguments and moves it into and out of a Bundle
 * or a SavedStateHandle. toBundle and toSavedStateHandle try the Parcelable path first, then the
 * Serializable path, and otherwise throw UnsupportedOperationException. fromBundle and
 * fromSavedStateHandle check three things before building an instance: that the key is present,
 * that the type is supported and that the value is not null. Every key and error text comes from
 * decodeString or decodeKeyString, which write their result into a one-slot array instead of
 * returning it. Most members also advance private companion counters modulo 128, so that state is
 * shared by all instances and calls.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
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
import com.veldarex.shared.domain.ipsaccount.model.GetFundsAccInfoResponse
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import app.reflect.CharPermuter
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * The only state per instance is the wrapped response. hashCode and component1 both read that
 * value.
 */
class VerifyDetailsFragmentArgs(
    getFunds: GetFundsAccInfoResponse
) :
    NavArgs
{
    // Set once at construction and never reassigned. getFunds, component1, the default of copy and
    // every serialisation path read it.
    private val funds: GetFundsAccInfoResponse = getFunds

    val getFunds: GetFundsAccInfoResponse
        get() {
            // The counters stay in 0..127. For example, with flowTurn 0 the step is 67, flowStep
            // becomes 67 and flowTurn becomes 68, while the returned value is always funds.
            val step = flowTurn + 67
            val next = step % 128
            flowStep = next
            val result = funds
            val turn = next + 1
            flowTurn = turn % 128
            return result
        }

    // Writes funds under a decoded key and returns a new Bundle. The branch is chosen from the
    // declared class of the response, not from the runtime object.
    fun toBundle(): Bundle {
        val result = Bundle()
        // This test depends only on the class, so every call takes the same branch. When the type
        // implements both interfaces, putParcelable wins.
        if (Parcelable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
            val step = flowStep + 37
            flowTurn = step % 128
            val funds = this.funds
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val key = arrayOfNulls<Any>(1)
            // With a positive zoom timeout, compareTo gives 1 and the length is 9. A double-tap
            // timeout below 65536 gives rotation 8. Both are the same as the 245, 9 and 8 passed
            // in the Serializable branch below.
            decodeString(
                245 - Color.red(0),
                charArrayOf(),
                10 - zoomControlsTimeout.compareTo(0L),
                8 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                false,
                key
            )
            // intern() returns the canonical String instance for the decoded key text before it is
            // used as the Bundle key.
            result.putParcelable(
                (key[0] as String).intern(),
                funds as Parcelable
            )
            val turn = flowTurn + 77
            flowStep = turn % 128
            if (turn % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // Reached only when the type is not Parcelable. The cast to Serializable is valid because
        // of this check.
        if (Serializable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
            val funds = this.funds
            val key = arrayOfNulls<Any>(1)
            decodeString(
                Color.blue(0) + 245,
                charArrayOf(),
                KeyEvent.normalizeMetaState(0) + 9,
                Drawable.resolveOpacity(0, 0) + 8,
                false,
                key
            )
            result.putSerializable(
                (key[0] as String).intern(),
                funds as Serializable
            )
            val turn = flowTurn + 45
            flowStep = turn % 128
            return result
        }
        val name = GetFundsAccInfoResponse::class.java.name
        val uptimeMillis = SystemClock.uptimeMillis()
        val message = arrayOfNulls<Any>(1)
        // With uptime above zero the base is 231. lastIndexOf on an empty string gives -1, so the
        // length is 62. The text is reversed, and the class name is put in front of it in the
        // exception message.
        decodeString(
            uptimeMillis.compareTo(0L) + 230,
            charArrayOf(),
            61 - TextUtils.lastIndexOf("", '0'),
            ExpandableListView.getPackedPositionGroup(0L) + 5,
            true,
            message
        )
        throw UnsupportedOperationException(name + (message[0] as String).intern())
    }

    // Mirrors toBundle but stores through SavedStateHandle.set. The same type preference and the
    // same failure exception apply.
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
            val step = flowStep + 51
            flowTurn = step % 128
            val funds = this.funds
            val minVolume = AudioTrack.getMinVolume()
            val key = arrayOfNulls<Any>(1)
            // getMinVolume is compared with zero to give an offset of -1, 0 or 1 for the base.
            // indexOf on an empty string returns -1, which makes the rotation 8.
            decodeString(
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 245,
                charArrayOf(),
                8 - android.os.Process.getGidForName(""),
                7 - TextUtils.indexOf("", '0', 0, 0),
                false,
                key
            )
            result.set(
                (key[0] as String).intern(),
                funds as Parcelable
            )
            return result
        }
        if (Serializable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
            val step = flowStep + 75
            flowTurn = step % 128
            val funds = this.funds
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val key = arrayOfNulls<Any>(1)
            // A packed position of 0 is a group position, so getPackedPositionChild gives -1 and
            // the base is 245. Elapsed time above zero gives length 9, and the empty trimmed
            // length gives rotation 8.
            decodeString(
                244 - ExpandableListView.getPackedPositionChild(0L),
                charArrayOf(),
                10 - elapsedRealtime.compareTo(0L),
                8 - TextUtils.getTrimmedLength(""),
                false,
                key
            )
            result.set(
                (key[0] as String).intern(),
                funds as Serializable
            )
            val turn = flowTurn + 77
            flowStep = turn % 128
            return result
        }
        val name = GetFundsAccInfoResponse::class.java.name
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val message = arrayOfNulls<Any>(1)
        // With a positive zoom timeout the base is 231. With a key repeat delay below 65536 the
        // length is 62, which matches the failure text of toBundle.
        decodeString(
            232 - zoomControlsTimeout.compareTo(0L),
            charArrayOf(),
            62 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            KeyEvent.keyCodeFromString("") + 5,
            true,
            message
        )
        throw UnsupportedOperationException(name + (message[0] as String).intern())
    }

    // Builds a decoded prefix, then the response's own string form, then a decoded suffix.
    override fun toString(): String {
        val funds = this.funds
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.indexOf("", "", 0) + 238,
            charArrayOf(),
            Color.argb(0, 0, 0, 0) + 35,
            20 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            false,
            prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(funds)
        val suffix = arrayOfNulls<Any>(1)
        // getMirror leaves '0' unchanged, so the length is 49 - 48 = 1 and the one source char is
        // read. A rotation of 1 on a one-char array copies that char back in place, which leaves
        // the result unchanged.
        decodeString(
            180 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            charArrayOf('\u0000'),
            49 - AndroidCharacter.getMirror('0').code,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
            false,
            suffix
        )
        val text = builder.append((suffix[0] as String).intern()).toString()
        val step = flowStep + 59
        flowTurn = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    // The result is the response's hashCode. The counter updates do not affect it.
    override fun hashCode(): Int {
        val step = flowTurn + 73
        flowStep = step % 128
        val hash = funds.hashCode()
        val turn = flowTurn + 45
        flowStep = turn % 128
        return hash
    }

    // The counter steps do not change what is compared. Only the identity test, the type test and
    // the equality of funds decide the result.
    override fun equals(other: Any?): Boolean {
        val step = flowStep + 7
        var next = step % 128
        flowTurn = next
        if (this === other) return true
        // An object of any other type, or null, falls through to this branch.
        if (other !is VerifyDetailsFragmentArgs) {
            next += 109
            flowStep = next % 128
            return false
        }
        if (this.funds != other.funds) {
            val turn = flowStep + 1
            flowTurn = turn % 128
            return turn % 2 != 0
        }
        return true
    }

    // Without an argument, the new instance gets the same response reference as this one. No copy
    // of the response is made.
    fun copy(getFunds: GetFundsAccInfoResponse = this.funds): VerifyDetailsFragmentArgs {
        val args = VerifyDetailsFragmentArgs(getFunds)
        val step = flowTurn + 89
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    // Supports destructuring declarations and yields the same value as getFunds.
    operator fun component1(): GetFundsAccInfoResponse {
        val step = flowTurn + 51
        val next = step % 128
        flowStep = next
        val result = funds
        val turn = next + 89
        flowTurn = turn % 128
        return result
    }

    // All counters and keys here are static. Every instance and every call on the class reads and
    // advances them.
    companion object {
        /**
         * Assigned in the init block through initCharKey. It is passed as the second int argument
         * to the first reflective helper in decodeString.
         */
        private var charKey: Int = 0
        /**
         * Read by buildName only when its width argument is above zero. The calls shown pass zero,
         * so this array is not read.
         */
        private val nameBytes = byteArrayOf()
        /**
         * 77 and 3 equals 1, so decodeString passes seed 1 and count 0 to buildName for its second
         * helper.
         */
        private val nameSeed = 77
        private var decodeTurn = 0
        private var decodeStep = 1
        private var flowTurn = 0
        private var flowStep = 1
        private var initTurn = 0
        private var initStep = 1

        private val memberNameBytes = byteArrayOf()
        private val memberNameSeed = 221
        private var keyTurn = 0
        private var keyStep = 1
        private var readTurn = 0
        private var readStep = 1
        /**
         * Passed unchanged to the per-char helper of decodeKeyString. A copy XORed with a fixed
         * constant is what CharPermuter.expand receives.
         */
        private var stringKey = 4559302154247829040L

        /**
         * Runs once when the class loads, before any decode call, so charKey holds its value by
         * the time decodeString reads it.
         */
        init {
            initCharKey()
            val step = initStep + 77
            initTurn = step % 128
        }

        private fun initCharKey() {
            charKey = -1215772512
        }

        /**
         * Restores an instance from a Bundle. It throws IllegalArgumentException when the key is
         * missing or the value is null, and UnsupportedOperationException when the type is neither
         * Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyDetailsFragmentArgs {
            // Setting the class loader lets the Bundle resolve the app's own response class when
            // it unparcels the value.
            bundle.setClassLoader(VerifyDetailsFragmentArgs::class.java.classLoader)
            val key = arrayOfNulls<Any>(1)
            decodeKeyString(TextUtils.indexOf("", "", 0), charArrayOf(), key)
            // indexOf of an empty string gives offset 0. getMirror('0') minus 48 below also gives
            // 0, so the presence check and the read use the same offset.
            if (!bundle.containsKey((key[0] as String).intern())) {
                val message = arrayOfNulls<Any>(1)
                decodeKeyString(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // This mirrors the type preference of toBundle. Only a type that is neither Parcelable
            // nor Serializable reaches the throw.
            if (!Parcelable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
                val step = readTurn + 89
                readStep = step % 128
                if (step % 2 == 0) {
                    Serializable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)
                    throw ArithmeticException("/ by zero")
                }
                if (!Serializable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
                    val name = GetFundsAccInfoResponse::class.java.name
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val message = arrayOfNulls<Any>(1)
                    decodeKeyString(1 - zoomControlsTimeout.compareTo(0L), charArrayOf(), message)
                    throw UnsupportedOperationException(name + (message[0] as String).intern())
                }
            }
            val valueKey = arrayOfNulls<Any>(1)
            decodeKeyString(AndroidCharacter.getMirror('0').code - 48, charArrayOf(), valueKey)
            // A present key that maps to null is rejected below, so a constructed instance never
            // wraps null.
            val getFunds = bundle.get((valueKey[0] as String).intern()) as GetFundsAccInfoResponse?
            if (getFunds == null) {
                val message = arrayOfNulls<Any>(1)
                decodeKeyString(Drawable.resolveOpacity(0, 0), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            val args = VerifyDetailsFragmentArgs(getFunds)
            val turn = readTurn + 67
            readStep = turn % 128
            if (turn % 2 == 0) {
                throw NullPointerException()
            }
            return args
        }

        /**
         * Same checks as fromBundle, read through SavedStateHandle.contains and get.
         */
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): VerifyDetailsFragmentArgs {
            val step = readStep + 101
            readTurn = step % 128
            // Kotlin masks Int shift counts to five bits, so shr 55 shifts by 23. Both branches
            // give offset 0 when the maximum fling velocity is below 65536.
            val keyOffset = if (step % 2 != 0) {
                ViewConfiguration.getMaximumFlingVelocity() shr 55
            } else {
                ViewConfiguration.getMaximumFlingVelocity() shr 16
            }
            val key = arrayOfNulls<Any>(1)
            decodeKeyString(keyOffset, charArrayOf(), key)
            // A missing key is reported before any type check, so an absent value never reaches
            // get.
            if (!savedStateHandle.contains((key[0] as String).intern())) {
                val message = arrayOfNulls<Any>(1)
                decodeKeyString(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
                val turn = readTurn + 97
                readStep = turn % 128
                if (!Serializable::class.java.isAssignableFrom(GetFundsAccInfoResponse::class.java)) {
                    val name = GetFundsAccInfoResponse::class.java.name
                    val message = arrayOfNulls<Any>(1)
                    decodeKeyString(KeyEvent.getDeadChar(0, 0), charArrayOf(), message)
                    throw UnsupportedOperationException(name + (message[0] as String).intern())
                }
            }
            val valueKey = arrayOfNulls<Any>(1)
            decodeKeyString(android.os.Process.myTid() shr 22, charArrayOf(), valueKey)
            val getFunds = savedStateHandle.get<GetFundsAccInfoResponse>((valueKey[0] as String).intern())
            if (getFunds == null) {
                val message = arrayOfNulls<Any>(1)
                decodeKeyString(TextUtils.getTrimmedLength(""), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            return VerifyDetailsFragmentArgs(
                getFunds = getFunds
            )
        }

        // Decodes a string through reflectively resolved helpers; the result is stored in out[0].
        private fun decodeString(
            base: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // state carries index and value through the loop, and later the rotation shift. The
            // same object is passed to the second reflective helper as both of its arguments.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop increments state.index itself. The loop ends only if the helper
            // invoked with state moves it forward.
            while (state.index < length) {
                val step = decodeStep + 125
                decodeTurn = step % 128
                state.value = source[state.index].code
                // Each output char starts as base plus the source char code. For example, base 245
                // with a source code of 3 gives 248, before the helper replaces it.
                chars[state.index] = (base + state.value).toChar()
                val position = state.index
                val current = chars[position]
                val key = charKey
                // The Method is looked up by a fixed id and built through resolve only when that
                // lookup returns null. The helper receives the char code and charKey and returns
                // the final char.
                val decoded = try {
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val seed = 0.toByte()
                        val count = seed
                        method = MethodLookup.resolve(
                            448 - View.combineMeasuredStates(0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (KeyEvent.normalizeMetaState(0) + 59491).toChar(),
                            -1656254702,
                            false,
                            buildName(seed.toInt(), count.toInt(), count.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val seed = (nameSeed and 3).toByte()
                        val count = (seed - 1).toByte()
                        method = MethodLookup.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 508,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 22441).toChar(),
                            1554761600,
                            false,
                            buildName(seed.toInt(), count.toInt(), count.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must lie between 1 and length or arraycopy throws.
            // For example, "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reverses after any rotation, so the order of the two steps matters. For example,
            // "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val step = decodeTurn + 125
                decodeStep = step % 128
                while (state.index < length) {
                    val turn = decodeTurn + 5
                    decodeStep = turn % 128
                    if (turn % 2 == 0) {
                        // the index computation of this branch divides by zero
                        throw ArithmeticException("/ by zero")
                    }
                    // The helper call below must advance state.index here as well, or this loop
                    // never ends.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            val seed = (nameSeed and 3).toByte()
                            val count = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                507 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3,
                                ((ViewConfiguration.getTouchSlop() shr 8) + 22441).toChar(),
                                1554761600,
                                false,
                                buildName(seed.toInt(), count.toInt(), count.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Decodes a key string through reflectively resolved helpers; the result is stored in out[0].
        private fun decodeKeyString(offset: Int, source: CharArray, out: Array<Any?>) {
            // state starts at index 4. The first four chars of the expanded array are never
            // overwritten, so they serve as the mask that every later position reads.
            val state = CharPermuter()
            // expand must return at least four chars, or the String built at the end of this
            // method has a negative length.
            val chars = CharPermuter.expand(stringKey xor 0xda446ec43d8e9a58uL.toLong(), source, offset)
            state.index = 4
            val step = keyTurn + 13
            keyStep = step % 128
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with one of the first four chars, chosen by its index modulo
                // 4. For example, index 6 uses chars[2] and passes shift 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val shift = state.offset.toLong()
                val key = stringKey
                val decoded = try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val seed = 0.toByte()
                        val count = seed
                        method = MethodLookup.resolve(
                            Color.blue(0) + 106,
                            6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (View.resolveSize(0, 0) + 53785).toChar(),
                            1294041955,
                            false,
                            buildMemberName(seed.toInt(), count.toInt(), (count - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, shift, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            61 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            54 - AndroidCharacter.getMirror('0').code,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val turn = keyStep + 71
                keyTurn = turn % 128
            }
            // The four mask chars are dropped, so a seven-char array yields a three-char result.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Fills a byte array of size 1 - 3 * width from value, adding nameBytes entries as it
         * goes. With width 0 it returns one char, and nameBytes is not read.
         */
        private fun buildName(seed: Int, count: Int, width: Int): String {
            var index = 3 - count * 3
            var value = 99 - seed
            val size = width * 3
            val source = nameBytes
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += source[index]
            }
        }

        /**
         * Works like buildName with steps of 2 instead of 3. With count 0 the loop stores one byte
         * and returns before memberNameBytes is indexed.
         */
        private fun buildMemberName(seed: Int, count: Int, offset: Int): String {
            var value = 67 - seed * 2
            var index = offset + 4
            val size = count * 2
            val source = memberNameBytes
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var position = -1
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
            }
        }
    }

}
