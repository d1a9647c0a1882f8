/*
 * Holds one tag-length-value element, a Tag plus raw value bytes, and converts it to and from
 * bytes or hex. Parsing reads from a ByteArrayInputStream one element at a time: the tag byte or
 * bytes, then a short or 0x81/0x82 long-form length, then the value, which leaves the stream at
 * the next element so callers can loop until null. Encoding goes through getTLVAsHex, which writes
 * the tag id, a length from tlvLengthAsHex and the value. getTLVNoData and getLenOfCDOL read only
 * the header.
 */
package com.valdenix.hcesdk.apdu;

import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.apilog.AppLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TLV {
    static final String LOGTAG =    TLV.class.getName();

    public final static byte EXTENDED_TAG = 0x1F;
    Tag tag;
    byte [] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte [] data) {
        this.data = data;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public TLV() {
    }

    /**
     * Copy constructor: the data array is duplicated so the copy can change without touching the
     * source, but the Tag reference is shared, and null source data stays null.
     */
    public TLV(TLV tlv) {
        this.tag = tlv.tag;
        byte [] retrieveData = tlv.getData();
        if (retrieveData != null) {
            this.data = new byte [retrieveData.length];
            System.arraycopy(retrieveData, 0, this.data, 0, retrieveData.length);
        }
    }

    public TLV(Tag tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "TLV{" +
                "id=" + tag.getId() + "["  + tag.getName() + "]" +
                ", data=" + HexUtil.bytesToHex(data) +
                '}';
    }

    /**
     * Reads up to dataLength value bytes under a known tag id; the PPSE select, for example,
     * passes 0x0e to read 14 bytes.
     */
    public static TLV getTLV(String tagId , int dataLength, ByteArrayInputStream inputStream) {
        TLV tlv = new TLV();
        tlv._getTLV(tagId, dataLength, inputStream);
        return tlv;
    }

    private void _getTLV( String tagId , int dataLength, ByteArrayInputStream inputStream) {

        setTag(Tag.getTag(tagId));
        data = new byte[dataLength];
        try {
            // ByteArrayInputStream.read fills at most the bytes remaining, so if fewer than
            // dataLength are left the tail of data stays zero and no error is raised.
            inputStream.read(data);
        } catch ( IOException exception) {
            AppLog.logException( TLV.class.getName(), "exception in reading tlv data", exception);
        }
    }

    /**
     * Reads one element header and returns its value length without reading the value: null when
     * the stream is empty, and 0 on a read error or an unhandled length byte. For bytes 9F 02 81
     * C8 the first byte's low five bits are all set, so one more tag byte is read and then
     * overwritten, 0x81 says the length is in the next byte, and the result is 200.
     */
    public static Integer getLenOfCDOL(ByteArrayInputStream inputStream) throws IOException {

        byte [] tagId  = new byte [1];
        byte [] lengthID = new byte[1];
        if (inputStream.available() == 0 )
            return null;
        try {
            inputStream.read(tagId);

            if ((tagId[0] & EXTENDED_TAG) == EXTENDED_TAG) {
                inputStream.read(lengthID);
            }

            inputStream.read(lengthID);


            if (((lengthID[0] & (byte) 0x80) != 0x00)) // bit 8 is set
            {
                if ((lengthID[0] &(byte) 0x81) == (byte) 0x81)
                {
                    inputStream.read(lengthID);
                    return lengthID[0] & 0xff;
                }
                else
                    if ((lengthID[0] & (byte) 0x82) == (byte) 0x82)
                {
                    inputStream.read(tagId);
                    inputStream.read(lengthID);
                    // In the two-byte form the tag buffer is reused for the high byte, so 82 01 2C
                    // gives 0x012C, which is 300.
                    return Integer.parseInt(HexUtil.byteToHex(tagId[0]) + HexUtil.byteToHex(lengthID[0]), 16);
                }
                    else {
                    AppLog.logError(TLV.class.getName(), "Error in the length id");
                }
           }
            else {
                return lengthID[0] & 0xff;
            }

        } catch ( IOException exception){
            AppLog.logException( TLV.class.getName(), "exception in getting tlv", exception);
            return 0;
        }
        return 0;
    }

    /**
     * Returns null when nothing is left or when parsing throws, which is what ends parseTLV's
     * loop; otherwise the stream is left at the next element.
     */
    public static TLV getTLV(ByteArrayInputStream inputStream) {

        TLV temptlv;
        if (inputStream.available() == 0 )
            return null;

        temptlv = new TLV();

        try {
            temptlv._getTLV(inputStream);
        } catch (Exception ex) {
            // return null only for an invalid TLV structure
            return null;
        }
        return temptlv;
    }

    /**
     * Parses only the tag and length, then gives data a zeroed array of that length so that
     * getData().length reports the value size, while the value bytes stay unread in the stream. It
     * checks available() before each header read and returns null if the header is cut short, or
     * for a long-form byte such as 0x80 or 0x84 that matches neither mask.
     */
    public static TLV getTLVNoData(ByteArrayInputStream inputStream) {
        byte [] tagId  = new byte [1];
        byte [] retTagId  = new byte [1];
        byte [] lengthIdBuffer = new byte[1];
        byte [] retLengthIdBuffer  = new byte [1];

        TLV tlv = new TLV();

        try {
            if (inputStream.available() == 0 )
                return null;

            inputStream.read(tagId);


            tlv.setTag(Tag.getTag(HexUtil.bytesToHex(tagId)));

            if ((tagId[0] & 0x1F) == EXTENDED_TAG){
                if (inputStream.available() == 0 )
                    return null;
                inputStream.read(retTagId);

                tlv.setTag(Tag.getTag(HexUtil.bytesToHex(tagId) + HexUtil.bytesToHex(retTagId)));
            }

            if (inputStream.available() == 0 )
                return null;
            inputStream.read(lengthIdBuffer);

            int length;

            if ( (lengthIdBuffer[0] & (byte)0x80) != 0x00 )

            {
                if ( (lengthIdBuffer[0] & (byte)0x81) == (byte) 0x81)
                {
                    if (inputStream.available() == 0  )
                        return null;
                    inputStream.read(retLengthIdBuffer);

                    lengthIdBuffer[0] = retLengthIdBuffer[0];

                    length = lengthIdBuffer[0] & 0xff;
                }
                else if ( (lengthIdBuffer[0] & (byte)0x82) == (byte) 0x82)
                {
                    // The two-byte length form needs at least two bytes to remain, so
                    // that both length bytes are present.
                    if (inputStream.available() < 2 )
                        return null;
                    inputStream.read(lengthIdBuffer);
                    inputStream.read(retLengthIdBuffer);

                    length = Integer.parseInt(HexUtil.byteToHex(lengthIdBuffer[0]) + HexUtil.byteToHex(retLengthIdBuffer[0]), 16);
                }
                else
                    return null;
            }
            else
            {
                // short form length
                length = lengthIdBuffer[0] & 0xff;
            }
            tlv.setData( new byte[length]);

        } catch ( IOException exception){
            return null;
        }

        return tlv;
    }

    /**
     * Prefixes a zero to odd-length hex so it encodes whole bytes; "5" becomes "05".
     */
    private static String packToEvenLengthHex(String hexData){
        if ( (hexData.length() % 2) ==  1)
        {
            hexData = 0 + hexData;
        }
        return hexData;
    }

    /**
     * Encodes a value length as hex: up to 0x7F it is one byte, so 5 gives "05"; above that a
     * prefix 81, 82 or 83 counts the length bytes that follow. For 200, hashCode is 1 and the
     * result is "81" + "c8"; for 300 it is 2, giving "82" + "012c" after padding.
     * Integer.toHexString makes the digits lowercase.
     */
    private String tlvLengthAsHex(int length) {
        int hashCode = 0;

        String lenHex = "";
        if (length > 0x7F) {
            // length of length byte will be required
            if (length <= 0xFF)
                // need 1 byte length
                hashCode = 1;
            else if (length <= 0xFFFF)
                hashCode = 2;
            else if (length <= 16777215)
                hashCode = 3;
        }
        if (hashCode == 0) {
            lenHex = packToEvenLengthHex(Integer.toHexString(length));
        } else {
            switch (hashCode) {
                case 1:
                    lenHex = "81";
                    break;
                case 2:
                    lenHex = "82";
                    break;
                case 3:
                    lenHex = "83";
                    break;
                default:
                    break;
            }
            lenHex += packToEvenLengthHex(Integer.toHexString(length));
        }
        return lenHex;
    }

    public String getDataAsHex() {
        if (data != null)
            return HexUtil.bytesToHex(data);
        return "";
    }

    /**
     * Both tag and data must be set; a 3-byte value, for example, gets the length part "03"
     * between the tag id and its six hex digits.
     */
    public String getTLVAsHex() {
        StringBuffer tlvHex = new StringBuffer();

        tlvHex.append(tag.getId());
        tlvHex.append(tlvLengthAsHex( data.length ));
        tlvHex.append(HexUtil.bytesToHex(data));

        return tlvHex.toString();
    }

    public byte [] getTLVBytes() {
        return HexUtil.hexToBytes(getTLVAsHex());
    }

    /**
     * Stream parser behind getTLV: it reads the tag (two bytes when the first byte's low five bits
     * are all set), decodes a short, 0x81 or 0x82 length, then hands off to the tag-id overload to
     * read the value, which looks the tag up again by its id. An unhandled long-form byte is
     * logged and treated as length 0.
     */
    private void _getTLV ( ByteArrayInputStream inputStream) {
        byte [] tagId  = new byte [1];
        byte [] retTagId  = new byte [1];
        byte [] lengthIdBuffer = new byte[1];
        byte [] retLengthIdBuffer  = new byte [1];

        try {

            int length;

            inputStream.read(tagId);

            if ((tagId[0] & 0x1F) == EXTENDED_TAG){
                inputStream.read(retTagId);

                setTag(Tag.getTag(HexUtil.bytesToHex(tagId) + HexUtil.bytesToHex(retTagId)));
            }
            else
               setTag(Tag.getTag(HexUtil.bytesToHex(tagId)));

            inputStream.read(lengthIdBuffer);

            if ( (lengthIdBuffer[0] & (byte)0x80) != 0x00 )

            {
                if ( (lengthIdBuffer[0] & (byte)0x81) == (byte) 0x81)
                {
                    inputStream.read(retLengthIdBuffer);

                    lengthIdBuffer[0] = retLengthIdBuffer[0];

                    length = lengthIdBuffer[0] & 0xff;
                }
                else if ( (lengthIdBuffer[0] & (byte)0x82) == (byte) 0x82)
                {
                    inputStream.read(lengthIdBuffer);
                    inputStream.read(retLengthIdBuffer);

                    length = Integer.parseInt(HexUtil.byteToHex(lengthIdBuffer[0]) + HexUtil.byteToHex(retLengthIdBuffer[0]), 16);
                }
                else
                {
                    AppLog.logError(getClass().getName(),"Error in the length id");
                    length = 0;
                }
            }
            else
            {
                // short form length
                length = lengthIdBuffer[0] & 0xff;
            }

            _getTLV(getTag().getId(), length, inputStream);

        } catch ( IOException exception){
            AppLog.logException( TLV.class.getName(), "exception in getting tlv", exception);
            return ;
        }

        return ;
    }
}
