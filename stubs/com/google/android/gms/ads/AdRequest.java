// Stand-in for the AdMob SDK's AdRequest, which no registry here serves; an ad service is not
// rebuilt. It carries nothing: the stand-in AdView that takes it fetches no ad.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    /**
     * Only build() here; AdMob's builder also sets targeting.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
