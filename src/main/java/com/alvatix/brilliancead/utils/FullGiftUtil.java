/*
 * Maps a gift-activity type number from 1 to 4 to a label in typeByDesc and to a matching drawable
 * in typeToDrawable. Both methods test the same four values in the same order.
 */
package com.alvatix.brilliancead.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alvatix.brilliancead.R;

/**
 * 功能： 满赠工具（活动类型）
 * <br/>
 */
public class FullGiftUtil {

    /*
    获取活动类型 描述
     */
    public static String typeByDesc(int discountProperty){
        // Any value outside 1 to 4 yields the empty string.
        String desc = "";
        if(discountProperty == 1){
            desc = "共享店铺";
        }else if(discountProperty == 2){
            desc = "礼品券";
        }else if(discountProperty == 3){
            desc = "红包";
        }else if(discountProperty == 4){
            desc = "股票";
        }
        return desc;
    }


    public static Drawable typeToDrawable(Context context, int discountProperty){

        // The result stays null for any value outside 1 to 4, so callers must check for null
        // before using it.
        Drawable gone = null;
        if(discountProperty == 1){
            gone = context.getResources().getDrawable(R.drawable.image_full_gift_dp);
        }else if(discountProperty == 2){
            gone = context.getResources().getDrawable(R.drawable.image_full_gift_dui);
        }else if(discountProperty == 3){
            gone = context.getResources().getDrawable(R.drawable.image_full_gift_dyq);
        }else if(discountProperty == 4){
            gone = context.getResources().getDrawable(R.drawable.image_full_gift_gu);
        }

        return gone;
    }

}
