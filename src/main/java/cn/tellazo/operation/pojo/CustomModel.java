/*
 * Holds the measurements and choices of one custom cabinet job and carries them between screens as
 * a Parcelable. Each setter stores a value and returns the model so calls can be chained;
 * setHoleType also derives three image names from the hole type. getTips builds a display text
 * from the hole type and the two wall flags. writeToParcel and the Parcel constructor move all 37
 * fields in the same order, and toString prints the model as formatted JSON through Gson.
 */
package cn.tellazo.operation.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import cn.tellazo.dklibrary.dkutil.FormatUtil;

import com.google.gson.Gson;

public class CustomModel implements Parcelable {
    /**
     * Five fixed text fragments; getTips joins one of the first two with one of the last three.
     * They travel in the parcel like any other field, so a sender's texts replace these defaults.
     */
    private String tips = "此洞口为一般类型洞口";
    private String tips1 = "此洞口为特殊类型洞口";
    private String tips2 = "左侧为平整墙面";
    private String tips3 = "右侧为平整墙面";
    private String tips4 = "两侧为平整墙面";
    private boolean hasLeftWall;
    private boolean hasRightWall;
    private int doorSpace;
    private int cabinetFixedHeight;
    private int holeWidth;
    /**
     * A new model reports -1 here until setDoorNum is called; side_cabinet_type below starts the
     * same way.
     */
    private int doorNum = -1;
    private int doorHeight;
    private int holeTopLevelHeight;
    private int leftBarWidth;
    private int rightBarWidth;
    private boolean isSet;
    /**
     * Starts as "000", the same string the activity sends as color_no.
     */
    private String skcolor = "000";
    private int doorWayDepth;
    private int doorWidth;
    private int cabinetWidth;
    private int cabinetHeight;
    private int cabinetThick;
    private int errorrange;
    private String s_type;
    private int tv_size;
    private String tv_type;
    private int type;
    private int hasDesk;
    private String doorNumTxt;
    private int holeType;
    /**
     * Marked as a drawable resource id; it is stored as given and not derived from holeType.
     */
    @DrawableRes
    private int holeTypeRes;
    /**
     * Image names that setHoleType fills in, holdO only for some hole types.
     */
    private String holdO, holdD, holdF;
    private int userWidth;
    private int userHeight;
    private int side_cabinet_type = -1;

    /**
     * Hole types below 5, including the default 0, use tips as the base text; all others use
     * tips1. The wall flags may then append a second fragment after a comma; with neither wall
     * set, the base text is returned alone. Example: holeType 7 with only the right wall gives
     * tips1, a comma, then tips3.
     */
    public String getTips() {
        if (getHoleType() < 5) {
            String subtips = getSubtips(tips);
            if (subtips != null) return subtips;
            return tips;
        }
        String subtips = getSubtips(tips1);
        if (subtips != null) return subtips;
        return tips1;
    }

    @Nullable
    private String getSubtips(String tips) {
        if (hasRightWall && hasLeftWall) {
            return tips + "，" + tips4;
        } else if (hasLeftWall) {
            return tips + "，" + tips2;
        } else if (hasRightWall) {
            return tips + "，" + tips3;
        }
        return null;
    }

    /**
     * Leaves every field at its declared default, for building a model from scratch as the
     * activity does.
     */
    public CustomModel() {
    }

    public int getCabinetWidth() {
        return cabinetWidth;
    }

    /**
     * Returns this so setters can be chained; the activity calls them one by one.
     */
    public CustomModel setCabinetWidth(int cabinetWidth) {
        this.cabinetWidth = cabinetWidth;
        return this;
    }

    public int getCabinetHeight() {
        return cabinetHeight;
    }

    /**
     * The activity stores here the entered height less 6.
     */
    public CustomModel setCabinetHeight(int cabinetHeight) {
        this.cabinetHeight = cabinetHeight;
        return this;
    }

    public int getCabinetThick() {
        return cabinetThick;
    }

    /**
     * The activity sets this to 600 whatever the input.
     */
    public CustomModel setCabinetThick(int cabinetThick) {
        this.cabinetThick = cabinetThick;
        return this;
    }

    public int getDoorWidth() {
        return doorWidth;
    }

    public CustomModel setDoorWidth(int doorWidth) {
        this.doorWidth = doorWidth;
        return this;
    }

    public int getDoorWayDepth() {
        return doorWayDepth;
    }

    public CustomModel setDoorWayDepth(int doorWayDepth) {
        this.doorWayDepth = doorWayDepth;
        return this;
    }

    public int getErrorrange() {
        return errorrange;
    }

    public CustomModel setErrorrange(int errorrange) {
        this.errorrange = errorrange;
        return this;
    }

    public String getS_type() {
        return s_type;
    }

