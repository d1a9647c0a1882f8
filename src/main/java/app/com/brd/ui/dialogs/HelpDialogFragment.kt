/*
 * Shows a cancellable help bottom sheet whose close button dismisses it and whose website text and
 * three icon views open outside pages or apps. The addresses, and most class and member names used
 * by reflection, are built at run time by the companion's decodeString and decodePermuted helpers,
 * which call methods resolved through MethodLookup. launchFacebookApp and launchTwitter follow one
 * pattern: store a matching method in a static slot if it is empty, pass a two-method array to a
 * reflected routine, fold its Long result into a checksum, and only then choose between an
 * installed app and a web fallback. Every listener and helper steps the shared flowState and
 * flowCounter pair modulo 128, and some of their parity tests throw.
 */
package app.com.brd.ui.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import app.com.brd.databinding.DialogHelpBinding
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.launchBrowser
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Field
import java.lang.reflect.Method
import protection.MethodLookup
import app.reflect.PairHolder
import app.reflect.CharPermuter

/**
 * The base class inflates DialogHelpBinding from the constructor reference; all mutable state sits
 * in the companion, so it is shared by every instance rather than reset for each dialog.
 */
class HelpDialogFragment : BaseBottomSheetDialogFragment<DialogHelpBinding>(DialogHelpBinding::inflate) {

