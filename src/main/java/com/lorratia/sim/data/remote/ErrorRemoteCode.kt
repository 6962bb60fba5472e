/*
 * Turns network failures into short message strings. messageErrorApi handles thrown exceptions,
 * and handlerErrorResponse handles an HTTP status code from a response that did arrive. Neither
 * keeps any state, so they can be called in any order.
 */
package com.lorratia.sim.data.remote

import com.lorratia.sim.constant.LocaleConstants
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun messageErrorApi(
    e: Throwable
): String {
    var message: String = LocaleConstants.DEFAULT_ERROR_MESSAGE
    // Order matters: SocketTimeoutException and UnknownHostException are both IOException
    // subclasses, so testing IOException first would send them to the generic branch.
    when (e) {
        is SocketTimeoutException -> {
            message = "Request Timeout"
        }
        is UnknownHostException -> {
            message = "Please check your internet connection"
        }
        is IOException -> {
            // Other IOExceptions keep DEFAULT_ERROR_MESSAGE unless their message equals
            // NO_INET_MESSAGE exactly; for example, IOException("Connection reset") yields the
            // default text.
            if (e.message == LocaleConstants.NO_INET_MESSAGE) {
                message = LocaleConstants.NO_INET_MESSAGE
            }
        }
        else -> {
            // Non-IO exceptions show their own message, so IllegalStateException("boom") gives
            // "boom"; a null message keeps the default.
            message = e.message ?: message
        }
    }
    return message
}

fun handlerErrorResponse(code: Int): String {
    // Maps standard status codes to their reason phrases, and 69 is an app-defined code outside
    // the HTTP range. Any unmapped value, such as 425, 200 or a negative number, yields "Unknown
    // Error".
    return when (code) {
        // 4xx Client Error
        400 -> "Bad Request"
        401 -> "Unauthorized"
        402 -> "Payment Required"
        403 -> "Forbidden"
        404 -> "Not Found"
        405 -> "Method Not Allowed"
        406 -> "Not Acceptable"
        407 -> "Proxy Authentication Required"
        408 -> "Request Timeout"
        409 -> "Conflict"
        410 -> "Gone"
        411 -> "Length Required"
        412 -> "Precondition Failed"
        413 -> "Payload Too Large"
        414 -> "Uri Too Long"
        415 -> "Unsupported MediaType"
        416 -> "Range Not Satisfiable"
        417 -> "Expectation Failed"
        418 -> "I'm a Teapot"
        421 -> "Misdirected Request"
        422 -> "Unprocessable Entity"
        423 -> "Locked"
        424 -> "Failed Dependency"
        426 -> "Upgrade Required"
        428 -> "Precondition Required"
        429 -> "Too Many Requests"
        431 -> "Request Header Fields Too Large"
        451 -> "Unavailable For Legal Reasons"
        // 5xx Server Error
        500 -> "Internal Server Error"
        501 -> "Not Implemented"
        502 -> "Bad Gateway"
        503 -> "Service Unavailable"
        504 -> "Gateway Timeout"
        505 -> "Http Version Not Supported"
        506 -> "Variant Also Negates"
        507 -> "Insufficient Storage"
        508 -> "Loop Detected"
        510 -> "Not Extended"
        511 -> "Network Authentication Required"
        // Custom Code
        69 -> "Can't Parse Data Response"
        // General
        else -> "Unknown Error"
    }
}
