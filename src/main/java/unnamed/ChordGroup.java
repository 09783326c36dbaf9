/*
 * Groups ChordChart objects under a title; getCharts returns the very list passed to the
 * constructor, without copying it.
 */
package unnamed;

import java.util.List;

public class ChordGroup {

    private String title;
    private List<ChordChart> charts;

    public ChordGroup(String title, List<ChordChart> charts){
        this.title = title;
        this.charts = charts;
    }

    public String getTitle() {
        return title;
    }

    public List<ChordChart> getCharts(){
        return charts;
    }
}
