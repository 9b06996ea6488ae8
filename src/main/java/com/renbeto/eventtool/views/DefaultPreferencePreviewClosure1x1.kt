package com.renbeto.eventtool.views

internal object DefaultPreferencePreviewClosure1x1 : Function0<Unit> {
  override fun invoke() {
  }
}
