/* Stand-in for Google Mobile Ads' AdRequest: no ad network is asked; the request only names its test devices. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    private final List<String> mTestDevices;

    private AdRequest(final List<String> pTestDevices) {
        mTestDevices = pTestDevices;
    }

    @Override
    public String toString() {
        return "AdRequest" + mTestDevices;
    }

    public static final class Builder {

        private final List<String> mTestDevices = new ArrayList<>();

        public Builder addTestDevice(final String pDeviceId) {
            mTestDevices.add(pDeviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(mTestDevices));
        }
    }
}
