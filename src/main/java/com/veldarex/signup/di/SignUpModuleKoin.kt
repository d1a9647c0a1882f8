package com.veldarex.signup.di

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import com.veldarex.signup.data.repo.FakeSignUpRepoImpl
import com.veldarex.signup.data.repo.SignUpRepo
import com.veldarex.signup.data.repo.SignUpRepoImpl
import com.veldarex.signup.presentation.createusername.SignUpECCreateUserNameViewModel
import com.veldarex.signup.presentation.inputcnic.SignUpECInputCNICViewModel
import com.veldarex.signup.presentation.mobilenumber.SignUpECInputMobileViewModel
import com.veldarex.signup.presentation.setuppassword.SignUpECSetUpPasswordViewModel
import java.lang.reflect.Method
import kotlin.math.sign
import org.koin.core.module.Module
import org.koin.dsl.module
import app.reflect.IntArrayUtils
import runtime.MethodLookup

private val encodedBytes = byteArrayOf()
private val keyWords = intArrayOf()

/**
 * Koin DI module for the signup feature.
 *
 * Provides:
 * - [SignUpRepo] as singleton → [SignUpRepoImpl]
 * - [SignUpECCreateUserNameViewModel] as factory (new instance per injection)
 * - [SignUpECInputCNICViewModel] as factory
 * - [SignUpECInputMobileViewModel] as factory
 * - [SignUpECSetUpPasswordViewModel] as factory
 */
val signUpModuleKoin: Module = module {

    // SignUpRepo - singleton
    single<SignUpRepo> { SignUpRepoImpl() }

    // SignUpECCreateUserNameViewModel - factory, new instance per injection
    factory {
        // Both constructor arguments are resolved by type from the Koin graph at injection time,
        // and any SignUpRepo among them is the single SignUpRepoImpl declared above.
        SignUpECCreateUserNameViewModel(
            get(),
            get()
        )
    }

    // SignUpECInputCNICViewModel - factory, new instance per injection
    factory {
        // Takes no dependencies, so each injection returns a new instance with nothing resolved
        // from the graph.
        SignUpECInputCNICViewModel()
    }

    // SignUpECInputMobileViewModel - factory, new instance per injection
    factory {
        SignUpECInputMobileViewModel(
            get(),
            get()
        )
    }

    // SignUpECSetUpPasswordViewModel - factory, new instance per injection
    factory {
        SignUpECSetUpPasswordViewModel(
            get(),
            get()
        )
    }
}

/**
 * Test Koin module for signup feature.
 *
 * Uses [FakeSignUpRepoImpl] and provides a [SavedStateHandle] singleton.
 */
val signUpTestModuleKoin: Module = module {

    // SignUpRepo - fake singleton for tests
    single<SignUpRepo> { FakeSignUpRepoImpl() }

    // SavedStateHandle with three entries mapped to empty values
    single {
        // Each key is produced by the array-based invokeString, which returns through element 0 of
        // a one-slot holder array instead of a return value, so a holder is created per key.
        val firstHolder = arrayOfNulls<Any>(1)
        // Long.sign is -1, 0 or 1, so the length requested is 6, 5 or 4; with a positive elapsed
        // CPU time it is 4.
        invokeString(5 - Process.getElapsedCpuTime().sign, intArrayOf(-526838433, 1923597677), firstHolder)
        val first = (firstHolder[0] as String).intern() to ""
        val secondHolder = arrayOfNulls<Any>(1)
        // TextUtils.getTrimmedLength of an empty string is 0, so 6 characters of the decoded
        // output are kept.
        invokeString(TextUtils.getTrimmedLength("") + 6, intArrayOf(), secondHolder)
        val second = (secondHolder[0] as String).intern() to ""
        val thirdHolder = arrayOfNulls<Any>(1)
        // MeasureSpec.getSize(0) is 0, so 8 characters are kept.
        invokeString(8 - View.MeasureSpec.getSize(0), intArrayOf(), thirdHolder)
        // Because the handle is declared with single, every view model in a test Koin context
        // shares this one handle and its three entries.
        SavedStateHandle(
            mapOf(
                first,
                second,
                (thirdHolder[0] as String).intern() to ""
            )
        )
    }

    // SignUpECCreateUserNameViewModel - uses fake repo
    factory {
        // In this module, get() resolves SignUpRepo to the fake singleton and can resolve the
        // SavedStateHandle declared above.
        SignUpECCreateUserNameViewModel(
            get(),
            get()
        )
    }

    // SignUpECInputCNICViewModel
    factory {
        SignUpECInputCNICViewModel()
    }

    // SignUpECInputMobileViewModel - uses fake repo
    factory {
        SignUpECInputMobileViewModel(
            get(),
            get()
        )
    }

    // SignUpECSetUpPasswordViewModel - uses fake repo
    factory {
        SignUpECSetUpPasswordViewModel(
            get(),
            get()
        )
    }
}

// Builds a reflective method name from encodedBytes.
private fun invokeString(offset: Int, length: Byte, base: Int): String {
    // The result holds 1 - 2*length bytes, so the length argument must be 0 or negative. The first
    // byte is 101 - base, and each later byte adds the next encodedBytes entry to the running
    // value.
    val doubled = length * 2
    var rolling = 101 - base
    var position = 3 - offset * 4
    val result = ByteArray(1 - doubled)
    val segmentBoundary = 0 - doubled
    var outPos = 0
    while (true) {
        result[outPos] = rolling.toByte()
        val nextPos = outPos + 1
        // The loop writes before it checks, so it fills indices 0 through segmentBoundary, which
        // is the whole array. With length 0 it returns a one-byte string, 101 - base, without
        // reading encodedBytes.
        if (outPos == segmentBoundary) {
            return String(result, Charsets.ISO_8859_1)
        }
        // Reading starts at index 4 - 4*offset because position is advanced before each read.
        position++
        rolling += encodedBytes[position]
        outPos = nextPos
    }
}

