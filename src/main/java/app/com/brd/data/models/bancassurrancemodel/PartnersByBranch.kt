/*
 * Holds a server reply for partners by branch, with a response code, a return message and an
 * optional list of plan rows. Gson fills it through the SerializedName keys, and both it and its
 * nested Dt rows move across Android Parcels with hand-written writers and CREATOR readers that
 * must agree on field order. equals and hashCode cover every constructor field. Both toString
 * methods build their label text on each call with private companion decode routines, which get
 * their char transforms as Methods from MethodLookup, by cached key or else by resolving, and
 * invoke them reflectively.
 */
package app.com.brd.data.models.bancassurrancemodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * All three properties are nullable, so a reply that lacks a key leaves that property null rather
 * than failing.
 */
data class PartnersByBranch(
    @SerializedName("Response")

    val response: String?,
    @SerializedName("strReturnMessage")

    val strReturnMessage: String?,
    @SerializedName("dt")

    val dt: List<Dt>?
) : android.os.Parcelable {
  /**
   * One plan row; every field is a nullable String, including the premium, so no number parsing
   * happens here.
   */
  data class Dt(
      @SerializedName("Plan_Name")

      val planName: String?,
      @SerializedName("Description")

      val description: String?,
      @SerializedName("Premium")

      val premium: String?
  ) : android.os.Parcelable {
    /**
     * The write order here (plan name, description, premium) must match the three reads in
     * CREATOR.createFromParcel, since a Parcel has no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(planName)
      parcel.writeString(description)
      parcel.writeString(premium)
    }

    override fun describeContents(): Int {
      return 0
    }
    /**
     * Each label comes from decode; intern returns the canonical pooled copy of equal text, so
     * repeated calls share one String per label.
     */
    override fun toString(): String {
      var params = intArrayOf()
      var labelFlags = byteArrayOf()
      val prefix = decode(params, labelFlags, true).intern()
      params = intArrayOf()
      labelFlags = byteArrayOf()
      val descriptionLabel = decode(params, labelFlags, true).intern()
      params = intArrayOf()
      // labelFlags holds one entry per char of the decoded slice; an entry of 1 picks the first
      // two-argument transform for that char and any other value picks the second.
      labelFlags = byteArrayOf(0, 0, 0, 0, 0, 0, 1, 0, 0, 0)
      val premiumLabel = decode(params, labelFlags, false).intern()
      params = intArrayOf()
      labelFlags = byteArrayOf(1)
      val suffix = decode(params, labelFlags, true).intern()

      return StringBuilder(prefix).append(planName).append(descriptionLabel).append(description).append(premiumLabel).append(premium).append(suffix).toString()
    }

    /**
     * Standard 31-multiplier fold with null counted as 0; for example, a row with all three fields
     * null hashes to 0.
     */
    override fun hashCode(): Int {
      var result = planName?.hashCode() ?: 0
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (premium?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PartnersByBranch.Dt) return false

      if (planName != other.planName) return false
      if (description != other.description) return false
      if (premium != other.premium) return false

      return true
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up to rebuild Dt from a Parcel.
     */
    companion object CREATOR : android.os.Parcelable.Creator<Dt> {
      private val NAME_BYTES = byteArrayOf()

      private val ENCODED_CHARS = charArrayOf()

      override fun createFromParcel(parcel: Parcel): Dt {
        // Kotlin evaluates arguments left to right, so the reads follow the plan name,
        // description, premium order of writeToParcel.
        return Dt(parcel.readString(), parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<Dt?> {
        return arrayOfNulls(size)
      }

      // Builds the name of a reflectively resolved method from NAME_BYTES.
      private fun methodName(lengthSeed: Int, valueSeed: Int, offsetSeed: Int): String {
        // The name has lengthSeed*3+1 bytes; the first is valueSeed*2+102 and each later one is
        // the previous minus the next NAME_BYTES entry, read from index 4-offsetSeed*4 upward.
        // With lengthSeed 0, as in every call here, it returns after one byte and never reads
        // NAME_BYTES.
        val length = lengthSeed * 3 + 1
        var index = 3 - offsetSeed * 4
        var value = valueSeed * 2 + 102
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
          index++
          bytes[position] = value.toByte()
          position++
          if (position == length) {
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
          }
          value += -NAME_BYTES[index]
        }
      }

      // Decodes a slice of ENCODED_CHARS; params holds offset, length, shift and rotation.
      private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
        // holder.position is the cursor for all three loops below, so it is reset to 0 before each
        // loop.
        val holder = IntHolder2()
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var source = ENCODED_CHARS
        val mapped = CharArray(source.size)
        // Every char of the whole ENCODED_CHARS table is passed through the one-int transform
        // before slicing, so the work grows with the table, not with length.
        for (index in source.indices) {
          val c = source[index]
          mapped[index] = try {
            // The Method is cached under a numeric key; only on a miss is it resolved from the
            // platform-derived arguments and a name from methodName.
            var method = MethodLookup.getCached(848394456)
            if (method == null) {
              method = MethodLookup.resolve(
                  (ViewConfiguration.getTapTimeout() shr 16) + 78,
                  6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                  (-16766460 - Color.rgb(0, 0, 0)).toChar(), -1929568954, false,
                  methodName(0, 2, 0), arrayOf<Class<*>>(Integer.TYPE))
            }
            (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps whatever the invoked code throws in InvocationTargetException,
            // so rethrowing the cause gives callers the original exception.
            throw e.cause ?: e
          }
        }
        source = mapped
        var chars = CharArray(length)
        // The slice starts at params[0] and runs for params[1] chars; offset+length must not pass
        // the table size, or arraycopy throws.
        System.arraycopy(source, offset, chars, 0, length)
        if (flags != null) {
          val decoded = CharArray(length)
          holder.position = 0
          var previous = '\u0000'
          while (holder.position < length) {
            val position = holder.position
            val current = chars[holder.position]
            decoded[position] = try {
              if (flags[holder.position].toInt() == 1) {
                var method = MethodLookup.getCached(-712647920)
                if (method == null) {
                  val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                  method = MethodLookup.resolve(
                      483 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                      ImageFormat.getBitsPerPixel(0) + 7,
                      (33511 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 1810480782, false,
                      methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } else {
                var method = MethodLookup.getCached(2099920266)
                if (method == null) {
                  method = MethodLookup.resolve(
                      72 - TextUtils.getOffsetAfter("", 0),
                      KeyEvent.keyCodeFromString("") + 6,
                      (18001 - KeyEvent.keyCodeFromString("")).toChar(), -1018800108, false,
                      "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              }
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The previous value is the freshly decoded char, not the input char, so the result at
            // each position depends on every output before it.
            previous = decoded[holder.position]
            // The loop changes holder.position only through this call, so the loop ends only if
            // the invoked method advances it.
            try {
              var method = MethodLookup.getCached(541561906)
              if (method == null) {
                method = MethodLookup.resolve(
                    460 - (ViewConfiguration.getTouchSlop() shr 8),
                    KeyEvent.getModifierMetaStateMask().toByte() + 7,
                    (TextUtils.indexOf("", "", 0) + 54379).toChar(), -1641287252, false,
                    methodName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = decoded
        }
        // A left rotation by rotation places: with length 5 and rotation 2, split is 3, and
        // "abcde" becomes "cdeab".
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Runs after the rotation; the order matters, because with length 5 rotating "abcde" by 2
        // then reversing gives "baedc", while reversing first gives "cbaed".
        if (reverse) {
          val reversed = CharArray(length)
          holder.position = 0
          while (holder.position < length) {
            reversed[holder.position] = chars[length - holder.position - 1]
            holder.position = holder.position + 1
          }
          chars = reversed
        }
        // Subtracts shift from every char code last, so for example shift 3 turns 'd' into 'a'.
        if (shift > 0) {
          holder.position = 0
          while (holder.position < length) {
            chars[holder.position] = (chars[holder.position].code - shift).toChar()
            holder.position = holder.position + 1
          }
        }
        return String(chars)
      }
    }
  }

  /**
   * Layout: two strings, then a presence int, 0 for a null list; otherwise 1, the size and each
   * row's three strings. Two rows therefore write two strings, 1, 2, then six strings.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(response)
    parcel.writeString(strReturnMessage)
    val items = dt
    if (items == null) {
      parcel.writeInt(0)
      return
    }
    parcel.writeInt(1)
    parcel.writeInt(items.size)
    for (item in items) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    // Four decoded labels are joined with response, strReturnMessage and the list, whose text
    // comes from List.toString calling each Dt.toString.
    return StringBuilder(decode(TextUtils.lastIndexOf("", '0', 0) + 27, charArrayOf()).intern()).append(response).append(decode(19 - TextUtils.indexOf("", "", 0), charArrayOf()).intern()).append(strReturnMessage).append(decode(MotionEvent.axisFromString("") + 6, charArrayOf()).intern()).append(dt).append(decode(-TextUtils.indexOf("", '0', 0), charArrayOf('\u8dac', '\u87d6')).intern()).toString()
  }

  /**
   * Same 31-fold as Dt; a null list counts as 0, and a non-null list hashes from its rows'
   * hashCode values.
   */
  override fun hashCode(): Int {
    var result = response?.hashCode() ?: 0
    result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
    result = 31 * result + (dt?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PartnersByBranch) return false

    if (response != other.response) return false
    if (strReturnMessage != other.strReturnMessage) return false
    // List equality compares sizes and then rows in order with Dt.equals, so two replies with the
    // same rows in a different order are unequal.
    if (dt != other.dt) return false

    return true
  }

  /**
   * The static CREATOR for the outer class; it reads rows through Dt.CREATOR so both layouts stay
   * in step.
   */
  companion object CREATOR : android.os.Parcelable.Creator<PartnersByBranch> {
    private val NAME_BYTES = byteArrayOf()

    /**
     * Only the lowest bit of NAME_SEED is used: 63 and 1 is 1, which gives methodName a seed of 1
     * and a half of 0.
     */
    private const val NAME_SEED = 63

    /**
     * Each mask is xored with a 64-bit constant, then toInt and toChar keep only the low 16 bits
     * of the result as the round term.
     */
    private const val FIRST_ROUND_MASK = '\u03d3'

    private const val FIRST_ROUND_KEY = '\u2ddc'

    private const val SECOND_ROUND_MASK = '\u6589'

    private const val SECOND_ROUND_KEY = '\u86f7'

    override fun createFromParcel(parcel: Parcel): PartnersByBranch {
      val response = parcel.readString()
      val strReturnMessage = parcel.readString()
      val items: ArrayList<Dt>?
      if (parcel.readInt() == 0) {
        // A presence flag of 0 restores null; an empty list was written as 1 with size 0 and comes
        // back as an empty ArrayList, so null and empty stay distinct.
        items = null
      } else {
        val size = parcel.readInt()
        items = ArrayList(size)
        for (index in 0 until size) {
          items.add(Dt.CREATOR.createFromParcel(parcel))
        }
      }
      return PartnersByBranch(response, strReturnMessage, items)
    }

    override fun newArray(size: Int): Array<PartnersByBranch?> {
      return arrayOfNulls(size)
    }

    // Builds the name of a reflectively resolved method from NAME_BYTES.
    private fun methodName(seed: Int, half: Int, offset: Int): String {
      // Writes 1-half*2 bytes, starting at 121-seed*3 and subtracting NAME_BYTES entries from
      // index offset+5 on. With half 0, as in both calls, it returns after the first byte and
      // never reads NAME_BYTES.
      var index = offset + 4
      var value = 121 - seed * 3
      val last = -(half * 2)
      val bytes = ByteArray(1 + last)
      var position = 0
      while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
          return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        value = -NAME_BYTES[index] + value
        position++
      }
    }

    // Decodes pairs of chars in 16 reflective rounds and keeps the first length chars.
    private fun decode(length: Int, encoded: CharArray): String {
      // counter.position indexes the pair being decoded; it moves only through the reflective call
      // after each pair.
      val counter = CounterHolder()
      val result = CharArray(encoded.size)
      counter.position = 0
      val pair = CharArray(2)
      // Chars are taken two at a time, so encoded.size must be even or reading position+1 throws.
      while (counter.position < encoded.size) {
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds; the Int arithmetic
        // wraps on overflow.
        var sum = 58224
        pair[0] = encoded[counter.position]
        pair[1] = encoded[counter.position + 1]
        for (round in 0 until 16) {
          val high = pair[1]
          val low = pair[0]
          // The mix for the high char uses the low char shifted left by 4, plus the masked
          // first-round term, then xored with low+sum.
          val lowMix = (low.code + sum) xor ((low.code shl 4) + (FIRST_ROUND_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
          val lowShift = low.code ushr 5
          pair[1] = try {
            var method = MethodLookup.getCached(-1840227751)
            if (method == null) {
              val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
              val seed = NAME_SEED and 1
              val half = seed - 1
              method = MethodLookup.resolve(
                  (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 392,
                  (ViewConfiguration.getWindowTouchSlop() shr 8) + 10,
                  ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 52782).toChar(),
                  742145991, false, methodName(seed, half, half - 1),
                  arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, high.code, lowMix, lowShift, FIRST_ROUND_KEY.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val newHigh = pair[1]
          val oldLow = pair[0]
          val highMix = (newHigh.code + sum) xor ((newHigh.code shl 4) + (SECOND_ROUND_MASK.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
          val highShift = newHigh.code ushr 5
          // The second half-round reads the high char just updated in pair[1], so the two
          // assignments cannot be swapped.
          pair[0] = try {
            // Both half-rounds share this cache key, so once either resolves the Method, the other
            // takes it from the cache.
            var method = MethodLookup.getCached(-1840227751)
            if (method == null) {
              val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
              val pointLength = PointF.length(0.0f, 0.0f)
              val seed = NAME_SEED and 1
              val half = seed - 1
              method = MethodLookup.resolve(
                  393 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                  TextUtils.indexOf("", "", 0) + 10,
                  (52783 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                  742145991, false, methodName(seed, half, half - 1),
                  arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, oldLow.code, highMix, highShift, SECOND_ROUND_KEY.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          sum -= 40503
        }
        result[counter.position] = pair[0]
        result[counter.position + 1] = pair[1]
        try {
          var method = MethodLookup.getCached(874239138)
          if (method == null) {
            method = MethodLookup.resolve(
                408 - ExpandableListView.getPackedPositionGroup(0L),
                6 - TextUtils.indexOf("", ""),
                (48 - AndroidCharacter.getMirror('0').code).toChar(), -1971867332, false,
                methodName(0, 0, -1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first length chars are returned, which drops any padding char added to fill the
      // last pair.
      return String(result, 0, length)
    }
  }
}
