// Stand-in for fetch2core's FetchObserver (receives a download's state changes on the main thread).
package com.tonyodev.fetch2core

interface FetchObserver<T> {
    fun onChanged(data: T, reason: Reason)
}
