/*
 * Moves data from an older SQLite file named diyiadmin into DiYiDatabase, then renames the old
 * file so the move is not repeated. oldDatabaseMigration drives the work: it opens the old file
 * through this helper and reads user, site, order, picture-upload and home-menu rows with raw
 * queries. Private readers build entity objects from cursor columns, and the migration hands the
 * results to the DAOs. It then closes the helper and renames the file. getInstance keeps one
 * helper per process, built on the application context.
 */
package com.brirafen.admin.db.backup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.brirafen.admin.db.entity.FunctionInfo
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.db.entity.PictureUpdate
import com.brirafen.admin.db.entity.SiteInfo
import com.brirafen.admin.db.entity.UserInfo
import com.brirafen.admin.db.room.DiYiDatabase
import com.brirafen.ocr.util.LogUtils2

/**
 * Opens the file by name at version 15. Since onCreate and onUpgrade do nothing, no schema is
 * created or changed here, and the readers rely on the tables already in the old file.
 */
class OldDataSQLiteOpenHelper(context: Context) :
    SQLiteOpenHelper(context, "diyiadmin", null, 15) {

    /**
     * Used for getDatabasePath and DiYiDatabase.getInstance; when built through getInstance, it
     * holds the application context.
     */
    var context: Context

    init {
        this.context = context
    }


    /**
     * 首页菜单
     */
    private fun getOldFunction(): List<FunctionInfo> {
        val list = ArrayList<FunctionInfo>()
        val sqLiteDatabase = readableDatabase
        val cursor = sqLiteDatabase.rawQuery("select * from FUNCTION_INFO", null)

        // Column indexes are looked up once, before the loop; getColumnIndex returns -1 for a
        // column the old table lacks.
        val TITLE = cursor.getColumnIndex("TITLE")
        val CONTENT_TEXT = cursor.getColumnIndex("CONTENT_TEXT")
        val CONTENT_IMAGE_ID = cursor.getColumnIndex("CONTENT_IMAGE_ID")
        val SORT = cursor.getColumnIndex("SORT")

        // The finally block closes the cursor even if a read throws; the exception still reaches
        // the catch in oldDatabaseMigration.
        try {
            while (cursor.moveToNext()) {
                val title: String? = cursor.getString(TITLE)
                val contentText: String? = cursor.getString(CONTENT_TEXT)
                val contentImageId: String? = cursor.getString(CONTENT_IMAGE_ID)
                val sort = cursor.getInt(SORT)
                val functionInfo = FunctionInfo(title, contentText, contentImageId, sort)
                list.add(functionInfo)
            }
        } finally {
            cursor.close()
        }
        return list
    }

    /**
     * 订单数据
     */
    private fun getOldOrder(): List<Order> {
        val list = ArrayList<Order>()
        val sqLiteDatabase = readableDatabase

        // ORDER is an SQL keyword, so the table name is quoted with backticks.
        val cursor = sqLiteDatabase.rawQuery("select * from `ORDER`", null)

        // moveToFirst returns false on an empty table, which gives an empty list and makes the
        // migration skip orders and picture uploads.
        if (cursor.moveToFirst()) {
            do {
                val order = Order()
                // Each column index is looked up by name for every row, and values are copied
                // field by field into a new Order.
                order.expressNo = cursor.getString(cursor.getColumnIndex("EXPRESS_NO"))
                order.expressCompanyId = cursor.getString(cursor.getColumnIndex("EXPRESS_COMPANY_ID"))
                order.expressCompanyLogo = cursor.getString(cursor.getColumnIndex("EXPRESS_COMPANY_LOGO"))
                order.expressCompanyName = cursor.getString(cursor.getColumnIndex("EXPRESS_COMPANY_NAME"))
                order.expressName = cursor.getString(cursor.getColumnIndex("EXPRESS_NAME"))
                order.receiverMobile = cursor.getString(cursor.getColumnIndex("RECEIVER_MOBILE"))
                order.arrivePayAmount = cursor.getString(cursor.getColumnIndex("ARRIVE_PAY_AMOUNT"))
                order.insteadPayAmount = cursor.getString(cursor.getColumnIndex("INSTEAD_PAY_AMOUNT"))
                order.huoHao = cursor.getString(cursor.getColumnIndex("HUO_HAO"))
                order.time = cursor.getLong(cursor.getColumnIndex("TIME"))
                order.type = cursor.getInt(cursor.getColumnIndex("TYPE"))
                order.expressOutType = cursor.getInt(cursor.getColumnIndex("EXPRESS_OUT_TYPE"))
                order.paymentType = cursor.getInt(cursor.getColumnIndex("PAYMENT_TYPE"))
                order.upStatus = cursor.getInt(cursor.getColumnIndex("UP_STATUS"))
                order.uploadFailReadStatus = cursor.getInt(cursor.getColumnIndex("UPLOAD_FAIL_READ_STATUS"))
                order.operateUser = cursor.getString(cursor.getColumnIndex("OPERATE_USER"))
                order.signDirection = cursor.getString(cursor.getColumnIndex("SIGN_DIRECTION"))
                order.signPicUrl = cursor.getString(cursor.getColumnIndex("SIGN_PIC_URL"))
                order.deliveryUser = cursor.getString(cursor.getColumnIndex("DELIVERY_USER"))
                order.expressOutRemark = cursor.getString(cursor.getColumnIndex("EXPRESS_OUT_REMARK"))
                order.reasonType = cursor.getString(cursor.getColumnIndex("REASON_TYPE"))
                order.sendOrderId = cursor.getString(cursor.getColumnIndex("SEND_ORDER_ID"))
                order.upFailMsg = cursor.getString(cursor.getColumnIndex("UP_FAIL_MSG"))
                order.fixedCoding = cursor.getString(cursor.getColumnIndex("FIXED_CODING"))
                order.naturalCoding = cursor.getString(cursor.getColumnIndex("NATURAL_CODING"))
                order.codeType = cursor.getString(cursor.getColumnIndex("CODE_TYPE"))
                order.customerName = cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME"))
                // The flag is stored as an integer: any non-zero value, for example 1, becomes
                // true, and 0 becomes false.
                order.isSpecialOrder =
                    cursor.getInt(cursor.getColumnIndex("SPECIAL_ORDER")) != 0
                list.add(order)
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list
    }

    /**
     * 图片上传订单
     */
    private fun getOldPictureOrder(): List<PictureUpdate> {
        val list = ArrayList<PictureUpdate>()
        val sqLiteDatabase = readableDatabase

        val cursor = sqLiteDatabase.rawQuery(
            "select * from PICTURE_UPDATE",
            null
        )

        val EXPRESS_NO = cursor.getColumnIndex("EXPRESS_NO")
        val EXPRESS_CODE = cursor.getColumnIndex("EXPRESS_CODE")
        val RECEIVER_MOBILE = cursor.getColumnIndex("RECEIVER_MOBILE")
        val PIC_URL = cursor.getColumnIndex("PIC_URL")
        val PIC_PATH = cursor.getColumnIndex("PIC_PATH")
        val CREATE_TIME = cursor.getColumnIndex("CREATE_TIME")
        val UP_STATUS = cursor.getColumnIndex("UP_STATUS")
        val UP_SERVICE_STATUS = cursor.getColumnIndex("UP_SERVICE_STATUS")
        val TYPE = cursor.getColumnIndex("TYPE")
        val EXPRESS_NAME = cursor.getColumnIndex("EXPRESS_NAME")
        val UP_FAIL_MSG = cursor.getColumnIndex("UP_FAIL_MSG")
        // The local name is UP_FAIL_READ_STATUS, but the column read is UPLOAD_FAIL_READ_STATUS,
        // the same column name the ORDER reader uses.
        val UP_FAIL_READ_STATUS = cursor.getColumnIndex("UPLOAD_FAIL_READ_STATUS")

        // The do/while after moveToFirst handles the first row before advancing, so no row is
        // skipped.
        if (cursor.moveToFirst()) {
            do {
                val expressNo: String? = cursor.getString(EXPRESS_NO)
                val expressCode: String? = cursor.getString(EXPRESS_CODE)
                val receiverMobile: String? = cursor.getString(RECEIVER_MOBILE)
                val picUrl: String? = cursor.getString(PIC_URL)
                val picPath: String? = cursor.getString(PIC_PATH)
                val createTime = cursor.getLong(CREATE_TIME)
                val upStatus = cursor.getInt(UP_STATUS)
                val upServiceStatus = cursor.getInt(UP_SERVICE_STATUS)
                val type = cursor.getInt(TYPE)
                val expressName: String? = cursor.getString(EXPRESS_NAME)
                val upFailMsg: String? = cursor.getString(UP_FAIL_MSG)
                val uploadFailReadStatus = cursor.getInt(UP_FAIL_READ_STATUS)

                // The arguments are positional, so their order must follow the PictureUpdate
                // constructor; the first argument is passed as null rather than read from the old
                // row.
                val pictureUpdate = PictureUpdate(
                    null,
                    expressNo,
                    expressCode,
                    receiverMobile,
                    picUrl,
                    picPath,

                    createTime,
                    upStatus,
                    upServiceStatus,
                    type,
                    expressName,
                    upFailMsg,
                    uploadFailReadStatus
                )
                list.add(pictureUpdate)
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list
    }

    /**
     * 用户所在站点信息
     */
    private fun getOldSiteInfo(accountId: String): SiteInfo? {
        val sqLiteDatabase = readableDatabase
        // The account id is bound as a query argument instead of being joined into the SQL text,
        // and only the first matching row is read.
        val cursor = sqLiteDatabase.rawQuery(
            "select * from SITE_INFO WHERE ACCOUNT_ID = ?", arrayOf(
                accountId
            )
        )
        if (cursor.moveToFirst()) {
            val siteInfo = SiteInfo()
            siteInfo.contactName = cursor.getString(cursor.getColumnIndex("CONTACT_NAME"))
            siteInfo.contactPhone = cursor.getString(cursor.getColumnIndex("CONTACT_PHONE"))
            siteInfo.provinceName = cursor.getString(cursor.getColumnIndex("PROVINCE_NAME"))
            siteInfo.cityName = cursor.getString(cursor.getColumnIndex("CITY_NAME"))
            siteInfo.areaName = cursor.getString(cursor.getColumnIndex("AREA_NAME"))
            siteInfo.townshipName = cursor.getString(cursor.getColumnIndex("TOWNSHIP_NAME"))
            siteInfo.address = cursor.getString(cursor.getColumnIndex("ADDRESS"))
            siteInfo.openTime = cursor.getString(cursor.getColumnIndex("OPEN_TIME"))
            siteInfo.closeTime = cursor.getString(cursor.getColumnIndex("CLOSE_TIME"))
            siteInfo.stationName = cursor.getString(cursor.getColumnIndex("STATION_NAME"))
            siteInfo.accountId = cursor.getString(cursor.getColumnIndex("ACCOUNT_ID"))
            siteInfo.stationId = cursor.getString(cursor.getColumnIndex("STATION_ID"))
            siteInfo.provinceId = cursor.getInt(cursor.getColumnIndex("PROVINCE_ID"))
            siteInfo.cityId = cursor.getInt(cursor.getColumnIndex("CITY_ID"))
            siteInfo.areaId = cursor.getInt(cursor.getColumnIndex("AREA_ID"))
            siteInfo.townshipId = cursor.getInt(cursor.getColumnIndex("TOWNSHIP_ID"))
            siteInfo.stationStatus = cursor.getInt(cursor.getColumnIndex("STATION_STATUS"))

            // The cursor is closed on both the found and the not-found path before returning.
            cursor.close()
            return siteInfo
        }
        cursor.close()
        return null
    }

    /**
     * Reads only the first row of USER_INFO; an empty table returns null, and the migration then
     * skips both user and site data.
     */
    private fun getOldUserInfo(): UserInfo? {
        val sqLiteDatabase = readableDatabase
        val cursor = sqLiteDatabase.rawQuery("select * from USER_INFO", null)
        if (cursor.moveToFirst()) {
            val userInfo = UserInfo()
            userInfo.accountId = cursor.getString(cursor.getColumnIndex("ACCOUNT_ID"))
            userInfo.accountMobile = cursor.getString(cursor.getColumnIndex("ACCOUNT_MOBILE"))
            userInfo.accountName = cursor.getString(cursor.getColumnIndex("ACCOUNT_NAME"))
            userInfo.setIDCardRealName(cursor.getString(cursor.getColumnIndex("IDCARD_REAL_NAME")))
            userInfo.accountStatus = cursor.getString(cursor.getColumnIndex("ACCOUNT_STATUS"))
            userInfo.password = cursor.getString(cursor.getColumnIndex("PASSWORD"))
            userInfo.belongCompanyName = cursor.getString(cursor.getColumnIndex("BELONG_COMPANY_NAME"))
            userInfo.belongCompanyId = cursor.getInt(cursor.getColumnIndex("BELONG_COMPANY_ID"))
            userInfo.belongDepartmentName =
                cursor.getString(cursor.getColumnIndex("BELONG_DEPARTMENT_NAME"))
            userInfo.funds = cursor.getString(cursor.getColumnIndex("FUNDS"))
            userInfo.fundRate = cursor.getDouble(cursor.getColumnIndex("FUND_RATE"))
            userInfo.headImg = cursor.getString(cursor.getColumnIndex("HEAD_IMG"))
            userInfo.accountTypeName = cursor.getString(cursor.getColumnIndex("ACCOUNT_TYPE_NAME"))
            userInfo.accountType = cursor.getInt(cursor.getColumnIndex("ACCOUNT_TYPE"))
            userInfo.expressName = cursor.getString(cursor.getColumnIndex("EXPRESS_NAME"))
            userInfo.expressId = cursor.getInt(cursor.getColumnIndex("EXPRESS_ID"))
            userInfo.stationDetail = cursor.getString(cursor.getColumnIndex("STATION_DETAIL"))
            userInfo.token = cursor.getString(cursor.getColumnIndex("TOKEN"))
            userInfo.tokenExpireTime = cursor.getString(cursor.getColumnIndex("TOKEN_EXPIRE_TIME"))
            userInfo.tenantId = cursor.getString(cursor.getColumnIndex("TENANT_ID"))

            userInfo.operatorAddress = cursor.getString(cursor.getColumnIndex("OPERATOR_ADDRESS"))
            cursor.close()
            return userInfo
        }
        cursor.close()
        return null
    }

    /**
     * Every step runs inside one try. Any exception is printed and swallowed, and because the
     * rename at the end is then skipped, the old file stays and the next call runs the whole
     * migration again.
     */
    fun oldDatabaseMigration() {
        try {
            // Returns early when the file is missing, which is also the state after a finished
            // migration. Checking first keeps readableDatabase from creating a new, empty
            // diyiadmin file.
            if (!context.getDatabasePath("diyiadmin").exists()) {
                LogUtils2.logInfo("db_log", "老数据库不存在")
                return
            }
            // User data goes first because the site lookup needs the user's accountId.
            val oldUserInfo: UserInfo? = getOldUserInfo()
            if (oldUserInfo != null) {
                DiYiDatabase.getInstance(context).getUserInfoDao().insertOrReplace(oldUserInfo)
                LogUtils2.logInfo("db_log", "用户数据恢复成功")

                val accountId = oldUserInfo.accountId
                val oldSiteInfo: SiteInfo? = getOldSiteInfo(accountId)
                if (oldSiteInfo != null) {
                    DiYiDatabase.getInstance(context).getSiteInfoDao().insertOrReplace(oldSiteInfo)
                    LogUtils2.logInfo("db_log", "用户站点数据恢复成功")
                }
            }
            // Orders are migrated whether or not a user was found; picture uploads are read only
            // when at least one order row exists.
            val oldOrder = getOldOrder()
            if (!oldOrder.isEmpty()) {
                DiYiDatabase.getInstance(context).getOrderDao().insertOrReplace(oldOrder)
                LogUtils2.logInfo("db_log", "订单数据恢复成功")

                val oldPictureOrder = getOldPictureOrder()
                if (!oldPictureOrder.isEmpty()) {
                    DiYiDatabase.getInstance(context).getPictureUpdateDao()
                        .insertOrReplace(oldPictureOrder)
                    LogUtils2.logInfo("db_log", "图片订单数据恢复成功")
                }
            }
            // Home-menu rows are read regardless of the results of the earlier steps.
            val oldFunction = getOldFunction()
            if (!oldFunction.isEmpty()) {
                DiYiDatabase.getInstance(context).getFunctionInfoDao().insertOrReplace(oldFunction)
                LogUtils2.logInfo("db_log", "首页菜单数据恢复成功")
            }
            // close releases the database this helper opened before the file is renamed, so the
            // rename does not move a file the helper still has open.
            close()
            // After the rename, the existence check above finds no diyiadmin file, so later calls
            // return at once; the data stays on disk as diyiadmin_del.db.
            context.getDatabasePath("diyiadmin")
                .renameTo(context.getDatabasePath("diyiadmin_del.db"))
            LogUtils2.logInfo("db_log", "老数据重命名为：diyiadmin_del.db")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empty; the migration opens the database only after confirming the file exists.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // 此数据库目前不需要创建了
    }

    /**
     * Also empty, so an old file with a version below 15 opens unchanged, and the readers query
     * whatever tables and columns that file has.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // 此数据库目前不需要升级了
    }

    companion object {
        // 数据库辅助类的单例对象
        @Volatile
        private var instance: OldDataSQLiteOpenHelper? = null

        // 单例模式
        fun getInstance(context: Context): OldDataSQLiteOpenHelper {
            // Double-checked locking: the fast path reads instance without a lock, and the second
            // check inside synchronized stops two threads that both saw null from each building a
            // helper.
            return instance ?: synchronized(this) {
                // applicationContext is stored instead of the caller's context, so an activity
                // passed here is not kept alive by the singleton.
                instance ?: OldDataSQLiteOpenHelper(context.applicationContext).also { instance = it }
            }
        }
    }
}
