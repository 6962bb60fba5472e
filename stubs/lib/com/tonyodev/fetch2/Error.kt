// Stand-in for fetch2's Error (why a request could not be enqueued).
package com.tonyodev.fetch2

class Error(val throwable: Throwable?)
