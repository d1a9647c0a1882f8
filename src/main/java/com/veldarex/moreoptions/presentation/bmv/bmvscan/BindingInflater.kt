/*
 * Supplies a function-reference object that inflates DialogBmvScanBinding from a LayoutInflater,
 * an optional parent and an attach flag. The reference's name and signature strings are built when
 * the object is initialised, by referenceName and referenceSignature, and both pass character
 * arrays through decrypt. decrypt works through the data one character at a time. For each
 * character it calls four methods fetched through MethodLookup, which read and update a shared
 * CharIntHolder, and it XORs the data character with the current key character and the constants
 * below. buildName supplies the lookup names for three of those four methods from NAME_DATA.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.reflect.CharIntHolder
import reflect.MethodLookup

import com.veldarex.moreoptions.databinding.DialogBmvScanBinding

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Mixing constants used only at the end of each decrypt step; each one is XORed with KEY_MASK
 * before it is combined with the data character.
 */
private const val KEY_LONG = 1298257905920358852L
private const val KEY_INT = -1873447299
private const val KEY_CHAR = '\u767d'
private const val KEY_MASK = 0x44faa26c9055767dL

private val NAME_DATA = byteArrayOf()

/**
 * Arity 3 matches the three parameters of invoke; the superclass also receives the owner class,
 * the computed name and signature, and a flag value of 0.
 */
internal object BindingInflater : FunctionReferenceImpl(
    3,
    DialogBmvScanBinding::class.java,
    referenceName(),
    referenceSignature(),
    0
), (LayoutInflater, ViewGroup?, Boolean) -> Any? {
    // The return type narrows Any? to DialogBmvScanBinding, so callers that hold the concrete type
    // get the binding without a cast.
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogBmvScanBinding {
        return DialogBmvScanBinding.inflate(inflater, parent, attachToParent)
    }
}

/**
 * The shift passed to decrypt is 1605717268 minus the sign of AudioTrack.getMaxVolume(), so a
 * positive maximum volume gives 1605717267; the result is interned so equal strings share one
 * instance.
 */
private fun referenceName(): String {
    val maxVolume = AudioTrack.getMaxVolume()
    return decrypt(
        charArrayOf(),
        charArrayOf(),
        Gravity.getAbsoluteGravity(0, 0).toChar(),
        1605717268 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
        charArrayOf()
    ).intern()
}

/**
 * The seed is the double-tap timeout shifted right by 16 bits and the shift is the touch slop
 * shifted right by 8 bits, so both are 0 whenever those values are below 65536 and 256.
 */
private fun referenceSignature(): String {
    return decrypt(
        charArrayOf(),
        charArrayOf(),
        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
        ViewConfiguration.getTouchSlop() shr 8,
        charArrayOf()
    ).intern()
}

// Decodes an encrypted string; the per-character steps are resolved reflectively at runtime.
private fun decrypt(key: CharArray, data: CharArray, seed: Char, shift: Int, table: CharArray): String {
    // holder carries the loop index and a character value between the reflective calls; those
    // methods take it as their argument and may change its fields.
    val holder = CharIntHolder()
    // The key and table are copied so the caller's arrays stay unchanged while keyCopy and
    // tableCopy are rewritten on every step.
    val keyCopy = key.copyOf()
    val tableCopy = table.copyOf()
    // Before the loop, only the first key character is mixed with the seed and only the third
    // table character is offset by the shift.
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + shift).toChar()
    val result = CharArray(data.size)
    holder.index = 0
    while (holder.index < data.size) {
        // Each reflective method is taken from the MethodLookup cache by its id and loaded on a
        // miss; a failure is rethrown as its cause, so the underlying error surfaces instead of
        // the reflection wrapper.
        val firstIndex = try {
            var method: Any? = MethodLookup.cached(-616750766)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = MethodLookup.load(
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 362,
                    TextUtils.getTrimmedLength("") + 6,
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 48927).toChar(),
                    1699824844,
                    false,
                    buildName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val secondIndex = try {
            var method: Any? = MethodLookup.cached(-2127209001)
            if (method == null) {
                method = MethodLookup.load(
                    TextUtils.lastIndexOf("", '0', 0) + 61,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                    (ExpandableListView.getPackedPositionChild(0L) + 43250).toChar(),
                    1062811721,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key character at index mod 4 is multiplied by 32718 and passed, together with a
        // table character, to the third method, which also receives holder and may update its
        // value.
        val mixed = keyCopy[holder.index % 4].code * 32718
        val tableChar = tableCopy[firstIndex]
        try {
            var method: Any? = MethodLookup.cached(1900689338)
            if (method == null) {
                method = MethodLookup.load(
                    Process.getGidForName("") + 375,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 58976).toChar(),
                    -819572188,
                    false,
                    buildName(0, 0 or 0xe, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, holder, mixed, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val secondMixed = keyCopy[secondIndex].code * 32718
        val secondTableChar = tableCopy[firstIndex]
        val newChar = try {
            var method: Any? = MethodLookup.cached(622277679)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                method = MethodLookup.load(
                    449 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    6 - ExpandableListView.getPackedPositionGroup(0L),
                    (59491 - KeyEvent.normalizeMetaState(0)).toChar(),
                    -1686416975,
                    false,
                    buildName(0, 0 or 0xd, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, secondMixed, secondTableChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // newChar replaces the table entry at secondIndex, and the holder's value becomes the key
        // character there, so later iterations see the updated table and key.
        tableCopy[secondIndex] = newChar
        keyCopy[secondIndex] = holder.value
        val position = holder.index
        // The output character is the data character XORed with that key character and with
        // KEY_LONG, KEY_INT and KEY_CHAR, each first XORed with KEY_MASK; the final toInt and
        // toChar keep only the low 16 bits.
        val mixedValue = data[holder.index].code.toLong() xor keyCopy[secondIndex].code.toLong() xor
            (KEY_LONG xor KEY_MASK)
        result[position] = ((KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor mixedValue xor
            (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        holder.index++
    }
    return String(result)
}

// Builds a lookup name from running sums over NAME_DATA, one byte per character.
private fun buildName(offset: Int, base: Int, length: Int): String {
    // position starts at 4 - 2*offset and current at 122 - 4*base, so offset 0 and base 0 give
    // index 4 and value 122; count is 4*length, which makes the output 4*length+1 characters long.
    var position = 4 - offset * 2
    var current = 122 - base * 4
    val count = length * 4
    val bytes = ByteArray(count + 1)
    var index = 0
    bytes[index] = current.toByte()
    // Each later byte is the running sum of current plus the next NAME_DATA byte, truncated to a
    // byte; the final mapping masks with 0xff so every char falls in 0..255.
    while (index != count) {
        current += NAME_DATA[position]
        position++
        index++
        bytes[index] = current.toByte()
    }
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
}
