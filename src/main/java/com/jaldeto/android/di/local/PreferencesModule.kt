/*
 * Supplies the two DataStore helpers as application-wide singletons, each built from the
 * application context, so neither holds a screen or an activity.
 */
package com.jaldeto.android.di.local

import android.content.Context
import com.jaldeto.android.framework.local.preferences.TokenDataStoreHelper
import com.jaldeto.android.framework.local.preferences.UserDataStoreHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so the helpers live as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

    @Provides
    @Singleton
    fun provideTokenDataStoreHelper(@ApplicationContext context: Context): TokenDataStoreHelper =
        TokenDataStoreHelper(context)

    @Provides
    @Singleton
    fun provideUserDataStoreHelper(@ApplicationContext context: Context): UserDataStoreHelper =
        UserDataStoreHelper(context)
}
