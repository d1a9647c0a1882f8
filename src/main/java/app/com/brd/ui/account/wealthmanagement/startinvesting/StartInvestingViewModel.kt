/*
 * Backs the start-investing screen: the selected tab index picks one of three risk labels, the
 * typed amount turns the button state on at 500 or more, and a recommend click sends a navigation
 * event carrying the risk label and the amount. The risk labels are built once, when the view
 * model is created, by decode in the companion object. decode walks a cursor over the encoded
 * characters and calls statically resolved methods through invokeHidden at each step. Each output
 * character is the input character XORed with a rolling mix value and the key constants.
 */
package app.com.brd.ui.account.wealthmanagement.startinvesting

import android.os.Process
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.wealthmanagement.custommodel.InvestModel
import app.reflect.CharCursor
import app.reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * ViewModel that handles the business logic of Start Investing screen
 */
class StartInvestingViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

  /**
   * Rendezvous channel, so send suspends until a collector takes the event, and receiveAsFlow
   * hands each event to a single collector.
   */
  private val _channel: Channel<Events> = Channel()
  val channel = _channel.receiveAsFlow()
  /**
   * The list order matches the tab index 0 to 2, and tabState must stay in that range or reading
   * risk throws.
   */
  private val riskList = listOf(
    decode(charArrayOf(), charArrayOf('\u86a1'), 40983.toChar(), -557348187, charArrayOf()).intern(),
    decode(
      charArrayOf(), charArrayOf('\u6247'), (Process.getElapsedCpuTime().sign + 12404).toChar(), 386511132,
      charArrayOf()
    ).intern(),
    decode(charArrayOf(), charArrayOf('\uf951'), 1224.toChar(), 737045401, charArrayOf()).intern()
  )

  val tabState = MutableStateFlow(0)
  val buttonState = MutableStateFlow(false)

  /**
   * The getter is read when the event is built, so it uses the tab selected at that moment.
   */
  private val risk: String
    get() = riskList[tabState.value]

  sealed class Events {
    data class NavigateToRecommendation(val data: InvestModel) : Events()
  }

  fun setTabState(tabIndex: Int) {
    vmScopeLaunch {
      tabState.emit(tabIndex)
    }
  }

  /**
   * Text that is not a number, or that overflows Int, throws NumberFormatException, which is
   * caught here and leaves buttonState unchanged; for example "499" gives false and "500" gives
   * true.
   */
  fun onAmountEntered(amount: String) {
    try {
      val amt = amount.toInt()
      vmScopeLaunch {
        if (amt < 500) {
          buttonState.emit(false)
        } else {
          buttonState.emit(true)
        }
      }
    } catch (e: Exception) {
      return
    }
  }

  /**
   * The amount is passed on as the raw string and is not checked again here.
   */
  fun onRecommendClick(amount: String) {
    vmScopeLaunch {
      _channel.send(Events.NavigateToRecommendation(InvestModel(risk, amount)))
    }
  }

  companion object {
    private const val LONG_KEY = 7310663952807265570L
    private const val INT_KEY = -1873447299
    private const val CHAR_KEY = '\u767d'
    private const val KEY_MASK = 0x44faa26c9055767dL
    private val NAME_TABLE = byteArrayOf()

    /**
     * Decodes an encoded string literal, stepping the cipher state through reflectively resolved methods.
     */
    private fun decode(seed: CharArray, data: CharArray, key: Char, shift: Int, table: CharArray): String {
      val cursor = CharCursor()
      val mix = seed.copyOf()
      val state = table.copyOf()
      mix[0] = (mix[0].code xor key.code).toChar()
      state[2] = (state[2].code + shift).toChar()
      val out = CharArray(data.size)
      cursor.position = 0
      // Produces exactly one output character for each input character, indexed by
      // cursor.position.
      while (cursor.position < data.size) {
        // The first two calls take the cursor and return Int indices into state and mix.
        val first = invokeHidden(-616750766, {
          MethodLookup.resolve(
            362, 6, 48927.toChar(), 1699824844, false, lookupName(-1, 0, 14),
            arrayOf<Class<*>>(Any::class.java)
          )
        }, cursor) as Int
        val second = invokeHidden(-2127209001, {
          MethodLookup.resolve(
            60, 6, 43249.toChar(), 1062811721, false, "",
            arrayOf<Class<*>>(Any::class.java)
          )
        }, cursor) as Int
        invokeHidden(1900689338, {
          MethodLookup.resolve(
            374, 6, 58976.toChar(), -819572188, false, lookupName(-1, 0, 0),
            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
          )
        }, cursor, mix[cursor.position % 4].code * 32718, state[first].code)
        // The next character comes from two Ints and replaces state[second], while mix[second]
        // takes the cursor's current character.
        val next = invokeHidden(622277679, {
          MethodLookup.resolve(
            448, 6, 59491.toChar(), -1686416975, false, lookupName(-1, 0, 1),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
          )
        }, mix[second].code * 32718, state[first].code) as Char
        state[second] = next
        mix[second] = cursor.current
        // The constant terms are XORed together, and the final toChar keeps only the low 16 bits.
        val mixed = data[cursor.position].code.toLong() xor mix[second].code.toLong() xor
          (LONG_KEY xor KEY_MASK) xor
          (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
          (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
        out[cursor.position] = mixed.toInt().toChar()
        cursor.position++
      }
      return String(out)
    }

    // Invokes a cached static method, resolving it first when missing; rethrows the underlying cause.
    private fun invokeHidden(id: Int, load: () -> Any?, vararg args: Any?): Any? {
      try {
        val method = (MethodLookup.find(id) ?: load()) as Method
        return method.invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }

    // Builds a method name from the name table, one byte per character.
    private fun lookupName(offsetSeed: Int, lengthSeed: Int, valueSeed: Int): String {
      var offset = offsetSeed + 4
      var value = valueSeed * 4 + 66
      val length = 1 - lengthSeed * 4
      val bytes = ByteArray(length)
      var index = 0
      while (true) {
        offset++
        bytes[index] = value.toByte()
        index++
        if (index == length) {
          // Masking with 0xff maps each byte to a char code from 0 to 255, so bytes do not become
          // negative codes.
          return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // This line is only reached when length exceeds 1, and it subtracts the table byte at the
        // next offset.
        value -= NAME_TABLE[offset]
      }
    }
  }
}
