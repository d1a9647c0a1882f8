/*
 * Looks up an account title for an entered account number and turns the answer into a
 * payment-option dialog event. getRaastTitle runs in a view-model coroutine: it shows the loader,
 * picks a lookup key by the number's kind, calls the repository, and on success caches the
 * response and emits the dialog with title and bank name. Key strings and request arguments are
 * built at run time by decodeChars, which fills a one-slot array that the caller reads and
 * interns. All instances share the companion's counters and seeds, which each path advances modulo
 * 128.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.presentation.utils.extensions.isPMFundsDonationNumber
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.payanyone.TitleFetchSOA
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Holds the last successful title response and exposes the UBL and Raast title lookups as jobs
 * launched in the view-model scope.
 */
class EnterAccountNumberViewModel : BaseViewModel() {
    /**
     * Set only when a Raast lookup returns a successful response; it stays null before that, and a
     * failed lookup leaves the previous value in place.
     */
    private var titleFetchSOA: TitleFetchSOA? = null

    /**
     * Launches fetchUblAccountTitle in the view-model scope and returns its Job at once, so the
     * caller can cancel or join it; the counter update below runs on the calling thread, apart
     * from the coroutine.
     */
    private fun getUBLAccountTitle(accountNumber: String): Job {
        val job = vmScopeLaunch {
            fetchUblAccountTitle(accountNumber)
        }
        // Adding then reducing modulo 128 keeps stateMarker in 0..127; for example frameCounter
        // 120 gives 133 and stateMarker 5.
        val step = frameCounter + 13
        stateMarker = step % 128
        return job
    }

