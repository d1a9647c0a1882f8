/*
 * Builds a Kotlin function reference that inflates the account-limits fragment binding, with the
 * reference's name and signature strings produced at runtime rather than stored as literals.
 * AccountLimitBindingInflater asks referenceName and referenceSignature for those strings when the
 * object is initialized. Both feed fixed arguments into decode, which shifts each character,
 * passes it through a reflectively loaded helper, and then optionally rotates and reverses the
 * result. decode calls methodName to build the helper names it looks up, and it updates the shared
 * decodeTick and decodeTock counters as it runs.
 */
package app.com.brd.ui.account.accountlimits

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.ListOfAccountsLimitsFragmentBinding
import cipher.DecodeState
import cipher.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// Key handed to the per-character transform while decoding the reference name and signature.
private var cipherKey = -1215772637

// Byte table used to build the names of the reflectively loaded helper methods.
private val METHOD_NAME_TABLE = byteArrayOf()
/**
 * Only its low three bits are used, masked at the first helper lookup in decode.
 */
private const val METHOD_NAME_SEED = 73

// Rolling state that selects the branches taken while decoding.
private var decodeTick = 0
/**
 * Both counters are kept modulo 128, and the parity of decodeTick plus 5 picks the branch inside
 * decode's reverse loop.
 */
private var decodeTock = 1

/**
 * Arity 3, with ListOfAccountsLimitsFragmentBinding as the owner class, so the object can be
 * passed where a (LayoutInflater, ViewGroup?, Boolean) function is expected; the name and
 * signature are computed once, when the object is first initialized.
 */
internal object AccountLimitBindingInflater : FunctionReferenceImpl(3,
    ListOfAccountsLimitsFragmentBinding::class.java, referenceName(), referenceSignature(), 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
  /**
   * Delegates directly to the binding's generated static inflate, so p3 is the attach-to-parent
   * flag.
   */
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean):
      ListOfAccountsLimitsFragmentBinding = ListOfAccountsLimitsFragmentBinding.inflate(p1, p2, p3)
}

private fun referenceName(): String {
  val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 113
  val source = charArrayOf()
  val length = 7 - View.MeasureSpec.getMode(0)
  val rotation = Color.blue(0) + 7
  val out = arrayOfNulls<Any>(1)
  // decode writes its result into out[0], so a one-slot array stands in for a return value.
  decode(offset, source, length, rotation, true, out)
  // intern returns the canonical pooled instance of the decoded string.
  return (out[0] as String).intern()
}

private fun referenceSignature(): String {
  val offset = 105 - TextUtils.getCapsMode("", 0, 0)
  val source = charArrayOf()
  val length = 124 - (ViewConfiguration.getScrollBarSize() shr 8)
  val rotation = TextUtils.indexOf("", '0', 0, 0) + 123
  val out = arrayOfNulls<Any>(1)
  // reverse is false here, so only the shift, transform and rotation apply.
  decode(offset, source, length, rotation, false, out)
  return (out[0] as String).intern()
}

/**
 * Decodes [length] characters of [source] into out[0]: shifts each by [offset], runs it through a
 * reflectively loaded transform, rotates the result left by [rotation] and optionally reverses it.
 */
