// Stand-in for the HCE card SDK's own card-face text encoder (com.valdenix.hcesdk.apilog): no file holds it; written from its caller
// (CardImageLoader, which draws the PAN on the card face). The card font's glyph mapping is not in the tree, so the text is
// drawn as given.
package com.valdenix.hcesdk.apilog;

public class TextEncoder {
    public static String encode(String text) {
        return text;
    }
}
