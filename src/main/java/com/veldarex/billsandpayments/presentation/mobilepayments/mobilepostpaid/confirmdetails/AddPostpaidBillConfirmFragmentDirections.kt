/*
 * Supplies the navigation directions that lead out of the postpaid bill confirm screen. The public
 * companion factories wrap their arguments in one of three private NavDirections data classes.
 * Each class pairs a fixed action resource id with a Bundle that is built again on every read of
 * arguments. Bundle keys and toString texts are not literals: each class rebuilds them with its
 * own private decode, which walks encoded data with a cursor and calls static methods looked up
 * through MethodRegistry. Every reflective call rethrows the exception's cause when it has one, so
 * callers see the invoked method's own error rather than the reflection wrapper.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel

import java.io.Serializable
import java.lang.reflect.Method

import decoder.CharCursor
import decoder.KeyCursor
import decoder.LongCursor
import decoder.MethodRegistry

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class AddPostpaidBillConfirmFragmentDirections private constructor() {
  /**
   * Being a data class, equals and hashCode depend only on isFromSchedulePayment; toString is
   * overridden below.
   */
  private data class ActionAddPostPaidBillConfirmFragmentToDisplayMobilePayeeFragment(
    val isFromSchedulePayment: Boolean = false
  ) : NavDirections {
    override val actionId: kotlin.Int =
        R.id.action_addPostPaidBillConfirmFragment_to_displayMobilePayeeFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is made on each read, so a caller that changes the returned bundle does not
        // affect later reads.
        var bundle = Bundle()
        // The key is rebuilt by decode on every read, and intern() returns the pooled instance, so
        // repeated reads hand the Bundle the same String object.
        run {bundle.putBoolean(decode(0, 40308.toChar(), 21).intern(),this.isFromSchedulePayment)
        }
        return bundle
      }

    /**
     * The text is a decoded prefix, then the flag, then a one-character decoded suffix.
     */
    override fun toString(): String =
        decode(21, '\u0000', 87).intern() + isFromSchedulePayment + decode(108, '\u0000', 1).intern()

    private companion object {
      // Passed unchanged as the third argument of the second per-character reflective call,
      // together with the position and the key.
      private var encodedOffset = -2013404908434195592L

      private var encodedChars = charArrayOf()

      private val encodedBytes = byteArrayOf()

      // Rebuilds a string from encodedChars through methods resolved at runtime.
      private fun decode(offset: Int, key: Char, length: Int): String {
        // One cursor drives both loops, and its index is reset to 0 before the second loop starts.
        val cursor = LongCursor()
        val values = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          val position = cursor.index
          val encoded = encodedChars[offset + position]
          val unmasked = try {
            // The method is taken from the registry cache first and resolved only on a miss. A
            // null receiver in invoke means the target must be static.
            var method = MethodRegistry.cached(-723015336)
            if (method == null) {
              method = MethodRegistry.resolve(112, 6, '\u0000', 1787546822, false,
                  methodName(0, 0, 2), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, encoded.code) as Long
          } catch (e: Throwable) {
            // Method.invoke wraps a failure from the target in InvocationTargetException, so the
            // cause is rethrown to surface the original error.
            throw e.cause ?: e
          }
          // The second step also mixes in the position, so the same encoded char at two positions
          // can give different values.
          values[position] = try {
            var method = MethodRegistry.cached(-1106379734)
            if (method == null) {
              method = MethodRegistry.resolve(535, 3, '\u0000', 6396340, false,
                  methodName(0, 0, 1), arrayOf<Class<*>>(Long::class.javaPrimitiveType!!,
                  Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                  Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, unmasked, position.toLong(), encodedOffset, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Nothing else moves cursor.index, so the loop ends only if the resolved method advances
          // it.
          advance(cursor)
        }
        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          // Narrowing Long to Int and then to Char keeps only the low 16 bits; for example,
          // 0x10041L becomes the char with code 0x0041.
          chars[cursor.index] = values[cursor.index].toInt().toChar()
          advance(cursor)
        }
        return String(chars)
      }

      // Moves the cursor to the next position.
      private fun advance(cursor: LongCursor) {
        // Both arguments are the same cursor; any change the resolved method makes is visible to
        // the caller's loop.
        try {
          var method = MethodRegistry.cached(-1087935850)
          if (method == null) {
            method = MethodRegistry.resolve(414, 10, '\u0000', 21696264, false,
                methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      // Builds the name of a runtime-resolved method from encodedBytes.
      private fun methodName(count: Short, start: Int, base: Byte): String {
        // Every call here passes count 0, so last is 0 and the array holds one byte, 109 - base *
        // 2. The loop returns after writing that byte, before encodedBytes is read.
        var position = 3 - start * 2
        val last = -(count * 4)
        var value = 109 - base * 2
        val name = ByteArray(1 + last)
        var index = 0
        while (true) {
          name[index] = value.toByte()
          position++
          if (index == last) {
            return String(name, Charsets.ISO_8859_1)
          }
          index++
          value += -encodedBytes[position]
        }
      }
    }
  }

  private data class ActionAddPostPaidBillConfirmFragmentToAmmountCommentPostPaidFragment(
    val postpaidBill: PostpaidBillPayModel
  ) : NavDirections {
    override val actionId: kotlin.Int =
        R.id.action_addPostPaidBillConfirmFragment_to_ammountCommentPostPaidFragment

    override val arguments: Bundle
      get() {
        var bundle = Bundle()
        // The interface check is made at runtime, and Parcelable is tried first, so a model that
        // implements both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
          run {bundle.putParcelable(decode(109, charArrayOf(), 13, 4, true).intern(),this.postpaidBill as Parcelable)
          }
        } else if (Serializable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
          run {bundle.putSerializable(decode(109, charArrayOf(), 13, 4, true).intern(),this.postpaidBill as Serializable)
          }
        } else {
          // When the model is neither Parcelable nor Serializable, the message starts with the
          // model's class name followed by decoded text.
          throw UnsupportedOperationException(PostpaidBillPayModel::class.java.name +
              decode(95, charArrayOf(), 62, 61, false).intern())
        }
        return bundle
      }

    override fun toString(): String =
        decode(103, charArrayOf(), 82, 65, false).intern() + postpaidBill +
            decode(44, charArrayOf('\u0000'), 1, 1, false).intern()

    private companion object {
      // This value is passed as the second argument to the per-character reflective transform in
      // decode.
      private var encodedOffset = -1215772632

      private val encodedBytes = byteArrayOf()

      // Rebuilds a string from the given chars through methods resolved at runtime,
      // then rotates and optionally reverses it.
      private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
        // decode runs in four steps: add offset to each char, transform it reflectively,
        // optionally rotate, then optionally reverse.
        val cursor = CharCursor()
        var result = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          cursor.current = chars[cursor.index]
          // The sum is narrowed to Char, so codes above 0xFFFF wrap around.
          result[cursor.index] = (offset + cursor.current.code).toChar()
          val position = cursor.index
          val shifted = result[position]
          result[position] = try {
            var method = MethodRegistry.cached(590080652)
            if (method == null) {
              method = MethodRegistry.resolve(448, 6, 59491.toChar(), -1656254702, false,
                  methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!,
                  Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, shifted.code, encodedOffset) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          advance(cursor)
        }
        // This is a left rotation by rotation places; for example, with length 5 and rotation 2,
        // abcde becomes cdeab. A zero or negative rotation skips it. A rotation larger than length
        // would make arraycopy throw.
        if (rotation > 0) {
          cursor.shift = rotation
          val copy = CharArray(length)
          // A snapshot is copied first because the two copies below overwrite result while still
          // reading the original order.
          System.arraycopy(result, 0, copy, 0, length)
          System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
          System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
        }
        // The reversal happens after the rotation, so with the example above, cdeab becomes baedc.
        if (reverse) {
          val reversed = CharArray(length)
          cursor.index = 0
          while (cursor.index < length) {
            reversed[cursor.index] = result[length - cursor.index - 1]
            advance(cursor)
          }
          result = reversed
        }
        return String(result)
      }

      // Moves the cursor to the next position.
      private fun advance(cursor: CharCursor) {
        try {
          // The cached id and resolve arguments differ from those used in the other classes, so
          // each class looks up its own advance method.
          var method = MethodRegistry.cached(-490233314)
          if (method == null) {
            method = MethodRegistry.resolve(508, 3, 22441.toChar(), 1554761600, false,
                methodName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      // Builds the name of a runtime-resolved method from encodedBytes.
      private fun methodName(start: Byte, base: Byte, count: Short): String {
        // Both calls pass count 0, so size is 1 and the single byte is 99 - base. encodedBytes is
        // not read.
        var position = 3 - start * 3
        var value = 99 - base
        val size = count * 2 + 1
        val name = ByteArray(size)
        var index = 0
        while (true) {
          val next = index + 1
          name[index] = value.toByte()
          position++
          if (next == size) {
            return String(name, Charsets.ISO_8859_1)
          }
          value += encodedBytes[position]
          index = next
        }
      }
    }
  }

  private data class ActionAddPostPaidBillConfirmFragmentToReviewPayPostpaidFragment(
    val postpaidBill: PostpaidBillPayModel
  ) : NavDirections {
    override val actionId: kotlin.Int =
        R.id.action_addPostPaidBillConfirmFragment_to_reviewPayPostpaidFragment

    override val arguments: Bundle
      get() {
        var bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
          run {bundle.putParcelable(decode(byteArrayOf(), null, 127, null).intern(),this.postpaidBill as Parcelable)
          }
        } else if (Serializable::class.java.isAssignableFrom(PostpaidBillPayModel::class.java)) {
          run {bundle.putSerializable(decode(byteArrayOf(), null, 127, null).intern(),this.postpaidBill as Serializable)
          }
        } else {
          throw UnsupportedOperationException(PostpaidBillPayModel::class.java.name +
              decode(byteArrayOf(), null, 127, null).intern())
        }
        return bundle
      }

    override fun toString(): String =
        decode(byteArrayOf(), null, 127, null).intern() + postpaidBill +
            decode(byteArrayOf(-92), null, 127, null).intern()

    private companion object {
      // This flag is checked only when useByteKey is false, and only then are the chars argument
      // and the !! on it used.
      private var useCharKey = true

      // Because this flag is true, decode takes the byte path and ignores the chars and ints
      // arguments.
      private var useByteKey = true

      private var encodedOffset = 2083946420

      private var encodedChars = charArrayOf()

      private val encodedBytes = byteArrayOf()

      // Picks chars from the runtime-transformed encodedChars by the given indices, last index first.
      private fun decode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
        // The cursor's length bounds the output loop, and its index is reset before that loop
        // starts.
        val cursor = KeyCursor()
        var table = encodedChars
        val transformed = CharArray(table.size)
        var position = 0
        while (position < table.size) {
          val encoded = table[position]
          // The whole of encodedChars is transformed on every decode call, whatever the length of
          // the output.
          transformed[position] = try {
            var method = MethodRegistry.cached(884647761)
            if (method == null) {
              method = MethodRegistry.resolve(48, 6, '\u0000', -1965636913, false, "",
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, encoded.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          position++
        }
        table = transformed
        // One key is obtained per call from encodedOffset and subtracted from every output char.
        val key = try {
          var method = MethodRegistry.cached(-527748713)
          if (method == null) {
            method = MethodRegistry.resolve(535, 3, '\u0000', 1592218633, false,
                methodName(0, 0, 1), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, encodedOffset) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // In each path the output is built back to front: result[i] comes from input entry length
        // - 1 - i.
        if (useByteKey) {
          cursor.length = bytes.size
          val result = CharArray(cursor.length)
          cursor.index = 0
          while (cursor.index < cursor.length) {
            result[cursor.index] =
                (table[bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
            advance(cursor)
          }
          return String(result)
        }
        if (useCharKey) {
          // If chars is null, !! throws NullPointerException.
          cursor.length = chars!!.size
          val result = CharArray(cursor.length)
          cursor.index = 0
          while (cursor.index < cursor.length) {
            result[cursor.index] =
                (table[chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
            advance(cursor)
          }
          return String(result)
        }
        // This is the fallback path, and ints must be non-null. It steps the index directly
        // instead of calling advance.
        cursor.length = ints!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
          result[cursor.index] =
              (table[ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
          cursor.index = cursor.index + 1
        }
        return String(result)
      }

      // Moves the cursor to the next position.
      private fun advance(cursor: KeyCursor) {
        try {
          var method = MethodRegistry.cached(-986271398)
          if (method == null) {
            method = MethodRegistry.resolve(296, 6, '\u0000', 2069550276, false,
                methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      // Builds the name of a runtime-resolved method from encodedBytes.
      private fun methodName(count: Byte, start: Int, base: Byte): String {
        // Each call passes count 0, so last is 0 and the one-byte name is 116 - base * 4, returned
        // before encodedBytes is read.
        var position = 3 - start * 4
        val last = count * 4
        var value = 116 - base * 4
        val name = ByteArray(last + 1)
        var index = -1
        while (true) {
          index++
          name[index] = value.toByte()
          position++
          if (index == last) {
            return String(name, Charsets.ISO_8859_1)
          }
          value += encodedBytes[position]
        }
      }
    }
  }

  companion object {
    /**
     * When the flag is omitted it defaults to false, which matches the data class default.
     */
    fun actionAddPostPaidBillConfirmFragmentToDisplayMobilePayeeFragment(isFromSchedulePayment:
        Boolean = false): NavDirections =
        ActionAddPostPaidBillConfirmFragmentToDisplayMobilePayeeFragment(isFromSchedulePayment)

    /**
     * The model reaches the destination under the key built in the arguments getter, whether as a
     * Parcelable or as a Serializable.
     */
    fun actionAddPostPaidBillConfirmFragmentToAmmountCommentPostPaidFragment(postpaidBill:
        PostpaidBillPayModel): NavDirections =
        ActionAddPostPaidBillConfirmFragmentToAmmountCommentPostPaidFragment(postpaidBill)

    fun actionAddPostPaidBillConfirmFragmentToReviewPayPostpaidFragment(postpaidBill:
        PostpaidBillPayModel): NavDirections =
        ActionAddPostPaidBillConfirmFragmentToReviewPayPostpaidFragment(postpaidBill)
  }
}
