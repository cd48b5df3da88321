package cn.tellazo.customroom.pojo.remote;

/**
 * The answer to saving a share: the id of the share.
 */
public class ShareSaveResult {

    private int share_id;

    public int getShare_id() {
        return share_id;
    }
}
