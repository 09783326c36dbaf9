package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A tuning preset of the catalogue: a name and the notes of its strings, lowest list entry first.
 * A preset made with a name only is a section header.
 */
public class Tuning {

    private final String name;
    private final List<PitchOffset> notes = new ArrayList<>();

    /**
     * @param notes note names such as "E2", "A♯2" or "E2♭"; the accidental may stand before or
     *              after the octave digit.
     */
    public Tuning(String name, String... notes) {
        this.name = name;
        for (String note : notes) {
            this.notes.add(new PitchOffset(toMidi(note)));
        }
    }

    public Tuning(String name) {
        this(name, new String[0]);
    }

    /**
     * NoteUtils.noteToMidi reads letter, octave, accidental, so "A♯2" is first turned into "A2♯".
     */
    static int toMidi(String note) {
        if (note.contains("♯")) {
            note = NoteUtils.moveToEnd(note, "♯");
        } else if (note.contains("♭")) {
            note = NoteUtils.moveToEnd(note, "♭");
        }
        return NoteUtils.noteToMidi(note);
    }

    public String getName() {
        return name;
    }

    /**
     * 0 for a section header, 1 for a tuning.
     */
    public int getViewType() {
        return notes.isEmpty() ? 0 : 1;
    }

    public int getStringCount() {
        return notes.size();
    }

    public List<PitchOffset> getNotes() {
        return notes;
    }
}
