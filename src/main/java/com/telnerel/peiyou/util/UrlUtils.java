/*
 * Holds the app's request addresses as public static final String constants, most built by
 * appending a path to one of three base hosts: HOST for User-Server paths, HOST2 for curriculum,
 * question bank, textbook, mentality, motivational, appraisal and classRing paths, and HOST4 for
 * playback and play paths. A few entries are complete URLs that ignore these bases, such as the
 * partner jump page, the question page and the about and privacy pages. Each value is a
 * compile-time constant, so the compiler inlines it into every class that reads it, and an edited
 * host or path reaches only classes rebuilt afterwards.
 */
package com.telnerel.peiyou.util;

/**
 * Description:请求接口地址管理类
 */

public class UrlUtils {

    /**
     * Kept apart from the request addresses; no URL in this class is built from it.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信分享

    public static final String HOST = "https://user.edu-app.example/";//正式
    /**
     * Base for the curriculum, lbCurriculum, contentStyle, textbook, questionBank, motivational,
     * mentality, appraisal and classRing paths, so changing it moves all of them together.
     */
    public static final String HOST2 = "https://curriculum.edu-app.example/";
    /**
     * Only the playback, play and lbCurrPlay paths use this base; every other appended path goes
     * through HOST or HOST2.
     */
    public static final String HOST4 = "https://statistics.edu-app.example/";
    /**
     * No constant here is built from this or the following media prefixes, so moving an API host
     * leaves them unchanged and the reverse.
     */
    public static final String IMG_URL = "https://img.edu-app.example/";//正式图片
    /**
     * A second image prefix beside IMG_URL, with the same trailing slash.
     */
    public static final String IMG_URL_C = "https://img-c.edu-app.example/";
    /**
     * The two video prefixes differ only in host, videohd here and videosd below; nothing in this
     * class picks between them.
     */
    public static final String VIDEO_URL_CQ = "https://videohd.live-video.example/";//视频地址
    public static final String VIDEO_URL_BQ = "https://videosd.live-video.example/";//视频地址

    /**
     * Fixed at 10 and, as a compile-time constant, inlined wherever it is read.
     */
    public static final int ROWS = 10;

    /**
     * Returns a literal 2 rather than reading the installed package's version, so the value
     * changes only when this literal is edited.
     */
    public static int getVersionCode() {
        return 2;
    }

    /**
     * Like getVersionCode, a literal that stays "1.0.1" until edited here.
     */
    public static String getVersionName() {
        return "1.0.1";
    }

    /**
     * 版本升级
     */
    public static final String URL_APP_UPDATE = HOST + "User-Server/queryAppVersion/0";

    /**
     * 头像上传
     */
    public static final String URL_AVA_UPLOAD = HOST + "User-Server/fdfstestUpdate";

    /**
     * 登录
     */
    public static final String URL_DENGLU_MM = HOST + "User-Server/login";//密码
    /**
     * Shares the User-Server prefix with the password login and differs only in the login2
     * segment.
     */
    public static final String URL_DENGLU_DX = HOST + "User-Server/login2";//短信
    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PASS = HOST + "User-Server/forgetPassword";

    /**
     * 短信发送
     */
    public static final String URL_SEND_DX = HOST + "User-Server/sendSms";

    /**
     * 检查验证码
     */
    public static final String URL_CHECK_DX = HOST + "User-Server/checkMsg";

    /**
     * 验证手机号
     */
    public static final String URL_YANZHENG = HOST + "User-Server/checkPhone";

    /**
     * 注册
     */
    public static final String URL_ZHUCE = HOST + "User-Server/register";

    /**
     * 判断token
     */
    public static final String URL_CHECK_SIGN = HOST + "User-Server/judgeToken";

    /**
     * 登录-省市区
     */
    public static final String URL_AREA_QUERY = HOST + "User-Server/queryRegionByPid";

    /**
     * 登录-学校
     */
    public static final String URL_SCHOOL_QUERY = HOST + "User-Server/querySchoolByArea";

    /**
     * 完善信息
     */
    public static final String URL_INFO_BUCHONG = HOST + "User-Server/userInfoSupply";
    /**
     * The Hx variant of userInfoSupply, paired the same way as userSetting and userSettingHx
     * further down.
     */
    public static final String URL_GET_INFO2 = HOST + "User-Server/userInfoSupplyHx";

