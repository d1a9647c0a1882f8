/*
 * Sends the success-animation event on a view model's setup event channel, and holds private
 * helpers that turn a keyed char buffer into a string. decodeString permutes the buffer with a key
 * derived from mask, transforms each char from index 4 on through a reflectively resolved method,
 * and stores the result in indexes[0]. buildString supplies a string argument to that lookup.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup.anim

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Suspends until deviceSetupEventsChannel accepts the ShowSuccessAnim event.
 */
suspend public fun DeviceSetupAnimationViewModel.sendSuccessEventCoroutine() {
	this@sendSuccessEventCoroutine.deviceSetupEventsChannel.send(
		DeviceSetupAnimationViewModel.DeviceSetupEvent.ShowSuccessAnim
	)
}

private val encodedBytes: ByteArray = byteArrayOf()

private const val bufferLimit: Int = 96

private var lastCounter: Int = 0

private var nextCounter: Int = 1

private var mask: Long = 4411715546244653265L

// Decodes an obfuscated char buffer and stores the resulting string in indexes[0].
private fun decodeString(lookupId: Int, buffer: CharArray, indexes: Array<Any?>) {
	val permuter: CharPermuter = CharPermuter()
	permuter.index = 4
	val chars: CharArray = CharPermuter.permute(
		mask xor 0xda446ec43d8e9a58UL.toLong(),
		buffer,
		lookupId
	)
	// Nothing else in the loop body changes permuter.index, so the loop ends only through the
	// advance call.
	while (permuter.index < chars.size)	{
		nextCounter = (lastCounter + 69) % 128
		permuter.offset = (permuter.index - 4)
		val index: Int = permuter.index
		// Each char from index 4 on is XORed with one of the first four chars, cycling by index %
		// 4, before the reflected transform.
		val value: Long = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
		try {
			val permuteChar: Method = (MethodLookup.lookup(-212998403)
				?: MethodLookup.define(
					107 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
					(20 + Process.getThreadPriority(0) shr 6) + 6,
					(53785 + ExpandableListView.getPackedPositionGroup(0L)).toChar(),
					1294041955,
					false,
					buildString((-1).toShort(), -1 + 1, (-1 + 1).toByte()),
					arrayOf<Class<*>>(
						Long::class.javaPrimitiveType!!,
						Long::class.javaPrimitiveType!!,
						Long::class.javaPrimitiveType!!
					)
				)) as Method
			chars[index] = permuteChar.invoke(null, value, permuter.offset, mask) as Char
			val advance: Method = (MethodLookup.lookup(1863778244)
				?: MethodLookup.define(
					TextUtils.indexOf("", '0', 0) + 61,
					(5 + AudioTrack.getMaxVolume().compareTo(0.0f)),
					(43249 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
					-780494246,
					false,
					"",
					arrayOf<Class<*>>(Any::class.java, Any::class.java)
				)) as Method
			advance.invoke(null, permuter, permuter)
		} catch (e: Throwable) {
			// Reflection failures surface their underlying cause when there is one.
			throw e.cause ?: e
		}
	}
	// The % 128 keeps both counters in the range 0 to 127.
	lastCounter = (nextCounter + 61) % 128
	// The first four chars serve only as XOR keys and are left out of the result.
	indexes[0] = String(chars, 4, chars.size - 4)
}

// Builds a string from encodedBytes, one char per byte with a zero high byte.
private fun buildString(shortValue: Short, intValue: Int, byteValue: Byte): String {
	// With intValue 0, as decodeString passes, the array holds one char and lastIndex is 0, so the
	// loop breaks after its first write without reading bytes.
	val charArray: CharArray = CharArray(1 - 3 * intValue)
	val lastIndex: Int = 0 - 3 * intValue
	var position: Int = shortValue + 4
	var byte: Int = byteValue * 4 + 67
	var index: Int = 0
	val bytes: ByteArray? = encodedBytes
	if (bytes == null) {
		byte += lastIndex
	}
	while (true) {
		position += 1
		charArray[index] = (byte and 0xff).toChar()
		if (index == lastIndex) break
		byte += bytes!![position]
		index += 1
	}
	return charArray.concatToString()
}
