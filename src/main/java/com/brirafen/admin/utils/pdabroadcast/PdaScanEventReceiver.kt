/*
 * Receives barcode-scanner broadcasts from many handheld device families and forwards each scan to
 * one ScanListener as code, phone and image strings. At construction it scans its own public
 * methods for the PdaAction annotation and maps each action string to a handler; register then
 * listens for exactly those actions. onReceive remembers one winning action, both in a
 * process-wide field and in SpUtils. Broadcasts with a lower weight, or a different action of the
 * same weight, are then dropped, and the chosen handler is called by reflection. Results that
 * arrive before setOnPdaScanListener is called are lost, because there is no listener to receive
 * them.
 */
package com.brirafen.admin.utils.pdabroadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import androidx.annotation.Keep
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ext.removeWhitespace
import com.brirafen.admin.utils.pdabroadcast.action.PdaAction
import com.brirafen.admin.utils.pdabroadcast.action.PdaActionImpl
import java.io.File

class PdaScanEventReceiver: BroadcastReceiver() {
    /**
     * Keyed by the annotation's value string, so a second method with the same value replaces the
     * first.
     */
    val handlers = HashMap<String, PdaActionImpl>()

    private var listener : ScanListener? = null

    init {
        // javaClass.methods returns public methods, including inherited ones, so only public
        // annotated methods become handlers.
        synchronized(handlers) {
            // 获取本类的全部公开方法
            javaClass.methods.forEach { method ->
                val action = method.getAnnotation(PdaAction::class.java) ?: return@forEach
                if (TextUtils.isEmpty(action.value)) {
                    return@forEach
                }
                // 方法被@PdaAction修饰, 必须有且仅有一个Bundle入参
                if ((method.parameterTypes?.size ?: 0) != 1 || method.parameterTypes[0] != Bundle::class.java) {
                    // A wrongly declared handler makes construction fail, rather than failing
                    // later when a broadcast arrives.
                    throw Exception("巴枪广播类型指定错误, 无法注册: ${method.name}")
                }

                val newImpl = PdaActionImpl(action, this, method)
                handlers[newImpl.action.value] = newImpl
            }
        }
    }

    fun setOnPdaScanListener(listener : ScanListener?) {
        this.listener = listener
    }


    fun register(context: Context) {
        LogUtils2.logWithTag("pda_event", "注册扫码广播")
        val intentFilter = IntentFilter()
        handlers.keys.forEach { intentFilter.addAction(it) }
        // Only actions present in handlers are registered, so adding an annotated method is enough
        // to listen for a new broadcast.
        context.registerReceiver(this, intentFilter)
    }

    fun unregister(context: Context) {
        LogUtils2.logWithTag("pda_event", "取消注册扫码广播")
        try {
            // Unregistering a receiver that was never registered throws; that exception is
            // swallowed here.
            context.unregisterReceiver(this)
        } catch (e: Exception) {}
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts without extras are ignored entirely.
        val extras = intent?.extras ?: return
        // 不存在的广播, 抛弃
        var impl = handlers[intent.action]?: return
        // 私有属性:最后一次成功执行的
        if (TextUtils.isEmpty(lastScanAction)) {
            // The stored action is loaded only once per process, while the field is still empty.
            lastScanAction  = SpUtils.getString2(MyApplication.getApplication(),"pda_target_scanaction","")
        }
        // 非significant先注册的值作为标准, 把不一致的剔除
        val target = handlers[lastScanAction]
        // This branch runs when no action is remembered or the remembered one is not in the map,
        // and it makes the incoming action the remembered one. A weight-1 action is not handled on
        // this first arrival, but the next broadcast with the same action is handled, because it
        // matches the stored entry.
        if (target == null) {
            SpUtils.putString(MyApplication.getApplication(),"pda_target_scanaction",intent.action)
            lastScanAction = intent.action.toString()
            if (impl.action.weight == 1) {
                LogUtils2.logWithTag("pda_event", "${hashCode()}首次启动, 低优先级不处理(${intent.action})")
                return
            }
        } else if (target.action.weight < impl.action.weight) {
            // A higher-weight action replaces the remembered one and is handled. For example, if
            // com.barcode.sendBroadcast (weight 1) is remembered and com.brirafen.SCAN (weight 3)
            // arrives, 1 < 3, so SCAN is stored and every later weight-1 broadcast is dropped by
            // the next branch.
            SpUtils.putString(MyApplication.getApplication(),"pda_target_scanaction",intent.action)
            lastScanAction = intent.action.toString()
        } else if (target.action.weight > impl.action.weight) {
            LogUtils2.logWithTag("pda_event", "${hashCode()}收到需要舍弃的扫码广播(${intent.action})")
            return
        } else if (target.action.weight == impl.action.weight && target.action.value!=impl.action.value){
            LogUtils2.logWithTag("pda_event", "${hashCode()}收到相同优先级不同广播,需要舍弃(${intent.action})")
            return
        } else {
            // The action matches the remembered one, so the stored entry handles it.
            impl = target
        }
        val sb = StringBuilder()
        extras.keySet().forEach { sb.append("(" + it + "->" + extras[it] + "),") }
        LogUtils2.logWithTag("pda_event", ("${hashCode()}收到扫码广播(${intent.action}): $sb"))
        try {
            // The handler runs synchronously in onReceive; errors from it or from reflection are
            // printed and not rethrown.
            impl.method?.invoke(impl.obj, extras)
        } catch (e : Exception) {
            e.printStackTrace()
        }

    }

