package com.quavenia.util;

/**
 * api路由管理类
 */
public class ApiUrls {
    /**
     * 自定义请求默认页大小
     */
    public static final int defaultPageSize = 10;

    /** APP域名 */
    public static final String baseUrl = "https://www.shop.example:999";
    /** 网页地址 */
    public static final String webBaseUrl = "http://h5.shop.example:18003/#/";
    /** 进行兑换 */
    public static String exchangeUrl = baseUrl + "/api/v2/htsq/home/exchangeUrl";
    /** 获取首页单个广告接口 */
    public static String homeAdsUrl = baseUrl + "/api/v2/htsq/home/getAds";
    /** 获取推广链接 */
    public static String shareGoodsUrl = baseUrl + "/api/v2/htsq/home/shareGoods";
    /** 提现 */
    public static String addTxUrl = baseUrl + "/api/v2/htsq/Trade/addTx";
    /** 获取首页数据 */
    public static String homeListUrl = baseUrl + "/api/v2/htsq/home/list";
    /** 商品详情 */
    public static String tbGoodsDetailUrl = baseUrl + "/api/v2/htsq/tbGoods/goodsDetail";
    /** 推广学堂 */
    public static String homeStuadUrl = baseUrl + "/api/v2/htsq/home/stuad";
    /** 课程跳转 */
    public static String courseUrl = baseUrl + "/api/v2/htsq/home/course";
    /** 获取合并后的秒杀时间和商品 */
    public static String seckillTimeAndSiftGoodsUrl = baseUrl + "/api/v2/htsq/home/seckillTimeAndSiftGoods";
    /** 轮播短信 */
    public static String messageSimpleInfoUrl = baseUrl + "/api/v2/htsq/message/simpleInfo";
    /** 获取秒杀时间 */
    public static String seckillTimeUrl = baseUrl + "/api/v2/htsq/home/seckillTime";
    /** 获取秒杀商品 */
    public static String seckillGoodsUrl = baseUrl + "/api/v2/htsq/home/seckillGoods";
    /** 获取收益 */
    public static String profitUrl = baseUrl + "/api/v2/htsq/user/profit";
    /** 首页热搜词 */
    public static String hotSearchUrl = baseUrl + "/api/v2/htsq/home/hotSearch";
    /** 学堂推荐 */
    public static String homeStulistUrl = baseUrl + "/api/v2/htsq/home/stulist";
    /** 轮播短信列表 */
    public static String messageListUrl = baseUrl + "/api/v2/htsq/message/list";
    /** 获取首页广告 */
    public static String advertisementAdsUrl = baseUrl + "/api/v2/htsq/Advertisement/getAds";
    /** 微信登录 */
    public static String wxLoginUrl = baseUrl + "/api/v2/htsq/user/wxLogin";
    /** 用户信息 */
    public static String userInfoUrl = baseUrl + "/api/v2/htsq/user/userInfo";
    /** 淘宝登录 */
    public static String tbLoginUrl = baseUrl + "/api/v2/htsq/User/tblogIn";
    /** 扫描二维码 */
    public static String scanQrUrl = baseUrl + "/api/v2/htsq/user/scanQR";
    /** 获取第三方登录key */
    public static String thirdPartLoginKeyUrl = baseUrl + "/api/v2/htsq/Config/getThirdPartLoginKey";
    /** 第三方登录接口 */
    public static String thirdLoginUrl = baseUrl + "/api/v2/htsq/User/thirdLogin";
    /** 淘宝商品搜索 */
    public static String tbGoodsSearchUrl = baseUrl + "/api/v2/htsq/tbGoods/goodsSearch";
    /** 更新用户信息 */
    public static String updateUserUrl = baseUrl + "/api/v2/htsq/user/updateUser";
    /** 邀请接口 */
    public static String inviteUrl = baseUrl + "/api/v2/htsq/user/invite";
    /** 复制评论 */
    public static String copyCommentUrl = baseUrl + "/api/v2/htsq/businessAcademy/copyComment";
    /** 淘宝内容解析 */
    public static String tbAnalysisContentUrl = baseUrl + "/api/v2/htsq/tbGoods/analysisContent";
    /** 唯品会生成链接 */
    public static String generateLinkUrl = baseUrl + "/api/v2/htsq/wph/generateLink";
    /** 拼多多推广链接 */
    public static String pddUrl = baseUrl + "/api/v2/htsq/pdd/getPddUrl";
    /** 选品库品牌榜 */
    public static String brandStuadUrl = baseUrl + "/api/v2/htsq/brand/stuad";
    /** 获取京东佣金列表 */
    public static String jdBrokerageListUrl = baseUrl + "/api/v2/htsq/jd/getJdBrokerageList";
    /** 二维码信息 */
    public static String codeInfoUrl = baseUrl + "/api/v2/htsq/user/codeInfo";
    /** 商学院-业务分类数据接口 */
    public static String businessAcademyUrl = baseUrl + "/api/v2/htsq/businessAcademy/businessAcademym";
    /** 用户等级判断 */
    public static String ifUserLevelUrl = baseUrl + "/api/v2/htsq/businessAcademy/ifUserLevel";
    /** 淘宝商品信息 */
    public static String tbGoodsInfoUrl = baseUrl + "/api/v2/htsq/tbGoods/goodsInfo";
    /** 唯品会查询 */
    public static String wphQueryUrl = baseUrl + "/api/v2/htsq/wph/query";

