package unnamed;

/**
 * One chord of a root: its title and how many shapes (versions) it has.
 */
public class ChordEntry {

    private String title;
    private int versionCount;

    public ChordEntry(String title, int versionCount) {
        this.title = title;
        this.versionCount = versionCount;
    }

    public String getTitle() {
        return title;
    }

    public int getVersionCount() {
        return versionCount;
    }
}
