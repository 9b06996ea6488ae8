/*
 * Hands each new slider value to the caller's callback first, then writes it into the held state
 * so the shown value follows it.
 */
package com.renbeto.eventtool.views

import androidx.compose.runtime.MutableState

internal class SliderPreferenceOnValueChange(

  private val onValueChange: (Float) -> Unit,

  private val currentValue: MutableState<Float>
) : (Float) -> Unit {
  override fun invoke(value: Float) {
    onValueChange(value)
    currentValue.value = value
  }
}
