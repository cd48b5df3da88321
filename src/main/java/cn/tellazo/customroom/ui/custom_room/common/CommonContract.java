/*
 * Declares the contract between the custom-room screens and their presenters. View holds the
 * callbacks a screen implements, and Presenter and SchemePresenter hold the requests a screen can
 * make; both are bound to that View through BasePresenter. Bitmap work is split into a local-save
 * step and an upload-to-Qiniu step for the scheme snapshot, a goods image and a size image, each
 * with its own View callback.
 */
package cn.tellazo.customroom.ui.custom_room.common;

import android.graphics.Bitmap;

import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

public class CommonContract {

    /**
     * Presenters report results through these callbacks. The default methods have empty bodies, so
     * only screens that need them override them.
     */
    public interface View extends BaseView {
        /**
         * 墙面
         *
         * @param textures
         */
        void onWallColor(PopBean textures);

        /**
         * 地板
         *
         * @param textures
         */
        void onFloorColor(PopBean textures);

        /**
         * 门板
         *
         * @param textures
         */
        void onDoorColor2(PopBean textures);


        /**
         * 保存到本地
         */
        void saveBitmapLocalSuccess(String path, boolean flag);

        /**
         * Goods-image counterpart of saveBitmapLocalSuccess; it is optional for implementers.
         */
        default void saveBitmapGoodsLocalSuccess(String path) {

        }

        /**
         * 上传到七牛
         *
         * @param key
         */
        void uploadQiniuSuccess(String key);

        /**
         * Optional goods-image counterpart of uploadQiniuSuccess; the default ignores the key.
         */
        default void uploadQiniuGoodsSuccess(String key) {

        }


        /**
         * 分享图片
         *
         * @param key 分享图片的key
         * @param payType
         */
        void onSaveShareSuccess(String key, int payType);

        /**
         * 保存方案成功
         *
         * @param uuid
         */
        void storeSchemeSuccess(String uuid);

        /**
         * This overload also carries the saved SchemesBean. The one-argument form stays abstract,
         * so every View must still implement that one.
         */
        default void storeSchemeSuccess(String uuid, SchemesBean schemesBean) {

        }

        void updateSchemeSuccess();

        /**
         * 保存退出后的缓存
         *
         * @param uuid
         */
        void storeTempSuccess(String uuid);

        /**
         * 获取我的方案
         *
         * @param mySchemesCase
         */
        void onMySchemes(MySchemesCase mySchemesCase);

        /**
         * 所有元素
         *
         * @param all
         */
        void onAllItems(ColorList<ItemClassifys> all);


        /**
         * 保存截图到本地
         *
         * @param path
         */
        void saveBitmapSizeLocalSuccess(String path);

        /**
         * 上传尺寸图片到七牛
         *
         * @param key
         */
        void uploadQiniuSizeSuccess(String key);

        /**
         * 退出
         */
        void finishReturn();

    }

    /**
     * Presenters may skip the goods-image methods and getZhgItems, which have defaults; calling
     * one that is not overridden does nothing.
     */
    public interface Presenter extends BasePresenter<View> {
        /**
         * 得到墙面信息
         *
         * @param id
         */
        void getWallDetail(int id);

        /**
         * 得到地板信息
         *
         * @param id
         */
        void getFloorDetail(int id);

        /**
         * Unlike the wall and floor lookups, which take an int id, this takes a string id plus a
         * type string.
         */
        void getDoorColorByColorNo(String id, String type);

        /**
         * 得到对应板号和材质的颜色图片
         *
         * @param colorNo
         */
        void getColorPicsByColorNo(String colorNo);

        /**
         * 保存到本地
         *
         * @param bitmap
         */
        void saveBitmapLocal(Bitmap bitmap, String schemeId, boolean flag);

        default void saveBitmapGoodsLocal(Bitmap bitmap, String schemeId) {

        }

        /**
         * 上传到七牛
         *
         * @param path
         */
        void uploadQiniu(String path);

        default void uploadBitmapGoodsQiniu(String path) {

        }

        /**
         * 商品分享到3d
         *
         * @param id   图片id
         */
        void saveShare(String id, long time, int payType);

        void storeScheme(SchemesBean schemesBean, String from);

        void storeTemp(SchemesBean schemesBean);

        void updateScheme(SchemesBean schemesBean, String uuid, String from);

        /**
         * 获取我的方案
         *
         * @param type
         */
        void getMySchemes(String type, Integer tag, Integer tag1);

        /**
         * 获取所有元素
         */
        void getAllItems(String type);


        /**
         * 保存尺寸图到本地
         *
         * @param bitmap
         * @param key
         */
        void saveBitmapSizeLocal(Bitmap bitmap, String key);

        /**
         * 上传尺寸图到七牛
         *
         * @param path
         */
        void uploadBitmapSizeQiniu(String path);


        /**
         * Empty by default, so calling it on a presenter that does not override it has no effect.
         */
        default void getZhgItems() {

        }

        /**
         * Abstract, unlike the defaults above, so every Presenter must provide it.
         */
        void unSubScribe();
    }

    /**
     * Narrower presenter with only the store and update calls, using the same signatures as
     * Presenter and the same View.
     */
    public interface SchemePresenter extends BasePresenter<View> {
        void storeScheme(SchemesBean schemesBean, String from);

        void updateScheme(SchemesBean schemesBean, String uuid, String from);

    }
}
