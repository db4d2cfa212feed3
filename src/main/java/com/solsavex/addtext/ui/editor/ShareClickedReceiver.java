/*
 * Receives the broadcast sent after a target is chosen in a share chooser, on API 22 and later,
 * where EXTRA_CHOSEN_COMPONENT is available. It records the chosen package with ShareAppsQuery and
 * logs an analytics event named after the app's label, falling back to the package name when the
 * label is null or empty.
 */
package com.solsavex.addtext.ui.editor;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.AnalyticsEvents;
import unnamed.AppInfo;
import unnamed.ShareAppsQuery;
import unnamed.StringUtils;

public class ShareClickedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && intent.getExtras() != null) {
			final ComponentName componentName = (ComponentName) intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);
			if (componentName != null) {
				final String pkg = componentName.getPackageName();
				ShareAppsQuery.recordChoice(pkg);

				final String appName = AppInfo.getAppName(context, pkg);
				final String namePart = StringUtils.isNullOrEmpty(appName) ? pkg : appName;
				AnalyticsEvents.logPreviewShareApp("b_" + namePart);
			}
		}
	}
}
