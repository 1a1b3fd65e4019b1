// Stand-in for the Mobile Ads SDK's reward (the project reads nothing of it).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
