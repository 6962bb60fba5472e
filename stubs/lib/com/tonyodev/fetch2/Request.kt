// Stand-in for fetch2's Request (a URL to download into a file).
package com.tonyodev.fetch2

class Request(val url: String, val file: String) {
    /** The same URL and file always give the same id. */
    val id: Int = url.hashCode() * 31 + file.hashCode()
}
