package com.alvatix.brilliancead.view.dialog.ptviews;

import com.alvatix.brilliancead.model.ptmodel.Sku;
import com.alvatix.brilliancead.model.ptmodel.SkuAttribute;

/**
 * 监听器
 */
public interface OnSkuListener {

    /**
     * 选中属性时回调
     *
     * @param attr
     */
    void onSelect(SkuAttribute attr);

    /**
     * 取消选中属性时回调
     *
     * @param attr
     */
    void onUnselected(SkuAttribute attr);

    /**
     * 根据属性选择一个确定sku时回调
     *
     * @param sku
     */
    void onSkuSelected(Sku sku);
}
