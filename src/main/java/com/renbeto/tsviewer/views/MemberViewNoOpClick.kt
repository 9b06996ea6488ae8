/*
 * The default click handler for a member row, which does nothing.
 */
package com.renbeto.tsviewer.views

internal object MemberViewNoOpClick : () -> Unit {
    override fun invoke() {}
}
