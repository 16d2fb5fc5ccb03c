/*
 * Reports an image upload's outcome: the updated images, or an error code and message.
 */
package com.dallevex.wolf.manager;

import com.dallevex.wolf.entity.ImageBean;

import java.util.List;

/**
 * Oss图片上传结果回调
 */
public interface ImageUploadCallback {

    void onSuccess(List<ImageBean> list);

    void onFailure(String code, String message);
}
