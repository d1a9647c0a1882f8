/*
 * Supplies a three-argument function object that inflates FragmentAccountBalanceBinding from a
 * LayoutInflater, an optional parent and an attach flag, shared as the single INSTANCE. The
 * untyped invoke casts its arguments and hands them to the typed invoke, which calls
 * FragmentAccountBalanceBinding.inflate. The two strings given to FunctionReferenceImpl come from
 * decode, which converts characters through helper methods found by MethodLookup and then applies
 * a pairwise letter-table substitution and a final XOR. The companion init must call initTable
 * before it builds INSTANCE, because building INSTANCE runs decode, and decode reads table and
 * tableKey.
 */
package app.com.brd.ui.account.certificates.accountbalance

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentAccountBalanceBinding
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl receives arity 3 and the binding class as owner, so this object stands for
 * a reference into FragmentAccountBalanceBinding; both decoded strings are interned each time the
 * constructor runs.
 */
internal class AccountBalanceFragmentInflater private constructor() :
  FunctionReferenceImpl(
    3,
    FragmentAccountBalanceBinding::class.java,
    decode(charArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 7, (41 - KeyEvent.getDeadChar(0, 0)).toByte()).intern(),
    decode(charArrayOf(), ExpandableListView.getPackedPositionType(0L) + 118, (51 - Color.red(0)).toByte()).intern(),
    0
  ),
  Function3<Any?, Any?, Any?, Any?> {
  /**
   * Returns whatever FragmentAccountBalanceBinding.inflate produces for these arguments; the
   * counter arithmetic around the call does not change the returned binding.
   */
  fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): FragmentAccountBalanceBinding {
    // invokeSeed is read but never assigned in this class, so seed is 107 and invokeState becomes
    // 107.
    val seed = invokeSeed + 107
    invokeState = seed % 128
    val fragmentAccountBalanceBinding: FragmentAccountBalanceBinding =
      FragmentAccountBalanceBinding.inflate(inflater, parent, attachToParent)
    val check = invokeSeed + 105
    invokeState = check % 128
    // With invokeSeed at 0, check is 105, which is odd, so the binding is returned.
    if (check % 2 == 0) {
      throw NullPointerException()
    }
    return fragmentAccountBalanceBinding
  }

  /**
   * Untyped entry point required by Function3; a wrong argument type fails at the casts with
   * ClassCastException, and a null attachArg fails at the Boolean cast.
   */
  override fun invoke(inflaterArg: Any?, parentArg: Any?, attachArg: Any?): Any? {
    val seed = invokeSeed + 93
    invokeState = seed % 128
    val inflater = inflaterArg as LayoutInflater
    val parent = parentArg as ViewGroup?
    val binding: FragmentAccountBalanceBinding
    // seed is 93 here, which is odd, so the else branch runs.
    if (seed % 2 == 0) {
      binding = invoke(inflater, parent, attachArg as Boolean)
      76 / 0
    } else {
      binding = invoke(inflater, parent, attachArg as Boolean)
    }
    val check = invokeSeed + 13
    invokeState = check % 128
    // check is 13, which is odd, so the binding from the typed invoke is returned unchanged.
    if (check % 2 == 0) {
      throw NullPointerException()
    }
    return binding
  }

  companion object {
    /**
     * Key character set by initTable; decode converts its code through a helper and uses the
     * result as the row width of the letter table.
     */
    private var tableKey: Char = '\u0000'
    /**
     * Letter table for the pair substitution; decode converts it letter by letter, and a null
     * table skips that conversion.
     */
    private var table: CharArray? = null
    /**
     * Byte source read by methodName when it builds names for reflective lookups.
     */
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 216

    // Counters that only drive opaque branch conditions
    private var decodeState = 0
    private var decodeSeed = 1
    private var invokeSeed = 0
    private var invokeState = 1
    private var initSeed = 0
    private var initState = 1

    /**
     * Assigned exactly once, in the init block below, after initTable has run.
     */
    @JvmField
    val INSTANCE: AccountBalanceFragmentInflater

    /**
     * initTable has to come first, since the constructor call evaluates decode, which reads table
     * and tableKey.
     */
    init {
      initTable()
      INSTANCE = AccountBalanceFragmentInflater()
      val seed = initSeed + 91
      initState = seed % 128
      if (seed % 2 == 0) {
        45 / 0
      }
    }

    /**
     * Gives table an empty array, so the per-letter conversion loop in decode runs zero times.
     */
    private fun initTable() {
      table = charArrayOf()
      tableKey = '\u0cf0'
    }

    // Decodes pairs of characters against a letter table whose letters and key are resolved reflectively
    private fun decode(encoded: CharArray, length: Int, shift: Byte): String {
      // Scratch record for the current pair: index, both characters, and the rows and columns that
      // the helpers and the branches below read and write.
      val state = ParsedFields()
      var letters = table
      // Each letter goes through the helper with id 1367257159, and the converted copy replaces
      // letters for the rest of this call; with an empty table, letters becomes an empty array.
      if (letters != null) {
        val size = letters.size
        val decodedLetters = CharArray(size)
        for (i in 0 until size) {
          val step = decodeSeed + 35
          decodeState = step % 128
          val letter = letters[i]
          val letterChar = try {
            val args = arrayOf<Any?>(letter.code)
            // A null cache result means the method is not loaded yet, so loadMethod is called with
            // the computed arguments and a one-byte name from methodName.
            var method = MethodLookup.cachedMethod(1367257159)
            if (method == null) {
              val line = (KeyEvent.getMaxKeyCode() shr 16) + 320
              val width = (ViewConfiguration.getEdgeSlop() shr 16) + 6
              val distance = PointF.length(0.0f, 0.0f)
              val mark = ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 3213).toChar()
              val nameSeed: Byte = 2
              val nameOffset = (nameSeed - 2).toByte()
              method = MethodLookup.loadMethod(
                line, width, mark, -283978279, false,
                methodName(nameSeed, nameOffset.toInt(), nameOffset.toInt()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflective calls wrap the helper's exception, so the cause is rethrown to surface
            // the helper's own failure.
            throw e.cause ?: e
          }
          decodedLetters[i] = letterChar
        }
        val done = decodeState + 89
        decodeSeed = done % 128
        letters = decodedLetters
      }
      // The key goes through the same helper as the letters, and its code then serves as the row
      // width in the index arithmetic below.
      val key = try {
        val args = arrayOf<Any?>(tableKey.code)
        var method = MethodLookup.cachedMethod(1367257159)
        if (method == null) {
          val line = TextUtils.lastIndexOf("", '0') + 321
          val width = 6 - KeyEvent.getDeadChar(0, 0)
          val mark = (3213 - TextUtils.indexOf("", "")).toChar()
          val nameSeed: Byte = 2
          val nameOffset = (nameSeed - 2).toByte()
          method = MethodLookup.loadMethod(
            line, width, mark, -283978279, false,
            methodName(nameSeed, nameOffset.toInt(), nameOffset.toInt()),
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // An odd length leaves one trailing character outside the pairs, so it is handled on its own
      // before the pair loop.
      val decoded = CharArray(length)
      val pairEnd: Int
      if (length % 2 != 0) {
        val step = decodeSeed + 7
        decodeState = step % 128
        if (step % 2 != 0) {
          pairEnd = length + 123
          decoded[pairEnd] = (encoded[pairEnd].code shr shift.toInt()).toChar()
        } else {
          // Here the last character is shifted down by shift, and pairs then cover indices 0
          // through length minus 2.
          pairEnd = length - 1
          decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
        }
      } else {
        pairEnd = length
      }
      // Pairs are decoded only when at least one exists; for length 7, pairEnd is 6 and the pairs
      // are (0,1), (2,3) and (4,5).
      if (pairEnd > 1) {
        state.index = 0
        while (state.index < pairEnd) {
          val step = decodeState + 31
          decodeSeed = step % 128
          if (step % 2 == 0) {
            state.first = encoded[state.index]
            state.second = encoded[state.index - 1].code
          } else {
            state.first = encoded[state.index]
            state.second = encoded[state.index + 1].code
          }
          // Two equal characters are each lowered by shift; with shift 41 and code 100, both
          // become code 59.
          if (state.first.code == state.second) {
            decoded[state.index] = (state.first.code - shift).toChar()
            decoded[state.index + 1] = (state.second - shift).toChar()
          } else {
            // Otherwise the helper -171403031 receives state and the key; state is passed by
            // reference, and the row and column fields read below are not set anywhere else in
            // this method.
            val lookedUpColumn = try {
              val args = arrayOf<Any?>(
                state, state, key.code, state, state, key.code, state,
                state, key.code, state, state, key.code, state
              )
              var method = MethodLookup.cachedMethod(-171403031)
              if (method == null) {
                val line = 112 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val width = 54 - AndroidCharacter.getMirror('0').code
                val uptime = SystemClock.uptimeMillis()
                val mark = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                val nameSeed: Byte = 0
                val nameOffset: Byte = nameSeed
                method = MethodLookup.loadMethod(
                  line, width, mark, 1269103991, false,
                  methodName(nameSeed, nameOffset.toInt(), nameOffset.toInt()),
                  arrayOf<Class<*>?>(
                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                    Int::class.javaPrimitiveType, Any::class.java
                  )
                )
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // When the returned column equals the second column, the first index comes from
            // another helper, and the second is computed directly.
            if (lookedUpColumn == state.secondColumn) {
              val firstIndex = try {
                val args = arrayOf<Any?>(
                  state, state, key.code, key.code, state, state,
                  key.code, key.code, state, key.code, state
                )
                var method = MethodLookup.cachedMethod(-269196218)
                if (method == null) {
                  val line = (ViewConfiguration.getTouchSlop() shr 8) + 302
                  val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                  val width = 7 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                  val mark = ((ViewConfiguration.getEdgeSlop() shr 16) + 17106).toChar()
                  val nameSeed: Byte = 3
                  val nameOffset = (nameSeed - 3).toByte()
                  method = MethodLookup.loadMethod(
                    line, width, mark, 1368916440, false,
                    methodName(nameSeed, nameOffset.toInt(), nameOffset.toInt()),
                    arrayOf<Class<*>?>(
                      Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                      Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                      Int::class.javaPrimitiveType, Any::class.java
                    )
                  )
                }
                (method as Method).invoke(null, *args) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              // Row-major position in the table: row 2, column 3 and key 5 give index 13.
              val secondIndex = state.secondRow * key.code + state.secondColumn
              decoded[state.index] = letters!![firstIndex]
              decoded[state.index + 1] = letters[secondIndex]
            } else if (state.firstRow == state.secondRow) {
              state.firstColumn = (state.firstColumn + key.code - 1) % key.code
              state.secondColumn = (state.secondColumn + key.code - 1) % key.code
              val firstIndex = state.firstRow * key.code + state.firstColumn
              val secondIndex = state.secondRow * key.code + state.secondColumn
              decoded[state.index] = letters!![firstIndex]
              decoded[state.index + 1] = letters[secondIndex]
              val next = decodeSeed + 97
              decodeState = next % 128
            } else {
              // Different rows and columns: each character takes the other's column while keeping
              // its own row.
              val firstIndex = state.firstRow * key.code + state.secondColumn
              val secondIndex = state.secondRow * key.code + state.firstColumn
              decoded[state.index] = letters!![firstIndex]
              decoded[state.index + 1] = letters[secondIndex]
            }
          }
          // Moves to the next pair; the loop ends once index reaches pairEnd.
          state.index += 2
        }
      }
      // The XOR is applied to every position, the odd trailing character included, after all
      // substitutions are done.
      for (i in 0 until length) {
        decoded[i] = (decoded[i].code xor 0x359a).toChar()
      }
      return String(decoded)
    }

    // Builds a reflective method name from the encoded name bytes
    private fun methodName(valueSeed: Byte, lengthSeed: Int, indexSeed: Int): String {
      // Output length is lengthSeed * 2 + 1, so the lengthSeed of 0 used by every caller here
      // yields a one-byte name.
      val source = nameBytes
      val length = lengthSeed * 2 + 1
      var value = 4 - indexSeed * 3
      val start = valueSeed + 117
      val out = ByteArray(length)
      var step: Int
      var index: Int
      var position: Int
      if (source == null) {
        step = length
        index = value
        position = 0
      } else {
        index = value
        value = start
        position = 1
        // The first byte is valueSeed + 117, for example 119 when valueSeed is 2; a length of 1
        // returns right after it.
        out[0] = value.toByte()
        if (position == length) {
          return String(out, Charsets.ISO_8859_1)
        }
        step = source[index].toInt()
      }
      // Every later byte is the previous value minus the next source byte, reading forward from
      // index; ISO_8859_1 maps each byte to exactly one character.
      while (true) {
        value -= step
        index++
        out[position++] = value.toByte()
        if (position == length) {
          break
        }
        step = source[index].toInt()
      }
      return String(out, Charsets.ISO_8859_1)
    }
  }
}
