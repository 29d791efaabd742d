/*
 * Supplies the app's fragments with their dependencies through Dagger. A Builder collects a
 * PageModule and an ApiComponent, the private constructor passes it to initialize, and initialize
 * builds a fixed graph of Provider and MembersInjector objects once. Each inject overload then
 * writes values into the given fragment, either through one of those injectors or through a
 * do-nothing injector. API objects are fetched from the ApiComponent on each request, presenters
 * come from factories that this component does not cache, and page fragments from PageModule are
 * cached for the life of one component. No method reassigns the fields after initialize.
 */
package com.telnerel.peiyou.di.component;

import com.telnerel.peiyou.di.module.FragmentModule;
import com.telnerel.peiyou.di.module.PageModule;
import com.telnerel.peiyou.di.module.PageModule_ProvidHomeAllFragmentFactory;
import com.telnerel.peiyou.di.module.PageModule_ProvidKcFragmentFactory;
import com.telnerel.peiyou.di.module.PageModule_ProvidLiveFragmentFactory;
import com.telnerel.peiyou.di.module.PageModule_ProvideCollectFragmentFactory;
import com.telnerel.peiyou.di.module.PageModule_ProvideLearnFragmentFactory;
import com.telnerel.peiyou.di.module.PageModule_ProvideMineFragmentFactory;
import com.telnerel.peiyou.di.module.PageModule_ProvideStockFragmentFactory;
import com.telnerel.peiyou.di.module.PageModule_ProvideWrongFragmentFactory;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment_MembersInjector;
import com.telnerel.peiyou.ui.cladetail.ClassDetailPresenter;
import com.telnerel.peiyou.ui.cladetail.ClassDetailPresenter_Factory;
import com.telnerel.peiyou.ui.cladetail.ClassDetailPresenter_MembersInjector;
import com.telnerel.peiyou.ui.cladetail.ClassImgFragment;
import com.telnerel.peiyou.ui.common.CommonClassFragment;
import com.telnerel.peiyou.ui.common.CommonLiZhiFragment;
import com.telnerel.peiyou.ui.grow.GrowShareFragment;
import com.telnerel.peiyou.ui.home.ClassJXFragment;
import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.home.HomeAllFragment_MembersInjector;
import com.telnerel.peiyou.ui.home.HomeAllPresenter;
import com.telnerel.peiyou.ui.home.HomeAllPresenter_Factory;
import com.telnerel.peiyou.ui.home.HomeAllPresenter_MembersInjector;
import com.telnerel.peiyou.ui.home.LoadMoreFragment;
import com.telnerel.peiyou.ui.kc.KcFragment;
import com.telnerel.peiyou.ui.learn.LearnFragment;
import com.telnerel.peiyou.ui.live.LiveFragment;
import com.telnerel.peiyou.ui.lizhi.LiZhiFragment;
import com.telnerel.peiyou.ui.lizhi.LiZhiFragment_MembersInjector;
import com.telnerel.peiyou.ui.lizhi.LiZhiPresenter;
import com.telnerel.peiyou.ui.lizhi.LiZhiPresenter_Factory;
import com.telnerel.peiyou.ui.lizhi.LiZhiPresenter_MembersInjector;
import com.telnerel.peiyou.ui.login.FindMsgFragment;
import com.telnerel.peiyou.ui.login.LoginDXFragment;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.login.LoginWanShanFragment;
import com.telnerel.peiyou.ui.login.PassSetFragment;
import com.telnerel.peiyou.ui.login.RegisterFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.main.MainFragment_MembersInjector;
import com.telnerel.peiyou.ui.main.MainPresenter;
import com.telnerel.peiyou.ui.main.MainPresenter_Factory;
import com.telnerel.peiyou.ui.mine.MineFragment;
import com.telnerel.peiyou.ui.mine.card.CardBindFragment;
import com.telnerel.peiyou.ui.mine.card.CardFragment;
import com.telnerel.peiyou.ui.mine.card.CardFragment_MembersInjector;
import com.telnerel.peiyou.ui.mine.card.CardTypePresenter;
import com.telnerel.peiyou.ui.mine.card.CardTypePresenter_Factory;
import com.telnerel.peiyou.ui.mine.card.CardTypePresenter_MembersInjector;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdItemFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardListFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardListFragment_MembersInjector;
import com.telnerel.peiyou.ui.mine.kecheng.CardListPresenter;
import com.telnerel.peiyou.ui.mine.kecheng.CardListPresenter_Factory;
import com.telnerel.peiyou.ui.mine.kecheng.CardListPresenter_MembersInjector;
import com.telnerel.peiyou.ui.mine.setting.LianXiFragment;
import com.telnerel.peiyou.ui.mine.setting.PassChangeFragment;
import com.telnerel.peiyou.ui.mine.setting.SettingFragment;
import com.telnerel.peiyou.ui.mine.setting.ShiPinFragment;
import com.telnerel.peiyou.ui.mine.setting.TuiSongFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangJyFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangJyFragment_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangJyPresenter;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangJyPresenter_Factory;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangJyPresenter_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangKcFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangKcFragment_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangKcPresenter;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangKcPresenter_Factory;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangKcPresenter_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangPyFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangPyFragment_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangPyPresenter;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangPyPresenter_Factory;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangPyPresenter_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSjFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSjFragment_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSjPresenter;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSjPresenter_Factory;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSjPresenter_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSpFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSpFragment_MembersInjector;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSpPresenter;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSpPresenter_Factory;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSpPresenter_MembersInjector;
import com.telnerel.peiyou.ui.mine.userinfo.InfoBjFragment;
import com.telnerel.peiyou.ui.mine.userinfo.UserInfoFragment;
import com.telnerel.peiyou.ui.mine.userinfo.UserWanShanFragment;
import com.telnerel.peiyou.ui.mine.xqtj.XqtjFragment;
import com.telnerel.peiyou.ui.pay.BaoMingFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.pdf.PdfDetailFragment;
import com.telnerel.peiyou.ui.pdf.PdfFragment;
import com.telnerel.peiyou.ui.pdf.PdfListFragment;
import com.telnerel.peiyou.ui.pdf.PdfListFragment_MembersInjector;
import com.telnerel.peiyou.ui.pdf.PdfListPresenter;
import com.telnerel.peiyou.ui.pdf.PdfListPresenter_Factory;
import com.telnerel.peiyou.ui.pdf.PdfListPresenter_MembersInjector;
import com.telnerel.peiyou.ui.pyclass.PyClassFragment;
import com.telnerel.peiyou.ui.pyclass.PyClassFragment_MembersInjector;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment_MembersInjector;
import com.telnerel.peiyou.ui.pyclass.PyDetailPresenter;
import com.telnerel.peiyou.ui.pyclass.PyDetailPresenter_Factory;
import com.telnerel.peiyou.ui.pyclass.PyItemPresenter;
import com.telnerel.peiyou.ui.pyclass.PyItemPresenter_Factory;
import com.telnerel.peiyou.ui.pyclass.PyTeacherFragment;
import com.telnerel.peiyou.ui.pyclass.PyTeacherFragment_MembersInjector;
import com.telnerel.peiyou.ui.pyclass.PyTeacherPresenter;
import com.telnerel.peiyou.ui.pyclass.PyTeacherPresenter_Factory;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment_MembersInjector;
import com.telnerel.peiyou.ui.questionbank.CollectQueFragment;
import com.telnerel.peiyou.ui.questionbank.QueCardFragment;
import com.telnerel.peiyou.ui.questionbank.QueResultFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjItemFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment_MembersInjector;
import com.telnerel.peiyou.ui.questionbank.QuestCurrFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxListFragment;
import com.telnerel.peiyou.ui.questionbank.StockFragment;
import com.telnerel.peiyou.ui.questionbank.WrongQueFragment;
import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqBjFmFragment;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.BxqMbFragment;
import com.telnerel.peiyou.ui.smoment.BxqSqFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyJdFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyJdItemFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyPyFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyTjFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyTjItemFragment;
import com.telnerel.peiyou.ui.smoment.CreateBjFragment;
import com.telnerel.peiyou.ui.smoment.MailFragment;
import com.telnerel.peiyou.ui.smoment.SMomBjFragment;
import com.telnerel.peiyou.ui.smoment.SMomFbFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;
import com.telnerel.peiyou.ui.smoment.StudentFragment;
import com.telnerel.peiyou.ui.smoment.TeacherSubFragment;
import com.telnerel.peiyou.ui.smoment.sjjy.SjJyListFragment;
import com.telnerel.peiyou.ui.smoment.sjjy.SjJyListFragment_MembersInjector;
import com.telnerel.peiyou.ui.sousuo.SousuoFragment;
import com.telnerel.peiyou.ui.sygh.SyghFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment_MembersInjector;
import com.telnerel.peiyou.ui.tcdetail.TcDetailPresenter;
import com.telnerel.peiyou.ui.tcdetail.TcDetailPresenter_Factory;
import com.telnerel.peiyou.ui.tcdetail.TcDetailPresenter_MembersInjector;
import com.telnerel.peiyou.ui.tcdetail.TcJYFragment;
import com.telnerel.peiyou.ui.tcdetail.TcJYFragment_MembersInjector;
import com.telnerel.peiyou.ui.tcdetail.TcJyPresenter;
import com.telnerel.peiyou.ui.tcdetail.TcJyPresenter_Factory;
import com.telnerel.peiyou.ui.tcdetail.TcJyPresenter_MembersInjector;
import com.telnerel.peiyou.ui.tcdetail.TcMuluFragment;
import com.telnerel.peiyou.ui.tcdetail.TcMuluFragment_MembersInjector;
import com.telnerel.peiyou.ui.tcdetail.TcMuluPresenter;
import com.telnerel.peiyou.ui.tcdetail.TcMuluPresenter_Factory;
import com.telnerel.peiyou.ui.tcdetail.TcMuluPresenter_MembersInjector;
import com.telnerel.peiyou.ui.xinlifm.XinComListFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDeImgFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDeTextFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment_MembersInjector;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMPresenter;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMPresenter_Factory;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMPresenter_MembersInjector;
import com.telnerel.peiyou.ui.xinlifm.XinLiIMytemFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiIMytemFragment_MembersInjector;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemFragment_MembersInjector;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemPresenter;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemPresenter_Factory;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemPresenter_MembersInjector;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjFragment_MembersInjector;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjPresenter;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjPresenter_Factory;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjPresenter_MembersInjector;
import com.telnerel.peiyou.ui.xueqing.XQDetailFragment;
import com.telnerel.peiyou.ui.xueqing.XQListFragment;
import com.telnerel.peiyou.ui.xueqing.XQResultFragment;
import com.telnerel.peiyou.ui.xueqing.XueQingLsFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYDetailFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYFinishFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYItemFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYListFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYStartFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Built only through builder(), because the constructor is private. Each instance owns its own
 * DoubleCheck-wrapped page providers, so two components built from the same modules hand out
 * different page fragments. Fragment types that need nothing still get an inject overload, which
 * lets callers inject every fragment the same way without checking which ones have fields.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Adapter over ApiComponent.mainApis(). It asks the ApiComponent again on every get. It is
   * shared by the presenter injectors for HomeAll, TcDetail, TcJy, TcMulu, ClassDetail, LiZhi,
   * XinLiFM, XinLiItem and XinLiTj, so changing what the ApiComponent returns affects all of them
   * at once.
   */
  private Provider<MainApis> mainApisProvider;

  /**
   * Adapter over ApiComponent.authorApis(), fetched on each get. It feeds the PdfList, CardList
   * and CardType presenter injectors and the five ShouCang presenter injectors.
   */
  private Provider<AuthorApis> authorApisProvider;

  /**
   * MainPresenter factory built with a no-op members injector, so no fields are set on the
   * presenter after it is constructed.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Injects MainFragment from six providers: its presenter plus the five cached page fragments for
   * home, Kc, live, learn and mine.
   */
  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  /**
   * Sets the MainApis field or fields of each HomeAllPresenter. It is handed to the factory below,
   * which applies it to the presenters it builds.
   */
  private MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector;

  /**
   * Wraps the constructor of HomeAllPresenter together with the field injector above. It is not
   * wrapped in DoubleCheck, so this component adds no caching for it.
   */
  private Provider<HomeAllPresenter> homeAllPresenterProvider;

  private MembersInjector<HomeAllFragment> homeAllFragmentMembersInjector;

  /**
   * Cached through DoubleCheck. The first get calls PageModule to build the HomeAllFragment, and
   * every later get on this component returns that same object. For example, injecting two
   * MainFragments hands both the same HomeAllFragment.
   */
  private Provider<HomeAllFragment> providHomeAllFragmentProvider;

  private Provider<KcFragment> providKcFragmentProvider;

  private Provider<LiveFragment> providLiveFragmentProvider;

  private Provider<LearnFragment> provideLearnFragmentProvider;

  private Provider<MineFragment> provideMineFragmentProvider;

  /**
   * Applies AuthorApis to each PdfListPresenter built by pdfListPresenterProvider.
   */
  private MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector;

  /**
   * One provider serves two fragment injectors, SjJyListFragment and PdfListFragment. A change to
   * how PdfListPresenter is wired therefore reaches both screens.
   */
  private Provider<PdfListPresenter> pdfListPresenterProvider;

  private MembersInjector<SjJyListFragment> sjJyListFragmentMembersInjector;

  /**
   * The stock, wrong and collect page providers below are each cached per component and consumed
   * only by questBankFragmentMembersInjector.
   */
  private Provider<StockFragment> provideStockFragmentProvider;

  private Provider<WrongQueFragment> provideWrongFragmentProvider;

  private Provider<CollectQueFragment> provideCollectFragmentProvider;

  /**
   * Fills QuestBankFragment with the three cached question-bank pages. No presenter is injected
   * here.
   */
  private MembersInjector<QuestBankFragment> questBankFragmentMembersInjector;

  private MembersInjector<TcDetailPresenter> tcDetailPresenterMembersInjector;

  private Provider<TcDetailPresenter> tcDetailPresenterProvider;

  private MembersInjector<TcDetailFragment> tcDetailFragmentMembersInjector;

  private MembersInjector<TcJyPresenter> tcJyPresenterMembersInjector;

  private Provider<TcJyPresenter> tcJyPresenterProvider;

  private MembersInjector<TcJYFragment> tcJYFragmentMembersInjector;

  private MembersInjector<TcMuluPresenter> tcMuluPresenterMembersInjector;

  private Provider<TcMuluPresenter> tcMuluPresenterProvider;

  private MembersInjector<TcMuluFragment> tcMuluFragmentMembersInjector;

  private MembersInjector<ClassDetailPresenter> classDetailPresenterMembersInjector;

  private Provider<ClassDetailPresenter> classDetailPresenterProvider;

  private MembersInjector<ClassDetailFragment> classDetailFragmentMembersInjector;

  private MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector;

  private Provider<LiZhiPresenter> liZhiPresenterProvider;

  private MembersInjector<LiZhiFragment> liZhiFragmentMembersInjector;

  private MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector;

  private Provider<XinLiFMPresenter> xinLiFMPresenterProvider;

  private MembersInjector<XinLiFMFragment> xinLiFMFragmentMembersInjector;

  private MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector;

  /**
   * Shared by the XinLiItemFragment and XinLiIMytemFragment injectors. Each of them asks this
   * provider separately, and it has no DoubleCheck caching.
   */
  private Provider<XinLiItemPresenter> xinLiItemPresenterProvider;

  private MembersInjector<XinLiItemFragment> xinLiItemFragmentMembersInjector;

  /**
   * Reuses xinLiItemPresenterProvider rather than a presenter type of its own.
   */
  private MembersInjector<XinLiIMytemFragment> xinLiIMytemFragmentMembersInjector;

  private MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector;

  private Provider<XinLiTjPresenter> xinLiTjPresenterProvider;

  private MembersInjector<XinLiTjFragment> xinLiTjFragmentMembersInjector;

  private MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector;

  private Provider<ShouCangSpPresenter> shouCangSpPresenterProvider;

  private MembersInjector<ShouCangSpFragment> shouCangSpFragmentMembersInjector;

  private MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector;

  private Provider<ShouCangKcPresenter> shouCangKcPresenterProvider;

  private MembersInjector<ShouCangKcFragment> shouCangKcFragmentMembersInjector;

  private MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector;

  private Provider<ShouCangPyPresenter> shouCangPyPresenterProvider;

  private MembersInjector<ShouCangPyFragment> shouCangPyFragmentMembersInjector;

  private MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector;

  private Provider<ShouCangSjPresenter> shouCangSjPresenterProvider;

  private MembersInjector<ShouCangSjFragment> shouCangSjFragmentMembersInjector;

  private MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector;

  private Provider<ShouCangJyPresenter> shouCangJyPresenterProvider;

  private MembersInjector<ShouCangJyFragment> shouCangJyFragmentMembersInjector;

  private MembersInjector<CardListPresenter> cardListPresenterMembersInjector;

  private Provider<CardListPresenter> cardListPresenterProvider;

  private MembersInjector<CardListFragment> cardListFragmentMembersInjector;

  private MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector;

  private Provider<CardTypePresenter> cardTypePresenterProvider;

  private MembersInjector<CardFragment> cardFragmentMembersInjector;

  /**
   * Factory with a no-op members injector, shared by PyClassFragment and PyTypeClassFragment.
   */
  private Provider<PyItemPresenter> pyItemPresenterProvider;

  private MembersInjector<PyClassFragment> pyClassFragmentMembersInjector;

  private MembersInjector<PyTypeClassFragment> pyTypeClassFragmentMembersInjector;

  /**
   * PyDetailPresenter gets no field injection; only its constructor runs through the factory.
   */
  private Provider<PyDetailPresenter> pyDetailPresenterProvider;

  private MembersInjector<PyDetailFragment> pyDetailFragmentMembersInjector;

  /**
   * PyTeacherPresenter, like PyDetailPresenter, is built by a factory with a no-op members
   * injector.
   */
  private Provider<PyTeacherPresenter> pyTeacherPresenterProvider;

  private MembersInjector<PyTeacherFragment> pyTeacherFragmentMembersInjector;

  /**
   * Assigned last in initialize, after pdfListPresenterProvider has existed since the SjJyList
   * wiring.
   */
  private MembersInjector<PdfListFragment> pdfListFragmentMembersInjector;

  /**
   * Wiring runs once, here. The Builder's build method has already defaulted pageModule and
   * checked that apiComponent is present, so initialize can read both fields without null checks.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with both fields unset. build then supplies a default PageModule, but
   * it still requires an ApiComponent to be set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout this method. Each create call captures the current value of the
   * fields it is given, so a provider must be assigned before any injector or factory that takes
   * it. If a later assignment were moved above its inputs, a null would be captured, and the
   * failure would appear only when a fragment is injected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Has no inputs from the builder, so it can be created first. It is then passed into
    // mainFragmentMembersInjector.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp());

    // All page providers read builder.pageModule. Build guarantees that field is non-null, either
    // the caller's module or a new PageModule.
    this.providHomeAllFragmentProvider =
        DoubleCheck.provider(
            PageModule_ProvidHomeAllFragmentFactory.create(builder.pageModule));

    // The Kc, live, learn and mine page providers repeat the HomeAll pattern: one PageModule
    // factory, cached per component by DoubleCheck.
    this.providKcFragmentProvider =
        DoubleCheck.provider(PageModule_ProvidKcFragmentFactory.create(builder.pageModule));

    this.providLiveFragmentProvider =
        DoubleCheck.provider(PageModule_ProvidLiveFragmentFactory.create(builder.pageModule));

    this.provideLearnFragmentProvider =
        DoubleCheck.provider(
            PageModule_ProvideLearnFragmentFactory.create(builder.pageModule));

    this.provideMineFragmentProvider =
        DoubleCheck.provider(
            PageModule_ProvideMineFragmentFactory.create(builder.pageModule));

    // Assigned only after all six inputs above exist. Moving it earlier would capture null
    // providers.
    this.mainFragmentMembersInjector =
        MainFragment_MembersInjector.create(
            mainPresenterProvider,
            providHomeAllFragmentProvider,
            providKcFragmentProvider,
            providLiveFragmentProvider,
            provideLearnFragmentProvider,
            provideMineFragmentProvider);

    // Wraps the ApiComponent from the builder. Nothing is fetched yet; the ApiComponent is asked
    // only when a presenter injector calls get.
    this.mainApisProvider = new com_telnerel_peiyou_di_component_ApiComponent_mainApis(builder.apiComponent);

    // Needs mainApisProvider, which is why the assignment above comes first. The same
    // mainApisProvider instance is reused for the other eight MainApis-based presenter injectors
    // further down.
    this.homeAllPresenterMembersInjector =
        HomeAllPresenter_MembersInjector.create(mainApisProvider);

    // Chain for one screen: API provider, then presenter field injector, then presenter factory,
    // then fragment injector. Every presenter-backed fragment below follows this chain.
    this.homeAllPresenterProvider =
        HomeAllPresenter_Factory.create(homeAllPresenterMembersInjector);

    // Gives HomeAllFragment a presenter from homeAllPresenterProvider. Nothing here caches it, so
    // each call through this injector asks the factory again.
    this.homeAllFragmentMembersInjector =
        HomeAllFragment_MembersInjector.create(homeAllPresenterProvider);

    // Must precede the PdfList, ShouCang and Card presenter injectors, which all capture this
    // provider.
    this.authorApisProvider = new com_telnerel_peiyou_di_component_ApiComponent_authorApis(builder.apiComponent);

    this.pdfListPresenterMembersInjector =
        PdfListPresenter_MembersInjector.create(authorApisProvider);

    this.pdfListPresenterProvider =
        PdfListPresenter_Factory.create(pdfListPresenterMembersInjector);

    // SjJyListFragment is injected with a PdfListPresenter, not a presenter of its own type.
    this.sjJyListFragmentMembersInjector =
        SjJyListFragment_MembersInjector.create(pdfListPresenterProvider);

    // The stock, wrong and collect pages are cached per component, so repeated QuestBankFragment
    // injections on one component share the same three page objects.
    this.provideStockFragmentProvider =
        DoubleCheck.provider(
            PageModule_ProvideStockFragmentFactory.create(builder.pageModule));

    this.provideWrongFragmentProvider =
        DoubleCheck.provider(
            PageModule_ProvideWrongFragmentFactory.create(builder.pageModule));

    this.provideCollectFragmentProvider =
        DoubleCheck.provider(
            PageModule_ProvideCollectFragmentFactory.create(builder.pageModule));

    // Created after its three page providers. If any of them were unset, a null would be captured
    // here.
    this.questBankFragmentMembersInjector =
        QuestBankFragment_MembersInjector.create(
            provideStockFragmentProvider,
            provideWrongFragmentProvider,
            provideCollectFragmentProvider);

    // The three teacher-detail chains (TcDetail, TcJy, TcMulu) all start from the same
    // mainApisProvider. They differ only in presenter type.
    this.tcDetailPresenterMembersInjector =
        TcDetailPresenter_MembersInjector.create(mainApisProvider);

    this.tcDetailPresenterProvider =
        TcDetailPresenter_Factory.create(tcDetailPresenterMembersInjector);

    this.tcDetailFragmentMembersInjector =
        TcDetailFragment_MembersInjector.create(tcDetailPresenterProvider);

    this.tcJyPresenterMembersInjector =
        TcJyPresenter_MembersInjector.create(mainApisProvider);

    this.tcJyPresenterProvider = TcJyPresenter_Factory.create(tcJyPresenterMembersInjector);

    this.tcJYFragmentMembersInjector =
        TcJYFragment_MembersInjector.create(tcJyPresenterProvider);

    this.tcMuluPresenterMembersInjector =
        TcMuluPresenter_MembersInjector.create(mainApisProvider);

    this.tcMuluPresenterProvider = TcMuluPresenter_Factory.create(tcMuluPresenterMembersInjector);

    this.tcMuluFragmentMembersInjector =
        TcMuluFragment_MembersInjector.create(tcMuluPresenterProvider);

    // ClassDetail, LiZhi and the XinLi screens follow the same MainApis-based chain as the
    // teacher-detail screens.
    this.classDetailPresenterMembersInjector =
        ClassDetailPresenter_MembersInjector.create(mainApisProvider);

    this.classDetailPresenterProvider =
        ClassDetailPresenter_Factory.create(classDetailPresenterMembersInjector);

    this.classDetailFragmentMembersInjector =
        ClassDetailFragment_MembersInjector.create(classDetailPresenterProvider);

    this.liZhiPresenterMembersInjector =
        LiZhiPresenter_MembersInjector.create(mainApisProvider);

    this.liZhiPresenterProvider = LiZhiPresenter_Factory.create(liZhiPresenterMembersInjector);

    this.liZhiFragmentMembersInjector =
        LiZhiFragment_MembersInjector.create(liZhiPresenterProvider);

    this.xinLiFMPresenterMembersInjector =
        XinLiFMPresenter_MembersInjector.create(mainApisProvider);

    this.xinLiFMPresenterProvider = XinLiFMPresenter_Factory.create(xinLiFMPresenterMembersInjector);

    this.xinLiFMFragmentMembersInjector =
        XinLiFMFragment_MembersInjector.create(xinLiFMPresenterProvider);

    this.xinLiItemPresenterMembersInjector =
        XinLiItemPresenter_MembersInjector.create(mainApisProvider);

    this.xinLiItemPresenterProvider =
        XinLiItemPresenter_Factory.create(xinLiItemPresenterMembersInjector);

    this.xinLiItemFragmentMembersInjector =
        XinLiItemFragment_MembersInjector.create(xinLiItemPresenterProvider);

    // Built from the XinLiItemPresenter provider created just above, so it must stay after that
    // assignment.
    this.xinLiIMytemFragmentMembersInjector =
        XinLiIMytemFragment_MembersInjector.create(xinLiItemPresenterProvider);

    this.xinLiTjPresenterMembersInjector =
        XinLiTjPresenter_MembersInjector.create(mainApisProvider);

    this.xinLiTjPresenterProvider = XinLiTjPresenter_Factory.create(xinLiTjPresenterMembersInjector);

    this.xinLiTjFragmentMembersInjector =
        XinLiTjFragment_MembersInjector.create(xinLiTjPresenterProvider);

    // The five ShouCang chains and the two Card chains draw on authorApisProvider instead of
    // mainApisProvider.
    this.shouCangSpPresenterMembersInjector =
        ShouCangSpPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangSpPresenterProvider =
        ShouCangSpPresenter_Factory.create(shouCangSpPresenterMembersInjector);

    this.shouCangSpFragmentMembersInjector =
        ShouCangSpFragment_MembersInjector.create(shouCangSpPresenterProvider);

    this.shouCangKcPresenterMembersInjector =
        ShouCangKcPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangKcPresenterProvider =
        ShouCangKcPresenter_Factory.create(shouCangKcPresenterMembersInjector);

    this.shouCangKcFragmentMembersInjector =
        ShouCangKcFragment_MembersInjector.create(shouCangKcPresenterProvider);

    this.shouCangPyPresenterMembersInjector =
        ShouCangPyPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangPyPresenterProvider =
        ShouCangPyPresenter_Factory.create(shouCangPyPresenterMembersInjector);

    this.shouCangPyFragmentMembersInjector =
        ShouCangPyFragment_MembersInjector.create(shouCangPyPresenterProvider);

    this.shouCangSjPresenterMembersInjector =
        ShouCangSjPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangSjPresenterProvider =
        ShouCangSjPresenter_Factory.create(shouCangSjPresenterMembersInjector);

    this.shouCangSjFragmentMembersInjector =
        ShouCangSjFragment_MembersInjector.create(shouCangSjPresenterProvider);

    this.shouCangJyPresenterMembersInjector =
        ShouCangJyPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangJyPresenterProvider =
        ShouCangJyPresenter_Factory.create(shouCangJyPresenterMembersInjector);

    this.shouCangJyFragmentMembersInjector =
        ShouCangJyFragment_MembersInjector.create(shouCangJyPresenterProvider);

    this.cardListPresenterMembersInjector =
        CardListPresenter_MembersInjector.create(authorApisProvider);

    this.cardListPresenterProvider = CardListPresenter_Factory.create(cardListPresenterMembersInjector);

    this.cardListFragmentMembersInjector =
        CardListFragment_MembersInjector.create(cardListPresenterProvider);

    this.cardTypePresenterMembersInjector =
        CardTypePresenter_MembersInjector.create(authorApisProvider);

    this.cardTypePresenterProvider = CardTypePresenter_Factory.create(cardTypePresenterMembersInjector);

    this.cardFragmentMembersInjector =
        CardFragment_MembersInjector.create(cardTypePresenterProvider);

    // The Py presenters are created with no-op members injectors. Unlike the other presenters,
    // they receive no API objects from this component.
    this.pyItemPresenterProvider =
        PyItemPresenter_Factory.create(MembersInjectors.<PyItemPresenter>noOp());

    this.pyClassFragmentMembersInjector =
        PyClassFragment_MembersInjector.create(pyItemPresenterProvider);

    // Takes the same provider instance as PyClassFragment, so both fragment types get
    // PyItemPresenter objects from one factory.
    this.pyTypeClassFragmentMembersInjector =
        PyTypeClassFragment_MembersInjector.create(pyItemPresenterProvider);

    this.pyDetailPresenterProvider =
        PyDetailPresenter_Factory.create(MembersInjectors.<PyDetailPresenter>noOp());

    this.pyDetailFragmentMembersInjector =
        PyDetailFragment_MembersInjector.create(pyDetailPresenterProvider);

    this.pyTeacherPresenterProvider =
        PyTeacherPresenter_Factory.create(MembersInjectors.<PyTeacherPresenter>noOp());

    this.pyTeacherFragmentMembersInjector =
        PyTeacherFragment_MembersInjector.create(pyTeacherPresenterProvider);

    // Depends on pdfListPresenterProvider, which was created well before. It is the last
    // assignment because nothing else reads it.
    this.pdfListFragmentMembersInjector =
        PdfListFragment_MembersInjector.create(pdfListPresenterProvider);

  }

  /**
   * Delegates to the injector built in initialize. The fragment gets its presenter and the five
   * cached page fragments. Repeated calls on one component pass the same page objects each time.
   */
  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  /**
   * Asks homeAllPresenterProvider while injecting, which in turn asks the ApiComponent for
   * MainApis. A null from mainApis() fails here with a NullPointerException.
   */
  @Override
  public void inject(HomeAllFragment homeAllFragment) {
    homeAllFragmentMembersInjector.injectMembers(homeAllFragment);
  }

  /**
   * The no-op injector writes nothing, so the KcFragment keeps whatever state it already had. The
   * Kc instance cached for MainFragment is not touched by this call either.
   */
  @Override
  public void inject(KcFragment kcFragment) {
    MembersInjectors.<KcFragment>noOp().injectMembers(kcFragment);
  }

  @Override
  public void inject(LiveFragment liveFragment) {
    MembersInjectors.<LiveFragment>noOp().injectMembers(liveFragment);
  }

  @Override
  public void inject(LearnFragment learnFragment) {
    MembersInjectors.<LearnFragment>noOp().injectMembers(learnFragment);
  }

  @Override
  public void inject(GrowShareFragment growShareFragment) {
    MembersInjectors.<GrowShareFragment>noOp().injectMembers(growShareFragment);
  }

  @Override
  public void inject(XQDetailFragment xqDetailFragment) {
    MembersInjectors.<XQDetailFragment>noOp().injectMembers(xqDetailFragment);
  }

  @Override
  public void inject(XQListFragment xqListFragment) {
    MembersInjectors.<XQListFragment>noOp().injectMembers(xqListFragment);
  }

  @Override
  public void inject(XQResultFragment xqResultFragment) {
    MembersInjectors.<XQResultFragment>noOp().injectMembers(xqResultFragment);
  }

  @Override
  public void inject(XueQingLsFragment xueQingLsFragment) {
    MembersInjectors.<XueQingLsFragment>noOp().injectMembers(xueQingLsFragment);
  }

  @Override
  public void inject(LoadMoreFragment loadMoreFragment) {
    MembersInjectors.<LoadMoreFragment>noOp().injectMembers(loadMoreFragment);
  }

  @Override
  public void inject(SMomHomeFragment sMomHomeFragment) {
    MembersInjectors.<SMomHomeFragment>noOp().injectMembers(sMomHomeFragment);
  }

  @Override
  public void inject(SMomBjFragment sMomBjFragment) {
    MembersInjectors.<SMomBjFragment>noOp().injectMembers(sMomBjFragment);
  }

  @Override
  public void inject(SMomFbFragment sMomFbFragment) {
    MembersInjectors.<SMomFbFragment>noOp().injectMembers(sMomFbFragment);
  }

  @Override
  public void inject(TeacherSubFragment teacherSubFragment) {
    MembersInjectors.<TeacherSubFragment>noOp().injectMembers(teacherSubFragment);
  }

  @Override
  public void inject(CreateBjFragment createBjFragment) {
    MembersInjectors.<CreateBjFragment>noOp().injectMembers(createBjFragment);
  }

  @Override
  public void inject(MailFragment mailFragment) {
    MembersInjectors.<MailFragment>noOp().injectMembers(mailFragment);
  }

  @Override
  public void inject(StudentFragment studentFragment) {
    MembersInjectors.<StudentFragment>noOp().injectMembers(studentFragment);
  }

  @Override
  public void inject(BxqBjFmFragment bxqBjFmFragment) {
    MembersInjectors.<BxqBjFmFragment>noOp().injectMembers(bxqBjFmFragment);
  }

  @Override
  public void inject(BxqSqFragment bxqSqFragment) {
    MembersInjectors.<BxqSqFragment>noOp().injectMembers(bxqSqFragment);
  }

  @Override
  public void inject(BxqMbFragment bxqMbFragment) {
    MembersInjectors.<BxqMbFragment>noOp().injectMembers(bxqMbFragment);
  }

  @Override
  public void inject(BxqFbFragment bxqFbFragment) {
    MembersInjectors.<BxqFbFragment>noOp().injectMembers(bxqFbFragment);
  }

  @Override
  public void inject(BxqBjDetailFragment bxqBjDetailFragment) {
    MembersInjectors.<BxqBjDetailFragment>noOp().injectMembers(bxqBjDetailFragment);
  }

  @Override
  public void inject(BxqZyTjFragment bxqZyTjFragment) {
    MembersInjectors.<BxqZyTjFragment>noOp().injectMembers(bxqZyTjFragment);
  }

  @Override
  public void inject(BxqZyTjItemFragment bxqZyTjItemFragment) {
    MembersInjectors.<BxqZyTjItemFragment>noOp().injectMembers(bxqZyTjItemFragment);
  }

  @Override
  public void inject(BxqZyPyFragment bxqZyPyFragment) {
    MembersInjectors.<BxqZyPyFragment>noOp().injectMembers(bxqZyPyFragment);
  }

  @Override
  public void inject(BxqFbDetailFragment bxqFbDetailFragment) {
    MembersInjectors.<BxqFbDetailFragment>noOp().injectMembers(bxqFbDetailFragment);
  }

  @Override
  public void inject(BxqZyJdFragment bxqZyJdFragment) {
    MembersInjectors.<BxqZyJdFragment>noOp().injectMembers(bxqZyJdFragment);
  }

  @Override
  public void inject(BxqZyJdItemFragment bxqZyJdItemFragment) {
    MembersInjectors.<BxqZyJdItemFragment>noOp().injectMembers(bxqZyJdItemFragment);
  }

  /**
   * Injects a PdfListPresenter, which pulls AuthorApis from the ApiComponent as part of the call.
   */
  @Override
  public void inject(SjJyListFragment sjJyListFragment) {
    sjJyListFragmentMembersInjector.injectMembers(sjJyListFragment);
  }

  /**
   * Supplies the cached stock, wrong and collect page fragments. No ApiComponent call happens on
   * this path.
   */
  @Override
  public void inject(QuestBankFragment questBankFragment) {
    questBankFragmentMembersInjector.injectMembers(questBankFragment);
  }

  @Override
  public void inject(QuestDetailFragment questDetailFragment) {
    MembersInjectors.<QuestDetailFragment>noOp().injectMembers(questDetailFragment);
  }

  @Override
  public void inject(StockFragment stockFragment) {
    // Sets no fields. That includes the StockFragment cached for QuestBankFragment, if the caller
    // passes that instance.
    MembersInjectors.<StockFragment>noOp().injectMembers(stockFragment);
  }

  @Override
  public void inject(WrongQueFragment wrongQueFragment) {
    MembersInjectors.<WrongQueFragment>noOp().injectMembers(wrongQueFragment);
  }

  @Override
  public void inject(CollectQueFragment collectQueFragment) {
    MembersInjectors.<CollectQueFragment>noOp().injectMembers(collectQueFragment);
  }

  @Override
  public void inject(QueTjFragment queTjFragment) {
    MembersInjectors.<QueTjFragment>noOp().injectMembers(queTjFragment);
  }

  @Override
  public void inject(QueTjItemFragment queTjItemFragment) {
    MembersInjectors.<QueTjItemFragment>noOp().injectMembers(queTjItemFragment);
  }

  @Override
  public void inject(QueResultFragment queResultFragment) {
    MembersInjectors.<QueResultFragment>noOp().injectMembers(queResultFragment);
  }

  @Override
  public void inject(QueCardFragment queCardFragment) {
    MembersInjectors.<QueCardFragment>noOp().injectMembers(queCardFragment);
  }

  @Override
  public void inject(QuestJxFragment questJxFragment) {
    MembersInjectors.<QuestJxFragment>noOp().injectMembers(questJxFragment);
  }

  @Override
  public void inject(QuestJxListFragment questJxListFragment) {
    MembersInjectors.<QuestJxListFragment>noOp().injectMembers(questJxListFragment);
  }

  @Override
  public void inject(QuestCurrFragment questCurrFragment) {
    MembersInjectors.<QuestCurrFragment>noOp().injectMembers(questCurrFragment);
  }

  @Override
  public void inject(XLYStartFragment xlyStartFragment) {
    MembersInjectors.<XLYStartFragment>noOp().injectMembers(xlyStartFragment);
  }

  @Override
  public void inject(XLYListFragment xlyListFragment) {
    MembersInjectors.<XLYListFragment>noOp().injectMembers(xlyListFragment);
  }

  @Override
  public void inject(XLYDetailFragment xlyDetailFragment) {
    MembersInjectors.<XLYDetailFragment>noOp().injectMembers(xlyDetailFragment);
  }

  @Override
  public void inject(XLYItemFragment xlyItemFragment) {
    MembersInjectors.<XLYItemFragment>noOp().injectMembers(xlyItemFragment);
  }

  @Override
  public void inject(XLYFinishFragment xlyFinishFragment) {
    MembersInjectors.<XLYFinishFragment>noOp().injectMembers(xlyFinishFragment);
  }

  @Override
  public void inject(PdfFragment pdfFragment) {
    MembersInjectors.<PdfFragment>noOp().injectMembers(pdfFragment);
  }

  /**
   * The three teacher-detail overloads each reach mainApisProvider through their own presenter
   * chain. Each call asks the ApiComponent once per presenter built.
   */
  @Override
  public void inject(TcDetailFragment tcDetailFragment) {
    tcDetailFragmentMembersInjector.injectMembers(tcDetailFragment);
  }

  @Override
  public void inject(TcJYFragment tcJYFragment) {
    tcJYFragmentMembersInjector.injectMembers(tcJYFragment);
  }

  @Override
  public void inject(TcMuluFragment tcMuluFragment) {
    tcMuluFragmentMembersInjector.injectMembers(tcMuluFragment);
  }

  @Override
  public void inject(BaoMingFragment baoMingFragment) {
    MembersInjectors.<BaoMingFragment>noOp().injectMembers(baoMingFragment);
  }

  @Override
  public void inject(SousuoFragment sousuoFragment) {
    MembersInjectors.<SousuoFragment>noOp().injectMembers(sousuoFragment);
  }

  @Override
  public void inject(ClassJXFragment classJXFragment) {
    MembersInjectors.<ClassJXFragment>noOp().injectMembers(classJXFragment);
  }

  /**
   * Uses the ClassDetail chain, which draws on MainApis, not AuthorApis.
   */
  @Override
  public void inject(ClassDetailFragment classDetailFragment) {
    classDetailFragmentMembersInjector.injectMembers(classDetailFragment);
  }

  @Override
  public void inject(ClassImgFragment classImgFragment) {
    MembersInjectors.<ClassImgFragment>noOp().injectMembers(classImgFragment);
  }

  @Override
  public void inject(CommonClassFragment commonClassFragment) {
    MembersInjectors.<CommonClassFragment>noOp().injectMembers(commonClassFragment);
  }

  @Override
  public void inject(CommonLiZhiFragment commonLiZhiFragment) {
    MembersInjectors.<CommonLiZhiFragment>noOp().injectMembers(commonLiZhiFragment);
  }

  /**
   * Gives LiZhiFragment a LiZhiPresenter whose API fields come from mainApisProvider.
   */
  @Override
  public void inject(LiZhiFragment liZhiFragment) {
    liZhiFragmentMembersInjector.injectMembers(liZhiFragment);
  }

  @Override
  public void inject(XinLiFMFragment xinLiFMFragment) {
    xinLiFMFragmentMembersInjector.injectMembers(xinLiFMFragment);
  }

  @Override
  public void inject(XinComListFragment xinComListFragment) {
    MembersInjectors.<XinComListFragment>noOp().injectMembers(xinComListFragment);
  }

  @Override
  public void inject(XinLiItemFragment xinLiItemFragment) {
    xinLiItemFragmentMembersInjector.injectMembers(xinLiItemFragment);
  }

  /**
   * Goes through the XinLiItemPresenter chain shared with XinLiItemFragment, so both fragments
   * receive the same presenter type wired the same way.
   */
  @Override
  public void inject(XinLiIMytemFragment xinLiIMytemFragment) {
    xinLiIMytemFragmentMembersInjector.injectMembers(xinLiIMytemFragment);
  }

  @Override
  public void inject(XinLiTjFragment xinLiTjFragment) {
    xinLiTjFragmentMembersInjector.injectMembers(xinLiTjFragment);
  }

  @Override
  public void inject(XinLiDeImgFragment xinLiDeImgFragment) {
    MembersInjectors.<XinLiDeImgFragment>noOp().injectMembers(xinLiDeImgFragment);
  }

  @Override
  public void inject(XinLiDeTextFragment xinLiDeTextFragment) {
    MembersInjectors.<XinLiDeTextFragment>noOp().injectMembers(xinLiDeTextFragment);
  }

  /**
   * Sets no fields. The MineFragment cached for MainFragment is left as PageModule built it.
   */
  @Override
  public void inject(MineFragment mineFragment) {
    MembersInjectors.<MineFragment>noOp().injectMembers(mineFragment);
  }

  @Override
  public void inject(PayFragment payFragment) {
    MembersInjectors.<PayFragment>noOp().injectMembers(payFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    MembersInjectors.<SettingFragment>noOp().injectMembers(settingFragment);
  }

  @Override
  public void inject(ShiPinFragment shiPinFragment) {
    MembersInjectors.<ShiPinFragment>noOp().injectMembers(shiPinFragment);
  }

  @Override
  public void inject(TuiSongFragment tuiSongFragment) {
    MembersInjectors.<TuiSongFragment>noOp().injectMembers(tuiSongFragment);
  }

  @Override
  public void inject(LianXiFragment lianXiFragment) {
    MembersInjectors.<LianXiFragment>noOp().injectMembers(lianXiFragment);
  }

  @Override
  public void inject(PassChangeFragment passChangeFragment) {
    MembersInjectors.<PassChangeFragment>noOp().injectMembers(passChangeFragment);
  }

  @Override
  public void inject(UserInfoFragment userInfoFragment) {
    MembersInjectors.<UserInfoFragment>noOp().injectMembers(userInfoFragment);
  }

  @Override
  public void inject(InfoBjFragment infoBjFragment) {
    MembersInjectors.<InfoBjFragment>noOp().injectMembers(infoBjFragment);
  }

  @Override
  public void inject(UserWanShanFragment userWanShanFragment) {
    MembersInjectors.<UserWanShanFragment>noOp().injectMembers(userWanShanFragment);
  }

  @Override
  public void inject(XqtjFragment xqtjFragment) {
    MembersInjectors.<XqtjFragment>noOp().injectMembers(xqtjFragment);
  }

  @Override
  public void inject(SyghFragment syghFragment) {
    MembersInjectors.<SyghFragment>noOp().injectMembers(syghFragment);
  }

  @Override
  public void inject(ShouCangFragment shouCangFragment) {
    MembersInjectors.<ShouCangFragment>noOp().injectMembers(shouCangFragment);
  }

  /**
   * The five ShouCang overloads each reach AuthorApis through their own presenter factory.
   */
  @Override
  public void inject(ShouCangSpFragment shouCangSpFragment) {
    shouCangSpFragmentMembersInjector.injectMembers(shouCangSpFragment);
  }

  @Override
  public void inject(ShouCangKcFragment shouCangKcFragment) {
    shouCangKcFragmentMembersInjector.injectMembers(shouCangKcFragment);
  }

  @Override
  public void inject(ShouCangPyFragment shouCangPyFragment) {
    shouCangPyFragmentMembersInjector.injectMembers(shouCangPyFragment);
  }

  @Override
  public void inject(ShouCangSjFragment shouCangSjFragment) {
    shouCangSjFragmentMembersInjector.injectMembers(shouCangSjFragment);
  }

  @Override
  public void inject(ShouCangJyFragment shouCangJyFragment) {
    shouCangJyFragmentMembersInjector.injectMembers(shouCangJyFragment);
  }

  @Override
  public void inject(MyDdFragment myDdFragment) {
    MembersInjectors.<MyDdFragment>noOp().injectMembers(myDdFragment);
  }

  @Override
  public void inject(MyDdItemFragment myDdItemFragment) {
    MembersInjectors.<MyDdItemFragment>noOp().injectMembers(myDdItemFragment);
  }

  /**
   * Fills CardListFragment with a CardListPresenter. Despite the similar name, this is a separate
   * chain from CardFragment's CardTypePresenter.
   */
  @Override
  public void inject(CardListFragment cardListFragment) {
    cardListFragmentMembersInjector.injectMembers(cardListFragment);
  }

  @Override
  public void inject(CardDetailFragment cardDetailFragment) {
    MembersInjectors.<CardDetailFragment>noOp().injectMembers(cardDetailFragment);
  }

  @Override
  public void inject(CardFragment cardFragment) {
    cardFragmentMembersInjector.injectMembers(cardFragment);
  }

  @Override
  public void inject(CardBindFragment cardBindFragment) {
    MembersInjectors.<CardBindFragment>noOp().injectMembers(cardBindFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    MembersInjectors.<LoginFragment>noOp().injectMembers(loginFragment);
  }

  @Override
  public void inject(LoginDXFragment loginDXFragment) {
    MembersInjectors.<LoginDXFragment>noOp().injectMembers(loginDXFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    MembersInjectors.<RegisterFragment>noOp().injectMembers(registerFragment);
  }

  @Override
  public void inject(FindMsgFragment findMsgFragment) {
    MembersInjectors.<FindMsgFragment>noOp().injectMembers(findMsgFragment);
  }

  @Override
  public void inject(PassSetFragment passSetFragment) {
    MembersInjectors.<PassSetFragment>noOp().injectMembers(passSetFragment);
  }

  @Override
  public void inject(LoginWanShanFragment loginWanShanFragment) {
    MembersInjectors.<LoginWanShanFragment>noOp().injectMembers(loginWanShanFragment);
  }

  /**
   * The Py overloads inject presenters whose own fields stay unset, because their factories use
   * no-op member injection.
   */
  @Override
  public void inject(PyClassFragment pyClassFragment) {
    pyClassFragmentMembersInjector.injectMembers(pyClassFragment);
  }

  @Override
  public void inject(PyTypeClassFragment pyTypeClassFragment) {
    pyTypeClassFragmentMembersInjector.injectMembers(pyTypeClassFragment);
  }

  @Override
  public void inject(PyDetailFragment pyDetailFragment) {
    pyDetailFragmentMembersInjector.injectMembers(pyDetailFragment);
  }

  @Override
  public void inject(PyTeacherFragment pyTeacherFragment) {
    pyTeacherFragmentMembersInjector.injectMembers(pyTeacherFragment);
  }

  @Override
  public void inject(PdfDetailFragment pdfDetailFragment) {
    MembersInjectors.<PdfDetailFragment>noOp().injectMembers(pdfDetailFragment);
  }

  @Override
  public void inject(PdfListFragment pdfListFragment) {
    // Shares the PdfListPresenter chain with SjJyListFragment, so both fetch AuthorApis the same
    // way.
    pdfListFragmentMembersInjector.injectMembers(pdfListFragment);
  }

  /**
   * Collects the component's inputs. Only apiComponent is mandatory; pageModule has a default, and
   * fragmentModule is accepted but not stored.
   */
  public static final class Builder {
    /**
     * Left null until the caller sets it or build supplies a default PageModule.
     */
    private PageModule pageModule;

    /**
     * No default exists; build refuses to proceed while this is null.
     */
    private ApiComponent apiComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order: the PageModule default is applied before the ApiComponent
     * check. A build that throws has therefore already filled pageModule on this builder.
     */
    public FragmentComponent build() {
      // A missing PageModule is replaced with a new one, so callers may skip pageModule(...).
      if (pageModule == null) {
        this.pageModule = new PageModule();
      }
      // The message uses the canonical class name, so the exception names exactly which input was
      // left out.
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Only the null check runs, and the argument is dropped. Passing null still throws a
      // NullPointerException, even though the module would not be used.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException, so build's default applies only when this
     * setter is never called.
     */
    public Builder pageModule(PageModule pageModule) {
      this.pageModule = Preconditions.checkNotNull(pageModule);
      return this;
    }

    /**
     * Rejects null here, so a null ApiComponent fails at this call instead of at build.
     */
    public Builder apiComponent(ApiComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }

  /**
   * Bridges ApiComponent.mainApis() into the Provider interface so presenter injectors can take it
   * like any other provider.
   */
  private static class com_telnerel_peiyou_di_component_ApiComponent_mainApis implements Provider<MainApis> {
    /**
     * Captured once in the constructor. Every get reads from this same ApiComponent.
     */
    private final ApiComponent apiComponent;

    com_telnerel_peiyou_di_component_ApiComponent_mainApis(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    /**
     * Performs no caching. Each call invokes mainApis() again, so any caching must come from the
     * ApiComponent itself.
     */
    @Override
    public MainApis get() {
      // A null result is turned into a NullPointerException with this message at the moment of
      // injection, rather than a null field left in a presenter.
      return Preconditions.checkNotNull(
          apiComponent.mainApis(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge as the MainApis one, over ApiComponent.authorApis().
   */
  private static class com_telnerel_peiyou_di_component_ApiComponent_authorApis implements Provider<AuthorApis> {
    private final ApiComponent apiComponent;

    com_telnerel_peiyou_di_component_ApiComponent_authorApis(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    /**
     * Asks the ApiComponent on every call; nothing is stored between calls.
     */
    @Override
    public AuthorApis get() {
      // Rejects a null AuthorApis with a NullPointerException carrying the given message.
      return Preconditions.checkNotNull(
          apiComponent.authorApis(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
