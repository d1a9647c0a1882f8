/*
 * Loads connection, credential and base-path settings once from a properties file in the app's
 * assets and hands them out as value objects. The constructor reads the file through the context
 * from ConfigHolder, and each getter only packages the stored fields. Property names and the asset
 * file name come from unscramble, which uses the static table and modulus that initTables sets up
 * in the static block. A missing or unreadable file, or a bad number, is swallowed, so the getters
 * then return defaults or null.
 */
package util.h.xy.aw;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Properties;

import util.cardlist.ConnectionSettings;
import util.cardlist.Credentials;
import util.cardlist.PathConfig;
import util.codec.ConfigHolder;
import util.h.xz.d.CardOperations;

/**
 * 从assets加载配置
 */
public class AssetConfig {
    /**
     * Shared counters kept in the range 0..127 by modulo updates. Most methods here, including the
     * static block, read and advance them.
     */
    private static int nextSeq;
    private static int prevSeq;
    private String basePath;
    private String password;
    private String username;
    private String host;
    /**
     * Defaults stay in effect whenever the matching property is absent, empty or blank after
     * trimming.
     */
    private int connectTimeout = 30000;
    private int readTimeout = 30000;
    private int retryCount = 3;
    private int backoffMillis = 10000;
    static {
        prevSeq = 1;
        initTables();
        className = AssetConfig.class.getName();
        instance = null;
        int i = (nextSeq + 55) % 128;
        prevSeq = i;
        if (((i & 1) == 0)) {
            throw new ArithmeticException();
        }
    }

    private static AssetConfig instance;
    private static final String className;

    /**
     * 构造函数
     */
    private AssetConfig() {
        // Config is read only once per process, on first getInstance, so later changes to the
        // asset are not seen.
        loadConfig(ConfigHolder.getInstance().getContext());
    }

    /**
     * 获取单例
     * @return {@link AssetConfig}
     */
    public static AssetConfig getInstance() {
        // Locking on the class makes the lazy creation single-instance even when several threads
        // call this at the same time.
        synchronized (AssetConfig.class) {
            int i = nextSeq + 91;
            prevSeq = i % 128;
            if (i % 2 == 0) {
                throw new ArithmeticException();
            }
            if (instance == null) {
                instance = new AssetConfig();
                prevSeq = (nextSeq + 23) % 128;
            }
            return instance;
        }
    }

    /**
     * 获取连接设置
     * @return {@link ConnectionSettings}
     */
    public ConnectionSettings getSettings() {
        // A null or empty host means no settings object at all, even though the timeout and retry
        // values still hold their defaults. A host that trims to "" counts as empty here.
        if (host != null) {
            prevSeq = (nextSeq + 55) % 128;
            if (host.length() > 0) {
                return new ConnectionSettings(host, connectTimeout, readTimeout, retryCount, backoffMillis);
            }
        }
        nextSeq = (prevSeq + 97) % 128;
        return null;
    }

    /**
     * 获取凭证
     * @return {@link Credentials}
     */
    public Credentials getCredentials() {
        // Only the username decides whether credentials exist. The password is passed through as
        // read and may be null.
        if (username != null) {
            int i = nextSeq + 43;
            prevSeq = i % 128;
            if (i % 2 == 0) {
                throw new ArithmeticException();
            }
            if (username.length() > 0) {
                return new Credentials(username, password);
            }
        }
        int i = prevSeq + 123;
        nextSeq = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return null;
    }

    /**
     * 获取基础路径
     * @return {@link PathConfig}
     */
    public PathConfig getBasePath() {
        int i = prevSeq;
        nextSeq = (i + 31) % 128;
        // Stored paths have at most one trailing slash removed, so "data/" comes back as "data".
        if (basePath != null) {
            nextSeq = ((i + 61) % 128);
            if (basePath.length() > 0) {
                return new PathConfig(basePath);
            }
        }
        return null;
    }