    /**
     * 信息上传
     */
    public static final String URL_INFO_UPLOAD = HOST + "User-Server/userSetting";

    /**
     * 信息
     */
    public static final String URL_GET_INFO = HOST + "User-Server/userSettingHx";


    /**
     * 兔费报名(注册jp)
     */
    public static final String URL_FREE_BM = HOST + "User-Server/payZero";

    /**
     * 公开课批量报名买课
     */
    public static final String URL_CZ_TC = HOST2 + "curriculum/getCP";

    /**
     * 兔费报名(登录jp)
     */
    public static final String URL_BIND_CARDID = HOST + "User-Server/bindingStudycardsByCardId";

    /**
     * 绑定学习卡
     */
    public static final String URL_BIND_CARD = HOST + "User-Server/bindingStudycards";

    /**
     * 查询学习卡
     */
    public static final String URL_QUERY_CARD = HOST + "User-Server/getStudycardSSQX";

    /**
     * 的学习卡类型
     */
    public static final String URL_CARD_TYPE_SEARCH = HOST + "User-Server/getNewstudycardsType";

    /**
     * 我的学习卡
     */
    public static final String URL_MY_CARD = HOST + "User-Server/MyStudyCards";

    /**
     * 公开课卡绑定
     */
    public static final String URL_CARD_BIND = HOST + "User-Server/bindingCard";

    /**
     * 公开课卡课程
     */
    public static final String URL_CARD_CLASS = HOST + "User-Server/myCurrXxkKc";

    /**
     * 择优充值
     */
    public static final String URL_PAY_ZFB = HOST + "User-Server/azAliPayCurr";//zfb
    /**
     * With URL_PAY_ZFB this gives two payment paths on the User-Server prefix, azAliPayCurr and
     * azWxCreateOrder, differing only in that segment.
     */
    public static final String URL_ORDER_CREATE = HOST + "User-Server/azWxCreateOrder";//wx


    /**
     * 获取学段年级
     */
    public static final String URL_CARD_Stage = HOST + "User-Server/getStageGrades";

    /**
     * 的学习卡类型
     */
    public static final String URL_TYPE_CARD = HOST + "User-Server/getXxkSubjectAndGrade";

    /**
     * 我的课程
     */
    public static final String URL_MY_CLASS = HOST + "User-Server/myCurr";

    /**
     * 我的问答
     */
    public static final String URL_DATA_CLASS = HOST + "User-Server/queryDayMyCurr";
    /**
     * Sits under the same comment as URL_DATA_CLASS but has its own allSubject path.
     */
    public static final String URL_HOME_ITEM = HOST + "User-Server/allSubject";

    /**
     * 统计
     */
    public static final String URL_TONGJI = HOST + "User-Server/sendStatistics";

    /**
     * 临时账号
     */
    public static final String URL_DENGLU_LS = HOST + "User-Server/updateTemporaryAccount";

    /**
     * 年级科目
     */
    public static final String URL_TYPE_SELECT = HOST + "User-Server/getChoiceAndGrade";

    /**
     * 课程（筛选）
     */
    public static final String URL_CLASS_SELECT = HOST2 + "curriculum/getAllBySearch";//公开

    /**
     * 课程（公开课类型）
     */
    public static final String URL_TYPE_PY = HOST2 + "lbCurriculum/getLbGradeAndSubjectAndVersion";

    /**
     * Close to URL_TYPE_PY in name, but the path is getLbGradeSubjectVersion rather than
     * getLbGradeAndSubjectAndVersion, so the two reach separate endpoints.
     */
    public static final String URL_TYPE_PY2 = HOST2 + "lbCurriculum/getLbGradeSubjectVersion";

    /**
     * Type lookup in the lbCurriculum group on HOST2, next to the version lookup below.
     */
    public static final String URL_PY_TYPE = HOST2 + "lbCurriculum/getLbcurriculumType";

    /**
     * Version lookup in the same lbCurriculum group.
     */
    public static final String URL_PY_BB = HOST2 + "lbCurriculum/getLbversion";


    /**
     * 课程（公开课列表）
     */
    public static final String URL_PY_LIST = HOST2 + "lbCurriculum/getLbCurriculum";

    /**
     * 微课点赞收藏
     */
    public static final String URL_PY_COLLECT = HOST2 + "curriculum/insertOrDelCollect";

