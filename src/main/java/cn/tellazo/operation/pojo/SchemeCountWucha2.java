package cn.tellazo.operation.pojo;

import java.util.Map;

/**
 * Scheme counts by error range, keyed by the range in mm ("50", "100", ...).
 */
public class SchemeCountWucha2 {

    private Map<String, Integer> count;

    public Map<String, Integer> getCount() {
        return count;
    }
}
