/*
 * Collects an Application and builds a ConsentComponentImpl from it; build first checks the stored
 * application with zzdq.b, and the constructor's token is not used.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzak;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzdq;

public final class ConsentComponentBuilder {
    public Application application;

    public ConsentComponentBuilder(zzak token) {
    }

    public final zzc build() {
        zzdq.b(this.application, Application.class);
        return new ConsentComponentImpl(this.application, null);
    }

    public final ConsentComponentBuilder application(Application application) {
        // Calling getClass dereferences the argument, so a null application throws
        // NullPointerException here rather than in build.
        application.getClass();
        this.application = application;
        return this;
    }

}
