/*
 * Carries two navigation arguments, a DtTemp2 and a DsChqBook, and converts them to and from a
 * Bundle or a SavedStateHandle. Writing goes through toBundle and toSavedStateHandle, which choose
 * the Parcelable or Serializable form for each value and get their key strings from decodeGrid.
 * Reading goes through fromBundle and fromSavedStateHandle, which get keys and error texts from
 * decodeTable and decodeStream. Each decoder runs its steps through java.lang.reflect.Method
 * objects from MethodLookup: it takes the one returned for an integer id and, when that is null,
 * resolves one by a name that methodName or companionMethodName builds. Counter pairs in the
 * companion hold values from 0 to 127, are updated by the public members and are shared by all
 * instances.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import app.reflect.IntHolder
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookData
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Holds an immutable pair of required, non-null arguments. Instances compare and hash by these two
 * values, as a data class would, and copy, component1 and component2 follow the same pattern.
 */
class ConfirmChequeBookDetailsFragmentArgs(
    numberOfLeaves: ChequeBookData.DsChqBook.DtTemp2,
    dsChequeBook: ChequeBookData.DsChqBook
) : NavArgs {
    /**
     * These backing fields are what the getters, equals, hashCode, copy, the components and both
     * serializers read. The public properties below are not used for that.
     */
    private val _numberOfLeaves: ChequeBookData.DsChqBook.DtTemp2 = numberOfLeaves
    private val _dsChequeBook: ChequeBookData.DsChqBook = dsChequeBook

    val numberOfLeaves: ChequeBookData.DsChqBook.DtTemp2
        get() {
            // Each read moves the shared counters on: flowStateB becomes (flowStateA + 41) mod
            // 128. From the starting flowStateA of 0 that gives 41. The value is returned only
            // when this sum is odd.
            val step = flowStateA + 41
            flowStateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return _numberOfLeaves
        }

    val dsChequeBook: ChequeBookData.DsChqBook
        get() {
            // Follows the same counter scheme as numberOfLeaves with 123 as the step. The field is
            // read before the parity check and returned only when the sum is odd.
            val step = flowStateA + 123
            flowStateB = step % 128
            val value = _dsChequeBook
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * Builds a Bundle that holds both arguments. For each value the Parcelable check comes first,
     * so a type that implements both interfaces is stored with putParcelable. A type that is
     * neither ends the call with UnsupportedOperationException, whose text is the class name
     * followed by a message from decodePairs. The keys come from decodeGrid and are interned, so
     * equal keys are the same String instance across calls.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        val leavesStep: Int
        // When DtTemp2 is not Parcelable, only the Serializable path is left. If DtTemp2 is not
        // Serializable either, neither put method can store it, so the call fails here before
        // anything is written.
        if (!Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)) {
            if (!Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)) {
                val name = ChequeBookData.DsChqBook.DtTemp2::class.java.name
                val builder = StringBuilder().append(name)
                // TextUtils.indexOf returns the start index for an empty needle, which is 0 here.
                // The message therefore keeps 62 decoded characters.
                val messageLength = TextUtils.indexOf("", "", 0) + 62
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodePairs(messageLength, encoded, out)
                val message = builder.append((out[0] as String).intern())
                throw UnsupportedOperationException(message.toString())
            }
            val leaves = _numberOfLeaves
            val encoded = charArrayOf()
            // The jump-tap timeout is far below 65536, so shifting it right by 16 gives 0 and
            // keyLength is 16. uptimeMillis is positive once the device has booted, which makes
            // shift 62. That is the same (16, 62) pair the Parcelable branch uses, so both
            // branches write the leaves under one key.
            val keyLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 16
            val uptimeMillis = SystemClock.uptimeMillis()
            val shift = (63 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(encoded, keyLength, shift, out)
            // This cast cannot fail, because the Serializable check above already passed for
            // DtTemp2.
            result.putSerializable((out[0] as String).intern(), leaves as Serializable)
            // This branch's counter step is stored in leavesStep, and flowStateA takes it mod 128
            // after the if.
            leavesStep = flowStateB + 37
        } else {
            val leaves = _numberOfLeaves
            val encoded = charArrayOf()
            // Color.alpha(0) is 0 and AudioTrack.getMaxVolume() is positive, so keyLength is 16
            // and shift is 62. These match the Serializable branch.
            val keyLength = 16 - Color.alpha(0)
            val maxVolume = AudioTrack.getMaxVolume()
            val shift = (63 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(encoded, keyLength, shift, out)
            result.putParcelable((out[0] as String).intern(), leaves as Parcelable)
            leavesStep = flowStateB + 15
        }
        flowStateA = leavesStep % 128
        // The book is checked only after the leaves are already in the Bundle. Each of its two
        // storing branches returns the finished Bundle directly.
        if (Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)) {
            val book = _dsChequeBook
            val encoded = charArrayOf()
            // An empty needle in TextUtils.indexOf yields 0, so keyLength is 14. With positive CPU
            // time, shift is 59 - 1 = 58.
            val keyLength = 14 - TextUtils.indexOf("", "")
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val shift = (59 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(encoded, keyLength, shift, out)
            result.putParcelable((out[0] as String).intern(), book as Parcelable)
            return result
        }
        if (Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)) {
            val step = flowStateB + 1
            flowStateA = step % 128
            val book = _dsChequeBook
            val encoded = charArrayOf()
            // resolveSizeAndState with size 0 and an unspecified spec returns 0, so keyLength is
            // 14. A positive uptime gives 1 + 57 = 58. That is the same (14, 58) pair as the
            // Parcelable branch, so the book key does not depend on which interface it implements.
            val keyLength = View.resolveSizeAndState(0, 0, 0) + 14
            val uptimeMillis = SystemClock.uptimeMillis()
            val shift = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 57).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(encoded, keyLength, shift, out)
            result.putSerializable((out[0] as String).intern(), book as Serializable)
            return result
        }
        // This point is reached only when DsChqBook is neither Parcelable nor Serializable. The
        // leaves are already in the Bundle, but the Bundle is never returned.
        val name = ChequeBookData.DsChqBook::class.java.name
        val builder = StringBuilder().append(name)
        // getMaxKeyCode is far below 65536, so the shift gives 0 and the message length stays 62.
        val messageLength = 62 - (KeyEvent.getMaxKeyCode() shr 16)
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodePairs(messageLength, encoded, out)
        val message = builder.append((out[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
    }

    /**
     * Does the same work as toBundle, but for a SavedStateHandle. It applies the same type checks
     * in the same order and derives its keys through decodeGrid with the same length and shift
     * pairs. set accepts either kind of value, so the branches differ only in the cast they apply
     * and in how they compute the key parameters.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)) {
            val step = flowStateA + 7
            flowStateB = step % 128
            val leaves = _numberOfLeaves
            val encoded = charArrayOf()
            // getOffsetAfter on empty text at offset 0 returns 0, and resolveSizeAndState(0, 0, 0)
            // is 0. That gives key length 16 and shift 62, the leaves key that toBundle uses.
            val keyLength = TextUtils.getOffsetAfter("", 0) + 16
            val shift = (View.resolveSizeAndState(0, 0, 0) + 62).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(encoded, keyLength, shift, out)
            result.set((out[0] as String).intern(), leaves as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)) {
                val name = ChequeBookData.DsChqBook.DtTemp2::class.java.name
                val builder = StringBuilder().append(name)
                // PointF.length(0, 0) is 0.0, so its sign is 0 and the message keeps 62 decoded
                // characters.
                val pointLength = PointF.length(0.0f, 0.0f)
                val messageLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 62
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodePairs(messageLength, encoded, out)
                val message = builder.append((out[0] as String).intern())
                throw UnsupportedOperationException(message.toString())
            }
            val leaves = _numberOfLeaves
            val encoded = charArrayOf()
            // The scroll-bar fade duration is below 65536, so keyLength is 16. A positive uptime
            // gives shift 62, which matches the Parcelable branch.
            val keyLength = 16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val uptimeMillis = SystemClock.uptimeMillis()
            val shift = (63 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(encoded, keyLength, shift, out)
            result.set((out[0] as String).intern(), leaves as Serializable)
            val step = flowStateB + 13
            flowStateA = step % 128
        }
        // The book's key is derived by one of two branches chosen by the parity of flowStateA +
        // 51. The odd branch, for thread ids below 4194304, gives length 14 and shift 58, the same
        // as the other book writers.
        if (Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)) {
            val step = flowStateA + 51
            flowStateB = step % 128
            if (step % 2 == 0) {
                val book = _dsChequeBook
                val encoded = charArrayOf()
                val keyLength = (Process.myTid() shr 24) + 32
                val shift = (14 - (Process.myTid() - 21)).toByte()
                val out = arrayOfNulls<Any>(1)
                decodeGrid(encoded, keyLength, shift, out)
                result.set((out[0] as String).intern(), book as Parcelable)
                return result
            }
            val book = _dsChequeBook
            val encoded = charArrayOf()
            val keyLength = 14 - (Process.myTid() shr 22)
            val shift = (58 - (Process.myTid() shr 22)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(encoded, keyLength, shift, out)
            result.set((out[0] as String).intern(), book as Parcelable)
            return result
        }
        if (Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)) {
            val book = _dsChequeBook
            val encoded = charArrayOf()
            // getCapsMode with no requested modes returns 0, and getMaxKeyCode shifted right by 16
            // is 0. So the key uses length 14 and shift 58.
            val keyLength = TextUtils.getCapsMode("", 0, 0) + 14
            val shift = ((KeyEvent.getMaxKeyCode() shr 16) + 58).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeGrid(encoded, keyLength, shift, out)
            result.set((out[0] as String).intern(), book as Serializable)
            return result
        }
        val name = ChequeBookData.DsChqBook::class.java.name
        val builder = StringBuilder().append(name)
        // The four-argument indexOf returns start, 0, for an empty needle, so the failure text
        // keeps 62 decoded characters.
        val messageLength = TextUtils.indexOf("", "", 0, 0) + 62
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodePairs(messageLength, encoded, out)
        val message = builder.append((out[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
    }

    /**
     * Renders both arguments between three decoded texts: a prefix from decodePairs, a separator
     * from decodeGrid, and a suffix from decodePairs over the two literal chars. The two values go
     * through StringBuilder.append(Any?), so their own toString decides how they appear.
     */
    override fun toString(): String {
        val leaves = _numberOfLeaves
        val book = _dsChequeBook
        val uptimeMillis = SystemClock.uptimeMillis()
        // With uptime positive, the prefix keeps 52 decoded characters.
        val prefixLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 51
        val prefix = charArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decodePairs(prefixLength, prefix, prefixOut)
        val head = (prefixOut[0] as String).intern()
        val builder = StringBuilder(head).append(leaves)
        val separator = charArrayOf()
        // getOffsetBefore on empty text at 0 is 0, and lastIndexOf over an empty range is -1. So
        // the separator has length 15 and shift 51. Being odd, its last char takes decodeGrid's
        // single-char path.
        val separatorLength = 15 - TextUtils.getOffsetBefore("", 0)
        val separatorShift = (TextUtils.lastIndexOf("", '0', 0, 0) + 52).toByte()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeGrid(separator, separatorLength, separatorShift, separatorOut)
        val body = builder.append((separatorOut[0] as String).intern()).append(book)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // getPackedPositionForGroup(0) packs the group type and position 0 into 0, so its sign is
        // 0 and suffixLength is 1. decodePairs decodes both literal chars but keeps only the
        // first.
        val suffixLength = 1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val suffix = charArrayOf('\u37de', '\u13c7')
        val suffixOut = arrayOfNulls<Any>(1)
        decodePairs(suffixLength, suffix, suffixOut)
        val text = body.append((suffixOut[0] as String).intern()).toString()
        // The counter update happens after the text is built, so it cannot affect the returned
        // string.
        val step = flowStateB + 109
        flowStateA = step % 128
        return text
    }

    /**
     * Combines the two hash codes as 31 * leaves + book. For example, hash codes 3 and 5 give 98.
     * Objects that equals treats as equal therefore share a hash, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        val entryStep = flowStateB + 93
        flowStateA = entryStep % 128
        val hash = _numberOfLeaves.hashCode() * 31 + _dsChequeBook.hashCode()
        // flowStateA is assigned twice in this method, and the second value replaces the first.
        // The hash is returned only when the second sum is even.
        val step = flowStateB + 99
        flowStateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * Returns true for the same instance. It returns false for null or any object that is not this
     * class. Otherwise both fields are compared with their own equals, leaves first, and the book
     * is compared only when the leaves match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = flowStateB + 19
            flowStateA = step % 128
            val next = flowStateA + 55
            flowStateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        // The smart cast after the is check lets the private fields of the other instance be read
        // directly.
        if (other is ConfirmChequeBookDetailsFragmentArgs) {
            if (_numberOfLeaves != other._numberOfLeaves) {
                val step = flowStateB + 33
                flowStateA = step % 128
                return false
            }
            if (_dsChequeBook != other._dsChequeBook) {
                val step = flowStateB + 105
                flowStateA = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return false
            }
            return true
        }
        return false
    }

    /**
     * The defaults are the current fields. copy() with no arguments builds a separate but equal
     * instance, and copy(dsChequeBook = x) replaces only the book.
     */
    fun copy(
        numberOfLeaves: ChequeBookData.DsChqBook.DtTemp2 = this._numberOfLeaves,
        dsChequeBook: ChequeBookData.DsChqBook = this._dsChequeBook
    ): ConfirmChequeBookDetailsFragmentArgs {
        val args = ConfirmChequeBookDetailsFragmentArgs(numberOfLeaves, dsChequeBook)
        val step = flowStateA + 89
        flowStateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * This is the second destructuring component, so val (leaves, book) = args binds the book
     * here. The counter update runs before the field read.
     */
    operator fun component2(): ChequeBookData.DsChqBook {
        val step = flowStateB + 55
        flowStateA = step % 128
        val value = _dsChequeBook
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * This is the first destructuring component, returning the leaves. Like the getters, it
     * returns only when the counter sum, here flowStateB + 119, has the parity this branch
     * expects.
     */
    operator fun component1(): ChequeBookData.DsChqBook.DtTemp2 {
        val step = flowStateB + 119
        flowStateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return _numberOfLeaves
    }

    /**
     * Holds the shared counters and key material, the four decoders that turn stored data into key
     * and message strings, the two name builders for reflective lookups, and the two factory
     * methods.
     */
    companion object {
        /**
         * This array is the byte source that methodName reads from, and decodeGrid uses its size
         * when building one lookup name.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 23
        /**
         * cipherStateA and cipherStateB are updated only by decodePairs and decodeGrid. Each step
         * stores a sum mod 128, and decodeGrid's final pass reads its parity.
         */
        private var cipherStateA = 0
        private var cipherStateB = 1
        /**
         * flowStateA and flowStateB are used only by the instance members. They are shared by
         * every instance, so the branch one call takes can depend on calls made earlier on other
         * instances.
         */
        private var flowStateA = 0
        private var flowStateB = 1
        /**
         * initStateA and initStateB are touched only by the init block below.
         */
        private var initStateA = 0
        private var initStateB = 1
        /**
         * The grid table and the key chars start empty or zero. initKeys fills them from the init
         * block before any member can run, and decodePairs and decodeGrid read them.
         */
        private var gridTable: CharArray? = null
        private var gridKey = '\u0000'
        private var pairKeyA = '\u0000'
        private var pairKeyB = '\u0000'
        private var pairKeyC = '\u0000'
        private var pairKeyD = '\u0000'

        /**
         * This block runs in declaration order with the property initializers. The fields declared
         * above are already set when it runs, and those declared below are not yet. initKeys
         * touches only the fields above.
         */
        init {
            initKeys()
            val step = initStateA + 19
            initStateB = step % 128
        }

        /**
         * These are the counterparts for the companion's own code. companionNameBytes feeds
         * companionMethodName and one lookup in decodeStream. The companionCipherState pair
         * belongs to decodeTable and decodeStream, and the companionFlowState pair to the two
         * factory methods.
         */
        private val companionNameBytes = byteArrayOf()
        private val companionNameSeed = 127
        private var companionCipherStateA = 0
        private var companionCipherStateB = 1
        private var companionFlowStateA = 0
        private var companionFlowStateB = 1
        /**
         * decodeTable reads longTable at offset plus position and passes longKey to its mixing
         * call unchanged for every character.
         */
        private val longTable = charArrayOf()
        private val longKey = -3320422333956355535L
        /**
         * decodeStream folds these three keys into every output char, after XORing each with the
         * same 64-bit constant. Because they never change, together they act as one fixed mask.
         */
        private val streamKeyA = 4970463725918451325L
        private val streamKeyB = -1873447299
        private val streamKeyC = '\u4068'

        /**
         * Sets the grid table, gridKey and the four pair keys. It must run before decodePairs or
         * decodeGrid, which read these fields, and the companion init block runs it once.
         */
        private fun initKeys() {
            gridTable = charArrayOf()
            gridKey = '\u0cf3'
            pairKeyB = '\u5e3c'
            pairKeyD = '\u7e27'
            pairKeyA = '\u6ef5'
            pairKeyC = '\u390c'
        }

        // Decodes char pairs through 16 reflective rounds and keeps the first `length` chars.
        private fun decodePairs(length: Int, encoded: CharArray, out: Array<Any?>) {
            // holder.index walks encoded two chars at a time, so encoded needs an even size or the
            // last pass reads past its end. length must not exceed that size either, or the String
            // constructor at the end throws IndexOutOfBoundsException.
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val pair = CharArray(2)
            // Nothing in this loop body changes holder.index except the reflective call at its
            // end, which receives holder twice. The loop depends on that call to move the index
            // forward.
            while (holder.index < encoded.size) {
                val step = cipherStateA + 59
                cipherStateB = step % 128
                pair[0] = encoded[holder.index]
                pair[1] = encoded[holder.index + 1]
                // sum restarts at 58224 for every pair and drops by 40503 after each of the 16
                // rounds, so each pair goes through the same schedule of sums.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The round input is taken from the left half: its code plus sum, XORed with
                    // its code shifted left by 4, plus a key char derived from pairKeyA through a
                    // fixed XOR and truncation to 16 bits.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (pairKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyC = pairKeyC
                    // The new right half comes from the four-int Method with id -1840227751. It is
                    // called with the old right half, the mixed value, the left half shifted right
                    // by 5, and pairKeyC.
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyC.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            // This runs only when nothing is stored for the id. With ordinary
                            // platform values the fling velocity and fading-edge length give 0
                            // when shifted, and convertQuartSecToDecDegrees(0) is 0.0. So the
                            // offset, length and key are 392, 10 and 52783, and the name is the
                            // one char methodName builds.
                            val nameOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 392
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10
                            val nameKey = (52783 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            method = MethodLookup.resolve(
                                nameOffset, nameLength, nameKey, 742145991, false,
                                methodName(first, second, (second - 3).toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // and this unwraps it so the caller sees the original. A failure without a
                        // cause, such as a ClassCastException on the result, is rethrown as it is.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val leftValue = pair[0]
                    // The second half-round has the same shape with the roles swapped. It uses the
                    // new right half with pairKeyB and pairKeyD and calls the same method id, and
                    // its result becomes the new left half.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (pairKeyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyD = pairKeyD
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyD.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = leftValue.code
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            // The same cache-miss parameters are reached through other calls.
                            // getMinVolume is 0.0, so the offset is 392. getMirror('0') returns
                            // '0', whose code is 48, and 48 + 52735 gives 52783.
                            val nameOffset = 392 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10
                            val nameKey = (AndroidCharacter.getMirror('0').code + 52735).toChar()
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            method = MethodLookup.resolve(
                                nameOffset, nameLength, nameKey, 742145991, false,
                                methodName(first, second, (second - 3).toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // The sum steps down by 40503 only after both halves are updated, so the two
                    // half-rounds of a round see the same sum.
                    sum -= 40503
                    round++
                    val next = cipherStateB + 65
                    cipherStateA = next % 128
                }
                // Each pair is written back to the positions it was read from, so decoded matches
                // encoded in size and order.
                decoded[holder.index] = pair[0]
                decoded[holder.index + 1] = pair[1]
                try {
                    // The pair index is advanced by the two-argument Method with id 874239138,
                    // which receives holder as both arguments.
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // elapsedRealtime is positive after boot, so the offset is 408.
                        // complexToFraction and complexToFloat of 0 are both 0.0, which gives
                        // length 6 and key char 0.
                        val nameOffset = 409 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameLength = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val complexFloat = TypedValue.complexToFloat(0)
                        val nameKey = (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, -1971867332, false,
                            methodName(first, second, second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. This is what lets toString decode a two-char
            // block and use one char of it.
            out[0] = String(decoded, 0, length)
        }

        // Decodes `length` chars by looking pairs up in a square character grid.
        private fun decodeGrid(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Apart from index, first and second, this method only reads the row and column fields
            // of fields, and it rewrites the columns in the same-row case. The reflective calls
            // below receive fields several times as arguments.
            val fields = ParsedFields()
            // The method works on a local copy: gridTable itself is never reassigned, so every
            // call converts the stored table again before using it.
            var table = gridTable
            if (table != null) {
                val step = cipherStateB + 7
                cipherStateA = step % 128
                val size: Int
                val expanded: CharArray
                var position: Int
                if (step % 2 != 0) {
                    size = table.size
                    expanded = CharArray(size)
                    position = 1
                } else {
                    size = table.size
                    expanded = CharArray(size)
                    position = 0
                }
                // Each table char goes through the one-int Method with id 1367257159 and is stored
                // at the same position in expanded.
                while (position < size) {
                    val entry = table[position]
                    val converted = try {
                        val args = arrayOf<Any?>(entry.code)
                        var method: Any? = MethodLookup.cached(1367257159)
                        if (method == null) {
                            // On a cache miss, combineMeasuredStates(0, 0) is 0, the empty-needle
                            // indexOf is 0, and the scroll-bar size shifted right by 8 is 0. The
                            // parameters are therefore 320, 6 and 3213.
                            val nameOffset = View.combineMeasuredStates(0, 0) + 320
                            val nameLength = TextUtils.indexOf("", "", 0) + 6
                            val nameKey = ((ViewConfiguration.getScrollBarSize() shr 8) + 3213).toChar()
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            method = MethodLookup.resolve(
                                nameOffset, nameLength, nameKey, -283978279, false,
                                methodName(first, second, (second - 2).toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    expanded[position] = converted
                    position++
                }
                table = expanded
            }
            val keyChar = gridKey
            // The grid width is gridKey passed through the same conversion as the table chars.
            // Every position below is computed as row * width + column.
            val width = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method: Any? = MethodLookup.cached(1367257159)
                if (method == null) {
                    val nameOffset = Color.alpha(0) + 320
                    // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format, so the length
                    // is 6. With alpha(0) at 0 and the long-press timeout shifted to 0, this
                    // matches the loop above.
                    val nameLength = 5 - ImageFormat.getBitsPerPixel(0)
                    val nameKey = (3213 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    method = MethodLookup.resolve(
                        nameOffset, nameLength, nameKey, -283978279, false,
                        methodName(first, second, (second - 2).toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last char has no partner and is decoded alone by subtracting
            // shift. For example, the length of 15 used in toString pairs positions 0 to 13 and
            // shifts position 14.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // A length of 0 or 1 skips the pair loop entirely.
            if (pairedLength > 1) {
                fields.index = 0
                while (fields.index < pairedLength) {
                    val step = cipherStateB + 83
                    cipherStateA = step % 128
                    fields.first = encoded[fields.index]
                    fields.second = encoded[fields.index + 1].code
                    // A pair of two equal chars is never looked up in the grid. Both chars are
                    // only shifted down by shift.
                    if (fields.first.code == fields.second) {
                        decoded[fields.index] = (fields.first.code - shift).toChar()
                        decoded[fields.index + 1] = (fields.second - shift).toChar()
                    } else {
                        // For two different chars, the 13-argument Method with id -171403031
                        // returns a column. Comparing that column with secondColumn selects the
                        // same-column case.
                        val column = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = fields
                            args[11] = width.code
                            args[10] = fields
                            args[9] = fields
                            args[8] = width.code
                            args[7] = fields
                            args[6] = fields
                            args[5] = width.code
                            args[4] = fields
                            args[3] = fields
                            args[2] = width.code
                            args[1] = fields
                            args[0] = fields
                            var method: Any? = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val nameOffset = KeyEvent.getModifierMetaStateMask().toByte() + 113
                                val nameLength = TextUtils.lastIndexOf("", '0') + 7
                                val nameKey = (Process.myTid() shr 22).toChar()
                                val second = nameBytes.size.toByte()
                                method = MethodLookup.resolve(
                                    nameOffset, nameLength, nameKey, 1269103991, false,
                                    methodName(0.toByte(), second, (second - 4).toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the same-column case, a further reflective call supplies the first
                        // position, while the second is row * width + column. With width 5,
                        // secondRow 2 and secondColumn 3 it reads table[13].
                        if (column == fields.secondColumn) {
                            val firstPosition = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = fields
                                args[9] = width.code
                                args[8] = fields
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = fields
                                args[4] = fields
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = fields
                                args[0] = fields
                                var method: Any? = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val nameOffset = 302 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                    val nameLength = View.resolveSize(0, 0) + 6
                                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val nameKey = ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 17105).toChar()
                                    val first: Byte = 0
                                    val second = (first + 1).toByte()
                                    method = MethodLookup.resolve(
                                        nameOffset, nameLength, nameKey, 1368916440, false,
                                        methodName(first, second, (second - 1).toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = fields.secondRow * width.code + fields.secondColumn
                            decoded[fields.index] = table!![firstPosition]
                            decoded[fields.index + 1] = table[secondPosition]
                        } else if (fields.firstRow == fields.secondRow) {
                            val rowStep = cipherStateB + 65
                            cipherStateA = rowStep % 128
                            fields.firstColumn = (fields.firstColumn + width.code - 1) % width.code
                            fields.secondColumn = (fields.secondColumn + width.code - 1) % width.code
                            val firstPosition = fields.firstRow * width.code + fields.firstColumn
                            val secondPosition = fields.secondRow * width.code + fields.secondColumn
                            decoded[fields.index] = table!![firstPosition]
                            decoded[fields.index + 1] = table[secondPosition]
                        } else {
                            // Otherwise the two chars mark opposite corners of a rectangle, and
                            // each takes the other's column in its own row. With width 5, the
                            // cells (1,1) and (2,3) read positions 8 and 11.
                            val firstPosition = fields.firstRow * width.code + fields.secondColumn
                            val secondPosition = fields.secondRow * width.code + fields.firstColumn
                            decoded[fields.index] = table!![firstPosition]
                            decoded[fields.index + 1] = table[secondPosition]
                        }
                    }
                    // pairedLength is always even here, so stepping by 2 lands exactly on it and
                    // never reads past the paired part.
                    fields.index += 2
                }
            }
            val tail = cipherStateB + 101
            cipherStateA = tail % 128
            var position = 0
            // The final pass runs over the whole decoded array, including an odd tail char. Each
            // char it visits is XORed with one of two constants, chosen by the parity of the
            // counter sum at that step.
            while (position < length) {
                val step = cipherStateA + 97
                cipherStateB = step % 128
                if (step % 2 == 0) {
                    decoded[position] = (decoded[position].code xor 0x5a16).toChar()
                    position += 45
                    continue
                }
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
                position++
            }
            // The whole array becomes the result, so the string has exactly length chars.
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun methodName(scale: Byte, base: Byte, start: Short): String {
            // Every caller passes scale 0, so result holds one byte, last is 0 and the loop
            // returns on its first pass. The name is a single char whose code is 121 minus base,
            // kept to 8 bits. start only sets index, and that single pass never reads source.
            val source = nameBytes
            var index = 3 - start * 4
            var current = 121 - base
            val span = scale * 4
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (source == null) {
                current = last + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = current.toByte()
                if (position == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                current += -source[index]
            }
        }

        /**
         * Rebuilds the arguments from a Bundle. It first sets the class loader, then requires, in
         * this order, the leaves key, a non-null leaves value, the book key and a non-null book,
         * throwing IllegalArgumentException with a decoded message at the first one missing.
         * Leaves keys come from decodeTable and book keys from decodeStream. A type that is
         * neither Parcelable nor Serializable raises UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmChequeBookDetailsFragmentArgs {
            val entryStep = companionFlowStateA + 67
            companionFlowStateB = entryStep % 128
            // The Bundle needs the app's class loader before get can unparcel or deserialize app
            // classes such as DtTemp2 and DsChqBook. Without it, reading them can fail with a
            // class-not-found error.
            bundle.setClassLoader(ConfirmChequeBookDetailsFragmentArgs::class.java.classLoader)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // With positive elapsedRealtime and CPU time this gives offset 0 and length 16, and
            // the empty-needle indexOf makes the key char 0. The read below also evaluates to (0,
            // 0, 16), so the presence check and the get use one key.
            val leavesOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1
            val leavesKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val leavesLength = 17 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeTable(leavesOffset, leavesKey, leavesLength, out)
            if (bundle.containsKey((out[0] as String).intern())) {
                // These checks depend only on the class. When DtTemp2 is Parcelable the block is
                // skipped, and the Serializable test matters only when it is not.
                if (!Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)) {
                    val step = companionFlowStateB + 125
                    companionFlowStateA = step % 128
                    if (!Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)) {
                        val name = ChequeBookData.DsChqBook.DtTemp2::class.java.name
                        val builder = StringBuilder().append(name)
                        val seedA = charArrayOf()
                        val seedB = charArrayOf()
                        val shift = ViewConfiguration.getWindowTouchSlop() shr 8
                        val encoded = charArrayOf()
                        val mask = View.combineMeasuredStates(0, 0).toChar()
                        val message = arrayOfNulls<Any>(1)
                        decodeStream(seedA, seedB, shift, encoded, mask, message)
                        val text = builder.append((message[0] as String).intern()).toString()
                        throw UnsupportedOperationException(text)
                    }
                }
                val keyOffset = ViewConfiguration.getPressedStateDuration() shr 16
                val uptimeMillis = SystemClock.uptimeMillis()
                val keyMask = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                val keyLength = 16 - (KeyEvent.getMaxKeyCode() shr 16)
                val leavesKeyOut = arrayOfNulls<Any>(1)
                decodeTable(keyOffset, keyMask, keyLength, leavesKeyOut)
                // bundle.get returns whatever object is stored under the key. A value of another
                // type fails this cast with ClassCastException, while an absent or null value
                // becomes null.
                val numberOfLeaves = bundle.get((leavesKeyOut[0] as String).intern()) as ChequeBookData.DsChqBook.DtTemp2?
                if (numberOfLeaves != null) {
                    val seedA = charArrayOf()
                    val seedB = charArrayOf()
                    val shift = ViewConfiguration.getKeyRepeatDelay() shr 16
                    val encoded = charArrayOf()
                    // A key-repeat delay below 65536 and getOffsetBefore of empty text give shift
                    // 0 and mask 23724. The read further down derives the same shift and mask,
                    // from the sign of the CPU time and the shifted fling velocity.
                    val mask = (23724 - TextUtils.getOffsetBefore("", 0)).toChar()
                    val bookKeyOut = arrayOfNulls<Any>(1)
                    decodeStream(seedA, seedB, shift, encoded, mask, bookKeyOut)
                    if (bundle.containsKey((bookKeyOut[0] as String).intern())) {
                        val bookStep = companionFlowStateA + 69
                        companionFlowStateB = bookStep % 128
                        if (bookStep % 2 == 0) {
                            Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)
                            throw NullPointerException()
                        }
                        if (!Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)) {
                            val check = companionFlowStateB + 125
                            companionFlowStateA = check % 128
                            if (check % 2 != 0) {
                                Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)
                                throw NullPointerException()
                            }
                            if (!Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)) {
                                val name = ChequeBookData.DsChqBook::class.java.name
                                val builder = StringBuilder().append(name)
                                val messageSeedA = charArrayOf()
                                val messageSeedB = charArrayOf()
                                val messageShift = Color.green(0)
                                val messageEncoded = charArrayOf()
                                val messageMask = KeyEvent.keyCodeFromString("").toChar()
                                val message = arrayOfNulls<Any>(1)
                                decodeStream(messageSeedA, messageSeedB, messageShift, messageEncoded, messageMask, message)
                                val text = builder.append((message[0] as String).intern()).toString()
                                throw UnsupportedOperationException(text)
                            }
                        }
                        val valueSeedA = charArrayOf()
                        val valueSeedB = charArrayOf()
                        val cpuTime = Process.getElapsedCpuTime()
                        val valueShift = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1
                        val valueEncoded = charArrayOf()
                        val valueMask = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23724).toChar()
                        val valueKeyOut = arrayOfNulls<Any>(1)
                        decodeStream(valueSeedA, valueSeedB, valueShift, valueEncoded, valueMask, valueKeyOut)
                        // As with the leaves, a stored object of another type throws
                        // ClassCastException here, and only null leads to the error below.
                        val dsChequeBook = bundle.get((valueKeyOut[0] as String).intern()) as ChequeBookData.DsChqBook?
                        if (dsChequeBook != null) {
                            // This is the only successful return in the method. It is reached only
                            // after both keys are found and both values are non-null.
                            return ConfirmChequeBookDetailsFragmentArgs(numberOfLeaves, dsChequeBook)
                        }
                        // The book key is present but its value is null.
                        val nullSeedA = charArrayOf()
                        val nullSeedB = charArrayOf()
                        val nullShift = ViewConfiguration.getScrollBarSize() shr 8
                        val nullEncoded = charArrayOf()
                        val nullMask = Color.red(0).toChar()
                        val message = arrayOfNulls<Any>(1)
                        decodeStream(nullSeedA, nullSeedB, nullShift, nullEncoded, nullMask, message)
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                    // The leaves are present but the book key is absent.
                    val missingSeedA = charArrayOf()
                    val missingSeedB = charArrayOf()
                    val missingShift = TextUtils.lastIndexOf("", '0', 0) - 552403981
                    val missingEncoded = charArrayOf()
                    val missingMask = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                    val message = arrayOfNulls<Any>(1)
                    decodeStream(missingSeedA, missingSeedB, missingShift, missingEncoded, missingMask, message)
                    throw IllegalArgumentException((message[0] as String).intern())
                }
                // The leaves key is present but its value is null.
                val seedA = charArrayOf()
                val seedB = charArrayOf()
                val shift = View.resolveSizeAndState(0, 0, 0)
                val encoded = charArrayOf()
                val mask = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 33014).toChar()
                val message = arrayOfNulls<Any>(1)
                decodeStream(seedA, seedB, shift, encoded, mask, message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // The leaves key is absent. With a tap timeout and pid below the shift limits, the
            // message is 89 chars decoded from longTable starting at offset 16 with key 32458.
            val messageOffset = 16 - (ViewConfiguration.getTapTimeout() shr 16)
            val messageKey = (32458 - (Process.myPid() shr 22)).toChar()
            val messageLength = Color.blue(0) + 89
            val message = arrayOfNulls<Any>(1)
            decodeTable(messageOffset, messageKey, messageLength, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Decodes `length` chars from longTable starting at `offset`.
        private fun decodeTable(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // offset + length must not exceed the size of longTable, and offset must not be
            // negative, or the first out-of-range read throws ArrayIndexOutOfBoundsException. A
            // length of 0 skips both loops.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            // In the first pass, each table char is widened to a Long by the Method with id
            // -723015336. It is then mixed with its position, longKey and key by the Method with
            // id -1106379734. Only the reflective call at the end moves holder.index.
            while (holder.index < length) {
                val position = holder.index
                val entry = longTable[offset + position]
                val expanded = try {
                    val args = arrayOf<Any?>(entry.code)
                    var method: Any? = MethodLookup.cached(-723015336)
                    if (method == null) {
                        // On a cache miss, indexOf gives 0, the zoom-controls timeout is positive
                        // and the edge slop shifted right by 16 is 0. That yields offset 112,
                        // length 6 and key 0.
                        val nameOffset = TextUtils.indexOf("", "", 0, 0) + 112
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameLength = 7 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                        val nameKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, 1787546822, false,
                            companionMethodName(first, second.toShort(), (second.toInt() or 0x27).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The position is boxed as a Long to match the Long type declared for that
                // argument in the lookup. The table value, position and longKey go in as Longs and
                // key as an Int.
                val index = position.toLong()
                val tableKey = longKey
                val mixed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = tableKey
                    args[1] = index
                    args[0] = expanded
                    var method: Any? = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val nameOffset = 535 - View.combineMeasuredStates(0, 0)
                        // The key-repeat timeout shifted right by 16 is 0, and thread CPU time is
                        // never below -1, so these evaluate to offset 535, length 3 and key 0.
                        val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameKey = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, 6396340, false,
                            companionMethodName(first, second.toShort(), (second.toInt() or 0x29).toByte()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val nameOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 414
                        val nameLength = Drawable.resolveOpacity(0, 0) + 10
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val nameKey = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, 21696264, false,
                            companionMethodName(first, second.toShort(), (second.toInt() or 0x2b).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each mixed Long as a char. holder.index is
            // reset because the first pass left it at or beyond length.
            val decoded = CharArray(length)
            holder.index = 0
            val step = companionCipherStateB + 111
            companionCipherStateA = step % 128
            while (holder.index < length) {
                val next = companionCipherStateB + 79
                companionCipherStateA = next % 128
                decoded[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        // TextUtils.indexOf("", '0') is -1, which gives offset 414. The packed
                        // child position is negative, which gives key 0. Both match the cache-miss
                        // values of the first pass's call for the same id, -1087935850.
                        val nameOffset = 413 - TextUtils.indexOf("", '0')
                        val nameLength = View.combineMeasuredStates(0, 0) + 10
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameKey = ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 1).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, 21696264, false,
                            companionMethodName(first, second.toShort(), (second.toInt() or 0x2b).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string is built before the final counter check. It is stored in out only when
            // that check lets execution continue.
            val result = String(decoded)
            val tail = companionCipherStateA + 27
            companionCipherStateB = tail % 128
            if (tail % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        // Decodes `encoded` with a keystream derived from the two seed arrays.
        private fun decodeStream(
            seedA: CharArray,
            seedB: CharArray,
            shift: Int,
            encoded: CharArray,
            mask: Char,
            out: Array<Any?>
        ) {
            // The indexing sets the preconditions: state[0] needs at least one seed char, four
            // once the input reaches four chars because of index % 4, and table[2] needs three.
            // The seeds are copied, so the callers' arrays stay unchanged.
            val holder = CharIntHolder()
            val stateLength = seedA.size
            val state = CharArray(stateLength)
            val tableLength = seedB.size
            val table = CharArray(tableLength)
            System.arraycopy(seedA, 0, state, 0, stateLength)
            System.arraycopy(seedB, 0, table, 0, tableLength)
            // mask and shift are the only per-call changes to the copied arrays. mask is XORed
            // into state[0], and shift, cut to 16 bits by toChar, is added to table[2].
            state[0] = (state[0].code xor mask.code).toChar()
            table[2] = (table[2].code + shift.toChar().code).toChar()
            val encodedLength = encoded.size
            val decoded = CharArray(encodedLength)
            holder.index = 0
            while (holder.index < encodedLength) {
                val step = companionCipherStateB + 9
                companionCipherStateA = step % 128
                // For each char, two reflective calls read holder and return the table index and
                // the state index for this step.
                val tableIndex = try {
                    val args = arrayOf<Any?>(holder)
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // PointF.length(0, 0) is 0.0 and indexOf of '0' in empty text is -1, so
                        // the offset is 362 and the length 6. The pressed-state duration shifted
                        // right by 16 gives 0, so the key is 48927.
                        val nameOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 362
                        val nameLength = TextUtils.indexOf("", '0', 0) + 7
                        val nameKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 48927).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, 1699824844, false,
                            companionMethodName(first, second.toShort(), (second.toInt() or 0x38).toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateIndex = try {
                    val args = arrayOf<Any?>(holder)
                    var method: Any? = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        // combineMeasuredStates(0, 0) and the trimmed length of empty text are
                        // both 0, giving offset 60 and length 6. The packed group position 0
                        // leaves the key at 43249.
                        val nameOffset = 60 - View.combineMeasuredStates(0, 0)
                        val nameLength = TextUtils.getTrimmedLength("") + 6
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            nameOffset, nameLength,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 43249).toChar(),
                            1062811721, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The state char at index % 4 is scaled by 32718. The three-argument call receives
                // holder, so its effect reaches this method only through holder.value, which is
                // stored below.
                val scaled = state[holder.index % 4].code * 32718
                val tableValue = table[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableValue.code
                    args[1] = scaled
                    args[0] = holder
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val nameOffset = 373 - ExpandableListView.getPackedPositionChild(0L)
                        val nameLength = (ViewConfiguration.getTouchSlop() shr 8) + 6
                        val nameKey = (TextUtils.getOffsetBefore("", 0) + 58976).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, -819572188, false,
                            companionMethodName(first, second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The state char at stateIndex, scaled by 32718, is combined with the table char
                // at tableIndex into one char by the two-int Method with id 622277679.
                val scaledState = state[stateIndex].code * 32718
                val tableEntry = table[tableIndex]
                val mixed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableEntry.code
                    args[0] = scaledState
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        val nameOffset = (Process.myPid() shr 22) + 448
                        val nameLength = Drawable.resolveOpacity(0, 0) + 6
                        val nameKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 59491).toChar()
                        val first: Byte = 0
                        method = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, -1686416975, false,
                            companionMethodName(first, first.toShort(), companionNameBytes.size.toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // These two writes change the arrays that every following step reads. The output
                // therefore depends on processing the chars in order, and a char cannot be decoded
                // without the ones before it.
                table[stateIndex] = mixed
                state[stateIndex] = holder.value
                // The output char is the input char, XORed with the updated state char and with
                // the three constants derived from streamKeyA, streamKeyB and streamKeyC. Only the
                // low 16 bits are kept.
                decoded[holder.index] = (encoded[holder.index].code.toLong()
                    xor state[stateIndex].code.toLong()
                    xor (streamKeyA xor 0x44faa26c9055767dL)
                    xor (streamKeyB.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (streamKeyC.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
                val next = companionCipherStateA + 87
                companionCipherStateB = next % 128
            }
            out[0] = String(decoded)
        }

        /**
         * Does the same work as fromBundle, but for a SavedStateHandle. It requires the leaves
         * key, non-null leaves, the book key and a non-null book in that order, and each failure
         * throws IllegalArgumentException with a decoded message. No class loader is set, because
         * the handle's get returns the object it holds directly.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmChequeBookDetailsFragmentArgs {
            val entryStep = companionFlowStateB + 33
            companionFlowStateA = entryStep % 128
            // The four-argument indexOf finds nothing and returns -1, so the offset is 0. Thread
            // time is not below -1, so the key is 0, and getPackedPositionGroup(0) is 0, so the
            // length is 16. This is the same longTable slice fromBundle uses.
            val leavesOffset = -1 - TextUtils.indexOf("", '0', 0, 0)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val leavesKey = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
            val leavesLength = ExpandableListView.getPackedPositionGroup(0L) + 16
            val out = arrayOfNulls<Any>(1)
            decodeTable(leavesOffset, leavesKey, leavesLength, out)
            if (savedStateHandle.contains((out[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)) {
                    val step = companionFlowStateA + 41
                    companionFlowStateB = step % 128
                    if (step % 2 == 0) {
                        Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)
                        throw ArithmeticException("/ by zero")
                    }
                    if (!Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook.DtTemp2::class.java)) {
                        val name = ChequeBookData.DsChqBook.DtTemp2::class.java.name
                        val builder = StringBuilder().append(name)
                        val seedA = charArrayOf()
                        val seedB = charArrayOf()
                        val shift = KeyEvent.getMaxKeyCode() shr 16
                        val encoded = charArrayOf()
                        val mask = Color.red(0).toChar()
                        val message = arrayOfNulls<Any>(1)
                        decodeStream(seedA, seedB, shift, encoded, mask, message)
                        val text = builder.append((message[0] as String).intern()).toString()
                        throw UnsupportedOperationException(text)
                    }
                }
                // With positive CPU time, and resolveOpacity(0, 0) returning 0, this is again (0,
                // 0, 16), the same key as the presence check above.
                val keyOffset = View.combineMeasuredStates(0, 0)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val keyMask = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                val keyLength = Drawable.resolveOpacity(0, 0) + 16
                val leavesKeyOut = arrayOfNulls<Any>(1)
                decodeTable(keyOffset, keyMask, keyLength, leavesKeyOut)
                val numberOfLeaves = savedStateHandle.get<ChequeBookData.DsChqBook.DtTemp2>(
                    (leavesKeyOut[0] as String).intern()
                )
                if (numberOfLeaves != null) {
                    val step = companionFlowStateA + 91
                    companionFlowStateB = step % 128
                    // The book key is decoded by one of two branches chosen by counter parity. The
                    // odd branch uses shift 0 and, with a touch slop below 256, mask 23724,
                    // matching fromBundle.
                    val hasBook: Boolean
                    if (step % 2 == 0) {
                        val seedA = charArrayOf()
                        val seedB = charArrayOf()
                        val shift = TextUtils.getOffsetAfter("", 1)
                        val encoded = charArrayOf()
                        val mask = (10790 shl (ViewConfiguration.getWindowTouchSlop() ushr 59)).toChar()
                        val bookKeyOut = arrayOfNulls<Any>(1)
                        decodeStream(seedA, seedB, shift, encoded, mask, bookKeyOut)
                        hasBook = savedStateHandle.contains((bookKeyOut[0] as String).intern())
                    } else {
                        val seedA = charArrayOf()
                        val seedB = charArrayOf()
                        val shift = TextUtils.getOffsetAfter("", 0)
                        val encoded = charArrayOf()
                        val mask = (23724 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                        val bookKeyOut = arrayOfNulls<Any>(1)
                        decodeStream(seedA, seedB, shift, encoded, mask, bookKeyOut)
                        hasBook = savedStateHandle.contains((bookKeyOut[0] as String).intern())
                    }
                    // The book's type checks run only once its key is known to be present.
                    if (hasBook) {
                        if (!Parcelable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java) &&
                            !Serializable::class.java.isAssignableFrom(ChequeBookData.DsChqBook::class.java)
                        ) {
                            val name = ChequeBookData.DsChqBook::class.java.name
                            val builder = StringBuilder().append(name)
                            val seedA = charArrayOf()
                            val seedB = charArrayOf()
                            val complexFloat = TypedValue.complexToFloat(0)
                            val shift = if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1
                            val encoded = charArrayOf()
                            val mask = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val message = arrayOfNulls<Any>(1)
                            decodeStream(seedA, seedB, shift, encoded, mask, message)
                            val text = builder.append((message[0] as String).intern()).toString()
                            throw UnsupportedOperationException(text)
                        }
                        val valueSeedA = charArrayOf()
                        val valueSeedB = charArrayOf()
                        // A key-repeat delay below 65536 makes the shift 0. The mask subtracts the
                        // low byte of the meta-state mask from 23723.
                        val valueShift = ViewConfiguration.getKeyRepeatDelay() shr 16
                        val valueEncoded = charArrayOf()
                        val valueMask = (23723 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        val valueKeyOut = arrayOfNulls<Any>(1)
                        decodeStream(valueSeedA, valueSeedB, valueShift, valueEncoded, valueMask, valueKeyOut)
                        val dsChequeBook = savedStateHandle.get<ChequeBookData.DsChqBook>(
                            (valueKeyOut[0] as String).intern()
                        )
                        if (dsChequeBook != null) {
                            // This is the only successful return. It is reached only when both
                            // keys are present and both values are non-null.
                            return ConfirmChequeBookDetailsFragmentArgs(numberOfLeaves, dsChequeBook)
                        }
                        val nullSeedA = charArrayOf()
                        val nullSeedB = charArrayOf()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nullShift = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 1101604312
                        val nullEncoded = charArrayOf()
                        val nullMask = KeyEvent.normalizeMetaState(0).toChar()
                        val message = arrayOfNulls<Any>(1)
                        decodeStream(nullSeedA, nullSeedB, nullShift, nullEncoded, nullMask, message)
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                    // The leaves are present but the book key is absent.
                    val missingSeedA = charArrayOf()
                    val missingSeedB = charArrayOf()
                    val complexFloat = TypedValue.complexToFloat(0)
                    val missingShift = (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) - 552403982
                    val missingEncoded = charArrayOf()
                    val missingMask = (Process.myPid() shr 22).toChar()
                    val message = arrayOfNulls<Any>(1)
                    decodeStream(missingSeedA, missingSeedB, missingShift, missingEncoded, missingMask, message)
                    throw IllegalArgumentException((message[0] as String).intern())
                }
                // The leaves key is present but its value is null.
                val seedA = charArrayOf()
                val seedB = charArrayOf()
                val shift = KeyEvent.getModifierMetaStateMask().toByte() + 1897132635
                val encoded = charArrayOf()
                val nullThreadTime = SystemClock.currentThreadTimeMillis()
                val mask = (1 - (if (nullThreadTime < -1L) -1 else if (nullThreadTime == -1L) 0 else 1)).toChar()
                val message = arrayOfNulls<Any>(1)
                decodeStream(seedA, seedB, shift, encoded, mask, message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // The leaves key is absent. With the double-tap, long-press and pressed-state timeouts
            // all below 65536, the message is 89 chars from longTable at offset 16 with key 32458,
            // the same as in fromBundle.
            val messageOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 16
            val messageKey = (32458 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
            val messageLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 89
            val message = arrayOfNulls<Any>(1)
            decodeTable(messageOffset, messageKey, messageLength, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Builds the name of a reflectively resolved method from companionNameBytes.
        private fun companionMethodName(scale: Byte, span: Short, base: Byte): String {
            // Every caller passes 0 for scale and span, so result holds one byte and the loop
            // returns on its first pass. The name is a single char whose code is base plus 66,
            // kept to 8 bits, and source is never read.
            var current = base + 66
            val count = span * 3
            val source = companionNameBytes
            var index = 3 - scale * 2
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            if (source == null) {
                position = 0
                current = index + current
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                val value = source[index]
                position = next
                current += value
            }
        }
    }
}
