/*
 * Holds everything needed to reach one origin server: a URL built from host, port and a scheme
 * picked by whether an SSL socket factory is given, plus DNS, socket factory, authenticator,
 * protocol and connection-spec lists, proxy settings and TLS helpers. The constructor checks the
 * required arguments, and the getters hand the fields back. equals and hashCode both cover every
 * field except socketFactory, and treat proxy, sslSocketFactory, hostnameVerifier and
 * certificatePinner as nullable. Most methods also step shared static counters modulo 128. Private
 * helpers rebuild strings by calling methods found through MethodLookup, and hashCode runs a
 * reflective check before it combines the field hashes.
 */
package com.squareup.okhttp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.squareup.okhttp.internal.Util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.reflect.CharPermuter;
import app.reflect.IntPair;
import reflect.MethodLookup;

/** A specification for a connection to an origin server. For simple connections, this is the
 * server's hostname and port. If an explicit proxy is requested (or {@linkplain Proxy#NO_PROXY no
 * proxy} is explicitly requested), this also includes that proxy information. For secure
 * connections the address also includes the SSL socket factory, hostname verifier, and certificate
 * pinner.
 */
public final class Address {
  /**
   * Set true by initStatics; decodeWithTable reads it only after useSecondKey, so with both flags
   * true it never picks the charIndices path.
   */
  private static boolean useFirstKey;
  /**
   * Passed through a resolved method in decodeWithTable; the returned int is subtracted from every
   * table character.
   */
  private static int intKey;
  /**
   * Set true by initStatics and tested first in decodeWithTable, so the byteIndices path is the
   * one taken and the other index arrays may be null.
   */
  private static boolean useSecondKey;
  /**
   * Source table for decodeWithTable; each entry is first mapped through a resolved method into a
   * fresh array, so this array itself is never rewritten.
   */
  private static char[] charTable;
  /**
   * Step table for decodeToString; it is final and non-null, so that method's null branch never
   * runs.
   */
  private static final byte[] emptyBytes = {};
  private static final int keyOffset;
  // Rolling counters that drive the opaque branch predicates below.
  private static int flowStateA;
  private static int flowStateB;
  /**
   * Step table for decodeBytes, which adds each entry plus 3 to the running byte value.
   */
  private static final byte[] keyBytes;
  private static final int keyMask;
  /**
   * Used only in the static initializer, seeded from initStateSeed.
   */
  private static int initState;
  private static int initStateSeed;
  /**
   * Counters stepped and reduced modulo 128 by the constructor, the getters, equals and hashCode;
   * their values never reach any returned field or result.
   */
  private static int flowStateC;
  private static int flowStateD;
  /**
   * Assigned after initStatics runs; decodeChars XORs it with a constant for the permutation and
   * also passes it raw to the per-character method.
   */
  private static long longKey;
  /**
   * Built once in the constructor; getUriHost and getUriPort read host and port back from it
   * instead of keeping them separately.
   */
  final HttpUrl url;
  final Dns dns;
  final SocketFactory socketFactory;
  final Authenticator authenticator;
  /**
   * Set through Util.immutableList in the constructor; compared and hashed as a whole list.
   */
  final List<Protocol> protocols;
  final List<ConnectionSpec> connectionSpecs;
  final ProxySelector proxySelector;
  /**
   * May be null; equals compares it with Util.equal and hashCode counts null as 0.
   */
  final Proxy proxy;
  /**
   * May be null, and a null value makes the constructor choose the "http" scheme.
   */
  final SSLSocketFactory sslSocketFactory;
  final HostnameVerifier hostnameVerifier;
  final CertificatePinner certificatePinner;

