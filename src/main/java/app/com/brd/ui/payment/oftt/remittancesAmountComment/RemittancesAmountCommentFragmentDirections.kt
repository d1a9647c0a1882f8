/*
 * Supplies a navigation action that carries one PayRemittanceModel to the destination behind the
 * action id this class reports. The public companion factory wraps the model in a private data
 * class implementing NavDirections. Its arguments getter puts the model into a Bundle as a
 * Parcelable or as a Serializable, depending on which interface the model's class implements at
 * runtime. Bundle keys, the error text and the toString pieces are not literals: each comes from
 * decodeString, which decodes packed ints in blocks and returns the text through a one-slot array.
 * Most members also advance shared counters in the private companion, each kept modulo 128.
 */
package app.com.brd.ui.payment.oftt.remittancesAmountComment

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.pay.model.PayRemittanceModel
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private, so callers get directions only through the companion factory below,
 * not by creating this holder.
 */
class RemittancesAmountCommentFragmentDirections private constructor() {
  /**
   * Being a data class gives structural members, but equals, hashCode and toString are overridden
   * here, so only payModel matters for equality and hashing.
   */
  private data class ActionRemittancesAmountCommentFragmentToReviewPaymentRequestFragment2(
    public val payModel: PayRemittanceModel
  ) : NavDirections {

      /**
       * The getter returns the backing field unchanged; the counter arithmetic around it only
       * updates the shared companion counters and does not affect the id returned.
       */
      override public val actionId: Int = R.id.action_remittancesAmountCommentFragment_to_reviewPaymentRequestFragment2
          get() {
              val i1 = frameCounter + 39
              frameIndex = i1 % 128
              val i2 = frameIndex
              val actionId = field
              val i4 = i2 + 49
              frameCounter = i4 % 128
              return actionId
          }

      /**
       * A fresh Bundle is built on every read, so changes made to a returned Bundle do not carry
       * over to the next read.
       */
      override public val arguments: Bundle
          get() {
              val bundle = Bundle()
              // The check runs on the model's class at runtime. Parcelable wins when both
              // interfaces are present, because it is tested first.
              if (Parcelable::class.java.isAssignableFrom(PayRemittanceModel::class.java)) {
                  val i1 = frameCounter + 9
                  frameIndex = i1 % 128
                  val key = arrayOfNulls<Any>(1)
                  // Both branches only choose the length argument passed to decodeString; they
                  // write the key into the same slot, and the model is stored the same way
                  // afterwards.
                  if (i1 % 2 != 0) {
                      decodeString(
                          -16777207 shl Color.rgb(
                              1,
                              0,
                              0
                          ),
                          intArrayOf(),
                          key
                      )
                  } else {
                      decodeString(
                          -16777207 - Color.rgb(
                              0,
                              0,
                              0
                          ),
                          intArrayOf(),
                          key
                      )
                  }
                  // The decoded key is interned, so repeated reads pass the same String instance
                  // to the Bundle.
                  bundle.putParcelable((key[0] as String).intern(), payModel as Parcelable)
              } else if (Serializable::class.java.isAssignableFrom(PayRemittanceModel::class.java)) {
                  val i1 = frameCounter + 97
                  frameIndex = i1 % 128
                  val key = arrayOfNulls<Any>(1)
                  decodeString(
                      8 - ExpandableListView.getPackedPositionChild(
                          0L
                      ),
                      intArrayOf(),
                      key
                  )
                  bundle.putSerializable((key[0] as String).intern(), payModel as Serializable)
              } else {
                  // When the model class implements neither interface, there is no way to store it
                  // in a Bundle, so reading arguments fails instead of returning an incomplete
                  // Bundle.
                  val message = arrayOfNulls<Any>(1)
                  decodeString(
                      62 - TextUtils.indexOf(
                          "",
                          ""
                      ),
                      intArrayOf(),
                      message
                  )
                  // The message is the model's class name followed by decoded text.
                  throw UnsupportedOperationException(
                      PayRemittanceModel::class.java.name + (message[0] as String).intern()
                  )
              }
              return bundle
          }

      /**
       * The text is a decoded prefix, then payModel's own toString, then a decoded suffix; both
       * pieces come from decodeString on every call, with nothing cached between calls.
       */
      override public fun toString(): String {
          val prefix = arrayOfNulls<Any>(1)
          decodeString(
              78 - TextUtils.indexOf("", '0', 0, 0),
              intArrayOf(),
              prefix
          )
          val builder = StringBuilder((prefix[0] as String).intern()).append(payModel)
          val suffix = arrayOfNulls<Any>(1)
          decodeString(
              (1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)),
              intArrayOf(2126546337, 1429731967),
              suffix
          )
          val result = builder.append((suffix[0] as String).intern()).toString()
          val i1 = frameCounter + 3
          frameIndex = i1 % 128
          if (i1 % 2 != 0) {
              val i2 = 48 / 0
          }
          return result
      }

