/*
 * Keeps prop card definitions and the user's pack props in memory and answers lookups against
 * them. cachePropCards parses a JSON list and saves it both in memory and in PaperStore under
 * prop_card, and loadPropCards reads memory first before falling back to that store. Card lookups
 * scan for the first card whose key is addTime, addTimeDay, role or escape, and return 0 or null
 * when none matches. The sku and prop getters match pack props, supplied through setPackProps, to
 * those cards by goods id.
 */
package com.dallevex.wolf.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.PackProp;
import com.dallevex.wolf.data.model.wolf.PackPropWithSku;
import com.dallevex.wolf.data.model.wolf.PackSku;
import com.dallevex.wolf.entity.PropCard;
import com.dallevex.wolf.entity.PropCardInfo;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

/**
 * 道具卡管理
 */
public class PropCardManager {

    /**
     * Set only through setPackProps; while it is null, every pack lookup returns false or null.
     */
    private List<PackPropWithSku> packProps;

    /**
     * In-memory copy of the card list; loadPropCards fills it from PaperStore while it is null.
     */
    private List<PropCard> propCards;

    private PropCardManager() {

    }

    public static PropCardManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void cachePropCards(String jsonPropCard) {
        // Empty input is ignored, and a parsed list that is null or empty leaves both the memory
        // and stored caches unchanged.
        if (TextUtils.isEmpty(jsonPropCard)) {
            return;
        }
        List<PropCard> list = (List<PropCard>) GsonUtils.fromJson(jsonPropCard, new TypeToken<List<PropCard>>() {
        }.getType());
        if (ListUtils.isNotEmpty(list)) {
            propCards = list;
            PaperStore.getInstance().put("prop_card", list);
        }
    }

    /**
     * Only logs whether the request succeeded; the response does not update the cached cards.
     */
    public void refreshPropCards() {
        RoomService.getInstance().getPropCardInfo()
                .subscribe(new ErrorHandlingObserver<Response<PropCardInfo>>() {

                    @Override
                    public void onNext(@NonNull Response<PropCardInfo> response) {
                        onPropCardsRefreshed(response);
                    }

                    public void onPropCardsRefreshed(@NonNull Response<PropCardInfo> response) {
                        Logger.d("刷新道具卡" + response.isSuccess());
                    }
                });

    }

    public List<PackPropWithSku> getPackProps() {
        return packProps;
    }

    public void setPackProps(List<PackPropWithSku> packProps) {
        this.packProps = packProps;
    }

    private List<PropCard> loadPropCards() {
        if (propCards != null) {
            return propCards;
        }
        // If the store has nothing, the field stays null and the next call reads the store again.
        propCards = (List<PropCard>) PaperStore.getInstance().get("prop_card");
        return propCards;
    }

    /**
     * Returns the sku id of the first card keyed addTime, or 0 when the list is empty or has no
     * such card.
     */
    public long getAddTimeSkuId() {
        if (ListUtils.isNotEmpty(loadPropCards())) {
            for (PropCard propCard : loadPropCards()) {
                if (propCard.getKey().equals("addTime")) {
                    return propCard.getSkuId();
                }
            }
        }
        return 0L;
    }

    public PropCard getAddTimeCard() {
        if (ListUtils.isNotEmpty(loadPropCards())) {
            for (PropCard propCard : loadPropCards()) {
                if (propCard.getKey().equals("addTime")) {
                    return propCard;
                }
            }
        }
        return null;
    }

    public PropCard getAddTimeDayCard() {
        if (ListUtils.isNotEmpty(loadPropCards())) {
            for (PropCard propCard : loadPropCards()) {
                if (propCard.getKey().equals("addTimeDay")) {
                    return propCard;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getAddTimeSkuId, for the first card keyed role.
     */
    public long getRoleSkuId() {
        if (ListUtils.isNotEmpty(loadPropCards())) {
            for (PropCard propCard : loadPropCards()) {
                if (propCard.getKey().equals("role")) {
                    return propCard.getSkuId();
                }
            }
        }
        return 0L;
    }

    public long getEscapeSkuId() {
        if (ListUtils.isNotEmpty(loadPropCards())) {
            for (PropCard propCard : loadPropCards()) {
                if (propCard.getKey().equals("escape")) {
                    return propCard.getSkuId();
                }
            }
        }
        return 0L;
    }

    public PropCard getEscapeCard() {
        if (ListUtils.isNotEmpty(loadPropCards())) {
            for (PropCard propCard : loadPropCards()) {
                if (propCard.getKey().equals("escape")) {
                    return propCard;
                }
            }
        }
        return null;
    }

    /**
     * True when any pack prop has goods id 53 and at least one sku; false when there are no pack
     * props.
     */
    public boolean hasGoodsId53() {
        if (ListUtils.isNotEmpty(getPackProps())) {
            for (PackPropWithSku packPropWithSku : getPackProps()) {
                // 道具id为53且sku列表不为空
                if (packPropWithSku.getGoods().getId() == 53 && ListUtils.isNotEmpty(packPropWithSku.getSkus())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first sku of the first pack prop whose goods id equals the addTime card's and
     * whose consume type is 1; null when there is no addTime card or no match.
     */
    public PackSku getConsumableSku() {
        if (ListUtils.isNotEmpty(getPackProps())) {
            for (PackPropWithSku packPropWithSku : getPackProps()) {

                PackProp packProp = packPropWithSku.getGoods();
                PropCard card = PropCardManager.getInstance().getAddTimeCard();
                // id对应，消耗类型为1且sku列表不为空
                if (packProp != null && card != null && card.getGoodsId() == packProp.getId()
                        && packProp.getConsumeType() == 1 && ListUtils.isNotEmpty(packPropWithSku.getSkus())) {
                    return packPropWithSku.getSkus().get(0);
                }
            }
        }

        return null;
    }

    /**
     * Unlike the sku getters, this returns the matching prop itself; the prop needs the addTimeDay
     * card's goods id, consume type 2 and an expire time above 0.
     */
    public PackProp getTimedProp() {
        if (ListUtils.isNotEmpty(getPackProps())) {
            for (PackPropWithSku packPropWithSku : getPackProps()) {

                PackProp packProp = packPropWithSku.getGoods();
                PropCard card = PropCardManager.getInstance().getAddTimeDayCard();
                // id对应，消耗类型为2且过期时间大于0
                if (packProp != null && card != null && card.getGoodsId() == packProp.getId()
                        && packProp.getConsumeType() == 2 && packProp.getExpireTime() > 0) {
                    return packProp;
                }
            }
        }

        return null;
    }

    /**
     * Matches the escape card's goods id without a consume type check and returns that prop's
     * first sku, or null.
     */
    public PackSku getEscapeSku() {
        if (ListUtils.isNotEmpty(getPackProps())) {
            for (PackPropWithSku packPropWithSku : getPackProps()) {

                PackProp packProp = packPropWithSku.getGoods();
                PropCard card = PropCardManager.getInstance().getEscapeCard();
                // id对应且sku列表不为空
                if (packProp != null && card != null && card.getGoodsId() == packProp.getId()
                        && ListUtils.isNotEmpty(packPropWithSku.getSkus())) {
                    return packPropWithSku.getSkus().get(0);
                }
            }
        }

        return null;
    }

    /**
     * The singleton is created when getInstance first runs, and JVM class initialization makes
     * that happen once.
     */
    private static class InstanceHolder {
        private static final PropCardManager INSTANCE = new PropCardManager();
    }
}
