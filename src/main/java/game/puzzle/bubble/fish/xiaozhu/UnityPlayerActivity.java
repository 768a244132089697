/*
 * Hosts the Unity game view in a single Android activity and gives the game's scripts Java entry
 * points for Google Play Billing, rewarded and interstitial ads, in-app review, Firebase level
 * events and Aliyun SLS logging. onCreate sets up billing, the country code and logging, then
 * creates the UnityPlayer and the ad wrapper. Lifecycle and input callbacks are forwarded to
 * mUnityPlayer. Results go back to the game through UnityPlayer.UnitySendMessage to the
 * "bubblepopzhuzhuSDK" object. Shared fields such as payids, knownProducts, USERID, countryCode
 * and online carry state between the game's calls and the asynchronous callbacks.
 */
package game.puzzle.bubble.fish.xiaozhu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the billing purchase listener itself, and also builds its BillingClient with a separate
 * listener field that has the same logic.
 */
public class UnityPlayerActivity extends Activity implements PurchasesUpdatedListener
{

    /**
     * Set in onCreate so static and inner-class code can reach the running activity; it is also
     * passed to the billing builder and to launchBillingFlow.
     */
    public static UnityPlayerActivity mUnityPlayerActivity;
    protected UnityPlayer mUnityPlayer;

    FirebaseAnalytics mFirebaseAnalytics;
    fishadmob fishads;
    Activity mActivity;

    ReviewManager manager;
    ReviewInfo reviewInfo;


    @Override
    protected void  onCreate(Bundle bundle)
    {
        // Both references are assigned first because startpaysdk, called a few lines below, builds
        // the BillingClient from mUnityPlayerActivity.
        mActivity=this;
        mUnityPlayerActivity=this;

        // The title feature must be requested before any content view is set, so this comes before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Runs the "unity" intent extra through the overridable hook and writes it back before the
        // UnityPlayer is created.
        String command = getIntent().getStringExtra("unity");
        String finalCommand = updateUnityCommandLineArguments(command);
        getIntent().putExtra("unity", finalCommand);
        
        startpaysdk();
        initountrycodec();
        initaliyun();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Ads are set up only after the Unity view exists, because their reward callback sends
        // messages to the game.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        startAdsapi();

    }


    /**
     * Hook that subclasses can override to change the Unity command line; here it returns the
     * input unchanged, null included.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Stores the new intent so later getIntent calls see it, then passes it to Unity.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }


    @Override protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical trim level is treated as low memory; milder levels are passed
        // to super alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to Unity; other key events take normal dispatch,
        // which reaches the onKeyDown and onKeyUp overrides below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }
	
	
	
	public static  final String TRIVIAL_DRIVE = "zhuzhufish";
    //是否在线
    boolean online=true;
    /**
     * Holds the game's purchase id from the latest gppaybubblepop call; it is what every
     * successful purchase callback reports back, whatever product was bought.
     */
    String payids="";

    //初始化支付
    private BillingClient billingClient;
    /**
     * Filled asynchronously by MygetFormattedPrice and searched by googlezhifu to find details for
     * launching a purchase.
     */
    List<ProductDetails> knownProducts;

