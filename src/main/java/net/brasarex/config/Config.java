/*
 * Collects the request addresses the rest of the program uses, as String constants loosely grouped
 * under the existing Chinese headings. Most values append a relative path ending in .do to HOST,
 * and three append to HOST2. HOST, HOST2 and the other absolute values are complete addresses on
 * other hosts or on public services. There are no methods and no mutable state; callers read the
 * fields directly. Every field is a compile-time constant expression, so javac copies its final
 * text into each class that reads it, and a change here reaches a caller only after that caller is
 * recompiled.
 */
package net.brasarex.config;

/**
 * Acts purely as a holder of static fields. It declares no constructor, so Java supplies a public
 * no-argument one, and an instance would carry no state of its own.
 */
public class Config {
    /**
     * Base for the relative paths below. It ends in a slash, so HOST +
     * "payZFBAction/orderPayApiYBZF.do" joins into one address with a single separator between the
     * host part and the path. Retargeting all HOST-based endpoints is a one-line change here, but
     * the concatenations are folded at compile time, so classes that read those fields must be
     * rebuilt to see the new base.
     */
    public static final String HOST = "https://android.api-server.example/";

    /**
     * A standalone base, distinct from HOST. URL_GET_MERCHANT_TYPES further down writes out an
     * address on the same host in full instead of appending to this field, so moving that host
     * means editing both values.
     */
    public static final String URL = "http://www.merchant-site.example/";

    //测试地
    public static final String HOST2 = "http://admin-test.example:21291/RedSkinAdmin/";

    //支付宝订单生成
    public static final String URL_orderPayApiYBZF = HOST + "payZFBAction/orderPayApiYBZF.do";
    /**
     * Shares the redSkinWithdrawals prefix with URL_PAYAPIYBZF, URL_orderExchangeCash, URL_XF,
     * URL_DH and the withdrawal and recharge constants in the middle of the class. No shared
     * prefix constant exists, so a server-side rename of that prefix must be repeated in each
     * literal.
     */
    public static final String URL_ylOrderPayCallback = HOST + "redSkinWithdrawals/ylOrderPayCallback.do";


    //超级粉丝
    public static final String URL_PASS_STATE = HOST + "redSkinTaskAction/passStateStatisticsTask.do";
    /**
     * Sits under redSkinTaskAction together with URL_PASS_STATE, URL_SYSREWARD_LIST,
     * URL_SumReceiveResource and the two audit constants. The prefix is also used by the claim,
     * submit, cancel and delete constants in the block near the end.
     */
    public static final String URL_TOHONGBAO = HOST + "redSkinTaskAction/toHongBao.do";
    /**
     * Begins a set of superimageAction paths. The same prefix recurs in
     * URL_PASS_TITEL_FIND_ADV_LINK, URL_CHECK_FILE_IS_NEW_VESION, URL_SAOTU_RED_LIST,
     * URL_superimageAction and URL_GET_SAO_TU_TASK2. Each is spelled out literally, so changing
     * the prefix means editing all of them.
     */
    public static final String URL_FIND_SUPERR_IMAGE_TASK_OBEJECT = HOST + "superimageAction/findSuperrImageTaskObeject.do";
    public static final String URL_SHAR_SUPER_IMAGE_TASK = HOST + "superimageAction/sharSuperImageTask.do";
    public static final String URL_FIND_SUPERIMAGE_PRICE_RECORD = HOST + "superimageAction/findSuperimagePriceRecord.do";
    public static final String URL_CLICK_SUPER_IMAGE_TASK = HOST + "superimageAction/clickSuperImageTask.do";

    /**
     * The redReportAppAction prefix is also used by URL_REPORT near the end. URL_report uses a
     * different prefix, reportAction, so the two report constants are separate endpoints despite
     * their similar names.
     */
    public static final String URL_ADD_REPLY_INFO = HOST + "redReportAppAction/addReplyInfo.do";
    public static final String URL_FIND_REPORT_INFO = HOST + "redReportAppAction/findReportInfo.do";
    public static final String URL_AUDIT_BATCH_TASK = HOST + "redSkinTaskAction/auditTaskBatch.do";
    public static final String URL_AUDIT_TASK = HOST + "redSkinTaskAction/auditTask.do";
    /**
     * URL_USER_EVALUATION and URL_EVALUATE_MORE both use redEvaluateAppAction. Their field names
     * differ from their final path elements, addEvaluate and getEvaluateList, so search by the
     * path text when tracing either one.
     */
    public static final String URL_USER_EVALUATION = HOST + "redEvaluateAppAction/addEvaluate.do";
    public static final String URL_EVALUATE_MORE = HOST + "redEvaluateAppAction/getEvaluateList.do";
    /**
     * Ends in the same payApiYBZF wording as URL_orderPayApiYBZF, but the prefixes differ:
     * redSkinWithdrawals here and payZFBAction there. The strings are therefore not equal, and the
     * two fields name separate endpoints.
     */
    public static final String URL_PAYAPIYBZF = HOST + "redSkinWithdrawals/payApiYBZF.do";
    public static final String URL_RELEASERECRUITMENT = HOST + "returnHtmlAction/returncompanyRecruitHtml.do";
    public static final String URL_PASS_ORDER_FIND_SOURCE_LIST = HOST + "redSkinTaskAction/passOrderFindSourceListH5.do";
    public static final String URL_PASS_TITEL_FIND_ADV_LINK = HOST + "superimageAction/passTitelFindAdvLink.do";
    /**
     * Belongs to the redSkinOrderAction family, which also includes URL_updateTask,
     * URL_batchOrder, URL_GET_ORDER_LIST, URL_order and URL_Pay. redSkinOrderNewAction, used by
     * the batch and jiedanOrder constants above, is a different prefix.
     */
    public static final String URL_RECRUITMENTORDER = HOST + "redSkinOrderAction/recruitmentOrder.do";
    public static final String URL_CHECK_FILE_IS_NEW_VESION = HOST + "superimageAction/checkFileIsNewVesion.do";

    public static final String URL_SAOTU_RED_LIST = HOST + "superimageAction/showHongbaoDetail.do";

    /**
     * 领任务
     */
    public static final String URL_SYSREWARD_LIST = HOST + "redSkinTaskAction/newTask.do";
    /**
     * A complete address on a host other than HOST, so retargeting HOST does not move it. DDSC_URL
     * and URL_userDataSourceAnalysis are likewise written out in full.
     */
    public static final String DATING_URL = "https://ios.api-server.example/mall/index.html";

    public static final String DDSC_URL ="http://wap.shop-site.example/shangcheng/index.html";

    /**
     * resourceAction appears here and again in URL_getAllAreaResourceCount, URL_resource,
     * URL_getResourceList and URL_GET_RESOURCES_SUM. URL_SumReceiveResource on the next line uses
     * redSkinTaskAction instead, despite the similar name.
     */
    public static final String URL_SumResource = HOST + "resourceAction/getAllResourceCount.do";
    public static final String URL_SumReceiveResource = HOST + "redSkinTaskAction/findSourceNum.do";
    /**
     * One of the redSkinNewTaskAction paths, along with URL_POST_NEW_TASK, URL_redSkinNewTask and
     * URL_GET_NEWTASK_DETAIL. All share that prefix, each spelled out literally.
     */
    public static final String URL_RECEIVER_NEWTASK = HOST + "redSkinNewTaskAction/sharNewTask.do";
    public static final String URL_POST_NEW_TASK = HOST + "redSkinNewTaskAction/submitNewTask.do";
    public static final String URL_HOT_TEXT_GET_SHARE = HOST + "/redSkinNewTaskAction/shareNewRewenTask.do";
    public static final String URL_INVITAT = HOST + "/redSkinNewTaskAction/findYqTaskObject.do";

