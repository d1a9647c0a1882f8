/*
 * Holds a Gson-mapped list of rows under the JSON key "Table" and gives it value semantics. equals
 * and hashCode depend only on table, so two datasets with equal lists compare equal and hash
 * alike. toString wraps the list's text between a prefix and a suffix that decrypt builds at call
 * time from the companion's char table. decrypt calls methods found through MethodLookup and
 * invokes them by reflection, and methodName supplies the names of those methods.
 */
package com.veldarex.tempbase.tempdata.models.dashboardmodels

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Table defaults to null when the dataset is built without it.
 */
data class OutDtDataset(

	@field:Expose
	@field:SerializedName("Table")
	val table: List<Table>? = null
) : Serializable{
	override fun toString(): String{
		val length = PointF.length(0.0f, 0.0f)
		// PointF.length(0, 0) is the length of a zero vector, 0.0, so the sign expression picks 0
		// as the offset.
		val prefix = decrypt(
			if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
			(KeyEvent.keyCodeFromString("") + 21851).toChar(),
			(ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
		).intern()
		// StringBuilder.append writes the text "null" when table is null.
		val builder = StringBuilder(prefix).append(table)
		val suffix = decrypt(
			View.getDefaultSize(0, 0) + 19,
			(Process.myPid() shr 22).toChar(),
			(Process.myPid() shr 22) + 1
		).intern()
		return builder.append(suffix).toString()
	}

	override fun hashCode(): Int{
		// The nullable hashCode extension returns 0 for a null table, so a dataset without rows
		// still hashes.
		return table.hashCode()
	}

	override fun equals(other: Any?): Boolean{
			if(this === other){
				return true
			}
		if(other !is OutDtDataset){
			return false
		}
		// List equality compares the elements in order, so the same rows in another order make the
		// datasets unequal.
		if(table != other.table){
			return false
		}
			return true
	}
	companion object
	{
		private val nameBytes = byteArrayOf()

		private val encryptedChars = charArrayOf()

		// This constant is passed as the third long argument to the second reflected method for
		// every char.
		private const val decryptKey = 3618061551946254977L

		// Runs a reflective call and rethrows the cause of a failure when there is one.
		private inline fun <T> unwrapping(block: () -> T): T {
			try {
				return block()
			} catch (e: Throwable) {
				// Method.invoke wraps the invoked method's throwable in InvocationTargetException,
				// so unwrapping it surfaces the original error, and a throwable without a cause is
				// rethrown as it is.
				throw e.cause ?: e
			}
		}

		// Decodes `length` chars of the encrypted table starting at `offset`, using methods resolved at runtime.
		private fun decrypt(offset: Int, key: Char, length: Int): String {
			// The holder is the loop counter, and nothing here increments it. Both loops end only
			// because the third reflected method, which receives the holder twice, moves its value
			// forward.
			val holder = IntHolder()
			val values = LongArray(length)
			holder.value = 0
			while (holder.value < length) {
				val index = holder.value
				// The caller must keep offset + length within encryptedChars, or this read throws
				// ArrayIndexOutOfBoundsException.
				val encrypted = encryptedChars[offset + index]
				val mixed = unwrapping {
					// MethodLookup.load runs only when the lookup id is not cached, so the
					// argument setup below is paid only on a miss.
					var method = MethodLookup.cached(-723015336)
					if (method == null) {
						val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
						val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
						val zero: Byte = 0
						val minusOne = (zero - 1).toByte()
						method = MethodLookup.load(
							elapsedRealtimeNanos.sign + 111,
							5 - packedPosition.sign,
							(Process.myTid() shr 22).toChar(),
							1787546822,
							false,
							methodName(zero.toShort(), minusOne.toShort(), (minusOne + 3).toByte()),
							arrayOf<Class<*>>(Int::class.java)
						)
					}
					(method as Method).invoke(null, encrypted.code) as Long
				}
				// The char's mixed value, its position, decryptKey and the key char code together
				// produce the decoded Long.
				val decoded = unwrapping {
					var method = MethodLookup.cached(-1106379734)
					if (method == null) {
						val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
						val elapsedCpuTime = Process.getElapsedCpuTime()
						val zero: Byte = 0
						val minusOne = (zero - 1).toByte()
						method = MethodLookup.load(
							534 - packedPosition.sign,
							4 - elapsedCpuTime.sign,
							(TextUtils.indexOf("", '0', 0) + 1).toChar(),
							6396340,
							false,
							methodName(zero.toShort(), minusOne.toShort(), (-minusOne).toByte()),
							arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
						)
					}
					(method as Method).invoke(null, mixed, index.toLong(), decryptKey, key.code) as Long
				}
				values[index] = decoded
				unwrapping {
					var method = MethodLookup.cached(-1087935850)
					if (method == null) {
						val zero: Byte = 0
						val minusOne = (zero - 1).toByte()
						method = MethodLookup.load(
							414 - Color.green(0),
							9 - TextUtils.lastIndexOf("", '0', 0, 0),
							Color.green(0).toChar(),
							21696264,
							false,
							methodName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, holder, holder)
				}
			}
			// The second pass keeps only the low 16 bits of each value. For example, 65L becomes
			// 'A'.
			val chars = CharArray(length)
			holder.value = 0
			while (holder.value < length) {
				chars[holder.value] = values[holder.value].toInt().toChar()
				unwrapping {
					var method = MethodLookup.cached(-1087935850)
					if (method == null) {
						val zero: Byte = 0
						val minusOne = (zero - 1).toByte()
						method = MethodLookup.load(
							TextUtils.getOffsetBefore("", 0) + 414,
							(ViewConfiguration.getWindowTouchSlop() shr 8) + 10,
							(ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
							21696264,
							false,
							methodName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, holder, holder)
				}
			}
			return String(chars)
		}

		// Builds the name of a runtime-resolved method from the packed name bytes.
		private fun methodName(first: Short, second: Short, third: Byte): String {
			// Every call here passes 0 as first, so length is 1. The loop then returns after one
			// byte, 109 - third * 2, without reading bytes.
			val length = 1 - first * 2
			val bytes = nameBytes
			var position = second + 4
			var current = 109 - third * 2
			val result = ByteArray(length)
			var index = 0
			while (true) {
				position++
				result[index] = current.toByte()
				if (++index == length) {
					return String(result, Charsets.ISO_8859_1)
				}
				// Each later byte is the previous byte minus the table byte at the next position.
				current += -bytes[position]
			}
		}
	}}
