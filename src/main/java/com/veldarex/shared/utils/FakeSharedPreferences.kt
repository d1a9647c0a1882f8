/*
 * Implements SharedPreferences as one process-wide in-memory map, so every caller shares the same
 * values and nothing is written to disk. Each editor buffers its puts and removals in its own map
 * until apply or commit copies them into the store. Getters return the default whenever the key is
 * absent or holds another type, and change listeners are never called.
 */
package com.veldarex.shared.utils

import android.content.SharedPreferences

object FakeSharedPreferences : SharedPreferences {
    private val data: MutableMap<String, Any?> = mutableMapOf()

    override fun getAll(): MutableMap<String, *> {
        // Returns the backing map itself, so changes a caller makes to it change the stored
        // values.
        return data
    }

    override fun getString(key: String?, defValue: String?): String? {
        // A key holding an Int read through getString gives defValue, because the safe cast yields
        // null.
        return data[key] as? String ?: defValue
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return (data[key] as? Int) ?: defValue
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return data[key] as? Boolean ?: defValue
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return data[key] as? Long ?: defValue
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return data[key] as? Float ?: defValue
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        // Any MutableSet stored under the key passes this unchecked cast, whatever its element
        // type.
        return data[key] as? MutableSet<String> ?: defValues
    }

    override fun contains(key: String?): Boolean {
        return data.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        return object : SharedPreferences.Editor {
            /**
             * Pending edits for this editor only; a null value marks the key for deletion.
             */
            private val temp = mutableMapOf<String, Any?>()
            override fun putString(key: String?, value: String?): SharedPreferences.Editor {
                temp[key!!] = value
                return this
            }

            override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
                temp[key!!] = value
                return this
            }

            override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
                temp[key!!] = value
                return this
            }

            override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
                temp[key!!] = value
                return this
            }

            override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
                temp[key!!] = value
                return this
            }

            override fun putStringSet(
                key: String?,
                values: MutableSet<String>?
            ): SharedPreferences.Editor {
                // A null set is stored as null, so apply removes the key.
                temp[key!!] = values
                return this
            }

            override fun remove(key: String?): SharedPreferences.Editor {
                temp[key!!] = null
                return this
            }

            override fun clear(): SharedPreferences.Editor {
                // Clears the store right away rather than at apply, and it leaves the pending
                // edits in temp.
                data.clear()
                return this
            }

            override fun apply() {
                // temp is not emptied, so calling apply again writes the same entries a second
                // time.
                temp.forEach { (key, value) ->
                    if (value == null) {
                        data.remove(key)
                    } else {
                        data[key] = value
                    }
                }
            }

            override fun commit(): Boolean {
                apply()
                // Always reports success, because apply cannot fail here.
                return true
            }
        }
    }

    /**
     * Registration is ignored, so no listener hears about any change.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {}

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {}
}
