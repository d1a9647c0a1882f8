/*
 * Declares a view model whose sealed UI state has one object state, NavigateToPinFragment, which
 * builds its string form at runtime. toString picks a start value from the minimum fling velocity,
 * then decodeString permutes a character buffer and replaces each character after the first four
 * with the result of a reflectively resolved method. The result is interned. The counters step,
 * phase, rotorA and rotorB are shared mutable state advanced by toString, hashCode, equals and
 * decodeString, and some parity outcomes throw NullPointerException.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import kotlin.math.sign

class ChangeCreditCardPinViewModel : BaseViewModel() {

  companion object {
    private var charTable: CharArray? = null
    private var frameChars: CharArray? = null
    private var charTableReady: Boolean = false
    private var stateIndex: Int = 0
    private val encodedBytes3: ByteArray = byteArrayOf()
    private var creationCount: Int = 0
  }
  sealed class UIState {
    object NavigateToPinFragment : UIState() {
      private var seed: Long = 0
      private val encodedStrings: ByteArray? = byteArrayOf()
      private val keySize: Int = 21
      private var rotorA: Int = 0
      private var rotorB: Int = 1
      private var step: Int = 0
      private var phase: Int = 1

      private var cursor: Int = 0

      private var offset: Int = 1

      init {
        initSeed()
        // With offset at 1 this gives (1 + 15) % 128 = 16.
        cursor = (offset + 15) % 128
      }
      internal fun initSeed() {
        seed = 7984682679072625292L
      }

      // Decodes the characters one by one through reflectively resolved helpers; the
      // decoded text starts after the first four characters.
      private fun decodeString(start: Int, out: CharArray, resultBox: Array<Any?>) {
        val cp = CharPermuter()
        val temp = CharPermuter.permute(seed xor 0xda446ec43d8e9a58uL.toLong(), out, start)
        // Starting at 4 keeps the first four characters as a key, and dataIndex counts decoded
        // positions from zero.
        cp.index = 4
        rotorB = (rotorA + 73) % 128
        while (cp.index < temp.size) {
          cp.dataIndex = cp.index - 4
          val idx0 = cp.index
          // The character is XORed with the key character at index mod 4, so index 5 uses temp[1].
          val a = (temp[cp.index].code xor temp[cp.index % 4].code).toLong()
          val b = cp.dataIndex.toLong()
          val c = seed
          val decoded = try {
            // A cached method is used when present; otherwise one taking three long arguments is
            // resolved, with one argument built by decodeChunk from byte 2 of encodedStrings.
            val m = MethodLookup.findCached(-212998403) ?: run {
              val key = encodedStrings!![2]
              MethodLookup.resolve(106 - TextUtils.indexOf("", ""), View.resolveSize(0, 0) + 6, (-16723431 - Color.rgb(0, 0, 0)).toChar(), 1294041955, false, decodeChunk(key, key.toInt(), key), arrayOf(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!))
            }
            (m as Method).invoke(null, a, b, c) as Char
          } catch (e: Throwable) {
            // Rethrowing the cause strips the reflection wrapper so callers see the invoked
            // method's own exception.
            throw e.cause ?: e
          }
          temp[idx0] = decoded
          try {
            val methodArgs = arrayOf<Any?>(cp, cp)
            // Nothing else in the loop body changes cp.index, so the loop advances only through
            // this call, which receives cp as both arguments.
            val m = MethodLookup.findCached(1863778244) ?: run {
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              val elapsedRealtime = SystemClock.elapsedRealtime()
              MethodLookup.resolve(61 - zoomControlsTimeout.sign, 6 - TextUtils.indexOf("", "", 0), (elapsedRealtime.sign + 43248).toChar(), -780494246, false, "", arrayOf(Any::class.java, Any::class.java))
            }
            (m as Method).invoke(null, *methodArgs)
          } catch (e: Throwable) {
            val unwrapped = e.cause
            if (unwrapped != null) throw unwrapped
            throw e
          }
        }
        // The four leading key characters are left out of the result.
        val resultChars = String(temp, 4, temp.size - 4)
        val next = rotorB + 85
        rotorA = next % 128
        // With rotorA at 0, rotorB becomes 73, next is 158, rotorA becomes 30 and the even value
        // lets the result be stored.
        if (next % 2 != 0) {
          throw NullPointerException()
        }
        resultBox[0] = resultChars
      }

      override fun toString(): String {
        val sum = phase + 61
        step = sum % 128
        val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
        val res = arrayOfNulls<Any>(1)
        // With phase at 1 the sum is 62, which is even, so the branch shifting the fling velocity
        // right by 16 is taken.
        return ((if (sum % 2 != 0) {
          decodeString(minimumFlingVelocity * 56, CharArray(0), res)
          res[0]
        } else {
          decodeString(minimumFlingVelocity shr 16, CharArray(0), res)
          res[0]
        }) as String).intern()
      }

      override fun hashCode(): Int {
        // From step 0, phase becomes 71 and next is 164, which is even, so the constant is
        // returned.
        phase = (step + 71) % 128
        val next = phase + 93
        step = next % 128
        if (next % 2 != 0) {
          throw NullPointerException()
        }
        return 1911068229
      }

      override fun equals(other: Any?): Boolean {
        val sum = step + 37
        var next = sum % 128
        phase = next
        // From step 0 the sum is 37, which is odd, so the comparison goes ahead: identity or the
        // same type gives true.
        if (sum % 2 == 0) {
          throw NullPointerException()
        }
        if (this === other) {
          return true
        }
        if (other !is NavigateToPinFragment) {
          next += 87
          step = next % 128
          return false
        }
        return true
      }
      private fun decodeChunk(startOffsetMul: Byte, lenXor: Int, keyModMul: Byte): String {
        // Output length is three times the first argument plus one; the first byte is 67 minus
        // four times lenXor, and each later byte subtracts the next source byte, reading from
        // index 4 minus four times keyModMul.
        val n = startOffsetMul * 3 + 1
        var i = 67 - lenXor * 4
        val src = encodedStrings
        var j = 4 - keyModMul * 4
        val out = ByteArray(n)
        var b: Int
        var k: Int
        // Without source bytes, k starts at 0 and the first byte written is the start index minus
        // n.
        if (src == null) {
          b = n
          i = j
          k = 0
        } else {
          out[0] = i.toByte()
          k = 1
          if (k == n) {
            return bytesToString(out)
          }
          b = src[j].toInt()
        }
        while (true) {
          j++
          i += -b
          out[k++] = i.toByte()
          if (k == n) break
          b = src!![j].toInt()
        }
        return bytesToString(out)
      }

      // Each byte becomes one char in the range 0..255.
      private fun bytesToString(bytes: ByteArray): String =
        String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
  }
}