    public CustomModel setS_type(String s_type) {
        this.s_type = s_type;
        return this;
    }

    public int getTv_size() {
        return tv_size;
    }

    public CustomModel setTv_size(int tv_size) {
        this.tv_size = tv_size;
        return this;
    }

    public String getTv_type() {
        return tv_type;
    }

    public CustomModel setTv_type(String tv_type) {
        this.tv_type = tv_type;
        return this;
    }

    public int getType() {
        return type;
    }

    public CustomModel setType(int type) {
        this.type = type;
        return this;
    }

    public int getHasDesk() {
        return hasDesk;
    }

    public CustomModel setHasDesk(int hasDesk) {
        this.hasDesk = hasDesk;
        return this;
    }

    public String getHoldO() {
        return holdO;
    }

    public CustomModel setHoldO(String holdO) {
        this.holdO = holdO;
        return this;
    }

    public String getHoldD() {
        return holdD;
    }

    public CustomModel setHoldD(String holdD) {
        this.holdD = holdD;
        return this;
    }

    public String getHoldF() {
        return holdF;
    }

    public CustomModel setHoldF(String holdF) {
        this.holdF = holdF;
        return this;
    }

    public int getDoorSpace() {
        return doorSpace;
    }

    public CustomModel setDoorSpace(int doorSpace) {
        this.doorSpace = doorSpace;
        return this;
    }

    public int getCabinetFixedHeight() {
        return cabinetFixedHeight;
    }

    public CustomModel setCabinetFixedHeight(int cabinetFixedHeight) {
        this.cabinetFixedHeight = cabinetFixedHeight;
        return this;
    }

    public int getHoleWidth() {
        return holeWidth;
    }

    public CustomModel setHoleWidth(int holeWidth) {
        this.holeWidth = holeWidth;
        return this;
    }

    public int getDoorNum() {
        return doorNum;
    }

    public CustomModel setDoorNum(int doorNum) {
        this.doorNum = doorNum;
        return this;
    }

    public int getDoorHeight() {
        return doorHeight;
    }

    public CustomModel setDoorHeight(int doorHeight) {
        this.doorHeight = doorHeight;
        return this;
    }

    public int getHoleTopLevelHeight() {
        return holeTopLevelHeight;
    }

    public CustomModel setHoleTopLevelHeight(int holeTopLevelHeight) {
        this.holeTopLevelHeight = holeTopLevelHeight;
        return this;
    }

    public int getLeftBarWidth() {
        return leftBarWidth;
    }

    public CustomModel setLeftBarWidth(int leftBarWidth) {
        this.leftBarWidth = leftBarWidth;
        return this;
    }

    public int getRightBarWidth() {
        return rightBarWidth;
    }

    public CustomModel setRightBarWidth(int rightBarWidth) {
        this.rightBarWidth = rightBarWidth;
        return this;
    }

    public boolean isHasLeftWall() {
        return hasLeftWall;
    }

    public CustomModel setHasLeftWall(boolean hasLeftWall) {
        this.hasLeftWall = hasLeftWall;
        return this;
    }

    public boolean isHasRightWall() {
        return hasRightWall;
    }

    public CustomModel setHasRightWall(boolean hasRightWall) {
        this.hasRightWall = hasRightWall;
        return this;
    }

    public boolean isSet() {
        return isSet;
    }

    public CustomModel setSet(boolean set) {
        isSet = set;
        return this;
    }

    public String getSKColor() {
        return skcolor;
    }

    /**
     * Backs the skcolor field, so the JSON from toString uses the key skcolor.
     */
    public CustomModel setSKColor(String SKColor) {
        this.skcolor = SKColor;
        return this;
    }

    public int getHoleType() {
        return holeType;
    }

    /**
     * Also sets holdD and holdF, replacing any earlier values, and pads single digits with a zero:
     * 7 gives "D-07.png" and "F-07.png", while 12 gives "D-12.png" and "F-12.png". holdO is
     * written only for 1 to 16, e.g. 16 gives "hole_diagram_16"; for other values it keeps
     * whatever it held before.
     */
    public CustomModel setHoleType(int holeType) {
        this.holeType = holeType;
        if (holeType < 10) {
            setHoldD("D-0" + holeType + ".png");
            setHoldF("F-0" + holeType + ".png");
        } else {
            setHoldD("D-" + holeType + ".png");
            setHoldF("F-" + holeType + ".png");
        }
        if (holeType > 0 && holeType < 17) {
            setHoldO("hole_diagram_" + holeType);
        }
        return this;
    }

    public int getHoleTypeRes() {
        return holeTypeRes;
    }

    public CustomModel setHoleTypeRes(int holeTypeRes) {
        this.holeTypeRes = holeTypeRes;
        return this;
    }

