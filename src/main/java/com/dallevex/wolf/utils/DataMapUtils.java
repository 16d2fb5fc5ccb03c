/*
 * Turns a push message's JSON data into a flat map and reads typed values out of it. parsePushData
 * copies only the top-level keys, so nested values stay as org.json JSONArray or JSONObject. The
 * getters either check for those types or turn the value back into JSON text with toString so Gson
 * can read it. Every getter returns null, 0 or false for a null or empty map, a blank key or a
 * missing value, and swallows parse errors, so a caller can't tell a missing value from a bad one.
 */
package com.dallevex.wolf.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.wolf.data.model.wolf.Push;
import com.dallevex.wolf.entity.SkillUsedRecord;
import com.dallevex.wolf.entity.VoteRecord;
import com.dallevex.wolf.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 用于从透传中获取不同类型的值
 */
public class DataMapUtils {

    /**
     * Reads the fixed key "useRecs" and re-serializes it so Gson can build the typed list;
     * GsonUtils.fromJson itself returns null on bad JSON.
     */
    public static List<SkillUsedRecord> getSkillUseRecords(Map<String,Object> dataMap){
        List<SkillUsedRecord> result = null;
        if (dataMap == null || dataMap.size() <= 0){
            return null;
        }

        Object obj = dataMap.get("useRecs"); //List<SkillUsedRecord>
        if (obj != null){
            try {
                result = GsonUtils.fromJson(
                        obj.toString(), new TypeToken<List<SkillUsedRecord>>() {}.getType());

                Logger.e("getSkillUseRecord:" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Same as getSkillUseRecords, except that the caller picks the key and a blank key gives null.
     */
    public static List<VoteRecord> getVoteRecords(Map<String,Object> dataMap, String key){
        List<VoteRecord> result = null;
        if (dataMap == null || dataMap.size() <= 0 || TextUtils.isEmpty(key)){
            return result;
        }

        Object obj = dataMap.get(key); //List<VoteRecord>
        if (obj != null){
            try {
                result = GsonUtils.fromJson(
                        obj.toString(), new TypeToken<List<VoteRecord>>() {}.getType());

                Logger.d("getVoteRecord:" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * An empty array gives null, not an empty list, and a value of any other type, such as a JSON
     * string, is ignored.
     */
    public static List<Integer> getIntList(Map<String, Object> map, String key) {
        List<Integer> result = null;
        if (map == null || map.size() <= 0 || TextUtils.isEmpty(key)){
            return result;
        }
        Object value = map.get(key);
        Logger.d("dataMap:" + map + ", key:" + key);
        if (value instanceof JSONArray) {
            try {
                JSONArray ja = (JSONArray) value;
                if (ja.length() > 0) {
                    result = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        // getInt throws on an element it can't read as an int; the loop then stops
                        // and the list built so far is returned.
                        result.add(ja.getInt(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    public static int getSeatIndex(Map<String,Object> dataMap){
        return getInt(dataMap, "seatIndex");
    }

    /**
     * Numeric strings are parsed, so "3" and 3 both give 3; other non-null values are unboxed as
     * Integer. A missing key and an unparsable string both give 0.
     */
    public static int getInt(Map<String,Object> dataMap, String key){
        if (dataMap == null || dataMap.size() <= 0 || TextUtils.isEmpty(key)){
            return 0;
        }

        Object value = dataMap.get(key);
        if (value != null){
            try {
                if (value instanceof String) {
                    return Integer.parseInt((String) value);
                }

                return (int) value;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }

        return 0;
    }

    public static boolean getBoolean(Map<String,Object> dataMap, String key) {
        if (dataMap == null || dataMap.size() <= 0 || TextUtils.isEmpty(key)){
            return false;
        }
        Object value = dataMap.get(key);
        // Only a real Boolean counts, so the string "true" gives false.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return false;
    }

    /**
     * JSON object keys are always strings, and Gson turns them into Integer keys, so {"3":1}
     * becomes {3=1}. A value that is not a JSONObject gives null.
     */
    public static Map<Integer,Integer> getIntMap(Map<String,Object> dataMap,String key){
        Map<Integer,Integer> result = null;
        if (dataMap == null || dataMap.size() <= 0 || TextUtils.isEmpty(key)){
            return result;
        }

        try {
            Object value = dataMap.get(key);
            if (value instanceof JSONObject) {
                result = GsonUtils.fromJson(value.toString(), new TypeToken<Map<Integer, Integer>>() {}.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Copies only the first level, storing each value as org.json returns it, so nested objects
     * and arrays stay JSONObject and JSONArray for the getters above.
     */
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        if (object != null) {
            Map<String, Object> map = new HashMap<>(object.length());
            Iterator<String> keysItr = object.keys();
            while(keysItr.hasNext()) {
                String key = keysItr.next();
                map.put(key, object.get(key));
            }
            return map;
        }

        return null;
    }

    /**
     * Returns null when push.data is null or is not a valid JSON object; the parse time in
     * milliseconds is logged either way.
     */
    public static Map<String,Object> parsePushData(Push push) {
        Map<String,Object> dataMap = null;
        long millis = System.currentTimeMillis();
        if (push.data != null) {
            try {
                dataMap = toMap(new JSONObject(push.data));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.d("json 解析成 Map<String, Object> 耗时:" + (System.currentTimeMillis() - millis));
        return dataMap;
    }

    /**
     * Renders an array as a newline followed by each element with the suffix 号, so [2, 5] gives
     * "\n2号5号" and an empty array gives "\n". A missing key or a non-array value gives null.
     */
    public static String getJsonArrayAsText(Map<String,Object> pushData, String key) {
        StringBuilder sb = new StringBuilder("\n");
        if (pushData == null || TextUtils.isEmpty(key) || pushData.get(key) == null) {
            return null;
        }

        Object value = pushData.get(key);
        if (value instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) value;
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // An element that can't be read is skipped, and the rest are still appended.
                    sb.append(jsonArray.get(i)).append("号");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return sb.toString();
        }

        return null;
    }
}
