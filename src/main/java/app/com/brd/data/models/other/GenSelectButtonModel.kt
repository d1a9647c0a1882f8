/*
 * Holds a button's numeric code, a string resource id and a click callback, and carries all three
 * through an Android Parcel. writeToParcel stores the two ints and then the callback as a
 * Serializable, and the nested Creator reads them back in that same order, so both sides must
 * change together. toString joins the fields with four text fragments that the private decrypt
 * routine builds at run time. decrypt looks up helper methods through MethodLookup, using names
 * from buildName, and walks the key tables. Along the way it updates two counters in the companion
 * object that every call shares.
 */
package app.com.brd.data.models.other

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

data class GenSelectButtonModel(val code: Int, val stringRes: Int, val action: () -> Unit ) : Parcelable
{

    // Rebuilds models from a Parcel; the companion exposes an instance of it as CREATOR.
    class Creator : Parcelable.Creator<GenSelectButtonModel>
    {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel ) = GenSelectButtonModel(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as () -> Unit
        )

        /**
         * Array factory that Parcelable.Creator requires; every slot starts as null.
         */
        override fun newArray( size: Int ): Array<GenSelectButtonModel?> = arrayOfNulls( size )
    }

    override fun writeToParcel( parcel: Parcel, flags: Int )
    {
        with( parcel )
        {
            writeInt( code )
            writeInt( stringRes )
            // The cast throws ClassCastException when the lambda given to the constructor does not
            // implement Serializable, so only such callbacks can be parcelled.
            writeSerializable( action as Serializable )
        }
    }

    // No field holds a file descriptor, so no content flags are reported.
    override fun describeContents() = 0

    override fun toString(): String
    {
        // Each fragment's five arguments are built from platform calls on zero or empty input. For
        // example, Color.alpha(0) is 0, so the second argument here is -1243388100. intern() keeps
        // one shared instance per fragment text. The callback is appended through its own
        // toString.
        return StringBuilder(
            decrypt(
                signum( AudioTrack.getMaxVolume() ) - 107,
                -1243388100 - Color.alpha( 0 ),
                ( TextUtils.indexOf( "", "", 0 ) - 2 ).toShort(),
                ( -1 - signum( ExpandableListView.getPackedPositionForChild( 0, 0 ) ) ).toByte(),
                1307379986 - signum( PointF.length( 0.0f, 0.0f ) )
            ).intern() )
           .append( code )
           .append( decrypt(
                -106 - TextUtils.getTrimmedLength( "" ),
                ImageFormat.getBitsPerPixel( 0 ) - 1243388073,
                ( ( ViewConfiguration.getMaximumFlingVelocity() shr 16 ) + 61 ).toShort(),
                TextUtils.getOffsetAfter( "", 0 ).toByte(),
                1307379958 - TextUtils.lastIndexOf( "", '0' )
            ).intern() )
           .append( stringRes )
           .append( decrypt(
                ( ViewConfiguration.getDoubleTapTimeout() shr 16 ) - 106,
                ( ViewConfiguration.getFadingEdgeLength() shr 16 ) - 1243388062,
                ( 122 - signum( ExpandableListView.getPackedPositionForGroup( 0 ) ) ).toShort(),
                signum( TypedValue.complexToFloat( 0 ) ).toByte(),
                signum( CdmaCellLocation.convertQuartSecToDecDegrees( 0 ) ) + 1307379959
            ).intern() )
           .append( action )
           .append( decrypt(
                -106 - ( ViewConfiguration.getMaximumFlingVelocity() shr 16 ),
                Color.rgb( 0, 0, 0 ) - 1226610837,
                ( -100 - TextUtils.getOffsetBefore( "", 0 ) ).toShort(),
                KeyEvent.keyCodeFromString( "" ).toByte(),
                signum( CdmaCellLocation.convertQuartSecToDecDegrees( 0 ) ) + 1307379956
            ).intern() )
           .toString()
    }

    companion object
    {
        // @JvmField makes CREATOR a real static field, which is where the Parcelable machinery
        // looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<GenSelectButtonModel> = Creator()

        // Mixed into table entries and into offsetKey and lengthKey. Only its low bits survive the
        // toInt and toByte narrowing that follows each use.
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        // Supplies the increments that buildName adds after its first byte. Calls with first equal
        // to 0 never read it.
        private val NAME_BYTES = byteArrayOf()

        // Both counters are reassigned modulo 128 during decrypt. They live in the companion
        // object, so each call continues from the values the previous call left.
        private var cipherParity = 0
        private var cipherPhase = 1

        // Fixed keys passed to the reflective helpers or combined with XOR_KEY.
        private val offsetKey = -449710601
        private val lengthKey = -1355977382
        private val charKey = 490707462
        // decrypt takes its byte-table branches whenever this array is non-null. It falls back to
        // encryptedShorts only when this is null.
        private val encryptedBytes: ByteArray? = byteArrayOf()
        private val encryptedShorts: ShortArray? = null

        // The float and double versions return -1 for NaN, because both comparisons are false.
        private fun signum( value: Float ) = if ( value > 0.0f ) 1 else if ( value == 0.0f ) 0 else -1

        private fun signum( value: Double ) = if ( value > 0.0 ) 1 else if ( value == 0.0 ) 0 else -1

        private fun signum( value: Long ) = if ( value < 0L ) -1 else if ( value == 0L ) 0 else 1

        // Failures inside a reflective call surface as their original cause.
        private inline fun <T> unwrapping( block: () -> T ): T
        {
            try
            {
                return block()
            }
            catch ( e: Throwable )
            {
                // A throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Rebuilds an obfuscated string from the key tables; helper methods are resolved reflectively and cached by id.
        private fun decrypt( lengthSeed: Int, offset: Int, shift: Short, mask: Byte, charSeed: Int ): String
        {
            // The holder carries index, count, current and previous between this loop and the
            // reflective character helper, which receives it below.
            val position = PositionHolder()
            val builder = StringBuilder()
            val seed = lengthKey
            // The length comes from helper -1536757839 applied to lengthSeed and lengthKey. When
            // MethodLookup.cached returns null, resolve is called with the same id.
            var length = unwrapping {
                val method = MethodLookup.cached( -1536757839 ) ?: run {
                    val fraction = TypedValue.complexToFraction( 0, 0.0f, 0.0f )
                    MethodLookup.resolve(
                        184 - signum( fraction ),
                        View.combineMeasuredStates( 0, 0 ) + 6,
                        ( 1 - signum( ViewConfiguration.getScrollFriction() ) ).toChar(),
                        436898351, false, buildName( 0, 0, 0 ),
                        arrayOf<Class<*>>( Int::class.java, Int::class.java ) )
                }
                ( method as Method ).invoke( null, lengthSeed, seed ) as Int
            }
            // A helper result of -1 means the length must be read from a table instead. fromTable
            // then also adds one to the starting index below.
            val fromTable = length == -1
            if ( fromTable )
            {
                val step = cipherPhase + 17
                cipherParity = step % 128
                var table = encryptedBytes
                if ( table != null )
                {
                    // Each byte is passed through helper 1027704143 into a fresh array, and
                    // encryptedBytes itself is not written. Later reads still index encryptedBytes
                    // directly.
                    val decoded = ByteArray( table.size )
                    for ( index in 0 until table.size )
                    {
                        val turn = cipherParity + 7
                        cipherPhase = turn % 128
                        val raw = table[ index ]
                        decoded[ index ] = unwrapping {
                            val method = MethodLookup.cached( 1027704143 ) ?: MethodLookup.resolve(
                                ( Process.myTid() shr 22 ) + 344,
                                ( ViewConfiguration.getKeyRepeatDelay() shr 16 ) + 6,
                                ( Process.getGidForName( "" ) + 1 ).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>( Int::class.java ) )
                            ( method as Method ).invoke( null, raw.toInt() ) as Byte
                        }
                    }
                    table = decoded
                }
                // With a byte table, the parity of check picks one of two formulas. Both read the
                // entry chosen by the helper from offset and offsetKey, narrow it to a byte, and
                // add or subtract a value derived from lengthKey. Without a byte table, the length
                // comes from encryptedShorts instead.
                length = if ( table != null )
                {
                    val check = cipherPhase + 105
                    cipherParity = check % 128
                    val mixed: Int
                    if ( check % 2 != 0 )
                    {
                        val source = encryptedBytes
                        val key = offsetKey
                        val index = unwrapping {
                            val method = MethodLookup.cached( -1536757839 ) ?: run {
                                val timeout = ViewConfiguration.getZoomControlsTimeout()
                                MethodLookup.resolve(
                                    signum( timeout ) + 183,
                                    ( ViewConfiguration.getDoubleTapTimeout() shr 16 ) + 6,
                                    ( ViewConfiguration.getMaximumDrawingCacheSize() shr 24 ).toChar(),
                                    436898351, false, buildName( 0, 0, 0 ),
                                    arrayOf<Class<*>>( Int::class.java, Int::class.java ) )
                            }
                            ( method as Method ).invoke( null, offset, key ) as Int
                        }
                        // Converting the Long product with toInt keeps only its low 32 bits before
                        // the byte narrowing.
                        mixed = ( source!![ index ].toLong() * 3102604924969381171L ).toInt().toByte().toInt() -
                                ( lengthKey.toLong() - 3102604924969381171L ).toInt()
                    }
                    else
                    {
                        val source = encryptedBytes
                        val key = offsetKey
                        val index = unwrapping {
                            val method = MethodLookup.cached( -1536757839 ) ?: run {
                                val timeout = ViewConfiguration.getZoomControlsTimeout()
                                MethodLookup.resolve(
                                    184 - ( KeyEvent.getMaxKeyCode() shr 16 ),
                                    Color.green( 0 ) + 6,
                                    ( 1 - signum( timeout ) ).toChar(),
                                    436898351, false, buildName( 0, 0, 0 ),
                                    arrayOf<Class<*>>( Int::class.java, Int::class.java ) )
                            }
                            ( method as Method ).invoke( null, offset, key ) as Int
                        }
                        mixed = ( source!![ index ].toLong() xor XOR_KEY ).toInt().toByte().toInt() +
                                ( lengthKey.toLong() xor XOR_KEY ).toInt()
                    }
                    // The final narrowing keeps the table-derived length within -128..127.
                    mixed.toByte().toInt()
                }
                else
                {
                    ( ( encryptedShorts!![ offset + ( offsetKey.toLong() xor XOR_KEY ).toInt() ].toLong() xor XOR_KEY )
                        .toInt().toShort() + ( lengthKey.toLong() xor XOR_KEY ).toInt() ).toShort().toInt()
                }
            }
            // A length of zero or below skips all decoding and returns an empty string.
            if ( length > 0 )
            {
                // Reading starts near the end of the run at offset + length - 2, adjusted by the
                // key term and fromTable. The loop then reads backward through index--.
                position.index = offset + length - 2 + ( offsetKey.toLong() xor XOR_KEY ).toInt() + ( if ( fromTable ) 1 else 0 )
                val seedChar = charKey
                // Helper 1851659315 receives the holder, charSeed, charKey and builder. It must
                // return a StringBuilder and set position.current, which becomes the first
                // character.
                val target = unwrapping {
                    val method = MethodLookup.cached( 1851659315 ) ?: run {
                        val packed = ExpandableListView.getPackedPositionForChild( 0, 0 )
                        MethodLookup.resolve(
                            142 - View.getDefaultSize( 0, 0 ),
                            6 - ( ViewConfiguration.getFadingEdgeLength() shr 16 ),
                            ( 28754 - signum( packed ) ).toChar(),
                            -802000467, false, buildName( 0, 0, 1 ),
                            arrayOf<Class<*>>( Any::class.java, Int::class.java, Int::class.java, Any::class.java ) )
                    }
                    ( method as Method ).invoke( null, position, charSeed, seedChar, builder )
                }
                ( target as StringBuilder ).append( position.current )
                // Each later character is built relative to this one, so characters have to be
                // produced strictly in order.
                position.previous = position.current
                var table = encryptedBytes
                if ( table != null )
                {
                    val decoded = ByteArray( table.size )
                    var index = 0
                    while ( index < table.size )
                    {
                        var turn = cipherParity
                        val check = turn + 107
                        cipherPhase = check % 128
                        if ( check % 2 == 0 )
                        {
                            decoded[ index ] = ( table[ index ].toLong() and XOR_KEY ).toInt().toByte()
                            index %= 0
                        }
                        else
                        {
                            decoded[ index ] = ( table[ index ].toLong() xor XOR_KEY ).toInt().toByte()
                            index++
                        }
                        turn += 51
                        cipherPhase = turn % 128
                    }
                    table = decoded
                }
                // Chooses between the byte and short reads for the whole loop that follows.
                val useBytes = table != null
                position.count = 1
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more characters.
                while ( position.count < length )
                {
                    var turn = cipherParity
                    val check = turn + 35
                    cipherPhase = check % 128
                    if ( useBytes )
                    {
                        turn += 117
                        cipherPhase = turn % 128
                        val value = ( encryptedBytes!![ position.index-- ].toLong() xor XOR_KEY ).toInt().toByte()
                        // The next code is previous plus ((value + shift) narrowed to a byte, then
                        // XOR mask). For example, previous 65, a narrowed sum of 3 and mask 0 give
                        // 68.
                        position.current = ( position.previous.code + ( ( value + shift ).toByte().toInt() xor mask.toInt() ) ).toChar()
                    }
                    else
                    {
                        val value = ( encryptedShorts!![ position.index-- ].toLong() xor XOR_KEY ).toInt().toShort()
                        // Same rule as the byte path, but the sum is narrowed to 16 bits before
                        // the mask is applied.
                        position.current = ( position.previous.code + ( ( value + shift ).toShort().toInt() xor mask.toInt() ) ).toChar()
                    }
                    builder.append( position.current )
                    position.previous = position.current
                    position.count++
                }
            }
            return builder.toString()
        }

        // Writes bytes into an array of size 1 - 3*first. The first byte is third*2 + 108, and
        // each later byte adds the next NAME_BYTES entry, starting at index second*4 + 4. For
        // example, buildName(0, 0, 1) returns one character with code 110.
        private fun buildName( first: Int, second: Int, third: Byte ): String
        {
            val scaled = first * 3
            val source = NAME_BYTES
            var value = third * 2 + 108
            var index = second * 4 + 4
            // first must be 0 or negative for the array size to be at least one.
            val out = ByteArray( 1 - scaled )
            val last = 0 - scaled
            var position = 0
            while ( true )
            {
                out[ position ] = value.toByte()
                // The loop stops right after writing the byte at position last, which is -3*first,
                // so it fills exactly the array's length.
                if ( position == last )
                {
                    // ISO-8859-1 maps each byte to one character, and negative bytes become codes
                    // 128..255.
                    return String( out, Charsets.ISO_8859_1 )
                }
                position++
                value += source[ index ]
                index++
            }
        }
    }

}