  static {
    // The counters are set before initStatics and longKey after it, so nothing that reads longKey
    // may run inside initStatics.
    keyOffset = 20;
    flowStateA = 0;
    flowStateB = 1;
    keyBytes = new byte[]{};
    keyMask = 63;
    initState = 0;
    initStateSeed = 1;
    flowStateC = 0;
    flowStateD = 1;
    // Must run before any decode helper is used, because it fills charTable, intKey and both
    // branch flags.
    initStatics();
    longKey = -7044568476336393190L;
    // With initStateSeed at 1, next is 104, so initState becomes 104 % 128 = 104; 104 is even, so
    // the branch below is not entered.
    int next = initStateSeed + 103;
    initState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  // Decodes an encoded string using reflectively resolved helpers; the result goes to result[0].
  private static void decodeChars(int offset, char[] encoded, Object[] result) {
    // Everything sits in one try so any Throwable, checked or not, leaves through sneakyThrow
    // unchanged and undeclared.
    try {
      int zero = 2 % 2;
      CharPermuter permuter = new CharPermuter();
      // The permuted array's first four characters act as a rolling key, and the text itself
      // begins at index 4.
      char[] chars = CharPermuter.permute(Address.longKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      permuter.index = 4;
      // The loop body never increments permuter.index; it moves forward only through the second
      // reflective call below.
      while (permuter.index < chars.length) {
        int next = flowStateA + 27;
        flowStateB = next % 128;
        int parity = next % 2;
        permuter.offset = permuter.index - 4;
        int position = permuter.index;
        // Each position i is XORed with key character i % 4, so i = 6 uses chars[2]; indices 0 to
        // 3 are never overwritten, so the key stays intact for every position.
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long permuterOffset = permuter.offset;
        long key = Address.longKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = permuterOffset;
          args[0] = mixed;
          // When getCached yields null, the method is looked up through resolve with the given
          // arguments and parameter types instead.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            int first = View.getDefaultSize(0, 0) + 106;
            int second = ExpandableListView.getPackedPositionChild(0L) + 7;
            char c = (char) (53784 - TextUtils.lastIndexOf("", '0', 0));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.resolve(first, second, c, 1294041955, false, decodeToString(b, b1, (byte) b1),
                new Class[]{long.class, long.class, long.class});
          }
          // Invoked with a null receiver, so the resolved method must be static; its result is
          // unboxed as a Character.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps thrown exceptions, so the cause is rethrown when present to surface
          // the original failure.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Written back in place, so the returned string reflects every decoded position.
        chars[position] = decoded;
        try {
          // Passes the permuter as both arguments; this call's side effects are what advance
          // permuter.index and end the loop.
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            int first = View.resolveSizeAndState(0, 0, 0) + 60;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            method = MethodLookup.resolve(first,
                7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                (char) (43249 - Drawable.resolveOpacity(0, 0)), -780494246, false, "",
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
      // Drops the four key characters so only the decoded text is returned.
      String decodedString = new String(chars, 4, chars.length - 4);
      int next = flowStateB + 99;
      flowStateA = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
      // The result goes out through the array because the method returns void.
      result[0] = decodedString;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds the URL first and checks the required arguments afterwards, so a null argument is
   * reported only after the URL builder has accepted host and port.
   */
  public Address(String uriHost, int uriPort, Dns dns, SocketFactory socketFactory,
      SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier,
      CertificatePinner certificatePinner, Authenticator authenticator, Proxy proxy,
      List<Protocol> protocols, List<ConnectionSpec> connectionSpecs, ProxySelector proxySelector) {
    HttpUrl.Builder builder = new HttpUrl.Builder();
    String scheme;
    // A non-null SSL socket factory takes this branch and gets a scheme rebuilt by decodeChars
    // rather than the literal used for plain connections.
    if (sslSocketFactory != null) {
      int deadChar = KeyEvent.getDeadChar(0, 0);
      char[] encoded = {};
      Object[] decoded = new Object[1];
      decodeChars(deadChar, encoded, decoded);
      // Interned so equal scheme strings share one instance.
      scheme = ((String) decoded[0]).intern();
      // Counter stepping here has no effect on the scheme or any field.
      int next = flowStateC + 69;
      flowStateD = next % 128;
      int parity = next % 2;
      int zero = 2 % 2;
    } else {
      int next = flowStateD + 29;
      flowStateC = next % 128;
      int parity = next % 2;
      int zero = 2 % 2;
      scheme = "http";
    }
    // The scheme has to be settled before this line, because the URL is built once and never
    // rebuilt.
    this.url = builder.scheme(scheme).host(uriHost).port(uriPort).build();

    // Required arguments are checked in this order, and the first null one throws an
    // IllegalArgumentException naming it.
    if (dns == null) throw new IllegalArgumentException("dns == null");
    this.dns = dns;

    if (socketFactory == null) throw new IllegalArgumentException("socketFactory == null");
    // The counter updates mixed into these checks read flowStateC only once and never touch the
    // stored fields.
    int state = flowStateC;
    int next = state + 75;
    flowStateD = next % 128;
    int socketParity = next % 2;
    this.socketFactory = socketFactory;

    if (authenticator == null) throw new IllegalArgumentException("authenticator == null");
    state += 95;
    flowStateD = state % 128;
    int authParity = state % 2;
    this.authenticator = authenticator;

    if (protocols == null) throw new IllegalArgumentException("protocols == null");
    // Stored through Util.immutableList, so the address holds that result rather than the caller's
    // list reference.
    this.protocols = Util.immutableList(protocols);

    if (connectionSpecs == null) throw new IllegalArgumentException("connectionSpecs == null");
    int specsNext = flowStateC + 51;
    flowStateD = specsNext % 128;
    int specsParity = specsNext % 2;
    this.connectionSpecs = Util.immutableList(connectionSpecs);

    // proxySelector is the last required argument; the four below accept null unchecked.
    if (proxySelector == null) throw new IllegalArgumentException("proxySelector == null");
    this.proxySelector = proxySelector;

    // A null proxy, SSL factory, verifier or pinner is kept as null, and equals and hashCode
    // handle that case.
    this.proxy = proxy;
    this.sslSocketFactory = sslSocketFactory;
    this.hostnameVerifier = hostnameVerifier;
    this.certificatePinner = certificatePinner;
    int finalNext = flowStateD + 109;
    flowStateC = finalNext % 128;
    int finalParity = finalNext % 2;
  }

  /**
   * Returns the URL built in the constructor; the counter arithmetic around it never changes the
   * value returned.
   */
  public final HttpUrl url() {
    int zero = 2 % 2;
    int next = flowStateC + 121;
    flowStateD = next % 128;
    int parity = next % 2;
    HttpUrl url = this.url;
    if (parity == 0) {
      int trap = 28 / 0;
    }
    return url;
  }

  @Deprecated
  public final String getUriHost() {
    int zero = 2 % 2;
    int next = flowStateD + 113;
    flowStateC = next % 128;
    int parity = next % 2;
    String host = url.host();
    int after = flowStateC + 85;
    flowStateD = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return host;
  }

  @Deprecated
  public final int getUriPort() {
    int zero = 2 % 2;
    int next = flowStateD + 121;
    flowStateC = next % 128;
    int parity = next % 2;
    int port = url.port();
    int after = flowStateC + 55;
    flowStateD = after % 128;
    int afterParity = after % 2;
    return port;
  }

  /**
   * Both counter updates come from one snapshot of flowStateD, and the second write to flowStateC
   * overwrites the first.
   */
  public final Dns getDns() {
    int zero = 2 % 2;
    int state = Address.flowStateD;
    int next = state + 5;
    flowStateC = next % 128;
    int parity = next % 2;
    Dns dns = this.dns;
    int after = state + 51;
    flowStateC = after % 128;
    int afterParity = after % 2;
    return dns;
  }

  /**
   * Returns the socket factory, which equals and hashCode leave out of comparison.
   */
  public final SocketFactory getSocketFactory() {
    int zero = 2 % 2;
    int next = flowStateD + 61;
    flowStateC = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return socketFactory;
  }

  /**
   * Returns the authenticator checked non-null in the constructor.
   */
  public final Authenticator getAuthenticator() {
    int zero = 2 % 2;
    int state = Address.flowStateD;
    int next = state + 73;
    flowStateC = next % 128;
    int parity = next % 2;
    Authenticator authenticator = this.authenticator;
    int after = state + 97;
    flowStateC = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return authenticator;
  }

  // Decodes a string by looking indices up in the character table; the result goes to result[0].
  private static void decodeWithTable(byte[] byteIndices, int[] intIndices, int offset, char[] charIndices,
      Object[] result) {
    // All reflective steps run inside the labelled block decode; a failure breaks out with failure
    // set and is rethrown below, unwrapped when it has a cause.
    try {
      int zero = 2 % 2;
      IntPair pair = new IntPair();
      char[] table = Address.charTable;
      Throwable failure;
      decode: {
        // A null charTable skips the mapping and the raw table is indexed directly; otherwise
        // every entry goes through the resolved int-to-char method.
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          int i = 0;
          while (i < length) {
            int next = flowStateA + 5;
            flowStateB = next % 128;
            if (next % 2 == 0) {
              char c = table[i];
              char decoded;
              try {
                Object[] args = {(int) c};
                Object method = MethodLookup.getCached(884647761);
                if (method == null) {
                  int first = 47 - TextUtils.indexOf("", '0', 0, 0);
                  int second = TextUtils.lastIndexOf("", '0', 0) + 7;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  method = MethodLookup.resolve(first, second,
                      (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                      -1965636913, false, "", new Class[]{int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              mapped[i] = decoded;
              i /= 0;
              continue;
            }
            // Usual path: map one table entry and advance i by one.
            char c = table[i];
            char decoded;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.getCached(884647761);
              if (method == null) {
                int first = TextUtils.indexOf("", '0') + 49;
                int second = View.resolveSizeAndState(0, 0, 0) + 6;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                method = MethodLookup.resolve(first, second,
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    -1965636913, false, "", new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[i] = decoded;
            i++;
          }
          // Only the local copy is replaced; charTable keeps its original contents for the next
          // call.
          table = mapped;
        }
        // The key is computed once per call and subtracted from every output character.
        int key = intKey;
        int keyValue;
        try {
          Object[] args = {key};
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            int first = 534 - TextUtils.lastIndexOf("", '0', 0);
            int second = KeyEvent.keyCodeFromString("") + 3;
            char c = (char) TextUtils.indexOf("", "", 0);
            byte b = (byte) 0;
            method = MethodLookup.resolve(first, second, c, 1592218633, false, decodeToString(b, (byte) (b | 0x2d), b),
                new Class[]{int.class});
          }
          keyValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        // Branch order is useSecondKey, then useFirstKey, then intIndices; hashCode passes null
        // for the other two arrays, which works only because this first branch is taken.
        if (useSecondKey) {
          pair.length = byteIndices.length;
          char[] decoded = new char[pair.length];
          pair.index = 0;
          while (pair.index < pair.length) {
            // Indices are read in reverse: output slot k uses byteIndices[length - 1 - k] +
            // offset, so with length 3 slot 0 reads byteIndices[2].
            decoded[pair.index] = (char) (table[byteIndices[pair.length - 1
                - pair.index] + offset] - keyValue);
            try {
              // Passes the pair twice; as in decodeChars, this call is what advances pair.index,
              // since the loop body does not.
              Object[] args = {pair, pair};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int first = 297 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int second = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                char c = (char) Color.argb(0, 0, 0, 0);
                byte b = (byte) 0;
                method = MethodLookup.resolve(first, second, c, 2069550276, false, decodeToString(b, (byte) (b | 0x31), b),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        if (useFirstKey) {
          pair.length = charIndices.length;
          char[] decoded = new char[pair.length];
          pair.index = 0;
          while (pair.index < pair.length) {
            // Unlike the byte path, this path subtracts offset from the index instead of adding
            // it.
            decoded[pair.index] = (char) (table[charIndices[pair.length - 1
                - pair.index] - offset] - keyValue);
            try {
              Object[] args = {pair, pair};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int first = 297 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int second = View.resolveSizeAndState(0, 0, 0) + 6;
                float complexToFloat = TypedValue.complexToFloat(0);
                char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte b = (byte) 0;
                method = MethodLookup.resolve(first, second, c, 2069550276, false, decodeToString(b, (byte) (b | 0x31), b),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // Fallback path over intIndices, which increments pair.index itself instead of relying on
        // a reflective call.
        pair.length = intIndices.length;
        char[] decoded = new char[pair.length];
        pair.index = 0;
        while (pair.index < pair.length) {
          int next = flowStateA + 75;
          flowStateB = next % 128;
          int parity = next % 2;
          decoded[pair.index] = (char) (table[intIndices[pair.length - 1
              - pair.index] - offset] - keyValue);
          pair.index++;
        }
        result[0] = new String(decoded);
        return;
      }
      // Reached only through break decode, so failure is always assigned here.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final List<Protocol> getProtocols() {
    int zero = 2 % 2;
    int next = flowStateD + 53;
    int state = flowStateC = next % 128;
    int parity = next % 2;
    List<Protocol> protocols = this.protocols;
    int after = state + 109;
    flowStateD = after % 128;
    if (after % 2 == 0) {
      int trap = 21 / 0;
    }
    return protocols;
  }

  public final List<ConnectionSpec> getConnectionSpecs() {
    int zero = 2 % 2;
    int next = flowStateC + 45;
    int state = flowStateD = next % 128;
    int parity = next % 2;
    List<ConnectionSpec> connectionSpecs = this.connectionSpecs;
    int after = state + 87;
    flowStateC = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return connectionSpecs;
  }

  public final ProxySelector getProxySelector() {
    int zero = 2 % 2;
    int state = flowStateC;
    int next = state + 39;
    flowStateD = next % 128;
    int parity = next % 2;
    ProxySelector proxySelector = this.proxySelector;
    int after = state + 11;
    flowStateD = after % 128;
    int afterParity = after % 2;
    return proxySelector;
  }

  public final Proxy getProxy() {
    int zero = 2 % 2;
    int next = flowStateC + 75;
    int state = flowStateD = next % 128;
    int parity = next % 2;
    Proxy proxy = this.proxy;
    int after = state + 51;
    flowStateC = after % 128;
    if (after % 2 != 0) {
      int trap = 32 / 0;
    }
    return proxy;
  }

  public final SSLSocketFactory getSslSocketFactory() {
    int zero = 2 % 2;
    int next = flowStateD + 75;
    flowStateC = next % 128;
    int parity = next % 2;
    SSLSocketFactory sslSocketFactory = this.sslSocketFactory;
    if (parity != 0) {
      int trap = 87 / 0;
    }
    return sslSocketFactory;
  }

  public final HostnameVerifier getHostnameVerifier() {
    int zero = 2 % 2;
    int next = flowStateD + 15;
    flowStateC = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return hostnameVerifier;
  }

  public final CertificatePinner getCertificatePinner() {
    int zero = 2 % 2;
    int next = flowStateD + 29;
    int state = flowStateC = next % 128;
    int parity = next % 2;
    CertificatePinner certificatePinner = this.certificatePinner;
    int after = state + 121;
    flowStateD = after % 128;
    int afterParity = after % 2;
    return certificatePinner;
  }

  @Override public final boolean equals(Object other) {
    int zero = 2 % 2;
    if (other instanceof Address) {
      int next = flowStateD + 15;
      flowStateC = next % 128;
      Address that;
      if (next % 2 != 0) {
        that = (Address) other;
        boolean urlEquals = url.equals(that.url);
        int trap = 66 / 0;
        if (!urlEquals) {
          return false;
        }
      } else {
        that = (Address) other;
        if (!url.equals(that.url)) {
          return false;
        }
      }
      if (dns.equals(that.dns)) {
        int dnsNext = flowStateC + 59;
        flowStateD = dnsNext % 128;
        int dnsParity = dnsNext % 2;
        if (authenticator.equals(that.authenticator) && protocols.equals(that.protocols)
            && connectionSpecs.equals(that.connectionSpecs)
            && proxySelector.equals(that.proxySelector)) {
          int proxyNext = flowStateC + 89;
          flowStateD = proxyNext % 128;
          if (proxyNext % 2 == 0) {
            Util.equal(proxy, that.proxy);
            throw null;
          }
          if (Util.equal(proxy, that.proxy)) {
            int sslNext = flowStateD + 11;
            flowStateC = sslNext % 128;
            int sslParity = sslNext % 2;
            if (Util.equal(sslSocketFactory, that.sslSocketFactory)
                && Util.equal(hostnameVerifier, that.hostnameVerifier)) {
              int pinnerNext = flowStateC + 33;
              flowStateD = pinnerNext % 128;
              int pinnerParity = pinnerNext % 2;
              if (Util.equal(certificatePinner, that.certificatePinner)) {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  // Besides the hash, runs an integrity check through reflectively resolved helpers.
  @Override public final int hashCode() {
    try {
      int zero = 2 % 2;
      int urlHash = url.hashCode();
      int dnsHash = dns.hashCode();
      // The expected hash is read from a static int field found through MethodLookup, hence
      // getInt(null).
      Object expectedField = MethodLookup.getCached(1540138974);
      int expected = ((Field) (expectedField == null
          ? MethodLookup.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 6,
          6 - Gravity.getAbsoluteGravity(0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16), -442449344, false,
          "ArtificialStackFrames", null) : expectedField)).getInt(null);
      // Class and method names are rebuilt by decodeWithTable from empty byte index arrays, so
      // their content comes from the offset and the table alone.
      byte[] classIndices = {};
      int classOffset = 127 - View.combineMeasuredStates(0, 0);
      Object[] className = new Object[1];
      decodeWithTable(classIndices, null, classOffset, null, className);
      Class<?> lookupClass = Class.forName((String) className[0]);
      byte[] methodIndices = {};
      int methodOffset = TextUtils.getCapsMode("", 0, 0) + 127;
      Object[] methodName = new Object[1];
      decodeWithTable(methodIndices, null, methodOffset, null, methodName);
      // Clearing the low ten bits rounds down to a multiple of 1024: 0x12345 becomes 0x12000,
      // because the cleared 0x345 is 837.
      long value = ((Long) lookupClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue() & ~0x3ffL;
      // The identity hash makes mixed differ between instances, so the second hashing round
      // depends on this object.
      int identityHash = System.identityHashCode(this);
      long allOnes = -1;
      long masked = allOnes ^ 0x379a88a7962dba3bL;
      long identity = identityHash;
      long mixed = 236 * 4006665071859972667L + 471 * -3375076646703553522L
          + -235 * ((masked | identity ^ allOnes) ^ allOnes | 0xd12951abf784a40eL)
          + -470 * ((masked | identity) ^ allOnes | 0xd12951abf784a40eL)
          + 235
          * (allOnes ^ (masked | 0xd12951abf784a40eL | identity)
          | (allOnes ^ 0xd12951abf784a40eL | 0x379a88a7962dba3bL) ^ allOnes);
      // Each failed attempt lowers value by 1024, one step of the rounding above, and the tenth
      // failure switches to the else branch.
      int attempt = 0;
      while (true) {
        int fallback;
        if (attempt != 10) {
          Object seedField = MethodLookup.getCached(835721150);
          if (seedField == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            seedField = MethodLookup.resolve((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                - 1, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                (char) TextUtils.getTrimmedLength(""), -1883475424, false, "ArtificialStackFrames",
                null);
          }
          // The hash starts from a seed read from another static int field.
          int hash = ((Field) seedField).getInt(null);
          long current = value;
          int round = 0;
          while (true) {
            int shift = 0;
            // shift counts bits, so the loop takes the low eight bits of current shifted right by
            // 0 through 7 positions, not eight separate bytes.
            while (shift != 8) {
              int next = flowStateD + 57;
              flowStateC = next % 128;
              if (next % 2 != 0) {
                hash = (((int) (current >>> shift) & 0x2e1c) >> (hash >>> 79) >>> (hash << 87)) % hash;
                shift += 42;
                continue;
              }
              // The sdbm recurrence: hash = bits + (hash << 6) + (hash << 16) - hash.
              hash = ((int) (current >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
              shift++;
            }
            // Two rounds run, the first over value and the second over mixed, then the result is
            // compared with expected.
            if (round != 0) {
              break;
            }
            round++;
            current = mixed;
          }
          if (hash != expected) {
            value -= 1024L;
            attempt++;
            continue;
          }
          // A match leaves fallback at 0 and ends the search.
          fallback = 0;
        } else {
          // Reached after ten mismatches: rebuilds another class and method name and calls that
          // method with this object to get an int.
          byte[] checkClassIndices = {};
          int checkClassOffset = KeyEvent.getDeadChar(0, 0) + 127;
          Object[] checkClassName = new Object[1];
          decodeWithTable(checkClassIndices, null, checkClassOffset, null, checkClassName);
          Class<?> checkClass = Class.forName((String) checkClassName[0]);
          byte[] checkMethodIndices = {};
          int checkMethodOffset = 127 - KeyEvent.normalizeMetaState(0);
          Object[] checkMethodName = new Object[1];
          decodeWithTable(checkMethodIndices, null, checkMethodOffset, null, checkMethodName);
          int checkValue = ((Integer) checkClass.getMethod((String) checkMethodName[0], Object.class)
              .invoke(null, this)).intValue();
          Object[] report;
          try {
            Object[] args = new Object[3];
            args[2] = -412548298;
            args[1] = 0;
            args[0] = checkValue;
            Object method = MethodLookup.getCached(657497009);
            if (method == null) {
              int first = View.MeasureSpec.getMode(0) + 154;
              int second = 6 - View.MeasureSpec.getMode(0);
              char c = (char) (62043 - (ViewConfiguration.getWindowTouchSlop() >> 8));
              byte b = (byte) keyBytes[14];
              byte b1 = (byte) b;
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) b1, name);
              method = MethodLookup.resolve(first, second, c, -1721958865, false, (String) name[0],
                  new Class[]{int.class, int.class, int.class});
            }
            // The resolved method returns an Object array, whose slots 0 and 3 each hold int
            // arrays and slot 1 a String array.
            report = (Object[]) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int[] expectedValues = (int[]) report[3];
          fallback = 0;
          int expectedValue = expectedValues[0];
          int actualValue = ((int[]) report[0])[0];
          // Only a mismatch between the first values of report[0] and report[3] enters this
          // branch, which first copies the report[1] entries into names.
          if (actualValue != expectedValue) {
            List<String> names = new ArrayList<>();
            String[] entries = (String[]) report[1];
            if (entries != null) {
              for (int i = 0; i < entries.length; i++) {
                int next = flowStateD + 39;
                flowStateC = next % 128;
                int parity = next % 2;
                names.add(entries[i]);
              }
            }
            int[] values = new int[actualValue];
            int lastIndex = actualValue - 1;
            values[lastIndex] = 1;
            Toast.makeText(null, values[actualValue * lastIndex % 2 - 1], 1).show();
          }
        }
        // Both paths reach here with fallback at 0, and the remaining fields are hashed in the
        // same order that equals compares them.
        int authenticatorHash = authenticator.hashCode();
        int protocolsHash = protocols.hashCode();
        int connectionSpecsHash = connectionSpecs.hashCode();
        int proxySelectorHash = proxySelector.hashCode();
        Proxy proxy = this.proxy;
        // Nullable fields contribute 0 when null, matching equals, where Util.equal treats two
        // nulls as equal.
        int proxyHash = proxy != null ? proxy.hashCode() : 0;
        SSLSocketFactory sslSocketFactory = this.sslSocketFactory;
        int sslSocketFactoryHash = sslSocketFactory != null ? sslSocketFactory.hashCode() : 0;
        HostnameVerifier hostnameVerifier = this.hostnameVerifier;
        int hostnameVerifierHash;
        if (hostnameVerifier != null) {
          int next = flowStateD + 47;
          flowStateC = next % 128;
          if (next % 2 != 0) {
            hostnameVerifier.hashCode();
            ((Object) null).hashCode();
            throw null;
          }
          hostnameVerifierHash = hostnameVerifier.hashCode();
        } else {
          hostnameVerifierHash = 0;
        }
        CertificatePinner certificatePinner = this.certificatePinner;
        // A null pinner contributes fallback, which is 0 on both paths.
        int certificatePinnerHash = certificatePinner != null ? certificatePinner.hashCode() : fallback;
        // Adding 527, which is 17 * 31, makes this the usual chain seeded with 17; int overflow
        // simply wraps.
        urlHash += 527;
        return ((((((((urlHash * 31 + dnsHash) * 31 + authenticatorHash) * 31 + protocolsHash) * 31
            + connectionSpecsHash) * 31 + proxySelectorHash) * 31 + proxyHash) * 31 + sslSocketFactoryHash) * 31
            + hostnameVerifierHash) * 31 + certificatePinnerHash;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Called from the static initializer before longKey is assigned; setting both flags true fixes
   * which path decodeWithTable takes.
   */
  static void initStatics() {
    charTable = new char[]{};
    intKey = 2083946291;
    useFirstKey = true;
    useSecondKey = true;
  }

  /**
   * Produces 1 - 2 * count bytes: the first is start + 67, and each later byte adds the next
   * emptyBytes entry from position 4 - 2 * index. The String(byte[], int) constructor uses 0 as
   * the high byte of every character.
   */
  private static String decodeToString(int index, byte start, short count) {
    int position = 4 - index * 2;
    byte[] table = emptyBytes;
    int value = start + 67;
    int doubled = count * 2;
    byte[] data = new byte[1 - doubled];
    int last = 0 - doubled;
    int length;
    if (table == null) {
      length = 0;
      value += last;
      position++;
    } else {
      length = 0;
    }
    while (true) {
      data[length] = (byte) value;
      // data has exactly last + 1 slots, so the loop fills it completely before returning; count 0
      // gives a single byte.
      if (length == last) {
        return new String(data, 0);
      }
      length++;
      value += table[position];
      position++;
    }
  }

  /**
   * Builds 21 - 2 * lengthKey bytes starting from startKey * 4 + 97, adding keyBytes[position] + 3
   * for each later byte.
   */
  private static void decodeBytes(short lengthKey, short positionKey, short startKey, Object[] buffer) {
    int position = 3 - positionKey * 4;
    int doubled = lengthKey * 2;
    byte[] table = keyBytes;
    int value = startKey * 4 + 97;
    byte[] data = new byte[21 - doubled];
    int last = 20 - doubled;
    int length;
    if (table == null) {
      value = position + value + 3;
      length = 0;
    } else {
      length = 0;
    }
    while (true) {
      // position is incremented before use, so the first table index read is 4 - 4 * positionKey.
      position++;
      data[length] = (byte) value;
      // The loop stops once index last is written; last is one less than the array length, so
      // every slot is filled.
      if (length == last) {
        buffer[0] = new String(data, 0);
        return;
      }
      length++;
      value = value + table[position] + 3;
    }
  }

  /**
   * Generic erasure makes the cast a no-op, so the throwable is rethrown as-is without a throws
   * clause; the return type lets callers write throw sneakyThrow(t) to end the path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
