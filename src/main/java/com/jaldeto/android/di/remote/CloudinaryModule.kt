package com.jaldeto.android.di.remote

import com.cloudinary.Cloudinary
import com.jaldeto.android.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The image host for avatars and pet photos. Uploads are signed, so the SDK needs a key and a
 * secret; where they go (upload_prefix) is a build setting.
 */
@Module
@InstallIn(SingletonComponent::class)
object CloudinaryModule {

    @Provides
    @Singleton
    fun provideCloudinary(): Cloudinary = Cloudinary(
        mapOf(
            "cloud_name" to "jaldeto",
            "api_key" to "jaldeto",
            "api_secret" to "jaldeto",
            "upload_prefix" to BuildConfig.CLOUDINARY_UPLOAD_PREFIX
        )
    )
}
