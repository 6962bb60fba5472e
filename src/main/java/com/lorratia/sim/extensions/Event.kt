package com.lorratia.sim.extensions

import androidx.lifecycle.Observer

/**
 * A value sent once through LiveData: getContentIfNotHandled hands it out the first time only, so
 * a navigation or a message is not repeated when an observer subscribes again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}

/**
 * Observes Events and runs the block only for content not yet handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
