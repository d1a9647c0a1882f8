/*
 * Rebuilds a string from a char array, and separately forwards a feedback form to the profile API
 * service. decodeChars passes each input char through a reflectively resolved method and masks
 * each result with one derived long. It then turns every masked value back into a char and stores
 * the string in table[0]. The file-level counters decodeCursor and decodeStep persist between
 * calls.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.services.BaseProfileApiService
import codec.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import okhttp3.FormBody
import retrofit2.Response

/**
 * File-private counter paired with decodeStep: each decode call sets it from decodeStep, and the
 * second loop derives decodeStep from it.
 */
private var decodeCursor = 0

private var decodeStep = 1

private val keyMask = -5346882971202463818L

/**
 * Decodes [keys] into `table[0]`: every character is transformed by a method resolved through
 * [MethodLookup], masked with [keyMask] and then written back as a character.
 */
@Suppress("unused")
private fun decodeChars(seed: Int, keys: CharArray, table: Array<Any?>) {
     // The same holder is passed as both object arguments to every reflective call, so those
     // methods read and update its index and cursor.
     val pos = PairHolder()
     pos.index = seed
     val length = keys.size
     val ks = LongArray(length)
     pos.cursor = 0
     decodeCursor = (decodeStep + 9) % 128
     // Nothing in this loop body assigns pos.cursor outside the reflective calls, so the call
     // below must advance it for the loop to end.
     while (pos.cursor < keys.size) {
          val at = pos.cursor
          val key = keys[pos.cursor]
          val value = try {
               val m = MethodLookup.cachedMethod(-80743950)
                    ?: MethodLookup.loadMethod(
                         View.resolveSizeAndState(0, 0, 0) + 36,
                         Color.alpha(0) + 6,
                         ((ViewConfiguration.getJumpTapTimeout() shr 16) + 36910).toChar(),
                         1162056812,
                         false,
                         "",
                         arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
               (m as Method).invoke(null, key.code, pos, pos) as Long
          } catch (e: Throwable) {
               // Method.invoke wraps a thrown exception in InvocationTargetException, so
               // rethrowing its cause surfaces the original error to the caller.
               throw e.cause ?: e
          }
          // keyMask is combined with a fixed constant first, so every element is masked with the
          // same value.
          ks[at] = value xor (keyMask xor 0x2513b1a0286094e7L)
          try {
               val m = MethodLookup.cachedMethod(2115236661)
                    ?: MethodLookup.loadMethod(
                         TextUtils.indexOf("", "") + 30,
                         (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                         Color.argb(0, 0, 0, 0).toChar(),
                         -1065380181,
                         false,
                         "",
                         arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
               (m as Method).invoke(null, pos, pos)
          } catch (e: Throwable) {
               throw e.cause ?: e
          }
     }
     val arr = CharArray(length)
     pos.cursor = 0
     while (pos.cursor < keys.size) {
          // decodeCursor stays fixed for the whole loop, so step keeps one parity; from the
          // starting values, decodeStep 1 gives decodeCursor 10 and step 11, which takes the odd
          // path.
          val step = decodeCursor + 1
          decodeStep = step % 128
          if (step % 2 == 0) {
               arr[pos.cursor] = ks[pos.cursor].toInt().toChar()
               try {
                    val m = MethodLookup.cachedMethod(2115236661)
                         ?: MethodLookup.loadMethod(
                              29 - android.os.Process.getGidForName(""),
                              ExpandableListView.getPackedPositionChild(0L) + 7,
                              KeyEvent.getDeadChar(0, 0).toChar(),
                              -1065380181,
                              false,
                              "",
                              arrayOf<Class<*>>(Any::class.java, Any::class.java)
                         )
                    (m as Method).invoke(null, pos, pos)
               } catch (e: Throwable) {
                    throw e.cause ?: e
               }
               throw NullPointerException()
          }
          // toInt then toChar keeps only the low 16 bits of each masked long.
          arr[pos.cursor] = ks[pos.cursor].toInt().toChar()
          try {
               val m = MethodLookup.cachedMethod(2115236661)
                    ?: MethodLookup.loadMethod(
                         TextUtils.indexOf("", '0', 0) + 31,
                         View.resolveSizeAndState(0, 0, 0) + 6,
                         (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                         -1065380181,
                         false,
                         "",
                         arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
               (m as Method).invoke(null, pos, pos)
          } catch (e: Throwable) {
               throw e.cause ?: e
          }
     }
     // The caller must pass a table with at least one slot; the string has exactly keys.size
     // characters.
     table[0] = String(arr)
}

/**
 * Suspends until the service call returns; there is no handling here, so exceptions from the call
 * reach the caller unchanged.
 */
internal suspend fun customerFeedbackWithToken(
     profileApiService: BaseProfileApiService,
     body: FormBody
): Response<String> {
     return profileApiService.customerFeedbackWithToken(body)
}
