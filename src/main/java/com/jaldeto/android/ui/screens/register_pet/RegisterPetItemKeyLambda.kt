/*
 * Turns a key function of index and image into one of index alone, so index 2 gives key(2,
 * items[2]).
 */
package com.jaldeto.android.ui.screens.register_pet

@kotlin.jvm.JvmSuppressWildcards
internal class RegisterPetItemKeyLambda(
    private val key: Function2<Int, @ParameterName(name = "image") Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
