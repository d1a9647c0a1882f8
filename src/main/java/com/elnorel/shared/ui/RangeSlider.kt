/*
 * Wraps a Material Slider and eleven step labels in a FrameLayout. The labels read 0 to 10 by
 * their position in stepItems. The slider's value, truncated to an Int, picks the one label marked
 * selected, and the same Int is passed to listener.
 */
package com.elnorel.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.slider.Slider
import com.elnorel.shared.databinding.FiCompRangeSliderBinding
import com.elnorel.shared.databinding.FiCompSurveyStepItemBinding

/**
 * item0, item1, item2 etc. of the binding represent the respective steps.
 */
class RangeSlider @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attributeSet, defStyleAttr) {

  private val binding = FiCompRangeSliderBinding.inflate(LayoutInflater.from(context))
  /**
   * List index doubles as the label text and as the slider value that selects the item, so the
   * order must match item0 to item10.
   */
  private val stepItems: List<FiCompSurveyStepItemBinding> = listOf(binding.item0, binding.item1, binding.item2, binding.item3, binding.item4,
    binding.item5,
    binding.item6, binding.item7, binding.item8, binding.item9, binding.item10,
    )

  interface OnValueChangeListener {
    fun onChange(value: Int)
  }

  /**
   * Called on every slider change, whether it came from the user or from code, because fromUser is
   * not checked.
   */
  var listener: ((value: Int) -> Unit)? = null

  init {
    addView(binding.root)
    setItemValues()
    // Marks the item for the slider's starting value so the labels match before any change
    // arrives.
    setSelectedItem(binding.slider.value.toInt())
    binding.slider.addOnChangeListener(object : Slider.OnChangeListener {
      override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        Log.e(this::class.simpleName ?: "TAG", "Value of slider => $value")
        // A value of 3.7 truncates to 3. A value outside 0 to 10 leaves no item selected.
        setSelectedItem(value.toInt())
        listener?.invoke(value.toInt())
      }
    })
  }

  private fun setItemValues() {
    stepItems.forEachIndexed { i, item ->
      item.apply {
        tvCount.text = "$i"
      }
    }
  }

  private fun setSelectedItem(selectedIndex: Int) {
    stepItems.forEachIndexed { i, item ->
      run {
        val selected = i == selectedIndex
        item.viewTop.isSelected = selected
        item.tvCount.isSelected = selected
      }
    }
  }
}
