/*
 * Supplies navigation directions for the actions that leave the verify-device loader screen, plus
 * two global actions that forward to SmartAccountNavigationDirections. Actions without arguments
 * use ActionOnlyNavDirections. The loader action wraps a stepId in a private data class, which
 * puts it into a Bundle under a key that decode builds at runtime. decode and its helpers call
 * methods through reflection via MethodCache, reusing a cached Method whenever find returns one.
 * They build strings from the companion's character and byte tables.
 */
package app.com.brd.ui.smartaccount.accountinfo.verifymobileno

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import runtime.DecodeState
import runtime.MethodCache
import java.lang.reflect.Method

class SAVerifyMobileNoFragmentDirections private constructor() {
  /**
   * Carries stepId as the only argument of the loader action, and equals and hashCode depend on
   * stepId alone.
   */
  private data class ActionSaVerifyDeviceLoaderFragmentToSaLoaderFragment(
    val stepId: Int
  ) : NavDirections {
    override val actionId: Int
    
    init {
      actionId = R.id.action_saVerifyDeviceLoaderFragment_to_saLoaderFragment
    }

    /**
     * A new Bundle is built on every read, so a caller changing the returned Bundle never affects
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is rebuilt by decode on each read and interned, so repeated reads share one
        // String instance.
        result.putInt(
            decode(
                charArrayOf(),
                -16777209 - Color.rgb(0, 0, 0),
                (KeyEvent.getModifierMetaStateMask().toByte() + 125).toByte()
            ).intern(),
            stepId
        )
        return result
      }

    override fun toString(): String {
        val prefix = decode(
            charArrayOf(),
            TextUtils.indexOf("", '0') + 61,
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 34).toByte()
        ).intern()
        val suffix = decode(
            charArrayOf('\u360e'),
            1 - (ViewConfiguration.getTapTimeout() shr 16),
            (TextUtils.getOffsetBefore("", 0) + 91).toByte()
        ).intern()
        // The text is a decoded prefix, then the stepId, then a decoded suffix.
        return StringBuilder(prefix).append(stepId).append(suffix).toString()
    }

    override fun hashCode(): Int {
        // Returning stepId directly keeps hashCode consistent with equals, which compares only
        // stepId.
        return stepId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSaVerifyDeviceLoaderFragmentToSaLoaderFragment) return false
        if (stepId != other.stepId) return false
        return true
    }

    companion object {
      /**
       * nameBytes is the byte source that methodName walks, table holds the characters that decode
       * translates into grid, and tableWidth is passed through decodeChar to get the grid's row
       * width.
       */
      private val nameBytes = byteArrayOf()
      private val table = charArrayOf()
      private val tableWidth = '\u0cf0'

      private val intType = Int::class.javaPrimitiveType
      private val objectType = Any::class.java

      // Looks up a cached reflective method, creating it when absent, and invokes it
      // statically; a wrapped failure is rethrown as its cause.
      private fun invokeCached(key: Int, args: Array<Any?>, create: () -> Any?): Any? {
        try {
          // The create lambda runs only when MethodCache.find returns null for the key.
          val method = MethodCache.find(key) ?: create()
          // The receiver is null, so the method being called must be static.
          return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
          // rethrown to surface the original error, and e itself is thrown when there is no cause.
          throw e.cause ?: e
        }
      }

      /**
       * Passes the character's code to the method cached under key 1367257159 and casts its result
       * back to Char.
       */
      private fun decodeChar(value: Char, create: () -> Any?): Char =
          invokeCached(1367257159, arrayOf(value.code), create) as Char

      // Decodes an obfuscated string: character pairs are substituted through a
      // square table, then every character is xor-ed with a fixed mask.
      private fun decode(chars: CharArray, length: Int, shift: Byte): String {
        val state = DecodeState()
        val source = table
        // grid has one entry per table character, each passed through decodeChar, and is addressed
        // as row * width + column below.
        val grid = CharArray(source.size) { position ->
          decodeChar(source[position]) {
            MethodCache.create(
                320 - TextUtils.getCapsMode("", 0, 0),
                6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (3261 - AndroidCharacter.getMirror('0').code).toChar(),
                -283978279,
                false,
                methodName(0, 2, -1),
                arrayOf(intType)
            )
          }
        }
        val width = decodeChar(tableWidth) {
          val friction = ViewConfiguration.getScrollFriction()
          val pointLength = PointF.length(0.0f, 0.0f)
          MethodCache.create(
              ExpandableListView.getPackedPositionGroup(0L) + 320,
              (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 5,
              ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3213).toChar(),
              -283978279,
              false,
              methodName(0, 2, -1),
              arrayOf(intType)
          )
        }.code

        val result = CharArray(length)
        val count: Int
        // An odd length leaves the last character without a partner, so it is only shifted and
        // left out of count. For example, length 5 gives count 4: pairs 0–1 and 2–3 go through the
        // grid, and index 4 is shifted alone.
        if (length % 2 != 0) {
          count = length - 1
          result[count] = (chars[count].code - shift).toChar()
        } else {
          count = length
        }

        if (count > 1) {
          state.index = 0
          while (state.index < count) {
            state.firstChar = chars[state.index]
            state.secondChar = chars[state.index + 1]
            // Two equal characters are each shifted, and no grid lookup is done for them.
            if (state.firstChar == state.secondChar) {
              result[state.index] = (state.firstChar.code - shift).toChar()
              result[state.index + 1] = (state.secondChar.code - shift).toChar()
            } else {
              // The reflective call receives state and width and returns a column that selects one
              // of the three cases below.
              val column = invokeCached(
                  -171403031,
                  arrayOf(state, state, width, state, state, width, state, state, width,
                      state, state, width, state)
              ) {
                MethodCache.create(
                    112 - TextUtils.getTrimmedLength(""),
                    TextUtils.getTrimmedLength("") + 6,
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    1269103991,
                    false,
                    methodName(0, 0, -1),
                    arrayOf(objectType, objectType, intType, objectType, objectType, intType,
                        objectType, objectType, intType, objectType, objectType, intType, objectType)
                )
              } as Int
              // When that column matches secondColumn, the first position comes from another
              // reflective call, and the second from secondRow and secondColumn.
              if (column == state.secondColumn) {
                val firstPosition = invokeCached(
                    -269196218,
                    arrayOf(state, state, width, width, state, state, width, width, state,
                        width, state)
                ) {
                  MethodCache.create(
                      302 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                      6 - TextUtils.indexOf("", "", 0),
                      (17105 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                      1368916440,
                      false,
                      methodName(0, 3, -1),
                      arrayOf(objectType, objectType, intType, intType, objectType, objectType,
                          intType, intType, objectType, intType, objectType)
                  )
                } as Int
                val secondPosition = state.secondRow * width + state.secondColumn
                result[state.index] = grid[firstPosition]
                result[state.index + 1] = grid[secondPosition]
              } else if (state.firstRow == state.secondRow) {
                // In the same-row case each column moves one step left and wraps around. For
                // example, with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                state.firstColumn = (state.firstColumn + width - 1) % width
                state.secondColumn = (state.secondColumn + width - 1) % width
                val firstPosition = state.firstRow * width + state.firstColumn
                val secondPosition = state.secondRow * width + state.secondColumn
                result[state.index] = grid[firstPosition]
                result[state.index + 1] = grid[secondPosition]
              } else {
                // Otherwise each character keeps its own row and takes the other character's
                // column.
                val firstPosition = state.firstRow * width + state.secondColumn
                val secondPosition = state.secondRow * width + state.firstColumn
                result[state.index] = grid[firstPosition]
                result[state.index + 1] = grid[secondPosition]
              }
            }
            // The index advances by two because each pass handles one pair.
            state.index += 2
          }
        }

        // The mask applies to every position, including the lone odd character and equal pairs.
        for (position in 0 until length) {
          result[position] = (result[position].code xor 0x359a).toChar()
        }
        return String(result)
      }

      // Builds the name of a reflectively resolved method from the byte table.
      private fun methodName(count: Int, seed: Short, offset: Int): String {
        // Produces count * 4 + 1 bytes. The first byte is seed + 117, and each later byte
        // subtracts the next nameBytes entry, starting at index offset + 5. For example, count 0
        // with seed 2 yields the single character 119 and reads nothing from nameBytes.
        val last = count * 4
        var value = seed + 117
        val source = nameBytes
        var position = offset + 4
        val bytes = ByteArray(last + 1)
        var index = 0
        while (true) {
          bytes[index] = value.toByte()
          if (index == last) {
            // Each byte is read as unsigned, so the characters fall in 0–255.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          index++
          position++
          value -= source[position]
        }
      }
    }
  }

  companion object {
    /**
     * Each factory returns directions for one action, and only the loader action takes an
     * argument.
     */
    fun actionSaVerifyDeviceLoaderFragmentToSaInputMobileFragment():
        NavDirections =
          ActionOnlyNavDirections(R.id.action_saVerifyDeviceLoaderFragment_to_saInputMobileFragment)

    fun actionSaVerifyDeviceLoaderFragmentToSaGuideLinesFragment(): NavDirections =
          ActionOnlyNavDirections(R.id.action_saVerifyDeviceLoaderFragment_to_saGuideLinesFragment)

    fun actionSaVerifyDeviceLoaderFragmentToSaLoaderFragment(stepId: Int): NavDirections =
          ActionSaVerifyDeviceLoaderFragmentToSaLoaderFragment(stepId)

    fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    /**
     * message defaults to an empty string when the caller omits it.
     */
    fun actionGlobalQrScanFragment(message: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(message)
  }
}
