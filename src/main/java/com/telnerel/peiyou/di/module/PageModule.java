/*
 * Registers with Dagger one no-argument provider per UI fragment type, and each provider returns a
 * newly constructed instance. Every provider carries either the PerActivity or the PerFragment
 * annotation, and that annotation, not the method body, decides the scope a binding belongs to.
 * The providers take no parameters and depend on nothing else in the graph, so they can be
 * requested in any order. Factory classes such as PageModule_ProvidClassAllFragmentFactory call
 * these methods by name from their get() and reject a null result.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.di.scope.PerActivity;
import com.telnerel.peiyou.di.scope.PerFragment;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.cladetail.ClassImgFragment;
import com.telnerel.peiyou.ui.common.CommonClassFragment;
import com.telnerel.peiyou.ui.common.CommonLiZhiFragment;
import com.telnerel.peiyou.ui.grow.GrowShareFragment;
import com.telnerel.peiyou.ui.home.ClassJXFragment;
import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.home.LoadMoreFragment;
import com.telnerel.peiyou.ui.kc.KcFragment;
import com.telnerel.peiyou.ui.learn.LearnFragment;
import com.telnerel.peiyou.ui.live.LiveFragment;
import com.telnerel.peiyou.ui.lizhi.LiZhiFragment;
import com.telnerel.peiyou.ui.login.FindMsgFragment;
import com.telnerel.peiyou.ui.login.LoginDXFragment;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.login.LoginWanShanFragment;
import com.telnerel.peiyou.ui.login.PassSetFragment;
import com.telnerel.peiyou.ui.login.RegisterFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.MineFragment;
import com.telnerel.peiyou.ui.mine.card.CardFragment;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdItemFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardListFragment;
import com.telnerel.peiyou.ui.mine.setting.LianXiFragment;
import com.telnerel.peiyou.ui.mine.setting.SettingFragment;
import com.telnerel.peiyou.ui.mine.setting.ShiPinFragment;
import com.telnerel.peiyou.ui.mine.setting.TuiSongFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangJyFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangKcFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangPyFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSjFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSpFragment;
import com.telnerel.peiyou.ui.mine.userinfo.InfoBjFragment;
import com.telnerel.peiyou.ui.mine.userinfo.UserInfoFragment;
import com.telnerel.peiyou.ui.mine.userinfo.UserWanShanFragment;
import com.telnerel.peiyou.ui.mine.xqtj.XqtjFragment;
import com.telnerel.peiyou.ui.pay.BaoMingFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.pdf.PdfDetailFragment;
import com.telnerel.peiyou.ui.pdf.PdfFragment;
import com.telnerel.peiyou.ui.pdf.PdfListFragment;
import com.telnerel.peiyou.ui.pyclass.PyClassFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.PyTeacherFragment;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment;
import com.telnerel.peiyou.ui.questionbank.CollectQueFragment;
import com.telnerel.peiyou.ui.questionbank.QueCardFragment;
import com.telnerel.peiyou.ui.questionbank.QueResultFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjItemFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestCurrFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxListFragment;
import com.telnerel.peiyou.ui.questionbank.StockFragment;
import com.telnerel.peiyou.ui.questionbank.WrongQueFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;
import com.telnerel.peiyou.ui.smoment.sjjy.SjJyListFragment;
import com.telnerel.peiyou.ui.sousuo.SousuoFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcJYFragment;
import com.telnerel.peiyou.ui.tcdetail.TcMuluFragment;
import com.telnerel.peiyou.ui.xinlifm.XinComListFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDeImgFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDeTextFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiIMytemFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjFragment;
import com.telnerel.peiyou.ui.xueqing.XQDetailFragment;
import com.telnerel.peiyou.ui.xueqing.XQListFragment;
import com.telnerel.peiyou.ui.xueqing.XQResultFragment;
import com.telnerel.peiyou.ui.xueqing.XueQingLsFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYDetailFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYFinishFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYItemFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYListFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYStartFragment;

import dagger.Module;
import dagger.Provides;

/**
 * The module holds no fields, so one instance can back every provider below. The providers differ
 * only in their scope annotation and in the type they construct.
 */
@Module
public class PageModule {

    /**
     * MainFragment is one of the PerActivity providers. Because it is built with new, every call
     * gives a distinct object unless the component that owns this module reuses it.
     */
    @PerActivity
    @Provides
    MainFragment provideMainFragment() {
        return new MainFragment();
    }

    /**
     * The image and text XinLiDe fragments are separate types, so each needs its own provider.
     * Both share the PerActivity annotation with MainFragment.
     */
    @PerActivity
    @Provides
    XinLiDeImgFragment provideXLImgFragment() {
        return new XinLiDeImgFragment();
    }

