package com.zaltavan.videodownloader.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
object BrowserModule {

    /**
     * One client for the browser's content-type probes, shared so its connection pool is reused.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()
}
