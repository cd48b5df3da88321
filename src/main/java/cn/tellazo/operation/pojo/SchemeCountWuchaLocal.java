package cn.tellazo.operation.pojo;

/**
 * One row of the error-range list: the range in mm (type) and how many schemes match it (value).
 */
public class SchemeCountWuchaLocal {

    private int type;
    private int value;

    public SchemeCountWuchaLocal(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