    public int getUserWidth() {
        return userWidth;
    }

    public CustomModel setUserWidth(int userWidth) {
        this.userWidth = userWidth;
        return this;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public CustomModel setUserHeight(int userHeight) {
        this.userHeight = userHeight;
        return this;
    }

    public int getSide_cabinet_type() {
        return side_cabinet_type;
    }

    public CustomModel setSide_cabinet_type(int side_cabinet_type) {
        this.side_cabinet_type = side_cabinet_type;
        return this;
    }

    /**
     * Serialises the instance fields, the tip texts included, with a new Gson on each call and
     * lets FormatUtil lay out the JSON; Gson's default rules leave out the static CREATOR.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return FormatUtil.formatJson(json);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flags are reported.
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly, since a parcel holds values
     * without names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tips);
        dest.writeString(this.tips1);
        dest.writeString(this.tips2);
        dest.writeString(this.tips3);
        dest.writeString(this.tips4);
        // Each boolean goes out as one byte, 1 or 0, and comes back true for any non-zero byte.
        dest.writeByte(this.hasLeftWall ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasRightWall ? (byte) 1 : (byte) 0);
        dest.writeInt(this.doorSpace);
        dest.writeInt(this.cabinetFixedHeight);
        dest.writeInt(this.holeWidth);
        dest.writeInt(this.doorNum);
        dest.writeInt(this.doorHeight);
        dest.writeInt(this.holeTopLevelHeight);
        dest.writeInt(this.leftBarWidth);
        dest.writeInt(this.rightBarWidth);
        dest.writeByte(this.isSet ? (byte) 1 : (byte) 0);
        dest.writeString(this.skcolor);
        dest.writeInt(this.doorWayDepth);
        dest.writeInt(this.doorWidth);
        dest.writeInt(this.cabinetWidth);
        dest.writeInt(this.cabinetHeight);
        dest.writeInt(this.cabinetThick);
        dest.writeInt(this.errorrange);
        dest.writeString(this.s_type);
        dest.writeInt(this.tv_size);
        dest.writeString(this.tv_type);
        dest.writeInt(this.type);
        dest.writeInt(this.hasDesk);
        dest.writeString(this.doorNumTxt);
        dest.writeInt(this.holeType);
        dest.writeInt(this.holeTypeRes);
        dest.writeString(this.holdO);
        dest.writeString(this.holdD);
        dest.writeString(this.holdF);
        dest.writeInt(this.userWidth);
        dest.writeInt(this.userHeight);
        dest.writeInt(this.side_cabinet_type);
    }

    /**
     * Reads each value in the order writeToParcel wrote it; adding, removing or reordering a field
     * on one side alone shifts every later value into the wrong field.
     */
    protected CustomModel(Parcel in) {
        this.tips = in.readString();
        this.tips1 = in.readString();
        this.tips2 = in.readString();
        this.tips3 = in.readString();
        this.tips4 = in.readString();
        this.hasLeftWall = in.readByte() != 0;
        this.hasRightWall = in.readByte() != 0;
        this.doorSpace = in.readInt();
        this.cabinetFixedHeight = in.readInt();
        this.holeWidth = in.readInt();
        this.doorNum = in.readInt();
        this.doorHeight = in.readInt();
        this.holeTopLevelHeight = in.readInt();
        this.leftBarWidth = in.readInt();
        this.rightBarWidth = in.readInt();
        this.isSet = in.readByte() != 0;
        this.skcolor = in.readString();
        this.doorWayDepth = in.readInt();
        this.doorWidth = in.readInt();
        this.cabinetWidth = in.readInt();
        this.cabinetHeight = in.readInt();
        this.cabinetThick = in.readInt();
        this.errorrange = in.readInt();
        this.s_type = in.readString();
        this.tv_size = in.readInt();
        this.tv_type = in.readString();
        this.type = in.readInt();
        this.hasDesk = in.readInt();
        this.doorNumTxt = in.readString();
        this.holeType = in.readInt();
        this.holeTypeRes = in.readInt();
        this.holdO = in.readString();
        this.holdD = in.readString();
        this.holdF = in.readString();
        this.userWidth = in.readInt();
        this.userHeight = in.readInt();
        this.side_cabinet_type = in.readInt();
    }

    /**
     * Android uses this to rebuild models from a parcel, such as the one the activity sends with
     * withParcelable; newArray returns an array filled with nulls.
     */
    public static final Creator<CustomModel> CREATOR = new Creator<CustomModel>() {
        @Override
        public CustomModel createFromParcel(Parcel source) {
            return new CustomModel(source);
        }

        @Override
        public CustomModel[] newArray(int size) {
            return new CustomModel[size];
        }
    };
}
