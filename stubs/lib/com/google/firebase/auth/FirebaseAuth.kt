// Stand-in for Firebase Auth's FirebaseAuth (in-process sign-in service: the user is the one the Google ID token names).
package com.google.firebase.auth

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/** One per process; the signed-in user lives only in memory. Listeners are called on the main thread. */
class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Registers [listener]; it is called once soon after, then on every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.addIfAbsent(listener)
        mainHandler.post { if (listeners.contains(listener)) listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    /**
     * Signs in the account a Google ID token names: its claims sub (uid), email, name and picture.
     * The token's signature is not checked here; a token that is missing, malformed, without sub or
     * expired fails the task.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = try {
            userFromIdToken(credential.idToken)
        } catch (e: IllegalArgumentException) {
            return Tasks.forException(e)
        }
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        if (currentUser == null) return
        currentUser = null
        notifyListeners()
    }

    private fun notifyListeners() {
        mainHandler.post { for (listener in listeners) listener.onAuthStateChanged(this) }
    }

    private fun userFromIdToken(idToken: String?): FirebaseUser {
        if (idToken.isNullOrEmpty()) throw IllegalArgumentException("No ID token in the credential")
        val parts = idToken.split('.')
        if (parts.size < 2) throw IllegalArgumentException("The ID token is not a JWT")
        val claims = try {
            val json = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            JSONObject(json)
        } catch (e: JSONException) {
            throw IllegalArgumentException("The ID token's claims are not JSON", e)
        }
        val uid = claims.optString("sub")
        if (uid.isEmpty()) throw IllegalArgumentException("The ID token names no subject")
        if (claims.has("exp") && claims.optLong("exp") * 1000 < System.currentTimeMillis()) {
            throw IllegalArgumentException("The ID token has expired")
        }
        return FirebaseUser(
            uid,
            claims.optString("email").ifEmpty { null },
            claims.optString("name").ifEmpty { null },
            claims.optString("picture").ifEmpty { null }?.let { Uri.parse(it) }
        )
    }
}