    /**
     * Returns the launched Job; all network work and event sending happen inside the coroutine, so
     * this function returns before the lookup finishes.
     */
    private fun getRaastTitle(accountNumber: String): Job {
        val job = vmScopeLaunch {
            var step = innerMarker + 19
            innerFlow = step % 128
            step = innerMarker + 59
            innerFlow = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // The loader is shown before any decoding or network call, so progress is visible for
            // the whole lookup.
            showLoader()
            val repo: PayAnyoneRepo = payAnyoneRepo
            val lookupKey: String
            // Numbers that are neither valid mobile numbers nor donation numbers take the first
            // decoded key and the rest take the second, so the first argument to titleFetchSOA
            // depends on the number's kind.
            if (!accountNumber.isValidMobileNumber() && !accountNumber.isPMFundsDonationNumber()) {
                step = innerFlow + 17
                innerMarker = step % 128
                // decodeChars writes its result into slot 0 of this array, so the cast to String
                // below depends on that call having finished without throwing.
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    keyBlock = charArrayOf(),
                    xorBlock = charArrayOf(),
                    baseChar = (45538 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    baseOffset = ViewConfiguration.getPressedStateDuration() shr 16,
                    baseXor = charArrayOf(),
                    out = out
                )
                // intern returns the canonical instance of the decoded text, so equal keys from
                // repeated lookups share one String object.
                lookupKey = (out[0] as String).intern()
            } else {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    keyBlock = charArrayOf(),
                    xorBlock = charArrayOf(),
                    baseChar = (TextUtils.indexOf("", "", 0) + 17834).toChar(),
                    baseOffset = ViewConfiguration.getEdgeSlop() shr 16,
                    baseXor = charArrayOf(),
                    out = out
                )
                lookupKey = (out[0] as String).intern()
                step = innerMarker + 53
                innerFlow = step % 128
            }
            // The thread clock only feeds compareTo, which yields -1, 0 or 1, so the base
            // character stays within one step of 12704.
            val threadTime = SystemClock.currentThreadTimeMillis()
            val requestOut = arrayOfNulls<Any>(1)
            decodeChars(
                keyBlock = charArrayOf(),
                xorBlock = charArrayOf(),
                baseChar = (12704 - threadTime.compareTo(-1L)).toChar(),
                baseOffset = TextUtils.getOffsetAfter("", 0) + 188588319,
                baseXor = charArrayOf(),
                out = requestOut
            )
            // The third argument is a separately decoded string; the call suspends until the
            // repository returns a Result.
            val result = repo.titleFetchSOA(
                lookupKey,
                accountNumber,
                (requestOut[0] as String).intern()
            )
            when (result) {
                is Result.Error -> {
                    // Repository failures go straight to the error event and the coroutine moves
                    // on to the final counter update.
                    sendErrorEvent(result.error)
                }

                is Result.Success -> {
                    val data = result.data as TitleFetchSOA
                    // A successful transport can still carry a failed response; then the server's
                    // strReturnMessage is sent as the error and nothing is cached.
                    if (!(data.response.isSuccessful())) {
                        sendErrorEvent(data.strReturnMessage)
                    } else {
                        // Cached before the dialog is built, so the full response stays available
                        // on the view model after the dialog is shown.
                        titleFetchSOA = data

                        // The ?. chain makes accountTitle null when dsOut or information is
                        // missing, and the dialog then receives an empty title.
                        val firstInformation = data.dsOut?.information?.first()
                        var accountTitle: String? = null
                        if (firstInformation != null) {
                            step = innerFlow + 111
                            innerMarker = step % 128
                            if (step % 2 != 0) {
                                throw NullPointerException()
                            }
                            accountTitle = firstInformation.accTitle
                        }

                        val bankName: String
                        // For mobile numbers the bank name is a decoded constant rather than a
                        // response field; for other numbers it comes from the first information
                        // entry, with an empty string when there is none.
                        if (accountNumber.isValidMobileNumber()) {
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            val out = arrayOfNulls<Any>(1)
                            decodeChars(
                                keyBlock = charArrayOf(),
                                xorBlock = charArrayOf(),
                                baseChar = (37717 - elapsedNanos.compareTo(0L)).toChar(),
                                baseOffset = -766147560 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                baseXor = charArrayOf(),
                                out = out
                            )
                            bankName = (out[0] as String).intern()
                        } else {
                            var name: String? = null
                            val information = data.dsOut?.information
                            if (information != null) {
                                step = innerFlow + 85
                                innerMarker = step % 128
                                name = information.first()?.bankName
                            }
                            bankName = name ?: ""
                        }

                        // The event carries the title, the number exactly as entered, and the bank
                        // name chosen above.
                        _events.send(
                            Events.ShowChoosePaymentOptionDialog(
                                accountTitle ?: "",
                                accountNumber,
                                bankName
                            )
                        )
                        hideLoader()
                    }

                }
            }
            // The inner counters advance here on both the error and the success path.
            step = innerFlow + 113
            innerMarker = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        // This outer update runs right after the launch, on the caller's thread, whatever the
        // coroutine later does.
        val step = stateMarker + 75
        frameCounter = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return job
    }