    //接单（多选 非多选不包括超级粉丝）
    public static final String URL_batchMultipleOptional = HOST + "redSkinOrderAction/batchMultipleOptional.do";
    public static final String URL_batchGenerateOrder = HOST + "redSkinOrderAction/batchGenerateOrder.do";
    //多选删除
    public static final String URL_batchZbOrder = HOST + "redSkinOrderNewAction/batchZbOrder.do";
    //新任务批量删除
    public static final String URL_batchNewRewenOrder = HOST + "redSkinOrderNewAction/batchNewRewenOrder.do";
    //任务删除 新
    public static final String URL_batchXproductOrder = HOST + "redSkinOrderNewAction/batchXproductOrder.do";
    //超级粉丝批量删除
    public static final String URL_batchSuperimageOrder = HOST + "redSkinOrderNewAction/batchSuperimageOrder.do";
    //新任务关闭、启动
    public static final String URL_batchNewRewenSwitch = HOST + "redSkinOrderNewAction/batchNewRewenSwitch.do";
    //接单 主控  任务类型全
    public static final String URL_jiedanOrder = HOST + "redSkinOrderNewAction/jiedanOrder.do";
    //接单
    public static final String URL_coverOrder = HOST + "redSkinOrderNewAction/coverOrder.do";
    //新任务编辑草稿
    public static final String URL_getReEditTask = HOST + "redSkinOrderAction/getReEditTask.do";
    //超级粉丝编辑草稿
    public static final String URL_editSuperimageOrder = HOST + "redSkinOrderNewAction/editSuperimageOrder.do";
    //超级粉丝转发
    public static final String URL_shareSuperimageOrder = HOST + "redSkinOrderNewAction/shareSuperimageOrder.do";

    /**
     * Holds the same text as URL_batchSuperimageOrder. The JVM interns equal compile-time constant
     * strings, so both fields refer to one String object and == between them is true. A caller
     * that tells endpoints apart by comparing against these fields cannot distinguish the two.
     */
    public static final String newURL_batchSuperimageOrder = HOST + "redSkinOrderNewAction/batchSuperimageOrder.do";

    //直播单源 修改 发送 价格
    public static final String URL_editZbOrderInfo = HOST + "redSkinOrderNewAction/editZbOrderInfo.do";
    /**
     * Joins the accountSystemAction family, the largest prefix in the class, with paths such as
     * accountLogin, accountRegister, sendTelCode and invitationCount scattered throughout. There
     * is no single block to edit if that prefix changes.
     */
    public static final String URL_getCodeCheck = HOST + "accountSystemAction/getCodeCheck.do";
    //发送注册短信
    public static final String URL_sendRegisteredCode = HOST + "accountSystemAction/sendRegisteredCode.do";
    //我的图片
    public static final String URL_superimageAction = HOST + "superimageAction/checkImg.do";
    //新增圈子
    public static final String URL_redSkinNewTask = HOST + "redSkinNewTaskAction/redSkinNewTask.do";
    /**
     * The field name matches only the path prefix. The value points at updateRewenTaskImages
     * beneath it, so the name alone does not identify the endpoint.
     */
    public static final String URL_redSkinOrderAction = HOST + "redSkinOrderAction/updateRewenTaskImages.do";

    //获取个人中心信息
    public static final String URL_GET_SYMX_SHARE_INFO = HOST + "accountMoneyRecordAction/sumAllPrice.do";
    //（加密）获取个人余额
    public static final String URL_getRedCoinAmount = HOST + "redSkinNewWithdrawals/getRedCoinAmount.do";
    //（加密）提现分类
    public static final String URL_redCoinWithdrawal = HOST + "redSkinNewWithdrawals/redCoinWithdrawal.do";
    //（加密）红包兑换
    public static final String URL_orderExchangeCash = HOST + "redSkinWithdrawals/orderExchangeCash.do";
    //（加密）提现基本信息
    public static final String URL_checkCardNumber_two = HOST + "redSkinNewWithdrawals/getCardNumber.do";
    /**
     * Three similar card paths are not interchangeable. URL_checkCardNumber_two is getCardNumber
     * under redSkinNewWithdrawals, this field is checkCardNumber under the same prefix, and
     * URL_ACC_WITHDRAWALS_RETURN is getCardNumber under redSkinWithdrawals.
     */
    public static final String URL_checkCardNumber = HOST + "redSkinNewWithdrawals/checkCardNumber.do";
    public static final String URL_orderXchangeCashWX = HOST + "redSkinWithdrawals/orderXchangeCashWX.do";
    //（加密）临时码
    public static final String URL_getPaySign = HOST + "redSkinWithdrawals/getAndroidPaySign.do";
    /**
     * Equal in value to URL_QQ_FENLEI, so both fields are the same interned string. Editing one
     * without the other would make callers of the two fields reach different endpoints.
     */
    public static final String URL_getQqAccountLabel = HOST + "configureAction/getQqAccountLabel.do";


    //红包收到的包总数量，总和
    public static final String URL_getAllAreaResourceCount = HOST + "resourceAction/getAllAreaResourceCount.do";

    public static final String URL_redChat = HOST + "accountSystemAction/redChat.do";

    //公告
    public static final String URL_notificationListByAgent = HOST + "notificationAction/notificationListByAgent.do";
    public static final String URL_notificationListByAccountId = HOST + "notificationAction/notificationListByAccountId.do";
    /**
     * Same value as URL_RECEIVE_MESSAGEXIANG in the message block near the end. The
     * notificationAction prefix is shared with the list, delete, count and push paths there as
     * well.
     */
    public static final String URL_notificationById = HOST + "notificationAction/notificationById.do";
    public static final String URL_notificationDeleteById = HOST + "notificationAction/notificationDeleteById.do";
    //直播收单
    public static final String URL_batchOrder = HOST + "redSkinOrderAction/batchOrder.do";
    /**
     * URL_XF points at consumptionList and URL_DH at consumList. The two path names are different
     * strings under the same prefix, so the fields are distinct endpoints.
     */
    public static final String URL_XF = HOST + "redSkinWithdrawals/consumptionList.do";
    public static final String URL_DH = HOST + "redSkinWithdrawals/consumList.do";
    public static final String URL_updateTask = HOST + "redSkinOrderAction/updateTask.do";
    /**
     * A complete address outside HOST, with every path segment fixed in the literal. Nothing in
     * this class substitutes values into it, so any change must be made to the text itself.
     */
    public static final String URL_yyuapLOGIN = "https://im.yyuap.com/sysadmin/rest/YOUR_ORG_ID/YOUR_APP_ID/token";
    //搞笑
    public static final String URL_getInsaneHot = HOST + "fengChuangAction/getFengChuangArticles.do";
    /**
     * fengChuangAction, spelled with a g, is the prefix for this and the advert and template
     * constants. fengChuanNewVersionAction, used by the article and cache constants, is a separate
     * prefix.
     */
    public static final String URL_searchArticle = HOST + "fengChuangAction/searchArticle.do";
    public static final String URL_resource = HOST + "resourceAction/getAllResourceList.do";

