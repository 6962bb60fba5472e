// Stand-in for fetch2core's Func (a one-argument callback run on the main thread).
package com.tonyodev.fetch2core

fun interface Func<R> {
    fun call(result: R)
}
