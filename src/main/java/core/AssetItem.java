package core;

/**
 * One pattern of the remote config's asset_list. ad is the interstitial the splash had for it (an
 * InterstitialAd, a StartAppAd, or null).
 */
public final class AssetItem {
    public final String name;
    public final String photo;
    public final String photoBackup;
    public final boolean locked;
    public final Object ad;

    public AssetItem(String name, String photo, String photoBackup, boolean locked, Object ad) {
        this.name = name;
        this.photo = photo;
        this.photoBackup = photoBackup;
        this.locked = locked;
        this.ad = ad;
    }
}
