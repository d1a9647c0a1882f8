/*
 * Ties a broadcast receiver to a lifecycle: onCreate registers it for one action on the fragment's
 * context, and onDestroy unregisters it, so the two events must arrive in that order. The action
 * name is rebuilt at run time by decryptString from encryptedChars. decryptString calls helper
 * methods found through MethodLookup, and their lookup names come from decryptKey.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class FaceRecognizerTesterStartFaceRecognizerObserver internal constructor(
    private val fragment: Fragment,
    private val receiver: FaceRecognizerTesterStartFaceRecognizerReceiver
) : DefaultLifecycleObserver {

    private companion object {
        /**
         * Source bytes for decryptKey, read only when the requested length exceeds one.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        private const val KEY_BASE = 200
        private val encryptedChars = charArrayOf()
        /**
         * Passed unchanged to the second per-character helper, so every decoded character receives
         * the same value.
         */
        private val seed = -4965444619133022431L

        // Builds the lookup name passed to the reflective helpers from keyBytes.
        private fun decryptKey(lengthSeed: Byte, valueSeed: Int, offsetSeed: Int): String {
            var index = 3 - offsetSeed * 4
            val source = keyBytes
            // Every call here passes lengthSeed 0, giving length 1, so the loop returns after its
            // first byte and never reads keyBytes.
            val length = 1 - lengthSeed * 4
            // valueSeed alone sets that first byte (valueSeed * 2 + 105), so the seeds 0, 1 and 2
            // give each helper a distinct name.
            var value = valueSeed * 2 + 105
            val bytes = ByteArray(length)
            if (source == null) {
                value = -value + index
            }
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -source!![index] + value
                position = next
            }
        }

        // Decodes length chars of encryptedChars starting at offset and stores the text in result[0].
        private fun decryptString(offset: Int, key: Char, length: Int, result: Array<Any?>) {
            try {
                // The holder is passed as both arguments to the third helper, and nothing else in
                // either loop changes holder.index, so both loops end only through that call.
                val holder = IntHolder()
                val values = LongArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val position = holder.index
                    val encrypted = encryptedChars[offset + position]
                    // findMethod returns a cached Method for the id, falling back to
                    // resolveMethod. Its numeric arguments come from platform calls with fixed
                    // inputs; for example, Color.alpha(0) is 0, so the first argument is 112.
                    val mixed = ((MethodLookup.findMethod(-723015336)
                        ?: MethodLookup.resolveMethod(
                            Color.alpha(0) + 112,
                            7 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            1787546822,
                            false,
                            decryptKey(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )) as Method).invoke(null, encrypted.code) as Long
                    // The second helper receives the first helper's Long, the position as a Long,
                    // seed and the key's char code.
                    values[position] = ((MethodLookup.findMethod(-1106379734)
                        ?: MethodLookup.resolveMethod(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 535,
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2,
                            AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                            6396340,
                            false,
                            decryptKey(0, 1, 0),
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                Integer.TYPE
                            )
                        )) as Method).invoke(null, mixed, position.toLong(), seed, key.code) as Long
                    ((MethodLookup.findMethod(-1087935850)
                        ?: MethodLookup.resolveMethod(
                            414 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10,
                            (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                            21696264,
                            false,
                            decryptKey(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, holder, holder)
                }
                // Each Long is narrowed to Int, then to Char, keeping only its low 16 bits.
                val chars = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    ((MethodLookup.findMethod(-1087935850)
                        ?: MethodLookup.resolveMethod(
                            TextUtils.indexOf("", "") + 414,
                            Color.green(0) + 10,
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            21696264,
                            false,
                            decryptKey(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, holder, holder)
                }
                result[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so rethrowing the cause
                // surfaces the original error; a Throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val intentFilter = IntentFilter()
        val result = arrayOfNulls<Any>(1)
        // getKeyRepeatDelay() shr 16 is 0 for any delay under 65536 ms, so 29 chars are decoded.
        decryptString(
            TextUtils.indexOf("", "", 0, 0),
            AndroidCharacter.getMirror('0') + 40930,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 29,
            result
        )
        intentFilter.addAction((result[0] as String).intern())
        val requireContext = this.fragment.requireContext()
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps reaching the receiver.
        ContextCompat.registerReceiver(requireContext, this.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val requireContext = this.fragment.requireContext()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onCreate having succeeded.
        requireContext.unregisterReceiver(this.receiver)
    }
}
