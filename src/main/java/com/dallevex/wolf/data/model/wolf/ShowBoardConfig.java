/*
 * Holds a configuration record with an id, name, description, player count, status, three more int
 * settings, a list of ShowRoleConfig entries and a rule text, and converts it between a JCE tagged
 * encoding and an Android Parcel. Fields take tags 0 to 9 in declaration order: writeTo emits
 * them, readFrom reads them back, and writeToParcel wraps the encoded bytes in one parcel array
 * that CREATOR decodes through readFrom. Decoding the list at tag 8 relies on a static one-element
 * template list that readFrom builds on first use and that all instances share.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 房间配置
 */
public class ShowBoardConfig extends JceStruct implements Parcelable, Cloneable {

    /**
     * Pulls exactly one byte array from the parcel, matching writeToParcel, and decodes it on a
     * new instance.
     */
    public static final Parcelable.Creator<ShowBoardConfig> CREATOR = new Parcelable.Creator<ShowBoardConfig>() {
        @Override
        public ShowBoardConfig createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            ShowBoardConfig jceStruct = new ShowBoardConfig();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        @Override
        public ShowBoardConfig[] newArray(int size) {
            return new ShowBoardConfig[size];
        }
    };
    /**
     * 房间配置id
     */
    public long id = 0;
    /**
     * 房间配置名
     */
    public String name = "";
    /**
     * 规则描述
     */
    public String description = "";
    /**
     * 游戏总人数
     */
    public int totalPlayerNum = 0;
    /**
     * Written and read as tag 4; readFrom keeps its current value when that tag is absent.
     */
    public int status = 0;
    /**
     * 是否有警长
     */
    public int policeOn = 0;
    /**
     * 弃警是否吞警徽
     */
    public int policeSwallowOn = 0;
    /**
     * 游戏预设胜利条件
     */
    public int victoryCondition = 0;
    /**
     * 角色配置
     */
    public ArrayList<ShowRoleConfig> roleConfigs = null;
    /**
     * 规则内容
     */
    public String ruleContent = "";
    /**
     * Template list for decoding tag 8; readFrom fills it once with a single empty ShowRoleConfig,
     * whose type tells the stream how to decode each element. Because it is static, every instance
     * shares the same template.
     */
    static ArrayList<ShowRoleConfig> cacheRoleConfigs;

    /**
     * Re-applies each initializer through its setter, so numbers stay 0, strings stay empty and
     * roleConfigs stays null.
     */
    public ShowBoardConfig() {
        this.setId(this.id);
        this.setName(this.name);
        this.setDescription(this.description);
        this.setTotalPlayerNum(this.totalPlayerNum);
        this.setStatus(this.status);
        this.setPoliceOn(this.policeOn);
        this.setPoliceSwallowOn(this.policeSwallowOn);
        this.setVictoryCondition(this.victoryCondition);
        this.setRoleConfigs(this.roleConfigs);
        this.setRuleContent(this.ruleContent);
    }

