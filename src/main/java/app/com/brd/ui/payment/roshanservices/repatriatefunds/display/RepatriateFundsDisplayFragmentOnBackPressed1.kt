/*
 * Adapts the fragment's navigateBack extension into a no-argument Function0 bound to one fragment
 * receiver: invoke calls performBack, which casts the receiver to RepatriateFundsDisplayFragment
 * and navigates back. The name and signature strings passed to AdaptedFunctionReference are built
 * at construction by decode. decode runs a pairwise sixteen-round char transform whose round steps
 * and position advance are static methods found through MethodLookup, by cached id first and by
 * resolve otherwise. Companion counters are stepped modulo 128 and shared by every instance.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import kotlin.jvm.internal.AdaptedFunctionReference
import java.lang.reflect.Method

// Bound reference to the fragment's navigateBack extension, used as the back-press handler.
internal class RepatriateFundsDisplayFragmentOnBackPressed1(boundReceiver: Any?) :
  AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
      /**
       * decode writes its result into out[0], and length sets how many decoded chars the returned
       * string keeps.
       */
      val length = 11 - KeyEvent.getModifierMetaStateMask().toByte()
      val encoded = charArrayOf()
      val out = arrayOfNulls<Any>(1)
      decode(length, encoded, out)
      (out[0] as String).intern()
    },
    run {
      // The signature string is decoded the same way, with its own length.
      val length = 70 - Gravity.getAbsoluteGravity(0, 0)
      val encoded = charArrayOf()
      val out = arrayOfNulls<Any>(1)
      decode(length, encoded, out)
      (out[0] as String).intern()
    },
    9
  ),
  Function0<Any?> {

  override fun invoke(): Any? {
    val step = callSeed + 53
    callTick = step % 128
    val parity = step % 2
    performBack()
    val unit = Unit
    if (parity != 0) {
      throw NullPointerException()
    }
    return unit
  }

  fun performBack() {
    val step = callSeed + 69
    callTick = step % 128
    (receiver as RepatriateFundsDisplayFragment).navigateBack()
    val nextStep = callTick + 39
    // callSeed stays odd across calls because it starts at 1, (odd + 69) % 128 is even, and even +
    // 39 taken modulo 128 is odd again; invoke's parity check reads it.
    callSeed = nextStep % 128
  }

  companion object {
    /**
     * Byte table read by decodeName, which only indexes it when half is above zero.
     */
    private val nameBytes: ByteArray = byteArrayOf()

    private val nameSeed = 97

    /**
     * decode only writes decodeTick, so decodeSeed keeps its initial value 1 and every decode step
     * adds to 1.
     */
    private var decodeTick = 0

    private var decodeSeed = 1

    private var callTick = 0

    private var callSeed = 1

    /**
     * Each mix key is XORed with a fixed long and cut to a char before use, while the round keys
     * go to the resolved step method as they are.
     */
    private var secondMixKey = '\u5024'

    private var secondRoundKey = '\ua1ab'

    private var firstMixKey = '\u993a'

    private var firstRoundKey = '\uff1f'

    // Decodes the char array pairwise in 16 rounds, each round step resolved through reflection.
    private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
      // holder is handed to the reflected advance call, which is the only place the read position
      // can change between pairs.
      val holder = CounterHolder()
      val decoded = CharArray(encoded.size)
      holder.position = 0
      val pair = CharArray(2)
      val entryStep = decodeSeed + 17
      decodeTick = entryStep % 128
      // Each pass reads two chars, so encoded needs an even size; an odd size would index past its
      // end.
      while (holder.position < encoded.size) {
        val loopStep = decodeSeed + 63
        decodeTick = loopStep % 128
        pair[0] = encoded[holder.position]
        pair[1] = encoded[holder.position + 1]
        val pairStep = decodeSeed + 45
        decodeTick = pairStep % 128
        // sum starts at 58224 and drops by 40503 per round, so round two uses 17721 and round
        // three -22782; Int arithmetic lets it go negative.
        var sum = 58224
        var round = 0
        while (round < 16) {
          val low = pair[1]
          val high = pair[0]
          val firstMix = (high.code + sum) xor
            ((high.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
          val firstShift = high.code ushr 5
          val firstResult: Char = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = firstRoundKey.code
            args[2] = firstShift
            args[1] = firstMix
            args[0] = low.code
            // The lookup tries the cache by id and resolves only on null; both round steps use the
            // same id and parameter types, so they share one method.
            var method = MethodLookup.cached(-1840227751)
            if (method == null) {
              // Color.rgb(0, 0, 0) is 0xFF000000, so offset comes to 392, with count 10 and marker
              // char 52783.
              val offset = Color.rgb(0, 0, 0) + 16777608
              val count = 10 - Color.red(0)
              val marker = (Color.blue(0) + 52783).toChar()
              val base: Byte = -1
              val next = (base + 1).toByte()
              method = MethodLookup.resolve(
                offset, count, marker, 742145991, false,
                decodeName(base.toShort(), next.toShort(), (next + 1).toByte().toInt()),
                arrayOf<Class<*>?>(
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, and rethrowing
            // the cause surfaces the step method's own exception.
            throw e.cause ?: e
          }
          // The first result replaces pair[1] before the second mix is computed from it, so the
          // two halves alternate within a round.
          pair[1] = firstResult
          val other = pair[0]
          val secondMix = (firstResult.code + sum) xor
            ((firstResult.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
          val secondShift = firstResult.code ushr 5
          val secondResult: Char = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = secondRoundKey.code
            args[2] = secondShift
            args[1] = secondMix
            args[0] = other.code
            var method = MethodLookup.cached(-1840227751)
            if (method == null) {
              val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 392
              val count = View.combineMeasuredStates(0, 0) + 10
              val marker = (52783 - Color.alpha(0)).toChar()
              val base: Byte = -1
              val next = (base + 1).toByte()
              method = MethodLookup.resolve(
                offset, count, marker, 742145991, false,
                decodeName(base.toShort(), next.toShort(), (next + 1).toByte().toInt()),
                arrayOf<Class<*>?>(
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          pair[0] = secondResult
          sum -= 40503
          round++
        }
        // After 16 rounds both chars are stored at the positions they were read from.
        decoded[holder.position] = pair[0]
        decoded[holder.position + 1] = pair[1]
        // The loop only ends if this reflected call, given holder twice, moves holder.position
        // forward.
        try {
          val args = arrayOf<Any?>(holder, holder)
          var method = MethodLookup.cached(874239138)
          if (method == null) {
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            // offset is 409 plus the sign (-1, 0 or 1) of the packed child position.
            val offset = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 409
            val count = Color.alpha(0) + 6
            val marker = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val base: Byte = -1
            val next = (base + 1).toByte()
            method = MethodLookup.resolve(
              offset, count, marker, -1971867332, false,
              decodeName(base.toShort(), next.toShort(), next.toInt()),
              arrayOf<Class<*>?>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // length must not exceed decoded.size or the String constructor throws; chars past length
      // are dropped.
      out[0] = String(decoded, 0, length)
    }

    // Builds a short method name from the seed values and the name byte table.
    private fun decodeName(start: Short, half: Short, seed: Int): String {
      var value = 121 - seed * 3
      val last = half * 2
      var index = start + 4
      val bytes = nameBytes
      // result holds half * 2 + 1 bytes, and all three callers pass half 0, so one byte is written
      // and the loop returns before reading nameBytes.
      val result = ByteArray(last + 1)
      var pos: Int
      if (bytes == null) {
        value += last
        pos = 0
      } else {
        pos = 0
      }
      while (true) {
        // toByte keeps only the low 8 bits of value, and ISO_8859_1 maps each byte to one char.
        result[pos] = value.toByte()
        val nextPos = pos + 1
        if (pos == last) {
          return String(result, Charsets.ISO_8859_1)
        }
        // For longer names, each further byte is the previous value plus the next table entry,
        // read from start + 5 onward.
        index++
        value += bytes[index]
        pos = nextPos
      }
    }
  }
}
