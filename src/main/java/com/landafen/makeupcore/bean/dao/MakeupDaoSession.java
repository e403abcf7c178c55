/*
 * Builds one database session on top of greenDAO's AbstractDaoSession, holding a DAO for each of
 * the app's stored entity types. The constructor works in three fixed phases. First it copies each
 * DAO's template configuration from the supplied map and gives the copy an identity scope of the
 * requested type. Next it builds every DAO from its copy, passing a back-reference to this
 * session. Last it registers each DAO under its entity class. After construction the state no
 * longer changes: typed getters hand out the DAO instances, and the inherited generic methods find
 * a DAO by entity class through those registrations.
 */
package com.landafen.makeupcore.bean.dao;

import com.landafen.makeupcore.bean.AccountUser;
import com.landafen.makeupcore.bean.Banner;
import com.landafen.makeupcore.bean.Brand;
import com.landafen.makeupcore.bean.BrandCategory;
import com.landafen.makeupcore.bean.Chat;
import com.landafen.makeupcore.bean.ChatFiled;
import com.landafen.makeupcore.bean.Country;
import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.EyeBrow;
import com.landafen.makeupcore.bean.FacialFeaturePart;
import com.landafen.makeupcore.bean.FacialFeaturePartConfig;
import com.landafen.makeupcore.bean.FacialPartScore;
import com.landafen.makeupcore.bean.MakeupFilter;
import com.landafen.makeupcore.bean.MaterialCourseAd;
import com.landafen.makeupcore.bean.MaterialError;
import com.landafen.makeupcore.bean.NativeOnlineBean;
import com.landafen.makeupcore.bean.PlatformInformation;
import com.landafen.makeupcore.bean.Product;
import com.landafen.makeupcore.bean.ProductColor;
import com.landafen.makeupcore.bean.ProductShape;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.ShadeBean;
import com.landafen.makeupcore.bean.SharePlatformBean;
import com.landafen.makeupcore.bean.Subject;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.ThemeMakeupWeight;
import com.landafen.makeupcore.bean.ToolColorShape;
import com.landafen.makeupcore.bean.ToolColorShapeEyebrow;
import com.landafen.makeupcore.bean.TryColorMaterial;
import com.landafen.makeupcore.bean.TryColorMaterialProduct;
import com.landafen.makeupcore.bean.TryHomeCategoryBean;
import com.landafen.makeupcore.bean.TryMakeupBanner;
import com.landafen.makeupcore.bean.UploadPicBean;
import com.landafen.makeupcore.bean.ProductTypeRef;
import com.landafen.makeupcore.bean.ProductTypeMix;

import java.util.Map;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;


/**
 * A session ties one Database handle to a fixed set of 38 DAOs. Every field is final and assigned
 * once in the constructor, so a session's DAO set never changes after it is built. A second
 * session created from the same Database and map gets separate DAO objects and separate identity
 * scopes.
 */
