// Ad stand-in for the CSJ (Pangle) SDK: the location the app may hand to the SDK.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
