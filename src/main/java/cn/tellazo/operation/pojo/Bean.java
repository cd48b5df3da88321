package cn.tellazo.operation.pojo;

/**
 * One hole type in the choice list: its name, its icon and the model it starts the design with.
 */
public class Bean {

    private String name;
    private int drawableId;
    private CustomModel model;

    public Bean(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public CustomModel getModel() {
        return model;
    }

    public Bean setModel(CustomModel model) {
        this.model = model;
        return this;
    }
}
