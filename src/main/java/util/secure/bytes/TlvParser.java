/*
 * Finds, collects and rewrites records in byte arrays of tag-length-value data, using several
 * record layouts. mapTagsChecked reads one- or two-byte tags with a one-byte length. findTag,
 * getTagsByByte and getTagsFor use one-byte tags, and findTagBytes and findTagFrom take the tag
 * width from the caller's tag. findValueChecked, collectValues and indexOfTag use nested records:
 * a first byte with its low five bits set starts a two-byte tag, a length byte with its high bit
 * set counts further length bytes, and bit 0x20 marks a record whose value is searched in turn.
 * replaceTagValue and setTagValue find their record through indexOfTag, and checkLength and
 * checkValueRange guard each length before it is used to copy bytes.
 */
package util.secure.bytes;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.device.HexCodec;
import util.core.text.crypt.ByteFlagDecryptor;

/**
 * Lookups and edits on byte arrays holding tag-length-value records.
 */
public class TlvParser {

	/**
	 * Same as mapTagsChecked with check set to true, so data is always passed to
	 * ArrayWiper.inspect first.
	 */
	public
	static
	Map<ByteBuffer, TlvEncoder> mapTags(byte[] data, byte[]... tags) {

		return mapTagsChecked(data, true, tags);
	}

	/**
	 * Rescans data from its start for each requested tag and keeps the first match only. Results
	 * are keyed by ByteBuffer because ByteBuffer equality compares content, which arrays do not. A
	 * tag that is not found has no key, and a tag requested twice ends up under one key.
	 */
	public
	static
	Map<ByteBuffer, TlvEncoder> mapTagsChecked(byte[] data,
																						 Boolean check, byte[]... tags) {

		if (check)
			ArrayWiper.inspect(data);

		Map<ByteBuffer, TlvEncoder> found = new HashMap<>(tags.length);

		int length = data.length;
		for (int i = 0; i < tags.length; i++) {

			byte[] tag;
			int pos;

			tag = tags[i];
			ArrayWiper.inspect(tag);
			pos = 0;

			// Example: data 5A 02 11 22 1F 01 01 33 yields tag 5A with value 11 22, then tag 1F 01
			// with value 33, because 0x1F has its low nibble set and is not 0x0F.
			while (pos < length) {
				byte tagLength;

				// 0x0F is a one-byte tag; any other first byte with all low four bits set starts a two-byte tag
				if (data[pos] == 0x0F || (data[pos] & 0x0F) != 0x0F)
					tagLength = 0x01;
				else
					tagLength = 0x02;

				byte[] currentTag = new byte[tagLength];

				System.arraycopy(data, pos, currentTag, 0, tagLength);

				pos += tagLength;

				// Steps past the single length byte, which the next lines read back at pos - 1.
				pos++;

				byte[] lengthBytes = new byte[4];

				lengthBytes[0] = 0;
				lengthBytes[1] = 0;
				lengthBytes[2] = 0;
				lengthBytes[3] = data[pos - 1];
				// The length byte sits in the last of four bytes before conversion, and
				// checkLength rejects a negative result.
				int valueLength = checkLength(ArrayWiper.toInt(lengthBytes));

				if (Arrays.equals(tag, currentTag)) {

					// Only a matching record is range-checked, because only its value is copied
					// out.
					checkValueRange(data, pos, valueLength);

					byte[] value = new byte[valueLength];

					System.arraycopy(data, pos, value, 0, valueLength);

					TlvEncoder de = new TlvEncoder(tag, value);

					found.put(ByteBuffer.wrap(tag), de);

					break;
				} else
					pos += valueLength;
			}

		}

		return found;
	}

	/**
	 * Same as getTagsChecked with check set to true.
	 */
	public
	static
	TlvEncoder[] getTags(byte[] data, byte[]... tags) {

		return getTagsChecked(data, true, tags);
	}

	public
	static
	TlvEncoder[] getTagsChecked(byte[] data,
															Boolean check, byte[]... tags) {

		Map<ByteBuffer, TlvEncoder> found = mapTagsChecked(data, check,
				tags);

		TlvEncoder[] result;

		int size = found.size();

		result = new TlvEncoder[size];

		// The array follows HashMap iteration order, not the order in which the tags were
		// requested.
		found.values().toArray(result);

		return result;
	}

