/*
 * Hilt module installed in the singleton component that binds six domain repository interfaces to
 * their data-layer implementations, so any class injecting LoginRepository, TokenRepository,
 * PetsRepository, PetsPageRepository, LocationRepository or SheltersRepository receives the
 * matching Impl class.
 */
package com.jaldeto.android.di.repository

import com.jaldeto.android.data.LocationRepositoryImpl
import com.jaldeto.android.data.LoginRepositoryImpl
import com.jaldeto.android.data.PetsPageRepositoryImpl
import com.jaldeto.android.data.PetsRepositoryImpl
import com.jaldeto.android.data.SheltersRepositoryImpl
import com.jaldeto.android.data.TokenRepositoryImpl
import com.jaldeto.android.domain.LocationRepository
import com.jaldeto.android.domain.LoginRepository
import com.jaldeto.android.domain.PetsPageRepository
import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.SheltersRepository
import com.jaldeto.android.domain.TokenRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    abstract fun bindLoginRepository(impl: LoginRepositoryImpl): LoginRepository

    @Binds
    abstract fun bindTokenRepository(impl: TokenRepositoryImpl): TokenRepository

    @Binds
    abstract fun bindPetsRepository(impl: PetsRepositoryImpl): PetsRepository

    @Binds
    abstract fun bindPetsPageRepository(impl: PetsPageRepositoryImpl): PetsPageRepository

    @Binds
    abstract fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository

    @Binds
    abstract fun bindSheltersRepository(impl: SheltersRepositoryImpl): SheltersRepository
}
