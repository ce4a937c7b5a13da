package com.jaldeto.android.ui.screens.register_pet

@kotlin.jvm.JvmSuppressWildcards
internal class RegisterPetItemKeyLambda(
    private val key: Function2<Int, @ParameterName(name = "image") Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    /**
     * Passes the index with its item, so keys come from items.
     */
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
