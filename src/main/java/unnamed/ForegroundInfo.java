/*
 * Value holder with final fields for a notification id, its Notification and a foreground service
 * type. equals and hashCode both use all three fields, so two instances built from the same values
 * compare equal and hash alike, and toString lists them for logging.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo
{
    public final int mForegroundServiceType;
    public final Notification mNotification;
    public final int mNotificationId;
    
    public ForegroundInfo(final int mNotificationId, final Notification mNotification, final int mForegroundServiceType) {
        this.mNotificationId = mNotificationId;
        this.mNotification = mNotification;
        this.mForegroundServiceType = mForegroundServiceType;
    }
    
    public int getForegroundServiceType() {
        return this.mForegroundServiceType;
    }
    
    public Notification getNotification() {
        return this.mNotification;
    }
    
    public int getNotificationId() {
        return this.mNotificationId;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ForegroundInfo.class != o.getClass()) {
            return false;
        }
        final ForegroundInfo foregroundInfo = (ForegroundInfo)o;
        // The int fields are compared first, so Notification.equals runs only when both match; the
        // receiver's notification must be non-null or this throws NullPointerException.
        return this.mNotificationId == foregroundInfo.mNotificationId && this.mForegroundServiceType == foregroundInfo.mForegroundServiceType && this.mNotification.equals(foregroundInfo.mNotification);
    }
    
    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31: id 1 and type 2 give (1*31+2)*31 = 1023, to
        // which the notification's hash is added, with int overflow wrapping silently.
        return (this.mNotificationId * 31 + this.mForegroundServiceType) * 31 + this.mNotification.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ForegroundInfo{mNotificationId=");
        sb.append(this.mNotificationId);
        sb.append(", mForegroundServiceType=");
        sb.append(this.mForegroundServiceType);
        sb.append(", mNotification=");
        sb.append(this.mNotification);
        sb.append('}');
        return sb.toString();
    }
}
