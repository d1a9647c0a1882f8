/*
 * Loads ICS digital cheques for the current temporary account in a coroutine and rebuilds hidden
 * strings at run time. getInICS shows a loader and calls the repository with the account number,
 * branch code, formatted date range and a string built by InIcsStrings.decode. On success it
 * stores the returned ICS list and continues with getDigitalChequeList; otherwise it sends an
 * error event. Both decoders get Method objects by numeric id from MethodLookup, building one with
 * create when cached returns null, then invoke them statically and rethrow the underlying cause of
 * any exception.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.models.digitalchequemodel.PaidChequesData
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PairHolder

class DigitalChequeHistoryViewModel : BaseViewModel() {
    companion object {
        /**
         * Together with readsCharIndices, this flag picks which index array decodeString reads:
         * bytes first, then chars, and intIndices when both are false.
         */
        private var readsByteIndices = false
        private var readsCharIndices = false
        private var tableCounter = 0
        /**
         * When non-null, decodeString maps each character through a reflected call before use, and
         * only the local copy holds the result, so every call maps it again; the indexing code
         * needs it non-null.
         */
        private var charTable: CharArray? = null
        private var tableKey = 0
        private val nameKeyBytes = byteArrayOf()
        private var roundSeed = 0
        private var roundState = 0
        internal var launchState = 0
        internal var launchSeed = 1

        // Rebuilds a string by reading the given indices, in reverse order, from the decoded character table.
        private fun decodeString(
            byteIndices: ByteArray,
            intIndices: IntArray,
            offset: Int,
            charIndices: CharArray,
            out: Array<Any?>
        ) {
            // Carries size and position for the loops below and is passed to the reflected step
            // calls.
            val state = IntPair()
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue = try {
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            // For any scroll delay below 65536 the right shift yields 0, so first
                            // is 48.
                            val first = 48 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val second = 5 - TextUtils.lastIndexOf("", '0')
                            // The length of a zero vector is 0.0, so the middle branch gives the
                            // character with code 0.
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.create(
                                first, second,
                                (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1).toChar(),
                                -1965636913, false, "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in a wrapper exception, so the cause
                        // is rethrown to surface the invoked method's own error.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                // Only the local reference takes the mapped table; charTable itself keeps the
                // unmapped characters.
                table = decoded
            }
            // The key is subtracted from every table character read below, and it comes from
            // invoking the looked-up method with tableKey.
            val key = try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = 535 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val second = 3 - Color.red(0)
                    val c = TextUtils.getTrimmedLength("").toChar()
                    // nameKeyBytes is empty, so b is 0 and the third argument passed below is -4.
                    val b = nameKeyBytes.size.toByte()
                    method = MethodLookup.create(
                        first, second, c, 1592218633, false,
                        decodeMemberName(0, b, (b - 4).toByte().toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, tableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (readsByteIndices) {
                state.size = byteIndices.size
                val decoded = CharArray(state.size)
                state.position = 0
                while (state.position < state.size) {
                    // Output is filled from the end of the index array: with size 3, position 0
                    // reads byteIndices[2] and position 2 reads byteIndices[0].
                    decoded[state.position] =
                        table!![byteIndices[state.size - 1 - state.position] + offset] - key
                    // The loop body has no increment of its own, so state.position can only change
                    // through this call, which receives state.
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 296
                            val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                            val c = TextUtils.getCapsMode("", 0, 0).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.create(
                                first, second, c, 2069550276, false,
                                decodeMemberName(zero.toInt(), zero, zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // With roundSeed at 0 this stores 97 in roundState.
                    val next = roundSeed + 97
                    roundState = next % 128
                }
                out[0] = String(decoded)
                return
            }
            if (readsCharIndices) {
                // With roundSeed at 0 this stores 65 in roundState.
                val next = roundSeed + 65
                roundState = next % 128
                state.size = charIndices.size
                val decoded = CharArray(state.size)
                state.position = 0
                while (state.position < state.size) {
                    decoded[state.position] =
                        table!![charIndices[state.size - 1 - state.position].code - offset] - key
                    try {
                        // Same lookup id and argument types as in the byte branch, with the create
                        // arguments computed from other platform calls.
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = 344 - AndroidCharacter.getMirror('0').code
                            val maxVolume = AudioTrack.getMaxVolume()
                            val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
                            val c = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.create(
                                first, second, c, 2069550276, false,
                                decodeMemberName(zero.toInt(), zero, zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Fallback branch: reads intIndices in reverse with offset subtracted and advances the
            // position itself.
            state.size = intIndices.size
            val decoded = CharArray(state.size)
            state.position = 0
            while (state.position < state.size) {
                decoded[state.position] = table!![intIndices[state.size - 1 - state.position] - offset] - key
                state.position++
            }
            out[0] = String(decoded)
        }
    }

    // String decoding and counters used by the ICS lookup coroutine.
    private object InIcsStrings {
        private var seedCounter = 0
        private var mixedCounter = 1
        /**
         * Each long from the reflected call is XORed with this mask after it is XORed with a
         * constant at the first loop's store.
         */
        private var keyMask = -6581599105186761079L
        var branchSeed = 0
        var branchState = 1

        /**
         * Decodes in two passes. The first turns each char into a long through a reflected call
         * that also receives state, then masks it. The second keeps the low 16 bits of each long
         * as a char, and out[0] receives the joined string.
         */
        fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
            val state = PairHolder()
            // The key argument is seeded into state before any reflected call sees it.
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.position = 0
            val step = seedCounter + 3
            mixedCounter = step % 128
            while (state.position < chars.size) {
                // The index is captured before the step call, which gets state and may move
                // state.position, so the value lands at the slot it was read from.
                val position = state.position
                val c = chars[state.position]
                val value = try {
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        val first = Color.red(0) + 36
                        val second = Color.alpha(0) + 6
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.create(
                            first, second,
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 36909).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is rebuilt from keyMask on every iteration, so a change to keyMask
                // between calls changes later results.
                values[position] = value xor (keyMask xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        // The packed group of position 0 is 0, so first is 30.
                        val first = ExpandableListView.getPackedPositionGroup(0L) + 30
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.create(
                            first,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 5,
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Starting from mixedCounter 1, seedCounter becomes 54.
                val next = mixedCounter + 53
                seedCounter = next % 128
            }
            val decoded = CharArray(length)
            state.position = 0
            while (state.position < chars.size) {
                // toInt then toChar keeps only the low 16 bits of each masked long.
                decoded[state.position] = values[state.position].toInt().toChar()
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val first = View.getDefaultSize(0, 0) + 30
                        val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.create(
                            first, second,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }
    }

    /*get digital cheques for ICS */
    private fun getInICS(): Job {
        // The returned Job is the launched coroutine; the loader is shown before the repository
        // call starts.
        val job = vmScopeLaunch {
            showLoader()
            // TempAccount.account must be set before this runs, because both !! reads throw if it
            // is null.
            when (val result = digitalChequeRepo.getChequeInICS(
                TempAccount.account!!.accountNo,
                TempAccount.account!!.brCode,
                simpleDateFormat.format(fromDate),
                simpleDateFormat.format(toDate),
                run {
                    val out = arrayOfNulls<Any>(1)
                    // The key is the thread id shifted right by 22 plus 61357, so any thread id
                    // below 4194304 gives 61357.
                    InIcsStrings.decode((android.os.Process.myTid() shr 22) + 61357, charArrayOf(), out)
                    (out[0] as String).intern()
                }
            )) {
                is Result.Success -> {
                    // With branchSeed at 0, branchState becomes 21 here and 3 in the error branch.
                    val next = InIcsStrings.branchSeed + 21
                    InIcsStrings.branchState = next % 128
                    // The loader is hidden before the payload is checked, so both the list path
                    // and the error message below run with it hidden.
                    hideLoader()
                    with(result.data as PaidChequesData) {
                        // A successful transport result can still carry a failed response; in that
                        // case strReturnMessage goes to the error event instead of updating the
                        // list.
                        if (isSuccessful(response)) {
                            // The ICS list is stored before getDigitalChequeList runs, so that
                            // call sees the new data.
                            iCSChequesList = listICSTest
                            getDigitalChequeList()
                        } else
                            sendErrorEvent(strReturnMessage)
                    }
                }
                is Result.Error -> {
                    val next = InIcsStrings.branchSeed + 3
                    InIcsStrings.branchState = next % 128
                    // Only transport failures reach here, and the repository's error goes to the
                    // event unchanged.
                    sendErrorEvent(result.error)
                }
            }
        }
        val next = launchSeed + 115
        launchState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return job
    }
}
