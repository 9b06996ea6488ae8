/*
 * A client known only by its name; two clients with equal names compare equal.
 */
package com.renbeto.tsviewer.data

data class TsClient(val name: String)
