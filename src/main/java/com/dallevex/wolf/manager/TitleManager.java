/*
 * Keeps the catalog of titles as a list of UserGameTitle groups, each holding TitlesBean entries
 * with a code and a name. The list is restored from PaperStore under "game_titles_info" at
 * construction, and parseTitles replaces it, saving the JSON only when asked. Lookups by code scan
 * the nested lists and remember code-to-name pairs in titleNameCache. Each accepted parse clears
 * that cache, so stale names are not reused.
 */
package com.dallevex.wolf.manager;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TitleManager {
    private ArrayList<UserGameTitle> titles;
    /**
     * Keyed by the decimal string of a title code.
     */
    private final HashMap<String, String> titleNameCache = new HashMap<>();

    private TitleManager() {
        loadSavedTitles();
    }

    private static class InstanceHolder {
        private static final TitleManager instance = new TitleManager();
    }

    public static TitleManager getInstance() {
        return InstanceHolder.instance;
    }

    private void loadSavedTitles() {
        Object savedTitles = PaperStore.getInstance().get("game_titles_info");
        // Only a stored string is parsed, and it is not written back.
        if (savedTitles instanceof String) {
            parseTitles((String) savedTitles, false);
        }
    }

    public ArrayList<UserGameTitle> getTitles() {
        return titles;
    }

    public void parseTitles(String titleJson, boolean saveToDisk) {
        if (!TextUtils.isEmpty(titleJson)) {
            // The cache is cleared even if the parse below yields nothing and the old list is
            // kept.
            titleNameCache.clear();
            ArrayList<UserGameTitle> userGameTitles = GsonUtils.fromJson(titleJson, new TypeToken<ArrayList<UserGameTitle>>() {
            }.getType());
            // A null or empty parse result keeps the previous list and skips the save.
            if (userGameTitles != null && !userGameTitles.isEmpty()) {
                titles = userGameTitles;
                if (saveToDisk) {
                    PaperStore.getInstance().put("game_titles_info", titleJson);
                }
            }
        }
    }

    public String getTitleNameFromJson(String titleJson) {
        if (!TextUtils.isEmpty(titleJson)) {
            UserGameTitle.UsedTitle usedTitle = GsonUtils.fromJson(titleJson, UserGameTitle.UsedTitle.class);
            if (usedTitle != null && !TextUtils.isEmpty(usedTitle.getTitle())) {
                // The used title is a numeric string; a non-numeric value makes parseInt throw
                // NumberFormatException.
                int titleCode = Integer.parseInt(usedTitle.getTitle());
                return getTitleName(titleCode);
            }
        }
        return null;
    }

    public String getTitleName(int titleCode) {
        // A cache hit skips the scan; a code that is never found is scanned again on every call.
        String name = titleNameCache.get(String.valueOf(titleCode));
        if (name == null && titles != null && !titles.isEmpty()) {
            for (UserGameTitle userGameTitle : titles) {
                if (userGameTitle.getTitles() != null && !userGameTitle.getTitles().isEmpty()) {
                    for (UserGameTitle.TitlesBean titlesBean : userGameTitle.getTitles()) {
                        if (titlesBean.getCode() == titleCode) {
                            name = titlesBean.getName();
                            titleNameCache.put(String.valueOf(titleCode), name);
                            // This break leaves only the inner loop, so later groups are still
                            // scanned and the last match sets the name and the cache entry.
                            break;
                        }
                    }
                }
            }
        }
        return name;
    }

    /**
     * Unlike getTitleName, this stops at the first match in either loop and returns the bean,
     * filling the name cache as it goes.
     */
    public UserGameTitle.TitlesBean findTitleBean(int titleCode) {
        if (ListUtils.isNotEmpty(titles)) {
            UserGameTitle.TitlesBean titlesBean = null;
            for (UserGameTitle item : titles) {
                List<UserGameTitle.TitlesBean> itemTitles = item.getTitles();
                if (ListUtils.isNotEmpty(itemTitles)) {
                    for (UserGameTitle.TitlesBean titleBean : itemTitles) {
                        if (titleBean.getCode() == titleCode) {
                            String titleName = titleBean.getName();
                            titleNameCache.put(String.valueOf(titleCode), titleName);
                            titlesBean = titleBean;
                            break;
                        }
                    }
                    if (titlesBean != null) {
                        break;
                    }
                }
            }
            return titlesBean;
        }
        // Returns null when no titles are loaded or no group holds the code.
        return null;
    }
}
