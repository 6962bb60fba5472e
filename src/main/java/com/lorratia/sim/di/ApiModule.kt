/*
 * Tells Hilt how to build four Retrofit service interfaces, one for the main API and three for
 * payment, each from the application context through its own ServiceGenerator method.
 */
package com.lorratia.sim.di

import android.content.Context
import com.lorratia.sim.data.remote.ApiPaymentQR
import com.lorratia.sim.data.remote.ApiPaymentQris
import com.lorratia.sim.data.remote.ApiPaymentWCO
import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.data.remote.ServiceGenerator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The Retrofit services of the main API and the three payment hosts, built by ServiceGenerator.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /**
     * None of these methods is scoped, so Hilt calls the method again for every injection instead
     * of sharing one instance.
     */
    @Provides
    fun provideRetrofitService(@ApplicationContext context: Context): ApiService =
        ServiceGenerator.createService(context, ApiService::class.java)

    /**
     * Takes the application context rather than an activity's, so the service keeps no reference
     * to a screen.
     */
    @Provides
    fun providePaymenWCOService(@ApplicationContext context: Context): ApiPaymentWCO =
        ServiceGenerator.createServicePaymentWCO(context, ApiPaymentWCO::class.java)

    @Provides
    fun providePaymenQRService(@ApplicationContext context: Context): ApiPaymentQR =
        ServiceGenerator.createServicePaymentQR(context, ApiPaymentQR::class.java)

    @Provides
    fun providePaymenQrisService(@ApplicationContext context: Context): ApiPaymentQris =
        ServiceGenerator.createServicePaymentQris(context, ApiPaymentQris::class.java)
}
