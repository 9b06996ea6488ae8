/*
 * A slider callback that ignores every value it receives.
 */
package com.renbeto.eventtool.views

internal object SteppedSliderPreferencePreviewOnValueChange : (Float) -> Unit {
  override fun invoke(value: Float) {
  }
}
