/*
 * Builds one Retrofit instance for the process and turns service calls into Result values. On
 * first access the object appends a device-info and a logging interceptor to the shared list and
 * builds the client. getOkHttpClient runs a reflective check whose derived marker, when nonzero,
 * aborts with a RuntimeException before SSL pinning, interceptors and timeouts are applied.
 * safeApiCall returns early on an expired session, serves asset files in debug mock mode, and
 * otherwise runs the call, decodes the body, maps known response codes to errors and parses the
 * rest into the requested class. buildType only changes AppURLs, so new URLs reach requests only
 * after recreateClient builds a new Retrofit.
 */
package com.veldarex.network

import android.os.SystemClock
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.veldarex.network.utils.AppURLs
import com.veldarex.network.utils.MyResponse
import com.veldarex.network.utils.NetworkHelper
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.Utils
import com.veldarex.network.utils.decrypt
import com.veldarex.network.utils.apiName
import com.veldarex.network.utils.serverUrl
import com.veldarex.network.utils.readFile
import reflect.BlockCipher
import reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Being a Kotlin object, its init block runs once per process on first access, so the two
 * interceptors are appended to the shared list only once.
 */
internal object BaseClientBuilder : KoinComponent {
  // Tables used to decode the protected strings.
  private val blockKeys: IntArray = intArrayOf()
  private val charTable: CharArray = charArrayOf()
  /**
   * Passed with every character to the second reflective step in decryptChars.
   */
  private const val charKey: Long = -4723696696746462610L
  /**
   * Besides serving as the table walked by decodeLookupName, entries 7 and 10 supply the first,
   * offset and second arguments of each lookup-name decode.
   */
  private val lookupNameBytes: ByteArray = byteArrayOf()
  /**
   * Table walked by decodeShortName.
   */
  private val shortNameBytes: ByteArray = byteArrayOf()

  /**
   * Set by recreateClient from init, so reads through retrofitBuilder never see it uninitialized.
   */
  private lateinit var _retrofitBuilder: Retrofit
  private val retrofitBuilder: Retrofit
    get() = _retrofitBuilder

  init {
    // These are appended after any interceptors already in the list and before recreateClient,
    // because getOkHttpClient reads the list while building the client.
    NetworkBuilder.httpInterceptorList.add(OkHttpUtils.getDeviceInfoInterceptor())
    NetworkBuilder.httpInterceptorList.add(OkHttpUtils.getLoggingInterceptor())
    recreateClient()
  }

  /**
   * A new Retrofit takes the current AppURLs.baseUrl and a freshly built client; services created
   * earlier by initializeService stay bound to the old instance and must be created again.
   */
  fun recreateClient() {
    _retrofitBuilder = Retrofit.Builder()
      .baseUrl(AppURLs.baseUrl)
      .client(getOkHttpClient())
      .addConverterFactory(getConverterFactory())
      .build()
  }

  /**
   * setLenient lets Gson accept JSON that strict parsing would reject.
   */
  private fun getConverterFactory(): GsonConverterFactory {
    val gson: Gson =
      GsonBuilder()
        .setLenient()
        .create()

    return GsonConverterFactory.create(gson)
  }

  /**
   * Binds the service to whichever Retrofit instance is current at call time.
   */
  fun <T> initializeService(service: Class<T>): T = retrofitBuilder.create(service)

  private fun getOkHttpClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()
    val list = ArrayList<String?>()

    // The Int obtained here through reflection on this object is used only as the message of the
    // exception thrown below.
    val checkValue = Class.forName(decryptBlock(16, intArrayOf()))
      .getMethod(decryptChars(16, 0.toChar(), 0), Any::class.java)
      .invoke(null, this) as Int
    // The single no-argument OkHttpClient.Builder method here is handed to the evaluate step and
    // is the only entry index 0 can name.
    val methods = arrayOf(OkHttpClient.Builder::class.java.getMethod(decryptBlock(5, intArrayOf())))

