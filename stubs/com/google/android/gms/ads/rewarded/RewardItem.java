/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
 * here serves: the reward that a rewarded ad earns.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
