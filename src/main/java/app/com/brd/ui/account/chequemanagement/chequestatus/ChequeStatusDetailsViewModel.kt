/*
 * Exposes one cheque leave status record, read from the saved state handle when the view model is
 * created, as read-only LiveData for the screen. The saved-state key comes from decodeString,
 * which transforms a character array through methods fetched from MethodLookup and shares a
 * PairHolder with them. Companion counters are static, so every instance shares them; most paths
 * update them and test them with modulo-128 and parity checks.
 */
package app.com.brd.ui.account.chequemanagement.chequestatus

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import app.com.brd.data.models.accountsmodels.ChequeLeaveStatus
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

class ChequeStatusDetailsViewModel(state: SavedStateHandle) : BaseViewModel() {

    /**
     * Only the init block writes this, and callers see it only through dsChqLeave.
     */
    private val dsChqLeaveLive = MutableLiveData<ChequeLeaveStatus.DsChqLeaves>()

    companion object {
        // These counters are shared by all instances and updated without synchronization.
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var stackIndex = 0
        private var seed = 0L
        private var altCounterB = 0
        private var creationIndex = 0
        private var frameSeed = 0

        // Runs once at class load. With creationIndex still zero, counter is 47, so frameSeed
        // becomes 47 and the odd value skips the throw.
        init {
            frameSeed = 1
            altCounterB = 1
            initSeed()
            val counter = creationIndex + 47
            frameSeed = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        // The seed is mixed into every stored character value in decodeString, so it must be set
        // before the first decode.
        private fun initSeed() {
            seed = 5663643595068948357L
        }

        // Same result as the bytecode's float comparison against zero.
        private fun signOf(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an obfuscated string; the per-character transforms are resolved reflectively.
        private fun decodeString(key: Int, chars: CharArray, result: Array<Any?>) {
            var unused = 2 % 2
            // The holder carries the key and current index into the invoked methods. Nothing in
            // this method increments holder.index, so both loops depend on the invoked method to
            // move it forward.
            val holder = PairHolder()
            holder.key = key
            val resultLength = chars.size
            // Holds one transformed value per input character, so the output has the same length
            // as the input.
            val longHolder = LongArray(resultLength)
            holder.index = 0
            var counter = decodeCounterA + 117
            decodeCounterB = counter % 128
            if (counter % 2 == 0) {
                unused = 2 / 5
            }
            lateinit var error: Throwable
            // There are two phases. The first fills longHolder character by character, and once
            // the index reaches the end the second turns those values into the output characters.
            outer@ while (true) {
                // The index is reset so the second phase starts again from the first character.
                if (holder.index >= chars.size) {
                    val charArray = CharArray(resultLength)
                    holder.index = 0
                    while (true) {
                        if (holder.index >= chars.size) {
                            // The decoded string leaves through the single-slot result array, not
                            // through a return value.
                            result[0] = String(charArray)
                            return
                        }
                        counter = decodeCounterA + 71
                        decodeCounterB = counter % 128
                        unused = counter % 2
                        // Narrowing keeps only the low 16 bits of each stored value, so 0x10041
                        // becomes 'A'.
                        charArray[holder.index] = longHolder[holder.index].toInt().toChar()
                        try {
                            // The cached method is used when present. resolveMethod runs only when
                            // the cache returns null.
                            var method = MethodLookup.cachedMethod(2115236661)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodLookup.resolveMethod(
                                    30 - TextUtils.getOffsetBefore("", 0),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                    (signOf(scrollFriction) - 1).toChar(),
                                    -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            // Any failure leaves both loops at once and reaches the rethrow at the
                            // end.
                            error = e
                            break@outer
                        }
                    }
                }
                counter = decodeCounterB + 17
                decodeCounterA = counter % 128
                // The parity of decodeCounterB + 17 picks the branch for each character. On the
                // first call decodeCounterB is 117, so the sum is 134, which is even, and the XOR
                // branch runs.
                if (counter % 2 != 0) {
                    val position = holder.index
                    val current = chars[holder.index]
                    val longValue = try {
                        var method = MethodLookup.cachedMethod(-80743950)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 36,
                                6 - TextUtils.getCapsMode("", 0, 0),
                                (Color.red(0) + 36910).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, holder, holder) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // This branch ORs in a seed-derived mask, so any bit set in the mask is set in
                    // every value stored here.
                    longHolder[position] = longValue or (seed + 2671674305391138023L)
                    try {
                        var method = MethodLookup.cachedMethod(2115236661)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                -16777186 - Color.rgb(0, 0, 0),
                                6 - TextUtils.getCapsMode("", 0, 0),
                                TextUtils.getTrimmedLength("").toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                        // Moves on to the next character.
                        continue
                    } catch (e: Throwable) {
                        // A failure here falls through to the break below and then to the rethrow.
                        error = e
                    }
                } else {
                    val position = holder.index
                    val current = chars[holder.index]
                    val longValue = try {
                        var method = MethodLookup.cachedMethod(-80743950)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodLookup.resolveMethod(
                                36 - View.MeasureSpec.getMode(0),
                                6 - signOf(complexToFloat),
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 36910).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, holder, holder) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // This branch XORs with a mask instead of ORing, so the result's bits can flip
                    // either way.
                    longHolder[position] = longValue xor (seed xor 0x2513b1a0286094e7L)
                    try {
                        var method = MethodLookup.cachedMethod(2115236661)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.resolveMethod(
                                TextUtils.indexOf("", "") + 30,
                                6 - signOf(length),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                        continue
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Only reached after a caught failure, since every successful step continues the
                // loop.
                break
            }
            // Method.invoke wraps exceptions thrown by the invoked method. Rethrowing the cause
            // brings back the original error, and a failure without a cause is thrown as it is.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }
    }

    init {
        val minVolume = AudioTrack.getMinVolume()
        // signOf returns 0 when the minimum volume is 0.0f, which gives a key of 44201.
        val key = 44201 - signOf(minVolume)
        val encoded = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        // Decoding must finish before the lookup, because the key is read from result[0].
        decodeString(key, encoded, result)
        // When the handle has no entry, leaves is null and the LiveData is never given a value.
        val leaves = state.get<ChequeLeaveStatus.DsChqLeaves>((result[0] as String).intern())
        if (leaves != null) {
            dsChqLeaveLive.value = leaves
            // This only changes the shared static counters and has no effect on the LiveData.
            val counter = altCounterB + 87
            stackIndex = counter % 128
            if (counter % 2 == 0) {
            }
        }
        val counter = altCounterB + 99
        stackIndex = counter % 128
    }

    /**
     * Each read returns the same backing instance, so observers stay attached to one source.
     */
    val dsChqLeave: LiveData<ChequeLeaveStatus.DsChqLeaves>
        get() {
            var intVar: Int = 2 % 2
            // Each read also changes the shared counters. On the first read altCounterB is 1,
            // which makes stackIndex 48 and sets altCounterB to 113; 113 is odd, so the branch is
            // skipped.
            val counter = altCounterB + 47
            stackIndex = counter % 128
            val index = stackIndex
            intVar = counter % 2
            val liveData = dsChqLeaveLive
            val next = index + 65
            altCounterB = next % 128
            if (next % 2 == 0) {
                intVar = 53 / 0
            }
            return liveData
        }
}
