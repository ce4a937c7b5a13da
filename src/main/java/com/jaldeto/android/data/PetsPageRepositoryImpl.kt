package com.jaldeto.android.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.jaldeto.android.data.page.PetsByDistancePagingSource
import com.jaldeto.android.data.page.PetsByDistanceSpeciePagingSource
import com.jaldeto.android.data.remote.PetsPageRemoteDataSource
import com.jaldeto.android.domain.PetsPageRepository
import com.jaldeto.android.domain.model.PetsItemDistancePage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of the [PetsPageRepository] interface.
 *
 * This class is responsible for fetching paginated pet data from a remote source.
 * It uses a [PetsPageRemoteDataSource] to make network requests and a [Pager] from the Paging 3 library
 * to handle the pagination logic.
 *
 * @param petsPageRemoteDataSource The data source used to fetch pets from the server.
 */
class PetsPageRepositoryImpl @Inject constructor(
    private val petsPageRemoteDataSource: PetsPageRemoteDataSource
) : PetsPageRepository {

    /**
     * Both pagers share these values. With prefetchDistance 3, the next page is requested once the
     * list is within 3 items of its loaded end.
     */
    companion object {
        /** The total number of items to load per page. */
        const val MAX_ITEMS = 20

        /** The number of items to prefetch from the end of the list. */
        const val PREFETCH_ITEMS = 3
    }

    /**
     * Retrieves a paginated stream of pets, sorted by distance from the given coordinates.
     *
     * This is the main entry point for fetching the general list of pets.
     *
     * @param latitud Latitude of the user's current position.
     * @param longitud Longitude of the user's current position.
     * @return A [Flow] of [PagingData] containing the list of [PetsItemDistancePage] objects.
     */
    override suspend fun getAllPetsPagedByDistance(latitud: Double, longitud: Double): Flow<PagingData<PetsItemDistancePage>> {
        // Delegates to the method that creates the Pager for all pets.
        return getAllPets(latitud, longitud)
    }

    /**
     * Creates a [Pager] to handle paginated loading of all pets based on distance.
     *
     * @param latitud Latitude of the user's current position.
     * @param longitud Longitude of the user's current position.
     * @return A [Flow] of [PagingData] for all pets.
     */
    fun getAllPets(latitud: Double, longitud: Double) : Flow<PagingData<PetsItemDistancePage>> {
        // initialLoadSize is set equal to pageSize, so the first load fetches 20 items instead of
        // Paging 3's default of three pages (60). With placeholders disabled, the list only grows
        // as pages arrive and holds no null slots. The coordinates are captured when this Flow is
        // built, so a new position needs a new call.
        return Pager(
            config = PagingConfig(
                pageSize = MAX_ITEMS,
                prefetchDistance = PREFETCH_ITEMS,
                enablePlaceholders = false,
                initialLoadSize = MAX_ITEMS
            ),
            // The pagingSourceFactory is a lambda that creates a new instance of PagingSource
            // for each new paging generation.
            pagingSourceFactory = {
                // This is where the actual data loading logic happens.
                PetsByDistancePagingSource(
                    latitud = latitud,
                    longitud = longitud,
                    petsPageRemoteDataSource = petsPageRemoteDataSource
                )
            }
        ).flow
    }

    /**
     * Retrieves a paginated stream of pets for a specific species, sorted by distance.
     *
     * @param specie The species to filter by.
     * @param latitud Latitude of the user's current position.
     * @param longitud Longitude of the user's current position.
     * @return A [Flow] of [PagingData] containing the list of [PetsItemDistancePage] objects for the specified species.
     */
    override suspend fun getPetsByDistanceSpeciesPage(
        specie: String,
        latitud: Double,
        longitud: Double
    ): Flow<PagingData<PetsItemDistancePage>> {
        // Delegates to the private method to create a Pager for a specific species.
        return getPetsDistanceSpeciePage(specie, latitud, longitud)
    }

    /**
     * Creates a [Pager] to handle paginated loading of pets filtered by species and sorted by distance.
     *
     * @param specie The species to filter by.
     * @param latitude Latitude of the user's current position.
     * @param longitude Longitude of the user's current position.
     * @return A [Flow] of [PagingData] for pets of the specified species.
     */
    private fun getPetsDistanceSpeciePage(specie: String, latitude: Double, longitude: Double) : Flow<PagingData<PetsItemDistancePage>> {
        // This uses the same paging config as getAllPets, so page size and prefetch behave
        // identically for both lists. The species and coordinates are fixed for the lifetime of
        // the returned Flow. Changing the filter requires calling again and collecting the new
        // Flow.
        return Pager(
            config = PagingConfig(
                pageSize = MAX_ITEMS,
                prefetchDistance = PREFETCH_ITEMS,
                enablePlaceholders = false,
                initialLoadSize = MAX_ITEMS
            ),
            // The pagingSourceFactory creates a new PagingSource for each new paging generation.
            pagingSourceFactory = {
                // This PagingSource implementation is specific for fetching pets by species.
                PetsByDistanceSpeciePagingSource(
                    specie= specie,
                    latitud= latitude,
                    longitud= longitude,
                    petsPageRemoteDataSource= petsPageRemoteDataSource
                )
            }
        ).flow
    }
}
