package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Receives the window insets for a view and returns the insets to use.
 */
public interface WindowInsetsListener {

     WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);

}
