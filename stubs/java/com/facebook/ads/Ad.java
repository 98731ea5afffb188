// Stand-in for the Facebook Audience Network SDK class of the same name (not served by any registry): serves no ad.
package com.facebook.ads;

public interface Ad {
}
