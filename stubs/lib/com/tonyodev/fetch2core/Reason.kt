// Stand-in for fetch2core's Reason (why a FetchObserver is told about a download).
package com.tonyodev.fetch2core

enum class Reason {
    DOWNLOAD_STARTED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_ERROR
}
