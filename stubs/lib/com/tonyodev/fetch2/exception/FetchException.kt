// Stand-in for fetch2's FetchException (thrown when a closed Fetch instance is used).
package com.tonyodev.fetch2.exception

class FetchException(message: String) : RuntimeException(message)
