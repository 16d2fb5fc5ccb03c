/*
 * Turns a carrier-identification result into display data. parseOperatorResult and parseAuthResult
 * copy whichever keys a JSONObject holds into a new MobileBean. applyOperatorType converts the
 * operatorType text into code 1, 2 or 3 plus an agreement URL. getAgreementName and getServiceName
 * read that code back to pick a string resource, so they return null unless the code was set
 * first, as parseOperatorResult does.
 */
package com.dallevex.wolf.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.entity.MobileBean;
import com.dallevex.wolf.log.Logger;

import org.json.JSONObject;

public class AgreementUtils {

    /**
     * Returns null for a null bean and for any code outside 1 to 3, including the 0 that
     * applyOperatorType stores for unknown operator text.
     */
    public static String getAgreementName(MobileBean mobileBean) {
        Context context = WolfApplication.getContext();
        if (null != mobileBean) {
            switch (mobileBean.getOperatorIntType()){
                case 1:
                    return context.getString(R.string.licences_china_mobile_agreement);
                case 2:
                    return context.getString(R.string.licences_china_unicom_agreement);
                case 3:
                    return context.getString(R.string.licences_china_telecom_agreement);
            }
        }
        return null;
    }

    /**
     * Works like getAgreementName, but maps each code to its service-name string.
     */
    public static String getServiceName(MobileBean mobileBean) {
        Context context = WolfApplication.getContext();
        if (null != mobileBean) {
            switch (mobileBean.getOperatorIntType()){
                case 1:
                    return context.getString(R.string.licences_china_mobile_service);
                case 2:
                    return context.getString(R.string.licences_china_unicom_service);
                case 3:
                    return context.getString(R.string.licences_china_telecom_service);
            }
        }
        return null;
    }

    /**
     * Every key is optional, and an absent one leaves the field at its default. A wrongly typed
     * value makes getInt or getString throw; the catch stops parsing there and keeps the fields
     * already set.
     */
    public static MobileBean parseAuthResult(JSONObject jsonObject) {
        MobileBean mobileBean = new MobileBean();
        try {
            if (jsonObject.has("resultCode")) {
                int resultCode = jsonObject.getInt("resultCode");
                mobileBean.setResultCode(jsonObject.getInt("resultCode"));
                Logger.debug("resultCode:" + resultCode);
            }
            if (jsonObject.has("authType")) {
                mobileBean.setAuthType(jsonObject.getString("authType"));
            }

            if (jsonObject.has("authTypeDes")) {
                mobileBean.setAuthTypeDes(jsonObject.getString("authTypeDes"));
            }

            if (jsonObject.has("securityphone")) {
                mobileBean.setSecurityphone(jsonObject.getString("securityphone"));
            }

            if (jsonObject.has("token")) {
                mobileBean.setToken(jsonObject.getString("token"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobileBean;
    }

    /**
     * Unlike parseAuthResult, this also derives the operator code and agreement URL from
     * operatorType, which the name lookups above rely on.
     */
    public static MobileBean parseOperatorResult(JSONObject jsonObject) {
        MobileBean mobileBean = new MobileBean();
        try {
            if (jsonObject.has("resultCode")) {
                mobileBean.setResultCode(jsonObject.getInt("resultCode"));
            }
            if(jsonObject.has("desc")){
                mobileBean.setDesc(jsonObject.getString("desc"));
            }

            if (jsonObject.has("operatorType")) {
                applyOperatorType(mobileBean, jsonObject.getString("operatorType"));
                mobileBean.setOperatorType(jsonObject.getString("operatorType"));
            }
            if (jsonObject.has("securityphone")) {
                mobileBean.setSecurityphone(jsonObject.getString("securityphone"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobileBean;
    }

    /**
     * Empty text leaves the code and URL untouched. The cases are compared exactly by
     * String.equals. Non-empty text that matches none of them still stores code 0 and no URL, so
     * getAgreementName then returns null.
     */
    private static void applyOperatorType(MobileBean mobileBean, String operatorType) {
        if (!TextUtils.isEmpty(operatorType)) {
            int operatorTypeInt = 0;
            switch (operatorType) {
                case "移动":
                    operatorTypeInt = 1;
                    mobileBean.setAgreementUrl("https://wap.cmpassport.com/resources/html/contract.html");
                    break;
                case "联通":
                    operatorTypeInt = 2;
                    mobileBean.setAgreementUrl("https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true");
                    break;
                case "电信":
                    operatorTypeInt = 3;
                    mobileBean.setAgreementUrl("https://e.189.cn/sdk/agreement/detail.do");
                    break;
            }
            mobileBean.setOperatorIntType(operatorTypeInt);
        }
    }
}
