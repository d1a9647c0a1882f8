/*
 * Assembles the networking stack. provideOkHttpClient builds an OkHttpClient with a custom
 * hostname verifier, 60-second timeouts, connection retry, a bearer-token interceptor and a silent
 * logging interceptor. provideRetrofit wraps that client with a lenient Gson converter and a base
 * URL that decodeText produces at run time. provideFusionInspectApiService turns the Retrofit into
 * the API interface, so the three providers chain in that order. Around the builder setup, two
 * private check routines look up OkHttpClient.Builder methods, pass them to helpers reached
 * through MethodLookup, and throw when the computed check word has a nonzero top byte.
 */
package com.elnorel.network

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.GsonBuilder
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.FusionSuiteHostnameVerifier
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.sign

/**
 * Source tables for decodeHelperName, decodeLookupName and decodeMethodName; each decoder walks
 * forward through its own array from a start offset computed from its arguments.
 */
private val helperNameBytes = byteArrayOf()
private val lookupNameBytes = byteArrayOf()
/**
 * Only the low two bits of this seed are used, through the "and 3" masks in the enter and
 * collector lookups.
 */
private const val LOOKUP_NAME_SEED = 206
private val methodNameBytes = byteArrayOf()
/**
 * decodeChars XORs this key with another constant to seed CharPermuter.permute, and also passes it
 * unchanged to the per-character helper.
 */
private val charKey = 2316775412890832175L
/**
 * decodeText uses these three keys: textOffsetKey positions reads in the tables, textKey feeds the
 * length helper and the length sum, and textAppendKey goes to the first-character helper.
 */
private val textOffsetKey = 1210127014
private val textKey = -1355977360
private val textAppendKey = 2093500772
/**
 * decodeText reads entries from textBytes when it is non-null and falls back to textShorts
 * otherwise.
 */
private val textBytes: ByteArray? = byteArrayOf()
private val textShorts: ShortArray? = null
/**
 * Every table entry and key that decodeText reads is XORed with this mask and then narrowed, so
 * only the mask's low bits affect the result.
 */
private const val TEXT_MASK = 0x2b0eaabdaf2d6d33L

/**
 * Returns a new client on each call; if either check routine throws, no client is built.
 */
internal fun provideOkHttpClient(): OkHttpClient {
    // The decoded class name is loaded by Class.forName in both check routines; the character
    // count is 1 minus a platform value shifted right by 24.
    val className = decodeChars(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf())
    // The interceptor is installed but logs nothing at level NONE; raising the level is enough to
    // see traffic.
    val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    val builder = OkHttpClient.Builder()
    // Runs before any builder configuration, so a failing check stops construction early.
    checkInterceptorMethod(className)
    builder
        .hostnameVerifier(FusionSuiteHostnameVerifier())
        .callTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor { chain ->
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()

            // The token is read on every request rather than when the client is built, so a token
            // set later still applies; when it is null the request goes out without an
            // Authorization header, and addHeader keeps any Authorization header the request
            // already carries.
            val token = APIHelper.projectToken
            if (token != null) {
                requestBuilder.addHeader("Authorization", "Bearer $token")
            }

            val request = requestBuilder.build()
            chain.proceed(request)
        }
    // Runs after the auth interceptor is registered and before build.
    checkBuildMethod(className)

    // Application interceptors run in the order they were added, so the logging interceptor sees
    // the request after the Authorization header has been added.
    return builder.addInterceptor(logging).build()
}

/**
 * Retrofit requires the base URL's path to end in a slash, so decodeText's output must meet that
 * or Retrofit.Builder.baseUrl throws; setLenient lets Gson accept JSON that is not strictly well
 * formed.
 */
internal fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
    Retrofit.Builder().baseUrl(
        decodeText(
            Color.red(0) - 34,
            418611306 - MotionEvent.axisFromString(""),
            (106 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort(),
            (TextUtils.indexOf("", "") - 87).toByte(),
            739957777 - Color.green(0)
        ).intern()
    )
        .client(okHttpClient).addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setLenient()
                    .create()
            )
        )
        .build()

