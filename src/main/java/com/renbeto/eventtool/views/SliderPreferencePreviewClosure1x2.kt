package com.renbeto.eventtool.views

internal object SliderPreferencePreviewClosure1x2 : Function1<Float, Unit> {
  override fun invoke(it: Float) {
  }
}
