/*
 * Passes each new checked state straight on to the wrapped callback.
 */
package com.renbeto.eventtool.views

internal class SwitchBarOnCheckedChange(

  private val onCheckChanged: (Boolean) -> Unit
) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
    onCheckChanged(checked)
  }
}
