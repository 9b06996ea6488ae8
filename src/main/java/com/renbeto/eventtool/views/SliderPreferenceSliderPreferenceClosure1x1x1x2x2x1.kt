package com.renbeto.eventtool.views

import androidx.compose.runtime.MutableState

internal class SliderPreferenceSliderPreferenceClosure1x1x1x2x2x1(

  private val onValueChange: Function1<Float, Unit>,

  private val currentValue: MutableState<Float>
) : Function1<Float, Unit> {
  override fun invoke(value: Float) {
    onValueChange.invoke(value)
    currentValue.value = value
  }
}