    fun findLatestFile(code: String, dir: File? = null): String {
        // The default root is an imagePath folder at the top of external storage.
        val cur = dir?: File(Environment.getExternalStorageDirectory(), "imagePath")
        // 检查目录是否存在
        if (!cur.exists() || !cur.isDirectory) {
            return ""
        }

        // Directories always pass the filter so the search can recurse into them. Files pass when
        // their name contains code, so an empty code matches every file.
        val files = cur.listFiles { file, name ->
            (File(file, name).isDirectory || name.contains(code))
        }?: return ""

        var path = ""
        // Starting at 0 with a strict comparison means ties keep the first file found, and a file
        // reporting lastModified 0 is never chosen.
        var lastModified = 0L
        for (file in files) {
            if(file.isDirectory) {
                // The recursive call returns the newest match inside the subdirectory, which is
                // then compared against the best found so far at this level.
                val inner = findLatestFile(code, file)
                if (!TextUtils.isEmpty(inner) && File(inner).lastModified() > lastModified) {
                    path = inner
                    lastModified = File(inner).lastModified()
                }
            } else {
                if (file.lastModified() > lastModified) {
                    path = file.absolutePath
                    lastModified = file.lastModified()
                }
            }
        }
        // Returns an empty string when the directory is missing, cannot be listed, or holds no
        // match.
        return path
    }





    /* *******            以下是扫码广播回调方法           ******* */
    /**
     * idate新版
     */
    @PdaAction(value = "android.intent.action.SCANRESULT", weight = 2)
    fun idateNew(mBundle: Bundle) {
        val sb = StringBuilder()
        mBundle.keySet().forEach { sb.append("(" + it + "->" + mBundle[it] + "),") }
        LogUtils2.logWithTag("pda_event", ("收到新版idate广播:$sb"))
        // 条码内容
        val code =  mBundle.getString("value") ?: ""
        // This variant carries no image extra, so the picture is looked up on disk as the newest
        // file whose name contains the code.
        val image = findLatestFile(code)
        listener?.onScanResult(code.removeWhitespace(), "", image.removeWhitespace())
    }

    /**
     * idate旧版
     */
    @PdaAction(value = "com.cainiao.scanner.image", weight = 3)
    fun idateOld(mBundle: Bundle) {
        // 条码内容
        val code =  mBundle.getString("barcode") ?: ""
        // 图片
        val image = mBundle.getString("jpegData") ?: ""
        // 手机号
        val phone = mBundle.getString("phoneNum") ?: ""
        // Phone and image are read straight from the extras; a missing key becomes an empty
        // string.
        listener?.onScanResult(code.removeWhitespace(), phone.removeWhitespace(), image.removeWhitespace())
    }

    /**
     * idate_base
     */
    @PdaAction(value = "com.brirafen.SCAN", weight = 3)
    fun dyBase(mBundle: Bundle) {
        val code =  mBundle.getString("barcode") ?: ""
        val image = mBundle.getString("jpegData") ?: ""
        val phone = mBundle.getString("phoneNum") ?: ""
        // Reads the same extras as the old idate variant.
        listener?.onScanResult(code.removeWhitespace(), phone.removeWhitespace(), image.removeWhitespace())
    }

