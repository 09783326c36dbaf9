/*
 * Rows follow the array's order, and the string a row shows is the same string saved on a tap, so
 * the display names double as the stored values.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrario.guitartuner.R;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

/**
 * One row per language. A pick stores the shown name under "LANGUAGE" (ViewUtils.setLocale maps
 * it to a locale) and posts CloseEvent, which closes the picker and restarts the app.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    private final String[] languages;

    public LanguageAdapter(String[] languages) {
        this.languages = languages;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_language_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        String name = languages[position];
        holder.txtName.setText(name);
        // The name is read at bind time and captured by the listener; a recycled holder gets a new
        // listener on its next bind, so a tap saves the name the row currently shows.
        holder.itemView.setOnClickListener(v -> {
            Hawk.put("LANGUAGE", name);
            EventBus.getDefault().post(new CloseEvent(true));
        });
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    /**
     * Looks the name view up once per row, so binding does no repeated findViewById.
     */
    static class LanguageHolder extends RecyclerView.ViewHolder {
        final TextView txtName;

        LanguageHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.settings_language_name);
        }
    }
}
