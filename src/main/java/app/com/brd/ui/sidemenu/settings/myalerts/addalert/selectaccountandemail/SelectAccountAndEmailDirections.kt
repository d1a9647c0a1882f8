/*
 * Supplies the navigation actions that leave the select-account-and-email screen. The outer
 * companion either builds a NavDirections that carries an account ID, an email, an alert ID and
 * optional alert details, or forwards to a global date-picker action. The private action type
 * returns the four values through getters and componentN operators. Its arguments getter packs
 * them into a Bundle whose key strings are built at runtime by buildString and mixChars instead of
 * being written as literals. Those helpers look up helper methods through MethodLookup by numeric
 * id and call them by reflection. Many accessors also advance the static counters cursorA and
 * cursorB, so calls on any instance change state that all instances share.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import app.com.brd.data.models.myalertsmodels.GetAlertInfo
import com.veldarex.shared.components.datepicker.DateOption
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CounterHolder
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Serves only as a holder for the companion factories, because the private constructor stops it
 * from being instantiated.
 */
class SelectAccountAndEmailDirections private constructor() {
  /**
   * Holds four immutable values. It is created only by the outer companion factory and by copy,
   * and callers see it only as NavDirections.
   */
  private class ActionSelectAccountAndEmailToSelectTransactionType(
    private val accountID: String,
    private val email: String,
    private val alertID: String,
    private val details: GetAlertInfo.DataTable?
  ) : NavDirections {
    /**
     * Returns the generated resource id for this navigation action, with the value stored in the
     * backing field; the getter also updates cursorA.
     */
    override val actionId: Int = R.id.action_selectAccountAndEmail_to_selectTransactionType
      get() {
        val step = cursorB + 91
        cursorA = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        return field
      }

    /**
     * Returns the accountID passed to the constructor unchanged; the counter arithmetic around it
     * never alters the value.
     */
    fun getAccountID(): String {
      val step = cursorA + 123
      cursorB = step % 128
      val value = this.accountID
      val next = cursorB + 29
      cursorA = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return value
    }

    fun getEmail(): String {
      val flow = cursorB
      val step = flow + 17
      cursorA = step % 128
      val value = this.email
      val next = flow + 75
      cursorA = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return value
    }

    fun getAlertID(): String {
      val step = cursorB + 77
      cursorA = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return this.alertID
    }

    /**
     * Returns the stored details, which may be null because the constructor accepts a nullable
     * DataTable.
     */
    fun getDetails(): GetAlertInfo.DataTable? {
      val flow = cursorB
      val step = flow + 51
      cursorA = step % 128
      val value = this.details
      val next = flow + 107
      cursorA = next % 128
      if (next % 2 != 0) {
        val trap = 4 / 0
      }
      return value
    }

    /**
     * Builds a new Bundle on every read, so changes made by a caller never reach this object. Each
     * key comes from a helper that writes its result into a one-slot array, and that result is
     * then cast to String and interned.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        val accountKey = arrayOfNulls<Any>(1)
        // Gravity.getAbsoluteGravity(0, 0) returns 0 because gravity 0 carries no relative flag,
        // so the start argument here works out to 127.
        buildString(byteArrayOf(), null, 127 - Gravity.getAbsoluteGravity(0, 0), null, accountKey)
        result.putString((accountKey[0] as String).intern(), this.accountID)
        val emailKey = arrayOfNulls<Any>(1)
        mixChars((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5, charArrayOf(), emailKey)
        result.putString((emailKey[0] as String).intern(), this.email)
        // The sign of the elapsed CPU time is mapped to -1, 0 or 1 and then offset by 126; a
        // positive time gives a start of 127.
        val cpuTime = Process.getElapsedCpuTime()
        val alertKey = arrayOfNulls<Any>(1)
        buildString(byteArrayOf(), null, (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 126, null, alertKey)
        result.putString((alertKey[0] as String).intern(), this.alertID)
        // Parcelable is tested before Serializable, so a DataTable that implements both is stored
        // with putParcelable. A null details value is accepted because it is cast to the nullable
        // Parcelable? type.
        if (Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
          val step = cursorB + 63
          cursorA = step % 128
          val detailsKey = arrayOfNulls<Any>(1)
          buildString(byteArrayOf(), null, 127 - TextUtils.getTrimmedLength(""), null, detailsKey)
          result.putParcelable((detailsKey[0] as String).intern(), this.details as Parcelable?)
          return result
        }
        // This path is reached only when DataTable is not Parcelable.
        // SystemClock.elapsedRealtime() is positive once the device has booted, which makes the
        // start argument 127.
        if (Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
          val realtime = SystemClock.elapsedRealtime()
          val detailsKey = arrayOfNulls<Any>(1)
          buildString(byteArrayOf(), null, 128 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1), null, detailsKey)
          result.putSerializable((detailsKey[0] as String).intern(), this.details as Serializable?)
          val step = cursorB + 1
          cursorA = step % 128
          if (step % 2 != 0) {
            val trap = 33 / 0
          }
          return result
        }
        // This path is reached when DataTable is neither Parcelable nor Serializable. It throws
        // UnsupportedOperationException with the class name followed by a suffix that mixChars
        // builds.
        val message = arrayOfNulls<Any>(1)
        mixChars(61 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), message)
        throw UnsupportedOperationException(StringBuilder().append(GetAlertInfo.DataTable::class.java.name).append((message[0] as String).intern()).toString())
      }

    /**
     * Concatenates a built prefix, then a label and a value for accountID, email, alertID and
     * details in that order, and then a built suffix. A null details value is appended as "null"
     * by StringBuilder.
     */
    override fun toString(): String {
      val accountID = this.accountID
      val email = this.email
      val alertID = this.alertID
      val details = this.details
      val prefix = arrayOfNulls<Any>(1)
      mixChars(61 - KeyEvent.keyCodeFromString(""), charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(accountID)
      val emailLabel = arrayOfNulls<Any>(1)
      mixChars((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8, charArrayOf(), emailLabel)
      builder.append((emailLabel[0] as String).intern()).append(email)
      val alertLabel = arrayOfNulls<Any>(1)
      mixChars(ExpandableListView.getPackedPositionGroup(0L) + 10, charArrayOf(), alertLabel)
      builder.append((alertLabel[0] as String).intern()).append(alertID)
      val detailsLabel = arrayOfNulls<Any>(1)
      buildString(byteArrayOf(), null, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, null, detailsLabel)
      builder.append((detailsLabel[0] as String).intern()).append(details)
      // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and the start for the
      // suffix is 127.
      val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val suffix = arrayOfNulls<Any>(1)
      buildString(byteArrayOf(-110), null, (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 127, null, suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      val step = cursorA + 3
      cursorB = step % 128
      return text
    }

    /**
     * Combines the four field hashes in declaration order, so reordering the fields changes the
     * result.
     */
    override fun hashCode(): Int {
      val accountHash = accountID.hashCode()
      val emailHash = email.hashCode()
      val alertHash = alertID.hashCode()
      val details = this.details
      val detailsHash: Int
      if (details == null) {
        val step = cursorA + 39
        var next = step % 128
        cursorB = next
        detailsHash = if (step % 2 == 0) 1 else 0
        next += 117
        cursorA = next % 128
      } else {
        detailsHash = details.hashCode()
      }
      // Uses the 31-multiplier scheme with wrapping Int overflow. For example, hashes 1, 2, 3 and
      // 4 give ((1*31+2)*31+3)*31+4 = 31810.
      return ((accountHash * 31 + emailHash) * 31 + alertHash) * 31 + detailsHash
    }

    /**
     * Checks identity first, then the type, then each field in declaration order, and stops at the
     * first field that differs.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionSelectAccountAndEmailToSelectTransactionType) {
        return false
      }
      if (accountID != other.accountID) {
        return false
      }
      if (email != other.email) {
        return false
      }
      if (alertID != other.alertID) {
        val step = cursorB + 37
        cursorA = step % 128
        return false
      }
      // Kotlin's != on the nullable details calls equals null-safely, so two null details values
      // count as equal.
      if (details != other.details) {
        val step = cursorB + 33
        cursorA = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        return false
      }
      return true
    }

    /**
     * Each default parameter reads the current field, so a call such as copy(email = x) keeps the
     * other three values.
     */
    fun copy(
      accountID: String = run {
        val step = cursorA + 105
        cursorB = step % 128
        if (step % 2 == 0) {
          throw NullPointerException()
        }
        this.accountID
      },
      email: String = this.email,
      alertID: String = run {
        val step = cursorA + 73
        cursorB = step % 128
        if (step % 2 == 0) {
          throw NullPointerException()
        }
        this.alertID
      },
      details: GetAlertInfo.DataTable? = run {
        val step = cursorB + 71
        cursorA = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        this.details
      }
    ): ActionSelectAccountAndEmailToSelectTransactionType {
      // Returns a new instance and leaves this one unchanged.
      val copied = ActionSelectAccountAndEmailToSelectTransactionType(accountID, email, alertID, details)
      val step = cursorB + 121
      cursorA = step % 128
      return copied
    }

    /**
     * Destructuring order matches the constructor: component1 is accountID, component2 is email,
     * component3 is alertID and component4 is details.
     */
    operator fun component4(): GetAlertInfo.DataTable? {
      val step = cursorB + 109
      var next = step % 128
      cursorA = next
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      val value = this.details
      next += 89
      cursorB = next % 128
      return value
    }

    operator fun component3(): String {
      val step = cursorA + 35
      cursorB = step % 128
      val value = this.alertID
      val next = cursorB + 75
      cursorA = next % 128
      return value
    }

    operator fun component2(): String {
      var flow = cursorB
      val step = flow + 41
      cursorA = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      val value = this.email
      flow += 15
      cursorA = flow % 128
      return value
    }

    operator fun component1(): String {
      val step = cursorB + 51
      cursorA = step % 128
      val value = this.accountID
      val next = cursorA + 121
      cursorB = next % 128
      return value
    }

    companion object {
      /**
       * Is the byte table that decodeLiteral reads from.
       */
      private val tableBytes: ByteArray = byteArrayOf()

      private val keySeed: Int = 69

      // Control-flow counters; their parity selects the branches taken.
      private var stateIndex: Int = 0

      private var flowMark: Int = 1

      /**
       * cursorA and cursorB are written by every instance and are kept in the range 0 to 127 by
       * the % 128 step; the class applies no synchronization to them.
       */
      private var cursorA: Int = 0

      private var cursorB: Int = 1

      /**
       * Is the source table that buildString remaps character by character before it indexes into
       * it. Setting it to null skips the remap and makes the later lookups fail with a null
       * assertion.
       */
      private var charTable: CharArray? = charArrayOf()

      /**
       * Is the value that a reflected Int-to-Int call turns into the amount subtracted from every
       * character that buildString produces.
       */
      private var mixSeed: Int = 2083946357

      private var useChars: Boolean = true

      /**
       * useBytes is tested before useChars, so while it is true buildString always reads from
       * byteArray and ignores the other two arrays.
       */
      private var useBytes: Boolean = true

      /**
       * mixMask, mixKeyA, mixKeyB and mixKeyC are the round keys that mixChars uses.
       */
      private var mixKeyA: Char = '\u90bb'

      private var mixKeyB: Char = '\u17c0'

      private var mixMask: Char = '\ub9dd'

      private var mixKeyC: Char = '\u0501'

      // Decodes an obfuscated literal from one of the index arrays into outRef[0].
      private fun buildString(
        byteArray: ByteArray?,
        intArray: IntArray?,
        start: Int,
        charArray: CharArray?,
        outRef: Array<Any?>
      ) {
        // ref.index holds the input length and ref.count holds the output position. The reflected
        // calls receive ref itself, so they advance it in place.
        val ref = IntPair()
        var tmpTable = charTable
        // Maps each char of charTable through a reflected Int-to-Char method into a new array,
        // leaving charTable itself untouched.
        if (tmpTable != null) {
          val size = tmpTable.size
          val localCharArray = CharArray(size)
          for (index in 0 until size) {
            val value = tmpTable[index]
            localCharArray[index] = try {
              val args = arrayOf<Any?>(value.code)
              var method = MethodLookup.find(884647761)
              if (method == null) {
                method = MethodLookup.resolve(
                  (ViewConfiguration.getTouchSlop() shr 8) + 48,
                  TextUtils.getOffsetAfter("", 0) + 6,
                  (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                  -1965636913,
                  false,
                  "",
                  arrayOf<Class<*>>(Int::class.java)
                )
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Method.invoke wraps a failure in InvocationTargetException, so this block rethrows
              // the wrapped cause when there is one. Callers then see the original exception.
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
          }
          tmpTable = localCharArray
        }
        // The seed is read once per call, so every character in this call has the same accumulator
        // subtracted from it.
        val seed = mixSeed
        val accumulator = try {
          val args = arrayOf<Any?>(seed)
          var method = MethodLookup.find(-527748713)
          if (method == null) {
            val realtime = SystemClock.elapsedRealtime()
            method = MethodLookup.resolve(
              535 - ExpandableListView.getPackedPositionGroup(0L),
              4 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
              (-1 - MotionEvent.axisFromString("")).toChar(),
              1592218633,
              false,
              decodeLiteral(0, 0, 0),
              arrayOf<Class<*>>(Int::class.java)
            )
          }
          (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        // The source is chosen in this order: byteArray when useBytes is set, charArray when only
        // useChars is set, and intArray otherwise. Each path asserts its array is non-null.
        if (useBytes) {
          val step = flowMark + 25
          stateIndex = step % 128
          val prefix: CharArray
          if (step % 2 != 0) {
            ref.index = byteArray!!.size
            prefix = CharArray(ref.index)
            ref.count = 1
          } else {
            ref.index = byteArray!!.size
            prefix = CharArray(ref.index)
            ref.count = 0
          }
          // This loop ends only when the reflected call below raises ref.count to ref.index,
          // because nothing in the loop body increments the count.
          while (ref.count < ref.index) {
            val loopStep = flowMark + 77
            stateIndex = loopStep % 128
            // Reads the input from its last element backwards and adds start to each byte to index
            // the table. For a length of 3, output position 0 reads byteArray[2].
            prefix[ref.count] = (tmpTable!![byteArray!![ref.index - 1 - ref.count] + start].code - accumulator).toChar()
            // Passes the same IntPair as both arguments, so the invoked method updates ref.count
            // in place.
            try {
              val args = arrayOf<Any?>(ref, ref)
              var method = MethodLookup.find(-986271398)
              if (method == null) {
                method = MethodLookup.resolve(
                  TextUtils.getCapsMode("", 0, 0) + 296,
                  (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                  Color.blue(0).toChar(),
                  2069550276,
                  false,
                  decodeLiteral(0, 0, tableBytes.size.toByte()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
          }
          outRef[0] = String(prefix)
          return
        }
        // Reads charArray in reverse like the byte path, but subtracts start from each char code
        // instead of adding it.
        if (useChars) {
          ref.index = charArray!!.size
          val prefix = CharArray(ref.index)
          ref.count = 0
          while (ref.count < ref.index) {
            prefix[ref.count] = (tmpTable!![charArray[ref.index - 1 - ref.count].code - start].code - accumulator).toChar()
            try {
              val args = arrayOf<Any?>(ref, ref)
              var method = MethodLookup.find(-986271398)
              if (method == null) {
                method = MethodLookup.resolve(
                  296 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                  (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                  View.combineMeasuredStates(0, 0).toChar(),
                  2069550276,
                  false,
                  decodeLiteral(0, 0, tableBytes.size.toByte()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
          }
          val text = String(prefix)
          val step = stateIndex + 7
          flowMark = step % 128
          if (step % 2 == 0) {
            throw NullPointerException()
          }
          outRef[0] = text
          return
        }
        // This is the last fallback. It reads intArray in reverse, subtracts start from each
        // element and advances the count directly instead of through reflection.
        ref.index = intArray!!.size
        val prefix = CharArray(ref.index)
        ref.count = 0
        while (ref.count < ref.index) {
          prefix[ref.count] = (tmpTable!![intArray[ref.index - 1 - ref.count] - start].code - accumulator).toChar()
          ref.count++
        }
        outRef[0] = String(prefix)
      }

      // Rebuilds a reflected method name from tableBytes.
      private fun decodeLiteral(startIndex: Int, dataSize: Short, info: Byte): String {
        // The size is four times dataSize, and limit is its negation. Every call here passes
        // startIndex 0 and dataSize 0, so the buffer has length 1 and limit is 0.
        var k = 112 + info
        val size = dataSize * 4
        var j = 3 - startIndex * 4
        val table: ByteArray? = tableBytes
        val buffer = ByteArray(1 - size)
        val limit = 0 - size
        var i = -1
        if (table == null) {
          k = j + -limit
        }
        while (true) {
          i++
          j++
          buffer[i] = k.toByte()
          // With limit 0, the first pass writes the single byte 112 + info and returns at once, so
          // tableBytes is never indexed. ISO-8859-1 maps each byte to one char.
          if (i == limit) {
            return String(buffer, Charsets.ISO_8859_1)
          }
          k += -table!![j]
        }
      }

      // Deciphers char pairs in sixteen reflected rounds and stores the first [size] chars in outRef[0].
      private fun mixChars(size: Int, charArray: CharArray, outRef: Array<Any?>) {
        // The CounterHolder is the pair index. Only the reflected call at the end of each pass
        // moves it forward.
        val index = CounterHolder()
        val resultArray = CharArray(charArray.size)
        index.index = 0
        val tmpc = CharArray(2)
        val entry = stateIndex + 47
        flowMark = entry % 128
        // Each pass reads the pair at index and index + 1, so an odd-length charArray makes the
        // last pass read past the end.
        while (index.index < charArray.size) {
          val step = flowMark + 75
          stateIndex = step % 128
          // n is the round constant. It starts at 58224 and drops by 40503 after each of the
          // sixteen rounds, ending at 58224 - 16*40503 = -589824.
          var n = 58224
          if (step % 2 != 0) {
            tmpc[1] = charArray[index.index]
            tmpc[1] = charArray[index.index / 0]
          } else {
            tmpc[0] = charArray[index.index]
            tmpc[1] = charArray[index.index + 1]
          }
          // Each round first replaces tmpc[1] using tmpc[0] and then replaces tmpc[0] using the
          // new tmpc[1], so the two halves must be updated in this order.
          for (i in 0 until 16) {
            val prevc = tmpc[1]
            val prev2c = tmpc[0]
            // Combines the other half plus n with that half shifted left by 4 plus a key term. The
            // key term is mixMask XORed with a fixed Long and cut to its low 16 bits through
            // toInt().toChar().
            val mixed = (prev2c.code + n) xor ((prev2c.code shl 4) + (mixMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shifted = prev2c.code ushr 5
            val keyC = mixKeyC
            val upper = try {
              val args = arrayOf<Any?>(prevc.code, mixed, shifted, keyC.code)
              var method = MethodLookup.find(-1840227751)
              if (method == null) {
                method = MethodLookup.resolve(
                  Color.red(0) + 392,
                  10 - ExpandableListView.getPackedPositionGroup(0L),
                  (Gravity.getAbsoluteGravity(0, 0) + 52783).toChar(),
                  742145991,
                  false,
                  decodeLiteral(0, 0, 6),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            // The reflected four-Int method receives the old half, the mixed value, the other half
            // shifted right by 5, and the round key. Its Char result becomes the new half.
            tmpc[1] = upper
            val prev3c = tmpc[0]
            val mixed2 = (upper.code + n) xor ((upper.code shl 4) + (mixKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shifted2 = upper.code ushr 5
            val keyB = mixKeyB
            val lower = try {
              val args = arrayOf<Any?>(prev3c.code, mixed2, shifted2, keyB.code)
              var method = MethodLookup.find(-1840227751)
              if (method == null) {
                val friction = ViewConfiguration.getScrollFriction()
                method = MethodLookup.resolve(
                  393 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                  (ViewConfiguration.getFadingEdgeLength() shr 16) + 10,
                  (52783 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                  742145991,
                  false,
                  decodeLiteral(0, 0, 6),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            tmpc[0] = lower
            // Updates the round constant only after both halves of the round are done.
            n -= 40503
          }
          // Writes the finished pair back to the same two positions it was read from.
          resultArray[index.index] = tmpc[0]
          resultArray[index.index + 1] = tmpc[1]
          // Advances the CounterHolder through a reflected call, because the while condition
          // depends on that call moving index forward.
          try {
            val args = arrayOf<Any?>(index, index)
            var method = MethodLookup.find(874239138)
            if (method == null) {
              val minVolume = AudioTrack.getMinVolume()
              method = MethodLookup.resolve(
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 408,
                5 - TextUtils.lastIndexOf("", '0'),
                View.getDefaultSize(0, 0).toChar(),
                -1971867332,
                false,
                decodeLiteral(0, 0, 9),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
              throw cause
            }
            throw e
          }
          val done = stateIndex + 105
          flowMark = done % 128
        }
        // String(resultArray, 0, size) requires 0 ≤ size ≤ charArray.size. Any chars after the
        // first size are dropped.
        outRef[0] = String(resultArray, 0, size)
      }
    }
  }

  /**
   * Holds the public entry points, which return the NavDirections interface rather than the
   * private action type.
   */
  companion object {
    /**
     * Passes the four values through unchanged. The details value may be null, which the arguments
     * getter accepts on both the Parcelable and Serializable paths.
     */
    fun actionSelectAccountAndEmailToSelectTransactionType(
      accountID: String,
      email: String,
      alertID: String,
      details: GetAlertInfo.DataTable?
    ): NavDirections = ActionSelectAccountAndEmailToSelectTransactionType(accountID, email, alertID, details)

    /**
     * Delegates to ManagementProfileNavigationDirections, so this screen uses that shared global
     * date-picker action instead of defining its own.
     */
    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
