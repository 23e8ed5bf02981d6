// Stand-in for the ad SDK (com.kwad.sdk)'s app download page (com.kwad.sdk.api.proxy.app.FeedDownloadActivity): an empty Activity.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class FeedDownloadActivity extends Activity {
}