    /**
     * Each listener runs its action before its own parity throws, so an exception escaping a click
     * handler comes after dismiss or the launch request has already happened.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets a back press or an outside touch close the sheet as well as btnClose.
        isCancelable = true

        binding.apply {
            // Worked trace on a fresh companion: onViewCreated leaves flowState 0 and flowCounter
            // 25, so listenerState is 108, flowState becomes 108, closeState is 167 and
            // flowCounter 39; 167 is odd and 108 is even, so neither throw fires, and flowState
            // ends at (39 + 89) % 128 = 0.
            btnClose.setSingleClickListener {
                val listenerState = flowCounter + 83
                flowState = listenerState % 128
                val closeState = flowState + 59
                flowCounter = closeState % 128
                dismiss()
                // Both tests run after dismiss(), so the sheet has already been asked to close
                // whichever exception, if any, leaves the handler.
                if (closeState % 2 == 0) throw NullPointerException()
                if (listenerState % 2 != 0) throw ArithmeticException("/ by zero")
                flowState = (flowCounter + 89) % 128
            }
            // The clicked view is passed to openWebsite, which does not read it.
            tvWebsiteValue.setSingleClickListener {
                val listenerState = flowCounter + 125
                flowState = listenerState % 128
                openWebsite(it)
                if (listenerState % 2 != 0) throw NullPointerException()
            }
            // Runs launchFacebookApp first and then also opens a browser on a second decoded
            // address, so one tap starts two activities when neither step throws.
            ivFacebook.setSingleClickListener {
                val listenerState = flowState + 33
                flowCounter = listenerState % 128
                val openState = flowState + 83
                flowCounter = openState % 128
                launchFacebookApp()
                val context = requireContext()
                val seed = if (openState % 2 == 0) {
                    // Kotlin masks an Int shift distance to its low five bits, so ushr 123 shifts
                    // by 27, while the other branch shifts by 16; the parity of openState picks
                    // which seed is used.
                    ViewConfiguration.getMaximumFlingVelocity() ushr 123
                } else {
                    ViewConfiguration.getMaximumFlingVelocity() shr 16
                }
                context.launchBrowser(decodePermuted(seed, charArrayOf()).intern())
                flowState = (flowCounter + 45) % 128
                if (listenerState % 2 == 0) throw ArithmeticException("/ by zero")
                val closingState = flowCounter + 39
                flowState = closingState % 128
                if (closingState % 2 != 0) throw ArithmeticException("/ by zero")
            }
            // launchTwitter runs between the first counter update and three parity checks, so any
            // of these throws can only happen after the launch has returned.
            ivTwitter.setSingleClickListener {
                flowState = (flowCounter + 73) % 128
                val openState = flowCounter + 63
                flowState = openState % 128
                launchTwitter()
                if (openState % 2 != 0) throw NullPointerException()
                val openedState = flowCounter + 21
                flowState = openedState % 128
                if (openedState % 2 != 0) throw NullPointerException()
                val closingState = flowCounter + 45
                flowState = closingState % 128
                if (closingState % 2 != 0) throw NullPointerException()
            }
            // Both checks read flowState and write flowCounter, the reverse of the Twitter and
            // close handlers.
            ivLinkedIn.setSingleClickListener {
                val listenerState = flowState + 73
                flowCounter = listenerState % 128
                openLinkedIn(it)
                if (listenerState % 2 == 0) throw NullPointerException()
                val closingState = flowState + 7
                flowCounter = closingState % 128
                if (closingState % 2 == 0) throw NullPointerException()
            }
        }
        // Runs once per view creation, after the listeners are installed but before any can fire,
        // so a fresh companion enters the first click with flowCounter 25.
        flowCounter = (flowState + 25) % 128
    }

    /**
     * Decodes the site address from a seed built on 48947 and hands it to the shared launchBrowser
     * extension; the view parameter is not read.
     */
    private fun openWebsite(view: View) {
        flowCounter = (flowState + 101) % 128
        val context = requireContext()
        context.launchBrowser(
            decodeString(48947 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern()
        )
        val closingState = flowState + 79
        flowCounter = closingState % 128
        // The test runs after launchBrowser returns, so an ArithmeticException here reaches the
        // website listener after the browser was asked to open.
        if (closingState % 2 == 0) throw ArithmeticException("/ by zero")
    }

    /**
     * Same shape as openWebsite with a different seed base of 18899; the counters are stepped
     * before and after the launch.
     */
    private fun openLinkedIn(view: View) {
        flowCounter = (flowState + 67) % 128
        val context = requireContext()
        context.launchBrowser(decodeString(18899 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern())
        flowState = (flowCounter + 113) % 128
    }

    /**
     * Runs four phases in order: fill a static method slot through MethodLookup if it is empty,
     * compute a Long from a two-method array, fold that Long into a 32-bit checksum whose top byte
     * can end the call with an exception, and finally start an activity for the installed app or a
     * web fallback.
     */
    private fun launchFacebookApp() {
        // Local to this call, so the at most one entry added below is discarded when the method
        // returns.
        val methodNames = ArrayList<String?>()
        // Resolves a class and a static one-argument method on it by decoded names, then passes
        // this fragment to get objectCode, which only the Toast branches below use.
        val objectClass = Class.forName(
            decodeString(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 40169, charArrayOf()).intern()
        )
        val objectCode = objectClass.getMethod(
            decodeString(11827 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern(),
            Any::class.java
        ).invoke(null, this) as Int
        // firstMethod and the method found on secondClass both take (String, Int); Class.forName
        // or getMethod throw if a name or signature is absent, ending the call before any counter
        // is touched.
        val firstClass = Class.forName(
            decodeString(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 30690, charArrayOf())
                .intern()
        )
        val firstMethod = firstClass.getMethod(
            decodePermuted(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern(),
            String::class.java,
            Int::class.java
        )
        val secondClass = Class.forName(decodeString(TextUtils.getOffsetBefore("", 0) + 11617, charArrayOf()).intern())
        // Order matters: methodIndex 0 or 1 below picks an entry from this array, and the whole
        // array is the second argument of the compute call.
        val methods: Array<Method?> = arrayOf(
            firstMethod,
            secondClass.getMethod(
                decodePermuted(ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern(),
                String::class.java,
                Int::class.java
            )
        )
        // Pattern used throughout: MethodLookup.cached returns a held handle for the id, otherwise
        // resolve builds one from the numeric arguments and a decoded member name; the same id
        // -1659296527 is looked up again below, each time cast to Field.
        var registryField = MethodLookup.cached(-1659296527)
        if (registryField == null) {
            registryField = MethodLookup.resolve(
                TextUtils.getCapsMode("", 0, 0) + 436,
                TextUtils.getCapsMode("", 0, 0) + 6,
                TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                594887023,
                false,
                decodeMemberName(
                    memberNameTable[10].toShort(),
                    (-memberNameTable[10]).toByte().toInt(),
                    memberNameTable[7]
                ),
                null
            )
        }
        // The scan runs only while this static field reads null; once any call stores a method
        // there, later calls from any instance go straight to reading it.
        if ((registryField as Field).get(null) == null) {
            val declaredMethods = (MethodLookup.loadClass(
                436 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                View.combineMeasuredStates(0, 0) + 6,
                TextUtils.indexOf("", "").toChar()
            ) as Class<*>).declaredMethods
            // A candidate must pass four filters in order (an int predicate, a Long class
            // comparison, a two-entry array, and the classes of both entries) before it is stored;
            // the first full match ends the loop.
            for (candidate in declaredMethods) {
                val matches = try {
                    val valueClass = Class.forName(
                        decodePermuted(MotionEvent.axisFromString("") + 1, charArrayOf()).intern()
                    )
                    val candidateValue = valueClass.getMethod(
                        decodePermuted(TypedValue.complexToFloat(0).compareTo(0.0f), charArrayOf()).intern()
                    ).invoke(candidate) as Int
                    val predicateClass = Class.forName(
                        decodePermuted(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern()
                    )
                    predicateClass.getMethod(
                        decodePermuted(1 - ViewConfiguration.getScrollFriction().compareTo(0.0f), charArrayOf())
                            .intern(),
                        Int::class.java
                    ).invoke(null, candidateValue) as Boolean
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the called code in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // throwable; failures carrying no cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                if (!matches) continue
                val reflectedType = try {
                    val ownerClass = Class.forName(decodePermuted(Color.alpha(0), charArrayOf()).intern())
                    ownerClass.getMethod(decodeString(7283 - View.MeasureSpec.getSize(0), charArrayOf()).intern())
                        .invoke(candidate)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Anything other than the Long class, including null, skips the candidate.
                if (Long::class.java != reflectedType) continue
                val reflectedTypes = try {
                    val ownerClass = Class.forName(
                        decodePermuted(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern()
                    )
                    ownerClass.getMethod(decodeString(10847 - TextUtils.indexOf("", ""), charArrayOf()).intern())
                        .invoke(candidate) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Skipping arrays that do not hold exactly two entries keeps the reflectedTypes[0]
                // and reflectedTypes[1] reads below in range.
                if (reflectedTypes.size != 2) continue
                flowState = (flowCounter + 53) % 128
                if (Long::class.java != reflectedTypes[0]) continue
                // The second entry must equal the class loaded by a name decoded from the same
                // seed expression used for ownerClass above.
                if (Class.forName(decodePermuted(Color.alpha(0), charArrayOf()).intern()) != reflectedTypes[1]) continue
                // Writes the matching candidate into the static field, then reads it back through
                // another cached lookup so register receives exactly what the field now holds.
                var targetField = MethodLookup.cached(-1659296527)
                if (targetField == null) {
                    targetField = MethodLookup.resolve(
                        -16776780 - Color.rgb(0, 0, 0),
                        TextUtils.indexOf("", "") + 6,
                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                        594887023,
                        false,
                        decodeMemberName(
                            memberNameTable[10].toShort(),
                            (-memberNameTable[10]).toByte().toInt(),
                            memberNameTable[7]
                        ),
                        null
                    )
                }
                (targetField as Field).set(null, candidate)
                var storedField = MethodLookup.cached(-1659296527)
                if (storedField == null) {
                    storedField = MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 436,
                        7 - Process.getElapsedCpuTime().compareTo(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        594887023,
                        false,
                        decodeMemberName(
                            memberNameTable[10].toShort(),
                            (-memberNameTable[10]).toByte().toInt(),
                            memberNameTable[7]
                        ),
                        null
                    )
                }
                val stored = (storedField as Field).get(null)
                try {
                    var register = MethodLookup.cached(1304646653)
                    if (register == null) {
                        register = MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 388,
                            7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            View.MeasureSpec.getMode(0).toChar(),
                            -206621085,
                            false,
                            decodeMemberName(
                                (-memberNameTable[11]).toByte().toShort(),
                                memberNameTable[7].toInt(),
                                (-memberNameTable[10]).toByte()
                            ),
                            arrayOf<Class<*>>(Long::class.java, Method::class.java)
                        )
                    }
                    (register as Method).invoke(null, 0L, stored) as Long
                    // Leaves the scan after the first registered candidate; if register throws,
                    // its cause propagates instead and no later candidate is tried.
                    break
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Read whether or not the scan stored anything, so registered can still be null when no
        // declared method matched.
        var currentField = MethodLookup.cached(-1659296527)
        if (currentField == null) {
            currentField = MethodLookup.resolve(
                436 - View.getDefaultSize(0, 0),
                6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                594887023,
                false,
                decodeMemberName(
                    memberNameTable[10].toShort(),
                    (-memberNameTable[10]).toByte().toInt(),
                    memberNameTable[7]
                ),
                null
            )
        }
        val registered = (currentField as Field).get(null)
        // check is invoked on the registered value and its result is not used; compute then
        // receives 0, the two-method array and a null list, and returns the Long that seeds the
        // checksum.
        val reflectedValue = try {
            var check = MethodLookup.cached(-1414347526)
            if (check == null) {
                check = MethodLookup.resolve(
                    436 - TypedValue.complexToFloat(0).compareTo(0.0f),
                    TypedValue.complexToFloat(0).compareTo(0.0f) + 6,
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    366911844,
                    false,
                    decodeMemberName(
                        (-memberNameTable[11]).toByte().toShort(),
                        memberNameTable[7].toInt(),
                        (memberNameTable[7] + 2).toByte()
                    ),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (check as Method).invoke(null, registered)
            var compute = MethodLookup.cached(920929823)
            if (compute == null) {
                compute = MethodLookup.resolve(
                    Color.alpha(0) + 523,
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2,
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 7705).toChar(),
                    -2004343935,
                    false,
                    decodeMemberName(
                        (-memberNameTable[11]).toByte().toShort(),
                        memberNameTable[7].toInt(),
                        (memberNameTable[7] + 2).toByte()
                    ),
                    arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
                )
            }
            (compute as Method).invoke(null, 0, methods, null) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Folds the reflected value with runtime values into a check word.
        val mask = -1789766665L
        // elapsedRealtime is truncated to Int, so only its low 32 bits enter the fold.
        val uptime = SystemClock.elapsedRealtime().toInt()
        val factor = -755L
        val allBits = -1L
        // By De Morgan, ((mask xor -1) or (reflectedValue xor -1)) xor -1 equals mask and
        // reflectedValue.
        val merged = ((mask xor allBits) or (reflectedValue xor allBits)) xor allBits
        val combined = reflectedValue or mask
        val uptimeBits = uptime.toLong()
        // All products and sums wrap in 64-bit Long arithmetic, so folded is defined for every
        // reflectedValue and uptime.
        val folded = factor * mask + factor * reflectedValue + 1512 * merged +
            -756 * (merged or ((combined or uptimeBits) xor allBits)) +
            756 * ((allBits xor uptimeBits) or combined) + -317835172
        // freeMemory and the identity hash are read fresh on each call, so the masks built from
        // them can differ from call to call.
        val freeMemory = Runtime.getRuntime().freeMemory().toInt()
        val invertedFreeMemory = freeMemory.inv()
        val identityHashCode = System.identityHashCode(this)
        val invertedIdentity = identityHashCode.inv()
        // The high 32 bits of folded are ANDed with a mask built from freeMemory, the low 32 bits
        // with one built from this fragment's identity hash, and the two results are ORed; all Int
        // arithmetic wraps.
        val checksum = (((folded shr 32).toInt() and (1966808205 +
            ((invertedFreeMemory or 0xfb5c875d.toInt()).inv() or 0x4a230a2 or
                (0xa5b379b2.toInt() or freeMemory).inv()) * 717 +
            ((freeMemory or 0xfb5c875d.toInt()).inv() or
                ((invertedFreeMemory or 0xa5b379b2.toInt()).inv() or 0x4a230a2)) * 717)) or
            (folded.toInt() and (723922367 +
                ((0xbdf36e3f.toInt() or identityHashCode).inv() or 0x97b6e76a.toInt()) * -318 +
                ((0x97b6e76a.toInt() or identityHashCode).inv() or (0x6a4d99d5 or invertedIdentity).inv()) * 318 +
                ((identityHashCode or 0x6a4d99d5).inv() or (0xd7bef7ea.toInt() or invertedIdentity).inv()) * 318)))
        // ushr keeps the top byte as an unsigned 0..255 and the low 24 bits become methodIndex;
        // for example checksum 0x01000001 gives checksumHigh 1 and methodIndex 1.
        val checksumHigh = checksum ushr 24
        val methodIndex = checksum and 0xffffff
        // highSet is 1 only when the top byte is non-zero and the counter sum is odd; a zero top
        // byte always gives 0.
        val highSet = if (checksumHigh != 0) {
            val next = flowState + 91
            flowCounter = next % 128
            if (next % 2 != 0) 1 else 0
        } else {
            0
        }
        // methodIndex must be below 2 to stay inside the two-entry methods array; otherwise, or
        // when highSet is 0, null is recorded.
        val methodName = if (highSet != 0 && methodIndex < 2) {
            val state = flowState
            flowCounter = (state + 65) % 128
            val method = methods[methodIndex]
            if (method != null) {
                val next = state + 103
                flowCounter = next % 128
                if (next % 2 == 0) {
                    method.toString()
                    throw NullPointerException()
                }
                method.toString()
            } else {
                null
            }
        } else {
            null
        }
        methodNames.add(methodName)
        // checksumHigh is never negative, so checksumHigh + 6 is at least 6 and the product is
        // non-zero exactly when highSet is 1.
        if ((checksumHigh + 6) * highSet != 0) {
            val next = flowCounter + 115
            flowState = next % 128
            (if (next % 2 != 0) {
                // The divisor here is the constant 5, so this branch cannot divide by zero; it
                // passes a null Context to makeText.
                Toast.makeText(null, objectCode shr ((objectCode ushr objectCode) / 5), 0)
            } else {
                // (objectCode - 1) * objectCode multiplies two consecutive ints, which stays even
                // after overflow, so the divisor is 0 and the division throws ArithmeticException
                // before makeText runs.
                Toast.makeText(null, objectCode / ((objectCode - 1) * objectCode % 2), 0)
            }).show()
        }

        // getPackageInfo throws PackageManager.NameNotFoundException when the decoded package is
        // not installed, sending control to the fallback intent in the catch.
        try {
            val packageManager = requireContext().packageManager
            packageManager.getPackageInfo(
                decodeString(SystemClock.elapsedRealtime().compareTo(0L) + 3556, charArrayOf()).intern(),
                0
            )
            val action = decodeString(5591 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern()
            val uri = Uri.parse(decodeString(TextUtils.indexOf("", "", 0, 0) + 45691, charArrayOf()).intern())
            startActivity(Intent(action, uri))
        } catch (e: Exception) {
            // Also reached if startActivity in the try throws an Exception; both paths decode
            // their action from seed base 5591 and differ in the address.
            val uri = Uri.parse(decodePermuted(-1 - MotionEvent.axisFromString(""), charArrayOf()).intern())
            val action = decodeString((Process.myPid() shr 22) + 5591, charArrayOf()).intern()
            startActivity(Intent(action, uri))
        }
    }

    /**
     * Follows launchFacebookApp step by step with different seeds, constants and runtime inputs,
     * then builds one intent for the installed app or a fallback and starts it once at the end.
     */
    private fun launchTwitter() {
        val methodNames = ArrayList<String?>()
        val objectClass = Class.forName(decodeString(Color.blue(0) + 40169, charArrayOf()).intern())
        val objectCode = objectClass.getMethod(
            decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 11827, charArrayOf()).intern(),
            Any::class.java
        ).invoke(null, this) as Int
        val firstClass = Class.forName(decodeString(View.resolveSize(0, 0) + 30689, charArrayOf()).intern())
        val firstMethod = firstClass.getMethod(
            decodePermuted(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1, charArrayOf())
                .intern(),
            String::class.java,
            Int::class.java
        )
        val secondClass = Class.forName(
            decodeString(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 11617, charArrayOf()).intern()
        )
        val methods: Array<Method?> = arrayOf(
            firstMethod,
            secondClass.getMethod(
                decodePermuted(ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern(),
                String::class.java,
                Int::class.java
            )
        )
        var registryField = MethodLookup.cached(-1659296527)
        if (registryField == null) {
            registryField = MethodLookup.resolve(
                View.MeasureSpec.getSize(0) + 436,
                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                594887023,
                false,
                decodeMemberName(
                    memberNameTable[10].toShort(),
                    (-memberNameTable[10]).toByte().toInt(),
                    memberNameTable[7]
                ),
                null
            )
        }
        // Same rule as in launchFacebookApp: the scan runs only while the static field reads null.
        if ((registryField as Field).get(null) == null) {
            val lookupState = flowState + 93
            flowCounter = lookupState % 128
            // The parity of lookupState chooses between two loadClass argument sets; both branches
            // take declaredMethods of the returned class.
            val declaredMethods: Array<Method> = if (lookupState % 2 == 0) {
                val classOffset = TextUtils.lastIndexOf("", '0', 0) + 437
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val threadTime = SystemClock.currentThreadTimeMillis()
                (MethodLookup.loadClass(
                    classOffset,
                    6 - degrees.compareTo(0.0),
                    (threadTime.compareTo(-1L) - 1).toChar()
                ) as Class<*>).declaredMethods
            } else {
                (MethodLookup.loadClass(
                    435 - ExpandableListView.getPackedPositionChild(0L),
                    6 - Color.argb(0, 0, 0, 0),
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                ) as Class<*>).declaredMethods
            }
            // Same four filters as in launchFacebookApp, with flowCounter stepped once per
            // candidate before the first one.
            for (candidate in declaredMethods) {
                flowCounter = (flowState + 35) % 128
                val matches = try {
                    val valueClass = Class.forName(decodePermuted(KeyEvent.getDeadChar(0, 0), charArrayOf()).intern())
                    val candidateValue = valueClass.getMethod(
                        decodePermuted(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()).intern()
                    ).invoke(candidate) as Int
                    val predicateClass = Class.forName(decodePermuted(Color.red(0), charArrayOf()).intern())
                    predicateClass.getMethod(
                        decodePermuted(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern(),
                        Int::class.java
                    ).invoke(null, candidateValue) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (!matches) continue
                val reflectedType = try {
                    val ownerClass = Class.forName(
                        decodePermuted(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern()
                    )
                    ownerClass.getMethod(
                        decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 7283, charArrayOf()).intern()
                    ).invoke(candidate)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (Long::class.java != reflectedType) continue
                val reflectedTypes = try {
                    val ownerClass = Class.forName(
                        decodePermuted(ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf()).intern()
                    )
                    ownerClass.getMethod(
                        decodeString(10847 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
                    ).invoke(candidate) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (reflectedTypes.size != 2) continue
                flowState = (flowCounter + 19) % 128
                if (Long::class.java != reflectedTypes[0]) continue
                val compareState = flowCounter + 91
                flowState = compareState % 128
                // The parity of compareState picks the entry to compare: an odd sum checks entry 0
                // again, an even sum checks entry 1; shr 102 shifts by 6, because an Int shift
                // uses only the low five bits of its distance.
                val sameType = if (compareState % 2 != 0) {
                    Class.forName(decodePermuted(KeyEvent.getMaxKeyCode() shr 102, charArrayOf()).intern()) ==
                        reflectedTypes[0]
                } else {
                    Class.forName(decodePermuted(KeyEvent.getMaxKeyCode() shr 16, charArrayOf()).intern()) ==
                        reflectedTypes[1]
                }
                if (!sameType) continue
                var targetField = MethodLookup.cached(-1659296527)
                if (targetField == null) {
                    targetField = MethodLookup.resolve(
                        View.resolveSize(0, 0) + 436,
                        TextUtils.indexOf("", "", 0, 0) + 6,
                        TextUtils.indexOf("", "", 0).toChar(),
                        594887023,
                        false,
                        decodeMemberName(
                            memberNameTable[10].toShort(),
                            (-memberNameTable[10]).toByte().toInt(),
                            memberNameTable[7]
                        ),
                        null
                    )
                }
                (targetField as Field).set(null, candidate)
                var storedField = MethodLookup.cached(-1659296527)
                if (storedField == null) {
                    storedField = MethodLookup.resolve(
                        Color.red(0) + 436,
                        6 - View.MeasureSpec.getSize(0),
                        Color.argb(0, 0, 0, 0).toChar(),
                        594887023,
                        false,
                        decodeMemberName(
                            memberNameTable[10].toShort(),
                            (-memberNameTable[10]).toByte().toInt(),
                            memberNameTable[7]
                        ),
                        null
                    )
                }
                val stored = (storedField as Field).get(null)
                try {
                    var register = MethodLookup.cached(1304646653)
                    if (register == null) {
                        register = MethodLookup.resolve(
                            436 - Color.alpha(0),
                            6 - View.resolveSizeAndState(0, 0, 0),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                            -206621085,
                            false,
                            decodeMemberName(
                                (-memberNameTable[11]).toByte().toShort(),
                                memberNameTable[7].toInt(),
                                (-memberNameTable[10]).toByte()
                            ),
                            arrayOf<Class<*>>(Long::class.java, Method::class.java)
                        )
                    }
                    (register as Method).invoke(null, 0L, stored) as Long
                    break
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Read after the scan whether or not a candidate was stored, exactly as in
        // launchFacebookApp.
        var currentField = MethodLookup.cached(-1659296527)
        if (currentField == null) {
            currentField = MethodLookup.resolve(
                436 - Drawable.resolveOpacity(0, 0),
                6 - TextUtils.indexOf("", ""),
                Color.alpha(0).toChar(),
                594887023,
                false,
                decodeMemberName(
                    memberNameTable[10].toShort(),
                    (-memberNameTable[10]).toByte().toInt(),
                    memberNameTable[7]
                ),
                null
            )
        }
        val registered = (currentField as Field).get(null)
        val reflectedValue = try {
            var check = MethodLookup.cached(-1414347526)
            if (check == null) {
                check = MethodLookup.resolve(
                    Process.getGidForName("") + 437,
                    AndroidCharacter.getMirror('0').code - 42,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    366911844,
                    false,
                    decodeMemberName(
                        (-memberNameTable[11]).toByte().toShort(),
                        memberNameTable[7].toInt(),
                        (memberNameTable[7] + 2).toByte()
                    ),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (check as Method).invoke(null, registered)
            var compute = MethodLookup.cached(920929823)
            if (compute == null) {
                compute = MethodLookup.resolve(
                    523 - TextUtils.indexOf("", ""),
                    2 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (7706 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                    -2004343935,
                    false,
                    decodeMemberName(
                        (-memberNameTable[11]).toByte().toShort(),
                        memberNameTable[7].toInt(),
                        (memberNameTable[7] + 2).toByte()
                    ),
                    arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
                )
            }
            (compute as Method).invoke(null, 0, methods, null) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Folds the reflected value with runtime values into a check word.
        val mask = -1723459599L
        // maxMemory is truncated to Int before widening back to Long, so only its low 32 bits,
        // sign-extended, take part.
        val maxMemory = Runtime.getRuntime().maxMemory().toInt()
        val factor = -115L
        val memoryBits = maxMemory.toLong()
        val allBits = -1L
        val weight = 116L
        // The bitwise complement of reflectedValue, reused by the last term of folded.
        val invertedValue = reflectedValue xor allBits
        // The term ((((memoryBits xor -1) or mask) or reflectedValue) xor -1) equals memoryBits
        // and not mask and not reflectedValue; the whole sum wraps in Long.
        val folded = -384142238 + (factor * mask + factor * reflectedValue +
            -116 * ((((memoryBits xor allBits) or mask) or reflectedValue) xor allBits) +
            (mask or memoryBits) * weight +
            weight * (((memoryBits or invertedValue) xor allBits) or (((mask xor allBits) or invertedValue) xor allBits)))
        val threadId = Process.myTid()
        val identityHashCode = System.identityHashCode(this)
        val invertedIdentity = identityHashCode.inv()
        // Same split as in launchFacebookApp, but the high-half mask comes from the thread id and
        // the low-half mask from the identity hash.
        val checksum = (((folded shr 32).toInt() and (((0x65ab218a or threadId).inv() or 0x2101a940) * 262 -
            739005332 +
            ((threadId.inv() or 0x65ab218a).inv() or 0x2101a940) * 262)) or
            (folded.toInt() and (-745429214 +
                ((0x3633fc5e or invertedIdentity).inv() or 0x1f76594b) * -865 +
                (identityHashCode or 0xc9cc03a1.toInt()).inv() * 865 +
                ((0x1f76594b or invertedIdentity).inv() or (invertedIdentity or 0xc9cc03a1.toInt()).inv()) * 865)))
        val checksumHigh = checksum ushr 24
        val methodIndex = checksum and 0xffffff
        // Unlike launchFacebookApp, any non-zero top byte sets highSet to 1 with no parity test.
        val highSet = if (checksumHigh != 0) {
            flowCounter = (flowState + 97) % 128
            1
        } else {
            0
        }
        val methodName = if (highSet != 0 && methodIndex < 2) {
            val next = flowState + 31
            flowCounter = next % 128
            // This parity test runs before methods is indexed, so a throw here leaves methodNames
            // empty.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val method = methods[methodIndex]
            if (method != null) {
                method.toString()
            } else {
                null
            }
        } else {
            null
        }
        methodNames.add(methodName)
        if ((checksumHigh + 6) * highSet != 0) {
            flowCounter = (flowState + 17) % 128
            // The divisor is (objectCode - 1) * objectCode % 2, always 0 because consecutive ints
            // multiply to an even number, so this line throws ArithmeticException whenever it is
            // reached.
            Toast.makeText(null, objectCode / ((objectCode - 1) * objectCode % 2), 0).show()
        }

        // Both branches yield an Intent for the single startActivity below; only exceptions raised
        // while building the app intent reach the catch, so a failure to start the chosen activity
        // propagates to the listener.
        val intent = try {
            val packageManager = requireContext().packageManager
            packageManager.getPackageInfo(decodeString(View.resolveSize(0, 0) + 27733, charArrayOf()).intern(), 0)
            val uri = Uri.parse(decodeString((Process.myTid() shr 22) + 7919, charArrayOf()).intern())
            val action = decodeString((Process.myTid() shr 22) + 5591, charArrayOf()).intern()
            val appIntent = Intent(action, uri)
            // Only the app intent gets FLAG_ACTIVITY_NEW_TASK; the fallback intent is sent without
            // extra flags.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appIntent
        } catch (e: Exception) {
            val action = decodeString(TextUtils.indexOf("", "") + 5591, charArrayOf()).intern()
            val uri = Uri.parse(
                decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 14951, charArrayOf()).intern()
            )
            Intent(action, uri)
        }
        startActivity(intent)
        flowState = (flowCounter + 9) % 128
    }

    /**
     * All counters, keys and tables live here, so they exist once per process and are shared by
     * every dialog instance.
     */
    companion object {
        /**
         * Both keys start at 0 and receive their working values in initKeys; decodeString and
         * decodePermuted read them on every call.
         */
        private var stringKey = 0L
        private var permuteKey = 0L
        private val classNameTable = byteArrayOf()
        /**
         * Stepped only by the two decoders, just as initFlowCounter and initFlowState are touched
         * only by init.
         */
        private var decodeFlowCounter = 0
        private var decodeFlowState = 1
        private val memberNameTable = byteArrayOf()
        private var initFlowCounter = 0
        private var initFlowState = 1

        // State shared by the branch checks in this class.
        private var flowState = 0
        /**
         * Starts at 1, but onViewCreated overwrites it with (flowState + 25) % 128 before any
         * listener can fire.
         */
        private var flowCounter = 1

        /**
         * Runs once when the companion is first used; the decoders belong to the same object, so
         * the keys are always set before any decode.
         */
        init {
            initKeys()
            initFlowState = (initFlowCounter + 93) % 128
        }

        /**
         * internal, so other code in the module can call it again to restore both keys to these
         * values.
         */
        internal fun initKeys() {
            stringKey = -6908541280037662494L
            permuteKey = 960288887953651262L
        }

        // Decodes a string by running each char through reflectively resolved helpers; the first four chars are dropped.
        private fun decodePermuted(seed: Int, chars: CharArray): String {
            // permuter carries index and offset between this loop and the reflected step method,
            // which receives it as both arguments.
            val permuter = CharPermuter()
            // The key given to permute is permuteKey xored with a fixed 64-bit constant, so the
            // output depends on both.
            val decoded = CharPermuter.permute(permuteKey xor 0xda446ec43d8e9a58UL.toLong(), chars, seed)
            // Positions 0 to 3 are never rewritten; they act as a four-char key mixed into every
            // later position.
            permuter.index = 4
            while (permuter.index < decoded.size) {
                decodeFlowCounter = (decodeFlowState + 29) % 128
                // offset counts from the first payload char: index 4 gives offset 0, index 9 gives
                // offset 5.
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // Example: position 6 is xored with position 6 % 4 = 2, one of the four leading
                // chars.
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = permuteKey
                val charValue = try {
                    var transform = MethodLookup.cached(-212998403)
                    if (transform == null) {
                        val zero: Byte = 0
                        transform = MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 106,
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 6,
                            (TextUtils.indexOf("", "") + 53785).toChar(),
                            1294041955,
                            false,
                            decodeClassName(zero.toInt(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (transform as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Written back in place; no later iteration reads this slot, because each step
                // reads only its own index and one of the first four.
                decoded[position] = charValue
                // The loop never increments permuter.index itself; only the reflected step call
                // can advance it toward decoded.size.
                try {
                    var step = MethodLookup.cached(1863778244)
                    if (step == null) {
                        step = MethodLookup.resolve(
                            59 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            (43249 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars; a decoded array shorter than four makes this String
            // constructor throw IndexOutOfBoundsException.
            val result = String(decoded, 4, decoded.size - 4)
            decodeFlowCounter = (decodeFlowState + 59) % 128
            return result
        }

        // Decodes a string char by char through reflectively resolved helpers keyed by the seed.
        private fun decodeString(seed: Int, chars: CharArray): String {
            // state carries seed and index into the reflected transform and step methods, which
            // receive it as both object arguments.
            val state = PairHolder()
            state.seed = seed
            val length = chars.size
            // One Long per input char; the first loop fills it and the second narrows each entry
            // to a char.
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val branch = decodeFlowCounter + 117
                decodeFlowState = branch % 128
                val position = state.index
                val current = chars[state.index]
                // The loop body assigns decodeFlowState but never decodeFlowCounter, so unless a
                // reflected call changes it, every char of one call takes the same branch: the
                // or-combining path here or the xor-combining path below.
                if (branch % 2 == 0) {
                    val value = try {
                        var transform = MethodLookup.cached(-80743950)
                        if (transform == null) {
                            transform = MethodLookup.resolve(
                                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 36,
                                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (36910 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                1162056812,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (transform as Method).invoke(null, current.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Combines the transformed value with stringKey xored with a fixed constant;
                    // the else branch uses the same key word with xor instead of or.
                    values[position] = value or (stringKey xor 0x2513b1a0286094e7L)
                    // As in decodePermuted, only this step call advances state.index; the loop
                    // body itself does not.
                    try {
                        var step = MethodLookup.cached(2115236661)
                        if (step == null) {
                            step = MethodLookup.resolve(
                                TextUtils.indexOf("", "") + 30,
                                5 - MotionEvent.axisFromString(""),
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                                -1065380181,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val value = try {
                        var transform = MethodLookup.cached(-80743950)
                        if (transform == null) {
                            transform = MethodLookup.resolve(
                                Color.green(0) + 36,
                                6 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                (36910 - KeyEvent.normalizeMetaState(0)).toChar(),
                                1162056812,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (transform as Method).invoke(null, current.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = value xor (stringKey xor 0x2513b1a0286094e7L)
                    try {
                        var step = MethodLookup.cached(2115236661)
                        if (step == null) {
                            step = MethodLookup.resolve(
                                31 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                6 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                -1065380181,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass restarts index at 0 and relies on the same step method to walk it up
            // to chars.size.
            val result = CharArray(length)
            state.index = 0
            decodeFlowState = (decodeFlowCounter + 103) % 128
            while (state.index < chars.size) {
                decodeFlowState = (decodeFlowCounter + 65) % 128
                // toInt().toChar() keeps only the low 16 bits of each Long: 0x10041 becomes
                // 0x0041.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var step = MethodLookup.cached(2115236661)
                    if (step == null) {
                        step = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30,
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        /**
         * Builds an ISO-8859-1 string byte by byte: the first byte comes from start, the count
         * from length, and each later byte subtracts the next classNameTable entry from the
         * previous value, reading the table from index 4 - offset * 3.
         */
        private fun decodeClassName(start: Int, length: Short, offset: Byte): String {
            val table = classNameTable
            var index = 3 - offset * 3
            var value = 67 - start * 2
            // length 0 gives 1 byte and -1 gives 3, while any positive length gives a negative
            // size and NegativeArraySizeException.
            val size = 1 - length * 2
            val bytes = ByteArray(size)
            var position = 0
            if (table == null) {
                value = index + -size
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // With size 1, as for the all-zero arguments passed from decodePermuted, the loop
                // returns after one byte and never reads the table.
                if (++position == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // toByte keeps only the low eight bits when storing, so value may run past the
                // byte range without error.
                value += -table[index]
            }
        }

        /**
         * Builds an ISO-8859-1 string of length * 16 + 1 bytes: the first is 99 - base, and each
         * next one adds the following memberNameTable entry plus 6, reading the table from index
         * start + 5 onward.
         */
        private fun decodeMemberName(start: Short, length: Int, base: Byte): String {
            val table = memberNameTable
            var value = 99 - base
            var index = start + 4
            // last is the final position, not a count: length 1 gives last 16 and a 17-byte array,
            // while length 0 gives one byte and no table read.
            val last = length * 16
            val bytes = ByteArray(last + 1)
            var position = -1
            if (table == null) {
                value = index + last + 6
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // position starts at -1 and is incremented before each write, so the first byte
                // lands at 0 and the loop stops right after writing position last.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = value + table[index] + 6
            }
        }
    }
}
