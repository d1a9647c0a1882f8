/*
 * Supplies the navigation action that moves from the amount-and-comment step to the review step,
 * carrying one RepatriateModel. Callers use the public companion factory, which wraps the model in
 * a private data class implementing NavDirections; the navigation library then reads actionId and
 * arguments. The arguments getter and toString get their key and text at run time from
 * decodeString, which writes its output into a one-slot array passed in by the caller.
 * decodedChars and encodedBytes are companion state shared by every decode.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.amountcomment

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The private constructor keeps the outer class from being instantiated, so it acts only as a
 * holder for the nested action and the companion factory.
 */
class AmountCommentRepatriateFragmentDirections private constructor() {
  /**
   * As a data class it also gets copy and component functions, but hashCode, equals and toString
   * are written out below so they depend on repatriateFundsModel alone.
   */
  private data class ActionAmountCommentRepatriateFragmentToReviewRepatriateFragment(
    val repatriateFundsModel: RepatriateModel
  ) : NavDirections {
    /**
     * Navigation resolves this resource id against the actions declared in the navigation graph
     * from the current destination.
     */
    override val actionId: Int = R.id.action_amountCommentRepatriateFragment_to_reviewRepatriateFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a model implementing both interfaces is stored as a
        // Parcelable. The test checks the declared class, not the runtime value.
        if (Parcelable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeString(intArrayOf(), byteArrayOf(), true, key)
          // The receiving fragment must read the argument under this same decoded key. Interning
          // lets repeated reads share one String instance.
          result.putParcelable((key[0] as String).intern(), this.repatriateFundsModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeString(intArrayOf(), byteArrayOf(), true, key)
          result.putSerializable((key[0] as String).intern(), this.repatriateFundsModel as Serializable)
        } else {
          val suffix = arrayOfNulls<Any>(1)
          decodeString(intArrayOf(), byteArrayOf(), false, suffix)
          throw UnsupportedOperationException(RepatriateModel::class.java.name
              + (suffix[0] as String).intern())
        }
        // A new Bundle is built on every read, so editing a returned bundle does not affect later
        // reads.
        return result
      }

    /**
     * Consistent with equals: two actions holding equal models produce the same hash.
     */
    override fun hashCode(): Int {
      return repatriateFundsModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      } else if (true && (other !is ActionAmountCommentRepatriateFragmentToReviewRepatriateFragment
              || this.repatriateFundsModel != other.repatriateFundsModel)) {
        // An object of any other type, or one holding a model that is unequal by equals, makes the
        // actions unequal.
        return false
      } else {
        return true
      }
    }

    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodeString(intArrayOf(), byteArrayOf(), false, prefix)
      val suffix = arrayOfNulls<Any>(1)
      decodeString(intArrayOf(), byteArrayOf(1), false, suffix)
      // The result is the decoded prefix, then the model's own toString, then the decoded suffix.
      return (prefix[0] as String).intern() + this.repatriateFundsModel + (suffix[0] as String).intern()
    }

    companion object {
      /**
       * Each decode maps this array char by char through a looked-up method only when the array is
       * non-null, and then slices the result.
       */
      private var decodedChars: CharArray? = charArrayOf()

      private val encodedBytes: ByteArray = byteArrayOf()

      // Decodes an obfuscated string and stores it in results[0].
      private fun decodeString(sliceValues: IntArray, sliceIndices: ByteArray?, reverse: Boolean,
          results: Array<Any?>) {

        // Four settings are read in order from sliceValues: the start and length of the slice, an
        // amount subtracted from each char when it is positive, and a left-rotation count.
        try {
          val holder = IntHolder2()
          val sliceIdx = sliceValues[0]
          val sliceVal = sliceValues[1]
          val padding = sliceValues[2]
          val move = sliceValues[3]

          // Each char goes through a method from MethodLookup, using the cached method when there
          // is one. The converted copy is used for this call only, and the companion field is left
          // unchanged.
          var slicedChars = decodedChars
          if (slicedChars != null) {
            val converted = CharArray(slicedChars.size)
            for (i in slicedChars.indices) {
              val oldValue = slicedChars[i]
              val newValue = try {
                val method = MethodLookup.getCached(848394456)
                    ?: MethodLookup.resolve(
                        AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 77,
                        Color.green(0) + 6,
                        (10756 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                        -1929568954, false, decodeChunk(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java))
                (method as Method).invoke(null, oldValue.code) as Char
              } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method. Rethrowing the cause
                // makes callers see the original exception.
                throw e.cause ?: e
              }
              converted[i] = newValue
            }
            slicedChars = converted
          }

          val byteMap = CharArray(sliceVal)
          // The slice starting at sliceIdx with length sliceVal must fit inside the converted
          // array, or arraycopy throws.
          System.arraycopy(slicedChars, sliceIdx, byteMap, 0, sliceVal)
          var mapped = byteMap

          // Each position is transformed using the previous output char as a second argument,
          // starting from the zero char. A byte of 1 selects one method and any other byte selects
          // another, so sliceIndices needs at least sliceVal entries.
          if (sliceIndices != null) {
            val nums = CharArray(sliceVal)

            holder.index = 0
            var pad = '\u0000'

            while (holder.index < sliceVal) {
              val position = holder.index
              val current = mapped[holder.index]
              if (sliceIndices[holder.index] == 1.toByte()) {
                val newValue = try {
                  val method = MethodLookup.getCached(-712647920)
                      ?: MethodLookup.resolve(
                          483 - ExpandableListView.getPackedPositionChild(0L),
                          6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                          (33512 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                          1810480782, false, decodeChunk(2, 0, 0),
                          arrayOf<Class<*>>(Int::class.java, Int::class.java))
                  (method as Method).invoke(null, current.code, pad.code) as Char
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                nums[position] = newValue
              } else {
                val newValue = try {
                  val method = MethodLookup.getCached(2099920266)
                      ?: MethodLookup.resolve(
                          72 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                          6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                          ((Process.myPid() shr 22) + 18001).toChar(),
                          -1018800108, false, "",
                          arrayOf<Class<*>>(Int::class.java, Int::class.java))
                  (method as Method).invoke(null, current.code, pad.code) as Char
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                nums[position] = newValue
              }
              // The output just produced becomes the second argument for the next position.
              pad = nums[holder.index]

              // Advances holder.index
              try {
                // The loop counter lives in holder and is advanced only by this reflected call.
                // The loop ends only if that call moves holder.index forward.
                val method = MethodLookup.getCached(541561906)
                    ?: MethodLookup.resolve(
                        TextUtils.getCapsMode("", 0, 0) + 460,
                        AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 5,
                        (TextUtils.indexOf("", "", 0, 0) + 54379).toChar(),
                        -1641287252, false, decodeChunk(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (method as Method).invoke(null, holder, holder)
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
            }

            mapped = nums
          }

          // Rotates the slice left by move. For example, with sliceVal 5 and move 2, offset is 3:
          // abcde becomes cdeab. The move value must not exceed sliceVal.
          if (move > 0) {
            val temp = CharArray(sliceVal)

            System.arraycopy(mapped, 0, temp, 0, sliceVal)

            val offset = sliceVal - move
            System.arraycopy(temp, 0, mapped, offset, move)

            System.arraycopy(temp, move, mapped, 0, offset)
          }

          if (reverse) {
            val reversed = CharArray(sliceVal)
            for (i in 0 until sliceVal) {
              holder.index = i
              reversed[holder.index] = mapped[sliceVal - holder.index - 1]
            }

            mapped = reversed
          }

          // Every char code is lowered by the third setting. For example, a code of 70 with
          // padding 3 becomes 67.
          if (padding > 0) {
            for (i in 0 until sliceVal) {
              holder.index = i

              mapped[holder.index] = (mapped[holder.index].code - sliceValues[2]).toChar()
            }
          }

          results[0] = String(mapped)
        } catch (e: Throwable) {
          // rethrow throws the exception itself, so this outer throw never runs. It lets any
          // Throwable escape while the expression still has the type RuntimeException.
          throw rethrow(e)
        }
      }

      private fun rethrow(e: Throwable): RuntimeException {
        throw e
      }

      // Builds a short name from encodedBytes for the reflective lookup.
      private fun decodeChunk(chunk: Int, spinner: Int, rough: Short): String {
        // The length is 1 - spinner * 3. Every call here passes spinner 0, so len is 1 and the
        // loop returns right after writing the first byte, 106 - chunk * 2. In that case
        // encodedBytes is never read.
        val len = 1 - spinner * 3
        val source = encodedBytes
        var data = 106 - chunk * 2
        var idx = 3 - rough * 3
        val bytes = ByteArray(len)
        var i = 0
        if (source == null) {
          data = idx + len
        }
        while (true) {
          val next = i + 1
          bytes[i] = data.toByte()
          if (next == len) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          idx++
          val b = source[idx]
          i = next
          // When len is greater than 1, each next byte is the previous one plus an encodedBytes
          // entry, with entries taken from successive indexes starting at 4 - rough * 3.
          data += b
        }
      }
    }
  }

  public companion object {
    /**
     * Pass the returned NavDirections to NavController.navigate. Equal models give equal direction
     * objects.
     */
    public fun actionAmountCommentRepatriateFragmentToReviewRepatriateFragment(repatriateFundsModel: RepatriateModel):
        NavDirections = ActionAmountCommentRepatriateFragmentToReviewRepatriateFragment(repatriateFundsModel)
  }
}
