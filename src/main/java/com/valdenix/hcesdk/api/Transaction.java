/*
 * Copies a stored TransactionData record into a transaction value with public getters and setters,
 * and derives two answers from the copied fields. getCVM reads the cardholder verification method
 * from one nibble of the CVR hex string. isApproved compares the cryptogram information data
 * against a string rebuilt at run time by decodeInto. decodeInto reaches its helper methods
 * through reflection via MethodLookup, using buildLookupString to build method names, and keeps
 * static cursors that carry over between calls. Any failure it meets is rethrown unchecked through
 * sneakyThrow.
 */
package com.valdenix.hcesdk.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.orm.database.TransactionData;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public class Transaction {
	/**
	 * Values returned by getCVM. NOT_IMPLEMENTED covers a missing or malformed CVR and any nibble
	 * without a mapping.
	 */
	public enum CVM {
		PASSCODE, SCREEN_UNLOCK, SIGNATUE, ONLINEPIN, NOT_IMPLEMENTED
	}

	public static final int	PENDING		= 0;
	public static final int	UPLOADED	= 1;
	private long			amount;
	private String			cryptogram;
	private String			cryptogramInformationData;
	private String			currencyCode;

	private String			cvr;
	private String			dateTime;
	private String			maskedPan;
	private String			tokenID;

	public Transaction(TransactionData transaction) {

		setTokenID(transaction.getTokenID());
		setAmount(transaction.getAmount());
		setCryptogram(transaction.getCryptogram());
		setAmount(transaction.getAmount());

		setCurrencyCode(transaction.getCurrencyCode());
		setCryptogramInformationData(transaction.getCryptogramInformationData());
		setDateTime(transaction.getDateTime());
		// maskedPan takes the record's masked real PAN, not a token PAN.
		setMaskedPan(transaction.getMaskedRealPan());
		setCvr(transaction.getCvr());
	}

	public long getAmount() {
		return amount;
	}

	public CVM getCVM() {
		// Exactly eight characters are required, which is four bytes as hex pairs, so index 2
		// below is in range. A null, shorter or longer CVR gives NOT_IMPLEMENTED without any
		// parsing.
		if (cvr == null || cvr.length() != 8) {
			return CVM.NOT_IMPLEMENTED;
		} else {
			byte[] cvrBytes = HexUtil.hexToBytes(getCvr());
			// Only the low nibble of the third byte decides the result. For the CVR "0000AE00" the
			// third byte is 0xAE, which masks to 0x0E and gives ONLINEPIN.
			int resultNibble = cvrBytes[2] & 0x0F;
			if (resultNibble == 0x0E) {
				return CVM.ONLINEPIN;
			} else if (resultNibble == 0x0D) {
				return CVM.SIGNATUE;
			} else if (resultNibble == 0x03) {
				return CVM.SCREEN_UNLOCK;
			} else if (resultNibble == 0x01) {
				return CVM.PASSCODE;
			}
			// Any other nibble, 0x00 included, falls through to here.
			return CVM.NOT_IMPLEMENTED;
		}

	}

	public String getCryptogram() {
		return cryptogram;

	}

	public String getCryptogramInformationData() {
		return cryptogramInformationData;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getCvr() {
		return cvr;
	}

	public String getDateTime() {
		return dateTime;

	}

	public String getMaskedPan() {
		return maskedPan;
	}

	public String getTokenID() {
		return tokenID;
	}

	/**
	 * A null CID counts as approved; the result is false only when the CID matches the decoded
	 * string, ignoring case.
	 */
	public boolean isApproved() {
		String cryptogramInformationData = this.cryptogramInformationData;
		if (cryptogramInformationData != null) {
			// These arguments come from platform calls whose results are fixed in practice. A
			// key-repeat delay or double-tap timeout under 65536 ms shifts to 0, giving -103 and
			// 1543798038. Color.argb(0,0,0,0) is 0, so operatorIndex is -23. Color.red(0) is 0, so
			// destinationKey is -5. makeMeasureSpec(0, 0) is 0, which leaves arraySelector at
			// -505764359.
			int methodName = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 103;
			int keyUse = 1543798038 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
			short operatorIndex = (short) (Color.argb(0, 0, 0, 0) - 23);
			byte destinationKey = (byte) (-5 - Color.red(0));
			int arraySelector = -505764359 + View.MeasureSpec.makeMeasureSpec(0, 0);
			Object[] decoded = new Object[1];
			decodeInto(methodName, keyUse, operatorIndex, destinationKey, arraySelector, decoded);
			// Because equalsIgnoreCase is used, a CID written in upper- or lower-case hex matches
			// the same decoded text.
			if (cryptogramInformationData.equalsIgnoreCase(((String) decoded[0]).intern())) {
				return false;
			}
		}
		return true;
	}

	public void setAmount(long amt) {
		amount = amt;
	}

	public void setCryptogram(String cryptogram) {
		this.cryptogram = cryptogram;

	}

	public void setCryptogramInformationData(String cryptogramInformationData) {
		this.cryptogramInformationData = cryptogramInformationData;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setCvr(String cvr) {
		this.cvr = cvr;

	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;

	}

	public void setMaskedPan(String maskedPan) {
		this.maskedPan = maskedPan;

	}

	public void setTokenID(String tokenID) {
		this.tokenID = tokenID;
	}

	private static final byte[] seedBytes = {};
	private static final int seedSize = 181;

	/**
	 * decodeInto reads cursorA to pick its start-index formula and rewrites cursorA and
	 * stateOffset on each call, so these values carry state from one call to the next.
	 */
	private static int cursorA = 0, boundary = 0, cursorB = 1, stateOffset = 1;

	/**
	 * These keys are combined with the 64-bit mask constant in decodeInto; casting the XOR result
	 * to int keeps only its low 32 bits.
	 */
	private static int keyA = 215412697, keyB = -1355977387, keyC = -1324861692;
	private static byte[] dataBytes = {-81, 33};
	private static short[] boundaryTable;

	// Builds a reflective lookup name from seedBytes.
	private static String buildLookupString(short launchDate, short versionCode, byte buildCounter) {
		byte[] bytes = seedBytes;
		// Reading starts at bytes[launchDate + 5], because bitSeed is incremented before its first
		// use. The output length is 2 * versionCode + 1, so a versionCode of 2 yields five
		// characters.
		int bitSeed = launchDate + 4;
		// The first output byte is 2 * buildCounter + 108, cast to a byte. Each following byte
		// adds the next seed byte to the previous value, wrapping modulo 256.
		int maskedTemp = 2 * buildCounter + 108;
		int length = 2 * versionCode + 1;
		byte[] buffer = new byte[length];
		int index = 0;
		if (bytes == null) {
			maskedTemp += bitSeed;
		}

		while (true) {
			bitSeed = bitSeed + 1;
			buffer[index] = (byte) maskedTemp;
			index = index + 1;
			if (index == length) {
				// The hibyte constructor with 0 maps each byte's unsigned value straight to a char
				// from U+0000 to U+00FF.
				return new String(buffer, 0);
			}
			maskedTemp = maskedTemp + bytes[bitSeed];
		}
	}

	// Decodes an obfuscated string and stores it in arguments[0].
	private static void decodeInto(int methodName, int keyUse, short operatorIndex, byte destinationKey, int arraySelector, Object[] arguments) {
		// Every exception, checked or not, ends at the outer catch and leaves unchecked through
		// sneakyThrow. The labelled breaks out of lookup carry reflective failures to the unwrap
		// step at the end.
		try {
			PositionHolder indexRef = new PositionHolder();
			StringBuilder decodedBuilder = new StringBuilder();
			int resolvedType = keyB;
			Throwable failure;
			lookup: {
				int sliceLength;
				try {
					Object[] lookupParams = new Object[2];
					lookupParams[1] = resolvedType;
					lookupParams[0] = methodName;
					// MethodLookup.find returns a cached method for a numeric key, or null. On
					// null, the method is resolved from a built name with an (int, int) signature,
					// and the key-index call below repeats the same key and resolution.
					Object cachedMethod = MethodLookup.find(-1536757839);
					if (cachedMethod == null) {
						int nameLength = 183 - ExpandableListView.getPackedPositionChild(0L);
						int tagLength = Color.blue(0) + 6;
						char formattedChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
						byte protectedValue = (byte) seedBytes[1];
						byte maskedSeed = (byte) (protectedValue + 1);
						cachedMethod = MethodLookup.resolve(nameLength, tagLength, formattedChar, 436898351, false,
								buildLookupString(protectedValue, maskedSeed, (byte) maskedSeed),
								new Class[]{int.class, int.class});
					}
					// The first helper turns methodName and keyB into the slice length; a result
					// of -1 means the length must be taken from dataBytes instead.
					sliceLength = (Integer) ((Method) cachedMethod).invoke(null, lookupParams);
				} catch (Throwable throwable) {
					failure = throwable;
					break lookup;
				}
				int dispatchType;
				if (sliceLength == -1) {
					dispatchType = 1;
				} else {
					dispatchType = 0;
				}
				// Each data byte first passes through a second helper that takes one int. The
				// length then comes from the byte at a helper-computed index, offset by keyB.
				// boundaryTable is used only when dataBytes is null.
				if (dispatchType != 0) {
					byte[] streamBuffer = dataBytes;
					if (streamBuffer != null) {
						int bufLength = streamBuffer.length;
						byte[] copyBuffer = new byte[bufLength];
						for (int bufIndex = 0; bufIndex < bufLength; bufIndex++) {
							byte rawByte = streamBuffer[bufIndex];
							byte decodedByte;
							try {
								Object[] byteParams = {(int) rawByte};
								Object byteMethod = MethodLookup.find(1027704143);
								if (byteMethod == null) {
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									byteMethod = MethodLookup.resolve((zoomControlsTimeout < 0L ? -1
											: zoomControlsTimeout == 0L ? 0 : 1) + 343,
											6 - (ViewConfiguration.getWindowTouchSlop() >> 8),
											(char) TextUtils.getCapsMode("", 0, 0), -2094145327, false, "",
											new Class[]{int.class});
								}
								decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteParams);
							} catch (Throwable throwable) {
								failure = throwable;
								break lookup;
							}
							copyBuffer[bufIndex] = decodedByte;
						}
						streamBuffer = copyBuffer;
					}
					if (streamBuffer != null) {
						byte[] keyBytes = dataBytes;
						int keyValue = keyA;
						int keyIndex;
						try {
							Object[] indexParams = new Object[2];
							indexParams[1] = keyValue;
							indexParams[0] = keyUse;
							Object indexMethod = MethodLookup.find(-1536757839);
							if (indexMethod == null) {
								int nameLength = ImageFormat.getBitsPerPixel(0) + 185;
								float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								int tagLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
								char formattedChar = (char) View.getDefaultSize(0, 0);
								byte protectedValue = (byte) seedBytes[1];
								byte maskedSeed = (byte) (protectedValue + 1);
								indexMethod = MethodLookup.resolve(nameLength, tagLength, formattedChar, 436898351, false,
										buildLookupString(protectedValue, maskedSeed, (byte) maskedSeed),
										new Class[]{int.class, int.class});
							}
							keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexParams);
						} catch (Throwable throwable) {
							failure = throwable;
							break lookup;
						}
						// Both branches narrow the sum with a cast, to a byte here and to a short
						// below, so the length can come out negative.
						sliceLength = (byte) ((byte) (int) (keyBytes[keyIndex] ^ 0x2b0eaabdaf2d6d33L)
								+ (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
					} else {
						sliceLength = (short) ((short) (int) (boundaryTable[keyUse
								+ (int) (keyA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
								+ (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
					}
				}
				// The slice length is the number of characters produced: one from the builder
				// helper plus sliceLength - 1 from the loop below. A zero or negative length
				// leaves the builder empty.
				if (sliceLength > 0) {
					int sequencePos = cursorA + 29;
					stateOffset = sequencePos % 128;
					int startIndex;
					int startAdjust;
					// The parity of cursorA + 29 picks one of two start-index formulas, so the
					// starting position depends on state left by earlier calls. startAdjust adds 1
					// when the length came from dataBytes.
					if (sequencePos % 2 == 0) {
						startIndex = (keyUse >>> sliceLength) / 2 >>> (int) (keyA - 3102604924969381171L);
						if (dispatchType == 0) {
							startAdjust = 0;
						} else {
							startAdjust = 1;
						}
					} else {
						startIndex = keyUse + sliceLength - 2 + (int) (keyA ^ 0x2b0eaabdaf2d6d33L);
						if (dispatchType == 0) {
							startAdjust = 0;
						} else {
							startAdjust = 1;
						}
					}
					indexRef.index = startIndex + startAdjust;
					int builderKey = keyC;
					Object builderResult;
					try {
						Object[] builderArgs = new Object[4];
						builderArgs[3] = decodedBuilder;
						builderArgs[2] = builderKey;
						builderArgs[1] = arraySelector;
						builderArgs[0] = indexRef;
						Object builderMethod = MethodLookup.find(1851659315);
						if (builderMethod == null) {
							int nameLength = 142 - (ViewConfiguration.getScrollBarSize() >> 8);
							int tagLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
							char builderChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 28756);
							byte keepCopy = seedBytes[1];
							byte keepValue = (byte) keepCopy;
							builderMethod = MethodLookup.resolve(nameLength, tagLength, builderChar, -802000467, false,
									buildLookupString(keepValue, (byte) (keepValue + 1), (byte) -keepCopy),
									new Class[]{Object.class, int.class, int.class, Object.class});
						}
						// The builder helper receives the position holder, arraySelector, keyC and
						// the builder, and returns a StringBuilder. indexRef.current is appended
						// to that returned builder and then saved as the previous character.
						builderResult = ((Method) builderMethod).invoke(null, builderArgs);
					} catch (Throwable throwable) {
						// Reflection wraps a helper's exception in InvocationTargetException, so
						// the cause is thrown when present, which surfaces the original error.
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					((StringBuilder) builderResult).append(indexRef.current);
					indexRef.previous = indexRef.current;
					byte[] streamBuffer = dataBytes;
					if (streamBuffer != null) {
						int bufLength = streamBuffer.length;
						byte[] copyBuffer = new byte[bufLength];
						int bufIndex = 0;
						while (bufIndex < bufLength) {
							int loopPos = stateOffset + 55;
							cursorA = loopPos % 128;
							if (loopPos % 2 != 0) {
								copyBuffer[bufIndex] = (byte) (int) (streamBuffer[bufIndex] / 3102604924969381171L);
								bufIndex >>= 1;
								continue;
							}
							copyBuffer[bufIndex] = (byte) (int) (streamBuffer[bufIndex] ^ 0x2b0eaabdaf2d6d33L);
							bufIndex++;
						}
						streamBuffer = copyBuffer;
					}
					int needsDecode;
					if (streamBuffer != null) {
						int flagPos = cursorA + 21;
						stateOffset = flagPos % 128;
						needsDecode = 1;
					} else {
						needsDecode = 0;
					}
					indexRef.step = 1;
					// Each later character is the previous character plus (key + operatorIndex)
					// XOR destinationKey. Keys are read backwards because indexRef.index is
					// decremented, and char arithmetic wraps modulo 65536.
					while (indexRef.step < sliceLength) {
						if (needsDecode != 0) {
							// Only the low byte of the XOR with the mask survives the casts.
							byte keyByte = (byte) (int) (dataBytes[indexRef.index--] ^ 0x2b0eaabdaf2d6d33L);
							indexRef.current = (char) (indexRef.previous + ((byte) (keyByte + operatorIndex) ^ destinationKey));
						} else {
							short keyShort = (short) (int) (boundaryTable[indexRef.index--] ^ 0x2b0eaabdaf2d6d33L);
							indexRef.current = (char) (indexRef.previous + ((short) (keyShort + operatorIndex) ^ destinationKey));
						}
						decodedBuilder.append(indexRef.current);
						indexRef.previous = indexRef.current;
						indexRef.step++;
					}
				}
				// The method returns void, so the result goes back through the array and callers
				// read arguments[0].
				arguments[0] = decodedBuilder.toString();
				return;
			}
			// Reached only through break lookup; a wrapped reflective failure is unwrapped to its
			// cause when one exists.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable, checked ones included, is thrown
	 * without a throws clause. The RuntimeException return type only lets callers write throw
	 * sneakyThrow(t), so the compiler sees that path end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable cause) throws T {
		throw (T) cause;
	}

}
