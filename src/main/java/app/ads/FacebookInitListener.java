/*
 * Prints the message from the Audience Network initialisation result to standard output and does
 * nothing else.
 */
package app.ads;

import com.facebook.ads.AudienceNetworkAds;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        System.out.println("CEK_FB : " + result.getMessage());
    }
}
