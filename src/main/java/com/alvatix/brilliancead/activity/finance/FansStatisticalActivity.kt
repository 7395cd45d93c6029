/*
 * Loads and lists the current user's fan statistics. initData sets up the action bar and gives the
 * recycler view a vertical layout and an adapter built over an empty list. It then shows a loading
 * dialog and starts the request. Both callbacks dismiss the dialog, and only a successful result
 * replaces the adapter's rows. fAdapter must be assigned before getData runs, because getNext uses
 * it.
 */
package com.alvatix.brilliancead.activity.finance

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.alvatix.brilliancead.R
import com.alvatix.brilliancead.adapter.FanstjAdapter
import com.alvatix.brilliancead.api.service.MyInfoService
import com.alvatix.brilliancead.model.finance.FancetjModel
import com.my.base.commonui.actionbar.ActionBar
import com.my.base.commonui.base.BaseAct
import com.my.base.commonui.config.UserManager
import com.my.base.commonui.network.RxSubscriber
import kotlinx.android.synthetic.main.activity_fans_statistical.*

class FansStatisticalActivity : BaseAct() {

    // This empty list is the adapter's starting data, so the screen shows no rows until the
    // response arrives.
    private var modelArrayList: List<FancetjModel> = arrayListOf()

    lateinit var fAdapter: FanstjAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_fans_statistical
    }

    override fun initData(savedInstanceState: Bundle?) {
        ActionBar.showBack(this)
        ActionBar.setTitle(this, "粉丝统计")
        fans_recycler.layoutManager = LinearLayoutManager(this)
        fAdapter = FanstjAdapter(R.layout.layout_fanstj_item, modelArrayList)
        fans_recycler.adapter = fAdapter
        showLoadingDialog()
        getData()
    }

    /**
     * 获取粉丝信息
     * */
    private fun getData() {
        MyInfoService().fansStatistical(UserManager.getUserId().toLong().toString(),
            object : RxSubscriber<List<FancetjModel>>(this) {
                // On failure the list keeps whatever rows it already had.
                override fun getError(message: String?) {
                    dismissLoadingDialog()
                }

                override fun getNext(t: List<FancetjModel>?) {
                    dismissLoadingDialog()
                    fAdapter.setNewData(t)
                    fAdapter.notifyDataSetChanged()
                }
            });
    }
}
