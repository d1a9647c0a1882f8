/*
 * Carries the ChequeSession argument of the cheque review screen between navigation Bundles,
 * SavedStateHandles and the ReviewChequeFragmentArgs data class. toBundle and toSavedStateHandle
 * write the session under a key, using the Parcelable or the Serializable path depending on
 * ChequeSession's class. fromBundle and fromSavedStateHandle check that the key is present, read
 * the value back, and reject a missing key or a null value. Each key and each fixed piece of text
 * is stored encoded and rebuilt on every call by decodeString: DecodeState serves the instance
 * methods and CompanionState serves the companion. Both decoders fetch helper methods through
 * MethodLookup and invoke them statically by reflection.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equals and hashCode come from chequeSession alone, so two args holding equal
 * sessions compare equal; toString is overridden below.
 */
data class ReviewChequeFragmentArgs(
  val chequeSession: ChequeSession
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a class implementing both is written with
    // putParcelable; each cast below runs only after its isAssignableFrom check has passed.
    if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
      // decodeString returns its result through this one-slot array, and slot 0 always receives
      // the String it builds, which the cast on the next use relies on.
      val keyResult = arrayOfNulls<Any>(1)
      // x sets the length of the decoded key and z is the shift applied to characters that are not
      // decoded through the table.
      DecodeState.decodeString(charArrayOf(), Color.blue(0) + 13,
          ((ViewConfiguration.getWindowTouchSlop() shr 8) + 67).toByte(), keyResult)
      // intern() returns the canonical instance of the decoded key, so repeated calls share one
      // String.
      result.putParcelable((keyResult[0] as String).intern(), this.chequeSession as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
      val keyResult = arrayOfNulls<Any>(1)
      DecodeState.decodeString(charArrayOf(), 13 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
          (115 - AndroidCharacter.getMirror('0').code).toByte(), keyResult)
      result.putSerializable((keyResult[0] as String).intern(), this.chequeSession as Serializable)
    } else {
      // The error text is the class name followed by a decoded suffix, so the message names the
      // unsupported type.
      val name = ChequeSession::class.java.name
      val messageResult = arrayOfNulls<Any>(1)
      DecodeState.decodeString(charArrayOf(), View.MeasureSpec.getMode(0) + 62,
          (125 - TextUtils.getOffsetAfter("", 0)).toByte(), messageResult)
      throw UnsupportedOperationException(name + (messageResult[0] as String).intern())
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle but writes into a new SavedStateHandle with set, keeping the same
    // Parcelable-then-Serializable order.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
      // uptimeMillis is read only for its sign, which is folded into the shift z.
      val uptimeMillis = SystemClock.uptimeMillis()
      val keyResult = arrayOfNulls<Any>(1)
      DecodeState.decodeString(charArrayOf(), 13 - (Process.myPid() shr 22),
          ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 66).toByte(), keyResult)
      result.set((keyResult[0] as String).intern(), this.chequeSession as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
      val keyResult = arrayOfNulls<Any>(1)
      DecodeState.decodeString(charArrayOf(), 13 - View.resolveSizeAndState(0, 0, 0),
          (MotionEvent.axisFromString("") + 68).toByte(), keyResult)
      result.set((keyResult[0] as String).intern(), this.chequeSession as Serializable)
    } else {
      val name = ChequeSession::class.java.name
      val messageResult = arrayOfNulls<Any>(1)
      DecodeState.decodeString(charArrayOf(), TextUtils.indexOf("", '0') + 63,
          (125 - View.getDefaultSize(0, 0)).toByte(), messageResult)
      throw UnsupportedOperationException(name + (messageResult[0] as String).intern())
    }
    return result
  }

  // The text around the session is stored encoded and decoded on each call.
  override fun toString(): String {
    val prefixResult = arrayOfNulls<Any>(1)
    DecodeState.decodeString(charArrayOf(), 39 - (Process.myPid() shr 22),
        (48 - Color.green(0)).toByte(), prefixResult)
    // The session's own toString sits between the decoded prefix and the decoded suffix.
    val builder = StringBuilder((prefixResult[0] as String).intern()).append(chequeSession)
    val suffixResult = arrayOfNulls<Any>(1)
    // The suffix is built from a one-character encoded input, decoded the same way as the keys.
    DecodeState.decodeString(charArrayOf('\u362a'), 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 119).toByte(), suffixResult)
    return builder.append((suffixResult[0] as String).intern()).toString()
  }

  /**
   * Builds args from a Bundle or a SavedStateHandle; every string these factories need comes from
   * CompanionState rather than DecodeState.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewChequeFragmentArgs {
      // Setting the app's class loader lets the Bundle unparcel ChequeSession, an app class that a
      // default loader may fail to find.
      bundle.setClassLoader(ReviewChequeFragmentArgs::class.java.classLoader)
      val keyResult = arrayOfNulls<Any>(1)
      CompanionState.decodeString(charArrayOf(), 13 - View.MeasureSpec.getSize(0),
          (30 - View.getDefaultSize(0, 0)).toByte(), keyResult)
      // A missing key falls through to the else branch and throws before any type check is made.
      if (bundle.containsKey((keyResult[0] as String).intern())) {
        // Both checks fail only for a type that is neither Parcelable nor Serializable, the same
        // case that toBundle rejects.
        if (!Parcelable::class.java.isAssignableFrom(ChequeSession::class.java) &&
            !Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
          val name = ChequeSession::class.java.name
          val messageResult = arrayOfNulls<Any>(1)
          CompanionState.decodeString(charArrayOf(), ExpandableListView.getPackedPositionType(0L) + 62,
              (KeyEvent.keyCodeFromString("") + 113).toByte(), messageResult)
          throw UnsupportedOperationException(name + (messageResult[0] as String).intern())
        }
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val valueKeyResult = arrayOfNulls<Any>(1)
        CompanionState.decodeString(charArrayOf(),
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 13,
            (KeyEvent.normalizeMetaState(0) + 30).toByte(), valueKeyResult)
        // bundle.get returns the value in whichever form it was stored, so one read covers both
        // paths; casting to a nullable type lets a stored null reach the check below instead of
        // failing here.
        val chequeSession : ChequeSession? =
            bundle.get((valueKeyResult[0] as String).intern()) as ChequeSession?
        if (chequeSession == null) {
          val messageResult = arrayOfNulls<Any>(1)
          CompanionState.decodeString(charArrayOf(), 123 - AndroidCharacter.getMirror('0').code,
              (71 - View.resolveSize(0, 0)).toByte(), messageResult)
          throw IllegalArgumentException((messageResult[0] as String).intern())
        }
        return ReviewChequeFragmentArgs(chequeSession)
      } else {
        val messageResult = arrayOfNulls<Any>(1)
        CompanionState.decodeString(charArrayOf(), 86 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (24 - KeyEvent.keyCodeFromString("")).toByte(), messageResult)
        throw IllegalArgumentException((messageResult[0] as String).intern())
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewChequeFragmentArgs {
      val keyResult = arrayOfNulls<Any>(1)
      CompanionState.decodeString(charArrayOf(), ImageFormat.getBitsPerPixel(0) + 14,
          (30 - TextUtils.getOffsetBefore("", 0)).toByte(), keyResult)
      if (savedStateHandle.contains((keyResult[0] as String).intern())) {
        if (!Parcelable::class.java.isAssignableFrom(ChequeSession::class.java) &&
            !Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
          val name = ChequeSession::class.java.name
          val messageResult = arrayOfNulls<Any>(1)
          CompanionState.decodeString(charArrayOf(), 62 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
              (ImageFormat.getBitsPerPixel(0) + 114).toByte(), messageResult)
          throw UnsupportedOperationException(name + (messageResult[0] as String).intern())
        }
        // elapsedRealtime and maxVolume are read only for their signs, which are folded into x and
        // z.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val maxVolume = AudioTrack.getMaxVolume()
        val valueKeyResult = arrayOfNulls<Any>(1)
        CompanionState.decodeString(charArrayOf(),
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 12,
            (31 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte(), valueKeyResult)
        val chequeSession : ChequeSession? =
            savedStateHandle.get<ChequeSession?>((valueKeyResult[0] as String).intern())
        // As in fromBundle, a stored null is reported with IllegalArgumentException.
        if (chequeSession == null) {
          val messageResult = arrayOfNulls<Any>(1)
          CompanionState.decodeString(charArrayOf(), 74 - (ViewConfiguration.getEdgeSlop() shr 16),
              ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 16).toByte(), messageResult)
          throw IllegalArgumentException((messageResult[0] as String).intern())
        }
        return ReviewChequeFragmentArgs(chequeSession)
      } else {
        val messageResult = arrayOfNulls<Any>(1)
        CompanionState.decodeString(charArrayOf(), 86 - (ViewConfiguration.getTouchSlop() shr 8),
            (24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(), messageResult)
        throw IllegalArgumentException((messageResult[0] as String).intern())
      }
    }
  }
}

// Decodes the encoded strings of ReviewChequeFragmentArgs.
private object DecodeState {
  /**
   * Supplies the step values that decodeBytes adds up; it is read only when secondIndex is above
   * zero.
   */
  private val encodedBytes: ByteArray = byteArrayOf()

  /**
   * When non-empty, decodeString maps each character of this table through a looked-up helper into
   * a fresh copy on every call. The field itself is never written, so the mapping is redone each
   * time.
   */
  private var decodeTable: CharArray = charArrayOf()

  /**
   * Mapped through the same helper as the table to give charCodeB, the row width of the table
   * grid.
   */
  private var decodeKey: Char = '\u0cf0'

  // Builds the name of a looked-up helper method from encodedBytes.
  private fun decodeBytes(offset: Int, firstIndex: Int, secondIndex: Int): String {
    // Each output byte is a running sum: the first is offset + 117, and each later byte adds one
    // step from encodedBytes, read from index 4 - 2 * firstIndex upward.
    var currentIndex = offset + 117
    val byteArray = DecodeState.encodedBytes
    var byteMarkerA = 3 - (firstIndex * 2)
    val byteMarkerB = secondIndex * 4
    // The result has secondIndex * 4 + 1 bytes. For secondIndex 0 that is a single byte, and the
    // loop stops before reading encodedBytes.
    val decodedBytes = ByteArray(byteMarkerB + 1)
    var byteCounterA = -1
    do {
      byteCounterA++
      byteMarkerA++
      decodedBytes[byteCounterA] = currentIndex.toByte()
      // The count is checked before the next step is added, so the last byte is stored without
      // reading a further step and exactly byteMarkerB steps are consumed.
      if (byteCounterA == byteMarkerB) {
        break
      }
      currentIndex += byteArray[byteMarkerA].toInt()
    } while (true)
    // and(255) maps each byte into 0..255, so a byte of -1 becomes char 255 rather than a
    // sign-extended value.
    return String(CharArray(decodedBytes.size) { decodedBytes[it].toInt().and(255).toChar() })
  }

  /**
   * Decodes the first x characters of y and stores the resulting String in result[0]. The table
   * and the row width are prepared first. Then pairs of characters are decoded, an odd trailing
   * character is handled alone, and finally every character is XORed with one fixed value.
   */
  fun decodeString(y: CharArray, x: Int, z: Byte, result: Array<Any?>) {
    // decoderState carries the current position and pair, plus the row and column values that the
    // reflective helpers receive and the branches below read.
    val decoderState = ParsedFields()

    var decodedTableChars = DecodeState.decodeTable
    // An empty table skips the mapping and is used as it stands.
    if (decodedTableChars.isNotEmpty()) {
      val sizeA = decodedTableChars.size
      val decodedArrayBuffer = CharArray(sizeA)
      var counterA = 0
      while (counterA < sizeA) {
        val charA: Char = decodedTableChars[counterA]
        val resultCharCode = try {
          // A cached Method is reused when present; otherwise resolveMethod builds one from its
          // arguments and a name produced by decodeBytes.
          val cachedResultObj = MethodLookup.findCachedMethod(1367257159)
          val findMethodFn = if (cachedResultObj != null) {
            cachedResultObj
          } else {
            MethodLookup.resolveMethod(Process.getGidForName("") + 321, Color.green(0) + 6,
                (Color.red(0) + 3213).toChar(), -283978279, false, DecodeState.decodeBytes(2, 0, 0),
                arrayOf<Class<*>>(Int::class.java))
          }
          (findMethodFn as Method).invoke(null, charA.code) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps anything the helper throws in InvocationTargetException.
          // Rethrowing the cause lets callers see the helper's own exception, while any other
          // failure is rethrown unchanged.
          throw e.cause ?: e
        }
        decodedArrayBuffer[counterA] = resultCharCode
        counterA++
      }
      decodedTableChars = decodedArrayBuffer
    }
    // charCodeB is the grid width, so a table index is row * charCodeB + column.
    val charCodeB = try {
      val methodObj = MethodLookup.findCachedMethod(1367257159)
      val method = if (methodObj != null) {
        methodObj
      } else {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        MethodLookup.resolveMethod(Color.blue(0) + 320,
            7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            (View.getDefaultSize(0, 0) + 3213).toChar(), -283978279, false, DecodeState.decodeBytes(2, 0, 0),
            arrayOf<Class<*>>(Int::class.java))
      }
      ((method as Method).invoke(null, DecodeState.decodeKey.code) as Char).code
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // Only indices 0 until x of y are read, so y needs at least x characters.
    val decodedCharArray = CharArray(x)

    var limitC = x
    // For odd x the last character is decoded alone by subtracting z. For example, x = 5 sets
    // limitC to 4: index 4 is shifted on its own and indices 0..3 form two pairs.
    if (x % 2 != 0) {
      limitC = x - 1
      decodedCharArray[limitC] = (y[limitC].code - z).toChar()
    }

    // Characters are decoded in pairs against the table.
    if (limitC > 1) {
      decoderState.position = 0
      // limitC is even and position steps by 2, so position + 1 always stays below limitC; with x
      // = 1, limitC is 0 and no pair is read.
      while (decoderState.position < limitC) {
        decoderState.firstChar = y[decoderState.position]
        decoderState.secondChar = y[decoderState.position + 1]

        // Two equal characters skip the table, and each is shifted down by z, the same rule used
        // for an odd trailing character.
        if (decoderState.firstChar == decoderState.secondChar) {
          val keysEqualB = (decoderState.firstChar.code - z).toChar()
          decodedCharArray[decoderState.position] = keysEqualB
          val valB = decoderState.secondChar.code - z
          decodedCharArray[decoderState.position + 1] = valB.toChar()
        } else {
          // The helper receives decoderState and the width and returns a value that is compared
          // with secondColumn to choose one of the three table rules below.
          val destFuncA = try {
            val argsA = arrayOf<Any?>(decoderState, decoderState, charCodeB, decoderState, decoderState,
                charCodeB, decoderState, decoderState, charCodeB, decoderState, decoderState, charCodeB,
                decoderState)
            val destFuncAObj = MethodLookup.findCachedMethod(-171403031)
            val destFuncAMethod = if (destFuncAObj != null) {
              destFuncAObj
            } else {
              val paramsA = arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                  Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                  Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java)
              MethodLookup.resolveMethod(112 - View.combineMeasuredStates(0, 0),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                  ExpandableListView.getPackedPositionType(0L).toChar(), 1269103991, false,
                  DecodeState.decodeBytes(0, 0, 0), paramsA)
            }
            (destFuncAMethod as Method).invoke(null, *argsA) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // On a match, a second helper supplies the table index for the first character, while
          // the second character's index comes from secondRow and secondColumn.
          if (destFuncA == decoderState.secondColumn) {
            val destFuncB = try {
              val argsB = arrayOf<Any?>(decoderState, decoderState, charCodeB, charCodeB, decoderState,
                  decoderState, charCodeB, charCodeB, decoderState, charCodeB, decoderState)
              val destFuncBObj = MethodLookup.findCachedMethod(-269196218)
              val destFuncBMethod = if (destFuncBObj != null) {
                destFuncBObj
              } else {
                val paramsB = arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                    Int::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                    Any::class.java, Int::class.java, Any::class.java)
                MethodLookup.resolveMethod(301 - MotionEvent.axisFromString(""), Color.blue(0) + 6,
                    ((Process.myPid() shr 22) + 17106).toChar(), 1368916440, false,
                    DecodeState.decodeBytes(3, 0, 0), paramsB)
              }
              (destFuncBMethod as Method).invoke(null, *argsB) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val targetIndex = decoderState.position + 1
            // For example, with width 5, row 2 and column 3 give index 2 * 5 + 3 = 13.
            val indexB = decoderState.secondRow * charCodeB + decoderState.secondColumn
            decodedCharArray[decoderState.position] = decodedTableChars[destFuncB]
            decodedCharArray[targetIndex] = decodedTableChars[indexB]
          } else if (decoderState.firstRow == decoderState.secondRow) {
            // Adding charCodeB - 1 instead of subtracting 1 keeps the value non-negative. With
            // width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
            decoderState.firstColumn = (decoderState.firstColumn + charCodeB - 1) % charCodeB
            decoderState.secondColumn = (decoderState.secondColumn + charCodeB - 1) % charCodeB

            val targetIndex = decoderState.position
            val indexC = decoderState.firstRow * charCodeB + decoderState.firstColumn
            val indexD = decoderState.position + 1
            val indexE = decoderState.secondRow * charCodeB + decoderState.secondColumn
            decodedCharArray[targetIndex] = decodedTableChars[indexC]
            decodedCharArray[indexD] = decodedTableChars[indexE]
          } else {
            val targetIndexF = decoderState.position
            val indexF = decoderState.firstRow * charCodeB + decoderState.secondColumn
            val targetIndexG = decoderState.position + 1
            val indexG = decoderState.secondRow * charCodeB + decoderState.firstColumn
            decodedCharArray[targetIndexF] = decodedTableChars[indexF]
            decodedCharArray[targetIndexG] = decodedTableChars[indexG]
          }
        }
        // Advancing by 2 keeps each pair separate; no character is read twice.
        decoderState.position += 2
      }
    }

    // The XOR covers all x characters, both those from pairs and the odd trailing one, and XORing
    // with the same value twice restores the input.
    for (indexH in 0 until x) {
      val xoredValue = decodedCharArray[indexH].code.xor(13722)
      val xoredCharValue = xoredValue.toChar()
      decodedCharArray[indexH] = xoredCharValue
    }

    result[0] = String(decodedCharArray)
  }
}

