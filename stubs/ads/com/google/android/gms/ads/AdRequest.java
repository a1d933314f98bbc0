// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the members that
// GalleryActivity calls, and nothing reaches a network.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