	/**
	 * Uses a one-byte tag and a one-byte length, and returns null when no record matches. The
	 * length byte is widened as a signed byte, so lengths from 0x80 upward are negative and are
	 * rejected. Example: in 01 02 AA BB 05 00, a search for 05 skips two value bytes, then returns
	 * an empty value.
	 */
	public
	static
	TlvEncoder findTag(byte[] strtlv, byte tag) {

		int pos = 0;

		TlvEncoder de;
		int len_tlv = strtlv.length;

		// Two bytes must remain for a tag and a length, so a single trailing byte is ignored.
		while (pos + 1 < len_tlv) {

			byte[] value;
			byte atag = strtlv[pos++];
			int aLen = checkLength((int)strtlv[pos++]);

			if (tag == atag) {

				value = new byte[aLen];
				System.arraycopy(strtlv, pos, value, 0, aLen);
				de = new TlvEncoder(tag, value);

				return de;
			}
			pos += aLen;

		}

		return null;
	}

	/**
	 * Each record is read as tag.length tag bytes followed by one length byte. When nothing
	 * matches, it returns an encoder with an empty tag and an empty value, not null.
	 */
	public
	static
	TlvEncoder findTagBytes(byte[] strtlv, byte[] tag) {

		int pos = 0;
		TlvEncoder de;

		ArrayWiper.inspect(tag);
		ArrayWiper.inspect(strtlv);

		int len_tlv = strtlv.length;

		int ltag = tag.length;

		// Reused for every record and refilled in full before each comparison.
		byte[] aTag = new byte[ltag];

		while (pos + 1 < len_tlv) {

			byte aLen;

			int aux = 0;

			while (aux < ltag) {

				aTag[aux] = strtlv[pos];

				aux++;
				pos++;
			}

			aLen = strtlv[pos++];
			checkLength(aLen);

			if (Arrays.equals(tag, aTag)) {

				byte[] value = new byte[aLen];

				System.arraycopy(strtlv, pos, value, 0, aLen);

				de = new TlvEncoder(tag, value);

				return de;
			}
			pos += aLen;

		}
		de = new TlvEncoder(new byte[0], new byte[0]);
		return de;
	}

	/**
	 * Works like findTagBytes but starts at posInit, which must be the start of a record. A start
	 * at or past the end returns the empty encoder at once.
	 */
	public
	static
	TlvEncoder findTagFrom(byte[] TAG, byte tag[], int posInit)
	{
		TlvEncoder de;
		int len;

		if (posInit >= TAG.length){
			de = new TlvEncoder(new byte[0], new byte[0]);
			return de;
		}

		int pos; 

		pos = posInit;

		byte[] aTag;

		ArrayWiper.inspect(tag);
		ArrayWiper.inspect(TAG);

		int ltag = tag.length;

		len = TAG.length;
		aTag = new byte[ltag];

		while (pos + 1 < len) {

			int aux = 0;

			while (aux < ltag) {

				aTag[aux] = TAG[pos];

				aux++;
				pos++;
			}

			byte aLen = TAG[pos++];
			checkLength(aLen);

			if (Arrays.equals(tag, aTag)) {

				byte[] value;

				value = new byte[aLen];

				System.arraycopy(TAG, pos, value, 0, aLen);

				de = new TlvEncoder(tag, value);

				return de;
			}
			pos += aLen;
		}

		de = new TlvEncoder(new byte[0], new byte[0]);

		return de;
	}




	/**
	 * Limits the search to the first len bytes. It copies only when len is shorter than data, so
	 * otherwise the caller's array is scanned as is.
	 */
	public
	static
	TlvEncoder[]getTagsPrefix(byte[] data, int len, byte tag)
	{
		TlvEncoder[] de;

		byte[] data_prefix;

		if (len < data.length)
		{
			data_prefix =
					new byte[len];

			System.arraycopy(data, 0,
					data_prefix, 0,
					len);
		}
		else
			data_prefix = data;

		de = getTagsByByte(data_prefix, tag);

		return de;
	}

