package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets the real TabHost code run, so that a tab's activity is started for real. */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {
}
