/*
 * Converts the single MTagDetailModel argument to and from a Bundle or a SavedStateHandle,
 * implementing NavArgs. toBundle and toSavedStateHandle store payModel under a key produced by
 * Decoder.ARGS. fromBundle and fromSavedStateHandle read it back through Decoder.ARGS_COMPANION
 * and throw when the key is absent or holds null. Reflection on the model's class decides whether
 * it is stored as Parcelable or Serializable. Every key and message is rebuilt by a decodeString
 * call each time and then interned, and Decoder builds that text by passing chars through helper
 * methods found via MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * payModel is the only property, so equality, hashing and the round trip through a Bundle or
 * SavedStateHandle depend on it alone.
 */
data class MTagConfirmDetailsFragmentArgs(
    val payModel: MTagDetailModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model implementing both interfaces is stored as
        // Parcelable, and each cast matches the branch that was taken.
        if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
            result.putParcelable(Decoder.ARGS.decodeString(ViewConfiguration.getEdgeSlop() shr 16, (KeyEvent.getMaxKeyCode() shr 16).toChar(), 9 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern(), payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
            result.putSerializable(Decoder.ARGS.decodeString(ExpandableListView.getPackedPositionChild(0L) + 1, TextUtils.indexOf("", "").toChar(), 9 + PointF.length(0.0F, 0.0F).compareTo(0.0F)).intern(), payModel as Serializable)
        } else {
            // Reached only when the model implements neither interface; the message is the model's
            // class name followed by decoded text.
            throw UnsupportedOperationException(MTagDetailModel::class.java.name + Decoder.ARGS.decodeString(8 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), (ViewConfiguration.getScrollFriction().compareTo(0.0F) + 61274).toChar(), 62 - (KeyEvent.getMaxKeyCode() shr 16)).intern())
        }
        return result
    }

    /**
     * Both casts below are compiled although only the branch matching the model's type runs, so
     * the cast warning is suppressed for the whole method.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
            result.set(Decoder.ARGS.decodeString(ExpandableListView.getPackedPositionChild(0L) + 1, View.resolveSizeAndState(0, 0, 0).toChar(), 8 - TextUtils.indexOf("", '0', 0, 0)).intern(), payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
            result.set(Decoder.ARGS.decodeString(View.combineMeasuredStates(0, 0), Drawable.resolveOpacity(0, 0).toChar(), 9 + View.combineMeasuredStates(0, 0)).intern(), payModel as Serializable)
        } else {
            throw UnsupportedOperationException(MTagDetailModel::class.java.name + Decoder.ARGS.decodeString(9 - View.combineMeasuredStates(0, 0), (61274 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 61 - TextUtils.indexOf("", '0', 0)).intern())
        }
        return result
    }

    override fun toString(): String {
        // The decoded prefix and suffix surround payModel, so the model's own toString supplies
        // the middle of the result.
        return Decoder.ARGS.decodeString(70 - ExpandableListView.getPackedPositionChild(0L), ExpandableListView.getPackedPositionType(0L).toChar(), ImageFormat.getBitsPerPixel(0) + 41).intern() + payModel + Decoder.ARGS.decodeString(110 + SystemClock.uptimeMillis().compareTo(0L), (60408 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), 1 - ((Process.getThreadPriority(0) + 20) shr 6)).intern()
    }

    /**
     * Uses the same single property as equals, so args that are equal always have equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return payModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MTagConfirmDetailsFragmentArgs) return false

        if (payModel != other.payModel) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MTagConfirmDetailsFragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal the model's
            // class in the bundle.get call below.
            bundle.classLoader = MTagConfirmDetailsFragmentArgs::class.java.classLoader
            // When the key is missing, the else branch throws IllegalArgumentException instead of
            // returning a default.
            if (bundle.containsKey(Decoder.ARGS_COMPANION.decodeString(KeyEvent.keyCodeFromString(""), (50874 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(), 10 + MotionEvent.axisFromString("")).intern())) {
                val payModel: MTagDetailModel?
                if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java) || Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                    // bundle.get returns an untyped value, and casting to the nullable type lets a
                    // stored null through so that the check below reports it.
                    payModel = bundle.get(Decoder.ARGS_COMPANION.decodeString(TextUtils.getTrimmedLength(""), (50874 - View.MeasureSpec.getSize(0)).toChar(), 9 + (KeyEvent.getMaxKeyCode() shr 16)).intern()) as MTagDetailModel?
                } else {
                    throw UnsupportedOperationException(MTagDetailModel::class.java.name + Decoder.ARGS_COMPANION.decodeString(9 + View.combineMeasuredStates(0, 0), (29812 + TextUtils.lastIndexOf("", '0')).toChar(), 62 + ExpandableListView.getPackedPositionType(0L)).intern())
                }
                // A key that is present but holds null still fails, because the constructor
                // requires a non-null payModel.
                if (payModel == null) {
                    throw IllegalArgumentException(Decoder.ARGS_COMPANION.decodeString(70 + SystemClock.elapsedRealtime().compareTo(0L), (45186 - ExpandableListView.getPackedPositionType(0L)).toChar(), 70 - TextUtils.indexOf("", '0', 0)).intern())
                }
                return MTagConfirmDetailsFragmentArgs(payModel)
            } else {
                throw IllegalArgumentException(Decoder.ARGS_COMPANION.decodeString(142 - (ViewConfiguration.getWindowTouchSlop() shr 8), (1 + TextUtils.indexOf("", '0', 0, 0)).toChar(), 82 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern())
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MTagConfirmDetailsFragmentArgs {
            // Applies the same checks as fromBundle: an absent key and a stored null both throw
            // IllegalArgumentException, and a model that is neither Parcelable nor Serializable
            // throws UnsupportedOperationException.
            if (savedStateHandle.contains(Decoder.ARGS_COMPANION.decodeString(-1 - ImageFormat.getBitsPerPixel(0), (50874 - View.MeasureSpec.getSize(0)).toChar(), 9 + (ViewConfiguration.getLongPressTimeout() shr 16)).intern())) {
                val payModel: MTagDetailModel?
                if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java) || Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                    payModel = savedStateHandle.get<MTagDetailModel?>(Decoder.ARGS_COMPANION.decodeString(View.MeasureSpec.getSize(0), (50874 + ExpandableListView.getPackedPositionType(0L)).toChar(), 9 - TextUtils.getOffsetBefore("", 0)).intern())
                } else {
                    throw UnsupportedOperationException(MTagDetailModel::class.java.name + Decoder.ARGS_COMPANION.decodeString(9 + (ViewConfiguration.getMaximumFlingVelocity() shr 16), (29812 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(), 63 + TextUtils.indexOf("", '0', 0, 0)).intern())
                }
                if (payModel == null) {
                    throw IllegalArgumentException(Decoder.ARGS_COMPANION.decodeString(224 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 70 + View.combineMeasuredStates(0, 0)).intern())
                }
                return MTagConfirmDetailsFragmentArgs(payModel)
            } else {
                throw IllegalArgumentException(Decoder.ARGS_COMPANION.decodeString(142 + TextUtils.getTrimmedLength(""), (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(), 83 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern())
            }
        }
    }

}

// Decodes the protected strings; each table/seed pair belongs to one class.
private enum class Decoder(private val charTable: CharArray, private val frameSeed: Long) {

    /**
     * frameSeed is passed to the second helper at every position, so ARGS and ARGS_COMPANION can
     * yield different text for the same arguments.
     */
    ARGS(charArrayOf(), -5973863525566855987L),
    ARGS_COMPANION(charArrayOf(), 7697593342672284790L);

    companion object {
        /**
         * All constants share this array, and only decodeText reads it.
         */
        val encodedData = byteArrayOf()
    }

    /**
     * Runs in two passes: the first maps each char of charTable[firstFrame until firstFrame +
     * sizeFrame] to a Long through two helpers, and the second narrows those Longs to chars. For
     * example, firstFrame 2 with sizeFrame 3 reads charTable[2], charTable[3] and charTable[4].
     */
    fun decodeString(firstFrame: Int, threePair: Char, sizeFrame: Int): String {
        val index = IntHolder()
        // A negative sizeFrame fails here, and firstFrame + sizeFrame beyond charTable's length
        // fails at the charTable index below.
        val parametersFrame = LongArray(sizeFrame)
        val resultBuffer = CharArray(sizeFrame)
        index.value = 0
        while (true) {
            if (index.value >= sizeFrame) {
                break
            }
            val position = index.value
            // The first helper takes the char code as an Int, and its result is cast to Long
            // before being passed on.
            val charCode = callHelper(-723015336, {
                MethodLookup.loadMethod(112, 6, '\u0000', 1787546822, false, decodeText(0, 0, 2), arrayOf<Class<*>>(Integer.TYPE))
            }, charTable[firstFrame + position].code) as Long
            // The second helper combines that value with the position, this constant's frameSeed
            // and threePair's code.
            parametersFrame[position] = callHelper(-1106379734, {
                MethodLookup.loadMethod(535, 3, '\u0000', 6396340, false, decodeText(0, 0, 1), arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
            }, charCode, position.toLong(), frameSeed, threePair.code) as Long
            advance(index)
        }
        index.value = 0
        while (true) {
            if (index.value >= sizeFrame) {
                break
            }
            // toInt().toChar() keeps only the low 16 bits of each Long.
            resultBuffer[index.value] = parametersFrame[index.value].toInt().toChar()
            advance(index)
        }
        return String(resultBuffer)
    }

    // The index is moved forward by an external helper, not by plain arithmetic.
    private fun advance(index: IntHolder) {
        callHelper(-1087935850, {
            MethodLookup.loadMethod(414, 10, '\u0000', 21696264, false, decodeText(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }, index, index)
    }

    // Looks up a cached helper method (loading it on first use) and invokes it statically;
    // a failure is rethrown as its cause when there is one.
    private fun callHelper(id: Int, loader: () -> Any?, vararg args: Any?): Any? {
        try {
            // The loader lambda runs only when no method is cached under this id.
            val method = MethodLookup.cachedMethod(id) ?: loader()
            // The method is invoked with a null receiver, so it must be static.
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    fun decodeText(startData: Int, byteSize: Short, frameSkip: Int): String {
        // The size is 1 - 2 * byteSize, so byteSize -1 gives 3 bytes, byteSize 0 gives 1 byte, and
        // any positive byteSize makes the array allocation throw.
        val arraySize = 1 - byteSize * 2
        val buffArray = ByteArray(arraySize)
        var lineCounter = 0
        var alignment = 109 - frameSkip * 2
        // Reading starts at startData * 4 + 4, so startData 1 begins at encodedData[8].
        var blockIndex = startData * 4 + 4
        while (true) {
            // The first byte is 109 - 2 * frameSkip, and each later byte equals the previous one
            // minus the next encodedData byte.
            buffArray[lineCounter++] = alignment.toByte()
            // The check comes before the subtraction, so with a size of 1 the loop exits without
            // reading encodedData.
            if (lineCounter == arraySize) {
                break
            }
            alignment -= encodedData[blockIndex++]
        }
        // ISO-8859-1 maps each byte to exactly one char, turning negative bytes into codes 128 to
        // 255.
        return buffArray.toString(Charsets.ISO_8859_1)
    }
}
