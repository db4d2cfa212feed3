/*
 * Links a MenuBuilder to a BottomNavigationMenuView: setMenuView must run before initForMenu,
 * which hands the menu to the view. Menu refreshes are forwarded to the view unless paused. The
 * view's selected item id and badge states are saved to and restored from a Parcelable SavedState.
 * Submenu and action-item callbacks do nothing and return false.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

/** Presenter that connects a menu to a {@link BottomNavigationMenuView}. */
public class BottomNavigationPresenter implements MenuPresenter {

  public MenuBuilder menu;

  public BottomNavigationMenuView menuView;

  /**
   * When true, updateMenuView returns without touching the view; this flag changes only through
   * setUpdatesPaused.
   */
  public boolean updatesPaused = false;

  /**
   * Presenter id stored by setId and returned by getId; the selection that gets saved is read from
   * the view instead.
   */
  public int selectedIndex;

  public void setMenuView(BottomNavigationMenuView menuView) {
    this.menuView = menuView;
  }

  @Override
  public void initForMenu(Context context, MenuBuilder menu) {
    this.menu = menu;
    // menuView must already be set through setMenuView, or this call throws NullPointerException.
    menuView.initialize(menu);
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

  @Override
  public boolean flagActionItems() {
    return false;
  }

  @Override
  public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
    return false;
  }

  public void setId(int id) {
    selectedIndex = id;
  }

  @Override
  public int getId() {
    return selectedIndex;
  }

  @Override
  public Parcelable onSaveInstanceState() {
    SavedState savedState = new SavedState();
    // Only the selected item id and badge drawables are saved, not the menu contents.
    savedState.selectedItemId = menuView.getSelectedItemId();
    savedState.badgeStates = BadgeStateUtils.toSavedStates(menuView.getBadgeDrawables());
    return savedState;
  }

  @Override
  public void onRestoreInstanceState(Parcelable parcelable) {
    // Any other Parcelable type, including null, is ignored.
    if (parcelable instanceof SavedState) {
      SavedState savedState = (SavedState) parcelable;
      menuView.j(savedState.selectedItemId);
      SparseArray badgeDrawables =
          BadgeStateUtils.fromSavedStates(menuView.getContext(), savedState.badgeStates);
      menuView.setBadgeDrawables(badgeDrawables);
    }
  }

  public void setUpdatesPaused(boolean paused) {
    updatesPaused = paused;
  }

  @Override
  public void updateMenuView(boolean cleared) {
    if (updatesPaused) {
      return;
    }
    if (cleared) {
      menuView.d();
    } else {
      menuView.k();
    }
  }

  @Override
  public boolean l(MenuBuilder menu, MenuItemImpl item) {
    return false;
  }

  @Override
  public boolean m(MenuBuilder menu, MenuItemImpl item) {
    return false;
  }

  public static class SavedState implements Parcelable {

    public int selectedItemId;
    public BadgeStateArray badgeStates;

    public SavedState() {}

    public SavedState(Parcel in) {
      selectedItemId = in.readInt();
      // Reads in the same order writeToParcel writes: the int first, then the BadgeStateArray
      // loaded with this class's loader.
      badgeStates = (BadgeStateArray) in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(selectedItemId);
      dest.writeParcelable(badgeStates, 0);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
        new Creator<SavedState>() {
          @Override
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          @Override
          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }
}
