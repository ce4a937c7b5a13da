/*
 * Adapts a key function over index and bitmap into an index-only key lookup.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet

import android.graphics.Bitmap

class EditPetScreenContentKeyLambda(
    private val key: (index: Int, item: Bitmap) -> Any,
    private val items: List<Bitmap>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
