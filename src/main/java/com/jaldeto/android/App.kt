package com.jaldeto.android

import android.app.Application
import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import coil3.request.crossfade
import coil3.util.DebugLogger
import dagger.hilt.android.HiltAndroidApp
import okhttp3.OkHttpClient

@HiltAndroidApp(Application::class)
class App : Hilt_App(), SingletonImageLoader.Factory {
    /**
     * Coil calls this to build the single loader shared by all image requests in the app.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header(
                        "User-Agent",
                        "Mozilla/5.0 (X11; Linux x86_64; rv:140.0) Gecko/20100101 Firefox/140.0"
                    )
                    .build()
                chain.proceed(request)
            }.build()

        return ImageLoader.Builder(context).apply {
            // Configurar logging
            logger(DebugLogger())

            // Configurar memory cache (25% de la memoria app disponible)
            memoryCache {
                // The limit is a fraction of the app's available memory, not a fixed byte count.
                MemoryCache.Builder()
                    .maxSizePercent(context, 0.25)
                    .build()
            }

            // Configurar disk cache (100 MB)
            diskCache {
                // cacheDir here is this Application's cache directory, so the system may delete
                // cached images when storage runs low.
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizeBytes(100 * 1024 * 1024) // 100 MB en bytes
                    .build()
            }

            // Crossfade para transiciones suaves
            crossfade(true)
        }.build()
    }
}
