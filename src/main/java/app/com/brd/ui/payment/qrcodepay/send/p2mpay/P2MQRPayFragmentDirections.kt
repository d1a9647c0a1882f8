/*
 * Builds the navigation directions for the QR pay screen. Two private NavDirections classes each
 * carry one QRPayModel, to the review screen and to the amount and comment screen. The companion
 * factories return them as plain NavDirections, and the global actions forward to
 * MainActivityNavigationDirections. Each class builds its argument Bundle at read time, storing
 * the model as Parcelable or Serializable under a key produced by that class's own decode helper.
 * Every member call also advances that class's companion counters, which all instances of the
 * class share.
 */
package app.com.brd.ui.payment.qrcodepay.send.p2mpay

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.ui.components.pin.PINModel
import app.com.brd.ui.outside.qrpay.QRPayModel

import app.reflect.CharPermuter
import app.reflect.IntPair
import reflect.MethodLookup

import com.veldarex.shared.components.datepicker.DateOption

import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private and the class has no instance members, so it is used only through its
 * companion factories below.
 */
class P2MQRPayFragmentDirections private constructor() {
  /**
   * Direction to the review screen. It holds one model, and its equality, hash and destructuring
   * all depend only on that model.
   */
  private class ActionP2MQRPayFragmentToReviewQRPayFragment(
    payModel: QRPayModel
  ) : NavDirections {
    /**
     * The model is fixed at construction. Every getter, equals, hashCode, toString and copy reads
     * it from here.
     */
    private val model: QRPayModel = payModel

    /**
     * Returns the stored model unchanged, after moving both counters forward.
     */
    val payModel: QRPayModel
      get() {
        val first = stateA + 61
        stateB = first % 128
        val second = stateB + 43
        stateA = second % 128
        if (second % 2 != 0) {
          throw ArithmeticException("/ by zero")
        }
        return model
      }

    /**
     * The destination id is a fixed resource id set once. The getter returns the backing field
     * after updating the counters.
     */
    override val actionId: Int = R.id.action_P2MQRPayFragment_to_reviewQRPayFragment
      get() {
        val first = stateB + 23
        stateA = first % 128
        if (first % 2 != 0) {
          throw NullPointerException()
        }
        val second = stateA + 73
        stateB = second % 128
        return field
      }

    /**
     * A new Bundle is built on every read, so changing the returned Bundle does not affect this
     * object.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model type that implements both interfaces is always
        // stored with putParcelable. The Serializable branch is reached only when Parcelable does
        // not apply.
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          val next = stateB + 121
          stateA = next % 128
          val key = if (next % 2 != 0) {
            decode(1 / Color.argb(0, 1, 0, 1), charArrayOf())
          } else {
            decode(Color.argb(0, 0, 0, 0) + 1, charArrayOf())
          }
          // The decoded key is interned, so equal keys built on different reads share one String
          // instance.
          result.putParcelable(key.intern(), this.model as Parcelable)
          return result
        } else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          result.putSerializable(decode(1 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern(),
              this.model as Serializable)
          val next = stateA + 97
          stateB = next % 128
          if (next % 2 == 0) {
            throw NullPointerException()
          }
          return result
        } else {
          // Reached only when QRPayModel implements neither interface. The exception message is
          // the model's class name followed by a decoded suffix.
          throw UnsupportedOperationException("${QRPayModel::class.java.name}${decode(Gravity.getAbsoluteGravity(0, 0) + 1, charArrayOf()).intern()}")
        }
      }

    /**
     * The model's own toString is placed between two decoded pieces of text, so the output changes
     * whenever the model's text changes.
     */
    override fun toString(): String {
      val text = "${decode(1 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern()}${this.model}${decode(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern()}"
      val next = stateA + 111
      stateB = next % 128
      return text
    }

    /**
     * The hash comes only from the model, which matches equals: two directions with equal models
     * give the same hash.
     */
    override fun hashCode(): Int {
      val next = stateA + 81
      stateB = next % 128
      if (next % 2 == 0) {
        this.model.hashCode()
        throw NullPointerException()
      }
      return this.model.hashCode()
    }

    /**
     * Two objects are equal when they are the same instance, or when both are this class and their
     * models compare equal through the model's equals.
     */
    override fun equals(other: Any?): Boolean {
      val next = stateA + 103
      stateB = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      if (this === other) {
        return true
      } else if (other !is ActionP2MQRPayFragmentToReviewQRPayFragment) {
        val after = stateB + 5
        stateA = after % 128
        return false
      } else if (this.model != other.model) {
        val after = stateA + 125
        stateB = after % 128
        return false
      } else {
        return true
      }
    }

    /**
     * Returns a new instance and leaves this one unchanged. Without an argument, the copy keeps
     * the current model.
     */
    fun copy(payModel: QRPayModel = this.model): ActionP2MQRPayFragmentToReviewQRPayFragment {
      val copied = ActionP2MQRPayFragmentToReviewQRPayFragment(payModel)
      val next = stateA + 59
      stateB = next % 128
      return copied
    }

    /**
     * Lets callers destructure this object as val (model) = direction, which yields the stored
     * model.
     */
    operator fun component1(): QRPayModel {
      val next = stateB + 103
      stateA = next % 128
      if (next % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      return this.model
    }

    /**
     * This state is static to the class, so every instance reads and writes the same counters and
     * key.
     */
    companion object {
      private val nameBytes: ByteArray? = byteArrayOf()
      private const val NAME_SEED: Int = 51
      // Counters used by the key decoder
      private var decodeStateA: Int = 0
      private var decodeStateB: Int = 1
      // Counters that steer the branches of the members above
      private var stateA : Int = 0
      /**
       * Each update takes a non-negative sum modulo 128, so stateA and stateB always stay in the
       * range 0 to 127.
       */
      private var stateB : Int = 1
      /**
       * This value is XORed with a constant in decode to make the unpack key, and is also passed
       * raw to the per-char transform.
       */
      private var cipherKey : Long = -6175886266607860689L

      // Decodes a packed string; the first four chars of the unpacked data are the rolling key
      private fun decode(offset: Int, source: CharArray): String {
        // The loop body never advances state.position itself. The second looked-up call receives
        // this state object, and the loop ends only if that call moves the position forward.
        val state = CharPermuter()
        // The unpacked array starts with four key chars followed by the encoded text. With ten
        // unpacked chars, the result has six.
        val chars = CharPermuter.unpack(cipherKey xor 0xda446ec43d8e9a58UL.toLong(), source, offset)
        state.position = 4
        while (state.position < chars.size) {
          val next = decodeStateB + 33
          decodeStateA = next % 128
          state.index = state.position - 4
          val position = state.position
          // Each encoded char is XORed with one of the four key chars, chosen by position modulo
          // 4. For example, position 5 uses chars[1], and state.index becomes 1.
          val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
          val index = state.index.toLong()
          val key = cipherKey
          chars[position] = try {
            // The method is looked up once by its id. If it is not found yet, it is loaded using
            // these arguments and called statically with the mixed value, the index and cipherKey.
            val method = MethodLookup.find(-212998403) ?: MethodLookup.load(
                106 - TextUtils.indexOf("", "", 0, 0),
                ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 6,
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 53785).toChar(),
                1294041955, false, methodName(-1, 0, 0),
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
            (method as Method).invoke(null, mixed, index, key) as Char
          } catch (e: Throwable) {
            // Reflective calls wrap any error thrown by the target method. Rethrowing the cause
            // lets callers see the underlying exception instead of the wrapper.
            throw e.cause ?: e
          }
          try {
            val method = MethodLookup.find(1863778244) ?: MethodLookup.load(
                60 - (KeyEvent.getMaxKeyCode() shr 16),
                6 - KeyEvent.keyCodeFromString(""),
                (43249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val after = decodeStateA + 57
          decodeStateB = after % 128
        }
        // The first four chars are key material, not text, so they are left out of the returned
        // string.
        return String(chars, 4, chars.size - 4)
      }

      // Builds a lookup method name from nameBytes, one Latin-1 char per byte
      private fun methodName(startShift: Short, lengthShift: Byte, seed: Int): String {
        val twice = lengthShift * 2
        var index = startShift + 4
        val source = nameBytes
        var value = seed * 4 + 67
        val out = ByteArray(1 - twice)
        val last = 0 - twice
        var position = 0
        // The null branch only shifts the start value by the index. Here nameBytes is initialised
        // non-null, so this branch does not run.
        if (source == null) {
          value = index + value
        }
        while (true) {
          out[position] = value.toByte()
          if (position == last) {
            return String(out, Charsets.ISO_8859_1)
          }
          index++
          position++
          value += source!![index]
        }
      }
    }
  }

  /**
   * Direction to the amount and comment screen. It has the same shape as the review direction but
   * its own counters and key decoder.
   */
  private class ActionP2MQRPayFragmentToAmountCommentP2PQrFragment(
    payModel: QRPayModel
  ) : NavDirections {
    private val model: QRPayModel = payModel

    val payModel: QRPayModel
      get() {
        val next = stateB + 27
        stateA = next % 128
        if (next % 2 != 0) {
          throw NullPointerException()
        }
        return model
      }

    /**
     * The destination id is fixed at construction. The getter returns it after updating both
     * counters.
     */
    override val actionId: Int = R.id.action_P2MQRPayFragment_to_amountCommentP2PQrFragment
      get() {
        val first = stateB + 47
        stateA = first % 128
        val second = stateA + 99
        stateB = second % 128
        if (second % 2 == 0) {
          throw NullPointerException()
        }
        return field
      }

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          // The key comes from the byte-index path of this class's decode, because both index
          // flags start as true.
          result.putParcelable(decode(byteArrayOf(), null, Drawable.resolveOpacity(0, 0) + 127, null).intern(),
              this.model as Parcelable)
          val next = stateB + 49
          stateA = next % 128
          if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
          }
          return result
        } else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
          val next = stateB + 119
          stateA = next % 128
          val key = if (next % 2 != 0) {
            decode(byteArrayOf(), null, 21 ushr Color.red(0), null)
          } else {
            decode(byteArrayOf(), null, Color.red(0) + 127, null)
          }
          // As in the review direction, the Serializable path runs only when QRPayModel is not
          // Parcelable.
          result.putSerializable(key.intern(), this.model as Serializable)
          return result
        } else {
          throw UnsupportedOperationException("${QRPayModel::class.java.name}${decode(byteArrayOf(), null, 128 - ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }, null).intern()}")
        }
      }

    override fun toString(): String {
      // The model's text is placed between two decoded pieces. The second piece is built from a
      // single byte index.
      val text = "${decode(byteArrayOf(), null, TextUtils.indexOf("", '0', 0, 0) + 128, null).intern()}${this.model}${decode(byteArrayOf(-93), null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), null).intern()}"
      val next = stateB + 103
      stateA = next % 128
      if (next % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      return text
    }

    /**
     * The hash depends only on the model, so it stays consistent with equals below.
     */
    override fun hashCode(): Int {
      val first = stateA + 61
      stateB = first % 128
      val hash = this.model.hashCode()
      val second = stateB + 9
      stateA = second % 128
      return hash
    }

    /**
     * Equality holds for the same instance, or for another instance of this class whose model
     * compares equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      } else if (other !is ActionP2MQRPayFragmentToAmountCommentP2PQrFragment) {
        val base = stateB
        stateA = (base + 53) % 128
        stateA = (base + 79) % 128
        return false
      } else if (this.model != other.model) {
        val first = stateB + 89
        stateA = first % 128
        val second = stateA + 109
        stateB = second % 128
        if (second % 2 == 0) {
          throw ArithmeticException("/ by zero")
        }
        return false
      } else {
        return true
      }
    }

    /**
     * Makes a new direction with the given model, or with the current one by default. This object
     * is not changed.
     */
    fun copy(payModel: QRPayModel = this.model): ActionP2MQRPayFragmentToAmountCommentP2PQrFragment {
      val copied = ActionP2MQRPayFragmentToAmountCommentP2PQrFragment(payModel)
      val next = stateB + 73
      stateA = next % 128
      return copied
    }

    /**
     * Supports destructuring of the stored model.
     */
    operator fun component1(): QRPayModel {
      val base = stateA
      val first = base + 11
      stateB = first % 128
      if (first % 2 == 0) {
        throw NullPointerException()
      }
      val second = base + 33
      stateB = second % 128
      return this.model
    }

    companion object {
      private val nameBytes: ByteArray? = byteArrayOf()
      private const val NAME_SEED: Int = 136
      // Counters used by the key decoder
      private var decodeStateA: Int = 0
      private var decodeStateB: Int = 1
      // Counters that steer the branches of the members above
      private var stateA : Int = 0
      private var stateB : Int = 1
      /**
       * When not null, every char of this alphabet is passed through a looked-up transform before
       * indexing.
       */
      private var alphabet: CharArray? = charArrayOf()
      /**
       * A looked-up function turns this value into the number subtracted from each selected
       * alphabet char.
       */
      private var alphabetKey: Int = 2083946473
      /**
       * Together, these two flags choose the index source in decode. Bytes are used when
       * useByteIndices is set, chars when only useCharIndices is set, and ints when neither is
       * set.
       */
      private var useCharIndices: Boolean = true
      private var useByteIndices: Boolean = true

      // Decodes a packed string by indexing into the mapped alphabet from the end of the index data
      private fun decode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
        // This object holds the loop index and the length. It is passed to a looked-up call that
        // must move state.index forward in the byte and char loops.
        val state = IntPair()
        var source = alphabet
        if (source != null) {
          val length = source.size
          // The mapped copy is built into a new array and assigned to source. The alphabet field
          // itself is never overwritten.
          val mapped = CharArray(length)
          for (position in 0 until length) {
            val next = decodeStateB + 61
            decodeStateA = next % 128
            val c = source[position]
            mapped[position] = try {
              val method = MethodLookup.find(884647761) ?: MethodLookup.load(
                  ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 48,
                  6 - KeyEvent.keyCodeFromString(""),
                  (SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 1).toChar(),
                  -1965636913, false, "", arrayOf<Class<*>>(Int::class.java))
              (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          source = mapped
        }
        val key = try {
          val method = MethodLookup.find(-527748713) ?: MethodLookup.load(
              Color.blue(0) + 535,
              View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
              (1 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
              1592218633, false, methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
          (method as Method).invoke(null, alphabetKey) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The int path is the only one that increments the index directly. The other two rely on
        // the looked-up call.
        if (!useByteIndices) {
          if (useCharIndices) {
            val next = decodeStateB + 33
            decodeStateA = next % 128
            state.size = chars!!.size
            val out = CharArray(state.size)
            state.index = 0
            while (state.index < state.size) {
              // Indices are read from the end. With three chars, out[0] uses chars[2], minus
              // offset, as its alphabet position, and the key is then subtracted from that
              // alphabet char.
              out[state.index] = (source!![chars[state.size - 1 - state.index].code - offset].code - key).toChar()
              try {
                val method = MethodLookup.find(-986271398) ?: MethodLookup.load(
                    296 - Color.alpha(0),
                    KeyEvent.normalizeMetaState(0) + 6,
                    PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                    2069550276, false, methodName(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (method as Method).invoke(null, state, state)
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
            }
            return String(out)
          }
          state.size = ints!!.size
          val out = CharArray(state.size)
          state.index = 0
          while (state.index < state.size) {
            // Same reversed lookup as the char path, using the int indices minus offset.
            out[state.index] = (source!![ints[state.size - 1 - state.index] - offset].code - key).toChar()
            state.index++
          }
          return String(out)
        }
        val next = decodeStateA + 43
        decodeStateB = next % 128
        state.size = bytes.size
        val out = CharArray(state.size)
        state.index = if (next % 2 == 0) 1 else 0
        while (true) {
          if (state.index >= state.size) {
            return String(out)
          }
          // Unlike the char and int paths, a byte index has offset added to it. A byte of -1 with
          // offset 127 selects alphabet position 126.
          out[state.index] = (source!![bytes[state.size - 1 - state.index] + offset].code - key).toChar()
          try {
            val method = MethodLookup.find(-986271398) ?: MethodLookup.load(
                296 - View.MeasureSpec.getSize(0),
                6 - (android.os.Process.myPid() shr 22),
                Color.alpha(0).toChar(),
                2069550276, false, methodName(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }

      // Builds a lookup method name from nameBytes, one Latin-1 char per byte
      private fun methodName(seed: Int, startShift: Int, length: Short): String {
        var index = 4 - startShift * 2
        var value = seed * 4 + 112
        val source = nameBytes
        val last = length * 4
        val out = ByteArray(last + 1)
        var position = 0
        if (source == null) {
          value = index + -value
          index++
        }
        while (true) {
          out[position] = value.toByte()
          val nextPosition = position + 1
          if (position == last) {
            return String(out, Charsets.ISO_8859_1)
          }
          // Each later byte subtracts the next nameBytes entry. This line runs only when length is
          // above 0.
          value += -source!![index]
          index++
          position = nextPosition
        }
      }
    }
  }

  /**
   * These factories are the only way to get the directions from outside the class. Each one
   * returns the NavDirections interface, not a concrete class.
   */
  companion object {
    fun actionGlobalAmountCommentFragment(
      dialogId: String,
      type: String? = null,
      singleAmount: Boolean = false,
      screenTitle: String? = null,
      allowZeroAmount: Boolean = false,
    ): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(
                    dialogId, type, singleAmount, screenTitle, allowZeroAmount)

    fun actionGlobalSingleDatePickerFragment(
      `dateOption`: DateOption? = null,
    ): NavDirections = MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(dateOption)

    fun actionGlobalBancaTNCFragment(): NavDirections =
        MainActivityNavigationDirections.actionGlobalBancaTNCFragment()

    /**
     * The PIN model is passed through under the pinModel parameter name, and nothing else is
     * added.
     */
    fun actionGlobalPinFragment(`model`: PINModel): NavDirections =
        MainActivityNavigationDirections.actionGlobalPinFragment(pinModel = model)

    fun actionGlobalDatePickerFragment(`dateOption`: DateOption):
        NavDirections = MainActivityNavigationDirections.actionGlobalDatePickerFragment(
                    dateOption = dateOption)

    /**
     * Wraps the model in the private review direction, so callers cannot call its copy or
     * component1.
     */
    fun actionP2MQRPayFragmentToReviewQRPayFragment(payModel: QRPayModel):
        NavDirections = ActionP2MQRPayFragmentToReviewQRPayFragment(payModel = payModel)

    fun actionP2MQRPayFragmentToAmountCommentP2PQrFragment(payModel: QRPayModel):
        NavDirections = ActionP2MQRPayFragmentToAmountCommentP2PQrFragment(payModel = payModel)
  }
}
