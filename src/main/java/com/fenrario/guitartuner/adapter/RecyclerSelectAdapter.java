/*
 * Shows a flat list of tunings as group headers, each followed by its item rows, and lets the user
 * pick one tuning. An item row shows the part of its name after the first colon. An owned tuning
 * also shows its notes as small views; a locked one shows an ad-unlock panel instead. Tapping an
 * unlocked row writes the group, instrument name and tuning name to Hawk storage and posts a
 * back-press event, while a locked row posts an unlock request. Bind reads the same Hawk keys to
 * highlight the row matching the stored choice, so storage is the state shared between clicks and
 * later binds.
 */
package com.fenrario.guitartuner.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.view.layout.SingleNoteLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.PitchOffset;
import unnamed.Tuning;
import unnamed.UnlockRequestEvent;
import unnamed.BackPressEvent;
import unnamed.NoteUtils;
import unnamed.PremiumProducts;
import unnamed.ViewUtils;

public class RecyclerSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String group;
    private String adUnlockKey;
    /**
     * Kept by reference and shared by headers and items, so a header's count depends on the rows
     * that follow it in this same list.
     */
    private List<Tuning> items;
    private LayoutInflater inflater;

    public RecyclerSelectAdapter(Context context, String group, String adUnlockKey, List<Tuning> list) {
        this.group = group;
        this.adUnlockKey = adUnlockKey;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates a header row and every other value an item row, so this must agree
        // with what getItemViewType returns for the position.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.bc, parent, false);
            return new GroupMusicalHolder(view);
        } else {
            View view = inflater.inflate(R.layout.bf, parent, false);
            return new ItemMusicalHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            GroupMusicalHolder groupMusicalHolder = (GroupMusicalHolder) holder;
            groupMusicalHolder.bindPosition(position);
        } else {
            ItemMusicalHolder itemMusicalHolder = (ItemMusicalHolder) holder;
            itemMusicalHolder.bind(position);
            // The listener is set again on every bind because holders are reused for other
            // positions.
            itemMusicalHolder.bindClickListener(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class GroupMusicalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.p3)
        TextView txtName;
        @BindView(R.id.ph)
        TextView txtSize;
        private GroupMusicalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Counts the item rows directly after this header, stopping at the first row whose type is
         * not 1 or at the list end. For items [header, item, item, header] at position 0, pos runs
         * 1 and 2 and stops at 3, so the header shows "(2)".
         */
        private void bindPosition(int position) {
            int size = 0;
            int pos = position + 1;
            while (pos < items.size() && items.get(pos).getViewType() == 1) {
                size = size + 1;
                pos = pos + 1;
            }

            txtName.setText(items.get(position).getName().toUpperCase());
            txtSize.setText("(" + size + ")");
        }
    }

    class ItemMusicalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.p8)
        TextView txtNameType;

        @BindView(R.id.cc)
        RelativeLayout btnClick;

        @BindView(R.id.i5)
        LinearLayout llNote1;
        @BindView(R.id.i6)
        LinearLayout llNote2;
        @BindView(R.id.i1)
        LinearLayout llContainer;
        @BindView(R.id.hy)
        LinearLayout llAdUnlock;

        /**
         * Note views currently in this row, kept so setSelectedState can restyle them; emptied
         * whenever llNote1 and llNote2 lose their children.
         */
        private List<SingleNoteLayout> noteViews = new ArrayList<>();

        private ItemMusicalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(int position) {
            // Holders are reused, so each bind first returns the row to the locked, unselected
            // look before deciding what this tuning gets.
            llAdUnlock.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.GONE);
            setSelectedState(false);

            String fullName = items.get(position).getName();
            String title;
            // Only the text after the first colon is shown, e.g. "Alt:Drop D" gives "Drop D"; the
            // full name is still used for keys and the selection check.
            if (fullName.contains(":")) {
                title = fullName.substring(fullName.indexOf(":") + 1);
            } else {
                title = fullName;
            }
            txtNameType.setText(title);

            // With nothing stored, the defaults make the "Standard" row of the "Guitar" group
            // count as chosen.
            String name = Hawk.get("name_musical", "Guitar");

            // Notes are built only for unlocked tunings; locked rows keep the ad-unlock panel and
            // get no note views.
            if (isPurchased(position) || isAdUnlocked()) {
                llAdUnlock.setVisibility(View.GONE);
                llContainer.setVisibility(View.VISIBLE);
                addNoteViews(position);
                scheduleLayout(title);

            }

            // The stored name is group followed by the instrument, so the prefix test ties the
            // stored choice to this adapter's group. It runs after the note views exist, so they
            // are styled too.
            if (name.startsWith(group) && Hawk.get("type_musical", "Standard").equals(fullName)) {
                setSelectedState(true);
            }
        }

        private void scheduleLayout(final String title){
            // Posting defers the width check until the row has been laid out, since widths read
            // before layout are zero.
            llContainer.post(() -> applyLayoutParams(title));
        }

        // Puts the notes below the title when the title does not fit beside them
        private void applyLayoutParams(String title){
            // Space left beside the notes, e.g. a 600 px row with 300 px of notes and a 64 px
            // margin leaves 236 px, so a title measuring 250 px moves the notes below it.
            int freeWidth = btnClick.getWidth() - llContainer.getWidth() - ViewUtils.dpToPx(32);

            // Fresh params on every call, so rules such as BELOW from an earlier bind of a reused
            // holder do not carry over.
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.leftMargin = ViewUtils.dpToPx(12);
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            containerParams.topMargin = ViewUtils.dpToPx(8);
            containerParams.rightMargin = ViewUtils.dpToPx(10);
            containerParams.bottomMargin = ViewUtils.dpToPx(8);

            if (freeWidth < measureTextWidth(title)) {
                // Stacked case: the title keeps its left margin and the notes sit under it at the
                // right edge.
                titleParams.topMargin = ViewUtils.dpToPx(8);
                containerParams.addRule(RelativeLayout.BELOW, txtNameType.getId());
            } else {
                // Side-by-side case: the title is centred at the left and ends 6 dp before the
                // notes.
                titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                titleParams.addRule(RelativeLayout.LEFT_OF, llContainer.getId());
                titleParams.rightMargin = ViewUtils.dpToPx(6);
            }

            txtNameType.setLayoutParams(titleParams);
            llContainer.setLayoutParams(containerParams);
        }

        private void addNoteViews(int position) {
            // Clearing both note rows and the tracking list stops a reused holder from showing the
            // previous tuning's notes.
            llNote1.removeAllViews();
            llNote2.removeAllViews();
            noteViews.clear();

            List<PitchOffset> midiList = items.get(position).getNotes();
            int textSize = computeNoteTextSize(midiList);

            // Fewer than 12 notes go on one line; 12 or more are split, with the first size/2 on
            // llNote1 and the rest on llNote2, so 13 notes give 6 and 7.
            if (midiList.size() < 12) {
                for (int i = 0; i < midiList.size(); i++) {
                    int midiNumber = midiList.get(i).getSemitones();
                    String noteName = NoteUtils.midiToNoteName(midiNumber);
                    addNoteView(llNote1, noteName, textSize);
                }
            } else {
                for (int i = 0; i < midiList.size(); i++) {
                    int midiNumber = midiList.get(i).getSemitones();
                    String noteName = NoteUtils.midiToNoteName(midiNumber);
                    if (i < midiList.size() / 2) {
                        addNoteView(llNote1, noteName, textSize);
                    } else {
                        addNoteView(llNote2, noteName, textSize);
                    }
                }
            }
        }

        /**
         * Picks one text size for every note in the row from the longest name once digits are
         * stripped: 4 or more characters give 12, fewer give 14, so a single long name shrinks the
         * whole row.
         */
        private int computeNoteTextSize(List<PitchOffset> midiList) {
            int maxSize = 0;
            for (int i = 0; i < midiList.size(); i++) {
                int midiNumber = midiList.get(i).getSemitones();
                String result = NoteUtils.midiToNoteName(midiNumber).replaceAll("[0-9]", "");
                if (result.length() > maxSize) {
                    maxSize = result.length();
                }
            }

            if (maxSize > 3) {
                return 12;
            } else {
                return 14;
            }
        }

        /**
         * Width the title would take when drawn with the title view's current paint.
         */
        private float measureTextWidth(String title) {
            TextPaint textPaint = txtNameType.getPaint();
            return textPaint.measureText(title);
        }

        private void addNoteView(ViewGroup parent, String name, int textSize) {
            SingleNoteLayout singleNoteLayout = new SingleNoteLayout(itemView.getContext());
            singleNoteLayout.setNoteName(name);
            singleNoteLayout.setTextSize(textSize);
            noteViews.add(singleNoteLayout);
            parent.addView(singleNoteLayout);
        }

        /**
         * Checks ownership of the one adUnlockKey passed to the adapter, so it unlocks every row
         * of this adapter at once.
         */
        private boolean isAdUnlocked() {
            return PremiumProducts.isOwned(itemView.getContext(), adUnlockKey);
        }

        /**
         * A row counts as bought when its key is "GuitarStandard" (group "Guitar", tuning
         * "Standard") or when Hawk holds any non-null value under the group plus the tuning name.
         */
        private boolean isPurchased(int position) {
            boolean result = getHawkKey(position).equals("GuitarStandard");
            if (result) {
                return true;
            } else if (Hawk.get(getHawkKey(position)) == null) {
                return false;
            } else {
                return true;
            }
        }

        private String getHawkKey(int position) {
            return group + items.get(position).getName();
        }

        private void bindClickListener(int position) {
            btnClick.setOnClickListener(view -> onItemClick(position, view));
        }

        private void onItemClick(int position, View view) {
            // Locked rows only request an unlock through the event bus; nothing is stored and no
            // selection changes.
            if (!isAdUnlocked() && !isPurchased(position)) {
                EventBus.getDefault().post(new UnlockRequestEvent());
            } else {
                selectMusical(position);
            }
        }

        private void selectMusical(int pos) {
            // Rebinding happens on a later layout pass, after the values below are stored, so the
            // highlight moves to the tapped row.
            notifyDataSetChanged();
            // For most groups the stored name is just the group; three groups append the
            // instrument taken from the tuning name's prefix, e.g. group "Guitar Bass" with a
            // "Bass 5-string" tuning stores "Guitar BassBass 5-string".
            String musicalName = group;
            String fullTxtName = items.get(pos).getName();

            if (group.equals("Folk Instrument")) {
                musicalName = getFolkInstrumentName(fullTxtName);
            }

            if (group.equals("Guitar 7&12-string")) {
                musicalName = get7StringName(fullTxtName);
            }

            if (group.equals("Guitar Bass")) {
                musicalName = getBassName(fullTxtName);
            }

            // Bind reads name_musical and type_musical back to choose the highlighted row;
            // need_init_musical is set to true on every selection.
            Hawk.put("group_musical", group);
            Hawk.put("name_musical", musicalName);
            Hawk.put("type_musical", fullTxtName);
            Hawk.put("need_init_musical", true);
            EventBus.getDefault().post(new BackPressEvent(true));
        }

        /**
         * Maps a bass tuning to group plus instrument by prefix; a name matching none of the four
         * prefixes yields an empty string.
         */
        private String getBassName(String type) {
            if (type.startsWith("Bass 4-string")) {
                return "Guitar BassBass 4-string";
            } else if (type.startsWith("Bass 5-string")) {
                return "Guitar BassBass 5-string";
            } else if (type.startsWith("Bass 6-string")) {
                return "Guitar BassBass 6-string";
            } else if (type.startsWith("Bass 7-string")) {
                return "Guitar BassBass 7-string";
            }
            return "";
        }

        /**
         * Any name not starting with "7-string" is treated as a 12-string tuning.
         */
        private String get7StringName(String type) {
            if (type.startsWith("7-string")) {
                return "Guitar 7&12-string7-string";
            } else {
                return "Guitar 7&12-string12-string";
            }
        }

        /**
         * Same prefix mapping for the folk instruments; a name matching none of the seven prefixes
         * yields an empty string.
         */
        private String getFolkInstrumentName(String type) {
            if (type.startsWith("Mandolin")) {
                return "Folk InstrumentMandolin";
            } else if (type.startsWith("Mandola")) {
                return "Folk InstrumentMandola";
            } else if (type.startsWith("Mandocello")) {
                return "Folk InstrumentMandocello";
            } else if (type.startsWith("Mandobass")) {
                return "Folk InstrumentMandobass";
            } else if (type.startsWith("Balalaika")) {
                return "Folk InstrumentBalalaika";
            } else if (type.startsWith("Banjo 4-string")) {
                return "Folk InstrumentBanjo 4-string";
            } else if (type.startsWith("Banjo 5-string")) {
                return "Folk InstrumentBanjo 5-string";
            }

            return "";
        }

        /**
         * Swaps the row background and title colour and sets the chosen flag on the note views now
         * in noteViews; note views added later are not touched.
         */
        private void setSelectedState(boolean selected) {
            int c;
            if (selected) {
                btnClick.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.cu));
                c = itemView.getContext().getResources().getColor(R.color.b0);
                txtNameType.setTextColor(c);

                for (int i = 0; i < noteViews.size(); i++) {
                    SingleNoteLayout noteView = noteViews.get(i);
                    noteView.setChoose(true);
                }
            } else {
                btnClick.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.cv));
                c = itemView.getContext().getResources().getColor(R.color.g9);
                txtNameType.setTextColor(c);

                for (int i = 0; i < noteViews.size(); i++) {
                    SingleNoteLayout noteView = noteViews.get(i);
                    noteView.setChoose(false);
                }
            }
        }
    }
}
