package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem (stubs/). */
public final class RewardItem {
    public final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }
}
