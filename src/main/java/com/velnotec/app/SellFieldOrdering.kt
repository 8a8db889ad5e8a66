/*
 * Comparator for MainActivity.SellField values, ranked by a linear indexOf lookup in the supplied
 * key list on each comparison.
 */
package com.velnotec.app

import kotlin.comparisons.compareValues

// Orders sell fields by their key's position in order; unknown keys sort last.
class SellFieldOrdering(private val order: List<String>) : Comparator<MainActivity.SellField> {
    override fun compare(a: MainActivity.SellField, b: MainActivity.SellField): Int {
        // All unknown keys get rank 99 and compare equal, so their order among themselves depends
        // on how the sort treats ties.
        fun rank(k: String) = order.indexOf(k).let { if (it < 0) 99 else it }
        return compareValues(rank(a.key), rank(b.key))
    }
}
