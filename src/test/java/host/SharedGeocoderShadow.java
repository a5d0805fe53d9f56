package host;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's geocoding service: every Geocoder asks the same one, as on a device (Robolectric's
 * own answers each instance apart). A test sets what it answers.
 */
@Implements(Geocoder.class)
public class SharedGeocoderShadow {
	public static List<Address> addresses = new ArrayList<Address>();

	@Implementation
	protected static boolean isPresent() {
		return true;
	}

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		return new ArrayList<Address>(addresses.subList(0, Math.min(maxResults, addresses.size())));
	}

	@Resetter
	public static void reset() {
		addresses = new ArrayList<Address>();
	}
}