    @PerActivity
    @Provides
    XinLiDeTextFragment provideXLTexTFragment() {
        return new XinLiDeTextFragment();
    }


    /**
     * The xueqing fragments start the PerFragment group. The annotation alone moves a provider
     * between scopes, because the method bodies are the same plain constructor call.
     */
    @PerFragment
    @Provides
    XQDetailFragment provideXqDetailFragment() {
        return new XQDetailFragment();
    }

    @PerFragment
    @Provides
    XQListFragment provideXqlistFragment() {
        return new XQListFragment();
    }

    @PerFragment
    @Provides
    XQResultFragment provideXqResultFragment() {
        return new XQResultFragment();
    }

    /**
     * Dagger matches requests by return type only, so provideXqLiShiFragment is found through
     * XueQingLsFragment. Its name matters only to code that calls it directly.
     */
    @PerFragment
    @Provides
    XueQingLsFragment provideXqLiShiFragment() {
        return new XueQingLsFragment();
    }


    /**
     * Five xunlianying fragment providers follow, each with its own return type. A second provider
     * for any of these types in the same component would be reported by Dagger as a duplicate
     * binding.
     */
    @PerFragment
    @Provides
    XLYStartFragment provideXLYSFragment() {
        return new XLYStartFragment();
    }

    @PerFragment
    @Provides
    XLYListFragment provideXLYListFragment() {
        return new XLYListFragment();
    }

    @PerFragment
    @Provides
    XLYDetailFragment provideXLYDetailFragment() {
        return new XLYDetailFragment();
    }

    @PerFragment
    @Provides
    XLYItemFragment provideXLYItemFragment() {
        return new XLYItemFragment();
    }

    @PerFragment
    @Provides
    XLYFinishFragment provideXLYFinishFragment() {
        return new XLYFinishFragment();
    }

    /**
     * These fragments are built with new and no arguments, so they receive nothing from the graph
     * through their constructors.
     */
    @PerFragment
    @Provides
    LoadMoreFragment provideLoadMoreFragment() {
        return new LoadMoreFragment();
    }

    @PerFragment
    @Provides
    SMomHomeFragment provideMomentHomeFragment() {
        return new SMomHomeFragment();
    }


    /**
     * The questionbank providers run from here down to QuestCurrFragment. There are twelve types,
     * all PerFragment, and each one is constructed fresh by its method.
     */
    @PerFragment
    @Provides
    QuestBankFragment provideQuestBankFragment() {
        return new QuestBankFragment();
    }

    @PerFragment
    @Provides
    QuestDetailFragment provideQuestDetailFragment() {
        return new QuestDetailFragment();
    }

    @PerFragment
    @Provides
    StockFragment provideStockFragment() {
        return new StockFragment();
    }

    /**
     * Names such as provideWrongFragment and provideCollectFragment shorten the type names. When
     * renaming, keep the return type intact, because the return type is what injection matches.
     */
    @PerFragment
    @Provides
    WrongQueFragment provideWrongFragment() {
        return new WrongQueFragment();
    }

    @PerFragment
    @Provides
    CollectQueFragment provideCollectFragment() {
        return new CollectQueFragment();
    }

    @PerFragment
    @Provides
    QueTjFragment provideQueTjFragment() {
        return new QueTjFragment();
    }

    @PerFragment
    @Provides
    QueTjItemFragment provideQueTjItemFragment() {
        return new QueTjItemFragment();
    }

    @PerFragment
    @Provides
    QueResultFragment provideQueResultFragment() {
        return new QueResultFragment();
    }

    @PerFragment
    @Provides
    QueCardFragment provideQueCardFragment() {
        return new QueCardFragment();
    }

    @PerFragment
    @Provides
    QuestJxFragment provideQueJxFragment() {
        return new QuestJxFragment();
    }

    @PerFragment
    @Provides
    QuestJxListFragment provideQueJxListFragment() {
        return new QuestJxListFragment();
    }

    @PerFragment
    @Provides
    QuestCurrFragment provideQueCurrFragment() {
        return new QuestCurrFragment();
    }

    /**
     * SjJyListFragment comes from the smoment.sjjy package. It ends the run of PerFragment
     * providers before the PerActivity block that follows.
     */
    @PerFragment
    @Provides
    SjJyListFragment provideSjJyFragment() {
        return new SjJyListFragment();
    }

    /**
     * PdfFragment is PerActivity, while PdfDetailFragment and PdfListFragment at the end of the
     * class are PerFragment. The pdf package fragments are therefore spread across both scopes,
     * and each must be requested from a component that accepts its scope.
     */
    @PerActivity
    @Provides
    PdfFragment providePdfFragment() {
        return new PdfFragment();
    }

