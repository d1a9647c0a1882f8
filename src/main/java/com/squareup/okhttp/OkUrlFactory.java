package com.squareup.okhttp;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.squareup.okhttp.internal.huc.HttpURLConnectionImpl;
import com.squareup.okhttp.internal.huc.HttpsURLConnectionImpl;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

import app.reflect.CharIntHolder;
import reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Opens HttpURLConnection instances through a shared OkHttpClient and serves
 * as a URLStreamHandlerFactory for the http and https protocols.
 */
public final class OkUrlFactory implements URLStreamHandlerFactory, Cloneable {
  private static final byte[] encodedBytes = {};
  private static final int decodeSeed;
  private static int altCounterA;
  private static int altCounterB;
  // Opaque counters: sequenceA stays even and sequenceB odd, so the guarded branches never run.
  private static int sequenceA;
  private static int sequenceB;
  private static long key;
  private static int mask;
  private static char marker;
  private final OkHttpClient client;

  static {
    decodeSeed = 69;
    altCounterA = 0;
    altCounterB = 1;
    sequenceA = 0;
    sequenceB = 1;
    key = -9063396611298813170L;
    mask = -1873447299;
    marker = '\u767d';
  }

  public OkUrlFactory(OkHttpClient client) {
    this.client = client;
  }

  public final OkHttpClient client() {
    int unused = 2 % 2;
    int counter = OkUrlFactory.sequenceA;
    int step = counter + 5;
    sequenceB = step % 128;
    int parity = step % 2;
    OkHttpClient client = this.client;
    int nextStep = counter + 29;
    sequenceB = nextStep % 128;
    int nextParity = nextStep % 2;
    return client;
  }

