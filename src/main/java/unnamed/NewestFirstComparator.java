/*
 * Orders files by descending lastModified, so newer files sort first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public class NewestFirstComparator implements Comparator<File> {
    public final SavedImagesAdapter adapter;

    public NewestFirstComparator(SavedImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(File left, File right) {
        // Example: left at 100 and right at 200 gives 1, placing right before left; equal times
        // give 0.
        if (left.lastModified() < right.lastModified()) {
            return 1;
        }
        if (left.lastModified() == right.lastModified()) {
            return 0;
        }
        return -1;
    }
}