public class MakeupDaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configurations. Each holds the table metadata taken from its
     * map entry plus the identity scope created for this session. The DAO built from a copy works
     * through that same object, so configs and DAOs are paired one to one.
     */
    private final DaoConfig accountUserProvider;
    private final DaoConfig bannerProvider;
    private final DaoConfig brandProvider;
    private final DaoConfig brandCategoryProvider;
    private final DaoConfig chatProvider;
    private final DaoConfig chatFiledProvider;
    private final DaoConfig countryProvider;
    private final DaoConfig customMakeupConcreteProvider;
    private final DaoConfig eyeBrowProvider;
    private final DaoConfig facialFeaturePartProvider;
    private final DaoConfig facialFeaturePartConfigProvider;
    private final DaoConfig makeupFilterProvider;
    private final DaoConfig materialCourseAdProvider;
    private final DaoConfig materialErrorProvider;
    private final DaoConfig nativeOnlineBeanProvider;
    private final DaoConfig platformInformationProvider;
    private final DaoConfig productProvider;
    private final DaoConfig productColorProvider;
    private final DaoConfig productShapeProvider;
    private final DaoConfig productTypeProvider;
    private final DaoConfig productTypeMixProvider;
    private final DaoConfig recentMakeupConcreteProvider;
    private final DaoConfig sharePlatformBeanProvider;
    private final DaoConfig subjectProvider;
    private final DaoConfig themeMakeupCategoryProvider;
    private final DaoConfig themeMakeupConcreteProvider;
    private final DaoConfig themeMakeupConcreteConfigProvider;
    private final DaoConfig themeMakeupMaterialProvider;
    private final DaoConfig themeMakeupWeightProvider;
    private final DaoConfig toolColorShapeProvider;
    private final DaoConfig toolColorShapeEyebrowProvider;
    private final DaoConfig tryColorMaterialProvider;
    private final DaoConfig tryColorMaterialProductProvider;
    private final DaoConfig tryHomeCategoryBeanProvider;
    private final DaoConfig tryMakeupBannerProvider;
    private final DaoConfig uploadPicBeanProvider;
    private final DaoConfig facialPartScoreProvider;
    private final DaoConfig shadeBeanProvider;
    /**
     * DAO instances, one per entity table, each built from the matching config field above. They
     * are created only after every config copy exists, and they are the objects registered under
     * entity classes at the end of the constructor.
     */
    private final AccountUserDao accountUserDao;
    private final BannerDao bannerDao;
    private final BrandDao brandDao;
    private final BrandCategoryDao brandCategoryDao;
    private final ChatDao chatDao;
    private final ChatFiledDao chatFiledDao;
    private final CountryDao countryDao;
    private final CustomMakeupConcreteDao customMakeupConcreteDao;
    private final EyeBrowDao eyeBrowDao;
    private final FacialFeaturePartDao facialFeaturePartDao;
    private final FacialFeaturePartConfigDao facialFeaturePartConfigDao;
    private final MakeupFilterDao makeupFilterDao;
    private final MaterialCourseAdDao materialCourseAdDao;
    private final MaterialErrorDao materialErrorDao;
    private final NativeOnlineBeanDao nativeOnlineBeanDao;
    private final PlatformInformationDao platformInformationDao;
    private final ProductDao productDao;
    private final ProductColorDao productColorDao;
    private final ProductShapeDao productShapeDao;
    private final ProductTypeDao productTypeDao;
    private final ProductTypeMixDao productTypeMixDao;
    private final RecentMakeupConcreteDao recentMakeupConcreteDao;
    private final SharePlatformBeanDao sharePlatformBeanDao;
    private final SubjectDao subjectDao;
    private final ThemeMakeupCategoryDao themeMakeupCategoryDao;
    private final ThemeMakeupConcreteDao themeMakeupConcreteDao;
    private final ThemeMakeupConcreteConfigDao themeMakeupConcreteConfigDao;
    private final ThemeMakeupMaterialDao themeMakeupMaterialDao;
    private final ThemeMakeupWeightDao themeMakeupWeightDao;
    private final ToolColorShapeDao toolColorShapeDao;
    private final ToolColorShapeEyebrowDao toolColorShapeEyebrowDao;
    private final TryColorMaterialDao tryColorMaterialDao;
    private final TryColorMaterialProductDao tryColorMaterialProductDao;
    private final TryHomeCategoryBeanDao tryHomeCategoryBeanDao;
    private final TryMakeupBannerDao tryMakeupBannerDao;
    /**
     * Together with facialPartScoreDao and shadeBeanDao, this DAO has no typed getter in this
     * class. Callers reach it through the inherited lookup by entity class, which works because
     * the constructor registers it under UploadPicBean.
     */
    private final UploadPicBeanDao uploadPicBeanDao;
    private final FacialPartScoreDao facialPartScoreDao;
    private final ShadeBeanDao shadeBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class looked up below, and its keys are DAO
     * classes, not entity classes. The type argument decides how loaded entities are cached.
     * IdentityScopeType.Session gives each config an identity scope, so repeated loads of one key
     * within this session return the same object. IdentityScopeType.None keeps no such cache. This
     * constructor only reads the map; it never puts anything into it.
     */
    public MakeupDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The superclass keeps the Database handle for the session-level operations it provides,
        // such as running work inside a transaction. The DAOs built below work with their own
        // config copies.
        super(db);

        // Each three-line group repeats one pattern for one DAO class: look up its template, copy
        // it, then create the copy's identity scope. The groups are independent of one another.
        DaoConfig accountUserProviderDaoConfig = daoConfigMap.get(AccountUserDao.class);
        // Copying, instead of using the map's object directly, keeps the identity scope created on
        // the next line attached to this session alone. The map entry stays a template that any
        // other session built from the same map copies in turn.
        accountUserProvider = new DaoConfig(accountUserProviderDaoConfig);
        // This step must run before the DAO for this config is constructed, because the DAO takes
        // the config's identity scope as it stands when the DAO is built. With
        // IdentityScopeType.None no scope is set up, and entities are not cached by key.
        accountUserProvider.initIdentityScope(type);
        DaoConfig bannerProviderDaoConfig = daoConfigMap.get(BannerDao.class);
        bannerProvider = new DaoConfig(bannerProviderDaoConfig);
        bannerProvider.initIdentityScope(type);
        DaoConfig brandProviderDaoConfig = daoConfigMap.get(BrandDao.class);
        brandProvider = new DaoConfig(brandProviderDaoConfig);
        brandProvider.initIdentityScope(type);
        DaoConfig brandCategoryProviderDaoConfig = daoConfigMap.get(BrandCategoryDao.class);
        brandCategoryProvider = new DaoConfig(brandCategoryProviderDaoConfig);
        brandCategoryProvider.initIdentityScope(type);
        DaoConfig chatProviderDaoConfig = daoConfigMap.get(ChatDao.class);
        chatProvider = new DaoConfig(chatProviderDaoConfig);
        chatProvider.initIdentityScope(type);
        DaoConfig chatFiledProviderDaoConfig = daoConfigMap.get(ChatFiledDao.class);
        chatFiledProvider = new DaoConfig(chatFiledProviderDaoConfig);
        chatFiledProvider.initIdentityScope(type);
        DaoConfig countryProviderDaoConfig = daoConfigMap.get(CountryDao.class);
        countryProvider = new DaoConfig(countryProviderDaoConfig);
        countryProvider.initIdentityScope(type);
        DaoConfig customMakeupConcreteProviderDaoConfig = daoConfigMap.get(CustomMakeupConcreteDao.class);
        customMakeupConcreteProvider = new DaoConfig(customMakeupConcreteProviderDaoConfig);
        customMakeupConcreteProvider.initIdentityScope(type);
        DaoConfig eyeBrowProviderDaoConfig = daoConfigMap.get(EyeBrowDao.class);
        eyeBrowProvider = new DaoConfig(eyeBrowProviderDaoConfig);
        eyeBrowProvider.initIdentityScope(type);
        DaoConfig facialFeaturePartProviderDaoConfig = daoConfigMap.get(FacialFeaturePartDao.class);
        facialFeaturePartProvider = new DaoConfig(facialFeaturePartProviderDaoConfig);
        facialFeaturePartProvider.initIdentityScope(type);
        DaoConfig facialFeaturePartConfigProviderDaoConfig = daoConfigMap.get(FacialFeaturePartConfigDao.class);
        facialFeaturePartConfigProvider = new DaoConfig(facialFeaturePartConfigProviderDaoConfig);
        facialFeaturePartConfigProvider.initIdentityScope(type);

        // facialPartScore is set up here in alphabetical position, although its field is declared
        // near the end of the list. The order of these groups matters in only one way: all of them
        // must finish before the DAO constructors start.
        DaoConfig facialPartScoreProviderDaoConfig = daoConfigMap.get(FacialPartScoreDao.class);
        facialPartScoreProvider = new DaoConfig(facialPartScoreProviderDaoConfig);
        facialPartScoreProvider.initIdentityScope(type);

        DaoConfig makeupFilterProviderDaoConfig = daoConfigMap.get(MakeupFilterDao.class);
        makeupFilterProvider = new DaoConfig(makeupFilterProviderDaoConfig);
        makeupFilterProvider.initIdentityScope(type);

        DaoConfig materialCourseAdProviderDaoConfig = daoConfigMap.get(MaterialCourseAdDao.class);
        materialCourseAdProvider = new DaoConfig(materialCourseAdProviderDaoConfig);
        materialCourseAdProvider.initIdentityScope(type);

        DaoConfig materialErrorProviderDaoConfig = daoConfigMap.get(MaterialErrorDao.class);
        materialErrorProvider = new DaoConfig(materialErrorProviderDaoConfig);
        materialErrorProvider.initIdentityScope(type);

        DaoConfig nativeOnlineBeanProviderDaoConfig = daoConfigMap.get(NativeOnlineBeanDao.class);
        nativeOnlineBeanProvider = new DaoConfig(nativeOnlineBeanProviderDaoConfig);
        nativeOnlineBeanProvider.initIdentityScope(type);

        DaoConfig platformInformationProviderDaoConfig = daoConfigMap.get(PlatformInformationDao.class);
        platformInformationProvider = new DaoConfig(platformInformationProviderDaoConfig);
        platformInformationProvider.initIdentityScope(type);

        DaoConfig productProviderDaoConfig = daoConfigMap.get(ProductDao.class);
        productProvider = new DaoConfig(productProviderDaoConfig);
        productProvider.initIdentityScope(type);

        DaoConfig productColorProviderDaoConfig = daoConfigMap.get(ProductColorDao.class);
        productColorProvider = new DaoConfig(productColorProviderDaoConfig);
        productColorProvider.initIdentityScope(type);

        DaoConfig productShapeProviderDaoConfig = daoConfigMap.get(ProductShapeDao.class);
        productShapeProvider = new DaoConfig(productShapeProviderDaoConfig);
        productShapeProvider.initIdentityScope(type);

        // This config is looked up by DAO class like the others. Its DAO is registered further
        // down under the entity class ProductTypeRef.
        DaoConfig productTypeProviderDaoConfig = daoConfigMap.get(ProductTypeDao.class);
        productTypeProvider = new DaoConfig(productTypeProviderDaoConfig);
        productTypeProvider.initIdentityScope(type);

        DaoConfig productTypeMixProviderDaoConfig = daoConfigMap.get(ProductTypeMixDao.class);
        productTypeMixProvider = new DaoConfig(productTypeMixProviderDaoConfig);
        productTypeMixProvider.initIdentityScope(type);

        DaoConfig recentMakeupConcreteProviderDaoConfig = daoConfigMap.get(RecentMakeupConcreteDao.class);
        recentMakeupConcreteProvider = new DaoConfig(recentMakeupConcreteProviderDaoConfig);
        recentMakeupConcreteProvider.initIdentityScope(type);

        // shadeBean also sits in alphabetical position here, unlike its field declaration. Its DAO
        // is created and registered below like the rest.
        DaoConfig shadeBeanProviderDaoConfig = daoConfigMap.get(ShadeBeanDao.class);
        shadeBeanProvider = new DaoConfig(shadeBeanProviderDaoConfig);
        shadeBeanProvider.initIdentityScope(type);

        DaoConfig sharePlatformBeanProviderDaoConfig = daoConfigMap.get(SharePlatformBeanDao.class);
        sharePlatformBeanProvider = new DaoConfig(sharePlatformBeanProviderDaoConfig);
        sharePlatformBeanProvider.initIdentityScope(type);

        DaoConfig subjectProviderDaoConfig = daoConfigMap.get(SubjectDao.class);
        subjectProvider = new DaoConfig(subjectProviderDaoConfig);
        subjectProvider.initIdentityScope(type);

        DaoConfig themeMakeupCategoryProviderDaoConfig = daoConfigMap.get(ThemeMakeupCategoryDao.class);
        themeMakeupCategoryProvider = new DaoConfig(themeMakeupCategoryProviderDaoConfig);
        themeMakeupCategoryProvider.initIdentityScope(type);

        DaoConfig themeMakeupConcreteProviderDaoConfig = daoConfigMap.get(ThemeMakeupConcreteDao.class);
        themeMakeupConcreteProvider = new DaoConfig(themeMakeupConcreteProviderDaoConfig);
        themeMakeupConcreteProvider.initIdentityScope(type);
        DaoConfig themeMakeupConcreteConfigProviderDaoConfig = daoConfigMap.get(ThemeMakeupConcreteConfigDao.class);
        themeMakeupConcreteConfigProvider = new DaoConfig(themeMakeupConcreteConfigProviderDaoConfig);
        themeMakeupConcreteConfigProvider.initIdentityScope(type);
        DaoConfig themeMakeupMaterialProviderDaoConfig = daoConfigMap.get(ThemeMakeupMaterialDao.class);
        themeMakeupMaterialProvider = new DaoConfig(themeMakeupMaterialProviderDaoConfig);
        themeMakeupMaterialProvider.initIdentityScope(type);
        DaoConfig themeMakeupWeightProviderDaoConfig = daoConfigMap.get(ThemeMakeupWeightDao.class);
        themeMakeupWeightProvider = new DaoConfig(themeMakeupWeightProviderDaoConfig);
        themeMakeupWeightProvider.initIdentityScope(type);
        DaoConfig toolColorShapeProviderDaoConfig = daoConfigMap.get(ToolColorShapeDao.class);
        toolColorShapeProvider = new DaoConfig(toolColorShapeProviderDaoConfig);
        toolColorShapeProvider.initIdentityScope(type);
        DaoConfig toolColorShapeEyebrowProviderDaoConfig = daoConfigMap.get(ToolColorShapeEyebrowDao.class);
        toolColorShapeEyebrowProvider = new DaoConfig(toolColorShapeEyebrowProviderDaoConfig);
        toolColorShapeEyebrowProvider.initIdentityScope(type);
        DaoConfig tryColorMaterialProviderDaoConfig = daoConfigMap.get(TryColorMaterialDao.class);
        tryColorMaterialProvider = new DaoConfig(tryColorMaterialProviderDaoConfig);
        tryColorMaterialProvider.initIdentityScope(type);
        DaoConfig tryColorMaterialProductProviderDaoConfig = daoConfigMap.get(TryColorMaterialProductDao.class);
        tryColorMaterialProductProvider = new DaoConfig(tryColorMaterialProductProviderDaoConfig);
        tryColorMaterialProductProvider.initIdentityScope(type);
        DaoConfig tryHomeCategoryBeanProviderDaoConfig = daoConfigMap.get(TryHomeCategoryBeanDao.class);
        tryHomeCategoryBeanProvider = new DaoConfig(tryHomeCategoryBeanProviderDaoConfig);
        tryHomeCategoryBeanProvider.initIdentityScope(type);
        DaoConfig tryMakeupBannerProviderDaoConfig = daoConfigMap.get(TryMakeupBannerDao.class);
        tryMakeupBannerProvider = new DaoConfig(tryMakeupBannerProviderDaoConfig);
        tryMakeupBannerProvider.initIdentityScope(type);
        DaoConfig uploadPicBeanProviderDaoConfig = daoConfigMap.get(UploadPicBeanDao.class);
        uploadPicBeanProvider = new DaoConfig(uploadPicBeanProviderDaoConfig);
        uploadPicBeanProvider.initIdentityScope(type);

        // DAO construction starts only once all configs exist. Each DAO receives its own config
        // copy and this session. The session reference is handed out before the registration phase
        // below has run, so lookups by entity class through this session find every DAO only after
        // the constructor returns.
        accountUserDao = new AccountUserDao(accountUserProvider, this);
        bannerDao = new BannerDao(bannerProvider, this);
        brandDao = new BrandDao(brandProvider, this);
        brandCategoryDao = new BrandCategoryDao(brandCategoryProvider, this);
        chatDao = new ChatDao(chatProvider, this);
        chatFiledDao = new ChatFiledDao(chatFiledProvider, this);
        countryDao = new CountryDao(countryProvider, this);
        customMakeupConcreteDao = new CustomMakeupConcreteDao(customMakeupConcreteProvider, this);
        eyeBrowDao = new EyeBrowDao(eyeBrowProvider, this);
        facialFeaturePartDao = new FacialFeaturePartDao(facialFeaturePartProvider, this);
        facialFeaturePartConfigDao = new FacialFeaturePartConfigDao(facialFeaturePartConfigProvider, this);
        // facialPartScoreDao is built from the config prepared in its own group above. Nothing
        // about its position in this run affects its behavior.
        facialPartScoreDao = new FacialPartScoreDao(facialPartScoreProvider, this);
        makeupFilterDao = new MakeupFilterDao(makeupFilterProvider, this);
        materialCourseAdDao = new MaterialCourseAdDao(materialCourseAdProvider, this);
        materialErrorDao = new MaterialErrorDao(materialErrorProvider, this);
        nativeOnlineBeanDao = new NativeOnlineBeanDao(nativeOnlineBeanProvider, this);
        platformInformationDao = new PlatformInformationDao(platformInformationProvider, this);
        productDao = new ProductDao(productProvider, this);
        productColorDao = new ProductColorDao(productColorProvider, this);
        productShapeDao = new ProductShapeDao(productShapeProvider, this);
        productTypeDao = new ProductTypeDao(productTypeProvider, this);
        productTypeMixDao = new ProductTypeMixDao(productTypeMixProvider, this);
        recentMakeupConcreteDao = new RecentMakeupConcreteDao(recentMakeupConcreteProvider, this);
        // shadeBeanDao, like every DAO in this run, is built after all configs exist, so no DAO
        // constructor sees a missing config field.
        shadeBeanDao = new ShadeBeanDao(shadeBeanProvider, this);
        sharePlatformBeanDao = new SharePlatformBeanDao(sharePlatformBeanProvider, this);
        subjectDao = new SubjectDao(subjectProvider, this);
        themeMakeupCategoryDao = new ThemeMakeupCategoryDao(themeMakeupCategoryProvider, this);
        themeMakeupConcreteDao = new ThemeMakeupConcreteDao(themeMakeupConcreteProvider, this);
        themeMakeupConcreteConfigDao = new ThemeMakeupConcreteConfigDao(themeMakeupConcreteConfigProvider, this);
        themeMakeupMaterialDao = new ThemeMakeupMaterialDao(themeMakeupMaterialProvider, this);
        themeMakeupWeightDao = new ThemeMakeupWeightDao(themeMakeupWeightProvider, this);
        toolColorShapeDao = new ToolColorShapeDao(toolColorShapeProvider, this);
        toolColorShapeEyebrowDao = new ToolColorShapeEyebrowDao(toolColorShapeEyebrowProvider, this);
        tryColorMaterialDao = new TryColorMaterialDao(tryColorMaterialProvider, this);
        tryColorMaterialProductDao = new TryColorMaterialProductDao(tryColorMaterialProductProvider, this);
        tryHomeCategoryBeanDao = new TryHomeCategoryBeanDao(tryHomeCategoryBeanProvider, this);
        tryMakeupBannerDao = new TryMakeupBannerDao(tryMakeupBannerProvider, this);
        uploadPicBeanDao = new UploadPicBeanDao(uploadPicBeanProvider, this);

        // Registration maps each entity class to its DAO in the inherited registry. That registry
        // lets the session's generic calls, such as insert, update, delete, load or loadAll,
        // choose the DAO from the entity's class. Each entity class is registered once here.
        registerDao(AccountUser.class, accountUserDao);
        registerDao(Banner.class, bannerDao);
        registerDao(Brand.class, brandDao);
        registerDao(BrandCategory.class, brandCategoryDao);
        registerDao(Chat.class, chatDao);
        registerDao(ChatFiled.class, chatFiledDao);
        registerDao(Country.class, countryDao);
        registerDao(CustomMakeupConcrete.class, customMakeupConcreteDao);
        registerDao(EyeBrow.class, eyeBrowDao);
        registerDao(FacialFeaturePart.class, facialFeaturePartDao);
        registerDao(FacialFeaturePartConfig.class, facialFeaturePartConfigDao);
        registerDao(FacialPartScore.class, facialPartScoreDao);
        registerDao(MakeupFilter.class, makeupFilterDao);
        registerDao(MaterialCourseAd.class, materialCourseAdDao);
        registerDao(MaterialError.class, materialErrorDao);
        registerDao(NativeOnlineBean.class, nativeOnlineBeanDao);
        registerDao(PlatformInformation.class, platformInformationDao);
        registerDao(Product.class, productDao);
        registerDao(ProductColor.class, productColorDao);
        registerDao(ProductShape.class, productShapeDao);
        // ProductTypeDao is registered under ProductTypeRef. A generic session call made with a
        // ProductTypeRef object or class is therefore served by productTypeDao, while the typed
        // getter keeps the DAO's own name.
        registerDao(ProductTypeRef.class, productTypeDao);
        registerDao(ProductTypeMix.class, productTypeMixDao);
        registerDao(RecentMakeupConcrete.class, recentMakeupConcreteDao);
        registerDao(ShadeBean.class, shadeBeanDao);
        registerDao(SharePlatformBean.class, sharePlatformBeanDao);
        registerDao(Subject.class, subjectDao);
        registerDao(ThemeMakeupCategory.class, themeMakeupCategoryDao);
        registerDao(ThemeMakeupConcrete.class, themeMakeupConcreteDao);
        registerDao(ThemeMakeupConcreteConfig.class, themeMakeupConcreteConfigDao);
        registerDao(ThemeMakeupMaterial.class, themeMakeupMaterialDao);
        registerDao(ThemeMakeupWeight.class, themeMakeupWeightDao);
        registerDao(ToolColorShape.class, toolColorShapeDao);
        registerDao(ToolColorShapeEyebrow.class, toolColorShapeEyebrowDao);
        registerDao(TryColorMaterial.class, tryColorMaterialDao);
        registerDao(TryColorMaterialProduct.class, tryColorMaterialProductDao);
        registerDao(TryHomeCategoryBean.class, tryHomeCategoryBeanDao);
        registerDao(TryMakeupBanner.class, tryMakeupBannerDao);
        // After this last registration the session is fully set up. Each of the 38 DAOs can now be
        // found through its entity class, including the three that have no typed getter.
        registerDao(UploadPicBean.class, uploadPicBeanDao);
    }

    /**
     * Returns the instance built in the constructor. Every call gives the same object for the life
     * of the session, so callers may keep the reference instead of calling the getter each time.
     */
    public ThemeMakeupConcreteConfigDao getThemeMakeupConcreteConfigDao() {
        return themeMakeupConcreteConfigDao;
    }

    public ThemeMakeupMaterialDao getThemeMakeupMaterialDao() {
        return themeMakeupMaterialDao;
    }

    public ThemeMakeupWeightDao getThemeMakeupWeightDao() {
        return themeMakeupWeightDao;
    }

    /**
     * This is a plain field read with no registry lookup. The result is the same object the
     * inherited lookup by the ToolColorShape class returns.
     */
    public ToolColorShapeDao getToolColorShapeDao() {
        return toolColorShapeDao;
    }

    public ToolColorShapeEyebrowDao getToolColorShapeEyebrowDao() {
        return toolColorShapeEyebrowDao;
    }

    public TryColorMaterialDao getTryColorMaterialDao() {
        return tryColorMaterialDao;
    }

    public TryColorMaterialProductDao getTryColorMaterialProductDao() {
        return tryColorMaterialProductDao;
    }

    public TryHomeCategoryBeanDao getTryHomeCategoryBeanDao() {
        return tryHomeCategoryBeanDao;
    }

    public TryMakeupBannerDao getTryMakeupBannerDao() {
        return tryMakeupBannerDao;
    }

    /**
     * As with every getter here, the returned DAO shares this session's Database handle and the
     * identity scope set up for its own config. Entities loaded through it are cached only if the
     * session was built with a caching scope type.
     */
    public AccountUserDao getAccountUserDao() {
        return accountUserDao;
    }

    public BannerDao getBannerDao() {
        return bannerDao;
    }

    public BrandDao getBrandDao() {
        return brandDao;
    }

    public BrandCategoryDao getBrandCategoryDao() {
        return brandCategoryDao;
    }

    public ChatDao getChatDao() {
        return chatDao;
    }

    public ChatFiledDao getChatFiledDao() {
        return chatFiledDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public CustomMakeupConcreteDao getCustomMakeupConcreteDao() {
        return customMakeupConcreteDao;
    }

    public EyeBrowDao getEyeBrowDao() {
        return eyeBrowDao;
    }

    public FacialFeaturePartDao getFacialFeaturePartDao() {
        return facialFeaturePartDao;
    }

    public FacialFeaturePartConfigDao getFacialFeaturePartConfigDao() {
        return facialFeaturePartConfigDao;
    }

    /**
     * Returns the DAO built from makeupFilterProvider. Its identity scope is separate from those
     * of every other DAO in this session.
     */
    public MakeupFilterDao getMakeupFilterDao() {
        return makeupFilterDao;
    }

    public MaterialCourseAdDao getMaterialCourseAdDao() {
        return materialCourseAdDao;
    }

    public MaterialErrorDao getMaterialErrorDao() {
        return materialErrorDao;
    }

    public NativeOnlineBeanDao getNativeOnlineBeanDao() {
        return nativeOnlineBeanDao;
    }

    public PlatformInformationDao getPlatformInformationDao() {
        return platformInformationDao;
    }

    public ProductDao getProductDao() {
        return productDao;
    }

    public ProductColorDao getProductColorDao() {
        return productColorDao;
    }

    public ProductShapeDao getProductShapeDao() {
        return productShapeDao;
    }

    /**
     * Returns the DAO whose registry key is ProductTypeRef, even though the getter is named after
     * the DAO.
     */
    public ProductTypeDao getProductTypeDao() {
        return productTypeDao;
    }

    /**
     * ProductTypeMixDao has its own config and its own registration under ProductTypeMix, separate
     * from productTypeDao. The two never share an identity scope.
     */
    public ProductTypeMixDao getProductTypeMixDao() {
        return productTypeMixDao;
    }

    public RecentMakeupConcreteDao getRecentMakeupConcreteDao() {
        return recentMakeupConcreteDao;
    }

    public SharePlatformBeanDao getSharePlatformBeanDao() {
        return sharePlatformBeanDao;
    }

    public SubjectDao getSubjectDao() {
        return subjectDao;
    }

    public ThemeMakeupCategoryDao getThemeMakeupCategoryDao() {
        return themeMakeupCategoryDao;
    }

    /**
     * This DAO and the one from getThemeMakeupConcreteConfigDao are separate instances built from
     * separate configs. Each keeps its own identity scope within this session.
     */
    public ThemeMakeupConcreteDao getThemeMakeupConcreteDao() {
        return themeMakeupConcreteDao;
    }

}
