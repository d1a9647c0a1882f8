/*
 * Adds fragment F to container id in one reordering-allowed transaction and pushes a back stack
 * entry named tag, which is null by default.
 */
package com.elnorel.shared.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import androidx.fragment.app.commit

inline fun <reified F : Fragment> FragmentManager.fiNavigateTo(
    id: Int,
    tag: String? = null,
    args: Bundle? = null,
) {
    commit {
        setReorderingAllowed(true)
        add<F>(id, tag, args)
        addToBackStack(tag)
    }
}
