/*
 * Keeps login, registration, user, status and rating values in one private SharedPreferences file,
 * and the auth and FCM tokens in a second file. Each getter and setter opens its file by name on
 * every call, so the object holds no state of its own. Writes use apply(), which updates the
 * in-memory values at once and saves to disk in the background, so a getter called right after a
 * setter already sees the new value. clearLogin empties only the first file, so the tokens outlive
 * it. The getters that take a nullable Context return null, not their default, when the context is
 * null.
 */
package com.lorratia.sim.prefs

import android.content.Context

object LocalePreference {

    /**
     * Shared by every key up to clearLogin, which wipes all of them together.
     */
    private const val PREF_LOGIN = "prefLogin"
    private const val IS_REGISTER = "isRegister"
    private const val IS_LOGIN = "isLoginV2"
    private const val IS_USER = "isUser"
    private const val CHECK_STATUS = "checkStatus"
    private const val IS_RATING = "isRating"
    private const val COUNT_RATING = "countRating"
    private const val LAUCH_APP_RATING = "lauchAppRating"

    /**
     * Reads false until setIsLogin has run, and false again after clearLogin.
     */
    fun getIsLogin(context: Context): Boolean {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        return shared.getBoolean(IS_LOGIN, false)
    }

    /**
     * Can only store true; the value goes back to false only through clearLogin.
     */
    fun setIsLogin(context: Context) {
        val shared = context.getSharedPreferences(
            PREF_LOGIN, Context.MODE_PRIVATE)
        shared.edit().putBoolean(IS_LOGIN, true)?.apply()
    }

    fun getIsRegister(context: Context): Boolean {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        return shared.getBoolean(IS_REGISTER, false)
    }

    fun setIsRegister(context: Context, isRegister: Boolean) {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        shared.edit().putBoolean(IS_REGISTER, isRegister)?.apply()
    }

    fun setIsUser(context: Context, user: Int) {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        shared.edit().putInt(IS_USER, user)?.apply()
    }

    /**
     * Reads 0 when no user value has been stored.
     */
    fun getIsUser(context: Context): Int {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        return shared.getInt(IS_USER, 0)
    }

    fun setCheckStatus(context: Context, value: String) {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        shared.edit().putString(CHECK_STATUS, value)?.apply()
    }

    /**
     * Reads "-" when no status has been stored yet.
     */
    fun getCheckStatus(context: Context): String? {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        return shared.getString(CHECK_STATUS, "-")
    }

    fun setIsRating(context: Context, isRating: Int) {
        val shared = context.getSharedPreferences(
            PREF_LOGIN, Context.MODE_PRIVATE)
        shared.edit().putInt(IS_RATING, isRating)?.apply()
    }

    /**
     * A null context gives null rather than 0, so callers see a different result from a stored or
     * default zero.
     */
    fun getIsRating(context: Context?): Int? {
        return context?.getSharedPreferences(
            PREF_LOGIN, Context.MODE_PRIVATE)?.getInt(IS_RATING, 0)
    }

    fun setCountRating(context: Context, countRating: Int) {
        val shared = context.getSharedPreferences(
            PREF_LOGIN, Context.MODE_PRIVATE)
        shared.edit().putInt(COUNT_RATING, countRating)?.apply()
    }

    /**
     * Like getIsRating: 0 when unset, null when the context is null.
     */
    fun getCountRating(context: Context?): Int? {
        return context?.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
            ?.getInt(COUNT_RATING, 0)
    }

    fun setLauchAppRating(context: Context, lauchAppRating: Boolean) {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        shared.edit().putBoolean(LAUCH_APP_RATING, lauchAppRating)?.apply()
    }

    /**
     * Defaults to true, unlike the other booleans here, so the flag reads true until a caller
     * stores false.
     */
    fun getLauchAppRating(context: Context?): Boolean? {
        return context?.getSharedPreferences(
            PREF_LOGIN, Context.MODE_PRIVATE)?.getBoolean(LAUCH_APP_RATING, true)
    }

    fun clearLogin(context: Context) {
        val shared = context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)
        shared.edit().clear().apply()
    }

    /**
     * A separate file, so clearLogin on the login file leaves both tokens in place.
     */
    private const val PREF_TOKEN = "prefToken"
    private const val AUTH_TOKEN = "authToken"
    private const val FCM = "fcm"

    /**
     * On Android, a null token removes the key, and getAuthToken then falls back to null.
     */
    fun setAuthToken(context: Context, token: String?) {
        val shared = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
        shared.edit().putString(AUTH_TOKEN, token)?.apply()
    }

    fun getAuthToken(context: Context?): String? {
        return context?.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)
            ?.getString(AUTH_TOKEN, null)
    }

    fun getFCM(context: Context?): String? {
        return context?.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)?.getString(FCM, null)
    }

    /**
     * When the context is null, the whole chain does nothing and nothing is written.
     */
    fun setFCM(context: Context?, fcm: String?) {
        context?.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE)?.edit()
            ?.putString(FCM, fcm)?.apply()
    }
}
