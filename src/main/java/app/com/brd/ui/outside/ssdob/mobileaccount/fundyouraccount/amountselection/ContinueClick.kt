/*
 * Handles the continue action on an amount-selection screen: it passes the amount of the first
 * selected AmountSelectionModel to viewModel.epRegisteration, otherwise parses the typed amount,
 * and sends a ShowErrorMessage event when nothing is selected and the typed text is empty. The
 * error text comes from decode, a 16-round transform over char pairs whose round step and index
 * advance are Method objects fetched through MethodLookup and called reflectively. decodeName
 * builds the names passed to MethodLookup.resolve as running byte sums over nameBytes. The step
 * counters are fields of a singleton object, so their values carry over from one call to the next.
 */
package app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection

import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

internal object ContinueClick {
  private var decodeResidue: Int = 0

  /**
   * Only read, in decode, so it stays 1 and each step parity there depends solely on the added
   * constant.
   */
  private var decodeCounter: Int = 1

  /**
   * flowCounter and flowState are rewritten modulo 128 on every step, so both stay within 0 to
   * 127.
   */
  private var flowCounter: Int = 0

  private var flowState: Int = 1

  private val nameSeed: Int = 205
  private val nameBytes: ByteArray = byteArrayOf(); private var secondRoundKey: Char = '\u0a1d'; private var secondRoundExtra: Char = '\ud89d'; private var firstRoundKey: Char = '\u200e'; private var firstRoundExtra: Char = '\u1cd5'

  /**
   * As an operator it is called as ContinueClick(viewModel, list, amount); it suspends because
   * channel.send can suspend.
   */
  public suspend operator fun invoke(viewModel: FundYourAccountViewModel, list: List<AmountSelectionModel>, amount: String) {
    // Opaque-predicate counter steps; the guarded branches throw.
    val entryStep = flowCounter + 3
    // Worked example from the initial field values: entryStep 3 makes flowState 3, launchStep 10
    // makes flowCounter 10, and createStep 53 makes flowState 53, which is odd, so no throw.
    flowState = entryStep % 128
    val launchStep = flowState + 7
    flowCounter = launchStep % 128
    val createStep = flowCounter + 43
    flowState = createStep % 128
    if (createStep % 2 == 0) {
      throw NullPointerException()
    }

    // Collects every selected item in list order; only the first one is ever used.
    val selectedItems: MutableList<AmountSelectionModel> = ArrayList()
    val iterator = list.iterator()
    while (iterator.hasNext()) {
      // The parity of step picks one of two branches that both read the next item and test
      // isSelected.
      val step = flowCounter + 77
      flowState = step % 128
      val item: AmountSelectionModel
      if (step % 2 == 0) {
        item = iterator.next()
        val selected = item.isSelected
        val trap = 96 / 0
        if (!selected) {
          continue
        }
      } else {
        item = iterator.next()
        if (!item.isSelected) {
          continue
        }
      }
      selectedItems.add(item)
    }
    // A selection always wins over the typed amount; the typed amount is consulted only when
    // nothing is selected.
    if (selectedItems.isEmpty()) {
      val step = flowState + 59
      flowCounter = step % 128
      if (step % 2 != 0) {
        amount.length
        throw NullPointerException()
      }
      // An empty amount produces an error event on baseEventsChannel instead of a registration
      // call.
      if (amount.length == 0) {
        val channel = viewModel.baseEventsChannel
        val message = BaseViewModel.BaseEvent.ShowErrorMessage(decode(TextUtils.getOffsetBefore("", 0) + 21, charArrayOf()).intern())
        channel.send(message)
      } else {
        // parseInt is not guarded, so text such as "1.5" or a value past Int range throws
        // NumberFormatException to the caller.
        viewModel.epRegisteration(java.lang.Integer.parseInt(amount))
      }
    } else {
      viewModel.epRegisteration(selectedItems[0].amount)
    }

    val exitStep = flowCounter + 25
    flowState = exitStep % 128
    if (exitStep % 2 == 0) {
      val trap = 38 / 0
    }
    val returnStep = flowCounter + 39
    flowState = returnStep % 128
    // Reuses entryStep from the start of the call, so this check depends on flowCounter as it was
    // on entry.
    if (entryStep % 2 == 0) {
      val trap = 51 / 0
    }
    val finalStep = flowCounter + 125
    flowState = finalStep % 128
  }

