/*
 * Behaves exactly like EvaluationPicturesAdapter; the constructor only passes the pictures and
 * context up.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;

import java.util.List;

/**
 * The pictures of the second comment on the shop and hotel screens; shown like the first.
 */
public class EvaluationPicturesAdapter2 extends EvaluationPicturesAdapter {

    public EvaluationPicturesAdapter2(List<String> pictures, Context context) {
        super(pictures, context);
    }
}