	/**
	 * Unlike findTag, keeps scanning after a match and returns every record with the tag, in data
	 * order, or an empty array.
	 */
	public
	static
	TlvEncoder[] getTagsByByte(byte[] TAG, byte tag) {

		int pos = 0;
		TlvEncoder[] de;

		ArrayWiper.inspect(TAG);

		int len = TAG.length;

		List<TlvEncoder> aux =
				new ArrayList<TlvEncoder>();

		while (pos + 1 < len)
		{
			byte[] value;

			byte aTag = TAG[pos++];
			byte aLen = TAG[pos++];
			checkLength(aLen);

			if (tag == aTag) {

				value = new byte[aLen];
				System.arraycopy(TAG, pos, value, 0, aLen);
				TlvEncoder tlv = new TlvEncoder(tag, value);
				aux.add(tlv);
			}
			pos += aLen;
		}

		de = new TlvEncoder[aux.size()];

		for (int i = 0; i <aux.size(); i++)
		{
			de[i] = aux.get(i);
			ArrayWiper.inspect(de[i].getValue());
		}

		aux.clear();

		return de;
	}

	/**
	 * Builds a new array of size original + new − old. Null or empty input, or a tag that is not
	 * present, returns original unchanged. Example: original 5A 02 11 22 4F 01 33, tag 5A and
	 * value 77 88 99 give length 7 + 3 − 2 = 8 and the result 5A 03 77 88 99 4F 01 33.
	 */
	public
	static
	byte[]replaceTagValue(byte[] original,byte[] tag, byte[] value)
	{
		ArrayWiper.inspect(tag);
		ArrayWiper.inspect(value);

		byte[] aux;

		if (original == null)
			return original;

		if (tag == null)
			return original;

		if (value == null)
			return original;

		if (original.length == 0 || tag.length == 0)
			return original;

		if (value.length == 0)
			return original;

		int pos = indexOfTag(original, tag);

		if (pos == -1)
			return original;

		// The old length is the single byte right after the tag.
		int len_old_value =
				original[pos+tag.length];

		int len_body_ini =
				pos+tag.length+
						0x1;

		checkValueRange(original, len_body_ini, len_old_value);

		int len_body_end =
				len_body_ini+
						len_old_value;

		int len_new_value =
				value.length;

		int len_aux =
				original.length+
						len_new_value -
						len_old_value;

		aux = new byte[len_aux];

		System.arraycopy(original,
				0, aux, 0, len_body_ini);

		System.arraycopy(value, 0,
				aux, len_body_ini,
				len_new_value);

		// The new length is written into that same slot, stored as one byte.
		aux[tag.length +
				0x1 + pos] =
				(byte) value.length;

		// Copies the records after the old value, shifted by the difference in value length.
		System.arraycopy(original,
				len_body_end,
				aux,
				len_body_ini+
						len_new_value,
				len_aux-
						(len_body_ini+
								len_new_value));

		return aux;

	}


	/**
	 * Overwrites the value in place, so the caller's array is changed and then returned. The new
	 * value must match the stored length byte, or an IllegalArgumentException is thrown, so the
	 * array size never changes.
	 */
	public
	static
	byte[]setTagValue(byte original[],byte[] tag, byte[] newValue)
	{
		int pos;

		ArrayWiper.inspect(original);
		ArrayWiper.inspect(tag);
		if (original == null)
			return original;

		if (tag == null)
			return original;

		if (newValue == null)
			return original;

		if (original.length == 0 || tag.length == 0)
			return original;

		if (newValue.length == 0)
			return original;

		pos = indexOfTag(original, tag);

		if (pos == -1)
			return original;

		if(original[pos+tag.length]!=newValue.length)
			throw new IllegalArgumentException(decodeText(new int[] {}, "", true).intern());

		System.arraycopy(newValue, 0, original, tag.length + 0x1 + pos, newValue.length);

		return original;

	}

