/*
 * newInstance stores the url in the arguments bundle, and onCreateView reads it back each time the
 * view is made, so the picture reloads when the system recreates the fragment. Glide shows
 * image_default while the image loads and again if loading fails.
 */
package com.alvatix.brilliancead.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvatix.brilliancead.R;
import com.bumptech.glide.Glide;

/**
 * One picture of a goods gallery pager, loaded from the url it was made with.
 */
public class ImageFragment extends Fragment {

    /**
     * The key shared by newInstance and onCreateView; both must use it for the url to be found.
     */
    private static final String ARG_URL = "url";

    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_picture);
        // Guards against a fragment made with the plain constructor instead of newInstance; a null
        // url is then passed to Glide as it is.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageView);
        return view;
    }
}