// Decodes the encoded strings of the companion object.
private object CompanionState {
  /**
   * Holds its own steps, table and key, separate from DecodeState's, although the code asks
   * MethodLookup for the same helper ids.
   */
  private val encodedBytes: ByteArray = byteArrayOf()

  private var decodeTable: CharArray = charArrayOf()

  private var decodeKey: Char = '\u0cf0'

  // Builds the name of a looked-up helper method from encodedBytes.
  private fun decodeBytes(out: Int, b: Int, i: Int): String {
    // Same running-sum build as DecodeState.decodeBytes with other parameters: out * 4 + 1 bytes,
    // starting at 117 + b, with steps read from index i + 5 upward.
    var indexA = i + 4
    val encodedByteLength = out * 4
    var byteCounter = 117 + b

    val byteArrayCache = CompanionState.encodedBytes
    val decodedByteArray = ByteArray(encodedByteLength + 1)
    var byteIndex = -1

    while (true) {
      byteIndex++
      indexA++

      decodedByteArray[byteIndex] = byteCounter.toByte()
      // With out 0, only the start byte is stored and encodedBytes is never read.
      if (byteIndex == encodedByteLength) {
        break
      }

      val byteOffset = byteArrayCache[indexA].toInt()
      byteCounter += byteOffset
    }

    return String(CharArray(decodedByteArray.size) {
      val currentByte = decodedByteArray[it].toInt()
      currentByte.and(255).toChar()
    })
  }

