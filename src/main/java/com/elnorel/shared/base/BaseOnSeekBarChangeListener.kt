/*
 * Gives all three SeekBar listener callbacks empty bodies, so subclasses override only the ones
 * they need.
 */
package com.elnorel.shared.base

import android.widget.SeekBar

open class BaseOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