    public static final String URL_IMAGE_SAVE = HOST + "friendsAction/saveWeixinImgage.do";
    //直播/转发
    public static final String URL_getAdvertUrlByArticle = HOST + "fengChuangAction/getAdvertUrlByArticle.do";
    //直播/转发
    public static final String URL_getAdvertUrlByUrl = HOST + "fengChuangAction/getAdvertUrlByUrl.do";
    //直播/转发
    public static final String URL_getAdvertUrlBySearch = HOST + "fengChuangAction/getAdvertUrlBySearch.do";

    //直播/更换
    public static final String URL_ADAPTER_LIVE = HOST + "liveSourceAction/editLiveSource.do";
    /**
     * liveSourceAction also appears in URL_ADAPTER_LIVE, URL_GET_TVER_LIST and URL_ADD_LIVE_XIANG.
     * URL_GET_LIVE_TASK uses liveTaskAction, a different prefix.
     */
    public static final String URL_BANGDING_LIVE = HOST + "liveSourceAction/banDingLiveSource.do";
    //直播/转发
    public static final String URL_toAdvertByArticle = HOST + "fengChuangAction/toAdvertByArticle.do";
    //直播/转发
    public static final String URL_toAdvertUrl = HOST + "fengChuangAction/toAdvertUrl.do";

    //直播/转发
    public static final String URL_toAdvertSearch = HOST + "fengChuangAction/toAdvertSearch.do";

    /**
     * Opens the appCzFlowAction group, which continues with URL_CHECKPAYPWD, URL_GETPHONEINFO and
     * the two userRequesttCz submission paths.
     */
    public static final String URL_DUI_HUAN_LIST = HOST + "appCzFlowAction/findCzPhoneRecord.do";

    public static final String URL_appSwitchControl = HOST + "accountSystemAction/appSwitchControl.do";
    //忘记支付密码
    public static final String URL_FIND_WITHDRAWLS_PWD_CODE = HOST + "accountSystemAction/sendTelCodeByPayPwd.do";
    //忘记支付密码1
    public static final String URL_FIND_WITHDRAWLS_PWD_FIRST = HOST + "accountSystemAction/accountFindPayPwd.do";
    //忘记支付密码2
    public static final String URL_FIND_WITHDRAWLS_PWD_SECOND = HOST + "accountSystemAction/accountResertPayPwd.do";

    //平台配调
    public static final String URL_FH_LIST = HOST + "cpsOrderAction/cpsOrderStateRecord.do";
    public static final String URL_bindRealName = HOST + "accountSystemAction/bindRealName.do";


    /**
     * URL_CONSUMP and URL_CONSUMP_WITH share redSkinNewWithdrawals with the getRedCoinAmount and
     * getCardNumber constants above, not the redSkinWithdrawals prefix.
     */
    public static final String URL_CONSUMP = HOST + "redSkinNewWithdrawals/getConsumptionAmount.do";

    public static final String URL_CONSUMP_WITH = HOST + "redSkinNewWithdrawals/consumptionWithdrawal.do";
    //查询收藏
    public static final String URL_HONGREN_QueryFavorite = HOST + "api/favorite/queryFavorite.do";
    //收藏取消
    public static final String URL_HONGREN_CANCEL_SHOUCANG = HOST + "api/favorite/deleteFavorite.do";


    //点赞
    public static final String URL_HONGREN_SHOUCANG = HOST + "api/favorite/addFavorite.do";
    //保存webview图片
    public static final String URL_SAVE_TOUF = HOST + "fengChuanNewVersionAction/saveAdvInfo.do";

    //保存webview图片
    public static final String URL_YULANG_TOUF = HOST + "fengChuanNewVersionAction/saveAdvDataCache.do";
    //开启直播任务
    public static final String URL_GET_LIVE_TASK = HOST + "liveTaskAction/findZbTaskObject.do";

    public static final String URL_checkTelPhone = HOST + "redSkinWithdrawals/checkTelPhone.do";

    /**
     * redVideoRecodeAction is shared by URL_GET_EXCHANGE_RECODE, URL_GET_EXCHANGE and
     * URL_GET_EXCHANGE_CODE, which differ only in their final path element.
     */
    public static final String URL_GET_EXCHANGE_RECODE = HOST + "redVideoRecodeAction/redVideoRecodeList.do";

    public static final String URL_GET_EXCHANGE = HOST + "redVideoRecodeAction/redVideoList.do";
    /**
     * questionAction is also used by URL_WENJUAN_LIST further down.
     */
    public static final String URL_QUESTION_DETAIL = HOST + "questionAction/questionDetail.do";
    public static final String URL_getResourceList = HOST + "resourceAction/getResourceList.do";
    public static final String URL_GET_EXCHANGE_CODE = HOST + "redVideoRecodeAction/addRedVideoRecode.do";
    public static final String URL_GET_SAO_TU_TASK = HOST + "/superimageAction/sharSuperImageTask.do";
    /**
     * These three pay-password paths sit under accountSystemAction, as do
     * URL_FIND_WITHDRAWLS_PWD_FIRST and URL_FINDPAYPASSWORD, which hold identical values.
     */
    public static final String URL_IS_SET_WITHDRAWLS_PWD = HOST + "accountSystemAction/checkAccountPayPwd.do";
    public static final String URL_FIRST_SET_WITHDRAWLS_PWD = HOST + "accountSystemAction/accountAddPayPwd.do";
    public static final String URL_UPDATE_WITHDRAWLS_PWD = HOST + "accountSystemAction/accountUpdatePayPwd.do";

    public static final String URL_GET_SAO_TU_TASK2 = HOST + "superimageAction/renSuperImageTask.do";
    public static final String URL_isOpenZmxySwitch = HOST + "functionSwitchAction/isOpenZmxySwitch.do";

    /**
     * Identical in value to URL_GET_ARTICLE_LIST, so both fields are the same interned string.
     */
    public static final String URL_GET_FENGC_ID = HOST + "fengChuanNewVersionAction/getFengChuanArticleList.do";
    public static final String URL_GET_REWEN_OBJECT = HOST + "fengChuanNewVersionAction/getRewenObject.do";
    public static final String URL_CLAIM_REWEN_SILVER = HOST + "fengChuanNewVersionAction/claimReWenSilver.do";

    public static final String URL_GET_FIND = HOST + "redFunctionConfiguAction/findAllFunction.do";

    /**
     * This field and URL_ZB_TYPES on the next line carry the same path,
     * configureAction/getZbTypes.do.
     */
    public static final String URL_GET_TV_SEARCH_TAG = HOST + "configureAction/getZbTypes.do";
    public static final String URL_ZB_TYPES = HOST + "configureAction/getZbTypes.do";

    public static final String URL_report = HOST + "reportAction/report.do";

    /**
     * fengChuanNewVersionAction, without the g, is a different prefix from fengChuangAction.
     * URL_GET_FENGC_ID, URL_GET_REWEN_OBJECT, URL_CLAIM_REWEN_SILVER, URL_UPDATE_ARTICLE,
     * URL_SAVE_TOUF and URL_YULANG_TOUF also use it.
     */
    public static final String URL_GET_HEADER_NEW_LIST = HOST + "fengChuanNewVersionAction/getArticleInfoList.do";

