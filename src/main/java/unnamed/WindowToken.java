package unnamed;

import android.view.View;
import android.view.WindowId;

/**
 * Identifies the window of a view by its {@link WindowId}.
 */
public class WindowToken implements WindowTokenProvider {

  public final WindowId windowId;

  public WindowToken(View view) {
    windowId = view.getWindowId();
  }

  @Override
  public boolean equals(Object o) {
    // Two tokens are equal when their views report equal WindowIds.
    return (o instanceof WindowToken) && ((WindowToken) o).windowId.equals(windowId);
  }

  @Override
  public int hashCode() {
    return windowId.hashCode();
  }
}
