/*
 * Callback that receives a keyboard height together with an orientation value.
 */
package com.elnorel.shared.keyboard;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int keyboardHeight, int orientation);
}
