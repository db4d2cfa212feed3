package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's alert dialogs: Material dialogs styled by the current theme.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
