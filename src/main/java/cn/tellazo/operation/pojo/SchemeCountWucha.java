package cn.tellazo.operation.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * How many schemes match the size within each error range (SchemeZHG/math): count holds one
 * number for each of the ranges 50, 100 and 150 mm.
 */
public class SchemeCountWucha {

    private CountBean count;

    public CountBean getCount() {
        return count;
    }

    public static class CountBean {
        @SerializedName("50")
        private int _$50;
        @SerializedName("100")
        private int _$100;
        @SerializedName("150")
        private int _$150;

        public int get_$50() {
            return _$50;
        }

        public int get_$100() {
            return _$100;
        }

        public int get_$150() {
            return _$150;
        }
    }
}
