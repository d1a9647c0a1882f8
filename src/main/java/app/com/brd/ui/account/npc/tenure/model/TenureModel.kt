/*
 * TenureModel holds an id plus a title and subtitle, and builds its text form by placing each
 * field after a label string that is produced at run time rather than stored as a literal.
 * toString calls decryptString four times. Each call writes its output into slot 0 of a fresh
 * one-element array, and the result is joined with id, tenureTitle and tenureSubTitle.
 * decryptString walks the data chars using a CharIntHolder and calls helper methods looked up
 * through MethodLookup. It XORs each char with an evolving key and with companion keys that
 * initKeys sets before any call. The companion counters and keys are shared by all instances.
 */
package app.com.brd.ui.account.npc.tenure.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

data class TenureModel(
    val id: Int,
    val tenureTitle: String,
    val tenureSubTitle: String
) {
    /**
     * Replaces the data-class default, so the text is label, id, label, tenureTitle, label,
     * tenureSubTitle, then a suffix, each label read from its own result array.
     */
    override fun toString(): String {
        // The sign of this reading feeds key3: the code subtracts 1 for a positive value, 0 for
        // zero and -1 for a negative one.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val idLabel = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36296).toChar(),
            -1464991726 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            charArrayOf(),
            idLabel
        )
        // The cast needs decryptString to have stored a String in slot 0, otherwise it throws
        // ClassCastException; intern() returns the pooled instance of that text.
        val builder = StringBuilder((idLabel[0] as String).intern()).append(id)
        val titleLabel = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (Gravity.getAbsoluteGravity(0, 0) + 45935).toChar(),
            TextUtils.getCapsMode("", 0, 0),
            charArrayOf(),
            titleLabel
        )
        builder.append((titleLabel[0] as String).intern()).append(tenureTitle)
        val subTitleLabel = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 53913).toChar(),
            1280325683 - Gravity.getAbsoluteGravity(0, 0),
            charArrayOf(),
            subTitleLabel
        )
        builder.append((subTitleLabel[0] as String).intern()).append(tenureSubTitle)
        val suffix = arrayOfNulls<Any>(1)
        // decryptString builds a string as long as its data array, so the single char passed here
        // sets a one-char suffix length.
        decryptString(
            charArrayOf(),
            charArrayOf('\u237e'),
            (3541 - Color.green(0)).toChar(),
            1712749925 - TextUtils.indexOf("", ""),
            charArrayOf(),
            suffix
        )
        val text = builder.append((suffix[0] as String).intern()).toString()
        // This updates a counter held in the companion, so all instances share it; with frameB at
        // its initial 1 it stores (1 + 61) % 128 = 62.
        frameA = (frameB + 61) % 128
        return text
    }