    // Integrity check: locates the registered method once, then derives a marker that must be clear.
    if (cachedMethodField().get(null) == null) {
      // The scan keeps the first declared method that passes a modifier test and has a long return
      // type and exactly two parameters, long followed by a class resolved by name.
      val declaredMethods = (MethodLookup.loadClass(436, 6, 0.toChar()) as Class<*>).declaredMethods
      for (method in declaredMethods) {
        val accepted = unwrapping {
          val flags = Class.forName(decryptBlock(24, intArrayOf()))
            .getMethod(decryptBlock(12, intArrayOf()))
            .invoke(method) as Int
          Class.forName(decryptBlock(26, intArrayOf()))
            .getMethod(decryptChars(8, 28236.toChar(), 16), Int::class.java)
            .invoke(null, flags) as Boolean
        }
        if (!accepted) continue
        val reported = unwrapping {
          Class.forName(decryptBlock(24, intArrayOf()))
            .getMethod(decryptChars(13, 0.toChar(), 24))
            .invoke(method)
        }
        if (Long::class.java != reported) continue
        val entries = unwrapping {
          Class.forName(decryptBlock(24, intArrayOf()))
            .getMethod(decryptChars(17, 62603.toChar(), 37))
            .invoke(method) as Array<*>
        }
        if (entries.size != 2 || Long::class.java != entries[0]) continue
        if (Class.forName(decryptBlock(24, intArrayOf())) != entries[1]) continue

        // The chosen Method is kept in a static field, so later builds skip the scan and go
        // straight to the evaluate step.
        cachedMethodField().set(null, method)
        val stored = cachedMethodField().get(null)
        unwrapping {
          val lookup = MethodLookup.cached(1304646653) ?: run {
            val first = lookupNameBytes[7]
            val offset = (-lookupNameBytes[10]).toByte()
            MethodLookup.resolve(
              436, 6, 0.toChar(), -206621085, false,
              decodeLookupName(first.toShort(), offset.toInt(), first.toShort()),
              arrayOf<Class<*>>(Long::class.java, Method::class.java),
            )
          }
          (lookup as Method).invoke(null, 0L, stored) as Long
        }
        // Only the first matching method is stored.
        break
      }
    }

