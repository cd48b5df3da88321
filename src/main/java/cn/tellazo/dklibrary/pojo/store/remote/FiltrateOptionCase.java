package cn.tellazo.dklibrary.pojo.store.remote;

/**
 * A filter option of the case list (name shown, code sent), and the filter sent with the query:
 * sort, scheme_type and material_name.
 */
public class FiltrateOptionCase {

    private String name;
    private String code;
    private String sort;
    private String scheme_type;
    private String material_name;

    public FiltrateOptionCase() {
    }

    public FiltrateOptionCase(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSort() {
        return sort;
    }

    public String getScheme_type() {
        return scheme_type;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }
}