    /** 兑换 */
    public static String saveExchangeUrl = baseUrl + "/api/to/zx-integral-alteration/saveExchange";
    /** 获取拼多多分页数据 */
    public static String pddGoodsSearchUrl = baseUrl + "/api/v2/htsq/pdd/goodsSearch";
    /** 获取活动列表 */
    public static String activityListUrl = baseUrl + "/api/to/zx-activity/list";
    /** 游客用户 */
    public static String sightseerUrl = baseUrl + "/api/to/zx-user/sightseer";
    /** 获取任务 */
    public static String getTaskUrl = baseUrl + "/api/to/zx-task-basics/getTask";
    /** 获取商品列表 */
    public static String goodsListUrl = baseUrl + "/api/to/zx-goods/list";
    /** 助力时间 */
    public static String cheerTimeUrl = baseUrl + "/api/to/zx-cheer/cheerTime";
    /** 更新用户详情 */
    public static String updateDetailsUrl = baseUrl + "/api/to/zx-user/updateDetails";
    /** 平台-获取用户信息 */
    public static String zxUserInfoUrl = baseUrl + "/api/to/zx-user/info";
    /** 获取助力活动列表 */
    public static String cheerListUrl = baseUrl + "/api/to/zx-cheer/list";
    /** 完成任务 */
    public static String accomplishUrl = baseUrl + "/api/to/zx-task-accomplish/accomplish2";
    /** 非任务奖励积分 */
    public static String noTaskAwardIntegralUrl = baseUrl + "/api/to/zx-integral-alteration/noTaskAwardUserIntegral2";
    /** 拼多多商品详情 */
    public static String pddGoodsDetailUrl = baseUrl + "/api/v2/htsq/pdd/goodsDetail";
    /** 验证账号 */
    public static String verifyUrl = baseUrl + "/api/v2/htsq/user/verify";
    /** 登出 */
    public static String logOutUrl = baseUrl + "/api/to/zx-user/logOut";
    /** 唯品会商品详情 */
    public static String wphGoodsDetailUrl = baseUrl + "/api/v2/htsq/wph/goodsDetail";
    /** 我的订单 */
    public static String myOrderUrl = baseUrl + "/api/v2/htsq/user/myOrder";
    /** 用户的助力数据 */
    public static String userCheerUrl = baseUrl + "/api/to/zx-cheer-details/userCheer";
    /** 获取配置数据 */
    public static String configInitUrl = baseUrl + "/api/to/zx-config/init";
    /** 生成二级订单 */
    public static String addOrderNopayDetailUrl = baseUrl + "/api/v2/htsq/Goods/addOrderNopayDetail";
    /** 我的排行 */
    public static String rankUrl = baseUrl + "/api/v2/htsq/user/rank";
    /** 生成二级订单 */
    public static String createOrderTwoUrl = baseUrl + "/api/v2/htsq/Order/createOrderTwo";
    /** 我的粉丝 */
    public static String myFansUrl = baseUrl + "/api/v2/htsq/user/myFans";
    /** 保存意见反馈 */
    public static String saveFeedbackUrl = baseUrl + "/api/to/zx-feedback/saveFeedback";
    /** 商学院-每日分类 */
    public static String dailyCategoryUrl = baseUrl + "/api/v2/htsq/businessAcademy/dailyCategory";
    /** 绑定手机号 */
    public static String bindingPhoneUrl = baseUrl + "/api/to/zx-user/bindingPhone";
    /** 获取模块关联分组 */
    public static String modelCorrelationGroupingUrl = baseUrl + "/api/v2/htsq/businessAcademy/getModelCorrelationGrouping";
    /** 我的粉丝信息 */
    public static String myFansInfoUrl = baseUrl + "/api/v2/htsq/user/myFansInfo";
    /** 商学院-每日推荐商品接口 */
    public static String dailyGoodsUrl = baseUrl + "/api/v2/htsq/businessAcademy/dailyGoods";
    /** 获取助力列表 */
    public static String cheerDetailsListUrl = baseUrl + "/api/to/zx-cheer-details/list";
    /** 保存活动点击 */
    public static String addShowNumUrl = baseUrl + "/api/to/zx-activity/addShowNum";
    /** 获取订单列表 */
    public static String orderListUrl = baseUrl + "/api/to/zx-order/list";
    /** 签到接口 */
    public static String signInUrl = baseUrl + "/api/zx-user-sign-in-log/signIn";
    /** 保存订单 */
    public static String saveOrderUrl = baseUrl + "/api/to/zx-order/saveOrder";
    /** 发送短信验证码 */
    public static String sendVerificationCodeUrl = baseUrl + "/api/v2/htsq/user/sendVerificationCode";
    /** 卡券兑换 */
    public static String cardExchangeUrl = baseUrl + "/api/zx-user-card/exchange";
    /** 短信登录 */
    public static String codeLoginUrl = baseUrl + "/api/v2/htsq/user/codeLogin";
    /** 保存淘宝授权接口 */
    public static String setTbAccreditUrl = baseUrl + "/api/v2/htsq/User/setTBAccredit";
    /** 绑定二维码 */
    public static String codeBindUrl = baseUrl + "/api/v2/htsq/user/codeBind";
    /** 京东商品详情 */
    public static String jdDetailUrl = baseUrl + "/api/v2/htsq/jd/getJdDetail";
}