    public static final String URL_GET_ARTICLE_LIST = HOST + "fengChuanNewVersionAction/getFengChuanArticleList.do";


    public static final String URL_GET_ARTICLE_DATA_LIST = HOST + "fengChuanNewVersionAction/getArticleList.do";
    //更新文章详情
    public static final String URL_UPDATE_ARTICLE = HOST + "fengChuanNewVersionAction/updateArticleInfo.do";
    public static final String URL_CHECKPAYPWD = HOST + "appCzFlowAction/checkPayPwd.do";
    public static final String URL_GETPHONEINFO = HOST + "appCzFlowAction/checkYysName.do";
    //充值提交
    public static final String URL_USERREQUESTTCZFLOW = HOST + "appCzFlowAction/userRequesttCzFlow.do";
    //充值话费提交
    public static final String URL_USERREQUESTTCZFLOW_HUAF = HOST + "appCzFlowAction/userRequesttCzPhone.do";

    //获取资源金额
    public static final String URL_GET_RESOURCES_SUM = HOST + "resourceAction/getAreaResourceCount.do";
    //获取粉刷匠模板列表
    public static final String URL_GET_FENGK_LIST_TASK = HOST + "fengChuangAction/getAdverList.do";
    /**
     * Continues the fengChuangAction template set with URL_SAVE_FENGK_TASK,
     * URL_SAVE_CUSTOM_FENGK_TASK, URL_DELETE_FENGK_TASK, URL_CREAT_FENGK_TASK and
     * URL_GET_FENGK_DETAIL, all under that prefix.
     */
    public static final String URL_GET_INFO_FENGK_TASK = HOST + "fengChuangAction/newFengChuang.do";
    public static final String URL_SAVE_FENGK_TASK = HOST + "fengChuangAction/saveOrUpdateTemplate.do";
    public static final String URL_SAVE_CUSTOM_FENGK_TASK = HOST + "fengChuangAction/customTemplate.do";
    //获取TV
    public static final String URL_GET_TVER_LIST = HOST + "liveSourceAction/findZbSourceList.do";
    public static final String URL_JD_CPS_SHARE = HOST + "/cpsOrderAction/shareJdCpsTask.do";
    //获取任务广告详情

    public static final String URL_JD_CPS_TASK_DETAIL = HOST + "/cpsOrderAction/jdcpsTaskObject.do";

    public static final String URL_DELETE_FENGK_TASK = HOST + "fengChuangAction/deleteAdvert.do";

    public static final String URL_CREAT_FENGK_TASK = HOST + "fengChuangAction/createFengChuang.do";

    //获取粉刷匠模板
    public static final String URL_GET_FENGK_DETAIL = HOST + "fengChuangAction/getAdvertDetail.do";
    /**
     * cpsOrderAction is shared with URL_FH_LIST, URL_FIND_YXS_LIST, URL_YXS_BY and URL_TASK_CPS.
     * URL_JH_TASK_DETAIL and its neighbours use cpsShoppingAction, a distinct prefix.
     */
    public static final String URL_CPS_ORDER_ACTION = HOST + "cpsOrderAction/sharCpsTask.do";
    //TV 详情上面圆形框
    public static final String URL_ADD_LIVE_XIANG = HOST + "liveSourceAction/findZbSourceInfo.do";

    /**
     * The account constants from here on pair a per-platform prefix with an action such as ByID,
     * Add, BoundReply, Update, Delete, Unbound or NotBound. The prefixes are weiboAccountAction,
     * weixinAccountAction, friendsAction, qqAccountAction and newsAccountAction, and each
     * combination is written out separately rather than generated.
     */
    public static final String URL_ADD_WEIBO_XIANG = HOST + "weiboAccountAction/weiboAccountByID.do";
    public static final String URL_ADD_WEIBO_PUBLIC = HOST + "weixinAccountAction/weixinAccountAdd.do";
    public static final String URL_JIE_RESOURE_WB = HOST + "weiboAccountAction/weiboAccountBoundReply.do";
    public static final String URL_JIE_RESOURE_WX = HOST + "friendsAction/friendsBoundReply.do";

    public static final String URL_ADD_QQ_XIANG = HOST + "qqAccountAction/qqAccountByID.do";
    public static final String URL_ADD_WEIXIN_XIANG = HOST + "friendsAction/friendsByID.do";
    public static final String URL_ADD_WEIXINPUBLIC_XIANG = HOST + "weixinAccountAction/weixinAccountByID.do";
    public static final String URL_JIE_RESOURE_WXPUBLIC = HOST + "weixinAccountAction/weixinAccountBoundReply.do";
    public static final String URL_ADD_XINWEN_XIANG = HOST + "newsAccountAction/newsAccountByID.do";
    public static final String URL_ADD_RESOURE_WX = HOST + "friendsAction/friendsAdd.do";
    public static final String URL_ADD_RESOURE_WB = HOST + "weiboAccountAction/weiboAccountAdd.do";
    public static final String URL_ADD_RESOURE_XW = HOST + "newsAccountAction/newsAccountAdd.do";
    public static final String URL_GET_ORDER_OBJECT = HOST + "redSkinOrderAction/getOrderObject.do";

    /**
     * The three invitation paths share accountSystemAction and differ in their last element:
     * invitationCount, theInvitationList and invitationMoney.
     */
    public static final String URL_INVITATIONCOUNT = HOST + "accountSystemAction/invitationCount.do";
    public static final String URL_INVITATIONLIST = HOST + "accountSystemAction/theInvitationList.do";
    public static final String URL_INVITATIONLOOK = HOST + "accountSystemAction/invitationMoney.do";

    public static final String URL_GET_ORDER_LIST = HOST + "redSkinOrderAction/getOrderList.do";

    /**
     * URL_CHECK_ORDER and URL_ORDER both live under redSkinOrderAction and differ only in the
     * final element, checkOrderEnd versus aheadOrderEnd.
     */
    public static final String URL_CHECK_ORDER = HOST + "redSkinOrderAction/checkOrderEnd.do";
    public static final String URL_ORDER = HOST + "redSkinOrderAction/aheadOrderEnd.do";

    /**
     * URL_GET_CITYER_LIST_DETAILS uses accountSystemAction. URL_GET_CITYER_LIST_TASK uses
     * redSkinNearAction, the prefix URL_UPDATE_LOCATION_TASK also shares.
     */
    public static final String URL_GET_CITYER_LIST_DETAILS = HOST + "accountSystemAction/nearAccountSystemUser.do";

    public static final String URL_GET_CITYER_LIST_TASK = HOST + "redSkinNearAction/getNearData.do";

