/*
 * Supplies the navigation action that carries a BmvConsumerProductModel from the CNIC
 * customer-details screen to the phone-number screen. Callers get it through the outer companion's
 * factory, which returns the private action class typed as NavDirections; the Navigation component
 * then reads actionId and arguments. arguments puts the model into a Bundle as a Parcelable or
 * Serializable under a key produced by decodeString, which rebuilds text from the companion's
 * tables through reflectively resolved helpers. toString checks a stored hash before building its
 * text from decoded pieces and the model. Almost every member rewrites the shared stateEven and
 * stateOdd counters modulo 128, so the order of calls decides which paths later calls take.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailscnic

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.navigation.NavDirections
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.moreoptions.R
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The private constructor means the outer class is never instantiated; it only hosts the companion
 * factory.
 */
class BmvCustomerDetailsCnicFragmentDirections private constructor() {
  /**
   * Holds the single model argument; equals, hashCode, copy and component1 all go through
   * bmvConsumerProductModel, so two actions with equal models compare equal.
   */
  private class ActionBmvCustomerDetailsCnicFragmentToBmvCustomerDetailsPhoneNumFragment(
    bmvConsumerProductModel: BmvConsumerProductModel
  ) : NavDirections {
    val bmvConsumerProductModel: BmvConsumerProductModel = bmvConsumerProductModel
      get() {
        // Both updates derive from one read of stateEven and the second write replaces the first,
        // so a call that starts at stateEven 0 leaves stateOdd at 7, not 33.
        val state = stateEven
        val counter = state + 33
        stateOdd = counter % 128
        val model = field
        val counter2 = state + 7
        stateOdd = counter2 % 128
        return model
      }

    /**
     * This is the resource id the NavController uses to find the destination; the getter moves
     * stateOdd in the same pattern as the model getter.
     */
    public override val actionId: Int = R.id.action_bmvCustomerDetailsCnicFragment_to_bmvCustomerDetailsPhoneNumFragment
      get() {
        val state = stateEven
        val counter = state + 11
        stateOdd = counter % 128
        val id = field
        val counter2 = state + 7
        stateOdd = counter2 % 128
        if (counter2 % 2 == 0) {
          throw NullPointerException()
        }
        return id
      }

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model class that implements both interfaces goes
        // through putParcelable; only a Serializable class that is not Parcelable reaches
        // putSerializable.
        if (!Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
          if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            val counter = stateOdd + 83
            stateEven = counter % 128
            val model = this.bmvConsumerProductModel
            val uptimeMillis = SystemClock.uptimeMillis()
            val key = arrayOfNulls<Any>(1)
            decodeString(-20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                ExpandableListView.getPackedPositionChild(0L) - 1755014076,
                (uptimeMillis.compareTo(0L) - 1).toShort(), View.getDefaultSize(0, 0).toByte(),
                -1850952282 - (KeyEvent.getMaxKeyCode() shr 16), key)
            // intern() returns the canonical String instance for the decoded key; the Parcelable
            // branch below decodes its key the same way.
            result.putSerializable((key[0] as String).intern(), model as Serializable)
            return result
          }
          // When the model class implements neither interface, the getter throws instead of
          // returning a Bundle, and the message is the class name followed by decoded text.
          val name = BmvConsumerProductModel::class.java.name
          val builder = StringBuilder().append(name)
          val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
          val message = arrayOfNulls<Any>(1)
          decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 20,
              -1755014055 - MotionEvent.axisFromString(""),
              (zoomControlsTimeout.compareTo(0L) - 1).toShort(), ExpandableListView.getPackedPositionType(0L).toByte(),
              -1850952348 - View.MeasureSpec.makeMeasureSpec(0, 0), message)
          throw UnsupportedOperationException(builder.append((message[0] as String).intern()).toString())
        }
        val model = this.bmvConsumerProductModel
        // complexToFloat(0) is compared with zero to give -1, 0 or 1, and that value shifts the
        // offset passed to decodeString.
        val complexToFloat = TypedValue.complexToFloat(0)
        val key = arrayOfNulls<Any>(1)
        decodeString(-20 - (ViewConfiguration.getTapTimeout() shr 16),
            -1755014077 + (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            ExpandableListView.getPackedPositionType(0L).toShort(), TextUtils.indexOf("", "", 0).toByte(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1850952282, key)
        result.putParcelable((key[0] as String).intern(), model as Parcelable)
        val counter = stateOdd + 49
        stateEven = counter % 128
        return result
      }

    /**
     * Before building its text the method recomputes a hash from values read out of static fields
     * and compares it with a stored expected value; the returned string is a decoded prefix, the
     * model's own toString, and a decoded suffix.
     */
    public override fun toString(): String {
      val counter = stateOdd + 93
      stateEven = counter % 128
      val hashInput: Int
      var current: Long
      var hash: Int
      val nextValue: Long
      val expectedHash: Int
      var rounds: Int
      // Reads a stored checksum and the values it is computed from.
      if (counter % 2 != 0) {
        // Each Field handle comes from the cache by id and is resolved only when the cache returns
        // null; getInt(null) reads it as a static field.
        val expectedField = MethodLookup.getCached(392263939)
        expectedHash = ((expectedField ?: MethodLookup.resolve(5 - TextUtils.lastIndexOf("", '0', 0),
            AndroidCharacter.getMirror('0').code - 42, (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
            -1458758499, false, "CoroutineDebuggingKt", null)) as Field).getInt(null)
        val inputField = MethodLookup.getCached(1314258124)
        hashInput = ((inputField ?: MethodLookup.resolve(-1 - MotionEvent.axisFromString(""),
            6 - (ViewConfiguration.getTapTimeout() shr 16),
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), -264660654, false,
            "coroutineBoundary", null)) as Field).getInt(null)
        // The hash input is widened to Long so the loop below can shift it by up to seven bits.
        current = hashInput.toLong()
        val hashField = MethodLookup.getCached(1747984641)
        hash = ((hashField ?: MethodLookup.resolve(ViewConfiguration.getScrollDefaultDelay() shr 16,
            5 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.getOffsetAfter("", 0).toChar(),
            -698596193, false, "coroutineCreation", null)) as Field).getInt(null)
        // nextValue mixes the current thread id with constants through xor, or and signed Long
        // multiplication that wraps on overflow; in this branch it is never hashed, because rounds
        // starts at 1.
        val myTid = Process.myTid()
        val weight = -783L
        val allBits = -1L
        val invertedKey = allBits xor 0x234e505589f8553eL
        val invertedTid = myTid.toLong() xor allBits
        nextValue = 784 * 2544059167828104510L + -782 * 457706949891697340L + (allBits xor 0x65a1a0bbf85aabcL) * weight +
            weight * ((invertedKey or invertedTid or 0x65a1a0bbf85aabcL) xor allBits) +
            783 * (invertedKey or ((invertedTid or 0x65a1a0bbf85aabcL) xor allBits))
        // rounds = 1 makes the loop below stop after its first pass, so only hashInput feeds the
        // hash.
        rounds = 1
      } else {
        val expectedField = MethodLookup.getCached(392263939)
        expectedHash = ((expectedField ?: MethodLookup.resolve(KeyEvent.keyCodeFromString("") + 6,
            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), -1458758499, false,
            "CoroutineDebuggingKt", null)) as Field).getInt(null)
        val inputField = MethodLookup.getCached(1314258124)
        hashInput = ((inputField ?: MethodLookup.resolve(ViewConfiguration.getTouchSlop() shr 8, Color.red(0) + 6,
            TextUtils.indexOf("", "", 0, 0).toChar(), -264660654, false, "coroutineBoundary", null)) as Field)
            .getInt(null)
        current = hashInput.toLong()
        val hashField = MethodLookup.getCached(1747984641)
        hash = ((hashField ?: MethodLookup.resolve(Color.red(0), 6 - KeyEvent.keyCodeFromString(""),
            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), -698596193, false, "coroutineCreation", null))
            as Field).getInt(null)
        // This branch mixes the runtime's total memory, truncated to Int, instead of the thread
        // id, and rounds = 0 gives the loop a second pass over nextValue.
        val totalMemory = Runtime.getRuntime().totalMemory().toInt()
        val weight = -712L
        val allBits = -1L
        val invertedKey = allBits xor 0xdb05721d9b7b143L
        val memory = totalMemory.toLong()
        val invertedMemory = memory xor allBits
        val maskedMemory = (invertedMemory or 0x1bf8133f6fc64eb7L) xor allBits
        nextValue = -711 * 2015381996427431607L + 713 * 986384121292370243L +
            (((invertedKey or 0x1bf8133f6fc64eb7L) xor allBits) or maskedMemory) * weight +
            weight * (((0x1ff8573ffff7fff7L or memory) xor allBits) or
                ((invertedKey or invertedMemory or 0x1bf8133f6fc64eb7L) xor allBits)) +
            712 * (invertedKey or maskedMemory)
        rounds = 0
      }
      // Each pass folds eight bytes into hash: the low byte of current shifted right by shift,
      // plus hash*64 + hash*65536 - hash, which is hash*65599 with Int wraparound. shift grows by
      // one bit, not eight, so the windows overlap; for current = 0x1FF the first three bytes are
      // 0xFF, 0xFF and 0x7F.
      while (true) {
        var shift = 0
        while (shift != 8) {
          hash = ((current shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
          shift++
          val loopCounter = stateOdd + 63
          stateEven = loopCounter % 128
        }
        // Starting at 1, the loop exits after one pass; starting at 0, rounds is raised by 12 or
        // by 1, current becomes nextValue, and the second pass always exits because rounds is then
        // nonzero.
        if (rounds != 0) {
          break
        }
        val roundCounter = stateOdd + 105
        stateEven = roundCounter % 128
        if (roundCounter % 2 != 0) {
          rounds += 12
        } else {
          rounds++
        }
        current = nextValue
      }
      // On a checksum mismatch the following lines make the app fail.
      if (hash != expectedHash) {
        val failCounter = stateEven + 109
        stateOdd = failCounter % 128
        val boundaryField = MethodLookup.getCached(-731931412)
        ((boundaryField ?: MethodLookup.resolve((ViewConfiguration.getEdgeSlop() shr 16) + 6,
            (ViewConfiguration.getPressedStateDuration() shr 16) + 6, View.MeasureSpec.getSize(0).toChar(),
            1781791090, false, "coroutineBoundary", null)) as Field).get(null)
        val values = IntArray(hashInput)
        val last = hashInput - 1
        values[last] = 1
        Toast.makeText(null, values[hashInput * last % 2 - 1], 1).show()
      }
      // The model's own toString supplies the middle of the result through StringBuilder.append.
      val model = this.bmvConsumerProductModel
      val uptimeMillis = SystemClock.uptimeMillis()
      val prefix = arrayOfNulls<Any>(1)
      decodeString(-20 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
          (ViewConfiguration.getWindowTouchSlop() shr 8) - 1755013992, (uptimeMillis.compareTo(0L) - 1).toShort(),
          (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(), -1850952315 - (KeyEvent.getMaxKeyCode() shr 16),
          prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(model)
      val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
      val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
      val suffix = arrayOfNulls<Any>(1)
      decodeString(elapsedRealtimeNanos.compareTo(0L) - 21, -1755013895 - TextUtils.getOffsetAfter("", 0),
          TextUtils.getOffsetAfter("", 0).toShort(), (currentThreadTimeMillis.compareTo(-1L) - 1).toByte(),
          (ViewConfiguration.getEdgeSlop() shr 16) - 1850952339, suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * hashCode delegates to the model, which keeps it consistent with equals, since equals
     * compares only the model.
     */
    public override fun hashCode(): Int {
      val counter = stateEven + 109
      stateOdd = counter % 128
      if (counter % 2 == 0) {
        bmvConsumerProductModel.hashCode()
        throw NullPointerException()
      }
      val result = bmvConsumerProductModel.hashCode()
      val counter2 = stateEven + 55
      stateOdd = counter2 % 128
      if (counter2 % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }

    /**
     * The checks run in order: identity, then type, then model equality through the model's
     * equals. Each exit path advances the counters differently.
     */
    public override fun equals(other: Any?): Boolean {
      val state = stateEven
      val counter = state + 119
      stateOdd = counter % 128
      if (counter % 2 == 0) {
        val quotient = 69 / 0
        if (this === other) return true
      } else if (this === other) {
        return true
      }
      if (other !is
          ActionBmvCustomerDetailsCnicFragmentToBmvCustomerDetailsPhoneNumFragment) {
        val falseCounter = state + 121
        stateOdd = falseCounter % 128
        return false
      }
      if (this.bmvConsumerProductModel != other.bmvConsumerProductModel) return false
      val counter2 = stateEven + 73
      stateOdd = counter2 % 128
      if (counter2 % 2 == 0) {
        throw NullPointerException()
      }
      return true
    }

    /**
     * copy builds a new action and leaves this one unchanged; the default argument reuses the
     * current model.
     */
    fun copy(
      bmvConsumerProductModel: BmvConsumerProductModel = this.bmvConsumerProductModel
    ): ActionBmvCustomerDetailsCnicFragmentToBmvCustomerDetailsPhoneNumFragment {
      val action = ActionBmvCustomerDetailsCnicFragmentToBmvCustomerDetailsPhoneNumFragment(bmvConsumerProductModel)
      val counter = stateOdd + 53
      stateEven = counter % 128
      if (counter % 2 != 0) {
        throw NullPointerException()
      }
      return action
    }

    /**
     * component1 returns the only property, which allows destructuring as val (model) = action.
     */
    operator fun component1(): BmvConsumerProductModel {
      val counter = stateEven + 117
      val odd = counter % 128
      stateOdd = odd
      val model = this.bmvConsumerProductModel
      val counter2 = odd + 51
      stateEven = counter2 % 128
      if (counter2 % 2 != 0) {
        throw NullPointerException()
      }
      return model
    }

    companion object {
      /**
       * decodeString indexes this short table when CoroutineDebuggingKt is null, xoring each entry
       * with the shared 64-bit constant before using it.
       */
      private var coroutineBoundary: ShortArray? = null

      /**
       * These are the step bytes for lookupName; each byte read is negated and added to the
       * running character.
       */
      private val nameData: ByteArray? = byteArrayOf()

      private const val KEY_SEED: Int = 58

      // Counters whose parity selects the branches taken in this class.
      private var decodeEven: Int = 0

      private var decodeOdd: Int = 1

      private var stateEven: Int = 0

      private var stateOdd: Int = 1

      /**
       * coroutineCreation is passed with the offset to the reflective position call. After an xor
       * with the shared constant, it also shifts the start index in decodeString.
       */
      private var coroutineCreation: Int = -944370034

      /**
       * decodeKey is the second argument of the length lookup. After an xor, it is also the bias
       * added to the table entry that gives the length.
       */
      private var decodeKey: Int = -1355977440

      /**
       * decodeParam is passed unchanged to the reflective helper that produces the first
       * character.
       */
      private var decodeParam: Int = -1048696945

      /**
       * This is a byte table: when it is non-null, decodeString reads its characters from here
       * rather than from coroutineBoundary.
       */
      private var CoroutineDebuggingKt: ByteArray? = byteArrayOf()

      // Decodes an encoded string and stores it in out[0].
      private fun decodeString(seed: Int, offset: Int, delta: Short, mask: Byte, extra: Int, out: Array<Any?>) {
        // PositionHolder carries the index, count, current character and previous character
        // between this method and the reflective helper that emits the first character.
        val holder = PositionHolder()
        val builder = StringBuilder()
        val key = decodeKey
        var length: Int
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = key
          args[0] = seed
          var method = MethodLookup.getCached(-1536757839)
          if (method == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val first: Byte = 0
            val second: Byte = first
            method = MethodLookup.resolve(zoomControlsTimeout.compareTo(0L) + 183, KeyEvent.normalizeMetaState(0) + 6,
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 436898351, false,
                lookupName(first, second, second.toShort()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
          }
          // The resolved method takes seed and decodeKey and returns the length; a result of -1
          // switches to the table path, which recomputes the length from a table entry.
          length = (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing
          // the cause surfaces the helper's own exception.
          throw e.cause ?: e
        }
        // tableFlag is 1 only in the -1 case, and it later adds one to the starting index.
        val tableFlag = if (length == -1) 1 else 0
        if (tableFlag != 0) {
          var bytes = CoroutineDebuggingKt
          if (bytes != null) {
            val counter = decodeEven + 67
            decodeOdd = counter % 128
            val size: Int
            val mapped: ByteArray
            if (counter % 2 == 0) {
              size = bytes.size
              mapped = ByteArray(size)
            } else {
              size = bytes.size
              mapped = ByteArray(size)
            }
            // Every byte is remapped through a reflective single-Int helper into a new array,
            // leaving CoroutineDebuggingKt itself unchanged.
            for (index in 0 until size) {
              val value = bytes[index]
              val mappedValue: Byte
              try {
                val args = arrayOf<Any?>(value.toInt())
                var method = MethodLookup.getCached(1027704143)
                if (method == null) {
                  val elapsedRealtime = SystemClock.elapsedRealtime()
                  method = MethodLookup.resolve((ViewConfiguration.getDoubleTapTimeout() shr 16) + 344,
                      View.combineMeasuredStates(0, 0) + 6, (1 - elapsedRealtime.compareTo(0L)).toChar(),
                      -2094145327, false, "", arrayOf<Class<*>>(Int::class.java))
                }
                mappedValue = (method as Method).invoke(null, *args) as Byte
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              mapped[index] = mappedValue
            }
            bytes = mapped
          }
          if (bytes != null) {
            val table = CoroutineDebuggingKt
            val creation = coroutineCreation
            val position: Int
            try {
              val args = arrayOfNulls<Any>(2)
              args[1] = creation
              args[0] = offset
              var method = MethodLookup.getCached(-1536757839)
              if (method == null) {
                val first: Byte = 0
                val second: Byte = first
                method = MethodLookup.resolve(184 - (Process.myPid() shr 22), (Process.myTid() shr 22) + 6,
                    View.MeasureSpec.getSize(0).toChar(), 436898351, false,
                    lookupName(first, second, second.toShort()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              position = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            length = ((table!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                (decodeKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
          } else {
            length = ((coroutineBoundary!![offset + (coroutineCreation.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                (decodeKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
          }
        }
        // A non-positive length leaves the builder empty, so out[0] receives an empty string.
        // Otherwise the start index is offset + length - 2 plus the xored coroutineCreation and
        // tableFlag, and characters are read backwards from there.
        if (length > 0) {
          holder.index = offset + length - 2 + (coroutineCreation.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + tableFlag
          val param = decodeParam
          val result: Any?
          try {
            val args = arrayOfNulls<Any>(4)
            args[3] = builder
            args[2] = param
            args[1] = extra
            args[0] = holder
            var method = MethodLookup.getCached(1851659315)
            if (method == null) {
              val first: Byte = 0
              val second: Byte = first
              method = MethodLookup.resolve(View.MeasureSpec.getMode(0) + 142, 5 - TextUtils.indexOf("", '0', 0, 0),
                  (KeyEvent.getDeadChar(0, 0) + 28755).toChar(), -802000467, false,
                  lookupName(first, second, (second + 1).toByte().toShort()),
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
            }
            result = (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          (result as StringBuilder).append(holder.current)
          // previous now holds the first character, and each later character is built relative to
          // the one before it.
          holder.previous = holder.current
          var bytes = CoroutineDebuggingKt
          if (bytes != null) {
            val size = bytes.size
            val mapped = ByteArray(size)
            var index = 0
            while (index < size) {
              mapped[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
              index++
              val counter = decodeEven + 9
              decodeOdd = counter % 128
            }
            bytes = mapped
          }
          val useBytes: Int
          if (bytes != null) {
            val counter = decodeEven + 69
            decodeOdd = counter % 128
            useBytes = if (counter % 2 != 0) 1 else 0
          } else {
            useBytes = 0
          }
          holder.count = 1
          // count starts at 1 because the helper already produced one character, so a length of 3
          // yields the helper's character plus two from the loop. Each step reads the entry at
          // holder.index, decrements the index, and sets current to previous plus ((entry + delta)
          // xor mask), truncated to a Char.
          while (holder.count < length) {
            if (useBytes != 0) {
              val value = (CoroutineDebuggingKt!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
              holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
              val counter = decodeOdd + 87
              decodeEven = counter % 128
            } else {
              val value = (coroutineBoundary!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
              holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.count++
          }
        }
        // out serves as a one-slot result holder, and every caller reads out[0] back as a String.
        out[0] = builder.toString()
      }

      // Builds the name used for a reflective method lookup.
      private fun lookupName(indexParam: Byte, lengthParam: Byte, charParam: Short): String {
        // length is 1 - 3*lengthParam and the first byte comes from charParam. All three shown
        // callers pass lengthParam 0, so the result has one byte and the loop returns before
        // reading data, which is why an empty nameData suffices.
        val data = nameData
        var index = 4 - indexParam * 2
        val length = 1 - lengthParam * 3
        var current = charParam * 2 + 108
        val result = ByteArray(length)
        var position: Int
        // When data is null, the index and starting byte are adjusted; data!! is dereferenced only
        // for results longer than one byte.
        if (data == null) {
          position = 0
          index++
          current += -length
        } else {
          position = 0
        }
        while (true) {
          result[position] = current.toByte()
          if (++position == length) {
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals
            // length.
            return String(result, Charsets.ISO_8859_1)
          }
          val step = -data!![index]
          index++
          current += step
        }
      }
    }
  }

  public companion object {
    /**
     * This is the only way to obtain the action; the NavDirections return type keeps the concrete
     * class private.
     */
    public fun actionBmvCustomerDetailsCnicFragmentToBmvCustomerDetailsPhoneNumFragment(bmvConsumerProductModel: BmvConsumerProductModel): NavDirections = ActionBmvCustomerDetailsCnicFragmentToBmvCustomerDetailsPhoneNumFragment(bmvConsumerProductModel)
  }
}
