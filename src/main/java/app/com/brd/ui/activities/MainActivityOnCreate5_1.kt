/*
 * Handles each MainActivitySharedViewModel event for MainActivity as a two-argument suspend
 * lambda. create makes a new instance holding the event, the typed invoke runs that instance
 * through invokeSuspend, and invokeSuspend picks an action by event type: navigate to the
 * dashboard, set the bottom-nav selection, or call BaseActivity.start. The counters and toggles
 * live in the companion, so every instance reads and writes the same values. The companion also
 * holds decryptString3 and decodeString, which build strings and resolve methods through
 * MethodLookup; the message of the exception thrown for a non-zero label comes from there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.activities

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.utils.extensions.navigate
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.reflect.IntHolder2
import reflect.MethodLookup

/** Reacts to the events of [MainActivitySharedViewModel] on behalf of [MainActivity]. */
internal class MainActivityOnCreate5_1(
    private val activity: MainActivity,
    completion: Continuation<in MainActivityOnCreate5_1>
) : SuspendLambda(2, completion as Continuation<Any?>), Function2<Any?, Any?, Any?> {
    /**
     * Set by create to the event this instance must handle; invokeSuspend casts it back to an
     * Event.
     */
    private var savedEvent: Any? = null
    /**
     * Suspend state label; only 0 runs the event handler, any other value goes to the exception
     * path.
     */
    private var label = 0

    /**
     * Finishes without suspending: each handled branch returns Unit directly instead of
     * COROUTINE_SUSPENDED.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // Rethrows a failed Result before any event work, so a failure handed in never reaches
            // the dispatch.
            result.getOrThrow()
            // create must run first so savedEvent holds an Event; a null or other value makes this
            // cast throw.
            val event = savedEvent as MainActivitySharedViewModel.Event
            // NavigateToSchedulePayments matches but does nothing, and
            // NavigateToSchedulePaymentsExclusiveDashboard only updates a counter.
            when (event) {
                MainActivitySharedViewModel.Event.NavigateToDashboard ->
                    activity.navigate(activity.navController, R.id.dashboardFragmentContainer)
                is MainActivitySharedViewModel.Event.SetBottomNavSelection -> {
                    // Counter trace: with counterA 0, anyCount is 31, counterB becomes 31, and 31
                    // is odd, so control goes on to the plain selection call.
                    val anyCount = counterA + 31
                    counterB = anyCount % 128
                    if (anyCount % 2 == 0) {
                        activity.setBottomNavSelection(event.menu.ordinal)
                        throw NullPointerException()
                    }
                    // Passes the enum ordinal, so reordering the menu enum's constants changes the
                    // index MainActivity receives.
                    activity.setBottomNavSelection(event.menu.ordinal)
                }
                is MainActivitySharedViewModel.Event.NavigateToSchedulePayments -> Unit
                is MainActivitySharedViewModel.Event.NavigateToSchedulePaymentsExclusiveDashboard -> {
                    counterA = (counterB + 37) % 128
                }
                MainActivitySharedViewModel.Event.NavigateToLogin -> {
                    counterA = (counterB + 37) % 128
                    counterB = (counterA + 125) % 128
                    counterA = (counterB + 11) % 128
                    // The three counter updates run first; with counterB 1 they give counterA 38,
                    // counterB 35 and then counterA 46.
                    BaseActivity.start(activity)
                }
            }
            // Common tail for every branch that completes; for example, counterB 31 gives counterA
            // 36.
            counterA = (counterB + 5) % 128
            return Unit
        }
        // decryptString3 returns its text through slot 0 of this one-element array; the text is
        // interned and used as the exception message.
        val anyOutArray = arrayOfNulls<Any>(1)
        decryptString3(intArrayOf(), byteArrayOf(), false, anyOutArray)
        throw IllegalStateException((anyOutArray[0] as String).intern())
    }

    /**
     * Untyped Function2 entry point: casts both arguments and delegates to the typed invoke, so a
     * wrong argument type throws ClassCastException here. With counterA 0, anyCount is 35 and
     * counterB becomes 35.
     */
    public override fun invoke(anyEvent: Any?, anyContinuation: Any?): Any? {
        val anyCount = counterA + 35
        counterB = anyCount % 128
        val anyResult = invoke(
            anyEvent as MainActivitySharedViewModel.Event,
            anyContinuation as Continuation<Unit>
        )
        if (anyCount % 2 == 0) {
            24 / 0
        }
        // Runs after the handler has finished; for example, counterA 46 gives counterB 109.
        counterB = (counterA + 63) % 128
        return anyResult
    }

    /**
     * Each call builds a fresh instance through create and runs it at once with
     * Result.success(Unit), so events never share savedEvent.
     */
    fun invoke(event: MainActivitySharedViewModel.Event, continuation: Continuation<Unit>): Any? {
        val anyCount = counterB + 35
        counterA = anyCount % 128
        val anyLambda = create(
            event,
            continuation
        ) as MainActivityOnCreate5_1
        if (anyCount % 2 != 0) {
            anyLambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return anyLambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the activity reference into a new instance tied to the given continuation and stores
     * the event in it; the receiver instance itself is left unchanged.
     */
    public override fun create(
        anyObject: Any?,
        continuation: Continuation<*>
    ): Continuation<Unit> {
        val anyLambda = MainActivityOnCreate5_1(
            activity,
            continuation as Continuation<MainActivityOnCreate5_1>
        ).apply { savedEvent = anyObject }
        // Counter trace: counterA 36 gives anyCount 41 and counterB 41.
        val anyCount = counterA + 5
        counterB = anyCount % 128
        if (anyCount % 2 == 0) {
            throw NullPointerException()
        }
        return anyLambda
    }

    /**
     * Companion state is shared by every instance. The counters and toggles are assigned modulo
     * 128, so with non-negative inputs they stay in 0..127.
     */
    companion object {
        /**
         * Per-character deltas that decodeString adds to its running value after the first
         * character.
         */
        private val nameDeltas: ByteArray? = byteArrayOf()
        private val keyLength = 24
        private var toggleA = 0
        private var toggleB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * Source characters that decryptString3 maps and then slices; a null array skips the
         * mapping step.
         */
        private var charArray: CharArray? = charArrayOf()

        /** Decodes a slice of [charArray] described by the int array and stores the result in anyOutArray[0]. */
        private fun decryptString3(
            decryptStringdecryptString: IntArray,
            anyInputArray: ByteArray?,
            anyBoolean: Boolean,
            anyOutArray: Array<Any?>
        ) {
            // Mutable index shared with the reflective call further down. The first loop below
            // never increments it itself, so its progress depends on that call changing the
            // holder's value.
            val anyIntRef = IntHolder2()
            // The four ints are the slice start, the slice length, a value subtracted from every
            // char when positive, and a rotation count; fewer than four elements throws
            // ArrayIndexOutOfBoundsException.
            val anyInt = decryptStringdecryptString[0]
            val anyInt2 = decryptStringdecryptString[1]
            val anyInt3 = decryptStringdecryptString[2]
            val anyInt4 = decryptStringdecryptString[3]
            var anyCharArray = charArray
            // Maps each char of charArray through a one-argument method resolved by reflection.
            // The mapped array then replaces the original for the slicing step.
            if (anyCharArray != null) {
                val anyToggle = toggleA
                toggleB = (anyToggle + 91) % 128
                val anyLength = anyCharArray.size
                val anyNewCharArray = CharArray(anyLength)
                toggleB = (anyToggle + 57) % 128
                for (anyJ in 0 until anyLength) {
                    val anyChar = anyCharArray[anyJ]
                    anyNewCharArray[anyJ] = try {
                        // cachedMethod is checked first for this id, and loadMethod is called only
                        // when it returns null.
                        var anyMethod = MethodLookup.cachedMethod(848394456)
                        if (anyMethod == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                            anyMethod = MethodLookup.loadMethod(
                                (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 78,
                                6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (TextUtils.indexOf("", '0') + 10757).toChar(),
                                -1929568954,
                                false,
                                decodeString(2, 0.toByte(), 0.toShort()),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (anyMethod as Method).invoke(null, anyChar.code) as Char
                    } catch (th: Throwable) {
                        // Reflective calls wrap the callee's exception in
                        // InvocationTargetException; rethrowing the cause makes the callee's own
                        // exception propagate.
                        throw th.cause ?: th
                    }
                }
                anyCharArray = anyNewCharArray
            }
            var cs: Char
            var anyNewCharArray2: CharArray
            val anyCharArray2 = CharArray(anyInt2)
            // Copies the slice from start for length chars; a range past the array's end throws
            // IndexOutOfBoundsException.
            System.arraycopy(anyCharArray, anyInt, anyCharArray2, 0, anyInt2)
            anyNewCharArray2 = anyCharArray2
            // With an input array, each position is mapped by one of two reflected two-argument
            // methods: byte 1 selects the first, any other byte the second. Both methods also
            // receive cs, the previous output char, which starts at char 0.
            if (anyInputArray != null) {
                val anyCharArray3 = CharArray(anyInt2)
                anyIntRef.value = 0
                cs = 0.toChar()
                while (anyIntRef.value < anyInt2) {
                    if (anyInputArray[anyIntRef.value].toInt() == 1) {
                        val anyIndex = anyIntRef.value
                        val anyChar = anyNewCharArray2[anyIntRef.value]
                        anyCharArray3[anyIndex] = try {
                            var anyMethod = MethodLookup.cachedMethod(-712647920)
                            if (anyMethod == null) {
                                anyMethod = MethodLookup.loadMethod(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 484,
                                    6 - Color.red(0),
                                    (33560 - AndroidCharacter.getMirror('0').code).toChar(),
                                    1810480782,
                                    false,
                                    decodeString(0, 0.toByte(), 0.toShort()),
                                    arrayOf<Class<*>>(
                                        java.lang.Integer.TYPE,
                                        java.lang.Integer.TYPE
                                    )
                                )
                            }
                            (anyMethod as Method).invoke(
                                null,
                                anyChar.code,
                                cs.code
                            ) as Char
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    } else {
                        val anyIndex = anyIntRef.value
                        val anyChar = anyNewCharArray2[anyIntRef.value]
                        anyCharArray3[anyIndex] = try {
                            var anyMethod = MethodLookup.cachedMethod(2099920266)
                            if (anyMethod == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                anyMethod = MethodLookup.loadMethod(
                                    72 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    View.resolveSizeAndState(0, 0, 0) + 6,
                                    (18002 - (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        java.lang.Integer.TYPE,
                                        java.lang.Integer.TYPE
                                    )
                                )
                            }
                            (anyMethod as Method).invoke(
                                null,
                                anyChar.code,
                                cs.code
                            ) as Char
                        } catch (th2: Throwable) {
                            throw th2.cause ?: th2
                        }
                    }
                    // Chains the transform: the char just produced becomes the second argument for
                    // the next position.
                    cs = anyCharArray3[anyIntRef.value]
                    try {
                        var anyMethod = MethodLookup.cachedMethod(541561906)
                        if (anyMethod == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            anyMethod = MethodLookup.loadMethod(
                                (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1) + 460,
                                6 - Gravity.getAbsoluteGravity(0, 0),
                                (((Process.getThreadPriority(0) + 20) shr 6) + 54379).toChar(),
                                -1641287252,
                                false,
                                decodeString(1, 0.toByte(), 0.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (anyMethod as Method).invoke(null, anyIntRef, anyIntRef)
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                }
                anyNewCharArray2 = anyCharArray3
            }
            // Rotates left by anyInt4: length 5 and rotation 2 give anyI 3, so "abcde" becomes
            // "cdeab".
            if (anyInt4 > 0) {
                val anyCharArray4 = CharArray(anyInt2)
                System.arraycopy(anyNewCharArray2, 0, anyCharArray4, 0, anyInt2)
                val anyI = anyInt2 - anyInt4
                System.arraycopy(anyCharArray4, 0, anyNewCharArray2, anyI, anyInt4)
                System.arraycopy(anyCharArray4, anyInt4, anyNewCharArray2, 0, anyI)
            }
            var anyNewCharArray3: CharArray
            if (anyBoolean) {
                toggleA = (toggleB + 55) % 128
                val anyCharArray5 = CharArray(anyInt2)
                anyIntRef.value = 0
                toggleA = (toggleB + 107) % 128
                while (anyIntRef.value < anyInt2) {
                    val anyToggle = toggleA + 65
                    toggleB = anyToggle % 128
                    if (anyToggle % 2 == 0) {
                        anyCharArray5[anyIntRef.value] = anyNewCharArray2[0]
                        anyIntRef.value = anyIntRef.value
                    } else {
                        // Odd branch writes from the end backwards, so "abc" becomes "cba".
                        anyCharArray5[anyIntRef.value] = anyNewCharArray2[anyInt2 - anyIntRef.value - 1]
                        anyIntRef.value = anyIntRef.value + 1
                    }
                }
                anyNewCharArray3 = anyCharArray5
            } else {
                anyNewCharArray3 = anyNewCharArray2
            }
            // Shifts every char code down by the third int; with 3, 'd' (100) becomes 'a' (97).
            if (anyInt3 > 0) {
                anyIntRef.value = 0
                while (anyIntRef.value < anyInt2) {
                    anyNewCharArray3[anyIntRef.value] =
                        (anyNewCharArray3[anyIntRef.value].code - decryptStringdecryptString[2]).toChar()
                    anyIntRef.value = anyIntRef.value + 1
                }
            }
            // The result goes through the out array because the function returns nothing.
            anyOutArray[0] = String(anyNewCharArray3)
        }

        /** Builds a short string from [nameDeltas], starting at a value derived from anyInt1. */
        private fun decodeString(anyInt1: Int, anyByte: Byte, anyShort: Short): String {
            // Start value: anyInt1 1 with anyByte 0 gives 104; anyI starts at 3 and indexes
            // nameDeltas.
            var anyI3 = anyInt1 * 2 + 102
            val anyBytes = nameDeltas
            val anyI4 = anyShort * 4
            var anyI = 3 - anyByte * 3
            // Output length is 1 - anyShort*4; with anyShort 0 it holds one byte, and the loop
            // returns after storing it without reading nameDeltas.
            val anyByteArray = ByteArray(1 - anyI4)
            val anyLengthcompressed = 0 - anyI4
            var anyI2 = -1
            if (anyBytes == null) {
                // When nameDeltas is null, the start value is offset by the last index instead.
                anyI3 = anyLengthcompressed + anyI3
            }
            while (true) {
                anyI2 += 1
                anyByteArray[anyI2] = anyI3.toByte()
                anyI += 1
                if (anyI2 == anyLengthcompressed) {
                    // The hibyte constructor sets each char's high byte to 0, so each byte gives a
                    // char in 0..255, and a negative byte gives its low eight bits.
                    return java.lang.String(anyByteArray, 0).toString()
                }
                // Adds the next delta to the running value; a null nameDeltas throws here once a
                // second byte is needed.
                anyI3 += anyBytes!![anyI]
            }
        }
    }
}
