/*
 * Drives UnityPlayerActivity under Robolectric with the stub BillingClient, ad and log classes,
 * and checks what it did by reading the Android log that ShadowLog collects, filtered by tag.
 * "Unity" holds engine calls and messages to the game; "Billing", "AdMob", "sls", "Review" and
 * "FA" hold the rest. The stubs post their answers to the main looper, so a test calls idle()
 * before checking anything such an answer causes. Billing state lives in static fields of
 * BillingClient and is reset before each test. Network state decides whether an ad load fills, and
 * it is switched through the shadow ConnectivityManager.
 */
package game.puzzle.bubble.fish.xiaozhu;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * A product id that tests add to the stub store's testProducts; the paid and unpaid tests also
     * pass it to gppaybubblepop.
     */
    private static final String JINBI1 = "game.puzzle.bubble.fish.xiaozhu.jinbi1";

    /**
     * testProducts and testPaidToken are static, so a value one test sets would reach the next.
     * Clearing both gives every test a store that knows no product and answers each purchase with
     * USER_CANCELED.
     */
    @Before
    public void storeKnowsNoProductsAndAnswersUnpaid() {
        BillingClient.testProducts.clear();
        BillingClient.testPaidToken = null;
    }

    /**
     * Resolves the launcher entry of the app's own package, so every launch goes through the
     * manifest rather than naming the activity; the first test checks that it resolves to
     * UnityPlayerActivity.
     */
    private static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Gives an activity not yet created, for tests that drive lifecycle steps themselves; start()
     * instead runs setup(), which takes it through create, start and resume.
     */
    private static ActivityController<UnityPlayerActivity> launch() {
        return Robolectric.buildActivity(UnityPlayerActivity.class, launchIntent());
    }

    private static UnityPlayerActivity start() {
        return launch().setup().get();
    }

    /**
     * Runs the tasks the stubs posted to the main looper; until then their answers wait, which the
     * reconnect and race tests depend on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * FullScreenAd.load treats a null active network as offline, so loads log "failed: network
     * error" and call onAdFailedToLoad.
     */
    private static void takeNetworkAway() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    /**
     * A connected Wi-Fi network, which FullScreenAd.load sees as online.
     */
    private static void giveNetworkBack() {
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Messages of one tag in the order they were logged; ShadowLog.clear() empties them.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(toList());
    }

    /** What the activity sent to the game's method, in order. */
    private static List<String> messages(String method) {
        // Strips the prefix and the last character, which is taken to be the closing parenthesis:
        // "bubblepopzhuzhuSDK.setfishCity(FR)" gives "FR", and an empty call such as
        // "bubblepopzhuzhuSDK.VideoAdCallBack()" gives "".
        String prefix = "bubblepopzhuzhuSDK." + method + "(";
        return logs("Unity").stream().filter(m -> m.startsWith(prefix))
                .map(m -> m.substring(prefix.length(), m.length() - 1)).collect(toList());
    }

    /** The first word of each engine call, game messages left out. */
    private static List<String> engineCalls() {
        // Keeps the first space-separated word, so an "injectEvent" message counts as
        // "injectEvent" whatever follows it.
        return logs("Unity").stream().filter(m -> !m.startsWith("bubblepopzhuzhuSDK."))
                .map(m -> m.split(" ")[0]).collect(toList());
    }

    /** The ad units of each load of one kind ("INTERSTITIAL" or "REWARDED"), by their index in fishadmob's lists. */
    private static List<Integer> loadedUnits(String kind) {
        // Reads the one digit after the prefix and subtracts one: "load
        // YOUR_INTERSTITIAL_AD_UNIT_ID_3 filled" gives 2.
        String prefix = "load YOUR_" + kind + "_AD_UNIT_ID_";
        return logs("AdMob").stream().filter(m -> m.startsWith(prefix))
                .map(m -> Integer.parseInt(m.substring(prefix.length(), prefix.length() + 1)) - 1).collect(toList());
    }

    /**
     * The shadow's default network counts as connected, so both startup loads fill. The filter
     * keeps only "load" lines, showing exactly one interstitial load and one rewarded load, both
     * of unit 3.
     */
    @Test
    public void startsFromLauncherConnectsBillingSendsUserIdAndLoadsAds() {
        assertEquals(UnityPlayerActivity.class.getName(), launchIntent().getComponent().getClassName());
        UnityPlayerActivity activity = start();
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        assertTrue(logs("Billing").contains("startConnection"));
        assertEquals(asList(UnityPlayerActivity.kapaiuid()), messages("setfishid"));
        assertEquals(asList("load YOUR_INTERSTITIAL_AD_UNIT_ID_3 filled", "load YOUR_REWARDED_AD_UNIT_ID_3 filled"),
                logs("AdMob").stream().filter(m -> m.startsWith("load")).collect(toList()));
    }

    /**
     * engineCalls keeps every engine message in order, so the list pins both the order and the
     * count. Two key events, one touch and one hover give the four injectEvent entries.
     */
    @Test
    public void engineFollowsLifecycleAndGetsInput() {
        ActivityController<UnityPlayerActivity> controller = launch().setup();
        UnityPlayerActivity activity = controller.get();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.newIntent(new Intent(Intent.ACTION_VIEW)).configurationChange(landscape).windowFocusChanged(false);
        activity.onLowMemory();
        long now = SystemClock.uptimeMillis();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        controller.pause().stop().destroy();
        assertEquals(asList("engine", "start", "resume", "newIntent", "configurationChanged", "windowFocusChanged",
                "lowMemory", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "pause", "stop", "destroy"), engineCalls());
    }

    /**
     * RUNNING_LOW must not reach the engine, but RUNNING_CRITICAL must. The KeyEvent built from
     * the string "ab" is an ACTION_MULTIPLE event. Counting one injectEvent over the whole log
     * shows it was passed to the engine exactly once.
     */
    @Test
    public void lowMemoryOnlyAtCriticalTrimAndMultipleKeysGoStraightToEngine() {
        UnityPlayerActivity activity = start();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(engineCalls().contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(engineCalls().contains("lowMemory"));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0)));
        assertEquals(1, Collections.frequency(engineCalls(), "injectEvent"));
    }

    /**
     * Twelve price messages are expected, and only the known product's is non-empty. The "$0.99"
     * is the stub's currency format of 0.99 in the default locale.
     */
    @Test
    public void pricesOfKnownProductsReachTheGame() {
        BillingClient.testProducts.put(JINBI1, 0.99);
        start();
        List<String> prices = messages("GoogleReadPrices");
        assertEquals(12, prices.size());
        assertTrue(prices.contains(JINBI1 + "#$0.99|0|"));
        assertEquals(11, Collections.frequency(prices, ""));
    }

    /**
     * fishbugbbpp is expected to answer 0 here. The first argument of gppaybubblepop, "3,7", must
     * come back unchanged in payoksendreward. The stub's token must also be consumed after the
     * PURCHASED answer.
     */
    @Test
    public void paidPurchaseRewardsTheGameAndIsConsumed() {
        BillingClient.testProducts.put(JINBI1, 0.99);
        BillingClient.testPaidToken = "token-1";
        UnityPlayerActivity activity = start();
        assertEquals(0, activity.fishbugbbpp());
        activity.gppaybubblepop("3,7", JINBI1);
        idle();
        assertTrue(logs("Billing").contains("launchBillingFlow " + JINBI1));
        assertEquals(asList("3,7"), messages("payoksendreward"));
        assertTrue(logs("Billing").contains("consume token-1"));
    }

    /**
     * The stub reads testPaidToken when launchBillingFlow is called, so the first purchase is
     * answered USER_CANCELED even though the token is set before the second. The second product is
     * not in testProducts, and the single "launch" line shows that no flow was launched for it.
     */
    @Test
    public void unpaidOrUnknownPurchaseRewardsAndConsumesNothing() {
        BillingClient.testProducts.put(JINBI1, 0.99);
        UnityPlayerActivity activity = start();
        activity.gppaybubblepop("3", JINBI1);
        idle();
        BillingClient.testPaidToken = "token-1";
        activity.gppaybubblepop("4", "game.puzzle.bubble.fish.xiaozhu.jinbi2");
        idle();
        assertEquals(asList("launchBillingFlow " + JINBI1),
                logs("Billing").stream().filter(m -> m.startsWith("launch")).collect(toList()));
        assertEquals(asList(), messages("payoksendreward"));
        assertFalse(logs("Billing").stream().anyMatch(m -> m.startsWith("consume")));
    }

    /**
     * Only create() runs here. The call made while the first connection's setup task is still
     * queued finds the stub not ready and connects again, so the count is two. After idle() runs
     * the setup tasks, ready is true and a further call adds none.
     */
    @Test
    public void billingReconnectsOnlyWhenNotReady() {
        UnityPlayerActivity activity = launch().create().get();
        activity.zhunbeipaybbpp();
        assertEquals(2, Collections.frequency(logs("Billing"), "startConnection"));
        idle();
        activity.zhunbeipaybbpp();
        assertEquals(2, Collections.frequency(logs("Billing"), "startConnection"));
    }

    /**
     * Clearing the log after startup leaves only what playinsbbpp causes: a show of unit 3 and,
     * once the dismissed callback runs in idle(), a new load of the same unit.
     */
    @Test
    public void interstitialIsShownAndReplacedWhenClosed() {
        UnityPlayerActivity activity = start();
        ShadowLog.clear();
        activity.playinsbbpp();
        idle();
        assertEquals(asList("show YOUR_INTERSTITIAL_AD_UNIT_ID_3", "load YOUR_INTERSTITIAL_AD_UNIT_ID_3 filled"), logs("AdMob"));
    }

    /**
     * Offline, a chain loads units 3, 2, 1, 1, 1 (indexes 2, 1, 0, 0, 0), all of which fail, and
     * then stops. playinsbbpp with nothing loaded shows nothing and starts one more such chain.
     * The stub decides fill when load is called, so switching the network between the two later
     * calls makes the first chain's load fill and the second chain's fail. The final call must
     * still find the loaded ad and show unit 3.
     */
    @Test
    public void interstitialChainTriesFiveLoadsDownTheUnitsThenStopsUntilPlayAsksAgainAndAFailedChainKeepsALoadedAd() {
        takeNetworkAway();
        UnityPlayerActivity activity = start();
        idle();
        assertEquals(asList(2, 1, 0, 0, 0), loadedUnits("INTERSTITIAL"));
        ShadowLog.clear();
        activity.playinsbbpp();
        idle();
        assertEquals(asList(2, 1, 0, 0, 0), loadedUnits("INTERSTITIAL"));
        assertFalse(logs("AdMob").stream().anyMatch(m -> m.startsWith("show")));
        // One chain loads an ad, and a second chain started before it finished then fails.
        giveNetworkBack();
        activity.playinsbbpp();
        takeNetworkAway();
        activity.playinsbbpp();
        idle();
        activity.playinsbbpp();
        assertTrue(logs("AdMob").contains("show YOUR_INTERSTITIAL_AD_UNIT_ID_3"));
    }

    /**
     * The ad loaded at startup makes checkvfishbubble true. Playing sends VideoAdCallBack once
     * with an empty argument, and then the dismissed callback reloads unit 3.
     */
    @Test
    public void rewardedVideoRewardsTheGameAndIsReloadedWhenClosed() {
        UnityPlayerActivity activity = start();
        assertTrue(activity.checkvfishbubble());
        ShadowLog.clear();
        activity.playvideobbpp();
        idle();
        assertEquals(asList(""), messages("VideoAdCallBack"));
        assertEquals(asList("show YOUR_REWARDED_AD_UNIT_ID_3", "load YOUR_REWARDED_AD_UNIT_ID_3 filled"), logs("AdMob"));
    }

    /**
     * Offline, one check answers false and starts six loads down to unit 1, all of which fail. The
     * same fill-at-call switching as in the interstitial test then checks that a later failed load
     * does not drop the ad an earlier load filled.
     */
    @Test
    public void rewardedCheckWithNoneLoadedAnswersFalseAndTriesSixLoadsAndAFailedLoadKeepsALoadedAd() {
        takeNetworkAway();
        UnityPlayerActivity activity = start();
        ShadowLog.clear();
        assertFalse(activity.checkvfishbubble());
        idle();
        assertEquals(asList(2, 1, 0, 0, 0, 0), loadedUnits("REWARDED"));
        // One check's load fills, and a second check's load, started before it finished, then fails.
        giveNetworkBack();
        assertFalse(activity.checkvfishbubble());
        takeNetworkAway();
        assertFalse(activity.checkvfishbubble());
        idle();
        assertTrue(activity.checkvfishbubble());
    }

    /**
     * Both log lines must appear after idle(); their order is not checked.
     */
    @Test
    public void adDebuggingOpensTestSuiteAndInspector() {
        start().testdebugbbpp();
        idle();
        assertTrue(logs("AdMob").containsAll(asList("mediation test suite launched", "openAdInspector")));
    }

    /**
     * The review request must come before the launch, which names the app's package.
     */
    @Test
    public void reviewFlowIsRequestedAndLaunched() {
        start().gphaopbbpp();
        idle();
        assertEquals(asList("requestReviewFlow", "launchReviewFlow game.puzzle.bubble.fish.xiaozhu"), logs("Review"));
    }

    /**
     * No idle() runs before reading the intent, so the start must happen within the call. The
     * intent must target the Play Store app with the market: link of the app's package.
     */
    @Test
    public void storePageOpensInPlayStore() {
        UnityPlayerActivity activity = start();
        activity.googlehaop1bbpop();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=game.puzzle.bubble.fish.xiaozhu", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    /**
     * Clearing after startup drops the setfishid sent then, so exactly one message shows that the
     * call sent the id again.
     */
    @Test
    public void userIdIsSentOnRequest() {
        UnityPlayerActivity activity = start();
        ShadowLog.clear();
        activity.getuid();
        assertEquals(asList(UnityPlayerActivity.kapaiuid()), messages("setfishid"));
    }

    /**
     * The fr-rFR qualifier sets the device locale, whose country "FR" must be sent.
     */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void countryOfLocaleIsSent() {
        start().initchengshibubblepop();
        assertEquals(asList("FR"), messages("setfishCity"));
    }

    /**
     * The stub logs "client for ..." once for each LogProducerClient built, so a count of one over
     * two calls shows the client is reused. Index 1 is the first addLog line. Its map prints in
     * insertion order, with the device fields before the given pairs "lv:3|coin:50", which print
     * as lv=3, coin=50.
     */
    @Test
    public void eventLogSendsDeviceFieldsAndGivenPairsThroughOneClient() {
        UnityPlayerActivity activity = start();
        activity.fishbubblelog("lv:3|coin:50");
        activity.fishbubblelog("lv:4");
        assertEquals(1, logs("sls").stream().filter(m -> m.startsWith("client")).count());
        String log = logs("sls").get(1);
        assertTrue(log.contains("projectfishpig/logstorefishpig topic=test_topic tags={test=test_topic}"));
        assertTrue(log.contains("iduser=" + UnityPlayerActivity.kapaiuid() + ", onlines=1, cty=US, pingtai=GooglePlay, gamename=fishpigpop, lv=3, coin=50}"));
    }

    /**
     * The middle pair has no value and must be dropped, while the pairs around it are kept.
     */
    @Test
    public void eventLogSkipsPairWithoutValue() {
        start().fishbubblelog("lv:3|broken|coin:50");
        String log = logs("sls").get(1);
        assertTrue(log.endsWith("lv=3, coin=50}"));
        assertFalse(log.contains("broken"));
    }

    /**
     * The second word of each FA line is taken as the event name. The five calls must log lv4 to
     * lv50 in call order, and the first must carry character=lv4.
     */
    @Test
    public void levelEventsReachAnalytics() {
        UnityPlayerActivity activity = start();
        activity.googleanaslv4();
        activity.googleanaslv5();
        activity.googleanaslv10();
        activity.googleanaslv20();
        activity.googleanaslv50();
        assertEquals(asList("lv4", "lv5", "lv10", "lv20", "lv50"),
                logs("FA").stream().map(m -> m.split(" ")[1]).collect(toList()));
        assertTrue(logs("FA").get(0).contains("character=lv4"));
    }
}
