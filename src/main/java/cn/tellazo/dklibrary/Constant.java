/*
 * Shared constants: the route flag for the 3D file check, animation and delay times, paging and
 * divider defaults, bundle keys, file names, and the runtime-set domain and channel values.
 */
package cn.tellazo.dklibrary;

/**
 * 功能：统一保存 Constants 的类.
 */
public class Constant {

    /**
     * 判断是否要检查三维渲染文件
     */
    public static final int ROUTE_EXTRA_CHECK_FILE = 1;
    /**
     * 默认动画执行时间
     */
    public static final int DEFAULT_ANIM_DURATION = 250;
    /**
     * 默认延迟时间
     */
    public static final int DEFAULT_DELAY_TIME = 250;

    /**
     * 默认分割线偏移 px
     */
    public static int OFFSET = 32;

    /**
     * 默认RecyclerView的分割线
     */

    public static final int DEFAULT_DIVIDER_DECORATION = 2;

    /**
     * 默认每页20条
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Bundle keys used when passing a link, title, image list and picture index between screens.
     */
    public static final String SHAPE_SPARK_URL = "shapeSparkUrl";
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String URLS = "urls";
    public static final String PicIndex = "picindex";

    public static final int SHOW_SIZE=3;
    /**
     * domain and channelId are not final, so they are assigned at runtime.
     */
    public static String domain;  // 域名
    public static String channelId;

    /**
     * Names of cache files holding shown-tip and read-message state.
     */
    public interface fileSuffix {
        String ALREADY_SHOW_TIPS = "tips_already_show.obj";
        String ALREADY_READ = "my_msg_already_read.obj";
    }
}
