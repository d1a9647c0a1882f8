/*
 * Sets up the tap-and-pay payment SDKs through one lazily created shared instance. Creating that
 * instance registers a BouncyCastle security provider and requests a Firebase installation token.
 * initWelrotec runs the payment-service step and then the gateway SDK setup. initUpi builds seven
 * string settings, passes them with the app context to HceApiService.initialize and hands the
 * resulting service to a callback. The settings come from two decoders in the companion that read
 * tables loaded once when the companion initializes, and call helpers that MethodLookup resolves
 * by reflection and caches by number. Counter pairs in the companion are updated on nearly every
 * call, each as the other counter plus a constant, modulo 128.
 */
package app.com.brd.tapandpay

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import app.com.brd.tapandpay.welrotec.CpsSdkService
import app.com.brd.tapandpay.welrotec.WelrotecSdkHelper
import com.welrotec.mfs.mwsdk.mobilegateway.MGConfigurationChangeReceiver
import com.google.firebase.installations.FirebaseInstallations
import com.valdenix.hcesdk.api.service.HceApiService
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.Security
import org.spongycastle.jce.provider.BouncyCastleProvider
import reflect.IntCursor
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * The constructor is private, so getInstance is the only way to obtain an instance.
 */
class TapAndPayInitializer private constructor() {

  /**
   * The receiver is created once with the instance. Each read also sets frameCounterA from
   * frameCounterB; with frameCounterB at its starting 1, the step is 88 and frameCounterA becomes
   * 88.
   */
  val mgConfigurationChangeReceiver: MGConfigurationChangeReceiver = MGConfigurationChangeReceiver()
    get() {
      val step = frameCounterB + 87
      frameCounterA = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return field
    }

  /**
   * Runs once for the single instance, the first time getInstance creates it.
   */
  init {
    val result = arrayOfNulls<Any>(1)
    decodeTableString(intArrayOf(), byteArrayOf(), true, result)
    val decoded = result[0] as String

    // Per the JCA rules, a position beyond the installed list appends the provider at the lowest
    // preference, so providers already present keep precedence. A provider with the same name is
    // not added twice.
    Security.insertProviderAt(BouncyCastleProvider(), 999)
    // Passing false allows a cached token to be returned unless it has expired; the returned Task
    // is not observed here, so this only starts the request.
    FirebaseInstallations.getInstance().getToken(false)
  }

  /**
   * The payment-service step runs before the gateway SDK is initialized with the application
   * context.
   */
  fun initWelrotec() {
    val entryStep = frameCounterB + 59
    frameCounterA = entryStep % 128
    initWelrotecPaymentService()
    WelrotecSdkHelper.initMGSdk(App.context)
    val exitStep = frameCounterB + 3
    frameCounterA = exitStep % 128
    if (exitStep % 2 != 0) {
      val unreachable = 68 / 0
    }
  }

  /**
   * Constructs a CpsSdkService and advances frameCounterB from frameCounterA.
   */
  private fun initWelrotecPaymentService() {
    val cpsSdkService = CpsSdkService()
    val step = frameCounterA + 37
    frameCounterB = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
  }
  
