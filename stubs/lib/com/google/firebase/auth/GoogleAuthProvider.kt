// Stand-in for Firebase Auth's GoogleAuthProvider (makes a credential from a Google sign-in).
package com.google.firebase.auth

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER_ID, idToken, accessToken)
}
