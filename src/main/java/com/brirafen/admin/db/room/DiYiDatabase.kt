/*
 * Room database that declares fifteen entity tables at schema version 9 and exposes one DAO getter
 * per table. One instance per process is created lazily by getInstance. The eight Migration
 * objects each carry raw SQL for a single version step, and buildDatabase registers them so Room
 * can chain them to upgrade an older file to version 9. When no path exists, Room drops and
 * recreates the tables. deleteAllSql empties tables through each DAO's deleteAll.
 */
package com.brirafen.admin.db.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brirafen.admin.db.dao.AreaDao
import com.brirafen.admin.db.dao.BigCustomerDao
import com.brirafen.admin.db.dao.CityDao
import com.brirafen.admin.db.dao.ExpressCompanyDao
import com.brirafen.admin.db.dao.ExpressInputInfoDao
import com.brirafen.admin.db.dao.FunctionInfoDao
import com.brirafen.admin.db.dao.IgnoreDao
import com.brirafen.admin.db.dao.MobileDao
import com.brirafen.admin.db.dao.OrderDao
import com.brirafen.admin.db.dao.PictureUpdateDao
import com.brirafen.admin.db.dao.ProvinceDao
import com.brirafen.admin.db.dao.SiteInfoDao
import com.brirafen.admin.db.dao.StationSmartBoxCodeDao
import com.brirafen.admin.db.dao.UserInfoDao
import com.brirafen.admin.db.dao.YellowWhiteNameDao
import com.brirafen.admin.db.entity.Areas
import com.brirafen.admin.db.entity.BigCustomer
import com.brirafen.admin.db.entity.Citys
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.ExpressInputInfo
import com.brirafen.admin.db.entity.FunctionInfo
import com.brirafen.admin.db.entity.IgnoreInfo
import com.brirafen.admin.db.entity.MobileInfo
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.db.entity.PictureUpdate
import com.brirafen.admin.db.entity.Province
import com.brirafen.admin.db.entity.SiteInfo
import com.brirafen.admin.db.entity.StationSmartBoxCode
import com.brirafen.admin.db.entity.UserInfo
import com.brirafen.admin.db.entity.YellowWhiteName
import com.brirafen.ocr.util.LogUtils2 as LogUtils

/**
 * 投柜项目的主数据库
 * 本项目数据库所有数据均保存为 @Entity 实体类
 * 数据库更新 需要添加以下内容
 * 1.添加新的版本号
 * 2.添加迁移数据库SQL
 * 3.添加migration()
 *
 */
@Database(
        entities = [
            Areas::class,
            BigCustomer::class,
            Citys::class,
            ExpressCompany::class,
            ExpressInputInfo::class,
            FunctionInfo::class,
            Order::class,
            PictureUpdate::class,
            Province::class,
            SiteInfo::class,
            StationSmartBoxCode::class,
            UserInfo::class,
            YellowWhiteName::class,
            MobileInfo::class,
            IgnoreInfo::class,
        ],
        version = 9, exportSchema = false
)
/**
 * Room generates the concrete subclass, and the generated code supplies the bodies of the abstract
 * DAO getters.
 */
abstract class DiYiDatabase : RoomDatabase() {

    /**
     * Each getter returns the DAO for one entity table; Room implements them, so none has code
     * here.
     */
    abstract fun getOrderDao(): OrderDao
    abstract fun getUserInfoDao(): UserInfoDao
    abstract fun getAreaDao(): AreaDao
    abstract fun getBigCustomerDao(): BigCustomerDao
    abstract fun getCityDao(): CityDao
    abstract fun getExpressCompanyDao(): ExpressCompanyDao
    abstract fun getExpressInputInfoDao(): ExpressInputInfoDao
    abstract fun getFunctionInfoDao(): FunctionInfoDao
    abstract fun getPictureUpdateDao(): PictureUpdateDao
    abstract fun getProvinceDao(): ProvinceDao
    abstract fun getSiteInfoDao(): SiteInfoDao
    abstract fun getStationSmartBoxCodeDao(): StationSmartBoxCodeDao
    abstract fun getYellowWhiteNameDao(): YellowWhiteNameDao
    abstract fun getMobileDao(): MobileDao
    abstract fun getIgnoreDao(): IgnoreDao