    private void startpaysdk(){
        billingClient = BillingClient.newBuilder(mUnityPlayerActivity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        // startConnection is asynchronous; prices are queried once setup finishes, on success and
        // on failure alike.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    queryPrices();
                } else {
                    queryPrices();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
		//查询订阅购买记录
		QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build();
			// Queries existing subscription purchases right after startConnection is called; the
			// response is received and ignored.
			billingClient.queryPurchasesAsync(
			queryPurchasesParams,
			new PurchasesResponseListener() {
				public void onQueryPurchasesResponse(
						BillingResult billingResult,
						List<Purchase> purchases) {
				}
			});	
    }

    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // A code of 0 is BillingResponseCode.OK; each purchased item sends the stored
                    // payids to the game and is then consumed.
                    if (responseCode == 0 && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // 购买成功...
                        UnityPlayer.UnitySendMessage("bubblepopzhuzhuSDK","payoksendreward",payids);
                        handlePurchase(purchase);
                    }
                }
            }
        }
    };
	
	
    /**
     * Holds the same logic as purchasesUpdatedListener; the client is built with that field, so
     * purchase updates arrive there.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (responseCode == 0 && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // 购买成功...
                    UnityPlayer.UnitySendMessage("bubblepopzhuzhuSDK","payoksendreward",payids);
                    handlePurchase(purchase);
                }
            }
        }
    }

    //准备支付
    public void zhunbeipaybbpp() {
        // Reconnects only when the client is not ready; a ready client is left as it is.
        if(!billingClient.isReady()) {
            startpaysdk();
        }
    }

    String priceMessage="";
    //支付
    public void gppaybubblepop(String payids,String productId){
		// Stored before billing starts so the asynchronous purchase callback can tell the game
		// which reward to grant.
		this.payids=payids;
        // When online is false, the reward message is sent at once and no billing flow starts.
        if(online){
            googlezhifu(productId);
        }else{
            UnityPlayer.UnitySendMessage("bubblepopzhuzhuSDK","payoksendreward",payids);
        }
    }

    /**
     * If the client is not ready this starts a new connection but goes on at once without waiting
     * for it.
     */
    public void googlezhifu(String productId){
        if(!billingClient.isReady()) {
            startpaysdk();
        }
		
		// Linear search of the loaded product details; if more than one entry has the id, the last
		// match is used.
		ProductDetails  details=null;
        for(ProductDetails item : knownProducts){
            if(item.getProductId().equals(productId)){
				details=item;
            }
        }
		// 商品详情尚未加载或不存在
		if(details==null) return;
			
			// A single-product billing flow is built from the found details and launched on the
			// activity.
			ImmutableList productDetailsParamsList = ImmutableList.of(
			BillingFlowParams.ProductDetailsParams.newBuilder()
					.setProductDetails(details)
					.build()
			);
			BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
			.setProductDetailsParamsList(productDetailsParamsList)
			.build();
			billingClient.launchBillingFlow(mUnityPlayerActivity, billingFlowParams);
		}

    /**
     * Consumes the purchase by its token so a one-time product can be bought again; the consume
     * result is ignored.
     */
    void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            }
        };
		billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Sends one details query per product id, so up to twelve price messages come back to the game
     * separately; the returned string is always empty.
     */
    private String queryPrices(){
		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.libao1");
		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.libao2");
		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.libao3");
		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.libao4");

		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.jinbi1");

		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.jinbi2");

		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.jinbi3");

		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.jinbi4");

 		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.jinbi5");

		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.zhekou1");

		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.zhekou2");

		MygetFormattedPrice("game.puzzle.bubble.fish.xiaozhu.buybakn");
		return "";
    }
	
	
	
		/**
		 * Queries one INAPP product and, when details arrive, adds them to knownProducts and sends
		 * its formatted price to the game.
		 */
		public void MygetFormattedPrice(String productId){
		ImmutableList productList = ImmutableList.of(
		   QueryProductDetailsParams.Product.newBuilder()
			   .setProductId(productId)
			   .setProductType(BillingClient.ProductType.INAPP)
			   .build());
		QueryProductDetailsParams queryProductDetailsParams =
		   QueryProductDetailsParams.newBuilder()
			   .setProductList(productList)
			   .build();
		   // The field gets a new empty list on every call, and the callbacks add to whatever list
		   // the field holds when they run, so with all twelve queries started in a row, results
		   // mostly land in the last list created.
		   knownProducts =new ArrayList<>();
		billingClient.queryProductDetailsAsync(
			queryProductDetailsParams,
			new ProductDetailsResponseListener() {
			   @Override
				public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
				priceMessage="";
				for(ProductDetails details : productDetailsList){
					knownProducts.add(details);
					// The message is reassigned for each item, so with one product per query it
					// ends as, for example, "libao1 id#price|0|" for that product.
					priceMessage=details.getProductId()+"#"+details.getOneTimePurchaseOfferDetails().getFormattedPrice();
					priceMessage+="|0|";
				}
				UnityPlayer.UnitySendMessage("bubblepopzhuzhuSDK","GoogleReadPrices",priceMessage);
			   }
			}
		);
	}
    //在线返回0，否则返回1
    public int fishbugbbpp()
    {
        // Reports online state to the game as an int: 0 when online, 1 otherwise.
        if(online) return 0;
        return 1;
    }

    /**
     * Creates the ad wrapper and maps its reward callback to a "VideoAdCallBack" message with an
     * empty argument.
     */
    public void startAdsapi()
    {
        fishads = new fishadmob(this);
        fishads.setOnADListener(new zhuchenfishevent() {
            @Override
            public void adsreward(String name)
            {
                UnityPlayer.UnitySendMessage("bubblepopzhuzhuSDK","VideoAdCallBack", "");
            }
        });
    }

    public void playinsbbpp()
    {
        System.out.println("zhuzhufishplayinsbbpp");
        // Ad calls are posted to the UI thread, as the game calls these methods from its own
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fishads != null) {
                    // Plays the interstitial only if fishads exists and checkins(0) returns true.
                    if(fishads.checkins(0)) fishads.candyinsplay();
                }
            }
        });
    }

    public void testdebugbbpp() {
        System.out.println("zhuzhufishtestdebugbbpp");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fishads.admobtest();
            }
        });
    }

    //广告
    public void playvideobbpp() {
        System.out.println("zhuzhufishplayvideobbpp");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Plays the rewarded video only when candybeecheckv(0) returns true; the reward
                // itself reaches the game through the listener set in startAdsapi.
                if(fishads.candybeecheckv(0)) fishads.bofangshipingjiangli();
            }
            });
    }

    /**
     * Unlike playvideobbpp, this check runs on the caller's thread.
     */
    public boolean checkvfishbubble(){
        return fishads.candybeecheckv(0);
    }


    String countryCode="";

    public void initountrycodec(){
        try{
        // Takes the country from the app's configured locale; on any exception countryCode stays
        // empty.
        countryCode= mUnityPlayerActivity.getApplicationContext().getResources().getConfiguration().locale.getCountry();
        }catch(Exception e){}
    }




    /**
     * One-shot guard: the first initaliyun call sets up the id, version and log config, and later
     * calls do nothing.
     */
    boolean binitaliyun=true;
    public void initaliyun(){
        if(binitaliyun)
        {
            binitaliyun=false;
            InitandroidLogDate();
            configureLogProducer();
        }
    }

    String USERID = "";
    String sVersion = "";
    public void InitandroidLogDate(){
        // This is a reference comparison with the literal, which holds while USERID still refers
        // to its initial value, so the id is computed on the first call only.
        if (USERID == "")
        {
            USERID = kapaiuid();
        }
        UnityPlayer.UnitySendMessage("bubblepopzhuzhuSDK","setfishid",USERID);
        initVersion();
    }

    /**
     * Sends the cached or newly computed device id to the game without touching the version or
     * logging setup.
     */
    public void getuid(){
        if (USERID == "")
        {
            USERID = kapaiuid();
        }
        UnityPlayer.UnitySendMessage("bubblepopzhuzhuSDK","setfishid",USERID);
    }

    public void initVersion()
    {
        if (sVersion == "")
        {
            try
            {
                // Sets a fixed "0" on first use; the assignment cannot throw, so the catch branch
                // does not run.
                sVersion = "0";
            }
            catch (Exception ex)
            {
                sVersion = "null";
            }
        }
    }

    /**
     * Builds a UUID from device build properties, so the same device and build give the same id
     * without any storage.
     */
    public static String kapaiuid()
    {
        // Appends the last digit of each of 13 Build string lengths to "35"; for example a BOARD
        // of length 12 adds "2", giving a 15-character string.
        String devIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);
        try
        {
            // Reads Build.SERIAL by reflection; any failure, including a null value, falls through
            // to the fixed "serial" fallback.
            String serial = Build.class.getField("SERIAL").get(null).toString();

            // The two String hashCodes become the UUID's high and low 64-bit halves, sign-extended
            // from int.
            return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
        }
        catch (final Exception e)
        {
            return new UUID(devIDShort.hashCode(), ("serial").hashCode()).toString();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

    }

    //google好评
    public void gphaopbbpp() {
        System.out.println("zhuzhufishgphaopbbpp");
        // Requests ReviewInfo first, then launches the review flow only when that request
        // succeeds; failures at either step are ignored.
        manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(mUnityPlayerActivity, reviewInfo)
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
        
                                }
                            });
                            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    // The flow has finished. The API does not indicate whether the user
                                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                                    // matter the result, we continue our app flow.
                                }
                            });
                    }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    //商店界面
    public void googlehaop1bbpop() {
        System.out.println("zhuzhufishgooglehaop1bbpop");
        try
        {
            String appPackage = "game.puzzle.bubble.fish.xiaozhu";
            if (TextUtils.isEmpty(appPackage))
            {
                return;
            }
            // Opens the game's store page; setting the package limits the intent to the Play Store
            // app, and any exception, such as no store installed, is swallowed.
            Uri uri = Uri.parse("market://details?id=" + "game.puzzle.bubble.fish.xiaozhu");

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception ex){ }
    }

    LogProducerConfig config;
    LogProducerClient client;

    /**
     * Java runs field initializers before the constructor body, so endpoint and the other
     * connection fields below already hold their values here.
     */
    public UnityPlayerActivity() throws LogProducerException {
        config = new LogProducerConfig(endpoint,projectname,logstore,accessKeyId,accessKeySecret);
    }

    String endpoint="https://us-east-1.log.aliyuncs.com";
    String projectname="projectfishpig";
    String logstore="logstorefishpig";
    String accessKeyId="YOUR_ACCESS_KEY_ID";
    String accessKeySecret="YOUR_ACCESS_KEY_SECRET";

    /**
     * Called once from initaliyun in onCreate, after the context is ready for getFilesDir;
     * settings made here apply to the client created later in fishbubblelog.
     */
    private void configureLogProducer(){
        config.setTopic("test_topic");
        config.addTag("test", "test_topic");
        // Batches are sent at 1 MB, 1024 logs or 3000 ms, whichever is reached first, with a 64 MB
        // buffer and one send thread.
        config.setPacketLogBytes(1024 * 1024);
        config.setPacketLogCount(1024);
        config.setPacketTimeout(3000);
        config.setMaxBufferLimit(64 * 1024 * 1024);
        config.setSendThreadCount(1);
        // Persistence is off (0), so the file path and the limits below are set but do not take
        // effect with this value.
        config.setPersistent(0);
        config.setPersistentFilePath(getFilesDir() + "/log.dat");
        config.setPersistentForceFlush(1);
        // max number of persistent files
        config.setPersistentMaxFileCount(10);
        // max size of each persistent file, 1 * 1024 * 1024 = 1M
        config.setPersistentMaxFileSize(1024 * 1024);
        // max number of persisted logs
        config.setPersistentMaxLogCount(64 * 1024);
    }

    /**
     * Sends the country code read in onCreate, which may be empty, to the game.
     */
    public void initchengshibubblepop(){
        try {
            System.out.println("zhuzhufishinitchengshibubblepop");
            UnityPlayer.UnitySendMessage("bubblepopzhuzhuSDK","setfishCity",countryCode);
        }catch (Exception e){}
    }

    /**
     * Builds one log record with fixed fields plus pairs parsed from data and queues it on the SLS
     * client; any error drops the record without notice.
     */
    public void fishbubblelog(String data)
    {
        try {

            System.out.println("zhuzhufishfishlog");
            // The client is created lazily on the first log call and reused afterwards; its send
            // results are ignored.
            if (client == null) client = new LogProducerClient(config, new LogProducerCallback() {
                @Override
                public void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
                }
            });


            Log log = new Log();
            // Timestamp in whole seconds since the epoch, as a string.
            log.putContent("sj",""+System.currentTimeMillis()/1000);
            log.putContent("iduser",USERID);
            log.putContent("onlines",online?"1":"0");
            log.putContent("cty",countryCode);
            log.putContent("pingtai","GooglePlay");
            log.putContent("gamename","fishpigpop");

            // 格式: key:value|key:value
            String[] pairs = data.split("\\|");
            for(int i=0;i<pairs.length;i++){
                try{
                    if(pairs[i].length()>0){
                        // For data "lv:3|coin:20" this adds lv=3 and coin=20; an entry with no
                        // colon throws and is skipped, and "a:b:c" keeps only "b" as the value.
                        String[] keyValue = pairs[i].split(":");
                        log.putContent(keyValue[0],keyValue[1]);
                    }
                }
                catch (Exception e){}
            }
            client.addLog(log,0);

        }
         catch (Exception e){}
    }



    /**
     * Each of these level methods logs a Firebase event named after the level, with the same name
     * in the CHARACTER parameter.
     */
    public void googleanaslv4() {
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.CHARACTER, "lv4");
        mFirebaseAnalytics.logEvent("lv4", mBundle);
    }
    public void googleanaslv5() {
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.CHARACTER, "lv5");
        mFirebaseAnalytics.logEvent("lv5", mBundle);
    }
    public void googleanaslv10() {
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.CHARACTER, "lv10");
        mFirebaseAnalytics.logEvent("lv10", mBundle);
    }
    public void googleanaslv20() {
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.CHARACTER, "lv20");
        mFirebaseAnalytics.logEvent("lv20", mBundle);
    }
    public void googleanaslv50() {
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.CHARACTER, "lv50");
        mFirebaseAnalytics.logEvent("lv50", mBundle);
    }

    /**
     * These level and resource methods take the game's arguments and do nothing with them.
     */
    public void AaddResourceEventWithFlowType(int addresslvzhuzhu, String strflowid, int addcount, String strcointype, String isgolds)
{

}

public void Completelevel(String leveid, int swcont){
}

public void Faillevel(String levelid, int lvt){
}

public void engterlevel(int leveid){
}
}
