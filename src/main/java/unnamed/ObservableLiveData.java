package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Makes l and n callable here; both pass the value unchanged to LiveData.
 */
public class ObservableLiveData extends LiveData {

    @Override
    public void l(Object value) {
        super.l(value);
    }

    @Override
    public void n(Object value) {
        super.n(value);
    }
}
