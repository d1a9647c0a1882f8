/*
 * Single-method callback taking one value; the JavaScript bridge hands each page message to it.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr;

@FunctionalInterface
public interface Consumer<T> {

    void accept(T value);
}
