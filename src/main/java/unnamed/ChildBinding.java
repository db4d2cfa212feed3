/*
 * Builds a child fragment once from instantiate(getTarget()), keeps it in child, and returns that
 * same object from every build, passing it to attach each time. Order and offset are fixed at
 * zero. release drops the cached child, so the next build instantiates a new one.
 */
package unnamed;

public abstract class ChildBinding extends BaseFragment2.BaseBuilder {
    public BaseFragment2 child;

    public ChildBinding(TimeRangeItem textItem, Request request) {
        super(textItem, request);
    }

    @Override
    public BaseFragment2 build() {
        if (!isEnabled()) return null;
        BaseFragment2 baseFragment2 = obtainChild();
        attach(baseFragment2);
        return baseFragment2;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public BaseFragment2 obtainChild(){
        if (child == null) {
            child = (BaseFragment2) instantiate(getTarget());
        }
        return child;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public int getOffset(Request request){
        return 0;
    }

    @Override
    public void release() {
        child = null;
    }
}
