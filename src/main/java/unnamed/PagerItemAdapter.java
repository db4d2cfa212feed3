/*
 * A StatefulPagerAdapter whose createItem builds a new PageItem for the host and the requested
 * position on every call.
 */
package unnamed;

public final class PagerItemAdapter extends StatefulPagerAdapter {
    public final PagerHost host;

    public PagerItemAdapter(PagerHost pagerHost) {
        super(pagerHost, null);
        this.host = pagerHost;
    }

    @Override
    public final Object createItem(int position) {
        return new PageItem(this.host, position);
    }
}
