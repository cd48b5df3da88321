/*
 * Holds one scheme's quotation as read from an answer: a list price and a discounted price for the
 * whole scheme and for each part kind, the discount factor, the sliding door line and one list of
 * priced parts for each kind. Prices stay strings, so any arithmetic on them needs parsing first.
 * door has a getter and no setter, so only a deserializer that writes fields directly can fill it.
 */
package cn.tellazo.dklibrary.commonbean;

import java.util.List;

/**
 * Quotation of one scheme: prices as two-decimal strings, the discount (0.85 is 15% off) and the
 * priced parts by kind.
 */
public class CaculateMoneyResult {

    /**
     * With no naming annotations, a reflective reader matches these field names to the answer's
     * keys, so renaming a field loses its value.
     */
    private String scheme_price;
    /**
     * The scheme and plate discounted prices are named <kind>_dis_price, while the other kinds use
     * dis_<kind>_price; the keys must be matched exactly.
     */
    private String scheme_dis_price;
    /**
     * Each part kind below comes as a pair: its list price and its discounted price, both strings.
     */
    private String door_price;
    private String dis_door_price;
    private String zj_price;
    private String dis_zj_price;
    private String wujin_price;
    private String dis_wujin_price;
    private String shoukou_price;
    private String dis_shoukou_price;
    /**
     * The plate pair follows the <kind>_dis_price pattern, like the scheme pair.
     */
    private String plate_price;
    private String plate_dis_price;
    private String gt_price;
    private String dis_gt_price;
    /**
     * A multiplier, not a percentage: 0.9 means 10% off and 1.0 means no discount. Being a
     * primitive, it stays 0.0 if never set.
     */
    private double discount;
    /**
     * Only readable: with no setter it stays null unless a field-writing deserializer fills it.
     */
    private DoorBean door;
    /**
     * One list per part kind, none initialised, so each is null when its key is absent; callers
     * check before iterating.
     */
    private List<ProductsBean> score_products;
    private List<ProductsBean> door_products;
    private List<ProductsBean> plate_products;
    private List<ProductsBean> shoukou_products;
    private List<ProductsBean> wujin_products;
    private List<ProductsBean> zj_products;

    /**
     * Returns the string as received, e.g. "1200.00"; callers parse it before comparing or
     * summing.
     */
    public String getScheme_price() {
        return scheme_price;
    }

    public void setScheme_price(String scheme_price) {
        this.scheme_price = scheme_price;
    }

    public String getScheme_dis_price() {
        return scheme_dis_price;
    }

    public void setScheme_dis_price(String scheme_dis_price) {
        this.scheme_dis_price = scheme_dis_price;
    }

    public String getDoor_price() {
        return door_price;
    }

    public void setDoor_price(String door_price) {
        this.door_price = door_price;
    }

    public String getDis_door_price() {
        return dis_door_price;
    }

    public void setDis_door_price(String dis_door_price) {
        this.dis_door_price = dis_door_price;
    }

    public String getZj_price() {
        return zj_price;
    }

    public void setZj_price(String zj_price) {
        this.zj_price = zj_price;
    }

    public String getDis_zj_price() {
        return dis_zj_price;
    }

    public void setDis_zj_price(String dis_zj_price) {
        this.dis_zj_price = dis_zj_price;
    }

    public String getWujin_price() {
        return wujin_price;
    }

    public void setWujin_price(String wujin_price) {
        this.wujin_price = wujin_price;
    }

    public String getDis_wujin_price() {
        return dis_wujin_price;
    }

    public void setDis_wujin_price(String dis_wujin_price) {
        this.dis_wujin_price = dis_wujin_price;
    }

    public String getShoukou_price() {
        return shoukou_price;
    }

    public void setShoukou_price(String shoukou_price) {
        this.shoukou_price = shoukou_price;
    }

    public String getDis_shoukou_price() {
        return dis_shoukou_price;
    }

    public void setDis_shoukou_price(String dis_shoukou_price) {
        this.dis_shoukou_price = dis_shoukou_price;
    }

    public String getPlate_price() {
        return plate_price;
    }

    public void setPlate_price(String plate_price) {
        this.plate_price = plate_price;
    }

    public String getPlate_dis_price() {
        return plate_dis_price;
    }

    public void setPlate_dis_price(String plate_dis_price) {
        this.plate_dis_price = plate_dis_price;
    }

    public String getGt_price() {
        return gt_price;
    }

    public void setGt_price(String gt_price) {
        this.gt_price = gt_price;
    }

    public String getDis_gt_price() {
        return dis_gt_price;
    }

    public void setDis_gt_price(String dis_gt_price) {
        this.dis_gt_price = dis_gt_price;
    }

    /**
     * Returns 0.0 when the answer carried no discount, which would zero any price multiplied by
     * it.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * May be null; see the field.
     */
    public DoorBean getDoor() {
        return door;
    }

    public List<ProductsBean> getScore_products() {
        return score_products;
    }

    public void setScore_products(List<ProductsBean> score_products) {
        this.score_products = score_products;
    }

    public List<ProductsBean> getDoor_products() {
        return door_products;
    }

    public void setDoor_products(List<ProductsBean> door_products) {
        this.door_products = door_products;
    }

    public List<ProductsBean> getPlate_products() {
        return plate_products;
    }

    public void setPlate_products(List<ProductsBean> plate_products) {
        this.plate_products = plate_products;
    }

    public List<ProductsBean> getShoukou_products() {
        return shoukou_products;
    }

    public void setShoukou_products(List<ProductsBean> shoukou_products) {
        this.shoukou_products = shoukou_products;
    }

    public List<ProductsBean> getWujin_products() {
        return wujin_products;
    }

    public void setWujin_products(List<ProductsBean> wujin_products) {
        this.wujin_products = wujin_products;
    }

    public List<ProductsBean> getZj_products() {
        return zj_products;
    }

    public void setZj_products(List<ProductsBean> zj_products) {
        this.zj_products = zj_products;
    }
}
