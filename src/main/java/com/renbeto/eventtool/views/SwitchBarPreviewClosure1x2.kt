package com.renbeto.eventtool.views

internal object SwitchBarPreviewClosure1x2 : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
  }
}
