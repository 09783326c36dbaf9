/*
 * Shows the tunings for one instrument in a vertical list, built from the arguments set by
 * newInstance. The list is made in onCreateView, and it scrolls to the fragment's tuning type when
 * the saved instrument name starts with this instrument's name. Ownership of the product is
 * captured when the list is built and compared on each resume, refreshing the adapter when it
 * differs.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.adapter.RecyclerSelectAdapter;

import java.util.List;

public class InstrumentListFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerSelectAdapter adapter;

    private String instrumentName;
    private String productSku;

    private boolean owned = false;

    public static InstrumentListFragment newInstance(String nameInstrument,
                                                     String typeInstrument,
                                                     String sku) {
        InstrumentListFragment fragment = new InstrumentListFragment();
        Bundle args = new Bundle();
        args.putString("name_instrument", nameInstrument);
        args.putString("type_instrument", typeInstrument);
        args.putString("product_sku", sku);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bo, container, false);
        recyclerView = view.findViewById(R.id.k1);
        setupRecycler();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // owned is only set in setupRecycler, so this compares against ownership as it stood when
        // the view was created.
        String myProductSku = getArguments().getString("product_sku");
        if (owned != PremiumProducts.isOwned(getContext(), myProductSku)) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupRecycler() {
        instrumentName = getArguments().getString("name_instrument");
        productSku = getArguments().getString("product_sku");

        List<Tuning> tunings = TuningFactory.tuningsFor(instrumentName);

        owned = PremiumProducts.isOwned(getContext(), productSku);

        adapter = new RecyclerSelectAdapter(
                getContext(),
                instrumentName,
                productSku,
                tunings
        );

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Example: a saved name "Guitar 12" with instrumentName "Guitar" passes the prefix test;
        // any other instrument returns without scrolling.
        String selectedInstrument = Hawk.get("name_musical", "Guitar");

        if (!selectedInstrument.startsWith(instrumentName)) return;

        recyclerView.scrollToPosition(findSelectedIndex(tunings));
    }

    /**
     * Matches the type_instrument argument, not a saved setting, against tuning names; with no
     * match it falls back to the first row.
     */
    private int findSelectedIndex(List<Tuning> tunings) {
        String selectedInstrumentType = getArguments().getString("type_instrument");

        for (int i = 0; i < tunings.size(); i++)
            if (tunings.get(i).getName().equals(selectedInstrumentType))
                return i;

        return 0;
    }
}
