/*
 * Holds a price quote: a unit price, a number of accounts bought, a total, and a video with its
 * cover image.
 */
package cn.tellazo.user.pojo;

/**
 * Price of the software permission for a number of accounts (User/softUsePrice).
 */
public class SoftVipPrice {

    private double price;
    private int buy_count;
    /**
     * The total is delivered as its own field and is not computed here from price and buy_count.
     */
    private double sum_price;
    private String video;
    private String video_cover;

    public double getPrice() {
        return price;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public double getSum_price() {
        return sum_price;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_cover() {
        return video_cover;
    }
}