      /**
       * On the normal path the hash is payModel's hash, which keeps it consistent with equals
       * comparing payModel alone.
       */
      override public fun hashCode(): Int {
          val i1 = frameCounter + 57
          frameIndex = i1 % 128
          val i2 = i1 % 2
          return if (i2 != 0) {
              payModel.hashCode()
              (null as Any).hashCode()
              throw NullPointerException()
          } else {
              payModel.hashCode()
          }
      }

      /**
       * Once the counter check passes, the same instance is equal, another type is not, and two
       * actions are equal when their models are equal by the model's own equals.
       */
      override public fun equals(other: Any?): Boolean {
          val i1 = frameCounter + 9
          frameIndex = i1 % 128
          if (i1 % 2 != 0) {
              throw NullPointerException()
          } else if (this === other) {
              return true
          } else if (other !is ActionRemittancesAmountCommentFragmentToReviewPaymentRequestFragment2) {
              val i2 = frameCounter + 55
              frameIndex = i2 % 128
              return false
          }
          if (payModel != other.payModel) {
              return false
          }
          return true
      }

      private companion object {
          /**
           * frameIndex, frameCursorA, frameCounter and frameCursorB are shared by every instance;
           * each update adds a constant and reduces modulo 128, so their values stay in 0 to 127.
           */
          private var frameIndex: Int = 0

          private var frameCursorA: Int = 0

          private var frameCounter: Int = 1

          private var frameCursorB: Int = 1

          /**
           * Source of the round keys for decodeString; it is passed through a reflective transform
           * on each call before use.
           */
          private var keyTable: IntArray? = intArrayOf()

          private val KEY_SEED: Int = 14

          /**
           * Byte source read by decodeMethodName, and by decodeString for the seed byte at index 1
           * when it builds method names.
           */
          private val encodedData: ByteArray = byteArrayOf()

          /**
           * outLength is how many decoded chars become the result, input holds the encoded text
           * packed as two 16-bit chars per int, and the result is written to output[0] rather than
           * returned.
           */
          private fun decodeString(outLength: Int, input: IntArray, output: Array<Any?>) {
              val cipher = IntArrayUtils()
              val chars = CharArray(4)
              // Each input int yields two chars, so the buffer holds twice as many chars as there
              // are ints; for example, 6 ints give 12 chars.
              val outChars = CharArray(input.size * 2)

              // Each key is passed through a reflectively resolved transform; this pass only fixes the length.
              var mappedKeyTable = keyTable
              if (mappedKeyTable != null) {
                  mappedKeyTable = mappedKeyTable.map {
                      try {
                          val args = arrayOf<Any?>(it)
                          // The resolved Method is looked up by a numeric id first; lookupMethod
                          // runs only when nothing is cached for that id yet.
                          var method = MethodLookup.lookupCached(-642622809)
                          if (method == null) {
                              val b = encodedData[1]
                              val b1 = (b - 1).toByte()
                              method = MethodLookup.lookupMethod(
                                  (android.os.Process.myTid() shr 22) + 511,
                                  Color.argb(0, 0, 0, 0) + 3,
                                  ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37198).toChar(),
                                  1742618425,
                                  false,
                                  decodeMethodName(b.toShort(), b1.toShort(), b1),
                                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                              )
                          }
                          (method as Method).invoke(null, *args) as Int
                      } catch (e: Throwable) {
                          // Errors thrown inside the invoked method arrive wrapped by reflection;
                          // rethrowing the cause surfaces the original exception to the caller.
                          throw e.cause ?: e
                      }
                  }.toIntArray()
              }
              // Only the size of this mapped array is used; the keys actually used are mapped
              // again below.
              val length = mappedKeyTable!!.size
              val roundKeys = IntArray(length)

              // This second pass repeats the same per-key transform, and its result is copied into
              // roundKeys so that the rounds below can change that copy while keyTable itself
              // stays as it was.
              var sourceKeys = keyTable
              if (sourceKeys != null) {
                  sourceKeys = sourceKeys.map {
                      try {
                          val args = arrayOf<Any?>(it)
                          var method = MethodLookup.lookupCached(-642622809)
                          if (method == null) {
                              val complexToFloat = TypedValue.complexToFloat(0)
                              val b = encodedData[1]
                              val b1 = (b - 1).toByte()
                              method = MethodLookup.lookupMethod(
                                  511 - (ViewConfiguration.getTouchSlop() shr 8),
                                  View.MeasureSpec.getSize(0) + 3,
                                  ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 37198).toChar(),
                                  1742618425,
                                  false,
                                  decodeMethodName(b.toShort(), b1.toShort(), b1),
                                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                              )
                          }
                          (method as Method).invoke(null, *args) as Int
                      } catch (e: Throwable) {
                          throw e.cause ?: e
                      }
                  }.toIntArray()
              }

