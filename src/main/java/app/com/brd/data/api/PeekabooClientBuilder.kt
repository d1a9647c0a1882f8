/*
 * Builds the app's shared OkHttp client and Retrofit instance once, when the object is first used,
 * and wraps Retrofit calls in a `Result`. Before building anything, `createClient` runs a chain of
 * reflective checks. It looks up members through `ReflectionCache`, gets its class and member
 * names from `decodeTable`, `decodeStream` and the two name decoders, and throws if a check fails.
 * The decoders read shared state (`charTable`, `tableShift`, the two flags and `streamKey`), so
 * `initDecoderState` has to set that state before `createClient` runs. Clients get the result only
 * through `okHttpClient` and `retrofitbuilder`.
 */
package app.com.brd.data.api

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.veldarex.network.OkHttpUtils
import com.veldarex.network.utils.Result

import guard.CharDecodeState
import guard.KeyStreamState
import guard.ReflectionCache

import java.lang.reflect.Field
import java.lang.reflect.Method

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import util.integrity.check.runtime.TamperCheck

/**
 * A Kotlin object runs its property initialisers and init blocks in text order on first access, so
 * the fields below are set before the init block runs.
 */
object PeekabooClientBuilder {
    // region string decoding state
    // Declared before the init block so it is set up before createClient() runs.
    private const val NAME_SEED = 47

    /**
     * Per-byte deltas read by `decodeShortName`, starting at position `4 - start * 4`.
     */
    private val shortNameBytes = byteArrayOf()

    /**
     * Per-byte deltas read by `decodeMemberName`, starting at `start * 16 + 4`; `createClient`
     * reads entries 7 and 10 of it directly as name seeds.
     */
    private val memberNameBytes = byteArrayOf()

    /**
     * Lookup table that `decodeTable` indexes; when it is non-null, each of its chars is first
     * passed through a reflectively resolved mapper.
     */
    private var charTable: CharArray? = null

    /**
     * Passed through a reflective call in `decodeTable`; the Int that comes back is subtracted
     * from every looked-up char.
     */
    private var tableShift = 0

    /**
     * Selects the char-array source in `decodeTable`; it is only consulted when `decodeFromBytes`
     * is false.
     */
    private var decodeFromChars = false

    /**
     * Checked first in `decodeTable`, so while it is true the byte-array source wins even if
     * `decodeFromChars` is also true.
     */
    private var decodeFromBytes = false

    /**
     * Key for `decodeStream`; it is used XORed with a constant to expand the stream, and passed
     * unchanged to the per-char decoder.
     */
    private var streamKey = 0L

    // endregion
    // region OKHTTP client
    init {
        // Must come first, because `createClient` calls the decoders, and they read the state this
        // sets.
        initDecoderState()
        // If any check in here throws, the object's initialisation fails and neither lateinit
        // property below is assigned.
        createClient()
    }

    /**
     * Assigned only near the end of `createClient`; reading it first triggers the object's init
     * block, so it is set whenever initialisation completes.
     */
    lateinit var okHttpClient: OkHttpClient

    // endregion
    // region RETROFIT builder
    lateinit var retrofitbuilder: Retrofit

    // endregion
    suspend fun <T> safeApiCall(body: FormBody, networkCall: suspend () -> Response<T>): Result<T> {
        // Any exception thrown by `networkCall`, including one from the transport, ends in the
        // catch below, so callers always get a `Result` rather than an exception.
        try {
            // The call runs in the caller's coroutine context; this method does not switch
            // dispatchers.
            val response = networkCall()
            // Non-2xx responses are turned into an error before the body is looked at.
            if (!response.isSuccessful) {
                // The offset is built from a platform call with a fixed argument:
                // `getPackedPositionType(0L)` gives the group type, 0, so the offset is 127.
                val message = decodeTable(byteArrayOf(), null, ExpandableListView.getPackedPositionType(0L) + 127, null).intern()
                return Result.Error(message, "")
            }
            // A successful response can still have a null body (for example, 204), which is
            // reported as a separate error here.
            if (response.body() == null) {
                // The scroll friction is a positive constant, so `compareTo(0.0f)` gives 1 and the
                // offset works out as 127.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val message = decodeTable(byteArrayOf(), null, scrollFriction.compareTo(0.0f) + 126, null).intern()
                return Result.Error(message, "")
            }
            // The `!!` holds because the null case returned just above.
            return Result.Success(response.body()!!, "")
        } catch (e: Exception) {
            // `TextUtils.indexOf("", '0')` finds nothing and returns -1, so the offset is again
            // 127.
            val message = decodeTable(byteArrayOf(), null, TextUtils.indexOf("", '0') + 128, null).intern()
            return Result.Error(message, "")
        }
    }

