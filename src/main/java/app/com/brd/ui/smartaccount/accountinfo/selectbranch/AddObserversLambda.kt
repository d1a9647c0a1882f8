/*
 * Handles one selected branch for SASelectBranchFragment by writing its addresses into the
 * fragment's binding and showing the branch card when the view model reports a nearby branch. Each
 * call through invoke builds a fresh instance with create, stores the branch in savedBranch, then
 * runs invokeSuspend at once. The highlighted part of the address, and the message of the
 * exception thrown for a nonzero label, come from decodeText, which builds a string one character
 * at a time from companion tables and from methods fetched through MethodLookup by numeric id. The
 * file-level suppressions let the class extend SuspendLambda, which is internal to the coroutines
 * runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import android.content.Context
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import app.com.brd.data.models.smartaccount.SAListOfBranchesModel
import app.com.brd.databinding.FragmentSaSelectBranchBinding

import com.veldarex.shared.customviews.CardView30r
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.utils.getTextWithColoredHighlight

import reflect.MethodLookup
import app.reflect.PositionHolder

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Arity-2 suspend lambda that also implements Function2, so it can be called with (branch,
 * continuation); every instance created here shares the same fragment.
 */
internal class AddObserversLambda(
    private val fragment: SASelectBranchFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create on the new instance and read once in invokeSuspend; a null value makes
     * invokeSuspend do nothing.
     */
    private var savedBranch: Any? = null
    /**
     * Starts at 0 and is never reassigned in this class, so invokeSuspend takes its update path
     * unless label holds another value.
     */
    private var label: Int = 0

    /**
     * Shared by every instance; the counters below are rewritten on each invoke, create and
     * invokeSuspend call.
     */
    companion object {
        /**
         * Read by decodeText only when frameBytes is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * decodeLiteral reads this array only when its short arguments are nonzero, and every call
         * here passes zeros.
         */
        private val literalBytes: ByteArray = byteArrayOf()
        private var baseSeed: Int = 103
        /**
         * Each update adds a constant and takes the remainder mod 128, so these counters stay in
         * 0..127 while they are non-negative.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var boundaryIndex: Int = 0
        private var frameIndex: Int = 1
        /**
         * Passed with the first argument of decodeText to the first looked-up method; after XOR
         * with the 64-bit constant, it is also added to the decoded count.
         */
        @Suppress("ConstPropertyName")
        private var boundarySeed: Int = -1355977376
        private var stackFrameSeed: Int = -1489420628
        /**
         * After XOR with the 64-bit constant and truncation to Int, this value is added to table
         * indexes in decodeText.
         */
        private var creationSeed: Int = 1584294217
        /**
         * When non-null, decodeText reads its characters from this array rather than from
         * shortTable.
         */
        private var frameBytes: ByteArray? = byteArrayOf()

        // Builds the short name passed to the reflective method lookup.
        private fun decodeLiteral(s: Short, s1: Short, b: Byte): String {
            var i2 = b * 2 + 108
            val i = 4 - s * 2
            val i1 = s1 * 3
            val bs = literalBytes
            val bs1 = ByteArray(1 - i1)
            val i3 = 0 - i1
            var i4 = -1
            var idx = i
            if (bs == null) {
                idx++
                i4 = -1
                i2 = i + i2
            }
            // With s and s1 both 0, i1 and i3 are 0, so bs1 has one slot. The first pass writes i2
            // (b*2+108) into it and breaks before bs is indexed, so the result is always one
            // character.
            while (true) {
                i4++
                bs1[i4] = i2.toByte()
                if (i4 == i3) {
                    break
                }
                val b1 = bs[idx]
                idx++
                i2 = b1 + i2
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
        }

        // Decodes an obfuscated string and stores it in os[0].
        private fun decodeText(i: Int, i1: Int, s: Short, b: Byte, i2: Int, os: Array<Any?>) {
            // Any failure inside the block stores the Throwable in e and leaves the block. Success
            // writes os[0] and returns, so the code after the block only runs on failure.
            try {
                val om = PositionHolder()
                val builder = StringBuilder()
                val boundary = boundarySeed
                var e: Throwable? = null
                run block@{
                    var intValue: Int
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = boundary
                        os1[0] = i
                        // Methods are cached by id; resolve runs only on a cache miss. This one
                        // takes (i, boundarySeed) and returns the count of characters to build,
                        // with -1 selecting the table lookup below.
                        var o1 = MethodLookup.getCached(-1536757839)
                        if (o1 == null) {
                            val i4 = 184 - Process.myPid().shr(22)
                            val i5 = ViewConfiguration.getKeyRepeatTimeout().shr(16) + 6
                            val c: Char = TextUtils.indexOf("", '0').inc().toChar()
                            val b1 = 0.toByte()
                            val b2 = b1
                            o1 = MethodLookup.resolve(i4, i5, c, 436898351, false, decodeLiteral(b1.toShort(), b2.toShort(), b2), arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        intValue = (o1 as Method).invoke(null, *os1) as Int
                    } catch (e1: Throwable) {
                        e = e1
                        return@block
                    }
                    // i4 is 1 on the table path, and it is added to om.index further down.
                    val i4 = if (intValue == -1) 1 else 0
                    if (i4 != 0) {
                        // Each byte of frameBytes is passed through the looked-up method
                        // 1027704143 (int to byte) into a new array of the same length.
                        var frame: ByteArray? = frameBytes
                        if (frame != null) {
                            val length = frame.size
                            val bs = ByteArray(length)
                            var i5 = 0
                            while (i5 < length) {
                                val i6 = cursorA + 25
                                cursorB = i6 % 128
                                if (i6 % 2 == 0) {
                                    val b1 = frame[i5]
                                    val byteValue: Byte
                                    try {
                                        val os1 = arrayOf<Any?>(b1.toInt())
                                        var o1 = MethodLookup.getCached(1027704143)
                                        if (o1 == null) {
                                            o1 = MethodLookup.resolve(343 - TextUtils.indexOf("", '0'), 6 - KeyEvent.getMaxKeyCode().shr(16), KeyEvent.getDeadChar(0, 0).toChar(), -2094145327, false, "", arrayOf(Int::class.javaPrimitiveType!!))
                                        }
                                        byteValue = (o1 as Method).invoke(null, *os1) as Byte
                                    } catch (e1: Throwable) {
                                        e = e1
                                        return@block
                                    }
                                    bs[i5] = byteValue
                                    i5 = i5 shr 1
                                } else {
                                    val b1 = frame[i5]
                                    val byteValue: Byte
                                    try {
                                        val os1 = arrayOf<Any?>(b1.toInt())
                                        var o1 = MethodLookup.getCached(1027704143)
                                        if (o1 == null) {
                                            val i7 =
                                                344 - TextUtils.indexOf("", "", 0, 0)
                                            val zoomControlsTimeout =
                                                ViewConfiguration.getZoomControlsTimeout()
                                            val maxVolume = AudioTrack.getMaxVolume()
                                            o1 = MethodLookup.resolve(i7, 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1), (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(), -2094145327, false, "", arrayOf(Int::class.javaPrimitiveType!!))
                                        }
                                        byteValue = (o1 as Method).invoke(null, *os1) as Byte
                                    } catch (e1: Throwable) {
                                        e = e1
                                        return@block
                                    }
                                    bs[i5] = byteValue
                                    i5++
                                }
                            }
                            frame = bs
                        }
                        // A non-null frame reads the count from frameBytes at an index returned by
                        // the (i1, creationSeed) lookup; otherwise it reads from shortTable at i1
                        // plus the transformed creationSeed.
                        if (frame != null) {
                            val frame1 = frameBytes
                            val creation = creationSeed
                            val intValue1: Int
                            try {
                                val os1 = arrayOfNulls<Any>(2)
                                os1[1] = creation
                                os1[0] = i1
                                var o1 = MethodLookup.getCached(-1536757839)
                                if (o1 == null) {
                                    val i5 = 183 - Process.getGidForName("")
                                    val i6 =
                                        KeyEvent.getModifierMetaStateMask()
                                            .toByte() + 7
                                    val c: Char = 0.let { View.resolveSizeAndState(it, it, it) }
                                        .toChar()
                                    val b1 = 0.toByte()
                                    val b2 = b1
                                    o1 = MethodLookup.resolve(i5, i6, c, 436898351, false, decodeLiteral(b1.toShort(), b2.toShort(), b2), arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                }
                                intValue1 = (o1 as Method).invoke(null, *os1) as Int
                            } catch (e1: Throwable) {
                                e = e1
                                return@block
                            }
                            // The entry is XORed with the constant and truncated to a byte, the
                            // transformed boundarySeed is added, and the sum is truncated again,
                            // so the count lies in -128..127.
                            intValue = ((frame1!![intValue1].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() + (boundarySeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                        } else {
                            intValue = ((shortTable!![i1 + (creationSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() + (boundarySeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                        }
                    }
                    // Only a positive count produces characters; zero or a negative count leaves
                    // the builder unchanged.
                    if (intValue > 0) {
                        om.index = i1 + intValue - 2 + (creationSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + i4
                        val i5 = stackFrameSeed
                        val o1: Any?
                        try {
                            // The holder, i2, stackFrameSeed and builder go to method 1851659315;
                            // its return value is cast to StringBuilder and receives om.result as
                            // the first character.
                            val os1 = arrayOf<Any?>(om, i2, i5, builder)
                            var o2 = MethodLookup.getCached(1851659315)
                            if (o2 == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val i6 =
                                    143 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val scrollFriction1 = ViewConfiguration.getScrollFriction()
                                val i7 =
                                    7 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1)
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val c: Char = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) +
                                        28754).toChar()
                                val b1 = 0.toByte()
                                val b2 = b1
                                val b3 = (b2 + 1).toByte()
                                o2 = MethodLookup.resolve(i6, i7, c, -802000467, false, decodeLiteral(b1.toShort(), b2.toShort(), b3), arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java))
                            }
                            o1 = (o2 as Method).invoke(null, *os1)
                        } catch (e1: Throwable) {
                            e = e1
                            return@block
                        }
                        (o1 as StringBuilder).append(om.result)
                        om.previous = om.result
                        var frame: ByteArray? = frameBytes
                        if (frame != null) {
                            val i6 = cursorB + 117
                            cursorA = i6 % 128
                            val length = frame.size
                            val bs = ByteArray(length)
                            for (i8 in 0 until length) {
                                bs[i8] = (frame[i8].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            }
                            frame = bs
                        }
                        // i6 fixes the source for every later character: frameBytes when it is
                        // non-null, shortTable otherwise.
                        val i6 = if (frame != null) {
                            val i7 = cursorB + 51
                            cursorA = i7 % 128
                            1
                        } else {
                            0
                        }
                        // Builds characters 2..count while om.index walks downward. Each character
                        // is the previous code plus ((entry + s) truncated, XOR b). For example,
                        // previous code 100, entry 5 after the XOR, s 0 and b 0 give code 105.
                        om.counter = 1
                        while (om.counter < intValue) {
                            if (i6 != 0) {
                                val i7 = cursorB + 35
                                cursorA = i7 % 128
                                val b1 = (frameBytes!![om.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                                om.result = (om.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                            } else {
                                val s1 = (shortTable!![om.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                                om.result = (om.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                            }
                            builder.append(om.result)
                            om.previous = om.result
                            om.counter++
                        }
                    }
                    // os is a one-slot out-parameter; the caller casts os[0] to String.
                    os[0] = builder.toString()
                    return
                }
                // Method.invoke wraps errors from the target in an exception whose cause is the
                // real error, so the cause is thrown when present.
                val failure = e!!
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            } catch (undeclared: Throwable) {
                // Passes any Throwable, checked or not, through unchanged.
                throw rethrow<Throwable>(undeclared)
            }
        }

        /**
         * Always throws its argument. The RuntimeException return type only lets callers write
         * throw rethrow(...) without declaring checked exceptions.
         */
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }

    /**
     * Runs the body in one step with no suspension point; the incoming result is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            val branch = savedBranch as SAListOfBranchesModel.SABranch?
            if (branch != null) {
                val i1 = boundaryIndex + 69
                frameIndex = i1 % 128
                val fragment = this.fragment
                val binding = fragment.binding
                // The card is only made visible here; when isNearByBranch is false its visibility
                // is not changed.
                if (fragment.viewModel.isNearByBranch) {
                    val i3 = frameIndex + 109
                    boundaryIndex = i3 % 128
                    val cardSelectABranch: CardView30r = fragment.binding.cardSelectABranch
                    cardSelectABranch.visibility(true)
                    val i5 = boundaryIndex + 65
                    frameIndex = i5 % 128
                    Unit
                } else Unit
                // The name view receives addressWithoutBranchCode, while the address view below
                // receives addressWithBranchCode.
                binding.tvBranchName.text = branch.addressWithoutBranchCode
                val tvBranchAddress: TextView = binding.tvBranchAddress
                val context: Context = fragment.requireContext()
                val addressWithBranchCode = branch.addressWithBranchCode
                // i3, i4, s, b and i5 become decodeText's i, i1, s, b and i2; changing any of
                // these derivations changes the decoded text.
                val maxVolume = AudioTrack.getMaxVolume()
                val i3 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 85
                val tapTimeout = ViewConfiguration.getTapTimeout()
                val i4 = 247266182 - tapTimeout.shr(16)
                val s =
                    ViewConfiguration.getMinimumFlingVelocity().shr(16).toShort()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val b = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
                val i5 =
                    KeyEvent.getMaxKeyCode().shr(16) - 135549789
                val os = arrayOfNulls<Any>(1)
                decodeText(i3, i4, s, b, i5, os)
                // The decoded text is interned and passed with the full address and the
                // shuttle_grey color resource to getTextWithColoredHighlight.
                tvBranchAddress.text = context.getTextWithColoredHighlight(addressWithBranchCode, (os[0] as String).intern(), app.com.brd.R.color.shuttle_grey)
            } else Unit
        } else {
            // The same decoding steps build the message for the IllegalStateException thrown
            // whenever label is not 0.
            val length = PointF.length(0.0f, 0.0f)
            val i1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 84
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val i2 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 247266192
            val convertQuartSecToDecDegrees =
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val s = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toShort()
            val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
            val b = ((if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1) - 1).toByte()
            val zoomControlsTimeout =
                ViewConfiguration.getZoomControlsTimeout()
            val i3 = -135549755 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val os = arrayOfNulls<Any>(1)
            decodeText(i1, i2, s, b, i3, os)
            val s1: String = (os[0] as String).intern()
            throw IllegalStateException(s1)
        }
        // The update path returns Unit and never COROUTINE_SUSPENDED, so callers get the result
        // synchronously.
        return Unit
    }

    /**
     * Builds a fresh instance with the branch and runs it at once. Example: frameIndex 1 gives i1
     * 48, so boundaryIndex becomes 48 and i2 is 0, and the method returns invokeSuspend's result.
     */
    fun invoke(branch: SAListOfBranchesModel.SABranch?, continuation: Continuation<Unit>): Any? {
        val i1 = frameIndex + 47
        boundaryIndex = i1 % 128
        val i2 = i1 % 2
        val lambda = create(branch, continuation) as AddObserversLambda
        if (i2 != 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies this instance's fragment into a new instance and stores value as savedBranch; a value
     * that is not a SABranch fails later at the cast in invokeSuspend.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val answer = AddObserversLambda(fragment, continuation as Continuation<Any?>)
        answer.savedBranch = value
        val result = answer as Continuation<Unit>
        // With frameIndex 1, i1 is 36, which is even, so the result is returned directly.
        val i1 = frameIndex + 35
        boundaryIndex = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 83 / 0
        }
        return result
    }

    /**
     * Untyped Function2 entry point: it casts both arguments, so wrong types raise
     * ClassCastException, and it updates the shared counters before and after delegating.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i1 = frameIndex + 99
        boundaryIndex = i1 % 128
        val result = invoke((p1 as SAListOfBranchesModel.SABranch?), (p2 as Continuation<Unit>))
        val i3 = boundaryIndex + 37
        frameIndex = i3 % 128
        return result
    }
}
