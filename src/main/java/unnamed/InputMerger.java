/*
 * Base for strategies that combine a list of Data into one Data; fromClassName creates an
 * implementation by reflection from its class name.
 */
package unnamed;

import androidx.work.Data;

import java.util.List;

public abstract class InputMerger
{
    public static final String TAG;
    
    static {
        TAG = WorkLogger.makeTag("InputMerger");
    }
    
    /**
     * Needs a public no-argument constructor; any failure, including a class that is not an
     * InputMerger, is logged under TAG and gives null.
     */
    public static InputMerger fromClassName(String str) {
        try {
            return (InputMerger)Class.forName(str).newInstance();
        }
        catch (final Exception e) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Trouble instantiating + ");
            sb.append(str);
            WorkLogger.get().error(InputMerger.TAG, sb.toString(), e);
            return null;
        }
    }
    
    public abstract Data merge(final List<Data> p0);
}
