/*
 * Full-screen image viewer. initData takes a start position and a '#'-separated list of image
 * paths from the Intent, hands them to PicPreview, and keeps a "current/total" label and the
 * download icon in step with the page shown. imagePath tracks the path of the page on screen.
 * onViewClicked saves that path through ImageSaveUtil, and the icon is hidden for an image that is
 * already saved.
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.ImageSaveUtil;
import com.alvatix.brilliancead.view.preview.PicPreview;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreviewActivity extends BaseAct {

    @Bind(R.id.text_select_index)
    TextView textSelectIndex;
    @Bind(R.id.pic_view)
    PicPreview picView;


    // 从intent中获取的数据
    private List<String> mImgs = new ArrayList<>();

    @Bind(R.id.image_down)
    ImageView imageDown;
    /**
     * Path of the image currently displayed; it is updated on each page change and read by the
     * download click.
     */
    private String imagePath;

    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        // Android accepts requestWindowFeature only before the content view is set, so this hook
        // has to run ahead of setting the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    // 设置全屏显示
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isFullScreen = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {

            // pos defaults to 0 when no position is given.
            int pos = intent.getIntExtra("position", 0);
            String data = intent.getStringExtra("data");
            // Without data, nothing is set up, including the PicPreview.
            if (TextUtils.isEmpty(data)) return;
            // For example, "a.jpg#b.jpg" becomes two entries and "a.jpg" one; String.split drops
            // trailing empty strings, so a trailing '#' adds no entry.
            if (data.contains("#")) {
                String[] arr = data.split("#");
                mImgs.addAll(Arrays.asList(arr));
            } else mImgs.add(data);
            if (mImgs != null && mImgs.size() > 0) {
                imagePath = mImgs.get(pos);
                // The download icon shows only for an image that ImageSaveUtil does not report as
                // already saved.
                if (ImageSaveUtil.isExist(imagePath)) {
                    imageDown.setVisibility(View.GONE);
                } else {
                    imageDown.setVisibility(View.VISIBLE);
                }
                // The label is one-based: pos 0 in a list of 3 shows 1/3.
                textSelectIndex.setText((pos + 1) + "/" + mImgs.size());
            }

            picView.init(getSupportFragmentManager(), mImgs, pos);
            // Repeats the same path, icon and label update on every page change so that they
            // follow the pager.
            picView.setOnChangeLis(new PicPreview.OnChangeLis() {
                @Override
                public void onChange(int position) {
                    imagePath = mImgs.get(position);
                    if (ImageSaveUtil.isExist(imagePath)) {
                        imageDown.setVisibility(View.GONE);
                    } else {
                        imageDown.setVisibility(View.VISIBLE);
                    }
                    textSelectIndex.setText((position + 1) + "/" + mImgs.size());
                }
            });
        }
    }

    @OnClick(R.id.image_down)
    public void onViewClicked(View view) {
        // Utils.isFastClick gates the click; the handler goes on only when it returns true.
        if (!Utils.isFastClick()) {
            return;
        }
        {
            switch (view.getId()) {
                case R.id.image_down:
                    if (!TextUtils.isEmpty(imagePath)) {
                        // The icon is hidden before the download starts, so repeated taps do not
                        // request the same image again.
                        imageDown.setVisibility(View.GONE);
                        ImageSaveUtil.donwloadImg(this, imagePath);
                    }
                    break;
            }
        }
    }

    @Override
    public void requestData() {

    }
}
