package unnamed;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Note conversion helpers
 */
public class NoteUtils {
    private static final double LOG_2 = Math.log(2);

    /**
     * Removes every character of sign from the name, then appends sign once even if it wasn't
     * there. "C♯4" with "♯" gives "C4♯", and "C4" gives "C4♯".
     */
    public static String moveToEnd(String noteName, String sign) {
        StringBuilder builder = new StringBuilder();
        for (String n : noteName.split("[" + sign + "]")) builder.append(n);
        builder.append(sign);
        return builder.toString();
    }

    /**
     * Find the midi number for a note name.
     *
     * @param note The note letter, the octave digit and an optional accidental, e.g. "C4" or "C4♯".
     * @return midi note number of the note
     */
    public static int noteToMidi(String note) {
        // The octave is the single digit at index 1, so only octaves 0 to 9 parse. The accidental
        // comes after it.
        int noteOctave = Integer.parseInt(String.valueOf(note.charAt(1)));
        // Any other length, or a name missing from NOTE_SEMITONES, misses the lookup, and unboxing
        // the null throws NullPointerException.
        int noteMidi = NOTE_SEMITONES.get(
                note.length() == 2 ? String.valueOf(note.charAt(0)) :
                        note.length() == 3 ? String.valueOf(note.charAt(0)) + note.charAt(2) :
                                ""
        );
        // "C4" gives 5 * 12 + 0 = 60; "A4" gives 5 * 12 + 9 = 69.
        return (noteOctave + 1) * 12 + noteMidi;
    }

    public static int frequencyToMidi(double frequency) {
        return (int) Math.round(frequencyToExactMidi(frequency));
    }

    /**
     * Convert frequency to a midi note number.
     *
     * @param frequency A frequency in Hertz
     * @return A midi note number corresponding to that frequency.
     */
    public static double frequencyToExactMidi(double frequency) {
        // 0 Hz maps to 0 rather than negative infinity. Concert A is the one midiToFrequency uses:
        // with 440, 440 Hz gives 69, 880 Hz gives 81, and 220 Hz gives 57.
        return frequency != 0.0
                ? (69 + 12 * Math.log(frequency / Hawk.get("concert_a_freq", 440)) / LOG_2)
                : 0;
    }

    public static String midiToNoteName(final int midi) {
        int octave = midi / 12 - 1;
        // Two characters per semitone, with naturals padded by a space that trim() drops. 61 gives
        // start 2 and "C♯"; 69 gives start 18 and "A".
        int start = (midi % 12) * 2;
        return localizedNoteName(indexOfNote("C C♯D D♯E F F♯G G♯A A♯B ".substring(start, start + 2).trim())) + octave;
    }

    private static int indexOfNote(String note) {
        ArrayList<String> englishSharps = NoteNotations.factory.getEnglishSharps();
        for (int j = 0; j < englishSharps.size(); j++)
            if (englishSharps.get(j).equals(note))
                return j;
        return -1;
    }

    private static String localizedNoteName(int noteIndex) {
        if (noteIndex < 0) return "";

        // The first notation item whose name equals the stored setting and that has enough notes
        // wins. No match gives "".
        String notationName = Hawk.get("name_note_notation", "English");

        ArrayList<NoteNotations.NoteNotation> noteNotations = NoteNotations.factory.getNotationList();

        for (int i = 0; i < noteNotations.size(); i++) {
            ArrayList<NoteNotations.NoteNotationItem> notationItems = noteNotations.get(i).getItems();
            for (int j = 0; j < notationItems.size(); j++) {
                if (notationItems.get(j).getName().equals(notationName)) {
                    ArrayList<String> names = notationItems.get(j).getNotes();
                    if (noteIndex < names.size()) return names.get(noteIndex);
                }
            }
        }

        return "";
    }

    public static String localizeNoteName(String noteName) {
        String name = localizedNoteName(indexOfNote(noteName));
        // Unknown notes and missing notations keep the input name.
        if (name.isEmpty()) return noteName;
        return name;
    }

    /**
     * For a midi number, find the corresponding frequency.
     *
     * @param midiNumber Such as 69 (A4) or 40 (E2)
     * @return A frequency e.g. 440.0
     */
    public static float midiToFrequency(int midiNumber) {
        // Concert A is stored as whole Hz, default 440. With 440, midi 57 gives 220.0; with 442,
        // midi 69 gives 442.0.
        int concertA = Hawk.get("concert_a_freq", 440);
        return (float) (concertA * Math.pow(2, (midiNumber - 69) / 12.0));
    }

    /**
     * Tuning for Standard guitar, E2 A2 D3 G3 B3 E4
     */
    public static final Map<Integer, Integer> STANDARD_GUITAR_NOTES = new HashMap<Integer, Integer>() {{
        // Keys 1 to 6 follow the order E2 to E4, and the values are midi numbers.
        put(1, 40);
        put(2, 45);
        put(3, 50);
        put(4, 55);
        put(5, 59);
        put(6, 64);
    }};

    /**
     * Tuning for Standard ukulele, g4c4e4a4
     */
    public static final Map<Integer, Integer> UKULELE_NOTES = new HashMap<Integer, Integer>() {{
        // Key 1 is G4 (67), which is higher than key 2, following the g4c4e4a4 order.
        put(1, 67);
        put(2, 60);
        put(3, 64);
        put(4, 69);
    }};

    /**
     * Enharmonic spellings share a value. Only the ♯ and ♭ characters are keys, so "#" or "b"
     * miss.
     */
    private static final Map<String, Integer> NOTE_SEMITONES = new HashMap<String, Integer>() {{
        put("C", 0);
        put("C♯", 1);
        put("D♭", 1);
        put("D", 2);
        put("E♭", 3);
        put("D♯", 3);
        put("E", 4);
        put("F", 5);
        put("F♯", 6);
        put("G♭", 6);
        put("G", 7);
        put("A♭", 8);
        put("G♯", 8);
        put("A", 9);
        put("B♭", 10);
        put("A♯", 10);
        put("B", 11);
    }};
}
