/*
 * A SwitchCompat that can change its checked state without firing its change listener. It keeps
 * its own copy of the listener and briefly detaches it around state restoration and silent checks,
 * then reattaches it.
 */
package app.com.brd.customviews

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

class CustomSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {
    /**
     * This copy of the listener is what gets reattached after each silent change.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /**
     * With the listener detached, restoring saved state after recreation sets the checked value
     * without triggering callbacks.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.setOnCheckedChangeListener(null)
        super.onRestoreInstanceState(state)
        super.setOnCheckedChangeListener(listener)
    }

    /**
     * Use this for programmatic updates that must not look like a user toggle.
     */
    fun setCheckedSilent(state: Boolean) {
        super.setOnCheckedChangeListener(null)
        super.setChecked(state)
        super.setOnCheckedChangeListener(listener)
    }
}
