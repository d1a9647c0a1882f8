/*
 * Handles a Boolean answer for ReviewPrompter. When it is true, the code asks the host for a
 * review if ReviewPrompter.isPlayServicesAvailable(host) holds. Otherwise it opens a market
 * details intent, or a URI built at runtime by decodeString when no activity resolves that intent.
 * decodeString reads its working state from companion fields (byteTable, shortTable and the seeds)
 * and calls static helpers fetched through MethodLookup by integer key; buildName supplies member
 * names for those lookups. PositionHolder carries the read index, counter and previous and current
 * characters between a helper and the append loop, and several companion counters are stepped
 * modulo 128 and shared by every call.
 */
package app.lifecycle

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign

class StoreLauncher(@JvmField val host: ReviewPrompter) : Function1<Boolean, Unit> {
  companion object {
    private var stateIndexB: Int = 1

    private val shortTable: ShortArray? = null

    private var boundaryIndex: Int = 0

    private val keyBytes: ByteArray = byteArrayOf()

    private var stateIndexA: Int = 0

    private const val keyLength: Int = 143

    private var frameIndex: Int = 1

    private var stackFrameSeedA: Int = 426649449

    private var stackFrameSeedB: Int = -1355977461

    private var frameSeedC: Int = -1714834553

    private var byteTable: ByteArray? = ByteArray(0)

    // Decodes an obfuscated string and stores it in resultArray[0]
    private fun decodeString(
      keyOffset: Int,
      stringLength: Int,
      offsetDelta: Short,
      onShortTable: Byte,
      onByteTable: Int,
      resultArray: Array<Any?>,
    ) {
      // om passes position state into the four-argument helper and back; its current character
      // after that call becomes the first output character.
      val om = PositionHolder()
      val builder = StringBuilder()
      val delta = stackFrameSeedB
      // The length comes from a two-int static helper applied to keyOffset and stackFrameSeedB; a
      // result of -1 selects the table path below, which recomputes it.
      var length = try {
        // A cached Method is used when present; only a cache miss builds the lookup arguments and
        // calls MethodLookup.resolve.
        var method = MethodLookup.getCached(-1536757839)
        if (method == null) {
          val nameStart: Byte = 0
          val nameEnd = (nameStart + 1).toByte()
          method = MethodLookup.resolve(
            184 - (KeyEvent.getMaxKeyCode() shr 16),
            View.getDefaultSize(0, 0) + 6,
            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            436898351,
            false,
            buildName(nameStart, nameEnd.toInt(), (nameEnd - 1).toByte()),
            arrayOf<Class<*>>(Int::class.java, Int::class.java),
          )
        }
        (method as Method).invoke(null, keyOffset, delta) as Int
      } catch (e: Throwable) {
        // Method.invoke wraps the helper's exception, so the cause is rethrown and callers see the
        // original exception; one without a cause is rethrown as is.
        throw e.cause ?: e
      }
      val fromTable: Boolean
      if (length == -1) {
        val step = stateIndexA + 45
        stateIndexB = step % 128
        fromTable = true
      } else {
        fromTable = false
      }
      if (fromTable) {
        val step = stateIndexB + 65
        stateIndexA = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        // Each byte of byteTable goes through a one-int helper into a fresh local array; byteTable
        // itself is never replaced.
        var table = byteTable
        if (table != null) {
          val decoded = ByteArray(table.size)
          var index = 0
          while (index < table.size) {
            val value = table[index]
            decoded[index] = try {
              var method = MethodLookup.getCached(1027704143)
              if (method == null) {
                method = MethodLookup.resolve(
                  SystemClock.uptimeMillis().sign + 343,
                  (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                  (1 - SystemClock.elapsedRealtime().sign).toChar(),
                  -2094145327,
                  false,
                  "",
                  arrayOf<Class<*>>(Int::class.java),
                )
              }
              (method as Method).invoke(null, value.toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            index++
            val loopStep = stateIndexB + 83
            stateIndexA = loopStep % 128
          }
          val doneStep = stateIndexA + 41
          stateIndexB = doneStep % 128
          table = decoded
        }
        // With a byte table, the length is read from byteTable at an index from the helper;
        // otherwise it is read from shortTable. toByte or toShort sign-extends the value.
        if (table != null) {
          val source = byteTable
          val seed = stackFrameSeedA
          val sourceIndex = try {
            var method = MethodLookup.getCached(-1536757839)
            if (method == null) {
              val nameStart: Byte = 0
              val nameEnd = (nameStart + 1).toByte()
              method = MethodLookup.resolve(
                184 - View.getDefaultSize(0, 0),
                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                View.getDefaultSize(0, 0).toChar(),
                436898351,
                false,
                buildName(nameStart, nameEnd.toInt(), (nameEnd - 1).toByte()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java),
              )
            }
            (method as Method).invoke(null, stringLength, seed) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The 64-bit constant is XORed and then cut with toInt, so only its low 32 bits matter,
          // and the later toByte keeps just the low 8.
          length = ((source!![sourceIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
            (stackFrameSeedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
        } else {
          length = ((shortTable!![stringLength + (stackFrameSeedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
            (stackFrameSeedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
        }
      }
      // A length of zero or less skips all decoding, and resultArray[0] receives an empty string.
      if (length > 0) {
        val step = stateIndexA + 47
        stateIndexB = step % 128
        val start: Int
        val adjust: Int
        // The parity of step picks the formula for the start index, and adjust adds 1 only on the
        // table path.
        if (step % 2 == 0) {
          start = ((stringLength shl length) ushr 5) - (stackFrameSeedA.toLong() and 0x2b0eaabdaf2d6d33L).toInt()
          adjust = if (fromTable) 1 else 0
        } else {
          start = stringLength + length - 2 + (stackFrameSeedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
          adjust = if (fromTable) 1 else 0
        }
        // The loop below reads with om.index--, so characters come from descending table positions
        // starting here.
        om.index = start + adjust
        val seed = frameSeedC
        // The helper receives om, onByteTable, frameSeedC and builder, and must return a
        // StringBuilder, to which om.current is appended.
        val result = try {
          var method = MethodLookup.getCached(1851659315)
          if (method == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val nameStart: Byte = 0
            val nameEnd: Byte = nameStart
            method = MethodLookup.resolve(
              ExpandableListView.getPackedPositionType(0L) + 142,
              7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
              (28755 - TextUtils.indexOf("", "", 0)).toChar(),
              -802000467,
              false,
              buildName(nameStart, nameEnd.toInt(), nameEnd),
              arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
            )
          }
          (method as Method).invoke(null, om, onByteTable, seed, builder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (result as StringBuilder).append(om.current)
        om.previous = om.current
        var table = byteTable
        // A local XOR-ed copy is made only to test for a table; the loop reads byteTable directly.
        if (table != null) {
          val decoded = ByteArray(table.size)
          for (index in 0 until table.size) {
            val loopStep = stateIndexB + 93
            stateIndexA = loopStep % 128
            decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
          }
          table = decoded
        }
        val useBytes: Boolean
        if (table != null) {
          val flagStep = stateIndexA + 119
          stateIndexB = flagStep % 128
          useBytes = true
        } else {
          useBytes = false
        }
        // The counter starts at 1 because one character is already appended, so length 3 adds two
        // more, for three in total.
        om.counter = 1
        while (om.counter < length) {
          if (useBytes) {
            val loopStep = stateIndexA + 63
            stateIndexB = loopStep % 128
            val value = (byteTable!![om.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
            // Each character is the previous code plus ((value + offsetDelta) as a byte XOR
            // onShortTable). For example, previous 65, a sum of 3 and onShortTable 0 give 68.
            om.current = (om.previous.code + ((value + offsetDelta).toByte().toInt() xor onShortTable.toInt())).toChar()
          } else {
            val value = (shortTable!![om.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
            om.current = (om.previous.code + ((value + offsetDelta).toShort().toInt() xor onShortTable.toInt())).toChar()
          }
          builder.append(om.current)
          om.previous = om.current
          om.counter++
        }
      }
      // The result is returned only through the array, so callers must pass one with at least one
      // slot.
      resultArray[0] = builder.toString()
    }

    // Builds a member name from keyBytes for the reflective lookups
    private fun buildName(lengthSeed: Byte, valueSeed: Int, indexSeed: Byte): String {
      // The output size is 1 - 2 * lengthSeed, so lengthSeed must be 0 or less; with 0, one byte
      // is written and the function returns before reading keyBytes.
      var sourceIndex = indexSeed * 2 + 4
      var value = 110 - valueSeed * 2
      val source = keyBytes
      val doubled = lengthSeed * 2
      val output = ByteArray(1 - doubled)
      val lastIndex = 0 - doubled
      var outputIndex = 0
      while (true) {
        output[outputIndex] = value.toByte()
        if (outputIndex == lastIndex) {
          return String(output, Charsets.ISO_8859_1)
        }
        // Each later byte is the previous value minus the next keyBytes entry; ISO-8859-1 turns
        // every byte into exactly one character.
        val step = source[sourceIndex]
        outputIndex++
        sourceIndex++
        value += -step
      }
    }
  }

  /**
   * Receives the user's answer; false returns without starting anything.
   */
  public override fun invoke(accepted: Boolean) {
    val entryStep = frameIndex + 27
    boundaryIndex = entryStep % 128
    if (entryStep % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    if (!accepted) return
    // The review path returns before any intent is built.
    if (ReviewPrompter.isPlayServicesAvailable(host)) {
      host.requestReview()
      return
    }
    var marketIntent = Intent("android.intent.action.VIEW")
    marketIntent.data = Uri.parse("appmarket://details?id=com.example.shop")
    marketIntent.`package` = ""
    val activity: Activity
    // A non-null result means some installed activity handles the market intent for the current
    // activity's package manager.
    if (marketIntent.resolveActivity(host.currentActivity.packageManager) != null) {
      val step = boundaryIndex + 41
      frameIndex = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      activity = host.currentActivity
    } else {
      // No app market handles the intent, so open the decoded fallback URI instead
      marketIntent = Intent("android.intent.action.VIEW")
      val decoded = arrayOfNulls<Any>(1)
      decodeString(
        View.MeasureSpec.makeMeasureSpec(0, 0) - 26,
        1237104038 - KeyEvent.getDeadChar(0, 0),
        (ExpandableListView.getPackedPositionForGroup(0).sign + 101).toShort(),
        (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
        (ViewConfiguration.getPressedStateDuration() shr 16) - 920968780,
        decoded,
      )
      // The decoded text is read from slot 0 of the array filled by decodeString.
      marketIntent.data = Uri.parse((decoded[0] as String).intern())
      activity = host.currentActivity
    }
    // Starts whichever intent was chosen from the current activity, with no options bundle.
    ContextCompat.startActivity(activity, marketIntent, null)
  }
}