    /**
     * 课程（公开课详情）
     */
    public static final String URL_PY_DETAIL = HOST2 + "lbCurriculum/getLbCurrDetails";

    /**
     * 老师介绍
     */
    public static final String URL_PY_TEACHER = HOST2 + "lbCurriculum/getTeacherIntroduce";

    /**
     * 课程（公开课视频）
     */
    public static final String URL_PY_VIDEO = HOST2 + "lbCurriculum/getPlayUrl";

    /**
     * 课程展示页面（轮播图）
     */
    public static final String URL_HOME_LIST = HOST2 + "contentStyle/getUserCoupons";

    /**
     * 课程展示页面（轮播图点击量）
     */
    public static final String URL_HOME_DY = HOST2 + "contentStyle/addUserLbCurr";

    /**
     * 课程展示页面（轮播图更多）
     */
    public static final String URL_HOME_LIST_MORE = HOST2 + "contentStyle/getContentStyleContent";

    /**
     * 同步到咦知院
     */
    public static final String URL_ZYTB = "http://partner.example/jump.html?secretKey=YOUR_SECRET_KEY&mobile=";

    /**
     * 关联教材
     */
    public static final String URL_SEARCH_SJ = HOST2 + "textbook/getTextbooks";

    /**
     * 教材版本
     */
    public static final String URL_TYPE_SJ = HOST2 + "textbook/getTextbookVersions";

    /**
     * 订单
     */
    public static final String URL_MY_DINGDAN = HOST + "User-Server/myBuyOrder";

    /**
     * 我的大纲(公开)
     */
    public static final String URL_CURR_OUTLINE = HOST2 + "curriculum/getUserCurrOutline";

    /**
     * 我的收藏(公开)
     */
    public static final String URL_MY_SC = HOST + "User-Server/myCollect";

    /**
     * 我的历史（公开）
     */
    public static final String URL_MY_HIS = HOST2 + "curriculum/getPlayRecords";

    /**
     * 直播回看地址
     */
    public static final String URL_LIVE_HK = HOST2 + "curriculum/getUrl";
    /**
     * Paired with URL_LIVE_HK under the replay comment, using getcode instead of getUrl on the
     * same curriculum prefix.
     */
    public static final String URL_LIVE_ZB = HOST2 + "curriculum/getcode";

    /**
     * 直播回看统计
     */
    public static final String URL_TJHF = HOST4 + "playback/addPlaybackData";
    /**
     * Same HOST4 base as URL_TJHF, with the play module in place of playback.
     */
    public static final String URL_TJZB = HOST4 + "play/addPlayData";
    /**
     * The lbCurrPlay module on HOST4, alongside the playback and play recorders above.
     */
    public static final String URL_TJLB = HOST4 + "lbCurrPlay/addLbCurrPlayData";

    /**
     * 直播回看统计图表
     */
    public static final String URL_TJ_HF = HOST4 + "playback/queryPlaybackChart";
    /**
     * Chart counterpart of URL_TJZB, as URL_TJ_HF is of URL_TJHF.
     */
    public static final String URL_TJ_ZB = HOST4 + "play/queryPlayChart";

    /**
     * 加收藏(公开)
     */
    public static final String URL_COLLECT_CLASS = HOST2 + "curriculum/insertCurrCollect";

    /**
     * 公开课评论
     */
    public static final String URL_COMMON_COMMIT = HOST2 + "curriculum/insertComment";

    /**
     * The insertComment action exists under three modules, curriculum, mentality and this
     * motivational one; only the module segment tells them apart.
     */
    public static final String URL_COMMON_COMMIT_XL = HOST2 + "mentality/insertComment";

    /**
     * The motivational insertComment, differing from the two above only in its module segment.
     */
    public static final String URL_COMMON_COMMIT_LZ = HOST2 + "motivational/insertComment";

    /**
     * 公开课点赞
     */
    public static final String URL_COMMON_ZAN = HOST2 + "curriculum/insertGreat";

    /**
     * Mentality and motivational likes call insertCommentGreat, while the curriculum like above
     * calls insertGreat.
     */
    public static final String URL_COMMON_ZAN_XL = HOST2 + "mentality/insertCommentGreat";

    /**
     * Motivational counterpart of URL_COMMON_ZAN_XL with the same action name.
     */
    public static final String URL_COMMON_ZAN_LZ = HOST2 + "motivational/insertCommentGreat";

