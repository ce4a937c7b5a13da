/*
 * Hands a Cloudinary client to Dagger by calling provideCloudinary on the CloudinaryModule
 * singleton. It needs no inputs, so every create() call returns one shared factory.
 */
package com.jaldeto.android.di.remote;

import com.cloudinary.Cloudinary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CloudinaryModule_ProvideCloudinaryFactory implements Factory<Cloudinary> {
  @Override
  public Cloudinary get() {
    return provideCloudinary();
  }

  public static CloudinaryModule_ProvideCloudinaryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Cloudinary provideCloudinary() {
    return Preconditions.checkNotNullFromProvides(CloudinaryModule.INSTANCE.provideCloudinary());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which the JVM defers until create() first
     * reads it.
     */
    static final CloudinaryModule_ProvideCloudinaryFactory INSTANCE = new CloudinaryModule_ProvideCloudinaryFactory();
  }
}
