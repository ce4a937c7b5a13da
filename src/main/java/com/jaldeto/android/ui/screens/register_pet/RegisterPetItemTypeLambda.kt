/*
 * Gives every index a null item type, but reading items[index] first still throws on an
 * out-of-range index.
 */
package com.jaldeto.android.ui.screens.register_pet

@kotlin.jvm.JvmSuppressWildcards
internal class RegisterPetItemTypeLambda(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