companion object{
    private val byteTable : ByteArray
    = byteArrayOf()


    private var cursor: Int = 0

    private var stepSize: Int = 1

    private var frameA: Int = 0


    
    private var frameB: Int = 1
    private var frameC: Int = 0
    private var  frameD: Int = 1

    private var keyLong   = 0L
    private var keyInt : Int = 0
    private var keyChar : Char= '\u0000'

    /**
     * initKeys runs first so keyLong, keyInt and keyChar hold their values before any
     * decryptString call; frameD then becomes (0 + 61) % 128 = 61.
     */
    init {
        initKeys()
        frameD = (frameC + 61) % 128
    }
    /** 初始化多组密钥材料 */
    private fun initKeys() {

        // 1) Long 类密钥
        keyLong = -5991998234599845742L
        // 2) int 类密钥
        keyInt = -1873447299
        // 3) char 类密钥
        keyChar = '\u767d'
    }

    private val tableSize = 132

    /**
     * 工具函数：将 ISO-8859-1 编码的字节串转换为字符串。
     */
    private fun decodeText(i1: Int, i2: Short, i3: Int): String {
        // The output length is 1 - 3 * i3. The call sites pass i3 = 0, so one byte is produced,
        // and its value comes from decode_key, which starts at 122 - 4 * i1.
        var decode_key: Int = 122 - (i1 * 4)
        val currentSet_2: Int = 4 + i2

        val key_length: Int = i3 * 3
        val byteEnd = 0 - key_length
        val length = 1 - (i3 * 3)
        val resultBytes = ByteArray(length)
        val byteStart=byteTable
        var index_1: Int = 0

        var data_pos : Int = currentSet_2
        if (byteStart == null) {
            decode_key += data_pos
        }
        do {
            data_pos++
            resultBytes[index_1] = decode_key.toByte()
            // The check comes before the table read, so the last byte is stored without reading
            // byteTable; when byteEnd is 0, no table byte is read at all.
            if (index_1 == byteEnd) break
            index_1++
            decode_key += byteStart[data_pos]
        } while (true)
        // ISO-8859-1 maps every byte to exactly one char, so the string has as many chars as
        // resultBytes has bytes.
        return String(resultBytes, Charsets.ISO_8859_1)
    }

    private fun decryptString(
        key1: CharArray,
        data: CharArray,
        longKeyCharLow: Char,
        key3: Int,
        threadKey: CharArray,
        result: Array<Any?>
    ) {
        // The holder carries the loop index and a char value that the reflected helpers read and
        // update; index drives the loop, and value becomes the next key char stored in subKey1.
        val holder = CharIntHolder()
        // 确保子密钥数组副本
        val subKey1 = key1.copyOf()
        val subKey2 = threadKey.copyOf()

        // 混淆子密钥
        subKey1[0] = (subKey1[0].code xor longKeyCharLow.code).toChar()
        subKey2[2] = (subKey2[2].code + key3).toChar()

        // 按位异或逐字节解密
        val decryptedChars = CharArray(data.size)
        holder.index = 0
        // With stepSize at 1, this gives (1 + 75) % 128 = 76, and each pass below sets (1 + 15) %
        // 128 = 16.
        cursor = (stepSize + 75) % 128

        while (holder.index < data.size) {
            cursor = (stepSize + 15) % 128

            // 通过反射解析的辅助方法计算读取位置
            val readIndex: Int
            try {
                // Each helper is first looked up in MethodLookup's cache by a numeric id and
                // resolved from the listed arguments only on a miss, then invoked statically with
                // a null receiver.
                var method = MethodLookup.getCached(-616750766)
                if (method == null) {
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.resolve(
                        Color.alpha(0) + 362,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                        (KeyEvent.getDeadChar(0, 0) + 48927).toChar(),
                        1699824844,
                        false,
                        decodeText(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                readIndex = (method as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception; a throwable with no
                // cause is rethrown as it is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // 通过反射解析的辅助方法计算写入位置
            val writeIndex: Int
            try {
                var method = MethodLookup.getCached(-2127209001)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    method = MethodLookup.resolve(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 60,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 43249).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                writeIndex = (method as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // The index is taken modulo 4, so subKey1 is read cyclically through its first four
            // chars; for example, pass 5 reads element 1.
            val scaledKey = subKey1[holder.index % 4].code * 32718
            val threadChar = subKey2[readIndex]
            try {
                var method = MethodLookup.getCached(1900689338)
                if (method == null) {
                    val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val b: Byte = -1
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 374,
                        6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        ((if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 58976).toChar(),
                        -819572188,
                        false,
                        decodeText(14, b.toShort(), (b + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, holder, scaledKey, threadChar.code)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // writeIndex selects both the subKey1 char scaled here and the two key slots
            // overwritten below.
            val scaledWriteKey = subKey1[writeIndex].code * 32718
            val readChar = subKey2[readIndex]
            val mixedChar: Char
            try {
                var method = MethodLookup.getCached(622277679)
                if (method == null) {
                    val b: Byte = -1
                    method = MethodLookup.resolve(
                        448 - (android.os.Process.myTid() shr 22),
                        5 - TextUtils.indexOf("", '0', 0, 0),
                        (AndroidCharacter.getMirror('0').code + 59443).toChar(),
                        -1686416975,
                        false,
                        decodeText(13, b.toShort(), (b + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                mixedChar = (method as Method).invoke(null, scaledWriteKey, readChar.code) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // Both key arrays change in place before the XOR, so this char is decoded with key
            // material updated by this pass, and later passes see these new values.
            subKey2[writeIndex] = mixedChar
            subKey1[writeIndex] = holder.value

            // Each companion key is XORed with the same mask. The int term is cut to its low 32
            // bits and the char term to its low 16 bits before widening, while keyLong contributes
            // all 64 bits. The final toInt().toChar() keeps only the low 16 bits of the whole
            // result.
            decryptedChars[holder.index] = ((data[holder.index].code xor subKey1[writeIndex].code).toLong()
                    xor (keyLong xor 0x44faa26c9055767dL)
                    xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                .toInt().toChar()
            holder.index++
        }

        // The string goes back through the caller's array slot rather than as a return value,
        // which is why every call site reads slot 0 afterwards.
        result[0] = String(decryptedChars)
    }

}
}
