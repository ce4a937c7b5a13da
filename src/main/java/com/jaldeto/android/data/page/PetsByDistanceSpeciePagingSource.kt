/*
 * Supplies the Paging library with pages of pets of one species near a fixed latitude and
 * longitude. Each load requests one numbered page filtered by species and location, and maps its
 * items to the domain model. Paging starts at page 1. An IOException is returned as a load error,
 * and other exceptions propagate.
 */
package com.jaldeto.android.data.page

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jaldeto.android.data.remote.PetsPageRemoteDataSource
import com.jaldeto.android.domain.model.PetsItemDistancePage
import java.io.IOException
import javax.inject.Inject

private const val STARTING_KEY = 1

class PetsByDistanceSpeciePagingSource @Inject constructor(
    val specie: String,
    val latitud: Double,
    val longitud: Double,
    private val petsPageRemoteDataSource: PetsPageRemoteDataSource
) : PagingSource<Int, PetsItemDistancePage>() {

    /**
     * Finds the refresh key from the page closest to the anchor: its prevKey plus one, or else its
     * nextKey minus one. Returns null without an anchor.
     */
    override fun getRefreshKey(
        state: PagingState<Int, PetsItemDistancePage>
    ): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PetsItemDistancePage> {
        return try {
            val currentPage = params.key ?: STARTING_KEY
            val pageResponse = petsPageRemoteDataSource.getPetByDistanceSpeciePage(
                specie,
                latitud,
                longitud,
                currentPage
            )
            // There is no prevKey on page 1. nextKey is set only while page times per is below
            // total. For example, page 1, per 20 and total 20 give 20, which is not below 20, so
            // this is the last page.
            LoadResult.Page(
                data = pageResponse.items.map { it.toDomain() },
                prevKey = if (currentPage > STARTING_KEY) currentPage - 1 else null,
                nextKey =
                if (
                    pageResponse.metadata.page * pageResponse.metadata.per <
                    pageResponse.metadata.total
                ) currentPage + 1 else null
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}
