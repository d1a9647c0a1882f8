package com.elnorel.utility

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.widget.Toast
import androidx.core.content.ContextCompat
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object AppInfoUtility {

    private val encodedStrings = byteArrayOf()
    private var cipherTable = charArrayOf()
    private val encodedNames = byteArrayOf()
    private val encodedTableC = byteArrayOf()

    private var encodedTableWidth = '\u0cf0'

    @Throws(PackageManager.NameNotFoundException::class, ClassNotFoundException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun getPermissions(context: Context): Map<String, Boolean> {
        val packageManager = context.packageManager
        val systemClass = Class.forName("java.lang.System")
        val identityMethod = systemClass.getMethod("identityHashCode", Any::class.java)
        val array = ArrayList<Any?>()
        val hashCode = identityMethod.invoke(null, this) as Int
        val packageInfo = packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        )
        val packagePermissions = packageInfo.requestedPermissions!!
        return packagePermissions.associateWith { context.isPermissionGranted(it) }
    }

    fun Context.isPermissionGranted(packageName: String): Boolean {
        return ContextCompat.checkSelfPermission(this, packageName) ==
                PackageManager.PERMISSION_GRANTED
    }

    val abi: String
        get() {
            val abi = System.getProperty("os.arch") ?: return ""
            return abi
        }

    fun getHostAppVersion(context: Context): String {
        var versionCode: Int
        try {
            val list = ArrayList<String?>()
            val systemClass = Class.forName("java.lang.System")
            val identityMethod = systemClass.getMethod("identityHashCode", Any::class.java)
            val hashCode = identityMethod.invoke(null, this) as Int
            val packageManagerClass = Class.forName("android.content.pm.PackageManager")
            val packageManagerMethod = packageManagerClass.getMethod(
                decodeNames(0, 0, 0), String::class.java, Int::class.javaPrimitiveType
            )
            val packageManagerImplClass =
                Class.forName("android.app.ApplicationPackageManager")
            val applicationPackageManagerMethod =
                packageManagerImplClass.getMethod(
                    decodeNames(0, 0, 0), String::class.java, Int::class.javaPrimitiveType
                )
            val methods = arrayOf<Method?>(packageManagerMethod, applicationPackageManagerMethod)

            var fieldRef = MethodLookup.findCached(-1659296527)
            if (fieldRef == null) {
                val out = arrayOfNulls<Any>(1)
                decodeTable(encodedStrings[10].toShort(), encodedStrings[7].toShort(), encodedStrings[7], out)
                fieldRef = MethodLookup.resolveMember(436, 6, 0.toChar(), 594887023, false, out[0] as String, null)
            }
            // Search for a matching method only while none has been stored yet
            if ((fieldRef as Field).get(null) == null) {
                val declaredMethods = (MethodLookup.resolveClass(436, 6, 0.toChar()) as Class<*>).declaredMethods
                for (method in declaredMethods) {
                    val accepted = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), 75, 24, classOut)
                        val memberClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), 34, 12, nameOut)
                        val flags = memberClass.getMethod(nameOut[0] as String).invoke(method) as Int
                        val helperOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), 31, 26, helperOut)
                        val helperClass = Class.forName(helperOut[0] as String)
                        val testOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), 66, 8, testOut)
                        helperClass.getMethod(testOut[0] as String, Int::class.java).invoke(null, flags) as Boolean
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (!accepted) continue

                    val returnType = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), 75, 24, classOut)
                        val memberClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), 6, 13, nameOut)
                        memberClass.getMethod(nameOut[0] as String).invoke(method)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (Long::class.java != returnType) continue

                    val parameterTypes = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), 75, 24, classOut)
                        val memberClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), 123, 17, nameOut)
                        memberClass.getMethod(nameOut[0] as String).invoke(method) as Array<*>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (parameterTypes.size != 2) continue
                    if (Long::class.java != parameterTypes[0]) continue
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), 75, 24, typeOut)
                    if (Class.forName(typeOut[0] as String) != parameterTypes[1]) continue

                    var targetField = MethodLookup.findCached(-1659296527)
                    if (targetField == null) {
                        val out = arrayOfNulls<Any>(1)
                        decodeTable(encodedStrings[10].toShort(), encodedStrings[7].toShort(), encodedStrings[7], out)
                        targetField = MethodLookup.resolveMember(436, 6, 0.toChar(), 594887023, false, out[0] as String, null)
                    }
                    (targetField as Field).set(null, method)
                    var storedField = MethodLookup.findCached(-1659296527)
                    if (storedField == null) {
                        val out = arrayOfNulls<Any>(1)
                        decodeTable(encodedStrings[10].toShort(), encodedStrings[7].toShort(), encodedStrings[7], out)
                        storedField = MethodLookup.resolveMember(436, 6, 0.toChar(), 594887023, false, out[0] as String, null)
                    }
                    val stored = (storedField as Field).get(null)
                    try {
                        var register = MethodLookup.findCached(1304646653)
                        if (register == null) {
                            val out = arrayOfNulls<Any>(1)
                            decodeTable(encodedStrings[7].toShort(), encodedStrings[10].toShort(), encodedStrings[10], out)
                            register = MethodLookup.resolveMember(436, 6, 0.toChar(), -206621085, false, out[0] as String,
                                arrayOf<Class<*>>(Long::class.java, Method::class.java))
                        }
                        (register as Method).invoke(null, 0L, stored) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    break
                }
            }

            var currentField = MethodLookup.findCached(-1659296527)
            if (currentField == null) {
                val out = arrayOfNulls<Any>(1)
                decodeTable(encodedStrings[10].toShort(), encodedStrings[7].toShort(), encodedStrings[7], out)
                currentField = MethodLookup.resolveMember(436, 6, 0.toChar(), 594887023, false, out[0] as String, null)
            }
            val current = (currentField as Field).get(null)
            try {
                var check = MethodLookup.findCached(-1414347526)
                if (check == null) {
                    val out = arrayOfNulls<Any>(1)
                    decodeTable(encodedStrings[7].toShort(), encodedStrings[10].toShort(), (encodedStrings[10] + 1).toByte(), out)
                    check = MethodLookup.resolveMember(436, 6, 0.toChar(), 366911844, false, out[0] as String,
                        arrayOf<Class<*>>(Any::class.java))
                }
                (check as Method).invoke(null, current)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scanResult = try {
                var scan = MethodLookup.findCached(920929823)
                if (scan == null) {
                    val out = arrayOfNulls<Any>(1)
                    decodeTable(encodedStrings[7].toShort(), encodedStrings[10].toShort(), (encodedStrings[10] + 1).toByte(), out)
                    scan = MethodLookup.resolveMember(523, 4, 7705.toChar(), -2004343935, false, out[0] as String,
                        arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java))
                }
                (scan as Method).invoke(null, 0, methods, null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Mixes the scan result with the identity hash and the process id
            val seed = -1469898807L
            val identityHash = System.identityHashCode(this)
            val allBits = -1L
            val seedInverted = seed xor allBits
            val identityLong = identityHash.toLong()
            val identityInverted = identityLong xor allBits
            val mixed = -563 * seed + 565 * scanResult +
                    -564 * (seedInverted or (((scanResult xor allBits) or identityInverted) xor allBits) or ((scanResult or identityLong) xor allBits)) +
                    1128 * ((seedInverted or scanResult or identityLong) xor allBits) +
                    564 * (((seed or scanResult) xor allBits) or ((seedInverted or identityInverted) xor allBits)) + -637703030
            val identityHash2 = System.identityHashCode(this)
            val maskedHash = (0xb06af1ed.toInt() or identityHash2).inv()
            val pid = Process.myPid()
            val pidInverted = pid.inv()
            val packed = ((mixed shr 32).toInt() and (426026895 + (0x5150210 or maskedHash) * -814 +
                    (maskedHash or ((identityHash2.inv() or 0x5ac09c42).inv() or 0x10409040)) * 407 +
                    ((identityHash2 or 0xa53f63bd.toInt()).inv() or ((0x4f950e12 or identityHash2).inv() or 0x10409040)) * 407)) or
                    (mixed.toInt() and (-1104342213 + ((0x3c4bc954 or pid).inv() or 0xc2a032aa.toInt() or (0xe7b577ab.toInt() or pidInverted).inv()) * 886 +
                            ((pidInverted or 0xc3b436ab.toInt()).inv() or 0xe6a173aa.toInt()) * -1772 +
                            (pidInverted or 0xe6a173aa.toInt()).inv() * 886))
            var flag = packed ushr 24
            val index = packed and 0xffffff
            val detected = if (flag != 0) 1 else 0
            val entry = if (detected != 0 && index < 2) methods[index]?.toString() else null
            list.add(entry)
            flag += 6
            if (flag * detected != 0) {
                val messageId = hashCode / ((hashCode - 1) * hashCode % 2)
                Toast.makeText(null, messageId, Toast.LENGTH_SHORT).show()
            }

            versionCode = context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            return "0"
        }
        return versionCode.toString()
    }

    private fun decodeTable(len: Short, off: Short, key: Byte, out: Array<Any?>) {
        var offset = off * 16 + 4
        val length = len * 16
        val buf = ByteArray(length + 1)
        var x = 99 - key
        var i = 0
        buf[i] = x.toByte()
        while (i != length) {
            i++
            x = x - encodedStrings[offset] + 6
            offset++
            buf[i] = x.toByte()
        }
        out[0] = String(buf, Charsets.ISO_8859_1)
    }

    private fun decodeNames(type: Byte, key: Byte, prevLen: Byte): String {
        val out = arrayOfNulls<Any>(1)
        var x = (103 - (type * 2)) and 0xFF
        var offset = (key * 3 + 4).toShort()
        val out1 = ByteArray(prevLen * 4 + 14)
        val out2 = out1.size - 1
        var i = 0
        while (true) {
            out1[i] = x.toByte()
            if (i == out2) break
            x = x + (encodedNames[offset.toInt()] * -1) and 0xFF
            i++
            offset++
        }
        out[0] = String(out1, Charsets.ISO_8859_1)
        return out[0].toString()
    }

    private fun decodeString(len: Int, key: Byte, type: Short): String {
        var x = (120 - len) and 0xFF
        var c = type + 4
        val out = ByteArray(key * 3 + 1)
        var i = 0
        while (true) {
            out[i] = x.toByte()
            if (i == out.size - 1) break
            c += 1
            x = x + encodedTableC[c]and 0xFF
            i++
        }
        return String(out, Charsets.ISO_8859_1)
    }

    private fun decodeChars(enc: CharArray, key: Byte, len: Int, out: Array<Any?>) {
        val state = ParsedFields()
        val table = CharArray(cipherTable.size)
        for (i in cipherTable.indices) {
            table[i] = try {
                var charMethod = MethodLookup.findCached(1367257159)
                if (charMethod == null) {
                    charMethod = MethodLookup.resolveMember(320, 6, 3213.toChar(), -283978279, false,
                        decodeString(1, 0, -1), arrayOf<Class<*>>(Int::class.java))
                }
                (charMethod as Method).invoke(null, cipherTable[i].code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val width = try {
            var charMethod = MethodLookup.findCached(1367257159)
            if (charMethod == null) {
                charMethod = MethodLookup.resolveMember(320, 6, 3213.toChar(), -283978279, false,
                    decodeString(1, 0, -1), arrayOf<Class<*>>(Int::class.java))
            }
            (charMethod as Method).invoke(null, encodedTableWidth.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val out1 = CharArray(len)
        val lim: Int
        if (len % 2 != 0) {
            lim = len - 1
            out1[lim] = (enc[lim].code - key).toChar()
        } else {
            lim = len
        }
        // Decodes the characters pair by pair against the key table
        if (lim > 1) {
            state.position = 0
            while (state.position < lim) {
                state.first = enc[state.position]
                state.second = enc[state.position + 1].code
                if (state.first.code == state.second) {
                    out1[state.position] = (state.first.code - key).toChar()
                    out1[state.position + 1] = (state.second - key).toChar()
                } else {
                    val column = try {
                        var columnMethod = MethodLookup.findCached(-171403031)
                        if (columnMethod == null) {
                            val start = (encodedTableC[0] - 1).toByte()
                            val size = (start - 3).toByte()
                            columnMethod = MethodLookup.resolveMember(112, 6, 0.toChar(), 1269103991, false,
                                decodeString(start.toInt(), size, (size - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                        }
                        (columnMethod as Method).invoke(null, state, state, width.code, state, state, width.code,
                            state, state, width.code, state, state, width.code, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (column == state.column2) {
                        val firstIndex = try {
                            var indexMethod = MethodLookup.findCached(-269196218)
                            if (indexMethod == null) {
                                indexMethod = MethodLookup.resolveMember(302, 6, 17106.toChar(), 1368916440, false,
                                    decodeString(0, 0, -1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            }
                            (indexMethod as Method).invoke(null, state, state, width.code, width.code, state, state,
                                width.code, width.code, state, width.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.row2 * width.code + state.column2
                        out1[state.position] = table[firstIndex]
                        out1[state.position + 1] = table[secondIndex]
                    } else if (state.row1 == state.row2) {
                        state.column1 = (state.column1 + width.code - 1) % width.code
                        state.column2 = (state.column2 + width.code - 1) % width.code
                        val firstIndex = state.row1 * width.code + state.column1
                        val secondIndex = state.row2 * width.code + state.column2
                        out1[state.position] = table[firstIndex]
                        out1[state.position + 1] = table[secondIndex]
                    } else {
                        val firstIndex = state.row1 * width.code + state.column2
                        val secondIndex = state.row2 * width.code + state.column1
                        out1[state.position] = table[firstIndex]
                        out1[state.position + 1] = table[secondIndex]
                    }
                }
                state.position += 2
            }
        }
        for (i in 0 until len) {
            out1[i] = (out1[i].code xor 0x359a).toChar()
        }
        out[0] = String(out1)
    }
}
