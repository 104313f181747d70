/*
 * Collects Init objects and a logger flag through chained calls that return this. initAll then
 * sets up crash reporting and analytics from manifest metadata, IdUtils, the Logger adapter and
 * MMKV storage, and finally runs each collected Init. Registration and the flag must be set before
 * initAll, because it reads them only once.
 */
package com.api.common.init

import android.content.Context
import android.os.Bundle

import com.api.common.categories.metaData
import com.api.common.network.CommonNetwork
import com.api.common.util.IdUtils
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

/**
 * 初始化自定义
 */
class CommonInitImpl(
    val context: Context,
    val commonNetwork: CommonNetwork
) : CommonInit {

    /**
     * Runs in the order added; a duplicate is kept and initialized once per add.
     */
    private val initArrays = arrayListOf<Init>()

    private var enableLogger = true

    override fun add(init: Init): CommonInit {
        initArrays.add(init)
        return this
    }

    override fun addAll(inits: Array<Init>): CommonInit {
        initArrays.addAll(inits)
        return this
    }

    override fun enableLogger(enable: Boolean): CommonInit {
        enableLogger = enable
        return this
    }

    override fun initAll() {
        val bundle = Bundle()
        // Captures Java and native crash logs and leaves ANR, Pa, launch and memory logging off.
        bundle.putBoolean("enableJavaLog", true)
        bundle.putBoolean("enableNativeLog", true)
        bundle.putBoolean("enableANRLog", false)
        bundle.putBoolean("enablePaLog", false)
        bundle.putBoolean("enableLaunchLog", false)
        bundle.putBoolean("enableMemLog", false)

        UMCrash.initConfig(bundle)
        UMConfigure.init(
            context,
            context.metaData("UMENG_KEY"),
            context.metaData("UMENG_CHANNEL"),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        IdUtils.initContext(context)

        // The flag is read now, so later enableLogger calls do not change this adapter.
        Logger.addLogAdapter(LogAdapter(enableLogger, PrettyFormatStrategy
            .newBuilder()
            .logStrategy(LogcatLogStrategy())
            .tag("apicommon")
            .build()))

        val mmkvRoot = MMKV.initialize(context)

        Logger.i("mmkv root: ".plus(mmkvRoot))

        // Runs last, so each Init can already use Logger, MMKV and IdUtils.
        initArrays.forEach {
            it.initContext(context)
        }
    }
}
