/*
 * Configures an OkHttp client builder with an SSL socket factory whose trust comes from a key
 * store loaded out of a raw resource. pinCertificate hands the builder to
 * getPinnedCertSslSocketFactory, which loads a class by name and invokes one of its methods, loads
 * the key store with the resource and password from getCertificateAndPassword, then builds an
 * SSLContext and takes its X509 trust manager from getX509TrustManager. Every class name, store
 * type, protocol, password and date is produced at run time by the companion's decodeWithKey or
 * decodeSecret, which put their result in out[0] of a one-element array. The companion's counters
 * are shared by all instances and are kept in 0..127 by modulo 128.
 */
package com.veldarex.network

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import com.veldarex.network.utils.Utils

import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager


import okhttp3.OkHttpClient

import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Holds no instance state; every mutable field lives in the companion object, so all instances
 * share the same counters and decoded values.
 */
class RawCertificatePinner {

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class
    )
    /**
     * Returns the same builder it was given, after installing the socket factory on it, so callers
     * can keep chaining builder calls; the listed exceptions come from the reflective lookup and
     * the JSSE calls inside getPinnedCertSslSocketFactory.
     */
    fun pinCertificate(
        okHttpClientBuilder: OkHttpClient.Builder
    ): OkHttpClient.Builder {
        // The sum is reduced modulo 128 before it is stored; for example, with callIndex at 0,
        // next is 7, callState becomes 7, and the odd value skips the branch below.
        val next = callIndex + 7
        callState = next % 128
        getPinnedCertSslSocketFactory(okHttpClientBuilder)
        if (next % 2 == 0) {
            // Guard branch that always fails
            val guard = 6 / 0
        }
        return okHttpClientBuilder
    }

    /**
     * Accepts only a factory holding exactly one trust manager that is an X509TrustManager; every
     * other case falls through to an IllegalStateException whose message is a decoded prefix
     * followed by the array's text.
     */
    private fun getX509TrustManager(trustManagerFactory: TrustManagerFactory): X509TrustManager {
        val next = callIndex + 95
        callState = next % 128
        val trustManagers = trustManagerFactory.trustManagers
        // A null array and any size other than 1 both skip the lookup and go straight to the
        // exception below.
        if (trustManagers != null && trustManagers.size == 1) {
            val branch = callIndex + 3
            callState = branch % 128
            val manager = if (branch % 2 == 0) {
                trustManagers[1]
            } else {
                trustManagers[0]
            }
            if (manager is X509TrustManager) {
                return manager
            }
        }
        // Arrays.toString returns "null" for a null array, so the message is built even when the
        // factory returned no managers.
        val managersText = Arrays.toString(trustManagers)
        val complexToFloat = TypedValue.complexToFloat(0)
        val messageOut = arrayOfNulls<Any>(1)
        // Every argument is a platform call on constant input, so the offset, key and length are
        // the same on each call.
        decodeSecret(
            32 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            (Color.argb(0, 0, 0, 0) + 26667).toChar(),
            20 - TextUtils.lastIndexOf("", '0', 0, 0),
            messageOut
        )
        // The cast assumes the decoder stored a String in slot 0; intern returns the canonical
        // instance of that text.
        val message = (messageOut[0] as String).intern()
        throw IllegalStateException(StringBuilder(message).append(managersText).toString())
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class
    )
    /**
     * Runs in a fixed order: it loads and invokes the decoded class method, loads the key store,
     * and then installs the socket factory in the finally block. Failures in the first two steps
     * propagate before the key store is touched.
     */
    private fun getPinnedCertSslSocketFactory(okHttpClientBuilder: OkHttpClient.Builder) {
        val classOut = arrayOfNulls<Any>(1)
        decodeWithKey(KeyEvent.normalizeMetaState(0) + 61979, charArrayOf(), classOut)
        // Class.forName throws ClassNotFoundException when the decoded name cannot be loaded; it
        // reaches pinCertificate's caller.
        val checkClass = Class.forName((classOut[0] as String).intern())
        val methodOut = arrayOfNulls<Any>(1)
        decodeSecret(
            15 - TextUtils.indexOf("", '0'),
            (1356 - AndroidCharacter.getMirror('0').code).toChar(),
            16 - ExpandableListView.getPackedPositionGroup(0L),
            methodOut
        )
        // The method is looked up with a single Object parameter and called statically (null
        // receiver) with this pinner as its argument; a result that is not an Int fails the cast.
        val checkResult = checkClass.getMethod((methodOut[0] as String).intern(), Any::class.java)
            .invoke(null, this) as Int

        val keyStoreOut = arrayOfNulls<Any>(1)
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the seed passed
        // here is 14591.
        decodeWithKey(14590 - TextUtils.indexOf("", '0', 0), charArrayOf(), keyStoreOut)
        // KeyStore.getInstance throws KeyStoreException if no provider supports the decoded store
        // type; this call sits outside the try, so that exception is not swallowed.
        val trustStore = KeyStore.getInstance((keyStoreOut[0] as String).intern())
        try {
            val certificateAndPassword = getCertificateAndPassword()
            // The resource id is the first element of the pair; openRawResource throws when that
            // id is missing, and the catch below handles that case.
            val inputStream: InputStream = NetworkBuilder.instance.applicationContext.resources
                .openRawResource(certificateAndPassword.first)
            // The second element of the pair is the store password as a char array, the form that
            // KeyStore.load requires.
            trustStore.load(inputStream, certificateAndPassword.second)
            val next = callState + 3
            callIndex = next % 128
        } catch (e: Exception) {
            // Errors from choosing, opening or loading the store are printed and not rethrown.
            e.printStackTrace()
        } finally {
            // The socket factory is installed whether or not the trust store could be loaded
            val protocolOut = arrayOfNulls<Any>(1)
            decodeWithKey(15443 - View.MeasureSpec.getSize(0), charArrayOf(), protocolOut)
            // SSLContext.getInstance throws NoSuchAlgorithmException for an unsupported protocol
            // name; from inside finally, that exception escapes to the caller.
            val sslContext = SSLContext.getInstance((protocolOut[0] as String).intern())
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // The factory is built for the platform's default trust algorithm and fed this store,
            // so its managers trust what the store holds.
            trustManagerFactory.init(trustStore)
            // Null key managers mean the context presents no client certificate, and a null
            // SecureRandom selects the default source.
            sslContext.init(null, trustManagerFactory.trustManagers, null)
            // Called after init, because the factory has no trust managers to hand out until it is
            // initialised.
            val x509TrustManager = getX509TrustManager(trustManagerFactory)
            val socketFactory: SSLSocketFactory = sslContext.socketFactory
            // OkHttp takes the socket factory together with the trust manager that backs it, so
            // both come from the same factory.
            okHttpClientBuilder.sslSocketFactory(socketFactory, x509TrustManager)
        }
    }

    /**
     * Chooses between two raw resources according to Utils.isTestServer and pairs the chosen id
     * with a password decoded for that branch.
     */
    private fun getCertificateAndPassword(): Pair<Int, CharArray> {
        val next = callIndex + 85
        callState = next % 128
        if (Utils.isTestServer) {
            val branch = callIndex + 103
            callState = branch % 128
            val trustStoreResource = R.raw.mytruststore
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val passwordOut = arrayOfNulls<Any>(1)
            decodeSecret(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1,
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                7 - KeyEvent.normalizeMetaState(0),
                passwordOut
            )
            // toCharArray gives a fresh array, so the caller owns the password chars it passes to
            // KeyStore.load.
            val password = (passwordOut[0] as String).intern().toCharArray()
            return Pair(trustStoreResource, password)
        }
        // Reached only when Utils.isTestServer is false.
        val liveResource = R.raw.livecrt25
        val passwordOut = arrayOfNulls<Any>(1)
        decodeSecret(
            6 - TextUtils.indexOf("", '0', 0, 0),
            (40561 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 8,
            passwordOut
        )
        val password = (passwordOut[0] as String).intern().toCharArray()
        val pair = Pair(liveResource, password)
        // callIndex is advanced only on this live-resource path; the test branch returns before
        // this line.
        val last = callState + 121
        callIndex = last % 128
        return pair
    }

    /**
     * Compares the current time with a fixed date, which is decoded and then parsed with a decoded
     * pattern. Locale.US keeps the parse independent of the device locale.
     */
    private fun isNewCertificate(): Boolean {
        val now = Date()
        val after: Boolean
        try {
            val patternOut = arrayOfNulls<Any>(1)
            decodeSecret(
                53 - TextUtils.getOffsetBefore("", 0),
                (android.os.Process.myTid() shr 22).toChar(),
                16 - View.MeasureSpec.getSize(0),
                patternOut
            )
            val pattern = (patternOut[0] as String).intern()
            val format: DateFormat = SimpleDateFormat(pattern, Locale.US)
            val dateOut = arrayOfNulls<Any>(1)
            decodeWithKey(15349 - TextUtils.getOffsetAfter("", 0), charArrayOf(), dateOut)
            // Date.after is strict, so a current time equal to the parsed instant yields false.
            after = now.after(format.parse((dateOut[0] as String).intern()))
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Any failure while decoding or parsing, such as a ParseException, makes the method
            // report false instead of throwing.
            return false
        }
        val next = callIndex + 35
        callState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return after
    }

    /**
     * Parses the receiver with the given pattern in Locale.US; SimpleDateFormat.parse throws
     * ParseException when the start of the text does not match, so a successful call never returns
     * null.
     */
    @Throws(ParseException::class)
    private fun String.toDate(pattern: String): Date? {
        val date = SimpleDateFormat(pattern, Locale.US).parse(this)
        val next = callState + 33
        callIndex = next % 128
        if (next % 2 != 0) {
            val guard = 20 / 0
        }
        return date
    }

    /**
     * Initialised once when the class is first used; the init block below depends on initialise
     * running before any decoding.
     */
    companion object {

        /**
         * Passed as the third argument of every mix call in decodeSecret.
         */
        private var frameKey = 0L
        /**
         * The source characters for decodeSecret, indexed by offset plus position; it is lateinit,
         * so reading it before initialise runs throws.
         */
        private lateinit var charTable: CharArray
        /**
         * decodeWithKey XORs this value with a constant to form the mask applied to each mapped
         * character.
         */
        private var frameSalt = 0L
        /**
         * The table of differences that decodeText subtracts, one byte at a time.
         */
        private val encodedBytes = byteArrayOf()
        private val payloadLength = 24
        /**
         * stepIndex starts at 0 and is written only at the end of decodeSecret's second loop. That
         * write adds 98 modulo 128, so the value stays even.
         */
        private var stepIndex = 0
        private var stepState = 1
        /**
         * callIndex and callState are the counters read and written by the instance methods. Each
         * write takes a value from 0..127, adds at most 121 and reduces modulo 128, so the
         * counters stay in that range.
         */
        private var callIndex = 0
        private var callState = 1
        private var initVal = 0
        private var initStep = 1

        /**
         * Both are decoded once in init and cannot be reassigned afterwards.
         */
        private val TEST_PASS: String
        private val LIVE_PASS: String

        init {
            // Must come first, because decodeSecret reads charTable and frameKey.
            initialise()
            val testOut = arrayOfNulls<Any>(1)
            decodeSecret(
                -1 - TextUtils.indexOf("", '0', 0),
                (-1 - TextUtils.indexOf("", '0')).toChar(),
                8 - SystemClock.elapsedRealtime().compareTo(0L),
                testOut
            )
            TEST_PASS = (testOut[0] as String).intern()
            val minVolume = AudioTrack.getMinVolume()
            val liveOut = arrayOfNulls<Any>(1)
            decodeSecret(
                7 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 40560).toChar(),
                10 - SystemClock.uptimeMillis().compareTo(0L),
                liveOut
            )
            LIVE_PASS = (liveOut[0] as String).intern()
            // initVal is never written, so next is always 123 and initStep becomes 123.
            val next = initVal + 123
            initStep = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun initialise() {
            charTable = charArrayOf()
            frameKey = -1173103035694280067L
            frameSalt = 7272430467648939283L
        }

        // Decodes a string from the given seed and characters, using reflectively resolved helpers
        private fun decodeWithKey(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The PairHolder carries the seed and the running index into each reflective call,
            // passed as both object arguments. This loop never increments state.index itself, so
            // it advances only when the second resolved method updates the holder.
            val state = PairHolder()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val mapped = try {
                    val method = MethodLookup.lookup(-80743950) ?: MethodLookup.resolve(
                        36 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        android.os.Process.getElapsedCpuTime().compareTo(0L) + 5,
                        (View.resolveSize(0, 0) + 36910).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    // Invoke wraps failures in InvocationTargetException; rethrowing its cause
                    // lets the caller see the underlying exception, and a Throwable with no cause
                    // is rethrown as is.
                    throw e.cause ?: e
                }
                // Only the low 16 bits of the masked value survive, because the second loop
                // narrows it with toInt().toChar().
                values[position] = mapped xor (frameSalt xor 0x2513b1a0286094e7L)
                try {
                    val method = MethodLookup.lookup(2115236661) ?: MethodLookup.resolve(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 30,
                        5 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = stepIndex + 9
                stepState = next % 128
            }
            // The second pass turns each stored Long into a char; it also moves the index through
            // the same reflective step method.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val method = MethodLookup.lookup(2115236661) ?: MethodLookup.resolve(
                        30 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        6 - ExpandableListView.getPackedPositionGroup(0L),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(result)
            val next = stepIndex + 77
            stepState = next % 128
            // The text goes into slot 0 instead of being returned; every caller reads it back with
            // a String cast.
            out[0] = text
        }

        // Decodes a string from the character table, starting at the given offset
        private fun decodeSecret(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The IntHolder index is advanced only through the reflective step method. A length of
            // 0 yields an empty result, and a negative length makes LongArray throw.
            val state = IntHolder()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val step = stepIndex + 31
                stepState = step % 128
                val position = state.index
                try {
                    // step is stepIndex + 31 and stepIndex is always even, so step is odd. This
                    // loop, like the second one, therefore takes the else branch. For example,
                    // stepIndex 0 gives step 31, and the else branch reads charTable[offset +
                    // position].
                    if (step % 2 == 0) {
                        val source = charTable[offset ushr position]
                        val mapMethod = MethodLookup.lookup(-723015336) ?: MethodLookup.resolve(
                            112 - View.resolveSizeAndState(0, 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            1787546822,
                            false,
                            decodeText(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                        val mapped = (mapMethod as Method).invoke(null, source.code) as Long
                        val mixMethod = MethodLookup.lookup(-1106379734) ?: MethodLookup.resolve(
                            535 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            TextUtils.indexOf("", "") + 3,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            6396340,
                            false,
                            decodeText(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                        values[position] = (mixMethod as Method)
                            .invoke(null, mapped, position.toLong(), frameKey, key.code) as Long
                        val stepMethod = MethodLookup.lookup(-1087935850) ?: MethodLookup.resolve(
                            414 - (android.os.Process.myTid() shr 22),
                            10 - Gravity.getAbsoluteGravity(0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            21696264,
                            false,
                            decodeText(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (stepMethod as Method).invoke(null, state, state)
                    } else {
                        // offset + length must not exceed charTable.size; otherwise the read
                        // throws ArrayIndexOutOfBoundsException.
                        val source = charTable[offset + position]
                        val mapMethod = MethodLookup.lookup(-723015336) ?: MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 64,
                            (android.os.Process.myPid() shr 22) + 6,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            1787546822,
                            false,
                            decodeText(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                        // Each source char code is first mapped to a Long. The mapped value is
                        // then combined with its position, frameKey and the key char, and that
                        // result is stored.
                        val mapped = (mapMethod as Method).invoke(null, source.code) as Long
                        val mixMethod = MethodLookup.lookup(-1106379734) ?: MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 535,
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            6396340,
                            false,
                            decodeText(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                        values[position] = (mixMethod as Method)
                            .invoke(null, mapped, position.toLong(), frameKey, key.code) as Long
                        val stepMethod = MethodLookup.lookup(-1087935850) ?: MethodLookup.resolve(
                            413 - ImageFormat.getBitsPerPixel(0),
                            9 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            21696264,
                            false,
                            decodeText(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (stepMethod as Method).invoke(null, state, state)
                    }
                } catch (e: Throwable) {
                    // Unwraps reflection failures in the same way as decodeWithKey, so resolution
                    // and invocation errors surface as their causes.
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            // step is stepIndex + 91, which is odd for any even stepIndex, so each pass takes the
            // else branch below.
            while (state.index < length) {
                val step = stepIndex + 91
                stepState = step % 128
                try {
                    if (step % 2 == 0) {
                        result[state.index] = values[state.index].toInt().toChar()
                        val stepMethod = MethodLookup.lookup(-1087935850) ?: MethodLookup.resolve(
                            414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            SystemClock.elapsedRealtime().compareTo(0L) + 9,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            21696264,
                            false,
                            decodeText(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (stepMethod as Method).invoke(null, state, state)
                        val guard = 53 / 0
                    } else {
                        // Narrowing to Char keeps the low 16 bits of each mixed value.
                        result[state.index] = values[state.index].toInt().toChar()
                        val stepMethod = MethodLookup.lookup(-1087935850) ?: MethodLookup.resolve(
                            414 - (android.os.Process.myTid() shr 22),
                            10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            21696264,
                            false,
                            decodeText(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (stepMethod as Method).invoke(null, state, state)
                    }
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // stepState here is (stepIndex + 91) mod 128, so stepIndex moves by 98 modulo 128
                // on each pass; from 0 it goes to 98, 68, 38 and so on.
                val next = stepState + 7
                stepIndex = next % 128
            }
            out[0] = String(result)
        }

        // Builds a short name from the encoded byte table; each byte maps to one character
        private fun decodeText(seed: Int, count: Int, start: Short): String {
            val bytes = encodedBytes
            val last = count * 4
            var current = seed * 2 + 105
            var position = 4 - start * 4
            val result = ByteArray(last + 1)
            val index0 = 0
            var index = index0
            if (bytes == null) {
                current = position - last
                position++
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running value, so subtraction below zero
                // wraps.
                result[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, one char
                    // per byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val value = bytes[position]
                position++
                current -= value
            }
        }
    }

}
