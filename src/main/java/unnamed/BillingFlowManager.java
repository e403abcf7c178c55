package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BillingFlowManager {

    public com.android.billingclient.api.b billingClient;
    public BuyProductListener buyListener;
    public BaseParser connectionListener;
    public List<String> skuList;
    public List<SkuDetails> skuDetailsList;
    public BillingCallbacks callbacks = new BillingCallbacks();

    public final QueryParams buildSkuParams(){
        ArrayList<String> skuList = new ArrayList<>(this.skuList);
        String type = getSkuType();
        if(type == null) {
            throw new IllegalArgumentException("SKU type must be set");
        } else {
            QueryParams params = new QueryParams();
            params.skuType = type;
            params.skuList = skuList;
            return params;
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
            this.billingClient = new com.android.billingclient.api.b(true, context, listener);
        }
    }

    public final void connect() {
        if(this.billingClient.a()) {
            return;
        }
        this.billingClient.c(this.callbacks);
    }

    public final void loadSkuDetails(final SkuDetailsCallback callback){
        if(!this.billingClient.a()) {
            return;
        }

        if(this.skuDetailsList != null && !this.skuDetailsList.isEmpty()) {
            callback.onSkuDetails(skuDetailsList);
        } else {
            final QueryParams params = this.buildSkuParams();
            this.billingClient.b(params, new SkuDetailsCallback2() {
                @Override
                public final void onSkuDetailsResponse(com.android.billingclient.api.e billingResult, List<SkuDetails> skuDetailsList) {
                    if(billingResult.a == 0) {
                        callback.onSkuDetails(BillingFlowManager.this.skuDetailsList);
                    }
                }
            });
        }
    }

    public final void launchBillingFlow(Activity activity, String productId) {

        if(this.skuDetailsList == null || this.skuDetailsList.isEmpty()) {
            getBuyListener();
            return;
        }

        SkuDetails skuDetails = null;

        for (SkuDetails tempDetails : this.skuDetailsList){
            if (TextUtils.equals(tempDetails.b(), productId)){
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

        if (!billingClient.a()) {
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
                String firstType = skuDetailsList.get(0).c();
                int countItems = skuDetailsList.size();

                int i;
                SkuDetails details;
                for(i = 0; i < countItems; ++i) {
                    details = skuDetailsList.get(i);
                    if (!firstType.equals("play_pass_subs") && !details.c().equals("play_pass_subs") && !firstType.equals(details.c())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String firstPackageName = skuDetailsList.get(0).d();
                countItems = skuDetailsList.size();

                for(i = 0; i < countItems; ++i) {
                    details = skuDetailsList.get(i);
                    if (!firstType.equals("play_pass_subs") && !details.c().equals("play_pass_subs") && !firstPackageName.equals(details.d())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }


            com.android.billingclient.api.d mParams = new com.android.billingclient.api.d();
            mParams.a = !skuDetailsList.get(0).d().isEmpty();
            mParams.b = null;
            mParams.d = null;
            mParams.c = null;
            mParams.e = 0;
            mParams.g = new ArrayList<>(skuDetailsList);
            mParams.h = false;
            ItemListIterator emptyIterator = ImmutableItemList.EMPTY_ITERATOR;
            mParams.f = RegularItemList.EMPTY;

            com.android.billingclient.api.b bb = billingClient;

            if (!bb.a()) {
                bb.e(com.android.billingclient.api.g.k);
                return;
            }

            ArrayList<SkuDetails> skusToPurchase = new ArrayList<>();
            skusToPurchase.addAll(mParams.g);
            ImmutableItemList itemsToPurchase = mParams.f;

            Iterator<SkuDetails> skuIterator = skusToPurchase.iterator();
            SkuDetails firstSku = skuIterator.hasNext() ? skuIterator.next() : null;
            ItemListIterator itemIterator = (ItemListIterator) itemsToPurchase.listIterator(0);
            com.android.billingclient.api.c item =
                    (com.android.billingclient.api.c) (itemIterator.hasNext() ? itemIterator.next() : null);

            final String skuId = firstSku.b();
            String skuType = firstSku.c();
            if (skuType.equals("subs") && !bb.h) {
                BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.");
                bb.e(com.android.billingclient.api.g.m);
            }else{
                boolean constructExtraParamsLocally = mParams.h || mParams.b != null || mParams.d != null || mParams.e != 0 || mParams.a;
                if (constructExtraParamsLocally && !bb.j) {
                    BillingLog.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                    bb.e(com.android.billingclient.api.g.g);
                }else{
                    if (skusToPurchase.size() > 1 && !bb.o) {
                        BillingLog.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                        bb.e(com.android.billingclient.api.g.n);
                    }else{
                        if (!itemsToPurchase.isEmpty() && !bb.p) {
                            BillingLog.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            bb.e(com.android.billingclient.api.g.p);
                        }else{
                            boolean alternativeBilling = bb.r;
                            if (alternativeBilling && !bb.j) {
                                BillingLog.warn("BillingClient", "Current client doesn't support alternative billing.");
                                bb.e(com.android.billingclient.api.g.q);
                            }else{
                                Future futureBuyIntentExtraParams;
                                if (bb.j) {
                                    boolean enablePendingPurchases = bb.k;
                                    boolean enablePendingPurchasesForOneTimeProducts = bb.q;
                                    String libraryVersion = bb.b;
                                    int logLevel = BillingLog.logLevel;
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                    int prorationMode = mParams.e;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }

                                    if (!TextUtils.isEmpty(mParams.b)) {
                                        extraParams.putString("accountId", mParams.b);
                                    }

                                    if (!TextUtils.isEmpty(mParams.d)) {
                                        extraParams.putString("obfuscatedProfileId", mParams.d);
                                    }

                                    if (mParams.h) {
                                        extraParams.putBoolean("vr", true);
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }

                                    if (!TextUtils.isEmpty(mParams.c)) {
                                        extraParams.putString("oldSkuPurchaseToken", mParams.c);
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("oldSkuPurchaseId", null);
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("paymentsPurchaseParams", null);
                                    }

                                    if (enablePendingPurchases && enablePendingPurchasesForOneTimeProducts) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }

                                    if (alternativeBilling) {
                                        extraParams.putBoolean("enableAlternativeBilling", true);
                                    }

                                    if (!skusToPurchase.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> docIds = new ArrayList<>();
                                        boolean hasOfferToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        boolean hasDocId = false;

                                        for (SkuDetails selectedSkuDetails : skusToPurchase) {
                                            if (!selectedSkuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(selectedSkuDetails.b.optString("skuDetailsToken"));
                                            }

                                            String offerToken = selectedSkuDetails.b.optString("offerIdToken");
                                            if (offerToken.isEmpty()) {
                                                offerToken = selectedSkuDetails.b.optString("offer_id_token");
                                            }

                                            String offerId = selectedSkuDetails.b.optString("offer_id");
                                            int offerType = selectedSkuDetails.b.optInt("offer_type");
                                            String docId = selectedSkuDetails.b.optString("serializedDocid");
                                            offerTokens.add(offerToken);
                                            hasOfferToken |= !TextUtils.isEmpty(offerToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(offerType);
                                            hasOfferType |= offerType != 0;
                                            hasDocId |= !TextUtils.isEmpty(docId);
                                            docIds.add(docId);
                                        }

                                        if (!skuDetailsTokens.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }

                                        if (hasOfferToken) {
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        }

                                        if (hasOfferId) {
                                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }

                                        if (hasOfferType) {
                                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }

                                        if (hasDocId) {
                                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                        }

                                        if (skusToPurchase.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skusToPurchase.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skusToPurchase.size() - 1);
                                            for (int i1 = 1; i1 < skusToPurchase.size(); i1++) {
                                                additionalSkus.add(skusToPurchase.get(i1).b());
                                                additionalSkuTypes.add(skusToPurchase.get(i1).c());
                                            }

                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        ArrayList<String> additionalSkus = new ArrayList<>(itemsToPurchase.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(itemsToPurchase.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        if (itemsToPurchase.size() > 0) {
                                            com.android.billingclient.api.c firstItem =
                                                    (com.android.billingclient.api.c) itemsToPurchase.get(0);
                                            throw null;
                                        }

                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);

                                        if (!skuDetailsTokens.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }

                                        if (!additionalSkus.isEmpty()) {
                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }

                                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST")
                                            && !bb.m) {
                                        bb.e(com.android.billingclient.api.g.o);
                                        return;
                                    }

                                    boolean hasPackageName;
                                    if (!TextUtils.isEmpty(firstSku.d())) {
                                        extraParams.putString("skuPackageName", firstSku.d());
                                        hasPackageName = true;
                                    } else {
                                        if (item != null) {
                                            throw null;
                                        }
                                        hasPackageName = false;
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }

                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        BillingLog.warn("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackageName = intent.getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackageName);

                                        try {
                                            extraParams.putString("proxyPackageVersion",
                                                    bb.e.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }

                                    // API version of the buy intent request, by the features the client supports
                                    int apiVersion;
                                    if (bb.p && !itemsToPurchase.isEmpty()) {
                                        apiVersion = 17;
                                    } else if (bb.n && hasPackageName) {
                                        apiVersion = 15;
                                    } else if (bb.k) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = mParams.h ? 7 : 6;
                                    }

                                    futureBuyIntentExtraParams = bb.h(new BuyIntentExtraParamsCallable(bb,
                                            apiVersion, skuId, skuType, mParams, extraParams),
                                            5000L, null, bb.c);
                                } else {
                                    futureBuyIntentExtraParams = bb.h(new BuyIntentRequest(bb, skuId, skuType, 0), 5000L, null, bb.c);
                                }

                                try {
                                    Bundle buyIntentBundle = (Bundle)futureBuyIntentExtraParams.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = BillingLog.getResponseCode(buyIntentBundle, "BillingClient");
                                    String errorMessage = BillingLog.getDebugMessage(buyIntentBundle, "BillingClient");
                                    if (responseCode != 0) {
                                        BillingLog.warn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        com.android.billingclient.api.e billingResult = new com.android.billingclient.api.e();
                                        billingResult.a = responseCode;
                                        billingResult.b = errorMessage;
                                        bb.e(billingResult);
                                        return;
                                    }
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException exception) {
                                    BillingLog.logException("BillingClient", "Time out while launching billing flow. Try to reconnect", exception);
                                    bb.e(com.android.billingclient.api.g.l);
                                    return;
                                } catch (Exception exception) {
                                    BillingLog.logException("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                                    bb.e(com.android.billingclient.api.g.k);
                                    return;
                                }
                                com.android.billingclient.api.e okResult = com.android.billingclient.api.g.j;
                            }
                        }
                    }
                }
            }
        }


    }

    public final boolean isPurchased(Context context, String productId){
        if (BlockedAppDetector.hasBlockedApp(context))
            return false;
        List<Purchase> purchases = Collections.EMPTY_LIST;

        if (this.billingClient.a()){
            com.android.billingclient.api.b client = billingClient;
            String skuType = this.getSkuType();
            Purchase.a purchasesResult;
            if (!client.a()) {
                purchasesResult = new Purchase.a(com.android.billingclient.api.g.k, null);
            } else if (TextUtils.isEmpty(skuType)) {
                BillingLog.warn("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new Purchase.a(com.android.billingclient.api.g.f, null);
            } else {
                Future resultFuture = client.h(new com.android.billingclient.api.f(client, skuType), 5000L, null, client.c);

                try {
                    purchasesResult = (Purchase.a)resultFuture.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException exception) {
                    purchasesResult = new Purchase.a(com.android.billingclient.api.g.l, null);
                } catch (Exception exception) {
                    purchasesResult = new Purchase.a(com.android.billingclient.api.g.i, null);
                }
            }
            if(purchasesResult.b.a == 0) purchases = purchasesResult.a;
        }

        if(purchases == null || purchases.isEmpty()) return false;

        for (Purchase purchase : purchases){
            ArrayList<String> skus = new ArrayList<>();
            if (purchase.c.has("productIds")) {
                JSONArray productIds = purchase.c.optJSONArray("productIds");
                if (productIds != null) {
                    for (int i = 0; i < productIds.length(); i++) {
                        skus.add(productIds.optString(i));
                    }
                }
            } else if (purchase.c.has("productId")) {
                skus.add(purchase.c.optString("productId"));
            }
            if (TextUtils.equals(skus.get(0), productId)){
                return true;
            }
        }
        return false;

    }

    public final BuyProductListener getBuyListener() {
        BuyProductListener listener = this.buyListener;
        if(listener == null) {
            Log.e("DEMOSTUDIO BILLING", "BuyProductListener is null");
            return new NoOpBuyProductListener();
        } else {
            return listener;
        }
    }

    public final class BillingCallbacks implements BillingSetupListener, PurchaseUpdateListener {

        public int responseCode;

        public final void onBillingSetupFinished(com.android.billingclient.api.e billingResult) {
            if(billingResult.a == 0) {
                billingClient.b(buildSkuParams(), new SkuDetailsCallback2() {
                    @Override
                    public final void onSkuDetailsResponse(com.android.billingclient.api.e billingResult, List<SkuDetails> skuDetailsList) {
                        BillingFlowManager.this.skuDetailsList = skuDetailsList;
                    }
                });
                BaseParser listener = connectionListener;
                if(listener != null) {
                    listener.onConnected();
                }
            }

        }

        public final void onPurchasesUpdated(com.android.billingclient.api.e billingResult, List<Purchase> purchases) {
            switch(billingResult.a) {
                case 0:
                    for(Purchase purchase : purchases){
                        // a raw state of 4 marks a pending purchase; only completed, unacknowledged ones are acknowledged
                        if(purchase.c.optInt("purchaseState", 1) != 4
                                && !purchase.c.optBoolean("acknowledged", true)) {
                            JSONObject purchaseJson = purchase.c;
                            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                            acknowledgeParams.purchaseToken = purchaseToken;
                            com.android.billingclient.api.b client = billingClient;
                            AcknowledgeCallback acknowledgeCallback = new AcknowledgeCallback();
                            if (!client.a()) {
                                com.android.billingclient.api.e notReadyResult = com.android.billingclient.api.g.k;
                                continue;
                            }
                            if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                                BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
                                com.android.billingclient.api.e invalidTokenResult = com.android.billingclient.api.g.h;
                                continue;
                            }
                            if (!client.k) {
                                com.android.billingclient.api.e unsupportedResult = com.android.billingclient.api.g.b;
                                continue;
                            }
                            if (client.h(new AcknowledgeCallable(client, acknowledgeParams, acknowledgeCallback), 30000L,
                                    new TimeoutTask(acknowledgeCallback, 0), client.d()) == null) {
                                client.f();
                            }
                        }
                    }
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
