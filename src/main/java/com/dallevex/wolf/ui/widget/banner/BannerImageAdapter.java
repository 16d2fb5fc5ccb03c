/*
 * Extends the youth banner library's image adapter over ShowAds. For each page it binds, it loads
 * that ad's resource URL into the holder's image view. Because it shares the parent's simple name,
 * the parent has to be written with its full name.
 */
package com.dallevex.wolf.ui.widget.banner;

import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.utils.ImageUtils;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The banner's pages: the image of each ad.
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<ShowAds> {

    public BannerImageAdapter(List<ShowAds> ads) {
        super(ads);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ShowAds ad, int position, int size) {
        ImageUtils.loadImage(holder.imageView, ad.getResourceUrl());
    }
}
