/*
 * Keeps the app's show-ads in memory, sorted by position, behind one lazily created instance.
 * fetchAds requests positions 1, 2 and 3. On a zero result it clears the three lists and refills
 * them before the listener is called on completion, and the getters then read those same lists.
 * loadShowAds is a separate call that only wraps the raw response and changes no state.
 */
package com.dallevex.wolf.api;

import com.dallevex.wolf.login.RequestFactory;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.data.model.wolf.UIGetShowAdsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetShowAdsResponse;
import com.dallevex.wolf.data.scheduler.ComposeSchedulers;
import com.dallevex.wolf.entity.AdData;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.utils.ListUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AdRepository extends ServiceBase {

    /**
     * The lists are emptied and refilled in place, never reassigned, and getBannerAds returns the
     * live banner list, so a caller holding it sees the next refill.
     */
    private ArrayList<ShowAds> popupAds = new ArrayList<>();
    private ArrayList<ShowAds> bannerAds = new ArrayList<>();
    private ArrayList<ShowAds> floatAds = new ArrayList<>();

    public static AdRepository getInstance() {
        return AdHolder.instance;
    }

    private AdRepository() {
    }

    /**
     * Ad positions: 1 = banner, 2 = popup, 3 = float.
     */
    public ArrayList<Integer> getPositionIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(1);
        ids.add(2);
        ids.add(3);
        return ids;
    }

    public Observable<Response<List<ShowAds>>> loadShowAds() {
        UIGetShowAdsRequest request = new UIGetShowAdsRequest();
        request.setUserId(RequestFactory.getUserId());
        ArrayList<Integer> dataArr = new ArrayList<>();
        // Sends a single 0 as data instead of the ids from getPositionIds.
        dataArr.add(0);
        request.setData(dataArr);

        // The result code is not checked here; every response is wrapped as a Response for the
        // caller.
        return getServant().getShowAds(request)
                .map(new Function<UIGetShowAdsResponse, Response<List<ShowAds>>>() {
                    @Override
                    public Response<List<ShowAds>> apply(UIGetShowAdsResponse uiGetShowAdsResponse) throws Exception {
                        return new Response<>(uiGetShowAdsResponse);
                    }
                }).compose(ComposeSchedulers.<Response<List<ShowAds>>>composeSchedulers());
    }

    public void fetchAds(final AdListener listener) {
        UIGetShowAdsRequest request = new UIGetShowAdsRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(getPositionIds());
        // handleResponse runs in doOnNext before completion, so the lists are refilled when
        // doOnComplete notifies the listener. Errors go to the empty error handler, so on failure
        // the listener is not called and the lists keep their old contents.
        getServant().getShowAds(request)
                .doOnNext(response -> handleResponse(response))
                .compose(ComposeSchedulers.<UIGetShowAdsResponse>composeSchedulers())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        notifyListener(listener);
                    }
                }).subscribe(response -> { }, throwable -> { });
    }

    private void handleResponse(UIGetShowAdsResponse response) throws Exception {
        // Any non-zero result leaves the previous ads untouched.
        if (response.getResult() == 0) {
            // Clearing first keeps repeated fetches from adding the same ads twice.
            clearAds();
            sortAds(response.getData());
        }
    }

    private void notifyListener(AdListener listener) throws Exception {
        // Call order is banners ready, then the first popup ad (possibly null), then banners
        // complete with the same list.
        if (listener != null) {
            listener.onBannerAdsReady(getBannerAds());
            listener.onPopupAd(getPopupAd());
            listener.onBannerAdsComplete(getBannerAds());
        }
    }


    private void sortAds(List<ShowAds> list) {
        for (ShowAds ad : list) {
            // Ads with any other position are dropped; a position of 4, for example, lands in no
            // list.
            if (ad.getPosition() == 1) {
                bannerAds.add(ad);
            } else if (ad.getPosition() == 2) {
                popupAds.add(ad);
            } else if (ad.getPosition() == 3) {
                floatAds.add(ad);
            }
        }
    }

    private void clearAds() {
        if (popupAds != null) {
            popupAds.clear();
        }
        if (bannerAds != null) {
            bannerAds.clear();
        }
        if (floatAds != null) {
            floatAds.clear();
        }
    }

    public List<ShowAds> getBannerAds() {
        return bannerAds;
    }

    public AdData getSplashAd() {
        // Nothing in this class writes the splash_ad key, and the cast expects an AdData stored
        // under it.
        return (AdData) PaperStore.getInstance().get("splash_ad");
    }

    public ShowAds getPopupAd() {
        // Only the first popup is returned; an empty list gives null.
        if (!ListUtils.isEmpty(popupAds)) {
            return popupAds.get(0);
        }
        return null;
    }

    private static class AdHolder {
        private static final AdRepository instance = new AdRepository();
    }

    public interface AdListener {
        void onPopupAd(ShowAds ad);

        void onBannerAdsReady(List<ShowAds> banners);

        void onBannerAdsComplete(List<ShowAds> banners);
    }
}
