package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Makes postValue and setValue callable here; both pass the value unchanged to LiveData.
 */
public class ObservableLiveData extends LiveData {

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
