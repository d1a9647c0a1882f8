/*
 * Callback that takes a page's file chooser request; returning true means filePathCallback will
 * receive the chosen URIs or null.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface OnShowFileChooserListener {

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
