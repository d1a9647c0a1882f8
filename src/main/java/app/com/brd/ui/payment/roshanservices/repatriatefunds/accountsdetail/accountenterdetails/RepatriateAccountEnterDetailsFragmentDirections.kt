/*
 * Builds the navigation directions that carry a RepatriateModel from the account enter details
 * screen to the pay-to screen. The companion factory wraps the model in a private data class that
 * implements NavDirections. Its arguments getter stores the model in a Bundle as Parcelable or
 * Serializable, depending on which interface RepatriateModel implements, and throws when it
 * implements neither. Bundle keys, the error text and toString text come from the private decode
 * helper, which writes its result into a one-element array.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private, so callers go through the companion factory.
 */
class RepatriateAccountEnterDetailsFragmentDirections private constructor() {
  private data class ActionRepatriateAccountEnterDetailsFragmentToRepatriatePayToFragment(
    val repatriateFundsModel: RepatriateModel
  ) : NavDirections {
    /**
     * This id must match the action in the navigation graph, or navigating with these directions
     * fails.
     */
    override val actionId: Int = R.id.action_repatriateAccountEnterDetailsFragment_to_repatriatePayToFragment

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
          val complexToFloat = TypedValue.complexToFloat(0)
          val key = arrayOfNulls<Any>(1)
          // complexToFloat(0) is 0.0, so the sign term is 0 and the key passed is 5077.
          decode((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 5077, charArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.repatriateFundsModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RepatriateModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decode((ViewConfiguration.getPressedStateDuration() shr 16) + 5077, charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.repatriateFundsModel as Serializable)
        } else {
          val name = RepatriateModel::class.java.getName()
          val message = arrayOfNulls<Any>(1)
          decode(20359 - Color.red(0), charArrayOf(), message)
          // The decoded text is appended to the class name to form the exception message.
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        return result
      }

    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decode(TextUtils.getOffsetAfter("", 0) + 54709, charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(repatriateFundsModel)
      val suffix = arrayOfNulls<Any>(1)
      // Color.blue(0) is 0, so the key passed is 19289.
      decode(19289 - Color.blue(0), charArrayOf('\ue88e'), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      private const val DECODE_KEY: Long = -583981964554175424L

      // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
      private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
        // The holder carries the loop index, which the reflected helpers read and update.
        val holder = PairHolder()
        holder.key = key
        val length = chars.size
        val decoded = LongArray(length)
        holder.index = 0
        // The loop body never changes holder.index, so the loop ends only when the advance method
        // moves it forward.
        while (holder.index < chars.size) {
          val position = holder.index
          val c = chars[holder.index]
          val value: Long
          try {
            // A cached Method is used when present, and resolve runs only on a miss.
            var transform = MethodLookup.cached(-80743950)
            if (transform == null) {
              val elapsedRealtime = SystemClock.elapsedRealtime()
              val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              transform = MethodLookup.resolve(
                36 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5,
                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 36911).toChar(),
                1162056812, false, "",
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
              )
            }
            // The transform gets the char code and the holder twice, and its result is cast to
            // Long.
            value = (transform as Method).invoke(null, c.code, holder, holder) as Long
          } catch (e: Throwable) {
            // Method.invoke wraps the helper's exceptions in InvocationTargetException, so the
            // cause is rethrown to surface the original error.
            throw e.cause ?: e
          }
          // Each transformed value is XORed with a fixed mask made from two constants.
          decoded[position] = value xor (DECODE_KEY xor 0x2513b1a0286094e7L)
          try {
            var advance = MethodLookup.cached(2115236661)
            if (advance == null) {
              val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val minVolume = AudioTrack.getMinVolume()
              advance = MethodLookup.resolve(
                30 - KeyEvent.normalizeMetaState(0),
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 6,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                -1065380181, false, "",
                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
              )
            }
            (advance as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val result = CharArray(length)
        // The index is reset because the first pass left it at the end of the array.
        holder.index = 0
        while (holder.index < chars.size) {
          // toInt().toChar() keeps only the low 16 bits of each decoded long.
          result[holder.index] = decoded[holder.index].toInt().toChar()
          try {
            // This uses the same id as the first pass's advance lookup, so both passes share one
            // cached Method.
            var advance = MethodLookup.cached(2115236661)
            if (advance == null) {
              advance = MethodLookup.resolve(
                78 - AndroidCharacter.getMirror('0').code,
                KeyEvent.getDeadChar(0, 0) + 6,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                -1065380181, false, "",
                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
              )
            }
            (advance as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Callers cast out[0] to String and intern it.
        out[0] = String(result)
      }
    }
  }

  companion object {
    /**
     * This is the only public way to create these directions.
     */
    public fun actionRepatriateAccountEnterDetailsFragmentToRepatriatePayToFragment(repatriateFundsModel: RepatriateModel): NavDirections = ActionRepatriateAccountEnterDetailsFragmentToRepatriatePayToFragment(repatriateFundsModel)
  }
}
