package com.renbeto.eventtool.views

internal class SwitchBarSwitchBarClosure1x1x1x2x1x1(

  private val onCheckChanged: Function1<Boolean, Unit>
) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    onCheckChanged.invoke(it)
  }
}
