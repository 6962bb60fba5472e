package com.lorratia.sim.extensions

/**
 * The stages of one request: Loading first, then Success with the body or Error with a message.
 */
sealed class State<T> {
    class Loading<T> : State<T>()
    data class Success<T>(val data: T) : State<T>()
    data class Error<T>(val message: String) : State<T>()
}