    //程序开启补充任务
    public static final String URL_FIND_INTRODUCE_TASK_LIST = HOST + "introduceTaskAction/findIntroduceTaskList.do";
    /**
     * Same value as URL_FIND_INTRODUCE_TASK_LIST just above. introduceTaskAction also appears in
     * URL_SUBMIT_INTRODUCE_USER_INFO, URL_FIND_SHAR_LINK, URL_COMPALIN_DETAIL, URL_SHENHE,
     * URL_INTENED_BY and URL_FIND_INTRODUCE_LIST1.
     */
    public static final String URL_INTRODUCE_LIST = HOST + "introduceTaskAction/findIntroduceTaskList.do";
    // 填写信息 提交
    public static final String URL_SUBMIT_INTRODUCE_USER_INFO = HOST + "introduceTaskAction/subMitIntroduceUserInfo.do";
    //查询分享链接
    public static final String URL_FIND_SHAR_LINK = HOST + "introduceTaskAction/findSharLink.do";
    //补充任务列表
    public static final String URL_FIND_INTRODUCE_LIST = HOST + "introduceTaskAction/findIntroduceList.do";
    //点击查看信息
    public static final String URL_FIND_INTRODUCE = HOST + "introduceTaskAction/findIntroduceObject.do";
    public static final String URL_COMPLAIN_LIST = HOST + "/introduceTaskAction/findIntroduceListByAccount.do";
    public static final String URL_COMPALIN_DETAIL = HOST + "/introduceTaskAction/getAppealObject.do";
    //添加定位更新资源
    public static final String URL_UPDATE_LOCATION_TASK = HOST + "redSkinNearAction/updateAccountXY.do";
    //引导页
    public static final String NEW_URL_TASK_SLPASH = HOST + "accountSystemAction/findGuideImgagesVersion.do";
    //分类
    public static final String URL_GET_MERCHANT_TYPES = "http://www.merchant-site.example/merchantsAction/getMerchantsTypes.do";

    /**
     * HOST2 is the base for this and the next two constants, so those three follow HOST2, not
     * HOST, when either base changes. This path puts redSkinWithdrawals in front of
     * api/rechargeorder/create.do, which URL_YIBAO_ORDER uses without it, so the two resolve to
     * different endpoints.
     */
    public static final String URL_RECHARGE_ORDER = HOST2 + "redSkinWithdrawals/api/rechargeorder/create.do";
    public static final String URL_YIBAO_ORDER = HOST2 + "api/rechargeorder/create.do";
    public static final String aaaa = HOST2 + "api/task/publishTask.do";

    //微信支付接口
    public static final String URL_payAllOrder = HOST + "redSkinOrderAction/payAllOrder.do";
    public static final String URL_GetImgCode = HOST + "accountSystemAction/getImgCode.do";

    /**
     * The final static modifier order used from here on means the same as static final above; both
     * forms make a compile-time constant.
     */
    public final static String URL_BAIDUPUSH = HOST + "accountSystemAction/accountUpdateChannel.do";
    public final static String URL_accountUpdateRegistrationId = HOST + "accountSystemAction/accountUpdateRegistrationId.do";

    //获取项目流水列表
    public final static String URL_ACC_ORDERLIST = HOST + "redSkinWithdrawals/withdrawalsList.do";
    //获取项目流水列表，充值
    public final static String URL_ACC_RECHARGELIST = HOST + "redSkinWithdrawals/rechargeList.do";
    //店铺申请信息
    public final static String URL_APPLY_INVOICE_ACTION = HOST + "applyInvoiceAction/checkAptitude.do";
    //店铺申请信息保存
    public final static String URL_APPLYFOR_APTITUDE = HOST + "applyInvoiceAction/ApplyAptitude.do";
    //查询可开票的日期
    public final static String URL_APPLY_FOR_DATE = HOST + "applyInvoiceAction/checkBilling.do";

    //申请发票
    public final static String URL_APPLYFOR_MAKE_SUBMIT = HOST + "applyInvoiceAction/ApplyBilling.do";
    //查询申请记录
    public final static String URL_APPLY_FOR_RECORD = HOST + "applyInvoiceAction/checkInvoice.do";
    //提现
    public final static String URL_ACC_WITHDRAWALS = HOST + "redSkinWithdrawals/withdrawals.do";
    //提现
    public final static String URL_ACC_WITHDRAWALS_XS = HOST + "redSkinWithdrawals/cpsWithdrawals.do";

    /**
     * Bank withdrawal has two forms, cpsWithdrawalsBank here and withdrawalsBank on the next line.
     * They mirror URL_ACC_WITHDRAWALS_XS and URL_ACC_WITHDRAWALS, and all four share the
     * redSkinWithdrawals prefix.
     */
    public final static String URL_ACC_WITHDRAWALS_BANK_XS = HOST + "redSkinWithdrawals/cpsWithdrawalsBank.do";
    public final static String URL_ACC_WITHDRAWALS_BANK = HOST + "redSkinWithdrawals/withdrawalsBank.do";
    public final static String URL_ACC_WITHDRAWALS_RETURN = HOST + "redSkinWithdrawals/getCardNumber.do";
    public static final String URL_JD_GET_MONEY_LIST = HOST + "/cpsOrderAction/findJdCpsTaskIncome.do";

    //充值跟消费
    public final static String URL_ACC_RECHARGECONSUMPTIONLIST = HOST + "redSkinWithdrawals/rechargeConsumptionList.do";

    //获取所有流水记录
    public final static String URL_ACC_ORDERLIST1 = HOST + "accountMoneyRecordAction/inComeAccountRecord.do";

    /**
     * URL_ACC_ORDERLIST1 to URL_ACC_ORDERLIST3, URL_inComeRedAccountRecord and
     * URL_GET_SYMX_SHARE_INFO all use accountMoneyRecordAction. The unnumbered URL_ACC_ORDERLIST
     * uses redSkinWithdrawals instead, so the numbered names do not extend it.
     */
    public final static String URL_ACC_ORDERLIST2 = HOST + "accountMoneyRecordAction/consumAccountRecord.do";
    public final static String URL_ACC_ORDERLIST3 = HOST + "accountMoneyRecordAction/productAndCPSRecord.do";
    public final static String URL_inComeRedAccountRecord = HOST + "accountMoneyRecordAction/inComeRedAccountRecord.do";

    //PYQ发朋友圈订单需求
    public final static String URL_PYQ = HOST + "redSkinOrderAction/releaseFriendTask.do";
    //查看驾镖流水
    public final static String URL_ACC_XSORDERLIST = HOST + "orderSourceAction/cpsIncomeList.do";

    /**
     * orderSourceAction also appears in URL_ACC_XSORDERLIST, URL_RED_NUMBER, URL_EARNINGSDETAILS
     * and URL_ORDER_SOURCE.
     */
    public final static String URL_FIND_TASK = HOST + "orderSourceAction/orderSourceList.do";
    //删除订单
    public final static String URL_DELETE_ORDER = HOST + "redSkinOrderAction/deleteOrder.do";

    public final static String URL_FIND_ZX_TASK_NUM = HOST + "accountSystemAction/findZxTaskNum.do";

    public final static String URL_FIND_YXS_LIST = HOST + "cpsOrderAction/findCpsBatchCommodityList.do";
    public final static String URL_YXS_BY = HOST + "cpsOrderAction/findCpsBatchCommodityData.do";

    //姓名验证
    public final static String URL_CHECK_REAL_NAME = HOST + "accountSystemAction/checkRealName.do";
    //设置标签
    public final static String URL_ACTION_TAG = HOST + "configureAction/getSourceTags.do";

    public final static String URL_GET_NEWTASK_DETAIL = HOST + "redSkinNewTaskAction/findNewTaskNum.do";

