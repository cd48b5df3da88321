/*
 * Sends open-standard schemes to the server in three ways: a full save, an update of an existing
 * scheme id, and a temporary save. Each method first applies the optional name to the passed bean
 * and prepares the scheme with inherited helpers. It then starts a CustomServiceFactory request,
 * maps the response, composes a DialogShowFunc bound to view, and reports either a success
 * callback or view.error.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.bz.BZSavePost;
import cn.tellazo.customroom.pojo.remote.bz.BZUpdatePost;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.alibaba.fastjson.JSON;

public class Presenter extends CommonPresenter implements Contract.Presenter {


	@Override
	public void storeScheme(final SchemesBean schemesBean, String name, int type, int doorType) {
		// The name is applied only when StringUtil.isValid accepts it, and otherwise the bean
		// keeps its current name. The bean is changed in place, so the caller sees the new name
		// too.
		if (StringUtil.isValid(name)) {
			schemesBean.setScheme_name(name);
		}

		// result is final so the subscriber can hand the same prepared bean back to the view.
		final SchemesBean result = resetBBWidth(schemesBean);

		BZSavePost bzSavePost = new BZSavePost(doorType, result, type);
		// The scheme passed to the constructor is replaced with operateZLB's output for the same
		// bean, called with a fixed label string.
		bzSavePost.setScheme(operateZLB(result, "标准衣柜中立板"));

		// A JSON copy of the prepared bean is written to open_standard.txt under
		// Logger.LOG_FILE_DIR before the request starts.
		Logger.saveFile(JSON.toJSONString(result), Logger.LOG_FILE_DIR + "open_standard.txt");


		CustomServiceFactory.storeBZ(bzSavePost, view)
				.map(new HttpResultFunc<>())
				.compose(new DialogShowFunc<>(view))
				.subscribe(new RxSubscriber<SchemeSaveResult>() {
					@Override
					public void _next(SchemeSaveResult r) {
						// A deduction fee of exactly 1 gets the id-only callback, and any other
						// value, such as 0, also hands back the prepared bean.
						if (r.getDeduction_fee() == 1) {
							view.storeSchemeSuccess(r.getId());
						} else {
							view.storeSchemeSuccess(r.getId(), result);
						}
					}

					@Override
					public void _error(Throwable e) {
						view.error(e);
					}
				});
	}


	@Override
	public void updateScheme(SchemesBean schemesBean, String name, String schemeId, int type, int doorType) {
		if (StringUtil.isValid(name)) {
			schemesBean.setScheme_name(name);
		}

		// Update differs from store in that it sends schemeId, maps with HttpResultFunc2 and
		// expects only a BaseResponseBody, so no id comes back to the view.
		SchemesBean result = resetBBWidth(schemesBean);

		BZUpdatePost bzUpdatePost = new BZUpdatePost(doorType, result, schemeId, type);
		bzUpdatePost.setScheme(operateZLB(result, "标准衣柜中立板"));

		CustomServiceFactory.updateBZ(bzUpdatePost, view)
				.map(new HttpResultFunc2())
				.compose(new DialogShowFunc<>(view))
				.subscribe(new RxSubscriber<BaseResponseBody>() {
					@Override
					public void _next(BaseResponseBody r) {
						view.updateSchemeSuccess();
					}

					@Override
					public void _error(Throwable e) {
						view.error(e);
					}
				});
	}

	@Override
	public void storeSchemeTemp(SchemesBean schemesBean, String name, int type, int doorType) {

		if (StringUtil.isValid(name)) {
			schemesBean.setScheme_name(name);
		}

		// With no post object here, door type and direction go on the bean itself, and door type
		// is stored as text, so doorType 2 becomes "2".
		schemesBean.setDoorType(String.valueOf(doorType));
		schemesBean.setDoorDirection(type);

		CustomServiceFactory.storeTemp(operateZLB(schemesBean, "标准衣柜中立板"), view)
				.map(new HttpResultFunc<>())
				.compose(new DialogShowFunc<>(view))
				.subscribe(new RxSubscriber<SchemeSaveResult>() {
					@Override
					public void _next(SchemeSaveResult r) {
						view.storeTempSuccess(r.getId());
					}

					@Override
					public void _error(Throwable e) {
						view.error(e);
					}
				});
	}

}
