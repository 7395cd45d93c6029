/*
 * Member-level screen that fetches the user's level data once and fills its views from it. Those
 * views show total consumption, the gap to the next level, the avatar, the level name, an upgrade
 * button and a level badge. level is the only piece of state: initView sets it and the button's
 * listener reads it again when tapped. A failed request leaves the views as the layout defines
 * them.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.ThreeAreasActivity;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.UerLevelMsgBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 会员等级
 */

public class MemberLevelActivity extends BaseAct {

    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.text_member_level)
    TextView textMemberLevel;
    @Bind(R.id.text_total_consume)
    TextView textTotalConsume;
    @Bind(R.id.text_differ_consume)
    TextView textDifferConsume;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.image_level)
    ImageView imageLevel;
    /**
     * Set only from the server response in initView. Levels 0 and 1 show no badge, and 4 or above
     * hides the upgrade button.
     */
    private int level;//当前等级

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_level;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "会员等级");
        // Requested on every creation; the views keep their layout state until getNext calls
        // initView.
        getUerLevelMsg();
    }

    private void getUerLevelMsg() {
        MyInfoService myInfoService = new MyInfoService();
        myInfoService.getUerLevelMsg(new RxSubscriber<UerLevelMsgBean>(this) {
            @Override
            public void getNext(UerLevelMsgBean data) {
                initView(data);
            }

            @Override
            public void getError(String error) {
            }
        });
    }

    private void initView(UerLevelMsgBean data) {
        level = data.getUserLevel();
        double totalPaymentSum = data.getTotalPaymentSum();
        textTotalConsume.setText("孵化订单累计消费：" + MathUtils.formatDoubleToInt(totalPaymentSum));
        // Below level 4, level 1 is compared with getUpTwoConsume and level 2 with
        // getUpThreeConsume. Level 3 and any other value under 4 use getUpFourConsume.
        if (level < 4) {
            double differ = 0.0;
            if (level == 1) {
                differ = data.getUpTwoConsume();
            } else if (level == 2) {
                differ = data.getUpThreeConsume();
            } else {
                differ = data.getUpFourConsume();
            }
            // Level 0 gets a fixed message instead of a computed gap.
            if (level == 0) {
                textDifferConsume.setText("支付100元可升级消费商！");
            } else {
                // For level 2 with an upThreeConsume of 5000 and a total of 3200, the text reports
                // 1800 still to spend.
                textDifferConsume.setText("还差消费" + MathUtils.formatDoubleToInt(differ - totalPaymentSum) + "元" + "升级V" + level + "消费商");
            }
        } else {
            textDifferConsume.setVisibility(View.VISIBLE);
            textDifferConsume.setText("恭喜您已是最高会员等级！");
        }
        // The avatar loads only when a logo is present. The default head serves as both
        // placeholder and error image, and the loaded image is cropped to a circle.
        if (!TextUtils.isEmptys(data.getLogo())) {
            Glide.with(getApplicationContext()).load(data.getLogo()).placeholder(R.mipmap.image_default_head)
                    .error(R.mipmap.image_default_head).bitmapTransform(new CropCircleTransformation(getApplicationContext())).into(imageHead);
        }

        // Only level 0 gets its own name; every other level shows the same one.
        if (level == 0) {
            textMemberLevel.setText("消费者");
        } else {
            textMemberLevel.setText("微商");
        }
        //满足条件，已经是最高会员级别
        if (level >= 4) {
            btnConfirm.setVisibility(View.GONE);
        } else {
            btnConfirm.setVisibility(View.VISIBLE);
            // The listener reads level when tapped, and initView is the only place that sets it.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (level == 0) {
                        // Level 0 opens UpgradeActivity and higher levels open ThreeAreasActivity
                        // with extra tag 1. Both paths finish this screen, so opening it again
                        // creates it anew and reloads the data.
                        startActivity(new Intent(MemberLevelActivity.this, UpgradeActivity.class));
                    } else {
                        //立即晋升
                        Intent intent = new Intent(MemberLevelActivity.this, ThreeAreasActivity.class);
                        intent.putExtra("tag", 1);
                        startActivity(intent);
                    }
                    finish();
                }
            });
        }
        //等级图标
        if (level < 2) {//从0，1 没级别
            imageLevel.setVisibility(View.GONE);
        } else {
            imageLevel.setVisibility(View.VISIBLE);
            if (level == 2) {
                imageLevel.setImageResource(R.mipmap.icon_level_v1);
            } else if (level == 3) {
                imageLevel.setImageResource(R.mipmap.icon_level_v2);
            } else {
                imageLevel.setImageResource(R.mipmap.icon_level_v3);
            }
        }
    }
}
