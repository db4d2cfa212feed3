package unnamed;

/**
 * Told about a tap on an adapter's item: its position, what was tapped (the item, its delete or
 * edit button, the see-all tile...) and the item's data.
 */
public interface OnItemClickListener {
    void onAction(int position, PreviewAction action, Object... params);
}
