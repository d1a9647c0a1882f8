package com.bumptech.glide.load.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import reflect.CounterHolder;
import reflect.MethodLookup;

public class UrlUriLoader<Data> implements ModelLoader {

    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static final byte[] encodedBytes = {};
    private static final int encodedOffset = 239;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int frameCursor = 0;
    private static int frameLimit = 1;
  private static final Set<String> SCHEMES;

  private final ModelLoader<GlideUrl, Data> urlLoader;
    private static int stateC = 0;
    private static int stateD = 1;

    static {
        initKeys();
        int length = 5 - Color.argb(0, 0, 0, 0);
        char[] encoded = {};
        String[] schemes = new String[2];
        schemes[0] = "http";
        Object[] out = new Object[1];
        decryptString(length, encoded, out);
        schemes[1] = ((String) out[0]).intern();
        SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(schemes)));
        int counter = stateC + 91;
        stateD = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        int zero = 2 % 2;
        int counter = stateA + 53;
        stateB = counter % 128;
        int parity = counter % 2;
        Uri uri = (Uri) model;
        if (parity == 0) {
            buildLoadData(uri, width, height, options);
            ((Object) null).hashCode();
            throw null;
        }
        return buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        int zero = 2 % 2;
        int counter = stateA + 51;
        stateB = counter % 128;
        int parity = counter % 2;
        Uri uri = (Uri) model;
        if (parity == 0) {
            handles(uri);
            throw null;
        }
        boolean handles = handles(uri);
        int nextCounter = stateB + 99;
        stateA = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int fault = 85 / 0;
        }
        return handles;
    }

    public UrlUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        {
            this.urlLoader = urlLoader;
        }
    }

    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        int zero = 2 % 2;
        LoadData<Data> data = urlLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
        int i1 = stateA + 27;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        {
            return data;
        }
    }

    public boolean handles(Uri uri) {
        int zero = 2 % 2;
        int counter = stateA + 53;
        stateB = counter % 128;
        int parity = counter % 2;
        boolean contains = SCHEMES.contains(uri.getScheme());
        int nextCounter = stateB + 59;
        stateA = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return contains;
    }

    /**
     * Factory for loading {@link InputStream}s from {@link Uri}s.
     */
    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlUriLoader<>(multiFactory.build(GlideUrl.class,
                    InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    // Decodes char pairs in 16 rounds through reflectively resolved helpers.
    private static void decryptString(int len, char[] data, Object[] out) {

        try {
                int zero = 2 % 2;
                CounterHolder holder = new CounterHolder();
                char[] result = new char[data.length];
                holder.index = 0;
                char[] state = new char[2];
                while (holder.index < data.length)
                {
                    int pairCounter = frameLimit + 45;
                    frameCursor = pairCounter % 128;
                    int pairParity = pairCounter % 2;
                    int delta = 58224;
                    if (pairParity != 0)
                    {
                        state[0] = data[holder.index];
                        state[1] = data[holder.index];
                    }
                    else
                    {
                        state[0] = data[holder.index];
                        state[1] = data[holder.index + 1];
                    }
                    for (int i = 0; i < 0x10; i++)
                        {
                            int counter = frameLimit + 121;
                            frameCursor = counter % 128;
                            int parity = counter % 2;
                         char hi = state[1];
                            char lo = state[0];
                            int sum = lo + delta ^ (lo << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
                            int shifted = lo >>> 5;
                            char key = keyB;
                            char mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = sum;
                                args[0] = (int) hi;
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int first = (android.os.Process.myPid() >> 22) + 392;
                                    int second = Color.red(0) + 10;
                                    char third = (char) (52783 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 1);
                                    method = MethodLookup.resolve(first, second, third, 742145991, false,
                                            decodeEncodedString(base, next, (byte) (next - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                mixed = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            state[1] = mixed;
                            lo = state[0];
                            sum = mixed + delta ^ (mixed << 4) + (char) (int) (keyD ^ 0x6ca76092893fc2dL);
                            shifted = mixed >>> 5;
                            key = keyC;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = sum;
                                args[0] = (int) lo;
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int first = 392 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int second = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char third = (char) (52783 - TextUtils.indexOf("", ""));
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 1);
                                    method = MethodLookup.resolve(first, second, third, 742145991, false,
                                            decodeEncodedString(base, next, (byte) (next - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                mixed = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            state[0] = mixed;
                            delta -= 40503;
                        }


                    result[holder.index] = state[0];
                    result[holder.index + 1] = state[1];
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(874239138);
                        if (method == null) {
                            int first = View.resolveSizeAndState(0, 0, 0) + 408;
                            int second = ExpandableListView.getPackedPositionChild(0L) + 7;
                            char third = (char) KeyEvent.getDeadChar(0, 0);
                            byte base = (byte) 0;
                            byte copy = (byte) base;
                            method = MethodLookup.resolve(first, second, third, -1971867332, false,
                                    decodeEncodedString(base, copy, (byte) copy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

            out[0] = new String(result, 0, len);
           }catch(Throwable t){
              RuntimeException r = rethrow(t);
            throw r;
           }
    }

    static void initKeys() {
        keyA = (char) 0xfe3c;
        keyB = (char) 0xb03c;
        keyC = (char) 0xf98a;
        keyD = (char) 0xabef;
    }

    private static String decodeEncodedString(int len, short seed1, int seed2) {
        int value = 121 - seed1 * 3;
        int last = len * 4;
        int index = 4 - seed2 * 2;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[last + 1];
        int written;
        if (source == null) {
            value += -index;
            index++;
            written = 0;
        } else {
            written = 0;
        }
        while (true)
        {
            bytes[written] = (byte) value;
            if (written == last)
                return new String(bytes, 0);
            byte step = source[index];
            written++;
            value += -step;
            index++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
       throw (T) t;
    }
}
