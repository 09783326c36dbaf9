/*
 * Loads chord groups from a JSON asset per instrument, keeps every group added so far with a
 * derived list of chord names and version counts, and plays finger sequences through a SoundPool.
 * Callers parse with loadChords, pass the result to addGroups, then query names. computeStats
 * turns a group and chord name into a start and count within the flat list that collectShapes
 * builds from the same groups in the same order. Sounds are loaded once in the constructor from
 * the sound asset folder, and release frees the pool.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChordsManager {

    private SoundPool soundPool;
    /**
     * Maps each sound file's name, up to its first dot, to the ID SoundPool returned when loading
     * it.
     */
    private Map<String, Integer> soundIds = new HashMap<>();
    /**
     * Refilled by each playSequence call and copied before playback starts.
     */
    private List<Integer> playQueue = new ArrayList<>();

    private Context context;

    /**
     * Accumulates across addGroups calls until reset clears it.
     */
    private List<ChordGroup> groups;
    /**
     * Derived from groups in the same order, one set per group, so an index into one matches the
     * other.
     */
    private List<ChordSet> chordSets;

    /**
     * Written by findPosition and read by computeStats; both are -1 after a failed lookup.
     */
    private int groupIndex;
    private int chordIndex;

    /**
     * Context must not be null here, because loadSounds calls getAssets on it during construction.
     */
    public ChordsManager(Context context) {
        this.context = context;
        this.groups = new ArrayList<>();
        this.chordSets = new ArrayList<>();
        initSoundPool();
    }


    private void buildChordSets() {
        // Rebuilt from all groups each time, so a later addGroups does not repeat earlier ones.
        chordSets.clear();
        for (int i = 0; i < groups.size(); i++) {
            String title = groups.get(i).getTitle();

            List<ChordEntry> entries = buildChordList(groups.get(i).getCharts()) ;
            chordSets.add(new ChordSet(title, entries));
        }
    }


    /**
     * One entry per chart, with a version count equal to its number of patterns, which is the same
     * number collectShapes adds for that chart.
     */
    private List<ChordEntry> buildChordList(List<ChordChart> charts) {
        List<ChordEntry> entries = new ArrayList<>();
        for (int i = 0; i < charts.size(); i++) {
            String title = charts.get(i).getTitle();
            int numberOfVersions = charts.get(i).getPatterns().size();

           entries.add(new ChordEntry(title, numberOfVersions));
        }
        return entries;
    }

    /**
     * Titles in the order groups were added; empty until addGroups has run.
     */
    public List<String> getGroupNames() {
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < chordSets.size(); i++) {
            groups.add(chordSets.get(i).getTitle());
        }
        return groups;
    }

    /**
     * Collects chord titles from every group whose title matches, so groups with the same title
     * merge; returns an empty list when none match.
     */
    public List<String> getChordNames(String groupTitle)  {
        List<String> chords = new ArrayList<>();
        for (int i = 0; i < chordSets.size(); i++) {
            if (chordSets.get(i).getTitle().equals(groupTitle)) {
                List<ChordEntry> entries = chordSets.get(i).getEntries();

                for (int j = 0; j < entries.size(); j++) {
                    chords.add(entries.get(j).getTitle());
                }
            }
        }

        return chords;
    }

    /**
     * Sums the version counts of every chord up to and including the target, then steps back by
     * the target's own count. Example: group 0 has chords with 2 and 3 versions, group 1 has 4 and
     * 1; for group 1 chord 1 the sum is 10 and end is 1, giving start 9 and count 1. If the lookup
     * fails, both indices are -1, the loop runs no times and the range is start 0, count 0.
     */
    public ShapeRange computeStats(String groupName, String chordName) {
        ShapeRange shapeRange = new ShapeRange();
        int start = 0;
        int end = 0;
        findPosition(groupName, chordName);

        for (int i = 0; i < groupIndex + 1; i++) {
            List<ChordEntry> entries = chordSets.get(i).getEntries();
            if ( i == groupIndex) {
                for (int j = 0; j < chordIndex + 1; j++) {
                    end = entries.get(j).getVersionCount();
                    start += end;
                }
            } else {
                for (int j = 0; j < entries.size(); j++) {
                    end = entries.get(j).getVersionCount();
                    start += end;
                }
            }

        }
        shapeRange.setStart(start - end);
        shapeRange.setCount(end);

        return shapeRange;
    }


    /**
     * Flattens every pattern of every chart in group-then-chart order; it uses only the argument,
     * not the groups held by this manager.
     */
    public List<Integer[][]> collectShapes(List<ChordGroup> groups) {
        List<Integer[][]> collected = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            List<ChordChart> charts = groups.get(i).getCharts();

            for (int j = 0; j < charts.size(); j++) {
                collected.addAll(charts.get(j).getPatterns());
            }

        }
        return collected;
    }


    /**
     * Clears only chord data and lookup indices; the sound pool and loaded sounds stay.
     */
    public void reset() {
        groups.clear();
        chordSets.clear();
        this.groupIndex = 0;
        this.chordIndex = 0;
    }

    /**
     * Appends to the groups already held, so passing the same list twice stores it twice.
     */
    public void addGroups(List<ChordGroup> groups) {
        this.groups.addAll(groups);
        buildChordSets();
    }

    /**
     * Expects a JSON array of objects mapping a group title to an object that maps a chord title
     * to a list of patterns, each a list of integer rows. On a JSONException the trace is printed
     * and the groups finished so far are returned, so an empty asset string gives an empty list.
     */
    public List<ChordGroup> loadChords(String instrument) {
        List<ChordGroup> groups = new ArrayList<>();
        String json = loadAsset(assetPath(instrument));
        try {
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Iterator<String> groupTitles = item.keys();
                while (groupTitles.hasNext()) {
                    List<ChordChart> chords = new ArrayList<>();
                    String title = groupTitles.next();

                    JSONObject group = item.getJSONObject(title);

                    Iterator<String> keys = group.keys();
                    while (keys.hasNext()) {
                        List<Integer[][]> chord = new ArrayList<>();
                        String chordTitle = keys.next();
                        JSONArray patterns = group.getJSONArray(chordTitle);

                        for (int j = 0; j < patterns.length(); j++) {
                            JSONArray pattern = patterns.getJSONArray(j);

                            // Column count comes from the first row, so no later row of a pattern
                            // may be longer than the first; an empty pattern fails at
                            // getJSONArray(0).
                            Integer[][] positions = new Integer[pattern.length()][pattern.getJSONArray(0).length()];

                            for (int k = 0; k < pattern.length(); k++) {

                                for (int p = 0; p < pattern.getJSONArray(k).length(); p++) {

                                    positions[k][p] = pattern.getJSONArray(k).getInt(p);

                                }
                            }

                            chord.add(positions);
                        }

                        ChordChart values = new ChordChart(chordTitle, chord);

                        chords.add(values);
                    }

                    ChordGroup chordGroup = new ChordGroup(title, chords);

                    groups.add(chordGroup);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return groups;
    }


    /**
     * Returns an empty string when there is no context or the asset cannot be opened or read.
     */
    private String loadAsset(String assetPath) {

        String json;
        if (context == null) {
            json = "";
        } else {
            try {
                InputStream is = context.getAssets().open(assetPath);

                // The buffer is sized from available() and filled by one read; the read count is
                // only logged.
                int size = is.available();

                byte[] buffer = new byte[size];


                int readBytes = is.read(buffer);
                Log.d("ChordsManager", "loadJsonFromAsset: " + readBytes);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                json = "";
            }
        }

        return json;
    }

    /**
     * For instrument guitar this yields chords/guitar.json.
     */
    private String assetPath(String instrument) {
        String path = "chords/";
        String metaExtension = ".json";
        return path + instrument + metaExtension;
    }

    /**
     * Each finger position maps through data by its key, then adds its offset, to get a sound
     * index; for example key 3 mapped to 40 with offset 2 plays the sound loaded from a file named
     * 42. Every key must be present in data and every index must name a loaded sound, or unboxing
     * a null fails. An empty sequence clears the queue and plays nothing.
     */
    public void playSequence(List<FingerPosition> sequence, Map<Integer, Integer> data) {
        playQueue.clear();

        if (sequence.size() == 0) {
            // the list is empty
            return;
        }
        for (int i = 0; i < sequence.size(); i++) {
            int offset = sequence.get(i).getOffset();
            int index = data.get(sequence.get(i).getKey()) + offset;

            playQueue.add(soundIds.get(String.valueOf(index)));
        }

        startPlayback();
    }

    private void startPlayback() {
        // The thread plays its own copy, so the next playSequence can refill the queue meanwhile.
        List<Integer> queue = new ArrayList<>(playQueue);
        Thread thread = new Thread(() -> playQueue(queue));
        thread.start();
    }


    /**
     * Plays each sound at full volume on both channels, priority 1, no loop and normal rate,
     * starting each one 12 ms after the previous; an interrupt is printed and the loop goes on.
     */
    private void playQueue(List<Integer> queue) {
        int delay = 12;

        for (int i = 0; i < queue.size(); i++) {

            soundPool.play(queue.get(i), 1, 1, 1, 0, 1.0f);

            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Frees the pool, and nothing in this class creates a new one afterwards.
     */
    public void release() {
        soundPool.release();
    }

    private void initSoundPool() {
        int maxNumberOfSounds = 10;
        int streamType = AudioManager.STREAM_MUSIC;
        int quality = 0;

        // At most 10 streams play at the same time.
        soundPool = new SoundPool(maxNumberOfSounds, streamType, quality);

        loadSounds();
    }


    /**
     * Every file in the sound folder must have a dot in its name, since the key is cut at the
     * first dot; an IOException stops loading but keeps the sounds loaded so far.
     */
    private void loadSounds(){
        AssetManager assetManager = context.getAssets();

        try {
            final int priority = 1;
            String [] files = assetManager.list("sound");
            if (files == null) return;
            for(String fileName : files) {

                AssetFileDescriptor fileDescriptor = assetManager.openFd("sound/" + fileName);
                fileName = fileName.substring(0, fileName.indexOf("."));

                int soundId = soundPool.load(fileDescriptor, priority);
                fileDescriptor.close();
                soundIds.put(fileName, soundId);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the first matching group and chord and returns. If no pair matches, including when
     * the group exists but the chord does not, both indices become -1.
     */
    private void findPosition(String groupName, String chordName) {

        for (int i = 0; i < chordSets.size(); i++) {
            if (chordSets.get(i).getTitle().equals(groupName)) {
                this.groupIndex = i;
                List<ChordEntry> chords = chordSets.get(i).getEntries();

                for (int j = 0; j < chords.size(); j++) {
                    if (chords.get(j).getTitle().equals(chordName)) {
                        this.chordIndex = j;
                        return;
                    }
                }
            }
        }
        this.groupIndex = -1;
        this.chordIndex = -1;

    }
}
