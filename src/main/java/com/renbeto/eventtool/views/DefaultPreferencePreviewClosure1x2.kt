package com.renbeto.eventtool.views

internal object DefaultPreferencePreviewClosure1x2 : Function0<Unit> {
  override fun invoke() {
  }
}
