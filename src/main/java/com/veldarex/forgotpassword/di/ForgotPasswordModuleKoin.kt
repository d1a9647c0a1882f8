/*
 * Declares two Koin modules that wire the forgot-password screens. Each module keeps one
 * credentials repository per container and builds a fresh view model on every request, resolving
 * constructor arguments by type with get(). The test module swaps in a fake repository and
 * registers a SavedStateHandle whose single key comes from decodeString. decodeString maps a
 * character table through methods resolved by reflection, then slices, masks, rotates, reverses
 * and shifts the characters. methodName builds the names passed to those lookups from a byte
 * table.
 */
package com.veldarex.forgotpassword.di

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle

import com.veldarex.forgotpassword.data.model.ForgotPasswordModel
import com.veldarex.forgotpassword.data.repo.FakeForgotRepoImpl
import com.veldarex.forgotpassword.data.repo.ForgotCredRepo
import com.veldarex.forgotpassword.data.repo.ForgotRepoImpl
import com.veldarex.forgotpassword.presentation.conactverification.ContactVerificationViewModel
import com.veldarex.forgotpassword.presentation.resetpassword.ResetPasswordViewModel
import com.veldarex.forgotpassword.presentation.setusername.SetUsernameViewModel
import com.veldarex.forgotpassword.presentation.verifyaccount.VerifyAccountViewModel
import com.veldarex.forgotpassword.presentation.viewusername.ViewUserViewModel

import java.lang.reflect.Method

import app.reflect.MethodLookup
import app.reflect.IntHolder2

import org.koin.dsl.module

// Encoded character table used by decodeString
private var encodedChars: CharArray? = charArrayOf()

// Byte table used by methodName
private val methodNameBytes: ByteArray = byteArrayOf()

/**
 * single keeps one repository for the whole container, so every view model asking for
 * ForgotCredRepo shares it, while factory builds a new view model on each request.
 */
val forgotPasswordModuleKoin = module {

    // ForgotRepoImpl is used as a value rather than constructed, so the same instance is handed
    // out each time.
    single<ForgotCredRepo> { ForgotRepoImpl }

    factory { ContactVerificationViewModel() }
    // Both arguments are resolved by type from the definitions in scope, and resolution fails at
    // request time if no definition matches.
    factory { VerifyAccountViewModel(get(), get() ) }
    factory { ResetPasswordViewModel(get()) }
    factory { SetUsernameViewModel(get()) }
    factory { ViewUserViewModel(get()) }

}

/**
 * Mirrors the main module but supplies a fake repository and a prebuilt SavedStateHandle.
 */
val forgotPasswordTestModuleKoin = module {

    // Built once per container, with one entry mapping the decoded key to a model holding two
    // empty strings and -1.
    single<SavedStateHandle> {
        val params = intArrayOf()
        val mask = byteArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        // decodeString returns nothing and writes the String into decoded[0], which the cast below
        // relies on.
        decodeString(params, mask, true, decoded)
        SavedStateHandle(
            mapOf(
                (decoded[0] as String).intern() to ForgotPasswordModel(
                    "",
                    "",
                    -1
                )
            )
        )
    }

    // Replaces the real repository, so every view model in this module receives the fake.
    single<ForgotCredRepo> { FakeForgotRepoImpl() }

    factory { ContactVerificationViewModel() }
    factory { VerifyAccountViewModel(get(), get() ) }
    factory { ResetPasswordViewModel(get()) }
    factory { SetUsernameViewModel(get()) }
    factory { ViewUserViewModel(get()) }

}

/**
 * Decodes a string from [encodedChars]: params holds offset, length, shift and rotation.
 * The result is written to out[0].
 */
