/*
 * Data-access contract for stored work specs: lookups by id, tag, name or group, counts, paged and
 * time-filtered lists, insert and delete, and updates to output, state and period start. Lists are
 * raw List types, so callers cast the elements themselves.
 */
package unnamed;

import java.util.List;

public interface WorkDao {

    zR getSpecById(String workSpecId);

    List getAllWork();

    List getUnfinishedWork();

    List getWorkAfter(long startingAt);

    List getPagedWork(int limit);

    List getWorkWithLimit(int limit);

    boolean hasActiveWork();

    List getWorkByTag(String tag);

    List getWorkByName(String name);

    List getWorkByGroup(String className);

    int countByTag(String tag);

    int countByName(String name);

    int countAll();

    void insert(zR spec);

    void deleteById(String id);

    void setOutput(String id, androidx.work.b output);

    int updateLong(String id, long value);

    void setPeriodStart(String id, long startTime);

    List getWorkForId(String id);

    int updateStateForIds(fR state, String... ids);

    fR getStateById(String id);
}
