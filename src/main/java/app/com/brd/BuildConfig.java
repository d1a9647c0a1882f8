package app.com.brd;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class BuildConfig {
  public static final String APPLICATION_ID;
  private static final byte[] encodedData = new byte[]{};
  private static final int encodedSize = 226;
  private static int[] rawKeys;

  public static final String FLAVOR;
  public static final String BUILD_TYPE;
  public static final boolean DEBUG = false;
  public static final String FUSION_CLIENT_SECRET;
  public static final String FUSION_PROJECT_TOKEN;
  public static final String VERSION_NAME;
  public static final int VERSION_CODE = 1493;
  public static final String WEBVIEW_URL;

  private static int counterA;
  private static int counterB;
  private static int boundaryCounter;
  private static int creationCounter;

  // Decodes an encrypted constant of the given length into out[0].
  private static void decodeString(int length, int[] data, Object[] out) {
    IntArrayUtils state = new IntArrayUtils();
    char[] block = new char[4];
    char[] chars = new char[data.length * 2];
    int[] keys = rawKeys;
    Throwable failure;
    failed:
    {
      if (keys != null) {
        int step = counterA + 37;
        counterB = step % 128;
        int keyCount = keys.length;
        int[] mappedKeys = new int[keyCount];

        for (int i = 0; i < keyCount; ++i) {
          int value;
          try {
            Object method = MethodLookup.getCachedMethod(-642622809);
            if (method == null) {
              method = MethodLookup.findMethod(511 - KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", '0') + 4, (char) (37198 - TextUtils.getOffsetAfter("", 0)), 1742618425, false, decodeChars((byte) 0, (byte) 0, (byte) 0), new Class[]{Integer.TYPE});
            }

            value = (Integer) ((Method) method).invoke((Object) null, keys[i]);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          mappedKeys[i] = value;
        }

        keys = mappedKeys;
      }

      int count = keys.length;
      int[] schedule = new int[count];
      int[] sourceKeys = rawKeys;
      if (sourceKeys != null) {
        int step = counterB + 81;
        counterA = step % 128;
        int sourceCount = sourceKeys.length;
        int[] mappedKeys = new int[sourceCount];

        for (int i = 0; i < sourceCount; ++i) {
          int value;
          try {
            Object method = MethodLookup.getCachedMethod(-642622809);
            if (method == null) {
              method = MethodLookup.findMethod(View.combineMeasuredStates(0, 0) + 511, 3 - (ViewConfiguration.getTapTimeout() >> 16), (char) (ExpandableListView.getPackedPositionChild(0L) + 37199), 1742618425, false, decodeChars((byte) 0, (byte) 0, (byte) 0), new Class[]{Integer.TYPE});
            }

            value = (Integer) ((Method) method).invoke((Object) null, sourceKeys[i]);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          mappedKeys[i] = value;
        }

        sourceKeys = mappedKeys;
      }

      System.arraycopy(sourceKeys, 0, schedule, 0, count);
      state.index = 0;

      while (state.index < data.length) {
        int step = counterA + 15;
        counterB = step % 128;
        block[0] = (char) (data[state.index] >> 16);
        block[1] = (char) data[state.index];
        block[2] = (char) (data[state.index + 1] >> 16);
        block[3] = (char) data[state.index + 1];
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        IntArrayUtils.expandKey(schedule);

        for (int round = 0; round < 16; ++round) {
          state.left ^= schedule[round];
          int mixed = IntArrayUtils.transform(state.left);
          int next;
          try {
            Object method = MethodLookup.getCachedMethod(1115630962);
            if (method == null) {
              method = MethodLookup.findMethod((ViewConfiguration.getEdgeSlop() >> 16) + 535, 3 - (ViewConfiguration.getTouchSlop() >> 8), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), -65845012, false, decodeChars((byte) 0, (byte) 0, (byte) 1), new Class[]{Object.class, Integer.TYPE, Object.class, Object.class});
            }

            next = (Integer) ((Method) method).invoke((Object) null, state, mixed, state, state);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          state.left = state.right;
          state.right = next;
        }

        int swap = state.left;
        state.left = state.right;
        state.right = swap;
        state.right ^= schedule[16];
        state.left ^= schedule[17];
        int finalLeft = state.left;
        int finalRight = state.right;
        block[0] = (char) (state.left >>> 16);
        block[1] = (char) state.left;
        block[2] = (char) (state.right >>> 16);
        block[3] = (char) state.right;
        IntArrayUtils.expandKey(schedule);
        chars[state.index * 2] = block[0];
        chars[state.index * 2 + 1] = block[1];
        chars[state.index * 2 + 2] = block[2];
        chars[state.index * 2 + 3] = block[3];
        try {
          Object method = MethodLookup.getCachedMethod(-286704317);
          if (method == null) {
            int first = 24 - View.combineMeasuredStates(0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            method = MethodLookup.findMethod(first, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 5, (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10249), 1350916317, false, "", new Class[]{Object.class, Object.class});
          }

          ((Method) method).invoke((Object) null, state, state);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
      }

      out[0] = new String(chars, 0, length);
      return;
    }

    Throwable cause = failure.getCause();
    if (cause != null) {
      throw sneakyThrow(cause);
    }

    throw sneakyThrow(failure);
  }

  static {
    counterA = 0;
    counterB = 1;
    boundaryCounter = 0;
    creationCounter = 1;
    initRawKeys();
    int versionNameLength = 6 - TextUtils.getTrimmedLength("");
    int[] versionNameData = new int[]{};
    Object[] result = new Object[1];
    decodeString(versionNameLength, versionNameData, result);
    VERSION_NAME = ((String) result[0]).intern();
    int projectTokenLength = View.getDefaultSize(0, 0) + 32;
    int[] projectTokenData = new int[]{};
    result = new Object[1];
    decodeString(projectTokenLength, projectTokenData, result);
    FUSION_PROJECT_TOKEN = ((String) result[0]).intern();
    float maxVolume = AudioTrack.getMaxVolume();
    int clientSecretLength = 31 + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
    int[] clientSecretData = {};
    result = new Object[1];
    decodeString(clientSecretLength, clientSecretData, result);
    FUSION_CLIENT_SECRET = ((String) result[0]).intern();
    int flavorLength = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
    int[] flavorData = new int[]{-314513785, -1073313037};
    result = new Object[1];
    decodeString(flavorLength, flavorData, result);
    FLAVOR = ((String) result[0]).intern();
    float buildTypeOffset = TypedValue.complexToFloat(0);
    int buildTypeLength = 7 + (buildTypeOffset > 0.0F ? 1 : (buildTypeOffset == 0.0F ? 0 : -1));
    int[] buildTypeData = new int[]{};
    result = new Object[1];
    decodeString(buildTypeLength, buildTypeData, result);
    BUILD_TYPE = ((String) result[0]).intern();
    float applicationIdOffset = TypedValue.complexToFloat(0);
    int applicationIdLength = 11 - (applicationIdOffset > 0.0F ? 1 : (applicationIdOffset == 0.0F ? 0 : -1));
    int[] applicationIdData = new int[]{};
    result = new Object[1];
    decodeString(applicationIdLength, applicationIdData, result);
    APPLICATION_ID = ((String) result[0]).intern();
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int webviewUrlLength = 32 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
    int[] webviewUrlData = new int[]{};
    result = new Object[1];
    decodeString(webviewUrlLength, webviewUrlData, result);
    WEBVIEW_URL = ((String) result[0]).intern();
    int step = boundaryCounter + 27;
    creationCounter = step % 128;
  }

  static void initRawKeys() {
    rawKeys = new int[]{};
  }

  private static String decodeChars(int start, int length, int padding) {
    int value = padding + 100;
    byte[] src = encodedData;
    int srcIdx = 3 - start * 3;
    int scaled = length * 3;
    byte[] dst = new byte[1 - scaled];
    int remaining = 0 - scaled;

    int dstIdx;
    if (src == null) {
      dstIdx = 0;
      value = srcIdx + -remaining;
    } else {
      dstIdx = 0;
    }

    for (; ; ) {
      srcIdx++;
      dst[dstIdx] = (byte) value;
      int nextIdx = dstIdx + 1;
      if (dstIdx == remaining) {
        return new String(dst, 0);
      }
      byte temp = src[srcIdx];
      dstIdx = nextIdx;
      value += -temp;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
