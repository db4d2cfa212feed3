/*
 * Holds one zzcnn, built when the class loads and returned on every getInstance call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcnn;

public abstract class SharedServiceHolder {
	public static final zzcnn INSTANCE =
			new zzcnn();

	public static zzcnn getInstance() {
		return INSTANCE;
	}
}
