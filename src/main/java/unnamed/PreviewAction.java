package unnamed;

/**
 * Actions sent to listeners along with an item position. FontPickerAdapter sends ITEM,
 * FAVORITE_ADD and FAVORITE_DELETE.
 */
public enum PreviewAction {
    ITEM, IMAGE, NO_IMAGE, DELETE, EDIT, ADD, GALLERY, SEE_ALL, LOCK, HIDE, SETTING, FAVORITE_ADD, FAVORITE_DELETE;
}