  // Decrypts char pairs with 16 rounds whose round function is looked up reflectively.
  private fun decode(count: Int, data: CharArray): String {
    // Nothing in this loop changes position.index except the reflective call at the end of each
    // pass, so the loop ends only if that call advances it.
    val position = CounterHolder()
    val result = CharArray(data.size)
    position.index = 0
    // block[0] is the left half and block[1] the right half of the current pair.
    val block = CharArray(2)
    while (position.index < data.size) {
      val step = decodeCounter + 71
      decodeResidue = step % 128
      if (step % 2 != 0) {
        block[0] = data[position.index]
        val current = position.index
        block[0] = data[0]
      } else {
        block[0] = data[position.index]
        block[1] = data[position.index + 1]
      }
      // sum drops by 40503 each round, from 58224 to 17721 after the first round and then below
      // zero.
      var sum = 58224
      var round = 0
      while (round < 16) {
        val right = block[1]
        val left = block[0]
        // The key term takes only the low 16 bits of firstRoundKey XOR the long constant, via
        // toInt().toChar().
        val mixed = (left.code + sum) xor ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
        val shifted = left.code ushr 5
        val extra = firstRoundExtra
        val first = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = extra.code
          args[2] = shifted
          args[1] = mixed
          args[0] = right.code
          // The lookup result is reused when present; resolve runs only when MethodLookup.find
          // returns null.
          var method = MethodLookup.find(-1840227751)
          if (method == null) {
            val nameStart = View.getDefaultSize(0, 0) + 392
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Gives 10 when the elapsed CPU time is positive and 11 when it is zero.
            val nameLength = 11 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val nameKey = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52783).toChar()
            val seed = (nameSeed and 3).toByte()
            val offset = (seed - 1).toByte()
            method = MethodLookup.resolve(nameStart, nameLength, nameKey, 742145991, false, decodeName(seed, offset.toShort(), offset.toShort()),
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Rethrows the cause so that the round function's own exception surfaces rather than the
          // reflection wrapper.
          throw e.cause ?: e
        }
        // Each round swaps the halves: the first result becomes the right half and the second
        // becomes the left half.
        block[1] = first
        val nextLeft = block[0]
        val nextMixed = (first.code + sum) xor ((first.code shl 4) + (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
        val nextShifted = first.code ushr 5
        val nextExtra = secondRoundExtra
        val second = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = nextExtra.code
          args[2] = nextShifted
          args[1] = nextMixed
          args[0] = nextLeft.code
          var method = MethodLookup.find(-1840227751)
          if (method == null) {
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so this is 392, matching View.getDefaultSize(0, 0) + 392
            // in the first round.
            val nameStart = 392 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val nameLength = 10 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val nameKey = (52783 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
            val seed = (nameSeed and 3).toByte()
            val offset = (seed - 1).toByte()
            method = MethodLookup.resolve(nameStart, nameLength, nameKey, 742145991, false, decodeName(seed, offset.toShort(), offset.toShort()),
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        block[0] = second
        sum -= 40503
        round++
      }
      // Each finished pair is written back at the same two positions it was read from.
      result[position.index] = block[0]
      result[position.index + 1] = block[1]
      try {
        val args = arrayOf<Any?>(position, position)
        var method = MethodLookup.find(874239138)
        if (method == null) {
          val nameStart = (ViewConfiguration.getFadingEdgeLength() shr 16) + 408
          val length = PointF.length(0.0f, 0.0f)
          val nameLength = 6 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
          val nameKey = (android.os.Process.getGidForName("") + 1).toChar()
          val seed: Byte = 0
          method = MethodLookup.resolve(nameStart, nameLength, nameKey, -1971867332, false, decodeName(seed, seed.toShort(), seed.toShort()),
            arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // Only the first count chars of result form the returned text.
    val text = String(result, 0, count)
    val step = decodeCounter + 35
    decodeResidue = step % 128
    if (step % 2 != 0) {
      throw NullPointerException()
    }
    return text
  }

  // Builds a method name from nameBytes as running sums, one byte per char.
  private fun decodeName(seed: Byte, offset: Short, sizeFactor: Short): String {
    val source = nameBytes
    // With offset 0 and sizeFactor 0, index starts at 4, size is 1 and value is 121 minus three
    // times seed, so seed 1 yields a single byte 118 and returns before nameBytes is read.
    var index = 4 - offset * 4
    val size = 1 - sizeFactor * 4
    var value = 121 - seed * 3
    val out = ByteArray(size)
    var position: Int
    if (source == null) {
      value += index
      index++
      position = 0
    } else {
      position = 0
    }
    // Each pass stores the current value and then adds the next source byte, so out[k] holds the
    // start value plus the first k bytes; ISO_8859_1 maps each byte to one char.
    while (true) {
      val next = position + 1
      out[position] = value.toByte()
      if (next == size) {
        return String(out, Charsets.ISO_8859_1)
      }
      // Bytes are signed, so negative entries lower the running sum; toByte keeps only its low 8
      // bits.
      value += source[index]
      index++
      position = next
    }
  }
}
