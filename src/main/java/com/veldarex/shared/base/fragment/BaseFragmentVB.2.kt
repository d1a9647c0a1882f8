package com.veldarex.shared.base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates a fragment's view binding from its inflater, parent and attach flag.
 */
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
