package unnamed;

import com.google.android.gms.internal.play_billing.zzq;

public final class FailureHolder {
  public final Throwable failure;

  static {
    // The instance is thrown away. Building it while the class loads runs the constructor, which
    // reads zzq.q.
    new FailureHolder(new FutureFailure("Failure occurred while trying to finish a future."));
  }

  public FailureHolder(Throwable failure) {
    // Reading the field makes sure zzq is initialized.
    boolean flag = zzq.q;
    this.failure = failure;
  }
}
