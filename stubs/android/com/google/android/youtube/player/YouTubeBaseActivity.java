// Stand-in for the YouTube Android Player API (package com.google.android.youtube.player), which no
// registry serves: only the members the app calls. The player of a remote service, kept plain.
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity that hosts YouTubePlayerViews; here it adds nothing to Activity. */
public class YouTubeBaseActivity extends Activity {
}
