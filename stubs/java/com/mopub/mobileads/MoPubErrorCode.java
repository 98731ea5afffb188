// Stand-in for the MoPub SDK class of the same name (not served by any registry): serves no ad.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
