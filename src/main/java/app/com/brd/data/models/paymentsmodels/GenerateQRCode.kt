/*
 * Holds a nullable message and QR code string that Gson fills from the JSON fields named in
 * @SerializedName, and gives them data-class-style accessors, equality, hashing, copy and
 * destructuring. Most members also advance the companion counters stateC and stateD modulo 128 and
 * throw on some parities of them. Because those counters are shared, the order of calls across all
 * instances decides whether a call returns or throws. toString builds its text from pieces made by
 * decode, which calls static methods found through MethodLookup with names built by buildName. The
 * companion init sets the four key chars before any decode runs.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

class GenerateQRCode(
	@SerializedName("OutstrReturnMessage")
	internal val response: String?,
	@SerializedName("QRCode")
	internal val qrCode: String?
) {
	fun getResponse(): String? {
		// Starting from stateD = 1: next is 62, which is even, so stateC becomes 62 and no throw
		// happens here; then wrapped becomes 75, stateD becomes 75, and 75 is odd, so response is
		// returned.
		val next = stateD + 61
		var wrapped = next % 128
		stateC = wrapped
		if (next % 2 != 0) {
			throw NullPointerException()
		}
		val response = this.response
		wrapped += 13
		stateD = wrapped % 128
		if (wrapped % 2 == 0) {
			throw ArithmeticException("/ by zero")
		}
		return response
	}

	fun getQrCode(): String? {
		// Starting from stateC = 0: next is 53, which is odd, so stateD becomes 53 and qrCode is
		// returned; an even next throws before the field is returned.
		val next = stateC + 53
		stateD = next % 128
		if (next % 2 == 0) {
			throw NullPointerException()
		}
		return qrCode
	}

	override fun toString(): String {
		val response = this.response
		val qrCode = this.qrCode
		// The parts are appended in order: decoded prefix, response, decoded separator, qrCode,
		// decoded suffix. Each decoded part is interned before it is appended.
		val firstLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 24
		val firstChars = charArrayOf()
		val firstOut = arrayOfNulls<Any>(1)
		decode(firstLength, firstChars, firstOut)
		val prefix = (firstOut[0] as String).intern()
		val builder = StringBuilder(prefix).append(response)
		val secondLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 9
		val secondChars = charArrayOf()
		val secondOut = arrayOfNulls<Any>(1)
		decode(secondLength, secondChars, secondOut)
		val builder1 = builder.append((secondOut[0] as String).intern()).append(qrCode)
		val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
		// compareTo gives -1, 0 or 1, so this length is the negated sign of the packed position.
		val thirdLength = -packedPosition.compareTo(0L)
		val thirdChars = charArrayOf('\u8bdf', '\u74d3')
		val thirdOut = arrayOfNulls<Any>(1)
		decode(thirdLength, thirdChars, thirdOut)
		val s = builder1.append((thirdOut[0] as String).intern()).toString()
		val next = stateC + 109
		stateD = next % 128
		if (next % 2 == 0) {
			throw NullPointerException()
		}
		return s
	}

	/**
	 * Follows the data-class formula 31 * responseHash + qrHash, with a null qrCode adding 0; for
	 * example, response "a" (hash 97) and a null qrCode give 3007.
	 */
	override fun hashCode(): Int {
		val response = this.response
		var qrHash = 0
		val responseHash: Int
		if (response == null) {
			val next = stateC + 77
			stateD = next % 128
			responseHash = if (next % 2 == 0) 1 else 0
		} else {
			responseHash = response.hashCode()
		}
		val qrCode = this.qrCode
		if (qrCode != null) {
			val next = stateD + 51
			stateC = next % 128
			if (next % 2 != 0) {
				qrCode.hashCode()
				throw ArithmeticException("/ by zero")
			} else {
				qrHash = qrCode.hashCode()
			}
		}
		return responseHash * 31 + qrHash
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			val next = stateC + 15
			stateD = next % 128
			return next % 2 != 0
		}
		if (other !is GenerateQRCode) {
			val next = stateC + 61
			stateD = next % 128
			if (next % 2 == 0) {
				throw NullPointerException()
			}
			return false
		}
		// Compares both fields with ==, so two nulls count as equal. Only a match on response and
		// then on qrCode reaches true.
		if (response == other.response) {
			if (qrCode != other.qrCode) {
				return false
			}
			val next = stateD + 95
			stateC = next % 128
			if (next % 2 != 0) {
				throw NullPointerException()
			}
			return true
		}
		val next = stateD + 85
		stateC = next % 128
		return false
	}

	/**
	 * Defaults keep the current values, so copy() with no arguments builds an equal instance
	 * before the counter check.
	 */
	fun copy(response: String? = this.response, qrCode: String? = this.qrCode): GenerateQRCode {
		val code = GenerateQRCode(response, qrCode)
		val next = stateD + 17
		stateC = next % 128
		if (next % 2 != 0) {
			throw NullPointerException()
		}
		return code
	}

	/**
	 * stateC is written twice, and the value from base + 113 is the one that remains.
	 */
	operator fun component2(): String? {
		val base = stateD
		stateC = (base + 115) % 128
		val qrCode = this.qrCode
		val next = base + 113
		stateC = next % 128
		if (next % 2 != 0) {
			throw NullPointerException()
		}
		return qrCode
	}

	/**
	 * Same pattern as getResponse, using steps 45 and 115.
	 */
	operator fun component1(): String? {
		val next = stateD + 45
		var wrapped = next % 128
		stateC = wrapped
		if (next % 2 != 0) {
			throw NullPointerException()
		}
		val response = this.response
		wrapped += 115
		stateD = wrapped % 128
		if (wrapped % 2 == 0) {
			throw NullPointerException()
		}
		return response
	}

	// Decodes an obfuscated string: each pair of chars goes through 16 rounds whose mixing steps are resolved by reflection.
	private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
		val holder = CounterHolder()
		val decoded = CharArray(data.size)
		holder.index = 0
		val block = CharArray(2)
		// Reads index and index + 1 on each pass, so data must have an even length.
		while (holder.index < data.size) {
			block[0] = data[holder.index]
			block[1] = data[holder.index + 1]
			// sum drops by 40503 in each of 16 rounds, so it goes 58224, 17721, and so on, down to
			// -589824 with no Int overflow.
			var sum = 58224
			var round = 0
			while (round < 16) {
				decodeCounterA = (decodeCounterB + 11) % 128
				val right = block[1]
				val left = block[0]
				val mixed = (left.code + sum) xor ((left.code shl 4) + (key0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
				val shifted = left.code ushr 5
				val roundKey = key1
				val first: Char = try {
					val args = arrayOfNulls<Any>(4)
					args[3] = roundKey.code
					args[2] = shifted
					args[1] = mixed
					args[0] = right.code
					// A cached Method is used when present. Otherwise findMethod resolves one from
					// computed arguments and a name from buildName. It is invoked as a static call
					// with four ints, and its Char result replaces block[1].
					var method = MethodLookup.findCached(-1840227751)
					if (method == null) {
						val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
						val lookupFirst = 391 - packedPosition.compareTo(0L)
						val lookupSecond = 10 - TextUtils.indexOf("", "", 0)
						val lookupChar = ((ViewConfiguration.getEdgeSlop() shr 16) + 52783).toChar()
						val low: Byte = 0
						val high = (low + 1).toByte()
						method = MethodLookup.findMethod(lookupFirst, lookupSecond, lookupChar, 742145991, false,
							buildName(low, high, (high - 1).toByte().toInt()),
							arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
					}
					(method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					// Rethrows the cause, so an exception raised inside the invoked method
					// surfaces as itself rather than wrapped.
					throw e.cause ?: e
				}
				// The new right half feeds the second step, whose result then replaces the left
				// half, so both halves change in each round.
				block[1] = first
				val left1 = block[0]
				val mixed1 = (first.code + sum) xor ((first.code shl 4) + (key2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
				val shifted1 = first.code ushr 5
				val roundKey1 = key3
				val second: Char = try {
					val args = arrayOfNulls<Any>(4)
					args[3] = roundKey1.code
					args[2] = shifted1
					args[1] = mixed1
					args[0] = left1.code
					var method = MethodLookup.findCached(-1840227751)
					if (method == null) {
						val lookupFirst = 392 - ExpandableListView.getPackedPositionGroup(0L)
						val lookupSecond = 10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
						val elapsedRealtime = SystemClock.elapsedRealtime()
						val lookupChar = (52784 - elapsedRealtime.compareTo(0L)).toChar()
						val low: Byte = 0
						val high = (low + 1).toByte()
						method = MethodLookup.findMethod(lookupFirst, lookupSecond, lookupChar, 742145991, false,
							buildName(low, high, (high - 1).toByte().toInt()),
							arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
					}
					(method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				block[0] = second
				sum -= 40503
				round++
				decodeCounterB = (decodeCounterA + 61) % 128
			}
			// The pair is stored only after all 16 rounds have run.
			decoded[holder.index] = block[0]
			decoded[holder.index + 1] = block[1]
			// Nothing else in this loop changes holder.index, so the loop ends only if this
			// invoked method advances it.
			try {
				val args = arrayOf<Any?>(holder, holder)
				var method = MethodLookup.findCached(874239138)
				if (method == null) {
					val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
					val lookupFirst = currentThreadTimeMillis.compareTo(-1L) + 407
					val complexToFloat = TypedValue.complexToFloat(0)
					val lookupSecond = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6
					val lookupChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
					val low: Byte = 0
					val same = low
					method = MethodLookup.findMethod(lookupFirst, lookupSecond, lookupChar, -1971867332, false,
						buildName(low, same, same.toInt()),
						arrayOf<Class<*>>(Any::class.java, Any::class.java))
				}
				(method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		// Keeps only the first length chars of the decoded buffer.
		out[0] = String(decoded, 0, length)
	}

	/**
	 * These counters and keys are shared by every instance, not held per object.
	 */
	companion object {
		private var key0: Char = '\u0000'
		private var key3: Char = '\u0000'
		private var key1: Char = '\u0000'
		private var key2: Char = '\u0000'
		private val nameBytes: ByteArray = byteArrayOf()
		private val nameSeed: Int = 104
		private var decodeCounterA: Int = 0
		private var decodeCounterB: Int = 1
		private var stateC: Int = 0
		private var stateD: Int = 1
		private var stateB: Int = 0
		private var stateA: Int = 1

		/**
		 * Runs once at class initialization, so the keys are set before any member can call
		 * decode.
		 */
		init {
			initKeys()
			val next = stateB + 35
			stateA = next % 128
		}

		private fun initKeys() {
			key2 = '\u84fd'
			key3 = '\ubb41'
			key0 = '\u2180'
			key1 = '\u1d67'
		}

		// Builds the name of a reflectively resolved method.
		private fun buildName(first: Byte, second: Byte, third: Int): String {
			// With first = 0 the output is one byte and last is 0. The loop then returns after
			// writing value once, without reading nameBytes.
			var index = third * 4 + 4
			var value = 121 - second * 3
			val doubled = first * 2
			val source = nameBytes
			val out = ByteArray(1 - doubled)
			val last = 0 - doubled
			var pos: Int
			if (source == null) {
				pos = 0
				value += last
				index++
			} else {
				pos = 0
			}
			while (true) {
				out[pos] = value.toByte()
				if (pos == last) {
					return String(out, Charsets.ISO_8859_1)
				}
				pos++
				value += source[index]
				index++
			}
		}
	}
}
