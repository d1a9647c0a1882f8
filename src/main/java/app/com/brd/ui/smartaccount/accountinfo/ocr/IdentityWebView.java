/*
 * A WebView for an identity page: it turns on JavaScript, registers a JavaScriptInterface whose
 * messages reach the caller's consumer, and keeps navigation to the identity page's own host
 * inside the view while passing links to any other host to an outside app. The WebViewClient
 * tracks two flags, redirect and loadingFinished, through the static read and update helpers so
 * that a navigation starting before the previous page has finished is not reported as a completed
 * load. The OnPageLoadedListener is one-shot: it is told once of success or failure and then
 * cleared, so it must be set before the final page finishes to hear anything.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * The redirect and loadingFinished flags are written only from WebViewClient callbacks, which the
 * WebView delivers on its UI thread.
 */
public class IdentityWebView extends WebView {
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 250;
    private static int stepCounterA = 0;
    private static int stepCounterB = 1;
    private boolean redirect = false;
    private boolean loadingFinished = false;
    private OnPageLoadedListener onPageLoadedListener;
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int seedValue = -1215772593;

    public IdentityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IdentityWebView(Context context) {
        this(context, null);
    }

    public IdentityWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void loadIdentityUrl(String url, Consumer<String> consumer,
                                OnShowFileChooserListener onShowFileChooserListener) {
        // Lets media on the identity page start playing without the user tapping first.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        loadUrl(url);
        // Attach the JavaScript bridge so page scripts can call into Java
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(this, consumer);
        // The bridge's JavaScript name is built by decodeString into interfaceName[0]; for
        // platform values below 65536 each shifted ViewConfiguration term is 0, so the arguments
        // are 200, 7 and 5.
        Object[] interfaceName = new Object[1];
        decodeString(200 + (ViewConfiguration.getLongPressTimeout() >> 16), new char[]{}, 7 - (ViewConfiguration.getFadingEdgeLength() >> 16), 5 + (ViewConfiguration.getKeyRepeatDelay() >> 16), false, interfaceName);
        // intern() hands the WebView one shared String instance for the name; page scripts reach
        // the bridge under this name.
        addJavascriptInterface(javaScriptInterface, ((String) interfaceName[0]).intern());
        getSettings().setJavaScriptEnabled(true);
        // Taken once from the first URL; a URL without a host gives null, and TextUtils.equals
        // below then matches only other hostless URLs.
        String identityHost = Uri.parse(url).getHost();
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only pages of the identity page's host open in this view, where the JavaScript bridge is
                if (!TextUtils.equals(Uri.parse(url).getHost(), identityHost)) {
                    // Returning true after starting the ACTION_VIEW intent stops this WebView from
                    // loading the foreign page, so the bridge is never exposed to it.
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // If a new URL arrives before the current page finished, this navigation is a
                // redirect, and the next onPageFinished must not count as the final load.
                if (!readLoadingFinished(IdentityWebView.this)) {
                    updateRedirect(IdentityWebView.this, true);
                }
                // The view loads the URL itself and returns true, so every navigation passes
                // through this flag bookkeeping.
                updateLoadingFinished(IdentityWebView.this, false);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start clears loadingFinished, so only a finish after the last start
                // can report success.
                updateLoadingFinished(IdentityWebView.this, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Trace: with redirect true, loadingFinished stays false and the else branch
                // clears redirect, so the finish of the page redirected to reports; with redirect
                // false, loadingFinished becomes true and the listener fires.
                if (!readRedirect(IdentityWebView.this)) {
                    updateLoadingFinished(IdentityWebView.this, true);
                }

                if (readLoadingFinished(IdentityWebView.this) && !readRedirect(IdentityWebView.this)) {
                    if (readOnPageLoadedListener(IdentityWebView.this) != null) {
                        readOnPageLoadedListener(IdentityWebView.this).onPageLoaded();
                        // Cleared after the call so later page loads in this view do not report
                        // again.
                        updateOnPageLoadedListener(IdentityWebView.this, null);
                    }
                } else {
                    updateRedirect(IdentityWebView.this, false);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload is also called for failing sub-resources, so any failed request
                // ends the wait with onPageLoadingFailed and clears the listener, and a later
                // finish no longer calls onPageLoaded.
                if (readOnPageLoadedListener(IdentityWebView.this) != null) {
                    readOnPageLoadedListener(IdentityWebView.this).onPageLoadingFailed();
                    updateOnPageLoadedListener(IdentityWebView.this, null);
                }
            }
        });

        ValueCallback<List> callback = list -> {
            sequenceB = (sequenceA + 117) % 128;
            if ((sequenceA + 117) % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
        };
        // Here we're attaching WebChromeClient class used to interact with the web page.
        setWebChromeClient(new WebChromeClientCustomPoster(getContext(), onShowFileChooserListener));
        sequenceA = (sequenceB + 97) % 128;
        int parity = (sequenceB + 97) % 2;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int k, char[] buffer, int keyIndex, int rotationKey, boolean isRotated, Object[] result) {
        // Pass one fills chars in order: each buffer entry plus k is sent with seedValue to a
        // method found through MethodLookup, and the char it returns is stored; a second looked-up
        // method receives state twice, and this loop never increments state.index itself.
        try {
            IntTriple state = new IntTriple();
            char[] chars = new char[keyIndex];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                if (state.index >= keyIndex) {
                    // Rotates left by rotationKey: with keyIndex 7 and rotationKey 5, chars[0..4]
                    // move to positions 2..6 and chars[5..6] to positions 0..1.
                    if (rotationKey > 0) {
                        int step = stepCounterB + 111;
                        stepCounterA = step % 128;
                        state.shift = rotationKey;
                        char[] copy = new char[keyIndex];
                        System.arraycopy(chars, 0, copy, 0, keyIndex);
                        System.arraycopy(copy, 0, chars, keyIndex - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, keyIndex - state.shift);
                    }
                    // When set, the rotated chars are written out in reverse order, and the same
                    // index-handling method is invoked after each one.
                    if (isRotated) {
                        char[] reversed = new char[keyIndex];
                        state.index = 0;
                        while (state.index < keyIndex) {
                            int step = stepCounterB + 5;
                            stepCounterA = step % 128;
                            reversed[state.index] = chars[keyIndex - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // getCached returns null until the method has been resolved, and
                                // only then is lookupOrCreate called with the computed arguments.
                                Object method = MethodLookup.getCached(-490233314);
                                if (method == null) {
                                    int offset = TextUtils.getOffsetBefore("", 0) + 508;
                                    int length = 3 - View.MeasureSpec.getSize(0);
                                    char tag = (char) (22441 - Color.red(0));
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = MethodLookup.lookupOrCreate(offset, length, tag, 1554761600, false,
                                            buildName(start, count, (byte) (count + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    String decoded = new String(chars);
                    int step = stepCounterA + 47;
                    stepCounterB = step % 128;
                    result[0] = decoded;
                    return;
                }
                int step = stepCounterA + 43;
                stepCounterB = step % 128;
                state.value = buffer[state.index];
                chars[state.index] = (char) (k + state.value);
                int position = state.index;
                char current = chars[position];
                int seed = seedValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int offset = 449 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int length = 6 - TextUtils.getTrimmedLength("");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char tag = (char) (59490
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        method = MethodLookup.lookupOrCreate(offset, length, tag, -1656254702, false, buildName(start, count, (byte) count),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                chars[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 507;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char tag = (char) (22440
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        method = MethodLookup.lookupOrCreate(offset, length, tag, 1554761600, false, buildName(start, count, (byte) (count + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so its cause is thrown in preference, leaving callers the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets the checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the one-shot listener; it must be set before the final page finishes, or that load is
     * not reported.
     */
    public void setOnPageLoadedListener(OnPageLoadedListener l) {
        int step = sequenceA + 49;
        sequenceB = step % 128;
        int parity = step % 2;
        onPageLoadedListener = l;
        if (parity == 0) {
            int unused = 15 / 0;
        }
    }

    /**
     * Writes the redirect flag for the anonymous WebViewClient, which goes through these helpers
     * rather than the field.
     */
    static void updateRedirect(IdentityWebView view, boolean redirect) {
        int step = sequenceA + 79;
        sequenceB = step % 128;
        int parity = step % 2;
        view.redirect = redirect;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Called with null once a load result has been reported, so the listener is told no more than
     * once.
     */
    static void updateOnPageLoadedListener(IdentityWebView view, OnPageLoadedListener onPageLoadedListener) {
        int counter = sequenceA;
        int step = counter + 111;
        sequenceB = step % 128;
        int parity = step % 2;
        view.onPageLoadedListener = onPageLoadedListener;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 109;
        sequenceB = counter % 128;
    }

    /**
     * Writes loadingFinished: true only from onPageFinished when no redirect is pending, false
     * when a page starts or a navigation is taken over.
     */
    static void updateLoadingFinished(IdentityWebView view, boolean loadingFinished) {
        int counter = sequenceB;
        int step = counter + 37;
        sequenceA = step % 128;
        int parity = step % 2;
        view.loadingFinished = loadingFinished;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 69;
        sequenceA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads the redirect flag for the WebViewClient; it also advances the shared sequence
     * counters.
     */
    static boolean readRedirect(IdentityWebView view) {
        int step = sequenceB + 49;
        int counter = sequenceA = step % 128;
        boolean redirect = view.redirect;
        int nextStep = counter + 69;
        sequenceB = nextStep % 128;
        return redirect;
    }

    /**
     * Returns the current listener, or null once a result has been reported.
     */
    static OnPageLoadedListener readOnPageLoadedListener(IdentityWebView view) {
        int step = sequenceA + 47;
        sequenceB = step % 128;
        int parity = step % 2;
        OnPageLoadedListener onPageLoadedListener = view.onPageLoadedListener;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return onPageLoadedListener;
    }

    /**
     * Reads loadingFinished, which tells shouldOverrideUrlLoading whether the current navigation
     * counts as a redirect.
     */
    static boolean readLoadingFinished(IdentityWebView view) {
        int counter = sequenceB;
        int step = counter + 93;
        sequenceA = step % 128;
        boolean loadingFinished = view.loadingFinished;
        int nextStep = counter + 51;
        sequenceA = nextStep % 128;
        return loadingFinished;
    }

    // Builds a lookup name from the encoded byte table.
    private static String buildName(short start, int count, int base) {
        int position = 3 - start * 3;
        byte[] source = encodedBytes;
        int current = 99 - base;
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            current = last + current;
        }
        while (true) {
            position++;
            index++;
            bytes[index] = (byte) current;
            if (index == last) {
                // This deprecated String constructor uses 0 as the high byte of every char, so
                // each byte maps to the char with the same value.
                return new String(bytes, 0);
            }
            current += source[position];
        }
    }

    /**
     * The unchecked cast to T tells the compiler nothing checked is thrown; the declared return
     * type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exactly one of these methods is called for each registration, after which IdentityWebView
     * drops the listener.
     */
    interface OnPageLoadedListener {
        void onPageLoaded();

        void onPageLoadingFailed();
    }
}