    /**
     * 清除所有表
     */
    fun deleteAllSql() {
        // Deletes run one after another through separate DAO calls, with no enclosing transaction
        // here, so a failure partway leaves the earlier tables already emptied. IgnoreDao is not
        // among the fourteen calls.
        getAreaDao().deleteAll()
        getBigCustomerDao().deleteAll()
        getCityDao().deleteAll()
        getExpressCompanyDao().deleteAll()
        getExpressInputInfoDao().deleteAll()
        getFunctionInfoDao().deleteAll()
        getOrderDao().deleteAll()
        getPictureUpdateDao().deleteAll()
        getProvinceDao().deleteAll()
        getSiteInfoDao().deleteAll()
        getStationSmartBoxCodeDao().deleteAll()
        getUserInfoDao().deleteAll()
        getYellowWhiteNameDao().deleteAll()
        getMobileDao().deleteAll()
    }

    /**
     * Holds the shared instance and the migrations that buildDatabase registers, which must exist
     * before the first getInstance call.
     */
    companion object {
        /**
         * 单例模式
         */
        @Volatile
        private var INSTANCE: DiYiDatabase? = null

        /**
         * 数据迁移表 1-2   订单信息增加了字段
         * deliveryAddressCode:string    deliveryAddressName:string    快递投放区域编码和名称
         */
        var migration_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each migration logs its step, so the log shows which upgrades ran when an old
                // file is opened.
                LogUtils.logError("migrate", "migration_1_2")
                // SQLite adds one column per ALTER TABLE, hence two statements; existing orders
                // get NULL in both columns.
                database.execSQL("ALTER TABLE order_info ADD COLUMN  deliveryAddressCode Text DEFAULT NULL")
                database.execSQL("ALTER TABLE order_info ADD COLUMN  deliveryAddressName Text DEFAULT NULL")
            }
        }
        /**
         * 数据迁移表 2-3
         1. 订单信息添加短信类型字段 smsType
         2. 预绑定手机号分组数据库
         */
        var migration_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                LogUtils.logError("migrate", "migration_2_3")
                // Room checks the migrated schema against MobileInfo when the database opens and
                // fails on a mismatch, so these types, NOT NULL flags and the primary key must
                // mirror the entity.
                database.execSQL("CREATE TABLE IF NOT EXISTS `mobile_info` (`mobile` TEXT NOT NULL, `prefix` TEXT NOT NULL, `suffix` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`mobile`))")
                // SQLite requires a default when a NOT NULL column is added to a table that has
                // rows, so existing orders get smsType 0.
                database.execSQL("ALTER TABLE 'order_info' ADD COLUMN `smsType` INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * 数据迁移表 3-4
         1.   订单信息添加 orderId 字段
         */
        var migration_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                LogUtils.logError("migrate", "migration_3_4")
                // The column is nullable with no real default, so orders created before version 4
                // read orderId as NULL.
                database.execSQL("ALTER TABLE order_info ADD COLUMN  `orderId` Text DEFAULT NULL")
            }
        }

        /**
         * 数据迁移表 4-5
         1. 增加屏蔽广告数据表
         2.order_info 添加字段：
         `interceptCode` INTEGER
         */
        var migration_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                LogUtils.logError("migrate", "migration_4_5")
                // The definition has to mirror IgnoreInfo; not_hint is INTEGER because Room stores
                // Boolean as 0 or 1.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ignore_table` (`location` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `not_hint` INTEGER NOT NULL, `target` TEXT NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`location`))")
                // The default 0 lets the NOT NULL column be added while existing orders are
                // present.
                database.execSQL("ALTER TABLE order_info ADD COLUMN  `interceptCode` INTEGER NOT NULL DEFAULT 0")


            }
        }

        /**
         * 数据迁移表 5-6
         *  数据迁移表 6-7
         1.添加：快递公司排序
         2.添加：开点发件根据条数来验证保存
         */
        var migration_5_6: Migration = object : Migration(5, 6) {
            // The comment above covers both this step and 6→7; this object changes only
            // express_company.
            override fun migrate(database: SupportSQLiteDatabase) {
                LogUtils.logError("migrate", "migration_5_6")
                // Existing companies get DisplayOrder 0, so all older rows share one sort value.
                database.execSQL("ALTER TABLE express_company ADD COLUMN  `DisplayOrder` INTEGER DEFAULT 0")
            }
        }
        var migration_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                LogUtils.logError("migrate", "migration_6_7")
                // Existing user_info rows get SendOrderValidLevel 1, not 0.
                database.execSQL("ALTER TABLE user_info ADD COLUMN  `SendOrderValidLevel` INTEGER DEFAULT 1")

            }
        }
        /**
         * 数据迁移表 7-8
         1.   orderInfo 中添加 phoneSource 和 extraParams
         2.  用来识别手机号来源
         */
        var migration_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                LogUtils.logError("migrate", "migration_7_8")
                // Existing orders get phoneSource as the text '0' and extraParams as an empty
                // string, not NULL.
                database.execSQL("ALTER TABLE order_info ADD COLUMN  `phoneSource` TEXT DEFAULT '0'")
                database.execSQL("ALTER TABLE order_info ADD COLUMN  `extraParams` TEXT DEFAULT ''")

            }
        }
        /**
         * 数据迁移表 8-9
         1.   picture_update 中添加 extraParams 和 sendOrderId
         */
        var migration_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                LogUtils.logError("migrate", "migration_8_9")
                // Rows already in picture_update get empty strings in both new columns.
                database.execSQL("ALTER TABLE picture_update ADD COLUMN  `extraParams` TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE picture_update ADD COLUMN  `sendOrderId` TEXT DEFAULT ''")

            }
        }

        /**
         * 构建数据表
         *
         * @param context
         * @return
         */
        private fun buildDatabase(context: Context): DiYiDatabase {
            // The application context keeps the long-lived singleton from holding an Activity; the
            // file name fixes which database file every build opens.
            val builder = Room.databaseBuilder(context.getApplicationContext(),
                    DiYiDatabase::class.java, "diguanjia.db")

            // Room chains the registered steps from the installed version up to 9, so a file at
            // version 6 runs 6→7, 7→8 and 8→9 in that order. A new version needs its own step
            // added here.
            builder.addMigrations(migration_1_2)
            builder.addMigrations(migration_2_3)
            builder.addMigrations(migration_3_4)
            builder.addMigrations(migration_4_5)
            builder.addMigrations(migration_5_6)
            builder.addMigrations(migration_6_7)
            builder.addMigrations(migration_7_8)
            builder.addMigrations(migration_8_9)

            // Without this, Room throws when a query runs on the main thread; with it, DAO calls
            // may block the UI thread.
            builder.allowMainThreadQueries()
            // When no registered chain reaches version 9, Room drops and recreates every table,
            // and all stored data is lost.
            builder.fallbackToDestructiveMigration()

            // Building does not open the file; Room opens it on first access, and the migrations
            // run then.
            return builder.build()
        }

        /**
         * 获取单例对象
         *
         * @param context
         * @return
         */
        fun getInstance(context: Context): DiYiDatabase {
            // Every call locks the companion object, so concurrent first calls build only one
            // instance. The inner block re-enters the same monitor.
            synchronized(this) {
                if (INSTANCE == null) {
                    synchronized(this) {
                        if (INSTANCE == null) {
                            // Only the first call's context is used; later callers get the
                            // existing instance whatever context they pass.
                            INSTANCE = buildDatabase(context)
                        }
                    }
                }
                // The value is set inside the lock, so it is non-null here unless buildDatabase
                // threw.
                return INSTANCE!!
            }
        }
    }

}