	/**
	 * Matches a record if its one-byte tag equals any byte in tag. The break adds each record at
	 * most once, even if tag lists the same byte twice.
	 */
	public
	static
	TlvEncoder[]getTagsFor(byte[] TAG, byte tag[])
	{
		Arrays.toString(tag);

		TlvEncoder[] de;

		ArrayWiper.inspect(TAG);

		int len = TAG.length;

		byte aTag;
		byte aLen;

		List<TlvEncoder> aux =
				new ArrayList<TlvEncoder>();

		for (int pos = 0; pos <len;)
		{
			aTag = TAG[pos];

			aLen = TAG[pos + 1];
			checkLength(aLen);

			pos = pos + 1 + 1;

			for (int i = 0; i <tag.length; i++)
			{

				if (tag[i] == aTag)
				{
					byte[] value =	new byte[aLen];
					System.arraycopy(TAG, pos, value, 0,aLen);
					TlvEncoder tlv = new TlvEncoder(tag[i], value);
					aux.add(tlv);
					break;
				}
			}
			pos += aLen;
		}

		de = new TlvEncoder[aux.size()];

		for (int i = 0; i <aux.size(); i++)
		{
			de[i] = aux.get(i);
			ArrayWiper.inspect(de[i].getValue());
		}

		aux.clear();

		return de;
	}

	/**
	 * Walks the records depth-first and returns the value of the first record whose tag bytes
	 * equal tag. When the search fails it returns an empty array, not null, so callers should test
	 * the length.
	 */
	public static
	byte[]findValueChecked(byte[] TLV, byte[] tag, Boolean erase_flag) {

		byte[]value;

		byte[] d;

		int pos = 0;

		byte mask;

		while (pos < TLV.length) {

			byte butes_valor[] = null;

			boolean flg = false;

			if ((TLV[pos] & 0x1F) == 0x1F) {
				butes_valor = new byte[2];
				System.arraycopy(TLV, pos, butes_valor, 0, 2);
				flg = true;
			} else {
				butes_valor = new byte[1];
				System.arraycopy(TLV, pos, butes_valor, 0, 1);
			}
			int len = 0;

			if (flg)
				pos += 2;
			else
				pos += 1;

			if ((TLV[pos] & 0x80) == 0x00) {

				len = (int) TLV[pos];
				pos++;
			} else {

				// 0x80 − 1 gives 0x7F, which keeps the bits that count the length bytes.
				mask = (byte) 0x80;
				mask--;
				int lenbytes = (int) (TLV[pos] & mask);
				byte livin[] = new byte[1];
				livin[0] = (byte) lenbytes;
				String s = HexCodec.bytesToHex(livin);
				// The hex round trip turns the byte into its unsigned value. Example: for the
				// length bytes 81 90, the count is 1, the byte 90 is read, and the length is 0x90
				// = 144.
				lenbytes = Integer.parseInt(s, 16);
				pos += lenbytes;

				byte[] aux = new byte[lenbytes];

				System.arraycopy(TLV, pos, aux, 0, lenbytes);

				pos = pos + lenbytes;
				s = HexCodec.bytesToHex(aux);
				// The length bytes are parsed as one big-endian hex number, so a value beyond the
				// int range makes parseInt throw NumberFormatException.
				len = Integer.parseInt(s, 16);
			}

			checkValueRange(TLV, pos, len);

			value = new byte[len];

			System.arraycopy(TLV, pos, value, 0, len);

			pos += len;

			if (Arrays.equals(butes_valor, tag)) {

				String stag = HexCodec.bytesToHex(butes_valor);

				if (erase_flag) {
					String valor = HexCodec.bytesToHex(value);
				}

				return value;

			} else {
				// constructed tag: search inside its value
				if ((butes_valor[0] & 0x20) == 0x20) {

					String stlv = HexCodec.bytesToHex(butes_valor);

					// A nested search that returns an empty array lets the outer scan move on to
					// the next record.
					d = findValueChecked(value, tag, erase_flag);

					if (d == null)
						continue;

					if (d.length > 0)
						return d;
				}
			}
		}

		return new byte[0];
	}

	/**
	 * Delegates to findValueChecked with erase_flag set to true.
	 */
	public static
	byte[]findValue(byte[] TLV, byte[] tag) {

		byte[] value = findValueChecked(TLV, tag, true);

		return value;
	}

