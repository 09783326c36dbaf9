/*
 * Dialog listing selectable language names in a RecyclerView, closed when a CloseEvent asks for
 * it. It registers on the default EventBus when built and unregisters in dismiss, so it receives
 * events only until dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanguagePickerDialog extends Dialog {

    /**
     * These display names match the cases ViewUtils.setLocale maps to locale codes; any other name
     * would fall back to English there.
     */
    private final String[] languages = new String[]{
            "English",
            "हिंदी",
            "Bahasa",
            "русский",
            "Española",
            "Tiếng Việt",
            "Portuguese",
    };

    private RecyclerView recyclerView;

    public LanguagePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        EventBus.getDefault().register(this);
        setCancelable(true);
        setContentView(R.layout.as);
        recyclerView = findViewById(R.id.k0);
        setupList();
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new LanguageAdapter(languages));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(CloseEvent event) {
        if (event.shouldClose()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        Hawk.put("is_hide_what_new", true);
        EventBus.getDefault().post(new ResetTabsEvent(true));
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }
}