    public final static String URL_FIND_INTRODUCE_LIST1 = HOST + "introduceTaskAction/findIntroduceListByAccount.do";
    /**
     * The authorizationLoginAciton prefix must match the server text exactly. It is repeated
     * literally in URL_MICROBLOG, URL_MICROBLOG_BIND, URL_qqAuthorizationLogin, URL_WECHAT,
     * URL_WECHAT_BIND, URL_LOGIN_PHONE_TASK and URL_checkLogin.
     */
    public final static String URL_QQ_BIND = HOST + "authorizationLoginAciton/authorizationBandQqSource.do";
    //保存标签
    public final static String URL_ACTION_SAVE = HOST + "friendsAction/sourceLableInsert.do";

    /**
     * redSignAction appears in URL_SignDetail, URL_SIGN_ACTION, URL_CHECK_IS_SIGN and URL_ADDSIGN.
     * URL_QRSCAN sits beside them but uses configureAction.
     */
    public static final String URL_QRSCAN = HOST + "configureAction/updateRecode.do";
    public static final String URL_SignDetail = HOST + "redSignAction/signDetail.do";
    public static final String URL_SIGN_ACTION = HOST + "redSignAction/autoSign.do";

    public final static String URL_CHECK_ADVERTISING = HOST + "accountSystemAction/showAdvImg.do";  //校验是否有广告显示
    public final static String URL_IS_OPEN_DOWNLOAD = HOST + "accountSystemAction/checkDowloadIsOpen.do";
    public final static String URL_CHECK_IS_SIGN = HOST + "redSignAction/autoCheckIsSign.do";
    public final static String URL_NEWSDELETE = HOST + "newsAccountAction/newsAccountDelete.do";
    public final static String URL_FRIENDSDELETE = HOST + "friendsAction/friendsDelete.do";

    /**
     * accountSafety covers most of this block. URL_BINDING_TELPHONE uses accountSystemAction,
     * URL_BANK_LIST uses configureAction, and URL_ADD_BANK_NEW and URL_ADD_ZHIHU_NEW use
     * redSkinNewWithdrawals.
     */
    public final static String URL_IS_REAL_NAME_IDENTIFY = HOST + "accountSafety/accountSafetyInfo.do";
    public final static String URL_ADD_BANK = HOST + "accountSafety/saveOrUpdateBank.do";
    /**
     * Same final path as URL_ADD_BANK, but under redSkinNewWithdrawals rather than accountSafety.
     * URL_ADD_ALIPAY and URL_ADD_ZHIHU_NEW pair up the same way with saveOrUpdateAlipy, so each
     * pair names two separate endpoints.
     */
    public final static String URL_ADD_BANK_NEW = HOST + "redSkinNewWithdrawals/saveOrUpdateBank.do";
    public final static String URL_ADD_ALIPAY = HOST + "accountSafety/saveOrUpdateAlipy.do";
    public final static String URL_ADD_ZHIHU_NEW = HOST + "redSkinNewWithdrawals/saveOrUpdateAlipy.do";

    public final static String URL_BINDING_ALIPAY = HOST + "accountSafety/getAlipy.do";
    public final static String URL_BANK_LIST = HOST + "configureAction/getBankList.do";
    public final static String URL_BINDING_BANK = HOST + "accountSafety/getBank.do";
    public final static String URL_BINDING_TELPHONE = HOST + "accountSystemAction/accountUpdateTelphone.do";
    public final static String URL_BINDING_GETPHONE = HOST + "accountSafety/getTelphoneByAccountId.do";
    public final static String URL_UNBUNDLING = HOST + "accountSafety/unbundling.do";
    public static final String URL_SELECT_RESOURCE_ORDER = HOST + "redSkinOrderAction/selectResourceOrder.do";

    public static final String URL_CHECK_CHAT = HOST + "chatRecordAction/checkChatRecord.do";

    public static final String URL_EARNINGSDETAILS = HOST + "orderSourceAction/getEarningsDetals.do";

    public static final String URL_UPLOAD_HUOQU = HOST + "accountSystemAction/accountSystemByAccountId.do";
    public static final String URL_UPLOAD_CITY = HOST + "configureAction/getCitys.do";
    public static final String URL_SACE_TELPHONE = HOST + "accountSafety/saveTelphone.do";
    /**
     * Uploads use two distinct addresses: this one under uploadImageFileServlet, and
     * URL_UPLOAD_IMG, which appends UploadImgServlet.do directly to HOST with no action prefix.
     */
    public static final String URL_TASK_UPLOAD = HOST + "uploadImageFileServlet/uploadFile.do";
    public static final String URL_SHENHE = HOST + "introduceTaskAction/authIntroduceData.do";
    //自媒体分单接口
    public static final String URL_JH_TASK_DETAIL = HOST + "cpsShoppingAction/findConsultationDetail.do";
    public static final String URL_JH_GET_SHARE = HOST + "cpsShoppingAction/shareConsultation.do";
    public static final String URL_JH_DZ = HOST + "cpsShoppingAction/consultationClickRecord.do";
    //广告上传图片
    public static final String URL_UPLOAD_IMG = HOST + "UploadImgServlet.do";

    //实名验证上传图片
    public static final String URL_UPLOAD_HUOQU_REAL_NAME = HOST + "accountSystemAction/realName.do";
    //实名验证提交
    public static final String URL_UPLOAD_SUBMIT_REAL_NAME = HOST + "accountSystemAction/saveOrUpRealName.do";


    public final static String URL_UPLOAD_UPDATE = HOST + "accountSystemAction/accountupdate.do";

    public final static String URL_RELOCATION = HOST + "accountSystemAction/updateResources.do";
    public final static String URL_INTENED_BY = HOST + "introduceTaskAction/findIntroduceGroupBy.do";

    public final static String URL_SENDIS = HOST + "accountSystemAction/sendIsInputName.do";

    public final static String URL_SORT = HOST + "accountSystemAction/inviteMatch.do";
    public final static String URL_LABEL = HOST + "accountSystemAction/insertUpdateAccountLable.do";

    public final static String URL_MICROBLOG = HOST + "authorizationLoginAciton/weiboAuthorizationLogin.do";
    public final static String URL_MICROBLOG_BIND = HOST + "authorizationLoginAciton/authorizationBandWeiBoSource.do";
    /**
     * A complete address on the public Weibo API rather than HOST, so changes to HOST leave it as
     * it is.
     */
    public final static String URL_MICROBLOG_USER = "https://api.weibo.com/2/users/show.json";
    public final static String URL_qqAuthorizationLogin = HOST + "authorizationLoginAciton/qqAuthorizationLogin.do";
    public final static String URL_QQACCOUNTLIST = HOST + "qqAccountAction/qqAccountDelete.do";
    /**
     * Same value as URL_getQqAccountLabel. URL_getWeiboLabel and URL_ADDRESS_WB_FENLEI form a
     * second identical pair under configureAction.
     */
    public final static String URL_QQ_FENLEI = HOST + "configureAction/getQqAccountLabel.do";//获取QQ标签
    public final static String URL_WeiBo = HOST + "redSkinOrderAction/releaseWeiboTask.do";
    public final static String URL_getWeiboLabel = HOST + "configureAction/getWeiboLabel.do";//获取微博标签
    public final static String URL_WEIBODELETE = HOST + "weiboAccountAction/weiboAccountDelete.do";
    public final static String URL_WECHAT = HOST + "authorizationLoginAciton/weixinAuthorizationLogin.do";
    public final static String URL_WECHAT_BIND = HOST + "authorizationLoginAciton/authorizationBandWeiXinSource.do";
    public final static String URL_TASK_CPS = HOST + "cpsOrderAction/findCpsTaskObject.do";


