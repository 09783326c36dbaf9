/*
 * Lists tuning mode names in a RecyclerView and reports the tapped name to a callback. Each row is
 * inflated from R.layout.br and shows its name in txtNameTuningMode.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrario.guitartuner.R

class TuningModeAdapter(
    private val listName: ArrayList<String>,
    private val callback: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.br, viewGroup, false)
        return TuningModeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listName.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TuningModeViewHolder.
        val binder = holder as TuningModeViewHolder
        binder.setName(listName[position])
        binder.itemView.setOnClickListener {
            // The position is captured when the row is bound, and the name is read from listName
            // at tap time.
            callback.onItemClick(listName[position])
        }
    }

    class TuningModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setName(name: String) {
            val txtMode = itemView.findViewById<TextView>(R.id.txtNameTuningMode)
            txtMode.text = name
        }
    }

    /**
     * Gets the name string itself, not the position.
     */
    interface OnItemClickListener {
        fun onItemClick(nameType: String)
    }
}