    /**
     * 公开课评论列表
     */
    public static final String URL_CLASS_COMMON = HOST2 + "curriculum/getComment";

    /**
     * Comment list for the mentality module; URL_CLASS_COMMON serves the curriculum module.
     */
    public static final String URL_COMMON_XL = HOST2 + "mentality/getComment";

    /**
     * 在线考试(提分库)
     */
    public static final String URL_EXAM = HOST2 + "questionBank/getQuestionBankGradeAndSubject";

    /**
     * 在线考试存档
     */
    public static final String URL_EXAM_HIS = HOST2 + "questionBank/getUserQuestionScoreRecord";

    /**
     * 在线考试存档科目
     */
    public static final String URL_EXAM_HISKM = HOST2 + "questionBank/getUserScoreRecordSubject";

    /**
     * 查询试卷题目
     */
    public static final String URL_EXAM_CHECK = HOST2 + "questionBank/getQuestionScores";

    /**
     * 开始测试
     */
    public static final String URL_EXAM_START = HOST2 + "questionBank/getUserScoreQuestion";

    /**
     * 提交试卷
     */
    public static final String URL_EXAM_COMMIT = HOST2 + "questionBank/getUserScoreQuestionDetails";

    /**
     * 客观题答案提交
     */
    public static final String URL_EXAM_DF = HOST2 + "questionBank/updateUserQuestionScoreRecordAnalysisScore";

    /**
     * 公开课视频切片
     */
    public static final String URL_VIDEO_URL = HOST2 + "motivational/getVideoUrl";

    /**
     * 励志电台详情
     */
    public static final String URL_LZ_DETAIL = HOST2 + "motivational/getLZClassDetails";
    /**
     * Comment details for the same motivational class detail as URL_LZ_DETAIL.
     */
    public static final String URL_LZ_DETAIL_COM = HOST2 + "motivational/getLZClassCommentDetails";

    /**
     * 公开课收藏
     */
    public static final String URL_COLLECT_LZ = HOST2 + "motivational/insertLZClassCollect";
    /**
     * Same insertLZClassCollect action as URL_COLLECT_LZ, but under the mentality module.
     */
    public static final String URL_COLLECT_XL = HOST2 + "mentality/insertLZClassCollect";

    /**
     * 点赞
     */
    public static final String URL_ZAN_LZ = HOST2 + "motivational/insertGreat";

    /**
     * 磨题信息
     */
    public static final String URL_BXQ_TK = "https://question.edu-app.example/#/?";

    /**
     * 问卷类型
     */
    public static final String URL_CHECK_PERMISSION = HOST2 + "curriculum/getIsUsable";

    /**
     * 升级弹窗
     */
    public static final String URL_CS = HOST2 + "curriculum/getCurrJP";

    /**
     * PDF
     */
    public static final String URL_PDF_DETAIL = HOST2 + "textbook/getTextbookDetails";

    /**
     * 稳成长(励志)
     */
    public static final String URL_GROW_WEL = HOST4 + "play/getGrowUpTop";
    /**
     * Pairs with URL_GROW_WEL: getGrowUpTop and getGrowUpBody on the play module.
     */
    public static final String URL_GROW_DETAIL = HOST4 + "play/getGrowUpBody";

    /**
     * 曲线图
     */
    public static final String URL_KM = HOST4 + "play/getPlayAndBackChart";