    /**
     * The four range lookups share configureAction and differ in their last element:
     * getWxRangeOfPrice, getRangeOfPrice, getRangeOfFriendsFans and getRangeOfFans.
     */
    public final static String URL_PYQ_Pirce = HOST + "configureAction/getWxRangeOfPrice.do";
    public final static String URL_Pirce = HOST + "configureAction/getRangeOfPrice.do";
    public final static String URL_RangeOfFriends = HOST + "configureAction/getRangeOfFriendsFans.do";
    public final static String URL_Silknoodles = HOST + "configureAction/getRangeOfFans.do";
    public final static String URL_WEIXINDELETE = HOST + "weixinAccountAction/weixinAccountDelete.do";//微信公众号删除
    public final static String URL_RESERTPASSWORD = HOST + "accountSystemAction/accountResertPwd.do";
    public final static String URL_ADDSIGN = HOST + "redSignAction/addSign.do";

    public final static String URL_REPORT_REASON = HOST + "configureAction/getReportReason.do";
    public final static String URL_REPORT = HOST + "redReportAppAction/addRedReport.do";
    public final static String URL_JUBAO_TAG = HOST + "friendsAction/businessReportRed.do";
    /**
     * wanPuAction is the prefix for the three constants here, which differ only in their final
     * path element.
     */
    public final static String URL_GET_APP_DOWNLOAD_CONFIG = HOST + "wanPuAction/wanPuCommissionRate.do";
    public final static String URL_POST_DOWNLOAD_APP = HOST + "wanPuAction/wanPuDownload.do";
    public final static String URL_GET_DOWNLOADED_LSIT = HOST + "wanPuAction/wanPuDownloadList.do";
    /**
     * The Update paths for the qq, weixin, friends, weibo and news accounts follow the same
     * prefix-plus-action pattern as the Delete constants elsewhere in the class.
     */
    public final static String URL_ADAPTER_QQ = HOST + "qqAccountAction/qqAccountUpdate.do";
    public final static String URL_ADAPTER_WEIXINPUBLIC = HOST + "weixinAccountAction/weixinAccountUpdate.do";
    public final static String URL_ADAPTER_WEIXIN = HOST + "friendsAction/friendsUpdate.do";
    public final static String URL_ADAPTER_WEIBO = HOST + "weiboAccountAction/weiboAccountUpdate.do";

    public final static String URL_ADAPTER_XINWEN = HOST + "newsAccountAction/newsAccountUpdate.do";
    public final static String URL_LOGIN_PHONE_TASK = HOST + "authorizationLoginAciton/checkTelphone.do";

    public final static String URL_WENJUAN_LIST = HOST + "questionAction/questionList.do";
    /**
     * Same value as URL_ADDRESS_WX further down.
     */
    public final static String URL_Region = HOST + "configureAction/friendsAddress.do";

    public final static String URL_USER_BIND = HOST + "accountSystemAction/findUserAllSource.do";
    /**
     * mobileSDKAuthAction is shared by this constant and the next three; URL_APPLY_DETAIL after
     * them uses friendsAction.
     */
    public final static String URL_SCOREGET = HOST + "mobileSDKAuthAction/zhimaCreditScoreGet.do";//到芝麻分
    public final static String URL_SCOREGET_UPDATE = HOST + "mobileSDKAuthAction/zhimaCreditScoreUpdate.do";
    public static final String URL_ZM_PARAMS = HOST + "mobileSDKAuthAction/generateParams.do";//认证
    public static final String URL_ZM_SFZ = HOST + "mobileSDKAuthAction/zhimaAuthInfoAuthorize.do";//查身份信息
    public static final String URL_APPLY_DETAIL = HOST + "friendsAction/resourcePriceApplyDetail.do";//申请详情


    public static final String URL_ACCOUNT_SYSTEM_FOR_MY_SELF = HOST + "accountSystemAction/accountSystemForMySelf.do";
    public static final String URL_ACCOUNT_MESSAGELIST = HOST + "accountSystemAction/accountSystemInformation.do";
    /**
     * A complete address on a host other than HOST, with its own path, so it does not follow HOST.
     */
    public static final String URL_userDataSourceAnalysis = "https://ios.api-server.example/behavior/accountRecordAction/userDataSourceAnalysis.do";
    //赏金参数
    public final static String  URL_TASK_LIST = HOST+"redSkinTaskAction/getRedSkinList.do";
    /**
     * weiXinPayAction is used by this and the next two constants, separately from the
     * redSkinWithdrawals withdrawal paths.
     */
    public final static String  URL_WEIXIN_TX         = HOST+"weiXinPayAction/wxWxWithdrawalsApply.do";
    public final static String URL_WEIXIN_TX_AUTH = HOST + "weiXinPayAction/checkIsBindWeiPay.do";
    public final static String URL_WEIXIN_TX_AUTHCODE = HOST + "weiXinPayAction/genderWxCode.do";

    /**
     * The redSkinTaskAction block continues with the detail, claim, do, submit, cancel and delete
     * paths. URL_TASK_CLAIM, URL_TASK_CLAIM1 and URL_CLAIM differ only in what follows claimTask:
     * nothing, Cover or ReWen.
     */
    public final static String URL_TASK_DETAIL = HOST + "redSkinTaskAction/getRedSkinObject.do";
    public final static String URL_TASK_CLAIM = HOST + "redSkinTaskAction/claimTask.do";
    public final static String URL_TASK_CLAIM1 = HOST + "redSkinTaskAction/claimTaskCover.do";
    public final static String URL_CLAIM = HOST + "redSkinTaskAction/claimTaskReWen.do";
    public final static String URL_TASK_DO = HOST + "redSkinTaskAction/doTask.do";
    public final static String URL_TASK_SUBMIT = HOST + "redSkinTaskAction/submitTaskForm.do";
    /**
     * Unlike the other task constants, this value already has a query part after the .do path, so
     * any parameters a caller adds come after that existing text.
     */
    public final static String URL_TASK_RED_PACKAGE_SUBMIT = HOST + "redSkinTaskAction/submitTaskFormHongbao.do?desString";
    public final static String URL_TASK_CANCEL = HOST + "redSkinTaskAction/closeTask.do";
    public final static String URL_DEL_TASK = HOST + "redSkinTaskAction/deleteTask.do";
    public final static String URL_qianggou_receive = HOST + "redSkinTaskAction/purchaseTaskList.do";

