/*
 * Supplies AppPreferences that read and write through the shared FakeSharedPreferences object.
 */
package com.veldarex.shared.utils

import android.content.SharedPreferences

class FakeAppPreferences : AppPreferences {
    override val preferences: SharedPreferences
        get() = FakeSharedPreferences
}
