/*
 * Exposes four string properties (createdDate, updatedDate, accountNo, customerImageDocId). Each
 * getter and setter first obtains a key string from a helper that writes its result into a
 * one-element array, interns it, and passes it to getDecrypted or setEncrypted. Every accessor
 * also advances the two shared counters in the companion object, each set to the other plus a
 * constant, modulo 128. Helper arguments combine fixed constants with platform calls made on empty
 * or zero inputs, and signs are folded to -1, 0 or 1.
 */
package app.com.brd.data.api.helpers

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

// Session values are stored encrypted under keys that are decoded at run time.
class SmartAccountSession {

    /**
     * Companion state is static, so all instances share the same two counters and any accessor
     * call on one instance shifts the values seen by the next call on another.
     */
    companion object {
        private var creationStamp = 0
        private var accessFrame = 0
        private var debugMarker = 0

        private var boundaryBytes: ByteArray? = null

        private var frameNameChars: CharArray? = null

        /**
         * Both counters start non-negative and only ever receive a non-negative value plus a
         * constant, modulo 128, so they stay within 0..127.
         */
        private var boundaryCounter: Int = 0

        private var frameCounter: Int = 1

        private val encodedBytes: ByteArray = byteArrayOf()

        @JvmStatic
        fun initCoroutineState() {
            creationStamp = -291859617
            accessFrame = -1355977383
            debugMarker = 397917407
            boundaryBytes = byteArrayOf()
            frameNameChars = charArrayOf()
        }

        /**
         * Builds length*2+1 bytes, starting from key*2+102 and subtracting one table delta per
         * following byte, beginning at index 4 - mask*4. With length 0 the loop writes one byte
         * and returns before any table read.
         */
        private fun decodeString(length: Byte, mask: Short, key: Byte): String {
            var i = 4 - mask * 4
            val n = length * 2

            var x = key * 2 + 102

            val table = encodedBytes
            val b = ByteArray(n + 1)

            var bi = -1
            if (table == null) {
                i++
                x -= n
            }
            // Each output byte is the running value; the table supplies the deltas.
            while (true) {
                bi++
                b[bi] = x.toByte()
                if (bi == n) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so the
                    // string has exactly n+1 chars.
                    return String(b, Charsets.ISO_8859_1)
                }
                val delta = table[i]
                i++
                x -= delta
            }
        }
    }

    var createdDate: String
        get() {
            // With boundaryCounter at 0 this sets frameCounter to 31, whose parity selects the
            // first branch. Both branches pass identical arguments and differ only in which
            // getDecrypted overload is called.
            frameCounter = (boundaryCounter + 31) % 128

            val decrypted: String
            if ((boundaryCounter + 31) % 2 == 0) {
                // os is an out-parameter: the helper stores its string in os[0], and the cast
                // below throws ClassCastException if that slot is not a String.
                val os = arrayOfNulls<Any>(1)
                decryptChars(false, byteArrayOf(0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1), intArrayOf(), os)
                decrypted = getDecrypted((os[0] as String).intern(), null)
            } else {
                val os = arrayOfNulls<Any>(1)
                decryptChars(false, byteArrayOf(0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1), intArrayOf(), os)
                decrypted = getDecrypted((os[0] as String).intern())
            }
            return decrypted
        }
        set(value) {
            // Both branches make the same call, so the key passed to setEncrypted does not depend
            // on the parity checked here.
            boundaryCounter = (frameCounter + 75) % 128

            val key: Any?
            if ((frameCounter + 75) % 2 != 0) {
                val os = arrayOfNulls<Any>(1)
                decryptChars(false, byteArrayOf(0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1), intArrayOf(), os)
                key = os[0]
            } else {
                val os = arrayOfNulls<Any>(1)
                decryptChars(false, byteArrayOf(0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1), intArrayOf(), os)
                key = os[0]
            }
            setEncrypted((key as String).intern(), value)
        }

    var updatedDate: String
        get() {
            frameCounter = (boundaryCounter + 43) % 128
            val parity = (boundaryCounter + 43) % 2
            // Platform values are reduced to their sign (-1, 0 or 1) before being narrowed to
            // short and byte, so these two arguments never exceed that range.
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val complexValue = TypedValue.complexToFloat(0)
            val os = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.indexOf("", '0') - 89,
                -1102577239 - TextUtils.lastIndexOf("", '0', 0),
                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toShort(),
                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toByte(),
                TextUtils.indexOf("", "") + 1197813343,
                os
            )
            // The key is interned before lookup, so equal keys share one String instance.
            val str = getDecrypted((os[0] as String).intern())
            // Advances boundaryCounter from the frameCounter set at the start of this getter,
            // keeping the two counters leapfrogging.
            boundaryCounter = (frameCounter + 111) % 128
            if ((frameCounter + 111) % 2 != 0) {
                throw NullPointerException()
            }
            return str
        }
        set(value) {
            boundaryCounter = (frameCounter + 97) % 128
            val parity = (frameCounter + 97) % 2
            // The thread CPU time enters only through 1 minus its sign, so the third argument is
            // 0, 1 or 2.
            val threadTime = SystemClock.currentThreadTimeMillis()
            val os = arrayOfNulls<Any>(1)
            decryptString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 90,
                -1102577238 - TextUtils.getCapsMode("", 0, 0),
                (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toShort(),
                TextUtils.getOffsetBefore("", 0).toByte(),
                1197813343 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                os
            )
            // Stores value under the key built above; the counter update follows the store.
            setEncrypted((os[0] as String).intern(), value)
            frameCounter = (boundaryCounter + 37) % 128
            if ((boundaryCounter + 37) % 2 == 0) {
                throw NullPointerException()
            }
        }

    var accountNo: String
        get() {
            frameCounter = (boundaryCounter + 3) % 128
            val parity = (boundaryCounter + 3) % 2
            // The elapsed time and minimum volume affect the call only through their signs.
            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
            val minVolume = AudioTrack.getMinVolume()
            val os = arrayOfNulls<Any>(1)
            decryptString(
                -93 - TextUtils.lastIndexOf("", '0', 0),
                -1102576961 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort(),
                (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                KeyEvent.getDeadChar(0, 0) + 1197813343,
                os
            )
            // The read goes through getDecrypted with the key built just above.
            val str = getDecrypted((os[0] as String).intern())
            boundaryCounter = (frameCounter + 31) % 128
            val i = (frameCounter + 31) % 2
            return str
        }
        set(value) {
            boundaryCounter = (frameCounter + 119) % 128
            val parity = (frameCounter + 119) % 2
            // Color.red extracts bits 16–23, so for 0 this yields -92.
            val i = -92 - Color.red(0)
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val os = arrayOfNulls<Any>(1)
            decryptString(
                i,
                KeyEvent.getDeadChar(0, 0) - 1102576962,
                (1 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toShort(),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                ExpandableListView.getPackedPositionType(0L) + 1197813343,
                os
            )
            // The new value is written before boundaryCounter is updated.
            setEncrypted((os[0] as String).intern(), value)
            boundaryCounter = (frameCounter + 95) % 128
            if ((frameCounter + 95) % 2 != 0) {
                39 / 0
            }
        }

    var customerImageDocId: String
        get() {
            // Unlike the other getters, this one advances boundaryCounter first and frameCounter
            // afterwards.
            boundaryCounter = (frameCounter + 27) % 128
            val parity = (frameCounter + 27) % 2

            val elapsed = SystemClock.elapsedRealtime()
            val os = arrayOfNulls<Any>(1)
            // The first and fifth arguments subtract right-shifted platform values, and only the
            // high bits of the timeout and pid can change them.
            decryptString(
                -81 - (ViewConfiguration.getLongPressTimeout() shr 16),
                -1102577046 + (ViewConfiguration.getPressedStateDuration() shr 16),
                (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toShort(),
                (TextUtils.indexOf("", '0', 0) + 1).toByte(),
                1197813343 - (Process.myPid() shr 22),
                os
            )
            // The decoded key is interned before it is passed to getDecrypted.
            val str = getDecrypted((os[0] as String).intern())
            frameCounter = (boundaryCounter + 101) % 128
            val i = (boundaryCounter + 101) % 2
            return str
        }
        set(value) {
            // This setter reverses the getter's order, updating frameCounter from boundaryCounter
            // first.
            frameCounter = (boundaryCounter + 89) % 128
            val parity = (boundaryCounter + 89) % 2

            val os = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.getTrimmedLength("") - 81,
                -1102577046 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (ViewConfiguration.getEdgeSlop() shr 16).toShort(),
                View.getDefaultSize(0, 0).toByte(),
                1197813343 - (Process.myPid() shr 22),
                os
            )
            // Writes value under the key produced into os[0]; only the counter step follows.
            setEncrypted((os[0] as String).intern(), value)
            boundaryCounter = (frameCounter + 109) % 128
            val i = (frameCounter + 109) % 2
        }
}
