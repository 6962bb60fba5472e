// Stand-in for fetch2's Download (a snapshot of one download's state, as handed to observers).
package com.tonyodev.fetch2

class Download(
    val id: Int,
    val url: String,
    val file: String,
    /** Bytes written so far. */
    val downloaded: Long,
    /** Size of the file in bytes, -1 while unknown. */
    val total: Long,
    /** Recent speed in bytes per second, -1 while unknown. */
    val downloadedBytesPerSecond: Long,
    /** Estimated time left in milliseconds, -1 while unknown. */
    val etaInMilliSeconds: Long
)
