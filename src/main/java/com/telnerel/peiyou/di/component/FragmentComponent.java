/*
 * Declares the fragment-level injection graph. It takes the two API services from ApiComponent and
 * the bindings of FragmentModule and PageModule, and it offers one inject overload per concrete
 * fragment class. A fragment is filled by calling the overload that matches its own type. A new
 * fragment needs a new overload here before it can be injected.
 */
package com.telnerel.peiyou.di.component;

import com.telnerel.peiyou.di.module.FragmentModule;
import com.telnerel.peiyou.di.module.PageModule;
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
import com.telnerel.peiyou.ui.mine.card.CardBindFragment;
import com.telnerel.peiyou.ui.mine.card.CardFragment;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdItemFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardListFragment;
import com.telnerel.peiyou.ui.mine.setting.LianXiFragment;
import com.telnerel.peiyou.ui.mine.setting.PassChangeFragment;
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
import com.telnerel.peiyou.ui.sousuo.SousuoFragment;
import com.telnerel.peiyou.ui.sygh.SyghFragment;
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

import dagger.Component;

/**
 * PerFragment must differ from ApiComponent's GlobalApis scope. This component depends directly on
 * ApiComponent, not on ActivityComponent, so it cannot see activity-scoped bindings.
 */
@PerFragment
@Component(dependencies = ApiComponent.class, modules = {FragmentModule.class, PageModule.class})
public interface FragmentComponent {
    // Dagger picks the members to inject from the declared parameter type, so callers must pass a
    // reference of the concrete fragment type.
    void inject(ClassDetailFragment classDetailFragment);
    void inject(ClassImgFragment classImgFragment);
    void inject(CommonClassFragment commonClassFragment);
    void inject(CommonLiZhiFragment commonLiZhiFragment);
    void inject(GrowShareFragment growShareFragment);
    void inject(ClassJXFragment classJXFragment);
    // If one listed fragment extends another, an instance held as the parent type resolves to the
    // parent's overload, and fields declared only in the subclass stay unset.
    void inject(HomeAllFragment homeAllFragment);
    void inject(LoadMoreFragment loadMoreFragment);
    // Every overload takes a concrete class. A reference typed only as a common base class matches
    // none of them and fails to compile.
    void inject(KcFragment kcFragment);
    void inject(LearnFragment learnFragment);
    void inject(LiveFragment liveFragment);
    void inject(LiZhiFragment liZhiFragment);
    // Overloads for the login package follow; each entry is independent, so removing one affects
    // only its own fragment.
    void inject(FindMsgFragment findMsgFragment);
    void inject(LoginDXFragment loginDXFragment);
    void inject(LoginFragment loginFragment);
    void inject(LoginWanShanFragment loginWanShanFragment);
    void inject(PassSetFragment passSetFragment);
    void inject(RegisterFragment registerFragment);
    void inject(MainFragment mainFragment);
    // Overloads for fragments under the mine package follow, grouped by their subpackages.
    void inject(MineFragment mineFragment);
    void inject(CardBindFragment cardBindFragment);
    void inject(CardFragment cardFragment);
    void inject(MyDdFragment myDdFragment);
    void inject(MyDdItemFragment myDdItemFragment);
    void inject(CardDetailFragment cardDetailFragment);
    void inject(CardListFragment cardListFragment);
    void inject(LianXiFragment lianXiFragment);
    void inject(PassChangeFragment passChangeFragment);
    void inject(SettingFragment settingFragment);
    void inject(ShiPinFragment shiPinFragment);
    void inject(TuiSongFragment tuiSongFragment);
    // Five of these fragments live in the same subpackage but still need separate overloads,
    // because members injection is not inherited across sibling types.
    void inject(ShouCangFragment shouCangFragment);
    void inject(ShouCangJyFragment shouCangJyFragment);
    void inject(ShouCangKcFragment shouCangKcFragment);
    void inject(ShouCangPyFragment shouCangPyFragment);
    void inject(ShouCangSjFragment shouCangSjFragment);
    void inject(ShouCangSpFragment shouCangSpFragment);
    void inject(InfoBjFragment infoBjFragment);
    void inject(UserInfoFragment userInfoFragment);
    void inject(UserWanShanFragment userWanShanFragment);
    void inject(XqtjFragment xqtjFragment);
    // Overloads for fragments in the pay and pdf packages follow.
    void inject(BaoMingFragment baoMingFragment);
    void inject(PayFragment payFragment);
    void inject(PdfDetailFragment pdfDetailFragment);
    void inject(PdfFragment pdfFragment);
    void inject(PdfListFragment pdfListFragment);
    // Overloads for fragments in the pyclass package follow.
    void inject(PyClassFragment pyClassFragment);
    void inject(PyDetailFragment pyDetailFragment);
    void inject(PyTeacherFragment pyTeacherFragment);
    void inject(PyTypeClassFragment pyTypeClassFragment);
    // Overloads for fragments in the questionbank package follow. Each fragment reaches MainApis
    // and AuthorApis only through what ApiComponent exposes.
    void inject(CollectQueFragment collectQueFragment);
    void inject(QueCardFragment queCardFragment);
    void inject(QueResultFragment queResultFragment);
    void inject(QueTjFragment queTjFragment);
    void inject(QueTjItemFragment queTjItemFragment);
    void inject(QuestBankFragment questBankFragment);
    void inject(QuestCurrFragment questCurrFragment);
    void inject(QuestDetailFragment questDetailFragment);
    void inject(QuestJxFragment questJxFragment);
    void inject(QuestJxListFragment questJxListFragment);
    void inject(StockFragment stockFragment);
    void inject(WrongQueFragment wrongQueFragment);
    // Overloads for fragments in the smoment package and its sjjy subpackage follow.
    void inject(BxqBjDetailFragment bxqBjDetailFragment);
    void inject(BxqBjFmFragment bxqBjFmFragment);
    void inject(BxqFbDetailFragment bxqFbDetailFragment);
    void inject(BxqFbFragment bxqFbFragment);
    void inject(BxqMbFragment bxqMbFragment);
    void inject(BxqSqFragment bxqSqFragment);
    void inject(BxqZyJdFragment bxqZyJdFragment);
    void inject(BxqZyJdItemFragment bxqZyJdItemFragment);
    void inject(BxqZyPyFragment bxqZyPyFragment);
    void inject(BxqZyTjFragment bxqZyTjFragment);
    void inject(BxqZyTjItemFragment bxqZyTjItemFragment);
    void inject(CreateBjFragment createBjFragment);
    void inject(MailFragment mailFragment);
    void inject(SMomBjFragment sMomBjFragment);
    void inject(SMomFbFragment sMomFbFragment);
    void inject(SMomHomeFragment sMomHomeFragment);
    void inject(StudentFragment studentFragment);
    void inject(TeacherSubFragment teacherSubFragment);
    void inject(SjJyListFragment sjJyListFragment);
    // Overloads for the sousuo, sygh and tcdetail packages follow.
    void inject(SousuoFragment sousuoFragment);
    void inject(SyghFragment syghFragment);
    void inject(TcDetailFragment tcDetailFragment);
    void inject(TcJYFragment tcJYFragment);
    void inject(TcMuluFragment tcMuluFragment);
    // Overloads for fragments in the xinlifm package follow; two activities in the same area are
    // injected by ActivityComponent instead.
    void inject(XinComListFragment xinComListFragment);
    void inject(XinLiDeImgFragment xinLiDeImgFragment);
    void inject(XinLiDeTextFragment xinLiDeTextFragment);
    void inject(XinLiFMFragment xinLiFMFragment);
    void inject(XinLiIMytemFragment xinLiIMytemFragment);
    void inject(XinLiItemFragment xinLiItemFragment);
    void inject(XinLiTjFragment xinLiTjFragment);
    // Overloads for fragments in the xueqing package follow.
    void inject(XQDetailFragment xqDetailFragment);
    void inject(XQListFragment xqListFragment);
    void inject(XQResultFragment xqResultFragment);
    void inject(XueQingLsFragment xueQingLsFragment);
    // Overloads for fragments in the xunlianying package close the list; any new fragment type is
    // added here as another overload.
    void inject(XLYDetailFragment xlyDetailFragment);
    void inject(XLYFinishFragment xlyFinishFragment);
    void inject(XLYItemFragment xlyItemFragment);
    void inject(XLYListFragment xlyListFragment);
    void inject(XLYStartFragment xlyStartFragment);
}
