package dhm.com.sources;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no native library folder, so Fresco's SoLoader.init fails there; in test mode
 * SoLoader loads nothing and Fresco starts.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