  /**
   * Runs the same steps as DecodeState.decodeString against CompanionState's own table and key.
   * The two copies share no code, so each decoding rule appears in both.
   */
  fun decodeString(y: CharArray, x: Int, z: Byte, result: Array<Any?>) {
    val decoderState = ParsedFields()

    var decodedTableChars = CompanionState.decodeTable
    // As in DecodeState, a non-empty table is remapped into a fresh copy on each call and the
    // field is left unchanged.
    if (decodedTableChars.isNotEmpty()) {
      val sizeA = decodedTableChars.size
      val decodedTableCopy = CharArray(sizeA)
      var counterA = 0
      while (counterA < sizeA) {
        val charA: Char = decodedTableChars[counterA]
        val methodInvoked = try {
          val cachedResultObj = MethodLookup.findCachedMethod(1367257159)
          val findMethodFn = if (cachedResultObj != null) {
            cachedResultObj
          } else {
            MethodLookup.resolveMethod(320 - TextUtils.getTrimmedLength(""),
                ExpandableListView.getPackedPositionGroup(0L) + 6,
                (3213 - ExpandableListView.getPackedPositionType(0L)).toChar(), -283978279, false,
                CompanionState.decodeBytes(0, 2, -1), arrayOf<Class<*>>(Int::class.java))
          }
          val targetMethod = findMethodFn as Method
          targetMethod.invoke(null, charA.code) as Char
        } catch (e: Throwable) {
          // Unwraps InvocationTargetException so callers see the helper's own exception.
          throw e.cause ?: e
        }
        decodedTableCopy[counterA] = methodInvoked
        counterA++
      }
      decodedTableChars = decodedTableCopy
    }
    // The mapped key gives charCodeB, the grid width used in every row * charCodeB + column index
    // below.
    val charCodeB = try {
      val methodObj = MethodLookup.findCachedMethod(1367257159)
      val method = if (methodObj != null) {
        methodObj
      } else {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val complexToFloat = TypedValue.complexToFloat(0)
        MethodLookup.resolveMethod(
            321 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            6 - (Process.myPid() shr 22),
            (3213 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
            -283978279, false, CompanionState.decodeBytes(0, 2, -1), arrayOf<Class<*>>(Int::class.java))
      }
      ((method as Method).invoke(null, CompanionState.decodeKey.code) as Char).code
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    val decodedCharArray = CharArray(x)
    var limitC = x
    // Odd x leaves the last character outside the pairs; it is shifted down by z alone.
    if (x % 2 != 0) {
      limitC -= 1
      val decodedSecond = y[limitC].code - z
      decodedCharArray[limitC] = decodedSecond.toChar()
    }
    // Characters are decoded in pairs against the table.
    if (limitC > 1) {
      decoderState.position = 0
      while (decoderState.position < limitC) {
        decoderState.firstChar = y[decoderState.position]
        decoderState.secondChar = y[decoderState.position + 1]
        // Equal characters in a pair are shifted by z instead of being looked up in the table.
        if (decoderState.firstChar == decoderState.secondChar) {
          val decodedFirstDiff = decoderState.firstChar.code - z
          decodedCharArray[decoderState.position] = decodedFirstDiff.toChar()
          val decodedSecondDiff = decoderState.secondChar.code - z
          decodedCharArray[decoderState.position + 1] = decodedSecondDiff.toChar()
        } else {
          val checkArtificialFrame = try {
            val argsA = arrayOf<Any?>(decoderState, decoderState, charCodeB, decoderState, decoderState,
                charCodeB, decoderState, decoderState, charCodeB, decoderState, decoderState, charCodeB,
                decoderState)
            val cachedArtificialFrame = MethodLookup.findCachedMethod(-171403031)
            val artificialFrameMethod = if (cachedArtificialFrame != null) {
              cachedArtificialFrame
            } else {
              val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
              val paramsA = arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                  Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                  Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java)
              MethodLookup.resolveMethod(112 - ExpandableListView.getPackedPositionGroup(0L),
                  5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                  (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 1269103991, false,
                  CompanionState.decodeBytes(0, 0, -1), paramsA)
            }
            (artificialFrameMethod as Method).invoke(null, *argsA) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // A match with secondColumn selects the rule where a second helper picks the first
          // character's index.
          if (checkArtificialFrame == decoderState.secondColumn) {
            val checkPackageNameFrame = try {
              val argsB = arrayOf<Any?>(decoderState, decoderState, charCodeB, charCodeB, decoderState,
                  decoderState, charCodeB, charCodeB, decoderState, charCodeB, decoderState)
              val cachedPackageNameFrame = MethodLookup.findCachedMethod(-269196218)
              val packageNameFrameMethod = if (cachedPackageNameFrame != null) {
                cachedPackageNameFrame
              } else {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val paramsB = arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                    Int::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                    Any::class.java, Int::class.java, Any::class.java)
                MethodLookup.resolveMethod(Color.blue(0) + 302,
                    7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    (TextUtils.indexOf("", '0', 0, 0) + 17107).toChar(), 1368916440, false,
                    CompanionState.decodeBytes(0, 3, -1), paramsB)
              }
              (packageNameFrameMethod as Method).invoke(null, *argsB) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            var combinedB = decoderState.secondRow * charCodeB
            combinedB += decoderState.secondColumn
            decodedCharArray[decoderState.position] = decodedTableChars[checkPackageNameFrame]
            decodedCharArray[decoderState.position + 1] = decodedTableChars[combinedB]
          } else if (decoderState.firstRow == decoderState.secondRow) {
            // Same-row rule: columns step left with wrap-around; with width 5, column 0 becomes 4.
            decoderState.firstColumn = (decoderState.firstColumn + charCodeB - 1) % charCodeB
            decoderState.secondColumn = (decoderState.secondColumn + charCodeB - 1) % charCodeB
            var negativeFrame = decoderState.firstRow * charCodeB
            negativeFrame += decoderState.firstColumn
            var combinedB = decoderState.secondRow * charCodeB
            combinedB += decoderState.secondColumn
            decodedCharArray[decoderState.position] = decodedTableChars[negativeFrame]
            decodedCharArray[decoderState.position + 1] = decodedTableChars[combinedB]
          } else {
            // Rectangle rule: each character keeps its own row and takes the other's column.
            val negativeFrame = decoderState.firstRow * charCodeB
            val combinedNeg = negativeFrame + decoderState.secondColumn
            val positiveCombined = decoderState.secondRow * charCodeB
            val combinedPositive = positiveCombined + decoderState.firstColumn
            decodedCharArray[decoderState.position] = decodedTableChars[combinedNeg]
            decodedCharArray[decoderState.position + 1] = decodedTableChars[combinedPositive]
          }
        }
        decoderState.position += 2
      }
    }
    var indexD = 0
    // Every character, including the odd trailing one, is XORed with the same fixed value before
    // the String is built.
    while (indexD < x) {
      val decodedBitwise = decodedCharArray[indexD].code.xor(13722)
      val finalDecodedChar = decodedBitwise.toChar()
      decodedCharArray[indexD] = finalDecodedChar
      indexD++
    }
    // Slot 0 always receives a String here, which the callers' casts rely on.
    result[0] = String(decodedCharArray)
  }
}
