/*
 * Builds Retrofit service proxies that share one OkHttpClient setup and differ only in base URL
 * and auth mode. okHttpClient adds one auth interceptor chosen by AuthStatus, then encryption,
 * decryption and logging interceptors, plus 20-second timeouts. For Bearer clients it first builds
 * a separate ApiService on a Basic-auth client and hands it to BearerAuthInterceptor. Nothing is
 * cached: each public call creates a fresh Moshi, client and Retrofit instance.
 */
package com.lorratia.sim.data.remote

import android.content.Context
import com.lorratia.sim.utils.interceptor.AuthStatus
import com.lorratia.sim.utils.interceptor.BasicAuthInterceptor
import com.lorratia.sim.utils.interceptor.BearerAuthInterceptor
import com.lorratia.sim.utils.interceptor.DecryptionInterceptor
import com.lorratia.sim.utils.interceptor.EncryptionInterceptor
import com.lorratia.sim.utils.interceptor.NoAuthInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ServiceGenerator {
    private fun logger(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }
    private fun okHttpClient(context: Context, auth: AuthStatus = AuthStatus.NoAuth): OkHttpClient {
        val client = OkHttpClient.Builder()
        when (auth) {
            AuthStatus.Basic -> client.addInterceptor(BasicAuthInterceptor(context))
            // The nested ApiService uses a Basic client, and the Basic branch never calls
            // apiService, so building a Bearer client recurses only one level.
            AuthStatus.Bearer -> client.addInterceptor(BearerAuthInterceptor(context, apiService(context)))
            AuthStatus.NoAuth -> client.addInterceptor(NoAuthInterceptor(context))
        }
        // OkHttp runs interceptors in the order added, so the auth interceptor sees the request
        // before EncryptionInterceptor and logging sees it last; responses pass back in reverse
        // order.
        client.addInterceptor(EncryptionInterceptor())
        client.addInterceptor(DecryptionInterceptor())
        client.addInterceptor(logger())
        client.connectTimeout(20, TimeUnit.SECONDS)
        client.readTimeout(20, TimeUnit.SECONDS)
        client.writeTimeout(20, TimeUnit.SECONDS)
        return client.build()
    }

    /**
     * Targets ApiConfig.baseUrl() with a Basic-auth client and a Moshi converter that maps Kotlin
     * properties through reflection.
     */
    private fun apiService(context: Context): ApiService {
        return Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .client(okHttpClient(context, AuthStatus.Basic))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Returns a proxy for serviceClass rooted at ApiConfig.baseUrl(), whose calls pass through the
     * Bearer-auth interceptor chain.
     */
    fun <S> createService(context: Context, serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .client(okHttpClient(context, AuthStatus.Bearer))
            .build()
            .create(serviceClass)
    }

    /**
     * Same setup as createService, but rooted at ApiConfig.baseWco().
     */
    fun <S> createServicePaymentWCO(context: Context, serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(ApiConfig.baseWco())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .client(okHttpClient(context, AuthStatus.Bearer))
            .build()
            .create(serviceClass)
    }

    /**
     * Same setup as createService, but rooted at ApiConfig.baseQr().
     */
    fun <S> createServicePaymentQR(context: Context, serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(ApiConfig.baseQr())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .client(okHttpClient(context, AuthStatus.Bearer))
            .build()
            .create(serviceClass)
    }

    /**
     * Same setup as createService, but rooted at ApiConfig.baseQris().
     */
    fun <S> createServicePaymentQris(context: Context, serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(ApiConfig.baseQris())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .client(okHttpClient(context, AuthStatus.Bearer))
            .build()
            .create(serviceClass)
    }
}