/**
 * Each call creates a fresh proxy implementing the interface; the proxy's methods issue requests
 * through the given Retrofit's client.
 */
internal fun provideFusionInspectApiService(retrofit: Retrofit): FusionInspectApiService =
    retrofit.create(FusionInspectApiService::class.java)

// Runs the protection runtime's check on OkHttpClient.Builder's interceptor method.
private fun checkInterceptorMethod(className: String) {
    val traced = ArrayList<String?>()
    // One seed byte supplies all three arguments to decodeMethodName, which fixes both the name
    // length and its starting table offset.
    val nameSeed = methodNameBytes[14]
    // getMethod finds only public methods; a name that matches no public Builder method taking an
    // Interceptor throws NoSuchMethodException here.
    val methods = arrayOf<Method?>(
        OkHttpClient.Builder::class.java.getMethod(
            decodeMethodName(nameSeed.toShort(), nameSeed.toShort(), nameSeed),
            Interceptor::class.java
        )
    )
    // Every lookup in this file tries MethodLookup.find by numeric id first and calls resolve only
    // when find returns null; the id -1659296527 and its lookup-name arguments recur unchanged, so
    // each such block reaches the same static Field.
    var slot = MethodLookup.find(-1659296527)
    if (slot == null) {
        slot = MethodLookup.resolve(
            436 - TextUtils.getCapsMode("", 0, 0),
            SystemClock.elapsedRealtime().sign + 5,
            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
            594887023, false,
            decodeLookupName(lookupNameBytes[7], lookupNameBytes[10].toShort(), (-lookupNameBytes[10]).toByte()),
            null
        )
    }
    // The field is static, so it is read with a null receiver; null means nothing is stored yet,
    // and the declared methods of a class from MethodLookup.loadClass are scanned for a match.
    if ((slot as Field).get(null) == null) {
        val candidates = (MethodLookup.loadClass(
            android.os.Process.getGidForName("") + 437,
            54 - AndroidCharacter.getMirror('0').code,
            (TextUtils.indexOf("", '0') + 1).toChar()
        ) as Class<*>).declaredMethods
        for (candidate in candidates) {
            // Calls a no-argument method of the className class on the candidate to get an Int,
            // then passes that Int to a static boolean method of another decoded class; only
            // candidates that return true go on.
            val accepted = rethrowingCause {
                val checkedClass = Class.forName(className)
                val code = checkedClass.getMethod(
                    decodeChars(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf())
                ).invoke(candidate) as Int
                val filterClass = Class.forName(decodeChars(KeyEvent.getDeadChar(0, 0) + 1, charArrayOf()))
                filterClass.getMethod(
                    decodeChars((ViewConfiguration.getTouchSlop() shr 8) + 1, charArrayOf()),
                    Int::class.java
                ).invoke(null, code) as Boolean
            }
            if (accepted) {
                // Long::class.java is the primitive long type, so this accepts only a kind equal
                // to primitive long, not boxed java.lang.Long.
                val kind = rethrowingCause {
                    Class.forName(className)
                        .getMethod(decodeChars(1 - View.MeasureSpec.getMode(0), charArrayOf()))
                        .invoke(candidate)
                }
                if (Long::class.java == kind) {
                    val types = rethrowingCause {
                        Class.forName(className)
                            .getMethod(decodeChars((ViewConfiguration.getJumpTapTimeout() shr 16) + 1, charArrayOf()))
                            .invoke(candidate) as Array<*>
                    }
                    // Requires exactly two parameter types, primitive long first and the className
                    // class second; any other arity or order skips the candidate.
                    if (types.size == 2 && Long::class.java == types[0] && Class.forName(className) == types[1]) {
                        // Stores the matched candidate in the shared static field, which later
                        // calls and the final block read.
                        var target = MethodLookup.find(-1659296527)
                        if (target == null) {
                            target = MethodLookup.resolve(
                                View.combineMeasuredStates(0, 0) + 436,
                                TextUtils.indexOf("", "", 0) + 6,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                594887023, false,
                                decodeLookupName(
                                    lookupNameBytes[7],
                                    lookupNameBytes[10].toShort(),
                                    (-lookupNameBytes[10]).toByte()
                                ),
                                null
                            )
                        }
                        (target as Field).set(null, candidate)
                        // Reads the field back through a fresh lookup, so what is registered is
                        // whatever the field holds after the set.
                        var source = MethodLookup.find(-1659296527)
                        if (source == null) {
                            source = MethodLookup.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 436,
                                7 - ViewConfiguration.getZoomControlsTimeout().sign,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                594887023, false,
                                decodeLookupName(
                                    lookupNameBytes[7],
                                    lookupNameBytes[10].toShort(),
                                    (-lookupNameBytes[10]).toByte()
                                ),
                                null
                            )
                        }
                        val selected = (source as Field).get(null)
                        // The registration helper takes a long and a Method; it is given 0L and
                        // the stored value, and its Long result is not kept.
                        rethrowingCause {
                            var register = MethodLookup.find(1304646653)
                            if (register == null) {
                                register = MethodLookup.resolve(
                                    (android.os.Process.myPid() shr 22) + 436,
                                    signOf(ViewConfiguration.getScrollFriction()) + 5,
                                    (-1 - MotionEvent.axisFromString("")).toChar(),
                                    -206621085, false,
                                    decodeLookupName(
                                        lookupNameBytes[10],
                                        lookupNameBytes[7].toShort(),
                                        lookupNameBytes[11]
                                    ),
                                    arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                )
                            }
                            (register as Method).invoke(null, 0L, selected) as Long
                        }
                        // Stops at the first qualifying candidate, so at most one method is stored
                        // and registered per call.
                        break
                    }
                }
            }
        }
    }
    // Runs whether or not the scan ran, so a field filled by an earlier call is reused here.
    var current = MethodLookup.find(-1659296527)
    if (current == null) {
        current = MethodLookup.resolve(
            435 - TextUtils.lastIndexOf("", '0', 0),
            6 - View.combineMeasuredStates(0, 0),
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            594887023, false,
            decodeLookupName(lookupNameBytes[7], lookupNameBytes[10].toShort(), (-lookupNameBytes[10]).toByte()),
            null
        )
    }
    val active = (current as Field).get(null)
    // The enter helper gets the stored object, then the collector gets 0, the one-element methods
    // array and a null list; the collector's Long drives the check below.
    val result = rethrowingCause {
        var enter = MethodLookup.find(-1414347526)
        if (enter == null) {
            enter = MethodLookup.resolve(
                ExpandableListView.getPackedPositionChild(0L) + 437,
                7 - SystemClock.elapsedRealtime().sign,
                TextUtils.getOffsetBefore("", 0).toChar(),
                366911844, false,
                decodeLookupName((LOOKUP_NAME_SEED and 3).toByte(), lookupNameBytes[7].toShort(), lookupNameBytes[11]),
                arrayOf<Class<*>>(Any::class.java)
            )
        }
        (enter as Method).invoke(null, active)
        var collector = MethodLookup.find(920929823)
        if (collector == null) {
            collector = MethodLookup.resolve(
                523 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                3 - signOf(AudioTrack.getMinVolume()),
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7705).toChar(),
                -2004343935, false,
                decodeLookupName((LOOKUP_NAME_SEED and 3).toByte(), lookupNameBytes[7].toShort(), lookupNameBytes[11]),
                arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
            )
        }
        (collector as Method).invoke(null, 0, methods, null) as Long
    }
    // mixed is a linear sum of bitwise terms over the constant base, the collector result and the
    // low 32 bits of free heap, plus a fixed offset.
    val base = -170412974L
    val free = Runtime.getRuntime().freeMemory().toInt()
    val inverted = result xor -1L
    val combined = inverted or base
    val freeLong = free.toLong()
    val mixed = 624 * base + -622 * result + ((combined or freeLong) xor -1L) * 623 +
        -623 * ((freeLong xor -1L) or (((base xor -1L) or result) xor -1L)) +
        623 * ((combined xor -1L) or ((inverted or freeLong) xor -1L) or ((base or freeLong) xor -1L)) +
        -1937188863
    // The masks below use the heap total twice; two separate reads are taken, and they can differ
    // if the heap grows between them.
    val total = Runtime.getRuntime().totalMemory().toInt()
    val totalInverted = total.inv()
    val secondTotal = Runtime.getRuntime().totalMemory().toInt()
    val secondTotalInverted = secondTotal.inv()
    val masked = (secondTotal or 0xffbfde57.toInt()).inv()
    // The high half of mixed is ANDed with a mask built from the first total read, the low half
    // with a mask built from the second read, and the two are ORed into one Int.
    val check = ((mixed shr 32).toInt() and (-809439206 +
        (((0xe04a64ae.toInt() or total).inv()) or 0xa010100 or ((0x35f4ba59 or total).inv())) * -754 +
        (((0xf5fefeff.toInt() or total).inv()) or ((0x3ff5bb59 or totalInverted).inv())) * -754 +
        (totalInverted or 0xe04a64ae.toInt()) * 754)) or
        (mixed.toInt() and (-494866378 +
            (((0x56f4bba8 or secondTotalInverted).inv()) or 0xa8010001.toInt() or masked) * -713 +
            masked * 1426 +
            ((0xfeb59a01.toInt() or secondTotalInverted).inv()) * 713))
    // ushr keeps the tag in 0..255 with no sign extension, and the low 24 bits form the index.
    var tag = check ushr 24
    val index = check and 0xffffff
    val flag = if (tag != 0) 1 else 0
    // With a nonzero tag, only index 0 is in range of the one-element methods array.
    traced.add(if (flag != 0 && index < 1) methods[index]?.toString() else null)
    // Since tag is at least 0 before adding 6, it is at least 6 afterwards, so the product is
    // nonzero exactly when flag is 1: check 0x00000005 gives tag 0 and returns, while check
    // 0x01000000 gives tag 1, product 7 and the throw.
    tag += 6
    if (tag * flag != 0) {
        throw NullPointerException()
    }
}

