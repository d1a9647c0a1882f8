/*
 * Subclasses the Material Slider and makes its drawable-state hook callable from outside the view.
 */
package app.com.brd.ui.account.accountlimits.adapter

import android.content.Context

import com.google.android.material.slider.Slider

class CustomSlider(context: Context) : Slider(context) {
    fun sdfd() {
        this.tickInactiveTintList

    }

    /**
     * Only calls super; the override makes the method public.
     */
    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }
}
