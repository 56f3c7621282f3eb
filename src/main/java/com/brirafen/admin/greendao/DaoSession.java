/*
 * Holds one set of DAOs bound to an open database, each with its own entity cache. The constructor
 * copies each DAO's config from the map the master builds and sets up an identity scope of the
 * requested type. It then creates each DAO with this session and registers it under its entity
 * class, so the base class can route generic calls by entity type. The getters return those same
 * instances for the session's whole life, and clear empties every cache so that later reads come
 * from the database again.
 */
package com.brirafen.admin.greendao;

import com.brirafen.admin.db.entity.Areas;
import com.brirafen.admin.db.entity.AsyncOrder;
import com.brirafen.admin.db.entity.BigCustomer;
import com.brirafen.admin.db.entity.BlackExpressNO;
import com.brirafen.admin.db.entity.Citys;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.MainEditIcon;
import com.brirafen.admin.db.entity.MianDan;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.PictureUpdate;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.db.entity.SendPackage;
import com.brirafen.admin.db.entity.SenderOrderBean;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.entity.Station;
import com.brirafen.admin.db.entity.StationSmartBoxCode;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.db.entity.YellowWhiteName;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of schema version 6.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config here is this session's own copy, so its identity scope is separate from that of
     * any other session made by the same master.
     */
    private final DaoConfig areasDaoConfig;
    private final DaoConfig asyncOrderDaoConfig;
    private final DaoConfig bigCustomerDaoConfig;
    private final DaoConfig blackExpressNODaoConfig;
    private final DaoConfig citysDaoConfig;
    private final DaoConfig expressCompanyDaoConfig;
    private final DaoConfig mainEditIconDaoConfig;
    private final DaoConfig mianDanDaoConfig;
    private final DaoConfig orderDaoConfig;
    private final DaoConfig pictureUpdateDaoConfig;
    private final DaoConfig provinceDaoConfig;
    private final DaoConfig senderOrderBeanDaoConfig;
    private final DaoConfig sendPackageDaoConfig;
    private final DaoConfig siteInfoDaoConfig;
    private final DaoConfig stationDaoConfig;
    private final DaoConfig stationSmartBoxCodeDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig yellowWhiteNameDaoConfig;

    /**
     * Each DAO is created once in the constructor and reused. Each one is given this session,
     * which CitysDao passes on to the entities it attaches.
     */
    private final AreasDao areasDao;
    private final AsyncOrderDao asyncOrderDao;
    private final BigCustomerDao bigCustomerDao;
    private final BlackExpressNODao blackExpressNODao;
    private final CitysDao citysDao;
    private final ExpressCompanyDao expressCompanyDao;
    private final MainEditIconDao mainEditIconDao;
    private final MianDanDao mianDanDao;
    private final OrderDao orderDao;
    private final PictureUpdateDao pictureUpdateDao;
    private final ProvinceDao provinceDao;
    private final SenderOrderBeanDao senderOrderBeanDao;
    private final SendPackageDao sendPackageDao;
    private final SiteInfoDao siteInfoDao;
    private final StationDao stationDao;
    private final StationSmartBoxCodeDao stationSmartBoxCodeDao;
    private final UserInfoDao userInfoDao;
    private final YellowWhiteNameDao yellowWhiteNameDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps this database; every DAO below reads and writes through it.
        super(db);

        // clone gives this session a private copy of the shared config, so initIdentityScope below
        // does not alter the master's map. get returns null for a DAO class the master never
        // registered, and the clone call then throws, so every DAO listed here must be registered
        // there.
        areasDaoConfig = daoConfigMap.get(AreasDao.class).clone();
        // With IdentityScopeType.Session the config gets a cache from keys to loaded entities;
        // with None no cache is made. The same type is applied to every DAO in the session.
        areasDaoConfig.initIdentityScope(type);

        asyncOrderDaoConfig = daoConfigMap.get(AsyncOrderDao.class).clone();
        asyncOrderDaoConfig.initIdentityScope(type);

        bigCustomerDaoConfig = daoConfigMap.get(BigCustomerDao.class).clone();
        bigCustomerDaoConfig.initIdentityScope(type);

        blackExpressNODaoConfig = daoConfigMap.get(BlackExpressNODao.class).clone();
        blackExpressNODaoConfig.initIdentityScope(type);

        citysDaoConfig = daoConfigMap.get(CitysDao.class).clone();
        citysDaoConfig.initIdentityScope(type);

        expressCompanyDaoConfig = daoConfigMap.get(ExpressCompanyDao.class).clone();
        expressCompanyDaoConfig.initIdentityScope(type);

        mainEditIconDaoConfig = daoConfigMap.get(MainEditIconDao.class).clone();
        mainEditIconDaoConfig.initIdentityScope(type);

        mianDanDaoConfig = daoConfigMap.get(MianDanDao.class).clone();
        mianDanDaoConfig.initIdentityScope(type);

        orderDaoConfig = daoConfigMap.get(OrderDao.class).clone();
        orderDaoConfig.initIdentityScope(type);

        pictureUpdateDaoConfig = daoConfigMap.get(PictureUpdateDao.class).clone();
        pictureUpdateDaoConfig.initIdentityScope(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        senderOrderBeanDaoConfig = daoConfigMap.get(SenderOrderBeanDao.class).clone();
        senderOrderBeanDaoConfig.initIdentityScope(type);

        sendPackageDaoConfig = daoConfigMap.get(SendPackageDao.class).clone();
        sendPackageDaoConfig.initIdentityScope(type);

        siteInfoDaoConfig = daoConfigMap.get(SiteInfoDao.class).clone();
        siteInfoDaoConfig.initIdentityScope(type);

        stationDaoConfig = daoConfigMap.get(StationDao.class).clone();
        stationDaoConfig.initIdentityScope(type);

        stationSmartBoxCodeDaoConfig = daoConfigMap.get(StationSmartBoxCodeDao.class).clone();
        stationSmartBoxCodeDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        yellowWhiteNameDaoConfig = daoConfigMap.get(YellowWhiteNameDao.class).clone();
        yellowWhiteNameDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is cloned and scoped, because each constructor
        // takes its config and this session. Building one earlier would give it a config without
        // the session's own cache.
        areasDao = new AreasDao(areasDaoConfig, this);
        asyncOrderDao = new AsyncOrderDao(asyncOrderDaoConfig, this);
        bigCustomerDao = new BigCustomerDao(bigCustomerDaoConfig, this);
        blackExpressNODao = new BlackExpressNODao(blackExpressNODaoConfig, this);
        citysDao = new CitysDao(citysDaoConfig, this);
        expressCompanyDao = new ExpressCompanyDao(expressCompanyDaoConfig, this);
        mainEditIconDao = new MainEditIconDao(mainEditIconDaoConfig, this);
        mianDanDao = new MianDanDao(mianDanDaoConfig, this);
        orderDao = new OrderDao(orderDaoConfig, this);
        pictureUpdateDao = new PictureUpdateDao(pictureUpdateDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        senderOrderBeanDao = new SenderOrderBeanDao(senderOrderBeanDaoConfig, this);
        sendPackageDao = new SendPackageDao(sendPackageDaoConfig, this);
        siteInfoDao = new SiteInfoDao(siteInfoDaoConfig, this);
        stationDao = new StationDao(stationDaoConfig, this);
        stationSmartBoxCodeDao = new StationSmartBoxCodeDao(stationSmartBoxCodeDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        yellowWhiteNameDao = new YellowWhiteNameDao(yellowWhiteNameDaoConfig, this);

        // Maps each entity class to its DAO so that the session's generic methods, such as insert
        // or delete on an entity object, reach the right table. There is one entry per entity
        // class, matching the DAOs built above.
        registerDao(Areas.class, areasDao);
        registerDao(AsyncOrder.class, asyncOrderDao);
        registerDao(BigCustomer.class, bigCustomerDao);
        registerDao(BlackExpressNO.class, blackExpressNODao);
        registerDao(Citys.class, citysDao);
        registerDao(ExpressCompany.class, expressCompanyDao);
        registerDao(MainEditIcon.class, mainEditIconDao);
        registerDao(MianDan.class, mianDanDao);
        registerDao(Order.class, orderDao);
        registerDao(PictureUpdate.class, pictureUpdateDao);
        registerDao(Province.class, provinceDao);
        registerDao(SenderOrderBean.class, senderOrderBeanDao);
        registerDao(SendPackage.class, sendPackageDao);
        registerDao(SiteInfo.class, siteInfoDao);
        registerDao(Station.class, stationDao);
        registerDao(StationSmartBoxCode.class, stationSmartBoxCodeDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(YellowWhiteName.class, yellowWhiteNameDao);
    }

    /**
     * Only the caches are emptied; nothing in the database changes. For example, after loading
     * city "c1", changing that row by raw SQL and calling clear, the next load of "c1" builds a
     * new object from the changed row instead of returning the cached one. Without clear, the
     * stale cached object would be returned.
     */
    public void clear() {
        areasDaoConfig.clearIdentityScope();
        asyncOrderDaoConfig.clearIdentityScope();
        bigCustomerDaoConfig.clearIdentityScope();
        blackExpressNODaoConfig.clearIdentityScope();
        citysDaoConfig.clearIdentityScope();
        expressCompanyDaoConfig.clearIdentityScope();
        mainEditIconDaoConfig.clearIdentityScope();
        mianDanDaoConfig.clearIdentityScope();
        orderDaoConfig.clearIdentityScope();
        pictureUpdateDaoConfig.clearIdentityScope();
        provinceDaoConfig.clearIdentityScope();
        senderOrderBeanDaoConfig.clearIdentityScope();
        sendPackageDaoConfig.clearIdentityScope();
        siteInfoDaoConfig.clearIdentityScope();
        stationDaoConfig.clearIdentityScope();
        stationSmartBoxCodeDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        yellowWhiteNameDaoConfig.clearIdentityScope();
    }

    /**
     * These getters return the fields set in the constructor, so every call within one session
     * gives the same DAO and the same cache. A second session made by the same master has separate
     * DAOs and caches.
     */
    public AreasDao getAreasDao() {
        return areasDao;
    }

    public AsyncOrderDao getAsyncOrderDao() {
        return asyncOrderDao;
    }

    public BigCustomerDao getBigCustomerDao() {
        return bigCustomerDao;
    }

    public BlackExpressNODao getBlackExpressNODao() {
        return blackExpressNODao;
    }

    public CitysDao getCitysDao() {
        return citysDao;
    }

    public ExpressCompanyDao getExpressCompanyDao() {
        return expressCompanyDao;
    }

    public MainEditIconDao getMainEditIconDao() {
        return mainEditIconDao;
    }

    public MianDanDao getMianDanDao() {
        return mianDanDao;
    }

    public OrderDao getOrderDao() {
        return orderDao;
    }

    public PictureUpdateDao getPictureUpdateDao() {
        return pictureUpdateDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public SenderOrderBeanDao getSenderOrderBeanDao() {
        return senderOrderBeanDao;
    }

    public SendPackageDao getSendPackageDao() {
        return sendPackageDao;
    }

    public SiteInfoDao getSiteInfoDao() {
        return siteInfoDao;
    }

    public StationDao getStationDao() {
        return stationDao;
    }

    public StationSmartBoxCodeDao getStationSmartBoxCodeDao() {
        return stationSmartBoxCodeDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public YellowWhiteNameDao getYellowWhiteNameDao() {
        return yellowWhiteNameDao;
    }

}
