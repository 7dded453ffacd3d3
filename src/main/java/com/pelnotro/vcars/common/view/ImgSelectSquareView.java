/*
 * Binds the picker base class to MediaResponse items shown through ImgSelectSquareAdapter, and
 * adds getters that collect each item's local or remote address while skipping index 0.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.adapter.ImgSelectSquareAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImgSelectSquareView extends ImgSelectBaseView<MediaResponse, ImgSelectSquareAdapter> {
    public ImgSelectSquareView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    /**
     * Returns null, not an empty list, when the adapter has no list or holds a single item. For
     * [x, a, b] it returns [a.getLoaduri(), b.getLoaduri()], leaving out index 0 because the base
     * constructor adds the empty createItem result to the front.
     */
    public List<String> getLocalURL(){
        List<MediaResponse> mediaResponses = adapter.getItems();
        if(mediaResponses == null || mediaResponses.size() <= 1){
            return null;
        }
        List<String> localURL = new ArrayList<>();
        for(int i = 1; i < mediaResponses.size(); i++){
            localURL.add(mediaResponses.get(i).getLoaduri());
        }
        return localURL;
    }
    /**
     * Same rules as getLocalURL, but collects getUrl() instead; for [x, a, b] it returns
     * [a.getUrl(), b.getUrl()], and null when the size is 1 or less.
     */
    public List<String> getRemoteURL(){
        List<MediaResponse> mediaResponses = adapter.getItems();
        if(mediaResponses == null || mediaResponses.size() <= 1){
            return null;
        }
        List<String> remoteURLs = new ArrayList<>();
        for(int i = 1; i < mediaResponses.size(); i++){
            remoteURLs.add(mediaResponses.get(i).getUrl());
        }
        return remoteURLs;
    }

    @Override
    public MediaResponse createItem() {
        return new MediaResponse();
    }

    @Override
    public ImgSelectSquareAdapter createAdapter(Context context) {
        return new ImgSelectSquareAdapter(context);
    }
}
