/*
 * Stores strings in a private SharedPreferences file, encrypted with an AES-GCM key held in the
 * Android keystore, and reverses that on read. putString runs encrypt and writes the text;
 * getString reads the text and runs decrypt. Both cipher paths fetch the key through getSecretKey,
 * and the constructor first creates the key if its alias is absent. Before the Cipher is created,
 * and again before doFinal, encrypt runs a reflective check whose names come from the companion
 * decoders and MethodLookup; a packed result with a non-zero top byte stops it by exception or a
 * Toast call. Two companion counters, debugCounter and creationCounter, are shared by every
 * instance and changed modulo 128 by each instance method, directly or through getSecretKey, and
 * several methods throw depending on their parity, so outcomes depend on the order of earlier
 * calls.
 */
package com.sdk.fortanixor.utils

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import app.reflect.IndexHolder
import app.reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.KeyStore
import java.util.ArrayList
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The Context is used only to open the preferences file; building an instance touches the keystore
 * at once through init, so construction can throw the same keystore or counter exceptions that
 * createKeyIfNeeded can.
 */
class NativeEncryptedPrefs(
    context: Context
) {
    /**
     * MODE_PRIVATE keeps the file readable only by this app's uid; the values stored in it are the
     * Base64 text produced by encrypt, never plaintext.
     */
    private val prefs =
        context.getSharedPreferences("native_encrypted_prefs", Context.MODE_PRIVATE)

    private val ANDROID_KEYSTORE = "AndroidKeyStore"
    private val KEY_ALIAS = "NativeKeyAlias"
    /**
     * GCM with no padding must match the key spec built in createKeyIfNeeded, whose block mode and
     * padding restrict which transformations the keystore key accepts.
     */
    private val AES_MODE = "AES/GCM/NoPadding"
    /**
     * Joins the Base64 IV and the Base64 ciphertext; Base64 output never contains a colon, so
     * splitting on this separator cannot cut inside either part.
     */
    private val IV_SEPARATOR = "::"

    /**
     * The key must exist before any getSecretKey call, so it is ensured once per instance here
     * rather than lazily in encrypt or decrypt.
     */
    init {
        createKeyIfNeeded()
    }

    /**
     * Creates the keystore AES key only when KEY_ALIAS is missing, so repeated construction reuses
     * one persistent key. Either way, it ends by setting creationCounter to (debugCounter + 75) %
     * 128.
     */
    private fun createKeyIfNeeded() {
        val step = debugCounter + 45
        creationCounter = step % 128
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply {
            load(null)
        }

        // In a fresh process debugCounter is 0, so step is 45. That is odd and skips this branch,
        // leaving creationCounter at 45; an even step, such as debugCounter 1 giving 46, throws
        // instead.
        if (step % 2 == 0) {
            keyStore.containsAlias(KEY_ALIAS)
            throw ArithmeticException("/ by zero")
        }

        // An existing key is kept as is; generating again under the same alias would replace it
        // and make every value already stored undecryptable.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            creationCounter = (debugCounter + 75) % 128
            return
        }

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEYSTORE
        )

        // The key may only encrypt and decrypt with GCM and no padding, and randomized encryption
        // means callers cannot supply an IV for encryption, so encrypt must read the IV the
        // provider picked.
        val spec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(true)
            .build()

        keyGenerator.init(spec)
        keyGenerator.generateKey()
        creationCounter = (debugCounter + 75) % 128
    }

    /**
     * Loads the keystore and returns the key stored under KEY_ALIAS. It sets debugCounter from
     * creationCounter + 19 and returns only when that sum is even; for example, creationCounter 75
     * gives 94, so debugCounter becomes 94 and creationCounter becomes (94 + 75) % 128 = 41.
     */
    private fun getSecretKey(): SecretKey {
        val step = creationCounter + 19
        debugCounter = step % 128
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply {
            load(null)
        }
        // The keystore key has no password, hence the null. The cast throws if the alias holds no
        // key, which cannot happen once createKeyIfNeeded has run unless the key is deleted in
        // between.
        val key = keyStore.getKey(KEY_ALIAS, null) as SecretKey
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        creationCounter = (debugCounter + 75) % 128
        return key
    }

    /**
     * Encrypts the value and writes it under key with apply(), which updates the in-memory map at
     * once and writes to disk asynchronously. After the write, creationCounter + 1 must be even or
     * a NullPointerException is thrown, though the value is already saved.
     */
    fun putString(key: String, value: String) {
        debugCounter = (creationCounter + 41) % 128
        val encrypted = encrypt(value)
        prefs.edit().putString(key, encrypted).apply()
        // With creationCounter at 41 this gives next 42, which is even, so the method returns;
        // creationCounter 42 would give 43 and throw.
        val next = creationCounter + 1
        debugCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns null for a missing key without touching the cipher. A stored value that is not two
     * Base64 parts joined by the separator fails in decrypt's require, and a ciphertext that does
     * not authenticate fails in doFinal.
     */
    fun getString(key: String): String? {
        debugCounter = (creationCounter + 35) % 128
        val encrypted = prefs.getString(key, null)
        // Only the null case skips decryption; an empty stored string still goes to decrypt and
        // fails its two-part check.
        if (encrypted == null) {
            debugCounter = (creationCounter + 7) % 128
            return null
        }
        val decrypted = decrypt(encrypted)
        // The decrypted text is returned only when debugCounter + 51 is odd; for example,
        // debugCounter 2 gives 53, which passes, and creationCounter becomes 53.
        val next = debugCounter + 51
        creationCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return decrypted
    }

    /**
     * Returns Base64(IV) + "::" + Base64(ciphertext with GCM tag) for the UTF-8 bytes of value.
     * Two identical check blocks run, one before the Cipher is created and one before doFinal, and
     * each can stop the method before any ciphertext exists.
     */
    private fun encrypt(value: String): String {
        // unscrambleChars writes its result into slot 0 of this one-element array; the same
        // out-array pattern is used for every decoder call below.
        val classNameOut = arrayOfNulls<Any>(1)
        unscrambleChars(IntArray(0), true, null, classNameOut)
        val reflectClassName = classNameOut[0] as String
        val traces = ArrayList<String?>()
        val valueLength = value.length

        // Runtime check on the Cipher method used to create the cipher; a non-zero result aborts.
        val cipherClass = Class.forName("javax.crypto.Cipher")
        // The start, width and seed passed to decodeMethodName are all derived from this one byte
        // of encodedData, so the decoded name depends only on that table.
        val nameSeed = encodedData[4]
        val nameStart = (-nameSeed).toByte()
        val cipherNameOut = arrayOfNulls<Any>(1)
        decodeMethodName(nameStart.toInt(), (nameStart + 1).toByte().toShort(), nameSeed.toInt(), cipherNameOut)
        // getMethod finds only public methods, here one taking a single String. The one-element
        // array is later handed to the scan call, and its index 0 is the only entry the trace step
        // can read.
        val checkedMethods = arrayOf(cipherClass.getMethod(cipherNameOut[0] as String, String::class.java))
        // All the field lookups in this method use key -1659296527. If MethodLookup.cached returns
        // null, a Field is obtained from MethodLookup.resolve with a name from decodeMemberName,
        // and get(null) then reads it as a static field.
        var hookField = MethodLookup.cached(-1659296527)
        if (hookField == null) {
            val names = charTable
            val nameOut = arrayOfNulls<Any>(1)
            decodeMemberName(names[7], names[7].toInt(), names[10], nameOut)
            hookField = MethodLookup.resolve(
                436 - View.MeasureSpec.getMode(0),
                -16777210 - Color.rgb(0, 0, 0),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                594887023, false, nameOut[0] as String, null
            )
        }
        // The declared-method scan below runs only while that static field reads null; the loop
        // writes its chosen method into the field obtained under the same key, so a later call
        // that finds it set goes straight to the check.
        if ((hookField as Field).get(null) == null) {
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The class to scan comes from MethodLookup.loadClass, and all of its declared methods
            // are examined, including private ones.
            val declaredMethods = (MethodLookup.loadClass(
                437 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            ) as Class<*>).declaredMethods
            var index = 0
            // Stops at the first candidate that passes all three tests and has been registered,
            // through the break below; if none passes, the loop ends with the static field still
            // null.
            while (index < declaredMethods.size) {
                val current = creationCounter
                val step = current + 115
                debugCounter = step % 128
                // Each iteration throws unless creationCounter + 115 is even; for example,
                // creationCounter 41 gives 156, so debugCounter becomes 28 and the scan continues.
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                val method = declaredMethods[index]
                debugCounter = (current + 65) % 128
                // Test one: a no-argument getter, named by unscrambleChars, of the class named
                // reflectClassName is invoked on the candidate, and its Int result goes to a
                // static Boolean method of a second decoded class.
                val matches = try {
                    val reflectClass = Class.forName(reflectClassName)
                    val getterOut = arrayOfNulls<Any>(1)
                    unscrambleChars(IntArray(0), true, ByteArray(0), getterOut)
                    val methodValue = reflectClass.getMethod(getterOut[0] as String).invoke(method) as Int
                    val testClassOut = arrayOfNulls<Any>(1)
                    unscrambleChars(IntArray(0), false, ByteArray(0), testClassOut)
                    val testClass = Class.forName(testClassOut[0] as String)
                    val testOut = arrayOfNulls<Any>(1)
                    unscrambleChars(IntArray(0), true, null, testOut)
                    testClass.getMethod(testOut[0] as String, Int::class.java).invoke(null, methodValue) as Boolean
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures in InvocationTargetException, so rethrowing
                    // the cause lets the original exception reach the caller; the same unwrapping
                    // follows every reflective call in this file.
                    throw e.cause ?: e
                }
                if (matches) {
                    val returnType = try {
                        val reflectClass = Class.forName(reflectClassName)
                        val getterOut = arrayOfNulls<Any>(1)
                        unscrambleChars(IntArray(0), true, ByteArray(0), getterOut)
                        reflectClass.getMethod(getterOut[0] as String).invoke(method)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Test two: the return type must be the primitive long class, which
                    // Long::class.java denotes in Kotlin, so a method returning a boxed Long does
                    // not match.
                    if (Long::class.java == returnType) {
                        debugCounter = (creationCounter + 89) % 128
                        val parameterTypes = try {
                            val reflectClass = Class.forName(reflectClassName)
                            val getterOut = arrayOfNulls<Any>(1)
                            unscrambleChars(IntArray(0), false, ByteArray(0), getterOut)
                            reflectClass.getMethod(getterOut[0] as String).invoke(method) as Array<*>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Test three: exactly two parameters, a primitive long followed by the
                        // reflectClassName class, the same shape as the register call's (Long,
                        // Method) signature below.
                        if (parameterTypes.size == 2 && Long::class.java == parameterTypes[0] &&
                            Class.forName(reflectClassName) == parameterTypes[1]
                        ) {
                            creationCounter = (debugCounter + 71) % 128
                            var setField = MethodLookup.cached(-1659296527)
                            if (setField == null) {
                                val names = charTable
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMemberName(names[7], names[7].toInt(), names[10], nameOut)
                                setField = MethodLookup.resolve(
                                    435 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    594887023, false, nameOut[0] as String, null
                                )
                            }
                            (setField as Field).set(null, method)
                            // The field is read back after being set, and that value is what goes
                            // to register, so register receives whatever the field now holds.
                            var getField = MethodLookup.cached(-1659296527)
                            if (getField == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val names = charTable
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMemberName(names[7], names[7].toInt(), names[10], nameOut)
                                getField = MethodLookup.resolve(
                                    437 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    TextUtils.indexOf("", "", 0) + 6,
                                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    594887023, false, nameOut[0] as String, null
                                )
                            }
                            val stored = (getField as Field).get(null)
                            try {
                                // register is called with 0L and the stored method, and its Long
                                // result is not used; only a thrown exception would change the
                                // flow.
                                val args = arrayOf<Any?>(0L, stored)
                                var register = MethodLookup.cached(1304646653)
                                if (register == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val names = charTable
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMemberName(names[10], names[10].toInt(), names[7], nameOut)
                                    register = MethodLookup.resolve(
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 435,
                                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                        -206621085, false, nameOut[0] as String,
                                        arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                    )
                                }
                                (register as Method).invoke(null, *args) as Long
                                // Ends the scan after the first registered match, so at most one
                                // method is stored per call.
                                break
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                }
                index++
            }
        }
        var readField = MethodLookup.cached(-1659296527)
        if (readField == null) {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val names = charTable
            val nameOut = arrayOfNulls<Any>(1)
            decodeMemberName(names[7], names[7].toInt(), names[10], nameOut)
            readField = MethodLookup.resolve(
                436 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                7 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                View.MeasureSpec.getSize(0).toChar(),
                594887023, false, nameOut[0] as String, null
            )
        }
        // The value registered above, or the one left from an earlier call, is passed to the
        // lookup under key -1414347526 before the scan runs.
        val registered = (readField as Field).get(null)
        val checkResult = try {
            val args = arrayOf<Any?>(registered)
            var clearMethod = MethodLookup.cached(-1414347526)
            if (clearMethod == null) {
                val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                val names = charTable
                val nameOut = arrayOfNulls<Any>(1)
                decodeMemberName((names[5] - 1).toByte(), names[10].toInt(), names[7], nameOut)
                clearMethod = MethodLookup.resolve(
                    437 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    366911844, false, nameOut[0] as String,
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (clearMethod as Method).invoke(null, *args)
            // The arguments match the (Int, Array<Method>, List) signature resolved below; the
            // scan's Long result is the only input to the decision that follows.
            val scanArgs = arrayOf<Any?>(0, checkedMethods, null)
            var scanMethod = MethodLookup.cached(920929823)
            if (scanMethod == null) {
                val minVolume = AudioTrack.getMinVolume()
                val names = charTable
                val nameOut = arrayOfNulls<Any>(1)
                decodeMemberName((names[5] - 1).toByte(), names[10].toInt(), names[7], nameOut)
                scanMethod = MethodLookup.resolve(
                    View.combineMeasuredStates(0, 0) + 523,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                    (7705 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                    -2004343935, false, nameOut[0] as String,
                    arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
                )
            }
            (scanMethod as Method).invoke(null, *scanArgs) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The mixing combines checkResult with the constant mixA, this object's identity hash and
        // a fixed offset through bitwise terms. Only the resulting 64-bit value matters; its
        // pieces are combined again below.
        val mixA = -2061555819L
        val identity = System.identityHashCode(this)
        val factor = 520L
        val allBits = -1L
        val notMixA = mixA xor allBits
        val notResult = checkResult xor allBits
        val identityLong = identity.toLong()
        val notIdentity = identityLong xor allBits
        val notEither = (identityLong or mixA) xor allBits
        val mixed = -519 * mixA + 521 * checkResult +
                (((notMixA or notResult or notIdentity) xor allBits) or ((checkResult or identityLong) xor allBits)) * factor +
                -1040 * (((notResult or notIdentity) xor allBits) or notEither) +
                factor * (((notMixA or notIdentity) xor allBits) or ((notResult or mixA) xor allBits) or notEither) +
                -46046018
        val nextRandom = Random().nextInt(1873174783)
        val threadId = android.os.Process.myTid()
        // Takes the high 32 bits of mixed ANDed with a mask built from a random number, ORed with
        // the low 32 bits ANDed with a mask built from the thread id, giving one Int.
        val packed = ((mixed shr 32).toInt() and (((0x7645d0fe or nextRandom).inv() or 0xa0900) * -283 + 1623345322 +
                (nextRandom or 0x764fd9fe).inv() * 283)) or
                (mixed.toInt() and (-1208324689 + ((0xe05f1b71.toInt() or threadId).inv() or 0x3609711b) * -465 +
                        (0xe05f1b71.toInt() or (0x3609711b or threadId).inv()) * 930 +
                        (threadId or 0xf65f7b7b.toInt()) * 465))
        // ushr keeps the top byte unsigned, so high is in 0..255, while low keeps the bottom 24
        // bits; for example, packed 0x01000000 gives high 1 and low 0.
        var high = packed ushr 24
        val low = packed and 0xffffff
        // Any non-zero top byte marks the first check as failed; the low 24 bits only choose which
        // method, if any, is recorded.
        val flagged = if (high != 0) 1 else 0
        val tampered: Int
        if (flagged != 0) {
            creationCounter = (debugCounter + 97) % 128
            tampered = 1
        } else {
            tampered = 0
        }
        // low is never negative here, so low < 1 means low == 0, the only valid index into the
        // one-element checkedMethods; in the 0x01000000 example, checkedMethods[0] is recorded.
        val trace = if (flagged != 0 && low < 1) checkedMethods[low].toString() else null
        traces.add(trace)
        // Adding 6 moves high into 6..261, so the product on the next line is non-zero exactly
        // when tampered is 1.
        high += 6
        // On a failed check this path reaches a Toast call with a null context instead of going on
        // to create the Cipher.
        if (high * tampered != 0) {
            val size = valueLength
            val slots = IntArray(size)
            val last = size - 1
            slots[last] = 1
            Toast.makeText(null, slots[last * size % 2 - 1], 1).show()
        }

        // The cipher is initialized without an IV, so the keystore provider generates a fresh
        // random one for this call, as the key's randomized-encryption setting requires.
        val cipher = Cipher.getInstance(AES_MODE)
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())

        // Same runtime check on the Cipher method that finishes the encryption.
        val finalTraces = ArrayList<String?>()
        // Repeats the first check against a public Cipher method taking one ByteArray, whose name
        // comes from decodeMethodName with its start taken from encodedData[8] and its width and
        // seed from encodedData[4].
        val length = value.length
        val finalCipherClass = Class.forName("javax.crypto.Cipher")
        val methodNames = encodedData
        val finalStart = (methodNames[8] + 1).toByte()
        val finalWidth = methodNames[4]
        val finalNameOut = arrayOfNulls<Any>(1)
        decodeMethodName(finalStart.toInt(), finalWidth.toShort(), (finalWidth - 1).toByte().toInt(), finalNameOut)
        val finalMethods = arrayOf(finalCipherClass.getMethod(finalNameOut[0] as String, ByteArray::class.java))
        var finalHookField = MethodLookup.cached(-1659296527)
        if (finalHookField == null) {
            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
            val names = charTable
            val nameOut = arrayOfNulls<Any>(1)
            decodeMemberName(names[7], names[7].toInt(), names[10], nameOut)
            finalHookField = MethodLookup.resolve(
                435 - KeyEvent.getModifierMetaStateMask().toByte(),
                6 - TextUtils.getOffsetBefore("", 0),
                (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1).toChar(),
                594887023, false, nameOut[0] as String, null
            )
        }
        // The same static field as the first block is read, so if the first block stored a method,
        // this scan is skipped.
        if ((finalHookField as Field).get(null) == null) {
            val declaredMethods = (MethodLookup.loadClass(
                436 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                5 - TextUtils.indexOf("", '0'),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            ) as Class<*>).declaredMethods
            var index = 0
            // Same three-test scan as the first block. This copy has no parity throw per
            // iteration; it only sets creationCounter from debugCounter + 63.
            while (index < declaredMethods.size) {
                val method = declaredMethods[index]
                creationCounter = (debugCounter + 63) % 128
                val matches = try {
                    val reflectClass = Class.forName(reflectClassName)
                    val getterOut = arrayOfNulls<Any>(1)
                    unscrambleChars(IntArray(0), true, ByteArray(0), getterOut)
                    val methodValue = reflectClass.getMethod(getterOut[0] as String).invoke(method) as Int
                    val testClassOut = arrayOfNulls<Any>(1)
                    unscrambleChars(IntArray(0), false, ByteArray(0), testClassOut)
                    val testClass = Class.forName(testClassOut[0] as String)
                    val testOut = arrayOfNulls<Any>(1)
                    unscrambleChars(IntArray(0), true, null, testOut)
                    testClass.getMethod(testOut[0] as String, Int::class.java).invoke(null, methodValue) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (matches) {
                    val returnType = try {
                        val reflectClass = Class.forName(reflectClassName)
                        val getterOut = arrayOfNulls<Any>(1)
                        unscrambleChars(IntArray(0), true, ByteArray(0), getterOut)
                        reflectClass.getMethod(getterOut[0] as String).invoke(method)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (Long::class.java == returnType) {
                        val parameterTypes = try {
                            val reflectClass = Class.forName(reflectClassName)
                            val getterOut = arrayOfNulls<Any>(1)
                            unscrambleChars(IntArray(0), false, ByteArray(0), getterOut)
                            reflectClass.getMethod(getterOut[0] as String).invoke(method) as Array<*>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (parameterTypes.size == 2 && Long::class.java == parameterTypes[0] &&
                            Class.forName(reflectClassName) == parameterTypes[1]
                        ) {
                            debugCounter = (creationCounter + 5) % 128
                            var setField = MethodLookup.cached(-1659296527)
                            if (setField == null) {
                                val names = charTable
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMemberName(names[7], names[7].toInt(), names[10], nameOut)
                                setField = MethodLookup.resolve(
                                    KeyEvent.getDeadChar(0, 0) + 436,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    594887023, false, nameOut[0] as String, null
                                )
                            }
                            (setField as Field).set(null, method)
                            var getField = MethodLookup.cached(-1659296527)
                            if (getField == null) {
                                val names = charTable
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMemberName(names[7], names[7].toInt(), names[10], nameOut)
                                getField = MethodLookup.resolve(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 436,
                                    5 - ImageFormat.getBitsPerPixel(0),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    594887023, false, nameOut[0] as String, null
                                )
                            }
                            val stored = (getField as Field).get(null)
                            try {
                                val args = arrayOf<Any?>(0L, stored)
                                var register = MethodLookup.cached(1304646653)
                                if (register == null) {
                                    val names = charTable
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMemberName(names[10], names[10].toInt(), names[7], nameOut)
                                    register = MethodLookup.resolve(
                                        435 - TextUtils.indexOf("", '0', 0),
                                        6 - KeyEvent.getDeadChar(0, 0),
                                        TextUtils.getOffsetAfter("", 0).toChar(),
                                        -206621085, false, nameOut[0] as String,
                                        arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                    )
                                }
                                (register as Method).invoke(null, *args) as Long
                                // As in the first block, only the first match is stored and
                                // registered.
                                break
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                }
                index++
            }
        }
        var finalReadField = MethodLookup.cached(-1659296527)
        if (finalReadField == null) {
            val names = charTable
            val nameOut = arrayOfNulls<Any>(1)
            decodeMemberName(names[7], names[7].toInt(), names[10], nameOut)
            finalReadField = MethodLookup.resolve(
                View.resolveSizeAndState(0, 0, 0) + 436,
                Color.blue(0) + 6,
                Color.alpha(0).toChar(),
                594887023, false, nameOut[0] as String, null
            )
        }
        // Whatever method the field holds is passed to the key -1414347526 lookup before the scan
        // runs over finalMethods.
        val finalRegistered = (finalReadField as Field).get(null)
        var finalTampered = 0
        // finalTampered is set only below, so a clean scan leaves it 0 and encryption proceeds.
        val finalCheckResult = try {
            val args = arrayOf<Any?>(finalRegistered)
            var clearMethod = MethodLookup.cached(-1414347526)
            if (clearMethod == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val names = charTable
                val nameOut = arrayOfNulls<Any>(1)
                decodeMemberName((names[5] - 1).toByte(), names[10].toInt(), names[7], nameOut)
                clearMethod = MethodLookup.resolve(
                    436 - Color.red(0),
                    5 - TextUtils.lastIndexOf("", '0', 0),
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                    366911844, false, nameOut[0] as String,
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (clearMethod as Method).invoke(null, *args)
            val scanArgs = arrayOf<Any?>(0, finalMethods, null)
            var scanMethod = MethodLookup.cached(920929823)
            if (scanMethod == null) {
                val realtime = SystemClock.elapsedRealtime()
                val names = charTable
                val nameOut = arrayOfNulls<Any>(1)
                decodeMemberName((names[5] - 1).toByte(), names[10].toInt(), names[7], nameOut)
                scanMethod = MethodLookup.resolve(
                    524 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                    3 - (ViewConfiguration.getTapTimeout() shr 16),
                    (KeyEvent.keyCodeFromString("") + 7705).toChar(),
                    -2004343935, false, nameOut[0] as String,
                    arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
                )
            }
            (scanMethod as Method).invoke(null, *scanArgs) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A second mixing with its own constants; only the 64-bit finalMixed value is used
        // afterwards.
        val mixB = -1298041207L
        val finalIdentity = System.identityHashCode(this)
        val factorB = 253L
        val negFactorB = -252L
        val notFinalResult = finalCheckResult xor allBits
        val finalIdentityLong = finalIdentity.toLong()
        val partial = notFinalResult or (finalIdentityLong xor allBits)
        val resultOrMix = finalCheckResult or mixB
        val notCombined = (finalIdentityLong or resultOrMix) xor allBits
        val finalMixed = factorB * mixB + factorB * finalCheckResult +
                ((((mixB xor allBits) or notFinalResult) xor allBits) or (partial xor allBits) or notCombined) * negFactorB +
                negFactorB * resultOrMix + 252 * (notCombined or (allBits xor (partial or mixB))) + -809560630
        val uptime = SystemClock.uptimeMillis().toInt()
        val secondIdentity = System.identityHashCode(this)
        // The low half of finalMixed is masked with terms from the identity hash and the high half
        // with terms from uptime, then the two are ORed into one Int.
        val finalPacked = (finalMixed.toInt() and (-1331558781 +
                ((0x2c125d3 or secondIdentity).inv() or 0xa7948482.toInt()) * 191 +
                ((secondIdentity.inv() or 0x2c125d3).inv() or 0xa5148000.toInt()) * 191)) or
                ((finalMixed shr 32).toInt() and (1181175806 +
                        ((0x1c586937 or uptime).inv() or 0x8dfd411d.toInt()) * -964 +
                        ((uptime.inv() or 0x1c586937).inv() or 0x81a50008.toInt()) * -964))
        // As before, ushr gives a top byte in 0..255 and the mask keeps the low 24 bits.
        var finalHigh = finalPacked ushr 24
        val finalLow = finalPacked and 0xffffff
        // Unlike the first check, a non-zero top byte marks failure only when creationCounter + 63
        // is even; for example, creationCounter 41 gives 104, so the failure counts.
        if (finalHigh != 0) {
            val step = creationCounter + 63
            debugCounter = step % 128
            if (step % 2 == 0) {
                finalTampered = 1
            }
        }
        // With finalLow 0 and a failed check, finalMethods[0], the only entry, is recorded; any
        // other case records null.
        val finalTrace: String?
        if (finalTampered != 0 && finalLow < 1) {
            debugCounter = (creationCounter + 43) % 128
            finalTrace = finalMethods[finalLow].toString()
        } else {
            finalTrace = null
        }
        finalTraces.add(finalTrace)
        // finalHigh + 6 cannot be zero, so the throw below depends only on finalTampered.
        finalHigh += 6
        // Throws before doFinal, so no ciphertext is produced; the message is the value's length,
        // such as "5" for "hello".
        if (finalHigh * finalTampered != 0) {
            throw RuntimeException(length.toString())
        }

        // The IV exists only after init, because the provider chose it; it must be stored beside
        // the ciphertext since decrypt cannot recover it otherwise.
        val iv = cipher.iv
        // For GCM, doFinal returns the ciphertext with the authentication tag appended, and
        // decrypt hands both back to doFinal together.
        val encryptedBytes =
            cipher.doFinal(value.toByteArray(Charset.forName("UTF-8")))

        // NO_WRAP keeps each Base64 part on one line, so the stored string has no line breaks to
        // interfere with the split in decrypt.
        return Base64.encodeToString(iv, Base64.NO_WRAP) +
                IV_SEPARATOR +
                Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    /**
     * Reverses encrypt: splits off the IV, decodes both parts and runs AES-GCM with the keystore
     * key. It returns the UTF-8 text only when the tag authenticates and the two counter parity
     * checks pass.
     */
    private fun decrypt(value: String): String {
        // Because Base64 never contains a colon, a value written by encrypt splits into exactly
        // two parts; for example, "QUJD::REVG" gives ["QUJD", "REVG"].
        val parts = value.split(IV_SEPARATOR)
        // Values with no separator or with extra separators fail here with
        // IllegalArgumentException before any Base64 decoding.
        require(parts.size == 2) { "Invalid encrypted data" }
        debugCounter = (creationCounter + 15) % 128

        val iv = Base64.decode(parts[0], Base64.NO_WRAP)
        val step = creationCounter + 27
        debugCounter = step % 128
        // Throws unless creationCounter + 27 is even; for example, creationCounter 41 gives 68, so
        // debugCounter becomes 68 and decryption continues.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val length = value.length
        val encryptedBytes = Base64.decode(parts[1], Base64.NO_WRAP)

        val cipher = Cipher.getInstance(AES_MODE)
        // Decryption must use the same tag length that encryption used, here 128 bits, and the IV
        // written by encrypt; any mismatch makes doFinal fail authentication.
        val spec = GCMParameterSpec(128, iv)

        // Passing the stored IV explicitly is allowed for decryption even though the key requires
        // randomized encryption, since that setting applies only to encryption.
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), spec)

        // A wrong key, IV or altered ciphertext throws AEADBadTagException here instead of
        // returning altered plaintext.
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        val decrypted = String(decryptedBytes, Charset.forName("UTF-8"))
        // The plaintext is returned only when debugCounter + 81 is odd; for example, debugCounter
        // 68 gives 149, which passes, and creationCounter becomes 21.
        val next = debugCounter + 81
        creationCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return decrypted
    }

    /**
     * Holds the byte tables read by the name decoders and the counters shared by every instance of
     * the class.
     */
    companion object {
        /**
         * Source of the per-byte increments that decodeShortName adds.
         */
        private val xorKeyTable = byteArrayOf()
        private val tableSizeF = 84
        private var stepCounter = 0
        private var stepIndex = 1
        /**
         * Supplies both the seed and start arguments for decodeMemberName calls in encrypt and the
         * per-byte decrements that decodeMemberName subtracts.
         */
        private val charTable = byteArrayOf()
        private val seedValue = 44
        /**
         * Source of the per-byte steps for decodeMethodName and of the bytes from which encrypt
         * derives its arguments.
         */
        private val encodedData = byteArrayOf()
        private val tableSeed = 210
        /**
         * debugCounter and creationCounter hold values in 0..127 after each update; since they are
         * companion fields, one instance's calls change the checks another instance will see.
         */
        private var debugCounter = 0
        private var creationCounter = 1
        /**
         * The source characters for unscrambleChars; when non-null, every character is mapped
         * before the requested slice is taken.
         */
        private var charArray: CharArray? = CharArray(0)

        /**
         * Builds a string from charArray using key as offset, count, shift and rotation. It maps
         * each source character, copies count characters from offset, optionally passes them
         * through one of two chained mixers chosen by mask, then rotates, optionally reverses,
         * subtracts shift, and writes the result to out[0].
         */
        private fun unscrambleChars(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val holder = IndexHolder()
            // key must hold at least four entries; index 2 is read again as the subtraction amount
            // at the end.
            val offset = key[0]
            val count = key[1]
            val shift = key[2]
            val rotation = key[3]
            var chars = charArray
            // Each character is passed as its Int code to the static method resolved under key
            // 848394456, and the Char it returns replaces it.
            if (chars != null) {
                val size = chars.size
                val mapped = CharArray(size)
                for (position in 0 until size) {
                    stepCounter = (stepIndex + 37) % 128
                    val original = chars[position]
                    val converted = try {
                        val args = arrayOf<Any?>(original.code)
                        var mapper = MethodLookup.cached(848394456)
                        if (mapper == null) {
                            val zero: Byte = 0
                            mapper = MethodLookup.resolve(
                                77 - TextUtils.indexOf("", '0', 0, 0),
                                6 - KeyEvent.normalizeMetaState(0),
                                (10756 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                -1929568954, false, decodeShortName(zero, zero, zero),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (mapper as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = converted
                }
                chars = mapped
            }
            var result = CharArray(count)
            // Requires offset + count to be within the mapped array; otherwise System.arraycopy
            // throws IndexOutOfBoundsException.
            System.arraycopy(chars, offset, result, 0, count)
            // mask is indexed per position, so when present it must be at least count long; a null
            // mask skips this stage entirely.
            if (mask != null) {
                stepCounter = (stepIndex + 63) % 128
                val masked = CharArray(count)
                holder.index = 0
                stepIndex = (stepCounter + 79) % 128
                var previous = '\u0000'
                // The loop body never increments holder.index itself; it relies on the reflective
                // advance call below, which receives the holder twice, to move the index forward.
                while (holder.index < count) {
                    // A mask byte of 1 picks the mixer under key -712647920, and any other byte
                    // picks the one under key 2099920266; both get the current character and the
                    // previous output character.
                    if (mask[holder.index] == 1.toByte()) {
                        val position = holder.index
                        val current = result[holder.index]
                        val converted = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var mixer = MethodLookup.cached(-712647920)
                            if (mixer == null) {
                                mixer = MethodLookup.resolve(
                                    TextUtils.lastIndexOf("", '0') + 485,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 7,
                                    (View.MeasureSpec.getSize(0) + 33512).toChar(),
                                    1810480782, false, decodeShortName(2, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (mixer as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = converted
                    } else {
                        val position = holder.index
                        val current = result[holder.index]
                        val converted = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var mixer = MethodLookup.cached(2099920266)
                            if (mixer == null) {
                                val uptime = SystemClock.uptimeMillis()
                                mixer = MethodLookup.resolve(
                                    72 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    7 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                    (View.MeasureSpec.getMode(0) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (mixer as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = converted
                    }
                    // Each output character becomes the previous input for the next mixer call, so
                    // a change at one position alters every later position.
                    previous = masked[holder.index]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var advance = MethodLookup.cached(541561906)
                        if (advance == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            advance = MethodLookup.resolve(
                                Color.red(0) + 460,
                                6 - TextUtils.indexOf("", ""),
                                (54379 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                                -1641287252, false, decodeShortName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }
            var cursor = 0
            // Rotates left by rotation: with count 5, rotation 2 and "abcde", split is 3,
            // copy[0..1] goes to positions 3..4 and copy[2..4] to 0..2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(result, 0, copy, 0, count)
                // rotation must not exceed count, or split goes negative and the copies throw.
                val split = count - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Writes the characters in reverse order into a new array, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(count)
                while (true) {
                    holder.index = cursor
                    if (holder.index >= count) {
                        break
                    }
                    reversed[holder.index] = result[count - holder.index - 1]
                    cursor = holder.index + 1
                }
                result = reversed
            }
            // Subtracts key[2] from each character code; for example, with shift 3, 'd' becomes
            // 'a'.
            if (shift > 0) {
                var position = 0
                while (true) {
                    holder.index = position
                    if (holder.index >= count) {
                        break
                    }
                    result[holder.index] = result[holder.index] - key[2]
                    position = holder.index + 1
                }
            }
            // String(CharArray) copies the characters, so later changes to result do not affect
            // the output.
            out[0] = String(result)
        }

        /**
         * Produces a string of 1 - third * 3 bytes. The first byte is 106 - first * 2 and each
         * later byte adds the xorKeyTable entry at an index that starts at 4 - second * 4 and
         * rises by one per byte.
         */
        private fun decodeShortName(first: Byte, second: Byte, third: Byte): String {
            var index = 4 - second * 4
            var current = 106 - first * 2
            val table = xorKeyTable
            // third 0 gives one byte, so the loop returns right after writing the first one
            // without reading the table; a larger third gives a non-positive size that ByteArray
            // rejects.
            val size = 1 - third * 3
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                current = index + current
                index++
                position = 0
            } else {
                position = 0
            }
            // Each byte is written before the size check, and the table is read only when another
            // byte follows.
            while (true) {
                val next = position + 1
                bytes[position] = current.toByte()
                if (next == size) {
                    // The two-argument java.lang.String constructor with high byte 0 maps each
                    // byte to a char in 0..255 with no charset decoding.
                    return java.lang.String(bytes, 0).toString()
                }
                current += table[index]
                index++
                position = next
            }
        }

        /**
         * Produces a string of 11 - width * 4 bytes. The first byte is seed * 3 + 100, and each
         * later byte adds encodedData at an index starting at start + 5 and then subtracts 3.
         */
        private fun decodeMethodName(start: Int, width: Short, seed: Int, out: Array<Any?>) {
            var index = start + 4
            // width 1 gives 7 bytes and width 2 gives 3; width 3 or more makes the size
            // non-positive.
            val scaled = width * 4
            var current = seed * 3 + 100
            val table = encodedData
            val bytes = ByteArray(11 - scaled)
            val last = 10 - scaled
            var position: Int
            if (table == null) {
                position = 0
                current = last + index - 3
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // The index is advanced before the table read, so the first entry read is
                // encodedData[start + 5], not [start + 4].
                index++
                position++
                current = current + table[index] - 3
            }
        }

        /**
         * Produces a string of 17 - width * 16 bytes. The first byte is 99 - seed, and each later
         * byte subtracts a charTable entry and adds 6.
         */
        private fun decodeMemberName(seed: Byte, width: Int, start: Byte, out: Array<Any?>) {
            val table = charTable
            val scaled = width * 16
            var current = 99 - seed
            // start selects a 16-entry block: start 0 reads from index 20 onward and start 1 from
            // index 4 onward, since the index is incremented before each read.
            var index = 19 - start * 16
            // width 0 gives 17 bytes and width 1 gives a single byte; other widths make the size
            // non-positive.
            val bytes = ByteArray(17 - scaled)
            val last = 16 - scaled
            var position: Int
            if (table == null) {
                position = 0
                current = current + -last + 6
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = current.toByte()
                // With one byte the method returns straight after writing 99 - seed, and no
                // charTable entry is read.
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                current = current + -table[index] + 6
            }
        }
    }
}
