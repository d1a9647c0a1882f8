package app.com.brd.utils;

/**
 * Reads a merchant-presented (EMV) QR string: a row of tag-length-value fields (two-digit tag, two-digit length,
 * value) ending with the CRC field 63, and keeps the fields that the QR pay screens show and send.
 * Which tag fills which field is a guess named in the README (no decoder is given in this tree).
 */
public final class MasterQRDecoder {

    public static String accountNo = "";
    public static String name = "";
    public static String code = "";
    public static String mobile_no = "";
    public static String amount = "";
    public static String strCRC = "";

    private MasterQRDecoder() {
    }

    public static String getName() {
        return name;
    }

    public static String getAccountNo() {
        return accountNo;
    }

    /** Parses [qr]; true when every field is well formed and the CRC field matches the string's CRC. */
    public static boolean qrStringDecoder(String qr) {
        accountNo = "";
        name = "";
        code = "";
        mobile_no = "";
        amount = "";
        strCRC = "";
        int index = 0;
        try {
            while (index < qr.length()) {
                String tag = qr.substring(index, index + 2);
                int length = Integer.parseInt(qr.substring(index + 2, index + 4));
                String value = qr.substring(index + 4, index + 4 + length);
                switch (tag) {
                    case "04": accountNo = value; break;
                    case "52": code = value; break;
                    case "54": amount = value; break;
                    case "59": name = value; break;
                    case "62": mobile_no = subField(value, "02"); break;
                    case "63":
                        strCRC = value;
                        return index + 8 == qr.length() && value.equalsIgnoreCase(crc16(qr.substring(0, index + 4)));
                    default: break;
                }
                index += 4 + length;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }

    private static String subField(String data, String wanted) {
        int index = 0;
        while (index + 4 <= data.length()) {
            int length = Integer.parseInt(data.substring(index + 2, index + 4));
            if (data.startsWith(wanted, index)) {
                return data.substring(index + 4, index + 4 + length);
            }
            index += 4 + length;
        }
        return "";
    }

    // CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF), four upper-case hex digits, as EMV QR strings carry it.
    private static String crc16(String data) {
        int crc = 0xFFFF;
        for (int i = 0; i < data.length(); i++) {
            crc ^= (data.charAt(i) & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return String.format("%04X", crc & 0xFFFF);
    }
}
