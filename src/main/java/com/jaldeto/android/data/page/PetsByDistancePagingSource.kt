/*
 * Supplies the Paging library with pages of pets near a fixed latitude and longitude. Each load
 * fetches one numbered page from the remote source and maps its items to the domain model. Page
 * numbers start at 1. An IOException becomes a load error, and other exceptions propagate.
 */
package com.jaldeto.android.data.page

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jaldeto.android.data.remote.PetsPageRemoteDataSource
import com.jaldeto.android.domain.model.PetsItemDistancePage
import java.io.IOException
import javax.inject.Inject

private const val STARTING_KEY = 1

class PetsByDistancePagingSource @Inject constructor(
    val latitud: Double,
    val longitud: Double,
    private val petsPageRemoteDataSource: PetsPageRemoteDataSource
) : PagingSource<Int, PetsItemDistancePage>() {

    /**
     * Finds the key of the page around the anchor position: the prevKey of that page plus one, or
     * failing that its nextKey minus one. Returns null when there is no anchor.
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
            // A null key means this is the first load, so loading starts at page 1.
            val currentPage = params.key ?: STARTING_KEY
            val pageResponse = petsPageRemoteDataSource.getPetByDistancePage(
                latitud,
                longitud,
                currentPage
            )
            // A next page exists only while page times per stays below total. For example, page 2,
            // per 10 and total 25 give 20 < 25, so key 3 follows. Page 3 gives 30, so nextKey is
            // null.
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