    /**
     * Runs every check in order and throws at the first failure; only after all of them pass are
     * the OkHttp and Retrofit objects built and assigned.
     */
    private fun createClient() {
        // Collects at most one description of the checked builder method, added after the mixing
        // step.
        val reports: MutableList<String?> = ArrayList()
        // The probe class and its method name are both decoded and then interned, so the strings
        // passed to reflection are canonical instances.
        val probeClass = Class.forName(decodeTable(byteArrayOf(), null, ExpandableListView.getPackedPositionType(0L) + 127, null).intern())
        val probeName = decodeTable(byteArrayOf(), null, android.os.Process.getGidForName("") + 128, null)
        // Invokes a static one-argument method of the probe class with this object; the Int it
        // returns is later used as the dividend of the first failure trap.
        val probeValue = probeClass.getMethod(probeName.intern(), Any::class.java).invoke(null, this) as Int
        // `getMirror('0')` returns '0' itself (code 48), so the offset is 175 - 48 = 127.
        val builderMethodName = decodeTable(byteArrayOf(), null, 175 - AndroidCharacter.getMirror('0').code, null)
        // A one-element array holding the `OkHttpClient.Builder` method that takes an
        // `Interceptor`; later it is handed to the evaluator and read at index 0 only.
        val builderMethods = arrayOf<Method?>(OkHttpClient.Builder::class.java.getMethod(builderMethodName.intern(), Interceptor::class.java))
        // Each `ReflectionCache.cached(id)` / `resolve(...)` pair in this file follows the same
        // rule: use the cached member for that id if there is one, or resolve it on a miss.
        var slotField = ReflectionCache.cached(-1659296527)
        if (slotField == null) {
            // Reads a seed byte from the shared table; `decodeMemberName` receives it as base,
            // start and length alike.
            val nameByte = memberNameBytes[7]
            slotField = ReflectionCache.resolve(436 - (ViewConfiguration.getScrollDefaultDelay() shr 16), KeyEvent.keyCodeFromString("") + 6,
                    View.resolveSizeAndState(0, 0, 0).toChar(), 594887023, false,
                    decodeMemberName(nameByte, nameByte.toInt(), nameByte.toInt()), null)
        }
        // While the cached slot is empty, fill it with the first matching method of the loaded class.
        if ((slotField as Field).get(null) == null) {
            // The class is loaded through `ReflectionCache`, and only its declared methods are
            // scanned, not inherited ones.
            val candidates = (ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 436, 6 - View.getDefaultSize(0, 0),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar()) as Class<*>).declaredMethods
            // Scans in declaration order and stops at the first method that passes every test
            // below.
            for (method in candidates) {
                // Each reflective block rethrows the cause of an `InvocationTargetException`, so
                // the caller sees the target method's own exception rather than the wrapper.
                val matches = try {
                    val memberClass = Class.forName(decodeStream(-TextUtils.indexOf("", '0'), charArrayOf()).intern())
                    val flagsName = decodeStream(1 - Drawable.resolveOpacity(0, 0), charArrayOf())
                    // Reads an Int property of the candidate method reflectively, then passes it
                    // to a static Int-to-Boolean test in the next step.
                    val flags = memberClass.getMethod(flagsName.intern()).invoke(method) as Int
                    val testClass = Class.forName(decodeTable(byteArrayOf(), null, 126 - TextUtils.indexOf("", '0'), null).intern())
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val testName = decodeStream(globalActionKeyTimeout.compareTo(0L), charArrayOf())
                    testClass.getMethod(testName.intern(), Int::class.java).invoke(null, flags) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A match requires a Long return type, exactly two parameters, a Long first
                // parameter and a second parameter of the decoded class.
                if (matches) {
                    val returnType = try {
                        val memberClass = Class.forName(decodeStream(TextUtils.indexOf("", "") + 1, charArrayOf()).intern())
                        val returnTypeName = decodeTable(byteArrayOf(), null, 127 - View.combineMeasuredStates(0, 0), null)
                        memberClass.getMethod(returnTypeName.intern()).invoke(method)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Compares against the primitive `long` class, so a method returning boxed
                    // `java.lang.Long` does not match.
                    if (Long::class.java == returnType) {
                        val parameterTypes = try {
                            val minVolume = AudioTrack.getMinVolume()
                            val memberClass = Class.forName(decodeStream(minVolume.compareTo(0.0f) + 1, charArrayOf()).intern())
                            val parameterTypesName = decodeTable(byteArrayOf(), null, Color.red(0) + 127, null)
                            memberClass.getMethod(parameterTypesName.intern()).invoke(method) as Array<*>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Checks the size first, so indexing `[0]` and `[1]` cannot go out of
                        // range.
                        if (parameterTypes.size == 2 && Long::class.java == parameterTypes[0]) {
                            // `elapsedRealtime()` is positive, so `compareTo(0L)` yields offset 1.
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val secondTypeName = decodeStream(elapsedRealtime.compareTo(0L), charArrayOf())
                            if (Class.forName(secondTypeName.intern()) == parameterTypes[1]) {
                                // Looks the slot up again, because the earlier lookup was local to
                                // the outer branch.
                                var slot = ReflectionCache.cached(-1659296527)
                                if (slot == null) {
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val nameByte = memberNameBytes[7]
                                    slot = ReflectionCache.resolve(436 - ExpandableListView.getPackedPositionType(0L),
                                            7 - elapsedCpuTime.compareTo(0L), (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                            594887023, false, decodeMemberName(nameByte, nameByte.toInt(), nameByte.toInt()), null)
                                }
                                (slot as Field).set(null, method)
                                // Reads the slot back after writing it, so the value passed on is
                                // whatever the field now holds.
                                var storedSlot = ReflectionCache.cached(-1659296527)
                                if (storedSlot == null) {
                                    val nameByte = memberNameBytes[7]
                                    storedSlot = ReflectionCache.resolve(436 - View.MeasureSpec.getMode(0),
                                            Gravity.getAbsoluteGravity(0, 0) + 6, KeyEvent.getDeadChar(0, 0).toChar(),
                                            594887023, false, decodeMemberName(nameByte, nameByte.toInt(), nameByte.toInt()), null)
                                }
                                // `stored` is the method just written; it is passed as the second
                                // argument to the registration call.
                                val stored = (storedSlot as Field).get(null)
                                try {
                                    var register = ReflectionCache.cached(1304646653)
                                    if (register == null) {
                                        val lengthProbe = PointF.length(0.0f, 0.0f)
                                        // Negates the seed byte in Byte range, then widens it to
                                        // Int for the decoder.
                                        val nameByte = (-memberNameBytes[10]).toByte()
                                        register = ReflectionCache.resolve(435 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                6 - lengthProbe.compareTo(0.0f), TextUtils.indexOf("", "", 0).toChar(),
                                                -206621085, false, decodeMemberName(nameByte, nameByte.toInt(), nameByte.toInt()),
                                                arrayOf(Long::class.java, Method::class.java))
                                    }
                                    (register as Method).invoke(null, 0L, stored) as Long
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Leaves the scan after the first full match, so at most one
                                // method is stored per run.
                                break
                            }
                        }
                    }
                }
            }
        }
        // Runs whether the slot was just filled or was already set, and reads the same cached
        // field id.
        var checker = ReflectionCache.cached(-1659296527)
        if (checker == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val nameByte = memberNameBytes[7]
            checker = ReflectionCache.resolve(degrees.compareTo(0.0) + 436, 6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (elapsedCpuTime.compareTo(0L) - 1).toChar(), 594887023, false,
                    decodeMemberName(nameByte, nameByte.toInt(), nameByte.toInt()), null)
        }
        // The stored method (or whatever the slot held) is the input to the preparation step.
        val storedChecker = (checker as Field).get(null)
        val checkValue = try {
            // The preparation call must run before the evaluation below; its return value is not
            // used.
            var prepare = ReflectionCache.cached(-1414347526)
            if (prepare == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val nameByte = (-memberNameBytes[10]).toByte()
                prepare = ReflectionCache.resolve(436 - TextUtils.getTrimmedLength(""), KeyEvent.getDeadChar(0, 0) + 6,
                        (maxVolume.compareTo(0.0f) - 1).toChar(), 366911844, false,
                        decodeMemberName(nameByte, nameByte.toInt(), (nameByte + 1).toByte().toInt()), arrayOf(Any::class.java))
            }
            (prepare as Method).invoke(null, storedChecker)
            // The evaluation gets 0, the one-element builder method array and a null list, and
            // yields the Long check value that is mixed below.
            var evaluate = ReflectionCache.cached(920929823)
            if (evaluate == null) {
                val nameByte = (-memberNameBytes[10]).toByte()
                evaluate = ReflectionCache.resolve(TextUtils.indexOf("", '0', 0, 0) + 524, (android.os.Process.myTid() shr 22) + 3,
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7705).toChar(), -2004343935, false,
                        decodeMemberName(nameByte, nameByte.toInt(), (nameByte + 1).toByte().toInt()),
                        arrayOf(Int::class.java, Array<Method>::class.java, List::class.java))
            }
            (evaluate as Method).invoke(null, 0, builderMethods, null) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Mixes the check result with process values into a tag (high byte) and an index (low 24 bits).
        val seed = -1852412898L
        // The UID and, below, the thread ID and uptime make the mixed value depend on the running
        // process.
        val uid = android.os.Process.myUid()
        val weight = 521L
        val allBits = -1L
        // Equal to `seed.inv()`; XOR with all ones flips every bit.
        val invertedSeed = seed xor allBits
        val uidBits = uid.toLong()
        // `(seed or checkValue.inv()).inv()` simplifies to `seed.inv() and checkValue`, the bits
        // set in the check value but not in the seed.
        val mixed = (seed or (checkValue xor allBits)) xor allBits
        // Combines linear terms and bitwise terms of seed, check value and UID in 64-bit
        // arithmetic; overflow wraps silently.
        val combined = -520 * seed + 522 * checkValue + ((invertedSeed or checkValue or uidBits) xor allBits) * weight + -1042 * mixed +
                weight * (((invertedSeed or (uidBits xor allBits) or checkValue) xor allBits) or mixed) + -255188939
        // `tid` and its complement feed the mask applied to the high half of `combined`.
        val tid = android.os.Process.myTid()
        val invertedTid = tid.inv()
        // Truncating the uptime to Int keeps only its low 32 bits for the low-half mask.
        val clock = SystemClock.elapsedRealtime().toInt()
        // Each half of `combined` is ANDed with its own mask, then OR-ed together: high 32 bits
        // with the thread-based mask, low 32 bits with the clock-based mask.
        val packed = ((combined shr 32).toInt() and (1738041050 +
                ((0x2b64967a or invertedTid).inv() or 0x800a6805.toInt() or (0x7ef113da or invertedTid).inv()) * -1136 +
                ((0x2b64967a or tid).inv() or (0x7ef113da or tid).inv() or (0xd59feda5.toInt() or invertedTid).inv()) * -568 +
                ((tid or 0x7ff597fa).inv() or ((invertedTid or 0x810eec25.toInt()).inv() or (0xd49b6985.toInt() or invertedTid).inv())) * 568)) or
                (combined.toInt() and (-210933270 + ((0xfae7fd67.toInt() or clock.inv()).inv() or 0x5ac25842) * -591 +
                        (clock or 0xfae7fd67.toInt()) * 591))
        // `ushr` keeps the tag in 0..255 even when `packed` is negative.
        var tag = packed ushr 24
        // The low 24 bits give 0..16777215; only 0 passes the bound check below.
        val index = packed and 0xffffff
        val flag = if (tag != 0) 1 else 0
        // `index < 1` limits the lookup to element 0, the only element of `builderMethods`.
        val description = if (flag != 0 && index < 1) builderMethods[index]?.toString() else null
        reports.add(description)
        // After adding 6, a tag is at least 6, so `tag * flag` is nonzero exactly when `flag` is
        // 1, that is, when the original tag was nonzero.
        tag += 6
        if (tag * flag != 0) {
            // `(v - 1) * v` is a product of two consecutive integers and stays even after Int
            // wraparound, so the remainder is 0 and the division throws `ArithmeticException`
            // before `makeText` runs.
            Toast.makeText(null, probeValue / ((probeValue - 1) * probeValue % 2), 0).show()
        }
        // `Color.rgb(0, 0, 0)` is opaque black, 0xFF000000 (-16777216), so the offset is 16777343
        // - 16777216 = 127.
        val secondProbeClass = Class.forName(decodeTable(byteArrayOf(), null, Color.rgb(0, 0, 0) + 16777343, null).intern())
        val secondProbeName = decodeTable(byteArrayOf(), null, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, null)
        // Same probe pattern as above; this value is the dividend of the second trap.
        val secondProbeValue = secondProbeClass.getMethod(secondProbeName.intern(), Any::class.java).invoke(null, this) as Int
        // A nonzero result from `TamperCheck.scan` reaches the same divide-by-zero, so
        // initialisation throws.
        if (TamperCheck.scan(ArrayList<String?>()) != 0) {
            Toast.makeText(null, secondProbeValue / ((secondProbeValue - 1) * secondProbeValue % 2), 0).show()
        }
        val okHttpBuilder = OkHttpClient.Builder()
        // The logging interceptor is added before timeouts are set; both come from `OkHttpUtils`.
        okHttpBuilder.addInterceptor(OkHttpUtils.getLoggingInterceptor())
        OkHttpUtils.setTimeOut(okHttpBuilder)
        // Lenient Gson accepts malformed JSON, such as unquoted names, that strict parsing
        // rejects.
        val gson = GsonBuilder().setLenient().create()
        // The client is assigned before Retrofit is built, since Retrofit uses this same instance.
        okHttpClient = okHttpBuilder.build()
        val retroBuilder = Retrofit.Builder()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The base URL is decoded at runtime; Retrofit's `baseUrl` throws if it is not a valid
        // URL.
        val baseUrl = decodeStream(globalActionKeyTimeout.compareTo(0L), charArrayOf())
        retrofitbuilder = retroBuilder.baseUrl(baseUrl.intern()).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    /**
     * Expands `chars` into a buffer whose first 4 chars act as a repeating XOR key. Each later
     * char is decoded in place by a reflectively resolved method, and the key prefix is dropped
     * from the result.
     */
    private fun decodeStream(offset: Int, chars: CharArray): String {
        val state = KeyStreamState()
        val stream = KeyStreamState.expand(streamKey xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
        // Decoding starts after the 4-char prefix, and `step` counts from 0 at that point.
        state.position = 4
        while (state.position < stream.size) {
            state.step = state.position - 4
            val position = state.position
            // `position % 4` cycles through the prefix; for example, position 9 is XORed with
            // `stream[1]`.
            val mixed = (stream[state.position].code xor stream[state.position % 4].code).toLong()
            val step = state.step.toLong()
            val key = streamKey
            val decoded = try {
                var decoder = ReflectionCache.cached(-212998403)
                if (decoder == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val zero: Byte = 0
                    decoder = ReflectionCache.resolve(TextUtils.indexOf("", '0') + 107, ExpandableListView.getPackedPositionGroup(0L) + 6,
                            (53785 - packedPosition.compareTo(0L)).toChar(), 1294041955, false,
                            decodeShortName(zero, zero, zero.toShort()),
                            arrayOf(Long::class.java, Long::class.java, Long::class.java))
                }
                (decoder as Method).invoke(null, mixed, step, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Written back in place; later iterations only read the prefix, so earlier decoded
            // chars do not affect later ones.
            stream[position] = decoded
            try {
                // The loop has no other increment, so this call must move `state.position` forward
                // for the loop to end.
                var advance = ReflectionCache.cached(1863778244)
                if (advance == null) {
                    advance = ReflectionCache.resolve(60 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            6 - ExpandableListView.getPackedPositionGroup(0L), (43249 - View.MeasureSpec.getMode(0)).toChar(),
                            -780494246, false, "", arrayOf(Any::class.java, Any::class.java))
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Skips the 4 prefix chars; the result's length is `stream.size - 4`.
        return String(stream, 4, stream.size - 4)
    }

    /**
     * Maps each source value through `table` and subtracts `shift`. It reads the source from last
     * to first, so `out[0]` comes from the last element. The source is bytes plus offset, chars
     * minus offset, or ints minus offset, depending on the flags.
     */
    private fun decodeTable(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
        val state = CharDecodeState()
        var table = charTable
        // When `charTable` is set, every entry is remapped into a fresh array; the shared table
        // itself is not changed.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            var position = 0
            while (position < length) {
                val ch = table[position]
                val mappedChar = try {
                    var mapper = ReflectionCache.cached(884647761)
                    if (mapper == null) {
                        val lengthProbe = PointF.length(0.0f, 0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        mapper = ReflectionCache.resolve(48 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                lengthProbe.compareTo(0.0f) + 6, (scrollFriction.compareTo(0.0f) - 1).toChar(),
                                -1965636913, false, "", arrayOf(Int::class.java))
                    }
                    (mapper as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[position] = mappedChar
                position++
            }
            table = mapped
        }
        // The shift is computed once per call from `tableShift`, so every output char is lowered
        // by the same amount.
        val shift = try {
            var shifter = ReflectionCache.cached(-527748713)
            if (shifter == null) {
                val nameByte = (NAME_SEED - 2).toByte()
                val zero: Byte = 0
                shifter = ReflectionCache.resolve(Color.rgb(0, 0, 0) + 16777751, android.os.Process.getGidForName("") + 4,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 1592218633, false,
                        decodeShortName(nameByte, zero, zero.toShort()), arrayOf(Int::class.java))
            }
            (shifter as Method).invoke(null, tableShift) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Each source reads the table back to front through its indices.
        if (decodeFromBytes) {
            // `bytes!!` throws if the flags select this branch and no byte array was passed.
            state.length = bytes!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // The byte is widened to Int before `offset` is added, so negative bytes give
                // indices below `offset`.
                out[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                try {
                    var advance = ReflectionCache.cached(-986271398)
                    if (advance == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val nameByte = (NAME_SEED + 2).toByte()
                        val zero: Byte = 0
                        advance = ReflectionCache.resolve(View.MeasureSpec.getSize(0) + 296, complexToFloat.compareTo(0.0f) + 6,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), 2069550276, false,
                                decodeShortName(nameByte, zero, zero.toShort()), arrayOf(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }
        if (decodeFromChars) {
            // `chars!!` is only needed when `decodeFromBytes` is false, since that branch returns
            // first.
            state.length = chars!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                try {
                    var advance = ReflectionCache.cached(-986271398)
                    if (advance == null) {
                        val nameByte = (NAME_SEED + 2).toByte()
                        val zero: Byte = 0
                        advance = ReflectionCache.resolve(296 - View.MeasureSpec.getMode(0), 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 2069550276, false,
                                decodeShortName(nameByte, zero, zero.toShort()), arrayOf(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }
        // Reached only when both flags are false; `ints` must then be non-null.
        state.length = ints!!.size
        val out = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            out[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - shift).toChar()
            // This branch steps the index directly, unlike the two branches above.
            state.index++
        }
        return String(out)
    }

    /**
     * Must run before any decoder call. It overwrites the field values set by the initialisers,
     * including replacing `charTable` with a new array.
     */
    internal fun initDecoderState() {
        charTable = charArrayOf()
        tableShift = 2083946491
        decodeFromChars = true
        decodeFromBytes = true
        streamKey = 8107972721953557809L
    }

    /**
     * Rebuilds a Latin-1 name. The first byte is `base + 67`, and each later byte adds the next
     * delta from `shortNameBytes`. The length is `1 - 2 * size`, so a size of 0 gives one byte,
     * and the loop returns before reading any delta.
     */
    private fun decodeShortName(base: Byte, start: Byte, size: Short): String {
        val doubled = size * 2
        var position = 4 - start * 4
        var value = base + 67
        val data = shortNameBytes
        val out = ByteArray(1 - doubled)
        // The loop ends when `index` reaches `last`, the final slot of `out`.
        val last = 0 - doubled
        var index = -1
        while (true) {
            index++
            out[index] = value.toByte()
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            val delta = data[position]
            position++
            value += delta
        }
    }

    /**
     * Rebuilds a Latin-1 name of `17 - 16 * base` bytes. The first byte is `99 - length`, and each
     * later one adds a delta from `memberNameBytes` plus 6. Deltas are read from `start * 16 + 4`
     * onward.
     */
    private fun decodeMemberName(base: Byte, start: Int, length: Int): String {
        var value = 99 - length
        val span = base * 16
        var position = start * 16 + 4
        val data = memberNameBytes
        // For base 0 this gives 17 bytes and `last` = 16; a larger base shortens the array by 16
        // per unit.
        val out = ByteArray(17 - span)
        val last = 16 - span
        var index = 0
        while (true) {
            out[index] = value.toByte()
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            val delta = data[position]
            index++
            value = value + delta + 6
            position++
        }
    }
}
