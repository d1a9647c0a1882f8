package util.buffer;

import com.welrotec.mfs.mwsdk.dcm.Aid;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import util.wallet.core.text.DecoderState;
import util.secure.bytes.ArrayWiper;
import util.secure.bytes.TlvParser;
import util.card.AidEntry;
import util.card.AidTlvCodec;
import util.device.ByteBlocks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TlvRecord {

    private static char[] charTable;
    // Shared counters stepped by most methods; some of their parities lead to a throw.
    private static int cursor = 1;
    private static final String className;
    private static int seed;
    private byte[] tag24;
    private byte[] tag90;
    private byte[] tag40Part3;
    private ByteCarrier[] carriers;
    private byte[] tag19;
    private byte[] auxiliary;
    private byte[] tag17;
    private byte[] tag92;
    private byte[] tag91;
    private byte[] tag87;
    private byte[] tag20;
    private byte[] tag05;
    private byte[] tag16;
    private byte[] tag22;
    private byte[] tag03;
    private byte[] tag21;
    private byte[] tag93;
    private byte[] tag28;
    private Integer number;
    private byte[] tag39Part4;
    private byte[] tag40Part2;
    private byte[] tag39Part1;
    private byte[] tag85;
    private byte[] tag29;
    private TlvRecord2 primary;
    private byte[] tag70;
    private byte[] tag13;
    private byte[] tag71;
    private byte[] tag07;
    private byte[] tag39Part3;
    private byte[] tag39Part2;
    private byte[] tag30;
    private byte[] tag94;
    private byte[] tag64;
    private byte[] tag73;
    private byte[] tag72;
    private int count;
    private byte[] tag67;
    private byte[] tag81;
    private byte[] tag86;
    private int keyLength;
    private byte[] tag82;
    private byte[] tag74;
    private byte[] tag84;
    private byte[] tag83;
    private byte[] tag65;
    private byte[] tag23;
    private byte[] tag66;
    private TlvRecord2[] records;
    private byte[] tag25;
    private byte[] tag69;
    private byte[] tag68;
    private byte[] tag40Part4;
    private byte[] tag27;
    private byte[] tag26;
    private byte[] tag25Alt;
    private byte[] tag40Part1;
    private TlvRecord2 root = new TlvRecord2();
    private KeyProvider context = new KeyProvider();

    static {
        initCharTable();
        className = TlvRecord.class.getName();
        int i = cursor + 29;
        seed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public TlvRecord2 getRoot() {
        int i = cursor;
        seed = (i + 67) % 128;
        TlvRecord2 record = root;
        seed = (i + 37) % 128;
        return record;
    }

    public void setHeader(byte[] value) {
        seed = (cursor + 51) % 128;
        root.setHeader(value);
        if (value != null) {
            int i = cursor + 111;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
            }
        }
        cursor = (seed + 113) % 128;
    }

    public void setDigest(byte[] value) {
        int i = cursor + 57;
        seed = i % 128;
        if (i % 2 != 0) {
            root.setDigest(value);
            throw null;
        }
        root.setDigest(value);
        if (value != null && value.length > 0) {
            int i1 = seed + 29;
            cursor = i1 % 128;
            count = i1 % 2 == 0 ? count % 1 : count + 1;
        }
        seed = (cursor + 47) % 128;
    }

    public void setToken(byte[] value) {
        int i = cursor + 3;
        seed = i % 128;
        if (i % 2 != 0) {
            root.setToken(value);
            throw null;
        }
        root.setToken(value);
        if (value != null) {
            int i1 = cursor + 67;
            seed = i1 % 128;
            if (i1 % 2 != 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length > 0) {
                count++;
            }
        }
        int i1 = cursor + 89;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    public void setPayload(byte[] value) {
        root.setPayload(value);
        if (value != null && value.length > 0) {
            int i = seed;
            cursor = (i + 27) % 128;
            count++;
            cursor = (i + 83) % 128;
        }
    }

    public void setTags(ByteCarrier[] entries) {
        seed = (cursor + 97) % 128;
        root.setEntries(entries);
        if (entries != null && entries.length > 0) {
            seed = (cursor + 75) % 128;
            count++;
        }
    }

    public void setTag03(byte[] value) {
        tag03 = value;
        if (value != null) {
            int i = seed;
            int i1 = i + 97;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length > 0) {
                count++;
                i += 17;
                cursor = i % 128;
            }
        }
    }

    public void setTag05(byte[] value) {
        int i = cursor + 61;
        int i1 = i % 128;
        seed = i1;
        if (i % 2 != 0) {
            tag05 = value;
            throw new ArithmeticException();
        }
        tag05 = value;
        if (value != null && value.length > 0) {
            i1 += 63;
            cursor = i1 % 128;
            count++;
        }
    }

    public void setTag16(byte[] value) {
        int i = seed;
        int i1 = i + 13;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            tag16 = value;
            throw null;
        }
        tag16 = value;
        if (value != null && value.length > 0) {
            i += 57;
            cursor = i % 128;
            count = i % 2 == 0 ? count % 1 : count + 1;
        }
    }

    public void setTag17(byte[] value) {
        int i = cursor;
        seed = (i + 15) % 128;
        tag17 = value;
        if (value != null) {
            i += 75;
            int i1 = i % 128;
            seed = i1;
            if (value.length > 0) {
                i1 += 57;
                cursor = i1 % 128;
                int i2 = count;
                if (i1 % 2 == 0) {
                    i2 <<= 1;
                } else {
                    i2++;
                }
                count = i2;
            }
        }
    }

    public void setTag19(byte[] value) {
        int i = cursor;
        seed = (i + 45) % 128;
        tag19 = value;
        if (value != null) {
            i += 97;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
            }
        }
    }

    public void setTag13(byte[] value) {
        tag13 = value;
        if (value != null) {
            int i = seed;
            int i1 = i + 53;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length > 0) {
                count++;
                i += 15;
                cursor = i % 128;
            }
        }
    }

    public void setTag87(byte[] value) {
        tag87 = value;
        if (value != null && value.length > 0) {
            int i = seed;
            cursor = (i + 37) % 128;
            count++;
            cursor = (i + 87) % 128;
        }
    }

    public void setTag22(byte[] value) {
        int i = seed + 87;
        int i1 = i % 128;
        cursor = i1;
        if (i % 2 == 0) {
            tag22 = value;
            throw null;
        }
        tag22 = value;
        if (value != null && value.length > 0) {
            count++;
            i1 += 25;
            seed = i1 % 128;
        }
    }

    public void setTag08(byte[] value) {
        int i = cursor + 35;
        seed = i % 128;
        if (i % 2 != 0) {
            root.extra = value;
            throw new ArithmeticException();
        }
        root.extra = value;
        if (value != null && value.length > 0) {
            cursor = (seed + 47) % 128;
            count++;
        }
    }

    public void setTag20(byte[] value) {
        int i = seed + 101;
        int i1 = i % 128;
        cursor = i1;
        if (i % 2 == 0) {
            tag20 = value;
            throw new ArithmeticException();
        }
        tag20 = value;
        if (value != null && value.length > 0) {
            count++;
        }
        i1 += 9;
        seed = i1 % 128;
    }

    public void setTag09(byte[] value) {
        root.reserved = value;
        if (value != null) {
            int i = seed + 115;
            int i1 = i % 128;
            cursor = i1;
            if (i % 2 == 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                i1 += 103;
                seed = i1 % 128;
                count++;
            }
        }
    }

    public void setTag10(byte[] value) {
        root.padding = value;
        if (value != null) {
            int i = cursor + 87;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
            }
        }
        cursor = (seed + 39) % 128;
    }

    public void setTag11(byte[] value) {
        root.spare = value;
        if (value != null && value.length > 0) {
            seed = (cursor + 41) % 128;
            count++;
        }
        cursor = (seed + 83) % 128;
    }

    public void setTag12(byte[] value) {
        root.suffix = value;
        if (value != null) {
            int i = seed + 63;
            int i1 = i % 128;
            cursor = i1;
            if (i % 2 == 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                i1 += 51;
                seed = i1 % 128;
                count++;
            }
        }
    }

    public void setNumber(int value) {
        seed = (cursor + 75) % 128;
        number = value;
        count++;
        int i1 = seed + 7;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public void setTag21(byte[] value) {
        int i = seed + 53;
        cursor = i % 128;
        if (i % 2 == 0) {
            root.setFooter(value);
            throw null;
        }
        root.setFooter(value);
        if (value != null) {
            ArrayWiper.bytesToDecimal(value);
        }
        tag21 = value;
        if (value != null && value.length > 0) {
            int i1 = cursor + 11;
            seed = i1 % 128;
            if (i1 % 2 != 0) {
                throw new ArithmeticException();
            }
            count++;
        }
    }

    public void setAuxiliary(byte[] value) {
        int i = cursor + 113;
        seed = i % 128;
        auxiliary = value;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public void setPrimary(TlvRecord2 record) {
        int i = cursor + 77;
        int i1 = i % 128;
        seed = i1;
        primary = record;
        if (i % 2 != 0) {
            throw null;
        }
        i1 += 41;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void setRecords(TlvRecord2[] records) {
        int i = cursor;
        seed = (i + 77) % 128;
        this.records = records;
        int i1 = i + 23;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    public void setCarriers(ByteCarrier[] carriers) {
        int i = seed + 15;
        int i1 = i % 128;
        cursor = i1;
        this.carriers = carriers;
        if (i % 2 == 0) {
            throw null;
        }
        i1 += 7;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public void setTag23(byte[] value) {
        tag23 = value;
        if (value != null) {
            int i = seed;
            int i1 = i + 77;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
                i += 111;
                cursor = i % 128;
            }
        }
    }

    public void setTag24(byte[] value) {
        int i = (seed + 107) % 128;
        cursor = i;
        tag24 = value;
        if (value != null) {
            i += 63;
            int i1 = i % 128;
            seed = i1;
            if (i % 2 != 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length > 0) {
                count++;
                i1 += 111;
                cursor = i1 % 128;
            }
        }
    }

    public void setTag25(byte[] value) {
        tag25 = value;
        if (value != null && value.length > 0) {
            int i = seed;
            int i1 = i + 95;
            cursor = i1 % 128;
            count = i1 % 2 == 0 ? count : count + 1;
            i += 69;
            cursor = i % 128;
        }
    }

    public void setTag90(byte[] value) {
        int i = seed;
        int i1 = i + 125;
        int i2 = cursor = i1 % 128;
        int i3 = i1 % 2;
        if (i3 == 0) {
            tag90 = value;
            throw null;
        }
        tag90 = value;
        if (value != null) {
            int i4 = i + 111;
            cursor = i4 % 128;
            if (i4 % 2 == 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length > 0) {
                i += 17;
                cursor = i % 128;
                int i5 = i % 2;
                int i6 = count;
                count = i5 != 0 ? i6 + 1 : i6;
            }
        }
        cursor = i2;
        if (i3 == 0) {
            throw null;
        }
    }

    public void setTag91(byte[] value) {
        tag91 = value;
        if (value != null) {
            int i = cursor;
            int i1 = i + 19;
            seed = i1 % 128;
            if (i1 % 2 != 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
                i += 23;
                seed = i % 128;
            }
        }
    }

    public void setTag92(byte[] value) {
        int i = cursor;
        int i1 = i + 21;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            tag92 = value;
            throw new ArithmeticException();
        }
        tag92 = value;
        if (value != null && value.length > 0) {
            i += 85;
            int i2 = seed = i % 128;
            count++;
            cursor = (i2 + 91) % 128;
        }
        int i2 = cursor + 11;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    public void setTag93(byte[] value) {
        int i = (seed + 115) % 128;
        cursor = i;
        tag93 = value;
        if (value != null && value.length > 0) {
            seed = (i + 43) % 128;
            count++;
            i += 109;
            seed = i % 128;
        }
    }

    public void setTag28(byte[] value) {
        tag28 = value;
        if (value != null && value.length > 0) {
            cursor = (seed + 115) % 128;
            count++;
        }
        int i = seed + 111;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setTag29(byte[] value) {
        int i = cursor + 19;
        int i1 = i % 128;
        seed = i1;
        if (i % 2 != 0) {
            tag29 = value;
            throw null;
        }
        tag29 = value;
        if (value != null && value.length > 0) {
            i1 += 123;
            cursor = i1 % 128;
            count = i1 % 2 == 0 ? count : count + 1;
        }
    }

    public void setTag30(byte[] value) {
        int i = cursor;
        int i1 = i + 13;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            tag30 = value;
            throw null;
        }
        tag30 = value;
        if (value != null) {
            i += 59;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
            }
        }
    }

    public void setTag07(byte[] value) {
        int i = seed;
        cursor = (i + 117) % 128;
        tag07 = value;
        if (value != null) {
            cursor = (i + 19) % 128;
            if (value.length > 0) {
                count++;
            }
        }
        i += 93;
        cursor = i % 128;
    }

    public void setTag64(byte[] value) {
        int i = cursor + 69;
        int i1 = i % 128;
        seed = i1;
        if (i % 2 != 0) {
            tag64 = value;
            throw null;
        }
        tag64 = value;
        if (value != null && value.length > 0) {
            count++;
            i1 += 61;
            cursor = i1 % 128;
        }
    }

    public void setTag65(byte[] value) {
        int i = seed;
        int i1 = i + 119;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            tag65 = value;
            throw null;
        }
        tag65 = value;
        if (value != null && value.length > 0) {
            count++;
        }
        i += 21;
        cursor = i % 128;
    }

    public void parseFirst(byte[] value) {
        int i = cursor + 5;
        seed = i % 128;
        parsePair(value, i % 2 != 0);
        cursor = (seed + 57) % 128;
    }

    public void parseSecond(byte[] value) {
        cursor = (seed + 81) % 128;
        parsePair(value, true);
        int i = seed + 19;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Reads two consecutive TLV values from the body of a template.
    private void parsePair(byte[] value, boolean alternate) {
        if (value != null && value.length > 1) {
            int i = seed;
            cursor = (i + 59) % 128;
            int start;
            // 0x81 marks a one-byte long-form length
            if (value[1] == -127) {
                i += 73;
                cursor = i % 128;
                if (i % 2 == 0) {
                    start = 0;
                } else {
                    start = 3;
                }
            } else {
                start = 2;
            }
            int firstOffset = start + 2;
            if (start + 1 >= value.length) {
                return;
            }
            byte firstLength = value[start + 1];
            if (firstLength < 0 || firstLength > value.length - firstOffset) {
                return;
            }
            byte[] first = new byte[firstLength];
            System.arraycopy(value, firstOffset, first, 0, firstLength);
            int secondTag = firstOffset + firstLength;
            int lengthIndex = secondTag + 1;
            if (lengthIndex >= value.length) {
                return;
            }
            int secondLength = value[lengthIndex];
            if (secondLength == -127) {
                int i6 = cursor + 37;
                seed = i6 % 128;
                if (i6 % 2 != 0) {
                    lengthIndex = secondTag + 73;
                    if (lengthIndex >= value.length) {
                        return;
                    }
                    secondLength = value[lengthIndex] & 0x1a0c;
                } else {
                    lengthIndex = secondTag + 2;
                    if (lengthIndex >= value.length) {
                        return;
                    }
                    secondLength = value[lengthIndex] & 0xff;
                }
            }
            if (secondLength < 0 || secondLength > value.length - lengthIndex - 1) {
                return;
            }
            byte[] second = new byte[secondLength];
            System.arraycopy(value, lengthIndex + 1, second, 0, secondLength);
            if (alternate) {
                setTag70(first);
                setTag69(second);
                return;
            }
            setTag68(first);
            setTag67(second);
        }
    }

    public void setTag66(byte[] value) {
        int i = cursor;
        seed = (i + 61) % 128;
        tag66 = value;
        if (value != null) {
            int i1 = i + 37;
            seed = i1 % 128;
            if (i1 % 2 != 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
            }
        }
        i += 77;
        seed = i % 128;
    }

    public void setTag67(byte[] value) {
        int i = (cursor + 67) % 128;
        seed = i;
        tag67 = value;
        if (value != null) {
            int i1 = i + 73;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
                i += 93;
                cursor = i % 128;
            }
        }
        int i1 = cursor + 33;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    public void setTag68(byte[] value) {
        tag68 = value;
        if (value != null) {
            int i = (cursor + 29) % 128;
            seed = i;
            if (value.length > 0) {
                i += 91;
                int i1 = cursor = i % 128;
                count++;
                seed = (i1 + 1) % 128;
            }
        }
    }

    public void setTag69(byte[] value) {
        tag69 = value;
        if (value != null && value.length > 0) {
            int i = cursor + 75;
            seed = i % 128;
            count = i % 2 != 0 ? count : count + 1;
        }
        cursor = (seed + 53) % 128;
    }

    public void setTag70(byte[] value) {
        tag70 = value;
        if (value != null) {
            int i = cursor + 105;
            int i1 = i % 128;
            seed = i1;
            if (i % 2 != 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length > 0) {
                count++;
                i1 += 93;
                cursor = i1 % 128;
            }
        }
    }

    public void setTag71(byte[] value) {
        int i = (cursor + 35) % 128;
        seed = i;
        tag71 = value;
        if (value != null) {
            int i1 = i + 39;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                int length = value.length;
                throw null;
            }
            if (value.length > 0) {
                count++;
                i += 45;
                cursor = i % 128;
            }
        }
    }

    public void setTag82(byte[] value) {
        tag82 = value;
        if (value != null && value.length > 0) {
            int i = cursor;
            seed = (i + 35) % 128;
            count++;
            int i1 = i + 113;
            seed = i1 % 128;
        }
    }

    public void setTag26(byte[] value) {
        int i = cursor;
        seed = (i + 109) % 128;
        tag26 = value;
        if (value != null) {
            i += 37;
            int i1 = i % 128;
            seed = i1;
            if (value.length > 0) {
                i1 += 13;
                cursor = i1 % 128;
                count++;
            }
        }
    }

    public void setTag27(byte[] value) {
        int i = seed;
        cursor = (i + 1) % 128;
        tag27 = value;
        if (value != null && value.length > 0) {
            count++;
        }
        i += 3;
        cursor = i % 128;
    }

    public void setTag83(byte[] value) {
        int i = seed;
        cursor = (i + 123) % 128;
        tag83 = value;
        if (value != null && value.length > 0) {
            i += 9;
            cursor = i % 128;
            count++;
        }
    }

    public void setTag84(byte[] value) {
        int i = seed;
        int i1 = i + 63;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            tag84 = value;
            throw null;
        }
        tag84 = value;
        if (value != null && value.length > 0) {
            i += 49;
            cursor = i % 128;
            count = i % 2 == 0 ? count : count + 1;
        }
    }

    public void setTag85(byte[] value) {
        int i = seed;
        cursor = (i + 77) % 128;
        tag85 = value;
        if (value != null && value.length > 0) {
            i += 13;
            cursor = i % 128;
            count++;
        }
    }

    public void setTag39Part1(byte[] value) {
        if (value != null) {
            int i = cursor + 107;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = value.length;
                throw null;
            }
            if (value.length != 0) {
                tag39Part1 = value.clone();
                count++;
                int i1 = cursor + 121;
                seed = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 3 / 3;
                }
                return;
            }
        }
        tag39Part1 = new byte[0];
    }

    public void setTag39Part2(byte[] value) {
        if (value != null && value.length != 0) {
            tag39Part2 = value.clone();
            count++;
            int i = seed + 3;
            cursor = i % 128;
            return;
        }
        tag39Part2 = new byte[0];
        cursor = (seed + 63) % 128;
    }

    public void setTag39Part3(byte[] value) {
        int i = seed + 119;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        if (value != null && value.length != 0) {
            tag39Part3 = value.clone();
            count++;
            seed = (cursor + 83) % 128;
            return;
        }
        tag39Part3 = new byte[0];
    }

    public void setTag39Part4(byte[] value) {
        int i = (seed + 71) % 128;
        cursor = i;
        if (value != null) {
            i += 89;
            seed = i % 128;
            if (value.length != 0) {
                tag39Part4 = value.clone();
                count++;
            } else {
                tag39Part4 = new byte[0];
            }
        } else {
            tag39Part4 = new byte[0];
        }
        int i1 = seed + 17;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void setTag40Part1(byte[] value) {
        int i = (cursor + 61) % 128;
        seed = i;
        if (value != null) {
            i += 37;
            cursor = i % 128;
            if (value.length != 0) {
                tag40Part1 = value.clone();
                count++;
                return;
            }
        }
        tag40Part1 = new byte[0];
    }

    public void setTag40Part2(byte[] value) {
        int i = (seed + 7) % 128;
        cursor = i;
        if (value != null) {
            i += 15;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length != 0) {
                tag40Part2 = value.clone();
                count++;
                return;
            }
        }
        tag40Part2 = new byte[0];
        cursor = (seed + 65) % 128;
    }

    public void setTag40Part3(byte[] value) {
        int i = seed;
        cursor = (i + 71) % 128;
        if (value != null) {
            int i1 = i + 39;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length != 0) {
                tag40Part3 = value.clone();
                count++;
                return;
            }
        }
        tag40Part3 = new byte[0];
        i += 13;
        cursor = i % 128;
    }

    public void setTag40Part4(byte[] value) {
        if (value != null) {
            int i = seed + 51;
            cursor = i % 128;
            if (i % 2 == 0) {
                int length = value.length;
                throw null;
            }
            if (value.length != 0) {
                tag40Part4 = value.clone();
                count++;
                seed = (cursor + 75) % 128;
                return;
            }
        }
        tag40Part4 = new byte[0];
    }

    public byte[] getTag39Part1() {
        cursor = (seed + 119) % 128;
        byte[] value = tag39Part1;
        if (value != null && value.length != 0) {
            byte[] copy = value.clone();
            int i = seed + 21;
            cursor = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return copy;
        }
        return new byte[0];
    }

    public byte[] getTag39Part2() {
        int i = seed;
        cursor = (i + 37) % 128;
        byte[] value = tag39Part2;
        if (value != null && value.length != 0) {
            byte[] copy = value.clone();
            int i1 = seed + 19;
            cursor = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return copy;
        }
        byte[] empty = new byte[0];
        i += 43;
        cursor = i % 128;
        return empty;
    }

    public byte[] getTag39Part3() {
        int i = cursor + 69;
        seed = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        byte[] value = tag39Part3;
        if (value != null && value.length != 0) {
            byte[] copy = value.clone();
            int i1 = cursor + 75;
            seed = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return copy;
        }
        return new byte[0];
    }

    public byte[] getTag39Part4() {
        byte[] value = tag39Part4;
        if (value != null) {
            int i = cursor + 45;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = value.length;
                throw null;
            }
            if (value.length != 0) {
                return value.clone();
            }
        }
        byte[] empty = new byte[0];
        int i = seed + 17;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return empty;
    }

    public byte[] getTag40Part1() {
        byte[] value = tag40Part1;
        if (value != null) {
            int i = cursor + 69;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length != 0) {
                byte[] copy = value.clone();
                int i1 = seed + 115;
                cursor = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return copy;
            }
        }
        return new byte[0];
    }

    public byte[] getTag40Part2() {
        int i = cursor + 43;
        int i1 = i % 128;
        seed = i1;
        if (i % 2 != 0) {
            throw null;
        }
        byte[] value = tag40Part2;
        if (value != null && value.length != 0) {
            byte[] copy = value.clone();
            cursor = (seed + 9) % 128;
            return copy;
        }
        byte[] empty = new byte[0];
        i1 += 95;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return empty;
    }

    public byte[] getTag40Part3() {
        int i = cursor;
        int i1 = i + 35;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw new ArithmeticException();
        }
        byte[] value = tag40Part3;
        if (value != null && value.length != 0) {
            return value.clone();
        }
        byte[] empty = new byte[0];
        i += 49;
        seed = i % 128;
        return empty;
    }

    public byte[] getTag40Part4() {
        int i = cursor;
        seed = (i + 3) % 128;
        byte[] value = tag40Part4;
        if (value != null) {
            int i1 = i + 115;
            seed = i1 % 128;
            if (i1 % 2 != 0) {
                int length = value.length;
                throw new ArithmeticException();
            }
            if (value.length != 0) {
                return value.clone();
            }
        }
        byte[] empty = new byte[0];
        i += 95;
        seed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return empty;
    }

    // Stores 1 when the string equals the decoded value, else 0.
    public void setTag86(String s) {
        if (s.equals(decode(new int[]{0, 4, 0, 0}, "\u0001\0\u0001\0", true).intern())) {
            cursor = (seed + 51) % 128;
            tag86 = new byte[]{1};
        } else {
            tag86 = new byte[]{0};
        }
        byte[] value = tag86;
        if (value != null && value.length > 0) {
            int i = cursor + 63;
            seed = i % 128;
            count = i % 2 != 0 ? count : count + 1;
        }
        cursor = (seed + 99) % 128;
    }

    public KeyProvider getContext() {
        int i = seed;
        cursor = (i + 59) % 128;
        KeyProvider provider = context;
        cursor = (i + 49) % 128;
        return provider;
    }

    public void setContext(KeyProvider provider) {
        context = provider;
        if (provider != null) {
            keyLength = provider.getKeyLength();
            cursor = (seed + 57) % 128;
        }
        seed = (cursor + 57) % 128;
    }

    public byte[] getTag85() {
        int i = seed = (cursor + 87) % 128;
        byte[] value = tag85;
        int i1 = i + 99;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return value;
    }

    public byte[] getDigest() {
        int i = seed + 33;
        cursor = i % 128;
        if (i % 2 == 0) {
            root.getDigest();
            throw null;
        }
        byte[] value = root.getDigest();
        int i1 = cursor + 69;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public byte[] getPayload() {
        cursor = (seed + 69) % 128;
        byte[] value = root.getPayload();
        int i = seed + 29;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return value;
    }

    public byte[] getHeader() {
        seed = (cursor + 65) % 128;
        byte[] value = root.getHeader();
        int i = seed + 85;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return value;
    }

    public byte[] getTag03() {
        int i = seed;
        cursor = (i + 105) % 128;
        byte[] value = tag03;
        cursor = (i + 53) % 128;
        return value;
    }

    public byte[] getTag05() {
        int i = cursor = (seed + 49) % 128;
        byte[] value = tag05;
        seed = (i + 17) % 128;
        return value;
    }

    public List<AidEntry> getAidEntries() throws InternalComponentException {
        List<AidEntry> list = new ArrayList<>();
        List entries = AidTlvCodec.parseRecordList(getTag03());
        Map<String, Aid.LockStatus> lockStatuses = AidTlvCodec.parseLockStatusMap(getTag05());
        byte[][] tagIds = {{79}, {80}, {-121}};
        Iterator iterator = entries.iterator();
        int i = seed + 89;
        while (true) {
            cursor = i % 128;
            if (!iterator.hasNext()) {
                return list;
            }
            cursor = (seed + 55) % 128;
            byte[] entry = (byte[]) iterator.next();
            String aid = ArrayWiper.bytesToString(TlvParser.findValue(entry, tagIds[0]));
            String label = ArrayWiper.bytesToLabel(TlvParser.findValue(entry, tagIds[1]));
            int priority = Integer.parseInt(ArrayWiper.bytesToDecimal(TlvParser.findValue(entry, tagIds[2])));
            Aid.LockStatus status = Aid.LockStatus.UNLOCKED;
            if (status != null && !lockStatuses.isEmpty()) {
                Aid.LockStatus mapped = lockStatuses.get(aid);
                if (mapped != null) {
                    status = mapped;
                }
            }
            list.add(new AidEntry(aid, label, priority, status));
            i = seed + 19;
        }
    }

    public byte[] getTag19() {
        int i = cursor;
        seed = (i + 71) % 128;
        byte[] value = tag19;
        int i1 = i + 5;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public byte[] getTag25() {
        int i = cursor + 79;
        seed = i % 128;
        byte[] value = tag25;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return value;
    }

    public byte[] getTag90() {
        int i = cursor + 45;
        seed = i % 128;
        byte[] value = tag90;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return value;
    }

    public byte[] getTag91() {
        int i = seed = (cursor + 47) % 128;
        byte[] value = tag91;
        int i1 = i + 125;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw new ArithmeticException();
        }
        return value;
    }

    public byte[] getTag29() {
        int i = seed = (cursor + 99) % 128;
        byte[] value = tag29;
        int i1 = i + 107;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return value;
    }

    public byte[] getTag67() {
        int i = seed = (cursor + 5) % 128;
        byte[] value = tag67;
        cursor = (i + 33) % 128;
        return value;
    }

    public byte[] getTag68() {
        int i = seed;
        cursor = (i + 93) % 128;
        byte[] value = tag68;
        cursor = (i + 57) % 128;
        return value;
    }

    public byte[] getTag69() {
        int i = seed;
        int i1 = i + 25;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw new ArithmeticException();
        }
        byte[] value = tag69;
        i += 81;
        cursor = i % 128;
        return value;
    }

    public byte[] getTag70() {
        int i = cursor + 29;
        seed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return tag70;
    }

    public TlvRecord2[] getRecords() {
        int i = cursor;
        seed = (i + 97) % 128;
        TlvRecord2[] records = this.records;
        int i1 = i + 49;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return records;
    }

    public TlvRecord2 getPrimary() {
        int i = cursor;
        seed = (i + 97) % 128;
        TlvRecord2 record = primary;
        int i1 = i + 79;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw new ArithmeticException();
        }
        return record;
    }

    public ByteCarrier[] getCarriers() {
        int i = cursor + 3;
        int i1 = i % 128;
        ByteCarrier[] carriers = this.carriers;
        seed = i1;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return carriers;
    }

    public byte[] encode() {
        byte[][] fieldsTag = {{33}};
        byte[][] fieldsValue = {encodeFields()};
        byte[][] keyTag = {{52}};
        byte[][] keyValue = {context.getKeyData()};
        byte[] fieldsBlock = ByteBlocks.combineBlocks(fieldsTag, fieldsValue);
        byte[] primaryBlock = encodePrimary();
        byte[] recordsBlock = encodeRecords();
        byte[] tag39Block = encodeTag39();
        byte[] tag40Block = encodeTag40();
        byte[] keyBlock = ByteBlocks.combineBlocks(keyTag, keyValue);
        byte[] carriersBlock = encodeCarriers();
        byte[] result = new byte[0];
        if (fieldsBlock != null && fieldsBlock.length > 0) {
            int i = cursor + 73;
            seed = i % 128;
            if (i % 2 != 0) {
                byte[][] parts = new byte[5][];
                parts[0] = result;
                parts[0] = fieldsBlock;
                result = ArrayWiper.concat(parts);
            } else {
                result = ArrayWiper.concat(new byte[][]{result, fieldsBlock});
            }
        }
        if (primaryBlock != null && primaryBlock.length > 0) {
            result = ArrayWiper.concat(new byte[][]{result, primaryBlock});
        }
        if (recordsBlock != null && recordsBlock.length > 0) {
            seed = (cursor + 97) % 128;
            result = ArrayWiper.concat(new byte[][]{result, recordsBlock});
        }
        if (carriersBlock != null && carriersBlock.length > 0) {
            result = ArrayWiper.concat(new byte[][]{result, carriersBlock});
            seed = (cursor + 87) % 128;
        }
        if (tag39Block != null) {
            cursor = (seed + 39) % 128;
            if (tag39Block.length > 0) {
                result = ArrayWiper.concat(new byte[][]{result, tag39Block});
            }
        }
        if (tag40Block != null) {
            int i = cursor + 93;
            seed = i % 128;
            if (i % 2 != 0) {
                int length = tag40Block.length;
                throw null;
            }
            if (tag40Block.length > 0) {
                result = ArrayWiper.concat(new byte[][]{result, tag40Block});
            }
        }
        if (keyBlock != null && keyBlock.length > 0) {
            return ArrayWiper.concat(new byte[][]{result, keyBlock});
        }
        return result;
    }

    private byte[] encodePrimary() {
        int i = cursor + 57;
        seed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        TlvRecord2 record = primary;
        byte[] value;
        byte[] block;
        if (record == null) {
            value = new byte[0];
            block = new byte[0];
        } else {
            value = record.encode();
            if (value != null && value.length != 0) {
                block = ByteBlocks.buildBlock(new byte[]{34}, value);
            } else {
                block = new byte[0];
                cursor = (seed + 15) % 128;
            }
        }
        ArrayWiper.bytesToDecimal(value);
        ArrayWiper.bytesToDecimal(block);
        return block;
    }

    private byte[] encodeRecords() {
        int i = seed + 93;
        int i1 = i % 128;
        cursor = i1;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        byte[] value;
        byte[] block;
        if (this.records != null) {
            byte[] joined = null;
            value = null;
            int index = 0;
            while (true) {
                TlvRecord2[] records = this.records;
                if (index >= records.length) {
                    break;
                }
                value = records[index].encode();
                if (value != null && value.length != 0) {
                    joined = ArrayWiper.concat(new byte[][]{joined, ByteBlocks.buildBlock(new byte[]{37}, value)});
                }
                index++;
            }
            block = ByteBlocks.buildBlock(new byte[]{36}, joined);
        } else {
            i1 += 125;
            seed = i1 % 128;
            value = new byte[0];
            block = new byte[0];
        }
        ArrayWiper.bytesToDecimal(value);
        ArrayWiper.bytesToDecimal(block);
        seed = (cursor + 89) % 128;
        return block;
    }

    private byte[] encodeTag39() {
        byte[] value = tag39Part1;
        byte[] block;
        if (value != null) {
            seed = (cursor + 87) % 128;
            if (value.length != 0) {
                byte[] part1 = ByteBlocks.buildBlock(new byte[]{-47}, getTag39Part1());
                byte[] part2 = ByteBlocks.buildBlock(new byte[]{-46}, getTag39Part2());
                byte[] part3 = ByteBlocks.buildBlock(new byte[]{-45}, getTag39Part3());
                byte[] part4 = ByteBlocks.buildBlock(new byte[]{-44}, getTag39Part4());
                byte[] joined = ArrayWiper.concat(new byte[][]{ArrayWiper.concat(new byte[][]{ArrayWiper.concat(new byte[][]{part1,
                        part2}), part3}), part4});
                block = ByteBlocks.buildBlock(new byte[]{39}, joined);
                cursor = (seed + 3) % 128;
            } else {
                block = new byte[0];
            }
        } else {
            block = new byte[0];
        }
        ArrayWiper.bytesToDecimal(block);
        seed = (cursor + 55) % 128;
        return block;
    }

    private byte[] encodeTag40() {
        int i = seed + 93;
        int i1 = i % 128;
        cursor = i1;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        byte[] value = tag40Part1;
        if (value != null) {
            i1 += 63;
            seed = i1 % 128;
            if (value.length != 0) {
                byte[] part1 = ByteBlocks.buildBlock(new byte[]{-43}, getTag40Part1());
                byte[] part2 = ByteBlocks.buildBlock(new byte[]{-42}, getTag40Part2());
                byte[] part3 = ByteBlocks.buildBlock(new byte[]{-41}, getTag40Part3());
                byte[] part4 = ByteBlocks.buildBlock(new byte[]{-40}, getTag40Part4());
                byte[] joined = ArrayWiper.concat(new byte[][]{ArrayWiper.concat(new byte[][]{ArrayWiper.concat(new byte[][]{part1,
                        part2}), part3}), part4});
                return ByteBlocks.buildBlock(new byte[]{40}, joined);
            }
        }
        return new byte[0];
    }

    private byte[] encodeCarriers() {
        ByteCarrier[] carriers = this.carriers;
        int length;
        if (carriers != null) {
            seed = (cursor + 75) % 128;
            length = carriers.length;
        } else {
            length = 0;
        }
        byte[][] parts = new byte[length][];
        int i = 0;
        int total = 0;
        while (i < length) {
            int i2 = seed + 117;
            cursor = i2 % 128;
            if (i2 % 2 == 0) {
                byte[] part = this.carriers[i].combineWithByte((byte) (i >> 1));
                total *= part.length;
                parts[i] = part;
                i += 20;
            } else {
                ByteCarrier carrier = this.carriers[i];
                int next = i + 1;
                byte[] part = carrier.combineWithByte((byte) next);
                total += part.length;
                parts[i] = part;
                i = next;
            }
            cursor = (seed + 59) % 128;
        }
        byte[] joined = new byte[total];
        int index = 0;
        int offset = 0;
        while (index < length) {
            int i4 = seed + 97;
            cursor = i4 % 128;
            if (i4 % 2 == 0) {
                byte[] part = parts[index];
                System.arraycopy(part, 0, joined, offset, part.length);
                offset *= part.length;
                index += 83;
                continue;
            }
            byte[] part = parts[index];
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
            index++;
        }
        byte[] block = ByteBlocks.buildBlock(new byte[]{35}, joined);
        seed = (cursor + 1) % 128;
        return block;
    }

    // Collects every set value with its tag and encodes them as one TLV list.
    private byte[] encodeFields() {
        int total = count;
        byte[][] tags = new byte[total][];
        byte[][] values = new byte[total][];
        if (total > 0) {
            int n;
            if (root.getDigest() != null && root.getDigest().length > 0) {
                tags[0] = new byte[]{1};
                values[0] = root.getDigest();
                n = 1;
            } else {
                n = 0;
            }
            if (root.getHeader() != null) {
                cursor = (seed + 69) % 128;
                if (root.header.length > 0) {
                    tags[n] = new byte[]{2};
                    values[n] = root.header;
                    n++;
                }
            }
            byte[] v03 = tag03;
            if (v03 != null && v03.length > 0) {
                cursor = (seed + 61) % 128;
                tags[n] = new byte[]{3};
                values[n] = v03;
                n++;
            }
            byte[] v05 = tag05;
            if (v05 != null) {
                cursor = (seed + 67) % 128;
                if (v05.length > 0) {
                    tags[n] = new byte[]{5};
                    values[n] = v05;
                    n++;
                }
            }
            if (root.token != null && root.token.length > 0) {
                tags[n] = new byte[]{4};
                values[n] = root.token;
                n++;
            }
            if (root.payload != null && root.payload.length > 0) {
                tags[n] = new byte[]{6};
                values[n] = root.payload;
                n++;
            }
            if (root.extra != null && root.extra.length > 0) {
                seed = (cursor + 103) % 128;
                tags[n] = new byte[]{8};
                values[n] = root.extra;
                n++;
            }
            if (root.padding != null && root.padding.length > 0) {
                tags[n] = new byte[]{10};
                values[n] = root.padding;
                n++;
            }
            if (root.reserved != null && root.reserved.length > 0) {
                tags[n] = new byte[]{9};
                values[n] = root.reserved;
                n++;
            }
            if (root.suffix != null && root.suffix.length > 0) {
                tags[n] = new byte[]{12};
                values[n] = root.suffix;
                n++;
            }
            if (root.spare != null && root.spare.length > 0) {
                tags[n] = new byte[]{11};
                values[n] = root.spare;
                n++;
            }
            byte[] v87 = tag87;
            if (v87 != null && v87.length > 0) {
                tags[n] = new byte[]{87};
                values[n] = v87;
                n++;
            }
            if (root.getEntries() != null && root.getEntries().length > 0) {
                ArrayWiper.bytesToDecimal(root.getEntries()[0].getSecondBytes());
                tags[n] = new byte[]{38};
                values[n] = root.encodeEntries();
                n++;
            }
            byte[] v16 = tag16;
            if (v16 != null) {
                cursor = (seed + 83) % 128;
                if (v16.length > 0) {
                    tags[n] = new byte[]{16};
                    values[n] = v16;
                    n++;
                }
            }
            byte[] v17 = tag17;
            if (v17 != null && v17.length > 0) {
                tags[n] = new byte[]{17};
                values[n] = v17;
                n++;
            }
            Integer value18 = number;
            if (value18 != null) {
                tags[n] = new byte[]{18};
                values[n] = ArrayWiper.toBytes(value18.intValue(), true);
                n++;
            }
            byte[] v19 = tag19;
            if (v19 != null && v19.length > 0) {
                tags[n] = new byte[]{19};
                values[n] = v19;
                n++;
            }
            byte[] v20 = tag20;
            if (v20 != null) {
                seed = (cursor + 65) % 128;
                if (v20.length > 0) {
                    tags[n] = new byte[]{20};
                    values[n] = v20;
                    n++;
                }
            }
            byte[] v21 = tag21;
            if (v21 != null) {
                seed = (cursor + 13) % 128;
                if (v21.length > 0) {
                    tags[n] = new byte[]{21};
                    values[n] = v21;
                    n++;
                }
            }
            byte[] v22 = tag22;
            if (v22 != null && v22.length > 0) {
                tags[n] = new byte[]{22};
                values[n] = v22;
                n++;
            }
            byte[] v23 = tag23;
            if (v23 != null && v23.length > 0) {
                tags[n] = new byte[]{23};
                values[n] = v23;
                n++;
            }
            byte[] v24 = tag24;
            if (v24 != null && v24.length > 0) {
                tags[n] = new byte[]{24};
                values[n] = v24;
                n++;
            }
            byte[] v25Alt = tag25Alt;
            if (v25Alt != null && v25Alt.length > 0) {
                tags[n] = new byte[]{25};
                values[n] = v25Alt;
                n++;
            }
            byte[] v25 = tag25;
            if (v25 != null && v25.length > 0) {
                tags[n] = new byte[]{25};
                values[n] = v25;
                n++;
            }
            byte[] v90 = tag90;
            if (v90 != null && v90.length > 0) {
                tags[n] = new byte[]{90};
                values[n] = v90;
                n++;
            }
            byte[] v91 = tag91;
            if (v91 != null && v91.length > 0) {
                tags[n] = new byte[]{91};
                values[n] = v91;
                n++;
            }
            byte[] v92 = tag92;
            if (v92 != null && v92.length > 0) {
                tags[n] = new byte[]{92};
                values[n] = v92;
                n++;
            }
            byte[] v93 = tag93;
            if (v93 != null && v93.length > 0) {
                tags[n] = new byte[]{93};
                values[n] = v93;
                n++;
            }
            byte[] v94 = tag94;
            if (v94 != null && v94.length > 0) {
                tags[n] = new byte[]{94};
                values[n] = v94;
                n++;
            }
            byte[] v28 = tag28;
            if (v28 != null && v28.length > 0) {
                tags[n] = new byte[]{28};
                values[n] = v28;
                n++;
            }
            byte[] v29 = tag29;
            if (v29 != null && v29.length > 0) {
                tags[n] = new byte[]{29};
                values[n] = v29;
                n++;
            }
            byte[] v30 = tag30;
            if (v30 != null && v30.length > 0) {
                int i2 = seed + 9;
                cursor = i2 % 128;
                int next;
                if (i2 % 2 == 0) {
                    tags[n] = new byte[]{30};
                    next = n + 90;
                    values[n] = v30;
                } else {
                    tags[n] = new byte[]{30};
                    next = n + 1;
                    values[n] = v30;
                }
                n = next;
            }
            byte[] v07 = tag07;
            if (v07 != null && v07.length > 0) {
                tags[n] = new byte[]{7};
                values[n] = v07;
                n++;
            }
            byte[] v64 = tag64;
            if (v64 != null && v64.length > 0) {
                tags[n] = new byte[]{64};
                values[n] = v64;
                n++;
            }
            byte[] v65 = tag65;
            if (v65 != null && v65.length > 0) {
                tags[n] = new byte[]{65};
                values[n] = v65;
                n++;
            }
            byte[] v66 = tag66;
            if (v66 != null && v66.length > 0) {
                tags[n] = new byte[]{66};
                values[n] = v66;
                n++;
            }
            byte[] v67 = tag67;
            if (v67 != null && v67.length > 0) {
                tags[n] = new byte[]{67};
                values[n] = v67;
                n++;
            }
            byte[] v68 = tag68;
            if (v68 != null && v68.length > 0) {
                tags[n] = new byte[]{68};
                values[n] = v68;
                n++;
            }
            byte[] v69 = tag69;
            if (v69 != null && v69.length > 0) {
                tags[n] = new byte[]{69};
                values[n] = v69;
                n++;
            }
            byte[] v70 = tag70;
            if (v70 != null && v70.length > 0) {
                tags[n] = new byte[]{70};
                values[n] = v70;
                n++;
            }
            byte[] v71 = tag71;
            if (v71 != null && v71.length > 0) {
                tags[n] = new byte[]{71};
                values[n] = v71;
                n++;
            }
            byte[] v72 = tag72;
            if (v72 != null && v72.length > 0) {
                tags[n] = new byte[]{72};
                values[n] = v72;
                n++;
            }
            byte[] v73 = tag73;
            if (v73 != null && v73.length > 0) {
                tags[n] = new byte[]{73};
                values[n] = v73;
                n++;
            }
            byte[] v74 = tag74;
            if (v74 != null && v74.length > 0) {
                tags[n] = new byte[]{74};
                values[n] = v74;
                n++;
            }
            byte[] v81 = tag81;
            if (v81 != null && v81.length > 0) {
                tags[n] = new byte[]{81};
                values[n] = v81;
                n++;
            }
            byte[] v82 = tag82;
            if (v82 != null && v82.length > 0) {
                tags[n] = new byte[]{82};
                values[n] = v82;
                n++;
            }
            byte[] v26 = tag26;
            if (v26 != null) {
                int i2 = seed + 11;
                cursor = i2 % 128;
                if (i2 % 2 == 0) {
                    int length = v26.length;
                    throw null;
                }
                if (v26.length > 0) {
                    tags[n] = new byte[]{26};
                    values[n] = v26;
                    n++;
                }
            }
            byte[] v27 = tag27;
            if (v27 != null && v27.length > 0) {
                tags[n] = new byte[]{27};
                values[n] = v27;
                n++;
            }
            byte[] v13 = tag13;
            if (v13 != null && v13.length > 0) {
                tags[n] = new byte[]{13};
                values[n] = v13;
                n++;
            }
            byte[] v83 = tag83;
            if (v83 != null && v83.length > 0) {
                tags[n] = new byte[]{83};
                values[n] = v83;
                n++;
            }
            byte[] v84 = tag84;
            if (v84 != null && v84.length > 0) {
                tags[n] = new byte[]{84};
                values[n] = v84;
                n++;
            }
            byte[] v86 = tag86;
            if (v86 != null) {
                int i2 = seed + 101;
                cursor = i2 % 128;
                if (i2 % 2 == 0) {
                    int length = v86.length;
                    throw null;
                }
                if (v86.length > 0) {
                    tags[n] = new byte[]{86};
                    values[n] = v86;
                    n++;
                }
            }
            byte[] v85 = tag85;
            if (v85 != null && v85.length > 0) {
                tags[n] = new byte[]{85};
                values[n] = v85;
            }
        }
        return ByteBlocks.combineBlocks(tags, values);
    }

    // Rebuilds an obfuscated string from the character table.
    private static String decode(int[] spec, String mask, boolean reverse) {
        try {
            byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecoderState.LOCK) {
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        if (bits[DecoderState.index] == 1) {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = decoded[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - spec[2]);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initCharTable() {
        charTable = new char[]{'2', 'm', 's', 's'};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