private fun decode(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
  // The same DecodeState is handed twice to the second helper, which receives it as both of its
  // arguments.
  val state = DecodeState()
  var chars = CharArray(length)
  state.index = 0
  // Inside this loop, state.index is not changed directly; it is only passed along inside state.
  while (state.index < length) {
    decodeTick = (decodeTock + 69) % 128
    state.current = source[state.index]
    chars[state.index] = (offset + state.current.code).toChar()
    val index = state.index
    val c = chars[index]
    val transformed: Char
    try {
      // A cache hit skips resolve. On a miss, resolve is given an id, a generated name and the
      // (Int, Int) parameter types.
      var method: Any? = ReflectionCache.find(590080652)
      if (method == null) {
        val first = MotionEvent.axisFromString("") + 449
        val second = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val marker = (KeyEvent.keyCodeFromString("") + 59491).toChar()
        val b = (METHOD_NAME_SEED and 7).toByte()
        val b1 = (b - 1).toByte()
        method = ReflectionCache.resolve(first, second, marker, -1656254702, false,
            methodName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()),
            arrayOf<Class<*>>(Int::class.java, Int::class.java))
      }
      // Invoking on a null receiver requires a static method. The helper receives the shifted char
      // code and cipherKey and must return a Char.
      transformed = (method as Method).invoke(null, c.code, cipherKey) as Char
    } catch (e: Throwable) {
      // Unwraps the reflective wrapper so that the helper's own exception propagates; if there is
      // no cause, the original throwable is rethrown.
      throw e.cause ?: e
    }
    chars[index] = transformed
    try {
      // Uses the same ids as the lookups in the reverse loop, so all three resolve the same (Any,
      // Any) helper.
      var method: Any? = ReflectionCache.find(-490233314)
      if (method == null) {
        val first = 508 - (ViewConfiguration.getEdgeSlop() shr 16)
        val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 3
        val marker = (22441 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val b = 0.toByte()
        val b1 = b
        method = ReflectionCache.resolve(first, second, marker, 1554761600, false,
            methodName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()),
            arrayOf<Class<*>>(Any::class.java, Any::class.java))
      }
      (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // With a rotation of 0, the order is left unchanged.
  if (rotation > 0) {
    decodeTock = (decodeTick + 9) % 128
    state.rotation = rotation
    val copy = CharArray(length)
    System.arraycopy(chars, 0, copy, 0, length)
    // This is a left rotation. For example, "abcde" with rotation 2 is copied to "cdeab":
    // copy[0..2) moves to the tail and copy[2..5) moves to the front.
    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
  }
  if (reverse) {
    val reversed = CharArray(length)
    state.index = 0
    decodeTick = (decodeTock + 3) % 128
    while (state.index < length) {
      val step = decodeTick + 5
      decodeTock = step % 128
      // The branch depends only on the counter's parity, not on the characters themselves.
      if (step % 2 == 0) {
        reversed[state.index] = chars[length / state.index]
        try {
          var method: Any? = ReflectionCache.find(-490233314)
          if (method == null) {
            val first = 508 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3
            val marker = ((Process.myPid() shr 22) + 22441).toChar()
            val b = 0.toByte()
            val b1 = b
            method = ReflectionCache.resolve(first, second, marker, 1554761600, false,
                methodName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      } else {
        // Takes the character mirrored from the end, so index 0 reads chars[length - 1].
        reversed[state.index] = chars[length - state.index - 1]
        try {
          var method: Any? = ReflectionCache.find(-490233314)
          if (method == null) {
            val first = 508 - Color.red(0)
            val second = 3 - Drawable.resolveOpacity(0, 0)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val marker = (22441 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
            val b = 0.toByte()
            val b1 = b
            method = ReflectionCache.resolve(first, second, marker, 1554761600, false,
                methodName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
    }
    // The reversed buffer replaces chars before the string is built.
    chars = reversed
  }
  out[0] = String(chars)
}

/** Builds a method name from [METHOD_NAME_TABLE]; each byte maps to the char of the same low 8 bits. */
private fun methodName(seed: Int, size: Int, start: Int): String {
  var value = seed + 98
  // The output holds size * 4 + 1 bytes. For example, a size of 1 writes five bytes.
  val last = size * 4
  val table = METHOD_NAME_TABLE
  // cursor is incremented before each table read, so the first byte read is at start + 5.
  var cursor = start + 4
  val bytes = ByteArray(last + 1)
  var i = 0
  while (true) {
    bytes[i] = value.toByte()
    if (i == last) {
      return String(bytes, Charsets.ISO_8859_1)
    }
    i++
    cursor++
    value += -table[cursor]
  }
}