    /**
     * 加载配置
     * @param context 上下文
     */
    private void loadConfig(Context context) {
        // The reflective call and its result come before any asset access. Any throwable escaping
        // from either step is rethrown unchecked through sneakyThrow.
        try {
            Method method = Class.forName("").getMethod("", Object.class);
            Object[] args = {this};
            InputStream stream = null;
            int checkValue = ((Integer) method.invoke(null, args)).intValue();
            try {
                try {
                    AssetManager assetManager = context.getAssets();
                    Properties properties = new Properties();
                    // The asset name and every property key below are produced by unscramble at
                    // load time. intern() gives canonical String instances.
                    stream = assetManager.open(unscramble("", Color.argb(0, 0, 0, 0) + 24, (byte) (106 - (Process.myPid() >> 22))).intern());
                    properties.load(stream);
                    String hostValue = trimValue(properties.getProperty(unscramble("", ExpandableListView.getPackedPositionChild(0L) + 18, (byte) (120 - Color.alpha(0))).intern()));
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    String connectTimeoutValue = trimValue(properties.getProperty(unscramble("", 21 - View.combineMeasuredStates(0, 0), (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 12)).intern()));
                    String readTimeoutValue = trimValue(properties.getProperty(unscramble("", 26 - (ViewConfiguration.getTouchSlop() >> 8), (byte) (77 - TextUtils.indexOf("", ""))).intern()));
                    String retryCountValue = trimValue(properties.getProperty(unscramble("", View.getDefaultSize(0, 0) + 25, (byte) (Color.red(0) + 14)).intern()));
                    String backoffValue = trimValue(properties.getProperty(unscramble("", 27 - MotionEvent.axisFromString(""), (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53)).intern()));
                    String usernameValue = trimValue(properties.getProperty(unscramble("", 18 - (ViewConfiguration.getTouchSlop() >> 8), (byte) (View.resolveSizeAndState(0, 0, 0) + 15)).intern()));
                    String passwordValue = trimValue(properties.getProperty(unscramble("", 21 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 108)).intern()));
                    String basePathValue = trimValue(properties.getProperty(unscramble("", 37 - View.MeasureSpec.makeMeasureSpec(0, 0), (byte) (43 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern()));
                    if (hostValue != null && hostValue.length() > 0) {
                        prevSeq = (nextSeq + 15) % 128;
                        int last = hostValue.length() - 1;
                        if (hostValue.charAt(last) == '/') {
                            nextSeq = (prevSeq + 35) % 128;
                            hostValue = hostValue.substring(0, last);
                        }
                    }
                    if (basePathValue != null) {
                        prevSeq = (nextSeq + 3) % 128;
                        if (basePathValue.length() > 0) {
                            int last = basePathValue.length() - 1;
                            if (basePathValue.charAt(last) == '/') {
                                basePathValue = basePathValue.substring(0, last);
                            }
                        }
                    }
                    // Fields are assigned in this order, so a parse failure keeps what came before
                    // it. For example, if the connect timeout is "30s", NumberFormatException is
                    // swallowed below. Host is already stored, but the other timeouts, the
                    // credentials and basePath keep their defaults or stay null.
                    this.host = hostValue;
                    if (connectTimeoutValue != null) {
                        nextSeq = (prevSeq + 97) % 128;
                        if (connectTimeoutValue.length() > 0) {
                            this.connectTimeout = Integer.parseInt(connectTimeoutValue);
                        }
                    }
                    if (readTimeoutValue != null && readTimeoutValue.length() > 0) {
                        this.readTimeout = Integer.parseInt(readTimeoutValue);
                    }
                    if (retryCountValue != null && retryCountValue.length() > 0) {
                        this.retryCount = Integer.parseInt(retryCountValue);
                    }
                    if (backoffValue != null) {
                        int i = prevSeq + 95;
                        nextSeq = i % 128;
                        if (i % 2 != 0) {
                            throw new NullPointerException();
                        }
                        if (backoffValue.length() > 0) {
                            this.backoffMillis = Integer.parseInt(backoffValue);
                        }
                    }
                    this.username = usernameValue;
                    this.password = passwordValue;
                    this.basePath = basePathValue;
                } catch (FileNotFoundException fileNotFoundException) {
                    fileNotFoundException.getMessage();
                } catch (IOException iOException) {
                    iOException.getMessage();
                } catch (Exception exception) {
                    exception.getMessage();
                }
            } catch (Throwable throwable) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException closeException) {
                        throw throwable;
                    }
                }
                nextSeq = (prevSeq + 107) % 128;
                throw throwable;
            }
            // Normal path: the stream is closed after parsing or after a swallowed exception, and
            // a failure to close is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException iOException) {
                    // 关闭失败时忽略
                }
            }
        } catch (Throwable throwable) {
            // Lets checked throwables leave a method that declares none, without wrapping them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 清理字符串
     * @param string 字符串
     * @return {@link String}
     */
    private static String trimValue(String string) {
        // null stays null and "" is returned as is. Anything else is trimmed, so "  " becomes ""
        // and the getters then treat the value as missing.
        nextSeq = (prevSeq + 9) % 128;
        String string2 = string;
        if (string != null) {
            if (string.length() == 0) {
                return string;
            }
            string2 = string.trim();
            prevSeq = ((nextSeq + 67) % 128);
        }
        return string2;
    }

    /**
     * 按字符表成对解码混淆字符串
     * @param string 混淆后的字符串
     * @param n 长度
     * @param c 偏移量
     * @return {@link String}
     */
    private static String unscramble(String string, int n, byte c) {
        // Decodes n chars pairwise against a square grid whose side is modulus. The shared
        // CardOperations fields act as scratch variables under CardOperations.lock, so concurrent
        // callers cannot interleave their values.
        char[] input = string != null ? string.toCharArray() : null;
        String result;
        synchronized (CardOperations.lock) {
            char[] grid = table;
            char size = modulus;
            char[] output = new char[n];
            int pairEnd;
            // With an odd length, the last char has no partner and is only shifted down by c.
            if (n % 2 != 0) {
                pairEnd = n - 1;
                output[pairEnd] = (char) (input[pairEnd] - c);
            } else {
                pairEnd = n;
            }
            if (pairEnd > 1) {
                CardOperations.index = 0;
                while (CardOperations.index < pairEnd) {
                    CardOperations.ch1 = input[CardOperations.index];
                    CardOperations.ch2 = input[CardOperations.index + 1];
                    // A pair of identical chars is not looked up in the grid. Both chars are just
                    // shifted down by c.
                    if (CardOperations.ch1 == CardOperations.ch2) {
                        output[CardOperations.index] = (char) (CardOperations.ch1 - c);
                        output[CardOperations.index + 1] = (char) (CardOperations.ch2 - c);
                    } else {
                        // A char value maps to a grid cell. With modulus 6, the value 14 gives row
                        // 14/6=2, col 14%6=2, and index 2*6+2=14.
                        CardOperations.row1 = CardOperations.ch1 / size;
                        CardOperations.col1 = CardOperations.ch1 % size;
                        CardOperations.row2 = CardOperations.ch2 / size;
                        CardOperations.col2 = CardOperations.ch2 % size;
                        // Same column: each char takes the cell one row up, wrapping from the top.
                        // Row 2 col 2 becomes row (2+6-1)%6=1, so the index is 1*6+2=8.
                        if (CardOperations.col1 == CardOperations.col2) {
                            CardOperations.row1 = (CardOperations.row1 + size - 1) % size;
                            CardOperations.row2 = (CardOperations.row2 + size - 1) % size;
                            int n2 = CardOperations.row1;
                            int n3 = CardOperations.col1;
                            int n4 = CardOperations.row2;
                            int n5 = CardOperations.col2;
                            output[CardOperations.index] = grid[n2 * size + n3];
                            output[CardOperations.index + 1] = grid[n4 * size + n5];
                        } else if (CardOperations.row1 == CardOperations.row2) {
                            CardOperations.col1 = (CardOperations.col1 + size - 1) % size;
                            CardOperations.col2 = (CardOperations.col2 + size - 1) % size;
                            int n6 = CardOperations.row1;
                            int n7 = CardOperations.col1;
                            int n8 = CardOperations.row2;
                            int n9 = CardOperations.col2;
                            output[CardOperations.index] = grid[n6 * size + n7];
                            output[CardOperations.index + 1] = grid[n8 * size + n9];
                        } else {
                            int n10 = CardOperations.row1;
                            int n11 = CardOperations.col2;
                            int n12 = CardOperations.row2;
                            int n13 = CardOperations.col1;
                            output[CardOperations.index] = grid[n10 * size + n11];
                            output[CardOperations.index + 1] = grid[n12 * size + n13];
                        }
                    }
                    CardOperations.index += 2;
                }
            }
            // Applied after the pair step to every output char, including an odd trailing one.
            for (int k = 0; k < n; k++) {
                output[k] ^= 0x359a;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * 初始化表
     */
    static void initTables() {
        // Sets the grid and its side length that unscramble reads. It runs from the static block
        // before any decoding happens.
        table = new char[]{};
        modulus = (char)6;
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    private static char[] table;
    private static char modulus;
}