    // Still null here when no declared method matched.
    val stored = cachedMethodField().get(null)
    // The stored method is first registered, then evaluated with index 0, the methods array and a
    // null list, giving the Long fed into the mixing below.
    val result = unwrapping {
      val register = MethodLookup.cached(-1414347526) ?: run {
        val first = lookupNameBytes[7]
        MethodLookup.resolve(
          436, 6, 0.toChar(), 366911844, false,
          decodeLookupName(first.toShort(), (first + 2).toByte().toInt(), first.toShort()),
          arrayOf<Class<*>>(Any::class.java),
        )
      }
      (register as Method).invoke(null, stored)
      val evaluate = MethodLookup.cached(920929823) ?: run {
        val first = lookupNameBytes[7]
        MethodLookup.resolve(
          523, 3, 7705.toChar(), -2004343935, false,
          decodeLookupName(first.toShort(), (first + 2).toByte().toInt(), first.toShort()),
          arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java),
        )
      }
      (evaluate as Method).invoke(null, 0, methods, null) as Long
    }

    val seed = -1768773216L
    val elapsed = SystemClock.elapsedRealtime().toInt()
    val mask = -1L
    // Since mask is -1, each "xor mask" is a bitwise inversion; for example 0 xor -1 is -1.
    val invertedSeed = seed xor mask
    val elapsedLong = elapsed.toLong()
    val invertedElapsed = elapsedLong xor mask
    val mixed = 302 * seed + 603 * result +
      -602 * (result or ((invertedSeed or invertedElapsed) xor mask)) +
      -301 * ((((invertedSeed or (result xor mask)) xor mask) or ((invertedSeed or elapsedLong) xor mask)) or
        ((invertedElapsed or seed or result) xor mask)) +
      301 * ((invertedElapsed or result) xor mask) + -338828621
    // Inverted runtime values, the heap total and this object's identity hash, feed the masks
    // applied to the two halves of mixed.
    val memoryMask = Runtime.getRuntime().totalMemory().toInt().inv()
    val identityMask = System.identityHashCode(this).inv()
    // High takes the upper 32 bits of mixed and low the lower 32, each ANDed with its derived mask
    // before they are ORed together.
    val high = (mixed shr 32).toInt() and
      (-930091284 + ((0x553e30dd or memoryMask).inv() or 0x55177977) * -933 +
        ((memoryMask or 0x55177977).inv() or 0x280088) * 933 + 433989065)
    val low = mixed.toInt() and
      (-1259249200 + ((0xa180606c.toInt() or identityMask).inv() or 0xb429f53d.toInt()) * -983 +
        ((identityMask or 0xb429f53d.toInt()).inv() or 0x1800040) * 983)
    val packed = high or low
    // Marker is the top 8 bits, 0 to 255, and index the low 24 bits; packed 0x01000000 gives
    // marker 1 and index 0.
    val marker = packed ushr 24
    val index = packed and 0xffffff
    val flagged = if (marker != 0) 1 else 0
    // A description is produced only when flagged and index is 0, the one valid position in
    // methods.
    val description = if (flagged != 0 && index < 1) methods[index]?.toString() else null
    list.add(description)
    // Because marker is at least 0, marker + 6 is never zero, so this throws exactly when flagged;
    // marker 0 gives 0 and passes, marker 3 gives 9 and throws.
    if ((marker + 6) * flagged != 0) {
      throw RuntimeException(checkValue.toString())
    }

    OkHttpUtils.pinSSL(builder)
    // The list is read once here, so interceptors added later affect only clients built by a later
    // recreateClient.
    val interceptors: Iterable<Interceptor> = NetworkBuilder.httpInterceptorList
    Class.forName(decryptBlock(16, intArrayOf()))
      .getMethod(decryptChars(16, 0.toChar(), 0), Any::class.java)
      .invoke(null, this) as Int

    interceptors.forEach {
      builder.addInterceptor(it)
    }
    // Timeouts are set last, after pinning and interceptors.
    OkHttpUtils.setTimeOut(builder)

    return builder.build()
  }

  /**
   * Any Exception from the call, decoding or parsing is caught and returned as a Result.Error
   * carrying a message and an API name.
   */
  suspend fun <T> safeApiCall(
    dataToMap: FormBody,
    service: suspend () -> Response<String>,
    responseClass: Class<T>,
  ): Result<T> {
    // The service is never invoked while the session is marked expired.
    if (NetworkHelper.isSessionExpired) {
      return Result.Error(decryptBlock(15, intArrayOf()), "")
    }

    // Mock data is served only when debug is also on; a mock flag alone falls through to the real
    // call.
    if (NetworkBuilder.isMock) {
      if (NetworkBuilder.isDebug) {
        val content = try {
          val assets = NetworkBuilder.instance.applicationContext.assets
          val simpleName = responseClass.simpleName
          // The asset name is a decoded prefix, the response class's simple name and a decoded
          // suffix; a read failure is printed and leaves content null.
          assets.readFile(decryptBlock(5, intArrayOf()) + simpleName + decryptChars(5, 43664.toChar(), 204))
        } catch (exception: Exception) {
          exception.printStackTrace()
          null
        }
        if (content != null) {
          // The file is parsed before its text is checked for the two codes that the real path
          // also maps to the session error below, so a mock file can simulate that case.
          val mockData = Gson().fromJson(content, responseClass)
          if (!content.contains(decryptBlock(3, intArrayOf(-521693451, -1880129450))) &&
            !content.contains(decryptBlock(3, intArrayOf(65854557, -787968319)))
          ) {
            return Result.Success(mockData!!, decryptChars(4, 0.toChar(), 209))
          }
          Log.i(decryptBlock(11, intArrayOf()), decryptChars(42, 22495.toChar(), 213))
          return Result.Error(decryptBlock(15, intArrayOf()), decryptChars(4, 0.toChar(), 209))
        }
        // A missing or unreadable mock file gives an error whose message ends with the class's
        // simple name.
        val simpleName = responseClass.simpleName
        return Result.Error(
          decryptChars(33, 43354.toChar(), 255) + simpleName,
          decryptChars(4, 0.toChar(), 209),
        )
      }
    }

    try {
      val response = service()
      // Both values come from the raw OkHttp request through extension properties, so they name
      // the request actually sent.
      val apiName = response.raw().request.apiName
      val serverUrl = response.raw().request.serverUrl
      var apiLogData: String? = null

      // Outside debug apiLogData stays null, and logApiData then logs nothing for this call.
      if (NetworkBuilder.isDebug) {
        val formData = StringBuilder()
        // Each field is appended as decrypted name, a separator, decrypted value and a terminator.
        for (index in 0 until dataToMap.size) {
          formData.append(dataToMap.name(index).decrypt())
          formData.append(decryptBlock(2, intArrayOf(1430379849, 2075233020)))
          formData.append(dataToMap.value(index).decrypt())
          formData.append(decryptBlock(1, intArrayOf(-1878323925, 1638237715)))
        }
        apiLogData = decryptChars(11, 37036.toChar(), 288) + serverUrl +
          decryptChars(2, 0.toChar(), 299) + formData
      }

      // A non-2xx status returns before the body is read, with the API name attached.
      if (!response.isSuccessful) {
        logApiData(response, apiLogData)
        return Result.Error(decryptBlock(59, intArrayOf()), apiName)
      }

      val gson = Gson()
      // The body text is decoded with decrypt, and the same decoded text is parsed both as
      // MyResponse and later as responseClass.
      val myData = response.body().toString().decrypt()
      decryptBlock(13, intArrayOf())
      decryptChars(2, 0.toChar(), 299)
      val responses = gson.fromJson(myData, MyResponse::class.java)

      // Three exact codes or one substring make the call fail with a single fixed message, and the
      // exchange is still logged.
      if (responses.response == decryptBlock(49, intArrayOf()) ||
        responses.response == decryptBlock(90, intArrayOf()) ||
        responses.response == decryptChars(38, 0.toChar(), 301) ||
        responses.response.orEmpty().contains(decryptBlock(16, intArrayOf()))
      ) {
        logApiData(response, apiLogData)
        return Result.Error(decryptChars(16, 0.toChar(), 339), apiName)
      }
      // These two codes give the same message as an expired session and are not logged.
      if (responses.response == decryptBlock(3, intArrayOf(-521693451, -1880129450)) ||
        responses.response == decryptBlock(3, intArrayOf(65854557, -787968319))
      ) {
        return Result.Error(decryptBlock(15, intArrayOf()), apiName)
      }
      val data = gson.fromJson(myData, responseClass)

      // Logging happens only after parsing succeeded; a parse failure goes to the catch block.
      logApiData(response, apiLogData)

      return Result.Success(data, apiName)
    } catch (exception: Exception) {
      if (NetworkBuilder.isDebug) {
        exception.printStackTrace()
        logApiData(exception)
      }
      // Connectivity decides the message: offline errors carry an empty API name, others a fixed
      // decoded name.
      return if (!with(Utils) { NetworkBuilder.instance.applicationContext.isInternetAvailable() }) {
        Result.Error(decryptChars(11, 0.toChar(), 355), "")
      } else {
        Result.Error(decryptBlock(23, intArrayOf()), decryptChars(9, 62385.toChar(), 366))
      }
    }
  }

  private fun logApiData(exception: Exception) {
    // Exceptions reach Logger only in developer mode.
    if (NetworkBuilder.isDeveloper) {
      Logger.logApiData(exception)
    }
  }

  private fun logApiData(response: Response<String>?, apiLogData: String?) {
    // Logging needs developer mode and both a response and the debug log text.
    if (NetworkBuilder.isDeveloper && response != null && apiLogData != null) {
      Logger.logApiData(response, apiLogData)
    }
  }

  /**
   * Outside developer mode, or when Logger holds nothing, callers get a new empty list.
   */
  fun getApiLogData(): ArrayList<String> =
    if (NetworkBuilder.isDeveloper && Logger.apiLogData.isNotEmpty()) {
      Logger.apiLogData
    } else {
      arrayListOf()
    }

  fun buildType(type: NetworkBuilder.BuildType) {
    // Decoded up front so the Switch branch can pick them; Debug assigns the same decoded values
    // directly.
    val testFidoUrl = decryptChars(33, 0.toChar(), 54)
    val testBaseUrl = decryptChars(70, 11467.toChar(), 87)
    when (type) {
      NetworkBuilder.BuildType.Debug -> {

        AppURLs.baseUrl = decryptChars(70, 11467.toChar(), 87)

        AppURLs.baseUrlFIDO = decryptChars(33, 0.toChar(), 54)
      }

      NetworkBuilder.BuildType.Release -> {

        AppURLs.baseUrl = decryptBlock(32, intArrayOf())

        AppURLs.baseUrlFIDO = decryptBlock(31, intArrayOf())
      }

      is NetworkBuilder.BuildType.Switch -> {

        // isTest selects the test URLs, otherwise the same values as Release.
        AppURLs.baseUrl = if (type.isTest) testBaseUrl else decryptBlock(32, intArrayOf())

        AppURLs.baseUrlFIDO = if (type.isTest) testFidoUrl else decryptBlock(31, intArrayOf())
      }
    }
  }

  // Rethrows the cause of a failed reflective call when there is one.
  private inline fun <R> unwrapping(block: () -> R): R =
    try {
      block()
    } catch (error: Throwable) {
      // A reflective call failure is replaced by its cause, so callers see the invoked method's
      // own exception; an error without a cause is rethrown as is.
      throw error.cause ?: error
    }

  /**
   * Returns the static Field used with a null receiver to hold the Method chosen by the scan in
   * getOkHttpClient; the lookup is cached by id after the first resolve.
   */
  private fun cachedMethodField(): Field {
    val lookup = MethodLookup.cached(-1659296527) ?: run {
      val key = lookupNameBytes[10]
      val offset = lookupNameBytes[7]
      MethodLookup.resolve(
        436, 6, 0.toChar(), 594887023, false,
        decodeLookupName((-key).toByte().toShort(), offset.toInt(), (-key).toByte().toShort()),
        null,
      )
    }
    return lookup as Field
  }

  // Decodes a protected string from the character table.
  private fun decryptChars(length: Int, key: Char, offset: Int): String {
    // Two passes: the first runs two reflective steps per table character, using its position,
    // charKey and key, the second narrows each Long to a Char; both loops end only when
    // advanceCounter has moved count up to length.
    val counter = CounterHolder()
    val values = LongArray(length)
    counter.count = 0
    while (counter.count < length) {
      val position = counter.count
      val encoded = charTable[offset + position]
      val stepped = unwrapping {
        val lookup = MethodLookup.cached(-723015336)
          ?: MethodLookup.resolve(
            112, 6, 0.toChar(), 1787546822, false, decodeShortName(0, 0, 5),
            arrayOf<Class<*>>(Int::class.java),
          )
        (lookup as Method).invoke(null, encoded.code) as Long
      }
      val decoded = unwrapping {
        val lookup = MethodLookup.cached(-1106379734)
          ?: MethodLookup.resolve(
            535, 3, 0.toChar(), 6396340, false, decodeShortName(0, 0, 7),
            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
          )
        (lookup as Method).invoke(null, stepped, position.toLong(), charKey, key.code) as Long
      }
      // Values are indexed by position, read before advancing, so each slot is written once.
      values[position] = decoded
      advanceCounter(counter)
    }
    val chars = CharArray(length)
    counter.count = 0
    while (counter.count < length) {
      chars[counter.count] = values[counter.count].toInt().toChar()
      advanceCounter(counter)
    }
    return String(chars)
  }

  /**
   * The same counter is passed as both arguments of the reflective call.
   */
  private fun advanceCounter(counter: CounterHolder) {
    unwrapping {
      val lookup = MethodLookup.cached(-1087935850)
        ?: MethodLookup.resolve(
          414, 10, 0.toChar(), 21696264, false, decodeShortName(0, 0, 9),
          arrayOf<Class<*>>(Any::class.java, Any::class.java),
        )
      (lookup as Method).invoke(null, counter, counter)
    }
  }

  /**
   * Each table entry passes through this reflective step before use as a round key.
   */
  private fun unpackKey(value: Int): Int = unwrapping {
    val lookup = MethodLookup.cached(-642622809)
      ?: MethodLookup.resolve(
        511, 3, 37198.toChar(), 1742618425, false, decodeShortName(0, 0, 0),
        arrayOf<Class<*>>(Int::class.java),
      )
    (lookup as Method).invoke(null, value) as Int
  }

  // Decodes a protected string from 64-bit blocks with a 16-round Feistel network.
  private fun decryptBlock(length: Int, data: IntArray): String {
    val cipher = BlockCipher()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    // Keys are recomputed on every call from blockKeys; keys must hold at least 18 entries, 16 for
    // the rounds plus two for the final whitening.
    val unpacked = IntArray(blockKeys.size) { unpackKey(blockKeys[it]) }
    val keys = IntArray(unpacked.size)
    val source = IntArray(blockKeys.size) { unpackKey(blockKeys[it]) }
    System.arraycopy(source, 0, keys, 0, unpacked.size)
    cipher.position = 0
    // Each pass reads data[position] and data[position + 1] as one 64-bit block split into four
    // 16-bit chars.
    while (cipher.position < data.size) {
      block[0] = (data[cipher.position] shr 16).toChar()
      block[1] = data[cipher.position].toChar()
      block[2] = (data[cipher.position + 1] shr 16).toChar()
      block[3] = data[cipher.position + 1].toChar()
      cipher.left = (block[0].code shl 16) + block[1].code
      cipher.right = (block[2].code shl 16) + block[3].code
      // Keys are reordered before the rounds and again after each block, so the order seen by the
      // next block depends on both calls.
      BlockCipher.reorderKeys(keys)
      for (round in 0 until 16) {
        cipher.left = cipher.left xor keys[round]
        val mixed = BlockCipher.feistel(cipher.left)
        // The round value comes from this reflective step and becomes the new right half while
        // left takes the old right.
        val next = unwrapping {
          val lookup = MethodLookup.cached(1115630962)
            ?: MethodLookup.resolve(
              535, 3, 0.toChar(), -65845012, false, decodeShortName(0, 0, 1),
              arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
            )
          (lookup as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
        }
        cipher.left = cipher.right
        cipher.right = next
      }
      // After the rounds the halves are swapped back and whitened with keys 16 and 17.
      val swap = cipher.left
      cipher.left = cipher.right
      cipher.right = swap
      cipher.right = cipher.right xor keys[16]
      cipher.left = cipher.left xor keys[17]
      block[0] = (cipher.left ushr 16).toChar()
      block[1] = cipher.left.toChar()
      block[2] = (cipher.right ushr 16).toChar()
      block[3] = cipher.right.toChar()
      BlockCipher.reorderKeys(keys)
      output[cipher.position * 2] = block[0]
      output[cipher.position * 2 + 1] = block[1]
      output[cipher.position * 2 + 2] = block[2]
      output[cipher.position * 2 + 3] = block[3]
      // The loop condition depends on cipher.position, so this step must move it forward.
      unwrapping {
        val lookup = MethodLookup.cached(-286704317)
          ?: MethodLookup.resolve(
            24, 6, 10249.toChar(), 1350916317, false, "",
            arrayOf<Class<*>>(Any::class.java, Any::class.java),
          )
        (lookup as Method).invoke(null, cipher, cipher)
      }
    }
    // Of the 2 * data.size decoded chars only the first length are returned; two ints give four
    // chars, and length 3 keeps three.
    return String(output, 0, length)
  }

  /**
   * With first 0 the size is 1, so the result is the single byte start + 100 and the table is
   * never read; larger sizes add table[index] to a running value for each later byte.
   */
  private fun decodeShortName(first: Int, second: Short, start: Int): String {
    var value = start + 100
    val size = 1 - first * 3
    val table = shortNameBytes
    var index = 3 - second * 2
    val bytes = ByteArray(size)
    var position = 0
    while (true) {
      index++
      val next = position + 1
      bytes[position] = value.toByte()
      if (next == size) {
        return String(bytes, Charsets.ISO_8859_1)
      }
      value = table[index] + value
      position = next
    }
  }

  /**
   * The name has first * 16 + 1 bytes starting from 99 - offset; each later byte adds the table
   * entry at the next index plus 6, with indexing starting at 20 - second * 16.
   */
  private fun decodeLookupName(first: Short, offset: Int, second: Short): String {
    val last = first * 16
    var index = 19 - second * 16
    val table = lookupNameBytes
    var value = 99 - offset
    val bytes = ByteArray(last + 1)
    var position = 0
    while (true) {
      index++
      bytes[position] = value.toByte()
      val next = position + 1
      if (position == last) {
        return String(bytes, Charsets.ISO_8859_1)
      }
      value = value + table[index] + 6
      position = next
    }
  }
}
