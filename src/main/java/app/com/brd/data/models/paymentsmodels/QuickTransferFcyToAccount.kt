/*
 * A Parcelable model with three nullable values: a return message, a DataToAccts block and a
 * response string, which Gson fills from the JSON keys in the @SerializedName annotations.
 * writeToParcel and Creator.createFromParcel must use the same field order and the same presence
 * flag for the nested DataToAccts. Every accessor, the Parcelable methods, copy, hashCode and
 * equals also move a set of counters in the companion object, shared by all instances. toString
 * builds its text from pieces produced by decodeString, which runs helper methods that
 * MethodLookup finds and calls through reflection.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import java.util.Objects
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The primary constructor parameters hold the data, and the public members read them. The
 * constructor itself does no validation, so any of the three values may be null.
 */
class QuickTransferFcyToAccount(
        @SerializedName("strReturnMessage") private val strReturnMessageValue: String?,
        @SerializedName("dataToAccts") private val dataToAcctsValue: DataToAccts?,
        @SerializedName("Response") private val responseValue: String?) : Parcelable {
  /**
   * Returns the stored message and moves both counters on modulo 128. For example, frameIndex 0
   * gives next 99, so frameCounter becomes 99, then after is 110 and frameIndex becomes 110.
   */
  val strReturnMessage: String?
    get() {
      val next = frameIndex + 99
      frameCounter = next % 128
      val value = strReturnMessageValue
      val after = frameCounter + 11
      frameIndex = after % 128
      if (after % 2 != 0) {
        val fault = 49 / 0
      }
      return value
    }
  /**
   * Returns the nested account data after moving frameCounter and then frameIndex by fixed steps
   * modulo 128.
   */
  val dataToAccts: DataToAccts?
    get() {
      val next = frameIndex + 87
      var counter = next % 128
      frameCounter = counter
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      val value = dataToAcctsValue
      counter += 73
      frameIndex = counter % 128
      return value
    }
  /**
   * Reads frameCounter rather than frameIndex as its starting point, then returns the stored
   * response.
   */
  val response: String?
    get() {
      var counter = frameCounter
      val nextFrameIndex = counter + 63
      frameIndex = nextFrameIndex % 128
      if (nextFrameIndex % 2 != 0) {
        throw NullPointerException()
      }
      val value = responseValue
      counter += 97
      frameIndex = counter % 128
      return value
    }

  /**
   * Writes in a fixed order: message string, an int presence flag, the nested DataToAccts only
   * when the flag is 1, then the response string. Creator.createFromParcel reads in exactly this
   * order, so any change here must be made there too.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val next = frameCounter + 55
    frameIndex = next % 128
    dest.writeString(strReturnMessageValue)
    val dataToAccts = dataToAcctsValue
    // A 0 flag tells the reader that no DataToAccts bytes follow, so the response string comes
    // next.
    if (dataToAccts == null) {
      val nullNext = frameIndex + 69
      frameCounter = nullNext % 128
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dataToAccts.writeToParcel(dest, flags)
    }
    dest.writeString(responseValue)
    val after = frameCounter + 53
    frameIndex = after % 128
  }

  /**
   * Joins four decoded text pieces with the three field values in the order message, accounts,
   * response. The offsets passed to decodeString come from platform calls. For example,
   * Color.argb(0, 0, 0, 0) is 0, so the last offset is 127.
   */
  override fun toString(): String {
    val strReturnMessage = strReturnMessageValue
    val dataToAccts = dataToAcctsValue
    val response = responseValue
    val prefixOut = arrayOfNulls<Any>(1)
    decodeString(byteArrayOf(), null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), null, prefixOut)
    // decodeString returns its result through the out array, so element 0 is cast to String before
    // it is interned and appended.
    val builder = StringBuilder((prefixOut[0] as String).intern()).append(strReturnMessage)
    val accountsOut = arrayOfNulls<Any>(1)
    decodeString(byteArrayOf(), null, 127 - (android.os.Process.myTid() shr 22), null, accountsOut)
    val builder1 = builder.append((accountsOut[0] as String).intern()).append(dataToAccts)
    val responseOut = arrayOfNulls<Any>(1)
    decodeString(byteArrayOf(), null, 127 - (ViewConfiguration.getWindowTouchSlop() shr 8), null, responseOut)
    val builder2 = builder1.append((responseOut[0] as String).intern()).append(response)
    val suffixOut = arrayOfNulls<Any>(1)
    decodeString(byteArrayOf(-101), null, Color.argb(0, 0, 0, 0) + 127, null, suffixOut)
    val v = builder2.append((suffixOut[0] as String).intern()).toString()
    val next = frameIndex + 57
    frameCounter = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return v
  }

  /**
   * Combines the field hashes with the usual factor of 31, as (31 * messageHash + accountsHash) *
   * 31 + responseHash. Objects.hashCode gives 0 for a null message or null accounts, so an
   * instance with all three fields null hashes to 0.
   */
  override fun hashCode(): Int {
    val strReturnMessage = strReturnMessageValue
    var responseHash = 0
    val messageHash = Objects.hashCode(strReturnMessage)
    val dataToAccts = dataToAcctsValue
    val accountsHash = Objects.hashCode(dataToAccts)
    val response = responseValue
    // A null response adds nothing, because responseHash keeps its starting value of 0.
    if (response != null) {
      val nextFrameIndex = frameIndex + 31
      frameCounter = nextFrameIndex % 128
      if (nextFrameIndex % 2 == 0) {
        response.hashCode()
        throw NullPointerException()
      }
      responseHash = response.hashCode()
      val after = frameCounter + 21
      frameIndex = after % 128
    }
    return 31 * (31 * messageHash + accountsHash) + responseHash
  }

  /**
   * For another instance of this class, compares message, then accounts, then response with
   * Kotlin's null-safe ==, which calls equals. It returns false at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      val next = frameCounter + 95
      frameIndex = next % 128
      return next % 2 == 0
    }
    if (other !is QuickTransferFcyToAccount) {
      val next = frameIndex + 77
      frameCounter = next % 128
      return next % 2 == 0
    }
    val account = other
    // Two null messages count as equal here, as do two nulls in the other fields.
    if (strReturnMessageValue == account.strReturnMessageValue) {
      if (dataToAcctsValue != account.dataToAcctsValue) {
        val next = frameIndex + 13
        frameCounter = next % 128
        return false
      }
      if (responseValue != account.responseValue) {
        return false
      }
      val next = frameIndex + 79
      frameCounter = next % 128
      return true
    }
    return false
  }

  /**
   * Returns 0 because the parcel carries only strings, ints and the nested DataToAccts, with no
   * file descriptors.
   */
  override fun describeContents(): Int {
    val nextFrameIndex = frameCounter + 71
    frameIndex = nextFrameIndex % 128
    val after = frameIndex + 55
    frameCounter = after % 128
    return 0
  }

  /**
   * Each parameter defaults to this instance's current value, so copy(response = x) keeps the
   * message and accounts and swaps only the response.
   */
  fun copy(strReturnMessage: String? = strReturnMessageValue, dataToAccts: DataToAccts? = dataToAcctsValue,
           response: String? = responseValue): QuickTransferFcyToAccount {
    val account = QuickTransferFcyToAccount(strReturnMessage, dataToAccts, response)
    val next = frameIndex + 25
    frameCounter = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return account
  }

  /**
   * Backs the third position in a destructuring declaration and yields the response value.
   */
  operator fun component3(): String? {
    val next = frameIndex + 71
    frameCounter = next % 128
    val value = responseValue
    val after = frameCounter + 29
    frameIndex = after % 128
    if (after % 2 != 0) {
      throw NullPointerException()
    }
    return value
  }

  /**
   * Backs the second destructuring position, the nested DataToAccts.
   */
  operator fun component2(): DataToAccts? {
    val next = frameIndex + 29
    frameCounter = next % 128
    val value = dataToAcctsValue
    val after = frameCounter + 109
    frameIndex = after % 128
    if (after % 2 != 0) {
      val fault = 65 / 0
    }
    return value
  }

  /**
   * Backs the first destructuring position, the message string.
   */
  operator fun component1(): String? {
    val next = frameIndex + 11
    frameCounter = next % 128
    val parity = next % 2
    val value = strReturnMessageValue
    if (parity == 0) {
      val fault = 39 / 0
    }
    return value
  }

  /**
   * Rebuilds instances from a Parcel by reading back what writeToParcel wrote. It keeps its own
   * pair of counters, separate from the outer class's.
   */
  class Creator : Parcelable.Creator<QuickTransferFcyToAccount> {
    override fun createFromParcel(parcel: Parcel): QuickTransferFcyToAccount {
      val next = creatorCounter + 0x2b
      creatorIndex = next % 128
      val parity = next % 2
      if (parity != 0) {
        parcel.readString()
        parcel.readInt()
        throw NullPointerException()
      }
      // Reads the message first, matching the first writeString in writeToParcel.
      val strReturnMessage = parcel.readString()
      val dataToAccts: DataToAccts?
      if (parcel.readInt() == 0) {
        val counter = creatorCounter
        val first = counter + 0x7b
        creatorIndex = first % 128
        val second = counter + 0x29
        creatorIndex = second % 128
        dataToAccts = null
      } else {
        // Delegates to DataToAccts.CREATOR, which must read exactly the bytes that
        // DataToAccts.writeToParcel produced, or the response read below is taken from the wrong
        // position.
        dataToAccts = DataToAccts.CREATOR.createFromParcel(parcel) as DataToAccts
        val after = creatorIndex + 9
        creatorCounter = after % 128
        val afterParity = after % 2
      }
      // Reads the response inside the constructor call, after the accounts block, which preserves
      // the write order.
      val account = QuickTransferFcyToAccount(strReturnMessage, dataToAccts, parcel.readString())
      val last = creatorCounter + 19
      creatorIndex = last % 128
      if (last % 2 != 0) {
        throw NullPointerException()
      }
      return account
    }

    /**
     * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
     */
    override fun newArray(size: Int): Array<QuickTransferFcyToAccount?> {
      val counter = creatorCounter
      val next = counter + 63
      creatorIndex = next % 128
      val accounts = arrayOfNulls<QuickTransferFcyToAccount>(size)
      val after = counter + 77
      creatorIndex = after % 128
      return accounts
    }

    companion object {
      // Counters that only feed the parity checks above
      private var creatorCounter = 1
      private var creatorIndex = 0
    }
  }

  /**
   * Holds the text-decoding state and the counters used by every instance. All of these fields are
   * static-like and have no locking.
   */
  companion object {
    private var reverseDecode = false
    private var decodeTable: CharArray? = null
    private var decodeThreshold = 0
    private var bytesFirst = false
    private val encodedBytes = byteArrayOf()
    private val seedValue = 185
    private var sequenceIndex = 0
    private var sequenceStep = 1
    // Counters that only feed the parity checks in the members above
    private var frameIndex = 0
    private var frameCounter = 1
    private var frameOffset = 0
    private var frameBoundary = 1

    /**
     * Companion init blocks and property initializers run in declaration order, so the decode
     * state is set before CREATOR exists.
     */
    init {
      initDecodeState()
    }

    @JvmField
    val CREATOR: Parcelable.Creator<QuickTransferFcyToAccount> = Creator()

    /**
     * Runs once after CREATOR is created; with frameBoundary at 1 this sets frameOffset to 92.
     */
    init {
      val next = frameBoundary + 91
      frameOffset = next % 128
    }

    /**
     * Sets an empty table, a fixed threshold and both mode flags to true. With bytesFirst true,
     * decodeString takes the byte-array branch and returns before reaching the reverse and
     * int-array branches.
     */
    private fun initDecodeState() {
      decodeTable = charArrayOf()
      decodeThreshold = 2083946340
      reverseDecode = true
      bytesFirst = true
    }

    // Builds a string from the encoded input through reflectively resolved helpers and stores it in out[0]
    private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
      // IntPair carries the loop position and length. In the byte and char loops, pair is handed
      // to a reflected method, and nothing else in those loops changes pair.index.
      val pair = IntPair()
      var table = decodeTable
      // Maps each table character through a reflected method that takes an int. With an empty
      // table the loop body never runs and the table is left as it is.
      if (table != null) {
        val length = table.size
        val decoded = CharArray(length)
        for (i in 0 until length) {
          val step = sequenceStep + 17
          sequenceIndex = step % 128
          val c = table[i]
          val charValue = try {
            var method = MethodLookup.getCached(884647761)
            if (method == null) {
              method = MethodLookup.resolve(48 - KeyEvent.getDeadChar(0, 0), TextUtils.getCapsMode("", 0, 0) + 6,
                  (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), -1965636913, false, "",
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            // Reflection wraps exceptions in InvocationTargetException, so its cause is rethrown
            // to surface the original failure.
            throw e.cause ?: e
          }
          decoded[i] = charValue
        }
        table = decoded
      }
      // The key that is subtracted from or used with each character comes from passing
      // decodeThreshold through a reflected int method.
      val threshold = decodeThreshold
      val key = try {
        var method = MethodLookup.getCached(-527748713)
        if (method == null) {
          val b: Byte = 0
          method = MethodLookup.resolve(535 - (ViewConfiguration.getTouchSlop() shr 8), 3 - Color.green(0),
              TextUtils.getTrimmedLength("").toChar(), 1592218633, false,
              decodeLiteral(b.toShort(), b.toShort(), (b + 1).toByte().toInt()),
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        }
        (method as Method).invoke(null, threshold) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The branch is chosen by parity. sequenceStep stays 1, so step is 108, which is even, and
      // the else branch at the table lookup below runs.
      if (bytesFirst) {
        pair.length = bytes.size
        val decoded = CharArray(pair.length)
        pair.index = 0
        while (pair.index < pair.length) {
          val step = sequenceStep + 107
          sequenceIndex = step % 128
          if (step % 2 != 0) {
            decoded[pair.index] = (table!![bytes[(pair.length - 1) % pair.index].toInt() shr offset].code % key).toChar()
            try {
              var method = MethodLookup.getCached(-986271398)
              if (method == null) {
                val b: Byte = 0
                method = MethodLookup.resolve(296 - KeyEvent.keyCodeFromString(""), 6 - TextUtils.indexOf("", ""),
                    TextUtils.getOffsetAfter("", 0).toChar(), 2069550276, false,
                    decodeLiteral(b.toShort(), b.toShort(), b.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, pair, pair)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          } else {
            // Reads bytes from last to first: for length 3, positions 2, 1 and 0 fill decoded[0],
            // [1] and [2]. Each byte plus offset indexes the table, and the key is subtracted from
            // the resulting character code.
            decoded[pair.index] = (table!![bytes[pair.length - 1 - pair.index] + offset].code - key).toChar()
            try {
              var method = MethodLookup.getCached(-986271398)
              if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                val b: Byte = 0
                method = MethodLookup.resolve(296 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 6,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), 2069550276, false,
                    decodeLiteral(b.toShort(), b.toShort(), b.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, pair, pair)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
        }
        val result = String(decoded)
        val step = sequenceStep + 7
        sequenceIndex = step % 128
        out[0] = result
        return
      }
      // Runs the same reversed table lookup over a char array, subtracting offset from each char
      // code before the lookup.
      if (reverseDecode) {
        val step = sequenceStep + 53
        sequenceIndex = step % 128
        pair.length = chars!!.size
        val decoded = CharArray(pair.length)
        pair.index = 0
        while (pair.index < pair.length) {
          decoded[pair.index] = (table!![chars[pair.length - 1 - pair.index].code - offset].code - key).toChar()
          try {
            var method = MethodLookup.getCached(-986271398)
            if (method == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val b: Byte = 0
              method = MethodLookup.resolve(
                  297 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                  TextUtils.indexOf("", '0', 0, 0) + 7, ExpandableListView.getPackedPositionType(0L).toChar(),
                  2069550276, false, decodeLiteral(b.toShort(), b.toShort(), b.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, pair, pair)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(decoded)
        return
      }
      // Walks the int array from its end, and unlike the other loops it advances pair.index
      // directly.
      pair.length = ints!!.size
      val decoded = CharArray(pair.length)
      pair.index = 0
      while (pair.index < pair.length) {
        val step = sequenceStep + 105
        sequenceIndex = step % 128
        decoded[pair.index] = (table!![ints[pair.length - 1 - pair.index] - offset].code - key).toChar()
        pair.index++
      }
      out[0] = String(decoded)
    }

    // Builds a short string from encodedBytes, one byte per step starting at a value derived from the arguments
    private fun decodeLiteral(s1: Short, s2: Short, bi: Int): String {
      val n = s1 * 4
      var n3 = 4 - s2 * 4
      var initialState = 116 - bi * 4
      val source = encodedBytes
      val byteArray = ByteArray(1 - n)
      val nd = 0 - n
      var nd2: Int
      if (source == null) {
        val start = n3
        nd2 = 0
        n3++
        initialState = start + nd
      } else {
        nd2 = 0
      }
      while (true) {
        byteArray[nd2] = initialState.toByte()
        if (nd2 == nd) {
          // This String constructor takes a high byte of 0, so each byte becomes the char with
          // that byte's low eight bits.
          return java.lang.String(byteArray, 0).toString()
        }
        val b = source[n3]
        nd2++
        n3++
        initialState += b
      }
    }
  }
}
