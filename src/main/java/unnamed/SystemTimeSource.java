/*
 * TimeSource that returns System.currentTimeMillis; getInstance creates the shared instance on its
 * first call and returns it afterwards.
 */
package unnamed;

public class SystemTimeSource implements TimeSource {

    public static SystemTimeSource instance;

    public static SystemTimeSource getInstance() {
        if (instance == null) {
            instance = new SystemTimeSource();
        }

        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
