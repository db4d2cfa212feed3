/*
 * Defines a BaseFragment2 built from a time range and a request config. Its ChildBuilder reports
 * zero size and zero priority, always reports not ready, does nothing on reset, and creates each
 * ChildFragment from the base builder's time range and the supplied config.
 */
package unnamed;

public class ChildFragment extends BaseFragment2 {
    public ChildFragment(TimeRangeItem timeRange, RequestConfig config) {
        super(timeRange, config);
    }

    public static class ChildBuilder extends BaseFragment2.BaseBuilder {
        public ChildBuilder(TimeRangeItem timeRange, Request request) {
            super(timeRange, request);
        }

        public static ChildBuilder create(TimeRangeItem timeRange, Request request) {
            return new ChildBuilder(timeRange, request);
        }

        @Override
        public int getSize(Request req) {
            return 0;
        }

        @Override
        public void reset() {
        }

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public ChildFragment createChild(RequestConfig config) {
            // The time range comes from getTimeRange() on the base builder, not from the request
            // passed at construction.
            return new ChildFragment(getTimeRange(), config);
        }
    }
}
