/*
 * A switch callback that ignores the checked state it receives.
 */
package com.renbeto.eventtool.views

internal object UncheckedSwitchBarPreviewOnCheckChanged : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
  }
}
