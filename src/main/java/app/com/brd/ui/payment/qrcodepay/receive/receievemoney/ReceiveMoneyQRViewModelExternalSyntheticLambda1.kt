package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import kotlin.jvm.functions.Function4

class ReceiveMoneyQRViewModelExternalSyntheticLambda1(@JvmField val viewModel: ReceiveMoneyQRViewModel) :
    Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = altCounterA + 95
        altCounterB = step % 128
        val unit = ReceiveMoneyQRViewModel.onQrBitmapResult(
            viewModel, p0 as Boolean?, p1 as Bitmap?, p2 as Bitmap?, p3 as String?
        )
        val nextStep = altCounterA + 47
        altCounterB = nextStep % 128
        if (nextStep % 2 == 0) {
            val failing = 37 / 0
        }
        return unit
    }

    companion object {
        private val encodedNameBytes: ByteArray? = byteArrayOf()
        private val nameBytesSeed = 140
        private var stateA = 0
        private var stateB = 1
        private val encodedData: ByteArray? = byteArrayOf()
        private val encodedDataSeed = 15
        private var altCounterA = 0
        private var altCounterB = 1
        private var charTable: CharArray? = charArrayOf()
        private var xorKey = 4970463725918451325L
        private var intKey = -1873447299
        private var charKey = '\u0161'

        // Decodes a string from a key, a substitution table and the encoded data; the result goes to out[0].
        private fun decodeChars(key: CharArray, table: CharArray, offset: Int, data: CharArray, mask: Char, out: Array<Any?>) {
            val holder = CharIntHolder()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            holder.index = 0
            while (holder.index < dataLength) {
                val step = stateB + 41
                stateA = step % 128
                val tableIndex = try {
                    var indexMethod = MethodLookup.cached(-616750766)
                    if (indexMethod == null) {
                        val realtime = SystemClock.elapsedRealtimeNanos()
                        indexMethod = MethodLookup.resolve(
                            362 - View.resolveSize(0, 0),
                            7 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                            (48927 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            1699824844, false, decodeByteString(0, -1, 0),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (indexMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var keyIndexMethod = MethodLookup.cached(-2127209001)
                    if (keyIndexMethod == null) {
                        keyIndexMethod = MethodLookup.resolve(
                            60 - TextUtils.indexOf("", "", 0, 0),
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (43249 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (keyIndexMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyValue = keyCopy[holder.index % 4].code * 32718
                val tableValue = tableCopy[tableIndex]
                try {
                    var mixMethod = MethodLookup.cached(1900689338)
                    if (mixMethod == null) {
                        val fraction = TypedValue.complexToFloat(0)
                        mixMethod = MethodLookup.resolve(
                            374 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            6 - Color.alpha(0),
                            (android.os.Process.getGidForName("") + 58977).toChar(),
                            -819572188, false, decodeByteString(0, -1, 28),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (mixMethod as Method).invoke(null, holder, keyValue, tableValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = keyCopy[keyIndex].code * 32718
                val mixedTable = tableCopy[tableIndex]
                val mixedChar = try {
                    var charMethod = MethodLookup.cached(622277679)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionChild(0L) + 449,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 59491).toChar(),
                            -1686416975, false, decodeByteString(0, -1, 26),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (charMethod as Method).invoke(null, mixedKey, mixedTable.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[keyIndex] = mixedChar
                keyCopy[keyIndex] = holder.value
                val position = holder.index
                val encoded = data[holder.index]
                result[position] = ((keyCopy[keyIndex].code xor encoded.code).toLong()
                        xor (xorKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
                val nextStep = stateB + 115
                stateA = nextStep % 128
                if (nextStep % 2 != 0) {
                    val quotient = 4 / 3
                }
            }
            out[0] = String(result)
        }

        // Builds a string from a slice of the char table, optionally chaining, rotating, reversing and shifting it;
        // the result goes to out[0].
        private fun decodeFromTable(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IntHolder2()
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = charTable
            if (source != null) {
                val step = stateA + 27
                stateB = step % 128
                val length: Int
                val mapped: CharArray
                if (step % 2 == 0) {
                    length = source.size
                    mapped = CharArray(length)
                } else {
                    length = source.size
                    mapped = CharArray(length)
                }
                for (index in 0 until length) {
                    val original = source[index]
                    val mappedChar = try {
                        var mapMethod = MethodLookup.cached(848394456)
                        if (mapMethod == null) {
                            mapMethod = MethodLookup.resolve(
                                78 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                TextUtils.indexOf("", '0', 0) + 7,
                                (10756 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                -1929568954, false, decodeByteString(0, -1, 8),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (mapMethod as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                source = mapped
            }
            var decoded = CharArray(count)
            System.arraycopy(source, start, decoded, 0, count)
            if (flags != null) {
                val chained = CharArray(count)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < count) {
                    if (flags[holder.index].toInt() == 1) {
                        val step = stateA + 107
                        stateB = step % 128
                        if (step % 2 == 0) {
                            val position = holder.index
                            val current = decoded[holder.index]
                            val chainedChar = try {
                                var chainMethod = MethodLookup.cached(-712647920)
                                if (chainMethod == null) {
                                    chainMethod = MethodLookup.resolve(
                                        483 - KeyEvent.getModifierMetaStateMask().toByte(),
                                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 33512).toChar(),
                                        1810480782, false, decodeByteString(0, -1, 10),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (chainMethod as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            chained[position] = chainedChar
                            throw NullPointerException()
                        }
                        val position = holder.index
                        val current = decoded[holder.index]
                        val chainedChar = try {
                            var chainMethod = MethodLookup.cached(-712647920)
                            if (chainMethod == null) {
                                chainMethod = MethodLookup.resolve(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 484,
                                    android.os.Process.getGidForName("") + 7,
                                    (-16743704 - Color.rgb(0, 0, 0)).toChar(),
                                    1810480782, false, decodeByteString(0, -1, 10),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (chainMethod as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        chained[position] = chainedChar
                    } else {
                        val position = holder.index
                        val current = decoded[holder.index]
                        val chainedChar = try {
                            var plainMethod = MethodLookup.cached(2099920266)
                            if (plainMethod == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                plainMethod = MethodLookup.resolve(
                                    72 - TextUtils.indexOf("", ""),
                                    TextUtils.lastIndexOf("", '0') + 7,
                                    (18001 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (plainMethod as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        chained[position] = chainedChar
                    }
                    previous = chained[holder.index]
                    try {
                        var advanceMethod = MethodLookup.cached(541561906)
                        if (advanceMethod == null) {
                            advanceMethod = MethodLookup.resolve(
                                460 - (ViewConfiguration.getEdgeSlop() shr 16),
                                Color.alpha(0) + 6,
                                (TextUtils.lastIndexOf("", '0') + 54380).toChar(),
                                -1641287252, false, decodeByteString(0, -1, encodedNameBytes!![1].toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val step = stateA + 77
                stateB = step % 128
                decoded = chained
            }
            if (rotation > 0) {
                val rotated = CharArray(count)
                System.arraycopy(decoded, 0, rotated, 0, count)
                val remainder = count - rotation
                System.arraycopy(rotated, 0, decoded, remainder, rotation)
                System.arraycopy(rotated, rotation, decoded, 0, remainder)
                val step = stateB + 59
                stateA = step % 128
            }
            if (reverse) {
                val reversed = CharArray(count)
                var next = 0
                while (true) {
                    holder.index = next
                    if (holder.index >= count) {
                        break
                    }
                    val step = stateB + 79
                    stateA = step % 128
                    reversed[holder.index] = decoded[count - holder.index - 1]
                    next = holder.index + 1
                }
                decoded = reversed
            }
            if (shift > 0) {
                val step = stateB + 105
                stateA = step % 128
                if (step % 2 != 0) {
                    holder.index = 1
                } else {
                    holder.index = 0
                }
                while (holder.index < count) {
                    decoded[holder.index] = (decoded[holder.index].code - params[2]).toChar()
                    holder.index++
                }
            }
            out[0] = String(decoded)
        }

        // Resolves a matching method through reflection, derives a selector from it and appends the description
        // of the selected method (or null) to the list.
        @JvmStatic
        fun appendMethodDescription(list: MutableList<Any?>): Int {
            val step = altCounterA + 63
            altCounterB = step % 128
            var multiplier = 0
            val firstClassName = arrayOfNulls<Any>(1)
            decodeFromTable(intArrayOf(), byteArrayOf(), false, firstClassName)
            val firstClass = Class.forName((firstClassName[0] as String).intern())
            val firstMethodName = arrayOfNulls<Any>(1)
            var description: String? = null
            decodeFromTable(intArrayOf(), null, true, firstMethodName)
            val firstMethod = firstClass.getMethod(
                (firstMethodName[0] as String).intern(), String::class.java, Int::class.javaPrimitiveType
            )
            val secondOffset = AndroidCharacter.getMirror('0').code + 129732478
            val secondMask = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val secondClassName = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), charArrayOf(), secondOffset, charArrayOf(), secondMask, secondClassName)
            val secondClass = Class.forName((secondClassName[0] as String).intern())
            val secondMethodName = arrayOfNulls<Any>(1)
            decodeFromTable(intArrayOf(), null, true, secondMethodName)
            val methods = arrayOf<Method?>(
                firstMethod,
                secondClass.getMethod((secondMethodName[0] as String).intern(), String::class.java, Int::class.javaPrimitiveType)
            )
            var cacheField = MethodLookup.cached(-1659296527)
            if (cacheField == null) {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val data = encodedData!!
                val start = data[10]
                val lengthFactor = data[7]
                val fieldName = arrayOfNulls<Any>(1)
                decodeShortBytes(start.toShort(), (start + 1).toByte().toInt(), lengthFactor.toInt(), fieldName)
                cacheField = MethodLookup.resolve(
                    436 - Color.green(0),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                    ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                    594887023, false, fieldName[0] as String, null
                )
            }
            if ((cacheField as Field).get(null) == null) {
                val branch = altCounterB + 79
                altCounterA = branch % 128
                val declaredMethods: Array<Method>
                val length: Int
                if (branch % 2 != 0) {
                    declaredMethods = (MethodLookup.loadClass(
                        TextUtils.indexOf("", "", 0, 0) + 436,
                        6 - TextUtils.indexOf("", ""),
                        TextUtils.getOffsetBefore("", 0).toChar()
                    ) as Class<*>).declaredMethods
                    length = declaredMethods.size
                } else {
                    declaredMethods = (MethodLookup.loadClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 436,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                    ) as Class<*>).declaredMethods
                    length = declaredMethods.size
                }
                var index = 0
                while (index < length) {
                    val candidate = declaredMethods[index]
                    val loopStep = altCounterB + 13
                    altCounterA = loopStep % 128
                    val matches = try {
                        val methodClassName = arrayOfNulls<Any>(1)
                        decodeChars(
                            charArrayOf(), charArrayOf(), ViewConfiguration.getScrollBarFadeDuration() shr 16,
                            charArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), methodClassName
                        )
                        val methodClass = Class.forName((methodClassName[0] as String).intern())
                        val modifiersName = arrayOfNulls<Any>(1)
                        decodeChars(
                            charArrayOf(), charArrayOf(), TextUtils.indexOf("", ""),
                            charArrayOf(), (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), modifiersName
                        )
                        val modifiers = methodClass.getMethod((modifiersName[0] as String).intern()).invoke(candidate) as Int
                        val fadeOffset = ViewConfiguration.getScrollBarFadeDuration() shr 16
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val checkMask = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 48044).toChar()
                        val checkClassName = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), charArrayOf(), fadeOffset, charArrayOf(), checkMask, checkClassName)
                        val checkClass = Class.forName((checkClassName[0] as String).intern())
                        val checkMethodName = arrayOfNulls<Any>(1)
                        decodeFromTable(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 0), true, checkMethodName)
                        checkClass.getMethod((checkMethodName[0] as String).intern(), Int::class.javaPrimitiveType)
                            .invoke(null, modifiers) as Boolean
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (matches) {
                        val longType = Long::class.javaPrimitiveType
                        val returnType = try {
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val groupOffset = if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1
                            val groupMask = (android.os.Process.myPid() shr 22).toChar()
                            val methodClassName = arrayOfNulls<Any>(1)
                            decodeChars(charArrayOf(), charArrayOf(), groupOffset, charArrayOf(), groupMask, methodClassName)
                            val methodClass = Class.forName((methodClassName[0] as String).intern())
                            val returnTypeName = arrayOfNulls<Any>(1)
                            decodeFromTable(intArrayOf(), byteArrayOf(0, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1, 1), true, returnTypeName)
                            methodClass.getMethod((returnTypeName[0] as String).intern()).invoke(candidate)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (longType == returnType) {
                            val parameterTypes = try {
                                val fraction = TypedValue.complexToFloat(0)
                                val fractionOffset = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                                val formatMask = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                val methodClassName = arrayOfNulls<Any>(1)
                                decodeChars(charArrayOf(), charArrayOf(), fractionOffset, charArrayOf(), formatMask, methodClassName)
                                val methodClass = Class.forName((methodClassName[0] as String).intern())
                                val parameterTypesName = arrayOfNulls<Any>(1)
                                decodeFromTable(intArrayOf(), byteArrayOf(), false, parameterTypesName)
                                methodClass.getMethod((parameterTypesName[0] as String).intern()).invoke(candidate) as Array<*>
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (parameterTypes.size == 2 && Long::class.javaPrimitiveType == parameterTypes[0]) {
                                val packedType = ExpandableListView.getPackedPositionType(0L)
                                val threadMask = (android.os.Process.myTid() shr 22).toChar()
                                val secondTypeName = arrayOfNulls<Any>(1)
                                decodeChars(charArrayOf(), charArrayOf(), packedType, charArrayOf(), threadMask, secondTypeName)
                                if (Class.forName((secondTypeName[0] as String).intern()) == parameterTypes[1]) {
                                    val matchStep = altCounterA + 61
                                    altCounterB = matchStep % 128
                                    var storeField = MethodLookup.cached(-1659296527)
                                    if (storeField == null) {
                                        val data = encodedData!!
                                        val start = data[10]
                                        val lengthFactor = data[7]
                                        val fieldName = arrayOfNulls<Any>(1)
                                        decodeShortBytes(start.toShort(), (start + 1).toByte().toInt(), lengthFactor.toInt(), fieldName)
                                        storeField = MethodLookup.resolve(
                                            436 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                            Color.blue(0) + 6,
                                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                            594887023, false, fieldName[0] as String, null
                                        )
                                    }
                                    (storeField as Field).set(null, candidate)
                                    var readField = MethodLookup.cached(-1659296527)
                                    if (readField == null) {
                                        val data = encodedData!!
                                        val start = data[10]
                                        val lengthFactor = data[7]
                                        val fieldName = arrayOfNulls<Any>(1)
                                        decodeShortBytes(start.toShort(), (start + 1).toByte().toInt(), lengthFactor.toInt(), fieldName)
                                        readField = MethodLookup.resolve(
                                            435 - TextUtils.lastIndexOf("", '0'),
                                            TextUtils.getCapsMode("", 0, 0) + 6,
                                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                            594887023, false, fieldName[0] as String, null
                                        )
                                    }
                                    val stored = (readField as Field).get(null)
                                    try {
                                        var invoker = MethodLookup.cached(1304646653)
                                        if (invoker == null) {
                                            val data = encodedData!!
                                            val start = data[7]
                                            val initial = data[10]
                                            val invokerName = arrayOfNulls<Any>(1)
                                            decodeShortBytes(start.toShort(), initial.toInt(), initial.toInt(), invokerName)
                                            invoker = MethodLookup.resolve(
                                                TextUtils.getOffsetAfter("", 0) + 436,
                                                ExpandableListView.getPackedPositionGroup(0L) + 6,
                                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                                -206621085, false, invokerName[0] as String,
                                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Method::class.java)
                                            )
                                        }
                                        (invoker as Method).invoke(null, 0L, stored) as Long
                                        break
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                }
                            }
                        }
                    }
                    index++
                }
            }
            var selectedField = MethodLookup.cached(-1659296527)
            if (selectedField == null) {
                val friction = ViewConfiguration.getScrollFriction()
                val data = encodedData!!
                val start = data[10]
                val lengthFactor = data[7]
                val fieldName = arrayOfNulls<Any>(1)
                decodeShortBytes(start.toShort(), (start + 1).toByte().toInt(), lengthFactor.toInt(), fieldName)
                selectedField = MethodLookup.resolve(
                    Color.rgb(0, 0, 0) + 16777652,
                    6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar(),
                    594887023, false, fieldName[0] as String, null
                )
            }
            val selectedMethod = (selectedField as Field).get(null)
            val resolvedValue = try {
                var registerMethod = MethodLookup.cached(-1414347526)
                if (registerMethod == null) {
                    val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val data = encodedData!!
                    val start = data[7]
                    val lengthFactor = data[10]
                    val registerName = arrayOfNulls<Any>(1)
                    decodeShortBytes(start.toShort(), start.toInt(), lengthFactor.toInt(), registerName)
                    registerMethod = MethodLookup.resolve(
                        435 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1),
                        6 - TextUtils.getOffsetBefore("", 0),
                        (android.os.Process.myTid() shr 22).toChar(),
                        366911844, false, registerName[0] as String,
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (registerMethod as Method).invoke(null, selectedMethod)
                var valueMethod = MethodLookup.cached(920929823)
                if (valueMethod == null) {
                    val data = encodedData!!
                    val start = data[7]
                    val lengthFactor = data[10]
                    val valueName = arrayOfNulls<Any>(1)
                    decodeShortBytes(start.toShort(), start.toInt(), lengthFactor.toInt(), valueName)
                    valueMethod = MethodLookup.resolve(
                        523 - Color.red(0),
                        3 - Color.green(0),
                        (7705 - Color.green(0)).toChar(),
                        -2004343935, false, valueName[0] as String,
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Method>::class.java, List::class.java)
                    )
                }
                (valueMethod as Method).invoke(null, 0, methods, null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val seed = -1839680250L
            val processUid = android.os.Process.myUid()
            val factor = 367L
            val negativeFactor = -366L
            val allBits = -1L
            val inverted = resolvedValue xor allBits
            val uid = processUid.toLong()
            val mixed = factor * seed + factor * resolvedValue + (seed or resolvedValue) * negativeFactor +
                    negativeFactor * (seed or ((inverted or uid) xor allBits)) +
                    366 * (((((seed xor allBits) or resolvedValue) xor allBits)) or ((seed or inverted or uid) xor allBits)) +
                    -267921587
            val clock = SystemClock.elapsedRealtime().toInt()
            val invertedClock = clock.inv()
            val noise = Random().nextInt(1266843658)
            val invertedNoise = noise.inv()
            val packed = ((mixed shr 32).toInt() and (-1295311494 +
                    ((0x84d32b60.toInt() or invertedClock).inv() or 0x5004000a) * 184 +
                    (clock or 0x4000120) * -184 +
                    (0x2f28d5b5 or invertedClock).inv() * 184)) or
                    (mixed.toInt() and (694379818 +
                            (0xc7237db0.toInt() or invertedNoise).inv() * 979 +
                            (0x71792806 or noise) * -979 +
                            ((noise or 0xc7237db0.toInt()).inv() or (invertedNoise or 0x71792806).inv()) * 979))
            var selector = packed ushr 24
            val methodIndex = packed and 0xffffff
            val hasSelector: Int
            if (selector != 0) {
                val branchStep = altCounterA + 49
                altCounterB = branchStep % 128
                hasSelector = 1
            } else {
                val branchStep = altCounterB + 79
                altCounterA = branchStep % 128
                hasSelector = 0
            }
            if ((hasSelector xor 1) != 1) {
                multiplier = 1
            }
            if (hasSelector != 0 && methodIndex < 2) {
                val chosen = methods[methodIndex]
                if (chosen != null) {
                    val chosenStep = altCounterB + 77
                    altCounterA = chosenStep % 128
                    if (chosenStep % 2 != 0) {
                        chosen.toString()
                        throw NullPointerException()
                    }
                    description = chosen.toString()
                }
            }
            list.add(description)
            selector += 6
            return selector * multiplier
        }

        // Builds a string from the encoded name bytes, one running sum per character.
        private fun decodeByteString(seed: Int, offset: Int, start: Short): String {
            val scaled = seed * 3
            var value = 122 - start * 2
            var index = offset + 4
            val source = encodedNameBytes
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                position = 0
                value = index + -value
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -source!![index]
            }
        }

        // Builds a string from the encoded data, one running sum per character; the result goes to out[0].
        private fun decodeShortBytes(start: Short, initial: Int, lengthFactor: Int, out: Array<Any?>) {
            val scaled = lengthFactor * 16
            val source = encodedData
            var index = 20 - start * 16
            var value = initial + 97
            val bytes = ByteArray(17 - scaled)
            val last = 16 - scaled
            var position: Int
            if (source == null) {
                val previousIndex = index
                position = 0
                index++
                value = previousIndex + -last + 6
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = source!![index]
                position++
                index++
                value = value + -current + 6
            }
        }
    }
}
