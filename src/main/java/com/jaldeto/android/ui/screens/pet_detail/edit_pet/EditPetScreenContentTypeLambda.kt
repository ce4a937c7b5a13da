package com.jaldeto.android.ui.screens.pet_detail.edit_pet

import android.graphics.Bitmap

class EditPetScreenContentTypeLambda(
    private val items: List<Bitmap>,
) : (Int) -> Any? {

    // Content type: the item is read but no content type is given
    override fun invoke(index: Int): Any? {
        // Reading the item still throws for an index outside items, even though null is returned.
        items[index]
        return null
    }
}
