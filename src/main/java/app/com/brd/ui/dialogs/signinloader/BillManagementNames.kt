package app.com.brd.ui.dialogs.signinloader

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodLookup

internal object BillManagementNames {
    private val decodeTable: ByteArray? = byteArrayOf()
    private var callKey: Int = 0

    init {
        initCallKey()
    }

    private fun initCallKey() {
        callKey = -1215772593
    }

    fun bindingName(): String {
        val packedPositionForChild: Long = ExpandableListView.getPackedPositionForChild(0, 0)
        val result = arrayOfNulls<Any>(1)
        decodeString(Color.rgb(0, 0, 0) + 16777421, charArrayOf(), 7 - TextUtils.getCapsMode("", 0, 0), 2 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1), true, result)
        val interned: String = (result[0] as String).intern()
        return interned
    }

    fun bindingSignature(): String {
        val result = arrayOfNulls<Any>(1)
        decodeString(197 - KeyEvent.normalizeMetaState(0), charArrayOf(), 136 - TextUtils.getCapsMode("", 0, 0), TextUtils.indexOf("", '0', 0, 0) + 126, false, result)
        val interned: String = (result[0] as String).intern()
        return interned
    }

    private fun decodeAsciiString(sourceLength: Int, chunkLength: Short, outputLength: Int): String {
        var length: Int = outputLength + 98
        val size: Int = (chunkLength * 4) + 1
        var index: Int = 4 - (sourceLength * 3)
        val decodeTable: ByteArray? = this.decodeTable
        val data = ByteArray(size)
        var predicate = 0
        if (decodeTable == null) {
            val next: Int = index + 1
            length = index - length
            index = next
        }
        while (true) {
            data[predicate] = length.toByte()
            predicate += 1
            if (predicate == size) {
                return String(data, Charsets.ISO_8859_1)
            }
            val b: Byte = decodeTable!![index]
            index += 1
            length -= b
        }
    }

    // Shifts and mixes each char, then optionally rotates and reverses them; the result goes to data[0].
    private fun decodeString(decodeSeed: Int, source: CharArray, roundCount: Int, shiftSize: Int, shouldReverse: Boolean, data: Array<Any?>) {
        val state = CipherState()
        var decoded = CharArray(roundCount)
        state.index = 0
        while (state.index < roundCount) {
            state.currentChar = source[state.index]
            decoded[state.index] = (decodeSeed + state.currentChar.code).toChar()
            val position: Int = state.index
            val value: Char = decoded[position]
            val mixed: Char = try {
                var returnValue: Any? = MethodLookup.cachedMethod(590080652)
                if (returnValue == null) {
                    val zero: Byte = 0
                    returnValue = MethodLookup.lookupMethod(AndroidCharacter.getMirror('0').code + 400, 6 - View.resolveSizeAndState(0, 0, 0), (59491 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), -1656254702, false, decodeAsciiString(zero.toInt(), zero.toShort(), zero + 1), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (returnValue as Method).invoke(null, value.code, callKey) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = mixed
            try {
                var returnValue: Any? = MethodLookup.cachedMethod(-490233314)
                if (returnValue == null) {
                    val complexToFraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val zero: Byte = 0
                    returnValue = MethodLookup.lookupMethod(508 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), android.os.Process.getGidForName("") + 4, (22441 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(), 1554761600, false, decodeAsciiString(zero.toInt(), zero.toShort(), zero.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                // The looked-up method receives the state twice; the loop relies on it to move the index on.
                (returnValue as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        if (shiftSize > 0) {
            state.rotation = shiftSize
            val copy = CharArray(roundCount)
            System.arraycopy(decoded, 0, copy, 0, roundCount)
            System.arraycopy(copy, 0, decoded, roundCount - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, roundCount - state.rotation)
        }
        if (shouldReverse) {
            val reversed = CharArray(roundCount)
            state.index = 0
            while (state.index < roundCount) {
                reversed[state.index] = decoded[roundCount - state.index - 1]
                try {
                    var returnValue: Any? = MethodLookup.cachedMethod(-490233314)
                    if (returnValue == null) {
                        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                        val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                        val zero: Byte = 0
                        returnValue = MethodLookup.lookupMethod(TextUtils.getOffsetBefore("", 0) + 508, (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2, (22442 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(), 1554761600, false, decodeAsciiString(zero.toInt(), zero.toShort(), zero.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (returnValue as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = reversed
        }
        data[0] = String(decoded)
    }
}