    public final static String URL_INFO_PERFECT = HOST + "accountSystemAction/findUserInfoPerfectNumber.do";
    public final static String URL_ORDER_SOURCE = HOST + "orderSourceAction/findSourceTaskRecord.do";
    public final static String URL_accountAllMoney = HOST + "accountSystemAction/accountAllMoney.do";
    public final static String URL_SB = HOST + "accountSystemAction/accountAllMoneyByType.do";
    public final static String URL_RED_WEIXINJIEBANG = HOST + "friendsAction/friendsUnbound.do";
    public final static String URL_RED_WEIBOJIEBANG = HOST + "weiboAccountAction/weiboAccountUnbound.do";
    public final static String URL_RED_UDAPTERPASSWORD = HOST + "accountSystemAction/accountUpdatePwd.do";
    public final static String URL_RED_WEIXINPUBLICJIEBANG = HOST + "weixinAccountAction/weixinAccountUnbound.do";
    public final static String URL_GetSrcInfo = HOST + "redSkinOrderAction/selectAuditOrder.do";
    public final static String URL_ShowFastCheck = HOST + "redSkinOrderAction/selectNoAuditOrder.do";

    /**
     * URL_FENGCHUAN_TASK and URL_FENGCHUAN_NEW_TASK use redSkinOrderAction, not either fengChuan
     * prefix, and differ only by the New suffix on selectOrderDataAnalysis.
     */
    public final static String URL_FENGCHUAN_TASK = HOST + "redSkinOrderAction/selectOrderDataAnalysis.do";
    public final static String URL_FENGCHUAN_NEW_TASK = HOST + "redSkinOrderAction/selectOrderDataAnalysisNew.do";
    public final static String URL_SUPLEMENT_TASK = HOST + "redSkinOrderAction/supplementOrderMoney.do";
    public final static String URL_SUPLEMENT_TWO_TASK = HOST + "redSkinOrderAction/supplementIntroduction.do";
    /**
     * The only constant that uses the redSkinDockingDDAction prefix.
     */
    public final static String URL_GET_DIDI_NO_PAY = HOST + "redSkinDockingDDAction/findNoPayDDOrder.do";

    public final static String URL_order = HOST + "redSkinOrderAction/generateOrder.do";

    public final static String URL_Pay = HOST + "redSkinOrderAction/payOrder.do";

    public final static String URL_PAYMENT_SETTINGS = HOST + "accountSystemAction/accountPaymentSettings.do";
    public final static String URL_TWO_DIMENSION_CODE = HOST + "accountSystemAction/checkResourse.do";
    /**
     * Same value as URL_CITIES a few lines below, configureAction/getProviceAndCitys.do.
     */
    public final static String URL_MAKE = HOST + "configureAction/getProviceAndCitys.do";

     //版本更新
    public final static String URL_UPDATE_VERSION      = HOST + "redSkinVersionAction/getNewVersion.do";

    //登录接口
    public final static String URL_LOGIN               = HOST + "accountSystemAction/accountLogin.do";
    public final static String URL_checkLogin          = HOST + "authorizationLoginAciton/checkIsNewUserLogin.do";

    //注册接口
    public final static String URL_REGISTER            = HOST + "accountSystemAction/accountRegister.do";

    //提现接口
    public final static String URL_CZ        = HOST + "redSkinWithdrawals/rechargeList.do";

    //微信用户信息获取
    public final static String URL_WACHAT              = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Like URL_WACHAT, this is a complete address on the public WeChat API and does not depend on
     * HOST.
     */
    public final static String URL_WACHAT_USER         = "https://api.weixin.qq.com/sns/userinfo";

    //点击短信获取code
    public final static String URL_SMS                 = HOST + "accountSystemAction/sendMessageByTelphone.do";
    /**
     * appealAction is also the prefix of URL_TASK_SUBMIT_APPEAL below.
     */
    public final static String URL_SUPPLEMENT          = HOST + "appealAction/addRedReply.do";

    //短信登录
    public final static String URL_SMS_LOGIN           = HOST + "accountSystemAction/accountTelPhoneCodeLogin.do";

    //获取省市
    public final static String URL_CITIES              = HOST + "configureAction/getProviceAndCitys.do";

    //资源列表
    public final static String URL_RED_BIG             = HOST + "accountSystemAction/sourceInformationList.do";

    //资源下单
    public final static String URL_RED_NUMBER          = HOST + "orderSourceAction/redOrderSource.do";

    public final static String URL_TASK_SUBMIT_APPEAL  = HOST + "appealAction/addAppeal.do";

    //评述接口
    public final static String URL_FEEDBACK            = HOST + "suggestAction/suggestMessage.do";
    /**
     * Pairs with URL_FEEDBACK under suggestAction; the two differ in their final element,
     * suggestMessage versus suggestList.
     */
    public final static String URL_Opinion             = HOST + "suggestAction/suggestList.do";

    //消息通知
    public final static String URL_NOTIFY_MESSAGE_LIST = HOST + "notificationAction/pushMessage.do";
    public final static String URL_RECEIVE_MESSAGELIST = HOST + "notificationAction/notificationList.do";
    public final static String URL_RECEIVE_MESSAGEXIANG = HOST + "notificationAction/notificationById.do";
    /**
     * Unlike its notificationAction neighbours, this path uses accountSystemAction.
     */
    public final static String URL_RECEIVE_MESSAGESET = HOST + "accountSystemAction/accountUpdateNotics.do";

    public final static String URL_NO_READ_MSG       = HOST + "notificationAction/notificationCount.do";

    //注册短信
    public final static String URL_REQUEST_CODE        = HOST + "accountSystemAction/sendTelCode.do";

    //语音短信
    public final static String URL_REQUEST_VOICE_CODE        = HOST + "accountSystemAction/sendVoiceTelCode.do";

    //忘记密码
    public final static String URL_FINDPASSWORD        = HOST + "accountSystemAction/accountFindPwd.do";

    /**
     * Same value as URL_FIND_WITHDRAWLS_PWD_FIRST in the pay-password block further up.
     */
    public final static String URL_FINDPAYPASSWORD     = HOST + "accountSystemAction/accountFindPayPwd.do";

    public final static String URL_ADDRESS_WX          = HOST + "configureAction/friendsAddress.do";


    public final static String URL_ADDRESS_NEW         = HOST + "newsAccountAction/newAccountType.do";

    public final static String URL_ADDRESS_FRIEND_FENLEI = HOST + "configureAction/getFriendsLabel.do";
    /**
     * Same value as URL_ADDRESS_FRIEND_FENLEI on the previous line.
     */
    public final static String URL_FriendsLabel = HOST + "configureAction/getFriendsLabel.do";

    /**
     * Two configureAction label lookups: getWeixinLabel here and getWeiboLabel on the next line,
     * the latter equal to URL_getWeiboLabel.
     */
    public final static String URL_ADDRESS_WXPUBLIC_FENLEI = HOST + "configureAction/getWeixinLabel.do";
    public final static String URL_ADDRESS_WB_FENLEI = HOST + "configureAction/getWeiboLabel.do";

    //查询绑定微信
    public final static String URL_RED_NOWEIXINJIEBANG = HOST+"friendsAction/friendsNotBound.do";

    //查询绑定公众号
    public final static String URL_RED_NOWEIXINPUBLICJIEBANG = HOST+"weixinAccountAction/weixinAccountNotBound.do";

    //查询绑定微博
    public final static String URL_RED_NOWEIBOJIEBANG  = HOST+"weiboAccountAction/weiboAccountNotBound.do";

    //输入密码
    public final static String URL_PAYMENT_PASSWORD         = HOST + "accountSystemAction/verifyPassword.do";
}