              System.arraycopy(
                  sourceKeys,
                  0,
                  roundKeys,
                  0,
                  length
              )

              // Decode the input two ints (four chars) at a time
              cipher.index = 0
              // Each block consumes two ints. The loop body never changes cipher.index directly;
              // cipher, index included, is handed to the reflectively resolved method at the end
              // of each block.
              while (cipher.index < input.size) {
                  val i2 = frameCursorB + 105
                  frameCursorA = i2 % 128
                  // shr 16 then toChar keeps the high 16 bits, and toChar alone keeps the low 16
                  // bits. Recombining them below with shl 16 plus the low part gives back the
                  // original int; for example, 0x00010002 splits into 1 and 2 and rebuilds as
                  // 65538.
                  chars[0] = (input[cipher.index] shr 16).toChar()
                  chars[1] = input[cipher.index].toChar()
                  chars[2] = (input[cipher.index + 1] shr 16).toChar()
                  chars[3] = input[cipher.index + 1].toChar()
                  cipher.left = (chars[0].code shl 16) + chars[1].code
                  cipher.right = (chars[2].code shl 16) + chars[3].code

                  // The round keys are prepared again before every block, so each block is decoded
                  // with keys advanced by the blocks before it.
                  IntArrayUtils.expandKey(roundKeys)

                  // Feistel rounds; the round function is resolved reflectively
                  var i4 = 0
                  // Each round mixes the round key into left, passes the mixed value through the
                  // reflectively resolved round function, and shifts the halves: right moves to
                  // left and the result becomes the new right.
                  while (i4 < 16) {
                      val i5 = frameCursorB + 7
                      frameCursorA = i5 % 128
                      if (i5 % 2 != 0) {
                          cipher.left = cipher.left xor roundKeys[i4]
                          val mixed = IntArrayUtils.mix(cipher.left)
                          val roundResult = try {
                              val args = arrayOf<Any?>(cipher, mixed, cipher, cipher)
                              var method = MethodLookup.lookupCached(1115630962)
                              if (method == null) {
                                  val length1 = PointF.length(0.0f, 0.0f)
                                  val b = (encodedData[1] - 1).toByte()
                                  val b1 = b
                                  method = MethodLookup.lookupMethod(
                                      (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 535,
                                      Color.argb(0, 0, 0, 0) + 3,
                                      (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                      -65845012,
                                      false,
                                      decodeMethodName(b.toShort(), b1.toShort(), b1),
                                      arrayOf<Class<*>>(
                                          Any::class.java,
                                          Int::class.javaPrimitiveType!!,
                                          Any::class.java,
                                          Any::class.java
                                      )
                                  )
                              }
                              (method as Method).invoke(null, *args) as Int
                          } catch (e: Throwable) {
                              throw e.cause ?: e
                          }
                          cipher.left = cipher.right
                          cipher.right = roundResult
                          // Adding 68 jumps past the round limit at once, so this branch ends the
                          // round loop after a single round.
                          i4 += 68
                      } else {
                          cipher.left = cipher.left xor roundKeys[i4]
                          val mixed = IntArrayUtils.mix(cipher.left)
                          val roundResult = try {
                              val args = arrayOf<Any?>(cipher, mixed, cipher, cipher)
                              var method = MethodLookup.lookupCached(1115630962)
                              if (method == null) {
                                  val b = (encodedData[1] - 1).toByte()
                                  val b1 = b
                                  method = MethodLookup.lookupMethod(
                                      TextUtils.lastIndexOf("", '0') + 536,
                                      51 - AndroidCharacter.getMirror('0').code,
                                      (-1 - TextUtils.indexOf("", '0')).toChar(),
                                      -65845012,
                                      false,
                                      decodeMethodName(b.toShort(), b1.toShort(), b1),
                                      arrayOf<Class<*>>(
                                          Any::class.java,
                                          Int::class.javaPrimitiveType!!,
                                          Any::class.java,
                                          Any::class.java
                                      )
                                  )
                              }
                              (method as Method).invoke(null, *args) as Int
                          } catch (e: Throwable) {
                              throw e.cause ?: e
                          }
                          cipher.left = cipher.right
                          cipher.right = roundResult
                          i4++
                      }
                  }
                  // final swap
                  val swapped = cipher.left
                  cipher.left = cipher.right
                  cipher.right = swapped
                  cipher.right = cipher.right xor roundKeys[16]
                  cipher.left = cipher.left xor roundKeys[17]
                  // ushr is used so that the high 16 bits are taken without sign extension before
                  // truncating to a char.
                  chars[0] = (cipher.left ushr 16).toChar()
                  chars[1] = cipher.left.toChar()
                  chars[2] = (cipher.right ushr 16).toChar()
                  chars[3] = cipher.right.toChar()
                  IntArrayUtils.expandKey(roundKeys)
                  // write the decoded block into the output
                  outChars[cipher.index * 2 + 0] = chars[0]
                  outChars[cipher.index * 2 + 1] = chars[1]
                  outChars[cipher.index * 2 + 2] = chars[2]
                  outChars[cipher.index * 2 + 3] = chars[3]
                  try {
                      val args = arrayOf<Any?>(cipher, cipher)
                      var method = MethodLookup.lookupCached(-286704317)
                      if (method == null) {
                          val scrollFriction = ViewConfiguration.getScrollFriction()
                          method = MethodLookup.lookupMethod(
                              25 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                              (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                              (10249 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                              1350916317,
                              false,
                              "",
                              arrayOf<Class<*>>(
                                  Any::class.java,
                                  Any::class.java
                              )
                          )
                      }
                      (method as Method).invoke(null, *args)
                  } catch (e: Throwable) {
                      throw e.cause ?: e
                  }
                  val i6 = frameCursorA + 31
                  frameCursorB = i6 % 128
              }
              // Only the first outLength chars are kept, so outLength must not be larger than the
              // buffer length of twice input.size.
              val s = String(outChars, 0, outLength)
              val i2 = frameCursorA + 51
              frameCursorB = i2 % 128
              // The result goes through the array slot, so every caller reads output[0] and casts
              // it to String.
              output[0] = s
          }

          // Builds the name of a reflectively resolved method from encodedData.
          private fun decodeMethodName(seed: Short, start: Short, count: Byte): String {
              // Reading starts at 4 minus three times start in encodedData, and the first char
              // value is 101 minus seed; each later char subtracts the next byte read from
              // encodedData.
              var index = 4 - start * 3
              // The name is count times four plus one chars long; for example, count 2 gives nine
              // chars.
              val last = count * 4
              var value = 101 - seed
              val source: ByteArray? = encodedData
              val bytes = ByteArray(last + 1)
              var position: Int
              if (source == null) {
                  val previous = index
                  position = 0
                  index++
                  value += -previous
              } else {
                  position = 0
              }
              while (true) {
                  bytes[position] = value.toByte()
                  if (position == last) {
                      // each byte becomes one char with a zero high byte
                      return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                  }
                  position++
                  val step = source!![index]
                  index++
                  value += -step
              }
          }
      }
  }

  public companion object {
    /**
     * The only way to create the action, and the model given here becomes its sole argument.
     */
    public fun actionRemittancesAmountCommentFragmentToReviewPaymentRequestFragment2(payModel:
        PayRemittanceModel): NavDirections =
        ActionRemittancesAmountCommentFragmentToReviewPaymentRequestFragment2(payModel)
  }
}