    /**
     * PayFragment and BaoMingFragment, both from the pay package, are PerActivity, even though
     * other providers sit between them.
     */
    @PerActivity
    @Provides
    PayFragment providePayFragment() {
        return new PayFragment();
    }


    /**
     * The three tcdetail fragments are PerActivity, unlike the cladetail fragments further down,
     * which are PerFragment.
     */
    @PerActivity
    @Provides
    TcDetailFragment provideTcdeFragment() {
        return new TcDetailFragment();
    }

    @PerActivity
    @Provides
    TcJYFragment provideTcjyFragment() {
        return new TcJYFragment();
    }

    @PerActivity
    @Provides
    TcMuluFragment provideTcmlFragment() {
        return new TcMuluFragment();
    }

    @PerActivity
    @Provides
    BaoMingFragment provideBamFragment() {
        return new BaoMingFragment();
    }

    /**
     * SousuoFragment is the last PerActivity provider, and every provider after it is PerFragment.
     */
    @PerActivity
    @Provides
    SousuoFragment provideSsFragment() {
        return new SousuoFragment();
    }

    /**
     * This method and several below it use the prefix provid. Dagger ignores method names, so the
     * spelling matters only to direct callers such as the factory classes.
     */
    @PerFragment
    @Provides
    HomeAllFragment providHomeAllFragment() {
        return new HomeAllFragment();
    }

    /**
     * A method named providClassAllFragment returns ClassJXFragment.
     * PageModule_ProvidClassAllFragmentFactory calls it by that name, so renaming it also requires
     * updating that factory.
     */
    @PerFragment
    @Provides
    ClassJXFragment providClassAllFragment() {
        return new ClassJXFragment();
    }


    @PerFragment
    @Provides
    ClassDetailFragment providClassDetailFragment() {
        return new ClassDetailFragment();
    }


    @PerFragment
    @Provides
    ClassImgFragment providClassImgFragment() {
        return new ClassImgFragment();
    }


    /**
     * CommonClassFragment and CommonLiZhiFragment come from the common package. LiZhiFragment
     * below is a separate type from the lizhi package and has its own provider.
     */
    @PerFragment
    @Provides
    CommonClassFragment providCommonFragment() {
        return new CommonClassFragment();
    }

    @PerFragment
    @Provides
    CommonLiZhiFragment providCommonLzFragment() {
        return new CommonLiZhiFragment();
    }

    @PerFragment
    @Provides
    LiZhiFragment providLiZhiFragment() {
        return new LiZhiFragment();
    }


    /**
     * These five xinlifm providers are all PerFragment, separate from the two PerActivity XinLiDe
     * providers near the top of the class.
     */
    @PerFragment
    @Provides
    XinLiFMFragment providXinLiFMFragment() {
        return new XinLiFMFragment();
    }

    @PerFragment
    @Provides
    XinLiItemFragment providItemFMFragment() {
        return new XinLiItemFragment();
    }


    @PerFragment
    @Provides
    XinLiIMytemFragment providMyItemFMFragment() {
        return new XinLiIMytemFragment();
    }

    @PerFragment
    @Provides
    XinLiTjFragment providTjFMFragment() {
        return new XinLiTjFragment();
    }

    @PerFragment
    @Provides
    XinComListFragment providXlFMFragment() {
        return new XinComListFragment();
    }


    /**
     * KcFragment, LiveFragment, LearnFragment, GrowShareFragment and MineFragment each come from a
     * different package but share the PerFragment scope.
     */
    @PerFragment
    @Provides
    KcFragment providKcFragment() {
        return new KcFragment();
    }

    @PerFragment
    @Provides
    LiveFragment providLiveFragment() {
        return new LiveFragment();
    }

    @PerFragment
    @Provides
    LearnFragment provideLearnFragment() {
        return new LearnFragment();
    }

    @PerFragment
    @Provides
    GrowShareFragment provideGrowShareFragment() {
        return new GrowShareFragment();
    }

    @PerFragment
    @Provides
    MineFragment provideMineFragment() {
        return new MineFragment();
    }


     @PerFragment
    @Provides
    SettingFragment provideSettingFragment() {
        return new SettingFragment();
    }

    /**
     * ShiPinFragment, TuiSongFragment and LianXiFragment share the mine.setting package with
     * SettingFragment and are also PerFragment.
     */
    @PerFragment
    @Provides
    ShiPinFragment provideShPFragment() {
        return new ShiPinFragment();
    }

    @PerFragment
    @Provides
    TuiSongFragment provideTSFragment() {
        return new TuiSongFragment();
    }

