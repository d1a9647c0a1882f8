/*
 * Enrolls a card for UPI payments: invoking the class requests a Firebase messaging token and,
 * when the token arrives in the callback, hands the card number and token to the HCE service's
 * enroll call together with a UpiEnrollCallback that carries the success and error handlers. The
 * companion also keeps a character-rebuilding routine. That routine shifts each input character by
 * an offset and maps it through a reflectively looked-up method using a shared seed, then
 * optionally rotates and reverses the result. A byte-walking decoder supplies the names used for
 * those lookups.
 */
package app.com.brd.tapandpay.digitization.upi

import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.tapandpay.firebase.MyFirebaseMessagingService
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.valdenix.hcesdk.api.service.HceApiService
import kotlinx.coroutines.CoroutineScope
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The card and both handlers are fixed at construction and reused unchanged for the whole
 * enrollment.
 */
internal class UPICardEnrollmentEnroll2(
    private val card: ATMCard.Card,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit
) {
    /**
     * Enrollment runs only inside the token callback, so when onSuccess or onError fire depends on
     * when getFirebaseToken delivers the token.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        MyFirebaseMessagingService.getFirebaseToken { enrollWithToken(card, onSuccess, onError, it) }
    }
    companion object {
        /**
         * Sends only card.cardNo and the token to the service, and the card plus handlers go to
         * UpiEnrollCallback, which reports the outcome.
         */
        private fun enrollWithToken(card: ATMCard.Card, onSuccess: () -> Unit, onError: (String) -> Unit, token: String): Unit = HceApiService.getInstance().enroll(card.cardNo, token, UpiEnrollCallback(card, onSuccess, onError))

        // Rebuilds an obfuscated string into out[0]; the per-character steps run through reflectively loaded methods.
        private fun decryptString(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // scoring is passed twice to the stepping method; nothing else in the loop advances
            // index, so the loop depends on that call to move forward.
            val scoring: IntTriple = IntTriple()
            var ht: CharArray = CharArray(length)
            scoring.index = 0
            var end: Throwable? = null
            outer@ while (true) {
                if (scoring.index >= length) {
                    if (rotation > 0) {
                        scoring.shift = rotation
                        val temp: CharArray = CharArray(length)
                        System.arraycopy(ht, 0, temp, 0, length)
                        // Left rotation by rotation places: with length 5, rotation 2 and "abcde",
                        // temp[0..1] lands at ht[3..4] and temp[2..4] at ht[0..2], giving "cdeab";
                        // a rotation larger than length makes arraycopy throw.
                        System.arraycopy(temp, 0, ht, length - scoring.shift, scoring.shift)
                        System.arraycopy(temp, scoring.shift, ht, 0, length - scoring.shift)
                    }
                    if (reverse) {
                        val temp: CharArray = CharArray(length)
                        scoring.index = 0
                        while (true) {
                            if (scoring.index >= length) {
                                break
                            }
                            // Mirrors the array, so temp[i] takes ht[length - 1 - i].
                            temp[scoring.index] = ht[length - scoring.index - 1]
                            try {
                                var method: Any? = MethodLookup.cachedMethod(-490233314)
                                if (method == null) {
                                    method = MethodLookup.loadMethod(
                                        Color.red(0) + 508,
                                        4 - SystemClock.elapsedRealtimeNanos().sign,
                                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 22441).toChar(),
                                        1554761600,
                                        false,
                                        decodeString(0, -1, 0),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, scoring, scoring)
                            } catch (throwable: Throwable) {
                                // The failure is kept and the outer loop left, so it is rethrown
                                // below instead of out[0] being set.
                                end = throwable
                                break@outer
                            }
                        }
                        ht = temp
                    }
                    out[0] = String(ht)
                    return
                }
                scoring.value = chars[scoring.index].code
                // Adds offset to the raw code, e.g. 'a' (97) with offset 3 becomes 'd' (100),
                // before the mapping below replaces it.
                ht[scoring.index] = (offset + scoring.value).toChar()
                val position = scoring.index
                val current = ht[position]
                val ctx: Char = try {
                    var method: Any? = MethodLookup.cachedMethod(590080652)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            (android.os.Process.myPid() shr 22) + 448,
                            android.os.Process.getElapsedCpuTime().sign + 5,
                            (59491 - View.MeasureSpec.getMode(0)).toChar(),
                            -1656254702,
                            false,
                            decodeString(0, -1, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, current.code, seed) as Char
                } catch (throwable: Throwable) {
                    end = throwable
                    break
                }
                // The mapped character, computed from the shifted code and seed, overwrites the
                // shifted one.
                ht[position] = ctx
                try {
                    var method: Any? = MethodLookup.cachedMethod(-490233314)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            508 - ExpandableListView.getPackedPositionType(0L),
                            View.resolveSize(0, 0) + 3,
                            (22441 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            1554761600,
                            false,
                            decodeString(0, -1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, scoring, scoring)
                } catch (throwable: Throwable) {
                    end = throwable
                    break
                }
            }
            // Reached only by breaking out after a caught failure, so end is set; rethrowing its
            // cause unwraps the InvocationTargetException that Method.invoke raises around the
            // helper's own exception.
            val error = end!!
            throw error.cause ?: error
        }

        // Builds a short name from encodedBytes, used to look up the helper methods.
        private fun decodeString(lengthParam: Short, start: Int, initial: Int): String {
            // The result holds 1 - 2 * lengthParam bytes; with lengthParam 0, last is 0, so one
            // byte is written and the method returns before reading source.
            var value: Int = initial + 98
            var position: Int = start + 4
            val source = encodedBytes
            val doubled: Int = lengthParam * 2
            val result: ByteArray = ByteArray(1 - doubled)
            val last: Int = 0 - doubled
            var index: Int = 0
            if (source == null) {
                value = -position + value
            }
            while (true) {
                result[index] = value.toByte()
                // Each further byte subtracts the next source byte from the running value, so
                // every output byte depends on all earlier ones.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val b: Byte = source[position]
                index++
                value = -b + value
            }
        }

        private val encodedBytes = byteArrayOf()

        /**
         * Passed as the second argument to the per-character mapping method on every step.
         */
        private var seed: Int = -1215772599
    }
}
