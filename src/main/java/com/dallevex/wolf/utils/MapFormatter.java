/*
 * Stateless formatting helpers: reading width and height from a URL query, building a chat line
 * for SimpleText, prefixing phone numbers, and joining map entries into sorted key:value text.
 */
package com.dallevex.wolf.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.entity.RoomMessage;
import com.jaychang.st.SimpleText;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class MapFormatter {
    /**
     * Expects one '?' and the first two query parameters to be width then height as name=value.
     * Only position counts, so "a.png?w=300&h=200" gives {300, 200}. Empty input, or a split on
     * '?' that is not two parts, gives null.
     */
    public static int[] parseSizeParams(String realUrl) {
        if (!TextUtils.isEmpty(realUrl)) {
            String[] sep = realUrl.split("\\?");
            if (sep.length == 2) {
                String[] paramsStr = sep[1].split("&");
                String width = paramsStr[0].substring(paramsStr[0].indexOf("=") + 1);
                String height = paramsStr[1].substring(paramsStr[1].indexOf("=") + 1);
                int[] params = new int[2];
                params[0] = Integer.parseInt(width);
                params[1] = Integer.parseInt(height);
                return params;
            }
        }
        return null;
    }

    /**
     * Chooses by whether the sender is the current user. The self resource formats only the
     * message, and the other one formats the nickname and message. Each is passed on with its
     * matching key string and color_green_3.
     */
    public static CharSequence buildMessageText(RoomMessage roomMessage) {
        Context context = WolfApplication.getContext();
        if (UserManager.isCurrentUser(roomMessage.getFromUid())) {
            return SimpleText.a((CharSequence) context.getString(R.string.im_nickname_myself, roomMessage.getMessage()))
                    .a(context.getString(R.string.im_myself_key))
                    .a(R.color.color_green_3);
        } else {
            return SimpleText.a((CharSequence) context.getString(R.string.im_nickname_others, roomMessage.getNickName(), roomMessage.getMessage()))
                    .a(context.getString(R.string.im_others_key, roomMessage.getNickName()))
                    .a(R.color.color_green_3);
        }
    }

    /**
     * A value starting with "009" is kept as is; any other non-empty value gets "086" prepended,
     * so "12345" becomes "08612345". Null or empty gives "".
     */
    public static String normalizePhone(String phone) {
        String finalPhone;
        if(!TextUtils.isEmpty(phone)){
            if (!phone.startsWith("009")) {
                finalPhone = "086" + phone;
            } else {
                finalPhone = phone;
            }
        }else {
            finalPhone = "";
        }
        return finalPhone;
    }

    /**
     * Keys are sorted so that equal maps give equal text; for example, {b=" 2 ", a="1", c=""}
     * gives "a:1,b:2". Values are trimmed, and blank ones are skipped together with their key. A
     * null value becomes "null" through String.valueOf and is kept.
     */
    public static String joinSortedParams(Map<String, String> kv) {
        if (kv == null) {
            return "";
        }
        Set<String> keysSet = kv.keySet();
        String[] keys = keysSet.toArray(new String[keysSet.size()]);
        StringBuilder param = new StringBuilder();
        Arrays.sort(keys);
        for (int i = 0; i < keys.length; i++) {
            if (String.valueOf(kv.get(keys[i])).trim().length() > 0) { // 参数值为空则跳过
                // The comma is added only once something has been appended, so skipped leading
                // keys never leave a leading comma.
                if (param.length() > 0) {
                    param.append(",");
                }
                param.append(keys[i]).append(":").append(String.valueOf(kv.get(keys[i])).trim());
            }
        }
        return param.toString();
    }
}
