/*
 * Names a list of ChordEntry values under a title; getEntries returns the list given to the
 * constructor, so changes to it show through.
 */
package unnamed;

import java.util.List;

public class ChordSet {

    private String title;
    private List<ChordEntry> entries;

    public ChordSet(String title, List<ChordEntry> entries){
        this.title = title;
        this.entries = entries;
    }

    public String getTitle(){
        return title;
    }

    public List<ChordEntry> getEntries(){
        return entries;
    }
}
