package cn.tellazo.user.pojo.helper_center;

import java.util.ArrayList;

/**
 * All help-centre categories (help_center/getHelperClassify), a plain list.
 */
public class AllHelperCase extends ArrayList<HelpClassify> {
}
