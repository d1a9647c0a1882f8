package app.com.brd.tapandpay.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.app.NotificationCompat
import app.com.brd.R
import app.com.brd.ui.activities.BaseActivity
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

object NotificationUtil {
    private var cipherKey: Long = 0L
    private var cipherMask: Int = 0
    private var cipherChar: Char = '\u0000'
    private var reflectKey: Long = 0L
    private val nameBytes = byteArrayOf()

    init {
        initKeys()
    }

    fun getNotification(context: Context, title: String = "UBL Digital", text: String): Notification {
        val intent = Intent(context, BaseActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val mBuilder = NotificationCompat.Builder(context, "1004")
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ic_notification_icon)

        val serviceName = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
            TextUtils.indexOf("", ""), charArrayOf(), serviceName)
        val nm = context.getSystemService((serviceName[0] as String).intern()) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "1004"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(id, "UBL Digital", importance)
            nm.createNotificationChannel(notificationChannel)
        }
        return mBuilder.build()
    }

    /**
     * Decodes [privateCharArray] into a string, using helpers resolved by reflection;
     * the decoded text is stored in [myAdd] at index 0.
     */
    private fun decodeViaReflection(seed: Int, privateCharArray: CharArray, myAdd: Array<Any?>) {
        val state = PairHolder()
        state.seed = seed
        val length = privateCharArray.size
        val longs = LongArray(length)

        // The resolved helpers advance state.index.
        state.index = 0
        while (state.index < privateCharArray.size) {
            val position = state.index
            val current = privateCharArray[state.index]
            val mixed: Long = try {
                var method = MethodLookup.getCached(-80743950)
                if (method == null) {
                    method = MethodLookup.resolve(36 - TextUtils.getTrimmedLength(""), Color.green(0) + 6,
                        (36909 - ExpandableListView.getPackedPositionChild(0L)).toChar(), 1162056812, false,
                        "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, current.code, state, state) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            longs[position] = mixed xor (reflectKey xor 0x2513b1a0286094e7L)
            try {
                var method = MethodLookup.getCached(2115236661)
                if (method == null) {
                    val bits = ImageFormat.getBitsPerPixel(0) + 31
                    val slop = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = MethodLookup.resolve(bits, slop, (1 - threadTime.compareTo(-1L)).toChar(),
                        -1065380181, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        val resChar = CharArray(length)
        state.index = 0
        while (state.index < privateCharArray.size) {
            resChar[state.index] = longs[state.index].toInt().toChar()
            try {
                var method = MethodLookup.getCached(2115236661)
                if (method == null) {
                    val cacheShift = 30 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val elapsed = SystemClock.elapsedRealtime()
                    val minVolume = AudioTrack.getMinVolume()
                    method = MethodLookup.resolve(cacheShift, elapsed.compareTo(0L) + 5,
                        minVolume.compareTo(0.0f).toChar(), -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        myAdd[0] = String(resChar)
    }

    fun displayNotification(context: Context, title: String = "UBL Digital", text: String) {

        var notificationId = 1001
        val mBuilder = NotificationCompat.Builder(context, "1004")
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setSmallIcon(R.drawable.ic_notification_icon)

        val serviceName = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), ExpandableListView.getPackedPositionGroup(0L).toChar(),
            android.os.Process.myTid() shr 22, charArrayOf(), serviceName)
        val nm = context.getSystemService((serviceName[0] as String).intern()) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "1004"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(id, "UBL Digital", importance)

            nm.createNotificationChannel(notificationChannel)
        }
        val notification = mBuilder.build()
        nm.notify(notificationId++, notification)
    }

    fun buildNotification(context: Context): Notification {

        val cipherResult = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), KeyEvent.getDeadChar(0, 0).toChar(),
            -1641906297 - Color.blue(0), charArrayOf(), cipherResult)
        val cipherString = cipherResult[0] as String
        val seededResult = arrayOfNulls<Any>(1)
        decodeViaReflection(ExpandableListView.getPackedPositionGroup(0L) + 58099, charArrayOf(), seededResult)
        val seededString = seededResult[0] as String

        var intent: Intent? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val action = arrayOfNulls<Any>(1)
            decodeViaReflection(337 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), action)
            intent = Intent((action[0] as String).intern())
            val packageKey = arrayOfNulls<Any>(1)
            decodeViaReflection(TypedValue.complexToFloat(0).compareTo(0.0f) + 4583, charArrayOf(), packageKey)
            intent.putExtra((packageKey[0] as String).intern(), context.packageName)
            val channelKey = arrayOfNulls<Any>(1)
            decodeViaReflection(android.os.Process.getElapsedCpuTime().compareTo(0L) + 36670, charArrayOf(), channelKey)
            intent.putExtra((channelKey[0] as String).intern(), "1004")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent = Intent(context, NotificationBroadCast::class.java)
        }
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 1, intent!!, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val serviceName = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), View.getDefaultSize(0, 0).toChar(),
            -1 - android.os.Process.getGidForName(""), charArrayOf(), serviceName)
        val nm = context.getSystemService((serviceName[0] as String).intern()) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "1004"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(id, "UBL Digital", importance)
            nm.createNotificationChannel(notificationChannel)
        }
        val mBuilder = NotificationCompat.Builder(context, "1004")
            .setAutoCancel(false)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle("")
            .setContentText("Click to hide this notification!")
            .setContentIntent(pendingIntent)
            .setPriority(android.app.Notification.PRIORITY_MAX)
        return mBuilder.build()
    }

    /**
     * Decodes [charArray2] with a key stream built from [privateCharArray] and [keyCharArray];
     * the decoded text is stored in [myAdd] at index 0.
     */
    private fun decodeString(privateCharArray: CharArray, charArray2: CharArray, c: Char, fourthChar: Int, keyCharArray: CharArray, myAdd: Array<Any?>) {
        val state = CharIntHolder()
        val length = privateCharArray.size
        val cs1 = CharArray(length)
        val keyLength = keyCharArray.size
        val key = CharArray(keyLength)
        System.arraycopy(privateCharArray, 0, cs1, 0, length)
        System.arraycopy(keyCharArray, 0, key, 0, keyLength)
        cs1[0] = (cs1[0].code xor c.code).toChar()
        key[2] = (key[2].code + fourthChar).toChar()

        val dataLength = charArray2.size
        val res = CharArray(dataLength)
        state.index = 0
        while (state.index < dataLength) {
            val first: Int = try {
                var method = MethodLookup.getCached(-616750766)
                if (method == null) {
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val base = nanos.compareTo(0L) + 361
                    val fling = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val seedChar = (48927 - pointLength.compareTo(0.0f)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(base, fling, seedChar, 1699824844, false,
                        decodeName(b, b1.toShort(), b1), arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val second: Int = try {
                var method = MethodLookup.getCached(-2127209001)
                if (method == null) {
                    method = MethodLookup.resolve(59 - ImageFormat.getBitsPerPixel(0), Color.argb(0, 0, 0, 0) + 6,
                        ((android.os.Process.myTid() shr 22) + 43249).toChar(), 1062811721, false, "",
                        arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyProduct = cs1[state.index % 4].code * 32718
            val tableChar = key[first]
            try {
                var method = MethodLookup.getCached(1900689338)
                if (method == null) {
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val base = 375 - keyTimeout.compareTo(0L)
                    val caps = 6 - TextUtils.getCapsMode("", 0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val seedChar = (degrees.compareTo(0.0) + 58976).toChar()
                    val b: Byte = 0
                    method = MethodLookup.resolve(base, caps, seedChar, -819572188, false,
                        decodeName(14.toByte(), b.toShort(), b),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, state, keyProduct, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondProduct = cs1[second].code * 32718
            val secondTableChar = key[first]
            val c2: Char = try {
                var method = MethodLookup.getCached(622277679)
                if (method == null) {
                    val base = 448 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val offset = TextUtils.indexOf("", '0', 0) + 7
                    val seedChar = (59490 - MotionEvent.axisFromString("")).toChar()
                    val b: Byte = 0
                    method = MethodLookup.resolve(base, offset, seedChar, -1686416975, false,
                        decodeName(13.toByte(), b.toShort(), b),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            key[second] = c2
            cs1[second] = state.value

            val mixed = (charArray2[state.index].code xor cs1[second].code).toLong() xor
                    (cipherKey xor 0x44faa26c9055767dL) xor
                    (cipherMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (cipherChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
            res[state.index] = mixed.toInt().toChar()
            state.index++
        }
        myAdd[0] = String(res)
    }

    private fun initKeys() {
        cipherKey = 4970463725918451325L
        cipherMask = -1873447299
        cipherChar = '\u3aab'
        reflectKey = -8155325456001883267L
    }

    // Builds a method name from nameBytes, one byte per char with a zero high byte.
    private fun decodeName(b: Byte, s: Short, b1: Byte): String {
        var value = 122 - b * 4
        val length = b1 * 2 + 1
        var index = 3 - s * 4
        val source = nameBytes
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            index++
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == length) {
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value = -source[index] + value
            position = next
        }
    }
}
