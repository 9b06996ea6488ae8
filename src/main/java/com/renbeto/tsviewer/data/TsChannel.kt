/*
 * A named channel together with the clients listed in it.
 */
package com.renbeto.tsviewer.data

data class TsChannel(val name: String, val members: List<TsClient>)
