/*
 * Sets up the application process: Hilt injection, MMKV storage, utility and common configuration
 * with logging off, and a lifecycle callback that counts started activities. The count rises in
 * onActivityStarted and falls in onActivityStopped. When it reaches zero, the stop time is stored
 * in lastTime. The next start that brings the count back to one, in the main process and outside
 * LauncherActivity, measures the time since then. updateConfig repeats the configuration step.
 */
package com.mh.quadarex.ui.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import com.api.common.cache.CommonCache
import com.api.common.categories.metaData
import com.api.common.init.CommonInit
import com.mh.quadarex.ui.acticity.LauncherActivity
import com.obsarex.xbqcore.utils.UtilInitial
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import org.lsposed.hiddenapibypass.HiddenApiBypass

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var commonInit: CommonInit

    @Inject
    lateinit var cache: CommonCache

    private val activityCount = AtomicInteger(0)

    private val lastTime = AtomicLong(0)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The hidden-API exemption is applied only on Android P and later, as soon as the base
        // context is attached and before onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            HiddenApiBypass.addHiddenApiExemptions("")
        }
    }

    override fun onCreate() {
        // Hilt fills commonInit and cache during super.onCreate, so they can be used only after
        // this call.
        super.onCreate()
        MMKV.initialize(this)
        UtilInitial.init(this)
        commonInit.enableLogger(false)
        initConfig()
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                val k = activityCount.incrementAndGet()//原子加1,并获取值
                /******* 另一种获取运行中相关信息的方法 */
                var tempName = ""
                // The process name is found by matching this process id among the running
                // processes. A name containing a colon belongs to a separate process declared with
                // android:process.
                val pid = Process.myPid()
                val manager = activity.getSystemService(Context.ACTIVITY_SERVICE)
                require(manager is ActivityManager) { "不能强制转换" }
                manager.runningAppProcesses.forEach {
                    if (it.pid == pid) {
                        tempName = it.processName
                    }
                }
                // 仅主进程中从后台回到前台时计算间隔
                if (k == 1 && activity !is LauncherActivity && !tempName.contains(":")) {
                    val times: Long = System.currentTimeMillis() - lastTime.get()
                }
            }

            /**当前申明周期,活动个数减一
             * @param activity
             */
            override fun onActivityStopped(activity: Activity) {
                // Example: when A starts B, B's start (count 2) comes before A's stop (count 1),
                // so no time is stored. Leaving the app stops B, the count reaches 0 and lastTime
                // is set.
                val k: Int = activityCount.decrementAndGet()
                if (k <= 0) {
                    lastTime.set(System.currentTimeMillis())
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

    }


    /**
     * 初始化配置
     *
     */
    fun initConfig() {
        commonInit.initAll()
    }

    /**
     * 软件名称
     * @return 软件名称
     */
    fun softName(): String {
        return metaData("APP_NAME", "盲盒");
    }

    /**
     * 公司名称
     * @return 公司名称
     */
    fun companyName(): String {
        return metaData("COMPANY", "本公司");
    }


    /**
     * 更新配置
     */
    fun updateConfig() {
        commonInit.enableLogger(false)
        commonInit.initAll()
    }

    /**
     * Number of activities that have been started and not yet stopped.
     */
    fun activityCount(): Int = activityCount.get()
}