    /**
     * 百万题库
     */
    public static final String URL_QUEST_VERSION = HOST2 + "questionBank/getQuestionBankTypeAndVersion";
    /**
     * By-id version query beside the combined type-and-version query above.
     */
    public static final String URL_QUEST_VERSION_BB = HOST2 + "questionBank/getQuestionBankVersionsById";
    /**
     * This and the following questionBank paths all share the HOST2 base; only the action name
     * changes.
     */
    public static final String URL_QUEST_TYPE = HOST2 + "questionBank/getQuestionBankSortAndUserQuestionRecord";
    public static final String URL_QUEST_FILTER = HOST2 + "questionBank/getQuestionBankQuestionFilter";
    public static final String URL_QUEST_DETAIL = HOST2 + "questionBank/getQuestionBankQuestionByFilter";
    public static final String URL_QUEST_COMMIT = HOST2 + "questionBank/getUserQuestionDetails";
    public static final String URL_QUEST_TJ_ML = HOST2 + "questionBank/getCataloguesByTitleHolderId";
    public static final String URL_QUEST_TJ = HOST2 + "questionBank/getQuestionBankTitleHolders";
    /**
     * Error-correction submission in the same questionBank module.
     */
    public static final String URL_QUEST_JC = HOST2 + "questionBank/addQuestionBankErrorCorrection";
    /**
     * 点进错题本
     */
    public static final String URL_QUEST_WRONG_NK = HOST2 + "questionBank/getUserMistakeQuestionGradeAndSubjects";
    /**
     * Mistake book paths follow a grade-and-subject, then count, then list sequence of names,
     * matching the collect book paths below.
     */
    public static final String URL_QUEST_WRONG_ML = HOST2 + "questionBank/getUserQuestionMistakeAndNum";
    public static final String URL_QUEST_WRONG_LIST = HOST2 + "questionBank/getUserMistakeQuestions";
    /**
     * 点进收藏本
     */
    public static final String URL_QUEST_COLLECT_NK = HOST2 + "questionBank/getUserCollectQuestionGradeAndSubjects";
    /**
     * Collect book counterpart of URL_QUEST_WRONG_ML.
     */
    public static final String URL_QUEST_COLLECT_ML = HOST2 + "questionBank/getUserQuestionCollect";
    /**
     * Collect book counterpart of URL_QUEST_WRONG_LIST.
     */
    public static final String URL_QUEST_COLLECT_LIST = HOST2 + "questionBank/getUserCollectQuestions";
    /**
     * 错题删除、题目收藏
     */
    public static final String URL_QUEST_WRONG_DEL = HOST2 + "questionBank/deleteUserMistakeQuestion";
    /**
     * One path, addOrDelQuestionCollect, carries both the add and delete actions.
     */
    public static final String URL_QUEST_COLLECT = HOST2 + "questionBank/addOrDelQuestionCollect";

    /**
     * 课程表联系不做
     */
    public static final String URL_XQCP_LIST = HOST2 + "appraisal/getAppraisal";
    /**
     * Result and history paths in the appraisal module, beside the list path above.
     */
    public static final String URL_XQCP_RESULT = HOST2 + "appraisal/getAppraisalResult";
    public static final String URL_XQCP_HISTORY = HOST2 + "appraisal/getAppraisalUserHistory";


    /**
     * 听心锐力
     */
    public static final String URL_XLY_LIST = HOST + "User-Server/queryTrainingCamp";
    /**
     * Training camp topic, answer query and answer submission all sit on the User-Server prefix,
     * not HOST2.
     */
    public static final String URL_XLY_DE_TM = HOST + "User-Server/queryTopic";
    public static final String URL_XLY_DE_ANS = HOST + "User-Server/queryAnswer";
    public static final String URL_XLY_ANS_SUB = HOST + "User-Server/addAnswer";

    /**
     * 音频
     */
    public static final String URL_XLFM_DETAIL = HOST2 + "mentality/getFMDetails";
    /**
     * Play record insertion for the mentality module, on HOST2.
     */
    public static final String URL_JL_XL = HOST2 + "mentality/insertUserPlayRecorded";

    /**
     * 关于我们、隐私协议
     */
    public static final String URL_USER_ABOUT = "https://www.edu-app.example/#/aboutus_h51";
    /**
     * Full address on its own domain with a hash route, so changing HOST or HOST2 does not move
     * it.
     */
    public static final String URL_USER_XIEYI = "https://www.edu-app.example/#/privacy_h5";

    /**
     * 班级群体
     */
    public static final String URL_BXQ_FM = HOST2 + "classRing/getClassRingImg";//班级背景
    /**
     * The read and update paths for the class background share the classRing module and differ
     * only in action name.
     */
    public static final String URL_BXQ_FM_UPDATE = HOST2 + "classRing/updateClassRingClassImg";

    public static final String URL_BXQ_MB = HOST2 + "classRing/getClassRingTemplate";//班级片头片尾获取
    /**
     * Content lookup for the templates listed by URL_BXQ_MB.
     */
    public static final String URL_BXQ_MB_DETAIL = HOST2 + "classRing/getClassRingTemplateContent";