    @PerFragment
    @Provides
    LianXiFragment provideLxFragment() {
        return new LianXiFragment();
    }


    /**
     * UserInfoFragment, InfoBjFragment and UserWanShanFragment come from mine.userinfo.
     * LoginWanShanFragment further down is a distinct type, so each of them needs its own
     * provider.
     */
    @PerFragment
    @Provides
    UserInfoFragment provideUserInfoFragment() {
        return new UserInfoFragment();
    }

    @PerFragment
    @Provides
    InfoBjFragment provideInfoBjFragment() {
        return new InfoBjFragment();
    }

    @PerFragment
    @Provides
    UserWanShanFragment provideUserWSFragment() {
        return new UserWanShanFragment();
    }

    @PerFragment
    @Provides
    XqtjFragment provideXqtjFragment() {
        return new XqtjFragment();
    }

    /**
     * CardListFragment and CardDetailFragment come from mine.kecheng, while CardFragment comes
     * from mine.card. All three are PerFragment.
     */
    @PerFragment
    @Provides
    CardListFragment provideCardListFragment() {
        return new CardListFragment();
    }

    @PerFragment
    @Provides
    CardFragment provideCardFragment() {
        return new CardFragment();
    }

    @PerFragment
    @Provides
    CardDetailFragment provideCardDetailFragment() {
        return new CardDetailFragment();
    }

    /**
     * Six shoucang providers follow: ShouCangFragment plus five variants, each with a distinct
     * return type and each PerFragment.
     */
    @PerFragment
    @Provides
    ShouCangFragment provideSCItemFragment() {
        return new ShouCangFragment();
    }

    @PerFragment
    @Provides
    ShouCangSpFragment provideSCSpItemFragment() {
        return new ShouCangSpFragment();
    }

    @PerFragment
    @Provides
    ShouCangSjFragment provideSCSjItemFragment() {
        return new ShouCangSjFragment();
    }

    @PerFragment
    @Provides
    ShouCangJyFragment provideSCJyItemFragment() {
        return new ShouCangJyFragment();
    }

    @PerFragment
    @Provides
    ShouCangKcFragment provideSCKcItemFragment() {
        return new ShouCangKcFragment();
    }

    @PerFragment
    @Provides
    ShouCangPyFragment provideSCPyItemFragment() {
        return new ShouCangPyFragment();
    }

    /**
     * MyDdFragment and MyDdItemFragment come from mine.dingdan, and both are constructed fresh
     * with no arguments.
     */
    @PerFragment
    @Provides
    MyDdFragment provideMyDdFragment() {
        return new MyDdFragment();
    }


    @PerFragment
    @Provides
    MyDdItemFragment provideMyDdItemFragment() {
        return new MyDdItemFragment();
    }


    /**
     * Six login package providers follow: LoginFragment, LoginDXFragment, RegisterFragment,
     * FindMsgFragment, PassSetFragment and LoginWanShanFragment, all PerFragment.
     */
    @PerFragment
    @Provides
    LoginFragment provideLoginFragment() {
        return new LoginFragment();
    }

    @PerFragment
    @Provides
    LoginDXFragment provideLoginDXFragment() {
        return new LoginDXFragment();
    }

    @PerFragment
    @Provides
    RegisterFragment provideRegisterFragment() {
        return new RegisterFragment();
    }

    @PerFragment
    @Provides
    FindMsgFragment provideFindMsgFragment() {
        return new FindMsgFragment();
    }


    @PerFragment
    @Provides
    PassSetFragment providePassSetFragment() {
        return new PassSetFragment();
    }


    @PerFragment
    @Provides
    LoginWanShanFragment provideLoginWSFragment() {
        return new LoginWanShanFragment();
    }


    /**
     * Four pyclass providers follow, each returning its own fragment type under PerFragment.
     */
    @PerFragment
    @Provides
    PyClassFragment providePyClassFragment() {
        return new PyClassFragment();
    }


    @PerFragment
    @Provides
    PyTypeClassFragment providePyTypeClassFragment() {
        return new PyTypeClassFragment();
    }


    @PerFragment
    @Provides
    PyDetailFragment providePyDetailFragment() {
        return new PyDetailFragment();
    }


    @PerFragment
    @Provides
    PyTeacherFragment providePyTeacherFragment() {
        return new PyTeacherFragment();
    }


    /**
     * These are the last two providers. To add a new fragment type, write another method like
     * these and choose the scope annotation that matches the component that will request it.
     */
    @PerFragment
    @Provides
    PdfDetailFragment providePdfDetailFragment() {
        return new PdfDetailFragment();
    }


    @PerFragment
    @Provides
    PdfListFragment providePdfListFragment() {
        return new PdfListFragment();
    }


}
