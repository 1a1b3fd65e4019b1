/*
 * Concrete welcome-back screen whose layout, AdsManager.welcomeBackLayoutId or the default, is set
 * only after the base onCreate has started the ad flow.
 */
package com.cyrivia.ads.open

import android.os.Bundle
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.R

class WelcomeBackActivity : BaseWelcomeBackActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AdsManager.welcomeBackLayoutId ?: R.layout.activity_welcome_back)
    }

    override fun initView() {
    }
}
