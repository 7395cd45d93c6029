/*
 * Fills each fan-statistics row by writing the item's title and num into the row layout's tv_title
 * and tv_num views.
 */
package com.alvatix.brilliancead.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvatix.brilliancead.R
import com.alvatix.brilliancead.model.finance.FancetjModel

class FanstjAdapter(layoutResId: Int, data: List<FancetjModel>?) :
    BaseQuickAdapter<FancetjModel, BaseViewHolder>(layoutResId, data) {
    /**
     * If the holder is null, nothing is set; a null item passes null text.
     */
    override fun convert(helper: BaseViewHolder?, item: FancetjModel?) {
        helper?.setText(R.id.tv_title,item?.title)
        helper?.setText(R.id.tv_num,item?.num)
    }
}
