package config

import android.util.SparseArray

/**
 * What a data-binding layout is inflated with: the layout, the variable that takes value, and
 * further variables by id in bindingParams.
 */
class DataBindingConfig(val layoutId: Int, val variableId: Int, val value: Any?) {
    /**
     * Empty until a caller puts variables into it by id.
     */
    val bindingParams: SparseArray<Any> = SparseArray()
}
