// Stand-in for Firebase Auth's AuthCredential (a proof of identity from a sign-in provider).
package com.google.firebase.auth

class AuthCredential internal constructor(
    val provider: String,
    internal val idToken: String?,
    internal val accessToken: String?
)
