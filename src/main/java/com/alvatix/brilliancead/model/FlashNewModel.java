/*
 * Fetches flash-news records through MyInfoService and turns each one into a styled line of text.
 * selectAllFlashNew is the only entry point. The service delivers a list of FlashNewModel to an
 * RxSubscriber, which builds a SpannableStringBuilder for each record according to its
 * flashNewType, colours the amount or phone segments with R.color.color_FF3323, and hands the
 * whole list to IFlashCallback once. The instance fields have no accessors; they are read directly
 * inside the anonymous subscriber, which being nested in this class allows.
 */
package com.alvatix.brilliancead.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FlashNewModel {
    /**
     * Compared against flashNewType to pick the text template; records with any other type produce
     * no line.
     */
    private static final int FLASH_TYPE_INVITE = 0;//邀请新人模板
    private static final int FLASH_TYPE_WZYX = 1;//万众一星模板


    /**
     * Only this value is tested, so every other winMoneyType is shown as TDXP.
     */
    private static final int WIN_MONEY_TYPE_RED = 1;//获得的是红包
    private static final int WIN_MONEY_TYPE_TDXP = 2;//获得的是tdxp


    private String phone;//用户手机号
    private double winMoney;//获得金额
    private int winMoneyType;//获得金额类型1红包 2tdxp
    private double registerGetDiscountTicket;//被邀请人获得代金券
    private double parentGetDiscountTicket;//邀请人获得代金券
    private int flashNewType;//flashNew类型0邀请新人 1万众一星
    private String jointString;//最终拼接好的字符串


    /**
     * Receives the finished lines in the same order as the records that produced them.
     */
    public interface IFlashCallback{
        void onSuccess(List<CharSequence> data);
    }

    /**
     * Nothing is built when callback is null. A null or empty response still yields onSuccess with
     * an empty list, and unknown types are skipped, so the list can be shorter than the records
     * received.
     */
    public static void selectAllFlashNew(final Context context, final IFlashCallback callback){
        MyInfoService myInfoService = new MyInfoService();
        myInfoService.selectAllFlashNew(new RxSubscriber<List<FlashNewModel>>(context) {
            @Override
            public void getNext(List<FlashNewModel> models) {
                if(callback != null){
                    List<CharSequence> data = new ArrayList<>();
                    if(models != null && models.size() > 0){
                        for(int i = 0; i < models.size(); i++){
                            if(models.get(i).flashNewType == FLASH_TYPE_INVITE){
                                SpannableStringBuilder mBuilder1 = new SpannableStringBuilder("邀请新人得代金券新人得");
                                // Builds a segment of ¥ followed by whatever
                                // MathUtils.formatDoubleToInt returns for the ticket amount, then
                                // colours the whole segment from 0 to its length.
                                String registerNumStr = "¥"+ MathUtils.formatDoubleToInt(models.get(i).registerGetDiscountTicket);
                                SpannableStringBuilder mBuilder2 = new SpannableStringBuilder(registerNumStr);
                                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the segment start
                                // take the colour, while text added after its end does not.
                                // Appending into mBuilder keeps each span on its copied range.
                                mBuilder2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF3323)), 0,registerNumStr.length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                SpannableStringBuilder mBuilder3 = new SpannableStringBuilder("邀请人得");
                                String parentNumStr =  "¥" + MathUtils.formatDoubleToInt(models.get(i).parentGetDiscountTicket);
                                SpannableStringBuilder mBuilder4 = new SpannableStringBuilder(parentNumStr);
                                mBuilder4.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF3323)), 0,parentNumStr.length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                SpannableStringBuilder mBuilder = new SpannableStringBuilder();
                                mBuilder.append(mBuilder1);
                                mBuilder.append(mBuilder2);
                                mBuilder.append(mBuilder3);
                                mBuilder.append(mBuilder4);
                                // The resulting line is fixed invite text, the coloured invitee
                                // amount, more fixed text, then the coloured inviter amount.
                                data.add(mBuilder);

                            }else if(models.get(i).flashNewType == FLASH_TYPE_WZYX){
                                SpannableStringBuilder mBuilder1 = new SpannableStringBuilder("万众一星：恭喜");
                                // phone must be non-null for type 1 records, since its length is
                                // read to set the span.
                                String phoneStr = models.get(i).phone;
                                SpannableStringBuilder mBuilder2 = new SpannableStringBuilder(phoneStr);
                                mBuilder2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF3323)), 0,phoneStr.length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                SpannableStringBuilder mBuilder3 = new SpannableStringBuilder("用户获得");
                                //获得金额
                                String moneyNumStr = MathUtils.formatDoubleToInt(models.get(i).winMoney);
                                SpannableStringBuilder mBuilder4 = new SpannableStringBuilder(moneyNumStr);
                                mBuilder4.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF3323)), 0,moneyNumStr.length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                //获得金额的类型
                                String moneyTypeStr;
                                if(models.get(i).winMoneyType == WIN_MONEY_TYPE_RED){
                                    moneyTypeStr = "红包";
                                }else{
                                    moneyTypeStr = "TDXP";
                                }
                                // The type label is appended without a colour span.
                                SpannableStringBuilder mBuilder5 = new SpannableStringBuilder(moneyTypeStr);


                                SpannableStringBuilder mBuilder = new SpannableStringBuilder();
                                mBuilder.append(mBuilder1);
                                mBuilder.append(mBuilder2);
                                mBuilder.append(mBuilder3);
                                mBuilder.append(mBuilder4);
                                mBuilder.append(mBuilder5);
                                data.add(mBuilder);

                            }
                        }
                    }
                    callback.onSuccess(data);
                }
            }

            @Override
            public void getError(String error) {

            }
        });
    }

}
