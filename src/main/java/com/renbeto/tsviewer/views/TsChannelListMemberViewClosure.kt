package com.renbeto.tsviewer.views

internal object TsChannelListMemberViewClosure : () -> Unit {
    override fun invoke() {}
}
