package unnamed;

import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzcgv;

import java.util.Map;

/**
 * Pauses or resumes a video on request.
 */
public final class VideoActionHandler implements zzbkd
{

	public VideoActionHandler()
	{}

	/**
	 * Pauses or resumes the video according to the {@code action} parameter.
	 *
	 * @param obj    the video to control
	 * @param params a map with an {@code action} key of {@code pause} or {@code resume}
	 */
	@Override
	public final void a(Object obj, Map params)
	{
		zzcgv adView = (zzcgv) obj;
		// Only the exact strings pause and resume act. A missing or other action is ignored.
		String action = (String) params.get("action");
		if ("pause".equals(action))
		{
			adView.b();
		}
		else if ("resume".equals(action))
		{
			adView.O();
		}
	}
}
