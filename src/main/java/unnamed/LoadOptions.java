package unnamed;

/**
 * Options of an ImageLoader blur: maxWidth is the blur radius and maxHeight the down-sampling
 * factor; width and height are the source size, written by LoadRequest.into.
 */
public class LoadOptions {
    public int width;
    public int height;
    public int maxWidth = 25;
    public int maxHeight = 1;
}