// Runs the protection runtime's check on OkHttpClient.Builder's parameterless method.
private fun checkBuildMethod(className: String) {
    val traced = ArrayList<String?>()
    // This seed is one less than the seed in checkInterceptorMethod, which selects a different
    // name length and table start for decodeMethodName.
    val nameSeed = (methodNameBytes[14] - 1).toByte()
    // Here the lookup asks for a public Builder method with no parameters.
    val methods = arrayOf<Method?>(
        OkHttpClient.Builder::class.java.getMethod(
            decodeMethodName(nameSeed.toShort(), nameSeed.toShort(), nameSeed)
        )
    )
    // Same lookup and scan as checkInterceptorMethod, with different platform-derived arguments;
    // both routines fill the same static field, so whichever runs first decides whether the scan
    // happens again.
    var slot = MethodLookup.find(-1659296527)
    if (slot == null) {
        slot = MethodLookup.resolve(
            AndroidCharacter.getMirror('0').code + 388,
            7 - SystemClock.elapsedRealtime().sign,
            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
            594887023, false,
            decodeLookupName(lookupNameBytes[7], lookupNameBytes[10].toShort(), (-lookupNameBytes[10]).toByte()),
            null
        )
    }
    if ((slot as Field).get(null) == null) {
        val candidates = (MethodLookup.loadClass(
            436 - Color.red(0),
            TextUtils.indexOf("", "", 0, 0) + 6,
            (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar()
        ) as Class<*>).declaredMethods
        // For each declared method, the same three filters apply as in checkInterceptorMethod: an
        // accepted Int code, a primitive long kind and parameters of primitive long then
        // className.
        for (candidate in candidates) {
            val accepted = rethrowingCause {
                val checkedClass = Class.forName(className)
                val code = checkedClass.getMethod(decodeChars(Color.blue(0) + 1, charArrayOf()))
                    .invoke(candidate) as Int
                val filterClass = Class.forName(
                    decodeChars(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf())
                )
                filterClass.getMethod(
                    decodeChars((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf()),
                    Int::class.java
                ).invoke(null, code) as Boolean
            }
            if (accepted) {
                val kind = rethrowingCause {
                    Class.forName(className)
                        .getMethod(decodeChars(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()))
                        .invoke(candidate)
                }
                if (Long::class.java == kind) {
                    val types = rethrowingCause {
                        Class.forName(className)
                            .getMethod(decodeChars((android.os.Process.myTid() shr 22) + 1, charArrayOf()))
                            .invoke(candidate) as Array<*>
                    }
                    if (types.size == 2 && Long::class.java == types[0] && Class.forName(className) == types[1]) {
                        var target = MethodLookup.find(-1659296527)
                        if (target == null) {
                            target = MethodLookup.resolve(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 436,
                                6 - Color.alpha(0),
                                (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
                                594887023, false,
                                decodeLookupName(
                                    lookupNameBytes[7],
                                    lookupNameBytes[10].toShort(),
                                    (-lookupNameBytes[10]).toByte()
                                ),
                                null
                            )
                        }
                        (target as Field).set(null, candidate)
                        var source = MethodLookup.find(-1659296527)
                        if (source == null) {
                            source = MethodLookup.resolve(
                                View.MeasureSpec.getMode(0) + 436,
                                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                594887023, false,
                                decodeLookupName(
                                    lookupNameBytes[7],
                                    lookupNameBytes[10].toShort(),
                                    (-lookupNameBytes[10]).toByte()
                                ),
                                null
                            )
                        }
                        val selected = (source as Field).get(null)
                        rethrowingCause {
                            var register = MethodLookup.find(1304646653)
                            if (register == null) {
                                register = MethodLookup.resolve(
                                    ExpandableListView.getPackedPositionForGroup(0).sign + 436,
                                    TextUtils.indexOf("", '0') + 7,
                                    (SystemClock.currentThreadTimeMillis().compareTo(-1L).sign - 1).toChar(),
                                    -206621085, false,
                                    decodeLookupName(
                                        lookupNameBytes[10],
                                        lookupNameBytes[7].toShort(),
                                        lookupNameBytes[11]
                                    ),
                                    arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                )
                            }
                            (register as Method).invoke(null, 0L, selected) as Long
                        }
                        // Only the first matching candidate is stored and registered.
                        break
                    }
                }
            }
        }
    }
    // Reads the field again, whether it was filled just now or by an earlier call.
    var current = MethodLookup.find(-1659296527)
    if (current == null) {
        current = MethodLookup.resolve(
            (android.os.Process.myTid() shr 22) + 436,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
            594887023, false,
            decodeLookupName(lookupNameBytes[7], lookupNameBytes[10].toShort(), (-lookupNameBytes[10]).toByte()),
            null
        )
    }
    val active = (current as Field).get(null)
    // Same enter-then-collect order as the other routine; enter must run before the collector for
    // the collector's result to be used.
    val result = rethrowingCause {
        var enter = MethodLookup.find(-1414347526)
        if (enter == null) {
            enter = MethodLookup.resolve(
                437 - signOf(AudioTrack.getMaxVolume()),
                6 - ExpandableListView.getPackedPositionType(0L),
                View.resolveSize(0, 0).toChar(),
                366911844, false,
                decodeLookupName((LOOKUP_NAME_SEED and 3).toByte(), lookupNameBytes[7].toShort(), lookupNameBytes[11]),
                arrayOf<Class<*>>(Any::class.java)
            )
        }
        (enter as Method).invoke(null, active)
        var collector = MethodLookup.find(920929823)
        if (collector == null) {
            collector = MethodLookup.resolve(
                ExpandableListView.getPackedPositionForGroup(0).sign + 523,
                2 - ExpandableListView.getPackedPositionChild(0L),
                ((ViewConfiguration.getTouchSlop() shr 8) + 7705).toChar(),
                -2004343935, false,
                decodeLookupName((LOOKUP_NAME_SEED and 3).toByte(), lookupNameBytes[7].toShort(), lookupNameBytes[11]),
                arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
            )
        }
        (collector as Method).invoke(null, 0, methods, null) as Long
    }
    // Unlike the other routine, this mix takes a random Int from a new Random in place of free
    // memory, so the sum varies from call to call.
    val base = -448704717L
    val random = Random().nextInt()
    val baseInverted = base xor -1L
    val randomLong = random.toLong()
    val resultInverted = result xor -1L
    val mixed = 284 * base + -282 * result +
        -283 * (((baseInverted or result) xor -1L) or ((baseInverted or randomLong) xor -1L)) +
        ((base or resultInverted) xor -1L) * 283 +
        283 * ((randomLong or (resultInverted or baseInverted)) xor -1L) +
        -1658897120
    // The process id builds the mask for the high half and elapsed uptime, truncated to Int,
    // builds the mask for the low half.
    val pid = android.os.Process.myPid()
    val uptime = SystemClock.elapsedRealtime().toInt()
    val check = ((mixed shr 32).toInt() and (1294112634 +
        (((0x5aa283ea or pid).inv()) or 0x4f82e3f) * -668 +
        (0x5aa283ea or ((0x4f82e3f or pid).inv())) * 1336 +
        (pid or 0x5efaafff) * 668)) or
        (mixed.toInt() and ((((0xa5aab804.toInt() or uptime).inv()) or 0xa5525a1) * 262 - 1547125587 +
            (((uptime.inv() or 0xa5aab804.toInt()).inv()) or 0xa5525a1) * 262))
    // Same decision as the other routine: any nonzero top byte in check throws, here an
    // ArithmeticException.
    var tag = check ushr 24
    val index = check and 0xffffff
    val flag = if (tag != 0) 1 else 0
    traced.add(if (flag != 0 && index < 1) methods[index]?.toString() else null)
    tag += 6
    if (tag * flag != 0) {
        throw ArithmeticException()
    }
}

/**
 * Returns the permuted characters after the first four, each transformed by a helper; the first
 * four permuted characters act as a repeating key and never appear in the output.
 */
private fun decodeChars(count: Int, source: CharArray): String {
    // The permuter carries position and offset across loop iterations and is also passed to the
    // step helper, which is given it twice.
    val permuter = CharPermuter()
    val chars = CharPermuter.permute(charKey xor -0x25bb913bc27165a8L, source, count)
    // Decoding starts at index 4, and offset always equals position minus 4, the output index.
    permuter.position = 4
    // Nothing in the loop body increments position directly, so the loop ends only if the step
    // helper advances it.
    while (permuter.position < chars.size) {
        permuter.offset = permuter.position - 4
        val target = permuter.position
        // Cycles through the four key characters: position 4 uses key 0, position 7 uses key 3,
        // position 8 uses key 0 again.
        val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
        val offset = permuter.offset.toLong()
        val key = charKey
        // The character helper takes the XORed code, the output offset and charKey, all as longs,
        // and returns the decoded character.
        chars[target] = rethrowingCause {
            var charMethod = MethodLookup.find(-212998403)
            if (charMethod == null) {
                val zero: Byte = 0
                charMethod = MethodLookup.resolve(
                    106 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    SystemClock.elapsedRealtimeNanos().sign + 5,
                    (53784 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                    1294041955, false,
                    decodeHelperName(zero, (zero.toInt() or 0x2b).toByte(), zero),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )
            }
            (charMethod as Method).invoke(null, mixed, offset, key) as Char
        }
        rethrowingCause {
            // This lookup passes an empty name to resolve, unlike the character helper's lookup.
            var stepMethod = MethodLookup.find(1863778244)
            if (stepMethod == null) {
                stepMethod = MethodLookup.resolve(
                    (ViewConfiguration.getTouchSlop() shr 8) + 60,
                    ExpandableListView.getPackedPositionForChild(0, 0).sign + 7,
                    (43249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                    -780494246, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (stepMethod as Method).invoke(null, permuter, permuter)
        }
    }
    // Drops the four key characters; a permuted array of exactly four characters gives an empty
    // string.
    return String(chars, 4, chars.size - 4)
}

/**
 * Builds a string whose first character comes from a helper and whose later characters are each
 * the previous one plus a delta read backwards from a table; the length comes from a helper or,
 * when that returns -1, from the table itself.
 */
private fun decodeText(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
    val holder = PositionHolder()
    val builder = StringBuilder()
    val key = textKey
    // The length helper gets start and textKey; any value other than -1 is used as the character
    // count directly.
    var count = rethrowingCause {
        var lengthMethod = MethodLookup.find(-1536757839)
        if (lengthMethod == null) {
            val zero: Byte = 0
            val two = (zero + 2).toByte()
            lengthMethod = MethodLookup.resolve(
                185 - signOf(AudioTrack.getMaxVolume()),
                5 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
                436898351, false,
                decodeHelperName(zero, two, (two - 2).toByte()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (lengthMethod as Method).invoke(null, start, key) as Int
    }
    var adjust = 0
    if (count == -1) {
        // When the length is read from the table, adjust moves the starting read index one place
        // further back.
        adjust = 1
        var decoded = textBytes
        // Each byte goes through the byte helper into a new array; that array is used only to
        // decide which branch runs.
        if (decoded != null) {
            val converted = ByteArray(decoded.size)
            for (i in decoded.indices) {
                val value = decoded[i]
                converted[i] = rethrowingCause {
                    var byteMethod = MethodLookup.find(1027704143)
                    if (byteMethod == null) {
                        byteMethod = MethodLookup.resolve(
                            Color.green(0) + 344,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -2094145327, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (byteMethod as Method).invoke(null, value.toInt()) as Byte
                }
            }
            decoded = converted
        }
        if (decoded != null) {
            val raw = textBytes
            // The same length helper, given offset and textOffsetKey, produces the table index
            // that holds the length.
            val index = rethrowingCause {
                var indexMethod = MethodLookup.find(-1536757839)
                if (indexMethod == null) {
                    val zero: Byte = 0
                    val two = (zero + 2).toByte()
                    indexMethod = MethodLookup.resolve(
                        184 - KeyEvent.normalizeMetaState(0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        436898351, false,
                        decodeHelperName(zero, two, (two - 2).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (indexMethod as Method).invoke(null, offset, textOffsetKey) as Int
            }
            // The length is the masked entry plus the masked textKey, narrowed to a byte, so on
            // this path it lies in -128..127.
            count = ((raw!![index].toLong() xor TEXT_MASK).toInt().toByte() +
                (textKey.toLong() xor TEXT_MASK).toInt()).toByte().toInt()
        } else {
            // On the short-table path the sum is narrowed to a short instead, allowing lengths up
            // to 32767.
            count = ((textShorts!![offset + (textOffsetKey.toLong() xor TEXT_MASK).toInt()].toLong() xor TEXT_MASK)
                .toInt().toShort() + (textKey.toLong() xor TEXT_MASK).toInt()).toShort().toInt()
        }
    }
    // A count of 0 or less returns an empty string without calling the append helper.
    if (count > 0) {
        // Reads run downward from this index, so the deltas are stored in reverse order.
        holder.index = offset + count - 2 + (textOffsetKey.toLong() xor TEXT_MASK).toInt() + adjust
        // The append helper receives the holder, seed, textAppendKey and builder; the returned
        // object is cast back to StringBuilder and given holder.current, which the helper must
        // have set.
        val target = rethrowingCause {
            var appendMethod = MethodLookup.find(1851659315)
            if (appendMethod == null) {
                val zero: Byte = 0
                appendMethod = MethodLookup.resolve(
                    142 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    6 - Drawable.resolveOpacity(0, 0),
                    (28755 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    -802000467, false,
                    decodeHelperName(zero, zero, zero),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (appendMethod as Method).invoke(null, holder, seed, textAppendKey, builder)
        }
        (target as StringBuilder).append(holder.current)
        holder.previous = holder.current
        // This masked copy only marks whether textBytes is present; the loop reads and masks
        // textBytes directly.
        var decoded = textBytes
        if (decoded != null) {
            val converted = ByteArray(decoded.size)
            for (i in decoded.indices) {
                converted[i] = (decoded[i].toLong() xor TEXT_MASK).toInt().toByte()
            }
            decoded = converted
        }
        val fromBytes = decoded != null
        // The first character is already appended, so count - 1 more are read: a count of 3 reads
        // two deltas.
        holder.count = 1
        while (holder.count < count) {
            if (fromBytes) {
                // Post-decrement reads the current index and then moves one place back.
                val value = (textBytes!![holder.index--].toLong() xor TEXT_MASK).toInt().toByte()
                // Each character is the previous code plus the (value + shift) sum, narrowed and
                // XORed with the mask: a previous code of 97 with a delta of 1 gives 98.
                holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (textShorts!![holder.index--].toLong() xor TEXT_MASK).toInt().toShort()
                holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.count++
        }
    }
    return builder.toString()
}

/**
 * Writes 1 - 3*lengthSeed bytes; at every call in this file lengthSeed is 0, so the result is the
 * single byte 110 - valueSeed and the source is never read.
 */
private fun decodeHelperName(lengthSeed: Byte, valueSeed: Byte, positionSeed: Byte): String {
    var value = 110 - valueSeed
    var position = 4 - positionSeed * 3
    val start = lengthSeed * 3
    val source = helperNameBytes
    // ISO_8859_1 maps each byte to one char from 0 to 255, so the string has exactly as many chars
    // as result has bytes.
    val result = ByteArray(1 - start)
    val last = 0 - start
    var index = 0
    while (true) {
        result[index] = value.toByte()
        val next = index + 1
        // The check comes before reading source, so the last byte is written without consuming a
        // table entry.
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        // Each later byte is the previous value minus the next table byte.
        val step = source[position]
        position++
        value = -step + value
        index = next
    }
}

/**
 * Produces lengthSeed*9 + 5 bytes: the first is 98 - valueSeed and each later one is the previous
 * minus the next table byte plus 5, reading from offset 17 - 13*positionSeed; a lengthSeed of 0
 * gives five bytes.
 */
private fun decodeMethodName(lengthSeed: Short, positionSeed: Short, valueSeed: Byte): String {
    var position = 17 - positionSeed * 13
    var value = 98 - valueSeed
    val source = methodNameBytes
    val length = lengthSeed * 9
    val result = ByteArray(length + 5)
    val last = length + 4
    var index = 0
    result[index] = value.toByte()
    // last is at least 4 whenever lengthSeed is non-negative, so this branch always runs for such
    // seeds.
    if (index != last) {
        index++
        var step = source[position].toInt()
        while (true) {
            value = value - step + 5
            position++
            result[index] = value.toByte()
            if (index == last) {
                break
            }
            index++
            step = source[position].toInt()
        }
    }
    return String(result, Charsets.ISO_8859_1)
}

/**
 * Produces 16*lengthSeed + 1 bytes, starting from 99 - valueSeed; each later byte is the previous
 * minus a table byte plus 6. position is incremented before each read, so the first table byte
 * read is at positionSeed + 5, and a lengthSeed of 0 gives one byte with no table read.
 */
private fun decodeLookupName(valueSeed: Byte, lengthSeed: Short, positionSeed: Byte): String {
    val last = lengthSeed * 16
    var position = positionSeed + 4
    val source = lookupNameBytes
    var value = 99 - valueSeed
    val result = ByteArray(last + 1)
    var index = 0
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        position++
        val step = source[position]
        index++
        value = value - step + 6
    }
}

/**
 * NaN fails both comparisons and gives -1, and -0.0f compares equal to 0.0f and gives 0.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

// Reflective calls rethrow the underlying cause when there is one.
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        // Method.invoke wraps a helper's exception in InvocationTargetException; unwrapping it
        // lets callers see the helper's own exception.
        block()
    } catch (e: Throwable) {
        // Only one level is unwrapped, and any Throwable with a cause is unwrapped the same way,
        // including those not raised by invoke.
        throw e.cause ?: e
    }
