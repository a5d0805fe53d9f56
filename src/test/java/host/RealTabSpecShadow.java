package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets the real TabSpec code run, so that a tab's content is the activity its intent names. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpecShadow {
}