	/**
	 * Uses the same decoding as findValueChecked but gathers every match in data order, descending
	 * into nested records. It returns an empty list when nothing matches.
	 */
	public
	static
	List<byte[]> collectValues(byte[] TLV,
														 byte[] tag) {

		byte[] butes_valor;

		byte[] value;

		int lenbytes;
		byte[] aux;
		int len;


		List<byte[]> values = new ArrayList<byte[]>();

		for (int pos = 0; pos < TLV.length; ) {

			if ((TLV[pos] & 0x1F) == 0x1F) {
				butes_valor = new byte[2];
				System.arraycopy(TLV, pos, butes_valor, 0x0, 0x1 + 1);
				pos += 0x1 + 1;
			} else {
				butes_valor = new byte[1];
				System.arraycopy(TLV, pos, butes_valor, 0, 1);
				pos += 1;
			}

			len = TLV[pos];

			if ((len & 0x80) == 0x00) {

				pos++;
			} else {

				lenbytes =
						Integer.parseInt(HexCodec.bytesToHex(new byte[]{(byte) (len & 0x7F)}), 16);

				pos += lenbytes;
				aux = new byte[lenbytes];
				System.arraycopy(TLV, pos, aux, 0x0, lenbytes);

				pos += lenbytes;
				len = Integer.parseInt(HexCodec.bytesToHex(aux), 0x10);
			}


			checkValueRange(TLV, pos, len);
			value = new byte[len];
			System.arraycopy(TLV, pos, value, 0x0, len);
			pos += len;


			if (Arrays.equals(butes_valor, tag)) {

				String stlv = HexCodec.bytesToHex(butes_valor);
				String stag = HexCodec.bytesToHex(value);
				values.add(value);
				// A matching record is not searched further, even if it has the nested bit set.
				continue;
			}
			// constructed tag: collect matches inside its value
			if ((butes_valor[0] & 0x20) == 0x20) {
				String stlv = HexCodec.bytesToHex(butes_valor);

				List<byte[]> values_aux =
						collectValues(value, tag);

				for (byte[] aux2: values_aux) {

					values.add(aux2);
				}
			}
		}
		return values;
	}

	/**
	 * Returns the offset of the first byte of the tag, or -1 for null input, empty input or no
	 * match. A match inside a nested value is offset by that value's start, so the result always
	 * indexes tlv. Example: for 70 03 5A 01 11, a search for 5A recurses into 5A 01 11, finds it
	 * at 0, and returns 0 + 2 = 2.
	 */
	public static int indexOfTag(byte[] tlv, byte[] tag) {

		if (tlv == null)
			return -1;

		if (tag == null)
			return -1;

		if (tlv.length == 0 || tag.length == 0)
			return -1;

		int pos = 0;

		while (pos < tlv.length) {

			byte[] butes_valor = null;
			byte mask;

			mask = 0x1F;

			if ((tlv[pos] & mask) == mask) {
				butes_valor = new byte[2];
				System.arraycopy(tlv, pos, butes_valor, 0, 2);
			} else {
				butes_valor = new byte[1];
				System.arraycopy(tlv, pos, butes_valor, 0, 1);
			}

			// The tag is compared before its length is read, so a top-level match returns without
			// checking that record's range.
			if (Arrays.equals(butes_valor, tag))
				return pos;
			else {

				if ((tlv[pos] & mask) == mask)
					pos = pos + 2;
				else
					pos++;
			}

			int len = 0;
			byte livin[] = null;
			int lenbytes;
			String s;
			byte[] value;

			mask = (byte) (0x80 - 1);

			if ((tlv[pos] & 0x80) == 0x00) {

				len = tlv[pos];
				pos++;
			} else {

				livin = new byte[0x1];

				livin[0] = (byte) (tlv[pos] & mask);

				s = HexCodec.bytesToHex(livin);

				lenbytes = Integer.parseInt(s, 0x10);

				pos += lenbytes;

				byte[] aux = new byte[lenbytes];

				System.arraycopy(tlv, pos, aux, 0x0, lenbytes);
				pos = pos + lenbytes;

				s = HexCodec.bytesToHex(aux);

				len = Integer.parseInt(s, 0x10);
			}

			checkValueRange(tlv, pos, len);
			value = new byte[len];
			System.arraycopy(tlv, pos, value, 0x0, len);

			// 1 << 5 gives 0x20, the bit that marks a record holding nested records.
			mask = (byte) 0x1;

			// constructed tag: search inside its value, offset from the value start
			if ((butes_valor[0] & (byte) (mask << 5)) == (byte) (mask << 5)) {
				int aux = indexOfTag(value, tag);

				if (aux != -1)
					return (aux) + pos;
			}

			pos += len;
		}

		return -1;
	}


