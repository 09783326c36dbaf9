/*
 * Pairs a title with a list of two-dimensional Integer grids; getPatterns returns the same list
 * reference the constructor received.
 */
package unnamed;

import java.util.List;

public class ChordChart {

    private String title;
    private List<Integer[][]> patterns;

    public ChordChart(String title, List<Integer[][]> patterns) {
        this.title = title;
        this.patterns = patterns;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer[][]> getPatterns() {
        return patterns;
    }
}