  /**
   * The seven settings are decoded in a fixed order and passed positionally to initialize, so
   * their order must match that call. The callback runs on the calling thread only after
   * initialize has returned.
   */
  fun initUpi(onComplete: (HceApiService) -> Unit) {
    val entryStep = frameCounterB + 115
    frameCounterA = entryStep % 128
    val context = App.context

    // These platform calls use fixed inputs: Color.alpha(0) is 0, so the length is 37, and the
    // zero fraction and zero-length point give key 0 and offset 0.
    val firstLength = 37 - Color.alpha(0)
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    val firstKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
    val pointLength = PointF.length(0.0f, 0.0f)
    val firstOffset = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
    val firstOut = arrayOfNulls<Any>(1)
    decodeKeyedString(firstLength, firstKey, firstOffset, firstOut)
    // intern returns the pooled canonical copy of the decoded string.
    val firstSetting = (firstOut[0] as String).intern()

    val secondOut = arrayOfNulls<Any>(1)
    decodeTableString(intArrayOf(), byteArrayOf(), false, secondOut)
    val secondSetting = (secondOut[0] as String).intern()

    val minVolume = AudioTrack.getMinVolume()
    // getMinVolume returns 0.0f, so the length is 11. Thread CPU time is never below -1, so the
    // key is 0. The offset is 37 for any touch slop below 256.
    val thirdLength = 11 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
    val threadTime = SystemClock.currentThreadTimeMillis()
    val thirdKey = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
    val thirdOffset = 37 - (ViewConfiguration.getTouchSlop() shr 8)
    val thirdOut = arrayOfNulls<Any>(1)
    decodeKeyedString(thirdLength, thirdKey, thirdOffset, thirdOut)
    val thirdSetting = (thirdOut[0] as String).intern()

    val fourthOut = arrayOfNulls<Any>(1)
    decodeTableString(intArrayOf(), byteArrayOf(), false, fourthOut)
    val fourthSetting = (fourthOut[0] as String).intern()

    val fifthOut = arrayOfNulls<Any>(1)
    decodeTableString(intArrayOf(), byteArrayOf(0), false, fifthOut)
    val fifthSetting = (fifthOut[0] as String).intern()

    // ISO-8859-1 maps each character to exactly one byte, so the source characters become the 512
    // flag bytes that decodeTableString reads one per output position.
    val sixthFlags = ByteArray(512)
    System.arraycopy(""
        .toByteArray(Charsets.ISO_8859_1), 0, sixthFlags, 0, 512)
    val sixthOut = arrayOfNulls<Any>(1)
    decodeTableString(intArrayOf(), sixthFlags, true, sixthOut)
    val sixthSetting = (sixthOut[0] as String).intern()

    // Color.blue(0) is 0, so the length is 2. Color.rgb(0, 0, 0) is -16777216, so the key is char
    // 27665. The offset is 48 once the process has used CPU time, and 47 if the elapsed CPU time
    // is 0.
    val seventhLength = Color.blue(0) + 2
    val seventhKey = (-16749551 - Color.rgb(0, 0, 0)).toChar()
    val cpuTime = Process.getElapsedCpuTime()
    val seventhOffset = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 47
    val seventhOut = arrayOfNulls<Any>(1)
    decodeKeyedString(seventhLength, seventhKey, seventhOffset, seventhOut)

    // The context and the seven decoded strings are passed in order, and the last two arguments
    // are null.
    HceApiService.initialize(context, firstSetting, secondSetting, thirdSetting, fourthSetting,
        fifthSetting, sixthSetting, (seventhOut[0] as String).intern(), null, null)

    // Reads the service instance that initialize has just set up.
    val cardService = HceApiService.getInstance()

    onComplete.invoke(cardService)
    val exitStep = frameCounterA + 27
    frameCounterB = exitStep % 128
  }

  /**
   * Only advances frameCounterA from frameCounterB.
   */
  fun stopService() {
    val step = frameCounterB + 41
    frameCounterA = step % 128
  }