  @Override public final OkUrlFactory clone() {
    int unused = 2 % 2;
    OkUrlFactory factory = new OkUrlFactory(client.clone());
    int step = sequenceA + 59;
    sequenceB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public final HttpURLConnection open(URL url) {
    int unused = 2 % 2;
    int step = sequenceA + 11;
    sequenceB = step % 128;
    int parity = step % 2;
    Proxy proxy = client.getProxy();
    if (parity == 0) {
      open(url, proxy);
      ((Object) null).hashCode();
      throw null;
    }
    return open(url, proxy);
  }

  final HttpURLConnection open(URL url, Proxy proxy) {
    int unused = 2 % 2;
    int step = sequenceB + 113;
    sequenceA = step % 128;
    int parity = step % 2;
    String protocol = url.getProtocol();
    OkHttpClient localClient = client.copyWithDefaults();
    localClient.setProxy(proxy);

    if (protocol.equals("http")) {
      HttpURLConnectionImpl connection = new HttpURLConnectionImpl(url, localClient);
      int nextStep = sequenceB + 5;
      sequenceA = nextStep % 128;
      if (nextStep % 2 != 0) {
        int trap = 56 / 0;
      }
      return connection;
    }

    char[] keyChars = {};
    char[] input = {};
    char keyMask = (char) (AndroidCharacter.getMirror('0') + 63997);
    int stateOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 343794334;
    char[] state = {};
    Object[] decoded = new Object[1];
    decodeString(keyChars, input, keyMask, stateOffset, state, decoded);
    if (!protocol.equals(((String) decoded[0]).intern())) {
      throw new IllegalArgumentException("Unexpected protocol: " + protocol);
    }
    return new HttpsURLConnectionImpl(url, localClient);
  }

  @Override public final URLStreamHandler createURLStreamHandler(final String protocol) {
    int unused = 2 % 2;
    int step = sequenceB + 73;
    sequenceA = step % 128;
    if (step % 2 != 0) {
      protocol.equals("http");
      ((Object) null).hashCode();
      throw null;
    }

    if (!protocol.equals("http")) {
      char[] keyChars = {};
      char[] input = {};
      char keyMask = (char) (64045 - Color.argb(0, 0, 0, 0));
      float maxVolume = AudioTrack.getMaxVolume();
      int stateOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 343794333;
      char[] state = {};
      Object[] decoded = new Object[1];
      decodeString(keyChars, input, keyMask, stateOffset, state, decoded);
      if (!protocol.equals(((String) decoded[0]).intern())) {
        return null;
      }
    }

    URLStreamHandler handler = new URLStreamHandler() {
      private static final byte[] encodedBytes = {};
      private static final int decodeSeed;
      private static int altCounterA;
      private static int altCounterB;
      private static int sequenceA;
      private static int sequenceB;
      private static char[] charTable;

      static {
        decodeSeed = 52;
        altCounterA = 0;
        altCounterB = 1;
        sequenceA = 0;
        sequenceB = 1;
        charTable = new char[]{};
      }

      @Override protected URLConnection openConnection(URL url) {
        int unused = 2 % 2;
        int step = sequenceA + 93;
        sequenceB = step % 128;
        int parity = step % 2;
        HttpURLConnection connection = OkUrlFactory.this.open(url);
        int nextStep = sequenceA + 3;
        sequenceB = nextStep % 128;
        if (nextStep % 2 == 0) {
          int trap = 19 / 0;
        }
        return connection;
      }

      @Override protected URLConnection openConnection(URL url, Proxy proxy) {
        int unused = 2 % 2;
        int step = sequenceB + 91;
        sequenceA = step % 128;
        if (step % 2 != 0) {
          OkUrlFactory.this.open(url, proxy);
          ((Object) null).hashCode();
          throw null;
        }
        HttpURLConnection connection = OkUrlFactory.this.open(url, proxy);
        int nextStep = sequenceA + 35;
        sequenceB = nextStep % 128;
        int nextParity = nextStep % 2;
        return connection;
      }

      @Override protected int getDefaultPort() {
        int unused = 2 % 2;
        if (protocol.equals("http")) {
          int step = sequenceB + 47;
          sequenceA = step % 128;
          return step % 2 != 0 ? 12 : 80;
        }
        int[] params = {};
        byte[] flags = {};
        Object[] decoded = new Object[1];
        decodeChars(params, flags, true, decoded);
        if (!protocol.equals(((String) decoded[0]).intern())) {
          throw new AssertionError();
        }
        int step = sequenceA + 87;
        sequenceB = step % 128;
        if (step % 2 == 0) {
          int trap = 60 / 0;
        }
        return 443;
      }

      /** Decodes an obfuscated string from the char table into {@code out[0]}. */
      private static void decodeChars(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
          int unused = 2 % 2;
          IntHolder cursor = new IntHolder();
          int offset = params[0];
          int length = params[1];
          int shift = params[2];
          int rotation = params[3];
          char[] source = charTable;
          if (source != null) {
            int sourceLength = source.length;
            char[] mapped = new char[sourceLength];
            for (int index = 0; index < sourceLength; index++) {
              char value = source[index];
              char charValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.findCached(848394456);
                if (method == null) {
                  int lookupA = 78 - TextUtils.indexOf("", "", 0, 0);
                  int lookupB = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  char lookupChar = (char) (10756 - View.combineMeasuredStates(0, 0));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.findMethod(lookupA, lookupB, lookupChar, -1929568954, false,
                      decodeText(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw failure;
              }
              mapped[index] = charValue;
            }
            source = mapped;
          }
          char[] result = new char[length];
          System.arraycopy(source, offset, result, 0, length);
          if (flags != null) {
            int step = altCounterA + 29;
            altCounterB = step % 128;
            char[] decoded;
            char previous;
            if (step % 2 == 0) {
              decoded = new char[length];
              cursor.index = 0;
              previous = '\u0001';
            } else {
              decoded = new char[length];
              cursor.index = 0;
              previous = '\0';
            }
            int nextStep = altCounterA + 27;
            altCounterB = nextStep % 128;
            int nextParity = nextStep % 2;
            while (true) {
              if (cursor.index >= length) {
                result = decoded;
                break;
              }
              if (flags[cursor.index] == 1) {
                int position = cursor.index;
                char current = result[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodLookup.findCached(-712647920);
                  if (method == null) {
                    int lookupA = 484 - (android.os.Process.myPid() >> 22);
                    int lookupB = 6 - Color.blue(0);
                    char lookupChar = (char) (View.MeasureSpec.getMode(0) + 33512);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.findMethod(lookupA, lookupB, lookupChar, 1810480782, false,
                        decodeText(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  Throwable cause = failure.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw failure;
                }
                decoded[position] = charValue;
              } else {
                int position = cursor.index;
                char current = result[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodLookup.findCached(2099920266);
                  if (method == null) {
                    method = MethodLookup.findMethod(72 - KeyEvent.getDeadChar(0, 0), Color.red(0) + 6,
                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 18001),
                        -1018800108, false, "", new Class[]{int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  Throwable cause = failure.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw failure;
                }
                decoded[position] = charValue;
              }
              previous = decoded[cursor.index];
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.findCached(541561906);
                if (method == null) {
                  int lookupA = MotionEvent.axisFromString("") + 461;
                  int lookupB = Color.blue(0) + 6;
                  char lookupChar = (char) ((android.os.Process.myPid() >> 22) + 54379);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.findMethod(lookupA, lookupB, lookupChar, -1641287252, false,
                      decodeText(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw failure;
              }
            }
          }
          int start;
          if (rotation > 0) {
            char[] copy = new char[length];
            start = 0;
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
          } else {
            start = 0;
          }
          if (reverse) {
            char[] reversed = new char[length];
            while (true) {
              cursor.index = start;
              if (cursor.index >= length) {
                break;
              }
              int step = altCounterA + 117;
              altCounterB = step % 128;
              if (step % 2 == 0) {
                reversed[cursor.index] = result[length << cursor.index >> 1];
                start = cursor.index;
                continue;
              }
              reversed[cursor.index] = result[length - cursor.index - 1];
              start = cursor.index + 1;
            }
            result = reversed;
          }
          if (shift > 0) {
            int step = altCounterA + 83;
            altCounterB = step % 128;
            cursor.index = step % 2 == 0 ? 1 : 0;
            int nextStep = altCounterB + 99;
            altCounterA = nextStep % 128;
            int nextParity = nextStep % 2;
            while (cursor.index < length) {
              int loopStep = altCounterA + 63;
              altCounterB = loopStep % 128;
              int loopParity = loopStep % 2;
              result[cursor.index] = (char) (result[cursor.index] - params[2]);
              cursor.index++;
            }
          }
          out[0] = new String(result);
        } catch (Throwable failure) {
          throw rethrow(failure);
        }
      }

      /** Builds a method name from the encoded bytes. */
      private static String decodeText(short first, short second, short third) {
        int value = third * 2 + 102;
        int index = second * 3 + 4;
        byte[] data = encodedBytes;
        int last = first * 4;
        byte[] bytes = new byte[last + 1];
        int position;
        if (data == null) {
          int previousIndex = index;
          position = 0;
          index++;
          value = last + -previousIndex;
        } else {
          position = 0;
        }
        while (true) {
          bytes[position] = (byte) value;
          if (position == last) {
            return new String(bytes, 0);
          }
          position++;
          byte delta = data[index];
          index++;
          value += -delta;
        }
      }
    };
    int nextStep = sequenceB + 65;
    sequenceA = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 62 / 0;
    }
    return handler;
  }

  /** Decodes an obfuscated string into {@code out[0]}. */
  private static void decodeString(char[] keyChars, char[] input, char keyMask, int stateOffset, char[] state,
      Object[] out) {
    try {
      int unused = 2 % 2;
      CharIntHolder cursor = new CharIntHolder();
      int keyLength = keyChars.length;
      char[] keyCopy = new char[keyLength];
      int stateLength = state.length;
      char[] stateCopy = new char[stateLength];
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
      System.arraycopy(state, 0, stateCopy, 0, stateLength);
      keyCopy[0] ^= keyMask;
      stateCopy[2] += (char) stateOffset;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      cursor.index = 0;
      int step = altCounterA + 65;
      altCounterB = step % 128;
      int parity = step % 2;
      while (cursor.index < inputLength) {
        int loopStep = altCounterA + 121;
        altCounterB = loopStep % 128;
        int loopParity = loopStep % 2;
        int firstIndex;
        int secondIndex;
        try {
          Object[] args = {cursor};
          Object method = MethodLookup.findCached(-616750766);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int lookupA = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 362;
            int lookupB = 6 - Gravity.getAbsoluteGravity(0, 0);
            char lookupChar = (char) (48926 - ExpandableListView.getPackedPositionChild(0L));
            byte seed = encodedBytes[2];
            byte seedCopy = (byte) seed;
            method = MethodLookup.findMethod(lookupA, lookupB, lookupChar, 1699824844, false,
                decodeText(seedCopy, (byte) (seedCopy - 1), (byte) seed), new Class[]{Object.class});
          }
          firstIndex = (Integer) ((Method) method).invoke(null, args);
          Object[] secondArgs = {cursor};
          Object secondMethod = MethodLookup.findCached(-2127209001);
          if (secondMethod == null) {
            int lookupA = (ViewConfiguration.getLongPressTimeout() >> 16) + 60;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexToFloat = TypedValue.complexToFloat(0);
            secondMethod = MethodLookup.findMethod(lookupA,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5,
                (char) (43249 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                1062811721, false, "", new Class[]{Object.class});
          }
          secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
        } catch (Throwable failure) {
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        int keyProduct = keyCopy[cursor.index % 4] * 32718;
        char stateChar = stateCopy[firstIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) stateChar;
          args[1] = keyProduct;
          args[0] = cursor;
          Object method = MethodLookup.findCached(1900689338);
          if (method == null) {
            int lookupA = Gravity.getAbsoluteGravity(0, 0) + 374;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int lookupB = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
            char lookupChar = (char) (Color.argb(0, 0, 0, 0) + 58976);
            byte seed = (byte) encodedBytes[2];
            byte seedLess = (byte) (seed - 1);
            method = MethodLookup.findMethod(lookupA, lookupB, lookupChar, -819572188, false,
                decodeText(seed, seedLess, (byte) (seedLess & 0xe)),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable failure) {
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        int secondProduct = keyCopy[secondIndex] * 32718;
        char secondStateChar = stateCopy[firstIndex];
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = (int) secondStateChar;
          args[0] = secondProduct;
          Object method = MethodLookup.findCached(622277679);
          if (method == null) {
            int lookupA = 448 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int lookupB = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
            char lookupChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 59491);
            byte seed = (byte) encodedBytes[2];
            byte seedLess = (byte) (seed - 1);
            method = MethodLookup.findMethod(lookupA, lookupB, lookupChar, -1686416975, false,
                decodeText(seed, seedLess, (byte) (seedLess & 0xd)), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable failure) {
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        stateCopy[secondIndex] = charValue;
        keyCopy[secondIndex] = cursor.value;
        output[cursor.index] = (char) (int) (input[cursor.index] ^ keyCopy[secondIndex]
            ^ (key ^ 0x44faa26c9055767dL)
            ^ (int) (mask ^ 0x44faa26c9055767dL)
            ^ (char) (int) (marker ^ 0x44faa26c9055767dL));
        cursor.index++;
      }
      out[0] = new String(output);
    } catch (Throwable colon) {
      throw rethrow(colon);
    }
  }

  /** Builds a method name from the encoded bytes. */
  private static String decodeText(int count, byte offset, int base) {
    int value = 122 - base * 4;
    byte[] data = encodedBytes;
    int size = count * 2 + 1;
    int index = offset + 4;
    byte[] bytes = new byte[size];
    int position;
    if (data == null) {
      value += -size;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      int next = position + 1;
      bytes[position] = (byte) value;
      if (next == size) {
        return new String(bytes, 0);
      }
      value += -data[index];
      position = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable colon) throws T {
    throw (T) colon;
  }
}