    /**
     * 优博讯：com.barcode.sendBroadcast   BARCODE
     */
    @PdaAction(value = "com.barcode.sendBroadcast", weight = 1)
    fun youboxun(mBundle: Bundle) {
        // 扫码文本内容
        val code =  mBundle.getString("BARCODE") ?: ""
        // Text-only scanners like this one pass empty strings for phone and image.
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * 优博讯：android.intent.ACTION_DECODE_DATA   barcode_string
     */
    @PdaAction(value = "android.intent.ACTION_DECODE_DATA", weight = 1)
    fun youboxun2(mBundle: Bundle) {
        // 扫码文本内容
        val code =  mBundle.getString("barcode_string") ?: ""
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * android.scanservice.action.UPLOAD_BARCODE_DATA   barcode
     */
    @PdaAction("android.scanservice.action.UPLOAD_BARCODE_DATA")
    fun sanwu(mBundle: Bundle) {
        // 条码内容
        val code =  mBundle.getString("barcode") ?: ""
        // No weight is given, so this action uses the annotation's default weight.
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * com.android.server.scannerservice.broadcast   scannerdata
     */
    @PdaAction(value = "com.android.server.scannerservice.broadcast", weight = 1)
    fun dongda(mBundle: Bundle) {
        // 扫码文本内容
        val code =  mBundle.getString("scannerdata") ?: ""
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED   data
     */
    @PdaAction(value = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED", weight = 1)
    fun dewo(mBundle: Bundle) {
        // 扫码文本内容
        val code =  mBundle.getString("data") ?: ""
        val sourceByte = mBundle.getByteArray("source_byte")
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * com.yto.action.GET_SCANDATA    data
     */
    @PdaAction(value = "com.yto.action.GET_SCANDATA", weight = 1)
    fun yuantong(mBundle: Bundle) {
        val code =  mBundle.getString("data") ?: ""
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * com.android.receive_scan_action    data
     */
    @PdaAction(value = "com.android.receive_scan_action", weight = 1)
    @Keep
    fun kaili(mBundle: Bundle) {
        val code =  mBundle.getString("data") ?: ""
        // Keep stops code shrinking from removing this method, which is only reached by
        // reflection.
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * com.jb.action.GET_SCANDATA     data
     */
    @PdaAction(value = "com.jb.action.GET_SCANDATA", weight = 1)
    fun jiebao(mBundle: Bundle) {
        val code =  mBundle.getString("data") ?: ""
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * 新大陆： nlscan.action.SCANNER_RESULT     SCAN_BARCODE1
     */
    @PdaAction(value = "nlscan.action.SCANNER_RESULT", weight = 1)
    fun newland1(mBundle: Bundle) {
        var code =  mBundle.getString("SCAN_BARCODE1") ?: ""
        if (TextUtils.isEmpty(code)) {
            // Falls back to the second barcode extra when the first is missing or empty.
            code = mBundle.getString("SCAN_BARCODE2") ?: ""
        }
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * 新大陆：android.intent.action.RECEIVE_SCANDATA_BROADCAST     android.intent.extra.SCAN_BROADCAST_DATA
     */
    @PdaAction(value = "android.intent.action.RECEIVE_SCANDATA_BROADCAST", weight = 1)
    fun newland2(mBundle: Bundle) {
        val code =  mBundle.getString("android.intent.extra.SCAN_BROADCAST_DATA") ?: ""
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * 新大陆：ACTION_BAR_SCAN     EXTRA_SCAN_DATA
     */
    @PdaAction(value = "ACTION_BAR_SCAN", weight = 1)
    fun newland3(mBundle: Bundle) {
        val code =  mBundle.getString("EXTRA_SCAN_DATA") ?: ""
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }

    /**
     * Honeywell：com.honeywell.scan.broadcast   data
     */
    @PdaAction(value = "com.honeywell.scan.broadcast", weight = 1)
    fun honeywell(mBundle: Bundle) {
        // Several vendors use the same data extra key, so only the action string tells them apart.
        val code =  mBundle.getString("data") ?: ""
        listener?.onScanResult(code.removeWhitespace(), "", "")
    }


    interface ScanListener {
        /**
         * Depending on the handler, image is a file path found on disk or the jpegData extra.
         * Phone and image may be empty, and callers remove whitespace from all three.
         */
        fun onScanResult(code : String,phone:String,image:String)
    }

    companion object {
        /**
         * Shared by every receiver instance, so the remembered action survives creating a new
         * receiver within the same process.
         */
        private var lastScanAction = ""
    }

}