private fun transformWord(value: Int): Int {
    return try {
        // The Method is looked up in a cache by a fixed id and is only built through createMethod
        // when the cache has none.
        var method = MethodLookup.findCached(-642622809)
        if (method == null) {
            method = MethodLookup.createMethod(
                510 - MotionEvent.axisFromString(""),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                (37198 - View.combineMeasuredStates(0, 0)).toChar(),
                1742618425,
                false,
                invokeString(0, 0, 1),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, value) as Int
    } catch (e: Throwable) {
        // Reflection wraps an exception thrown by the invoked method in an
        // InvocationTargetException, so its cause is rethrown to keep the real exception visible
        // to callers.
        throw e.cause ?: e
    }
}

/**
 * Calls a one-off static method reflectively with the keys object passed in three argument slots
 * and the round value in the second. It returns the new right half for a round of the block loop
 * below.
 */
private fun mixRound(keys: IntArrayUtils, value: Int): Int {
    return try {
        var method = MethodLookup.findCached(1115630962)
        if (method == null) {
            method = MethodLookup.createMethod(
                535 - (Process.myPid() shr 22),
                2 - ExpandableListView.getPackedPositionChild(0L),
                TextUtils.getOffsetAfter("", 0).toChar(),
                -65845012,
                false,
                invokeString(0, 0, 0),
                arrayOf<Class<*>>(
                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java
                )
            )
        }
        (method as Method).invoke(null, keys, value, keys, keys) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Resolved and invoked like transformWord. It takes only the keys object, so it can only affect
 * the loop through the state it changes on keys, such as keys.index.
 */
private fun advanceIndex(keys: IntArrayUtils) {
    try {
        var method = MethodLookup.findCached(-286704317)
        if (method == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            method = MethodLookup.createMethod(
                (Process.myTid() shr 22) + 24,
                6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                (10248 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                1350916317,
                false,
                "",
                arrayOf<Class<*>>(
                    Any::class.java, Any::class.java
                )
            )
        }
        (method as Method).invoke(null, keys, keys)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Decodes the given blocks and stores the first `length` characters in holder[0].
private fun invokeString(
    length: Int,
    blocks: IntArray,
    holder: Array<Any?>
) {
    val keys = IntArrayUtils()
    val out = CharArray(4)
    val result = CharArray(blocks.size * 2)
    // Each keyWords entry goes through transformWord. The schedule used by the rounds is a copy of
    // a second, separate pass over keyWords.
    val schedule1 = IntArray(keyWords.size) { transformWord(keyWords[it]) }
    val schedule = IntArray(schedule1.size)
    val schedule2 = IntArray(keyWords.size) { transformWord(keyWords[it]) }
    System.arraycopy(schedule2, 0, schedule, 0, schedule.size)
    keys.index = 0
    while (keys.index < blocks.size) {
        // Each step reads two ints, blocks[index] and blocks[index + 1]. Splitting them into
        // 16-bit chars and joining them again gives left = blocks[index] and right = blocks[index
        // + 1].
        out[0] = (blocks[keys.index] shr 16).toChar()
        out[1] = blocks[keys.index].toChar()
        out[2] = (blocks[keys.index + 1] shr 16).toChar()
        out[3] = blocks[keys.index + 1].toChar()
        keys.left = (out[0].code shl 16) + out[1].code
        keys.right = (out[2].code shl 16) + out[3].code
        // expandKey runs on schedule before the rounds and again after each block, so any change
        // it makes carries into the next block.
        IntArrayUtils.expandKey(schedule)
        // In each of the 16 rounds, left is XORed with schedule[round] and transformed, then mixed
        // into the new right half, while the old right becomes the new left.
        for (round in 0 until 16) {
            keys.left = keys.left xor schedule[round]
            val transformed = IntArrayUtils.transform(keys.left)
            val mixed = mixRound(keys, transformed)
            keys.left = keys.right
            keys.right = mixed
        }
        // This swap cancels the exchange made by the last round before the two final XORs with
        // schedule[16] and schedule[17], so schedule needs at least 18 entries.
        val swap = keys.left
        keys.left = keys.right
        keys.right = swap
        keys.right = keys.right xor schedule[16]
        keys.left = keys.left xor schedule[17]
        out[0] = (keys.left ushr 16).toChar()
        out[1] = keys.left.toChar()
        out[2] = (keys.right ushr 16).toChar()
        out[3] = keys.right.toChar()
        IntArrayUtils.expandKey(schedule)
        // The four 16-bit chars are written from offset index*2, so each input int yields two
        // output chars.
        result[keys.index * 2] = out[0]
        result[keys.index * 2 + 1] = out[1]
        result[keys.index * 2 + 2] = out[2]
        result[keys.index * 2 + 3] = out[3]
        advanceIndex(keys)
    }
    // Only the first length chars are kept, and length must not exceed blocks.size * 2 or the
    // String constructor throws.
    holder[0] = String(result, 0, length)
}