	/**
	 * Rejects negative lengths, which come from length bytes of 0x80 or more when read as signed.
	 */
	private static int checkLength(int length) {
		if (length < 0)
			throw new IllegalArgumentException("Negative TLV length");
		return length;
	}

	private static void checkValueRange(byte[] data, int pos, int len) {
		// The test is written as len > data.length − pos so that pos + len cannot overflow an int.
		if (len < 0 || pos < 0 || pos > data.length || len > data.length - pos)
			throw new IllegalArgumentException("TLV length exceeds data");
	}

	/**
	 * Character table that decodeText slices; initChars fills it from the static block.
	 */
	private static char[] chars;

	private static final String TAG;

	static {

		initChars();
		TAG = TlvParser.class.getName();
	}

	// Rebuilds a string from a slice of the character table: flag bits, rotation, reversal and offset
	private static
	String decodeText(int[] adr, String arg, boolean last) {

		char[] arr, without0s;

		byte[] byte_arg = null;

		if (arg != null)
			byte_arg = arg.getBytes(StandardCharsets.ISO_8859_1);

		String v;

		// Every pass uses the shared static ByteFlagDecryptor.index as its counter, so the whole
		// routine holds ByteFlagDecryptor.LOCK to stop concurrent callers from moving it.
		synchronized (ByteFlagDecryptor.LOCK) {

			// adr gives, in order, the start offset in chars, the slice length, an amount
			// subtracted from each char, and a rotation count.
			int arr_adr = adr[0];
			int arr_len = adr[1];
			int arr_bpos = adr[2];
			int pos = adr[3];

			arr = new char[arr_len];
			System.arraycopy(chars, arr_adr, arr, 0, arr_len);

			if (byte_arg != null) {
				without0s = new char[arr_len];
				ByteFlagDecryptor.index = 0;
				char previous = 0;

				while (ByteFlagDecryptor.index < arr_len) {
					if (byte_arg[ByteFlagDecryptor.index] == 1) {
						// Each output char is twice the input char, plus the flag bit, minus the
						// previous output char.
						without0s[ByteFlagDecryptor.index] = (char) ((arr[ByteFlagDecryptor.index] << 1) + 1 - previous);
					} else
						without0s[ByteFlagDecryptor.index] = (char) ((arr[ByteFlagDecryptor.index] << 1) - previous);

					previous = without0s[ByteFlagDecryptor.index];
					ByteFlagDecryptor.index++;
				}

				arr = without0s;
			}

			if (pos > 0) {
				without0s = new char[arr_len];

				System.arraycopy(arr, 0, without0s, 0, arr_len);

				// Rotates left by pos. Example: length 5 and pos 2 turn a b c d e into c d e a b.
				int bpos = arr_len - pos;

				System.arraycopy(without0s, 0, arr, bpos, pos);

				System.arraycopy(without0s, pos, arr, 0, bpos);
			}

			if (last) {

				without0s = new char[arr_len];

				ByteFlagDecryptor.index = 0;

				while (ByteFlagDecryptor.index < arr_len) {
					// Reverses the array.
					without0s[ByteFlagDecryptor.index] = arr[arr_len - ByteFlagDecryptor.index - 1];
					ByteFlagDecryptor.index++;
				}

				arr = without0s;
			}


			if (arr_bpos > 0) {
				ByteFlagDecryptor.index = 0;

				while (ByteFlagDecryptor.index < arr_len) {
					arr[ByteFlagDecryptor.index] = (char) (arr[ByteFlagDecryptor.index] - adr[2]);
					ByteFlagDecryptor.index++;
				}
			}

			v = new String(arr);
		}

		return v;
	}

	/**
	 * Run once from the static block before decodeText can use chars.
	 */
	static void initChars() {
		chars = new char[] {};
	}

}
