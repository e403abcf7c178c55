/*
 * Wraps a Play Billing client for one SKU type that the subclass chooses. initialize must run
 * first: it builds the client with the inner callbacks as purchase listener, and every other
 * method dereferences billingClient. connect then starts the connection. When setup succeeds, the
 * callbacks fetch SKU details and owned purchases into the public cache fields and notify
 * connectionListener. launchBillingFlow and isPurchased read only those caches, so before the
 * queries finish they exit early or report false. Purchase updates are acknowledged through the
 * client and reported to buyListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public abstract class BillingFlowManager {

    /**
     * Stays null until initialize runs, so calling connect or the query methods before it fails
     * with a NullPointerException.
     */
    public BillingClient billingClient;
    public BuyProductListener buyListener;
    public BaseParser connectionListener;
    /**
     * Product IDs to query, which must be set before buildSkuParams runs; the list is copied
     * there, not passed directly.
     */
    public List<String> skuList;
    /**
     * Cache filled by the setup callback or loadSkuDetails; it may be null, and launchBillingFlow
     * then returns early.
     */
    public List<SkuDetails> skuDetailsList;
    /**
     * Replaced only by a successful purchases query after setup; isPurchased treats null as
     * nothing owned.
     */
    public List<Purchase> purchases;
    /**
     * Created with the instance, so initialize's null check fails only if the field is reassigned
     * to null.
     */
    public BillingCallbacks callbacks = new BillingCallbacks();

    /**
     * Copies skuList into a fresh ArrayList; a null skuList makes that constructor throw, and a
     * null SKU type is rejected explicitly.
     */
    public final SkuDetailsParams buildSkuParams(){
        ArrayList<String> skuList = new ArrayList<>(this.skuList);
        String type = getSkuType();
        if(type == null) {
            throw new IllegalArgumentException("SKU type must be set");
        } else {
            return SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build();
        }
    }

    public abstract String getSkuType();

    public final void initialize(Context context) {
        BillingCallbacks listener = this.callbacks;
        if(context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if(listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else {
            // The billing library requires pending purchases to be enabled when the client is
            // built; callbacks receive both purchase updates and connection events.
            this.billingClient = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build();
        }
    }

    public final void connect() {
        // Skipping an already ready client avoids starting a second connection; the setup result
        // arrives in BillingCallbacks.onBillingSetupFinished.
        if(this.billingClient.isReady()) {
            return;
        }
        this.billingClient.startConnection(this.callbacks);
    }

    /**
     * If the client is not ready the callback is never called, and the same happens when the query
     * returns a non-zero code.
     */
    public final void loadSkuDetails(final SkuDetailsCallback callback){
        if(!this.billingClient.isReady()) {
            return;
        }

        // A non-empty cache answers synchronously; otherwise the query result is stored before the
        // callback receives it.
        if(this.skuDetailsList != null && !this.skuDetailsList.isEmpty()) {
            callback.onSkuDetails(skuDetailsList);
        } else {
            final SkuDetailsParams params = this.buildSkuParams();
            this.billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if(billingResult.getResponseCode() == 0) {
                        callback.onSkuDetails(BillingFlowManager.this.skuDetailsList = skuDetailsList);
                    }
                }
            });
        }
    }

    /**
     * Finds the cached SkuDetails whose SKU equals productId, then returns early if there is no
     * cache, a blocked app is detected, nothing matches, or the client is not ready.
     */
    public final void launchBillingFlow(Activity activity, String productId) {

        if(this.skuDetailsList == null || this.skuDetailsList.isEmpty()) {
            getBuyListener();
            return;
        }

        SkuDetails skuDetails = null;

        for (SkuDetails tempDetails : this.skuDetailsList){
            if (TextUtils.equals(tempDetails.getSku(), productId)){
                skuDetails = tempDetails;
                break;
            }
        }

        if(BlockedAppDetector.hasBlockedApp(activity)) {
            getBuyListener();
            return;
        }

        if (skuDetails == null) {
            getBuyListener();
            return;
        }

        if (!billingClient.isReady()) {
            getBuyListener();
            return;
        }

        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);


        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        } else if (skuDetailsList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        } else {
            if (skuDetailsList.size() > 1) {
                String firstType = skuDetailsList.get(0).getType();
                int countItems = skuDetailsList.size();

                int i;
                SkuDetails details;
                for(i = 0; i < countItems; ++i) {
                    details = skuDetailsList.get(i);
                    if (!firstType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !firstType.equals(details.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String firstPackageName = skuDetailsList.get(0).zzd();
                countItems = skuDetailsList.size();

                for(i = 0; i < countItems; ++i) {
                    details = skuDetailsList.get(i);
                    if (!firstType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !firstPackageName.equals(details.zzd())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }


            // Starts the purchase UI for the matched product; the outcome arrives later in
            // BillingCallbacks.onPurchasesUpdated.
            billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
        }
    }

    /**
     * Answers from the cached purchases only, returning false for a blocked app, a client that is
     * not ready, or an empty cache. Only each purchase's first SKU is compared: a purchase with
     * SKUs "pro" and "extra" does not match productId "extra".
     */
    public final boolean isPurchased(Context context, String productId){
        if (BlockedAppDetector.hasBlockedApp(context))
            return false;
        List<Purchase> purchases = Collections.EMPTY_LIST;

        if (this.billingClient.isReady()){
            purchases = this.purchases;
        }

        if(purchases == null || purchases.isEmpty()) return false;

        for (Purchase purchase : purchases){
            ArrayList<String> skus = purchase.getSkus();
            if (TextUtils.equals(skus.get(0), productId)){
                return true;
            }
        }
        return false;

    }

    /**
     * Never returns null; with no listener set it logs an error and returns a listener that does
     * nothing.
     */
    public final BuyProductListener getBuyListener() {
        BuyProductListener listener = this.buyListener;
        if(listener == null) {
            Log.e("DEMOSTUDIO BILLING", "BuyProductListener is null");
            return new NoOpBuyProductListener();
        } else {
            return listener;
        }
    }

    /**
     * One object serves as both the connection listener and the purchase update listener, so both
     * paths share the outer manager's fields.
     */
    public final class BillingCallbacks implements BillingClientStateListener, PurchasesUpdatedListener {

        public int responseCode;

        /**
         * Response code 0 means success. The two queries run concurrently, so connectionListener
         * may be notified before the SKU details arrive.
         */
        public final void onBillingSetupFinished(BillingResult billingResult) {
            if(billingResult.getResponseCode() == 0) {
                billingClient.querySkuDetailsAsync(buildSkuParams(), new SkuDetailsResponseListener() {
                    @Override
                    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Stored whatever the result code, so a failed query can leave the cache
                        // null.
                        BillingFlowManager.this.skuDetailsList = skuDetailsList;
                    }
                });
                // The purchases are cached here for isPurchased, which the listener then reads.
                billingClient.queryPurchasesAsync(getSkuType(), new PurchasesResponseListener() {
                    @Override
                    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        // On failure the previous purchases stay cached, but onConnected still
                        // fires.
                        if(billingResult.getResponseCode() == 0) BillingFlowManager.this.purchases = purchases;
                        BaseParser listener = connectionListener;
                        if(listener != null) {
                            listener.onConnected();
                        }
                    }
                });
            }

        }

        @Override
        public final void onBillingServiceDisconnected() {
        }

        /**
         * On code 0 the purchases list must be non-null, since the loop iterates it directly.
         */
        public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            switch(billingResult.getResponseCode()) {
                case 0:
                    for(Purchase purchase : purchases){
                        // a raw state of 4 marks a pending purchase; only completed, unacknowledged ones are acknowledged
                        if(purchase.getPurchaseState() != Purchase.PurchaseState.PENDING
                                && !purchase.isAcknowledged()) {
                            String purchaseToken = purchase.getPurchaseToken();
                            // Throwing here aborts the remaining purchases and skips
                            // onBuyComplete.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams acknowledgeParams =
                                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                            // A purchase is left unacknowledged when the client is not ready, but
                            // onBuyComplete still fires after the loop.
                            if (!billingClient.isReady()) {
                                continue;
                            }
                            billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgePurchaseResponseListener() {
                                @Override
                                public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                }
                            });
                        }
                    }
                    // Called once after all acknowledge requests are sent, without waiting for
                    // their asynchronous results, which are ignored.
                    getBuyListener().onBuyComplete();
                    break;

                case 1:
                    getBuyListener();
                    getBuyListener();
                    break;

                case 7:
                    getBuyListener();
                    break;

                default:
                    getBuyListener();
            }
        }
    }
}
