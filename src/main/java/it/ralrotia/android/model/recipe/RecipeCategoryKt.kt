package it.ralrotia.android.model.recipe

/**
 * With no argument it keeps top-level categories only, meaning those whose parent is null.
 */
fun ArrayList<RecipeCategory>.filtered(parentId: String? = null): java.util.ArrayList<RecipeCategory> {
    return ArrayList(asIterable().filter { it?.parent == parentId })
}