private fun decodeString(params: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
    // state is the shared loop counter: the mask loop advances it only through a reflective call,
    // while the reverse and shift loops increment it directly.
    val state = IntHolder2()
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    // When the table is non-null, each character is first mapped through a resolved one-int
    // method, and the slice below is then taken from the mapped copy.
    var source: CharArray? = encodedChars
    val chars = source
    if (chars != null) {
        val mapped = CharArray(chars.size)
        var i = 0
        while (i < chars.size) {
            try {
                // The cache is tried first, so resolution runs only when it returns null; the
                // Method is invoked statically with a null receiver.
                var method: Any? = MethodLookup.getCached(848394456)
                if (method == null) {
                    method = MethodLookup.resolve(
                        78 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                        (10756 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                        -1929568954,
                        false,
                        methodName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                mapped[i] = (method as Method).invoke(null, chars[i].code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause surfaces the original exception, and the caught one is rethrown when it
                // has no cause.
                throw e.cause ?: e
            }
            i++
        }
        source = mapped
    }
    var result = CharArray(length)
    // Copies length characters starting at offset; if offset plus length exceeds the source size,
    // arraycopy throws IndexOutOfBoundsException.
    System.arraycopy(source, offset, result, 0, length)
    // A null mask skips this stage. Otherwise mask[i] == 1 selects one two-int transform and any
    // other value selects the other. Each transform receives the current character and the
    // previous output character, which starts as the zero character.
    if (mask != null) {
        val masked = CharArray(length)
        state.value = 0
        var previous = '\u0000'
        while (state.value < length) {
            val index = state.value
            val current = result[state.value]
            if (mask[state.value] == 1.toByte()) {
                try {
                    var method: Any? = MethodLookup.getCached(-712647920)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 484,
                            6 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            (33511 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1810480782,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    masked[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                try {
                    var method: Any? = MethodLookup.getCached(2099920266)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            72 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                            TextUtils.getTrimmedLength("") + 6,
                            (18001 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    masked[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Chaining uses the transformed value, not the input character.
            previous = masked[state.value]
            // Advances state.value
            try {
                // The loop condition depends on this call changing state.value, because nothing
                // else in the loop changes it.
                var method: Any? = MethodLookup.getCached(541561906)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MethodLookup.resolve(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 460,
                        5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (Color.red(0) + 54379).toChar(),
                        -1641287252,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = masked
    }
    // Rotates left by rotation: with length 5 and rotation 2, split is 3, so abcde becomes cdeab.
    // rotation must not exceed length.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, result, split, rotation)
        System.arraycopy(copy, rotation, result, 0, split)
    }
    // Reversal runs after rotation, so abcde rotated by 2 and then reversed gives baedc.
    if (reverse) {
        val reversed = CharArray(length)
        state.value = 0
        while (state.value < length) {
            reversed[state.value] = result[length - state.value - 1]
            state.value++
        }
        result = reversed
    }
    // Subtracts shift from every character code, so a shift of 3 turns d into a; params[2] is the
    // same value as shift.
    if (shift > 0) {
        state.value = 0
        while (state.value < length) {
            result[state.value] = result[state.value] - params[2]
            state.value++
        }
    }
    // The result is passed back through out[0] instead of a return value.
    out[0] = String(result)
}

/** Builds a method name from [methodNameBytes]. */
private fun methodName(seed: Byte, index: Int, start: Int): String {
    // The first byte is 102 plus twice start, and each later byte adds the next table entry to the
    // running value, reading from index*3+4 onward.
    var value = start * 2 + 102
    val source: ByteArray? = methodNameBytes
    val skip = seed * 2
    var position = index * 3 + 4
    // With seed 0 the array holds one byte and last is 0, so the loop writes that byte and returns
    // without reading the table. Every call in this file passes seed 0.
    val result = ByteArray(1 - skip)
    val last = 0 - skip
    var i: Int
    // The null branch only adds position to value and advances position by one before the loop.
    if (source == null) {
        var next = position
        next++
        i = 0
        value = position + value
        position = next
    } else {
        i = 0
    }
    while (true) {
        result[i] = value.toByte()
        if (i == last) {
            // The String(bytes, hibyte) constructor gives each character a zero high byte and
            // takes its low byte from the array.
            return java.lang.String(result, 0).toString()
        }
        i++
        val b = source!![position]
        position++
        value = b + value
    }
}
