/*
 * Displays one picture as a page: getInstance stores the path in the fragment's arguments, and
 * onCreateView builds a full-size ImageView in code. Glide then loads that path into the view,
 * scaled to fit the page without cropping.
 */
package com.alvatix.brilliancead.view.preview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of PicPreview: shows a single picture (local path or URL) filling the page.
 */
public class PicFrag extends Fragment {
    private static final String KEY_PATH = "path";

    /**
     * Create pages through this rather than the constructor, so the path lives in the arguments
     * bundle and not in a field.
     */
    public static PicFrag getInstance(String path) {
        PicFrag frag = new PicFrag();
        Bundle args = new Bundle();
        args.putString(KEY_PATH, path);
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Missing arguments give a null path, which is passed on to Glide unchanged.
        String path = getArguments() == null ? null : getArguments().getString(KEY_PATH);
        Glide.with(this).load(path).into(imageView);
        return imageView;
    }
}
