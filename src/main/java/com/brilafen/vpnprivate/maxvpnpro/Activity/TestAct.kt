/*
 * A bare BaseAct subclass that inflates TestLayoutBinding and does nothing in initUI, so the
 * layout shows with no listeners or ads.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.view.LayoutInflater
import com.brilafen.vpnprivate.maxvpnpro.databinding.TestLayoutBinding

class TestAct : BaseAct<TestLayoutBinding>() {
    override fun getActivityBinding(inflater: LayoutInflater): TestLayoutBinding {
        return TestLayoutBinding.inflate(layoutInflater)
    }

    override fun initUI() {
    }
}
