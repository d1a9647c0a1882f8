/*
 * Maps each incoming string to whether it has exactly six characters and forwards that Boolean to
 * the downstream collector. Around each emit, two counters in the companion object, shared by
 * every instance, are advanced, and an exception is thrown when an intermediate sum is odd. The
 * companion also builds strings: buildDecodedString walks charTable through methods fetched with
 * MethodLookup and invoked by reflection, and decodeByteString turns encodedData into the strings
 * passed to those lookups.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import app.reflect.IntHolder
import reflect.MethodLookup

import kotlinx.coroutines.flow.FlowCollector

class PayQRViewModelSpecialMapCollector<T>
constructor(private val downstream: FlowCollector<Boolean>) : FlowCollector<String> {
	override suspend fun emit(value: String) {
		// Starting from stateB = 1, entry is 34, so stateA becomes 34 and the check passes; fresh
		// is then 69, so stateB becomes 69.
		val entry = stateB + 33
		stateA = entry % 128
		if (entry % 2 != 0) {
			throw NullPointerException()
		}
		val fresh = stateA + 35
		stateB = fresh % 128
		// Emits true only for strings of length six, such as "123456"; an empty string emits
		// false.
		downstream.emit(value.length == 6)
		// Continuing the example, exit is 69 + 77 = 146, so stateA becomes 18 and the check passes
		// again.
		val exit = stateB + 77
		stateA = exit % 128
		if (exit % 2 != 0) {
			throw ArithmeticException("/ by zero")
		}
	}

	companion object {
		/**
		 * These companion counters are shared by all collector instances, so each emit continues
		 * from the values the previous one left.
		 */
		private var stateA: Int = 0

		private var stateB: Int = 1

		private var altCounterA: Int = 0

		private var altCounterB: Int = 1

		private val KEY_SEED: Int = 198

		private var charTable: CharArray = charArrayOf()

		private var encodedData: ByteArray = byteArrayOf()

		private var hashSeed: Long = 3147998169642309883

		/**
		 * Returns Nothing, so a throw can stand where an expression is expected.
		 */
		private fun rethrow(thrown: Throwable): Nothing = throw thrown

		private fun decodeByteString(b: Byte, b1: Byte, s: Short): String {
			val src = encodedData
			// Reading starts at index 4 - 4*b1, the output has 1 - 4*s bytes, and the first byte
			// is 109 - 2*b.
			var index = 4 - b1 * 4
			val scaled = s * 4
			var current = 109 - b * 2
			val dest = ByteArray(1 - scaled)
			val last = 0 - scaled
			var outputIndex: Int
			if (src == null) {
				outputIndex = 0
				index++
				current += last
			} else {
				outputIndex = 0
			}
			while (true) {
				dest[outputIndex] = current.toByte()
				// With s = 0 the output has one byte, so the loop returns after the first write
				// without reading encodedData.
				if (outputIndex == last) {
					// Each byte becomes one char with a zero high byte.
					return String(CharArray(dest.size) { (dest[it].toInt() and 0xff).toChar() })
				}
				outputIndex++
				val step = src[index]
				index++
				current += step
			}
		}

		// Decodes idOffset chars of charTable, starting at charCount, through methods resolved at runtime.
		private fun buildDecodedString(charCount: Int, xorKey: Char, idOffset: Int, dst: Array<Any?>) {
			try {
				// holder.value is the loop position, but here only the reflected call taking
				// (holder, holder) changes it, so both loops advance through that call.
				val holder = IntHolder()
				val longArray = LongArray(idOffset)
				holder.value = 0
				val i3 = altCounterA + 119
				altCounterB = i3 % 128
				lateinit var e: Throwable
				while (true) {
					// Once longArray is filled, the second pass narrows each long to an Int and
					// then to a Char.
					if (holder.value >= idOffset) {
						val chars = CharArray(idOffset)
						holder.value = 0
						while (true) {
							if (holder.value >= idOffset) {
								dst[0] = String(chars)
								return
							}
							val i5 = altCounterA + 23
							altCounterB = i5 % 128
							chars[holder.value] = longArray[holder.value].toInt().toChar()
							try {
								val args = arrayOf<Any?>(holder, holder)
								// Each method is first looked up by a numeric key; only on a miss
								// is it resolved from platform-derived values and a
								// decodeByteString result.
								var method: Any? = MethodLookup.cached(-1087935850)
								if (method == null) {
									val i7 = 414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
									val i8 = 10 - Drawable.resolveOpacity(0, 0)
									val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
									val c1 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
									val b = 0.toByte()
									val b1 = b
									method = MethodLookup.resolve(i7, i8, c1, 21696264, false,
											decodeByteString(b, b1, b1.toShort()),
											arrayOf<Class<*>?>(Any::class.java, Any::class.java))
								}
								(method as Method).invoke(null, *args)
							} catch (e1: Throwable) {
								e = e1
								break
							}
						}
						break
					}
					val i5 = altCounterB + 99
					altCounterA = i5 % 128
					val i7 = holder.value
					val c1 = charTable[charCount + i7]
					// First step: the code of charTable[charCount + i] is turned into a Long.
					val longValue: Long = try {
						val args = arrayOf<Any?>(c1.code)
						var method: Any? = MethodLookup.cached(-723015336)
						if (method == null) {
							val i8 = KeyEvent.getModifierMetaStateMask().toByte() + 113
							val i9 = (android.os.Process.myPid() shr 22) + 6
							val c2 = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
							val b = (-encodedData[3]).toByte()
							val b1 = (b - 2).toByte()
							method = MethodLookup.resolve(i8, i9, c2, 1787546822, false,
									decodeByteString(b, b1, b1.toShort()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
						}
						(method as Method).invoke(null, *args) as Long
					} catch (e1: Throwable) {
						e = e1
						break
					}
					val position = i7.toLong()
					val seed = hashSeed
					// Second step mixes that Long with position i, hashSeed and the code of
					// xorKey; its result becomes the output char.
					val longValue1: Long = try {
						val args = arrayOf<Any?>(longValue, position, seed, xorKey.code)
						var method: Any? = MethodLookup.cached(-1106379734)
						if (method == null) {
							val i8 = 534 - TextUtils.indexOf("", '0', 0)
							val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
							val i9 = 2 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
							val c2 = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
							val b = 1.toByte()
							val b1 = (b - 1).toByte()
							method = MethodLookup.resolve(i8, i9, c2, 6396340, false,
									decodeByteString(b, b1, b1.toShort()),
									arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
											Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
						}
						(method as Method).invoke(null, *args) as Long
					} catch (e1: Throwable) {
						e = e1
						break
					}
					longArray[i7] = longValue1
					try {
						val args = arrayOf<Any?>(holder, holder)
						var method: Any? = MethodLookup.cached(-1087935850)
						if (method == null) {
							val i8 = (ViewConfiguration.getEdgeSlop() shr 16) + 414
							val i9 = ExpandableListView.getPackedPositionChild(0L) + 11
							val c2 = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
							val b = 0.toByte()
							val b1 = b
							method = MethodLookup.resolve(i8, i9, c2, 21696264, false,
									decodeByteString(b, b1, b1.toShort()),
									arrayOf<Class<*>?>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, *args)
					} catch (e1: Throwable) {
						e = e1
						break
					}
				}
				// A Throwable from any reflected call ends both loops; its cause is thrown when
				// present, unwrapping the InvocationTargetException that Method.invoke uses for
				// errors from the target.
				val cause = e.cause
				if (cause != null) {
					throw cause
				}
				throw e
			} catch (y0: Throwable) {
				rethrow(y0)
			}
		}
	}
}
