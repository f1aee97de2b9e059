// Stand-in for the ad SDK's AdListener: a() is "loaded", onAdFailedToLoad reports a failed load;
// the other callbacks are there for the code that overrides them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
