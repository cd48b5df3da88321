/*
 * Central place for server addresses: fixed base URLs for the API, H5 pages, 3D pages and uploads,
 * and H5 page URLs built by appending a path to the domain that DKApplication.getDomainEZONE_URL
 * returns. The fixed getters return constant strings, while the domain-based ones look the domain
 * up on every call, so a changed domain shows in the next URL built.
 */
package cn.tellazo.dklibrary.dknet;

import cn.tellazo.dklibrary.dkbase.DKApplication;

/**
 * ============================================================================
 *
 * @Describe: 服务器地址统一配置中心
 * ============================================================================
 */
public class BaseUrlApi {
    /**
     * 服务器类型：
     * 0 本地服务器
     * 1 测试服务器
     * 2 正式服务器
     */
    public static final int SERVER_TYPE = 1;

    /**
     * Test-host counterpart of the address returned by getUpload3DUrl; both end in color_id= so
     * the caller appends the id.
     */
    public static final String URL = "https://webgl-test.home-planner.example/genMap?color_id=";


    public static final String SERVER_CONFIG_URL = "http://api-test-design.portal-one.example/api/";

    //上传3d地址
    public static String getUpload3DUrl() {
        return "https://webgl.home-planner.example/genMap?color_id=";
    }

    //H5地址
    public static String getBaseH5Url() {
        return "https://h5.home-planner.example";
    }

    //3D地址
    public static String getBase3DUrl() {
        return "https://3d.home-planner.example";
    }

    //接口地址
    public static String getBaseHttpApiUrl() {
        return "https://api.home-planner.example/api";
    }

    public static String getH5TTMUrl() {
        return "https://webgl.home-planner.example/tatami";
    }

    /**
     * Built per call rather than stored, so it follows whatever domain DKApplication holds at that
     * moment.
     */
    public static String getWELCOME_URL_AFTER_REGISTER() {
        return DKApplication.getDomainEZONE_URL() +  "/survey";
    }

    //-----------------------------------h5下面开始跳转-----------------------------//

    //购物车列表
    public static String getCAR_LIST() {
        return DKApplication.getDomainEZONE_URL() + "/houseShoppingCart";
    }

    //商品详情
    public static String getSHOP_GOODS_DETAIL() {
        return DKApplication.getDomainEZONE_URL() + "/productDetail";
    }

    //活动详情
    public static String getACTIVE_DETAIL_URL() {
        // Ends with a query key and an empty value, so callers append the id, e.g. id 12 gives the
        // domain plus /gift?id=12.
        return DKApplication.getDomainEZONE_URL() + "/gift?id=";
    }

    //活动红包券详情
    public static String getACTIVE_TICKET_URL() {
        return DKApplication.getDomainEZONE_URL() + "/groupcoupon?activity_id=";
    }

    //消费者的首页
    public static String getMY_HOME_INIT_URL() {
        return DKApplication.getDomainEZONE_URL() + "/myHomeInit";
    }

    //我的偏好
    public static String getMY_TAG_URL() {
        return DKApplication.getDomainEZONE_URL() + "/myTags";
    }

    //APP首页案例列表
    public static String getHOUSE_CASE_LIST_URL() {
        return DKApplication.getDomainEZONE_URL() + "/HouseCaseList?id=";
    }

    //户型列表
    public static String getHOUSE_TYPE_OPTION_URL() {
        // Same pattern: the caller appends the buildings id after buildings_id=.
        return DKApplication.getDomainEZONE_URL() + "/HouseTypeOption?buildings_id=";
    }

    //案例详情
    public static String getCaseDetailUrl() {
        return DKApplication.getDomainEZONE_URL() + "/HouseCaseDetail";
    }



    //------------------关于下#面的内部地址-----------------//

    //联系
    public static String getSALES_URL() {
        return DKApplication.getDomainEZONE_URL() + "/contact";
    }

    //关于
    public static String getABOUT_URL() {
        return DKApplication.getDomainEZONE_URL() + "/info";
    }

    //公司官网
    public static String getABOUT_Company_URL() {
        // Unlike the other about-page addresses this one is fixed and does not depend on the
        // configured domain.
        return "http://www.furniture-co.example";
    }
    //------------------关于上#面的内部地址-----------------//

    //-----------------------------------h5下面结束跳转------------------------------//

}
