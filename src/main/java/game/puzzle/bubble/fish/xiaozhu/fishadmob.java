/*
 * Loads and shows Google Mobile Ads interstitial and rewarded ads for one Activity, retrying
 * failed loads by stepping down through fixed arrays of ad unit IDs. The constructor initializes
 * the SDK and starts both loads. Each load callback stores the ad in a field that the show methods
 * read, and a null field means nothing is ready. Showing runs on the UI thread, and dismissing an
 * ad clears its field and starts the next load with the index and retry counter reset. Earned
 * rewards go to a static listener, which setOnADListener must set before a rewarded ad is shown.
 */
package game.puzzle.bubble.fish.xiaozhu;

import android.app.Activity;

import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class fishadmob {

    public static int indexloadcenter = 5;
    private static fishadmob opMain;
    /**
     * Retry budgets: each failed load spends one. The first rewarded load uses this initial 8.
     * After that, the interstitial budget is reset to 4 and the rewarded budget to 5 before each
     * new load chain.
     */
    public static int ins_LoadCount = 8;
    public static int video_LoadCount = 8;
    private final String admobAppId = "YOUR_ADMOB_APP_ID";

    /**
     * Units are tried from the highest index down, so index 2 is tried first and index 0 last.
     * Every index used must stay within these three entries.
     */
    String[] interstitialAdUnits = new String[]{"YOUR_INTERSTITIAL_AD_UNIT_ID_1", "YOUR_INTERSTITIAL_AD_UNIT_ID_2", "YOUR_INTERSTITIAL_AD_UNIT_ID_3"};
    String[] rewardedAdUnits = new String[]{"YOUR_REWARDED_AD_UNIT_ID_1", "YOUR_REWARDED_AD_UNIT_ID_2", "YOUR_REWARDED_AD_UNIT_ID_3"};


    private AdView adView = null;
    private AdView nativeAdView = null;
    Activity mActivity;
    /**
     * Current positions in the unit arrays. They are lowered only on a failed load, never below
     * zero, and reset to 2 when a new load chain starts.
     */
    int video_ad_Index = 2;
    int ins_ad_Index = 2;

    String TAG = "candybee ads";
    boolean Rewards = false;
    /**
     * Null while no interstitial is loaded, or once one has been dismissed or failed to show.
     * candyinsplay uses this to choose between loading and showing.
     */
    private InterstitialAd interstitialAd;
    AdRequest Interstitialrequest;
    private RewardedAd rewardedAd;
    AdRequest request;


    public fishadmob(Activity activity) {
        opMain = this;
        mActivity = activity;

        MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Trace with budget 4 from index 2: loads try units 2, 1, 0, 0 and 0, which is five
        // requests before retrying stops.
        ins_LoadCount = 4;
        ins_ad_Index = 2;
        Create_Ins_ads();
        create_Video_Ads();

    }

    public void admobtest() {
        MediationTestSuite.launch(mActivity);

        MobileAds.openAdInspector(mActivity, new OnAdInspectorClosedListener() {
            @Override
            public void onAdInspectorClosed(AdInspectorError adInspectorError) {

            }
        });
    }

    public void Create_Ins_ads() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so the field is still unset when this method returns. The
        // result arrives in one of the callbacks below.
        InterstitialAd.load(mActivity, interstitialAdUnits[ins_ad_Index], adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the field and reloading here keeps a fresh interstitial
                                // ready for the next candyinsplay call.
                                interstitialAd = null;
                                ins_LoadCount = 4;
                                ins_ad_Index = 2;
                                Create_Ins_ads();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // No reload is started here. The next candyinsplay finds the field
                                // null and starts a load instead of showing.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Once the count reaches zero, the chain stops until candyinsplay or a
                        // dismissal resets it.
                        // Retry with the next lower ad unit while retries remain
                        if (ins_LoadCount > 0) {
                            ins_LoadCount = ins_LoadCount - 1;
                            // The index stops at 0, so later retries repeat the last unit rather
                            // than going out of range.
                            if (ins_ad_Index > 0) ins_ad_Index = ins_ad_Index - 1;
                            Create_Ins_ads();
                        }
                    }
                });
    }


    public void create_Video_Ads() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Rewarded loads follow the same step-down retry as interstitials, using the video
            // index and budget.
            RewardedAd.load(mActivity, rewardedAdUnits[video_ad_Index], adRequest, new RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    if (video_LoadCount > 0) {
                        video_LoadCount = video_LoadCount - 1;
                        if (video_ad_Index > 0) video_ad_Index = video_ad_Index - 1;
                        create_Video_Ads();
                    }

                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // The full-screen callback is attached only in bofangshipingjiangli, just
                    // before showing.
                    rewardedAd = ad;
                }
            });
        } catch (Exception e) {

        }
    }

    public boolean GetIsADLoaded() {
        return isloaded;
    }

    boolean isloaded = false;

    public void loadads() {

    }

    public boolean checkins(int i) {
        return true;
    }

    public boolean GetIsAD_ins_Loaded() {
        return true;
    }

    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Static, so one listener serves every instance. It receives the reward name when a user earns
     * a reward.
     */
    private static zhuchenfishevent adListener;

    public static void setOnADListener(zhuchenfishevent listener) {
        adListener = listener;
    }


    /**
     * Shows the interstitial if one is loaded; otherwise it starts a load and shows nothing on
     * this call. In both cases the interstitial counters are reset first.
     */
    public void candyinsplay() {

        ins_LoadCount = 4;
        ins_ad_Index = 2;
        if (interstitialAd == null) {
            ins_LoadCount = 4;
            ins_ad_Index = 2;
            Create_Ins_ads();
        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Checked again on the UI thread because a dismissal or failure callback may
                    // have cleared the field after the outer check.
                    if (interstitialAd != null) {
                        interstitialAd.show(mActivity);
                    } else {
                        Create_Ins_ads();
                    }
                }
            });
        }
    }


    /**
     * Returns whether a rewarded ad is ready. When none is, it starts a fresh load chain from unit
     * 2 with budget 5, so a later call can succeed.
     */
    public boolean candybeecheckv(int i) {
        if (rewardedAd == null) {
            video_ad_Index = 2;
            video_LoadCount = 5;
            create_Video_Ads();
            return false;
        }
        return true;
    }


    public void bofangshipingjiangli() {
        Rewards = false;
        if (rewardedAd != null) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Checked again because the ad may have been cleared between posting this
                    // Runnable and running it.
                    if (rewardedAd == null) return;
                    // Set before showing so that a dismissal clears the ad and queues the next
                    // load. Without it, a shown ad would stay in the field.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            rewardedAd = null;
                            video_ad_Index = 2;
                            video_LoadCount = 5;
                            create_Video_Ads();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });


                    // The reward listener fires on its own, apart from dismissal, and passes
                    // "oceanfishads" to the registered listener.
                    rewardedAd.show(mActivity, new OnUserEarnedRewardListener() {

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {

                            video_LoadCount = 5;
                            Rewards = true;
                            if (Rewards) {
                                Rewards = false;
                                adListener.adsreward("oceanfishads");
                            }
                        }

                    });

                }
            });
        }
    }

}
