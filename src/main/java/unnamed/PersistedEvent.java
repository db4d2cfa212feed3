/*
 * Immutable value pairing an id with a transport context and an event. The constructor rejects a
 * null context or event, and equals, hashCode and toString all use the three fields.
 */
package unnamed;

public final class PersistedEvent extends AbstractPersistedEvent {
    public final long id;
    public final EventBuilder transportContext;
    public final JobInfoBuilder event;

    public PersistedEvent(long id, EventBuilder transportContext, JobInfoBuilder event) {
        this.id = id;
        // The context is checked before the event, so when both are null the exception names
        // transportContext.
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
            } else {
                throw new NullPointerException("Null event");
            }
        } else {
            throw new NullPointerException("Null transportContext");
        }
    }

    @Override
    public JobInfoBuilder getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public EventBuilder getTransportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any AbstractPersistedEvent through its getters, so another subclass
        // holding the same three values counts as equal.
        if (!(obj instanceof AbstractPersistedEvent)) {
            return false;
        }
        AbstractPersistedEvent other = (AbstractPersistedEvent) obj;
        if (this.id != other.getId() || !this.transportContext.equals(other.getTransportContext()) || !this.event.equals(other.getEvent())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        // Folds the id's high and low 32 bits together by XOR, then mixes in each field by XOR and
        // multiplication by 1000003; for id 0 the first step gives 0 ^ 1000003 = 1000003.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedEvent{id=");
        sb.append(this.id);
        sb.append(", transportContext=");
        sb.append(this.transportContext);
        sb.append(", event=");
        sb.append(this.event);
        sb.append("}");
        return sb.toString();
    }
}
