/*
 * Holds one login response as eleven nullable strings mapped from JSON keys by Gson, offers
 * getters that turn null into an empty string or a fallback, and moves the object across a Parcel.
 * The fallbacks and the toString labels are not stored as literals; they are rebuilt at run time
 * by decodePairs or decodeBlocks. Those decoders call helper methods fetched through MethodCache
 * by reflection, with names built by methodName. They read companion state (pairAlphabet,
 * pairGridWidth, blockKeys) that initDecoderKeys sets when the companion is first initialized, so
 * that state exists before any decode runs. equals, hashCode and the Parcel methods all work on
 * the raw nullable fields.
 */
package com.veldarex.tempbase.tempdata.models.login

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import decoder.BlockState
import decoder.MethodCache
import decoder.PairState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Fields whose names start with an underscore are read through the non-null getters below. isBMV,
 * strAccountNumber and strCNIC have no such getter and stay nullable. Because equals, hashCode and
 * toString are written out in the body, Kotlin does not generate its own versions for this data
 * class.
 */
data class ExistingUserMobRegRooted(
	@SerializedName("Response") val _response: String?,
	@SerializedName("struserId") val _struserId: String?,
	@SerializedName("strRelationshipId") val _strRelationshipId: String?,
	@SerializedName("strMobileNum") val _strMobileNum: String?,
	@SerializedName("strReturnMessage") val _strReturnMessage: String?,
	@SerializedName("Token") val _token: String?,
	@SerializedName("strRetSessionId") val _strRetSessionId: String?,
	@SerializedName("isBMV") val isBMV: String?,
	@SerializedName("strAccountNumber") val strAccountNumber: String?,
	@SerializedName("strCNIC") val strCNIC: String?,
	@SerializedName("") val _otpMode: String?
) : Parcelable {
	/**
	 * Null becomes an empty string. A present value, including an empty one, is returned as is.
	 */
	val response: String
		get() {
			var value: String? = _response
			if (value == null) {
				value = ""
			}
			return value
	}

	/**
	 * Uses the same null-to-empty rule as response. struserId, strRelationshipId, strMobileNum and
	 * strReturnMessage below follow it too, so callers never get null from them.
	 */
	val token: String
		get() = _token ?: ""

	val struserId: String
		get() = _struserId ?: ""

	val strRelationshipId: String
		get() = _strRelationshipId ?: ""

	val strMobileNum: String
		get() = _strMobileNum ?: ""

	val strReturnMessage: String
		get() = _strReturnMessage ?: ""

	/**
	 * Unlike the getters above, a null session id does not become empty. Instead a value is
	 * decoded by decodePairs into a one-slot array, then cast to String and interned. The cast
	 * throws if decodePairs left out[0] null.
	 */
	fun getStrRetSessionId(): String {
		var sessionId: String? = _strRetSessionId
		if (sessionId == null) {
			val out = arrayOfNulls<Any>(1)
			decodePairs(charArrayOf(), 3 - KeyEvent.keyCodeFromString(""), (TextUtils.lastIndexOf("", '0') + 111).toByte(), out)
			sessionId = (out[0] as String).intern()
		}
		return sessionId
	}

	/**
	 * Falls back to a decoded string when _otpMode is null, in the same way as getStrRetSessionId.
	 */
	val otpMode: String
		get() {
			var mode: String? = _otpMode
			if (mode == null) {
				val out = arrayOfNulls<Any>(1)
				decodePairs(charArrayOf('\u35e2'), 1 - (ViewConfiguration.getScrollBarSize() shr 8), (Color.green(0) + 55).toByte(), out)
				mode = (out[0] as String).intern()
			}
			return mode
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes all eleven fields as strings in constructor order. Creator.createFromParcel reads
	 * them back in that same order, so adding, removing or reordering a field must change both
	 * places together. A null is written as null and read back as null.
	 */
	override fun writeToParcel(parcel: Parcel, i: Int) {
		parcel.writeString(_response)
		parcel.writeString(_struserId)
		parcel.writeString(_strRelationshipId)
		parcel.writeString(_strMobileNum)
		parcel.writeString(_strReturnMessage)
		parcel.writeString(_token)
		parcel.writeString(_strRetSessionId)
		parcel.writeString(isBMV)
		parcel.writeString(strAccountNumber)
		parcel.writeString(strCNIC)
		parcel.writeString(_otpMode)
	}

	/**
	 * Each label comes from its own decode call and is interned. The raw fields are joined between
	 * the labels, so a null field shows as the text null rather than as an empty string. Each
	 * label must stay next to the field it introduces in the final concatenation.
	 */
	override fun toString(): String {
		val prefix = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 35, ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 114).toByte(), prefix)
		val userIdLabel = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 13, (TextUtils.indexOf("", "", 0) + 75).toByte(), userIdLabel)
		val relationshipIdLabel = arrayOfNulls<Any>(1)
		decodeBlocks(21 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), relationshipIdLabel)
		val mobileNumLabel = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), 16 - Color.alpha(0), (87 - ViewConfiguration.getZoomControlsTimeout().sign).toByte(), mobileNumLabel)
		val returnMessageLabel = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), 19 - TextUtils.lastIndexOf("", '0', 0), (13 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toByte(), returnMessageLabel)
		val tokenLabel = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), 9 - View.resolveSize(0, 0), (View.combineMeasuredStates(0, 0) + 96).toByte(), tokenLabel)
		val sessionIdLabel = arrayOfNulls<Any>(1)
		decodeBlocks(18 - ExpandableListView.getPackedPositionForChild(0, 0).sign, intArrayOf(), sessionIdLabel)
		val bmvLabel = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), 8 - TextUtils.indexOf("", "", 0), (120 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(), bmvLabel)
		val accountNumberLabel = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), 19 - View.resolveSizeAndState(0, 0, 0), (TextUtils.lastIndexOf("", '0') + 66).toByte(), accountNumberLabel)
		val cnicLabel = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), 10 - Drawable.resolveOpacity(0, 0), (KeyEvent.normalizeMetaState(0) + 23).toByte(), cnicLabel)
		val otpModeLabel = arrayOfNulls<Any>(1)
		decodePairs(charArrayOf(), Color.argb(0, 0, 0, 0) + 11, (45 - Color.argb(0, 0, 0, 0)).toByte(), otpModeLabel)
		val suffix = arrayOfNulls<Any>(1)
		// Two ints make one block here, which gives four chars before the result is cut to the
		// requested length.
		decodeBlocks(KeyEvent.keyCodeFromString("") + 1, intArrayOf(292390793, 696874536), suffix)
		return (prefix[0] as String).intern() + _response + (userIdLabel[0] as String).intern() + _struserId + (relationshipIdLabel[0] as String).intern() + _strRelationshipId + (mobileNumLabel[0] as String).intern() + _strMobileNum + (returnMessageLabel[0] as String).intern() + _strReturnMessage + (tokenLabel[0] as String).intern() + _token + (sessionIdLabel[0] as String).intern() + _strRetSessionId + (bmvLabel[0] as String).intern() + isBMV + (accountNumberLabel[0] as String).intern() + strAccountNumber + (cnicLabel[0] as String).intern() + strCNIC + (otpModeLabel[0] as String).intern() + _otpMode + (suffix[0] as String).intern()
	}

	/**
	 * Folds the eleven raw fields in constructor order as hash = hash * 31 + fieldHash, using 0
	 * for null. These are the same fields that equals compares. For example, if only _otpMode is
	 * "a" (hash 97) the result is 97; if only strCNIC is "a" it is 97 * 31 = 3007. Int overflow
	 * wraps silently.
	 */
	override fun hashCode(): Int {
		val responseValue = _response
		var i = 0
		var hashCode = (if (responseValue != null) responseValue.hashCode() else 0) * 31
		val userIdValue = _struserId
		val hashCode2: Int =
			((hashCode + (if (userIdValue != null) userIdValue.hashCode() else 0)) * 31) + if (_strRelationshipId == null) 0 else _strRelationshipId.hashCode()
		val mobileNumValue = _strMobileNum
		val hashCode3 =
			(hashCode2 * 31) + (if (mobileNumValue != null) mobileNumValue.hashCode() else 0)
		val returnMessageValue = _strReturnMessage
		val hashCode4 =
			(hashCode3 * 31) + (if (returnMessageValue == null) 0 else _strReturnMessage.hashCode())
		val tokenValue = _token
		val hashCode5 =
			(hashCode4 * 31) + (if (tokenValue != null) tokenValue.hashCode() else 0)
		val sessionIdValue = _strRetSessionId
		val hashCode6 =
			(hashCode5 * 31) + (if (sessionIdValue != null) sessionIdValue.hashCode() else 0)
		val bmvValue = isBMV
		val hashCode7 =
			(hashCode6 * 31) + (if (bmvValue != null) bmvValue.hashCode() else 0)
		val accountNumberValue = strAccountNumber
		val hashCode8 =
			(hashCode7 * 31) + (if (accountNumberValue != null) accountNumberValue.hashCode() else 0)
		val cnicValue = strCNIC
		val hashCode9 =
			(hashCode8 * 31) + (if (cnicValue == null) 0 else strCNIC.hashCode())
		val otpModeValue = _otpMode
		if (otpModeValue != null) {
			i = otpModeValue.hashCode()
		}
		return (hashCode9 * 31) + i
	}

	/**
	 * Compares the raw nullable fields, not the getters. So an object with a null token is not
	 * equal to one with an empty token, even though both token getters return an empty string.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ExistingUserMobRegRooted) {
			return false
		}
		val existingUserMobRegRooted = other
		if (_response != existingUserMobRegRooted._response) {
			return false
		}
		if (_struserId != existingUserMobRegRooted._struserId) {
			return false
		}
		if (_strRelationshipId != existingUserMobRegRooted._strRelationshipId) {
			return false
		}
		if (_strMobileNum != existingUserMobRegRooted._strMobileNum) {
			return false
		}
		if (_strReturnMessage != existingUserMobRegRooted._strReturnMessage) {
			return false
		}
		if (_token != existingUserMobRegRooted._token) {
			return false
		}
		if (_strRetSessionId != existingUserMobRegRooted._strRetSessionId) {
			return false
		}
		if (isBMV != existingUserMobRegRooted.isBMV) {
			return false
		}
		if (strAccountNumber != existingUserMobRegRooted.strAccountNumber) {
			return false
		}
		return if (strCNIC != existingUserMobRegRooted.strCNIC) {
			false
		} else _otpMode == existingUserMobRegRooted._otpMode
	}

	/**
	 * Reached through CREATOR, which Android's Parcel machinery looks up to rebuild instances.
	 */
	class Creator : Parcelable.Creator<ExistingUserMobRegRooted> {
		override fun createFromParcel(parcel: Parcel): ExistingUserMobRegRooted {
			return ExistingUserMobRegRooted(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Returns an array of nulls of the requested size for the caller to fill.
		 */
		override fun newArray(i: Int): Array<ExistingUserMobRegRooted?> {
			return arrayOfNulls(i)
		}
	}

	companion object {
		/**
		 * Source bytes for methodName; they are read only when the requested size is above zero.
		 */
		private val nameBytes = byteArrayOf()
		private const val NAME_SEED = 62
		/**
		 * These three fields are declared before the init block, so Kotlin runs their initializers
		 * first and initDecoderKeys then overwrites them. If the init block moved above these
		 * lines, these defaults would undo its values.
		 */
		private var blockKeys: IntArray? = null
		private var pairAlphabet: CharArray? = null
		private var pairGridWidth = '\u0000'

		init {
			initDecoderKeys()
		}

		@JvmField
		val CREATOR: Parcelable.Creator<ExistingUserMobRegRooted> = Creator()

		/**
		 * Sets the masked alphabet, grid width and block keys that decodePairs and decodeBlocks
		 * unmask on every call. Within this class nothing else assigns them.
		 */
		private fun initDecoderKeys() {
			pairAlphabet = charArrayOf()
			pairGridWidth = '\u0cf0'
			blockKeys = intArrayOf()
		}

		// Decodes a string stored as 32-bit words, two words per block, through reflectively loaded round functions.
		private fun decodeBlocks(length: Int, data: IntArray, out: Array<Any?>) {
			// state carries left, right and position between this loop and the reflected helpers,
			// which receive it as an argument.
			val state = BlockState()
			val block = CharArray(4)
			// Each int yields two chars, so the buffer is twice data.size. The final string keeps
			// only the first length chars.
			val result = CharArray(data.size * 2)
			// Each stored key is passed through a reflected int-to-int method before use. The
			// unmasked values go into a new array, so blockKeys itself is not changed.
			var lengthKeys = blockKeys
			if (lengthKeys != null) {
				val unmasked = IntArray(lengthKeys.size)
				for (index in lengthKeys.indices) {
					val key = lengthKeys[index]
					val value = try {
						val args = arrayOf<Any?>(key)
						// The method is looked up by id first and loaded only when the cache
						// returns null.
						var method = MethodCache.cached(-642622809)
						if (method == null) {
							val nameOffset: Byte = -1
							method = MethodCache.load(
								511 - Color.blue(0),
								TextUtils.indexOf("", "", 0, 0) + 3,
								(37198 - View.combineMeasuredStates(0, 0)).toChar(),
								1742618425,
								false,
								methodName(0, nameOffset, (nameOffset + 1).toByte().toInt()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
							)
						}
						(method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						// Method.invoke wraps an exception thrown by the target in
						// InvocationTargetException. Rethrowing the cause lets callers see the
						// original exception.
						throw e.cause ?: e
					}
					unmasked[index] = value
				}
				lengthKeys = unmasked
			}
			// keyCount is the size of the unmasked array, which equals blockKeys.size. The !!
			// relies on initDecoderKeys having set blockKeys.
			val keyCount = lengthKeys!!.size
			val keys = IntArray(keyCount)
			// The same unmasking runs again to fill keys, the working copy that is passed to
			// flipKeys in each block.
			var sourceKeys = blockKeys
			if (sourceKeys != null) {
				val unmasked = IntArray(sourceKeys.size)
				for (index in sourceKeys.indices) {
					val key = sourceKeys[index]
					val value = try {
						val args = arrayOf<Any?>(key)
						var method = MethodCache.cached(-642622809)
						if (method == null) {
							val nameOffset: Byte = -1
							method = MethodCache.load(
								AndroidCharacter.getMirror('0').code + 463,
								4 - ViewConfiguration.getZoomControlsTimeout().sign,
								(SystemClock.uptimeMillis().sign + 37197).toChar(),
								1742618425,
								false,
								methodName(0, nameOffset, (nameOffset + 1).toByte().toInt()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
							)
						}
						(method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					unmasked[index] = value
				}
				sourceKeys = unmasked
			}
			System.arraycopy(sourceKeys, 0, keys, 0, keyCount)
			state.position = 0
			while (state.position < data.size) {
				// Each pair of ints is split into four 16-bit chars, high half first, and these
				// are joined back into two 32-bit halves. For example, the word 0x00410042 gives
				// the chars 0x0041 and 0x0042.
				block[0] = (data[state.position] shr 16).toChar()
				block[1] = data[state.position].toChar()
				block[2] = (data[state.position + 1] shr 16).toChar()
				block[3] = data[state.position + 1].toChar()
				state.left = (block[0].code shl 16) + block[1].code
				state.right = (block[2].code shl 16) + block[3].code
				// For every block, keys go through flipKeys once before the sixteen rounds and
				// once again after the output chars are built.
				BlockState.flipKeys(keys)
				var round = 0
				// In each round, left is combined with keys[round] and scrambled. A reflected
				// helper turns that value and state into the new right half, and the old right
				// half becomes left.
				while (round < 16) {
					state.left = state.left xor keys[round]
					val mixed = BlockState.scramble(state.left)
					val next = try {
						val args = arrayOf<Any?>(state, mixed, state, state)
						var method = MethodCache.cached(1115630962)
						if (method == null) {
							val nameSeed: Byte = 1
							val nameOffset = (-nameSeed).toByte()
							method = MethodCache.load(
								Color.alpha(0) + 535,
								ExpandableListView.getPackedPositionType(0L) + 3,
								(android.os.Process.myTid() shr 22).toChar(),
								-65845012,
								false,
								methodName(nameSeed.toInt(), nameOffset, (nameOffset + 1).toByte().toInt()),
								arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
							)
						}
						(method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					state.left = state.right
					state.right = next
					round++
				}
				// After the last round the halves are swapped back and combined with keys[16] and
				// keys[17], so keys needs at least eighteen entries.
				val left = state.left
				state.left = state.right
				state.right = left
				state.right = state.right xor keys[16]
				state.left = state.left xor keys[17]
				// ushr keeps the high half unsigned, and toChar then keeps only the low 16 bits.
				block[0] = (state.left ushr 16).toChar()
				block[1] = state.left.toChar()
				block[2] = (state.right ushr 16).toChar()
				block[3] = state.right.toChar()
				BlockState.flipKeys(keys)
				// position counts ints, so the block read from data[p] and data[p+1] is written to
				// chars 2p through 2p+3.
				result[state.position * 2] = block[0]
				result[state.position * 2 + 1] = block[1]
				result[state.position * 2 + 2] = block[2]
				result[state.position * 2 + 3] = block[3]
				// The loop body never assigns state.position itself. Moving it forward is left to
				// the helpers that receive state, this call included, so the loop ends only if
				// they advance it.
				try {
					val args = arrayOf<Any?>(state, state)
					var method = MethodCache.cached(-286704317)
					if (method == null) {
						method = MethodCache.load(
							24 - TextUtils.getCapsMode("", 0, 0),
							6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
							(10250 - SystemClock.elapsedRealtime().sign).toChar(),
							1350916317,
							false,
							"",
							arrayOf<Class<*>?>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// length must not exceed data.size * 2, or the String constructor throws.
			out[0] = String(result, 0, length)
		}

		// Decodes a string stored as character pairs looked up in a grid of the alphabet.
		private fun decodePairs(data: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
			// state holds the current index, the two chars of the pair and their grid rows and
			// columns, which the reflected helpers read and write.
			val state = PairState()
			// Each alphabet char is unmasked through a reflected int-to-char method into a new
			// array, in the same way as the block keys.
			var alphabet = pairAlphabet
			if (alphabet != null) {
				val unmasked = CharArray(alphabet.size)
				for (index in alphabet.indices) {
					val masked = alphabet[index]
					val value = try {
						val args = arrayOf<Any?>(masked.code)
						var method = MethodCache.cached(1367257159)
						if (method == null) {
							val nameOffset: Byte = -1
							method = MethodCache.load(
								SystemClock.uptimeMillis().sign + 319,
								(ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
								(3212 - ImageFormat.getBitsPerPixel(0)).toChar(),
								-283978279,
								false,
								methodName(19, nameOffset, (nameOffset + 1).toByte().toInt()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
							)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					unmasked[index] = value
				}
				alphabet = unmasked
			}
			// The grid width is unmasked the same way, through the same cached method id.
			val width = try {
				val args = arrayOf<Any?>(pairGridWidth.code)
				var method = MethodCache.cached(1367257159)
				if (method == null) {
					val pointLength = PointF.length(0.0f, 0.0f)
					val nameOffset: Byte = -1
					method = MethodCache.load(
						319 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
						6 - (android.os.Process.myPid() shr 22),
						((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3213).toChar(),
						-283978279,
						false,
						methodName(19, nameOffset, (nameOffset + 1).toByte().toInt()),
						arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
					)
				}
				(method as Method).invoke(null, *args) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val result = CharArray(length)
			val pairsEnd: Int
			// With an odd length, the final char belongs to no pair and is only shifted. For
			// length 5, pairsEnd is 4, result[4] becomes data[4] - shift, and the pairs start at
			// indices 0 and 2.
			if (length % 2 != 0) {
				pairsEnd = length - 1
				result[pairsEnd] = (data[pairsEnd].code - shift).toChar()
			} else {
				pairsEnd = length
			}
			if (pairsEnd > 1) {
				state.index = 0
				while (state.index < pairsEnd) {
					state.first = data[state.index]
					state.second = data[state.index + 1]
					// Two equal chars are not looked up in the grid; each one is only shifted down
					// by shift.
					if (state.first == state.second) {
						result[state.index] = (state.first.code - shift).toChar()
						result[state.index + 1] = (state.second.code - shift).toChar()
					} else {
						// The helper receives state and the width, and its result is compared with
						// state.secondColumn. The branches below then read firstRow, secondRow and
						// both columns from state.
						val column = try {
							val args = arrayOf<Any?>(
								state, state, width.code, state, state, width.code,
								state, state, width.code, state, state, width.code, state
							)
							var method = MethodCache.cached(-171403031)
							if (method == null) {
								val pointLength = PointF.length(0.0f, 0.0f)
								val nameOffset: Byte = -1
								method = MethodCache.load(
									ExpandableListView.getPackedPositionChild(0L) + 113,
									(if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
									KeyEvent.keyCodeFromString("").toChar(),
									1269103991,
									false,
									methodName(17, nameOffset, (nameOffset + 1).toByte().toInt()),
									arrayOf<Class<*>?>(
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
										Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
										Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
										Int::class.javaPrimitiveType, Any::class.java
									)
								)
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						// When both chars share a column, the first index comes from another
						// helper and the second is secondRow * width + secondColumn. For width 5,
						// row 2 and column 3, that index is 13.
						if (column == state.secondColumn) {
							val firstIndex = try {
								val args = arrayOf<Any?>(
									state, state, width.code, width.code, state, state,
									width.code, width.code, state, width.code, state
								)
								var method = MethodCache.cached(-269196218)
								if (method == null) {
									val nameSeed = (NAME_SEED and 0x55).toByte()
									val nameOffset: Byte = -1
									method = MethodCache.load(
										ExpandableListView.getPackedPositionType(0L) + 302,
										(android.os.Process.myPid() shr 22) + 6,
										(Color.blue(0) + 17106).toChar(),
										1368916440,
										false,
										methodName(nameSeed.toInt(), nameOffset, (nameOffset + 1).toByte().toInt()),
										arrayOf<Class<*>?>(
											Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
											Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
											Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
											Int::class.javaPrimitiveType, Any::class.java
										)
									)
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							val secondIndex = state.secondRow * width.code + state.secondColumn
							result[state.index] = alphabet!![firstIndex]
							result[state.index + 1] = alphabet[secondIndex]
						} else if (state.firstRow == state.secondRow) {
							state.firstColumn = (state.firstColumn + width.code - 1) % width.code
							state.secondColumn = (state.secondColumn + width.code - 1) % width.code
							val firstIndex = state.firstRow * width.code + state.firstColumn
							val secondIndex = state.secondRow * width.code + state.secondColumn
							result[state.index] = alphabet!![firstIndex]
							result[state.index + 1] = alphabet[secondIndex]
						} else {
							val firstIndex = state.firstRow * width.code + state.secondColumn
							val secondIndex = state.secondRow * width.code + state.firstColumn
							result[state.index] = alphabet!![firstIndex]
							result[state.index + 1] = alphabet[secondIndex]
						}
					}
					state.index += 2
				}
			}
			// As the last step, every char, including the shifted ones, is XORed with one fixed
			// mask.
			for (index in 0 until length) {
				result[index] = (result[index].code xor 0x359a).toChar()
			}
			out[0] = String(result)
		}

		// Builds the name of a reflectively loaded method from the name bytes.
		private fun methodName(seed: Int, offset: Byte, size: Int): String {
			// Builds size * 2 + 1 chars: the first is seed + 100, and each later one subtracts the
			// next nameBytes entry from the previous value. Every call here passes offset -1 and
			// size 0, so the name is a single char and nameBytes is not read. For example, seed 5
			// would give one char with code 105.
			var value = seed + 100
			val length = size * 2 + 1
			val source = nameBytes
			var position = offset + 4
			val result = ByteArray(length)
			var index = 0
			while (true) {
				position++
				val next = index + 1
				// toByte keeps the low 8 bits, and the and 0xff when the string is built maps them
				// back into 0..255.
				result[index] = value.toByte()
				if (next == length) {
					// Each byte becomes one char with a zero high byte.
					return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
				}
				// position starts at offset + 4 and is increased before each read, so the first
				// byte read is at offset + 5.
				value += -source[position]
				index = next
			}
		}
	}
}
