package imagegrid

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.view.R

/**
 * List adapter of an image grid: each row is inflated from layoutId (the grid cell by default) and
 * bound through convert. Child views registered with addOnClickListener report to
 * onItemChildClick.
 */
abstract class BaseItemAdapter<T>(@LayoutRes private val layoutId: Int = R.layout.item_image_grid) :
    RecyclerView.Adapter<BaseItemAdapter.Helper>() {

    /**
     * Read by onBindViewHolder and getItemCount. Change it through replaceData so the list is
     * told.
     */
    val data: MutableList<T> = ArrayList()

    var onItemChildClick: ((view: View, position: Int) -> Unit)? = null

    /** How many items the grid takes. */
    open fun maxCount(): Int = 9

    @SuppressLint("NotifyDataSetChanged")
    open fun replaceData(newList: List<T>) {
        // The list is copied first so that newList may be data itself. Clearing data would
        // otherwise empty it before addAll.
        val items = ArrayList(newList)
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    abstract fun convert(helper: Helper, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Helper =
        Helper(LayoutInflater.from(parent.context).inflate(layoutId, parent, false), this)

    override fun onBindViewHolder(holder: Helper, position: Int) = convert(holder, data[position])

    override fun getItemCount(): Int = data.size

    class Helper(view: View, private val adapter: BaseItemAdapter<*>) : RecyclerView.ViewHolder(view) {

        /**
         * The id is looked up in the row on each call. If V is the wrong type, the caller fails
         * with a ClassCastException.
         */
        fun <V : View> getView(@IdRes id: Int): V = itemView.findViewById(id)

        /** Shows the view when visible is true, else hides it (GONE). */
        fun setGone(@IdRes id: Int, visible: Boolean): Helper {
            getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
            return this
        }

        fun setText(@IdRes id: Int, text: CharSequence?): Helper {
            getView<TextView>(id).text = text
            return this
        }

        /**
         * Called at each bind. It replaces the listener the view had before, so rows never pile up
         * listeners.
         */
        fun addOnClickListener(@IdRes id: Int): Helper {
            getView<View>(id).setOnClickListener {
                // The position is read at click time, so it follows moves. It is -1 (NO_POSITION)
                // if the row left the list meanwhile.
                adapter.onItemChildClick?.invoke(it, bindingAdapterPosition)
            }
            return this
        }
    }
}
