package com.brirafen.admin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.backup.OldDataSQLiteOpenHelper;
import com.brirafen.admin.db.controller.AsyncOrderController;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.PictureUpdateController;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.dbhelper.GreenDaoHelper;
import com.brirafen.admin.db.entity.AsyncOrder;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.FunctionInfo;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.PictureUpdate;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.db.room.DiYiDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The program's db controllers against the real Room database and greenDAO store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LocalDataTest {

    @Before
    public void freshStores() throws Exception {
        // The stores are process-wide singletons; each test opens them in its own app data dir.
        for (Object[] s : new Object[][]{{DiYiDatabase.class, "INSTANCE"}, {GreenDaoHelper.class, "mInstance"},
                {OldDataSQLiteOpenHelper.class, "instance"}}) {
            java.lang.reflect.Field f = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void userInfoIsStoredAndReadBack() {
        UserInfo user = new UserInfo();
        user.setAccountId("1001");
        user.setToken("tok");
        UserInfoController.insertUserInfo(user);
        UserInfo read = UserInfoController.findUserInfo();
        assertEquals("1001", read.getAccountId());
        assertEquals("tok", read.getToken());
    }

    @Test
    public void intakeOrderWaitsForUpload() {
        Order order = new Order();
        order.setExpressNo("YT100");
        order.setType(201);
        order.setUpStatus(0);
        OrderController.insertNewOrder(order);
        List<Order> waiting = OrderController.getRuKuOrderHaveNotUpdateYet();
        assertEquals(1, waiting.size());
        assertEquals("YT100", waiting.get(0).getExpressNo());
    }

    @Test
    public void secondPhotoOfTheSameParcelReplacesTheFirst() {
        long now = System.currentTimeMillis() / 1000;
        PictureUpdateController.insertPicture(new PictureUpdate(null, "YT300", "12", "13800000000", "a.jpg", "/p/a.jpg", now, 0, 0, 2, "圆通", "", 0));
        PictureUpdateController.insertPicture(new PictureUpdate(null, "YT300", "12", "13800000000", "b.jpg", "/p/b.jpg", now, 0, 0, 2, "圆通", "", 0));
        List<PictureUpdate> waiting = PictureUpdateController.findAllNeedUpload();
        assertEquals(1, waiting.size());
        assertEquals("b.jpg", waiting.get(0).getPicUrl());
    }

    @Test
    public void expressCompanyIsFoundByName() {
        ExpressCompany company = new ExpressCompany();
        company.setExpressId("12");
        company.setExpressName("圆通");
        company.setCategory(0);
        ExpressCompanyDaoManager.insertExpress(Collections.singletonList(company));
        assertEquals("12", ExpressCompanyDaoManager.getExpressCodeWithExpName("圆通", 0));
    }

    @Test
    public void syncedOrderIsKeptInGreenDao() {
        AsyncOrder order = new AsyncOrder();
        order.setId("a1");
        order.setExpressNo("SF200");
        order.setUpdateIntTime(5);
        AsyncOrderController.insertNewOrder(order);
        assertEquals("SF200", AsyncOrderController.searchOrderByExpressNo("SF200").get(0).getExpressNo());
    }

    @Test
    public void loginMigratesTheOldGreenDaoUser() {
        UserInfo old = new UserInfo();
        old.setAccountId("2002");
        old.setAccountName("old");
        GreenDaoHelper.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(old);
        OldDataSQLiteOpenHelper.Companion.getInstance(MyApplication.getInstance()).oldDatabaseMigration();
        UserInfo moved = UserInfoController.findUserInfo();
        assertNotNull(moved);
        assertEquals("2002", moved.getAccountId());
        assertEquals("old", moved.getAccountName());
    }

    @Test
    public void oldMenuRowWithoutImageIsMigrated() {
        // the home menu of the old version, one entry stored without an image id
        org.greenrobot.greendao.database.Database old = GreenDaoHelper.getInstance().getDaoSession().getDatabase();
        old.execSQL("CREATE TABLE FUNCTION_INFO (_id INTEGER PRIMARY KEY, TITLE TEXT, CONTENT_TEXT TEXT, CONTENT_IMAGE_ID TEXT, SORT INTEGER)");
        old.execSQL("INSERT INTO FUNCTION_INFO (TITLE, CONTENT_TEXT, CONTENT_IMAGE_ID, SORT) VALUES ('常用功能', '入库', '1', 0)");
        old.execSQL("INSERT INTO FUNCTION_INFO (TITLE, CONTENT_TEXT, CONTENT_IMAGE_ID, SORT) VALUES ('常用功能', '更多', NULL, 1)");
        OldDataSQLiteOpenHelper.Companion.getInstance(MyApplication.getInstance()).oldDatabaseMigration();
        List<FunctionInfo> moved = DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getFunctionInfoDao().getList();
        assertEquals(2, moved.size());
    }
}
