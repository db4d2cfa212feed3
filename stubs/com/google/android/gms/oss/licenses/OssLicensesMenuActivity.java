package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Google's open-source licences screen (play-services-oss-licenses is not served by
 * Maven Central, and its licence list is made by a Gradle plugin): a plain activity with its title.
 */
public class OssLicensesMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Open source licenses");
        setContentView(title);
    }
}
