/*
 * Holds the one QRPayModel argument for the amount-and-comment screen and moves it into and out of
 * a Bundle or a SavedStateHandle. The writers store the model as a Parcelable when QRPayModel
 * implements Parcelable, as a Serializable when it implements only Serializable, and throw
 * otherwise. The readers check that the key is present, require a non-null value, and throw
 * IllegalArgumentException when either check fails. Every key and message string is built at run
 * time by decryptChars or decryptStream in the companion, which returns its text in slot 0 of a
 * one-element array. Companion counters are updated in passing by many methods and are shared by
 * all instances.
 */
package app.com.brd.ui.outside.qrpay.amountcomment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Immutable holder for a QRPayModel that follows the NavArgs contract. Serialization goes through
 * toBundle and toSavedStateHandle, and parsing goes through the companion's fromBundle and
 * fromSavedStateHandle. Equality, hashing, copy and component1 all depend only on the stored
 * model.
 */
public class OutsideQrAmountCommentFragmentArgs(
    payModel: QRPayModel
) : NavArgs {
  /**
   * The single stored value. It is set once in the constructor and read by every instance member,
   * so any two instances holding equal models behave the same.
   */
  private val payModelValue: QRPayModel = payModel

  /**
   * Returns the stored model unchanged. The arithmetic around the read only advances the shared
   * companion counters, keeping them in 0..127 through the modulo.
   */
  public val payModel: QRPayModel
    get() {
      val first = callCounter + 115
      callMirror = first % 128
      val model = payModelValue
      val second = callMirror + 15
      callCounter = second % 128
      if (second % 2 != 0) {
        val unused = 75 / 0
      }
      return model
    }

  /**
   * Writes the model under a key decoded at run time. The branch order means a QRPayModel that
   * implements both interfaces is always stored with putParcelable.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
      val first = callCounter + 83
      callMirror = first % 128
      // One-element output slot. decryptChars writes the decoded key string into key[0], and that
      // value is cast to String before use.
      val key = arrayOfNulls<Any>(1)
      if (first % 2 == 0) {
        val mask = View.MeasureSpec.getSize(0).toChar()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        decryptChars(charArrayOf(), charArrayOf(), mask, 78602401 ushr elapsedRealtime.compareTo(1L),
            charArrayOf(), key)
      } else {
        val mask = View.MeasureSpec.getSize(0).toChar()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        decryptChars(charArrayOf(), charArrayOf(), mask, elapsedRealtime.compareTo(0L) + 78602401,
            charArrayOf(), key)
      }
      // The decoded key is interned, so repeated calls reuse one canonical String instance for the
      // key.
      result.putParcelable((key[0] as String).intern(), this.payModelValue as Parcelable)
      val second = callCounter + 41
      callMirror = second % 128
      if (second % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }
    // Reached only when QRPayModel is not Parcelable. The model is then stored with
    // putSerializable under a key decoded with different arguments.
    if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
      val key = arrayOfNulls<Any>(1)
      decryptChars(charArrayOf(), charArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
          (ViewConfiguration.getDoubleTapTimeout() shr 16) + 78602402, charArrayOf(), key)
      result.putSerializable((key[0] as String).intern(), this.payModelValue as Serializable)
      val step = callMirror + 87
      callCounter = step % 128
      return result
    }
    // When QRPayModel implements neither interface, no Bundle is returned. The exception message
    // is the model's class name followed by a decoded suffix.
    val name = QRPayModel::class.java.name
    val suffix = arrayOfNulls<Any>(1)
    decryptChars(charArrayOf(), charArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
        Drawable.resolveOpacity(0, 0), charArrayOf(), suffix)
    throw UnsupportedOperationException(name + (suffix[0] as String).intern())
  }

  /**
   * Mirrors toBundle for a SavedStateHandle. It checks Parcelable first, then Serializable, and
   * throws UnsupportedOperationException when neither applies.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
      val key = arrayOfNulls<Any>(1)
      decryptChars(charArrayOf(), charArrayOf(), View.resolveSize(0, 0).toChar(),
          Color.argb(0, 0, 0, 0) + 78602402, charArrayOf(), key)
      // SavedStateHandle.set stores the model directly under the decoded key. The Parcelable cast
      // here only matches the type check made just above.
      result.set((key[0] as String).intern(), this.payModelValue as Parcelable)
      return result
    }
    if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
      val first = callMirror + 39
      callCounter = first % 128
      val key = arrayOfNulls<Any>(1)
      if (first % 2 != 0) {
        decryptChars(charArrayOf(), charArrayOf(), (android.os.Process.myTid() / 49).toChar(),
            MotionEvent.axisFromString("") * 78602403, charArrayOf(), key)
      } else {
        decryptChars(charArrayOf(), charArrayOf(), (android.os.Process.myTid() shr 22).toChar(),
            MotionEvent.axisFromString("") + 78602403, charArrayOf(), key)
      }
      // Serializable branch. The key comes from one of two decode calls chosen by the parity of
      // the advanced counter, and the value is stored cast to Serializable.
      result.set((key[0] as String).intern(), this.payModelValue as Serializable)
      val second = callMirror + 11
      callCounter = second % 128
      if (second % 2 != 0) {
        throw NullPointerException()
      }
      return result
    }
    // Same failure path as toBundle: the message joins the model class name with a decoded suffix.
    val name = QRPayModel::class.java.name
    val suffix = arrayOfNulls<Any>(1)
    decryptChars(charArrayOf(), charArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
        Drawable.resolveOpacity(0, 0), charArrayOf(), suffix)
    throw UnsupportedOperationException(name + (suffix[0] as String).intern())
  }

  /**
   * Builds the text as a decoded prefix, then the model's own toString, then a decoded suffix,
   * appended in that order through one StringBuilder.
   */
  override fun toString(): String {
    val model = payModelValue
    val prefix = arrayOfNulls<Any>(1)
    decryptChars(charArrayOf(), charArrayOf(), (TextUtils.indexOf("", '0') + 34948).toChar(),
        ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), prefix)
    val builder = StringBuilder((prefix[0] as String).intern()).append(model)
    val suffix = arrayOfNulls<Any>(1)
    decryptChars(charArrayOf(), charArrayOf('\u887e'), ((ViewConfiguration.getTapTimeout() shr 16) + 47109).toChar(),
        Color.alpha(0) + 1470607722, charArrayOf(), suffix)
    val s = builder.append((suffix[0] as String).intern()).toString()
    val step = callMirror + 29
    callCounter = step % 128
    return s
  }

  /**
   * Returns payModelValue.hashCode(), so the hash stays consistent with equals, which compares
   * only payModelValue.
   */
  override fun hashCode(): Int {
    val first = callCounter + 75
    callMirror = first % 128
    val hashCode: Int
    if (first % 2 == 0) {
      hashCode = payModelValue.hashCode()
      val unused = 43 / 0
    } else {
      hashCode = payModelValue.hashCode()
    }
    val second = callMirror + 19
    callCounter = second % 128
    if (second % 2 != 0) {
      val unused = 63 / 0
    }
    return hashCode
  }

  /**
   * Returns true for the same reference and false for any object that is not this class. Otherwise
   * it defers to QRPayModel.equals on the two stored models.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      val step = callMirror + 63
      callCounter = step % 128
      return true
    }
    if (other !is OutsideQrAmountCommentFragmentArgs) {
      val step = callCounter + 7
      callMirror = step % 128
      return false
    }
    // The comparison uses Kotlin's != operator, so it calls QRPayModel.equals rather than
    // comparing references.
    if (this.payModelValue != other.payModelValue) {
      return false
    }
    return true
  }

  /**
   * Returns a new instance. When no argument is passed, it reuses the current model, so copy()
   * yields an instance equal to this one.
   */
  public fun copy(payModel: QRPayModel = this.payModelValue): OutsideQrAmountCommentFragmentArgs {
    val args = OutsideQrAmountCommentFragmentArgs(payModel)
    val step = callMirror + 83
    callCounter = step % 128
    return args
  }

  /**
   * Enables destructuring such as val (model) = args, returning the same stored model as the
   * payModel getter.
   */
  public operator fun component1(): QRPayModel {
    val step = callMirror + 81
    callCounter = step % 128
    if (step % 2 != 0) {
      throw NullPointerException()
    }
    return payModelValue
  }

  public companion object {
    /**
     * Byte table walked by charMethodName. Each entry is a delta added to a running value to
     * produce the next name byte.
     */
    private val charNameTable = byteArrayOf()

    private val charNameSeed = 27

    private var charLoopLow = 0

    private var charLoopHigh = 1

    /**
     * callCounter and callMirror are advanced by instance methods with additions taken modulo 128.
     * They start at 0 and 1 and so stay within 0..127.
     */
    private var callCounter = 0

    private var callMirror = 1

    /**
     * Counter pair touched only by the companion's init block.
     */
    private var initCounter = 0

    private var initMirror = 1

    /**
     * Key parts read by decryptChars for every output character. They keep these initial values
     * only until initKeys runs in the init block.
     */
    private var charKeyLong = 0L

    private var charKeyInt = 0

    private var charKeyChar = '\u0000'

    /**
     * Short-valued source for decryptStream. It is read only on paths where streamBytes is null.
     */
    private var streamShorts: ShortArray? = null

    /**
     * Byte table walked by streamMethodName, in the same delta style as charNameTable.
     */
    private val streamNameTable = byteArrayOf()

    private val streamNameSeed = 72

    private var streamLoopLow = 0

    private var streamLoopHigh = 1

    /**
     * Counter pair advanced by fromBundle and fromSavedStateHandle.
     */
    private var factoryCounter = 0

    private var factoryMirror = 1

    /**
     * Stored keys. decryptStream XORs each one with a fixed 64-bit constant and keeps the low bits
     * before using it as an offset or length term.
     */
    private var streamOffsetKey = -1319008491

    private var streamLengthKey = -1355977349

    private var streamStepKey = -558884492

    /**
     * Byte source for decryptStream. Because it starts non-null, the table branches in
     * decryptStream run rather than the streamShorts branches.
     */
    private var streamBytes: ByteArray? = byteArrayOf()

    /**
     * Runs when the companion is first initialized, before any method can call decryptChars. The
     * charKey fields are therefore already set when decoding reads them.
     */
    init {
      initKeys()
      val step = initCounter + 73
      initMirror = step % 128
    }

    private fun initKeys() {
      charKeyLong = 4970463725918451325L
      charKeyInt = -1873447299
      charKeyChar = '\uea9c'
    }

    /**
     * Rebuilds the arguments from a Bundle. It throws IllegalArgumentException when the key is
     * missing or the stored value is null, and UnsupportedOperationException when QRPayModel has
     * an unsupported type.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OutsideQrAmountCommentFragmentArgs {
      // The Bundle needs the app's class loader so it can rebuild the QRPayModel class when it
      // unparcels the stored value.
      bundle.classLoader = OutsideQrAmountCommentFragmentArgs::class.java.classLoader
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      val key = arrayOfNulls<Any>(1)
      // Decodes the key used only for the containsKey check. A separate decode call further down
      // produces the key used for the actual read.
      decryptStream(packedPositionForChild.compareTo(0L) - 62,
          -508357158 - KeyEvent.normalizeMetaState(0), (-18 - KeyEvent.getDeadChar(0, 0)).toShort(),
          (TextUtils.lastIndexOf("", '0', 0) + 74).toByte(),
          -1906144215 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), key)
      if (bundle.containsKey((key[0] as String).intern())) {
        // The type check happens only after the key is found, so a missing key is reported before
        // an unsupported type.
        if (!Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          val step = factoryMirror + 101
          factoryCounter = step % 128
          if (!Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
            val name = QRPayModel::class.java.name
            val suffix = arrayOfNulls<Any>(1)
            decryptStream(TextUtils.indexOf("", "", 0, 0) - 10, ImageFormat.getBitsPerPixel(0) - 508357149,
                (AndroidCharacter.getMirror('0').code - 104).toShort(),
                (116 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
                (android.os.Process.myTid() shr 22) - 1906144295, suffix)
            throw UnsupportedOperationException(name + (suffix[0] as String).intern())
          }
        }
        val pointLength = PointF.length(0.0f, 0.0f)
        val modelKey = arrayOfNulls<Any>(1)
        // Decodes the key for the read. The first decode argument is built from a MeasureSpec
        // value instead of a packed list position.
        decryptStream(-63 - View.MeasureSpec.makeMeasureSpec(0, 0), -508357158 - View.getDefaultSize(0, 0),
            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 18).toShort(),
            (TextUtils.indexOf("", '0', 0) + 74).toByte(), -1906144215 - Color.green(0), modelKey)
        // The result is cast to a nullable QRPayModel, so a null entry falls through to the error
        // below. A value of another type would throw ClassCastException at this cast.
        val __payModel = bundle.get((modelKey[0] as String).intern()) as QRPayModel?
        if (__payModel != null) {
          val args = OutsideQrAmountCommentFragmentArgs(__payModel)
          val step = factoryCounter + 99
          factoryMirror = step % 128
          return args
        }
        // Key present but value null: the message is decoded and thrown as
        // IllegalArgumentException.
        val message = arrayOfNulls<Any>(1)
        decryptStream(TextUtils.indexOf("", "", 0) - 1, Color.argb(0, 0, 0, 0) - 508357089,
            (80 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
            (ExpandableListView.getPackedPositionType(0L) + 114).toByte(),
            -1906144262 - (ViewConfiguration.getTapTimeout() shr 16), message)
        throw IllegalArgumentException((message[0] as String).intern())
      }
      // Key absent from the Bundle: a different decoded message is thrown as
      // IllegalArgumentException.
      val message = arrayOfNulls<Any>(1)
      decryptStream(10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
          TextUtils.indexOf("", "", 0) - 508357019, (TextUtils.lastIndexOf("", '0', 0) + 105).toShort(),
          ((ViewConfiguration.getScrollBarSize() shr 8) - 41).toByte(),
          -1906144245 - TextUtils.indexOf("", "", 0, 0), message)
      throw IllegalArgumentException((message[0] as String).intern())
    }

    /**
     * Counterpart of fromBundle for a SavedStateHandle. It has the same order of checks, but both
     * supported interfaces are tested in one condition before the value is read.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OutsideQrAmountCommentFragmentArgs {
      val first = factoryCounter + 41
      factoryMirror = first % 128
      val key = arrayOfNulls<Any>(1)
      decryptStream(TextUtils.indexOf("", "", 0, 0) - 63, -508357158 - (android.os.Process.myPid() shr 22),
          (-19 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
          (73 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
          (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1906144215, key)
      // contains is checked first, so a missing key never reaches the type test or the get call.
      if (savedStateHandle.contains((key[0] as String).intern())) {
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java) ||
            Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          val modelKey = arrayOfNulls<Any>(1)
          decryptStream(TextUtils.lastIndexOf("", '0', 0, 0) - 62,
              -508357158 - (ViewConfiguration.getScrollBarSize() shr 8),
              (TextUtils.getTrimmedLength("") - 18).toShort(),
              (73 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
              -1906144215 - Color.alpha(0), modelKey)
          // get returns null for a null entry, which leads to the IllegalArgumentException below
          // rather than to building an instance.
          val __payModel = savedStateHandle.get<QRPayModel>((modelKey[0] as String).intern())
          if (__payModel != null) {
            val args = OutsideQrAmountCommentFragmentArgs(__payModel)
            val step = factoryCounter + 7
            factoryMirror = step % 128
            return args
          }
          // The values read here only feed the arguments of the decode call that produces the
          // null-value message.
          val minVolume = AudioTrack.getMinVolume()
          val elapsedRealtime = SystemClock.elapsedRealtime()
          val message = arrayOfNulls<Any>(1)
          decryptStream(-2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
              ExpandableListView.getPackedPositionGroup(0L) - 508356938,
              ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 103).toShort(),
              (elapsedRealtime.compareTo(0L) + 125).toByte(),
              -1906144262 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), message)
          throw IllegalArgumentException((message[0] as String).intern())
        }
        // The key is present but QRPayModel is neither Parcelable nor Serializable. The message is
        // the class name followed by a decoded suffix.
        val name = QRPayModel::class.java.name
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val suffix = arrayOfNulls<Any>(1)
        decryptStream(Color.argb(0, 0, 0, 0) - 10, -508357151 - KeyEvent.getModifierMetaStateMask().toByte(),
            (-56 - Color.argb(0, 0, 0, 0)).toShort(), (elapsedCpuTime.compareTo(0L) + 115).toByte(),
            -1906144295 - KeyEvent.normalizeMetaState(0), suffix)
        throw UnsupportedOperationException(name + (suffix[0] as String).intern())
      }
      // Missing-key path. The decoded message becomes an IllegalArgumentException.
      val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
      val message = arrayOfNulls<Any>(1)
      decryptStream(10 - View.resolveSizeAndState(0, 0, 0),
          -508357019 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
          (105 - currentThreadTimeMillis.compareTo(-1L)).toShort(), (-41 - Color.argb(0, 0, 0, 0)).toByte(),
          TextUtils.indexOf("", "", 0) - 1906144245, message)
      throw IllegalArgumentException((message[0] as String).intern())
    }

    // Decodes a character-encoded string through reflectively resolved helpers; the result is stored in out[0].
    private fun decryptChars(seed: CharArray, data: CharArray, mask: Char, shift: Int, keys: CharArray,
        out: Array<Any?>) {
      // Shared state passed to every helper call in the loop. Its index field drives the loop, and
      // its value field receives a helper result that is written back into the seed copy.
      val state = CharIntHolder()
      val seedLength = seed.size
      // Works on copies, so the caller's seed and keys arrays are never modified even though the
      // copies are rewritten on every pass.
      val seedCopy = CharArray(seedLength)
      val keysLength = keys.size
      val keysCopy = CharArray(keysLength)
      System.arraycopy(seed, 0, seedCopy, 0, seedLength)
      System.arraycopy(keys, 0, keysCopy, 0, keysLength)
      // Before the loop, mask is XORed into the first seed char and shift is added to the third
      // key char. These are the only per-call changes to the copied state.
      seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
      keysCopy[2] = (keysCopy[2].code + shift).toChar()
      val dataLength = data.size
      val result = CharArray(dataLength)
      state.index = 0
      // Produces exactly one output char per data char. The output array has the same length as
      // data.
      while (state.index < dataLength) {
        val loopStep = charLoopHigh + 71
        charLoopLow = loopStep % 128
        // First helper call. It reads the state and returns the index into keysCopy used for this
        // character.
        val keyIndex: Int = try {
          var method = MethodLookup.cached(-616750766)
          if (method == null) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val maxVolume = AudioTrack.getMaxVolume()
            val zero: Byte = 0
            method = MethodLookup.load(363 - uptimeMillis.compareTo(0L),
                6 - ExpandableListView.getPackedPositionGroup(0L),
                (48928 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                1699824844, false, charMethodName(zero, zero, (zero.toInt() or 0xe).toByte().toInt()),
                arrayOf<Class<*>>(Any::class.java))
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException.
          // Rethrowing the cause lets callers see the helper's original exception.
          throw e.cause ?: e
        }
        // Second helper call. It returns the seed and key position that this pass overwrites and
        // that the output char is mixed with.
        val nextIndex: Int = try {
          var method = MethodLookup.cached(-2127209001)
          if (method == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            method = MethodLookup.load(60 - Drawable.resolveOpacity(0, 0),
                54 - AndroidCharacter.getMirror('0').code,
                (43250 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                1062811721, false, "", arrayOf<Class<*>>(Any::class.java))
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The seed char is chosen by index modulo 4, so the first four seed positions cycle as the
        // index advances.
        val seedValue = seedCopy[state.index % 4].code * 32718
        val keyChar = keysCopy[keyIndex]
        // Third helper call. It updates the state from the scaled seed value and the selected key
        // char and returns nothing.
        try {
          var method = MethodLookup.cached(1900689338)
          if (method == null) {
            val zero: Byte = 0
            method = MethodLookup.load(TextUtils.lastIndexOf("", '0', 0) + 375,
                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                ((ViewConfiguration.getTouchSlop() shr 8) + 58976).toChar(), -819572188, false,
                charMethodName(zero, zero, zero.toInt()),
                arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
          }
          (method as Method).invoke(null, state, seedValue, keyChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Inputs for the fourth helper call, which returns the char stored back into keysCopy at
        // nextIndex.
        val mixedValue = seedCopy[nextIndex].code * 32718
        val mixedKey = keysCopy[keyIndex]
        val charValue: Char = try {
          var method = MethodLookup.cached(622277679)
          if (method == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val zero: Byte = 0
            method = MethodLookup.load(TextUtils.getOffsetBefore("", 0) + 448,
                7 - globalActionKeyTimeout.compareTo(0L),
                (KeyEvent.getDeadChar(0, 0) + 59491).toChar(), -1686416975, false,
                charMethodName(zero, zero, (zero + 1).toByte().toInt()),
                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
          }
          (method as Method).invoke(null, mixedValue, mixedKey.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The write-back feeds later passes: keysCopy gets the new char and seedCopy gets the
        // value the third call left in the state.
        keysCopy[nextIndex] = charValue
        seedCopy[nextIndex] = state.value
        // The output char is the data char XORed with the updated seed char and with a key derived
        // from charKeyLong, charKeyInt and charKeyChar. Each key part is XORed with the same
        // constant and narrowed through toInt or toChar.
        result[state.index] = ((data[state.index].code xor seedCopy[nextIndex].code).toLong()
            xor (charKeyLong xor 0x44faa26c9055767dL)
            xor (charKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
            xor (charKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
            .toInt().toChar()
        state.index++
        val loopEnd = charLoopHigh + 89
        charLoopLow = loopEnd % 128
      }
      // The whole result array becomes one new String in out[0]. Callers then cast and intern it.
      out[0] = String(result)
    }

    // Builds a reflective method name from the byte table.
    private fun charMethodName(first: Byte, second: Byte, third: Int): String {
      // The output holds 1 - second*4 bytes and the loop stops when index reaches last, 0 -
      // second*4. For example, second 0 gives a one-byte array that is returned right after its
      // first write, without reading the table.
      val length = second * 4
      val table = charNameTable
      var value = third * 4 + 66
      var position = 4 - first * 3
      // For negative second the array grows by four bytes per unit, each later byte being the
      // previous value plus the next table delta.
      val bytes = ByteArray(1 - length)
      val last = 0 - length
      var index: Int
      if (table == null) {
        position++
        value += last
        index = 0
      } else {
        index = 0
      }
      // Writes the current value, returns once the last slot is filled, and otherwise adds the
      // delta at position and moves forward one entry.
      while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        if (index == last) {
          return java.lang.String(bytes, 0).toString()
        }
        val delta = table[position]
        position++
        value += delta
        index = next
      }
    }

    // Decodes a stream-encoded string through reflectively resolved helpers; the result is stored in out[0].
    private fun decryptStream(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, step: Int,
        out: Array<Any?>) {
      // PositionHolder carries the read position, the current and previous chars and the loop
      // count across the helper call and the loop below.
      val state = PositionHolder()
      val builder = StringBuilder()
      val lengthKey = streamLengthKey
      // First helper call. It turns lengthSeed and the stored length key into the output length,
      // and a result of -1 selects the table-based path.
      var length: Int = try {
        var method = MethodLookup.cached(-1536757839)
        if (method == null) {
          val minVolume = AudioTrack.getMinVolume()
          val zero: Byte = 0
          val one = (zero + 1).toByte()
          method = MethodLookup.load(184 - (ViewConfiguration.getWindowTouchSlop() shr 8),
              (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
              (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), 436898351, false,
              streamMethodName(zero.toInt(), one.toShort(), (one - 1).toByte().toShort()),
              arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
        }
        (method as Method).invoke(null, lengthSeed, lengthKey) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val fromTable: Int
      // fromTable records whether length must be recomputed from streamBytes or streamShorts
      // instead of the helper result.
      if (length == -1) {
        val loopStep = streamLoopLow + 99
        streamLoopHigh = loopStep % 128
        fromTable = 1
      } else {
        fromTable = 0
      }
      if (fromTable != 0) {
        // Passes every byte of streamBytes through a single-argument helper. The result goes to a
        // local copy only; the field itself is not reassigned.
        var table = streamBytes
        if (table != null) {
          val loopStep = streamLoopLow + 107
          streamLoopHigh = loopStep % 128
          val tableLength = table.size
          val decoded = ByteArray(tableLength)
          for (index in 0 until tableLength) {
            val raw = table[index]
            val byteValue: Byte = try {
              var method = MethodLookup.cached(1027704143)
              if (method == null) {
                method = MethodLookup.load((android.os.Process.myPid() shr 22) + 344,
                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                    ExpandableListView.getPackedPositionType(0L).toChar(), -2094145327, false, "",
                    arrayOf(Int::class.javaPrimitiveType))
              }
              (method as Method).invoke(null, raw.toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decoded[index] = byteValue
          }
          table = decoded
        }
        // With a table, the length byte is read from the original streamBytes at an index returned
        // by the same helper used for the length. The stored length key is then added.
        if (table != null) {
          val original = streamBytes
          val offsetKey = streamOffsetKey
          val tableIndex: Int = try {
            var method = MethodLookup.cached(-1536757839)
            if (method == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val minVolume = AudioTrack.getMinVolume()
              val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
              val zero: Byte = 0
              val one = (zero + 1).toByte()
              method = MethodLookup.load(
                  185 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                  6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                  packedPositionForGroup.compareTo(0L).toChar(), 436898351, false,
                  streamMethodName(zero.toInt(), one.toShort(), (one - 1).toByte().toShort()),
                  arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, offset, offsetKey) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The byte read is unmasked with the constant, narrowed to a byte, offset by the
          // unmasked length key and narrowed again. The resulting length is therefore a signed
          // byte value in -128..127.
          length = ((original!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
              (streamLengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
        } else {
          // Without a table, the length comes from streamShorts at offset plus the unmasked offset
          // key, using the same unmask-and-add pattern narrowed to a short.
          length = ((streamShorts!![offset + (streamOffsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
              xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
              (streamLengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
        }
      }
      // A length of zero or less skips decoding, and out[0] becomes an empty string.
      if (length > 0) {
        // The starting read position is offset plus length minus 2 plus the unmasked offset key.
        // The table path adds one more.
        val start = offset + length - 2 + (streamOffsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
        val adjust: Int
        if (fromTable != 0) {
          adjust = 1
        } else {
          val loopStep = streamLoopHigh + 109
          streamLoopLow = loopStep % 128
          adjust = 0
        }
        state.position = start + adjust
        val stepKey = streamStepKey
        // Fourth helper call. It receives the state, step, the step key and the builder, sets
        // state.current to the first char, and returns the builder it appends to.
        val appended: Any? = try {
          var method = MethodLookup.cached(1851659315)
          if (method == null) {
            val zero: Byte = 0
            method = MethodLookup.load(142 - Color.argb(0, 0, 0, 0),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                (28755 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), -802000467, false,
                streamMethodName(zero.toInt(), zero.toShort(), zero.toShort()),
                arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Any::class.java))
          }
          (method as Method).invoke(null, state, step, stepKey, builder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (appended as StringBuilder).append(state.current)
        state.previous = state.current
        // Unmasks a local copy of streamBytes. Only whether a table exists is used afterwards,
        // because the loop reads the original array again.
        var table = streamBytes
        if (table != null) {
          val tableLength = table.size
          val decoded = ByteArray(tableLength)
          var index = 0
          while (index < tableLength) {
            val loopStep = streamLoopHigh + 11
            streamLoopLow = loopStep % 128
            if (loopStep % 2 != 0) {
              decoded[index] = (table[index].toLong() and 0x2b0eaabdaf2d6d33L).toInt().toByte()
              index = index ushr 1
              continue
            }
            decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
            index++
          }
          table = decoded
        }
        val hasTable = if (table != null) 1 else 0
        state.count = 1
        // The count starts at 1 because the first char is already appended, so length 3 gives that
        // char plus two loop passes and three chars in total.
        while (state.count < length) {
          if (hasTable != 0) {
            // Reads backwards via position--. Each char is the previous char plus the unmasked
            // byte plus shift, narrowed to a byte and XORed with mask; the short branch does the
            // same with shorts.
            val raw = (streamBytes!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
            state.current = (state.previous.code + ((raw + shift).toByte().toInt() xor mask.toInt())).toChar()
          } else {
            val raw = (streamShorts!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
            state.current = (state.previous.code + ((raw + shift).toShort().toInt() xor mask.toInt())).toChar()
          }
          builder.append(state.current)
          state.previous = state.current
          state.count++
        }
      }
      // Always writes a String, empty when length was not positive, so callers can cast out[0]
      // without a null check.
      out[0] = builder.toString()
    }

    // Builds a reflective method name from the byte table.
    private fun streamMethodName(first: Int, second: Short, third: Short): String {
      // Starts at 110 - second*2 and emits last+1 bytes, where last is third*3. With third 0, the
      // single byte is written and returned before the table is read.
      var value = 110 - second * 2
      val last = third * 3
      var position = first * 4 + 4
      val table = streamNameTable
      val bytes = ByteArray(last + 1)
      var index: Int
      if (table == null) {
        var next = position
        index = 0
        next++
        value = position + last
        position = next
      } else {
        index = 0
      }
      // Writes the current value and returns when the final slot is filled. Otherwise it steps the
      // index, then adds the table delta at position and advances it.
      while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
          return java.lang.String(bytes, 0).toString()
        }
        index++
        val delta = table[position]
        position++
        value += delta
      }
    }
  }
}