  companion object {
    /**
     * Raw character table filled by parseLongKeys. decodeTableString maps a copy of it on each
     * call, so the stored table stays unchanged.
     */
    private var stringKeys: CharArray? = null
    /**
     * Mixed into every character that decodeKeyedString produces, together with the character's
     * position and the caller's key.
     */
    private var longKey = 0L
    /**
     * Assigned in parseLongKeys during companion initialization, so it is set before
     * decodeKeyedString can read it.
     */
    private lateinit var charCodes: CharArray
    /**
     * Volatile makes the instance written under the lock visible to the unlocked first check in
     * getInstance.
     */
    @Volatile
    private var instance: TapAndPayInitializer? = null
    /**
     * Source bytes for decodeLookupName.
     */
    private val lookupNameBytes = byteArrayOf()
    private const val LOOKUP_NAME_SEED = 30

    /**
     * Each pair is written as the other member plus a constant, modulo 128, so the values stay in
     * 0..127. The parity of the step picks which resolveMethod branch runs in decodeKeyedString.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    private var frameCounterA = 0
    private var frameCounterB = 1
    private var initCounterA = 0
    private var initCounterB = 1

    /**
     * Companion initializers run in textual order, so the tables are loaded before TAG and the
     * counter check below.
     */
    init {
      parseLongKeys()
    }

    private val TAG: String? = TapAndPayInitializer::class.java.canonicalName

    init {
      val step = initCounterB + 25
      initCounterA = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
    }

    /**
     * This uses double-checked locking. The first check skips the lock once the instance exists,
     * and the second check inside synchronized stops two racing threads from each creating an
     * instance.
     */
    fun getInstance(): TapAndPayInitializer {
      return if (instance != null) {
        instance!!
      } else {
        synchronized(this) {
          if (instance == null) {
            instance = TapAndPayInitializer()
          }
          instance!!
        }
      }
    }

    /**
     * ByteBuffer is big-endian by default, so every two bytes form one char. Reading 568 chars
     * needs at least 1136 bytes.
     */
    private fun parseLongKeys() {
      val keys = CharArray(568)
      ByteBuffer.wrap(""
          .toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(keys, 0, 568)
      stringKeys = keys

      charCodes = charArrayOf()

      longKey = -6342265692724024622L
    }

    // Decodes a string from charCodes, mixing each character with its index, longKey and the given key.
    private fun decodeKeyedString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
      // Nothing else in the first loop changes holder.index, so the third reflected call is what
      // moves the loop to the next position.
      val holder = IntHolder()
      val values = LongArray(length)
      holder.index = 0
      while (holder.index < length) {
        val step = decodeCounterB + 73
        decodeCounterA = step % 128
        val position = holder.index
        // Reads at offset plus position, so offset + length must stay within charCodes.
        val encoded = charCodes[offset + position]
        // Each character passes through two reflected helpers. The first turns its code into a
        // Long, and the second combines that value with the position, longKey and key.
        val mixed = try {
          // getCachedMethod returns null until the method has been resolved. Both branches resolve
          // the same method number and differ only in how they compute the same arguments.
          var method = MethodLookup.getCachedMethod(-723015336)
          if (method == null) {
            method = if (step % 2 != 0) {
              val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
              MethodLookup.resolveMethod(111 - KeyEvent.getModifierMetaStateMask().toByte(),
                  7 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                  (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 1787546822, false,
                  decodeLookupName(0, 0, 3), arrayOf<Class<*>>(Int::class.java))
            } else {
              MethodLookup.resolveMethod(112 - KeyEvent.getDeadChar(0, 0),
                  TextUtils.indexOf("", "") + 6,
                  (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), 1787546822, false,
                  decodeLookupName(0, 0, 3), arrayOf<Class<*>>(Int::class.java))
            }
          }
          (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps whatever the target throws in InvocationTargetException, so
          // rethrowing the cause surfaces the helper's own exception.
          throw e.cause ?: e
        }
        val scrambled = try {
          var method = MethodLookup.getCachedMethod(-1106379734)
          if (method == null) {
            method = if (step % 2 != 0) {
              MethodLookup.resolveMethod(KeyEvent.normalizeMetaState(0) + 535,
                  KeyEvent.keyCodeFromString("") + 3,
                  (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 6396340, false,
                  decodeLookupName(0, 0, 5),
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
            } else {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val threadTime = SystemClock.currentThreadTimeMillis()
              MethodLookup.resolveMethod(535 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                  TextUtils.indexOf("", '0', 0) + 4,
                  ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                  6396340, false, decodeLookupName(0, 0, 5),
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
            }
          }
          (method as Method).invoke(null, mixed, position.toLong(), longKey, key.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The second pass narrows these values, so only the low 16 bits of each one matter.
        values[position] = scrambled
        try {
          var method = MethodLookup.getCachedMethod(-1087935850)
          if (method == null) {
            method = if (step % 2 != 0) {
              val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
              val pointLength = PointF.length(0.0f, 0.0f)
              val realtime = SystemClock.elapsedRealtimeNanos()
              MethodLookup.resolveMethod(
                  (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 413,
                  (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 10,
                  (1 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar(),
                  21696264, false, decodeLookupName(0, 0, 7),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            } else {
              MethodLookup.resolveMethod(414 - Color.red(0),
                  (ViewConfiguration.getTapTimeout() shr 16) + 10,
                  ExpandableListView.getPackedPositionGroup(0L).toChar(), 21696264, false,
                  decodeLookupName(0, 0, 7), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
          }
          (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      // toInt().toChar() keeps the low 16 bits. For example, 0x10041L becomes 0x41.
      val chars = CharArray(length)
      holder.index = 0
      while (holder.index < length) {
        val step = decodeCounterB + 49
        decodeCounterA = step % 128
        chars[holder.index] = values[holder.index].toInt().toChar()
        try {
          var method = MethodLookup.getCachedMethod(-1087935850)
          if (method == null) {
            method = if (step % 2 != 0) {
              val friction = ViewConfiguration.getScrollFriction()
              MethodLookup.resolveMethod(414 - Color.alpha(0),
                  10 - TextUtils.getCapsMode("", 0, 0),
                  (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                  21696264, false, decodeLookupName(0, 0, 7),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            } else {
              val pointLength = PointF.length(0.0f, 0.0f)
              MethodLookup.resolveMethod(413 - Process.getGidForName(""),
                  10 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                  TextUtils.getOffsetBefore("", 0).toChar(), 21696264, false,
                  decodeLookupName(0, 0, 7), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
          }
          (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        if (step % 2 != 0) {
          throw NullPointerException()
        }
      }
      // The result is returned through the first slot of the caller's one-element array.
      out[0] = String(chars)
    }

    // Decodes a string from a slice of stringKeys, then applies the flags, rotation, reversal and shift.
    private fun decodeTableString(bounds: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
      // bounds holds, in order, the start index, length, shift and rotation of the slice.
      val cursor = IntCursor()
      val start = bounds[0]
      val length = bounds[1]
      val shift = bounds[2]
      val rotation = bounds[3]
      // When the table is present, every character of the whole table is mapped through the
      // reflected helper into a fresh array on each call, before the slice is taken.
      var table = stringKeys
      if (table != null) {
        val step = decodeCounterB + 47
        decodeCounterA = step % 128
        val tableSize = table.size
        val decodedTable = CharArray(tableSize)
        for (index in 0 until tableSize) {
          val innerStep = decodeCounterA + 45
          decodeCounterB = innerStep % 128
          val encoded = table[index]
          val decodedChar = try {
            var method = MethodLookup.getCachedMethod(848394456)
            if (method == null) {
              val complexValue = TypedValue.complexToFloat(0)
              method = MethodLookup.resolveMethod(
                  (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 78,
                  5 - TextUtils.indexOf("", '0', 0, 0),
                  ((KeyEvent.getMaxKeyCode() shr 16) + 10756).toChar(), -1929568954, false,
                  decodeLookupName(0, 0, lookupNameBytes.size), arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, encoded.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decodedTable[index] = decodedChar
        }
        table = decodedTable
      }
      var chars = CharArray(length)
      // Copies bounds[1] characters starting at bounds[0], so start + length must not exceed the
      // table size.
      System.arraycopy(table, start, chars, 0, length)
      if (flags != null) {
        val result = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < length) {
          val step = decodeCounterA + 5
          decodeCounterB = step % 128
          val position = cursor.index
          val current = chars[cursor.index]
          if (flags[cursor.index] == 1.toByte()) {
            val flagStep = decodeCounterA + 51
            decodeCounterB = flagStep % 128
            if (flagStep % 2 == 0) {
              result[position] = try {
                var method = MethodLookup.getCachedMethod(-712647920)
                if (method == null) {
                  method = MethodLookup.resolveMethod(484 - (KeyEvent.getMaxKeyCode() shr 16),
                      TextUtils.indexOf("", "") + 6,
                      (ExpandableListView.getPackedPositionType(0L) + 33512).toChar(), 1810480782, false,
                      decodeLookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              val unreachable = 54 / 0
            } else {
              result[position] = try {
                var method = MethodLookup.getCachedMethod(-712647920)
                if (method == null) {
                  method = MethodLookup.resolveMethod(484 - TextUtils.indexOf("", ""),
                      (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                      (Color.alpha(0) + 33512).toChar(), 1810480782, false,
                      decodeLookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
            }
          } else {
            result[position] = try {
              var method = MethodLookup.getCachedMethod(2099920266)
              if (method == null) {
                method = MethodLookup.resolveMethod(72 - Color.blue(0),
                    6 - (ViewConfiguration.getTapTimeout() shr 16),
                    (18001 - Color.blue(0)).toChar(), -1018800108, false, "",
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, current.code, previous.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          // previous holds the output character rather than the input, so each result depends on
          // the one produced before it.
          previous = result[cursor.index]
          // Nothing else in the loop changes cursor.index, so this reflected call is what advances
          // the flag pass.
          try {
            var method = MethodLookup.getCachedMethod(541561906)
            if (method == null) {
              val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              val uptime = SystemClock.uptimeMillis()
              method = MethodLookup.resolveMethod(
                  459 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                  6 - (Process.myTid() shr 22),
                  ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 54378).toChar(),
                  -1641287252, false, decodeLookupName(0, 0, 2),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        chars = result
      }
      // Rotates the slice left by rotation places, which must not exceed length. For example, with
      // length 5 and rotation 2, "abcde" has split 3 and becomes "cdeab".
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
      }
      // Reversal runs after the rotation, so the two steps do not commute.
      if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          reversed[cursor.index] = chars[length - cursor.index - 1]
          cursor.index = cursor.index + 1
        }
        val step = decodeCounterB + 41
        decodeCounterA = step % 128
        chars = reversed
      }
      // Subtracting an Int from a Char yields a Char, so with a shift of 3 'd' becomes 'a'. This
      // step runs last, after the flags, rotation and reversal.
      if (shift > 0) {
        cursor.index = 0
        while (cursor.index < length) {
          chars[cursor.index] = chars[cursor.index] - bounds[2]
          cursor.index = cursor.index + 1
        }
      }
      out[0] = String(chars)
    }

    // Builds the name passed to MethodLookup from lookupNameBytes.
    private fun decodeLookupName(first: Int, second: Int, third: Int): String {
      val source = lookupNameBytes
      var current = third + 102
      var sourceIndex = 3 - first * 2
      val length = 1 - second * 4
      val result = ByteArray(length)
      var written = 0
      if (source == null) {
        current = sourceIndex + -length
      }
      while (true) {
        val next = written + 1
        result[written] = current.toByte()
        if (next == length) {
          return String(result, Charsets.ISO_8859_1)
        }
        // The index is incremented before the read, so the first byte read is at 4 - 2 * first.
        sourceIndex++
        val step = source[sourceIndex]
        written = next
        current += -step
      }
    }
  }
}
