/*
 * Tells Hilt which implementation to inject for each data-source interface, so repositories depend
 * only on the interfaces. Each @Binds maps one interface to one implementation class, which Hilt
 * must be able to construct itself; no instance is built in this module. None of these bindings
 * carries a scope annotation, so whether an instance is shared depends on the implementation
 * classes.
 */
package com.jaldeto.android.di.repository

import com.jaldeto.android.data.local.LoginLocalDataSource
import com.jaldeto.android.data.local.UserLocalDataSource
import com.jaldeto.android.data.remote.LocationDataSource
import com.jaldeto.android.data.remote.LoginRemoteDataSource
import com.jaldeto.android.data.remote.PetsPageRemoteDataSource
import com.jaldeto.android.data.remote.PetsRemoteDataSource
import com.jaldeto.android.data.remote.SheltersRemoteDataSource
import com.jaldeto.android.data.remote.TokenDataSource
import com.jaldeto.android.framework.local.LoginLocalDataSourceImpl
import com.jaldeto.android.framework.local.UserDataSourceImpl
import com.jaldeto.android.framework.remote.LocationDataSourceImpl
import com.jaldeto.android.framework.remote.LoginRemoteDataSourceImpl
import com.jaldeto.android.framework.remote.PetsPageRemoteDataSourceImpl
import com.jaldeto.android.framework.remote.PetsRemoteDataSourceImpl
import com.jaldeto.android.framework.remote.SheltersRemoteDataSourceImpl
import com.jaldeto.android.framework.remote.TokenDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The data sources the repositories ask for, each bound to its framework implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceModule {

    @Binds
    abstract fun bindLoginRemoteDataSource(impl: LoginRemoteDataSourceImpl): LoginRemoteDataSource

    @Binds
    abstract fun bindPetsRemoteDataSource(impl: PetsRemoteDataSourceImpl): PetsRemoteDataSource

    @Binds
    abstract fun bindPetsPageRemoteDataSource(impl: PetsPageRemoteDataSourceImpl): PetsPageRemoteDataSource

    @Binds
    abstract fun bindSheltersRemoteDataSource(impl: SheltersRemoteDataSourceImpl): SheltersRemoteDataSource

    @Binds
    abstract fun bindTokenDataSource(impl: TokenDataSourceImpl): TokenDataSource

    @Binds
    abstract fun bindLocationDataSource(impl: LocationDataSourceImpl): LocationDataSource

    /**
     * The local sources are installed in the same singleton component as the remote ones, so they
     * can be injected anywhere, including the push service.
     */
    @Binds
    abstract fun bindLoginLocalDataSource(impl: LoginLocalDataSourceImpl): LoginLocalDataSource

    /**
     * The interface is UserLocalDataSource while the class is UserDataSourceImpl; the parameter
     * type, not the name, decides the binding.
     */
    @Binds
    abstract fun bindUserLocalDataSource(impl: UserDataSourceImpl): UserLocalDataSource
}