    public static final String URL_BXQ_DELETE = HOST2 + "classRing/deleteClassRingClass";//班级删除
    public static final String URL_BXQ_C_CREATE = HOST2 + "classRing/addClassRingClass";//班级形成
    public static final String URL_BXQ_C_UPDATE = HOST2 + "classRing/updateClassRingClass";//班级更新
    public static final String URL_BXQ_C_APPLY = HOST2 + "classRing/addUserApplyClass";//申请班级
    public static final String URL_BXQ_C_DETAIL = HOST2 + "classRing/getClassRingUserClass";//班级详情(老师)

    public static final String URL_BXQ_NAME = HOST2 + "classRing/getUserNameAndImg";//个人头像名字
    public static final String URL_BXQ_TYPE = HOST2 + "classRing/getUserClassIdentity";//班级类型(老师)

    public static final String URL_BXQ_SQ = HOST2 + "classRing/getClassRingUserApplyClass";//创建申请
    /**
     * Status update that answers the applications listed by URL_BXQ_SQ.
     */
    public static final String URL_BXQ_SQ_APPLY = HOST2 + "classRing/updateUserApplyClassStatus";//审核

    public static final String URL_BXQ_CZ = HOST2 + "classRing/updateUserIsClassRingUser";//班级操作

    public static final String URL_BXQ_TXUNL = HOST2 + "classRing/getClassRingAddressBook";//群通讯
    /**
     * AlumniBook companion to the AddressBook path above.
     */
    public static final String URL_BXQ_TXUEL = HOST2 + "classRing/getClassRingAlumniBook";

    public static final String URL_BXQ_S_DETAIL = HOST2 + "classRing/getClassRingStudentClass";//班级详情(学生)
    /**
     * Both student detail paths sit under the same comment; this one adds the Details suffix.
     */
    public static final String URL_BXQ_S_BJ_DETAIL = HOST2 + "classRing/getClassRingStudentClassDetails";//班级详情(学生)

    public static final String URL_BXQ_FB = HOST2 + "classRing/addTeacherIssue";//老师发布

    public static final String URL_BXQ_FB_DETAIL = HOST2 + "classRing/getClassRingIssueDetailsTeacher";//发布详情(老师)
    /**
     * Student counterpart of URL_BXQ_FB_DETAIL; the two differ only in the Teacher or Student
     * suffix.
     */
    public static final String URL_BXQ_S_FB_DETAIL = HOST2 + "classRing/getClassRingIssueDetailsStudent";//发布详情(学生)

    /**
     * This group of classRing paths carries no comments; the action names are the only guide to
     * what each returns.
     */
    public static final String URL_BXQ_ZYTJ_LIST = HOST2 + "classRing/getClassRingIssueUser";
    public static final String URL_BXQ_SEFB = HOST2 + "classRing/getTeacherIssue";
    public static final String URL_BXQ_FB_BJ = HOST2 + "classRing/getTeacherClass";
    public static final String URL_BXQ_T_UPLOAD = HOST2 + "classRing/addClassRingTeacher";
    public static final String URL_BXQ_FB_KM = HOST2 + "classRing/getClassRingSubject";

    /**
     * insertIssueUser adds an issue user record, while URL_BXQ_ADD_PY further down updates one
     * through updateClassRingIssueUser.
     */
    public static final String URL_BXQ_SUBMIT = HOST2 + "classRing/insertIssueUser";

    public static final String URL_BXQ_Tj = HOST2 + "classRing/getClassRingUserCurrStatistics";

    public static final String URL_BXQ_ZYPG = HOST2 + "classRing/getClassRingIssueUserSubmit";

    public static final String URL_BXQ_ZYJD = HOST2 + "classRing/getClassRingIssueStudentStatictics";

    /**
     * Identity update on the class, next to the identity read in URL_BXQ_TYPE.
     */
    public static final String URL_BXQ_SFBZ = HOST2 + "classRing/updateClassRingClassIdentity";

    public static final String URL_BXQ_VIDEO = HOST2 + "classRing/getCurrUrl";

    public static final String URL_BXQ_KMZY = HOST2 + "classRing/getClassIssueStudentByClassId";

    public static final String URL_BXQ_CXJG = HOST2 + "classRing/getUserClassQuestionRecord";

    public static final String URL_BXQ_ADD_PY = HOST2 + "classRing/updateClassRingIssueUser";

    /**
     * Last classRing path; like the rest it is HOST2 plus the module and action name.
     */
    public static final String URL_BXQ_BJ_DETAIL = HOST2 + "classRing/getClassDetails";
}