    companion object {
        // State used by the string decoding of the class
        private val encodedData = byteArrayOf()
        private var KEY_SEED = 0
        private var altCounterA = 0
        private var altCounterB = 0
        private var stateMarker = 0
        private var frameCounter = 0
        private var seedLong = 0L
        private var seedInt = 0
        private var seedChar = 0.toChar()

        // State used by the string decoding of the raast title fetch
        private val encodedBytes = byteArrayOf()
        /**
         * Only read at the last method lookup in decodeChars, where 227 and 5 gives 1.
         */
        private val keyMask = 227
        /**
         * stateIndex is recomputed from stateCounter twice per decoded character.
         */
        private var stateIndex = 0
        private var stateCounter = 1
        /**
         * innerMarker and innerFlow are touched only inside the getRaastTitle coroutine.
         */
        private var innerMarker = 0
        private var innerFlow = 1
        /**
         * These seeds are mixed into every decoded character at the final xor step of decodeChars,
         * so changing any of them changes every decoded string.
         */
        private var innerSeedLong = 4970463725918451325L
        private var innerSeedInt = -1873447299
        private var innerSeedChar = 29939.toChar()

        // Builds a string from encodedBytes, read as single-byte characters
        private fun decodeBytes(base: Int, span: Int, offset: Int): String {
            // idx is incremented before each read, so the first entry read is encodedBytes[offset
            // + 5].
            var idx = offset + 4
            val k = encodedBytes
            var s = base * 4 + 66
            val doubled = span * 2
            // The result has 1 - 2*span bytes and the loop stops when outIdx reaches -2*span; with
            // span 0 it writes only the starting value base*4+66 and returns without reading
            // encodedBytes, while span -1 gives three bytes, each after the first being the
            // previous plus the next entry.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            val outIdxStart: Int
            if (k == null) {
                s += idx
                outIdxStart = 0
            } else {
                outIdxStart = 0
            }
            var outIdx = outIdxStart
            while (true) {
                out[outIdx] = s.toByte()
                if (outIdx == last) {
                    // Each byte is the running sum truncated to 8 bits, and ISO-8859-1 maps every
                    // byte to the char with the same code from 0 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                idx++
                outIdx++
                s += k[idx]
            }
        }

        // Decodes the given blocks and stores the resulting string in out[0]
        private fun decodeChars(
            keyBlock: CharArray,
            xorBlock: CharArray,
            baseChar: Char,
            baseOffset: Int,
            baseXor: CharArray,
            out: Array<Any?>
        ) {
            // holder carries index and key between steps; it is passed to three of the looked-up
            // methods, and its index and key are read after them.
            val holder = CharIntHolder()
            val keys = CharArray(keyBlock.size)
            val table = CharArray(baseXor.size)
            // Working on copies leaves the caller's arrays unchanged, since keys and table are
            // rewritten during the loop.
            System.arraycopy(keyBlock, 0, keys, 0, keyBlock.size)
            System.arraycopy(baseXor, 0, table, 0, baseXor.size)
            keys[0] = (keys[0].code xor baseChar.code).toChar()
            table[2] = (table[2].code + baseOffset.toChar().code).toChar()
            val decoded = CharArray(xorBlock.size)
            holder.index = 0
            while (holder.index < xorBlock.size) {
                var step = stateCounter + 29
                stateIndex = step % 128
                val position = try {
                    // Each Method is fetched by a fixed id and resolved only when getCached
                    // returns null.
                    var method = MethodLookup.getCached(-616750766)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            android.os.Process.getGidForName("") + 363,
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            (48927 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            1699824844,
                            false,
                            decodeBytes(14, 0, -1),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing its cause surfaces the original exception, falling back to the
                    // wrapper when there is no cause.
                    throw e.cause ?: e
                }
                val nextPosition = try {
                    var method = MethodLookup.getCached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key for this step is picked cyclically from the first four entries, so index
                // 5 uses keys[1], scaled by 32718.
                val keyProduct = keys[holder.index % 4].code * 32718
                val tableChar = table[position]
                try {
                    var method = MethodLookup.getCached(1900689338)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 374,
                            Color.rgb(0, 0, 0) + 16777222,
                            (58976 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -819572188,
                            false,
                            decodeBytes(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, holder, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixProduct = keys[nextPosition].code * 32718
                val mixChar = table[position]
                val charValue = try {
                    var method = MethodLookup.getCached(622277679)
                    if (method == null) {
                        // keyMask and 5 is 1 and second is 0, so span is 0 and decodeBytes returns
                        // a single byte.
                        val first = (keyMask and 5).toByte()
                        val second = (first - 1).toByte()
                        method = MethodLookup.resolve(
                            448 - ExpandableListView.getPackedPositionGroup(0L),
                            (android.os.Process.myPid() shr 22) + 6,
                            (59491 - View.getDefaultSize(0, 0)).toChar(),
                            -1686416975,
                            false,
                            decodeBytes(first.toInt(), second.toInt(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back at nextPosition makes later characters depend on earlier ones, so
                // the block must be decoded in order from index 0.
                table[nextPosition] = charValue
                keys[nextPosition] = holder.key
                // Each output char is the input char xored with the updated key and three
                // seed-derived terms, then cut to its low 16 bits by toInt().toChar().
                decoded[holder.index] = (xorBlock[holder.index].code.toLong() xor
                        keys[nextPosition].code.toLong() xor
                        (innerSeedLong xor 0x44faa26c9055767dL) xor
                        (innerSeedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (innerSeedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
                step = stateCounter + 5
                stateIndex = step % 128
            }
            // The result goes into out[0] rather than being returned, which is how every caller
            // reads it.
            out[0] = String(decoded)
        }
    }
}
