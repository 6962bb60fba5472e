/*
 * Names three ways a request can be authenticated: none, Basic or Bearer.
 */
package com.lorratia.sim.utils.interceptor

enum class AuthStatus {
    NoAuth,
    Basic,
    Bearer
}
