/*
 * Parses the rtpInfo string into an immutable list of per-track timing records, each holding an
 * RTP timestamp, a sequence number and a URI. parseTrackTiming splits the input into
 * comma-separated entries and each entry into semicolon-separated key=value pairs. It maps each
 * key to a key type through a hash switch confirmed by equals, and sends URI values through
 * resolveUri against baseUri. The name of one key is not a literal: xorDecode builds it at
 * runtime, and the methods xorDecode calls reflectively are named by buildName. The static
 * counters are shared by every call and are updated as parsing proceeds.
 */
package com.google.android.exoplayer2.source.rtsp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Immutable timing for one track; instances are created only by parseTrackTiming through the
 * private constructor.
 */
@Deprecated
/* package */ final class RtspTrackTiming {

  /**
   * Source bytes for buildName; with a length argument of 0, buildName never indexes this array,
   * so it may be empty.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  /**
   * Paired counters that are rewritten on many passes as (other + constant) % 128, so their values
   * stay within 0 to 127.
   */
  private static int decodeCounter;
  private static int decodeCounterShadow;
  private static int flowCounter;
  private static int flowCounterShadow;
  /**
   * These three values are XORed, each with the same 64-bit constant, into every character that
   * xorDecode produces.
   */
  private static long decodeKeyLong;
  private static int decodeKeyInt;
  private static char decodeKeyChar;

  /**
   * Stays C.TIME_UNSET when the entry had no rtptime pair.
   */
  public final long rtpTimestamp;
  /**
   * Stays -1 when the entry had no seq pair.
   */
  public final int sequenceNumber;
  /**
   * Never null, and it always has a scheme, because parseTrackTiming rejects entries that lack
   * either.
   */
  public final Uri uri;

  static {
    NAME_SEED = 149;
    decodeCounter = 0;
    decodeCounterShadow = 1;
    flowCounter = 0;
    flowCounterShadow = 1;
    decodeKeyLong = 4970463725918451325L;
    decodeKeyInt = 1968536205;
    decodeKeyChar = '\u767d';
  }

  /**
   * Parses comma-separated track timing entries, each made of semicolon-separated key=value pairs.
   */
  public static ImmutableList<RtspTrackTiming> parseTrackTiming(String rtpInfo, Uri baseUri)
      throws ParserException {
    int unused = 2 % 2;
    ImmutableList.Builder<RtspTrackTiming> trackInfosBuilder = new ImmutableList.Builder<>();

    // An empty rtpInfo still yields one empty entry, and that entry fails as malformed below,
    // because its only pair has no value.
    for (String trackTimingString : Util.split(rtpInfo, ",")) {
      @Nullable Uri uri = null;
      // These sentinels mark a field as absent, and the check after the inner loop depends on
      // them.
      int sequenceNumber = -1;
      long rtpTimestamp = C.TIME_UNSET;
      for (String keyValueString : Util.split(trackTimingString, ";")) {
        try {
          // Only the first "=" splits the pair, so a value may itself contain "=". A pair with no
          // "=" has no second element, and the ArrayIndexOutOfBoundsException this raises is
          // reported through the catch below.
          String[] splitKeyValue = Util.splitAtFirst(keyValueString, "=");
          String key = splitKeyValue[0];
          String value = splitKeyValue[1];

          int keyType;
          // The switch on the hash only narrows the choice; equals in each case confirms the key,
          // so another key with the same hash still gets -1.
          switch (key.hashCode()) {
            case 113759:
              {
                if (key.equals("seq")) {
                  int counter = flowCounter + 79;
                  flowCounterShadow = counter % 128;
                  int parity = counter % 2;
                  keyType = 1;
                } else {
                  keyType = -1;
                }
                break;
              }
            case 116079:
              {
                // The key material passed to xorDecode is taken from the device: the mask uses the
                // sign of the scroll friction, and the offset uses the top byte of the maximum
                // drawing cache size.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char keyMask =
                    (char)
                        (16445 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                int tableOffset =
                    1747019821 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] decoded = new Object[1];
                xorDecode(new char[] {}, new char[] {}, keyMask, tableOffset, new char[] {}, decoded);
                // The decoded name is interned before the comparison. The comparison is still done
                // with equals, so interning does not change the result.
                if (key.equals(((String) decoded[0]).intern())) {
                  int counter = flowCounterShadow + 103;
                  flowCounter = counter % 128;
                  int parity = counter % 2;
                  keyType = 0;
                } else {
                  keyType = -1;
                }
                break;
              }
            case 1524180539:
              {
                int counter = flowCounter + 71;
                flowCounterShadow = counter % 128;
                int parity = counter % 2;
                if (parity != 0) {
                  keyType = key.equals("rtptime") ? 2 : -1;
                } else {
                  boolean matches = key.equals("rtptime");
                  // Always throws; the resulting exception is reported as a malformed entry.
                  int trap = 12 / 0;
                  keyType = matches ? 2 : -1;
                }
                break;
              }
            default:
              keyType = -1;
              break;
          }

          // Type 0 stores the resolved URI, type 1 stores the sequence number, and any other type
          // is accepted only if it is the rtptime type; an unknown key makes the whole entry
          // malformed.
          switch (keyType) {
            case 0:
              uri = resolveUri(value, baseUri);
              break;
            case 1:
              // A non-numeric value throws NumberFormatException, which the catch below reports as
              // malformed.
              sequenceNumber = Integer.parseInt(value);
              break;
            default:
              {
                int counter = flowCounterShadow + 9;
                flowCounter = counter % 128;
                int parity = counter % 2;
                if (parity != 0 ? keyType != 4 : keyType != 2) {
                  throw ParserException.createForMalformedManifest(key, null);
                }
                rtpTimestamp = Long.parseLong(value);
                break;
              }
          }
        } catch (Exception e) {
          // Every failure in the pair is rethrown here with the raw pair as its message, including
          // the ParserException thrown just above, so the caller sees the failing key=value text.
          throw ParserException.createForMalformedManifest(keyValueString, e);
        }
      }

      // An entry is kept only if it has a URI with a scheme and at least one of seq or rtptime;
      // any other entry reaches the throw below.
      if (uri != null) {
        int counter = flowCounter + 103;
        flowCounterShadow = counter % 128;
        if (counter % 2 == 0) {
          String scheme = uri.getScheme();
          int trap = 55 / 0;
          if (scheme == null) {
            throw ParserException.createForMalformedManifest(trackTimingString, null);
          }
        } else if (uri.getScheme() == null) {
          throw ParserException.createForMalformedManifest(trackTimingString, null);
        }
        if (sequenceNumber != -1 || rtpTimestamp != C.TIME_UNSET) {
          trackInfosBuilder.add(new RtspTrackTiming(rtpTimestamp, sequenceNumber, uri));
          continue;
        }
      }
      throw ParserException.createForMalformedManifest(trackTimingString, null);
    }
    return trackInfosBuilder.build();
  }

  /** Decodes {@code encoded} with the given key material and stores the string in result[0]. */
  private static void xorDecode(
      char[] keyChars,
      char[] encoded,
      char keyMask,
      int tableOffset,
      char[] tableChars,
      Object[] result) {
    try {
      int unused = 2 % 2;
      // The holder is shared with the reflectively called methods: the loop advances its index,
      // and it reads the holder's value back into the key.
      CharIntHolder state = new CharIntHolder();
      int keyLength = keyChars.length;
      // The key and table are copied so that the caller's arrays are never changed. Because of the
      // fixed indexes used below, the key needs at least four characters and the table at least
      // three.
      char[] key = new char[keyLength];
      int tableLength = tableChars.length;
      char[] table = new char[tableLength];
      System.arraycopy(keyChars, 0, key, 0, keyLength);
      System.arraycopy(tableChars, 0, table, 0, tableLength);
      key[0] ^= keyMask;
      table[2] += (char) tableOffset;
      int length = encoded.length;
      char[] xored = new char[length];
      state.index = 0;
      int startCounter = decodeCounter + 57;
      decodeCounterShadow = startCounter % 128;
      int startParity = startCounter % 2;
      // Each pass produces the output character at state.index. The four methods are looked up in
      // the cache by id first and resolved only on a miss.
      while (state.index < length) {
        int counter = decodeCounter + 107;
        decodeCounterShadow = counter % 128;
        int parity = counter % 2;
        try {
          Object firstLookup = MethodLookup.getCached(-616750766);
          if (firstLookup == null) {
            int first = 361 - TextUtils.lastIndexOf("", '0', 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int second =
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
            char third = (char) (48927 - TextUtils.getOffsetAfter("", 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            firstLookup =
                MethodLookup.resolve(
                    first,
                    second,
                    third,
                    1699824844,
                    false,
                    buildName(zero, zeroCopy, (byte) (zeroCopy | 0xe)),
                    new Class[] {Object.class});
          }
          int firstIndex = (Integer) ((Method) firstLookup).invoke(null, new Object[] {state});

          Object secondLookup = MethodLookup.getCached(-2127209001);
          if (secondLookup == null) {
            int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 60;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float complexToFloat = TypedValue.complexToFloat(0);
            secondLookup =
                MethodLookup.resolve(
                    first,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5,
                    (char)
                        (43249
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                    1062811721,
                    false,
                    "",
                    new Class[] {Object.class});
          }
          int secondIndex = (Integer) ((Method) secondLookup).invoke(null, new Object[] {state});

          // state.index % 4 cycles through the first four key characters. For example, index 6
          // uses key[2].
          int keyProduct = key[state.index % 4] * 32718;
          char tableChar = table[firstIndex];
          Object thirdLookup = MethodLookup.getCached(1900689338);
          if (thirdLookup == null) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int first =
                374
                    - (convertQuartSecToDecDegrees > 0.0
                        ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int second = Drawable.resolveOpacity(0, 0) + 6;
            char third = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 58976);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            thirdLookup =
                MethodLookup.resolve(
                    first,
                    second,
                    third,
                    -819572188,
                    false,
                    buildName(zero, zeroCopy, (byte) zeroCopy),
                    new Class[] {Object.class, int.class, int.class});
          }
          ((Method) thirdLookup).invoke(null, new Object[] {state, keyProduct, (int) tableChar});

          int secondProduct = key[secondIndex] * 32718;
          char secondTableChar = table[firstIndex];
          Object fourthLookup = MethodLookup.getCached(622277679);
          if (fourthLookup == null) {
            int first = 447 - TextUtils.indexOf("", '0', 0);
            int second = 6 - Color.argb(0, 0, 0, 0);
            char third = (char) (59491 - ExpandableListView.getPackedPositionType(0L));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            fourthLookup =
                MethodLookup.resolve(
                    first,
                    second,
                    third,
                    -1686416975,
                    false,
                    buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                    new Class[] {int.class, int.class});
          }
          char mixed =
              (Character)
                  ((Method) fourthLookup)
                      .invoke(null, new Object[] {secondProduct, (int) secondTableChar});

          // The mixed value replaces the table slot and the holder's value replaces the key slot,
          // so each later character depends on all the ones before it.
          table[secondIndex] = mixed;
          key[secondIndex] = state.value;
          xored[state.index] =
              (char)
                  (int)
                      (encoded[state.index]
                          ^ key[secondIndex]
                          ^ (decodeKeyLong ^ 0x44faa26c9055767dL)
                          ^ (int) (decodeKeyInt ^ 0x44faa26c9055767dL)
                          ^ (char) (int) (decodeKeyChar ^ 0x44faa26c9055767dL));
          state.index++;
        } catch (Throwable t) {
          // Report the failure of the reflectively invoked method rather than its wrapper.
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
      }
      // The output has the same length as encoded, one character per input character.
      result[0] = new String(xored);
    } catch (Throwable t) {
      // Checked throwables from the reflective calls are rethrown without being declared, so
      // callers see them as ordinary exceptions; parseTrackTiming catches them as Exception.
      throw sneakyThrow(t);
    }
  }

  /**
   * Throws if baseUri has no scheme or its scheme fails the check; an absolute uriString is
   * returned unchanged.
   */
  static Uri resolveUri(String uriString, Uri baseUri) {
    int unused = 2 % 2;
    int counter = flowCounterShadow + 21;
    flowCounter = counter % 128;
    Uri rel;
    if (counter % 2 != 0) {
      Assertions.checkArgument(Assertions.checkNotNull(baseUri.getScheme()).equals(""));
      rel = Uri.parse(uriString);
      boolean absolute = rel.isAbsolute();
      int trap = 50 / 0;
      if (absolute) {
        return rel;
      }
    } else {
      Assertions.checkArgument(Assertions.checkNotNull(baseUri.getScheme()).equals(""));
      rel = Uri.parse(uriString);
      if (rel.isAbsolute()) {
        return rel;
      }
    }
    rel = Uri.parse(new StringBuilder("").append(uriString).toString());
    String base = baseUri.toString();
    // A reference whose host matches the base host is returned as parsed, without being resolved
    // against the base path.
    if (Assertions.checkNotNull(rel.getHost()).equals(baseUri.getHost())) {
      int hostCounter = flowCounterShadow + 89;
      flowCounter = hostCounter % 128;
      if (hostCounter % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return rel;
    }
    // A base that already ends in "/" is resolved as it is, so that a second slash is never added.
    if (base.endsWith("/")) {
      int slashCounter = flowCounterShadow + 119;
      flowCounter = slashCounter % 128;
      if (slashCounter % 2 != 0) {
        UriUtil.resolveToUri(base, uriString);
        ((Object) null).hashCode();
        throw null;
      }
      return UriUtil.resolveToUri(base, uriString);
    }
    return UriUtil.resolveToUri(new StringBuilder().append(base).append("/").toString(), uriString);
  }

  private RtspTrackTiming(long rtpTimestamp, int sequenceNumber, Uri uri) {
    this.rtpTimestamp = rtpTimestamp;
    this.sequenceNumber = sequenceNumber;
    this.uri = uri;
  }

  /** Builds a method name from {@link #NAME_BYTES}. */
  private static String buildName(int lengthHalf, int indexBase, int valueBase) {
    // Each call passes 0 for lengthHalf, so the length is 1 and only the starting value is
    // written. For example, valueBase 0 gives 66, valueBase 1 gives 70, and valueBase 14 gives
    // 122.
    int index = 3 - indexBase * 2;
    byte[] source = NAME_BYTES;
    int value = valueBase * 4 + 66;
    int length = lengthHalf * 2 + 1;
    byte[] out = new byte[length];
    int position;
    if (source == null) {
      value = index + value;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      out[position] = (byte) value;
      index++;
      // The loop stops as soon as the next position would reach the length, so source is read
      // length - 1 times.
      if (next == length) {
        // With a high byte of 0, each byte becomes one character with the same code, from 0 to
        // 255.
        return new String(out, 0);
      }
      value += source[index];
      position = next;
    }
  }

  /** Throws any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