    /**
     * Parameters are in tag order 0 to 9; five consecutive ints, totalPlayerNum through
     * victoryCondition, mean that swapped arguments among them still compile.
     */
    public ShowBoardConfig(long id, String name, String description, int totalPlayerNum, int status, int policeOn, int policeSwallowOn, int victoryCondition, ArrayList<ShowRoleConfig> roleConfigs, String ruleContent) {
        this.setId(id);
        this.setName(name);
        this.setDescription(description);
        this.setTotalPlayerNum(totalPlayerNum);
        this.setStatus(status);
        this.setPoliceOn(policeOn);
        this.setPoliceSwallowOn(policeSwallowOn);
        this.setVictoryCondition(victoryCondition);
        this.setRoleConfigs(roleConfigs);
        this.setRuleContent(ruleContent);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalPlayerNum() {
        return totalPlayerNum;
    }

    public void setTotalPlayerNum(int totalPlayerNum) {
        this.totalPlayerNum = totalPlayerNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPoliceOn() {
        return policeOn;
    }

    public void setPoliceOn(int policeOn) {
        this.policeOn = policeOn;
    }

    public int getPoliceSwallowOn() {
        return policeSwallowOn;
    }

    public void setPoliceSwallowOn(int policeSwallowOn) {
        this.policeSwallowOn = policeSwallowOn;
    }

    public int getVictoryCondition() {
        return victoryCondition;
    }

    public void setVictoryCondition(int victoryCondition) {
        this.victoryCondition = victoryCondition;
    }

    public ArrayList<ShowRoleConfig> getRoleConfigs() {
        return roleConfigs;
    }

    public void setRoleConfigs(ArrayList<ShowRoleConfig> roleConfigs) {
        this.roleConfigs = roleConfigs;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    /**
     * Requires the same runtime class and equal values in all ten fields; roleConfigs is compared
     * as a list through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShowBoardConfig that = (ShowBoardConfig) o;

        return
                JceUtil.equals(id, that.id) &&
                        JceUtil.equals(name, that.name) &&
                        JceUtil.equals(description, that.description) &&
                        JceUtil.equals(totalPlayerNum, that.totalPlayerNum) &&
                        JceUtil.equals(status, that.status) &&
                        JceUtil.equals(policeOn, that.policeOn) &&
                        JceUtil.equals(policeSwallowOn, that.policeSwallowOn) &&
                        JceUtil.equals(victoryCondition, that.victoryCondition) &&
                        JceUtil.equals(roleConfigs, that.roleConfigs) &&
                        JceUtil.equals(ruleContent, that.ruleContent);
    }

    /**
     * Combines ten per-field hashes in tag order with Arrays.hashCode, consistent with the fields
     * that equals checks.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(id),
                        JceUtil.hashCode(name),
                        JceUtil.hashCode(description),
                        JceUtil.hashCode(totalPlayerNum),
                        JceUtil.hashCode(status),
                        JceUtil.hashCode(policeOn),
                        JceUtil.hashCode(policeSwallowOn),
                        JceUtil.hashCode(victoryCondition),
                        JceUtil.hashCode(roleConfigs),
                        JceUtil.hashCode(ruleContent)
                });
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id and the ints are always written, while name, description, roleConfigs and ruleContent
     * are skipped when null. A default instance, whose roleConfigs is null, therefore encodes tags
     * 0 to 7 and 9 but not 8.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(id, 0);
        if (name != null) {
            outputStream.write(name, 1);
        }
        if (description != null) {
            outputStream.write(description, 2);
        }
        outputStream.write(totalPlayerNum, 3);
        outputStream.write(status, 4);
        outputStream.write(policeOn, 5);
        outputStream.write(policeSwallowOn, 6);
        outputStream.write(victoryCondition, 7);
        if (roleConfigs != null) {
            outputStream.write(roleConfigs, 8);
        }
        if (ruleContent != null) {
            outputStream.write(ruleContent, 9);
        }
    }

    /**
     * All ten tags are read as optional; numeric reads fall back to the current field value, while
     * strings use readString, which takes no fallback argument.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.setId(inputStream.read(this.id, 0, false));
        this.setName(inputStream.readString(1, false));
        this.setDescription(inputStream.readString(2, false));
        this.setTotalPlayerNum(inputStream.read(this.totalPlayerNum, 3, false));
        this.setStatus(inputStream.read(this.status, 4, false));
        this.setPoliceOn(inputStream.read(this.policeOn, 5, false));
        this.setPoliceSwallowOn(inputStream.read(this.policeSwallowOn, 6, false));
        this.setVictoryCondition(inputStream.read(this.victoryCondition, 7, false));
        // The template is built only on the first decode, and later calls reuse the same list, so
        // its single element is created once.
        if (cacheRoleConfigs == null) {
            cacheRoleConfigs = new ArrayList<>();

            ShowRoleConfig config = new ShowRoleConfig();
            cacheRoleConfigs.add(config);
        }
        // The template is cast to Object so that the generic Object overload of read handles it,
        // with the template's element supplying the element type; the result is cast back to
        // ArrayList without a type check.
        this.setRoleConfigs((ArrayList<ShowRoleConfig>) inputStream.read((Object) cacheRoleConfigs, 8, false));
        this.setRuleContent(inputStream.readString(9, false));
    }

    /**
     * Appends every field under its name at the given indent level in tag order, including the
     * role list as a whole.
     */
    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.description, "description");
        jceDisplayer.display(this.totalPlayerNum, "totalPlayerNum");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.policeOn, "policeOn");
        jceDisplayer.display(this.policeSwallowOn, "policeSwallowOn");
        jceDisplayer.display(this.victoryCondition, "victoryCondition");
        jceDisplayer.display(this.roleConfigs, "roleConfigs");
        jceDisplayer.display(this.ruleContent, "ruleContent");
    }

    /**
     * Dotted short name, separate from the Java path returned by fullClassName.
     */
    public String className() {
        return "Wolf.ShowBoardConfig";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ShowBoardConfig";
    }

    /**
     * Flags are ignored; the whole struct goes into the parcel as the single JCE byte array that
     * CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
